/*
 * Covers the quick menu and the fans and idols list. Each test signs in and stores users under
 * fans/<uid> or meuIdolos/<uid>. It opens a screen and checks the result through the Intent a
 * click starts or through database paths. Two tests check when FasIdolosActivity's list changes.
 * After switching to idols, a newly stored fan does not alter the list. A fan stored while the
 * screen is stopped does appear after restart. The last two tests check the count written to
 * usuarios/<uid>/acompanhando.
 */
package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.FasIdolosActivity;
import com.alrato.santos.clevison.alrato.activity.GestosActivity;
import com.alrato.santos.clevison.alrato.activity.MeuMenuRapidoActivity;
import com.alrato.santos.clevison.alrato.activity.MeusIdolosQueAcompanhoActivity;
import com.alrato.santos.clevison.alrato.activity.PesquisarAmigosActivity;
import com.alrato.santos.clevison.alrato.activity.RecadosDoMeuMiguxoActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AtalhosTest {

    @Test
    public void quickMenuOpensMyBoardOfRecados() {
        Usuario eu = signIn();
        click(open(MeuMenuRapidoActivity.class, new Intent()), R.id.buttonAcessoRapidoRecados);
        Intent i = next(RecadosDoMeuMiguxoActivity.class);
        // The quick menu opens the recados board for the signed-in user's own id.
        assertEquals(eu.getId(), i.getStringExtra("miguxoDoCoracaoId"));
        RecadosDoMeuMiguxoActivity r = open(RecadosDoMeuMiguxoActivity.class, i);
        type(r, R.id.editRecadoMiguxo, "Nota");
        click(r, R.id.btnEnviarRecadoMiguxo);
        // The note is read from recadoRecadoMeuMiguxo/<buckets of the id>/<id>, where exactly one
        // entry must exist.
        assertEquals("Nota", only("recadoRecadoMeuMiguxo/" + buckets(eu.getId()) + "/" + eu.getId()).get("recadoRecadoMeuMiguxo"));
    }

    @Test
    public void pickAFanToSendAGesture() {
        Usuario eu = signIn();
        Usuario ana = usuario("anaId123", "Ana", "ana@exemplo.com");
        put("fans/" + eu.getId() + "/" + ana.getId(), ana);
        FasIdolosActivity f = open(FasIdolosActivity.class, new Intent());
        // Tapping the only fan row sends that fan's id to GestosActivity as miguxoDoCoracaoId.
        tapRow(f, R.id.recycler_fas, 0);
        assertEquals(ana.getId(), next(GestosActivity.class).getStringExtra("miguxoDoCoracaoId"));
    }

    @Test
    public void theIdolsListStaysWhenANewFanArrives() {
        Usuario eu = signIn();
        put("fans/" + eu.getId() + "/anaId123", usuario("anaId123", "Ana", "ana@exemplo.com"));
        put("meuIdolos/" + eu.getId() + "/biaId456", usuario("biaId456", "Bia", "bia@exemplo.com"));
        FasIdolosActivity f = open(FasIdolosActivity.class, new Intent());
        // The test switches to the idols tab before storing a new fan. The list must then keep its
        // single idol, and row 0 must still open Gestos with the idol's id.
        click(f, R.id.rBMeusIdolos);
        put("fans/" + eu.getId() + "/caioId789", usuario("caioId789", "Caio", "caio@exemplo.com"));
        assertEquals(1, linhas(f, R.id.recycler_fas));
        tapRow(f, R.id.recycler_fas, 0);
        assertEquals("biaId456", next(GestosActivity.class).getStringExtra("miguxoDoCoracaoId"));
    }

    @Test
    public void aFanWhoArrivesWhileAGestureIsWrittenIsListedOnReturn() {
        Usuario eu = signIn();
        put("fans/" + eu.getId() + "/anaId123", usuario("anaId123", "Ana", "ana@exemplo.com"));
        ActivityController<FasIdolosActivity> fas = Robolectric.buildActivity(FasIdolosActivity.class, new Intent()).setup();
        idle();
        tapRow(fas.get(), R.id.recycler_fas, 0);
        next(GestosActivity.class);
        // The list screen is paused and stopped while the gesture screen is on top. The new fan is
        // stored during that gap.
        fas.pause().stop();
        put("fans/" + eu.getId() + "/biaId456", usuario("biaId456", "Bia", "bia@exemplo.com"));
        // Restarting and resuming bring the list back, and it must then show both fans.
        fas.restart().resume();
        idle();
        assertEquals(2, linhas(fas.get(), R.id.recycler_fas));
    }

    /** My idols: the list counts them into my profile; the menu opens the friend search. */
    @Test
    public void myIdolsAreCountedAndTheMenuSearchesFriends() {
        Usuario eu = signIn();
        put("meuIdolos/" + eu.getId() + "/anaId123", usuario("anaId123", "Ana", "ana@exemplo.com"));
        click(open(MeuMenuRapidoActivity.class, new Intent()), R.id.buttonAcessoRapidoIdolos);
        MeusIdolosQueAcompanhoActivity idolos = openNext(MeusIdolosQueAcompanhoActivity.class);
        // Opening the idols screen writes the number of idols, here 1, to acompanhando.
        assertEquals(1L, get("usuarios/" + eu.getId() + "/acompanhando"));
        // The menu item is clicked through the activity's shadow. The friend search must be the
        // next screen started.
        shadowOf(idolos).clickMenuItem(R.id.menPesquisaAmigo);
        idle();
        next(PesquisarAmigosActivity.class);
    }

    @Test
    public void myOwnEntryIsNotCountedAmongMyIdols() {
        Usuario eu = signIn();
        put("meuIdolos/" + eu.getId() + "/anaId123", usuario("anaId123", "Ana", "ana@exemplo.com"));
        // My id as the server sends it back: equal text, not the same String object.
        put("meuIdolos/" + eu.getId() + "/" + eu.getId(), usuario(new String(eu.getId()), "Eu", "eu@exemplo.com"));
        click(open(MeuMenuRapidoActivity.class, new Intent()), R.id.buttonAcessoRapidoIdolos);
        MeusIdolosQueAcompanhoActivity idolos = openNext(MeusIdolosQueAcompanhoActivity.class);
        // With the user's own entry stored among the idols, the list still shows one row and the
        // count stays 1. The own entry is recognized by equal text, not by being the same String
        // object.
        assertEquals(1, linhas(idolos, R.id.recMeusIdolos));
        assertEquals(1L, get("usuarios/" + eu.getId() + "/acompanhando"));
    }
}
