/*
 * Shows the logged-in user's job applications, one status at a time, and reacts to taps according
 * to each application's status. A single query on minhasCandidaturasAVagas/<userId>, ordered by
 * the status field and matched against queFiltroEuFaco, feeds the list and adapter. Four radio
 * buttons change that filter and rerun the query, which first detaches the previous listener so
 * only one stays live. Tapping a rejected application offers to delete it, an interview invitation
 * shows the test location, an approval shows a congratulation dialog, and other statuses show an
 * error toast; onDestroy detaches the remaining listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaClienteListaVagasQueMeCandidatei;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaListaCandidatosVagas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListaVagasQueMeCandidateiActivity extends AppCompatActivity {

    /**
     * Status text the query must match exactly, such as Recusado; each radio handler sets it to
     * match the button it checks.
     */
    private String queFiltroEuFaco;
    private RadioButton radioBEmAnalise, radioBRecusados, radioEntrevistas, radioAprovados;
    private TextView txtProcurarVagas;
    private DatabaseReference firebaseReferencia, fireRefListaVagasQueMeCandidatei;
    private RecyclerView recyclerListaVagasQueMeCandidatei;
    /**
     * Handed to the adapter; refilled in place by the query listener and cleared by the radio
     * handlers.
     */
    private List<AreaEmpresaListaCandidatosVagas> vagasListaVagasQueMeCandidatei = new ArrayList<>();
    private AdapterAreaClienteListaVagasQueMeCandidatei adapterListaVagasQueMeCandidatei;
    private Usuario usuarioLogado;
    /**
     * idVaga and localProva are set on each tap and read by the dialog that tap opens, so they
     * always hold the last tapped item.
     */
    private String idVaga;
    private LinearLayout linearLayoutVagasQueMeCandidatei;
    private String localProva;
    /**
     * The active query and its listener are kept together so recuperarVagasCandidatadas and
     * onDestroy can detach the listener from the exact query it was added to.
     */
    private Query queryVagasCandidatadas;
    private ValueEventListener listenerVagasCandidatadas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_vagas_que_me_candidatei);

        recyclerListaVagasQueMeCandidatei = findViewById(R.id.recyListaVagasQueMeCandidatei);
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        radioBEmAnalise = findViewById(R.id.radioBEmAnalise);
        radioBRecusados = findViewById(R.id.radioBRecusados);
        radioEntrevistas = findViewById(R.id.radioEntrevistas);
        radioAprovados = findViewById(R.id.radioAprovados);
        txtProcurarVagas = findViewById(R.id.txtProcurarVagas);
        linearLayoutVagasQueMeCandidatei  = findViewById(R.id.linearLayoutVagasQueMeCandidatei);

        // Initial filter and checked button must agree, since the first query in onCreate uses
        // this value.
        queFiltroEuFaco = "Em analise";
        radioBEmAnalise.setChecked(true);

        //configuração da Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar_empresa);
        toolbar.setTitle("Vagas que me candidatei");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        // Opens the job list on top of this screen without finishing it.
        txtProcurarVagas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ListaVagasQueMeCandidateiActivity.this, ListaDeVagasActivity.class);
                startActivity(intent);
            }
        });

        //configurando layout do recyclerView
        recyclerListaVagasQueMeCandidatei.setLayoutManager(new LinearLayoutManager(this));
        recyclerListaVagasQueMeCandidatei.setHasFixedSize(true);

        //configurar Adapter
        adapterListaVagasQueMeCandidatei = new AdapterAreaClienteListaVagasQueMeCandidatei(vagasListaVagasQueMeCandidatei, this);
        recyclerListaVagasQueMeCandidatei.setAdapter(adapterListaVagasQueMeCandidatei);

        //EVENTOS DE CLICK NO RECYCLERVIEW DA LISTA DE VAGAS
        recyclerListaVagasQueMeCandidatei.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerListaVagasQueMeCandidatei,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // position indexes the list in its reversed order, the same order the
                        // adapter showed after the last refresh.
                        AreaEmpresaListaCandidatosVagas vagas = vagasListaVagasQueMeCandidatei.get(position);
                        String statusCandidatoAreaEmpresaListaCandidatoVaga = vagas.getStatusCandidatoAreaEmpresaListaCandidatoVaga();
                        idVaga = vagas.getIdCategoraAreaEmpresaListaCandidatoVaga();
                        localProva = vagas.getLocalProvaAreaEmpresaListaCandidatoVaga();


                        // Comparisons are exact and case-sensitive, so the stored status text must
                        // equal one of these literals to get a dialog.
                        if (statusCandidatoAreaEmpresaListaCandidatoVaga.equals("Recusado")){

                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    ListaVagasQueMeCandidateiActivity.this, AlertDialog.THEME_HOLO_LIGHT
                            );

                            //Configura o titulo
                            builder.setTitle("Deletar candidatura");


                            builder.setPositiveButton("Deletar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Both ids form the path of the node to delete, so if either
                                    // is missing nothing is removed and a failure toast appears
                                    // instead.
                                    if ( usuarioLogado.getId() != null && idVaga != null){
                                        DatabaseReference firebaseRecusados = ConfiguracaoFirebase.getFirebase()
                                                .child("minhasCandidaturasAVagas")
                                                .child( usuarioLogado.getId() )
                                                .child( idVaga );

                                        //verifica a conexão com a Internet
                                        if (ConexaoInternet.statusInternet(ListaVagasQueMeCandidateiActivity.this)) {
                                            // Removing the node also drops it from the live query,
                                            // so the listener fires again and the item leaves the
                                            // list without a manual refresh.
                                            firebaseRecusados.removeValue();
                                            Toast.makeText(
                                                    ListaVagasQueMeCandidateiActivity.this,
                                                    "Inscrição excluída com sucesso!",
                                                    Toast.LENGTH_SHORT
                                            ).show();
                                        } else {
                                            Toast.makeText(
                                                    ListaVagasQueMeCandidateiActivity.this,
                                                    usuarioLogado.getNome() + ", para deletar sua inscrição, você precisa estar conectado com a Internet!" ,
                                                    Toast.LENGTH_SHORT
                                            ).show();
                                        }
                                    } else {
                                        Toast.makeText(
                                                ListaVagasQueMeCandidateiActivity.this,
                                                "Não foi possível excluir sua inscrição, por favor tente novamente mais tarde!" ,
                                                Toast.LENGTH_SHORT
                                        ).show();
                                    }
                                }
                            });
                            builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                            final AlertDialog dialog = builder.create();
                            dialog.show();

                        } else if (statusCandidatoAreaEmpresaListaCandidatoVaga.equals("Convidado para entrevista")){

                            // Interview invitations get a dialog whose only content is its title,
                            // set to the test location read from the tapped item, plus a close
                            // button.
                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    ListaVagasQueMeCandidateiActivity.this, AlertDialog.THEME_HOLO_LIGHT
                            );

                            //Configura o titulo
                            builder.setTitle(
                                    localProva
                            );

                            builder.setNegativeButton("Fechar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                            final AlertDialog dialog = builder.create();
                            dialog.show();

                        } else if (statusCandidatoAreaEmpresaListaCandidatoVaga.equals("Aprovado para vaga")){

                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    ListaVagasQueMeCandidateiActivity.this, AlertDialog.THEME_HOLO_LIGHT
                            );
                            //configurando título e botões
                            builder.setTitle("Parabéns pelo seu novo cargo");
                            builder.setPositiveButton("Compartilhar com amigos", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            builder.setNegativeButton("Deletar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                            final AlertDialog dialog = builder.create();
                            dialog.show();

                        } else {

                            // Reached for any other status; for example, an item shown under the
                            // default Em analise filter lands here, because none of the three
                            // comparisons match.
                            Toast.makeText(
                                    ListaVagasQueMeCandidateiActivity.this,
                                    "Status inválido!",
                                    Toast.LENGTH_SHORT
                            ).show();
                        }

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

        // Each radio handler unchecks the other three itself, sets the matching filter, clears the
        // list and reruns the query; the four differ only in the button and status text.
        radioBEmAnalise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                radioBEmAnalise.setChecked(true);
                radioBRecusados.setChecked(false);
                radioEntrevistas.setChecked(false);
                radioAprovados.setChecked(false);
                queFiltroEuFaco = "Em analise";
                // Clearing here lets the notifyDataSetChanged at the start of
                // recuperarVagasCandidatadas blank the list until the new query answers.
                vagasListaVagasQueMeCandidatei.clear();
                recuperarVagasCandidatadas();
            }
        });

        radioBRecusados.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                radioBEmAnalise.setChecked(false);
                radioBRecusados.setChecked(true);
                radioEntrevistas.setChecked(false);
                radioAprovados.setChecked(false);
                queFiltroEuFaco = "Recusado";
                vagasListaVagasQueMeCandidatei.clear();
                recuperarVagasCandidatadas();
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
                vagasListaVagasQueMeCandidatei.clear();
                recuperarVagasCandidatadas();
            }
        });

        radioAprovados.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                radioBEmAnalise.setChecked(false);
                radioBRecusados.setChecked(false);
                radioEntrevistas.setChecked(false);
                radioAprovados.setChecked(true);
                queFiltroEuFaco = "Aprovado para vaga";
                vagasListaVagasQueMeCandidatei.clear();
                recuperarVagasCandidatadas();
            }
        });

        recuperarVagasCandidatadas();
    }

    /**
     * Swaps the live query for one that matches the current filter. The old listener is removed
     * first; otherwise it would keep refilling the list with the previous status. On the first
     * call no listener exists yet, so queryVagasCandidatadas is read only after it has been
     * assigned.
     */
    private void recuperarVagasCandidatadas() {

        if (listenerVagasCandidatadas != null) {
            queryVagasCandidatadas.removeEventListener(listenerVagasCandidatadas);
        }
        // Redraws the list as it stands before the new query answers, which is empty after a radio
        // tap.
        adapterListaVagasQueMeCandidatei.notifyDataSetChanged();
        // Orders the user's applications by the status field and keeps only those equal to
        // queFiltroEuFaco; with Recusado, only rejected applications arrive.
        queryVagasCandidatadas = firebaseReferencia.child("minhasCandidaturasAVagas")
                .child( usuarioLogado.getId() )
                .orderByChild("statusCandidatoAreaEmpresaListaCandidatoVaga")
                .equalTo(queFiltroEuFaco);
        // Stored so the next filter change or onDestroy can remove this listener.
        listenerVagasCandidatadas = queryVagasCandidatadas
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {

                        // Each snapshot replaces the whole list, so repeated events don't
                        // duplicate rows.
                        vagasListaVagasQueMeCandidatei.clear();
                        try {
                            for (DataSnapshot dados: snapshot.getChildren() ) {

                                // A child that fails to convert is logged and skipped, leaving the
                                // others in the list.
                                try{
                                    AreaEmpresaListaCandidatosVagas candidatura = dados.getValue( AreaEmpresaListaCandidatosVagas.class );
                                    vagasListaVagasQueMeCandidatei.add(candidatura);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // All matches share one status, so the snapshot holds them in key order;
                        // reversing shows the last key first, turning A, B, C into C, B, A.
                        Collections.reverse(vagasListaVagasQueMeCandidatei);
                        adapterListaVagasQueMeCandidatei.notifyDataSetChanged();

                        // The empty-state layout is visible only when no application matched the
                        // current filter.
                        if (vagasListaVagasQueMeCandidatei.size() > 0){
                            linearLayoutVagasQueMeCandidatei.setVisibility(View.GONE);
                        }else {
                            linearLayoutVagasQueMeCandidatei.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError error) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Detaches before super.onDestroy and nulls the field, so the listener no longer writes
        // into the list after the screen is gone.
        if (listenerVagasCandidatadas != null) {
            queryVagasCandidatadas.removeEventListener(listenerVagasCandidatadas);
            listenerVagasCandidatadas = null;
        }
        super.onDestroy();
    }
}
