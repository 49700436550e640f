package com.alrato.santos.clevison.alrato.filtrofotos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.MainFiltroFotosActivity;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the photo editor tests. */
final class F {

    private F() {
    }

    /** Empties the stand-ins and signs in "eu"; returns its uid. */
    static String signIn() {
        FirebaseAuth.resetForTests();
        FirebaseDatabase.resetForTests();
        FirebaseStorage.resetForTests();
        return conta("eu@exemplo.com");
    }

    /** Creates and signs in an account named after its e-mail; returns its uid. */
    static String conta(String email) {
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "segredo1");
        idle();
        UsuarioFirebase.atualizarNomeUsuario(email.substring(0, email.indexOf('@')));
        idle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    static void entrar(String email) {
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "segredo1");
        idle();
    }

    /** Runs what is due, letting a frame's time pass (a screen whose frames are held needs it). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static void put(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
        idle();
    }

    static Object get(String path) {
        final Object[] out = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                out[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return out[0];
    }

    /** The only child of a node (a record stored under a push key). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> only(String path) {
        Map<String, Object> node = (Map<String, Object>) get(path);
        assertNotNull("nothing at " + path, node);
        assertEquals(1, node.size());
        return (Map<String, Object>) node.values().iterator().next();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    static Intent next(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** A row of a list once the list is laid out. */
    static View linha(Activity activity, int recycler, int posicao) {
        RecyclerView rv = activity.findViewById(recycler);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        View row = rv.getLayoutManager().findViewByPosition(posicao);
        assertNotNull("no row " + posicao, row);
        return row;
    }

    /** A finger tap on a row, the way RecyclerItemClickListener sees one. */
    static void tocar(Activity activity, int recycler, int posicao) {
        View row = linha(activity, recycler, posicao);
        RecyclerView rv = activity.findViewById(recycler);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Taps the caller's button and opens the editor it starts. */
    static MainFiltroFotosActivity editorFrom(Activity caller, int button) {
        click(caller, button);
        return open(MainFiltroFotosActivity.class, next(MainFiltroFotosActivity.class));
    }

    /** Picks a small picture through the system picker, the way the user would. */
    static void escolherFoto(MainFiltroFotosActivity editor) throws Exception {
        click(editor, R.id.btnGaleriaFiltroFotos);
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        File file = File.createTempFile("foto", ".png");
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** Picks a photo, writes the text and saves. */
    static void salvar(MainFiltroFotosActivity editor, String texto) throws Exception {
        escolherFoto(editor);
        ((TextView) editor.findViewById(R.id.editTextoFiltroFotos)).setText(texto);
        click(editor, R.id.btnSalvarFiltroFotos);
    }
}
