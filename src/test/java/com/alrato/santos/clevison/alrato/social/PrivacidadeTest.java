/*
 * Robolectric tests for the privacy settings reached from the home menu. They cover the
 * fan-approval and notes-from-fans switches, blocking a profile and unblocking it from the
 * blocked-contacts list, the about screens and the blocked-account screen. setUp signs in and
 * stores the signed-in user before any screen opens. privacidade() opens MainActivity, taps the
 * services menu item and returns the privacy screen that started, so each step begins from a fresh
 * home screen.
 */
package com.alrato.santos.clevison.alrato.social;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AtualizacoesActivity;
import com.alrato.santos.clevison.alrato.activity.BibliotecasCodigoAbActivity;
import com.alrato.santos.clevison.alrato.activity.ContatosBloqueadosActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.MinhaPrivacidadeActivity;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.PoliticaDePrivacidadeActivity;
import com.alrato.santos.clevison.alrato.activity.SobreOAppActivity;
import com.alrato.santos.clevison.alrato.activity.TelaUsuarioBloqueadoActivity;
import com.alrato.santos.clevison.alrato.helper.Base64Custom;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivacidadeTest {

    /**
     * The signed-in user, stored under usuarios in setUp before every test.
     */
    private Usuario eu;

    @Before
    public void setUp() {
        eu = signIn();
        eu.setNome("Eu");
        put("usuarios/" + eu.getId(), eu);
    }

    private MinhaPrivacidadeActivity privacidade() {
        MainActivity main = open(MainActivity.class, new Intent());
        // clickMenuItem goes through the activity's options-item handling; idle() follows so the
        // privacy screen it starts can be taken by openNext.
        shadowOf(main).clickMenuItem(R.id.menu_MeusServicos);
        idle();
        return openNext(MinhaPrivacidadeActivity.class);
    }

    @Test
    public void approvingFansTurnsFollowsIntoInvitations() {
        click(privacidade(), R.id.radioMPrivacidadeMSolicitacaoAmizadeSCS);
        // With approval on, the flag is stored as the string "Não", not as a boolean.
        assertEquals("Não", get("usuarios/" + eu.getId() + "/amigosEntramAutomaticamente"));

        String bia = signUp("bia@exemplo.com");
        Intent i = new Intent();
        i.putExtra("usuarioPesquisa", eu);
        PerfilAmigoSelecionadoActivity p = open(PerfilAmigoSelecionadoActivity.class, i);
        // The assertions expect this tap to be recorded as bia's request: an invitation under my
        // id, keyed by her id, with no fans entry yet.
        click(p, R.id.btnAcaoPerfilAmigo);

        assertNull(get("fans/" + eu.getId()));
        assertNotNull(get("convitesNovosFas/" + eu.getId() + "/" + bia));
    }

    @Test
    public void recadosOnlyFromFansSetting() {
        click(privacidade(), R.id.radioMPrivacidadeRecadosAmigos);
        assertEquals("Não", get("usuarios/" + eu.getId() + "/todosPodemDeixarRecado"));
    }

    /** Blocks the user on their profile, then opens my blocked contacts from the privacy screen. */
    private ContatosBloqueadosActivity bloquear(Usuario contato) {
        Intent i = new Intent();
        i.putExtra("usuarioSelecionado", contato);
        // Blocking is done from the contact's own profile; a fresh privacy screen is then opened
        // to reach the list.
        click(open(PerfilAmigoSelecionadoActivity.class, i), R.id.txtBloquearPerfilAmigo);
        click(privacidade(), R.id.contatosBloqueadosMinhaPrivacidade);
        return openNext(ContatosBloqueadosActivity.class);
    }

    /** Taps the first blocked contact and confirms the unblocking. */
    private static void desbloquearPrimeiro(ContatosBloqueadosActivity lista) {
        // Row 0 is the only blocked contact in these tests; tapping it opens a confirmation
        // dialog, and its positive button performs the unblock.
        tapRow(lista, R.id.recyContatosBloqueados, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void unblockAContactBlockedOnItsProfile() {
        Usuario ana = usuario("anaId123", "Ana", "ana@exemplo.com");
        ContatosBloqueadosActivity lista = bloquear(ana);
        assertNotNull(get("contatosBloqueados/" + eu.getId() + "/" + ana.getId()));
        desbloquearPrimeiro(lista);
        assertNull(get("contatosBloqueados/" + eu.getId()));
        // Ana's conversation with me is open again, on both sides.
        String a = Base64Custom.codificarBase64(eu.getEmail()), b = Base64Custom.codificarBase64(ana.getEmail());
        // Both paths are keyed by the contact's encoded email first and mine second; the unblock
        // writes "Não" into each.
        assertEquals("Não", get("minhasConversasAA/" + b + "/" + a + "/contatoBloqueado"));
        assertEquals("Não", get("infoAuxiliarConversasUsuario/" + b + "/" + a + "/contatoBloqueado"));
    }

    @Test
    public void unblockingWithoutInternetChangesNothing() {
        Usuario ana = usuario("anaId123", "Ana", "ana@exemplo.com");
        ContatosBloqueadosActivity lista = bloquear(ana);
        // A null active network makes the screen see no connection, so the unblock must be refused
        // with a toast and the block and conversation flags stay as they were.
        shadowOf((ConnectivityManager) lista.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        desbloquearPrimeiro(lista);
        assertNotNull(get("contatosBloqueados/" + eu.getId() + "/" + ana.getId()));
        String a = Base64Custom.codificarBase64(eu.getEmail()), b = Base64Custom.codificarBase64(ana.getEmail());
        assertNull(get("minhasConversasAA/" + b + "/" + a + "/contatoBloqueado"));
        assertEquals("Para desbloquear um contato, você precisa estar conectado com a Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutTheAppOpensTheInfoScreens() {
        click(privacidade(), R.id.sobreMinhaPrivacidade);
        SobreOAppActivity sobre = openNext(SobreOAppActivity.class);
        click(sobre, R.id.txtUltimasAtualizacoes);
        AtualizacoesActivity a = openNext(AtualizacoesActivity.class);
        // Only checks that the info text resolves; the clicks that follow reuse the same about
        // screen, and each expects its own next activity.
        assertNotNull(text(a, R.id.txtInfoTexto));
        click(sobre, R.id.txtPoliticaDadosAtualizacoes);
        openNext(PoliticaDePrivacidadeActivity.class);
        click(sobre, R.id.txtBibliotecasCodAbertoAtualizacoes);
        openNext(BibliotecasCodigoAbActivity.class);
    }

    @Test
    public void aBlockedUserIsShownTheBlockedScreen() {
        // The blocked flag and a delivery city are set on the same record, which is stored again
        // before the home screen opens.
        eu.setEstoubloqueado("sim");
        eu.setCidadeEntregaProduto("São Paulo");
        put("usuarios/" + eu.getId(), eu);
        // The home's default tab, ConversasPessoaisFragment, watches the signed-in user.
        open(MainActivity.class, new Intent());
        TelaUsuarioBloqueadoActivity t = openNext(TelaUsuarioBloqueadoActivity.class);
        click(t, R.id.buttonSairDoAllydn);
        // The exit button on the blocked screen finishes it.
        assertTrue(t.isFinishing());
    }
}
