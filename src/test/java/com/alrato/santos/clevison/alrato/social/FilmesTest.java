/*
 * Robolectric tests of the films feature: listing my films, liking, commenting, and creating a
 * film that needs six pictures. setUp saves film f1 owned by the signed-in user, so the first row
 * of FilmesMeusActivity opens f1. detalhe and comentarios chain screens from that row. For
 * creation, formulario registers Galeria as the MediaStore provider and initializes Firebase.
 * escolherFoto then answers each picture slot's pick request with a tiny PNG, and Galeria's
 * temp-file streams hold the stored copies that the save reads.
 */
package com.alrato.santos.clevison.alrato.social;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.FilmesAddActivity;
import com.alrato.santos.clevison.alrato.activity.FilmesComentariosActivity;
import com.alrato.santos.clevison.alrato.activity.FilmesDetalheActivity;
import com.alrato.santos.clevison.alrato.activity.FilmesMeusActivity;
import com.alrato.santos.clevison.alrato.model.Filmes;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.google.firebase.FirebaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilmesTest {

    private Usuario eu;

    @Before
    public void setUp() {
        eu = signIn();
        Filmes f = new Filmes();
        f.setId(eu.getId());
        f.setIdFilme("f1");
        f.setNomeFilme("Central do Brasil");
        f.setDescricaoFilme("Drama");
        // FilmesAddActivity stores six pictures per film.
        f.setFotosFilme(Collections.nCopies(6, "https://exemplo.com/1.jpg"));
        f.salvarFilme();
        // idle lets the save finish before any screen loads the list.
        idle();
    }

    private FilmesDetalheActivity detalhe() {
        FilmesMeusActivity meus = open(FilmesMeusActivity.class, new Intent());
        tapRow(meus, R.id.recyFilmesMeus, 0);
        // With only f1 seeded, row 0 of my films is f1, so the detail opened here is f1's.
        return openNext(FilmesDetalheActivity.class);
    }

    /** The film's comments, opened from its star on the detail screen. */
    private FilmesComentariosActivity comentarios() {
        click(detalhe(), R.id.imageEstrela);
        return openNext(FilmesComentariosActivity.class);
    }

    @Test
    public void likeAFilmFromMyList() {
        FilmesDetalheActivity d = detalhe();
        assertEquals("Central do Brasil", text(d, R.id.txtNomeFilme));
        assertTrue(d.findViewById(R.id.imageCoracao).isEnabled());

        // One like from the owner writes a like record keyed by film and user. It raises
        // qtdadeGostaram from nothing to 1 and shows "1" on screen.
        click(d, R.id.imageCoracao);

        assertEquals("f1", get("meus_FilmesGostaram/" + eu.getId() + "/f1/" + eu.getId() + "/idFilme"));
        assertEquals(1L, get("meus_Filmes/" + eu.getId() + "/f1/qtdadeGostaram"));
        assertEquals("1", text(d, R.id.txtAmaramOFilme));
    }

    @Test
    public void likingKeepsAnotherUsersDislike() {
        // Another user's dislike is seeded: a count of 1 plus biaId456's record. My like must
        // leave qtdadeDetestaram at 1.
        put("meus_Filmes/" + eu.getId() + "/f1/qtdadeDetestaram", 1);
        put("meus_FilmesNaoGostaram/" + eu.getId() + "/f1/biaId456/id", "biaId456");
        FilmesDetalheActivity d = detalhe();
        click(d, R.id.imageCoracao);
        assertEquals(1L, get("meus_Filmes/" + eu.getId() + "/f1/qtdadeDetestaram"));
    }

    @Test
    public void commentAFilm() {
        FilmesComentariosActivity c = comentarios();
        type(c, R.id.editComentarioFilme, "Lindo!");
        click(c, R.id.buttonComentarioFilme);
        // The film's comment list holds just the new comment, whose text is stored as
        // comentarioDeFa.
        assertEquals("Lindo!", only("filmesComentarios/" + eu.getId() + "/f1").get("comentarioDeFa"));
    }

    @Test
    public void aCommentTypedOfflineIsKept() {
        FilmesComentariosActivity c = comentarios();
        // Clearing the active network makes the device look offline. The typed comment must then
        // stay in the box instead of being cleared.
        shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(c, R.id.editComentarioFilme, "Lindo!");
        click(c, R.id.buttonComentarioFilme);
        assertEquals("Lindo!", text(c, R.id.editComentarioFilme));
    }

    /** The device gallery (MediaStore): BitmapModels.insertImage keeps each picked picture in a file. */
    public static class Galeria extends ContentProvider {
        /**
         * Counts inserts so each picture gets its own Uri: the first insert returns <uri>/1 and
         * the second <uri>/2.
         */
        private int total;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Pre-increment starts the numbering at 1, which the failed-upload test relies on.
            Uri nova = Uri.withAppendedPath(uri, String.valueOf(++total));
            try {
                // Each insert gets its own temp file. Both suppliers below point at that file, so
                // what the app writes for this Uri is what it later reads back.
                final File f = File.createTempFile("galeria", ".jpg");
                ShadowContentResolver r = shadowOf(getContext().getContentResolver());
                // ShadowContentResolver serves output streams for this Uri from the supplier. The
                // checked IOException is wrapped because the supplier cannot throw it.
                r.registerOutputStreamSupplier(nova, () -> {
                    try {
                        return new FileOutputStream(f);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                });
                // The input supplier builds a new FileInputStream on each call, over the same file
                // the output supplier wrote.
                r.registerInputStreamSupplier(nova, () -> {
                    try {
                        return new FileInputStream(f);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                });
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return nova;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // No query is served, so only insert and the registered streams back the gallery.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri reports the JPEG type, whatever bytes were written.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    private FilmesAddActivity formulario() {
        // This must run before the add screen opens so its MediaStore calls reach Galeria.
        Robolectric.setupContentProvider(Galeria.class, MediaStore.AUTHORITY);
        // Firebase's own init provider, which Robolectric does not create.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        FilmesMeusActivity meus = open(FilmesMeusActivity.class, new Intent());
        click(meus, R.id.fabAddFilme);
        return openNext(FilmesAddActivity.class);
    }

    /** Taps a picture slot and answers the gallery pick with a small PNG. */
    private static void escolherFoto(FilmesAddActivity add, int slot) throws Exception {
        File png = File.createTempFile("filme", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 4x4 ARGB bitmap gives a real, decodable PNG that is only a few bytes long.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(add, slot);
        // The slot click must have started an activity for result. Reusing its intent lets
        // receiveResult match the request code the screen waits for.
        Intent escolha = shadowOf(add).getNextStartedActivityForResult().intent;
        // The picked file's Uri comes back as the result data, the way a gallery pick returns it.
        shadowOf(add).receiveResult(escolha, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
    }

    @Test
    public void addAFilmWithSixGalleryPictures() throws Exception {
        FilmesAddActivity add = formulario();
        int[] slots = {R.id.imageFilme1, R.id.imageFilme2, R.id.imageFilme3, R.id.imageFilme4, R.id.imageFilme5, R.id.imageFilme6};
        for (int slot : slots) {
            escolherFoto(add, slot);
        }
        type(add, R.id.textInputEditTextNomeFilme, "Cidade de Deus");
        type(add, R.id.textInputEditTextDescricaoFilme, "Drama carioca");
        click(add, R.id.btnSalvarFilme);

        // The map holds f1 and the new film under a generated key. Removing f1 leaves only the new
        // film to inspect.
        Map<String, Object> filmes = map("meus_Filmes/" + eu.getId());
        filmes.remove("f1");
        Map<?, ?> novo = (Map<?, ?>) filmes.values().iterator().next();
        assertEquals("Cidade de Deus", novo.get("nomeFilme"));
        // All six picked pictures are saved as the film's fotosFilme list.
        assertEquals(6, ((List<?>) novo.get("fotosFilme")).size());
        assertTrue(add.isFinishing());
    }

    @Test
    public void aPictureChosenAgainForItsSlotReplacesIt() throws Exception {
        FilmesAddActivity add = formulario();
        // Slot 1 is picked once here and again in the loop, seven picks for six slots.
        escolherFoto(add, R.id.imageFilme1);
        for (int slot : new int[]{R.id.imageFilme1, R.id.imageFilme2, R.id.imageFilme3, R.id.imageFilme4, R.id.imageFilme5, R.id.imageFilme6}) {
            escolherFoto(add, slot);
        }
        type(add, R.id.textInputEditTextDescricaoFilme, "Drama carioca");
        click(add, R.id.btnSalvarFilme);
        // 2 counts f1 from setUp plus the one new film. The repeated pick did not block the save.
        assertEquals(2, map("meus_Filmes/" + eu.getId()).size());
        assertTrue(add.isFinishing());
    }

    @Test
    public void aFailedPictureUploadClosesTheSavingDialog() throws Exception {
        FilmesAddActivity add = formulario();
        for (int slot : new int[]{R.id.imageFilme1, R.id.imageFilme2, R.id.imageFilme3, R.id.imageFilme4, R.id.imageFilme5, R.id.imageFilme6}) {
            escolherFoto(add, slot);
        }
        // The first picture's gallery copy is gone before the upload reads it.
        shadowOf(add.getContentResolver()).registerInputStreamSupplier(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), () -> {
            throw new RuntimeException("apagada");
        });
        type(add, R.id.textInputEditTextDescricaoFilme, "Drama carioca");
        click(add, R.id.btnSalvarFilme);
        assertEquals("Falha ao salvar as imagens do filme, tente mais tarde!", ShadowToast.getTextOfLatestToast());
        // After the failure toast, the saving dialog must be dismissed and not left open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFilmNeedsSixPictures() throws Exception {
        FilmesAddActivity add = formulario();
        escolherFoto(add, R.id.imageFilme1);
        type(add, R.id.textInputEditTextDescricaoFilme, "Drama");
        click(add, R.id.btnSalvarFilme);
        // With one picture instead of six, the save is refused with a toast, and meus_Filmes still
        // holds only f1.
        assertEquals("Para criar o filme, é necessário selecionar 6 fotos do filme!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, map("meus_Filmes/" + eu.getId()).size());
    }
}
