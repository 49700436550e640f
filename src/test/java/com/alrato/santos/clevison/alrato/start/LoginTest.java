/*
 * Robolectric tests of signing in and signing up, each starting at the launcher activity or a form
 * opened directly. The flows covered are sign-up through the account-type chooser, the toast for
 * each invalid input, a wrong password, and routing an unverified account to the e-mail
 * confirmation screen, both from the form and when a user is already signed in. The last flow is
 * asking for a password reset. Start's helpers are used throughout: launch opens whatever the
 * launcher intent names, account creates a signed-out account, and next picks up the intent
 * started for a given class. The checks read the Firebase auth state, the latest toast and whether
 * the screen is finishing.
 */
package com.alrato.santos.clevison.alrato.start;

import android.app.Activity;
import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.BVAOMTDCadastroActivity;
import com.alrato.santos.clevison.alrato.activity.CadastroActivity;
import com.alrato.santos.clevison.alrato.activity.EsqueceuASenhaActivity;
import com.alrato.santos.clevison.alrato.activity.LoginActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.MensagemParaConfirmarEmailActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.alrato.santos.clevison.alrato.start.Start.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        // FirebaseAuth.getInstance keeps one instance for the whole process, with its accounts and
        // signed-in user, so the shared state is emptied before every test.
        reset();
    }

    @Test
    public void signUpCreatesTheAccountAndOpensMain() throws Exception {
        Activity login = launch();
        click(login, R.id.buttonLoginCadastrar);
        // next gives the intent started for BVAOMTDCadastroActivity, and Start.open turns it into
        // a created, started and resumed activity.
        Activity escolha = open(next(BVAOMTDCadastroActivity.class));
        click(escolha, R.id.imageButtonCadUsuarioApp);
        Activity cadastro = open(next(CadastroActivity.class));

        type(cadastro, R.id.editCadastroNome, "Maria Souza");
        type(cadastro, R.id.editCadastroEmail, "maria@exemplo.com");
        type(cadastro, R.id.editCadastroSenha, "segredo1");
        click(cadastro, R.id.buttonCadastrarUsuario);

        // The auth client signs the user in at creation, so the new account is current as soon as
        // the button's work finishes.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals("maria@exemplo.com", user.getEmail());
        assertEquals("Maria Souza", user.getDisplayName());
        next(MainActivity.class);
        // After starting MainActivity the sign-up screen finishes, so Back does not return to the
        // form.
        assertTrue(cadastro.isFinishing());
    }

    @Test
    public void signUpWithAShortPasswordShowsTheMessage() throws Exception {
        Activity cadastro = open(new Intent(RuntimeEnvironment.getApplication(), CadastroActivity.class));
        type(cadastro, R.id.editCadastroNome, "Maria");
        type(cadastro, R.id.editCadastroEmail, "maria@exemplo.com");
        // "123" has 3 characters, under the 6 that createUserWithEmailAndPassword requires, so it
        // fails with a weak-password error, no account is made and no user is signed in.
        type(cadastro, R.id.editCadastroSenha, "123");
        click(cadastro, R.id.buttonCadastrarUsuario);

        assertEquals("Digite uma senha mais forte, com pelo menos 6 caracteres!", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void anEmptyFieldShowsTheMessage() throws Exception {
        Activity login = launch();
        assertTrue(login instanceof LoginActivity);
        // With both fields empty only the e-mail message shows; the password is checked only once
        // an e-mail is typed, and neither case starts a screen.
        click(login, R.id.buttonEntrar);
        assertEquals("Por favor, digite seu e-mail!", ShadowToast.getTextOfLatestToast());

        type(login, R.id.editLoginEmail, "ana@exemplo.com");
        click(login, R.id.buttonEntrar);
        assertEquals("Por favor, digite sua senha!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aWrongPasswordShowsTheMessage() throws Exception {
        // account leaves the user signed out, so the launcher shows the form instead of skipping
        // it.
        account("ana@exemplo.com", "segredo1");
        Activity login = launch();
        type(login, R.id.editLoginEmail, "ana@exemplo.com");
        type(login, R.id.editLoginSenha, "errada99");
        // A known address with the wrong password makes signInWithEmailAndPassword fail with
        // ERROR_WRONG_PASSWORD.
        click(login, R.id.buttonEntrar);

        assertEquals("E-mail ou senha incorretos!", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anUnverifiedAccountGoesToTheConfirmationScreen() throws Exception {
        account("ana@exemplo.com", "segredo1");
        Activity login = launch();
        type(login, R.id.editLoginEmail, "ana@exemplo.com");
        type(login, R.id.editLoginSenha, "segredo1");
        click(login, R.id.buttonEntrar);

        // Accounts are never e-mail-verified here, so correct credentials lead to the confirmation
        // screen rather than to MainActivity.
        next(MensagemParaConfirmarEmailActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void aSignedInUserSkipsTheForm() throws Exception {
        // createUserWithEmailAndPassword leaves the new user signed in, so launching the app goes
        // straight past the form to the confirmation screen.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@exemplo.com", "segredo1");
        Activity login = launch();
        next(MensagemParaConfirmarEmailActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void askForANewPassword() throws Exception {
        account("ana@exemplo.com", "segredo1");
        Activity login = launch();
        click(login, R.id.buttonLoginEsqueceuSenha);
        Activity esqueceu = open(next(EsqueceuASenhaActivity.class));
        type(esqueceu, R.id.editEsqueceuEmail, "ana@exemplo.com");
        click(esqueceu, R.id.buttonEnviarNovaSenha);

        // One reset request was recorded, for the same address, in the lower-case form the auth
        // client stores.
        assertEquals(Collections.singletonList("ana@exemplo.com"), FirebaseAuth.passwordResetEmailsForTests());
        assertEquals("Enviamos um link em seu e-mail para você alterar sua senha", ShadowToast.getTextOfLatestToast());
        assertTrue(esqueceu.isFinishing());
    }
}
