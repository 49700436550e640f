/*
 * Checks that a post's owner, opening the post on its own screen, sees how many people viewed it.
 * Each test signs in a fresh user and seeds one friend's view through visto. It then opens the
 * screen with the post as the "dados" extra and asserts that r_seen is visible and seen_number
 * reads "1". Screens with endless animations go through donoVeAnimado, which drives the lifecycle
 * itself. donoNaoSeConta also checks that opening writes no view for the owner, so a second
 * opening still reads "1".
 */
package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirMemorizeActivity;
import com.alrato.santos.clevison.alrato.activity.AbrirMemorizeNumerosActivity;
import com.alrato.santos.clevison.alrato.activity.AbrirPapaPontoActivity;
import com.alrato.santos.clevison.alrato.activity.AbrirSorteActivity;
import com.alrato.santos.clevison.alrato.activity.UauSurpresaaaActivity;
import com.alrato.santos.clevison.alrato.model.Genios;
import com.alrato.santos.clevison.alrato.model.Memorize;
import com.alrato.santos.clevison.alrato.model.PapaPonto;
import com.alrato.santos.clevison.alrato.model.Sorte;
import com.alrato.santos.clevison.alrato.model.Surpresinha;
import com.luolc.emojirain.EmojiRainLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** jogos-14, jogos-18, jogos-20, jogos-22, jogos-30: the owner who opens his own post sees who viewed it. */
@RunWith(RobolectricTestRunner.class)
public class DonosTest {

    /**
     * The signed-in user's id. The model helpers set it as the post's id so that the signed-in
     * user owns the post, and it is the middle segment of every seeded path.
     */
    private String uid;

    @Before
    public void setUp() {
        // J.signIn resets shared state and signs up a new user before every test, so a view seeded
        // by one test cannot change another test's count.
        uid = J.signIn();
    }

    /**
     * Writes exactly one viewer record at node/uid/id/views/amigo1, which is why every check
     * expects "1". For example, node "minhasSortes" and id "s1" give the path
     * minhasSortes/<uid>/s1/views/amigo1.
     */
    private void visto(String no, String id) {
        Map<String, Object> visto = new HashMap<>();
        visto.put("id", "amigo1");
        visto.put("nome", "Amigo");
        J.put(no + "/" + uid + "/" + id + "/views/amigo1", visto);
    }

    private void donoVe(Class<? extends Activity> tela, Serializable dados, String no, String id) {
        // The view is seeded before the screen opens, so it already exists when the screen loads
        // its post.
        visto(no, id);
        Activity post = J.open(tela, new Intent().putExtra("dados", dados));
        assertEquals(View.VISIBLE, post.findViewById(R.id.r_seen).getVisibility());
        assertEquals("1", J.text(post, R.id.seen_number));
    }

    /** jogos-14, jogos-30: the title rotates and emojis rain without end, so the screen is resumed, stilled, never drawn. */
    private void donoVeAnimado(Class<? extends Activity> tela, Serializable dados, String no, String id) {
        visto(no, id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), tela).putExtra("dados", dados);
        Activity post = Robolectric.buildActivity(tela, intent).create().start().resume().get();
        // The title animation and the emoji rain are stopped before idling; with them still
        // running, the following idle would have frames that never end.
        post.findViewById(R.id.textUauSupresaTitulo).clearAnimation();
        ((EmojiRainLayout) post.findViewById(R.id.uauSurpresaaaActivity)).stopDropping();
        // Runs the pending main-thread work, such as the database read that fills seen_number,
        // before the assertions.
        J.idle();
        assertEquals(View.VISIBLE, post.findViewById(R.id.r_seen).getVisibility());
        assertEquals("1", J.text(post, R.id.seen_number));
    }

    /**
     * The id "s1" must match the id passed to donoVe, so the seeded views path and the opened post
     * point to the same node; the other two builders follow the same rule with "m1" and "p1".
     */
    private Sorte minhaSorte() {
        Sorte s = new Sorte();
        s.setId(uid);
        s.setIdSorte("s1");
        return s;
    }

    private Memorize meuMemorize() {
        Memorize m = new Memorize();
        m.setId(uid);
        m.setIdMemorize("m1");
        return m;
    }

    private PapaPonto meuPapaPonto() {
        PapaPonto p = new PapaPonto();
        p.setId(uid);
        p.setIdPapaPonto("p1");
        return p;
    }

    @Test
    public void myOwnSorte() {
        // Each kind of post keeps its views under its own top node, so the node name must match
        // the screen under test.
        donoVe(AbrirSorteActivity.class, minhaSorte(), "minhasSortes", "s1");
    }

    @Test
    public void myOwnMemorize() {
        donoVe(AbrirMemorizeActivity.class, meuMemorize(), "meusMemorize", "m1");
    }

    @Test
    public void myOwnPapaPonto() {
        donoVe(AbrirPapaPontoActivity.class, meuPapaPonto(), "meusPapaPonto", "p1");
    }

    /** The owner's own opening is not recorded as a view: the count stays at the one friend. */
    private void donoNaoSeConta(Class<? extends Activity> tela, Serializable dados, String no, String id) {
        donoVe(tela, dados, no, id);
        // No entry may appear under views for the owner's own uid. The second opening reads the
        // count again, and it would show "2" if the first opening had been recorded.
        assertNull(J.get(no + "/" + uid + "/" + id + "/views/" + uid));
        assertEquals("1", J.text(J.open(tela, new Intent().putExtra("dados", dados)), R.id.seen_number));
    }

    @Test
    public void myOwnSorteIsNotCountedAsAView() {
        donoNaoSeConta(AbrirSorteActivity.class, minhaSorte(), "minhasSortes", "s1");
    }

    @Test
    public void myOwnMemorizeIsNotCountedAsAView() {
        donoNaoSeConta(AbrirMemorizeActivity.class, meuMemorize(), "meusMemorize", "m1");
    }

    @Test
    public void myOwnPapaPontoIsNotCountedAsAView() {
        donoNaoSeConta(AbrirPapaPontoActivity.class, meuPapaPonto(), "meusPapaPonto", "p1");
    }

    @Test
    public void myOwnSurprise() {
        Surpresinha s = new Surpresinha();
        s.setId(uid);
        s.setIdSurpresinha("x1");
        // Surprise posts go through the animated path because their screen rains emojis and
        // rotates the title.
        donoVeAnimado(UauSurpresaaaActivity.class, s, "minhasSurpresinhas", "x1");
    }

    @Test
    public void myOwnTreineSuaMente() {
        Genios g = new Genios();
        g.setId(uid);
        g.setIdGenio("g1");
        donoVeAnimado(AbrirMemorizeNumerosActivity.class, g, "minhasPostagensTreineSuaMente", "g1");
    }
}
