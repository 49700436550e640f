/*
 * Robolectric tests of a member's path through a community reached by search: joining and leaving,
 * posting in a forum topic chat, creating topics and polls, and viewing participants and the
 * conversation. setUp signs in and seeds "clubeA1" in category "publicoArtistas". areaDoMembro
 * opens the search screen and taps its first row, so the search list must show clubeA1 at position
 * 0. areaDeQuemParticipa joins first and then opens a fresh area, and enquetes goes on from the
 * area's drawer to the community's poll screen. Results are checked by reading stored paths,
 * toasts and list adapter counts.
 */
package com.alrato.santos.clevison.alrato.comunidade;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaComunidadeUsuarioActivity;
import com.alrato.santos.clevison.alrato.activity.AreaComunidadeUsuarioChatEnquetesActivity;
import com.alrato.santos.clevison.alrato.activity.AreaComunidadeUsuarioEnquetesActivity;
import com.alrato.santos.clevison.alrato.activity.AreaComunidadeUsuarioNovaEnqueteActivity;
import com.alrato.santos.clevison.alrato.activity.ComunidadeSelecionadaActivity;
import com.alrato.santos.clevison.alrato.activity.ConversaComunidadeActivity;
import com.alrato.santos.clevison.alrato.activity.PesquisaComunidadesActivity;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.comunidade.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MembroTest {

    /**
     * The signed-in user; its id builds the participant and joined-community paths the tests read
     * back.
     */
    private Usuario eu;
    private CriarNovaComunidade clube;

    @Before
    public void setUp() {
        eu = signIn();
        clube = comunidade("clubeA1", "publicoArtistas");
    }

    /** The search screen lists the category's communities; a tap opens the member area. */
    private AreaComunidadeUsuarioActivity areaDoMembro() {
        PesquisaComunidadesActivity pesquisa = open(PesquisaComunidadesActivity.class, new Intent());
        tapRow(pesquisa, R.id.recyclerPesquisaComunidades, 0, false);
        return openNext(AreaComunidadeUsuarioActivity.class);
    }

    /**
     * Selects a navigation drawer item by id with flags 0, then calls idle before the caller
     * continues.
     */
    private void drawer(AreaComunidadeUsuarioActivity area, int item) {
        NavigationView nav = area.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    @Test
    public void joinACommunityFromItsArea() {
        AreaComunidadeUsuarioActivity area = areaDoMembro();
        // Before joining, the join button is visible and no participant entry exists for the user.
        assertEquals(View.VISIBLE, area.findViewById(R.id.buttonParticiparDaComunidade).getVisibility());
        assertNull(get("participantesDoClube/clubeA1/" + eu.getId()));

        click(area, R.id.buttonParticiparDaComunidade);

        // Joining must write "Participando" both in the community's participants and in the user's
        // joined list, raise the count to 2 and hide the join button.
        assertEquals("Participando", get("participantesDoClube/clubeA1/" + eu.getId() + "/participoDaComunidade"));
        assertEquals("Participando", get("clubesQueParticipo/" + eu.getId() + "/clubeA1/participoDaComunidade"));
        assertEquals(2L, get("clubes_do_mundo_inteiro/publicoArtistas/clubeA1/participantes"));
        assertEquals(View.GONE, area.findViewById(R.id.buttonParticiparDaComunidade).getVisibility());
    }

    /** I join from the member area (the community now counts two), then open the area again. */
    private AreaComunidadeUsuarioActivity areaDeQuemParticipa() {
        // After the join, the count is written as 2 so that every leave test starts from a known
        // stored value. The area is then opened again, so the new screen sees the user as a
        // member.
        click(areaDoMembro(), R.id.buttonParticiparDaComunidade);
        put("clubes_do_mundo_inteiro/publicoArtistas/clubeA1/participantes", 2);
        return areaDoMembro();
    }

    @Test
    public void leaveACommunityFromTheMenu() {
        AreaComunidadeUsuarioActivity area = areaDeQuemParticipa();

        shadowOf(area).clickMenuItem(R.id.action_sair_comunidade);
        idle();

        // Leaving must remove both entries and show the success toast.
        assertNull(get("clubesQueParticipo/" + eu.getId() + "/clubeA1"));
        assertNull(get("participantesDoClube/clubeA1/" + eu.getId()));
        assertEquals("Você saiu com sucesso da comunidade!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingCountsFromTheStoredNumberOfMembers() {
        AreaComunidadeUsuarioActivity area = areaDeQuemParticipa();
        // Two others join while the area is open.
        put("clubes_do_mundo_inteiro/publicoArtistas/clubeA1/participantes", 4);

        shadowOf(area).clickMenuItem(R.id.action_sair_comunidade);
        idle();

        assertEquals(3L, get("clubes_do_mundo_inteiro/publicoArtistas/clubeA1/participantes"));
    }

    @Test
    public void leavingOfflineDoesNotSayItSucceeded() {
        AreaComunidadeUsuarioActivity area = areaDeQuemParticipa();
        // Clearing the active network leaves no connection, so leaving must keep the participant
        // entry as "Participando" and show the offline toast instead of the success one.
        shadowOf((android.net.ConnectivityManager) area.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        shadowOf(area).clickMenuItem(R.id.action_sair_comunidade);
        idle();

        assertEquals("Participando", get("participantesDoClube/clubeA1/" + eu.getId() + "/participoDaComunidade"));
        assertEquals("Para sair da comunidade, você precisa estar conectado com a Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postInAForumTopicChat() {
        // Seeds topic "enq1" with id and name, so row 0 of the forum list opens its chat.
        put("areaUsuarioEnquetesComunidades/publicoArtistas/clubeA1/enq1/idEnqueteAreaComunidadeUsuarioEnquete", "enq1");
        put("areaUsuarioEnquetesComunidades/publicoArtistas/clubeA1/enq1/nomeEnqueteAreaComunidadeUsuarioEnquete", "Discos");
        AreaComunidadeUsuarioActivity area = areaDoMembro();
        drawer(area, R.id.nav_forum);
        tapRow(area, R.id.recyclerComunidadesAreaUsuarioForum, 0, false);
        AreaComunidadeUsuarioChatEnquetesActivity chat = openNext(AreaComunidadeUsuarioChatEnquetesActivity.class);
        type(chat, R.id.emojicon_edit_text, "Rock nacional!");
        click(chat, R.id.fabEnviarMensagem);

        // The message under the topic's chat path must carry the typed text and the sender's id,
        // and the success toast must follow.
        Map<String, Object> msg = only("osChatTopicosClubes/publicoArtistas/clubeA1/enq1");
        assertEquals("Rock nacional!", msg.get("msgUsuarioAreaComunidadeUsuarioEnqueteChat"));
        assertEquals(eu.getId(), msg.get("idUsuarioAreaComunidadeUsuarioEnqueteChat"));
        assertEquals("Mensagem postada com sucesso!", ShadowToast.getTextOfLatestToast());
        android.support.v7.widget.RecyclerView lista = chat.findViewById(R.id.recyclerAreaComunidadeUsuarioChatEnquetes);
        // The chat list's adapter holding one item shows the posted message was listed, not only
        // stored.
        assertEquals(1, lista.getAdapter().getItemCount());
    }

    @Test
    public void createAForumTopic() {
        AreaComunidadeUsuarioActivity area = areaDoMembro();
        drawer(area, R.id.nav_forum);
        // The new-forum button opens the topic creation screen, where the name typed becomes the
        // stored topic's name.
        click(area, R.id.buttonNovoForum);
        AreaComunidadeUsuarioEnquetesActivity novo = openNext(AreaComunidadeUsuarioEnquetesActivity.class);
        type(novo, R.id.editAreaComunidadeUsuarioNomeEnquete, "Melhor disco");
        click(novo, R.id.buttonAreaComunidadeUsuarioCriarNovaEnquete);

        // The topic stored under the category and community must carry the name and the creator's
        // id.
        Map<String, Object> topico = only("areaUsuarioEnquetesComunidades/publicoArtistas/clubeA1");
        assertEquals("Melhor disco", topico.get("nomeEnqueteAreaComunidadeUsuarioEnquete"));
        assertEquals(eu.getId(), topico.get("idUsuarioAreaComunidadeUsuarioEnquete"));
    }

    /**
     * Opens the member area, chooses polls in the drawer and returns the screen that starts. The
     * header check "Clube clubeA1" ties that screen to the seeded community.
     */
    private ComunidadeSelecionadaActivity enquetes() {
        AreaComunidadeUsuarioActivity area = areaDoMembro();
        drawer(area, R.id.nav_enquetes);
        ComunidadeSelecionadaActivity sel = openNext(ComunidadeSelecionadaActivity.class);
        assertEquals("Clube clubeA1", text(sel, R.id.textView_Nome_Comunidade));
        return sel;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void createAPollAndOpenItFromTheList() {
        ComunidadeSelecionadaActivity sel = enquetes();
        click(sel, R.id.button_Nova_Enquete);
        AreaComunidadeUsuarioNovaEnqueteActivity nova = openNext(AreaComunidadeUsuarioNovaEnqueteActivity.class);
        type(nova, R.id.textInpuAssuntoEnquenteGrupo, "Melhor banda");
        type(nova, R.id.textInpuPergunta1EnquenteGrupo, "A");
        type(nova, R.id.textInpuPergunta2EnquenteGrupo, "B");
        type(nova, R.id.textInpuPergunta3EnquenteGrupo, "C");
        click(nova, R.id.buttonNovaEnqueteGrupo);
        // Submitting with only three options must prompt for the fourth. The poll is then sent
        // again once option 4 is filled.
        assertEquals("Por favor, preencha a pergunta 4", ShadowToast.getTextOfLatestToast());
        type(nova, R.id.textInpuPergunta4EnquenteGrupo, "D");
        click(nova, R.id.buttonNovaEnqueteGrupo);

        // The stored poll must carry the subject, the community id and the fourth option.
        Map<String, Object> enquete = only("enquetesAtivasComunidades/publicoArtistas/clubeA1");
        assertEquals("Melhor banda", enquete.get("nomeAssuntoEnquete"));
        assertEquals("clubeA1", enquete.get("idComunidade"));
        assertEquals("D", enquete.get("p4Enquete"));

        // The poll shows in the tab; a tap opens the poll screen with the community it belongs to.
        tapRow(sel, R.id.recyclerComunidadesAreaUsuarioEnquetes, 0, false);
        // The poll row's intent must name both the community and its category, since both are
        // needed to locate the poll.
        Intent i = next(AreaComunidadeUsuarioNovaEnqueteActivity.class);
        assertEquals("clubeA1", i.getStringExtra("idComunidadeSelecionada"));
        assertEquals("publicoArtistas", i.getStringExtra("queTipoDeGrupo"));
    }

    @Test
    public void participantsTabListsTheCommunitysMembers() {
        // Stores the current user as a participant before the screen opens, so the participants
        // page has exactly one entry to list.
        CriarNovaComunidade membro = new CriarNovaComunidade();
        membro.setMeusDados(eu);
        put("participantesDoClube/clubeA1/" + eu.getId(), membro);
        ComunidadeSelecionadaActivity sel = enquetes();
        ViewPager pager = sel.findViewById(R.id.viewPager);
        // Page 1 of the pager is the participants tab. Its fragment is reached through the
        // FragmentPagerItemAdapter to get the list inside that page's view.
        pager.setCurrentItem(1);
        idle();
        assertEquals("Participantes", pager.getAdapter().getPageTitle(1));
        android.support.v7.widget.RecyclerView lista = ((com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter) pager.getAdapter())
                .getPage(1).getView().findViewById(R.id.recyParticipantesComunidade);
        assertEquals(1, lista.getAdapter().getItemCount());
    }

    @Test
    public void postInTheCommunityConversation() {
        ComunidadeSelecionadaActivity sel = enquetes();
        // Tapping the community image opens the conversation screen.
        click(sel, R.id.imageView_Comunidade_Selecionada);
        ConversaComunidadeActivity conversa = openNext(ConversaComunidadeActivity.class);
        type(conversa, R.id.editTextoConversaComunidade, "Oi pessoal");
        click(conversa, R.id.buttonEnviarConversaComunidade);

        // The conversation message must hold the typed text and the sender's id, and the success
        // toast must show.
        Map<String, Object> msg = only("conversas_comunidades/clubeA1");
        assertEquals("Oi pessoal", msg.get("conversaConversaComunidade"));
        assertEquals(eu.getId(), msg.get("idUsuarioConversaComunidade"));
        assertEquals("Mensagem envida com sucesso!", ShadowToast.getTextOfLatestToast());
    }
}
