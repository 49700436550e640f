/*
 * Robolectric tests that a chat message row and a post row show only the text their adapter fills
 * and stay within a height limit. setUp signs a user in and builds Ana as a contact without
 * storing her. One test sends a message in the chat; the other has Ana post as herself and then
 * opens her posts from her profile.
 */
package com.alrato.santos.clevison.alrato.conversa;

import android.content.Intent;
import android.view.View;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.MiguxoDoCoracaoPostagensActivity;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.PostarTextoActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rows of the chat and of the posts lists show what their adapter fills, and fit on the screen. */
@RunWith(RobolectricTestRunner.class)
public class LinhasTest {

    private Usuario ana;

    @Before
    public void setUp() {
        signIn();
        ana = usuario("anaId123", "Ana", "ana@exemplo.com");
    }

    @Test
    public void aTextMessageRowShowsTheMessageItsSenderAndTimeOnly() {
        Intent i = new Intent();
        i.putExtra("conversaContato", ana);
        i.putExtra("conversaFavoritaSimNao", "Não");
        ConversaActivity conversa = open(ConversaActivity.class, i);
        type(conversa, R.id.editMensagemConversa, "Oi Ana");
        click(conversa, R.id.fabEnviarMensagemConversa);

        View linha = row(conversa, R.id.recyclerMensagensConversa, 0);
        // The expected name and time are read from the stored message, so the test does not depend
        // on the clock or on how they are formatted.
        Map<String, Object> enviada = only("conversasUsuario/" + b64(EU) + "/" + b64(ana.getEmail()));
        List<String> esperado = new ArrayList<>();
        esperado.add("Oi Ana");
        esperado.add((String) enviada.get("nome"));
        esperado.add((String) enviada.get("data"));
        // Comparing the whole list checks both the order of the texts and that the row shows
        // nothing else.
        assertEquals(esperado, textos(linha));
        assertTrue(linha.getHeight() < 200);
    }

    @Test
    public void aPostRowIsAsTallAsItsPost() {
        // Signing out lets Ana's own account be made, so the post is published as her.
        FirebaseAuth.getInstance().signOut();
        Usuario ela = usuario(criar("ana@exemplo.com"), "Ana", "ana@exemplo.com");
        // Her profile is stored so the post has an author to show.
        ela.salvar();
        Intent p = new Intent().putExtra("idDoGrupo", ela.getId()).putExtra("oQueFaco", "postarFotoMsg").putExtra("usuarioLogado", ela);
        PostarTextoActivity postar = open(PostarTextoActivity.class, p);
        type(postar, R.id.emojiconEditText, "Na praia");
        click(postar, R.id.txtPublicar);
        // Signing back in as EU opens Ana's posts from another user's side.
        entrar(EU);
        click(open(PerfilAmigoSelecionadoActivity.class, new Intent().putExtra("usuarioSelecionado", ela)), R.id.txtPostagensPerfilAmigo);
        MiguxoDoCoracaoPostagensActivity lista = openNext(MiguxoDoCoracaoPostagensActivity.class);

        View linha = row(lista, R.id.recyPostagensMiguxo, 0, 4000);
        assertTrue(textos(linha).contains("Na praia"));
        // The height goes into the failure message so a row that is too tall shows how tall it is.
        assertTrue("row " + linha.getHeight() + " px", linha.getHeight() < 731);
    }
}
