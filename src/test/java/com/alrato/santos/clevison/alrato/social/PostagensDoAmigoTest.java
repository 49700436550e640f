/*
 * Tests the list of a friend's posts that is reached from the friend's profile. setUp signs me in
 * and stores Ana's record, and the helpers store posts under postagens_do_mundo_inteiro keyed by
 * her id. They then open her profile and tap its posts link to reach
 * MiguxoDoCoracaoPostagensActivity. The tests check the row count and that a photo-change post
 * opens. They also check that an untyped post is listed, that a colour name becomes the
 * background, and that a block by Ana closes the screen.
 */
package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirPostagemActivity;
import com.alrato.santos.clevison.alrato.activity.MiguxoDoCoracaoPostagensActivity;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PostagensDoAmigoTest {

    private Usuario eu, ana;

    @Before
    public void setUp() {
        eu = signIn();
        ana = usuario("anaId123", "Ana", "ana@exemplo.com");
        put("usuarios/" + ana.getId(), ana);
    }

    /**
     * Stores one post by Ana with a photo link and the given type tag under her id.
     */
    private void post(String id, String tipo, String texto) {
        MensagemParaFa m = new MensagemParaFa();
        m.setId(ana.getId());
        m.setIdPostagem(id);
        m.setDescricao(texto);
        m.setNomeUsuario("Ana");
        m.setFotoPostagem("https://exemplo.com/" + id + ".jpg");
        m.setoQueEessaPostagem(tipo);
        put("postagens_do_mundo_inteiro/" + ana.getId() + "/" + id, m);
    }

    @Test
    public void friendsPostsShowAndOpen() {
        post("p1", "msgFotoPerfil", "Foto nova");
        post("p2", "aAlbumF", "Na praia");
        Intent i = new Intent();
        i.putExtra("usuarioSelecionado", ana);
        click(open(PerfilAmigoSelecionadoActivity.class, i), R.id.txtPostagensPerfilAmigo);
        MiguxoDoCoracaoPostagensActivity lista = openNext(MiguxoDoCoracaoPostagensActivity.class);

        RecyclerView rv = lista.findViewById(R.id.recyPostagensMiguxo);
        assertEquals(2, rv.getAdapter().getItemCount());
        View foto = null;
        // Row order is not asserted, so each position is scrolled into view and checked for the
        // Foto nova post.
        for (int p = 0; p < 2; p++) {
            rv.scrollToPosition(p);
            View row = row(lista, R.id.recyPostagensMiguxo, p, 4000);
            TextView d = row.findViewById(R.id.textDescricaoPostagemAbrir);
            if ("Foto nova".equals(d.getText().toString())) {
                foto = row;
                break;
            }
        }
        // The photo-change view in that row opens the post, passing its id p1 under
        // idPostagemParaFa.
        foto.findViewById(R.id.alterouFotoPerfil).performClick();
        idle();
        assertEquals("p1", next(AbrirPostagemActivity.class).getStringExtra("idPostagemParaFa"));
    }

    /** Ana has blocked me: her posts screen closes instead of showing them. */
    @Test
    public void aProfileThatBlockedMeDoesNotShowItsPosts() {
        // My id under Ana's blocked contacts makes her posts screen finish instead of listing.
        put("contatosBloqueados/" + ana.getId() + "/" + eu.getId() + "/id", ana.getId());
        Intent i = new Intent();
        i.putExtra("miguxoDoCoracaoId", ana.getId());
        i.putExtra("nomeMeuMiguxo", "Ana");
        assertTrue(open(MiguxoDoCoracaoPostagensActivity.class, i).isFinishing());
    }

    /**
     * Stores m as Ana's post, opens her posts list from her profile and returns the first row.
     */
    private View primeira(MensagemParaFa m) {
        put("postagens_do_mundo_inteiro/" + ana.getId() + "/" + m.getIdPostagem(), m);
        Intent i = new Intent();
        i.putExtra("usuarioSelecionado", ana);
        click(open(PerfilAmigoSelecionadoActivity.class, i), R.id.txtPostagensPerfilAmigo);
        return row(openNext(MiguxoDoCoracaoPostagensActivity.class), R.id.recyPostagensMiguxo, 0, 4000);
    }

    /**
     * Builds a text-only post p1 by Ana with the given type, which may be null.
     */
    private MensagemParaFa texto(String tipo) {
        MensagemParaFa m = new MensagemParaFa();
        m.setId(ana.getId());
        m.setIdPostagem("p1");
        m.setDescricao("Bom dia");
        m.setoQueEessaPostagem(tipo);
        return m;
    }

    @Test
    public void aPostWithoutTypeIsListed() {
        // A null type still produces a listed row that shows the description.
        TextView d = primeira(texto(null)).findViewById(R.id.textDescricaoPostagemAbrir);
        assertEquals("Bom dia", d.getText().toString());
    }

    @Test
    public void aPostShowsItsBackgroundColour() {
        MensagemParaFa m = texto("eUmaPostagem");
        m.setCorFundo("vermelho");
        View fundo = primeira(m).findViewById(R.id.lLTextoMsg);
        // The colour name vermelho is expected as the colour F44336 on the text block's
        // background.
        assertEquals(Color.parseColor("#F44336"), ((ColorDrawable) fundo.getBackground()).getColor());
    }
}
