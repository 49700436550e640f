package com.alrato.santos.clevison.alrato.conversa;

import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ComentariosMensagemFaActivity;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ComentarioTest {

    @Before
    public void setUp() {
        signIn();
    }

    @Test
    public void aPostIsCommented() {
        MensagemParaFa post = new MensagemParaFa();
        post.setId("uidAna");
        post.setIdPostagem("p1");
        post.setNomeUsuario("Ana");
        post.setDescricao("Bom dia!");
        // As AdapterMensagemParaFa's comment icon opens the comments.
        Intent i = new Intent();
        i.putExtra("idPostagemParaFa", "p1");
        i.putExtra("dadosMsg", post);
        i.putExtra("oQueE", "abrirComentario");
        i.putExtra("userid", "uidAna");
        ComentariosMensagemFaActivity comentarios = open(ComentariosMensagemFaActivity.class, i);
        type(comentarios, R.id.editComentarioFa, "Bom dia, Ana!");
        click(comentarios, R.id.imageEnviarComentarioFa);

        Map<String, Object> comentario = only("comentariosDosFas/uidAna/p1");
        assertEquals("Bom dia, Ana!", comentario.get("comentarioDeFa"));
    }
}
