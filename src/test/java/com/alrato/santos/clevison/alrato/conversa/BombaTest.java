package com.alrato.santos.clevison.alrato.conversa;

import android.content.DialogInterface;
import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirMensagemBombaActivity;
import com.alrato.santos.clevison.alrato.activity.MsgBombasEnviadasActivity;
import com.alrato.santos.clevison.alrato.model.MensagemBomba;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Message bombs, as MainFiltroFotosActivity ("msgBomba") leaves them for the recipient. */
@RunWith(RobolectricTestRunner.class)
public class BombaTest {

    private String uid, uidAna;

    @Before
    public void setUp() {
        uid = signIn();
        uidAna = conta("ana@exemplo.com");
        MensagemBomba bomba = new MensagemBomba();
        bomba.setId(uid);
        bomba.setIdAmigo(uidAna);
        bomba.setIdMsgBomba("b1");
        bomba.setNome("ana");
        bomba.setMsgBomba("Bum!");
        bomba.salvarMsgDeBomba();
        bomba.salvarMsgDeBombaEnviadas();
        put("usuarios/" + uid + "/msgBomba", "nova");
    }

    private static String p(String id) {
        return id.substring(0, 1).toUpperCase() + "/" + id.substring(1, 2).toUpperCase() + "/"
                + id.substring(2, 4).toUpperCase() + "/" + id.substring(4, 6).toUpperCase() + "/" + id;
    }

    /** As ConversasPessoaisFragment's "bomb received" button opens the list. */
    private AbrirMensagemBombaActivity abrirRecebida() {
        Intent i = new Intent();
        i.putExtra("oQueE", "recebidas");
        MsgBombasEnviadasActivity lista = open(MsgBombasEnviadasActivity.class, i);
        assertEquals("li", get("usuarios/" + uid + "/msgBomba"));
        tapRow(lista, R.id.recyMsgBomba, 0);
        return openNext(AbrirMensagemBombaActivity.class);
    }

    @Test
    public void aReceivedBombIsOpenedAndMarkedSeen() {
        abrirRecebida();
        assertEquals("vi", get("msgBombaRecebidas/" + p(uid) + "/b1/status"));
        assertEquals("vi", get("msgBombaEnviadas/" + p(uidAna) + "/b1/status"));
    }

    @Test
    public void aReceivedBombIsDeletedOnBothSides() {
        AbrirMensagemBombaActivity bomba = abrirRecebida();
        click(bomba, R.id.imgButtonDeletar);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(get("msgBombaRecebidas/" + p(uid) + "/b1"));
        assertNull(get("msgBombaEnviadas/" + p(uidAna) + "/b1"));
    }
}
