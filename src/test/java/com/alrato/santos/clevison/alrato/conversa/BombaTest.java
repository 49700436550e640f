package com.alrato.santos.clevison.alrato.conversa;

import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirMensagemBombaActivity;
import com.alrato.santos.clevison.alrato.activity.MsgBombasEnviadasActivity;
import com.alrato.santos.clevison.alrato.model.MensagemBomba;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertEquals;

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

    @Test
    public void theReceivedBombsAreListedAndOneIsOpened() {
        // As ConversasPessoaisFragment's "bomb received" button opens the list.
        Intent i = new Intent();
        i.putExtra("oQueE", "recebidas");
        MsgBombasEnviadasActivity lista = open(MsgBombasEnviadasActivity.class, i);
        assertEquals("li", get("usuarios/" + uid + "/msgBomba"));
        tapRow(lista, R.id.recyMsgBomba, 0);
        // AbrirMensagemBombaActivity restarts its title animation at each end, which a paused
        // looper runs forever, so it is not opened here.
        Intent abrir = next(AbrirMensagemBombaActivity.class);
        assertEquals("Bum!", ((MensagemBomba) abrir.getSerializableExtra("dados")).getMsgBomba());
    }
}
