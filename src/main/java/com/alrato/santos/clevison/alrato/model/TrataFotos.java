package com.alrato.santos.clevison.alrato.model;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

public class TrataFotos {

    /**
     * Eu sou re responsavel por achar o caminho da foto na memoria do dispositivo
     */
    public static String encontraCaminho(Context context, Uri uri, Bitmap fotoEditada) {

        // Only the first row's MediaStore DATA column is read. With no cursor, no row or no such
        // column the path is null, and rotation() then leaves the photo unrotated.
        String[] fileColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, fileColumn, null, null, null);
        String picturePath = null;
        try {
            int columnIndex = cursor == null ? -1 : cursor.getColumnIndex(fileColumn[0]);
            if (columnIndex != -1 && cursor.moveToFirst()) {
                picturePath = cursor.getString(columnIndex);
            }
        } finally {
            // Closed before returning. The path is already copied into a String, so it stays usable
            // after close.
            if (cursor != null) {
                cursor.close();
            }
        }


        return picturePath;
    }

    /**
     * Sou responsavel pela rotaçao da foto para n ficar torta
     */
    public static Bitmap rotation(Bitmap fotoEditada, String picturePath) {
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(picturePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sem dados EXIF legiveis a foto fica sem rotacao
        int orientation = ei != null
                ? ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                : ExifInterface.ORIENTATION_UNDEFINED;

        // Orientations not listed below, such as flips and transposes, leave this as the identity
        // matrix, so the image is copied unrotated.
        Matrix matrix = new Matrix();

        switch (orientation) {

            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(270);
                break;

            case ExifInterface.ORIENTATION_NORMAL:
                // Falls through to default, which is harmless because rotating by 0 also leaves
                // the identity.
                matrix.setRotate(0);
            default:
                break;
        }

        // Cria uma nova imagem sobre a matrix de "Bitmap" com a orientação correta (rotate)
        return Bitmap.createBitmap(fotoEditada, 0, 0, fotoEditada.getWidth(), fotoEditada.getHeight(), matrix, true);
    }

}
