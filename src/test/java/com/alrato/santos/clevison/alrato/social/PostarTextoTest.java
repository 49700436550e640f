/*
 * Robolectric tests for the text-post editor. The first checks that a published text is copied
 * into a follower's feed, counted on the author's record and stored in the public posts list. The
 * second checks that picking an activity tag without typing its detail stops publishing with a
 * toast. Each test signs in, seeds stored paths with put, drives the screen with type and click,
 * then reads the paths back.
 */
package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.PostarTextoActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PostarTextoTest {

    @Test
    public void aTextPostReachesEveryFollower() {
        Usuario eu = signIn();
        eu.setNome("Eu");
        eu.salvar();
        // Listing anaId123 among the author's fans who receive posts is what makes publishing copy
        // the post to her, so her feed path has an entry to check.
        put("fansQueRecebemPostagens/" + eu.getId() + "/anaId123", "anaId123");

        // ConversasPessoaisFragment opens the editor with the signed-in user.
        Intent i = new Intent();
        i.putExtra("idDoGrupo", eu.getId());
        i.putExtra("oQueFaco", "postarFotoMsg");
        i.putExtra("usuarioLogado", eu);
        PostarTextoActivity p = open(PostarTextoActivity.class, i);
        type(p, R.id.emojiconEditText, "Bom dia!");
        click(p, R.id.txtPublicar);

        Map<String, Object> copia = only("mensagem_para_fa2/" + buckets("anaId123") + "/anaId123");
        assertEquals("Bom dia!", copia.get("descricao"));
        assertEquals(1L, get("usuarios/" + eu.getId() + "/postagens"));
        assertEquals("Bom dia!", only("postagens_do_mundo_inteiro/" + eu.getId()).get("descricao"));
    }

    @Test
    public void anActivityPickedWithoutItsDetailIsNotPublished() {
        Usuario eu = signIn();
        eu.salvar();
        PostarTextoActivity p = open(PostarTextoActivity.class, new Intent().putExtra("usuarioLogado", eu));
        type(p, R.id.emojiconEditText, "Bom dia!");
        // Tapping txtAssistindo selects an activity tag but leaves its detail empty, so publishing
        // is refused and nothing is written under the public posts path.
        click(p, R.id.txtAssistindo);
        click(p, R.id.txtPublicar);
        assertEquals("Por favor digite o que esta", ShadowToast.getTextOfLatestToast());
        assertNull(get("postagens_do_mundo_inteiro/" + eu.getId()));
    }
}
