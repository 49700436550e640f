/*
 * Follows one bomb from creation to opening. The signed-in user opens a chat with a second
 * account, picks the bomb item in the chat menu, gives the photo editor a gallery image and the
 * text "Bum!", and saves. The sender's "enviadas" list must then hold one row. After switching to
 * the friend's account, her "recebidas" list opens the bomb with the same text. The screens share
 * nothing but the database and sign-in state that C's helpers set up and read.
 */
package com.alrato.santos.clevison.alrato.conversa;

import android.app.Activity;
import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirMensagemBombaActivity;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.MainFiltroFotosActivity;
import com.alrato.santos.clevison.alrato.activity.MsgBombasEnviadasActivity;
import com.alrato.santos.clevison.alrato.model.MensagemBomba;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The first bomb to a friend, sent from the chat's menu. */
@RunWith(RobolectricTestRunner.class)
public class BombaAmigoTest {

    @Test
    public void aBombSentToAFriendLandsInBothListsAndTheFriendOpensIt() throws Exception {
        signIn();
        // conta leaves the first user signed in, so the bomb is sent by that user to Ana.
        String uidAna = conta("ana@exemplo.com");
        ConversaActivity conversa = open(ConversaActivity.class,
                new Intent().putExtra("conversaContato", usuario(uidAna, "ana", "ana@exemplo.com")));
        shadowOf(conversa).clickMenuItem(R.id.menuBombaConversa);
        idle();
        MainFiltroFotosActivity editor = openNext(MainFiltroFotosActivity.class);
        click(editor, R.id.btnGaleriaFiltroFotos);
        // The gallery is started for a result, and answering it with RESULT_OK and foto() as data
        // is the user picking that image.
        Intent galeria = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(galeria, Activity.RESULT_OK, new Intent().setData(foto()));
        type(editor, R.id.editTextoFiltroFotos, "Bum!");
        click(editor, R.id.btnSalvarFiltroFotos);

        MsgBombasEnviadasActivity enviadas = open(MsgBombasEnviadasActivity.class, new Intent().putExtra("oQueE", "enviadas"));
        assertEquals(1, linhas(enviadas, R.id.recyMsgBomba));

        // From here on Ana is signed in, so "recebidas" lists what reached her.
        entrar("ana@exemplo.com");
        MsgBombasEnviadasActivity recebidas = open(MsgBombasEnviadasActivity.class, new Intent().putExtra("oQueE", "recebidas"));
        tapRow(recebidas, R.id.recyMsgBomba, 0);
        assertEquals("Bum!", ((MensagemBomba) next(AbrirMensagemBombaActivity.class).getSerializableExtra("dados")).getMsgBomba());
    }
}
