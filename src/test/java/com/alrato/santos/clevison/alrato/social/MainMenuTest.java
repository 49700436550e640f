/*
 * Tests of MainActivity's options menu, top links and permission handling for a signed-in user.
 * setUp names that user Maria before the activity opens. Menu items are clicked through the shadow
 * activity. idle then lets sign-out, list loads and started activities complete, and next checks
 * which activity was launched.
 */
package com.alrato.santos.clevison.alrato.social;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.GrupoActivity;
import com.alrato.santos.clevison.alrato.activity.LoginActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.MeuMenuRapidoActivity;
import com.alrato.santos.clevison.alrato.activity.PesquisarAmigosActivity;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    private MainActivity main;
    private Usuario eu;

    @Before
    public void setUp() {
        eu = signIn();
        // The name is set before MainActivity opens because the invite text asserted below must
        // end with it.
        UsuarioFirebase.atualizarNomeUsuario("Maria");
        idle();
        main = open(MainActivity.class, new Intent());
    }

    @Test
    public void inviteAFriendThroughWhatsApp() {
        shadowOf(main).clickMenuItem(R.id.menu_Convide_Um_Amigo);
        idle();
        // The invite is expected as an ACTION_SEND aimed at the com.whatsapp package, with text
        // ending in the user's name.
        Intent envio = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals("com.whatsapp", envio.getPackage());
        assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).endsWith("Maria, até já!"));
    }

    @Test
    public void signOutReturnsToLogin() {
        shadowOf(main).clickMenuItem(R.id.menu_sair);
        idle();
        // Signing out clears the Firebase user, finishes the main screen and starts LoginActivity.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(main.isFinishing());
        next(LoginActivity.class);
    }

    /** FaFragment: my fans in the home frame, after a first entry that creates a group. */
    @Test
    public void theFansMenuListsMyFans() {
        put("fans/" + eu.getId() + "/anaId123", usuario("anaId123", "Ana", "ana@exemplo.com"));
        shadowOf(main).clickMenuItem(R.id.menu_fas);
        idle();
        // Row 0 is the entry that creates a group and opens GrupoActivity. Ana is therefore at row
        // 1, behind it.
        tapRow(main, R.id.recyclerViewListaFa, 0);
        next(GrupoActivity.class);
        tapRow(main, R.id.recyclerViewListaFa, 1);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Usuario ana = (Usuario) next(PerfilAmigoSelecionadoActivity.class).getSerializableExtra("usuarioSelecionado");
        assertEquals("Ana", ana.getNome());
    }

    @Test
    public void aFanAddedWhileTheFansAreListedShowsOnce() {
        put("fans/" + eu.getId() + "/anaId123", usuario("anaId123", "Ana", "ana@exemplo.com"));
        shadowOf(main).clickMenuItem(R.id.menu_fas);
        idle();
        // Bia is added while the list is on screen. 3 rows means the group entry, Ana and Bia,
        // each once, so the live update must not repeat earlier rows.
        put("fans/" + eu.getId() + "/biaId123", usuario("biaId123", "Bia", "bia@exemplo.com"));
        assertEquals(3, linhas(main, R.id.recyclerViewListaFa));
    }

    @Test
    public void topLinksOpenTheSearchAndTheQuickMenu() {
        // Each top link is checked by the activity it starts: txtEditarPerfil opens
        // PesquisarAmigosActivity and txtPostagensPublicas opens MeuMenuRapidoActivity.
        click(main, R.id.txtEditarPerfil);
        next(PesquisarAmigosActivity.class);
        click(main, R.id.txtPostagensPublicas);
        next(MeuMenuRapidoActivity.class);
    }

    @Test
    public void aDeniedPermissionIsExplained() {
        // The permissions MainActivity asked for on start are answered under request code 1 with a
        // denial. The dialog shown must have a title starting with Permissoes Negadas.
        String[] pedidas = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        main.onRequestPermissionsResult(1, pedidas, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().startsWith("Permissoes Negadas"));
    }
}
