package com.alrato.santos.clevison.alrato.conversa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.VisualizarMensagemChatTelaCheiaActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A photo picked from the gallery in a chat, as the chat's menu sends it. */
@RunWith(RobolectricTestRunner.class)
public class FotoConversaTest {

    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    @Test
    public void aPhotoSentInAChatShowsInBothChatsAndOpensFullScreen() throws Exception {
        String uid = signIn();
        String uidAna = conta("ana@exemplo.com");
        ConversaActivity minha = open(ConversaActivity.class,
                new Intent().putExtra("conversaContato", usuario(uidAna, "ana", "ana@exemplo.com")));
        shadowOf(minha).clickMenuItem(R.id.menuFotoConversa);
        Intent galeria = shadowOf(minha).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, galeria.getAction());
        File foto = pasta.newFile("foto.png");
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(foto);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(minha).receiveResult(galeria, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(foto)));
        idle();

        String url = (String) only("conversasUsuario/" + b64(EU) + "/" + b64("ana@exemplo.com")).get("imagemConversa");
        assertTrue(new File(Uri.parse(url).getPath()).exists()); // in the storage stand-in
        assertEquals(1, linhas(minha, R.id.recyclerMensagensConversa));

        entrar("ana@exemplo.com");
        ConversaActivity dela = open(ConversaActivity.class, new Intent().putExtra("conversaContato", usuario(uid, "eu", EU)));
        assertEquals(View.VISIBLE, row(dela, R.id.recyclerMensagensConversa, 0).findViewById(R.id.imageMensagemFoto).getVisibility());
        tapRow(dela, R.id.recyclerMensagensConversa, 0);
        VisualizarMensagemChatTelaCheiaActivity tela = openNext(VisualizarMensagemChatTelaCheiaActivity.class);
        assertEquals(View.VISIBLE, tela.findViewById(R.id.imageVisuMsgChatTeCheia).getVisibility());
    }
}
