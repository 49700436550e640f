/*
 * Robolectric tests that drive several screens through their intents and views. Each test builds
 * the extras a screen reads, opens it, and then checks list sizes, counter texts, stored counts or
 * the extras of the next screen a click starts. setUp runs before every test and gives each test a
 * uid plus a Usuario with that id, which the list screens receive as usuarioSelecionado. The
 * database paths read and written below are built from that uid, so they only match what the
 * screens use once setUp has run.
 */
package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AnunciosPerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.CalendarioActivity;
import com.alrato.santos.clevison.alrato.activity.DatasEspeciaisActivity;
import com.alrato.santos.clevison.alrato.activity.DescobreActivity;
import com.alrato.santos.clevison.alrato.activity.DescubraPublicosActivity;
import com.alrato.santos.clevison.alrato.activity.JogosColorsMatchActivity;
import com.alrato.santos.clevison.alrato.activity.JogosCopoActivity;
import com.alrato.santos.clevison.alrato.activity.JogosCriarFotosUsuarioMemoriaActivity;
import com.alrato.santos.clevison.alrato.activity.JogosJogoDaVelhaContraCelularActivity;
import com.alrato.santos.clevison.alrato.activity.JogosUsuarioCriarActivity;
import com.alrato.santos.clevison.alrato.activity.MiguxoDoCoracaoPostagensActivity;
import com.alrato.santos.clevison.alrato.activity.MiguxoDoCoracaoSurpresinhaActivity;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.PerguntasRespostasActivity;
import com.alrato.santos.clevison.alrato.activity.ResumoMiguxoDoCoracaoActivity;
import com.alrato.santos.clevison.alrato.activity.SurpresinhaActivity;
import com.alrato.santos.clevison.alrato.activity.UauSurpresaaaActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Screens joined or mended in this part: descubra lists, my games, sent surprises, a friend's wall and summary, a surprise from a conversation. */
@RunWith(RobolectricTestRunner.class)
public class LigacoesTest {

    /**
     * Value returned by J.signIn() in setUp; paths such as meusDescubra/<uid> and
     * usuarios/<uid>/... are built from it.
     */
    private String uid;
    /**
     * Passed as usuarioSelecionado to screens that list the user's own, received or sent items;
     * its id equals uid, so their stored counts land under usuarios/<uid>.
     */
    private Usuario eu;

    @Before
    public void setUp() {
        uid = J.signIn();
        eu = new Usuario();
        eu.setId(uid);
        eu.setNome("Jogador");
    }

    /**
     * One descubra entry owned by dono1, with the given id under idDescubra; the same map shape
     * serves the user's own node and the public node.
     */
    private static Map<String, Object> descubra(String id) {
        Map<String, Object> d = new HashMap<>();
        d.put("idDescubra", id);
        d.put("id", "dono1");
        d.put("nome", "Dono");
        d.put("msgDescubra", "Descubra!");
        return d;
    }

    @Test
    public void myDescubraListShowsThePostsAndStoresTheirCount() {
        // Two entries under the user's own node, so the test expects two rows, the text with 2,
        // and the count 2 written back to usuarios/<uid>/meusDescubra.
        J.put("meusDescubra/" + uid + "/d1", descubra("d1"));
        J.put("meusDescubra/" + uid + "/d2", descubra("d2"));
        Intent intent = new Intent();
        // tipoSurpresa chooses which set the screen lists: minhas here, recebidas in the next
        // test.
        intent.putExtra("tipoSurpresa", "minhas");
        intent.putExtra("usuarioSelecionado", eu);
        Activity lista = J.open(DescobreActivity.class, intent);
        assertEquals(2, ((RecyclerView) lista.findViewById(R.id.recyDescubra)).getAdapter().getItemCount());
        assertEquals("2 descubra encontrados.", J.text(lista, R.id.txtTotalDescubra));
        // Read through Number so the check does not depend on which numeric type the stored count
        // comes back as.
        assertEquals(2L, ((Number) J.get("usuarios/" + uid + "/meusDescubra")).longValue());
    }

    @Test
    public void receivedDescubraEmptyShowsTheMessage() {
        Intent intent = new Intent();
        // Nothing is put under a received node, so the empty-state layout must show and the count
        // stored must be 0; a missing value would fail the cast and longValue call.
        intent.putExtra("tipoSurpresa", "recebidas");
        intent.putExtra("usuarioSelecionado", eu);
        Activity lista = J.open(DescobreActivity.class, intent);
        assertEquals(View.VISIBLE, lista.findViewById(R.id.lLMsgNaoCriouDescubra).getVisibility());
        assertEquals(0L, ((Number) J.get("usuarios/" + uid + "/descubraRecebidos")).longValue());
    }

    @Test
    public void publicDescubraAreListed() {
        // One public entry must give exactly one row in the public list's adapter.
        J.put("descubraPublicos/d1", descubra("d1"));
        Activity lista = J.open(DescubraPublicosActivity.class, new Intent());
        assertEquals(1, ((RecyclerView) lista.findViewById(R.id.recyDescubraPublicos)).getAdapter().getItemCount());
    }

    @Test
    public void myGamesListsTheBuiltMemoryGamesAndOpensTheBuilder() {
        // The row is counted from an entry holding only an id and a description.
        Map<String, Object> jogo = new HashMap<>();
        jogo.put("idJogoMemoria", "j1");
        jogo.put("descricaoJogoMemoria", "Minhas férias");
        J.put("meus_Jogos_Memoria/" + uid + "/j1", jogo);
        Activity meus = J.open(JogosUsuarioCriarActivity.class, new Intent());
        assertEquals(1, ((RecyclerView) meus.findViewById(R.id.recyMeusJogos)).getAdapter().getItemCount());
        // The same meus activity is clicked four times; after each click the test checks that the
        // matching screen, the memory builder or one of three games, was started.
        J.click(meus, R.id.lLCriarJogoMemoria);
        J.next(JogosCriarFotosUsuarioMemoriaActivity.class);
        J.click(meus, R.id.lLJogarCopo);
        J.next(JogosCopoActivity.class);
        J.click(meus, R.id.lLJogarCores);
        J.next(JogosColorsMatchActivity.class);
        J.click(meus, R.id.lLJogarVelha);
        J.next(JogosJogoDaVelhaContraCelularActivity.class);
    }

    @Test
    public void sentSurprisesOfferTheComposer() {
        Intent intent = new Intent();
        // For sent surprises the create card must be visible, and its button must start the
        // composer screen.
        intent.putExtra("tipoSurpresa", "enviadas");
        intent.putExtra("usuarioSelecionado", eu);
        Activity lista = J.open(SurpresinhaActivity.class, intent);
        assertEquals(View.VISIBLE, lista.findViewById(R.id.cardCriarSurpresinha).getVisibility());
        J.click(lista, R.id.btnCriarSurpresinha);
        J.next(MiguxoDoCoracaoSurpresinhaActivity.class);
    }

    @Test
    public void aFriendsWallShowsTheCountersSentAsDadosUsuario() {
        Usuario amigo = new Usuario();
        amigo.setId("amigo1");
        amigo.setNome("Amigo");
        // Recados is set to 7 so the wall's counter can be checked as the text 7, which the wall
        // must take from the dadosUsuario extra.
        amigo.setRecados(7);
        Intent intent = new Intent();
        intent.putExtra("miguxoDoCoracaoId", "amigo1");
        intent.putExtra("nomeMeuMiguxo", "Amigo");
        intent.putExtra("dadosUsuario", amigo);
        Activity mural = J.open(MiguxoDoCoracaoPostagensActivity.class, intent);
        assertEquals(View.VISIBLE, mural.findViewById(R.id.lLInfoUsuario).getVisibility());
        assertEquals("7", J.text(mural, R.id.txtTRecadosAM));
    }

    @Test
    public void aSurpriseOpenedFromAConversationShowsItsText() {
        Intent intent = new Intent();
        // Extras for a surprise from a conversation: the other user, the destination uid, the
        // text, an empty image path and a font size passed as the string 20.
        intent.putExtra("uauidUsuConv", "amigo1");
        intent.putExtra("uauidUsuDest", uid);
        intent.putExtra("uauMeuTexto", "Surpresa!");
        intent.putExtra("uauMinhaImagem", "");
        intent.putExtra("uauTamFonte", "20");
        // Its title animates without end, so the screen is resumed but never drawn here.
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), UauSurpresaaaActivity.class);
        // Only create, start and resume run; no layout or draw follows, in line with the note
        // above.
        Activity uau = org.robolectric.Robolectric.buildActivity(UauSurpresaaaActivity.class, intent).create().start().resume().get();
        assertEquals("Surpresa!", J.text(uau, R.id.textUauSupresaMsg));
        // The seen control must be hidden for a surprise opened this way.
        assertEquals(View.GONE, uau.findViewById(R.id.r_seen).getVisibility());
    }

    @Test
    public void aFriendsProfileOpensHisQuestionsDiaryAndSpecialDates() {
        Usuario amigo = new Usuario();
        // Each click below checks an extra of the screen it starts: questions and diary get the
        // friend under different keys, dadosUsuario and dadosAmigo, while special dates gets
        // oQueSou set to amigo.
        amigo.setId("abcdef9");
        amigo.setNome("Amigo");
        Intent intent = new Intent();
        intent.putExtra("usuarioSelecionado", amigo);
        Activity perfil = J.open(PerfilAmigoSelecionadoActivity.class, intent);

        J.click(perfil, R.id.txtPerguntasPerfilAmigo);
        assertEquals("abcdef9", ((Usuario) J.next(PerguntasRespostasActivity.class).getSerializableExtra("dadosUsuario")).getId());
        J.click(perfil, R.id.txtDiarioPerfilAmigo);
        assertEquals("abcdef9", ((Usuario) J.next(CalendarioActivity.class).getSerializableExtra("dadosAmigo")).getId());
        J.click(perfil, R.id.txtDatasEspeciaisPerfilAmigo);
        assertEquals("amigo", J.next(DatasEspeciaisActivity.class).getStringExtra("oQueSou"));
    }

    @Test
    public void aFriendsPhotoOpensHisSummaryWithHisAdsAndPosts() {
        Usuario amigo = new Usuario();
        amigo.setId("abcdef9");
        amigo.setNome("Amigo");
        // Acompanhando 3 and acompanhado 5 differ, so swapped labels on the summary would fail the
        // checks.
        amigo.setAcompanhando(3);
        amigo.setAcompanhado(5);
        Activity perfil = J.open(PerfilAmigoSelecionadoActivity.class, new Intent().putExtra("usuarioSelecionado", amigo));
        // The photo tap starts the summary, which is then opened from that started intent and must
        // show the friend's name and both counters.
        J.click(perfil, R.id.imagePerfilAmigo);
        Activity resumo = J.openNext(ResumoMiguxoDoCoracaoActivity.class);
        assertEquals("Amigo", J.text(resumo, R.id.txtNomeMiguxoDoCoracao));
        assertEquals("Acompanha: 3", J.text(resumo, R.id.txtMiguxoAcompanha));
        assertEquals("Acompanhado: 5", J.text(resumo, R.id.txtMiguxoAcompanhado));

        // The summary must forward the friend's id to the ads screen and his name to the wall
        // screen.
        J.click(resumo, R.id.buttonMiguxoAnuncios);
        assertEquals("abcdef9", J.next(AnunciosPerfilAmigoSelecionadoActivity.class).getStringExtra("miguxoDoCoracaoId"));
        J.click(resumo, R.id.buttonMiguxoPostagens);
        assertEquals("Amigo", J.next(MiguxoDoCoracaoPostagensActivity.class).getStringExtra("nomeMeuMiguxo"));
    }
}
