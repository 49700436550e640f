/*
 * Robolectric tests of browsing, searching and joining communities from MainActivity and
 * PesquisaComunidadesActivity, plus the fans' birthday list and the admin's community delete.
 * setUp signs in, seeds three communities (conversa1 in publicoConversa, politica1 and politica2
 * in publicoPolitica), and only then opens MainActivity, so the first load of its lists already
 * includes them. Each test drives views by id and calls idle() after each action so queued work
 * settles before the checks. Results are checked through the intent extras of the next started
 * activity, view state, toasts, or values read back with get from database paths built from the
 * signed-in user's id.
 */
package com.alrato.santos.clevison.alrato.comunidade;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ComunidadeAreaUsuarioActivity;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.ListadeAniversariantesActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.PesquisaComunidadesActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static com.alrato.santos.clevison.alrato.comunidade.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PesquisaTest {

    /**
     * Signed-in user; its id is a segment in every per-user path the assertions read.
     */
    private Usuario eu;
    private MainActivity main;

    @Before
    public void setUp() {
        eu = signIn();
        comunidade("conversa1", "publicoConversa");
        comunidade("politica1", "publicoPolitica");
        comunidade("politica2", "publicoPolitica");
        main = open(MainActivity.class, new Intent());
    }

    @Test
    public void browseTheCommunitiesTabAndJoinOne() {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.ic_grupo_vendas);
        // Lets the communities tab load its list before a row is tapped.
        idle();
        // The last argument is false for a plain tap; the admin test passes true to long-press
        // instead.
        tapRow(main, R.id.recyclerPesquisaComunidades, 0, false);
        ComunidadeAreaUsuarioActivity pagina = openNext(ComunidadeAreaUsuarioActivity.class);
        // The join button starts visible because the signed-in user has not joined conversa1 yet.
        assertEquals(View.VISIBLE, pagina.findViewById(R.id.buttonParticiparDaComunidade).getVisibility());

        click(pagina, R.id.buttonParticiparDaComunidade);

        // Joining writes membership both ways: under the community by user id here, and under the
        // user by community id in the next line.
        assertEquals("Participando", get("participantesDoClube/conversa1/" + eu.getId() + "/participoDaComunidade"));
        assertEquals("Participando", get("clubesQueParticipo/" + eu.getId() + "/conversa1/participoDaComunidade"));
        // The category entry of conversa1 is expected to hold a participant count of 2 after this
        // one join.
        assertEquals(2L, get("clubes_do_mundo_inteiro/publicoConversa/conversa1/participantes"));
        // Once the user participates, the page hides the join button.
        assertEquals(View.GONE, pagina.findViewById(R.id.buttonParticiparDaComunidade).getVisibility());
    }

    @Test
    public void searchACommunityInTheCommunitiesTab() {
        // A fourth community, written before the tab is selected so the tab's list includes it.
        comunidade("conversa2", "publicoConversa");
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.ic_grupo_vendas);
        idle();
        click(main, R.id.buttonPesquisarNovaComunidade);
        ((SearchView) main.findViewById(R.id.searchViewPesquisaComunidades)).setQuery("clube conversa2", false);
        idle();
        RecyclerView lista = main.findViewById(R.id.recyclerPesquisaComunidades);
        // Of the four seeded communities, only conversa2 matches the query, leaving exactly one
        // row.
        assertEquals(1, lista.getAdapter().getItemCount());
        tapRow(main, R.id.recyclerPesquisaComunidades, 0, false);
        Intent i = next(ComunidadeAreaUsuarioActivity.class);
        // The tapped row's CriarNovaComunidade travels in the "clubeCadastro" extra, so its id
        // names the row that was opened.
        assertEquals("conversa2", ((com.alrato.santos.clevison.alrato.model.CriarNovaComunidade) i.getSerializableExtra("clubeCadastro")).getId_comunidade());
    }

    /** One letter typed is too short to search: the category stays listed and its rows open. */
    @Test
    public void oneLetterTypedKeepsTheCategoryListed() {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.ic_grupo_vendas);
        idle();
        click(main, R.id.buttonPesquisarNovaComunidade);
        ((SearchView) main.findViewById(R.id.searchViewPesquisaComunidades)).setQuery("c", false);
        idle();
        tapRow(main, R.id.recyclerPesquisaComunidades, 0, false);
        Intent i = next(ComunidadeAreaUsuarioActivity.class);
        // Row 0 is still conversa1, the first community of the category, so the one-letter query
        // left the category listing unchanged.
        assertEquals("conversa1", ((com.alrato.santos.clevison.alrato.model.CriarNovaComunidade) i.getSerializableExtra("clubeCadastro")).getId_comunidade());
    }

    @Test
    public void searchCommunitiesOfACategoryFromTheMainMenu() {
        shadowOf(main).clickMenuItem(R.id.menu_pesquisa_comunidades);
        PesquisaComunidadesActivity pesquisa = openNext(PesquisaComunidadesActivity.class);
        // Picking the politics category lists the two communities seeded under publicoPolitica.
        shadowOf(pesquisa).clickMenuItem(R.id.menuPoliticaComunidades);
        idle();
        RecyclerView lista = pesquisa.findViewById(R.id.recyclerPesquisaComunidades);
        assertEquals(2, lista.getAdapter().getItemCount());

        ((SearchView) pesquisa.findViewById(R.id.searchViewPesquisaComunidades)).setQuery("clube politica2", false);
        idle();
        // The query narrows those two rows down to politica2 alone.
        assertEquals(1, lista.getAdapter().getItemCount());
    }

    /** My fan Ana, whose birthday is today. */
    private void anaFazAniversarioHoje() {
        Calendar hoje = Calendar.getInstance();
        Usuario ana = new Usuario();
        ana.setId("anaId7");
        ana.setNome("Ana");
        // Birthdays are stored as "day - month"; Calendar months start at 0, hence the +1, so 5
        // March gives "5 - 3".
        ana.setDiaAniversario(hoje.get(Calendar.DAY_OF_MONTH) + " - " + (hoje.get(Calendar.MONTH) + 1));
        put("fans/" + eu.getId() + "/anaId7", ana);
    }

    @Test
    public void todaysBirthdaysAmongMyFansFromTheMainMenu() {
        anaFazAniversarioHoje();
        Usuario bia = new Usuario();
        bia.setId("biaId8");
        // February never has a 31st, so "31 - 2" never matches today and Bia stays out of the
        // list.
        bia.setDiaAniversario("31 - 2");
        put("fans/" + eu.getId() + "/biaId8", bia);

        shadowOf(main).clickMenuItem(R.id.menu_aniversariantes);
        ListadeAniversariantesActivity lista = openNext(ListadeAniversariantesActivity.class);
        RecyclerView rv = lista.findViewById(R.id.recyListaAniversarianteIdolos);
        // Of the two fans, only Ana's birthday matches today.
        assertEquals(1, rv.getAdapter().getItemCount());

        tapRow(lista, R.id.recyListaAniversarianteIdolos, 0, false);
        Intent conversa = next(ConversaActivity.class);
        // Tapping a birthday row opens a conversation with that fan, passed as "conversaContato".
        assertEquals("anaId7", ((Usuario) conversa.getSerializableExtra("conversaContato")).getId());
    }

    /** After switching to idols, a fan's birthday coming in is not listed among them. */
    @Test
    public void theIdolsTabListsNoFanWhoseBirthdayComesIn() {
        shadowOf(main).clickMenuItem(R.id.menu_aniversariantes);
        ListadeAniversariantesActivity lista = openNext(ListadeAniversariantesActivity.class);
        // Switches to the idols list before Ana's fan record is written, so her record arrives
        // while that list is showing.
        click(lista, R.id.rBAniversarioIdolos);
        anaFazAniversarioHoje();
        assertEquals(0, linhas(lista, R.id.recyListaAniversarianteIdolos));
    }

    /** The app's fixed admin account deletes a community with a long press in the communities tab. */
    @Test
    public void theAdminDeletesACommunity() throws Exception {
        // Reflection writes the private uid field of the current FirebaseUser so that the
        // signed-in test user carries the admin account's id.
        java.lang.reflect.Field uid = com.google.firebase.auth.FirebaseUser.class.getDeclaredField("uid");
        uid.setAccessible(true);
        uid.set(com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser(), "MY7PcD1G0IeFQRrIWPNXMknd5Nw2");
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.ic_grupo_vendas);
        idle();
        // true long-presses row 0, conversa1, which brings up the delete confirmation dialog.
        tapRow(main, R.id.recyclerPesquisaComunidades, 0, true);
        android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // After confirming, conversa1's entry under its category is gone.
        assertNull(get("clubes_do_mundo_inteiro/publicoConversa/conversa1"));
        assertEquals("A comunidade foi excluída com sucesso!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
