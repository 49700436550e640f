/*
 * Exercises the genius post lists and the puzzle screens they open. genio builds a post record
 * with a chosen owner and a known description. Each test stores such a record under a public or
 * personal node, opens a list, taps the first row and plays the puzzle: an equation, an inverted
 * image, a grid with one different emoji, or the numbers game. A solved puzzle reveals
 * imageGenioRevelado or the description; a wrong try shows a toast and leaves them hidden.
 */
package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirEncontreOEmogiActivity;
import com.alrato.santos.clevison.alrato.activity.AbrirGeniosActivity;
import com.alrato.santos.clevison.alrato.activity.AbrirResolvaAEquacaoActivity;
import com.alrato.santos.clevison.alrato.activity.GeniosActivity;
import com.alrato.santos.clevison.alrato.activity.GeniosPublicosActivity;
import com.alrato.santos.clevison.alrato.activity.MemorizeNumerosActivity;
import com.alrato.santos.clevison.alrato.model.Genios;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** jogos-26/27 and the genius puzzles they open. */
@RunWith(RobolectricTestRunner.class)
public class GeniosTest {

    private String uid;

    @Before
    public void setUp() {
        uid = J.signIn();
    }

    /**
     * "id" is the owner, "idGenio" the post key, and "descricao" the text that the puzzles reveal
     * once solved.
     */
    private static Map<String, Object> genio(String id, String dono) {
        Map<String, Object> g = new HashMap<>();
        g.put("id", dono);
        g.put("idGenio", id);
        g.put("nome", "Dono");
        g.put("descricao", "Resposta revelada");
        return g;
    }

    @Test
    public void aPublicEquationOpensAndTheRightResultRevealsThePost() {
        J.put("postagensResolvaEquacaoPublicas/g1", genio("g1", "dono1"));
        Activity lista = J.open(GeniosPublicosActivity.class, new Intent());
        J.tapRow(lista, R.id.recyListaGenios, 0);
        Activity eq = J.openNext(AbrirResolvaAEquacaoActivity.class);

        // The equation is read from the screen in the form "a + b * c = ?". After " = ?" is
        // removed and the text is split on spaces, the operands sit at positions 0, 2 and 4. The
        // expected result applies the multiplication first: "3 + 4 * 5" gives 3 + 20 = 23.
        String[] p = J.text(eq, R.id.txtEquacao).replace(" = ?", "").split(" ");
        int certo = Integer.parseInt(p[0]) + Integer.parseInt(p[2]) * Integer.parseInt(p[4]);

        // Answering one more than the right result first checks the failure path on the same
        // screen before the right answer is given.
        J.type(eq, R.id.editRespostaEquacao, String.valueOf(certo + 1));
        J.click(eq, R.id.btnResponderEquacao);
        assertEquals("Você errou, tente de novo!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, eq.findViewById(R.id.imageGenioRevelado).getVisibility());

        J.type(eq, R.id.editRespostaEquacao, String.valueOf(certo));
        J.click(eq, R.id.btnResponderEquacao);
        assertEquals(View.VISIBLE, eq.findViewById(R.id.imageGenioRevelado).getVisibility());
        assertEquals("Resposta revelada", J.text(eq, R.id.txtDescricaoGenio));
    }

    /** Publishes treine-sua-mente post g2 and opens the public list on that kind. */
    private Activity listaTreineSuaMente() {
        J.put("postagensTreineSuaMentePublicas/g2", genio("g2", "dono1"));
        Activity lista = J.open(GeniosPublicosActivity.class, new Intent());
        // The radio button switches the public list to treine-sua-mente posts, read from
        // postagensTreineSuaMentePublicas.
        J.click(lista, R.id.rBTreineSuaMemoria);
        return lista;
    }

    @Test
    public void treineSuaMentePostsOpenTheNumbersGame() {
        Activity lista = listaTreineSuaMente();
        J.tapRow(lista, R.id.recyListaGenios, 0);
        // Only the next started intent is checked; the numbers game itself is not opened.
        J.next(MemorizeNumerosActivity.class);
    }

    @Test
    public void aNewPostOfTheKindLeftBehindStaysOutOfTheList() {
        Activity lista = listaTreineSuaMente();
        // An equation post stored after the switch must not enter the list, so row 0 must still
        // open g2.
        J.put("postagensResolvaEquacaoPublicas/g1", genio("g1", "dono2"));
        J.tapRow(lista, R.id.recyListaGenios, 0);
        Genios aberto = (Genios) J.next(MemorizeNumerosActivity.class).getSerializableExtra("dados");
        assertEquals("g2", aberto.getIdGenio());
    }

    @Test
    public void myInvertedImageTurnsUprightAndShowsTheDescription() {
        J.put("minhasPostagensGenios/" + uid + "/g3", genio("g3", uid));
        Intent intent = new Intent();
        // These extras point the list at the signed-in user's own posts under
        // minhasPostagensGenios.
        intent.putExtra("miguxoDoCoracaoId", uid);
        intent.putExtra("tipoFiltroGenio", "minhasPostagensGenios");
        intent.putExtra("oQueFaco", "novoGenio");
        Activity lista = J.open(GeniosActivity.class, intent);
        J.tapRow(lista, R.id.recyListaGenios, 0);
        Activity genio = J.openNext(AbrirGeniosActivity.class);

        View imagem = genio.findViewById(R.id.imageGenioInvertida);
        // The image starts rotated. Each click turns it, and at most three clicks must bring it
        // upright. Before each click the description must still be hidden.
        assertTrue(imagem.getRotation() != 0);
        for (int i = 0; i < 3 && imagem.getRotation() != 0; i++) {
            assertEquals(View.GONE, genio.findViewById(R.id.txtDescricaoGenio).getVisibility());
            J.click(imagem);
        }
        assertEquals(0f, imagem.getRotation(), 0f);
        assertEquals(View.VISIBLE, genio.findViewById(R.id.txtDescricaoGenio).getVisibility());
    }

    @Test
    public void findingTheDifferentEmojiRevealsThePost() {
        J.put("postagensEncontreEmojiPublicas/g4", genio("g4", "dono1"));
        Activity lista = J.open(GeniosPublicosActivity.class, new Intent());
        J.click(lista, R.id.rBEncontreOEmogi);
        J.tapRow(lista, R.id.recyListaGenios, 0);
        Activity emoji = J.openNext(AbrirEncontreOEmogiActivity.class);

        LinearLayout grade = emoji.findViewById(R.id.lLEmojis);
        TextView diferente = null, igual = null;
        // Finds the repeated emoji from the first row. If its first two cells match, that face is
        // the common one; otherwise one of them is the odd face and the third cell shows the
        // common one. This needs at least three cells in that row.
        String primeiro = ((TextView) ((LinearLayout) grade.getChildAt(0)).getChildAt(0)).getText().toString();
        String segundo = ((TextView) ((LinearLayout) grade.getChildAt(0)).getChildAt(1)).getText().toString();
        String comum = primeiro.equals(segundo) ? primeiro
                : ((TextView) ((LinearLayout) grade.getChildAt(0)).getChildAt(2)).getText().toString();
        // Sorts every cell. igual ends as some common cell, and diferente as the cell whose face
        // differs from the common one.
        for (int i = 0; i < grade.getChildCount(); i++) {
            LinearLayout linha = (LinearLayout) grade.getChildAt(i);
            for (int j = 0; j < linha.getChildCount(); j++) {
                TextView t = (TextView) linha.getChildAt(j);
                if (t.getText().toString().equals(comum)) {
                    igual = t;
                } else {
                    diferente = t;
                }
            }
        }
        J.click(igual);
        assertEquals("Não é esse, procure de novo!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, emoji.findViewById(R.id.imageGenioRevelado).getVisibility());
        J.click(diferente);
        assertEquals(View.VISIBLE, emoji.findViewById(R.id.imageGenioRevelado).getVisibility());
    }
}
