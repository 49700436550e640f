/*
 * Drives the notifications screen the way a user reaches it. setUp stores one received and one
 * sent notification for the signed-in owner, starts the main screen, picks the notifications menu
 * item and opens the screen with the intent that click started. linhas counts the adapter rows of
 * a RecyclerView found by id. The tests use it to check that a received notification opens its
 * post, that a new one is added live, that a sent one is deleted by a long press and that an
 * expired one is still shown.
 */
package com.alrato.santos.clevison.alrato.empresadono;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirPostagemActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.NotificacoesEventosUsuarioActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.alrato.santos.clevison.alrato.empresadono.Emp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The received and sent notifications, opened from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class NotificacoesEventosTest {

    private String uid;
    private NotificacoesEventosUsuarioActivity tela;

    private static Object notificacao(String id, String oQueE) {
        // timeend lies far ahead, unlike the 1L of the expired case below, and
        // mensagemParaFa.idPostagem "p1" is the id a tap on the row must pass on as
        // idPostagemParaFa.
        return map("idParaDeletar", id, "oQueE", oQueE, "nome", "Ana", "msg", "gostou", "timeend", Long.MAX_VALUE / 2,
                "mensagemParaFa", map("idPostagem", "p1", "nomeUsuario", "Dono", "descricao", "Oi"));
    }

    @Before
    public void setUp() {
        uid = dono();
        put("usuarios/" + uid, map("id", uid, "nome", "Dono", "email", "dono@exemplo.com"));
        put("notificacaoRecebidasUsuario/" + uid + "/n1", notificacao("n1", "gostouDaMensagem"));
        put("notificacaoEnviadasUsuario/" + uid + "/n2", notificacao("n2", "gosteiDaMensagem"));
        // The screen is not opened directly: idle lets the menu click run to its end, and next
        // hands back the intent it started, so the screen gets whatever extras MainActivity put in
        // it.
        MainActivity main = open(MainActivity.class, new Intent());
        shadowOf(main).clickMenuItem(R.id.menu_notificacoes_eventos);
        idle();
        tela = open(NotificacoesEventosUsuarioActivity.class, next(NotificacoesEventosUsuarioActivity.class));
    }

    private int linhas(int lista) {
        return ((RecyclerView) tela.findViewById(lista)).getAdapter().getItemCount();
    }

    @Test
    public void aReceivedNotificationOpensThePost() {
        assertEquals(1, linhas(R.id.recyNotificacoesEventosRecebidas));
        tapRow(tela, R.id.recyNotificacoesEventosRecebidas, 0);
        assertEquals("p1", next(AbrirPostagemActivity.class).getStringExtra("idPostagemParaFa"));
    }

    @Test
    public void aNewNotificationIsAddedWithoutRepeatingTheOthers() {
        // The notification arrives after the screen is open, so the count must go from 1 to 2 and
        // not to 3, which would mean n1 was added again.
        put("notificacaoRecebidasUsuario/" + uid + "/n3", notificacao("n3", "gostouDaMensagem"));
        assertEquals(2, linhas(R.id.recyNotificacoesEventosRecebidas));
    }

    @Test
    public void aSentNotificationIsDeletedByALongPress() {
        // The sent list is shown only after the rBEnviadas option is checked, and it holds n2
        // alone.
        click(tela, R.id.rBEnviadas);
        assertEquals(1, linhas(R.id.linearLayoutNotificacoesEventosUsu));
        longPressRow(tela, R.id.linearLayoutNotificacoesEventosUsu, 0);
        assertNull(get("notificacaoEnviadasUsuario/" + uid + "/n2"));
    }

    @Test
    public void anExpiredNotificationWithoutDeleteIdIsShown() {
        // This entry has no idParaDeletar and a timeend of 1L, yet the received list must still
        // show the name Bia.
        put("notificacaoRecebidasUsuario/" + uid + "/n3", map("oQueE", "gostouDaMensagem", "nome", "Bia", "msg", "gostou", "timeend", 1L));
        row(tela, R.id.recyNotificacoesEventosRecebidas, 0);
        assertTrue(textos(tela.findViewById(R.id.recyNotificacoesEventosRecebidas)).contains("Bia"));
    }
}
