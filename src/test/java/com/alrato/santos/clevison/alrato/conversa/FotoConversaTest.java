/*
 * Sends a gallery photo from one side of a chat and checks both sides. It checks the sender's
 * stored message and list, then the receiver's row and the full-screen viewer that row opens.
 * conta creates Ana's account up front and entrar switches the signed-in user to her, so one test
 * plays both people.
 */
package com.alrato.santos.clevison.alrato.conversa;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.VisualizarMensagemChatTelaCheiaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A photo picked from the gallery in a chat, as the chat's menu sends it. */
@RunWith(RobolectricTestRunner.class)
public class FotoConversaTest {

    @Test
    public void aPhotoSentInAChatShowsInBothChatsAndOpensFullScreen() throws Exception {
        String uid = signIn();
        String uidAna = conta("ana@exemplo.com");
        ConversaActivity minha = open(ConversaActivity.class,
                new Intent().putExtra("conversaContato", usuario(uidAna, "ana", "ana@exemplo.com")));
        // The photo menu item starts an ACTION_PICK for a result; returning RESULT_OK with foto()
        // as data plays the user's choice.
        shadowOf(minha).clickMenuItem(R.id.menuFotoConversa);
        Intent galeria = shadowOf(minha).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, galeria.getAction());
        shadowOf(minha).receiveResult(galeria, Activity.RESULT_OK, new Intent().setData(foto()));
        idle();

        // The message is stored under conversasUsuario, keyed by both e-mails passed through b64,
        // and its imagemConversa URL must name an existing file.
        String url = (String) only("conversasUsuario/" + b64(EU) + "/" + b64("ana@exemplo.com")).get("imagemConversa");
        assertTrue(new File(Uri.parse(url).getPath()).exists()); // in the storage stand-in
        assertEquals(1, linhas(minha, R.id.recyclerMensagensConversa));

        entrar("ana@exemplo.com");
        // Ana opens her chat with me and must see the image view in the first row; tapping that
        // row opens the full-screen viewer.
        ConversaActivity dela = open(ConversaActivity.class, new Intent().putExtra("conversaContato", usuario(uid, "eu", EU)));
        assertEquals(View.VISIBLE, row(dela, R.id.recyclerMensagensConversa, 0).findViewById(R.id.imageMensagemFoto).getVisibility());
        tapRow(dela, R.id.recyclerMensagensConversa, 0);
        VisualizarMensagemChatTelaCheiaActivity tela = openNext(VisualizarMensagemChatTelaCheiaActivity.class);
        assertEquals(View.VISIBLE, tela.findViewById(R.id.imageVisuMsgChatTeCheia).getVisibility());
    }
}
