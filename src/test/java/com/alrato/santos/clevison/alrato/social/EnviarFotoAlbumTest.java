/*
 * Tests uploading photos to album alb1. upload opens the screen with the album id, name and count.
 * enviar writes a temporary 4×4 PNG, presses the choose button and returns the file as the picker
 * result. It then types a description, saves, and finds the saved entry under
 * imagens_album_de_fotos_usu by that description. One test checks that two uploads keep distinct
 * files; the other checks that saving before any photo is chosen stores nothing and keeps the
 * screen open.
 */
package com.alrato.santos.clevison.alrato.social;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.EnviarMinhaFotoParaAlbumActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EnviarFotoAlbumTest {

    /**
     * Returns the stored caminhoFotoFotoMeuAlbumDeFotos of the entry whose description matches, so
     * the order of stored children does not matter. It throws AssertionError when no entry
     * matches.
     */
    private String enviar(EnviarMinhaFotoParaAlbumActivity e, String descricao) throws Exception {
        File png = File.createTempFile("foto", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(e, R.id.buttonEnviarMinhaFotoParaAlbum);
        // Captures the Intent the choose button started, so the result is delivered to that same
        // request.
        Intent escolha = shadowOf(e).getNextStartedActivityForResult().intent;
        // Answers with RESULT_OK and the temporary file's Uri as data, as a gallery pick would.
        shadowOf(e).receiveResult(escolha, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
        type(e, R.id.editTextEnviarFotoParaAlbum, descricao);
        click(e, R.id.buttonSalvarMinhaFotoNoAlbum);
        for (Object o : map("imagens_album_de_fotos_usu/" + eu.getId() + "/alb1").values()) {
            Map<?, ?> foto = (Map<?, ?>) o;
            if (descricao.equals(foto.get("descricaoFotoMeuAlbumDeFotos"))) {
                return (String) foto.get("caminhoFotoFotoMeuAlbumDeFotos");
            }
        }
        throw new AssertionError("photo not saved: " + descricao);
    }

    /**
     * Set by each test before enviar, which reads its id for the album path.
     */
    private Usuario eu;

    // MinhasFotosDesseAlbumActivity (long press on add-photo) opens the upload with the album.
    private static EnviarMinhaFotoParaAlbumActivity upload() {
        Intent i = new Intent();
        i.putExtra("idMeuAlbumSelecionado", "alb1");
        i.putExtra("nomeMeuAlbumSelecionado", "Praia");
        i.putExtra("totalFotosAlbum", "0");
        return open(EnviarMinhaFotoParaAlbumActivity.class, i);
    }

    @Test
    public void eachUploadedPhotoKeepsItsOwnFile() throws Exception {
        eu = signIn();
        EnviarMinhaFotoParaAlbumActivity e = upload();
        galeria();

        String primeira = enviar(e, "um");
        String segunda = enviar(e, "dois");
        // The first file's name must not end in "null.jpeg"; together with the next check, each
        // upload needs its own non-null name.
        assertFalse(primeira.endsWith("null.jpeg"));
        assertNotEquals(primeira, segunda);
        // Both uploads must be stored as separate entries in the album.
        assertEquals(2, map("imagens_album_de_fotos_usu/" + eu.getId() + "/alb1").size());
    }

    @Test
    public void saveBeforeAPhotoIsUploadedStoresNothing() {
        eu = signIn();
        EnviarMinhaFotoParaAlbumActivity e = upload();
        type(e, R.id.editTextEnviarFotoParaAlbum, "um");
        click(e, R.id.buttonSalvarMinhaFotoNoAlbum);
        // Checking the whole album node proves the save without a photo wrote nothing.
        assertNull(get("imagens_album_de_fotos_usu/" + eu.getId() + "/alb1"));
        assertFalse(e.isFinishing());
    }
}
