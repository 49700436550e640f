/*
 * Covers creating a community from the user's community list: the form's required fields, public
 * and private storage, and the photo upload. telaDeCriar() opens the list, presses the create
 * button, opens the form from the started intent and fills the name and description. Tests then
 * choose options and press create, and read back the nodes the app writes: the public or private
 * list by group type, meusClubes, participantesDoClube and clubesQueParticipo. The photo test
 * shows that create waits for a running upload before it saves.
 */
package com.alrato.santos.clevison.alrato.comunidade;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaComunidadeAdministradorActivity;
import com.alrato.santos.clevison.alrato.activity.CriarNovaComunidadeActivity;
import com.alrato.santos.clevison.alrato.activity.MinhasComunidadesActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.comunidade.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CriarComunidadeTest {

    /**
     * The signed-in user, whose uid keys meusClubes and clubesQueParticipo.
     */
    private Usuario eu;

    @Before
    public void setUp() {
        eu = signIn();
    }

    private CriarNovaComunidadeActivity telaDeCriar() {
        MinhasComunidadesActivity minhas = open(MinhasComunidadesActivity.class, new Intent());
        click(minhas, R.id.buttonCriarComunidade);
        CriarNovaComunidadeActivity criar = openNext(CriarNovaComunidadeActivity.class);
        type(criar, R.id.editText_NomeDaComunidade, "Amigos do Rock");
        type(criar, R.id.editText_DescricaoDaComunidade, "Quem gosta de rock");
        return criar;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void createAPublicCommunityAndOpenItsOwnerArea() {
        CriarNovaComunidadeActivity criar = telaDeCriar();
        // Choosing this group type stores the public community under
        // clubes_do_mundo_inteiro/publicoMusica.
        click(criar, R.id.radioGPublicosMusica);
        click(criar, R.id.buttonCriarClube);

        Map<String, Object> clubes = map("clubes_do_mundo_inteiro/publicoMusica");
        // A new community is stored under a key the database makes, read here as the only child of
        // that list.
        String id = clubes.keySet().iterator().next();
        Map<String, Object> clube = (Map<String, Object>) clubes.get(id);
        assertEquals("Amigos do Rock", clube.get("comunidade_Nome"));
        assertEquals(eu.getId(), clube.get("id_comunidade_Usuario"));
        assertEquals("Amigos do Rock", get("meusClubes/" + eu.getId() + "/" + id + "/comunidade_Nome"));
        // The creator is written as a participant both under the community and under the user.
        assertEquals("Participando", get("participantesDoClube/" + id + "/" + eu.getId() + "/participoDaComunidade"));
        assertEquals("Participando", get("clubesQueParticipo/" + eu.getId() + "/" + id + "/participoDaComunidade"));
        assertTrue(criar.isFinishing());

        // The owner area opens on the new community and writes the owner's data under its id.
        AreaComunidadeAdministradorActivity adm = openNext(AreaComunidadeAdministradorActivity.class);
        assertEquals("Participantes: 1", text(adm, R.id.textTotalMembrosComunidade));
        assertEquals(eu.getId(), get("clubes_do_mundo_inteiro/publicoMusica/" + id + "/meusDados/id"));
        // The owner area must write under the community's id, not under the owner's uid.
        assertNull(get("clubes_do_mundo_inteiro/publicoMusica/" + eu.getId()));
    }

    @Test
    public void aPrivateCommunityStaysOutOfThePublicList() {
        CriarNovaComunidadeActivity criar = telaDeCriar();
        // No group type is chosen, and the test expects the private community under
        // clubes_privados/publicoArtistas.
        click(criar, R.id.radioGPrivado);
        click(criar, R.id.buttonCriarClube);

        Map<String, Object> privados = map("clubes_privados/publicoArtistas");
        String id = privados.keySet().iterator().next();
        assertEquals("Privada", get("meusClubes/" + eu.getId() + "/" + id + "/privacidadeComunidade"));
        // Nothing of the private community appears in the public list of that group type.
        assertNull(get("clubes_do_mundo_inteiro/publicoArtistas/" + id + "/comunidade_Nome"));
    }

    @Test
    public void nameAndDescriptionAreRequired() {
        CriarNovaComunidadeActivity criar = telaDeCriar();
        // With only the description empty, the description message comes first; with the name then
        // also empty, the name message is shown.
        type(criar, R.id.editText_DescricaoDaComunidade, "");
        click(criar, R.id.buttonCriarClube);
        assertEquals("Digite a descrição do clube", ShadowToast.getTextOfLatestToast());
        type(criar, R.id.editText_NomeDaComunidade, "");
        click(criar, R.id.buttonCriarClube);
        assertEquals("Digite o nome do clube", ShadowToast.getTextOfLatestToast());
        // Neither failed press wrote anything, and the form stays open.
        assertNull(get("meusClubes"));
        assertFalse(criar.isFinishing());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void thePhotoIsUploadedUnderItsOwnNameBeforeTheCommunityIsSaved() throws Exception {
        CriarNovaComunidadeActivity criar = telaDeCriar();
        Bitmap foto = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The content resolver serves PNG bytes for the picked URI, as a gallery's content URI
        // would.
        shadowOf(criar.getContentResolver()).registerInputStream(uri, bitmapStream(foto));
        // Registers a gallery app so the app's image pick resolves and starts an activity to take
        // a result from.
        galeria();
        click(criar, R.id.buttonSelecionar_Galeria);
        // Hands back the gallery's result with the picture's URI, which starts the upload.
        shadowOf(criar).receiveResult(shadowOf(criar).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));

        // Pressed while the upload is still running: the screen waits.
        criar.findViewById(R.id.buttonCriarClube).performClick();
        // The press ran without idling the looper, so the upload had not finished and the app only
        // shows a toast.
        assertEquals("Aguarde o envio da foto", ShadowToast.getTextOfLatestToast());
        assertNull(get("meusClubes"));

        // click() idles the looper, letting the upload finish before the community is saved.
        click(criar, R.id.buttonCriarClube);
        Map<String, Object> clubes = map("meusClubes/" + eu.getId());
        Map<String, Object> clube = (Map<String, Object>) clubes.values().iterator().next();
        String caminho = (String) clube.get("caminhoFoto");
        // The stored photo path must end in .jpeg and not be built from a null name.
        assertTrue(caminho, caminho != null && caminho.endsWith(".jpeg") && !caminho.contains("null.jpeg"));
    }

    /**
     * Compresses the bitmap to PNG bytes in memory and returns them as a stream for the content
     * resolver.
     */
    private static java.io.InputStream bitmapStream(Bitmap b) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return new java.io.ByteArrayInputStream(out.toByteArray());
    }
}
