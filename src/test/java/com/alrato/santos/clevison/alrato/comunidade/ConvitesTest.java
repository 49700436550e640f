/*
 * Covers the screen listing a user's community invitations and the communities the user takes part
 * in, reached from the main screen's menu. setUp signs in a new user, stores one public community
 * and an invitation to it under convitesComunidades/<uid>/<community id>, so every test starts
 * with a counter of 1. Tests pick entries from the row dialog, switch between the two tabs with
 * their radio buttons, and check the tree, the started intent, the toasts and the shared counter
 * text view.
 */
package com.alrato.santos.clevison.alrato.comunidade;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaComunidadeUsuarioActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.MeusConvitesComunidadesActivity;
import com.alrato.santos.clevison.alrato.model.ConvidarParaComunidade;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.alrato.santos.clevison.alrato.comunidade.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConvitesTest {

    /**
     * The signed-in user; its uid keys the invitation and participation nodes.
     */
    private Usuario eu;
    /**
     * The public community clubeC3 in publicoCinema, owned by donoId42, that the invitation points
     * to.
     */
    private CriarNovaComunidade clube;

    @Before
    public void setUp() {
        eu = signIn();
        clube = comunidade("clubeC3", "publicoCinema");
        convidar(clube);
    }

    /** The community's invitation to me, stored as the app stores it. */
    private void convidar(CriarNovaComunidade comunidade) {
        ConvidarParaComunidade convite = new ConvidarParaComunidade();
        convite.setId_comunidade(comunidade.getId_comunidade());
        convite.setIdAmigo(eu.getId());
        convite.setDadosComunidade(comunidade);
        // Stored under the community's id, so a second invitation to another community becomes a
        // second child of the same user node.
        put("convitesComunidades/" + eu.getId() + "/" + comunidade.getId_comunidade(), convite);
    }

    private MeusConvitesComunidadesActivity convites() {
        MainActivity main = open(MainActivity.class, new Intent());
        // The menu item starts the invitations screen, which openNext then builds with that
        // intent.
        shadowOf(main).clickMenuItem(R.id.menu_convites_comunidades);
        MeusConvitesComunidadesActivity tela = openNext(MeusConvitesComunidadesActivity.class);
        // Confirms the screen has read the single invitation from setUp before any test acts.
        assertEquals("Total de comunidades: 1", text(tela, R.id.txtTotalConvitesComunidades));
        return tela;
    }

    private static void choose(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    @Test
    public void openTheCommunityOfAnInvitation() {
        MeusConvitesComunidadesActivity tela = convites();
        tapRow(tela, R.id.recyConvitesComunidades, 0, false);
        // Entry 0 of the invitation's dialog opens the community's member area, passing the
        // community as the clubeCadastro extra.
        choose(0);
        Intent i = next(AreaComunidadeUsuarioActivity.class);
        assertEquals("clubeC3", ((CriarNovaComunidade) i.getSerializableExtra("clubeCadastro")).getId_comunidade());
    }

    @Test
    public void ignoreAnInvitation() {
        MeusConvitesComunidadesActivity tela = convites();
        tapRow(tela, R.id.recyConvitesComunidades, 0, false);
        // Entry 1 asks to ignore the invitation, which needs the confirmation below before
        // anything is deleted.
        choose(1);
        AlertDialog confirmar = ShadowAlertDialog.getLatestAlertDialog();
        confirmar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The invitation node of clubeC3 is gone and the app reports success in a toast.
        assertNull(get("convitesComunidades/" + eu.getId() + "/clubeC3"));
        assertEquals("Convite excluído com sucesso!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openACommunityIParticipateIn() {
        put("clubesQueParticipo/" + eu.getId() + "/clubeC3", clube);
        MeusConvitesComunidadesActivity tela = convites();
        click(tela, R.id.rBComunidadesQueParticipo);
        assertEquals("Total comunidades que participo: 1", text(tela, R.id.txtTotalConvitesComunidades));
        tapRow(tela, R.id.recyComunidadesQueParticipo, 0, false);
        AreaComunidadeUsuarioActivity area = openNext(AreaComunidadeUsuarioActivity.class);
        // The member area takes its title from the community name stored by comunidade.
        assertEquals("Clube clubeC3", area.getSupportActionBar().getTitle());
    }

    /** Each tab's counter stays with its own list when the other list changes meanwhile. */
    @Test
    public void theCounterFollowsTheCheckedTab() {
        put("clubesQueParticipo/" + eu.getId() + "/clubeC3", clube);
        MeusConvitesComunidadesActivity tela = convites();
        click(tela, R.id.rBComunidadesQueParticipo);
        CriarNovaComunidade outro = comunidade("clubeC4", "publicoCinema");
        // A second invitation arrives while the participation tab is checked; the counter must not
        // switch to the invitation count.
        convidar(outro);
        assertEquals("Total comunidades que participo: 1", text(tela, R.id.txtTotalConvitesComunidades));

        click(tela, R.id.rBMeusConvitesComunidades);
        // Back on the invitations tab, the counter shows both invitations.
        assertEquals("Total de comunidades: 2", text(tela, R.id.txtTotalConvitesComunidades));
        put("clubesQueParticipo/" + eu.getId() + "/clubeC4", outro);
        // A participation added while the invitations tab is checked leaves its counter at 2.
        assertEquals("Total de comunidades: 2", text(tela, R.id.txtTotalConvitesComunidades));
    }
}
