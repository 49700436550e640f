/*
 * Lists one of three sets of challenges for the logged-in user, chosen by the "tipo" extra: the
 * ones they created, accepted or completed. onCreate maps tipo to a top-level database node and
 * builds references to <node>/<user id>. It sets up three RecyclerViews, each bound to its own
 * list and adapter, then shows only the one that matches tipo and attaches a live listener for
 * that one alone. The listener rebuilds its list in place, reversed, and writes a count into the
 * shared txtTotalDesafios. Taps open DesafiosDetalheActivity, the create button opens
 * DesafioCriarActivity, and onDestroy removes whichever listener was attached.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterDesafios;
import com.alrato.santos.clevison.alrato.adapter.AdapterDesafiosAceitosConcluidos;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Desafios;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DesafiosMeusDesafiosActivity extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * All three lists live in one layout; onCreate leaves only the one that matches tipoFiltro
     * visible.
     */
    private RecyclerView recyMeusDesafios, recyDesafiosAceitos, recyDesafiosConcluidos;
    private TextView txtTotalDesafios;
    /**
     * tipoFiltro holds the raw "tipo" extra, and seleciona holds the database node it maps to.
     */
    private String tipoFiltro, seleciona;
    private Button btnCriarDesafio;
    /**
     * Each list is shared by the adapter built on it and by its click handler, so the listeners
     * clear and refill it rather than replace it.
     */
    private List<Desafios> listaMeusDesafios = new ArrayList<>();
    private List<Desafios> listaDesafiosAceitos = new ArrayList<>();
    private List<Desafios> listaDesafiosConcluidos = new ArrayList<>();
    private AdapterDesafios adapterMeusDesafios;
    private AdapterDesafiosAceitosConcluidos adapterDesafiosAceitos, adapterDesafiosConcluidos;
    private DatabaseReference firebaseReferenciaMeusDesafios;
    private DatabaseReference firebaseReferenciaDesafiosAceitos;
    private DatabaseReference firebaseReferenciaDesafiosConcluidos;
    private DatabaseReference firebaseReferenciaDesafiosPblicos;
    private Usuario usuarioLogadoNoAPP;
    /**
     * Each listener stays null until its recuperar method runs; onCreate calls at most one of
     * them, so at most one is set.
     */
    private ValueEventListener listenerMeusDesafios, listenerDesafiosAceitos, listenerDesafiosConcluidos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desafios_meus_desafios);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        //Configurar toolbar
        setSupportActionBar( toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        recyMeusDesafios = (RecyclerView)findViewById(R.id.recyMeusDesafios);
        recyDesafiosAceitos = (RecyclerView)findViewById(R.id.recyDesafiosAceitos);
        recyDesafiosConcluidos = (RecyclerView)findViewById(R.id.recyDesafiosConcluidos);

        txtTotalDesafios = (TextView)findViewById(R.id.txtTotalDesafios);
        btnCriarDesafio = (Button)findViewById(R.id.btnCriarDesafio);

        // The user data is read before the references are built because each path ends in the
        // user's id.
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();

        // Recuperar o filtro escolhido
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            tipoFiltro = bundle.getString("tipo");

            // The mapping is meusDesafios to desafios (the create button stays visible),
            // aceitoDesafios to desafiosAceitosPorMim and concluiDesafios to
            // desafiosConcluidosPorMim; any other value leaves seleciona null.
            if(tipoFiltro.equals("meusDesafios")){
                seleciona = "desafios";
            }else if(tipoFiltro.equals("aceitoDesafios")){
                btnCriarDesafio.setVisibility(View.GONE);
                seleciona = "desafiosAceitosPorMim";
            }else if(tipoFiltro.equals("concluiDesafios")){
                btnCriarDesafio.setVisibility(View.GONE);
                seleciona = "desafiosConcluidosPorMim";
            }
        }

        // Configurar refêrencia do firebase
        try {
            // Path <seleciona>/<user id>; a failure is printed and the reference stays null.
            firebaseReferenciaMeusDesafios = ConfiguracaoFirebase.getFirebase().child(seleciona)
                    .child( usuarioLogadoNoAPP.getId() );        } catch (Exception e) {
            e.printStackTrace();
        }

        // Configurar refêrencia do firebase
        try {
            // This reference uses the same seleciona and user id as the one above, so it points at
            // the same node; the separate field pairs it with its own listener in onDestroy.
            firebaseReferenciaDesafiosAceitos = ConfiguracaoFirebase.getFirebase().child(seleciona)
                    .child( usuarioLogadoNoAPP.getId() );        } catch (Exception e) {
            e.printStackTrace();
        }
        // Configurar refêrencia do firebase
        try {
            // Also resolves to <seleciona>/<user id>, the same node as the two references above.
            firebaseReferenciaDesafiosConcluidos = ConfiguracaoFirebase.getFirebase().child( seleciona )
                    .child( usuarioLogadoNoAPP.getId() );
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A LayoutManager attached to one RecyclerView cannot be attached to another, so each list
        // gets its own one-column manager.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager( 1,    StaggeredGridLayoutManager.VERTICAL);
        recyMeusDesafios.setLayoutManager( staggeredGridLayoutManager );
        adapterMeusDesafios = new AdapterDesafios( listaMeusDesafios, this );
        recyMeusDesafios.setAdapter( adapterMeusDesafios );

        // This button is hidden in the accepted and completed modes, so it only acts on the
        // created-challenges screen.
        btnCriarDesafio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent( getApplicationContext(), DesafioCriarActivity.class );
                startActivity( intent );
            }
        });

        // Evento de click para abrir o detalhe do desafio
        recyMeusDesafios.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyMeusDesafios,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int posicao) {
                        // Recuperar objeto
                        Desafios meuDesafiosJogados = listaMeusDesafios.get(posicao);
                        Intent i = new Intent(DesafiosMeusDesafiosActivity.this, DesafiosDetalheActivity.class);
                        i.putExtra("dadosDesafio", meuDesafiosJogados);
                        startActivity(i);
                    }
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }
                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                }
        ));

        StaggeredGridLayoutManager staggeredGridLayoutManager2 = new StaggeredGridLayoutManager( 1,    StaggeredGridLayoutManager.VERTICAL);
        recyDesafiosAceitos.setLayoutManager( staggeredGridLayoutManager2 );
        adapterDesafiosAceitos = new AdapterDesafiosAceitosConcluidos( listaDesafiosAceitos, this );
        recyDesafiosAceitos.setAdapter( adapterDesafiosAceitos );

        // Evento de click para abrir o detalhe do desafio
        recyDesafiosAceitos.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyDesafiosAceitos,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int posicao) {
                        // Recuperar objeto
                        Desafios desafiosEspecifico = listaDesafiosAceitos.get(posicao);
                        Intent i = new Intent(DesafiosMeusDesafiosActivity.this, DesafiosDetalheActivity.class);
                        i.putExtra("dadosDesafio", desafiosEspecifico);
                        // "tipoDesafio" and "aceitoConcluidoNotificacao" both carry the same
                        // marker string; the id, the public or private type and the owner id are
                        // copied out of the Desafios object as separate extras.
                        i.putExtra("tipoDesafio", "aceitoConcluidoNotificacao");
                        i.putExtra("aceitoConcluidoNotificacao", "aceitoConcluidoNotificacao");
                        i.putExtra("idDesafio", desafiosEspecifico.getIdDesafio() );
                        i.putExtra("publicoPrivado", desafiosEspecifico.getTipoDesafio() );
                        i.putExtra("idDonoDesafio", desafiosEspecifico.getIdUsuarioDesafio() );
                        startActivity(i);
                    }
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }
                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                }
        ));

        StaggeredGridLayoutManager staggeredGridLayoutManager3 = new StaggeredGridLayoutManager( 1,    StaggeredGridLayoutManager.VERTICAL);
        recyDesafiosConcluidos.setLayoutManager( staggeredGridLayoutManager3 );
        adapterDesafiosConcluidos = new AdapterDesafiosAceitosConcluidos( listaDesafiosConcluidos, this );
        recyDesafiosConcluidos.setAdapter( adapterDesafiosConcluidos );

        // Evento de click para abrir o detalhe do desafio
        recyDesafiosConcluidos.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyDesafiosConcluidos,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int posicao) {
                        // Recuperar objeto
                        Desafios meuDesafiosJogados = listaDesafiosConcluidos.get(posicao);
                        Intent i = new Intent(DesafiosMeusDesafiosActivity.this, DesafiosDetalheActivity.class);
                        i.putExtra("dadosDesafio", meuDesafiosJogados);
                        i.putExtra("dadosDesafio", meuDesafiosJogados);
                        i.putExtra("tipoDesafio", "aceitoConcluidoNotificacao");
                        i.putExtra("aceitoConcluidoNotificacao", "aceitoConcluidoNotificacao");
                        i.putExtra("idDesafio", meuDesafiosJogados.getIdDesafio() );
                        i.putExtra("publicoPrivado", meuDesafiosJogados.getTipoDesafio() );
                        i.putExtra("idDonoDesafio", meuDesafiosJogados.getIdUsuarioDesafio() );
                        startActivity(i);
                    }
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }
                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                }
        ));

        // Only one branch runs, so one list is visible and one listener is attached; an unmatched
        // tipo changes no visibility and attaches none.
        if (tipoFiltro.equals("meusDesafios")) {
            recyMeusDesafios.setVisibility(View.VISIBLE);
            recyDesafiosAceitos.setVisibility(View.GONE);
            recyDesafiosConcluidos.setVisibility(View.GONE);
            recupararMeusDesafios();

        } else if (tipoFiltro.equals("aceitoDesafios")) {
            recyMeusDesafios.setVisibility(View.GONE);
            recyDesafiosAceitos.setVisibility(View.VISIBLE);
            recyDesafiosConcluidos.setVisibility(View.GONE);
            recupararDesafiosAceitos();

        } else if (tipoFiltro.equals("concluiDesafios")) {
            recyMeusDesafios.setVisibility(View.GONE);
            recyDesafiosAceitos.setVisibility(View.GONE);
            recyDesafiosConcluidos.setVisibility(View.VISIBLE);
            recupararDesafiosConcluidos();
        }
    }
    private void recupararMeusDesafios(){
        // The listener lives until onDestroy removes it and fires again on every change under the
        // node.
        firebaseReferenciaMeusDesafios.addValueEventListener(listenerMeusDesafios = new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot snapshotfirebase) {

                try {
                    // Clearing at the start of each callback makes it a full rebuild, so removed
                    // challenges disappear and nothing is doubled.
                    listaMeusDesafios.clear();
                    for ( DataSnapshot ds : snapshotfirebase.getChildren() ){
                        try {
                            // A child that fails to map to Desafios is printed and skipped, so the
                            // shown count can be lower than the number of children.
                            Desafios meuDesafios = ds.getValue( Desafios.class );
                            listaMeusDesafios.add(  meuDesafios );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reverses the snapshot's child order; children A, B, C are shown as C, B, A.
                Collections.reverse( listaMeusDesafios );
                adapterMeusDesafios.notifyDataSetChanged();
                String tv_listagem = String.valueOf( listaMeusDesafios.size() );
                // With 2 mapped children the text reads "Você tem 2 desafios. Crie mais desafios e
                // desafie seus amigos!"
                txtTotalDesafios.setText("Você tem " + tv_listagem + " desafios. Crie mais desafios e desafie seus amigos!");

            }

            @Override
            public void onCancelled( DatabaseError firebaseError) {
            }
        });

    }

    private void recupararDesafiosAceitos(){
        firebaseReferenciaDesafiosAceitos.addValueEventListener(listenerDesafiosAceitos = new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot snapshotfirebase) {
                // Full rebuild of the accepted list on every callback.
                listaDesafiosAceitos.clear();

                try {
                    for ( DataSnapshot ds : snapshotfirebase.getChildren() ){
                        try {
                            Desafios meuDesafios = ds.getValue( Desafios.class );
                            listaDesafiosAceitos.add(  meuDesafios );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same reversal as the created list, then the adapter is told the whole data set
                // changed.
                Collections.reverse( listaDesafiosAceitos );
                adapterDesafiosAceitos.notifyDataSetChanged();

                String tv_listagem = String.valueOf( listaDesafiosAceitos.size() );
                // txtTotalDesafios is shared by all three listeners, but only one is attached, so
                // the text always describes the visible list; 5 entries gives "Você já aceitou 5
                // desafios."
                txtTotalDesafios.setText("Você já aceitou " + tv_listagem + " desafios.");

            }

            @Override
            public void onCancelled( DatabaseError firebaseError) {
            }
        });

    }
    private void recupararDesafiosConcluidos(){
        firebaseReferenciaDesafiosConcluidos.addValueEventListener(listenerDesafiosConcluidos = new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot snapshotfirebase) {
                // Full rebuild of the completed list on every callback.
                listaDesafiosConcluidos.clear();

                try {
                    for ( DataSnapshot ds : snapshotfirebase.getChildren() ){
                        try {
                            Desafios meusDesafiosConcluidos = ds.getValue( Desafios.class );
                            listaDesafiosConcluidos.add(  meusDesafiosConcluidos );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The reversal puts the last child delivered by the snapshot first.
                Collections.reverse( listaDesafiosConcluidos );
                adapterDesafiosConcluidos.notifyDataSetChanged();
                String tv_listagem = String.valueOf( listaDesafiosConcluidos.size() );
                // With 4 entries the text reads "Você já concluiu 4 desafios."; an empty node
                // gives 0.
                txtTotalDesafios.setText("Você já concluiu " + tv_listagem + " desafios.");

            }

            @Override
            public void onCancelled( DatabaseError firebaseError) {
            }
        });

    }


    @Override
    protected void onDestroy() {
        // Only the listener is checked: a listener is set only after addValueEventListener
        // succeeded on its reference, so that reference is non-null here.
        if (listenerMeusDesafios != null) {
            firebaseReferenciaMeusDesafios.removeEventListener( listenerMeusDesafios );
        }
        if (listenerDesafiosAceitos != null) {
            firebaseReferenciaDesafiosAceitos.removeEventListener( listenerDesafiosAceitos );
        }
        if (listenerDesafiosConcluidos != null) {
            firebaseReferenciaDesafiosConcluidos.removeEventListener( listenerDesafiosConcluidos );
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish closes this screen and returns to the one that launched it.
        finish();
        return false;
    }
}
