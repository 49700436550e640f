/*
 * Shows the image attached to a chat message full screen, taking the MensagemConversa passed in
 * the "detMsg" extra and loading its image path with Glide.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.MensagemConversa;

public class VisualizarMensagemChatTelaCheiaActivity extends AppCompatActivity {

    private String camFoto;
    private ImageView imageVisuMsgChatTeCheia;
    private MensagemConversa msgConv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visualizar_mensagem_chat_tela_cheia);
        imageVisuMsgChatTeCheia = (ImageView) findViewById(R.id.imageVisuMsgChatTeCheia);
        // Hidden until an image path is found, so a missing message or one without an image leaves
        // the screen blank.
        imageVisuMsgChatTeCheia.setVisibility(View.GONE);
        Intent i = getIntent();
        msgConv = (MensagemConversa) i.getSerializableExtra("detMsg");
        if (msgConv != null){
            camFoto = msgConv.getImagemConversa();
            if (camFoto != null){
                imageVisuMsgChatTeCheia.setVisibility(View.VISIBLE);
                Glide.with(this).load(camFoto).into(imageVisuMsgChatTeCheia);
            }
        }
    }
}
