/*
 * Robolectric tests for the colour game that opens a public sorte, and for the safe code game.
 * jogoDasCores seeds sortesPublicas/s1 and follows its row into JogoDasCoresActivity. The colour
 * tests read the right column for each line from txtRespostaCores and click buttons looked up by
 * name through botao. The safe test reaches AbrirLacradoActivity from GeniosPublicosActivity; if
 * the first try fails, it reads the code from txtSenha and enters it.
 */
package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirLacradoActivity;
import com.alrato.santos.clevison.alrato.activity.AbrirSorteActivity;
import com.alrato.santos.clevison.alrato.activity.GeniosPublicosActivity;
import com.alrato.santos.clevison.alrato.activity.JogoDasCoresActivity;
import com.alrato.santos.clevison.alrato.activity.SortesPublicasActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** jogos-16/17/18 (the colour game unlocks a sorte) and jogos-28 (the safe code). */
@RunWith(RobolectricTestRunner.class)
public class SortesLacradoTest {

    private String uid;

    @Before
    public void setUp() {
        uid = J.signIn();
    }

    private Activity jogoDasCores() {
        Map<String, Object> sorte = new HashMap<>();
        sorte.put("id", "dono1");
        sorte.put("idSorte", "s1");
        sorte.put("nome", "Dono");
        J.put("sortesPublicas/s1", sorte);
        Activity lista = J.open(SortesPublicasActivity.class, new Intent());
        J.tapRow(lista, R.id.recySorte, 0);
        return J.openNext(JogoDasCoresActivity.class);
    }

    private static int botao(Activity jogo, int coluna, int linha) {
        return jogo.getResources().getIdentifier("btnSorte" + coluna + linha, "id", jogo.getPackageName());
    }

    @Test
    public void fiveRightColoursOpenTheSorteAndRecordTheView() {
        Activity jogo = jogoDasCores();
        String[] certas = J.text(jogo, R.id.txtRespostaCores).split(" - ");
        for (int linha = 1; linha <= 5; linha++) {
            J.click(jogo, botao(jogo, Integer.parseInt(certas[linha - 1]), linha));
        }
        // Launches the AbrirSorteActivity Intent started after the fifth right colour. Opening it
        // must record my view.
        J.open(AbrirSorteActivity.class, J.next(AbrirSorteActivity.class));
        assertEquals(uid, J.get("minhasSortes/dono1/s1/views/" + uid + "/id"));
    }

    @Test
    public void theFourthWrongColourLoses() {
        Activity jogo = jogoDasCores();
        String[] certas = J.text(jogo, R.id.txtRespostaCores).split(" - ");
        for (int linha = 1; linha <= 2 && !jogo.isFinishing(); linha++) {
            int certa = Integer.parseInt(certas[linha - 1]);
            for (int c = 1; c <= 3 && !jogo.isFinishing(); c++) {
                if (c != certa) {
                    J.click(jogo, botao(jogo, c, linha));
                }
            }
            if (!jogo.isFinishing()) {
                J.click(jogo, botao(jogo, certa, linha));
            }
        }
        assertTrue(jogo.isFinishing());
        assertEquals("Você perdeu! Até a próxima!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSafeOpensWithItsCodeAfterAWrongTry() {
        Map<String, Object> genio = new HashMap<>();
        genio.put("id", "dono1");
        genio.put("idGenio", "c1");
        J.put("postagensSenhaCofrePublicas/c1", genio);
        Activity lista = J.open(GeniosPublicosActivity.class, new Intent());
        // rBSenhaCofre switches the list to the safe posts before the row is tapped.
        J.click(lista, R.id.rBSenhaCofre);
        J.tapRow(lista, R.id.recyListaGenios, 0);
        Activity cofre = J.openNext(AbrirLacradoActivity.class);

        int[] digitos = {R.id.buttonLetra1, R.id.buttonLetra2, R.id.buttonLetra3, R.id.buttonLetra4, R.id.buttonLetra5};
        for (int d : digitos) {
            J.click(cofre, d);
        }
        // The first try presses buttonLetra1 to buttonLetra5 in order. The retry runs only if
        // buttonTentarDeNovo is visible afterwards.
        if (cofre.findViewById(R.id.buttonTentarDeNovo).getVisibility() == View.VISIBLE) {
            // txtSenha is tapped before its text is read as the code.
            J.click(cofre, R.id.txtSenha);
            String senha = J.text(cofre, R.id.txtSenha);
            J.click(cofre, R.id.buttonTentarDeNovo);
            for (char c : senha.toCharArray()) {
                // c - '1' maps '1' to index 0 up to '5' to index 4. The code may use only digits 1
                // to 5, or the array index is out of bounds.
                J.click(cofre, digitos[c - '1']);
            }
        }
        assertEquals("Voce acertou a palavra.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, cofre.findViewById(R.id.imageSegredoRevelado).getVisibility());
    }
}
