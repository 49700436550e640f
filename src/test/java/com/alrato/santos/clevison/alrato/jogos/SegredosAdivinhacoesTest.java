/*
 * Robolectric tests for secrets opened by clearing a mine field, and for guessing a word.
 * segredoDe seeds secret s1. abrirSegredo opens SegredinhosActivity with an owner and a
 * tipoSurpresa and follows the first row into AbrirDescubraActivity. blocos gathers the field's
 * blocks so tests can click free blocks or mines by their Integer tags. Tests then check the
 * hidden word, the toasts, whether the screen finishes, and the view paths.
 */
package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirAdivinhacaoActivity;
import com.alrato.santos.clevison.alrato.activity.AbrirDescubraActivity;
import com.alrato.santos.clevison.alrato.activity.AdivinhacoesPublicasActivity;
import com.alrato.santos.clevison.alrato.activity.SegredinhosActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** jogos-8/9 (secrets opened by eliminating the blocks of a mine field) and jogos-10/11 (guess the word). */
@RunWith(RobolectricTestRunner.class)
public class SegredosAdivinhacoesTest {

    private String uid;

    @Before
    public void setUp() {
        uid = J.signIn();
    }

    private void segredoDe(String dono) {
        Map<String, Object> s = new HashMap<>();
        s.put("id", dono);
        s.put("idSegredinho", "s1");
        s.put("nome", "Dono");
        s.put("msgSegredinho", "Adivinha o que é");
        // "Bolo" is the word the secret must show, prefixed with "Segredo: ", once every free
        // block is cleared.
        s.put("palavraSegredo", "Bolo");
        J.put("meusSegredinhos/" + dono + "/s1", s);
    }

    private Activity abrirSegredo(String dono, String tipo) {
        Usuario usuario = new Usuario();
        usuario.setId(dono);
        usuario.setNome("Dono");
        Intent intent = new Intent();
        intent.putExtra("usuarioSelecionado", usuario);
        intent.putExtra("tipoSurpresa", tipo);
        Activity lista = J.open(SegredinhosActivity.class, intent);
        J.tapRow(lista, R.id.recySegredo, 0);
        return J.openNext(AbrirDescubraActivity.class);
    }

    /** The blocks over the secret's image: a mine field (-1 = mine, else the mines around). */
    private static List<TextView> blocos(Activity segredo) {
        // Blocks are collected row by row, left to right. Each child of lLBlocosSegredo must be a
        // LinearLayout and each of its children a TextView, or the casts throw ClassCastException.
        List<TextView> todos = new ArrayList<>();
        LinearLayout linhas = segredo.findViewById(R.id.lLBlocosSegredo);
        for (int i = 0; i < linhas.getChildCount(); i++) {
            LinearLayout linha = (LinearLayout) linhas.getChildAt(i);
            for (int j = 0; j < linha.getChildCount(); j++) {
                todos.add((TextView) linha.getChildAt(j));
            }
        }
        return todos;
    }

    @Test
    public void eliminatingEveryFreeBlockOfAFriendsSecretShowsItAndRecordsTheView() {
        segredoDe("amigo1");
        Activity segredo = abrirSegredo("amigo1", "amigo");
        // A friend's view is recorded as soon as the secret opens, before any block is clicked.
        assertEquals(uid, J.get("meusSegredinhos/amigo1/s1/views/" + uid + "/id"));

        int minas = 0;
        for (TextView bloco : blocos(segredo)) {
            // The tag is cast to Integer and unboxed. A block without an Integer tag would throw.
            int valor = (Integer) bloco.getTag();
            if (valor == -1) {
                minas++;
                continue;
            }
            // Checked before every free click, so the word must stay hidden until the last free
            // block is cleared and be shown after the loop.
            assertEquals(View.GONE, segredo.findViewById(R.id.txtPalavraSegredo).getVisibility());
            J.click(bloco);
            // A cleared block shows its mine count, or nothing for zero: tag 2 gives "2" and tag 0
            // gives "".
            assertEquals(valor == 0 ? "" : String.valueOf(valor), bloco.getText().toString());
        }
        assertEquals(3, minas);
        assertEquals(View.VISIBLE, segredo.findViewById(R.id.txtPalavraSegredo).getVisibility());
        assertEquals("Segredo: Bolo", J.text(segredo, R.id.txtPalavraSegredo));
    }

    @Test
    public void aMineEndsTheSecretGame() {
        segredoDe("amigo1");
        Activity segredo = abrirSegredo("amigo1", "amigo");
        for (TextView bloco : blocos(segredo)) {
            // Clicks only the first mine found, then stops the loop.
            if ((Integer) bloco.getTag() == -1) {
                J.click(bloco);
                break;
            }
        }
        assertEquals("Você achou uma mina! Tente de novo.", ShadowToast.getTextOfLatestToast());
        assertTrue(segredo.isFinishing());
        assertEquals(View.GONE, segredo.findViewById(R.id.txtPalavraSegredo).getVisibility());
    }

    @Test
    public void theOwnerSeesWhoViewedAndRecordsNoView() {
        segredoDe(uid);
        Map<String, Object> visto = new HashMap<>();
        visto.put("id", "amigo1");
        visto.put("nome", "Amigo");
        J.put("meusSegredinhos/" + uid + "/s1/views/amigo1", visto);

        Activity segredo = abrirSegredo(uid, "minhas");
        // As owner, r_seen is shown and seen_number counts the one seeded viewer. No view under my
        // own uid may be written.
        assertEquals(View.VISIBLE, segredo.findViewById(R.id.r_seen).getVisibility());
        assertEquals("1", J.text(segredo, R.id.seen_number));
        assertNull(J.get("meusSegredinhos/" + uid + "/s1/views/" + uid));
    }

    @Test
    public void aRightGuessRevealsThePublicGuessingImage() {
        Map<String, Object> a = new HashMap<>();
        a.put("id", "amigo1");
        a.put("idAdivinhacao", "a1");
        a.put("nome", "Amigo");
        a.put("msgAdivinhacao", "É doce");
        a.put("palavraAdivinhacao", "Açúcar");
        J.put("adivinhacoesPublicas/a1", a);

        Activity lista = J.open(AdivinhacoesPublicasActivity.class, new Intent());
        J.tapRow(lista, R.id.recyAdivinhacao, 0);
        Activity adivinha = J.openNext(AbrirAdivinhacaoActivity.class);
        assertEquals("Dica: É doce", J.text(adivinha, R.id.txtDicaAdivinhacao));
        assertEquals(uid, J.get("minhasAdivinhacoes/amigo1/a1/views/" + uid + "/id"));

        J.type(adivinha, R.id.editPalavraAdivinhacao, "sal");
        J.click(adivinha, R.id.btnAdivinhar);
        assertEquals("Você errou, tente de novo!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, adivinha.findViewById(R.id.imageAdivinhacaoRevelada).getVisibility());

        // " acucar " must match "Açúcar" despite the surrounding spaces, lower case and missing
        // accents. The earlier "sal" was rejected and left the image hidden.
        J.type(adivinha, R.id.editPalavraAdivinhacao, " acucar ");
        J.click(adivinha, R.id.btnAdivinhar);
        assertEquals("Você acertou a palavra", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, adivinha.findViewById(R.id.imageAdivinhacaoRevelada).getVisibility());
    }
}
