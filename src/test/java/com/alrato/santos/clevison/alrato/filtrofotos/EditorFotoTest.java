/*
 * Tests the photo editor's brush, montage and gallery paths with native graphics and a fixed
 * screen size, so bitmaps hold real pixels and views get real sizes. setUp signs in, opens the
 * editor from the quick-post screen's create button and picks a picture. Each test then compares
 * pixels or the bitmap object read through foto before and after acting. Bottom sheets are found
 * by fragment class name, and their lists are laid out by hand before a row is tapped. Galeria is
 * a content provider that only the last test registers; it serves a file that has a display name
 * but no path.
 */
package com.alrato.santos.clevison.alrato.filtrofotos;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.MainFiltroFotosActivity;
import com.alrato.santos.clevison.alrato.activity.RapidinhasPublicasActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The brush and montage bottom sheets change the picture being edited. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class EditorFotoTest {

    /**
     * Editor opened in setUp with a photo already picked; every test reads its image or draws on
     * it.
     */
    private MainFiltroFotosActivity editor;

    @Before
    public void setUp() throws Exception {
        F.signIn();
        editor = F.editorFrom(F.open(RapidinhasPublicasActivity.class, new Intent()), R.id.btnCriarRapidinha);
        F.escolherFoto(editor);
    }

    private Bitmap foto() {
        // The drawable is read again on each call because an edit can put a new bitmap in the
        // view; the last test depends on this when it uses assertNotSame.
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imageFiltroFotos)).getDrawable()).getBitmap();
    }

    /**
     * Searches all support fragments by simple class name and fails the test when none matches, so
     * a sheet that never appeared fails here rather than later with a null view.
     */
    private View sheet(String classe) {
        for (Fragment f : editor.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(classe)) {
                return f.getView();
            }
        }
        throw new AssertionError(classe + " not shown");
    }

    private static void tocarLinha(RecyclerView rv, int posicao) {
        // The list is measured and laid out at 480 by 200 pixels before a row is looked up;
        // findViewByPosition returns null for an unplaced row, and the click would then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 200);
        rv.getLayoutManager().findViewByPosition(posicao).performClick();
        F.idle();
    }

    @Test
    public void pincelPintaComACorEOTamanhoEscolhidos() {
        F.click(editor, R.id.btnPincelFiltroFotos);
        View pincel = sheet("FiltroFotosBrushFragment");
        ((SeekBar) pincel.findViewById(R.id.seek_brush_size)).setProgress(8);
        // The brush size is set to 8 and the second colour row is tapped; the stroke below is
        // expected to paint #ef2177.
        tocarLinha((RecyclerView) pincel.findViewById(R.id.recycler_color), 1);
        int x = foto().getWidth() / 2, y = foto().getHeight() / 2;
        // Top-row pixel at the middle column, away from the stroke, used to check that painting
        // changes only the stroked band.
        int antes = foto().getPixel(x, 1);

        ImageView imagem = editor.findViewById(R.id.imageFiltroFotos);
        float w = imagem.getWidth();
        assertTrue(w > 0);
        long t = SystemClock.uptimeMillis();
        // One stroke across the full view width at a height of half the width: down at x = 0, then
        // a move to x = w. If w were 800, it would run from (0, 400) to (800, 400).
        imagem.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, w / 2, 0));
        imagem.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, w, w / 2, 0));

        // The stroke must cover the bitmap's centre with exactly the chosen colour while leaving
        // the top-row pixel as it was.
        assertEquals(Color.parseColor("#ef2177"), foto().getPixel(x, y));
        assertEquals(antes, foto().getPixel(x, 1));
    }

    @Test
    public void montagemEscolhidaEntraNaFoto() {
        int x = foto().getWidth() / 2, y = foto().getHeight() / 2;
        int antes = foto().getPixel(x, y);
        F.click(editor, R.id.btnMontagemFiltroFotos);
        View montagem = sheet("FiltroFotosMontagemFragment");
        // The first montage row is chosen and added. The test then expects black at the left edge
        // of the middle row and an unchanged centre pixel, so the montage covers the edge but not
        // the middle.
        tocarLinha((RecyclerView) montagem.findViewById(R.id.recycler_montagem), 0);
        montagem.findViewById(R.id.btn_add_montagem).performClick();
        F.idle();

        assertEquals(Color.BLACK, foto().getPixel(0, y));
        assertEquals(antes, foto().getPixel(x, y));
    }

    /** A gallery app whose photos have a name but no file path in the media store. */
    public static class Galeria extends ContentProvider {
        /**
         * Static because Robolectric builds the provider instance itself; the test sets the file
         * before it registers the provider.
         */
        static File arquivo;

        @Override public boolean onCreate() { return true; }
        /**
         * Every query returns a single row with only a display name, and no file path column. The
         * test expects the picture to load anyway, through openFile.
         */
        @Override public Cursor query(Uri uri, String[] c, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"foto.png"});
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the same file read-only whatever URI is asked for.
            return ParcelFileDescriptor.open(arquivo, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void fotoDeUmaGaleriaSemCaminhoDeArquivoTambemEntra() throws Exception {
        // Points the provider at the file behind F.foto's URI, the picture setUp picked, and
        // registers it under the authority used in the result URI below.
        Galeria.arquivo = new File(F.foto().getPath());
        Robolectric.setupContentProvider(Galeria.class, "galeria");
        Bitmap antes = foto();

        F.click(editor, R.id.btnGaleriaFiltroFotos);
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://galeria/fotos/1")));
        F.idle();

        // A new bitmap object shows the picture was replaced, and the absence of any toast shows
        // no load error was reported.
        assertNotSame(antes, foto());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
