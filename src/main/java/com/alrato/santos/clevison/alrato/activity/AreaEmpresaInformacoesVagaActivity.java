/*
 * Shows one job opening of a company, loaded live from the Firebase Realtime Database, in editable
 * fields and three Sim/Não radio pairs. onCreate binds the views, reads the company, category and
 * opening ids from the launching Intent's extras, then calls recuperarDadosVaga, which attaches a
 * ValueEventListener that fills the screen from the stored AreaEmpresaVagas object. The candidates
 * button passes the same three ids on to the candidate list screen. The database load and the
 * radio click handlers both write disponibilidadeViajar, vagaPCD and carroProprio, so whichever
 * ran last decides their values. onDestroy detaches the listener that recuperarDadosVaga
 * registered.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaVagas;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.squareup.picasso.Picasso;

public class AreaEmpresaInformacoesVagaActivity extends AppCompatActivity {
    private Usuario usuarioLogado;
    /**
     * Root database reference from ConfiguracaoFirebase; recuperarDadosVaga builds its path from
     * it, so it must be set before that call.
     */
    private DatabaseReference firebaseRefEndUsuario;
    private TextInputEditText nomeVaga, salarioVaga2, qtdVagas, PRVagas, ExVagas, BAVagas, INVagas, infoLocalProva;
    private TextView NomeEmpresaACDV, categoriaACDV, candidatosACDV;
    private ImageView LogoEmpresaAreaClienteDetalheVaga2;
    private RadioButton radioBAreaEmpresaVagaPCDNAO, radioBAreaEmpresaVagaPCDSIM,
            radioBAreaEmpresaVagaDispoViajarSIM, radioBAreaEmpresaVagaDispoViajarNAO,
            radioBAreaEmpresaVagaCarroProprioSIM, radioBAreaEmpresaVagaCarroProprioNAO;
    /**
     * Besides display data, these hold the three ids taken from the extras and the "Sim"/"Não"
     * choices that both the database load and the radio clicks overwrite.
     */
    private String idEmpresaSeleciona, nomeEmp, salarioVaga, textoCandVagas, urlImagemEmpresa,
            disponibilidadeViajar, vagaPCD, carroProprio, nomeVagaFiltro, idVagaEscolhida, idCategoriaVagaEscolhida;
    private AreaEmpresaVagas vagaEscolhida;
    private Button buttonCandidatosAreaEmpresaInformacoesVaga;
    /**
     * The reference and the listener registered on it are kept together so onDestroy can remove
     * exactly that registration.
     */
    private DatabaseReference refVaga;
    private ValueEventListener listenerVaga;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_empresa_informacoes_vaga);


        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        firebaseRefEndUsuario = ConfiguracaoFirebase.getFirebase();
        radioBAreaEmpresaVagaCarroProprioNAO = findViewById(R.id.radioBAreaEmpresaVagaCarroProprioNAO);
        radioBAreaEmpresaVagaCarroProprioSIM = findViewById(R.id.radioBAreaEmpresaVagaCarroProprioSIM);
        radioBAreaEmpresaVagaDispoViajarNAO = findViewById(R.id.radioBAreaEmpresaVagaDispoViajarNAO);
        radioBAreaEmpresaVagaDispoViajarSIM = findViewById(R.id.radioBAreaEmpresaVagaDispoViajarSIM);
        radioBAreaEmpresaVagaPCDNAO = findViewById(R.id.radioBAreaEmpresaVagaPCDNAO);
        radioBAreaEmpresaVagaPCDSIM = findViewById(R.id.radioBAreaEmpresaVagaPCDSIM);
        NomeEmpresaACDV = findViewById(R.id.textViewNomeEmpresaAreaEmpresaInformacoesVaga);
        categoriaACDV = findViewById(R.id.textViewCategoriaAreaEmpresaInformacoesVaga);
        nomeVaga = findViewById(R.id.editNomeVagaAreaEmpresaInformacoesVaga);
        salarioVaga2 = findViewById(R.id.editSalarioAreaEmpresaInformacoesVaga);
        qtdVagas = findViewById(R.id.editQtdVagasAreaEmpresaInformacoesVaga);
        PRVagas = findViewById(R.id.editPrincipaisRespAreaEmpresaInformacoesVaga);
        ExVagas = findViewById(R.id.editExigenciasAreaEmpresaInformacoesVaga);
        BAVagas = findViewById(R.id.editBeneficiosAdicionaisAreaEmpresaInformacoesVaga);
        INVagas = findViewById(R.id.editIdiomaAreaEmpresaInformacoesVaga);
        LogoEmpresaAreaClienteDetalheVaga2 = findViewById(R.id.imageViewLogoEmpresAreaEmpresaInformacoesVaga);
        candidatosACDV = findViewById(R.id.textViewCandidatosAreaEmpresaInformacoesVaga);
        buttonCandidatosAreaEmpresaInformacoesVaga = findViewById(R.id.buttonCandidatosAreaEmpresaInformacoesVaga);
        infoLocalProva   = findViewById(R.id.editLocalProvaAreaEmpresaCriarVaga);

        // The extra keys read here are the same keys the candidates button writes below, so the id
        // trio moves between the two screens unchanged.
        Bundle dados = getIntent().getExtras();
        if (dados != null){

            idEmpresaSeleciona = dados.getString("idEmpresaVaga");
            idCategoriaVagaEscolhida = dados.getString("idCategoriaSelecionada");
            idVagaEscolhida = dados.getString("idVagaEscolhida");

        }

        // Must run after the ids are read, because the database path is built from them.
        recuperarDadosVaga();

        buttonCandidatosAreaEmpresaInformacoesVaga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Forwards the three ids under the keys this screen received them with, so the
                // candidate list addresses the same opening.
                Intent intent = new Intent(AreaEmpresaInformacoesVagaActivity.this, AreaEmpresaListaCandidatosVagaActivity.class);
                intent.putExtra("idEmpresaVaga",idEmpresaSeleciona);
                intent.putExtra("idCategoriaSelecionada",idCategoriaVagaEscolhida);
                intent.putExtra("idVagaEscolhida",idVagaEscolhida);
                startActivity(intent);

            }
        });

        // Each radio pair is kept mutually exclusive by hand: a click checks the tapped button,
        // unchecks its partner and stores the matching text. For example, tapping SIM here leaves
        // SIM checked, NAO unchecked and carroProprio equal to "Sim".
        radioBAreaEmpresaVagaCarroProprioSIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                radioBAreaEmpresaVagaCarroProprioSIM.setChecked(true);
                radioBAreaEmpresaVagaCarroProprioNAO.setChecked(false);
                carroProprio = "Sim";

            }
        });

        radioBAreaEmpresaVagaCarroProprioNAO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                radioBAreaEmpresaVagaCarroProprioSIM.setChecked(false);
                radioBAreaEmpresaVagaCarroProprioNAO.setChecked(true);
                carroProprio = "Não";

            }
        });

        // Same pattern for the travel pair, writing disponibilidadeViajar.
        radioBAreaEmpresaVagaDispoViajarSIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                radioBAreaEmpresaVagaDispoViajarSIM.setChecked(true);
                radioBAreaEmpresaVagaDispoViajarNAO.setChecked(false);
                disponibilidadeViajar = "Sim";

            }
        });

        radioBAreaEmpresaVagaDispoViajarNAO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                radioBAreaEmpresaVagaDispoViajarSIM.setChecked(false);
                radioBAreaEmpresaVagaDispoViajarNAO.setChecked(true);
                disponibilidadeViajar = "Não";

            }
        });

        // In the PCD pair the NAO handler is set first. The order has no effect, because each
        // handler sets both buttons explicitly.
        radioBAreaEmpresaVagaPCDNAO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                radioBAreaEmpresaVagaPCDSIM.setChecked(false);
                radioBAreaEmpresaVagaPCDNAO.setChecked(true);
                vagaPCD = "Não";

            }
        });

        radioBAreaEmpresaVagaPCDSIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                radioBAreaEmpresaVagaPCDSIM.setChecked(true);
                radioBAreaEmpresaVagaPCDNAO.setChecked(false);
                vagaPCD = "Sim";

            }
        });

    }

    /**
     * Reads the opening stored at the composed path and maps it onto the views; only onDataChange
     * does any work.
     */
    private void recuperarDadosVaga() {

        // This listener stays attached until the screen is destroyed, so every change under
        // vagasAtivasEmpresas/{empresa}/{categoria}/{vaga} runs onDataChange again and rewrites
        // all the fields and radio buttons, replacing anything the user has edited on screen since
        // the last load. The three ids must already be set from the extras before this is called.
        refVaga = firebaseRefEndUsuario.child("vagasAtivasEmpresas")
                .child(idEmpresaSeleciona)
                .child(idCategoriaVagaEscolhida)
                .child(idVagaEscolhida);
        listenerVaga = refVaga.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        // A missing node yields a null value. In that case nothing on screen
                        // changes, and the views keep whatever the previous load or the user left
                        // in them.
                        if (dataSnapshot.getValue() != null) {

                            // getValue(Class) maps the snapshot's children onto AreaEmpresaVagas
                            // through its bean properties.
                            AreaEmpresaVagas areaEmpresaVagas = dataSnapshot.getValue(AreaEmpresaVagas.class);
                            NomeEmpresaACDV.setText(areaEmpresaVagas.getNomeEmpresaAreaEmpresaVaga());
                            categoriaACDV.setText(areaEmpresaVagas.getCategoriaAreaEmpresaVaga());
                            salarioVaga2.setText(areaEmpresaVagas.getSalarioAreaEmpresaVaga());
                            qtdVagas.setText(areaEmpresaVagas.getQtdVagasAreaEmpresaVaga());
                            nomeVaga.setText(areaEmpresaVagas.getTituloVagaAreaEmpresaVaga());
                            PRVagas.setText(areaEmpresaVagas.getPrincipaisResponsabilidadesAreaEmpresaVaga());
                            ExVagas.setText(areaEmpresaVagas.getExigenciasAreaEmpresaVaga());
                            BAVagas.setText(areaEmpresaVagas.getBeneficioAdicionaisAreaEmpresaVaga());
                            INVagas.setText(areaEmpresaVagas.getIdiomasQueFalaAreaEmpresaVaga());
                            // String concatenation turns the participant value into text; for
                            // example, 3 is shown as "3 candidatos a vaga.".
                            candidatosACDV. setText(areaEmpresaVagas.getParticipantesAreaEmpresaVaga()+" candidatos a vaga.");
                            infoLocalProva.setText(areaEmpresaVagas.getLocalProvaAreaEmpresaVaga());

                            // Copies the stored choices into the fields the radio handlers also
                            // write, so right after a load they match the database until the next
                            // radio tap.
                            disponibilidadeViajar = areaEmpresaVagas.getDisponibilidadeViajarAreaEmpresaVaga();
                            vagaPCD               = areaEmpresaVagas.getPcdAreaEmpresaVaga();
                            carroProprio          = areaEmpresaVagas.getCarroProprioAreaEmpresaVaga();

                            // Anything other than "Sim" (including a missing value) checks the "Não" option
                            if (disponibilidadeViajar != null){
                                if (disponibilidadeViajar.equals("Sim")){
                                    radioBAreaEmpresaVagaDispoViajarSIM.setChecked(true);
                                    radioBAreaEmpresaVagaDispoViajarNAO.setChecked(false);
                                }else {
                                    radioBAreaEmpresaVagaDispoViajarSIM.setChecked(false);
                                    radioBAreaEmpresaVagaDispoViajarNAO.setChecked(true);
                                }
                            }else {
                                radioBAreaEmpresaVagaDispoViajarSIM.setChecked(false);
                                radioBAreaEmpresaVagaDispoViajarNAO.setChecked(true);
                            }

                            // PCD uses the same Sim-or-else-Não rule. Since equals is
                            // case-sensitive, a stored "sim" is not equal to "Sim" and checks NAO.
                            if (vagaPCD != null){
                                if (vagaPCD.equals("Sim")){
                                    radioBAreaEmpresaVagaPCDSIM.setChecked(true);
                                    radioBAreaEmpresaVagaPCDNAO.setChecked(false);
                                }else {
                                    radioBAreaEmpresaVagaPCDSIM.setChecked(false);
                                    radioBAreaEmpresaVagaPCDNAO.setChecked(true);
                                }
                            }else {
                                radioBAreaEmpresaVagaPCDSIM.setChecked(false);
                                radioBAreaEmpresaVagaPCDNAO.setChecked(true);
                            }

                            // Carro próprio follows the same rule: only an exact "Sim" checks SIM,
                            // while null or any other text checks NAO.
                            if (carroProprio != null){
                                if (carroProprio.equals("Sim")){
                                    radioBAreaEmpresaVagaCarroProprioSIM.setChecked(true);
                                    radioBAreaEmpresaVagaCarroProprioNAO.setChecked(false);
                                }else {
                                    radioBAreaEmpresaVagaCarroProprioSIM.setChecked(false);
                                    radioBAreaEmpresaVagaCarroProprioNAO.setChecked(true);
                                }
                            }else {
                                radioBAreaEmpresaVagaCarroProprioSIM.setChecked(false);
                                radioBAreaEmpresaVagaCarroProprioNAO.setChecked(true);
                            }

                            // The logo is loaded only when a path is stored; otherwise the
                            // ImageView keeps whatever it showed before. Picasso fetches in the
                            // background, so the catch only sees exceptions thrown while the
                            // request is being set up. Those are printed and leave the previous
                            // image in place.
                            urlImagemEmpresa    = areaEmpresaVagas.getCaminhoFotoAreaEmpresaVaga();
                            if (urlImagemEmpresa != null) {
                                try {
                                    Picasso.get().load(urlImagemEmpresa).into(LogoEmpresaAreaClienteDetalheVaga2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                    }

                    // A read failure, such as denied permission, arrives here instead of
                    // onDataChange and leaves the screen as it is.
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the database from calling back into the views of a destroyed
        // Activity. The null check covers the case where recuperarDadosVaga never completed its
        // registration.
        if (refVaga != null && listenerVaga != null) {
            refVaga.removeEventListener(listenerVaga);
        }
    }
}
