/*
 * Lists a company's active job openings in one service category, lets the user search them by
 * title prefix, and opens the details or the create-opening screen. onCreate reads the category
 * name and ids from the intent and builds the reference vagasAtivasEmpresas/company/category.
 * onStart fills the list through recuperarVagas, a child listener that adds each opening and
 * writes the running count back under linhaServicoAtivasEmpresas; onStop detaches it and clears
 * the list. Typing in the search view either runs a one-time prefix query or, below two
 * characters, restores the live listing.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaEmpresaVagas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaVagas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaEmpresaListaDeVagasActivity extends AppCompatActivity {

    private CardView cardViewPesquisaVaga;
    private Toolbar toolbar;
    private SearchView searchViewPesquisa;
    private String nomeLinhaServicoEscolhida, idCategoriaSelecionada, idEmpresaLogada, nomeEmpresa;
    private TextView AreaEmpresaLinhaServicoEscolhida;
    private RecyclerView recyclerAreaEmpresaListaVagas;
    private AdapterAreaEmpresaVagas adapterVagas;
    /**
     * Shared with the adapter; every path that refills it clears it first, because re-attaching
     * the child listener replays all existing children.
     */
    private List<AreaEmpresaVagas> listaVagas = new ArrayList<>();
    private DatabaseReference database, categoriasVagasRef;
    private ChildEventListener childEventListeneVagas;
    /**
     * Recomputed from the list size on every added child and written to Firebase as the category's
     * opening count.
     */
    private Integer totalDeVagas;
    private LinearLayout lLTelaMsgVaga;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_empresa_lista_de_vagas);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Lista de vagas");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Inicializar os componentes
        recyclerAreaEmpresaListaVagas = findViewById(R.id.recyclerAreaEmpresaListaVagas);
        cardViewPesquisaVaga = findViewById(R.id.cardViewPesquisaVaga);
        searchViewPesquisa = findViewById(R.id.searchViewPesquisaVaga);
        // The search card stays hidden until the search menu item is chosen.
        cardViewPesquisaVaga.setVisibility(View.GONE);

        AreaEmpresaLinhaServicoEscolhida = findViewById(R.id.txtAreaEmpresaLinhaServicoEscolhida);
        lLTelaMsgVaga = findViewById(R.id.lLTelaMsgVaga);

        //Recuperar os dados da linha de serviço enviados pela Intent
        Bundle bundle = getIntent().getExtras();

        // Without these extras the ids stay null, and the reference built below from them is used
        // by every query on this screen.
        if (bundle != null){
            nomeLinhaServicoEscolhida = bundle.getString("nomeLinhaServicoEscolhida");
            idCategoriaSelecionada = bundle.getString("idCategoriaAreaEscolhida");
            idEmpresaLogada = bundle.getString("idEmpresaLogada");
            AreaEmpresaLinhaServicoEscolhida.setText(nomeLinhaServicoEscolhida);
        }

        //Configurar adapter
        adapterVagas = new AdapterAreaEmpresaVagas(listaVagas, this);

        //Configura recycle view
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerAreaEmpresaListaVagas.setLayoutManager(layoutManager);
        recyclerAreaEmpresaListaVagas.setHasFixedSize(true);
        recyclerAreaEmpresaListaVagas.setAdapter(adapterVagas);
        recyclerAreaEmpresaListaVagas.addOnItemTouchListener(new RecyclerItemClickListener(this,
                recyclerAreaEmpresaListaVagas,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // position indexes listaVagas, the list the adapter draws.
                        AreaEmpresaVagas origemVaga = listaVagas.get(position);

                        Intent informacoesVagas = new Intent(AreaEmpresaListaDeVagasActivity.this, AreaEmpresaInformacoesVagaActivity.class);
                        // The company id is sent under the key idEmpresaVaga and the opening's
                        // title id as idVagaEscolhida, so the next screen can reach that opening.
                        informacoesVagas.putExtra("idEmpresaVaga", idEmpresaLogada);
                        informacoesVagas.putExtra("idCategoriaSelecionada", origemVaga.getIdCategoraAreaEmpresaVaga());
                        informacoesVagas.putExtra("nomeLinhaServicoEscolhida", nomeLinhaServicoEscolhida);
                        informacoesVagas.putExtra("idVagaEscolhida", origemVaga.getIdTituloVagaAreaEmpresaVaga());
                        informacoesVagas.putExtra("salarioVaga", origemVaga.getSalarioAreaEmpresaVaga());

                        startActivity(informacoesVagas);
                    }
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                    }
                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                }
        ));

        //Referência das vagas ativas da categoria escolhida
        database = ConfiguracaoFirebase.getFirebase();
        // Built once here; onStart, which runs after onCreate, and the search both depend on it.
        categoriasVagasRef = database.child("vagasAtivasEmpresas")
                .child( idEmpresaLogada )
                .child(idCategoriaSelecionada);

        searchViewPesquisa.setFocusable(true);
        searchViewPesquisa.setQueryHint("Digite o nome de uma vaga para pesquisar");
        searchViewPesquisa.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Input is uppercased before querying, so typing "an" searches for "AN"; only
                // titles whose stored consulta field begins with that uppercase text are found.
                String textoDigitado = newText.toUpperCase();
                pesquisarVagas(textoDigitado);
                return true;
            }
        });

    }

    /**
     * Two or more characters run a single read rather than a live listener, so results do not
     * update afterwards. Fewer characters, including an empty box, clear the list and return to
     * the full live listing.
     */
    private void pesquisarVagas(String texto){
        listaVagas.clear();
        if (texto.length()>=2){
            Query consultaVagas = categoriasVagasRef
                    .orderByChild("tituloVagaParaConsultaAreaEmpresaVaga")
                    .startAt (texto)
                    .endAt (texto + "\uf8ff");
            consultaVagas.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Cleared again because the list may have been refilled between sending the
                    // query and receiving its answer.
                    listaVagas.clear();

                    for (DataSnapshot ds: dataSnapshot.getChildren() ){
                        try{
                            AreaEmpresaVagas vaga = ds.getValue( AreaEmpresaVagas.class );
                            try{
                                listaVagas.add( vaga );
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // Only the adapter is refreshed here; the empty-list message is handled in
                    // recuperarVagas.
                    adapterVagas.notifyDataSetChanged();
                }
                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        }else{
            listaVagas.clear();
            recuperarVagas();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Cleared before re-attaching, since the new child listener adds every existing opening
        // again.
        listaVagas.clear();
        recuperarVagas();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches in step with onStart, so at most one child listener is active while the screen
        // is visible.
        categoriasVagasRef.removeEventListener(childEventListeneVagas);
        listaVagas.clear();
    }
    public void recuperarVagas() {
        //Evita listeners duplicados, que repetiriam as vagas na lista
        if (childEventListeneVagas != null) {
            categoriasVagasRef.removeEventListener(childEventListeneVagas);
        }
        // onChildAdded fires once for each existing child right after attaching and then once for
        // each new child, so the list grows one opening at a time.
        childEventListeneVagas = categoriasVagasRef.addChildEventListener( new ChildEventListener() {
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                try{
                    AreaEmpresaVagas origemVagas = dataSnapshot.getValue(AreaEmpresaVagas.class);
                    try{
                        listaVagas.add(origemVagas);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
                adapterVagas.notifyDataSetChanged();

                // The count and message follow each addition: with three openings the callback
                // runs three times and writes 1, then 2, then 3, ending on the real total. If the
                // category is empty the callback never fires, so neither the message visibility
                // nor the stored count is touched.
                totalDeVagas = listaVagas.size();

                if (totalDeVagas > 0){
                    lLTelaMsgVaga.setVisibility(View.GONE);
                }else {
                    lLTelaMsgVaga.setVisibility(View.VISIBLE);
                }
                //Atualiza a quantidade de vagas cadastradas no firebase
                DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                // updateChildren with a path key writes only qtdVagasCadastradas under
                // linhaServicoAtivasEmpresas/company/category and leaves that node's other
                // children as they are.
                Map objeto = new HashMap();
                objeto.put("/linhaServicoAtivasEmpresas/" +idEmpresaLogada+"/"+idCategoriaSelecionada+"/qtdVagasCadastradas", totalDeVagas );
                firebaseRef.updateChildren( objeto );
            }
            // Changes, removals and moves are not reflected; only additions change the list and
            // the count.
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
            }
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {
            }
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cadastrar_vaga_empresa, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The create screen receives the company id, category id and category name so a new
            // opening is stored under the same category.
            case R.id.menCadastrarVaga:
                Intent intentCriarVaga = new Intent(AreaEmpresaListaDeVagasActivity.this, AreaEmpresaCriarVagaActivity.class);
                intentCriarVaga.putExtra("idEmpresaVaga", idEmpresaLogada);
                intentCriarVaga.putExtra("idCategoriaSelecionada", idCategoriaSelecionada);
                intentCriarVaga.putExtra("nomeLinhaServicoEscolhida", nomeLinhaServicoEscolhida);
                startActivity(intentCriarVaga);
                break;
            case R.id.menPesquisarVaga:
                // Only makes the search card visible; searching starts on the next text change.
                cardViewPesquisaVaga.setVisibility(View.VISIBLE);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just finishes this activity, returning to whichever screen opened it.
        finish();
        return false;
    }
}
