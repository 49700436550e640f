/*
 * Covers the smile and received-gestures items of the chat menu. The first test seeds one fan and
 * opens a chat with a contact. It picks the smile item, taps the first row of the list screen that
 * opens and confirms the dialog. It then checks both users' records under MeusFretsRecebidos. The
 * second test seeds one answered gesture and one waiting gesture, and checks that the same list
 * screen shows both rows with the matching buttons.
 */
package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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

/** jogos-53: a smile sent from the chat's menu to a fan is kept for both of them; the menu lists them. */
@RunWith(RobolectricTestRunner.class)
public class FretsTest {

    @Test
    public void aSmileToAFanIsSavedForBoth() {
        String uid = J.signIn();
        Map<String, Object> fa = new HashMap<>();
        fa.put("id", "fa1");
        fa.put("nome", "Fã");
        fa.put("email", "fa@exemplo.com");
        // Only one fan is stored, so row 0 of the list is fa1.
        J.put("fans/" + uid + "/fa1", fa);

        Usuario ana = new Usuario();
        ana.setId("uidAna");
        ana.setNome("Ana");
        ana.setEmail("ana@exemplo.com");
        // The chat screen needs a contact under "conversaContato"; no later assertion uses that
        // contact's details.
        Activity conversa = J.open(ConversaActivity.class, new Intent().putExtra("conversaContato", ana));
        shadowOf(conversa).clickMenuItem(R.id.menuSorrisoConversa);
        // Idling lets the activity start triggered by the menu be recorded before openNext looks
        // for it.
        J.idle();
        Activity lista = J.openNext(ListaFasParaFretsActivity.class);
        J.tapRow(lista, R.id.recMeusFasFrets, 0);
        // Tapping a fan raises a confirmation dialog; sending happens only on its positive button.
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        J.idle();

        assertTrue(lista.isFinishing());
        // The sender's node stores "Aguardando resposta" keyed by the fan, and the fan's node
        // stores "Respondido" keyed by the sender. The count is read through Number, so either an
        // Integer or a Long passes as 1.
        assertEquals("Aguardando resposta", J.get("MeusFretsRecebidos/" + uid + "/mSorrisosRecebidas/fa1/statusPiscada"));
        assertEquals("Respondido", J.get("MeusFretsRecebidos/fa1/mSorrisosRecebidas/" + uid + "/statusPiscada"));
        assertEquals(1L, ((Number) J.get("MeusFretsRecebidos/fa1/mSorrisosRecebidas/" + uid + "/tPiscadas")).longValue());
    }

    @Test
    public void theChatMenuListsTheGesturesKeptForMe() {
        String uid = J.signIn();
        Map<String, Object> recebido = new HashMap<>();
        recebido.put("nomeTelaULogadoFrets", "Fã");
        recebido.put("tipoFrets", "Beijo na testa");
        recebido.put("statusPiscada", "Respondido");
        // A count of 2 is what produces "Beijo na testa 2 vezes " in the row text, trailing space
        // included.
        recebido.put("tPiscadas", 2);
        J.put("MeusFretsRecebidos/" + uid + "/mBjosRecebidas/fa1", recebido);
        // Copies the received record, so the second gesture differs only in type and status, which
        // decide the row's text and button.
        Map<String, Object> enviado = new HashMap<>(recebido);
        enviado.put("tipoFrets", "Sorriso");
        enviado.put("statusPiscada", "Aguardando resposta");
        J.put("MeusFretsRecebidos/" + uid + "/mSorrisosRecebidas/fa2", enviado);

        Usuario ana = new Usuario();
        ana.setId("uidAna");
        ana.setNome("Ana");
        ana.setEmail("ana@exemplo.com");
        Activity conversa = J.open(ConversaActivity.class, new Intent().putExtra("conversaContato", ana));
        shadowOf(conversa).clickMenuItem(R.id.menuGestosRecebidosConversa);
        J.idle();
        Activity lista = J.openNext(ListaFasParaFretsActivity.class);
        RecyclerView rv = lista.findViewById(R.id.recMeusFasFrets);
        // The RecyclerView creates its child rows only after a measure and layout pass, so a 480
        // by 800 pass is forced before getChildAt.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);

        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 0 must be the answered kiss from mBjosRecebidas, which shows buttonResponder; row 1
        // is the waiting smile, which shows buttonAguardando.
        View beijo = rv.getChildAt(0);
        assertEquals("Beijo na testa 2 vezes ", ((TextView) beijo.findViewById(R.id.textViewEmailFA)).getText().toString());
        assertEquals(View.VISIBLE, beijo.findViewById(R.id.buttonResponder).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.buttonAguardando).getVisibility());
    }
}
