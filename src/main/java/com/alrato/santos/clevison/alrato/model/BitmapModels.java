/*
 * Two static image utilities. One decodes a content Uri into a downsampled Bitmap in two passes,
 * and the other writes a Bitmap as a JPEG row in MediaStore and returns that row's Uri as text.
 * Both catch their own exceptions and report failure by returning null.
 */
package com.alrato.santos.clevison.alrato.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapModels {

    /**
     * Lê a imagem escolhida na galeria, reduzida para caber em largura x altura.
     * Devolve null se a imagem não puder ser lida.
     */
    public static Bitmap getBitmapFromGallery(Context context, Uri path, int width, int height) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass fills only outWidth and outHeight, without allocating pixels.
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(path);
            BitmapFactory.decodeStream(in, null, options);
            in.close();

            int inSampleSize = 1;
            // Doubles the sample size while one more halving still meets both targets. For
            // example, 4000x3000 with a 1000x750 target goes 1 to 2 to 4 and stops at 8 (500 <
            // 1000), which decodes to 1000x750.
            while (options.outWidth / (inSampleSize * 2) >= width && options.outHeight / (inSampleSize * 2) >= height) {
                inSampleSize *= 2;
            }

            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            in = context.getContentResolver().openInputStream(path);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Grava a imagem na galeria (MediaStore) como JPEG e devolve a Uri criada, em texto,
     * ou null se não conseguir gravar.
     */
    public static String insertImage(ContentResolver cr, Bitmap source, String title, String description) throws IOException {

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title);
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // DATE_ADDED is counted in seconds, hence the division of the millisecond clock.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);

        Uri url = null;
        try {
            url = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null source still leaves an inserted row, so it is deleted and the method returns
            // null.
            if (source != null) {
                OutputStream out = cr.openOutputStream(url);
                try {
                    source.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } finally {
                    out.close();
                }
            } else {
                cr.delete(url, null, null);
                url = null;
            }
        } catch (Exception e) {
            // Any failure after insert removes the half-written row; the exception itself is
            // swallowed and the caller only sees null.
            if (url != null) {
                cr.delete(url, null, null);
                url = null;
            }
        }

        return url != null ? url.toString() : null;
    }
}
