/*
 * Shows one candidate's résumé to a company and lets it change that candidate's application
 * status. onCreate binds the views, reads the chosen candidate entry and the candidate's Usuario
 * from the intent extras, then starts a live read of the candidate's node under "meuCVVitae" that
 * fills the résumé text views. The invite, approve and refuse buttons each write a status string
 * into two trees: the candidate's "minhasCandidaturasAVagas" and the company's
 * "empresasCandidatosAVagas". Each then shows a toast and closes the screen. The chat button opens
 * ConversaActivity, and the résumé listener stays attached until onDestroy removes it.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaListaCandidatosVagas;
import com.alrato.santos.clevison.alrato.model.MeuCurriculun;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public class AreaEmpresaCurriculumUsuarioActivity extends AppCompatActivity {

    private StorageReference storageRef;
    private String identificadorUsuario;
    private DatabaseReference firebaseReferencia;
    private TextView nomeCand;
    private ImageView fotoCand;
    /**
     * List entry passed in the intent; its company, candidate, category and vacancy title ids form
     * every status path written by the three decision buttons.
     */
    private AreaEmpresaListaCandidatosVagas candidatoEscolhido;
    private String idEmpresaEscolhida;
    /**
     * Key of the candidate, used both for the résumé node and as a segment of both status paths.
     */
    private String idCandidatoEscolhido;
    private String urlFotoCand;
    private Button buttonConversarComCandidato, buttonConvidarParaEntrevista,
            buttonRecusarCandidato, buttonAprovarCandidato;
    /*Dados do currilum*/
    private TextView nacionalidadeMC;
    private TextView estadoCivilMC;
    private TextView areaDaCarreiraMC;
    private TextView subareadaCarreiraMC;
    private TextView nomeMC;
    private TextView sobreNomeMC;
    private TextView enderecoMC;
    private TextView cidadeMC;
    private TextView estadoMC;
    private TextView cepMC;
    private TextView telefoneMC;
    private TextView enderecodeEmailMC;
    private TextView objetivosMC;
    private TextView resumosProfissionaisMC;
    private TextView formacaoMC;
    private TextView historicoProfissionalMC;
    private TextView informacoesComplementaresMC;
    /**
     * Candidate profile taken from the intent and handed on to the chat screen.
     */
    private Usuario usuarioCandidato;
    /**
     * Kept together with the listener so onDestroy can detach exactly the listener added in
     * recuperarCurrilunCandidadoEscolhido.
     */
    private DatabaseReference curriculunReferencia;
    private ValueEventListener valueEventListenerCurriculun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_empresa_curriculum_usuario);

        // Runs right after setContentView, because the résumé listener started at the end of
        // onCreate writes into the views bound here.
        inicializarComponentes();
        nomeCand = findViewById(R.id.txtNomeCandidatoAreaEmpresaCurriculun);
        fotoCand = findViewById(R.id.imageViewFotoNomeCandidatoAreaEmpresaCurriculun);
        buttonConversarComCandidato = findViewById(R.id.buttonConversarComCandidato);
        buttonConvidarParaEntrevista = findViewById(R.id.buttonConvidarParaEntrevista);
        buttonRecusarCandidato = findViewById(R.id.buttonRecusarCandidato);
        buttonAprovarCandidato = findViewById(R.id.buttonAprovarCandidato);

        //configurações iniciais
        storageRef = ConfiguracaoFirebase.getFirebaseStorage();
        identificadorUsuario = UsuarioFirebase.getIdentificadorUsuario();
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        //recuperando do bundle do intent
        Bundle bundle = getIntent().getExtras();
        // Every id and path used by the buttons and the résumé lookup comes from this block, so
        // the screen depends on being opened with these extras.
        if (bundle != null) {
            candidatoEscolhido = (AreaEmpresaListaCandidatosVagas) bundle.getSerializable("candidatoCurriculumVitae");
            usuarioCandidato = (Usuario) bundle.getSerializable("usuarioCandidato");

            nomeCand.setText(candidatoEscolhido.getNomeUsuarioAreaEmpresaListaCandidatoVaga());
            idEmpresaEscolhida = candidatoEscolhido.getIdEmpresaAreaEmpresaListaCandidatoVaga();
            idCandidatoEscolhido = candidatoEscolhido.getIdCandidatoLogadoAreaEmpresaListaCandidatoVaga();
            urlFotoCand = candidatoEscolhido.getCaminhoFotoUsuarioAreaEmpresaListaCandidatoVaga();
            // Picasso loads the photo asynchronously, so the image can appear after onCreate has
            // returned.
            Picasso.get().load(urlFotoCand).into(fotoCand);
        }

        buttonConversarComCandidato.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it =new Intent(AreaEmpresaCurriculumUsuarioActivity.this,
                        ConversaActivity.class);
                // The extra key reads "euSouUmaEmpresa", but the value put under it is the
                // candidate's Usuario.
                it.putExtra("euSouUmaEmpresa",usuarioCandidato);
                startActivity(it);
            }
        });

        buttonConvidarParaEntrevista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*minhasCandidaturasAVagas*/
                final DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                // updateChildren takes path-to-value pairs; a key containing slashes updates only
                // that one leaf and leaves the sibling fields of the application untouched.
                Map informacoesUsuarios = new HashMap();
                // Candidate-side path is candidate id then category id; for candidate "c1" and
                // category "k2" it becomes
                // "/minhasCandidaturasAVagas/c1/k2/statusCandidatoAreaEmpresaListaCandidatoVaga".
                informacoesUsuarios.put("/minhasCandidaturasAVagas/" + idCandidatoEscolhido + "/" +
                        candidatoEscolhido.getIdCategoraAreaEmpresaListaCandidatoVaga() +
                        "/statusCandidatoAreaEmpresaListaCandidatoVaga","Convidado para entrevista");
                firebase.updateChildren(informacoesUsuarios);
                /*empresasCandidatosAVagas*/

                final DatabaseReference firebaseEmpresa = ConfiguracaoFirebase.getFirebase();
                Map informacoesEmpresa = new HashMap();
                // Company-side path nests one level deeper, with company id, vacancy title id,
                // then candidate id, e.g.
                // "/empresasCandidatosAVagas/e1/t3/c1/statusCandidatoAreaEmpresaListaCandidatoVaga".
                // For an invite both trees get the same text.
                informacoesEmpresa.put("/empresasCandidatosAVagas/" + idEmpresaEscolhida + "/" +
                        candidatoEscolhido.getIdTituloVagaAreaEmpresaListaCandidatoVaga() +
                        "/" + idCandidatoEscolhido + "/statusCandidatoAreaEmpresaListaCandidatoVaga", "Convidado para entrevista");
                firebaseEmpresa.updateChildren(informacoesEmpresa);

                // The two updateChildren calls return at once without waiting for the server, so
                // the toast and finish run before either write is confirmed.
                Toast.makeText(AreaEmpresaCurriculumUsuarioActivity.this,
                        "Candidato convidado com sucesso! Candidato foi notificado!",
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        buttonAprovarCandidato.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*minhasCandidaturasAVagas*/
                final DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                Map informacoesUsuarios = new HashMap();
                // Approving writes "Aprovado para vaga" on the candidate side but "Aprovado" on
                // the company side, so code reading these statuses must match the text used in the
                // tree it reads.
                informacoesUsuarios.put("/minhasCandidaturasAVagas/" + idCandidatoEscolhido + "/" +
                        candidatoEscolhido.getIdCategoraAreaEmpresaListaCandidatoVaga() +
                        "/statusCandidatoAreaEmpresaListaCandidatoVaga","Aprovado para vaga");
                firebase.updateChildren(informacoesUsuarios);
                /*empresasCandidatosAVagas*/

                final DatabaseReference firebaseEmpresa = ConfiguracaoFirebase.getFirebase();
                Map informacoesEmpresa = new HashMap();
                informacoesEmpresa.put("/empresasCandidatosAVagas/" + idEmpresaEscolhida + "/" +
                        candidatoEscolhido.getIdTituloVagaAreaEmpresaListaCandidatoVaga() +
                        "/" + idCandidatoEscolhido + "/statusCandidatoAreaEmpresaListaCandidatoVaga", "Aprovado");
                firebaseEmpresa.updateChildren(informacoesEmpresa);

                Toast.makeText(AreaEmpresaCurriculumUsuarioActivity.this,
                        "Candidato convidado com sucesso! Candidato foi notificado!",
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        buttonRecusarCandidato.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*minhasCandidaturasAVagas*/
                final DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                Map informacoesUsuarios = new HashMap();
                // Refusing writes "Recusado" for the candidate and "Candidato Recusado" for the
                // company, using the same two paths as the invite.
                informacoesUsuarios.put("/minhasCandidaturasAVagas/" + idCandidatoEscolhido + "/" +
                        candidatoEscolhido.getIdCategoraAreaEmpresaListaCandidatoVaga() +
                        "/statusCandidatoAreaEmpresaListaCandidatoVaga","Recusado");
                firebase.updateChildren(informacoesUsuarios);
                /*empresasCandidatosAVagas*/

                final DatabaseReference firebaseEmpresa = ConfiguracaoFirebase.getFirebase();
                Map informacoesEmpresa = new HashMap();
                informacoesEmpresa.put("/empresasCandidatosAVagas/" + idEmpresaEscolhida + "/" +
                        candidatoEscolhido.getIdTituloVagaAreaEmpresaListaCandidatoVaga() +
                        "/" + idCandidatoEscolhido + "/statusCandidatoAreaEmpresaListaCandidatoVaga", "Candidato Recusado");
                firebaseEmpresa.updateChildren(informacoesEmpresa);

                Toast.makeText(AreaEmpresaCurriculumUsuarioActivity.this,
                        "Candidato recusado com sucesso! Candidato foi notificado!",
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        });

        // Called last because it builds its path from idCandidatoEscolhido, which the bundle block
        // sets.
        recuperarCurrilunCandidadoEscolhido();
    }


    /**
     * Attaches a persistent listener on meuCVVitae/<candidate id>; it fires once with the current
     * data and again on every change, refilling all résumé views each time.
     */
    private void recuperarCurrilunCandidadoEscolhido(){

        curriculunReferencia = firebaseReferencia.child("meuCVVitae")
                .child(idCandidatoEscolhido);
        valueEventListenerCurriculun = curriculunReferencia
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // A missing résumé node gives a null value, and the views then keep
                        // whatever text they already had.
                        if (snapshot.getValue() != null ){
                            MeuCurriculun meuCurriculun = snapshot.getValue(MeuCurriculun.class);
                            // Short fields get a Portuguese label prefix; the five long-text
                            // fields from objetivos onward are shown without a label.
                            nacionalidadeMC.setText("Nacionalidade: " + meuCurriculun.getNacionalidadeMeuCurriculun());
                            estadoCivilMC.setText("Estado Civil: " + meuCurriculun.getEstadoCivilMeuCurriculun());
                            areaDaCarreiraMC.setText("\u00c0rea: " + meuCurriculun.getAreaDaCarreiraMeuCurriculun());
                            subareadaCarreiraMC.setText("Sub \u00e0rea: " + meuCurriculun.getSubareadaCarreiraMeuCurriculun());
                            nomeMC.setText("Nome: " + meuCurriculun.getNomeMeuCurriculun());
                            sobreNomeMC.setText("Sobre nome: " + meuCurriculun.getSobreNomeMeuCurriculun());
                            enderecoMC.setText("Endereço: " + meuCurriculun.getEnderecoMeuCurriculun());
                            cidadeMC.setText("Cidade: " + meuCurriculun.getCidadeMeuCurriculun());
                            estadoMC.setText("Estado: " + meuCurriculun.getEstadoMeuCurriculun());
                            cepMC.setText("CEP: " + meuCurriculun.getCepMeuCurriculun());
                            telefoneMC.setText("Telefone: " + meuCurriculun.getTelefoneMeuCurriculun());
                            enderecodeEmailMC.setText("E-mail: " + meuCurriculun.getEnderecodeEmailMeuCurriculun());
                            objetivosMC.setText(meuCurriculun.getObjetivosMeuCurriculun());
                            resumosProfissionaisMC.setText(meuCurriculun.getResumosProfissionaisMeuCurriculun());
                            formacaoMC.setText(meuCurriculun.getFormacaoMeuCurriculun());
                            historicoProfissionalMC.setText(meuCurriculun.getHistoricoProfissionalMeuCurriculun());
                            informacoesComplementaresMC.setText(meuCurriculun.getInformacoesComplementaresMeuCurriculun());

                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {

                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener only if both it and its reference were set.
        if (curriculunReferencia != null && valueEventListenerCurriculun != null) {
            curriculunReferencia.removeEventListener(valueEventListenerCurriculun);
        }
    }

    /**
     * Binds the seventeen résumé text views; it depends on setContentView having already inflated
     * the layout.
     */
    private void inicializarComponentes(){

        nacionalidadeMC = findViewById(R.id.textViewNacionalidadeAreaEmpresaCurriculun);
        estadoCivilMC = findViewById(R.id.textViewEstadoCivilAreaEmpresaCurriculun);
        areaDaCarreiraMC = findViewById(R.id.textViewAreaDaCarreiraAreaEmpresaCurriculun);
        subareadaCarreiraMC = findViewById(R.id.textViewSubAreaDaCarreiraAreaEmpresaCurriculun);
        // nomeMC uses the same view id as nomeCand, so once the résumé loads, "Nome: ..." replaces
        // the name set from the intent.
        nomeMC = findViewById(R.id.txtNomeCandidatoAreaEmpresaCurriculun);
        sobreNomeMC = findViewById(R.id.textViewSobreNomeAreaEmpresaCurriculun);
        enderecoMC = findViewById(R.id.textViewEnderecoAreaEmpresaCurriculun);
        cidadeMC = findViewById(R.id.textViewCidadeAreaEmpresaCurriculun);
        estadoMC = findViewById(R.id.textViewEstadoAreaEmpresaCurriculun);
        cepMC = findViewById(R.id.textViewCEPAreaEmpresaCurriculun);
        telefoneMC = findViewById(R.id.textViewTelefoneAreaEmpresaCurriculun);
        enderecodeEmailMC = findViewById(R.id.textViewEnderecodeEmailAreaEmpresaCurriculun);
        objetivosMC = findViewById(R.id.textViewObjetivosAreaEmpresaCurriculun);
        resumosProfissionaisMC = findViewById(R.id.textViewResumosProfissionaisAreaEmpresaCurriculun);
        formacaoMC = findViewById(R.id.textViewFormacaoAreaEmpresaCurriculun);
        historicoProfissionalMC = findViewById(R.id.textViewHistoricoProfissionalAreaEmpresaCurriculun);
        informacoesComplementaresMC = findViewById(R.id.textViewInformacoesComplementaresAreaEmpresaCurriculun);

    }

}
