package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;
import android.view.View;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ComentariosMensagemFaActivity;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ComentarioFaTest {

    // As AdapterMensagemParaFa's comment icon opens the comments of Ana's post.
    private static ComentariosMensagemFaActivity comentarios() {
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
        apagar.performClick();
        idle();
        assertNotNull(get("comentariosDosFas/uidAna/p1"));

        // The fixed account of the app (the welcome sender) signs in.
        FirebaseUser admin = FirebaseAuth.getInstance().getCurrentUser();
        Field uid = FirebaseUser.class.getDeclaredField("uid");
        uid.setAccessible(true);
        uid.set(admin, "MY7PcD1G0IeFQRrIWPNXMknd5Nw2");
        c = comentarios();
        apagar = row(c, R.id.recyclerComentariosFa, 0).findViewById(R.id.idDeleteTituloComentario);
        assertEquals(View.VISIBLE, apagar.getVisibility());
        apagar.performClick();
        idle();
        assertNull(get("comentariosDosFas/uidAna/p1"));
    }
}
