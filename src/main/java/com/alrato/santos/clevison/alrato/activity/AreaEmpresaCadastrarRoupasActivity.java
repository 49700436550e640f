/*
 * Only sets activity_area_empresa_cadastrar_roupas as its content view; it has no fields,
 * listeners or other logic, so everything shown comes from that layout.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alrato.santos.clevison.alrato.R;

public class AreaEmpresaCadastrarRoupasActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_empresa_cadastrar_roupas);
    }
}
