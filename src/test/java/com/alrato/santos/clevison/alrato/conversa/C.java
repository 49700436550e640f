package com.alrato.santos.clevison.alrato.conversa;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.GravarAudioActivity;
import com.alrato.santos.clevison.alrato.activity.OuvirAudioDaMensagemActivity;
import com.alrato.santos.clevison.alrato.helper.Base64Custom;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the conversa tests: empty stand-ins, a signed-in user, screens and the tree. */
final class C {

    static final String EU = "eu@exemplo.com";

    private C() {
    }

    /** Empties the stand-ins and signs in a new user; returns its uid. */
    static String signIn() {
        FirebaseAuth.resetForTests();
        FirebaseDatabase.resetForTests();
        FirebaseStorage.resetForTests();
        return criar(EU);
    }

    /** Creates and signs in an account named after its e-mail ("eu", "ana"...); returns its uid. */
    private static String criar(String email) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "segredo1");
        idle();
        UsuarioFirebase.atualizarNomeUsuario(email.substring(0, email.indexOf('@')));
        idle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** Creates another account (for its uid) and signs the test user back in. */
    static String conta(String email) {
        FirebaseAuth.getInstance().signOut();
        String uid = criar(email);
        entrar(EU);
        return uid;
    }

    static void entrar(String email) {
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "segredo1");
        idle();
    }

    static String b64(String email) {
        return Base64Custom.codificarBase64(email);
    }

    static Usuario usuario(String id, String nome, String email) {
        Usuario u = new Usuario();
        u.setId(id);
        u.setNome(nome);
        u.setEmail(email);
        return u;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static DatabaseReference ref(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    static void put(String path, Object value) {
        ref(path).setValue(value);
        idle();
    }

    /** The value stored at a path, as the app would read it once. */
    static Object get(String path) {
        final Object[] out = new Object[1];
        ref(path).addListenerForSingleValueEvent(new ValueEventListener() {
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

    /** The value at a path read as the app reads it, into a model class. */
    static <T> T get(String path, final Class<T> cls) {
        final Object[] out = new Object[1];
        ref(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                out[0] = snapshot.getValue(cls);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return cls.cast(out[0]);
    }

    /** The only child of a node (a message stored under a push key). */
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

    static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent());
    }

    static <T extends Activity> T openNext(Class<T> expected) {
        return open(expected, next(expected));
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

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A finger tap on a row, the way RecyclerItemClickListener sees one. */
    static void tapRow(Activity activity, int recyclerId, int position) {
        touchRow(activity, recyclerId, position, 10);
    }

    /** A finger held on a row until it counts as a long press. */
    static void longPressRow(Activity activity, int recyclerId, int position) {
        touchRow(activity, recyclerId, position, 1000);
    }

    /** A row of a list, laid out. */
    static View row(Activity activity, int recyclerId, int position) {
        RecyclerView rv = activity.findViewById(recyclerId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        View row = rv.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        return row;
    }

    /**
     * Records in GravarAudioActivity (started by the given intent) and sends the recording on to
     * the player screen, which it returns with a title typed in.
     */
    static OuvirAudioDaMensagemActivity gravar(Intent intent) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        GravarAudioActivity gravar = open(GravarAudioActivity.class, intent);
        click(gravar, R.id.btnGravarAudio);
        click(gravar, R.id.btnGravarAudio);
        File audio = new File(gravar.getExternalCacheDir(), "gravacao.3gp"); // what the recorder wrote
        FileOutputStream out = new FileOutputStream(audio);
        out.write(new byte[]{1, 2, 3});
        out.close();
        click(gravar, R.id.btnEnviarAudio);
        Intent ouvir = next(OuvirAudioDaMensagemActivity.class);
        assertEquals(audio.getAbsolutePath(), ouvir.getStringExtra("CaminhoArqCelular"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(audio.getAbsolutePath())), new ShadowMediaPlayer.MediaInfo(3000, 0));
        OuvirAudioDaMensagemActivity player = open(OuvirAudioDaMensagemActivity.class, ouvir);
        type(player, R.id.textInputTituloAudioMsg, "Ouve isso");
        return player;
    }

    private static void touchRow(Activity activity, int recyclerId, int position, long heldMillis) {
        RecyclerView rv = activity.findViewById(recyclerId);
        View row = row(activity, recyclerId, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(heldMillis));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + heldMillis, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
