/*
 * Shows a company's events in a list and lets the user filter them by title, opening an event
 * screen on tap. onCreate reads the company id from the intent, builds the database path from it,
 * binds the shared listaDeVagas to the adapter, then attaches a live listener. The search box
 * calls pesquisarUsuarios, which either runs a one-time prefix query or re-attaches the live
 * listener. Both routes refill the same list and notify the adapter. The live listener is kept in
 * a field so it can be replaced and removed in onDestroy.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterEventosEmpresas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaEventos;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaClienteEventosActivity extends AppCompatActivity {
    private RecyclerView recyclerPesquisaAreaCliFocoEventos;
    /**
     * Values read from the intent extras; idEmpresaFoco selects which company's events are loaded.
     */
    private String nomeEmpresa,fotoEmpresa,idEmpresaFoco;
    /**
     * Shared by the adapter, the live listener, the search query and the click handler, so a
     * tapped position indexes the same rows the adapter shows.
     */
    private List<AreaEmpresaEventos>listaDeVagas = new ArrayList<>();
    private AdapterEventosEmpresas adapterListaVagasParaClientes;
    private DatabaseReference firebaseReferencia,firebaseReferenciaCV;
    private Usuario usuarioLogado;
    private String statusCV;
    private AlertDialog dialogAnuncio;
    private String minhaCompra;
    /**
     * Only this class writes the flag, and it writes false, so each call to
     * desativarOsDadosOffLine tries the setting.
     */
    private boolean firebaseOffLine = false;
    /**
     * Kept so the listener can be detached before a new one is attached and when the activity is
     * destroyed.
     */
    private ValueEventListener valueEventListenerVagas;
    private SearchView searchAreaCliFocoEventos;
    private CardView cardViewPesquisaEventosEmpresa;
    private LinearLayout linearLayoutAreaClienteEventos;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_cliente_eventos);

        recyclerPesquisaAreaCliFocoEventos = findViewById(R.id.recyclerPesquisaAreaCliFocoEventos);
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        firebaseReferenciaCV = ConfiguracaoFirebase.getFirebase();

        searchAreaCliFocoEventos = findViewById(R.id.searchAreaCliFocoEventos);
        cardViewPesquisaEventosEmpresa = findViewById(R.id.cardViewPesquisaEventosEmpresa);
        linearLayoutAreaClienteEventos = findViewById(R.id.linearLayoutAreaClienteEventos);
        // The search card stays hidden until the search menu item is chosen.
        cardViewPesquisaEventosEmpresa.setVisibility(View.GONE);

        toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("Eventos");
        toolbar.setSubtitle("Confira nosso eventos");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The Firebase library accepts the persistence setting only before the database instance
        // is first used, so the call is made early and any exception it throws is caught.
        desativarOsDadosOffLine();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            idEmpresaFoco = extras.getString("idEmpresaEscolhida");
            fotoEmpresa = extras.getString("fotoEmpresa");
            nomeEmpresa = extras.getString("nomeEmpresa");
            minhaCompra = extras.getString("minhaCompra");

        }

        // Events are read from eventosEmpresa/<company id>, so the idEmpresaEscolhida extra must
        // be present before this line.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("eventosEmpresa")
                .child(idEmpresaFoco);

        recyclerPesquisaAreaCliFocoEventos.setLayoutManager(
                new LinearLayoutManager(this)
        );

        recyclerPesquisaAreaCliFocoEventos.setHasFixedSize(true);
        adapterListaVagasParaClientes = new AdapterEventosEmpresas(listaDeVagas,this);
        recyclerPesquisaAreaCliFocoEventos.setAdapter(adapterListaVagasParaClientes);
        // Runs after the adapter is set because its callback notifies that adapter.
        recupararVagasFoco();

        recyclerPesquisaAreaCliFocoEventos.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this, recyclerPesquisaAreaCliFocoEventos,
                        new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position comes from the adapter, which reads listaDeVagas, so it
                        // matches the list index.
                        AreaEmpresaEventos produtosEscolhido = listaDeVagas.get(position);
                        Intent i = new Intent(AreaClienteEventosActivity.this, CadastrarEventoActivity.class);
                        i.putExtra("dadosEventos", produtosEscolhido);
                        i.putExtra("oQueE","souCliente");
                        startActivity(i);
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }));

        searchAreaCliFocoEventos.setFocusable(true);
        searchAreaCliFocoEventos.setQueryHint("Digite o nome de um evento");
        searchAreaCliFocoEventos.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The text is uppercased before the query, so matches are found only where the
                // filter field is stored in uppercase too.
                String textoDigitado = s.toUpperCase();
                pesquisarUsuarios(textoDigitado);
                return true;
            }
        });
    }
    /**
     * Turns off local caching of database data and silently ignores the exception the library
     * throws once the database is already in use.
     */
    public void desativarOsDadosOffLine(){
        try {
            if (!firebaseOffLine) {
                FirebaseDatabase.getInstance().setPersistenceEnabled(false);
                firebaseOffLine = false;
            }
        } catch (Exception er){

        }
    }
    private void pesquisarUsuarios(String s){
        // The adapter is notified here; the screen updates again when the query result arrives.
        listaDeVagas.clear();
        adapterListaVagasParaClientes.notifyDataSetChanged();
        // At least two characters run a query. For example, "F" or an empty box falls back to the
        // full live list, while "FE" queries.
        if(s.length() >= 2){
            DatabaseReference usuarioRef = firebaseReferencia;
            // A prefix search: ordering by the filter field from s up to s plus a very high code
            // point matches every title that starts with s. For example, "FE" matches "FESTA".
            com.google.firebase.database.Query query = usuarioRef
                    .orderByChild("tituloEventoParaFiltroEvento")
                    .startAt(s)
                    .endAt(s+"\uf8ff");

            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // Cleared again because results arrive later, and this drops anything added to
                    // the list after the earlier clear.
                    listaDeVagas.clear();
                    for(DataSnapshot ds: snapshot.getChildren()){
                        try {
                            // Each child is converted inside its own try, so a child that cannot
                            // be read is skipped while the rest are still added.
                            AreaEmpresaEventos usuarioLista = ds.getValue(AreaEmpresaEventos.class);
                            try{
                                listaDeVagas.add(usuarioLista);
                            }catch (Exception er){
                                er.printStackTrace();
                            }
                        } catch (Exception er){
                            er.printStackTrace();
                        }
                    }
                    adapterListaVagasParaClientes.notifyDataSetChanged();
                }

                @Override
                public void onCancelled(DatabaseError error) {

                }
            });

        }else {
            // This replaces the attached live listener, which clears and refills the list.
            recupararVagasFoco();
        }
    }
    /**
     * Attaches a listener that reloads the whole event list on every change under the company's
     * path.
     */
    private void recupararVagasFoco() {
        // Removing the previous listener first keeps a single live listener filling the list, even
        // when the search box falls back here repeatedly.
        if (valueEventListenerVagas != null) {
            firebaseReferencia.removeEventListener(valueEventListenerVagas);
        }
        valueEventListenerVagas = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                listaDeVagas.clear();
                try {
                    for (DataSnapshot ds : snapshot.getChildren()) {
                        try {
                            listaDeVagas.add(ds.getValue(AreaEmpresaEventos.class));
                        } catch (Exception er){

                            er.printStackTrace();
                        }
                    }
                } catch (Exception er){
                    er.printStackTrace();
                }
                // Children arrive in key order, so reversing puts the last key first. For example,
                // keys a, b, c are shown as c, b, a.
                Collections.reverse(listaDeVagas);
                adapterListaVagasParaClientes.notifyDataSetChanged();

                // This layout is shown only when the full list is empty; the search path never
                // changes it.
                if(listaDeVagas.size() > 0){
                    linearLayoutAreaClienteEventos.setVisibility(View.GONE);
                } else {
                    linearLayoutAreaClienteEventos.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_main_foco_todos_produtos_empresa,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Choosing this item reveals the search card that onCreate hid.
        if(item.getItemId() == R.id.menPesquisaProdutoEmpresa){
            cardViewPesquisaEventosEmpresa.setVisibility(View.VISIBLE);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Detached before the activity goes away so later changes no longer touch its list and
        // views.
        if (valueEventListenerVagas != null) {
            firebaseReferencia.removeEventListener(valueEventListenerVagas);
            valueEventListenerVagas = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // The activity is already finishing, so the return value does not trigger any further
        // navigation.
        return false;
    }
}
