/*
 * Screen where a company creates a job posting. It gets a category name, a category id and a
 * company id from the intent extras, reads that company's record under "empresasAtivas" once, and
 * fills a form. On the button press it builds an AreaEmpresaVagas from the form and the loaded
 * company data, calls its save method and closes. The company's country, state, city and logo URL
 * are filled only by the database callback, so a press before that callback arrives, or after it
 * fails, shows the error toast instead of saving. Three yes/no choices are kept as the strings
 * "Sim" and "Não", synced with paired radio buttons by click listeners.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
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
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaVagas;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.squareup.picasso.Picasso;

public class AreaEmpresaCriarVagaActivity extends AppCompatActivity {

    /**
     * Two read-only labels: the chosen category from the extras, and the company name written by
     * the database callback. The submit handler later reads the posting's company name back from
     * that label.
     */
    private TextView CategoriaAreaEmpresaCriarVaga, NomeEmpresaAreaEmpresaCriarVaga;
    private TextInputEditText NomeVagaAreaEmpresaCriarVaga, SalarioAreaEmpresaCriarVaga, QtdVagasAreaEmpresaCriarVaga,
            PrincipaisRespAreaEmpresaCriarVaga, ExigenciasAreaEmpresaCriarVaga, BeneficiosAdicionaisAreaEmpresaCriarVaga,
            localProvaAreaEmpresaCriarVaga, IdiomaAreaEmpresaCriarVaga;
    /**
     * The first three ids come from the intent extras. The country, state and city stay null until
     * recuperarDadosDaEmpresaAtual's callback sets them, and the submit check relies on that null
     * state.
     */
    private String nomeLinhaServicoEscolhida, idCategoriaSelecionada, nomeEmpresa, PaisEmpresa, EstadoEmpresa, CidadeEmpresa,
            idEmpresaVaga, idEmpresaLogada;
    private DatabaseReference firebaseReferencia, firebaseRefEndUsuario;
    private StorageReference storageRef;
    private ImageView LogoEmpresAreaEmpresaCriarVaga;
    private Button cadastrarVaga;
    private String urlImagemEmpresa;
    private RadioButton radioBAreaEmpresaVagaDispoViajarSIM, radioBAreaEmpresaVagaDispoViajarNAO,
            radioBAreaEmpresaVagaPCDSIM, radioBAreaEmpresaVagaPCDNAO,
            radioBAreaEmpresaVagaCarroProprioSIM, radioBAreaEmpresaVagaCarroProprioNAO;
    /**
     * Current answers of the three yes/no questions, always "Sim" or "Não" once onCreate has run.
     * These strings, not the radio buttons' checked state, are what gets copied into the posting.
     */
    private String vagaPCD, carroProprio, disponibilidadeViajar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_empresa_criar_vaga);

        //Configurar a Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Sets the title before setSupportActionBar, so the toolbar shows it.
        toolbar.setTitle("Cadastro de nova vaga");
        setSupportActionBar(toolbar);

        //configurar o botão de voltar na action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //configurar a referência à empresa logada
        idEmpresaLogada = UsuarioFirebase.getIdentificadorUsuario();

        //Recuperar o storage
        storageRef = ConfiguracaoFirebase.getFirebaseStorage();
        // Root database reference. recuperarDadosDaEmpresaAtual uses it, so it must be set before
        // that method runs later in onCreate.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        radioBAreaEmpresaVagaCarroProprioNAO = (RadioButton) findViewById(R.id.radioBAreaEmpresaVagaCarroProprioNAO);
        radioBAreaEmpresaVagaCarroProprioSIM = (RadioButton) findViewById(R.id.radioBAreaEmpresaVagaCarroProprioSIM);
        radioBAreaEmpresaVagaDispoViajarNAO = (RadioButton) findViewById(R.id.radioBAreaEmpresaVagaDispoViajarNAO);
        radioBAreaEmpresaVagaDispoViajarSIM = (RadioButton) findViewById(R.id.radioBAreaEmpresaVagaDispoViajarSIM);
        radioBAreaEmpresaVagaPCDNAO = (RadioButton) findViewById(R.id.radioBAreaEmpresaVagaPCDNAO);
        radioBAreaEmpresaVagaPCDSIM = (RadioButton) findViewById(R.id.radioBAreaEmpresaVagaPCDSIM);

        CategoriaAreaEmpresaCriarVaga = (TextView) findViewById(R.id.textViewCategoriaAreaEmpresaCriarVaga);
        NomeVagaAreaEmpresaCriarVaga = (TextInputEditText) findViewById(R.id.editNomeVagaAreaEmpresaCriarVaga);
        SalarioAreaEmpresaCriarVaga = (TextInputEditText) findViewById(R.id.editSalarioAreaEmpresaCriarVaga);
        QtdVagasAreaEmpresaCriarVaga = (TextInputEditText) findViewById(R.id.editQtdVagasAreaEmpresaCriarVaga);
        PrincipaisRespAreaEmpresaCriarVaga = (TextInputEditText) findViewById(R.id.editPrincipaisRespAreaEmpresaCriarVaga);
        ExigenciasAreaEmpresaCriarVaga = (TextInputEditText) findViewById(R.id.editExigenciasAreaEmpresaCriarVaga);
        BeneficiosAdicionaisAreaEmpresaCriarVaga = (TextInputEditText) findViewById(R.id.editBeneficiosAdicionaisAreaEmpresaCriarVaga);

        IdiomaAreaEmpresaCriarVaga = (TextInputEditText) findViewById(R.id.editIdiomaAreaEmpresaCriarVaga);
        cadastrarVaga = (Button) findViewById(R.id.buttonCadastrarAreaEmpresaCriarVaga);
        NomeEmpresaAreaEmpresaCriarVaga = (TextView) findViewById(R.id.textViewNomeEmpresaAreaEmpresaCriarVaga);
        LogoEmpresAreaEmpresaCriarVaga = (ImageView) findViewById(R.id.imageViewLogoEmpresAreaEmpresaCriarVaga);
        localProvaAreaEmpresaCriarVaga = (TextInputEditText) findViewById(R.id.editLocalProvaAreaEmpresaCriarVaga);


        // Each question starts on "Não" with its NAO button checked, so the string and the UI
        // agree even if the user never touches them.
        disponibilidadeViajar = "N\u00e3o";
        radioBAreaEmpresaVagaDispoViajarNAO.setChecked(true);
        vagaPCD = "N\u00e3o";
        radioBAreaEmpresaVagaPCDNAO.setChecked(true);
        carroProprio = "N\u00e3o";
        radioBAreaEmpresaVagaCarroProprioNAO.setChecked(true);

        //Recuperar dados da intent
        Bundle dados = getIntent().getExtras();
        // With no extras, all three ids stay null. The company lookup then returns early and every
        // submit takes the error branch.
        if (dados != null) {
            nomeLinhaServicoEscolhida = dados.getString("nomeLinhaServicoEscolhida");
            idCategoriaSelecionada = dados.getString("idCategoriaSelecionada");
            idEmpresaVaga = dados.getString("idEmpresaVaga");

            // Only the category name is shown here. The company name and logo appear later, when
            // the database read completes.
            CategoriaAreaEmpresaCriarVaga.setText(nomeLinhaServicoEscolhida);


        }

        //Chamar o metodo para recuperar a empresa atual
        recuperarDadosDaEmpresaAtual();

        // Submit handler. It requires the ids from the intent and the location loaded from the
        // database. The free-text fields are not checked, so an empty field is saved as an empty
        // string.
        cadastrarVaga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Validar dados
                if(idEmpresaVaga != null && idCategoriaSelecionada != null && PaisEmpresa != null && EstadoEmpresa != null
                        && CidadeEmpresa != null && nomeLinhaServicoEscolhida != null) {
                    //Recuperar Dados do frm
                    AreaEmpresaVagas areaEmpresaVagas = new AreaEmpresaVagas();
                    // The id passed in as idEmpresaVaga, not the logged-in user's id, becomes the
                    // posting's owner.
                    areaEmpresaVagas.setIdUsuarioAreaEmpresaVaga(idEmpresaVaga);
                    areaEmpresaVagas.setIdCategoraAreaEmpresaVaga(idCategoriaSelecionada);
                    areaEmpresaVagas.setPaisAreaEmpresaVaga(PaisEmpresa);
                    areaEmpresaVagas.setEstadoAreaEmpresaVaga(EstadoEmpresa);
                    areaEmpresaVagas.setCidadeAreaEmpresaVaga(CidadeEmpresa);
                    areaEmpresaVagas.setCategoriaAreaEmpresaVaga(nomeLinhaServicoEscolhida);
                    areaEmpresaVagas.setCategoriaParaConsultaAreaEmpresaVaga(nomeLinhaServicoEscolhida);
                    // The title and the category are each stored in two properties with the same
                    // untransformed text.
                    areaEmpresaVagas.setTituloVagaAreaEmpresaVaga(NomeVagaAreaEmpresaCriarVaga.getText().toString());
                    areaEmpresaVagas.setTituloVagaParaConsultaAreaEmpresaVaga(NomeVagaAreaEmpresaCriarVaga.getText().toString());
                    areaEmpresaVagas.setSalarioAreaEmpresaVaga(SalarioAreaEmpresaCriarVaga.getText().toString());
                    areaEmpresaVagas.setPrincipaisResponsabilidadesAreaEmpresaVaga(PrincipaisRespAreaEmpresaCriarVaga.getText().toString());
                    areaEmpresaVagas.setExigenciasAreaEmpresaVaga(ExigenciasAreaEmpresaCriarVaga.getText().toString());
                    areaEmpresaVagas.setBeneficioAdicionaisAreaEmpresaVaga(BeneficiosAdicionaisAreaEmpresaCriarVaga.getText().toString());
                    // The quantity and salary are kept as raw text and not parsed, so any input,
                    // including non-numeric input, is accepted as typed.
                    areaEmpresaVagas.setQtdVagasAreaEmpresaVaga(QtdVagasAreaEmpresaCriarVaga.getText().toString());
                    areaEmpresaVagas.setIdiomasQueFalaAreaEmpresaVaga(IdiomaAreaEmpresaCriarVaga.getText().toString());
                    areaEmpresaVagas.setNomeEmpresaAreaEmpresaVaga(NomeEmpresaAreaEmpresaCriarVaga.getText().toString());
                    // The logo URL may still be null if the company record had none. The save goes
                    // ahead anyway, because this value is not part of the check above.
                    areaEmpresaVagas.setCaminhoFotoAreaEmpresaVaga(urlImagemEmpresa);
                    // A new posting always starts with zero participants.
                    areaEmpresaVagas.setParticipantesAreaEmpresaVaga(0);
                    // The strings kept by the radio listeners, "Sim" or "Não", are stored as they
                    // are.
                    areaEmpresaVagas.setPcdAreaEmpresaVaga(vagaPCD);
                    areaEmpresaVagas.setCarroProprioAreaEmpresaVaga(carroProprio);
                    areaEmpresaVagas.setDisponibilidadeViajarAreaEmpresaVaga(disponibilidadeViajar);
                    areaEmpresaVagas.setLocalProvaAreaEmpresaVaga(localProvaAreaEmpresaCriarVaga.getText().toString());


                    //Salva Dados
                    areaEmpresaVagas.salvarDadosDaVaga();
                    // The success toast and finish() run right after salvarDadosDaVaga returns.
                    // This code waits for no completion signal from it.
                    Toast.makeText(AreaEmpresaCriarVagaActivity.this,
                            "Vaga criaga com sucesso!!!",
                            Toast.LENGTH_SHORT).show();

                    //Finalizar a activity
                    finish();



                } else {
                    // Shown when the extras were missing, or when the company data has not
                    // arrived, has no value, or failed to load. The screen stays open so the user
                    // can retry.
                    Toast.makeText(AreaEmpresaCriarVagaActivity.this,
                            "N\u00e3o foi poss\u00edvel cadastrar a vaga. Por favor, tente mais tarde!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Each of the six listeners checks its own button, unchecks its partner and updates the
        // matching string. This keeps every pair mutually exclusive even if the buttons are not
        // grouped in the layout.
        radioBAreaEmpresaVagaCarroProprioSIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explicit setChecked(true) keeps the clicked button checked, and its partner
                // unchecked, in every case.
                radioBAreaEmpresaVagaCarroProprioSIM.setChecked(true);
                radioBAreaEmpresaVagaCarroProprioNAO.setChecked(false);
                carroProprio = "Sim";
            }
        });
        radioBAreaEmpresaVagaCarroProprioNAO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBAreaEmpresaVagaCarroProprioSIM.setChecked(false);
                radioBAreaEmpresaVagaCarroProprioNAO.setChecked(true);
                carroProprio = "N\u00e3o";
            }
        });
        radioBAreaEmpresaVagaDispoViajarSIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBAreaEmpresaVagaDispoViajarSIM.setChecked(true);
                radioBAreaEmpresaVagaDispoViajarNAO.setChecked(false);
                disponibilidadeViajar = "Sim";
            }
        });
        radioBAreaEmpresaVagaDispoViajarNAO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBAreaEmpresaVagaDispoViajarSIM.setChecked(false);
                radioBAreaEmpresaVagaDispoViajarNAO.setChecked(true);
                disponibilidadeViajar = "N\u00e3o";
            }
        });
        // The listeners set the same three strings that onCreate gave their defaults, so the last
        // click on a pair decides the value saved.
        radioBAreaEmpresaVagaPCDNAO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBAreaEmpresaVagaPCDSIM.setChecked(false);
                radioBAreaEmpresaVagaPCDNAO.setChecked(true);
                vagaPCD = "N\u00e3o";
            }
        });
        radioBAreaEmpresaVagaPCDSIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBAreaEmpresaVagaPCDSIM.setChecked(true);
                radioBAreaEmpresaVagaPCDNAO.setChecked(false);
                vagaPCD = "Sim";
            }
        });

    }

    /**
     * Reads the company record under empresasAtivas/idEmpresaVaga once, and copies its name,
     * location and logo into the screen's state. The result arrives asynchronously after onCreate
     * has returned.
     */
    private void recuperarDadosDaEmpresaAtual() {
        // Without an id there is no node to read, and the location fields stay null.
        if (idEmpresaVaga == null) {
            return;
        }
        // addListenerForSingleValueEvent delivers one snapshot and then detaches. Later edits to
        // the company record do not update this screen.
        firebaseReferencia
                .child("empresasAtivas")
                .child(idEmpresaVaga)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {

                        // A missing node gives a null value. In that case nothing is set and the
                        // submit check keeps failing.
                        if (snapshot.getValue() != null) {
                            //Deixando os dados da empresa em um objeto dessa mesma empresa
                            EmpresaCadastro empresaLogada = snapshot.getValue(EmpresaCadastro.class);

                            //Recuperar dados da empresa
                            NomeEmpresaAreaEmpresaCriarVaga.setText(empresaLogada.getNomeEmpresa());
                            // Setting these three fields is what allows the submit handler to pass
                            // its null check.
                            PaisEmpresa = empresaLogada.getPaisEmpresa();
                            EstadoEmpresa = empresaLogada.getEstadoEmpresa();
                            CidadeEmpresa = empresaLogada.getCidadeEmpresa();

                            // Stored in a field so the submit handler can copy it into the
                            // posting. A null URL skips the image load below.
                            urlImagemEmpresa = empresaLogada.getUrlImagemEmpresa();
                            //Configurar imagem na tela
                            if (urlImagemEmpresa != null) {
                                // Any exception Picasso throws here is caught and printed, so a
                                // bad URL does not stop the rest of this callback.
                                try {
                                    Picasso.get()
                                            .load(urlImagemEmpresa)
                                            .into(LogoEmpresAreaEmpresaCriarVaga);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                        }
                    }

                    // A cancelled read leaves all company fields null, so each later submit shows
                    // the error toast.
                    @Override
                    public void onCancelled(DatabaseError error) {

                    }
                });

    }

    /**
     * The toolbar's back arrow closes this screen without saving.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // Returns false even though finish() has already been requested, so closing the screen
        // does not depend on this value.
        return false;
    }
}
