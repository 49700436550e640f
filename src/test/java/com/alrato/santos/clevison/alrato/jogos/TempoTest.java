/*
 * Drives two timed game screens under Robolectric and checks what the player sees and what gets
 * stored. MemorizeNumerosActivity shows eight numbers in order and asks the player to pick between
 * two options for each one. AbrirRapidinhaActivity shows a clock that counts down. Each test opens
 * a screen with a Genios or Rapidinha object in the "dados" extra. Some tests click through
 * answers and check the toasts and the next screen that opens. Others let the clock on var_display
 * tick, then pause and stop the activity controller to check what happens after the player leaves
 * the screen.
 */
package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirMemorizeNumerosActivity;
import com.alrato.santos.clevison.alrato.activity.AbrirRapidinhaActivity;
import com.alrato.santos.clevison.alrato.activity.MemorizeNumerosActivity;
import com.alrato.santos.clevison.alrato.model.Genios;
import com.alrato.santos.clevison.alrato.model.Rapidinha;
import com.luolc.emojirain.EmojiRainLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Screens that run on a one-second java.util.Timer: treine sua mente (jogos-29/30) and a rapidinha (jogos-7). */
@RunWith(RobolectricTestRunner.class)
public class TempoTest {

    /**
     * Uid of the signed-in user, set in setUp. The full-win test expects it both as the key of the
     * view record and as the stored idAmigo value.
     */
    private String uid;

    @Before
    public void setUp() {
        uid = J.signIn();
    }

    /**
     * Builds the extra that both memorize tests pass. The owner id dono1 and post id g1 also form
     * the database path checked after a full win.
     */
    private static Intent genio() {
        Genios g = new Genios();
        g.setId("dono1");
        g.setIdGenio("g1");
        return new Intent().putExtra("dados", g);
    }

    @Test
    public void eightRightNumbersOpenThePostAndRecordTheView() {
        Activity jogo = J.open(MemorizeNumerosActivity.class, genio());
        int[] ordem = {R.id.txtOrdemNumero1, R.id.txtOrdemNumero2, R.id.txtOrdemNumero3, R.id.txtOrdemNumero4,
                R.id.txtOrdemNumero5, R.id.txtOrdemNumero6, R.id.txtOrdemNumero7, R.id.txtOrdemNumero8};
        // For each of the eight order slots, the test reads the number shown and clicks whichever
        // option has the same text. If option 1 does not match, option 2 is taken as right, so
        // every pick must toast Acertou.
        for (int numero : ordem) {
            String certo = J.text(jogo, numero);
            J.click(jogo, J.text(jogo, R.id.txtOpcaoNumero1Memorize).equals(certo)
                    ? R.id.txtOpcaoNumero1Memorize : R.id.txtOpcaoNumero2Memorize);
            assertEquals("Acertou", ShadowToast.getTextOfLatestToast());
        }
        // After the eighth right pick, the next started activity must be
        // AbrirMemorizeNumerosActivity. Its Intent is then reused to build that screen.
        Intent aberto = J.next(AbrirMemorizeNumerosActivity.class);
        // Its title rotates without end, so the screen is resumed but never drawn here.
        aberto.setClass(jogo, AbrirMemorizeNumerosActivity.class);
        Activity post = Robolectric.buildActivity(AbrirMemorizeNumerosActivity.class, aberto).create().start().resume().get();
        post.findViewById(R.id.textUauSupresaTitulo).clearAnimation();
        ((EmojiRainLayout) post.findViewById(R.id.uauSurpresaaaActivity)).stopDropping();
        // The view record sits under the owner and post ids from genio(), keyed by the uid. For
        // example, minhasPostagensTreineSuaMente/dono1/g1/views/<uid>/idAmigo must hold that same
        // uid.
        assertEquals(uid, J.get("minhasPostagensTreineSuaMente/dono1/g1/views/" + uid + "/idAmigo"));
    }

    @Test
    public void aWrongNumberEndsTheGame() {
        Activity jogo = J.open(MemorizeNumerosActivity.class, genio());
        // Option 2 is clicked without reading the numbers. The test expects it to be wrong for the
        // first number, so the game shows Errou and finishes.
        J.click(jogo, R.id.txtOpcaoNumero2Memorize);
        assertEquals("Errou", ShadowToast.getTextOfLatestToast());
        assertTrue(jogo.isFinishing());
    }

    @Test
    public void theCountdownTicksAndLeavingTheScreenShowsTheOptions() throws Exception {
        // setup() runs create, start and resume, so the one-second timer is already running when
        // the checks begin.
        ActivityController<MemorizeNumerosActivity> tela = Robolectric.buildActivity(MemorizeNumerosActivity.class, genio()).setup();
        MemorizeNumerosActivity jogo = tela.get();
        // While time remains, the answer options are hidden.
        assertEquals(View.GONE, jogo.findViewById(R.id.llOpcoesEscolhaMemorizeNumeros).getVisibility());
        TextView relogio = jogo.findViewById(R.id.var_display);
        // The lambda reads the display afresh on each check, so it passes once the timer thread
        // has written 29.
        J.until(() -> "29".equals(relogio.getText().toString()));
        assertEquals("29", relogio.getText().toString());

        // Pausing and stopping stands for leaving the screen. After that, the options panel must
        // become visible and the numbers panel must be gone.
        tela.pause().stop();
        J.until(() -> jogo.findViewById(R.id.llOpcoesEscolhaMemorizeNumeros).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, jogo.findViewById(R.id.llOrdemNumeros).getVisibility());
        assertEquals(View.VISIBLE, jogo.findViewById(R.id.llOpcoesEscolhaMemorizeNumeros).getVisibility());
    }

    @Test
    public void aRapidinhasTimeRunsOutAndClosesIt() throws Exception {
        Rapidinha r = new Rapidinha();
        r.setId("dono1");
        r.setIdRapidinha("r1");
        ActivityController<AbrirRapidinhaActivity> tela = Robolectric.buildActivity(AbrirRapidinhaActivity.class,
                new Intent().putExtra("dados", r)).setup();
        AbrirRapidinhaActivity rapidinha = tela.get();
        TextView relogio = rapidinha.findViewById(R.id.var_display);
        // The rapidinha clock is expected to reach 19 in the same way.
        J.until(() -> "19".equals(relogio.getText().toString()));
        assertEquals("19", relogio.getText().toString());

        // Leaving a rapidinha must end it: the activity finishes and the time-up message is the
        // latest toast.
        tela.pause().stop();
        J.until(rapidinha::isFinishing);
        assertEquals("Seu tempo acabou! Até a próxima!", ShadowToast.getTextOfLatestToast());
        assertTrue(rapidinha.isFinishing());
    }
}
