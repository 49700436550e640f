package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirFlyActivity;
import com.alrato.santos.clevison.alrato.activity.AbrirPapaPontoActivity;
import com.alrato.santos.clevison.alrato.activity.JogosJogoDaVelhaContraCelularActivity;
import com.alrato.santos.clevison.alrato.activity.JogosSnakeActivity;
import com.alrato.santos.clevison.alrato.activity.JogosTheFlyingFishGameActivity;
import com.alrato.santos.clevison.alrato.activity.PapaPontoPublicosActivity;
import com.alrato.santos.clevison.alrato.activity.PegueIscaPublicosActivity;
import com.alrato.santos.clevison.alrato.model.PapaPonto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** jogos-21/22 (papa ponto), jogos-23/24/25 (pegue a isca) and the tic-tac-toe against the phone. */
@RunWith(RobolectricTestRunner.class)
public class JogosTest {

    private String uid;

    @Before
    public void setUp() {
        uid = J.signIn();
    }

    private static Map<String, Object> post(String idKey, String id) {
        Map<String, Object> p = new HashMap<>();
        p.put("id", "dono1");
        p.put(idKey, id);
        p.put("nome", "Dono");
        return p;
    }

    @Test
    public void thePapaPontoSnakeLosesAgainstTheWall() {
        J.put("papaPontoPublicos/p1", post("idPapaPonto", "p1"));
        Activity lista = J.open(PapaPontoPublicosActivity.class, new Intent());
        J.tapRow(lista, R.id.recyPapaPonto, 0);
        Intent intent = J.next(JogosSnakeActivity.class);
        assertEquals("Ravena", intent.getStringExtra("amigo"));
        Activity jogo = J.open(JogosSnakeActivity.class, intent);

        J.click(jogo, R.id.btnCimaSnake);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertTrue(jogo.isFinishing());
        assertEquals("Você perdeu! Tente novamente.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theWonPapaPontoRecordsTheView() {
        PapaPonto papaPonto = new PapaPonto();
        papaPonto.setId("dono1");
        papaPonto.setIdPapaPonto("p1");
        Intent intent = new Intent();
        intent.putExtra("dados", papaPonto);
        J.open(AbrirPapaPontoActivity.class, intent);
        assertEquals(uid, J.get("meusPapaPonto/dono1/p1/views/" + uid + "/id"));
    }

    @Test
    public void theFishGameCoversThePegueIscaPostUntilItIsLost() {
        Activity[] telas = fishGame();
        // Jumping all the time keeps the fish in the baits' band, where every red one takes a life.
        play(telas[1], frame -> true);
        // Lost: AbrirFlyActivity comes back on top of the cleared task with "perdi" and closes.
        Intent fim = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("perdi", fim.getStringExtra("venci"));
        assertTrue(J.open(AbrirFlyActivity.class, fim).isFinishing());
    }

    @Test
    public void aWonFishGameLeavesThePegueIscaPostOnScreen() {
        Activity[] telas = fishGame();
        // A red bait crosses the 480 px screen in 21 frames. Jumping only in the five frames after
        // one has passed, the fish catches the baits that come then and sinks below the band
        // before the next red one arrives.
        play(telas[1], frame -> frame % 21 >= 19 || frame % 21 <= 2);
        // Won: the game only closes, so the post below it stays on screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(telas[0].isFinishing());
    }

    /** Opens a pegue a isca post of mine from the public list, leaving unopened the game it starts on top; returns the post. */
    private Activity meuPegueIsca() {
        J.put("pegueIscaPublicos/f1", post("idPegueIsca", "f1"));
        J.put("pegueIscaPublicos/f1/id", uid);
        Activity lista = J.open(PegueIscaPublicosActivity.class, new Intent());
        J.tapRow(lista, R.id.recyPegueIsca, 0);
        J.next(JogosTheFlyingFishGameActivity.class);
        return J.openNext(AbrirFlyActivity.class);
    }

    @Test
    public void theOwnerOpeningHisPegueIscaIsNotCountedAsAView() {
        Activity post = meuPegueIsca();
        assertEquals(View.VISIBLE, post.findViewById(R.id.r_seen).getVisibility());
        assertNull(J.get("meusPegueIsca/" + uid + "/f1/views/" + uid));
    }

    /** Opens a pegue a isca post from the public list: returns the post and the game on top of it. */
    private Activity[] fishGame() {
        J.put("pegueIscaPublicos/f1", post("idPegueIsca", "f1"));
        Activity lista = J.open(PegueIscaPublicosActivity.class, new Intent());
        J.tapRow(lista, R.id.recyPegueIsca, 0);
        // Both screens start at once; the game is the latest, on top.
        Intent jogoIntent = J.next(JogosTheFlyingFishGameActivity.class);
        Activity post = J.open(AbrirFlyActivity.class, J.next(AbrirFlyActivity.class));
        assertEquals(uid, J.get("meusPegueIsca/dono1/f1/views/" + uid + "/id"));
        return new Activity[]{post, J.open(JogosTheFlyingFishGameActivity.class, jogoIntent)};
    }

    /**
     * Plays on a 480x250 px screen, where the baits pass in a 10 px band that the fish covers at
     * the top and misses at the bottom, touching in the frames that jump says, until the game ends.
     */
    private static void play(Activity jogo, java.util.function.IntPredicate jump) {
        View peixe = ((ViewGroup) jogo.findViewById(android.R.id.content)).getChildAt(0);
        peixe.layout(0, 0, 480, 250);
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 250, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 2000 && !jogo.isFinishing(); frame++) {
            if (jump.test(frame)) {
                long t = SystemClock.uptimeMillis();
                peixe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            }
            peixe.draw(canvas);
        }
        assertTrue(jogo.isFinishing());
    }

    @Test
    public void theOwnerOfAPegueIscaSeesWhoSawIt() {
        J.put("meusPegueIsca/" + uid + "/f1/views/ana1", J.usuario("ana1", "Ana", "ana@exemplo.com"));
        Activity aberta = meuPegueIsca();

        J.click(aberta, R.id.r_seen);
        RecyclerView lista2 = aberta.findViewById(R.id.recyViraoPegueIsca);
        assertEquals(View.VISIBLE, lista2.getVisibility());
        assertEquals("1", J.text(aberta, R.id.seen_number));
        assertEquals(1, lista2.getAdapter().getItemCount());
    }

    @Test
    public void tictactoeAgainstThePhoneEndsAndStartsAgain() {
        Activity jogo = J.open(JogosJogoDaVelhaContraCelularActivity.class, new Intent());
        View tabuleiro = jogo.findViewById(R.id.boardViewJogoDaVelha);
        tabuleiro.measure(View.MeasureSpec.makeMeasureSpec(305, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(305, View.MeasureSpec.EXACTLY));
        tabuleiro.layout(0, 0, 305, 305);
        for (int i = 0; i < 9 && ShadowDialog.getLatestDialog() == null; i++) {
            long t = SystemClock.uptimeMillis();
            tabuleiro.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50 + 100 * (i % 3), 50 + 100 * (i / 3), 0));
            J.idle();
        }
        Dialog fim = ShadowDialog.getLatestDialog();
        assertTrue(fim.isShowing());
        String msg = ((TextView) fim.findViewById(android.R.id.message)).getText().toString();
        assertTrue(msg, msg.equals("Você venceu!") || msg.equals("O celular venceu!") || msg.equals("Empate!"));

        ((AlertDialog) fim).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        J.idle();
        assertFalse(fim.isShowing());
        long t = SystemClock.uptimeMillis();
        tabuleiro.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        J.idle();
        assertTrue(ShadowDialog.getLatestDialog() == fim);
    }
}
