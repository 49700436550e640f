/*
 * Tests the received-notifications list in MainActivity, using likes on one of my moments. setUp
 * stores a moment for the signed-in user and lets a second account like it through StoryActivity.
 * It then signs back in as the owner and opens the notifications menu. The tests tap, long-press
 * or count rows of that list. gosta switches accounts, so code after it runs as the new account
 * until entrar signs the owner back in.
 */
package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.StoryActivity;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificacoesTest {

    private Usuario eu;
    private MainActivity main;

    @Before
    public void setUp() {
        eu = signIn();
        eu.setNome("Eu");
        Map<String, Object> s = new HashMap<>();
        // A start of 0 and an end far in the future keep the moment current whatever the clock
        // reads.
        s.put("timestart", 0L);
        s.put("timeend", Long.MAX_VALUE / 2);
        s.put("storyid", "s1");
        s.put("userid", eu.getId());
        s.put("nome", "Eu");
        s.put("oQueE", "pdf");
        put("Story/" + eu.getId() + "/s1", s);

        // Ana likes my moment on the moment screen.
        gosta("ana");

        entrar("eu@exemplo.com");
        main = open(MainActivity.class, new Intent());
        shadowOf(main).clickMenuItem(R.id.menu_notificacoes);
        idle();
        // Advances the main looper 200 ms so delayed work posted on it runs before any row is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** A new account likes my moment on the moment screen. */
    private void gosta(String nome) {
        // Creates and signs in the liker; the name set next is what nome reads back from that
        // liker's notification row.
        signUp(nome + "@exemplo.com");
        UsuarioFirebase.atualizarFotoUsuario(Uri.parse("https://exemplo.com/" + nome + ".jpg"));
        UsuarioFirebase.atualizarNomeUsuario(nome);
        idle();
        Intent i = new Intent();
        i.putExtra("userid", eu.getId());
        // The moment owner is passed both by id and as the whole user under dUsuStore.
        i.putExtra("dUsuStore", eu);
        click(open(StoryActivity.class, i), R.id.textStoryGostei);
    }

    @Test
    public void aLikeOnMyMomentOpensTheMoment() {
        tapRow(main, R.id.recyNotificacoesEventosRecebidas, 0);
        assertEquals(eu.getId(), next(StoryActivity.class).getStringExtra("userid"));
    }

    @Test
    public void longPressDeletesTheNotification() {
        longPressRow(main, R.id.recyNotificacoesEventosRecebidas, 0);
        assertNull(get("notificacaoRecebidasUsuario/" + eu.getId()));
    }

    @Test
    public void newestLikeComesFirstAndALongPressLeavesTheOthers() {
        gosta("bia");
        gosta("cid");
        // The last gosta left cid signed in, so the owner signs in again before the list is read.
        entrar("eu@exemplo.com");
        int lista = R.id.recyNotificacoesEventosRecebidas;
        // Likes came from ana, then bia, then cid; cid on top shows the rows run newest first.
        assertEquals(asList("cid", "bia", "ana"), asList(nome(0), nome(1), nome(2)));

        // Long-pressing row 0 deletes only cid's notification, and the other two keep their order.
        longPressRow(main, lista, 0);
        assertEquals(2, linhas(main, lista));
        assertEquals(asList("bia", "ana"), asList(nome(0), nome(1)));
    }

    /**
     * Reads the name text of the given row of the notifications list in main.
     */
    private String nome(int linha) {
        return ((TextView) row(main, R.id.recyNotificacoesEventosRecebidas, linha).findViewById(R.id.textNomePesquisa)).getText().toString();
    }
}
