/*
 * Robolectric tests of what follows sign-in. An unverified account is let in or kept out by the
 * trial window in its usuarios record, and RedirecionarUsuarioActivity sends an app user to
 * MainActivity. A signed-in user can ask for a password reset, which pre-fills their own address,
 * and signing out from the main menu returns to the login screen. Each test first writes whatever
 * auth account and usuarios/<uid> record it needs, then opens the screen under test and checks the
 * next started activity, the latest toast and the auth state.
 */
package com.alrato.santos.clevison.alrato.start;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.EsqueceuASenhaActivity;
import com.alrato.santos.clevison.alrato.activity.LoginActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.MensagemParaConfirmarEmailActivity;
import com.alrato.santos.clevison.alrato.activity.MinhaPrivacidadeActivity;
import com.alrato.santos.clevison.alrato.activity.RedirecionarUsuarioActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.start.Start.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The e-mail confirmation trial, the redirect after sign-in, a signed-in password reset, and signing out. */
@RunWith(RobolectricTestRunner.class)
public class SessaoTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DIA = 24L * 60 * 60 * 1000;

    @Before
    public void setUp() {
        reset();
    }

    /** Signs in an unverified account through the login form and opens the confirmation screen. */
    private Activity entrarSemConfirmar(long timestart, long timeend) throws Exception {
        String uid = account("ana@exemplo.com", "segredo1");
        Map<String, Object> usuario = new HashMap<>();
        usuario.put("id", uid);
        usuario.put("timestart", timestart);
        usuario.put("timeend", timeend);
        // The trial window is stored as timestart/timeend in milliseconds on the user's usuarios
        // record, keyed by the auth uid.
        FirebaseDatabase.getInstance().getReference("usuarios").child(uid).setValue(usuario);

        Activity login = launch();
        type(login, R.id.editLoginEmail, "ana@exemplo.com");
        type(login, R.id.editLoginSenha, "segredo1");
        click(login, R.id.buttonEntrar);
        return open(next(MensagemParaConfirmarEmailActivity.class));
    }

    @Test
    public void anUnverifiedAccountInsideItsTrialEntersTheApp() throws Exception {
        long agora = System.currentTimeMillis();
        // The window runs from one day ago to 19 days ahead, so now falls inside it and the trial
        // button lets the user in.
        Activity confirmar = entrarSemConfirmar(agora - DIA, agora + 19 * DIA);
        click(confirmar, R.id.buttonTestarPorTrintaDias);

        next(MainActivity.class);
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void anUnverifiedAccountPastItsTrialIsKeptOut() throws Exception {
        long agora = System.currentTimeMillis();
        // The window ended 10 days ago, so the trial button shows the expired-trial toast instead
        // of opening the app.
        Activity confirmar = entrarSemConfirmar(agora - 30 * DIA, agora - 10 * DIA);
        click(confirmar, R.id.buttonTestarPorTrintaDias);

        assertEquals("Seu periodo de experiência terminou, por favor clique no botão alterar senha para continuar usando o Allydn",
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The confirmation screen stays open, so the user can still choose to change the password.
        assertFalse(confirmar.isFinishing());
    }

    @Test
    public void redirectSendsAnAppUserToMain() throws Exception {
        // No stand-in verifies an e-mail, so the login form never reaches this screen in a test:
        // it starts here with a signed-in user, as LoginActivity starts it for a verified one.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@exemplo.com", "segredo1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> usuario = new HashMap<>();
        usuario.put("id", uid);
        // The value "usuarioDoApp" in eConsultorEmpregado is the role this test expects to be sent
        // to MainActivity.
        usuario.put("eConsultorEmpregado", "usuarioDoApp");
        FirebaseDatabase.getInstance().getReference("usuarios").child(uid).setValue(usuario);

        Activity redirecionar = open(new Intent(RuntimeEnvironment.getApplication(), RedirecionarUsuarioActivity.class));

        next(MainActivity.class);
        assertTrue(redirecionar.isFinishing());
    }

    @Test
    public void aSignedInUserAsksANewPasswordForTheirOwnEmail() throws Exception {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@exemplo.com", "segredo1");
        // The account created above is still signed in, which is what lets this screen know the
        // user's address.
        Activity privacidade = open(new Intent(RuntimeEnvironment.getApplication(), MinhaPrivacidadeActivity.class));
        click(privacidade, R.id.alterarSenhaMinhaPrivacidade);
        Activity esqueceu = open(next(EsqueceuASenhaActivity.class));

        // The reset form arrives pre-filled with the signed-in user's e-mail, so the user does not
        // type it.
        assertEquals("ana@exemplo.com", ((TextView) esqueceu.findViewById(R.id.editEsqueceuEmail)).getText().toString());
        click(esqueceu, R.id.buttonEnviarNovaSenha);
        assertEquals(Collections.singletonList("ana@exemplo.com"), FirebaseAuth.passwordResetEmailsForTests());
    }

    @Test
    public void signOutFromTheMainMenuComesBackToLogin() throws Exception {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@exemplo.com", "segredo1");
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // getNextStartedActivity removes each intent it returns, so looping until null drains them
        // all and the later next(LoginActivity.class) sees only the intent from signing out.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the first tab opened on its own (e.g. the first-login setup)
        }

        shadowOf(main).clickMenuItem(R.id.menu_sair);
        // Runs the main-thread work queued by the menu click before the auth state and finishing
        // flag are read.
        idle();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(main.isFinishing());
        Activity login = open(next(LoginActivity.class));
        // The login screen opened after sign-out is not finishing, so with no user signed in it
        // shows the form instead of redirecting.
        assertFalse(login.isFinishing());
    }
}
