/*
 * Welcome screen that puts the logged-in user's name into two fixed greeting texts. It reads the
 * user once in onCreate and does nothing further.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

public class SobreOAppQueMudouOMundoActivity extends AppCompatActivity {

    private TextView saudacaoSAQMOM,desc2SAQMOM;

    private Usuario usuarioLogado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sobre_oapp_que_mudou_omundo);

        // Both texts below call getNome on this object, so the user has to be loaded before either
        // text is set.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        saudacaoSAQMOM = (TextView)findViewById(R.id.textSaudacaoSAQMOM);
        desc2SAQMOM = (TextView)findViewById(R.id.textDesc2SAQMOM);

        saudacaoSAQMOM.setText("Bem vindo(a) ao Brevia "+usuarioLogado.getNome()+
                " nosso maior objetivo é proporcionar a você conforto, alegria e fazer você ganhar muito dinheiro.");

        // The name appears at the end of this sentence, for example "…que fizemos para você Ana."
        desc2SAQMOM.setText("Veja abaixo a lista de funções que fizemos para você "+usuarioLogado.getNome()+".");

    }
}
