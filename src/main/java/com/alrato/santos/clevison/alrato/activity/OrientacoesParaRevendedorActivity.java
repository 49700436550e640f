/*
 * Shows one of four reseller information panels, chosen by the "oQueE" extra: "Vantagens", "NE",
 * "ProximasAtualizacao" or "ComoFunciona". Each branch sets the toolbar title and makes exactly
 * one of the four layouts visible, hiding the other three. A null or unrecognised value falls back
 * to the "Como funciona" panel. With no extras at all no branch runs, so the title stays
 * "Orientações" and the panels keep the visibility set in the layout file.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.alrato.santos.clevison.alrato.R;

public class OrientacoesParaRevendedorActivity extends AppCompatActivity {
    /**
     * Kept as a field so the branches can retitle it after it becomes the action bar.
     */
    Toolbar toolbar;
    private LinearLayout lLVantagensRevendedor;
    private LinearLayout lLOrientacoesParaRevendedor;
    private LinearLayout lLNaoEncontreiAPessoa;
    private LinearLayout lLProximasAtualizacoes;

    private String oQueE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orientacoes_para_revendedor);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Orientações");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lLOrientacoesParaRevendedor = (LinearLayout) findViewById(R.id.lLOrientacoesParaRevendedor);
        lLVantagensRevendedor = (LinearLayout) findViewById(R.id.lLVantagensRevendedor);
        lLNaoEncontreiAPessoa = (LinearLayout) findViewById(R.id.lLNaoEncontreiAPessoa);
        lLProximasAtualizacoes = (LinearLayout) findViewById(R.id.lLProximasAtualizacoes);

        // With no extras no panel is chosen here, and the layout's own visibility applies.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            oQueE = extras.getString("oQueE");
            if (oQueE != null) {
                // Matching is exact and case-sensitive, so a value such as "vantagens" falls
                // through to the default panel.
                if (oQueE.equals("Vantagens")) {

                    toolbar.setTitle("Vantagens");

                    lLVantagensRevendedor.setVisibility(View.VISIBLE);

                    lLOrientacoesParaRevendedor.setVisibility(View.GONE);

                    lLNaoEncontreiAPessoa.setVisibility(View.GONE);

                    lLProximasAtualizacoes.setVisibility(View.GONE);

                } else if (oQueE.equals("NE")) {
                    toolbar.setTitle("Não encontrou a empresa");

                    lLVantagensRevendedor.setVisibility(View.GONE);

                    lLOrientacoesParaRevendedor.setVisibility(View.GONE);

                    lLNaoEncontreiAPessoa.setVisibility(View.VISIBLE);

                    lLProximasAtualizacoes.setVisibility(View.GONE);

                } else if (oQueE.equals("ProximasAtualizacao")) {
                    toolbar.setTitle("Nossas próximas atualizações");

                    lLVantagensRevendedor.setVisibility(View.GONE);

                    lLOrientacoesParaRevendedor.setVisibility(View.GONE);

                    lLNaoEncontreiAPessoa.setVisibility(View.GONE);

                    lLProximasAtualizacoes.setVisibility(View.VISIBLE);

                }else if (oQueE.equals("ComoFunciona")) {
                    toolbar.setTitle("Como funciona");

                    lLVantagensRevendedor.setVisibility(View.GONE);

                    lLOrientacoesParaRevendedor.setVisibility(View.VISIBLE);

                    lLNaoEncontreiAPessoa.setVisibility(View.GONE);

                    lLProximasAtualizacoes.setVisibility(View.GONE);

                }else{
                    toolbar.setTitle("Como funciona");

                    lLVantagensRevendedor.setVisibility(View.GONE);

                    lLOrientacoesParaRevendedor.setVisibility(View.VISIBLE);

                    lLNaoEncontreiAPessoa.setVisibility(View.GONE);

                    lLProximasAtualizacoes.setVisibility(View.GONE);

                }
            }else{
                toolbar.setTitle("Como funciona");

                lLVantagensRevendedor.setVisibility(View.GONE);

                lLOrientacoesParaRevendedor.setVisibility(View.VISIBLE);

                lLNaoEncontreiAPessoa.setVisibility(View.GONE);

                lLProximasAtualizacoes.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen and returns to the previous one.
        finish();
        return false;
    }
}
