/*
 * Exercises the friend profile screen and the friend search, reading results back from database
 * paths. setUp signs me in and stores Ana's user record. Each test opens
 * PerfilAmigoSelecionadoActivity through perfil with the extra key a calling screen would use, or
 * reaches it through the search or the invitations list. The action button's label follows the
 * state: Seguir, Deixar de seguir or Aceitar convite. A follow writes entries on both sides plus a
 * feed entry, but when Ana approves fans by hand the same tap writes an invitation instead.
 */
package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AceitarConviteNovosFasActivity;
import com.alrato.santos.clevison.alrato.activity.MeusFasActivity;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.PesquisarAmigosActivity;
import com.alrato.santos.clevison.alrato.activity.RecadosDoMeuMiguxoActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PerfilAmigoTest {

    private Usuario eu, ana;

    @Before
    public void setUp() {
        eu = signIn();
        ana = usuario("anaId123", "Ana", "ana@exemplo.com");
        // Ana's record is stored under usuarios, so screens that load her by id can find her.
        put("usuarios/" + ana.getId(), ana);
    }

    /**
     * Opens the profile with u under the given extra key; callers pass usuarioPesquisa or
     * usuarioSelecionado to imitate the screen that would open it.
     */
    private PerfilAmigoSelecionadoActivity perfil(String extra, Usuario u) {
        Intent i = new Intent();
        i.putExtra(extra, u);
        return open(PerfilAmigoSelecionadoActivity.class, i);
    }

    @Test
    public void followFromSearchWritesFanIdolAndFeed() {
        // PesquisarAmigosActivity opens the profile with "usuarioPesquisa".
        PerfilAmigoSelecionadoActivity p = perfil("usuarioPesquisa", ana);
        assertEquals("Ana", text(p, R.id.txtNomePerfilAmigo));
        assertEquals("Seguir", text(p, R.id.btnAcaoPerfilAmigo));

        click(p, R.id.btnAcaoPerfilAmigo);

        // A follow writes me under Ana's fans, Ana under my idols, and me under the fans who
        // receive Ana's posts.
        assertEquals(eu.getId(), map("fans/" + ana.getId() + "/" + eu.getId()).get("id"));
        assertEquals("Ana", map("meuIdolos/" + eu.getId() + "/" + ana.getId()).get("nome"));
        assertNotNull(get("fansQueRecebemPostagens/" + ana.getId() + "/" + eu.getId()));
        assertEquals("Deixar de seguir", text(p, R.id.btnAcaoPerfilAmigo));

        // The second tap unfollows; the whole parent nodes read as null because each held only
        // this one entry.
        click(p, R.id.btnAcaoPerfilAmigo);
        assertNull(get("fans/" + ana.getId()));
        assertNull(get("meuIdolos/" + eu.getId()));
    }

    @Test
    public void searchFindsTheFriendByScreenName() {
        ana.setNomeTela("ANA");
        put("usuarios/" + ana.getId(), ana);
        PesquisarAmigosActivity pesquisa = open(PesquisarAmigosActivity.class, new Intent());
        // Lets delayed main-thread work of the search screen finish before a query is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ((SearchView) pesquisa.findViewById(R.id.searchViewPesquisa)).setQuery("an", false);
        idle();
        // Ana is the only user expected to match an, so she is row 0.
        tapRow(pesquisa, R.id.recyclerPesquisa, 0);
        Usuario achado = (Usuario) next(PerfilAmigoSelecionadoActivity.class).getSerializableExtra("usuarioPesquisa");
        assertEquals(ana.getId(), achado.getId());
    }

    @Test
    public void friendWhoApprovesFansGetsAnInvitationInstead() {
        // With automatic entry set to Não, the follow tap is expected to write no fan entry.
        ana.setAmigosEntramAutomaticamente("Não");
        put("usuarios/" + ana.getId(), ana);
        PerfilAmigoSelecionadoActivity p = perfil("usuarioSelecionado", ana);

        click(p, R.id.btnAcaoPerfilAmigo);

        assertNull(get("fans/" + ana.getId()));
        // The invitation is keyed by receiver (Ana) then sender (me) and carries my user data
        // under dadosAmigoConvite.
        Map<String, Object> convite = map("convitesNovosFas/" + ana.getId() + "/" + eu.getId());
        assertEquals(eu.getId(), ((Map<?, ?>) convite.get("dadosAmigoConvite")).get("id"));
    }

    @Test
    public void acceptingAnInvitationMakesTheSenderMyFan() {
        // Builds an invitation to me in the same layout: id is the receiver (me), idAmigoConvite
        // is the sender (Ana), and dadosAmigoConvite holds her data.
        Usuario convite = new Usuario();
        convite.setId(eu.getId());
        convite.setIdAmigoConvite(ana.getId());
        convite.setDadosAmigoConvite(ana);
        convite.setDataConviteAmizade("01-01-2026 10:00:00");
        convite.enviarConviteDeAmizade();
        // Lets the write finish before the invitations list reads it.
        idle();

        // The invitation list (joined from MeusFasActivity) opens the profile with aceitarConvite.
        Intent fas = new Intent();
        fas.putExtra("oQueE", "fa");
        MeusFasActivity meusFas = open(MeusFasActivity.class, fas);
        click(meusFas, R.id.rBAceitarConviteAmizade);
        AceitarConviteNovosFasActivity lista = openNext(AceitarConviteNovosFasActivity.class);
        tapRow(lista, R.id.recyConvitesNovosFas, 0);
        // Tapping an invitation shows a choice dialog, and item 1 is the choice that opens the
        // sender's profile.
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        dialog.getListView().performItemClick(null, 1, 1);
        idle();
        PerfilAmigoSelecionadoActivity p = openNext(PerfilAmigoSelecionadoActivity.class);
        assertEquals("Aceitar convite", text(p, R.id.btnAcaoPerfilAmigo));

        click(p, R.id.btnAcaoPerfilAmigo);

        assertEquals(ana.getId(), map("fans/" + eu.getId() + "/" + ana.getId()).get("id"));
        assertNotNull(get("meuIdolos/" + ana.getId() + "/" + eu.getId()));
        assertNull(get("convitesNovosFas/" + eu.getId()));
    }

    @Test
    public void blockingStoresTheContact() {
        PerfilAmigoSelecionadoActivity p = perfil("usuarioSelecionado", ana);
        click(p, R.id.txtBloquearPerfilAmigo);
        Map<String, Object> b = map("contatosBloqueados/" + eu.getId() + "/" + ana.getId());
        // The block entry stores Ana's data under dadosAmigoConvite, the same field name that
        // invitations use.
        assertEquals("Ana", ((Map<?, ?>) b.get("dadosAmigoConvite")).get("nome"));
    }

    @Test
    public void aFriendWhoBlockedMeCannotBeSeen() {
        // An entry with my id under Ana's blocked contacts means Ana blocked me, and the profile
        // finishes as soon as it opens.
        put("contatosBloqueados/" + ana.getId() + "/" + eu.getId() + "/id", ana.getId());
        PerfilAmigoSelecionadoActivity p = perfil("usuarioSelecionado", ana);
        assertTrue(p.isFinishing());
    }

    @Test
    public void recadosLinkOpensTheFriendsBoard() {
        PerfilAmigoSelecionadoActivity p = perfil("usuarioSelecionado", ana);
        click(p, R.id.txtRecadosPerfilAmigo);
        Intent i = next(RecadosDoMeuMiguxoActivity.class);
        // The board link forwards Ana's id and name as miguxoDoCoracaoId and nomeMeuMiguxo.
        assertEquals(ana.getId(), i.getStringExtra("miguxoDoCoracaoId"));
        assertEquals("Ana", i.getStringExtra("nomeMeuMiguxo"));
    }

    @Test
    public void searchNeedsTwoLettersAndLeavesMeOut() {
        ana.setNomeTela("ANA");
        put("usuarios/" + ana.getId(), ana);
        eu.setNomeTela("ANALU");
        put("usuarios/" + eu.getId(), eu);
        PesquisarAmigosActivity pesquisa = open(PesquisarAmigosActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        SearchView busca = pesquisa.findViewById(R.id.searchViewPesquisa);
        RecyclerView lista = pesquisa.findViewById(R.id.recyclerPesquisa);
        busca.setQuery("a", false);
        idle();
        // A single letter yields no rows, while two letters yield Ana.
        assertEquals(0, lista.getAdapter().getItemCount());
        busca.setQuery("an", false);
        idle();
        assertEquals(1, lista.getAdapter().getItemCount());
    }
}
