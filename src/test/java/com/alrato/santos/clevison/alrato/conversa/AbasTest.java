/*
 * setUp signs in, writes the user's own node, seeds gestures from two senders (Ana and Bia) under
 * a path derived from the uid, opens MainActivity and switches to the gestures tab. Every test
 * therefore starts on that tab with two senders listed. The tests cover the total text, opening a
 * sender, long-press deletion, refusal of a delete while offline, and a write to the user's node
 * after leaving the home feed.
 */
package com.alrato.santos.clevison.alrato.conversa;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.FasIdolosActivity;
import com.alrato.santos.clevison.alrato.activity.ListaDeGestosActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's gestures tab (ic_loja, GestosFragment) and leaving the home feed for it. */
@RunWith(RobolectricTestRunner.class)
public class AbasTest {

    /**
     * gestos holds the full path of the signed-in user's received gestures; each sender is a child
     * keyed by sender id.
     */
    private String uid, gestos;
    private MainActivity main;

    @Before
    public void setUp() {
        uid = signIn();
        put("usuarios/" + uid + "/id", uid);
        // The path takes uid characters 0, 1, 2–3 and 4–5, each uppercased, then the whole uid;
        // uid "abcdefgh" gives gestosRecebidos/A/B/CD/EF/abcdefgh. A uid shorter than 6 characters
        // would make substring throw.
        gestos = "gestosRecebidos/" + uid.substring(0, 1).toUpperCase() + "/" + uid.substring(1, 2).toUpperCase() + "/"
                + uid.substring(2, 4).toUpperCase() + "/" + uid.substring(4, 6).toUpperCase() + "/" + uid;
        put(gestos + "/uidAna", remetente("uidAna", "Ana"));
        put(gestos + "/uidBia", remetente("uidBia", "Bia"));
        main = open(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.ic_loja);
        idle();
    }

    /**
     * Builds a sender with an email made from the lowercased name and statusVaga "novo".
     */
    private static Usuario remetente(String id, String nome) {
        Usuario u = usuario(id, nome, nome.toLowerCase() + "@exemplo.com");
        u.setStatusVaga("novo");
        return u;
    }

    @Test
    public void theHomeFeedNoLongerWatchesMyNodeOnceTheTabChanges() {
        // The write has to land and read back after the tab has switched away from the home feed.
        put("usuarios/" + uid + "/msgBomba", "nova"); // crashed when the feed's listener outlived it
        assertEquals("nova", get("usuarios/" + uid + "/msgBomba"));
    }

    @Test
    public void theGesturesTabListsTheSendersAndOpensOne() {
        assertEquals("2 gestos encontrados.", ((TextView) main.findViewById(R.id.txtTotalGestos)).getText().toString());
        // Row 0 is expected to be Bia, though Ana was written first.
        tapRow(main, R.id.recyGestos, 0);
        assertEquals("uidBia", ((Usuario) next(ListaDeGestosActivity.class).getSerializableExtra("dadosAmigo")).getId());
        click(main, R.id.txtEnviarGesto);
        // The send-gesture text expects FasIdolosActivity to be started next.
        next(FasIdolosActivity.class);
    }

    @Test
    public void aLongPressDeletesTheGesturesOfOneSender() {
        // Long-presses row 0, which is Bia, and confirms the delete dialog.
        longPressRow(main, R.id.recyGestos, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(get(gestos + "/uidBia"));
        // The list shrinks to Ana's row alone.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recyGestos)).getAdapter().getItemCount());
    }

    @Test
    public void anOfflineDeleteKeepsTheGestureAndSaysWhy() {
        // A null active network makes the device look offline to the delete code.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        longPressRow(main, R.id.recyGestos, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Bia's gesture survives the refused delete.
        assertEquals("Bia", get(gestos + "/uidBia/nome"));
        assertEquals("Para excluir o gesto, você precisa estar conectado com a Internet", ShadowToast.getTextOfLatestToast());
    }
}
