package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.LoginActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    private MainActivity main;

    @Before
    public void setUp() {
        signIn();
        UsuarioFirebase.atualizarNomeUsuario("Maria");
        idle();
        main = open(MainActivity.class, new Intent());
    }

    @Test
    public void inviteAFriendThroughWhatsApp() {
        shadowOf(main).clickMenuItem(R.id.menu_Convide_Um_Amigo);
        idle();
        Intent envio = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals("com.whatsapp", envio.getPackage());
        assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).endsWith("Maria, até já!"));
    }

    @Test
    public void signOutReturnsToLogin() {
        shadowOf(main).clickMenuItem(R.id.menu_sair);
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(main.isFinishing());
        next(LoginActivity.class);
    }
}
