/*
 * Shows the "about" menu screen. It has four tappable text rows, and each row starts one activity:
 * latest updates, privacy policy, the company page and the open-source libraries list. The toolbar
 * gets the title "Sobre" and an up arrow that closes this screen.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;

public class SobreOAppActivity extends AppCompatActivity {

    /**
     * These four views are only used as click targets. None of them has its text changed here.
     */
    private TextView txtUltimasAtualizações,txtPoliticaDadosAtualizações,
            txtSobreAEmpresaAtualizações,txtBibliotecasCodAbertoAtualizações;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sobre_oapp);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Sobre");
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // Enables the up arrow, whose press is handled by onSupportNavigateUp below.
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The view ids are the ASCII spelling of the field names (resource names allow [a-z0-9_]).
        txtUltimasAtualizações = (TextView)findViewById(R.id.txtUltimasAtualizacoes);
        txtPoliticaDadosAtualizações = (TextView)findViewById(R.id.txtPoliticaDadosAtualizacoes);
        txtSobreAEmpresaAtualizações = (TextView)findViewById(R.id.txtSobreAEmpresaAtualizacoes);
        txtBibliotecasCodAbertoAtualizações = (TextView)findViewById(R.id.txtBibliotecasCodAbertoAtualizacoes);

        // Each row starts a new activity on top of this one and leaves this screen on the back
        // stack, so pressing back from the opened page returns here.
        txtUltimasAtualizações.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SobreOAppActivity.this, AtualizacoesActivity.class));
            }
        });

        txtPoliticaDadosAtualizações.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both this row and the updates row use plain intents with no extras, so the
                // opened screens depend on no data from here.
                startActivity(new Intent(SobreOAppActivity.this, PoliticaDePrivacidadeActivity.class));
            }
        });

        txtSobreAEmpresaAtualizações.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the AboutPage-based company screen, which has no toolbar or up arrow of
                // its own, so leaving it relies on the back button.
                startActivity(new Intent(SobreOAppActivity.this, SobreAEmpresaActivity.class));
            }
        });

        txtBibliotecasCodAbertoAtualizações.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SobreOAppActivity.this, BibliotecasCodigoAbActivity.class));
            }
        });





    }



    @Override
    public boolean onSupportNavigateUp() {
        // Finishing removes this screen, and the activity that started it shows again.
        finish();
        return false;
    }
}
