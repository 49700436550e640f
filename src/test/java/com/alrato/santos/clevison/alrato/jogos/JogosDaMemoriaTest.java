/*
 * Plays the memory game opened from a public memorize post. setUp signs in and stores post m1,
 * owned by dono1, in memorizePublicos. abrirJogo taps that post in the public list, checks that
 * the game starts with tipo "carros" and opens that intent. cartas gathers the card buttons row by
 * row, and esperar moves the main looper's clock one second so turned cards settle. Matching every
 * pair closes the game and starts the memorize screen, which records the player as a viewer.
 */
package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirMemorizeActivity;
import com.alrato.santos.clevison.alrato.activity.JogosDaMemoriaActivity;
import com.alrato.santos.clevison.alrato.activity.MemorizePublicosActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** jogos-19/20: a public memorize opens the memory game; finding every pair opens the post. */
@RunWith(RobolectricTestRunner.class)
public class JogosDaMemoriaTest {

    private String uid;

    @Before
    public void setUp() {
        uid = J.signIn();
        Map<String, Object> memorize = new HashMap<>();
        memorize.put("id", "dono1");
        memorize.put("idMemorize", "m1");
        memorize.put("nome", "Dono");
        memorize.put("msgMemorize", "Lembra?");
        J.put("memorizePublicos/m1", memorize);
    }

    private JogosDaMemoriaActivity abrirJogo() {
        Activity lista = J.open(MemorizePublicosActivity.class, new Intent());
        J.tapRow(lista, R.id.recyMemorize, 0);
        // J.next returns the intent that the row tap started; the game is then opened with it, so
        // its extras are the ones the list really sent.
        Intent intent = J.next(JogosDaMemoriaActivity.class);
        assertEquals("carros", intent.getStringExtra("tipo"));
        return J.open(JogosDaMemoriaActivity.class, intent);
    }

    private static List<Button> cartas(Activity jogo) {
        List<Button> out = new ArrayList<>();
        LinearLayout grade = jogo.findViewById(R.id.lLCartasMemoria);
        for (int i = 0; i < grade.getChildCount(); i++) {
            LinearLayout linha = (LinearLayout) grade.getChildAt(i);
            for (int j = 0; j < linha.getChildCount(); j++) {
                out.add((Button) linha.getChildAt(j));
            }
        }
        return out;
    }

    private static void esperar() {
        // idleFor advances the looper's clock, so delayed work such as turning a wrong pair back
        // to "?" runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void findingEveryPairOpensTheMemorizeAndRecordsTheView() {
        JogosDaMemoriaActivity jogo = abrirJogo();
        List<Button> cartas = cartas(jogo);
        assertEquals(12, cartas.size());

        // First look at every card two by two, then turn the pairs.
        String[] faces = new String[12];
        // Turns the cards in adjacent pairs and records each face while it is up. A pair that
        // happens to match stays up; any other pair turns back after esperar.
        for (int i = 0; i < 12; i += 2) {
            J.click(cartas.get(i));
            J.click(cartas.get(i + 1));
            faces[i] = cartas.get(i).getText().toString();
            faces[i + 1] = cartas.get(i + 1).getText().toString();
            esperar();
        }
        boolean[] feitas = new boolean[12];
        // A card still showing a face after the first sweep was matched by chance, so it is marked
        // done and skipped below.
        for (int i = 0; i < 12; i++) {
            if (!"?".equals(cartas.get(i).getText().toString())) {
                feitas[i] = true;
            }
        }
        // For each card not yet done, finds a later unmatched card with the same face and turns
        // both. No wait is needed because a match stays face up.
        for (int i = 0; i < 12; i++) {
            for (int j = i + 1; j < 12 && !feitas[i]; j++) {
                if (!feitas[j] && faces[i].equals(faces[j])) {
                    J.click(cartas.get(i));
                    J.click(cartas.get(j));
                    feitas[i] = feitas[j] = true;
                }
            }
        }

        assertTrue(jogo.isFinishing());
        Intent abrir = J.next(AbrirMemorizeActivity.class);
        // Opening the memorize screen from the game's intent is what records the view, stored
        // under meusMemorize/dono1/m1/views/uid with the player's id.
        J.open(AbrirMemorizeActivity.class, abrir);
        assertEquals(uid, J.get("meusMemorize/dono1/m1/views/" + uid + "/id"));
    }

    @Test
    public void aWrongPairTurnsBackAndTheGameGoesOn() {
        JogosDaMemoriaActivity jogo = abrirJogo();
        List<Button> cartas = cartas(jogo);
        // Stops at the first adjacent pair whose faces differ. After the wait both cards must show
        // "?", the game must still be open and no other screen may have started.
        for (int i = 0; i < 12; i += 2) {
            J.click(cartas.get(i));
            J.click(cartas.get(i + 1));
            if (!cartas.get(i).getText().equals(cartas.get(i + 1).getText())) {
                esperar();
                assertEquals("?", cartas.get(i).getText().toString());
                assertEquals("?", cartas.get(i + 1).getText().toString());
                assertTrue(!jogo.isFinishing());
                assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
                return;
            }
        }
    }
}
