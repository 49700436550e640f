/*
 * Shows a company the candidates for one of its job openings, filtered by candidate status, and
 * opens a candidate's curriculum when a row is tapped. onCreate reads the company, category and
 * opening ids from the launching intent and wires four radio buttons that each set the status
 * filter. It then starts the first query with the "Em analise" filter. recuperaCandidatos keeps
 * one live Firebase value listener on empresasCandidatosAVagas/company/opening, replacing it
 * whenever the filter changes and filling the list it shares with the adapter. onDestroy detaches
 * that listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaEmpresaListaCandidatosVagas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaListaCandidatosVagas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaEmpresaListaCandidatosVagaActivity extends AppCompatActivity{

    private RecyclerView recyLista;
    private AdapterAreaEmpresaListaCandidatosVagas adapterListaCandidatos;
    /**
     * The same list instance is handed to the adapter, so clearing and adding here show up after
     * notifyDataSetChanged without building a new adapter.
     */
    private List<AreaEmpresaListaCandidatosVagas> candidatosVagas = new ArrayList<>();
    /**
     * queFiltroEuFaco holds the exact status text the query matches; the company and opening ids
     * come from intent extras and form the query path.
     */
    private String idEmpresaSeleciona, idCategoriaVagaEscolhida, idVagaEscolhida, queFiltroEuFaco;
    private DatabaseReference firebaseReferencia;
    private SearchView searchPesquisa;
    /**
     * The query and its listener are kept together so the listener can be removed from the same
     * query it was added to, when the filter changes or the activity is destroyed.
     */
    private Query consultaCandidatos;
    private ValueEventListener listenerCandidatos;

    private RadioButton radioBEmAnalise, radioBRecusados, radioEntrevistas, radioAprovados;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_empresa_lista_candidatos_vaga);

        recyLista  = findViewById(R.id.recyListaVagasQueMeCandidateiListaCandidatosAreaEmpresa);
        searchPesquisa = findViewById(R.id.searchListaCandidatosAreaEmpresa);

        radioBEmAnalise = findViewById(R.id.radioBEmAnalise);
        radioBRecusados = findViewById(R.id.radioBRecusados);
        radioEntrevistas= findViewById(R.id.radioEntrevistas);
        radioAprovados= findViewById(R.id.radioAprovados);

        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        // The default filter and the checked button must agree, since the first query at the end
        // of onCreate uses this value.
        queFiltroEuFaco = "Em analise";
        radioBEmAnalise.setChecked(true);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            idEmpresaSeleciona = bundle.getString("idEmpresaVaga");
            idCategoriaVagaEscolhida = bundle.getString("idCategoriaSelecionada");
            idVagaEscolhida = bundle.getString("idVagaEscolhida");
        }

        // Each listener checks and unchecks the buttons by hand so only the tapped status shows as
        // selected, then clears the list and queries again with its own status string.
        radioBEmAnalise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBEmAnalise.setChecked(true);
                radioBRecusados.setChecked(false);
                radioEntrevistas.setChecked(false);
                radioAprovados.setChecked(false);
                queFiltroEuFaco = "Em analise";
                candidatosVagas.clear();
                recuperaCandidatos();
            }
        });

        radioBRecusados.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBEmAnalise.setChecked(false);
                radioBRecusados.setChecked(true);
                radioEntrevistas.setChecked(false);
                radioAprovados.setChecked(false);
                queFiltroEuFaco = "Candidato Recusado";
                candidatosVagas.clear();
                recuperaCandidatos();
            }
        });

        radioEntrevistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBEmAnalise.setChecked(false);
                radioBRecusados.setChecked(false);
                radioEntrevistas.setChecked(true);
                radioAprovados.setChecked(false);
                queFiltroEuFaco = "Convidado para entrevista";
                candidatosVagas.clear();
                recuperaCandidatos();
            }
        });

        radioAprovados.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBEmAnalise.setChecked(false);
                radioBRecusados.setChecked(false);
                radioEntrevistas.setChecked(false);
                radioAprovados.setChecked(true);
                queFiltroEuFaco = "Aprovado";
                candidatosVagas.clear();
                recuperaCandidatos();
            }
        });

        //Configura Recycler view
        recyLista.setLayoutManager(new LinearLayoutManager(this));
        recyLista.setHasFixedSize(true);
        adapterListaCandidatos = new AdapterAreaEmpresaListaCandidatosVagas(candidatosVagas, this);
        recyLista.setAdapter(adapterListaCandidatos);

        // Runs after the adapter is set because onDataChange calls notifyDataSetChanged on it, and
        // after the extras are read because they build the query path.
        recuperaCandidatos();

        recyLista.addOnItemTouchListener(new RecyclerItemClickListener(
                this, recyLista, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the reversed list, which is the order the adapter shows.
                AreaEmpresaListaCandidatosVagas vagasCandidato = candidatosVagas.get(position);

                Intent intent = new Intent(AreaEmpresaListaCandidatosVagaActivity.this, AreaEmpresaCurriculumUsuarioActivity.class);
                // The whole candidate object goes to the curriculum screen, along with the opening
                // id and the candidate taken from that object.
                intent.putExtra("candidatoCurriculumVitae", vagasCandidato);
                intent.putExtra("idVagaEscolhida", idVagaEscolhida);
                intent.putExtra("usuarioCandidato", vagasCandidato.getCandidatoAreaEmpresaListaCandidatoVaga());
                startActivity(intent);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
    }


    /**
     * Builds a query on the status child equal to the current filter and attaches a value
     * listener, which Firebase calls with the full result now and again on each change. The
     * previous listener is detached first so an old filter cannot refill the list.
     */
    private void recuperaCandidatos() {
        //Remove o listener do filtro anterior antes de consultar o novo
        if (consultaCandidatos != null && listenerCandidatos != null) {
            consultaCandidatos.removeEventListener(listenerCandidatos);
        }
        consultaCandidatos = firebaseReferencia.child("empresasCandidatosAVagas")
                .child(idEmpresaSeleciona)
                .child(idVagaEscolhida)
                .orderByChild("statusCandidatoAreaEmpresaListaCandidatoVaga")
                .equalTo(queFiltroEuFaco);
        listenerCandidatos = consultaCandidatos
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Each snapshot carries the whole result set, so the list is rebuilt from
                        // scratch rather than appended to.
                        candidatosVagas.clear();
                        for (DataSnapshot ds : dataSnapshot.getChildren()) {
                            AreaEmpresaListaCandidatosVagas areaEmpresaListaCandidatosVagas = ds.getValue(AreaEmpresaListaCandidatosVagas.class);
                            candidatosVagas.add(areaEmpresaListaCandidatosVagas);
                        }
                        // All matches share the same status value, so Firebase returns them
                        // ordered by key; reversing puts the highest key first, e.g. keys a, b, c
                        // are shown as c, b, a.
                        Collections.reverse(candidatosVagas);
                        adapterListaCandidatos.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // When the query is cancelled the list is left as it was and only the
                        // error message is shown.
                        Toast.makeText(AreaEmpresaListaCandidatosVagaActivity.this,
                                databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Detaching here stops callbacks from touching the list and adapter after the activity is
        // gone.
        if (consultaCandidatos != null && listenerCandidatos != null) {
            consultaCandidatos.removeEventListener(listenerCandidatos);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_curriculum,menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menuVagasQueMeCandidatei :
                abrirListaVagasQueMeCandidatei();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void abrirListaVagasQueMeCandidatei() {
    }
}
