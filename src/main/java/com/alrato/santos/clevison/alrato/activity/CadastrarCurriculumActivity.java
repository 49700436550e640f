/*
 * Edits the logged-in user's curriculum: seventeen text inputs are loaded from and saved to the
 * database node meuCVVitae/<user id>. onCreate binds the views, reads the user id and database
 * root, wires the save button and then attaches a live listener that copies a stored MeuCurriculun
 * into the inputs whenever the node has a value. Saving copies every input back into a new
 * MeuCurriculun, calls its mcCadastrar and closes the screen. The options menu opens the list of
 * vacancies the user applied to, and onDestroy detaches the listener kept in fields.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MeuCurriculun;

public class CadastrarCurriculumActivity extends AppCompatActivity {

    /**
     * Logged-in user's id; it names the database node read here and is written into the saved
     * curriculum, so it must be set before recuperarDadosDoCurriculo runs or a save happens.
     */
    private String identificadorUsuario;
    private Button buttonMeuCurriculunSalvarDados;

    /**
     * One input per curriculum field; inicializarComponentes binds them, the loader fills them and
     * salvarCurriculo reads them, so adding a field means changing all three places.
     */
    private TextInputEditText nacionalidadeMC, estadoCivilMC, areaDaCarreiraMC,
            subareadaCarreiraMC, nomeMC, sobreNomeMC, enderecoMC, cidadeMC, estadoMC, cepMC,
            telefoneMC, enderecodeEmailMC, objetivosMC, resumosProfissionaisMC, formacaoMC,
            historicoProfissionalMC, informacoesComplementaresMC;

    //referencia do firebase storage
    private StorageReference storageRef;
    private DatabaseReference firebaseReferencia;
    /**
     * Kept as fields so onDestroy removes exactly the listener attached in
     * recuperarDadosDoCurriculo.
     */
    private DatabaseReference curriculoRef;
    private ValueEventListener valueEventListenerCurriculo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cadastrar_curriculum);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_empresa);
        toolbar.setTitle( "Curriculum" );
        setSupportActionBar( toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        //inicializar componentes
        inicializarComponentes();

        //configuração firebase storage
        storageRef = ConfiguracaoFirebase.getFirebaseStorage();

        //recuperando idenficicação do usuario
        identificadorUsuario = UsuarioFirebase.getIdentificadorUsuario();

        //configuração firebase
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        //eventos de clique
        buttonMeuCurriculunSalvarDados.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // salvarCurriculo already calls finish(), which only schedules the close, so the
                // toast below still runs and appears while the activity is closing.
                salvarCurriculo();

                Toast.makeText(CadastrarCurriculumActivity.this,
                        "Dados salvos com sucesso!",
                        Toast.LENGTH_SHORT).show();
            }
        });

        // Called last because the path it builds needs firebaseReferencia and
        // identificadorUsuario, and its listener writes into the views bound above.
        recuperarDadosDoCurriculo();
    }//fecha o onCreate


    /*
    *recuperarDadosDoCurriculo*/
    private void recuperarDadosDoCurriculo(){

        curriculoRef = firebaseReferencia
                .child("meuCVVitae")
                .child( identificadorUsuario );

        //recuperando o curriculum do usuario logado
        valueEventListenerCurriculo = curriculoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                //Recuperar dados do curriculum
                if(dataSnapshot.getValue() != null){

                    // Firebase maps the snapshot's children onto MeuCurriculun's properties by
                    // name.
                    MeuCurriculun meuCurriculun = dataSnapshot.getValue( MeuCurriculun.class );

                    nacionalidadeMC.setText(meuCurriculun.getNacionalidadeMeuCurriculun());
                    estadoCivilMC.setText(meuCurriculun.getEstadoCivilMeuCurriculun());
                    areaDaCarreiraMC.setText(meuCurriculun.getAreaDaCarreiraMeuCurriculun());
                    subareadaCarreiraMC.setText(meuCurriculun.getSubareadaCarreiraMeuCurriculun());
                    nomeMC.setText(meuCurriculun.getNomeMeuCurriculun());
                    sobreNomeMC.setText(meuCurriculun.getSobreNomeMeuCurriculun());
                    enderecoMC.setText(meuCurriculun.getEnderecoMeuCurriculun());
                    cidadeMC.setText(meuCurriculun.getCidadeMeuCurriculun());
                    estadoMC.setText(meuCurriculun.getEstadoMeuCurriculun());
                    cepMC.setText(meuCurriculun.getCepMeuCurriculun());
                    telefoneMC.setText(meuCurriculun.getTelefoneMeuCurriculun());
                    enderecodeEmailMC.setText(meuCurriculun.getEnderecodeEmailMeuCurriculun());
                    objetivosMC.setText(meuCurriculun.getObjetivosMeuCurriculun());
                    resumosProfissionaisMC.setText(meuCurriculun.getResumosProfissionaisMeuCurriculun());
                    formacaoMC.setText(meuCurriculun.getFormacaoMeuCurriculun());
                    historicoProfissionalMC.setText(meuCurriculun.getHistoricoProfissionalMeuCurriculun());
                    informacoesComplementaresMC.setText(meuCurriculun.getInformacoesComplementaresMeuCurriculun());

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }//fecha o metodo recuperarDadosDoCurriculo


    //salva os dados do curriculum e fecha a activity
    public void salvarCurriculo(){


        //Configura objeto curriculum
        MeuCurriculun meuCurriculun = new MeuCurriculun();
            // The user id is stored inside the curriculum along with the text of each input; an
            // empty input is saved as an empty string.
            meuCurriculun.setIdUsuarioMeuCurriculun( identificadorUsuario );
            meuCurriculun.setNacionalidadeMeuCurriculun(nacionalidadeMC.getText().toString());
            meuCurriculun.setEstadoCivilMeuCurriculun(estadoCivilMC.getText().toString());
            meuCurriculun.setAreaDaCarreiraMeuCurriculun(areaDaCarreiraMC.getText().toString());
            meuCurriculun.setSubareadaCarreiraMeuCurriculun(subareadaCarreiraMC.getText().toString());
            meuCurriculun.setNomeMeuCurriculun(nomeMC.getText().toString());
            meuCurriculun.setSobreNomeMeuCurriculun(sobreNomeMC.getText().toString());
            meuCurriculun.setEnderecoMeuCurriculun(enderecoMC.getText().toString());
            meuCurriculun.setCidadeMeuCurriculun(cidadeMC.getText().toString());
            meuCurriculun.setEstadoMeuCurriculun(estadoMC.getText().toString());
            meuCurriculun.setCepMeuCurriculun(cepMC.getText().toString());
            meuCurriculun.setTelefoneMeuCurriculun(telefoneMC.getText().toString());
            meuCurriculun.setEnderecodeEmailMeuCurriculun(enderecodeEmailMC.getText().toString());
            meuCurriculun.setObjetivosMeuCurriculun(objetivosMC.getText().toString());
            meuCurriculun.setResumosProfissionaisMeuCurriculun(resumosProfissionaisMC.getText().toString());
            meuCurriculun.setFormacaoMeuCurriculun(formacaoMC.getText().toString());
            meuCurriculun.setHistoricoProfissionalMeuCurriculun(historicoProfissionalMC.getText().toString());
            meuCurriculun.setInformacoesComplementaresMeuCurriculun(informacoesComplementaresMC.getText().toString());

        //salvando o curriculum
            meuCurriculun.mcCadastrar();

        // Closes the screen as soon as mcCadastrar returns.
        finish();

    }//fecha o metodo salvarCurriculo


    //inicilaizar componentes
    @SuppressLint("WrongViewCast")
    private void inicializarComponentes(){

        buttonMeuCurriculunSalvarDados = (Button) findViewById( R.id.buttonMeuCurriculunSalvarDados );

        //pegar dados meu curriculum
        nacionalidadeMC = (TextInputEditText) findViewById( R.id.editMeuCurriculunNacionalidade );
        estadoCivilMC = (TextInputEditText) findViewById( R.id.editMeuCurriculunEstadoCivil );
        areaDaCarreiraMC = (TextInputEditText) findViewById( R.id.editMeuCurriculunAreaDaCarreira );
        subareadaCarreiraMC = (TextInputEditText) findViewById( R.id.editMeuCurriculunSubareadaCarreira );
        nomeMC = (TextInputEditText) findViewById( R.id.editMeuCurriculunNome );
        sobreNomeMC = (TextInputEditText) findViewById( R.id.editMeuCurriculunSobrenome );
        enderecoMC = (TextInputEditText) findViewById( R.id.editMeuCurriculunEndereco );
        cidadeMC = (TextInputEditText) findViewById( R.id.editMeuCurriculunCidade );
        estadoMC = (TextInputEditText) findViewById( R.id.editMeuCurriculunEstado );
        cepMC = (TextInputEditText) findViewById( R.id.editMeuCurriculunCEP );
        telefoneMC = (TextInputEditText) findViewById( R.id.editMeuCurriculunTelefone );
        enderecodeEmailMC = (TextInputEditText) findViewById( R.id.editMeuCurriculunEnderecodeEmail );
        objetivosMC = (TextInputEditText) findViewById( R.id.editMeuCurriculunObjetivos );
        resumosProfissionaisMC = (TextInputEditText) findViewById( R.id.editMeuCurriculunResumosProfissionais );
        formacaoMC = (TextInputEditText) findViewById( R.id.editMeuCurriculunFormacao );
        historicoProfissionalMC = (TextInputEditText) findViewById( R.id.editMeuCurriculunHistoricoProfissional );
        informacoesComplementaresMC = (TextInputEditText) findViewById( R.id.editMeuCurriculunInformacoesComplementares );

    }//fecha os inicializarComponentes


    /**
     * Handles the toolbar up arrow enabled in onCreate by finishing this activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }//onSupportNavigateUp


    @Override
    protected void onDestroy() {
        // Guarded so removal is skipped if the listener was never attached.
        if (curriculoRef != null && valueEventListenerCurriculo != null) {
            curriculoRef.removeEventListener(valueEventListenerCurriculo);
        }
        super.onDestroy();
    }//fecha o metodo onDestroy


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates menu_curriculum, which holds the item handled in onOptionsItemSelected.
        getMenuInflater().inflate( R.menu.menu_curriculum, menu);

        return super.onCreateOptionsMenu(menu);
    }//fecha o metodo onCreateOptionsMenu


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only menuVagasQueMeCandidatei is acted on here; every item, including that one, is still
        // passed to the superclass afterwards.
        switch( item.getItemId() ){
            case R.id.menuVagasQueMeCandidatei :
                abrirListaVagasQueMeCandidatei();
                break;
        }

        return super.onOptionsItemSelected(item);
    }//fecha o metodo onOptionsItemSelected

    //abrir lista de vagas que me candidatei
    private void abrirListaVagasQueMeCandidatei(){
        // Starts ListaVagasQueMeCandidateiActivity on top of this one without passing any extras.
        startActivity(new Intent(CadastrarCurriculumActivity.this, ListaVagasQueMeCandidateiActivity.class)  );
    }//fecha o metodo abrirListaVagasQueMeCandidatei

}//fecha a classe principal
