/*
 * Robolectric tests of the moments feature, meaning stories kept under Story/<owner id>/<story
 * id>. Each test seeds the database tree with put, opens MomentosPublicosActivity or
 * StoryActivity, and then checks three things: the paths the screen wrote (views, gostei,
 * notifications), the intents it started, and the counts and texts it showed. setUp runs signIn
 * before every test, which empties the shared state and signs in eu. Fans are stored as fans/<my
 * id>/<fan id>, so seeding that path is what makes ana's moments show up for eu.
 */
package com.alrato.santos.clevison.alrato.social;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.MeusFasActivity;
import com.alrato.santos.clevison.alrato.activity.MomentosPublicosActivity;
import com.alrato.santos.clevison.alrato.activity.StoryActivity;
import com.alrato.santos.clevison.alrato.activity.TelaEnvioArquivosActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoryTest {

    /**
     * eu is the signed-in user returned by signIn; ana is never signed in and acts as the fan or
     * the other moment owner.
     */
    private Usuario eu, ana;

    @Before
    public void setUp() {
        eu = signIn();
        ana = usuario("anaId123", "Ana", "ana@exemplo.com");
    }

    /** A story as TelaEnvioArquivosActivity stores it, active from 0 to a far end. */
    private void story(Usuario dono, String id, long end) {
        Map<String, Object> s = new HashMap<>();
        // Because timestart is 0, a moment is active whenever now is before timeend:
        // Long.MAX_VALUE / 2 keeps it listed, and 1 puts its end in the past.
        s.put("timestart", 0L);
        s.put("timeend", end);
        s.put("storyid", id);
        s.put("userid", dono.getId());
        s.put("msg", "Meu momento");
        s.put("nome", dono.getNome());
        s.put("dUsuario", dono);
        s.put("caminhoPDF", "https://exemplo.com/a.pdf");
        s.put("oQueE", "pdf");
        // Views and likes of this moment are checked or seeded as children of this path, under
        // views/<user id> and gostei/<user id>.
        put("Story/" + dono.getId() + "/" + id, s);
    }

    /** My own moments, opened on my id with my profile. */
    private StoryActivity meuMomento() {
        Intent i = new Intent();
        i.putExtra("userid", eu.getId());
        // The owner's own profile goes in dUsuStore; ownerSeesWhoViewedAndLiked then checks that
        // opening it this way records no view for the owner.
        i.putExtra("dUsuStore", eu);
        return open(StoryActivity.class, i);
    }

    @Test
    public void fansMomentOpensAndIsViewedAndLiked() {
        put("fans/" + eu.getId() + "/" + ana.getId(), ana);
        story(ana, "s1", Long.MAX_VALUE / 2);
        MomentosPublicosActivity m = open(MomentosPublicosActivity.class, new Intent());
        RecyclerView rv = m.findViewById(R.id.recyMomentosAmigos);
        // Two rows: row 0 starts a new moment (see firstRowStartsANewMoment) and row 1 is ana's,
        // the only fan with an active moment.
        assertEquals(2, rv.getAdapter().getItemCount());

        row(m, R.id.recyMomentosAmigos, 1).performClick();
        // Lets the queued main-thread work run, so the intent started by the click is recorded
        // before next reads it.
        idle();
        Intent i = next(StoryActivity.class);
        assertEquals(ana.getId(), i.getStringExtra("userid"));
        StoryActivity s = open(StoryActivity.class, i);
        assertEquals("Meu momento", text(s, R.id.textStoryMsg));
        // Opening another user's moment writes a view under views/<viewer id> whose id field is
        // the viewer.
        assertEquals(eu.getId(), map("Story/" + ana.getId() + "/s1/views/" + eu.getId()).get("id"));

        click(s, R.id.textStoryGostei);
        assertNotNull(get("Story/" + ana.getId() + "/s1/gostei/" + eu.getId()));
        // only takes the single notification under ana's path, since the like is expected to send
        // her exactly one.
        Map<String, Object> n = only("notificacaoRecebidasUsuario/" + ana.getId());
        assertEquals("gostouDoStory", n.get("oQueE"));
        // The test expects the notification's dadosUsuario to carry ana's id, the owner's, not
        // eu's.
        assertEquals(ana.getId(), ((Map<?, ?>) n.get("dadosUsuario")).get("id"));
    }

    @Test
    public void theNextMomentCanBeLikedAfterLikingOne() {
        story(ana, "s1", Long.MAX_VALUE / 2);
        story(ana, "s2", Long.MAX_VALUE / 2);
        // Opened with no dUsuStore, as a viewer of ana's two moments s1 and s2.
        StoryActivity s = open(StoryActivity.class, new Intent().putExtra("userid", ana.getId()));
        click(s, R.id.textStoryGostei);
        click(s, R.id.btnStoryProximo);
        // Liking s1 must not leave the like control disabled once the screen has moved on to s2.
        assertTrue(s.findViewById(R.id.textStoryGostei).isEnabled());
    }

    @Test
    public void commentTappedBeforeTheMomentsLoadDoesNothing() {
        story(ana, "s1", Long.MAX_VALUE / 2);
        Intent i = new Intent().putExtra("userid", ana.getId());
        // create() alone leaves the activity unstarted and unresumed, unlike open.
        StoryActivity s = Robolectric.buildActivity(StoryActivity.class, i).create().get();
        s.findViewById(R.id.textStoryComentar).performClick(); // only created: the moments have not arrived yet
        idle();
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void aNewFansMomentIsListedWhileTheScreenIsOpen() {
        story(ana, "s1", Long.MAX_VALUE / 2);
        MomentosPublicosActivity m = open(MomentosPublicosActivity.class, new Intent());
        // Only the new-moment row is shown, because ana is not yet a fan even though her moment is
        // active.
        assertEquals(1, linhas(m, R.id.recyMomentosAmigos));
        put("fans/" + eu.getId() + "/" + ana.getId(), ana);
        // The fan is added while the screen is open and the row count must change without
        // reopening, so the screen has to react to later changes under fans.
        assertEquals(2, linhas(m, R.id.recyMomentosAmigos));
    }

    @Test
    public void ownerListsWhoLikedTheMoment() {
        story(eu, "s9", Long.MAX_VALUE / 2);
        put("Story/" + eu.getId() + "/s9/gostei/" + ana.getId(), ana);
        StoryActivity s = meuMomento();
        // The like count is shown as "<n> curtidas"; here n is 1, for ana's like seeded above.
        assertEquals("1 curtidas", text(s, R.id.textStoryCurtidas));
        click(s, R.id.textStoryCurtidas);
        MeusFasActivity curtiram = openNext(MeusFasActivity.class);
        RecyclerView rv = curtiram.findViewById(R.id.recycler_fas);
        // One row in the likers list, for the one like.
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void likesOfMyMomentLeaveMyFanCountAlone() {
        Usuario bia = usuario("biaId456", "Bia", "bia@exemplo.com");
        put("fans/" + eu.getId() + "/" + ana.getId(), ana);
        // PerfilFragment's fans counter; the list stores how many fans I have.
        open(MeusFasActivity.class, new Intent().putExtra("oQueE", "fa"));
        story(eu, "s9", Long.MAX_VALUE / 2);
        put("Story/" + eu.getId() + "/s9/gostei/" + ana.getId(), ana);
        put("Story/" + eu.getId() + "/s9/gostei/" + bia.getId(), bia);
        click(meuMomento(), R.id.textStoryCurtidas);
        openNext(MeusFasActivity.class);
        // The fans screen opened above stored 1, eu's single fan. Opening the likers list with two
        // likes must leave that value at 1 rather than overwrite it with 2.
        assertEquals(1L, ((Number) get("usuarios/" + eu.getId() + "/acompanhado")).longValue());
    }

    @Test
    public void expiredMomentsAreNotListed() {
        put("fans/" + eu.getId() + "/" + ana.getId(), ana);
        story(ana, "s1", 1L);
        MomentosPublicosActivity m = open(MomentosPublicosActivity.class, new Intent());
        RecyclerView rv = m.findViewById(R.id.recyMomentosAmigos);
        // ana is a fan, but her moment ended at timeend 1, so only the new-moment row is left.
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void firstRowStartsANewMoment() {
        MomentosPublicosActivity m = open(MomentosPublicosActivity.class, new Intent());
        row(m, R.id.recyMomentosAmigos, 0).performClick();
        idle();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the chooser dialog is the one expected to start TelaEnvioArquivosActivity with
        // oQueFaco "videoNovaStory".
        d.getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals("videoNovaStory", next(TelaEnvioArquivosActivity.class).getStringExtra("oQueFaco"));
    }

    @Test
    public void ownerSeesWhoViewedAndLiked() {
        eu.setNome("Eu");
        story(eu, "s9", Long.MAX_VALUE / 2);
        put("Story/" + eu.getId() + "/s9/views/" + ana.getId(), ana);
        StoryActivity s = meuMomento();
        assertEquals("1 visualizações", text(s, R.id.textStoryVisualizacoes));
        assertEquals("0 curtidas", text(s, R.id.textStoryCurtidas));
        assertNull(get("Story/" + eu.getId() + "/s9/views/" + eu.getId()));

        click(s, R.id.textStoryVisualizacoes);
        Intent fas = next(MeusFasActivity.class);
        // The viewers list reuses MeusFasActivity in "views" mode and gets the moment id as
        // idPostagemParaFa.
        assertEquals("views", fas.getStringExtra("oQueE"));
        assertEquals("s9", fas.getStringExtra("idPostagemParaFa"));
    }
}
