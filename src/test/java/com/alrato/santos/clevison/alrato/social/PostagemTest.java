/*
 * Walks through opening a public post and acting on it. setUp stores a single post p1 by Ana under
 * msgPublicas. abrir reaches that post from the MainActivity menu through the public posts list,
 * so most tests start on the open-post screen. Likes and saves are checked by reading the database
 * paths they write, and a phone-sized configuration checks that the action views sit on the
 * screen.
 */
package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirPostagemActivity;
import com.alrato.santos.clevison.alrato.activity.AmigosMarcadosPostagensActivity;
import com.alrato.santos.clevison.alrato.activity.CompartilhadoComActivity;
import com.alrato.santos.clevison.alrato.activity.ComentariosMensagemFaActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.PostagensPublicasActivity;
import com.alrato.santos.clevison.alrato.activity.PostagensSalvasActivity;
import com.alrato.santos.clevison.alrato.fragment.NotificacoesFragment;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostagemTest {

    private Usuario eu, ana;

    @Before
    public void setUp() {
        eu = signIn();
        ana = usuario("anaId123", "Ana", "ana@exemplo.com");
        MensagemParaFa m = new MensagemParaFa();
        m.setId(ana.getId());
        m.setIdPostagem("p1");
        m.setDescricao("Bom dia a todos");
        m.setNomeUsuario("Ana");
        put("msgPublicas/p1", m);
    }

    /**
     * Reaches the post the way a user would: opens MainActivity, picks the public posts menu, taps
     * the first row of the list and returns the AbrirPostagemActivity that this tap started.
     */
    private AbrirPostagemActivity abrir() {
        MainActivity main = open(MainActivity.class, new Intent());
        shadowOf(main).clickMenuItem(R.id.menu_postagens_publicas);
        idle();
        PostagensPublicasActivity lista = openNext(PostagensPublicasActivity.class);
        tapRow(lista, R.id.recyPostagensPublicas, 0);
        return openNext(AbrirPostagemActivity.class);
    }

    @Test
    public void openAPublicPostAndSaveIt() {
        AbrirPostagemActivity a = abrir();
        assertEquals("Bom dia a todos", text(a, R.id.textDescricaoPostagemAbrir));
        assertEquals("Ana", text(a, R.id.textPerfilPostagemAbrir));

        // Saving asks for confirmation first; only the Sim choice writes the favourite.
        click(a, R.id.imagePreviaSalvar);
        click(a, R.id.txtPreviaSalvarSim);

        // The favourite is the single entry in my favourites list and holds the post under
        // dadosPostagem.
        Map<String, Object> salva = only("minhasMensagensFavoritas/" + eu.getId());
        assertEquals("p1", ((Map<?, ?>) salva.get("dadosPostagem")).get("idPostagem"));
        PostagensSalvasActivity salvas = open(PostagensSalvasActivity.class, new Intent());
        tapRow(salvas, R.id.recyPostagensFavoritas, 0);
        // Opening a favourite passes the post id under idPostagemParaFa rather than the whole
        // post.
        assertEquals("p1", next(AbrirPostagemActivity.class).getStringExtra("idPostagemParaFa"));
    }

    @Test
    public void aBoldPostOpensBold() {
        // The eNegrito flag is stored on the post before abrir runs, so the description opens
        // already bold.
        put("msgPublicas/p1/eNegrito", "esseNegrito");
        TextView descricao = abrir().findViewById(R.id.textDescricaoPostagemAbrir);
        assertEquals(Typeface.BOLD, descricao.getTypeface().getStyle());
    }

    @Test
    public void likeAPostAndUndo() {
        AbrirPostagemActivity a = abrir();
        click(a, R.id.btnCutirPostagem);
        // A like stores me under the post in Ana's liked-messages node, sets a qtdadeAmei count of
        // 1 and sends Ana a gostouDaMensagem notification.
        assertNotNull(get("mensagens-curtidas-pelos-fa/" + ana.getId() + "/p1/" + eu.getId()));
        assertEquals(1L, get("mensagens-curtidas-pelos-fa/" + ana.getId() + "/p1/qtdadeAmei"));
        assertEquals("gostouDaMensagem", only("notificacaoRecebidasUsuario/" + ana.getId()).get("oQueE"));
        assertEquals("Descurtir", text(a, R.id.btnCutirPostagem));

        // The second tap undoes the like, and the counter drops back to 0 instead of being
        // removed.
        click(a, R.id.btnCutirPostagem);
        assertEquals(0L, get("mensagens-curtidas-pelos-fa/" + ana.getId() + "/p1/qtdadeAmei"));
    }

    @Test
    public void taggedAndSharedCountersOpenTheirLists() {
        AbrirPostagemActivity a = abrir();
        click(a, R.id.textQtdMarcadosPostagemAbrir);
        MensagemParaFa m = (MensagemParaFa) next(AmigosMarcadosPostagensActivity.class).getSerializableExtra("dadosPostagem");
        assertEquals("p1", m.getIdPostagem());
        click(a, R.id.txtTotalCompartilhamentos);
        m = (MensagemParaFa) next(CompartilhadoComActivity.class).getSerializableExtra("dadosPostagem");
        assertEquals("p1", m.getIdPostagem());
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-xhdpi")
    public void likeCommentAndShareAreOnThePhonesScreenAndWork() {
        AbrirPostagemActivity a = abrir();
        naTela(a, R.id.btnCutirPostagem, R.id.imageComentarioMensagem, R.id.txtTotalCompartilhamentos,
                R.id.textQtdMarcadosPostagemAbrir, R.id.imagePreviaSalvar);
        click(a, R.id.btnCutirPostagem);
        assertNotNull(get("mensagens-curtidas-pelos-fa/" + ana.getId() + "/p1/" + eu.getId()));
        click(a, R.id.imageComentarioMensagem);
        assertEquals("p1", next(ComentariosMensagemFaActivity.class).getStringExtra("idPostagemParaFa"));
        click(a, R.id.txtTotalCompartilhamentos);
        next(CompartilhadoComActivity.class);
        click(a, R.id.imagePreviaSalvar);
        // Tapping save shows the yes and no choices, which must also fall on the screen.
        naTela(a, R.id.txtPreviaSalvarSim, R.id.txtPreviaSalvarNao);
    }

    @Test
    public void notificationsMenuShowsTheNotificationsList() {
        MainActivity main = open(MainActivity.class, new Intent());
        shadowOf(main).clickMenuItem(R.id.menu_notificacoes);
        idle();
        // The notifications menu puts NotificacoesFragment into the viewPager container.
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.viewPager);
        assertTrue(f instanceof NotificacoesFragment);
    }
}
