/*
 * Only shows the layout activity_lista_empresas_mercados_mercearias; no data is loaded and no
 * views are wired here.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alrato.santos.clevison.alrato.R;

public class ListaEmpresasMercadosMerceariasActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_empresas_mercados_mercearias);

    }
}
