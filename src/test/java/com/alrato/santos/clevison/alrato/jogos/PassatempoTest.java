/*
 * Robolectric tests of creating and playing a crossword. Before each test, setUp opens the user's
 * own list and goes to the creator. There it fills a theme, six hints and the six words of
 * PALAVRAS, marks the crossword public, creates it and checks the success toast. jogar reaches the
 * game through the public list, and digitar types a word by clicking one letter button per
 * character. Toasts and the hint label are what the tests check for right and wrong words.
 */
package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirPassatempoActivity;
import com.alrato.santos.clevison.alrato.activity.CriarPassatempoActivity;
import com.alrato.santos.clevison.alrato.activity.PassaTempoActivity;
import com.alrato.santos.clevison.alrato.activity.PassatempoPublicosActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** jogos-1 to jogos-4: create a crossword from my list, find it among the public ones and play it. */
@RunWith(RobolectricTestRunner.class)
public class PassatempoTest {

    /**
     * Word order fixes the checks below: SOL is word 1 and CASAS word 2; SAL and CASOS keep their
     * lengths, so they are judged as misses.
     */
    private static final String[] PALAVRAS = {"SOL", "CASAS", "MAR", "LUA", "PEIXE", "RIO"};
    private String uid;

    @Before
    public void setUp() {
        uid = J.signIn();
        Usuario eu = new Usuario();
        eu.setId(uid);
        eu.setNome("Jogador");
        Intent intent = new Intent();
        intent.putExtra("tipoSurpresa", "minhas");
        intent.putExtra("usuarioSelecionado", eu);
        Activity minhas = J.open(PassaTempoActivity.class, intent);
        J.click(minhas, R.id.btnCriarPassatempo);
        Activity criar = J.openNext(CriarPassatempoActivity.class);
        J.type(criar, R.id.textTema, "Natureza");
        int[] dicas = {R.id.textImpDica1, R.id.textImpDica2, R.id.textImpDica3, R.id.textImpDica4, R.id.textImpDica5, R.id.textImpDica6};
        int[] palavras = {R.id.textImpPalavra1, R.id.textImpPalavra2, R.id.textImpPalavra3, R.id.textImpPalavra4, R.id.textImpPalavra5, R.id.textImpPalavra6};
        for (int i = 0; i < 6; i++) {
            J.type(criar, dicas[i], "dica " + (i + 1));
            J.type(criar, palavras[i], PALAVRAS[i]);
        }
        // Choosing public makes the crossword appear under PassatemposPublicos as well as
        // meusPassatempos, which the first test compares.
        J.click(criar, R.id.rbPuplicaS);
        J.click(criar, R.id.btnCriarPassatempoTOP);
        assertEquals("Passatempo criado com sucesso!", ShadowToast.getTextOfLatestToast());
    }

    private Activity jogar() {
        Activity publicos = J.open(PassatempoPublicosActivity.class, new Intent());
        J.tapRow(publicos, R.id.recyPassatempo, 0);
        return J.openNext(AbrirPassatempoActivity.class);
    }

    private static void digitar(Activity jogo, String palavra) {
        for (char c : palavra.toCharArray()) {
            // Letter buttons are looked up by name, buttonLetra<C>Adivinhe, so each character
            // needs such a button; getIdentifier returns 0 when none exists.
            int id = jogo.getResources().getIdentifier("buttonLetra" + c + "Adivinhe", "id", jogo.getPackageName());
            J.click(jogo, id);
        }
    }

    @Test
    public void theCreatedCrosswordIsSavedMineAndPublic() {
        // setUp created exactly one crossword, so the user's node has one entry, and the public
        // node must hold the same key.
        Map<?, ?> meus = (Map<?, ?>) J.get("meusPassatempos/" + uid);
        assertEquals(1, meus.size());
        Map<?, ?> passatempo = (Map<?, ?>) meus.values().iterator().next();
        assertEquals("CASAS", passatempo.get("palavra2Passatempo"));
        assertEquals(meus.keySet(), ((Map<?, ?>) J.get("PassatemposPublicos")).keySet());
    }

    @Test
    public void aRightWordTurnsGreenAndAWrongOneOfTheSameLengthIsAMiss() {
        Activity jogo = jogar();
        // Word 1 is chosen by tapping its row before typing.
        J.click(jogo, R.id.lLPalavra1);
        digitar(jogo, "SOL");
        assertEquals("Você acertou a palavra", ShadowToast.getTextOfLatestToast());
        // The game moves on to word 2 by itself.
        digitar(jogo, "CASOS");
        assertEquals("Você errou", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lettersTypedRightAfterOpeningFillWordOne() {
        Activity jogo = jogar();
        // No row is tapped, so word 1 must already be active when the game opens.
        digitar(jogo, "SOL");
        assertEquals("Você acertou a palavra", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterMovingBackToWordOneAMissIsJudgedByWordOnesLength() {
        Activity jogo = jogar();
        // Word 2 is solved first, so the game must move to word 1, the first one still unsolved.
        J.click(jogo, R.id.lLPalavra2);
        digitar(jogo, "CASAS");
        assertEquals("Você acertou a palavra", ShadowToast.getTextOfLatestToast());
        // Word 1 (SOL) is the next unsolved one.
        assertTrue(J.text(jogo, R.id.txtTotalLetrasPalavra).startsWith("Dica palavra 1"));
        // SAL has SOL's three letters, so it can only count as a miss if it is judged against word
        // 1 and not word 2.
        digitar(jogo, "SAL");
        assertEquals("Você errou", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void movingOnByItselfSizesAndClearsTheNextWordLikeATapOnIt() {
        Activity jogo = jogar();
        J.click(jogo, R.id.lLPalavra2);
        // Two letters go into word 2 before switching to word 1; they must be gone when the game
        // returns to word 2 by itself.
        digitar(jogo, "CA");
        J.click(jogo, R.id.lLPalavra1);
        digitar(jogo, "SOL");
        // Word 2 (CASAS) is chosen by itself: five empty slots, and its row lost the old "CA".
        assertEquals(View.VISIBLE, jogo.findViewById(R.id.txtMsgPassatempoLetra5Principal).getVisibility());
        assertEquals("-", J.text(jogo, R.id.txtMsgPassatempoLetra1P2));
        // The whole word typed from the start must fill all five slots and count as right.
        digitar(jogo, "CASAS");
        assertEquals("Você acertou a palavra", ShadowToast.getTextOfLatestToast());
    }
}
