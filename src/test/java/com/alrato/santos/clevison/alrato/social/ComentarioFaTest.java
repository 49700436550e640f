/*
 * Robolectric tests of the fan-comment screen for post p1 of user uidAna. The first test shows
 * that a comment's delete control is hidden and does nothing for an ordinary signed-in user. It
 * then shows the control becomes visible and removes the comments once the current user's uid is
 * set to a fixed account. The second test posts two comments and checks that each row shows only
 * author, text and date, and that both rows fit the screen height. Both tests open the screen
 * through comentarios() and read the stored comments back from comentariosDosFas/uidAna/p1.
 */
package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ComentariosMensagemFaActivity;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ComentarioFaTest {

    // As AdapterMensagemParaFa's comment icon opens the comments of Ana's post.
    private static ComentariosMensagemFaActivity comentarios() {
        // Builds the post and extras that open the comments of post p1. The assertions expect
        // comments under comentariosDosFas/uidAna/p1, matching the userid and idPostagemParaFa
        // given here.
        MensagemParaFa post = new MensagemParaFa();
        post.setId("uidAna");
        post.setIdPostagem("p1");
        Intent i = new Intent();
        i.putExtra("idPostagemParaFa", "p1");
        i.putExtra("dadosMsg", post);
        i.putExtra("oQueE", "abrirComentario");
        i.putExtra("userid", "uidAna");
        return open(ComentariosMensagemFaActivity.class, i);
    }

    @Test
    public void onlyTheWelcomeAccountDeletesAFanComment() throws Exception {
        signIn();
        ComentariosMensagemFaActivity c = comentarios();
        type(c, R.id.editComentarioFa, "Oi, Ana!");
        click(c, R.id.imageEnviarComentarioFa);
        View apagar = row(c, R.id.recyclerComentariosFa, 0).findViewById(R.id.idDeleteTituloComentario);
        assertEquals(View.GONE, apagar.getVisibility());
        // The click on the hidden control must not delete anything; the assertNotNull that follows
        // proves the comment survived.
        apagar.performClick();
        idle();
        assertNotNull(get("comentariosDosFas/uidAna/p1"));

        // The fixed account of the app (the welcome sender) signs in.
        FirebaseUser admin = FirebaseAuth.getInstance().getCurrentUser();
        // Overwrites the private uid field of the object returned as the current user, so later
        // uid reads see the fixed account without signing in anyone else.
        Field uid = FirebaseUser.class.getDeclaredField("uid");
        uid.setAccessible(true);
        uid.set(admin, "MY7PcD1G0IeFQRrIWPNXMknd5Nw2");
        // The screen is opened again so the rows are bound under the new uid; the row from the
        // earlier screen would still carry the old visibility.
        c = comentarios();
        apagar = row(c, R.id.recyclerComentariosFa, 0).findViewById(R.id.idDeleteTituloComentario);
        assertEquals(View.VISIBLE, apagar.getVisibility());
        apagar.performClick();
        idle();
        assertNull(get("comentariosDosFas/uidAna/p1"));
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-xhdpi")
    public void aPostsTwoCommentsEachShowOnlyTheirTextAuthorAndDateWithinTheScreensHeight() {
        // Starts from a fresh store and account; the author expected in each row is "eu", the part
        // of the address before the @.
        reset();
        criar("eu@exemplo.com");
        ComentariosMensagemFaActivity c = comentarios();
        type(c, R.id.editComentarioFa, "Oi, Ana!");
        click(c, R.id.imageEnviarComentarioFa);
        type(c, R.id.editComentarioFa, "Que foto linda");
        click(c, R.id.imageEnviarComentarioFa);

        // Maps each comment's text to its stored date, because the date is produced at send time
        // and cannot be written into the test. Keying by text avoids depending on the order of the
        // stored children.
        Map<Object, Object> datas = new HashMap<>();
        for (Object o : map("comentariosDosFas/uidAna/p1").values()) {
            datas.put(((Map<?, ?>) o).get("comentarioDeFa"), ((Map<?, ?>) o).get("dataComentario"));
        }
        RecyclerView lista = c.findViewById(R.id.recyclerComentariosFa);
        String[] textos = {"Oi, Ana!", "Que foto linda"};
        int altura = 0;
        for (int k = 0; k < 2; k++) {
            View linha = lista.getLayoutManager().findViewByPosition(k);
            // The row's texts must be exactly author, comment and date in this order, so any extra
            // visible text in the row fails the test.
            assertEquals(Arrays.asList("eu", textos[k], datas.get(textos[k])), textos(linha));
            altura += linha.getHeight();
        }
        // The qualifier gives 731dp at xhdpi, 2 px per dp, so 731 × 2 = 1462 px; the two rows
        // together must not be taller than the screen.
        assertTrue("rows " + altura + " px", altura <= 1462);
    }
}
