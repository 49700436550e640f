/*
 * Robolectric tests of screens outside a community's own area: opening a group from its
 * invitations, creating and voting in a group poll, and the ads feed of the main screen. setUp
 * signs in. grupoComEnquete stores a group in "gPri", opens its detail screen and creates a
 * four-option poll through its menu. It keeps the group in the field grupo so the tests can build
 * paths from its id. anuncios opens MainActivity and selects the ic_comunidades bottom item, whose
 * ads list and buttons the last three tests use.
 */
package com.alrato.santos.clevison.alrato.comunidade;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AnunciosPerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.AreaComunidadeUsuarioNovaEnqueteActivity;
import com.alrato.santos.clevison.alrato.activity.CadastrarAnuncioActivity;
import com.alrato.santos.clevison.alrato.activity.DetalheEnqueteCriadaActivity;
import com.alrato.santos.clevison.alrato.activity.DetalheGrupoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.DetalheProdutoAnunciadoActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.MeuMenuRapidoActivity;
import com.alrato.santos.clevison.alrato.activity.MeusConvitesParaGruposConversasActivity;
import com.alrato.santos.clevison.alrato.helper.Base64Custom;
import com.alrato.santos.clevison.alrato.model.Anuncio;
import com.alrato.santos.clevison.alrato.model.Grupo;
import com.alrato.santos.clevison.alrato.model.MinhasConversas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.alrato.santos.clevison.alrato.comunidade.C.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OutrosTest {

    /**
     * The signed-in user; its email keys the invitations path and its id keys the vote record.
     */
    private Usuario eu;

    @Before
    public void setUp() {
        eu = signIn();
    }

    @Test
    public void openAGroupFromMyGroupInvitations() {
        Grupo grupo = new Grupo();
        grupo.setNomeGrupo("Turma");
        MinhasConversas convite = new MinhasConversas();
        convite.setGrupoConversa(grupo);
        // Invitations are keyed by Base64Custom.codificarBase64 of the user's email, not by the
        // user id.
        put("gruposMeusConvites/" + Base64Custom.codificarBase64(eu.getEmail()) + "/g1", convite);

        MeuMenuRapidoActivity menu = open(MeuMenuRapidoActivity.class, new Intent());
        click(menu, R.id.buttonAcessoRapidoConviteGrupo);
        MeusConvitesParaGruposConversasActivity convites = openNext(MeusConvitesParaGruposConversasActivity.class);
        tapRow(convites, R.id.recyMeusConvitesParaGruposConversas, 0, false);
        Intent i = next(DetalheGrupoSelecionadoActivity.class);
        // The group passed on as the Serializable extra "grupoSelecionado" must be the seeded one,
        // checked by name.
        assertEquals("Turma", ((Grupo) i.getSerializableExtra("grupoSelecionado")).getNomeGrupo());
    }

    /**
     * Set by grupoComEnquete and read after it returns; before that call it is null.
     */
    private Grupo grupo;

    /** A group's screen, where a poll was created through its menu. */
    private DetalheGrupoSelecionadoActivity grupoComEnquete() {
        grupo = new Grupo();
        grupo.setNomeGrupo("Turma");
        grupo.setTipoGrupoGrupo("gPri");
        // The group is stored under its type "gPri" and its own id, the same id later used for the
        // poll and vote paths.
        put("gruposConversas/gPri/" + grupo.getIdGrupo(), grupo);
        Intent i = new Intent();
        i.putExtra("grupoSelecionado", grupo);
        DetalheGrupoSelecionadoActivity detalhe = open(DetalheGrupoSelecionadoActivity.class, i);

        shadowOf(detalhe).clickMenuItem(R.id.menuNovaEnqueteDetalheGrupo);
        AreaComunidadeUsuarioNovaEnqueteActivity nova = openNext(AreaComunidadeUsuarioNovaEnqueteActivity.class);
        type(nova, R.id.textInpuAssuntoEnquenteGrupo, "Onde vamos?");
        type(nova, R.id.textInpuPergunta1EnquenteGrupo, "Praia");
        type(nova, R.id.textInpuPergunta2EnquenteGrupo, "Serra");
        type(nova, R.id.textInpuPergunta3EnquenteGrupo, "Campo");
        type(nova, R.id.textInpuPergunta4EnquenteGrupo, "Casa");
        click(nova, R.id.buttonNovaEnqueteGrupo);
        return detalhe;
    }

    @Test
    public void createAPollInAGroupAndVoteInIt() {
        DetalheGrupoSelecionadoActivity detalhe = grupoComEnquete();
        String base = "enquetesGrupos/gPri/" + grupo.getIdGrupo();
        // The single poll under the group's path must hold "Serra" as option 2.
        assertEquals("Serra", only(base).get("p2Enquete"));

        tapRow(detalhe, R.id.recyEnquetesGrupo, 0, false);
        DetalheEnqueteCriadaActivity enquete = openNext(DetalheEnqueteCriadaActivity.class);
        assertEquals("Onde vamos?", text(enquete, R.id.nomeEnqueteEscolhida));
        click(enquete, R.id.buttonVotarEnqueteOpcao2);

        // Takes the first key under the group's polls as the poll id; the group holds only the
        // poll just created.
        String idEnquete = map(base).keySet().iterator().next();
        String voto = "enquetesGruposVotos/gPri/" + grupo.getIdGrupo() + "/" + idEnquete + "/" + eu.getId();
        // The vote record marks the chosen option "v" and the others "n". After the vote, option 2
        // shows 1 vote and the option 1 vote button is hidden.
        assertEquals("v", get(voto + "/p2Enquete"));
        assertEquals("n", get(voto + "/p1Enquete"));
        assertEquals("Votos: 1", text(enquete, R.id.respostaEnqueteP2));
        assertEquals(android.view.View.GONE, enquete.findViewById(R.id.buttonVotarEnqueteOpcao1).getVisibility());
    }

    /** I vote for one option, then Ana for another: the poll shows each count and their total. */
    @Test
    public void aPollShowsTheTotalOfItsVotes() {
        DetalheGrupoSelecionadoActivity detalhe = grupoComEnquete();
        tapRow(detalhe, R.id.recyEnquetesGrupo, 0, false);
        click(openNext(DetalheEnqueteCriadaActivity.class), R.id.buttonVotarEnqueteOpcao1);
        // criar is called with Ana's address, then the main looper runs one second before the poll
        // screen is opened again. Option 1 must keep its single vote, and the total must be 1 + 1
        // = 2.
        criar("ana@exemplo.com");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapRow(detalhe, R.id.recyEnquetesGrupo, 0, false);
        DetalheEnqueteCriadaActivity enquete = openNext(DetalheEnqueteCriadaActivity.class);
        click(enquete, R.id.buttonVotarEnqueteOpcao2);
        assertEquals("Votos: 1", text(enquete, R.id.respostaEnqueteP1));
        assertEquals("Total de votos: 2", text(enquete, R.id.txtTotalVotos));
    }

    private MainActivity anuncios() {
        // The ads list and buttons used by the feed tests are on the tab this bottom item selects.
        MainActivity main = open(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.ic_comunidades);
        idle();
        return main;
    }

    @Test
    public void openAnAdOfTheFeed() {
        Anuncio anuncio = new Anuncio();
        anuncio.setIdAnuncio("a1");
        anuncio.setTituloAnuncio("Bicicleta");
        // Seeds one ad, "a1", so row 0 of the feed is that ad, and its id must arrive in the
        // detail intent.
        put("anunciosBrevesMundo/a1", anuncio);

        MainActivity main = anuncios();
        tapRow(main, R.id.rProdutosAnunciadosUsuarios, 0, false);
        Intent i = next(DetalheProdutoAnunciadoActivity.class);
        assertEquals("a1", ((Anuncio) i.getSerializableExtra("produtoEscolhidoAnuncio")).getIdAnuncio());
    }

    @Test
    public void theFeedListsTheNewestAdFirst() {
        // Three ads are stored in the order a1, a2, a3. With the newest first, the feed lists a3,
        // a2, a1, so row 2 must open a1.
        for (String id : new String[]{"a1", "a2", "a3"}) {
            Anuncio anuncio = new Anuncio();
            anuncio.setIdAnuncio(id);
            put("anunciosBrevesMundo/" + id, anuncio);
        }

        MainActivity main = anuncios();
        tapRow(main, R.id.rProdutosAnunciadosUsuarios, 2, false);
        Intent i = next(DetalheProdutoAnunciadoActivity.class);
        assertEquals("a1", ((Anuncio) i.getSerializableExtra("produtoEscolhidoAnuncio")).getIdAnuncio());
    }

    @Test
    public void adsOfMyFansAndCreatingAnAd() {
        MainActivity main = anuncios();
        // The fans option must open the friends' ads screen with "meusFas" as deQuem. The create
        // and my-ads buttons each open their own screen.
        click(main, R.id.rBAnunciosMeusFas);
        Intent i = next(AnunciosPerfilAmigoSelecionadoActivity.class);
        assertEquals("meusFas", i.getStringExtra("deQuem"));
        click(main, R.id.buttonButtonCriarAnuncio);
        next(CadastrarAnuncioActivity.class);
        click(main, R.id.buttonMeusAnuncios);
        next(com.alrato.santos.clevison.alrato.activity.MeusAnunciosActivity.class);
    }
}
