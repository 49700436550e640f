package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.alrato.santos.clevison.alrato.Steps;
import com.google.firebase.FirebaseApp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the jogos tests: empty stand-ins, a signed-in user, screens and the tree. */
class J extends Steps {

    private J() {
    }

    /** Empties the stand-ins and signs in a new user; returns its uid. */
    static String signIn() {
        reset();
        return signUp("jogador@exemplo.com");
    }

    /**
     * Answers the gallery picker that a click on the view opens with a small PNG file; the copies
     * that the screen then puts in the media store read back as that PNG.
     */
    static void pick(Activity activity, int id) throws IOException {
        Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, png);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "foto.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png.toByteArray());
        }
        // Real Firebase starts itself from its own provider, which Robolectric does not create.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        ShadowContentResolver midia = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        for (int i = 1; i <= 8; i++) {
            Uri copia = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + i);
            midia.registerOutputStreamSupplier(copia, ByteArrayOutputStream::new);
            midia.registerInputStreamSupplier(copia, () -> new ByteArrayInputStream(png.toByteArray()));
        }
        click(activity, id);
        Intent pedido = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pedido, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** Lets a screen's java.util.Timer run in real time until the condition holds (at most 3 s). */
    static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }
}
