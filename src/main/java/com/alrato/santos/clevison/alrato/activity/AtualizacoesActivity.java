package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;

/**
 * Info screen opened from SobreOAppActivity: a title bar and one text.
 */
public class AtualizacoesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atualizacoes);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Atualizações");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView txtInfoTexto = findViewById(R.id.txtInfoTexto);
        txtInfoTexto.setText("Versão atual: melhorias no perfil, recados, depoimentos, álbuns, família e filmes.");
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
