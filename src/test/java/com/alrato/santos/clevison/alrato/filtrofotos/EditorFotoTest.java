package com.alrato.santos.clevison.alrato.filtrofotos;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The brush and montage bottom sheets change the picture being edited. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class EditorFotoTest {

    private MainFiltroFotosActivity editor;

    @Before
    public void setUp() throws Exception {
        F.signIn();
        editor = F.editorFrom(F.open(RapidinhasPublicasActivity.class, new Intent()), R.id.btnCriarRapidinha);
        F.escolherFoto(editor);
    }

    private Bitmap foto() {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imageFiltroFotos)).getDrawable()).getBitmap();
    }

    private View sheet(String classe) {
        for (Fragment f : editor.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(classe)) {
                return f.getView();
            }
        }
        throw new AssertionError(classe + " not shown");
    }

    private static void tocarLinha(RecyclerView rv, int posicao) {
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
        tocarLinha((RecyclerView) pincel.findViewById(R.id.recycler_color), 1);
        int x = foto().getWidth() / 2, y = foto().getHeight() / 2;
        int antes = foto().getPixel(x, 1);

        ImageView imagem = editor.findViewById(R.id.imageFiltroFotos);
        float w = imagem.getWidth();
        assertTrue(w > 0);
        long t = SystemClock.uptimeMillis();
        imagem.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, w / 2, 0));
        imagem.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, w, w / 2, 0));

        assertEquals(Color.parseColor("#ef2177"), foto().getPixel(x, y));
        assertEquals(antes, foto().getPixel(x, 1));
    }

    @Test
    public void montagemEscolhidaEntraNaFoto() {
        int x = foto().getWidth() / 2, y = foto().getHeight() / 2;
        int antes = foto().getPixel(x, y);
        F.click(editor, R.id.btnMontagemFiltroFotos);
        View montagem = sheet("FiltroFotosMontagemFragment");
        tocarLinha((RecyclerView) montagem.findViewById(R.id.recycler_montagem), 0);
        montagem.findViewById(R.id.btn_add_montagem).performClick();
        F.idle();

        assertEquals(Color.BLACK, foto().getPixel(0, y));
        assertEquals(antes, foto().getPixel(x, y));
    }
}
