/*
 * Shows the estado, cidade and empresa values passed as intent extras, each with a label prefix,
 * in three text views. The screen does not save or send anything.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;

public class formSolicitacaoCadastroNovaEmpresaActivity extends AppCompatActivity {

    private TextView sCNEPais, sCNEEstado, sCNECidade;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_solicitacao_cadastro_nova_empresa);

        // config ara visualizar a mensagem
        sCNEPais = (TextView) findViewById(R.id.textSCNEPais);
        sCNEEstado = (TextView) findViewById(R.id.textSCNEEstado);
        sCNECidade = (TextView) findViewById(R.id.textSCNECidade);

        Bundle dados = getIntent().getExtras();
        // Without extras the three views keep their layout text.
        if (dados != null) {
            String estado = dados.getString("estado");
            String cidade = dados.getString("cidade");
            String empresa = dados.getString("empresa");

            sCNEEstado.setText("Estado: " + estado);
            sCNECidade.setText("Cidade: " + cidade);
            // The country label is filled from the empresa extra; no country extra is read.
            sCNEPais.setText("Pais: " + empresa);
        }

    }

}
