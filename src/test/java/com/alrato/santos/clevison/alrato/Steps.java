package com.alrato.santos.clevison.alrato;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the parts' test helpers: empty stand-ins, accounts, screens, the tree, taps. */
public class Steps {

    protected Steps() {
    }

    /** Empties the auth, database and storage stand-ins. */
    public static void reset() {
        FirebaseAuth.resetForTests();
        FirebaseDatabase.resetForTests();
        FirebaseStorage.resetForTests();
    }

    /** Creates and signs in an account (password segredo1); returns its uid. */
    public static String signUp(String email) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "segredo1");
        idle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** Creates and signs in an account named after its e-mail ("eu", "ana"...); returns its uid. */
    public static String criar(String email) {
        String uid = signUp(email);
        UsuarioFirebase.atualizarNomeUsuario(email.substring(0, email.indexOf('@')));
        idle();
        return uid;
    }

    /** Signs in an existing account. */
    public static void entrar(String email) {
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "segredo1");
        idle();
    }

    public static Usuario usuario(String id, String nome, String email) {
        Usuario u = new Usuario();
        u.setId(id);
        u.setNome(nome);
        u.setEmail(email);
        return u;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static DatabaseReference ref(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    public static void put(String path, Object value) {
        ref(path).setValue(value);
        idle();
    }

    /** The value stored at a path, as the app would read it once (a Map for a node, null when absent). */
    public static Object get(String path) {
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

    @SuppressWarnings("unchecked")
    public static Map<String, Object> map(String path) {
        Map<String, Object> node = (Map<String, Object>) get(path);
        assertNotNull("nothing at " + path, node);
        return node;
    }

    /** The only child of a node (a record stored under a push key). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> only(String path) {
        Map<String, Object> node = map(path);
        assertEquals(1, node.size());
        return (Map<String, Object>) node.values().iterator().next();
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent());
    }

    /** Opens the screen that the next started intent names, with that intent. */
    public static <T extends Activity> T openNext(Class<T> expected) {
        return open(expected, next(expected));
    }

    /** The next activity started, which must be of the given class. */
    public static Intent next(Class<? extends Activity> expected) {
        return next(expected.getName());
    }

    public static Intent next(String expectedClass) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started, expected " + expectedClass, intent);
        assertEquals(expectedClass, intent.getComponent().getClassName());
        return intent;
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The rows a list holds. */
    public static int linhas(Activity activity, int recyclerId) {
        return ((RecyclerView) activity.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    /** A row of a list, laid out 480 px wide and 800 high. */
    public static View row(Activity activity, int recyclerId, int position) {
        return row(activity, recyclerId, position, 800);
    }

    /** A row of a list, laid out 480 px wide and the given height. */
    public static View row(Activity activity, int recyclerId, int position, int height) {
        RecyclerView rv = activity.findViewById(recyclerId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, height);
        View row = rv.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        return row;
    }

    /** A finger tap on a row, the way RecyclerItemClickListener sees one. */
    public static void tapRow(Activity activity, int recyclerId, int position) {
        touchRow(activity, recyclerId, position, 800, 0);
    }

    /** A tap on a row of a sideways list, scrolled to it first. */
    public static void tapRowScrolled(Activity activity, int recyclerId, int position) {
        ((RecyclerView) activity.findViewById(recyclerId)).scrollToPosition(position);
        tapRow(activity, recyclerId, position);
    }

    /** A finger held on a row past the long-press timeout. */
    public static void longPressRow(Activity activity, int recyclerId, int position) {
        touchRow(activity, recyclerId, position, 800, 1000);
    }

    /**
     * A finger put down on a row (list laid out at the given height): held heldMillis with the clock running,
     * or, with 0, lifted 10 ms later (by the events' times) with no time passing.
     */
    public static void touchRow(Activity activity, int recyclerId, int position, int height, long heldMillis) {
        RecyclerView rv = activity.findViewById(recyclerId);
        View row = row(activity, recyclerId, position, height);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (heldMillis > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(heldMillis));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + Math.max(heldMillis, 10), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Each view is shown whole on the screen: not hidden, not 0 px high, not cut off by its parents or the window. */
    public static void naTela(Activity activity, int... ids) {
        for (int id : ids) {
            naTela(activity.findViewById(id));
        }
    }

    /** The view is shown whole on the screen; returns where. */
    public static Rect naTela(View v) {
        String nome = v.getResources().getResourceEntryName(v.getId());
        Rect r = new Rect();
        assertTrue(nome + " not on the screen", v.isShown() && v.getHeight() > 0 && v.getGlobalVisibleRect(r));
        assertEquals(nome + " cut off", v.getWidth() + "x" + v.getHeight(), r.width() + "x" + r.height());
        return r;
    }

    /** The texts of a view's shown text views that are not empty, in layout order. */
    public static List<String> textos(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(textos(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** A gallery app on the device, for the app's picture pick (ACTION_PICK on the images) to open. */
    public static void galeria() {
        ResolveInfo galeria = new ResolveInfo();
        galeria.activityInfo = new ActivityInfo();
        galeria.activityInfo.packageName = "galeria";
        galeria.activityInfo.name = "Galeria";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), galeria);
    }

    /** A small picture file, as the gallery hands one back. */
    public static Uri foto() throws IOException {
        File file = File.createTempFile("foto", ".png");
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
