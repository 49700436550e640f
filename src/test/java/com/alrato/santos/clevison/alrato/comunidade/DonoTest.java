/*
 * Robolectric tests of a community owner's administration area. setUp signs a user in and stores
 * one community, "meuClube" in category "publicoModa", under both the category path and the
 * owner's own list, with the owner's id and data set on it. Each test opens the area through
 * areaDoDono, then uses drawer, confirm or the options menu to act on it. The tests then read the
 * stored paths back to check what the screens wrote, or check the toast shown.
 */
package com.alrato.santos.clevison.alrato.comunidade;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.NavigationView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaComunidadeAdministradorActivity;
import com.alrato.santos.clevison.alrato.activity.MinhasComunidadesActivity;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static com.alrato.santos.clevison.alrato.comunidade.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DonoTest {

    /**
     * The signed-in user from signIn; its id builds every per-owner path the tests read back.
     */
    private Usuario eu;

    @Before
    public void setUp() {
        eu = signIn();
        CriarNovaComunidade c = comunidade("meuClube", "publicoModa");
        // The owner id and data are set before the two writes, so both stored copies carry the
        // same owner.
        c.setId_comunidade_Usuario(eu.getId());
        c.setMeusDados(eu);
        // The same object goes to the category path and to the owner's list; the privacy and photo
        // tests expect both copies to change together.
        put("clubes_do_mundo_inteiro/publicoModa/meuClube", c);
        put("meusClubes/" + eu.getId() + "/meuClube", c);
    }

    /**
     * Opens the owner's list, taps its first row and returns the administrator activity that tap
     * started. The count check fails the test here when the list does not hold exactly the seeded
     * community.
     */
    private AreaComunidadeAdministradorActivity areaDoDono() {
        MinhasComunidadesActivity minhas = open(MinhasComunidadesActivity.class, new Intent());
        assertEquals("Total de comunidades: 1", text(minhas, R.id.txtQtdComunidades));
        tapRow(minhas, R.id.recyMinhasComunidades, 0, false);
        return openNext(AreaComunidadeAdministradorActivity.class);
    }

    /**
     * Selects a navigation drawer item by id with flags 0, as a tap on that menu entry would, then
     * calls idle before the caller checks anything.
     */
    private void drawer(Activity area, int item) {
        NavigationView nav = area.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /**
     * Clicks the given button, such as DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE, on the
     * most recent AlertDialog. The assertNotNull makes a missing dialog fail here rather than as a
     * NullPointerException.
     */
    private static void confirm(int button) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(d);
        d.getButton(button).performClick();
        idle();
    }

    @Test
    public void changeTheCommunitysPrivacy() {
        AreaComunidadeAdministradorActivity adm = areaDoDono();
        // The overview from the drawer works on the community itself, not on the owner's id.
        drawer(adm, R.id.nav_pricipal_area_comunidade_administrador);
        click(adm, R.id.rBMinhaComunidadePrivada);

        // The new privacy must reach both the category copy and the owner's copy.
        assertEquals("Privada", get("clubes_do_mundo_inteiro/publicoModa/meuClube/privacidadeComunidade"));
        assertEquals("Privada", get("meusClubes/" + eu.getId() + "/meuClube/privacidadeComunidade"));
        // No entry may be written under the category with the owner's id as its key.
        assertNull(get("clubes_do_mundo_inteiro/publicoModa/" + eu.getId()));
    }

    @Test
    public void changeTheCommunitysPhoto() {
        AreaComunidadeAdministradorActivity adm = areaDoDono();
        // An 8x8 ARGB bitmap compressed to PNG gives real image bytes. Registering them for a
        // content Uri lets the activity read the picked image through its ContentResolver.
        Bitmap foto = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        foto.compress(Bitmap.CompressFormat.PNG, 100, out);
        Uri uri = Uri.parse("content://media/external/images/media/9");
        shadowOf(adm.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(out.toByteArray()));
        galeria();

        click(adm, R.id.txtAlterarImagemGaleria);
        // Returns the started intent with RESULT_OK and the Uri as data, the way a gallery pick
        // comes back.
        shadowOf(adm).receiveResult(shadowOf(adm).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
        idle();

        String caminho = (String) get("clubes_do_mundo_inteiro/publicoModa/meuClube/caminhoFoto");
        // The stored photo path must end with the community id plus ".jpeg", and the owner's copy
        // must hold the same string.
        assertTrue(caminho, caminho != null && caminho.endsWith("meuClube.jpeg"));
        assertEquals(caminho, get("meusClubes/" + eu.getId() + "/meuClube/caminhoFoto"));
    }

    @Test
    public void deleteAForumTopic() {
        // Seeds one forum topic, "enq1", so that row 0 of the forum list is that topic; a positive
        // confirm must remove the whole enq1 node.
        put("areaUsuarioEnquetesComunidades/publicoModa/meuClube/enq1/idEnqueteAreaComunidadeUsuarioEnquete", "enq1");
        AreaComunidadeAdministradorActivity adm = areaDoDono();
        drawer(adm, R.id.nav_foruns_area_comunidade_administrador);
        tapRow(adm, R.id.recyclerComunidadesAreaUsuarioForum, 0, false);
        confirm(DialogInterface.BUTTON_POSITIVE);

        assertNull(get("areaUsuarioEnquetesComunidades/publicoModa/meuClube/enq1"));
    }

    @Test
    public void banAMember() {
        // Ana is stored as a participant in both the community's participant list and her own
        // joined-communities list, so the ban can be checked on both sides.
        Usuario ana = new Usuario();
        ana.setId("anaId7");
        ana.setNome("Ana");
        CriarNovaComunidade membro = new CriarNovaComunidade();
        membro.setId_comunidade("meuClube");
        membro.setMeusDados(ana);
        membro.setParticipoDaComunidade("Participando");
        put("participantesDoClube/meuClube/anaId7", membro);
        put("clubesQueParticipo/anaId7/meuClube", membro);

        AreaComunidadeAdministradorActivity adm = areaDoDono();
        drawer(adm, R.id.nav_membros_area_comunidade_administrador);
        tapRow(adm, R.id.recyclerComunidadeUsuarioParticipantes, 0, false);
        // The ban is confirmed with the negative button, and both of Ana's entries must then be
        // gone.
        confirm(DialogInterface.BUTTON_NEGATIVE);

        assertNull(get("participantesDoClube/meuClube/anaId7"));
        assertNull(get("clubesQueParticipo/anaId7/meuClube"));
    }

    @Test
    public void leavingCountsFromTheStoredNumberOfMembers() {
        AreaComunidadeAdministradorActivity adm = areaDoDono();
        // Two others join while the area is open.
        put("clubes_do_mundo_inteiro/publicoModa/meuClube/participantes", 3);
        shadowOf(adm).clickMenuItem(R.id.action_sair_comunidade);
        idle();
        assertEquals(2L, get("clubes_do_mundo_inteiro/publicoModa/meuClube/participantes"));
    }

    @Test
    public void leavingOfflineDoesNotSayItSucceeded() {
        AreaComunidadeAdministradorActivity adm = areaDoDono();
        // Clearing the active network makes the connectivity check find no connection. The count
        // must stay at 1 and the toast must carry the offline message.
        shadowOf((android.net.ConnectivityManager) adm.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(adm).clickMenuItem(R.id.action_sair_comunidade);
        idle();
        assertEquals(1L, get("clubes_do_mundo_inteiro/publicoModa/meuClube/participantes"));
        assertEquals("Para sair da comunidade, você precisa estar conectado com a Internet", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theReportsScreenOpensFromTheDrawer() {
        AreaComunidadeAdministradorActivity adm = areaDoDono();
        drawer(adm, R.id.nav_denuncias_area_comunidade_administrador);
        // Only checks that the reports list view is present after the drawer item is chosen.
        assertNotNull(adm.findViewById(R.id.recyDenunciasComunidades));
    }
}
