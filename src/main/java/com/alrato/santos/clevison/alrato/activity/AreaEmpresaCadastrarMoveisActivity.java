/*
 * Inflates activity_area_empresa_cadastrar_moveis and nothing else, with no fields, listeners or
 * data handling, so the screen shows only what that layout defines.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alrato.santos.clevison.alrato.R;

public class AreaEmpresaCadastrarMoveisActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_empresa_cadastrar_moveis);
    }
}
