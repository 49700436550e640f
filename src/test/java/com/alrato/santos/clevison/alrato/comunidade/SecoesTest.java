/*
 * Robolectric tests of the drawer sections in AreaComunidadeUsuarioActivity: member birthdays, the
 * owner's posts, members' ads and the report-by-email action. setUp signs in and seeds the single
 * community clubeS9, and secao reaches a section the same way for every test: open
 * PesquisaComunidadesActivity, tap its first row, run a drawer menu item, then idle. The post
 * tests seed one post by a different user and lay out the list by hand so that row views exist to
 * click. Outcomes are read from the next started intent, database paths, or the fragment shown in
 * the section container.
 */
package com.alrato.santos.clevison.alrato.comunidade;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaComunidadeUsuarioActivity;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.PesquisaComunidadesActivity;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

import static com.alrato.santos.clevison.alrato.comunidade.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Sections of the member area's drawer. */
@RunWith(RobolectricTestRunner.class)
public class SecoesTest {

    /**
     * Signed-in user, whose id ends the path where a like is stored.
     */
    private Usuario eu;

    @Before
    public void setUp() {
        eu = signIn();
        comunidade("clubeS9", "publicoArtistas");
    }

    /**
     * Opens the member area of the only seeded community and performs the drawer item whose id is
     * passed in.
     */
    private AreaComunidadeUsuarioActivity secao(int item) {
        PesquisaComunidadesActivity pesquisa = open(PesquisaComunidadesActivity.class, new Intent());
        // Row 0 is clubeS9, since it is the only community seeded.
        tapRow(pesquisa, R.id.recyclerPesquisaComunidades, 0, false);
        AreaComunidadeUsuarioActivity area = openNext(AreaComunidadeUsuarioActivity.class);
        ((NavigationView) area.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Lets the chosen section's fragment load its data before the caller inspects it.
        idle();
        return area;
    }

    @Test
    public void todaysBirthdaysAmongTheMembers() {
        Calendar hoje = Calendar.getInstance();
        Usuario ana = new Usuario();
        ana.setId("anaId7");
        ana.setNome("Ana");
        // Members are stored as CriarNovaComunidade records holding the user under meusDados and a
        // "day - month" birthday string; for 5 March that string is "5 - 3".
        CriarNovaComunidade membro = new CriarNovaComunidade();
        membro.setMeusDados(ana);
        membro.setDataAniversario(hoje.get(Calendar.DAY_OF_MONTH) + " - " + (hoje.get(Calendar.MONTH) + 1));
        put("participantesDoClube/clubeS9/anaId7", membro);

        AreaComunidadeUsuarioActivity area = secao(R.id.nav_aniversariantes);
        // The list's only row is Ana; tapping it should open a conversation with her.
        tapRow(area, R.id.recyListaAniversarianteIdolos, 0, false);
        Intent i = next(ConversaActivity.class);
        assertEquals("anaId7", ((Usuario) i.getSerializableExtra("conversaContato")).getId());
    }

    /**
     * Seeds post p1 by donoId42 under postagens_do_mundo_inteiro/<author id>/<post id> and returns
     * the owner-posts section showing it.
     */
    private AreaComunidadeUsuarioActivity postagensDoDono() {
        Usuario dono = new Usuario();
        dono.setId("donoId42");
        dono.setNome("Dono");
        MensagemParaFa post = new MensagemParaFa();
        post.setDescricao("Show sábado");
        // setId carries the author's id, which the like path expects as its first segment.
        post.setId("donoId42");
        post.setIdPostagem("p1");
        post.setNomeUsuario("Dono");
        post.setDadosUsuario(dono);
        put("postagens_do_mundo_inteiro/donoId42/p1", post);

        AreaComunidadeUsuarioActivity area = secao(R.id.nav_postagens_dono);
        RecyclerView lista = area.findViewById(R.id.recyPostagensMiguxo);
        assertEquals(1, lista.getAdapter().getItemCount());
        // Measures and lays out the list at a fixed 480 by 1600 pixels so the layout manager
        // attaches row views; findViewByPosition in linha finds only attached rows.
        lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 480, 1600);
        return area;
    }

    /**
     * Returns row 0's view; it depends on postagensDoDono having laid out the list first.
     */
    private static View linha(AreaComunidadeUsuarioActivity area) {
        RecyclerView lista = area.findViewById(R.id.recyPostagensMiguxo);
        return lista.getLayoutManager().findViewByPosition(0);
    }

    @Test
    public void likeAPostOfTheOwner() {
        AreaComunidadeUsuarioActivity area = postagensDoDono();
        linha(area).findViewById(R.id.star_button3).performClick();
        idle();
        // A like is recorded under the post's author id, the post id and the liker's id.
        assertNotNull(get("mensagens-curtidas-pelos-fa/donoId42/p1/" + eu.getId()));
    }

    @Test
    public void openTheProfileOfAPostsAuthor() {
        AreaComunidadeUsuarioActivity area = postagensDoDono();
        // The info icon opens a list dialog of actions on the post.
        linha(area).findViewById(R.id.imageInfoMensagem).performClick();
        idle();
        // The ninth entry of that dialog (index 8) is the one that opens the author's profile.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(8);
        idle();
        Intent i = next(PerfilAmigoSelecionadoActivity.class);
        // The profile screen receives the post's author in "usuarioSelecionado".
        assertEquals("donoId42", ((Usuario) i.getSerializableExtra("usuarioSelecionado")).getId());
    }

    @Test
    public void theAdsOfTheMembers() {
        AreaComunidadeUsuarioActivity area = secao(R.id.nav_anuncios);
        // The ads item swaps AreaComunidadeAnunciosUsuariosFragment into the section container,
        // checked by class simple name.
        assertEquals("AreaComunidadeAnunciosUsuariosFragment", area.getSupportFragmentManager()
                .findFragmentById(R.id.frameContainerMainHomeAreaComunidadeUsuario).getClass().getSimpleName());
    }

    @Test
    public void reportTheCommunityByEmail() {
        AreaComunidadeUsuarioActivity area = secao(R.id.nav_procura);
        // The report item starts a chooser, and the actual ACTION_SEND email intent is wrapped
        // inside it under EXTRA_INTENT.
        Intent chooser = shadowOf(area).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("Denúncia comunidade", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
