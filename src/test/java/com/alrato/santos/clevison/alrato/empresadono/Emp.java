package com.alrato.santos.clevison.alrato.empresadono;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.provider.MediaStore;
import android.net.Uri;
import android.graphics.Bitmap;
import android.content.Intent;

import com.alrato.santos.clevison.alrato.Steps;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserProfileChangeRequest;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the company-owner tests (and, through EC, of the store/customer tests): a signed-in owner, the tree. */
public class Emp extends Steps {

    protected Emp() {
    }

    /** Empties the stand-ins and signs in an owner called Dono; returns the uid. */
    public static String dono() {
        reset();
        // The real SDK starts itself through a manifest provider, which Robolectric does not create.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // The company homes ask for the location at start; the owner has granted it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword("dono@exemplo.com", "segredo1");
        auth.getCurrentUser().updateProfile(new UserProfileChangeRequest.Builder().setDisplayName("Dono").build());
        return auth.getCurrentUser().getUid();
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> node(String path) {
        return (Map<String, Object>) get(path);
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** A tap on a row of a list laid out 1600 px high, as RecyclerItemClickListener reads it. */
    public static void tapRow(Activity activity, int recyclerId, int position) {
        touchRow(activity, recyclerId, position, 1600, 0);
    }

    /** A long press on a row: the finger stays down 2 s, past the long-press timeout. */
    public static void longPressRow(Activity activity, int recyclerId, int position) {
        touchRow(activity, recyclerId, position, 1600, 2000);
    }

    /** Signs in another account (made on first use); returns its uid. */
    static String entrar(String email, String nome) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signOut();
        auth.signInWithEmailAndPassword(email, "segredo1");
        if (auth.getCurrentUser() == null) {
            auth.createUserWithEmailAndPassword(email, "segredo1");
            auth.getCurrentUser().updateProfile(new UserProfileChangeRequest.Builder().setDisplayName(nome).build());
        }
        return auth.getCurrentUser().getUid();
    }

    /** Picks picture n in the gallery for the image view that opens the picker. */
    public static void foto(Activity tela, int imagem, int n) {
        Uri uri = Uri.parse("content://galeria/fotos/" + n);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        shadowOf(tela.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        // The screen keeps a copy of the picture in the gallery (MediaStore) and uploads that copy.
        for (int id = 1; id <= 3; id++) {
            Uri copia = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            shadowOf(tela.getContentResolver()).registerOutputStreamSupplier(copia, ByteArrayOutputStream::new);
            shadowOf(tela.getContentResolver()).registerInputStreamSupplier(copia, () -> new ByteArrayInputStream(bytes));
        }
        click(tela, imagem);
        Intent pedido = shadowOf(tela).getNextStartedActivityForResult().intent;
        shadowOf(tela).receiveResult(pedido, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    /**
     * Text typed in a search while the first row is shown, then a tap on that row before the answer comes:
     * the list is laid out again first, as the next frame does.
     */
    public static void tapFirstRowWhileSearching(Activity tela, int buscaId, String texto, int listaId) {
        tapFirstRowRightAfter(tela, listaId, () -> ((android.support.v7.widget.SearchView) tela.findViewById(buscaId)).setQuery(texto, false));
    }

    /**
     * A step taken while the first row is shown (a search typed, a tab chosen), then a tap on that row before
     * the answer comes: the list is laid out again first, as the next frame does.
     */
    public static void tapFirstRowRightAfter(Activity tela, int listaId, Runnable passo) {
        View linha = row(tela, listaId, 0, 1600);
        float x = linha.getLeft() + linha.getWidth() / 2f;
        float y = linha.getTop() + linha.getHeight() / 2f;
        passo.run();
        RecyclerView lista = tela.findViewById(listaId);
        lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 480, 1600);
        long t = android.os.SystemClock.uptimeMillis();
        lista.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        lista.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
