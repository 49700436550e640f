/*
 * Robolectric tests of the community page opened from the main screen: forum notifications, the
 * owner's profile, invites, the members and forums tabs, recent visitors, joining and leaving.
 * setUp signs in and seeds "clubeP5" in "publicoConversa". pagina selects the ic_grupo_vendas
 * bottom item, taps the first row of the search list and returns the page that starts. Tests that
 * change the seeded community edit clube and write it back before pagina runs. membro marks a user
 * as joined, and participantes reads the stored count.
 */
package com.alrato.santos.clevison.alrato.comunidade;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaComunidadeUsuarioChatEnquetesActivity;
import com.alrato.santos.clevison.alrato.activity.ComunidadeAreaUsuarioActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.MeusFasActivity;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.alrato.santos.clevison.alrato.comunidade.C.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The community page that the communities tab of the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class PaginaTest {

    /**
     * The signed-in user; its id builds the notification, joined-community and visitor paths
     * checked below.
     */
    private Usuario eu;
    /**
     * The seeded community; tests change its fields and store it again before opening the page.
     */
    private CriarNovaComunidade clube;

    @Before
    public void setUp() {
        eu = signIn();
        clube = comunidade("clubeP5", "publicoConversa");
    }

    private ComunidadeAreaUsuarioActivity pagina() {
        MainActivity main = open(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.ic_grupo_vendas);
        idle();
        tapRow(main, R.id.recyclerPesquisaComunidades, 0, false);
        return openNext(ComunidadeAreaUsuarioActivity.class);
    }

    /** The user takes part in the community, as joining stores it. */
    private void membro(String uid) {
        // Writes only the user's joined-community entry with "Participando". Nothing is written to
        // the community's participant list or count.
        CriarNovaComunidade minha = new CriarNovaComunidade();
        minha.setId_comunidade("clubeP5");
        minha.setQueTipoDeGrupo("publicoConversa");
        minha.setParticipoDaComunidade("Participando");
        put("clubesQueParticipo/" + uid + "/clubeP5", minha);
    }

    private int participantes() {
        // The count is read as a Number and turned into an int, since other tests read it back as
        // a Long; the assertions here compare ints.
        return ((Number) get("clubes_do_mundo_inteiro/publicoConversa/clubeP5/participantes")).intValue();
    }

    @Test
    public void subscribeToTheForumsNotifications() {
        ComunidadeAreaUsuarioActivity p = pagina();
        click(p, R.id.txtNotificacao);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog subscribes the user, whose id must be stored under a key of that
        // same id.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(eu.getId(), get("usuariosNotificacaoForuns/publicoConversa/clubeP5/" + eu.getId() + "/id"));
    }

    @Test
    public void openTheOwnersProfileFromTheMenu() {
        ComunidadeAreaUsuarioActivity p = pagina();
        shadowOf(p).clickMenuItem(R.id.action_perfil_dono);
        Intent i = next(PerfilAmigoSelecionadoActivity.class);
        // The owner profile opened from the menu must be for the id "donoId42".
        assertEquals("donoId42", ((Usuario) i.getSerializableExtra("usuarioSelecionado")).getId());
    }

    @Test
    public void inviteAFriend() {
        ComunidadeAreaUsuarioActivity p = pagina();
        shadowOf(p).clickMenuItem(R.id.action_convidar_amigo);
        Intent i = next(MeusFasActivity.class);
        // The invite opens the fans screen in "convidarParaComunidade" mode, carrying the
        // community as a Serializable extra.
        assertEquals("convidarParaComunidade", i.getStringExtra("oQueQuero"));
        assertEquals("clubeP5", ((CriarNovaComunidade) i.getSerializableExtra("dadosComunidade")).getId_comunidade());
    }

    @Test
    public void listTheMembersAndOpenOnesProfile() {
        Usuario ana = new Usuario();
        ana.setId("anaId7");
        ana.setNome("Ana");
        CriarNovaComunidade membro = new CriarNovaComunidade();
        membro.setId_comunidade("clubeP5");
        membro.setMeusDados(ana);
        membro.setNomeParticipanteComunidade("Ana");
        // Ana is stored only in the community's participant list, which is what the members tab
        // lists.
        put("participantesDoClube/clubeP5/anaId7", membro);

        ComunidadeAreaUsuarioActivity p = pagina();
        click(p, R.id.rBParticipantesComunidade);
        tapRow(p, R.id.recyclerComunidadeUsuarioParticipantes, 0, false);
        Intent i = next(PerfilAmigoSelecionadoActivity.class);
        assertEquals("anaId7", ((Usuario) i.getSerializableExtra("usuarioSelecionado")).getId());
    }

    @Test
    public void openATopicFromTheForumsTab() {
        put("areaUsuarioEnquetesComunidades/publicoConversa/clubeP5/enq1/idEnqueteAreaComunidadeUsuarioEnquete", "enq1");
        put("areaUsuarioEnquetesComunidades/publicoConversa/clubeP5/enq1/nomeEnqueteAreaComunidadeUsuarioEnquete", "Filmes");
        ComunidadeAreaUsuarioActivity p = pagina();
        click(p, R.id.rBForunsComunidade);
        tapRow(p, R.id.recyclerComunidadesAreaUsuarioForum, 0, false);
        Intent i = next(AreaComunidadeUsuarioChatEnquetesActivity.class);
        // The topic intent must carry both the topic id and the community id.
        assertEquals("enq1", i.getStringExtra("idEnqueteAreaComunidadeUsuarioChatEnquete"));
        assertEquals("clubeP5", i.getStringExtra("idEmpresaAreaComunidadeUsuarioChatEnquete"));
    }

    @Test
    public void openTheProfileOfARecentVisitor() {
        // Fills visitor slot 1 with Ana's id, name and email. The page shows her name, and tapping
        // her image must pass a Usuario with that id and email.
        clube.setIdAmigo1("anaId7");
        clube.setNomeAmigo1("Ana");
        clube.setEmailAmigo1("ana@exemplo.com");
        clube.setPosicao1("1");
        put("clubes_do_mundo_inteiro/publicoConversa/clubeP5", clube);

        ComunidadeAreaUsuarioActivity p = pagina();
        assertEquals("Ana", text(p, R.id.txtNomeAmigo1));
        click(p, R.id.imageAmigo1);
        Usuario ana = (Usuario) next(PerfilAmigoSelecionadoActivity.class).getSerializableExtra("usuarioSelecionado");
        assertEquals("anaId7", ana.getId());
        assertEquals("ana@exemplo.com", ana.getEmail());
    }

    @Test
    public void joiningKeepsTheCommunitysOwnerAndPhotoInMyCommunities() {
        // Joining must copy the owner marker "Dono" and the community's photo path into the user's
        // joined entry.
        clube.setCaminhoFoto("https://exemplo.com/clube.png");
        put("clubes_do_mundo_inteiro/publicoConversa/clubeP5", clube);
        ComunidadeAreaUsuarioActivity p = pagina();
        click(p, R.id.buttonParticiparDaComunidade);
        assertEquals("Dono", get("clubesQueParticipo/" + eu.getId() + "/clubeP5/donoComunidade"));
        assertEquals("https://exemplo.com/clube.png", get("clubesQueParticipo/" + eu.getId() + "/clubeP5/caminhoFoto"));
    }

    @Test
    public void leavingCountsFromTheLiveNumberOfMembersAndOffersToJoinAgain() {
        clube.setParticipantes(3);
        put("clubes_do_mundo_inteiro/publicoConversa/clubeP5", clube);
        membro(eu.getId());
        ComunidadeAreaUsuarioActivity p = pagina();
        // Two others join while the page is open.
        put("clubes_do_mundo_inteiro/publicoConversa/clubeP5/participantes", 5);

        shadowOf(p).clickMenuItem(R.id.action_sair_comunidade);
        idle();
        // The live count 5 drops to 4, not 3 - 1 = 2 from the seeded count, and the join button
        // shows again.
        assertEquals(4, participantes());
        assertEquals(View.VISIBLE, p.findViewById(R.id.buttonParticiparDaComunidade).getVisibility());
    }

    @Test
    public void leavingACommunityIAmNotInKeepsItsCount() {
        clube.setParticipantes(3);
        put("clubes_do_mundo_inteiro/publicoConversa/clubeP5", clube);
        ComunidadeAreaUsuarioActivity p = pagina();
        // The user has no joined entry here, so leaving must keep the count at 3.
        shadowOf(p).clickMenuItem(R.id.action_sair_comunidade);
        idle();
        assertEquals(3, participantes());
    }

    @Test
    public void theNextMemberToVisitTakesTheSecondRecentVisitorSlot() {
        membro(eu.getId());
        pagina();
        // The first member's visit takes slot 1.
        assertEquals(eu.getId(), get("clubes_do_mundo_inteiro/publicoConversa/clubeP5/idAmigo1"));

        // After bia signs up and is made a member, her visit must keep the first user in slot 1
        // and fill slot 2 with her id.
        String bia = signUp("bia@exemplo.com");
        membro(bia);
        pagina();
        assertEquals(eu.getId(), get("clubes_do_mundo_inteiro/publicoConversa/clubeP5/idAmigo1"));
        assertEquals(bia, get("clubes_do_mundo_inteiro/publicoConversa/clubeP5/idAmigo2"));
    }
}
