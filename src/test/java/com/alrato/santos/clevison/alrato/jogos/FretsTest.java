package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ListaFasParaFretsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** jogos-53: a smile sent to a fan is kept for both of them. */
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

        Intent intent = new Intent();
        intent.putExtra("Sorriso", "Sorriso");
        Activity lista = J.open(ListaFasParaFretsActivity.class, intent);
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
