/*
 * Drives the unverified-account path. After signIn, LoginActivity is expected to start
 * MensagemParaConfirmarEmailActivity, and its e-mail button is tapped. The test then checks what
 * that tap leaves in FirebaseAuth and which screen follows.
 */
package com.alrato.santos.clevison.alrato.conversa;

import android.app.Activity;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.LoginActivity;
import com.alrato.santos.clevison.alrato.activity.MensagemParaConfirmarEmailActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The e-mail button of the confirmation screen that LoginActivity opens for an unverified account. */
@RunWith(RobolectricTestRunner.class)
public class EmailTest {

    @Test
    public void anUnverifiedUserAsksForTheEmailAndIsSignedOut() {
        signIn();
        open(LoginActivity.class);
        Activity confirmar = openNext(MensagemParaConfirmarEmailActivity.class);
        click(confirmar, R.id.buttonEnviarEmail);

        // The tap records exactly one password-reset e-mail, to EU, then signs the user out and
        // starts LoginActivity again.
        assertEquals(Collections.singletonList(EU), FirebaseAuth.passwordResetEmailsForTests());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        next(LoginActivity.class);
    }
}
