/*
 * Shows a job vacancy passed in the intent extras to the logged-in user and lets them apply to it.
 * onCreate fills the views from the passed AreaEmpresaVagas and copies its ids into fields. The
 * apply button then uses those fields to save a candidate record, add one to the vacancy's
 * candidate count and write the user's statusVaga in Firebase before closing the screen.
 * verificaStatusCandidatura keeps a live listener on that same statusVaga node so the button shows
 * whether the user has already applied, and onDestroy detaches it.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaListaCandidatosVagas;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaVagas;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public class AreaClienteAbrirDetalheVagaActivity extends AppCompatActivity {

    /**
     * Views filled once from the vacancy in onCreate; the text of salarioVagaACDV is also read
     * back as the salary stored with the application.
     */
    private TextView NomeEmpresaACDV, QtdVagasACDV, QtdCandidatosACDV, TituloVagaACDV, PRACDV, ExigenciasACDV, salarioVagaACDV,
            BAACDV;

    /**
     * Ids and names copied from the vacancy in onCreate. The click handler and the status listener
     * build their Firebase paths and records from them, so they stay null when the activity starts
     * without extras.
     */
    private String idEmpresaSelciona, idCategoriaVagaEscolhida, idVagaEscolhida, nomeEmp,
            nomeVaga,nomeVagaFiltro,textoCandVagas;

    /**
     * Three yes/no pairs that only display the vacancy's requirements; onCreate checks one button
     * of each pair and disables both.
     */
    private RadioButton radioBAreaEmpresaVagaCarroProprioNAO, radioBAreaEmpresaVagaCarroProprioSIM, radioBAreaEmpresaVagaDispoViajarNAO,
            radioBAreaEmpresaVagaDispoViajarSIM, radioBAreaEmpresaVagaPCDNAO, radioBAreaEmpresaVagaPCDSIM;

    private ImageView LogoEmpresaAreaClienteDetalheVaga2;

    /**
     * Logo URL of the vacancy, used both for the Picasso load and as the photo stored with the
     * application.
     */
    private String urlImageProduto;

    private Button statusAreaClienteDetalheVaga;

    private DatabaseReference  firebaseReferencia;

    /**
     * Kept past onCreate because the click handler still reads the test location and the country,
     * state and city from it.
     */
    private AreaEmpresaVagas vagaEscolhida;

    /**
     * Read once at creation. Its id is the last segment of the status path, and the whole object
     * is embedded in the candidate record.
     */
    private Usuario usuarioLogado;

    /**
     * Reference and listener are stored together so onDestroy can remove exactly the listener that
     * was added.
     */
    private DatabaseReference statusCandidaturaRef;

    private ValueEventListener statusCandidaturaListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_cliente_abrir_detalhe_vaga);

        // Taken before any click can happen, because both the apply handler and
        // verificaStatusCandidatura dereference it.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        // Root reference that verificaStatusCandidatura navigates from, so it must be set before
        // that call at the end of onCreate.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        radioBAreaEmpresaVagaCarroProprioNAO = (RadioButton) findViewById(R.id.radioBAreaEmpresaVagaCarroProprioNAO);
        radioBAreaEmpresaVagaCarroProprioSIM = (RadioButton) findViewById(R.id.radioBAreaEmpresaVagaCarroProprioSIM);
        radioBAreaEmpresaVagaDispoViajarNAO = (RadioButton) findViewById(R.id.radioBAreaEmpresaVagaDispoViajarNAO);
        radioBAreaEmpresaVagaDispoViajarSIM = (RadioButton) findViewById(R.id.radioBAreaEmpresaVagaDispoViajarSIM);
        radioBAreaEmpresaVagaPCDNAO = (RadioButton) findViewById(R.id.radioBAreaEmpresaVagaPCDNAO);
        radioBAreaEmpresaVagaPCDSIM = (RadioButton) findViewById(R.id.radioBAreaEmpresaVagaPCDSIM);
        NomeEmpresaACDV = (TextView) findViewById(R.id.textViewNomeEmpresaAreaClienteDetalheVaga);
        QtdVagasACDV = (TextView) findViewById(R.id.textViewQuantidadeVagasAreaClienteDetalheVaga);
        QtdCandidatosACDV = (TextView) findViewById(R.id.textViewQuantidadeCandidatosAreaClienteDetalheVaga);
        TituloVagaACDV = (TextView) findViewById(R.id.textViewTituloVagaAreaClienteDetalheVaga);
        PRACDV = (TextView) findViewById(R.id.textViewPRAreaClienteDetalheVaga);
        salarioVagaACDV = (TextView) findViewById(R.id.textViewSalarioAreaClienteDetalheVaga);
        LogoEmpresaAreaClienteDetalheVaga2 = (ImageView) findViewById(R.id.imageViewLogoEmpresaAreaClienteDetalheVaga2);
        ExigenciasACDV = (TextView) findViewById(R.id.textViewExigenciasAreaClienteDetalheVaga);
        BAACDV = (TextView) findViewById(R.id.textViewBAAreaClienteDetalheVaga);
        statusAreaClienteDetalheVaga = (Button) findViewById(R.id.buttonStatusAreaClienteDetalheVaga);

        Bundle dados = getIntent().getExtras();

        if (dados!= null){

            // The "minhaVaga" extra must hold a Serializable AreaEmpresaVagas, or this cast fails.
            vagaEscolhida =(AreaEmpresaVagas) dados.getSerializable("minhaVaga");

            TituloVagaACDV.setText(vagaEscolhida.getTituloVagaAreaEmpresaVaga());
            PRACDV.setText(vagaEscolhida.getPrincipaisResponsabilidadesAreaEmpresaVaga());
            salarioVagaACDV.setText(vagaEscolhida.getSalarioAreaEmpresaVaga());
            NomeEmpresaACDV.setText(vagaEscolhida.getNomeEmpresaAreaEmpresaVaga());
            nomeEmp = vagaEscolhida.getNomeEmpresaAreaEmpresaVaga();
            nomeVaga = vagaEscolhida.getTituloVagaAreaEmpresaVaga();
            nomeVagaFiltro = vagaEscolhida.getTituloVagaParaConsultaAreaEmpresaVaga();
            // For example, a quantity of 2 shows "2 vagas disponíveis."
            QtdVagasACDV.setText(vagaEscolhida.getQtdVagasAreaEmpresaVaga() + " vagas disponíveis.");
            ExigenciasACDV.setText(vagaEscolhida.getExigenciasAreaEmpresaVaga());
            BAACDV.setText(vagaEscolhida.getBeneficioAdicionaisAreaEmpresaVaga());
            idEmpresaSelciona = vagaEscolhida.getIdUsuarioAreaEmpresaVaga();
            idCategoriaVagaEscolhida = vagaEscolhida.getIdCategoraAreaEmpresaVaga();
            idVagaEscolhida = vagaEscolhida.getIdTituloVagaAreaEmpresaVaga();

            //Estes valores não são atualizados ao entrar nessa activity, quando atualiza a activity anterior, os valores não atualizados
            int total = Integer.valueOf(vagaEscolhida.getParticipantesAreaEmpresaVaga());
            // For example, a participant value of 3 becomes total 3 and the text "3 candidatos
            // para essa vaga."
            textoCandVagas = String.valueOf(total);
            QtdCandidatosACDV.setText(textoCandVagas + " candidatos para essa vaga.");

            // Only the exact, case-sensitive string "Sim" checks the yes button. Null or any other
            // value, such as "sim" or "Não", checks no. Both buttons are then disabled so the user
            // cannot change the shown answer.
            if (vagaEscolhida.getDisponibilidadeViajarAreaEmpresaVaga() != null){
                if (vagaEscolhida.getDisponibilidadeViajarAreaEmpresaVaga().equals("Sim")){
                    radioBAreaEmpresaVagaDispoViajarSIM.setChecked(true);
                    radioBAreaEmpresaVagaDispoViajarNAO.setChecked(false);
                    radioBAreaEmpresaVagaDispoViajarSIM.setEnabled(false);
                    radioBAreaEmpresaVagaDispoViajarNAO.setEnabled(false);
                }else {
                    radioBAreaEmpresaVagaDispoViajarSIM.setChecked(false);
                    radioBAreaEmpresaVagaDispoViajarNAO.setChecked(true);
                    radioBAreaEmpresaVagaDispoViajarSIM.setEnabled(false);
                    radioBAreaEmpresaVagaDispoViajarNAO.setEnabled(false);
                }
            }else {
                radioBAreaEmpresaVagaDispoViajarSIM.setChecked(false);
                radioBAreaEmpresaVagaDispoViajarNAO.setChecked(true);
                radioBAreaEmpresaVagaDispoViajarSIM.setEnabled(false);
                radioBAreaEmpresaVagaDispoViajarNAO.setEnabled(false);
            }

            // Same rule as travel availability: only "Sim" checks yes, while null or anything else
            // checks no, and both buttons end up disabled.
            if (vagaEscolhida.getPcdAreaEmpresaVaga() != null){
                if (vagaEscolhida.getPcdAreaEmpresaVaga().equals("Sim")){
                    radioBAreaEmpresaVagaPCDSIM.setChecked(true);
                    radioBAreaEmpresaVagaPCDNAO.setChecked(false);
                    radioBAreaEmpresaVagaPCDSIM.setEnabled(false);
                    radioBAreaEmpresaVagaPCDNAO.setEnabled(false);
                }else {
                    radioBAreaEmpresaVagaPCDSIM.setChecked(false);
                    radioBAreaEmpresaVagaPCDNAO.setChecked(true);
                    radioBAreaEmpresaVagaPCDSIM.setEnabled(false);
                    radioBAreaEmpresaVagaPCDNAO.setEnabled(false);
                }
            }else {
                radioBAreaEmpresaVagaPCDSIM.setChecked(false);
                radioBAreaEmpresaVagaPCDNAO.setChecked(true);
                radioBAreaEmpresaVagaPCDSIM.setEnabled(false);
                radioBAreaEmpresaVagaPCDNAO.setEnabled(false);
            }

            // Same "Sim" rule applied to the own-car requirement.
            if (vagaEscolhida.getCarroProprioAreaEmpresaVaga() != null){
                if (vagaEscolhida.getCarroProprioAreaEmpresaVaga().equals("Sim")){
                    radioBAreaEmpresaVagaCarroProprioSIM.setChecked(true);
                    radioBAreaEmpresaVagaCarroProprioNAO.setChecked(false);
                    radioBAreaEmpresaVagaCarroProprioSIM.setEnabled(false);
                    radioBAreaEmpresaVagaCarroProprioNAO.setEnabled(false);
                }else {
                    radioBAreaEmpresaVagaCarroProprioSIM.setChecked(false);
                    radioBAreaEmpresaVagaCarroProprioNAO.setChecked(true);
                    radioBAreaEmpresaVagaCarroProprioSIM.setEnabled(false);
                    radioBAreaEmpresaVagaCarroProprioNAO.setEnabled(false);
                }
            }else {
                radioBAreaEmpresaVagaCarroProprioSIM.setChecked(false);
                radioBAreaEmpresaVagaCarroProprioNAO.setChecked(true);
                radioBAreaEmpresaVagaCarroProprioSIM.setEnabled(false);
                radioBAreaEmpresaVagaCarroProprioNAO.setEnabled(false);
            }

            urlImageProduto = vagaEscolhida.getCaminhoFotoAreaEmpresaVaga();
            // With no URL the load is skipped and the ImageView keeps whatever the layout gives
            // it.
            if(urlImageProduto != null){
                Picasso.get().load(urlImageProduto).into(LogoEmpresaAreaClienteDetalheVaga2);
            }
        }

        // Applies in three writes: the candidate record, the candidate count, then the statusVaga
        // flag. The screen closes afterwards.
        statusAreaClienteDetalheVaga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Lista de candidatos de uma vaga
                AreaEmpresaListaCandidatosVagas candidatosVaga = new AreaEmpresaListaCandidatosVagas();
                candidatosVaga.setIdEmpresaAreaEmpresaListaCandidatoVaga(idEmpresaSelciona);
                candidatosVaga.setIdCategoraAreaEmpresaListaCandidatoVaga(idCategoriaVagaEscolhida);
                candidatosVaga.setIdTituloVagaAreaEmpresaListaCandidatoVaga(idVagaEscolhida);
                candidatosVaga.setIdCandidatoLogadoAreaEmpresaListaCandidatoVaga(usuarioLogado.getId());
                candidatosVaga.setNomeUsuarioAreaEmpresaListaCandidatoVaga(usuarioLogado.getNome());
                candidatosVaga.setCaminhoFotoUsuarioAreaEmpresaListaCandidatoVaga(usuarioLogado.getCaminhoFoto());
                candidatosVaga.setNomeEmpresaAreaEmpresaListaCandidatoVaga(nomeEmp);
                candidatosVaga.setTituloVagaAreaEmpresaListaCandidatoVaga(nomeVaga);
                // The query field receives the filter title read from the job.
                candidatosVaga.setTituloVagaParaConsultaAreaEmpresaListaCandidatoVaga(nomeVagaFiltro);
                candidatosVaga.setCaminhoFotoAreaEmpresaListaCandidatoVaga(urlImageProduto);
                // The salary is read from the TextView, which holds the vacancy's salary only when
                // extras were present in onCreate.
                candidatosVaga.setSalarioAreaEmpresaListaCandidatoVaga(salarioVagaACDV.getText().toString());
                // Every new application starts with the status "Em analise".
                candidatosVaga.setStatusCandidatoAreaEmpresaListaCandidatoVaga("Em analise");
                candidatosVaga.setCandidatoAreaEmpresaListaCandidatoVaga(usuarioLogado);
                // Read from vagaEscolhida directly, so a click on a screen opened without extras
                // fails here.
                candidatosVaga.setLocalProvaAreaEmpresaListaCandidatoVaga(vagaEscolhida.getLocalProvaAreaEmpresaVaga());
                // Saved before the count update and the status write.
                candidatosVaga.salvarDadosCandidatoVaga();

                //Atualizando Numero de candidatos por vaga por empresa
                AreaEmpresaVagas numeroCandidatosVagas = new AreaEmpresaVagas();
                numeroCandidatosVagas.setIdUsuarioAreaEmpresaVaga(idEmpresaSelciona);
                numeroCandidatosVagas.setIdCategoraAreaEmpresaVaga(idCategoriaVagaEscolhida);
                numeroCandidatosVagas.setIdTituloVagaAreaEmpresaVaga(idVagaEscolhida);
                // The place picks the vacancy's copy under minhaCidadeVagas.
                numeroCandidatosVagas.setPaisAreaEmpresaVaga(vagaEscolhida.getPaisAreaEmpresaVaga());
                numeroCandidatosVagas.setEstadoAreaEmpresaVaga(vagaEscolhida.getEstadoAreaEmpresaVaga());
                numeroCandidatosVagas.setCidadeAreaEmpresaVaga(vagaEscolhida.getCidadeAreaEmpresaVaga());
                // One is added to the stored count of candidates.
                numeroCandidatosVagas.setParticipantesAreaEmpresaVaga(1);
                // Uses the ids and place set just above to locate the vacancy whose count is
                // changed.
                numeroCandidatosVagas.alterarNumeroCandidatos();

                // A fresh root reference is used here rather than firebaseReferencia; both come
                // from the same helper call.
                DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

                Map<String, Object> atualizarCamposcandidato = new HashMap<>();
                // A slash-separated key makes updateChildren write only the statusVaga child at
                // that location, leaving sibling values untouched. This is the node the listener
                // in verificaStatusCandidatura watches.
                atualizarCamposcandidato.put("/empresasCandidatosAVagas/"+idEmpresaSelciona
                        +"/"+idVagaEscolhida+"/"+usuarioLogado.getId()+"/statusVaga","participando");
                firebase.updateChildren(atualizarCamposcandidato);

                // The Toast is created after finish() and still shows, because a Toast is not tied
                // to the activity's window.
                finish();
                Toast.makeText(AreaClienteAbrirDetalheVagaActivity.this,"Você se candidatou a essa vaga com sucesso! Aguarde as orientações da empresa!",Toast.LENGTH_SHORT).show();
            }
        });
        // Must run after the extras are read, since the listener path is built from
        // idEmpresaSelciona, idVagaEscolhida and the logged user's id. The listener stays
        // attached until onDestroy, so later status changes also update the button.
        verificaStatusCandidatura();
    }

    private void verificaStatusCandidatura() {
        // Path is empresasCandidatosAVagas/<company id>/<vacancy id>/<user id>, the same node
        // whose statusVaga the apply button writes.
        statusCandidaturaRef = firebaseReferencia.child("empresasCandidatosAVagas").child(idEmpresaSelciona).child(idVagaEscolhida).child(usuarioLogado.getId());
        statusCandidaturaListener = statusCandidaturaRef
                .addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // A null value means the user has no entry for this vacancy, so the button keeps
                // its text from the layout.
                if (dataSnapshot.getValue()!= null){
                    // The node is mapped onto Usuario only to read statusVaga; no other field of
                    // it is used here.
                    Usuario atualizandoStatusUsuarioVaga = dataSnapshot.getValue(Usuario.class);
                    String variStatus = atualizandoStatusUsuarioVaga.getStatusVaga();
                    if(variStatus != null) {
                        // After "participando" the button is disabled, which blocks a second
                        // application from this screen.
                        if (variStatus.equals("participando")) {
                            statusAreaClienteDetalheVaga.setText("Participando do processo selecitivo");
                            statusAreaClienteDetalheVaga.setEnabled(false);
                        }else {
                            // Any other status only resets the text; the button's enabled state is
                            // left as it was.
                            statusAreaClienteDetalheVaga.setText("Candidatar a vaga");
                        }
                    }else {
                        statusAreaClienteDetalheVaga.setText("Candidatar a vaga");
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is null if verificaStatusCandidatura did not get as far as attaching it, so
        // nothing is removed then.
        if (statusCandidaturaListener != null) {
            statusCandidaturaRef.removeEventListener(statusCandidaturaListener);
        }
    }
}
