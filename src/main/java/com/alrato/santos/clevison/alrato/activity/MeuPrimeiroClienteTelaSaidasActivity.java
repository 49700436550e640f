/*
 * Collects one fuel-up record typed into text fields and hands it to the MeuPrimeiroCliente model.
 * The company id comes from the "FuncionarioAcesso" extra and the employee id from the logged-in
 * user. Pressing the save button builds the model, calls imputarDadosDaAbastecimento on it, shows
 * a success toast and closes the screen.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MeuPrimeiroCliente;

public class MeuPrimeiroClienteTelaSaidasActivity extends AppCompatActivity {

    private TextInputEditText mpcPlaca, mpcVeiculo, mpcData, mpcKMAbastecimento, mpcQTLitro, mpcTipo, mpcRS, mpcUpload1, mpcUpload2;

    private Button MeuPrimeiroClienteButtonSalvarDados;
    private StorageReference storageRef;
    private DatabaseReference firebaseReferencia;
    /**
     * idIndentificacaoEmpresaMPC stays null when the screen is opened without extras, and is
     * passed to the model as is.
     */
    private String identificadorUsuario, idIndentificacaoEmpresaMPC, empresaEscolhida;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meu_primeiro_cliente_tela_saidas);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_empresa);
        toolbar.setTitle("Abastecimento");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        inicializarComponentes();

        storageRef = ConfiguracaoFirebase.getFirebaseStorage();
        identificadorUsuario = UsuarioFirebase.getIdentificadorUsuario();
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        Bundle dados = getIntent().getExtras();

        if (dados != null) {

            idIndentificacaoEmpresaMPC = dados.getString("FuncionarioAcesso");
        }

        MeuPrimeiroClienteButtonSalvarDados.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The toast follows right after the call returns and does not wait on any result
                // from the model.
                enviarDadosParaEmpresa();
                Toast.makeText(MeuPrimeiroClienteTelaSaidasActivity.this, "Abastecimento cadastrado com sucesso!", Toast.LENGTH_LONG).show();
                finish();
            }
        });

    }

    /**
     * Every field is copied as its raw text with no checks, so a blank field is stored as an empty
     * string. The model is filled before imputarDadosDaAbastecimento is called, so that call sees
     * all the values set here.
     */
    public void enviarDadosParaEmpresa() {

        MeuPrimeiroCliente meuPrimeiroCliente = new MeuPrimeiroCliente();
        meuPrimeiroCliente.setIdEmpresaMeuPrimeiroCliente(idIndentificacaoEmpresaMPC);
        meuPrimeiroCliente.setIdFuncionarioMeuPrimeiroCliente(identificadorUsuario);

        meuPrimeiroCliente.setPlacaMeuPrimeiroCliente(mpcPlaca.getText().toString());
        meuPrimeiroCliente.setVeiculoMeuPrimeiroCliente(mpcVeiculo.getText().toString());
        meuPrimeiroCliente.setDataMeuPrimeiroCliente(mpcData.getText().toString());
        meuPrimeiroCliente.setKmAbastecimentoMeuPrimeiroCliente(mpcKMAbastecimento.getText().toString());
        meuPrimeiroCliente.setqTLitroMeuPrimeiroCliente(mpcQTLitro.getText().toString());
        meuPrimeiroCliente.setTipoMeuPrimeiroCliente(mpcTipo.getText().toString());
        meuPrimeiroCliente.setRsMeuPrimeiroCliente(mpcRS.getText().toString());
        meuPrimeiroCliente.setUpload1MeuPrimeiroCliente(mpcUpload1.getText().toString());
        meuPrimeiroCliente.setUpload2MeuPrimeiroCliente(mpcUpload2.getText().toString());


        meuPrimeiroCliente.imputarDadosDaAbastecimento();

        // Closes the screen itself as well, so callers outside the save button also end the
        // activity here.
        finish();

    }

    /**
     * Must run after setContentView, since every lookup searches the inflated layout; the button
     * listener in onCreate depends on it.
     */
    private void inicializarComponentes() {

        mpcPlaca = (TextInputEditText) findViewById(R.id.editMeuPrimeiroClientePlaca);
        mpcVeiculo = (TextInputEditText) findViewById(R.id.editMeuPrimeiroClienteVeiculo);
        mpcData = (TextInputEditText) findViewById(R.id.editMeuPrimeiroClienteData);
        mpcKMAbastecimento = (TextInputEditText) findViewById(R.id.editMeuPrimeiroClienteKMAbastecimento);
        mpcQTLitro = (TextInputEditText) findViewById(R.id.editMeuPrimeiroClienteQtLitro);
        mpcTipo = (TextInputEditText) findViewById(R.id.editMeuPrimeiroClienteTipo);
        mpcRS = (TextInputEditText) findViewById(R.id.editMeuPrimeiroClienteRS);
        mpcUpload1 = (TextInputEditText) findViewById(R.id.editMeuPrimeiroClienteUpload1);
        mpcUpload2 = (TextInputEditText) findViewById(R.id.editMeuPrimeiroClienteUpload2);
        MeuPrimeiroClienteButtonSalvarDados = (Button) findViewById(R.id.buttoneditMeuPrimeiroClienteSalvarDados);

    }
}
