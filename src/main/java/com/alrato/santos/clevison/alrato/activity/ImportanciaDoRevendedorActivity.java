package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.alrato.santos.clevison.alrato.R;

/**
 * Information page about why resellers matter to a company, opened from the menu of
 * MeusRevendedoresActivity. Static text only.
 */
public class ImportanciaDoRevendedorActivity extends AppCompatActivity {

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_importancia_do_revendedor);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Importância do revendedor");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
