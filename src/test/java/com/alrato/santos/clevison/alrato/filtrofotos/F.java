package com.alrato.santos.clevison.alrato.filtrofotos;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.Steps;
import com.alrato.santos.clevison.alrato.activity.MainFiltroFotosActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the photo editor tests (their idle lets a frame's time pass, so the steps that idle stay here). */
class F extends Steps {

    private F() {
    }

    /** Empties the stand-ins and signs in "eu"; returns its uid. */
    static String signIn() {
        reset();
        return conta("eu@exemplo.com");
    }

    /** Creates and signs in an account named after its e-mail; returns its uid. */
    static String conta(String email) {
        FirebaseAuth.getInstance().signOut();
        return criar(email);
    }

    /** Runs what is due, letting a frame's time pass (a screen whose frames are held needs it). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    public static void put(String path, Object value) {
        Steps.put(path, value);
        idle();
    }

    /** Lets a frame's time pass, then reads as Steps does. */
    public static Object get(String path) {
        idle();
        return Steps.get(path);
    }

    /** Lets a frame's time pass, then the only child of a node (a record stored under a push key). */
    public static Map<String, Object> only(String path) {
        idle();
        return Steps.only(path);
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** A row of a list once the list is laid out. */
    static View linha(Activity activity, int recycler, int posicao) {
        return row(activity, recycler, posicao);
    }

    /** A finger tap on a row, the way RecyclerItemClickListener sees one. */
    static void tocar(Activity activity, int recycler, int posicao) {
        tapRow(activity, recycler, posicao);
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
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(foto()));
        idle();
    }

    /** Picks a photo, writes the text and saves. */
    static void salvar(MainFiltroFotosActivity editor, String texto) throws Exception {
        escolherFoto(editor);
        ((TextView) editor.findViewById(R.id.editTextoFiltroFotos)).setText(texto);
        click(editor, R.id.btnSalvarFiltroFotos);
    }
}
