/*
 * Lets the logged-in user post a notice with a title and description. onCreate sets up the toolbar
 * with an up arrow, binds the inputs and reads the user's data once. Each tap on save takes a new
 * push key and the current time. Only when both inputs are non-empty does it build an
 * AvisosEmpresa from them plus the user, call salvarAviso and close the screen.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AvisosEmpresa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;

public class AreaEmpresaAvisosParaClientesActivity extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * idAviso, textoAviso and textoTituloAviso are overwritten on every save tap rather than set
     * once.
     */
    private String idAmigoEscolhido,idAviso,textoAviso,textoTituloAviso,idEmpresaLogada;
    private String chavAviso;
    private String identificadorUsuario;
    private DatabaseReference firebaseReferencia;
    private Usuario dadosUsuario;
    private TextInputEditText textInputTituloAviso,textInputAviso;
    private Button buttonSalvarAviso;
    private TextView txtCadastradoPor,txtDataCadasto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_empresa_avisos_para_clientes);

        //CONFIGURAR TOOLBAR-------------------------------------------------------------------------------------------
        //INICIALIZAR COMPONENTES ---------------------------------------------------------------
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Novo Aviso");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //ACHA OS ID'S
        txtCadastradoPor = findViewById(R.id.txtCadastradoPor);
        txtDataCadasto = findViewById(R.id.txtDataCadasto);

        buttonSalvarAviso = findViewById(R.id.buttonSalvarAviso);
        textInputTituloAviso = findViewById(R.id.textInputTituloAviso);
        textInputAviso = findViewById(R.id.textInputAviso);

        //CONFIGURA REFERENCIA FIREBASE
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        identificadorUsuario = UsuarioFirebase.getIdentificadorUsuario();
        // Read once here; the listener uses this snapshot for the author id, the author name and
        // the attached user object.
        dadosUsuario = UsuarioFirebase.getDadosUsuarioLogado();

        //SALVAR O AVISO
        buttonSalvarAviso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //RECUPERA DATA--------------------------------------------------------------
                long timestamp = System.currentTimeMillis();
                // Date kept as text in a day-month-year, 24-hour pattern, in the device's default
                // time zone and locale.
                String dataCadastro = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                        .format(timestamp);

                //RECUPERA A CHAVE DO AVISO
                idAviso = gerarPushKey();

                //RECUPERA O TEXTO DO AVISO
                textoAviso = textInputAviso.getText().toString();

                //RECUPERA O TÍTULO DO AVISO
                textoTituloAviso = textInputTituloAviso.getText().toString();
                // The key is taken on each tap before this check, even when the check then fails.
                // Either empty input blocks saving: with the title filled and the description
                // empty, the toast shows and the screen stays open. Text made only of spaces is
                // not empty and passes.
                if (!textoAviso.isEmpty() && !textoTituloAviso.isEmpty()){
                    //CONFIGURA O AVISO DA EMPRESA
                    AvisosEmpresa avisoEmpresa = new AvisosEmpresa();
                    // The user's id fills both the owner id and the conversation identifier of the
                    // notice.
                    avisoEmpresa.setIdUsuarioEmpresa(dadosUsuario.getId());
                    avisoEmpresa.setIdentificadorConversaEmpresa(dadosUsuario.getId());
                    avisoEmpresa.setIdAviso(idAviso);
                    avisoEmpresa.setCadastradoPor(dadosUsuario.getNome());
                    avisoEmpresa.setDataCadastro(dataCadastro);
                    avisoEmpresa.setTituloAviso(textoTituloAviso);
                    avisoEmpresa.setDataCadastro(dataCadastro);
                    avisoEmpresa.setDescricaoAviso(textoAviso);
                    avisoEmpresa.setDadosUsuario(dadosUsuario);
                    avisoEmpresa.salvarAviso();

                    //FINALIZA A ACTIVITY------------------------------------
                    Toast.makeText(AreaEmpresaAvisosParaClientesActivity.this, "Aviso salvo com sucesso!", Toast.LENGTH_SHORT).show();
                    // Nothing from salvarAviso is checked before the success toast and the close.
                    finish();

                }else {
                    Toast.makeText(AreaEmpresaAvisosParaClientesActivity.this, "Para salvar um aviso, é necessário preencher o título e descrição!", Toast.LENGTH_SHORT).show();
                }
            }
        });



    }
    //GERA UMA NOVA CHAVE NO FIREBASE
    public String gerarPushKey(){
        // push().getKey() builds a unique key locally without writing anything; it is kept in
        // chavAviso and returned.
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        chavAviso = firebase.push().getKey();
        return chavAviso;
    }
    //RECURSO DE VOLTAR PARA TELA ANTERIOR
    @Override
    public boolean onSupportNavigateUp() {
        // Tied to the up arrow enabled in onCreate: pressing it closes this screen and returns to
        // the previous one.
        finish();
        return false;
    }
}
