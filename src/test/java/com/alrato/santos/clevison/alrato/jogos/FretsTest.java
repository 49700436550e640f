package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.ListaFasParaFretsActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** jogos-53: a smile sent from the chat's menu to a fan is kept for both of them. */
@RunWith(RobolectricTestRunner.class)
public class FretsTest {

    @Test
    public void aSmileToAFanIsSavedForBoth() {
        String uid = J.signIn();
        Map<String, Object> fa = new HashMap<>();
        fa.put("id", "fa1");
        fa.put("nome", "Fã");
        fa.put("email", "fa@exemplo.com");
        J.put("fans/" + uid + "/fa1", fa);

        Usuario ana = new Usuario();
        ana.setId("uidAna");
        ana.setNome("Ana");
        ana.setEmail("ana@exemplo.com");
        Activity conversa = J.open(ConversaActivity.class, new Intent().putExtra("conversaContato", ana));
        shadowOf(conversa).clickMenuItem(R.id.menuSorrisoConversa);
        J.idle();
        Activity lista = J.openNext(ListaFasParaFretsActivity.class);
        J.tapRow(lista, R.id.recMeusFasFrets, 0);
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        J.idle();

        assertTrue(lista.isFinishing());
        assertEquals("Aguardando resposta", J.get("MeusFretsRecebidos/" + uid + "/mSorrisosRecebidas/fa1/statusPiscada"));
        assertEquals("Respondido", J.get("MeusFretsRecebidos/fa1/mSorrisosRecebidas/" + uid + "/statusPiscada"));
        assertEquals(1L, ((Number) J.get("MeusFretsRecebidos/fa1/mSorrisosRecebidas/" + uid + "/tPiscadas")).longValue());
    }
}
