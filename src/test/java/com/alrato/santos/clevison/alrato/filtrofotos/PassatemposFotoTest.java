/*
 * Drives each pastime list's create button through the photo editor (MainFiltroFotosActivity)
 * under Robolectric and checks where the saved record lands. criar opens a list, reaches the
 * editor from a button, can fill the word field, and saves through F.salvar. conferir then
 * compares the record under the user's node with the one under the public node, and reopens the
 * list to count its rows. Each test pairs these two helpers with the node names and field keys of
 * one pastime kind. The refusal tests instead read the latest toast and expect the user's node to
 * be null.
 */
package com.alrato.santos.clevison.alrato.filtrofotos;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AdivinhacoesPublicasActivity;
import com.alrato.santos.clevison.alrato.activity.GeniosActivity;
import com.alrato.santos.clevison.alrato.activity.GeniosPublicosActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.MainFiltroFotosActivity;
import com.alrato.santos.clevison.alrato.activity.MemorizePublicosActivity;
import com.alrato.santos.clevison.alrato.activity.PapaPontoPublicosActivity;
import com.alrato.santos.clevison.alrato.activity.PegueIscaPublicosActivity;
import com.alrato.santos.clevison.alrato.activity.RapidinhasPublicasActivity;
import com.alrato.santos.clevison.alrato.activity.SegredinhosPublicosActivity;
import com.alrato.santos.clevison.alrato.activity.SortesPublicasActivity;
import com.alrato.santos.clevison.alrato.activity.SurpresinhaPublicaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pastimes created through the photo editor land where their lists read them. */
@RunWith(RobolectricTestRunner.class)
public class PassatemposFotoTest {

    /**
     * Id returned by F.signIn before each test; every user node path below is built from it.
     */
    private String uid;

    @Before
    public void setUp() {
        uid = F.signIn();
    }

    /** Opens the list, taps its create button, picks a photo, writes and saves. */
    private <T extends Activity> MainFiltroFotosActivity criar(Class<T> lista, Intent extras, int botao,
                                                               String texto, String palavra) throws Exception {
        // When palavra is null the word field is not touched, which is how the pastimes without a
        // secret word are created.
        MainFiltroFotosActivity editor = F.editorFrom(F.open(lista, extras), botao);
        if (palavra != null) {
            ((TextView) editor.findViewById(R.id.editPalavraFiltroFotos)).setText(palavra);
        }
        // The text can be "", which semTextoMostraAMensagemENaoSalva uses to reach the editor's
        // message check.
        F.salvar(editor, texto);
        return editor;
    }

    /** The record is in the user's node and in the public node, and the list shows one row. */
    private Map<String, Object> conferir(String meu, String publico, Class<? extends Activity> lista,
                                         Intent extras, int recycler) {
        // The user's copy sits under meu/uid and must carry the uid in its id field. The public
        // copy must be the same map, so a field written to one node but not the other fails here.
        Map<String, Object> registro = F.only(meu + "/" + uid);
        assertEquals(uid, registro.get("id"));
        assertEquals(registro, F.only(publico));
        // Reopening the list after the save makes it build its rows again; exactly one row matches
        // the single record created.
        Activity depois = F.open(lista, extras);
        assertEquals(1, ((RecyclerView) depois.findViewById(recycler)).getAdapter().getItemCount());
        return registro;
    }

    @Test
    public void rapidinha() throws Exception {
        // No word is given, since a rapidinha is checked only for a message and a photo path.
        MainFiltroFotosActivity editor = criar(RapidinhasPublicasActivity.class, new Intent(), R.id.btnCriarRapidinha, "Quem sou eu?", null);
        Map<String, Object> r = conferir("minhasRapidinhas", "rapidinhasPublicas", RapidinhasPublicasActivity.class, new Intent(), R.id.recyRapidinha);
        assertEquals("Quem sou eu?", r.get("msgRapidinha"));
        // Any non-empty image path passes; its value is compared with the public notice below.
        assertTrue(((String) r.get("caminhoImagemRapidinha")).length() > 0);
        // A successful save finishes the editor; the empty-text test expects the opposite.
        assertTrue(editor.isFinishing());
        // The save also leaves one notice under msgPublicas, tagged with msgRapidinha and pointing
        // at the same photo path.
        Map<String, Object> aviso = F.only("msgPublicas");
        assertEquals("msgRapidinha", aviso.get("oQueEessaPostagem"));
        assertEquals(r.get("caminhoImagemRapidinha"), aviso.get("fotoPostagem"));
        // the home feed (ConversasPessoaisFragment) lists this kind of notice
        F.put("usuarios/" + uid + "/id", uid);
        MainActivity inicio = F.open(MainActivity.class, new Intent());
        // Idling for 200 ms, twice the delay named here, lets the delayed adapter setup run before
        // the first row is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // its adapters are set 100 ms later
        TextView descricao = F.linha(inicio, R.id.recyclerListaPostagensPublicas, 0).findViewById(R.id.textDescricaoPostagemAbrir);
        // Row 0 is the only notice, and its description is the text the feed shows for the
        // msgRapidinha tag.
        assertEquals("Criou uma nova rapidinha", descricao.getText().toString());
    }

    @Test
    public void semTextoMostraAMensagemENaoSalva() throws Exception {
        // Unlike semFotoPedeAFoto, the photo step of criar runs and only the message is empty.
        MainFiltroFotosActivity editor = criar(RapidinhasPublicasActivity.class, new Intent(), R.id.btnCriarRapidinha, "", null);
        assertEquals("Escreva uma mensagem", ShadowToast.getTextOfLatestToast());
        assertNull(F.get("minhasRapidinhas"));
        // The editor stays open so the user can still type the message.
        assertFalse(editor.isFinishing());
    }

    @Test
    public void semFotoPedeAFoto() {
        // Unlike criar, this path sets only the text and clicks the save button itself, so the
        // photo check is the one that fires.
        MainFiltroFotosActivity editor = F.editorFrom(F.open(RapidinhasPublicasActivity.class, new Intent()), R.id.btnCriarRapidinha);
        ((TextView) editor.findViewById(R.id.editTextoFiltroFotos)).setText("Oi");
        F.click(editor, R.id.btnSalvarFiltroFotos);
        assertEquals("Escolha uma foto", ShadowToast.getTextOfLatestToast());
        assertNull(F.get("minhasRapidinhas"));
    }

    @Test
    public void segredoGuardaAPalavra() throws Exception {
        // The word "gato" goes into the word field, which criar fills only when palavra is not
        // null.
        criar(SegredinhosPublicosActivity.class, new Intent(), R.id.btnCriarSegredinho, "Adivinhe", "gato");
        Map<String, Object> r = conferir("meusSegredinhos", "segredinhosPublicos", SegredinhosPublicosActivity.class, new Intent(), R.id.recySegredinho);
        // The word is stored beside the message under its own key, palavraSegredo.
        assertEquals("gato", r.get("palavraSegredo"));
        assertEquals("Adivinhe", r.get("msgSegredinho"));
    }

    @Test
    public void segredoSemPalavraNaoSalva() throws Exception {
        // An empty word rather than a null one, so criar sets the field to "" and the save is
        // refused with the word toast.
        criar(SegredinhosPublicosActivity.class, new Intent(), R.id.btnCriarSegredinho, "Adivinhe", "");
        assertEquals("Escreva a palavra", ShadowToast.getTextOfLatestToast());
        assertNull(F.get("meusSegredinhos"));
    }

    @Test
    public void adivinhacao() throws Exception {
        // Guessing games take both a word and a message, like the secret test, under their own
        // node and key names.
        criar(AdivinhacoesPublicasActivity.class, new Intent(), R.id.btnCriarAdivinhacao, "Tem quatro patas", "mesa");
        Map<String, Object> r = conferir("minhasAdivinhacoes", "adivinhacoesPublicas", AdivinhacoesPublicasActivity.class, new Intent(), R.id.recyAdivinhacao);
        assertEquals("mesa", r.get("palavraAdivinhacao"));
        assertEquals("Tem quatro patas", r.get("msgAdivinhacao"));
    }

    @Test
    public void surpresinha() throws Exception {
        // This test and the next three follow one pattern, changing only the nodes, the list, the
        // button and the message key; here the public node is surpresinhaPublicas.
        criar(SurpresinhaPublicaActivity.class, new Intent(), R.id.btnCriarSurpresinha, "Surpresa!", null);
        assertEquals("Surpresa!", conferir("minhasSurpresinhas", "surpresinhaPublicas", SurpresinhaPublicaActivity.class, new Intent(), R.id.recySurpresinha).get("msgSurpresinha"));
    }

    @Test
    public void sorte() throws Exception {
        criar(SortesPublicasActivity.class, new Intent(), R.id.btnCriarSorte, "Boa sorte", null);
        assertEquals("Boa sorte", conferir("minhasSortes", "sortesPublicas", SortesPublicasActivity.class, new Intent(), R.id.recySorte).get("msgSorte"));
    }

    @Test
    public void jogoDaMemoria() throws Exception {
        criar(MemorizePublicosActivity.class, new Intent(), R.id.btnCriarMemorize, "Memorize", null);
        assertEquals("Memorize", conferir("meusMemorize", "memorizePublicos", MemorizePublicosActivity.class, new Intent(), R.id.recyMemorize).get("msgMemorize"));
    }

    @Test
    public void papaPonto() throws Exception {
        criar(PapaPontoPublicosActivity.class, new Intent(), R.id.btnCriarPapaPonto, "Papa", null);
        assertEquals("Papa", conferir("meusPapaPonto", "papaPontoPublicos", PapaPontoPublicosActivity.class, new Intent(), R.id.recyPapaPonto).get("msgPapaPonto"));
    }

    @Test
    public void pegueAIsca() throws Exception {
        criar(PegueIscaPublicosActivity.class, new Intent(), R.id.btnCriarPegueIsca, "Isca", null);
        assertEquals("Isca", conferir("meusPegueIsca", "pegueIscaPublicos", PegueIscaPublicosActivity.class, new Intent(), R.id.recyPegueIsca).get("msgPegueIsca"));
    }

    @Test
    public void geniosDeCadaBotaoDaListaPublica() throws Exception {
        // the list opens on "resolva a equação"; each other button changes the mode it creates
        int[] botoes = {0, R.id.rBSenhaCofre, R.id.rBEncontreOEmogi, R.id.rBTreineSuaMemoria};
        // tipos[i] names the mode of botoes[i] and forms both the private node
        // minhasPostagens<tipo>/uid and the public node postagens<tipo>Publicas. For i = 1 these
        // are minhasPostagensSenhaCofre/uid and postagensSenhaCofrePublicas.
        String[] tipos = {"ResolvaEquacao", "SenhaCofre", "EncontreEmoji", "TreineSuaMente"};
        for (int i = 0; i < botoes.length; i++) {
            GeniosPublicosActivity lista = F.open(GeniosPublicosActivity.class, new Intent());
            // A 0 entry marks the mode the list opens on, which needs no click.
            if (botoes[i] != 0) {
                F.click(lista, botoes[i]);
            }
            // The genius editor is reached from the button with id btnCriarAdivinhacao, the same
            // id the guessing list uses.
            F.salvar(F.editorFrom(lista, R.id.btnCriarAdivinhacao), "Desafio " + tipos[i]);
            assertEquals("Desafio " + tipos[i], F.only("minhasPostagens" + tipos[i] + "/" + uid).get("descricao"));
            // A fresh list opens on the starting mode again, so the same button is clicked before
            // counting the rows of that mode.
            GeniosPublicosActivity depois = F.open(GeniosPublicosActivity.class, new Intent());
            if (botoes[i] != 0) {
                F.click(depois, botoes[i]);
            }
            // Each mode holds exactly one record at this point, because each pass of the loop
            // saves into a different node.
            assertEquals(1, ((RecyclerView) depois.findViewById(R.id.recyListaGenios)).getAdapter().getItemCount());
            // tipos[i] is the assertion message, so a failure names the mode.
            assertEquals(tipos[i], "Desafio " + tipos[i], F.only("postagens" + tipos[i] + "Publicas").get("descricao"));
        }
    }

    @Test
    public void aGeniusRowShowsItsAuthorAndDateOnly() throws Exception {
        // No mode button is clicked, so the record lands in postagensResolvaEquacaoPublicas.
        F.salvar(F.editorFrom(F.open(GeniosPublicosActivity.class, new Intent()), R.id.btnCriarAdivinhacao), "Quanto dá?");
        Map<String, Object> genio = F.only("postagensResolvaEquacaoPublicas");
        View linha = F.linha(F.open(GeniosPublicosActivity.class, new Intent()), R.id.recyListaGenios, 0);
        // The row's texts must be exactly the record's nome and dataGenio, in that order; the
        // description typed above is not among them.
        assertEquals(Arrays.asList(genio.get("nome"), genio.get("dataGenio")), F.textos(linha));
    }

    @Test
    public void genioImagemInvertidaDaMinhaLista() throws Exception {
        // The three extras open GeniosActivity on the user's own list in create mode. conferir
        // reuses the same intent to reopen it.
        Intent extras = new Intent().putExtra("miguxoDoCoracaoId", uid).putExtra("tipoFiltroGenio", "minhasPostagensGenios").putExtra("oQueFaco", "novoGenio");
        criar(GeniosActivity.class, extras, R.id.btnCriarAdivinhacao, "De cabeça para baixo", null);
        // Records made here go to minhasPostagensGenios and postagensGeniosPublicas, not to the
        // per-mode nodes of the public list.
        assertEquals("De cabeça para baixo", conferir("minhasPostagensGenios", "postagensGeniosPublicas", GeniosActivity.class, extras, R.id.recyListaGenios).get("descricao"));
    }
}
