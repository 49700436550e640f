/*
 * Lets the signed-in user ask to be registered as an employee of a company passed in by the
 * calling screen. onCreate reads the company from the FuncionarioAcesso extra, shows its name and
 * image, and keeps its id and image URL in fields. The request button combines those with the
 * user's name, photo and email into a RegistroFuncionariosEmpresas, saves it, confirms and closes.
 * The cancel button just closes.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.RegistroFuncionariosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;

public class MPCSCadastroEmpregadoEmpresaActivity extends AppCompatActivity {

    private Button buttonSolicitarCadastroComoFuncionario;
    private Button buttonCancelarSolicitacao;
    private Usuario usuarioDados;
    private EmpresaCadastro empresaEscolhida;
    private ImageView imageEmpresaMPCSCadastroEmpregadoEmpresa;
    private TextView nomeEmpresaMPCSCadastroEmpregadoEmpresa;
    private String idEmpresaEscolhida, urlImageEmpresa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpcscadastro_empregado_empresa);

        buttonSolicitarCadastroComoFuncionario = findViewById(R.id.buttonSolicitarCadastroComoFuncionario);
        buttonCancelarSolicitacao = findViewById(R.id.buttonCancelarSolicitacao);
        imageEmpresaMPCSCadastroEmpregadoEmpresa = findViewById(R.id.imageEmpresaMPCSCadastroEmpregadoEmpresa);
        nomeEmpresaMPCSCadastroEmpregadoEmpresa = findViewById(R.id.txtNomeEmpresaMPCSCadastroEmpregadoEmpresa);
        usuarioDados = UsuarioFirebase.getDadosUsuarioLogado();

        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is filled in, so idEmpresaEscolhida and urlImageEmpresa stay null
        // and any request sent from this screen carries them as null.
        if(bundle != null) {
            // The extra must be a serialized EmpresaCadastro; its id and image URL are cached here
            // for the request built on the button press.
            empresaEscolhida = (EmpresaCadastro)getIntent().getExtras().getSerializable("FuncionarioAcesso");
            nomeEmpresaMPCSCadastroEmpregadoEmpresa.setText(empresaEscolhida.getNomeEmpresa());
            idEmpresaEscolhida = empresaEscolhida.getIdUsuarioEmpresa();
            urlImageEmpresa = empresaEscolhida.getUrlImagemEmpresa();

            // Picasso fetches the company image from its URL and places it in the view once
            // loaded.
            Picasso.get().load(urlImageEmpresa).into(imageEmpresaMPCSCadastroEmpregadoEmpresa);

        }

        buttonCancelarSolicitacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        buttonSolicitarCadastroComoFuncionario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The request date is the current day as a two-digit day, a two-digit month and a
                // four-digit year, separated by dashes.
                long tsLong = System.currentTimeMillis();
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                String dataSolicitacao = sdf.format(tsLong);

                RegistroFuncionariosEmpresas registroFuncionariosEmpresas = new RegistroFuncionariosEmpresas();
                registroFuncionariosEmpresas.setIdEmpresaRegFuncEmp(idEmpresaEscolhida);
                // The employee name and its filter field get the same value, as do the two company
                // name fields below.
                registroFuncionariosEmpresas.setNomeFuncionarioRegFuncEmp(usuarioDados.getNome());
                registroFuncionariosEmpresas.setNomeFuncionarioFiltroRegFuncEmp(usuarioDados.getNome());
                // The company name is read from the text view, so it is the name set from the
                // extra, or the layout's text when there was none.
                registroFuncionariosEmpresas.setNomeEmpresaRegFuncEmp(nomeEmpresaMPCSCadastroEmpregadoEmpresa.getText().toString());
                registroFuncionariosEmpresas.setNomeEmpresaFiltroRegFuncEmp(nomeEmpresaMPCSCadastroEmpregadoEmpresa.getText().toString());
                registroFuncionariosEmpresas.setUrlImagemFuncionarioRegFuncEmp(usuarioDados.getCaminhoFoto());
                registroFuncionariosEmpresas.setEmailFuncionarioRegFuncEmp(usuarioDados.getEmail());
                registroFuncionariosEmpresas.setUrlImagemEmpresaRegFuncEmp(urlImageEmpresa);
                registroFuncionariosEmpresas.setDataSolicitacao(dataSolicitacao);
                // Every new request starts with the status Aguardando aprovacao.
                registroFuncionariosEmpresas.setStatusSol("Aguardando aprovacao");

                registroFuncionariosEmpresas.saveSolCadFuncEmpresas();

                // The confirmation appears as soon as the save call returns, and the screen then
                // closes.
                Toast.makeText(MPCSCadastroEmpregadoEmpresaActivity.this, "Solicitação efetuada com sucesso!", Toast.LENGTH_SHORT).show();

                finish();
            }
        });

    }//Fim do onCreate

    public void enviarCadastro() {

    }


}//Fim do MPCSCadastroEmpregadoEmpresaActivity
