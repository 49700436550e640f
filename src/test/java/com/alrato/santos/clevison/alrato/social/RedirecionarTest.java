/*
 * Robolectric tests for the screen that routes a signed-in user by the stored eConsultorEmpregado
 * value. "usuarioDoApp" goes to MainActivity, and "empresa" with a stored state goes to
 * MainLojasActivity. A company without a state is led through dialogs to pick a state and a city,
 * which open ConfiguracoesEmpresaActivity. The last test checks that routing happens once, so a
 * later change to the record starts nothing.
 */
package com.alrato.santos.clevison.alrato.social;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.alrato.santos.clevison.alrato.activity.ConfiguracoesEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.MainLojasActivity;
import com.alrato.santos.clevison.alrato.activity.RedirecionarUsuarioActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RedirecionarTest {

    @Test
    public void appUsersGoHomeAndCompaniesGoToTheStores() {
        Usuario eu = signIn();
        // The record is built from single child writes rather than from a stored Usuario.
        put("usuarios/" + eu.getId() + "/id", eu.getId());
        put("usuarios/" + eu.getId() + "/eConsultorEmpregado", "usuarioDoApp");
        open(RedirecionarUsuarioActivity.class, new Intent());
        next(MainActivity.class);

        put("usuarios/" + eu.getId() + "/eConsultorEmpregado", "empresa");
        put("usuarios/" + eu.getId() + "/estadoEntregaProduto", "São Paulo");
        open(RedirecionarUsuarioActivity.class, new Intent());
        next(MainLojasActivity.class);
    }

    /** A company without its state picks state and city, which open the company settings. */
    @Test
    public void aCompanyWithoutStatePicksStateAndCity() {
        Usuario eu = signIn();
        put("usuarios/" + eu.getId() + "/id", eu.getId());
        put("usuarios/" + eu.getId() + "/eConsultorEmpregado", "empresa");
        open(RedirecionarUsuarioActivity.class, new Intent());
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(20); // Rio Grande do Sul
        idle();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        Intent i = next(ConfiguracoesEmpresaActivity.class);
        assertEquals("Rio Grande do Sul", i.getStringExtra("estado"));
        assertEquals("Porto Alegre", i.getStringExtra("cidade"));
    }

    @Test
    public void aUserSentHomeIsNotSentAgainWhenHisRecordChanges() {
        Usuario eu = signIn();
        put("usuarios/" + eu.getId() + "/eConsultorEmpregado", "usuarioDoApp");
        open(RedirecionarUsuarioActivity.class, new Intent());
        next(MainActivity.class);
        // Writing to the user's record after routing must not start another screen; null here
        // means nothing was started after the one next() read.
        put("usuarios/" + eu.getId() + "/nome", "Eu");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
