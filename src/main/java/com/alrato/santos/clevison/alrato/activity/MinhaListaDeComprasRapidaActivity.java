/*
 * Displays the activity_minha_lista_de_compras_rapida layout and does nothing else.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alrato.santos.clevison.alrato.R;

public class MinhaListaDeComprasRapidaActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minha_lista_de_compras_rapida);


    }
}
