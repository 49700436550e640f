/*
 * Shows a single text view that, when tapped, opens AbrirLacradoActivity.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;

public class EscolhaPublicosActivity extends AppCompatActivity {

    private TextView txtAbrirTeste;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_escolha_publicos);



        //Configurar os componentes
        txtAbrirTeste = findViewById(R.id.txtAbrirTeste);



        // No finish call follows startActivity, so this screen stays on the back stack beneath the
        // one it opens.
        txtAbrirTeste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), AbrirLacradoActivity.class);
                startActivity(intent);
            }
        });



    }
}
