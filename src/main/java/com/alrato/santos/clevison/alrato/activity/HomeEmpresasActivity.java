/*
 * Lists the stores of one category in one city, read from the Firebase Realtime Database, and lets
 * the user search active stores by name prefix. onCreate reads category, state and city from the
 * launching intent, builds the category node reference and attaches a persistent listener that
 * refills the shared list empresasCadastradas. Typing in the SearchView swaps that list for prefix
 * matches from empresasAtivas. Tapping a row passes the chosen EmpresaCadastro to
 * MainHomeEmpresaActivity, and onDestroy detaches the persistent listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterParaEmpresa;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeEmpresasActivity extends AppCompatActivity {

    private SearchView searchView;

    private TextView textViewSaudacaoHomeEmpresa;
    private TextView sCNEPais, sCNEEstado, sCNECidade;
    private DatabaseReference firebaseReferencia;
    private RecyclerView recyclerParaEmpresas;
    private AdapterParaEmpresa adapterParaEmpresas;
    /**
     * The adapter, the category listener, the search callback and the click handler all share this
     * one list; each refill clears it and then calls notifyDataSetChanged so rows and entries stay
     * matched.
     */
    private List<EmpresaCadastro> empresasCadastradas = new ArrayList<>();
    /**
     * Kept so onDestroy can detach the persistent listener and so short searches can reuse the
     * same callback for a one-time read.
     */
    private ValueEventListener valueEventListenerEmpresas;

    /**
     * Filled from the intent extras; catEmpr, estadoo and cidadee feed the toolbar title, the
     * greeting and the path segments of firebaseReferencia.
     */
    private String catEmpr, paiss, estadoo, cidadee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_empresas);

        textViewSaudacaoHomeEmpresa = findViewById(R.id.textViewSaudacaoHomeEmpresa);
        // Without extras these fields stay null, yet the toolbar title and database path below
        // still use them, so callers are expected to pass "Loja", "estado" and "cidade".
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            catEmpr = extra.getString("Loja");
            estadoo = extra.getString("estado");
            cidadee = extra.getString("cidade");
            paiss = extra.getString("empresa");
            textViewSaudacaoHomeEmpresa.setText("Você está em "+cidadee+"/"+estadoo +", confira os produtos de nossas lojas e aproveite!");

        }

        Toolbar toolbar = findViewById(R.id.toolbar_empresa);
        toolbar.setTitle(catEmpr);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // For example, estado "SP" and cidade "Recife" give the segments "Estado: SP" and "Cidade:
        // Recife", so the stored keys must carry those prefixes exactly.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: "+estadoo).child("Cidade: "+cidadee).child(catEmpr);

        // Must run before the RecyclerView setup and before the listener is attached, because both
        // use the views it looks up and the listener callback reads searchView.
        inicializarComponentes();

        recyclerParaEmpresas.setLayoutManager(new LinearLayoutManager(this));
        recyclerParaEmpresas.setHasFixedSize(true);
        adapterParaEmpresas = new AdapterParaEmpresa(empresasCadastradas, this);
        recyclerParaEmpresas.setAdapter(adapterParaEmpresas);

        // This listener stays attached to the category node, so any later change there rebuilds
        // the list, unless search results are showing.
        recupararEmpresasCadastradas();

        searchView.setQueryHint("Pesquisar empresa");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on each keystroke, including deletions, so shortening the text below two
                // characters restores the category list.
                pesquisarEmpresasAtivas(newText);
                return true;
            }
        });

        recyclerParaEmpresas.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyclerParaEmpresas,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // position indexes the same list that was handed to the adapter,
                                // so it refers to whichever set is showing, category stores or
                                // search results.
                                EmpresaCadastro empresaSelecionada = empresasCadastradas.get(position);
                                Intent intent = new Intent( HomeEmpresasActivity.this, MainHomeEmpresaActivity.class);
                                intent.putExtra("minhaCompra", empresaSelecionada);
                                startActivity( intent );
                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }


                        }
                )
        );
    }

    private void pesquisarEmpresasAtivas( String texto ){

        //limpar os nomes na lista
        empresasCadastradas.clear();
        // Clearing and notifying first empties the screen at once, before the asynchronous query
        // or read returns.
        adapterParaEmpresas.notifyDataSetChanged();

        // Below 2 characters nothing is queried and the category stores are read again.
        if (texto.length() >= 2){

            // A separate reference is used, so the field keeps pointing at the category node.
            DatabaseReference empresasAtivas = ConfiguracaoFirebase.getFirebase().child("empresasAtivas");
            // Ordering by nomeEmpresa between texto and texto plus a very high code point gives a
            // case-sensitive prefix match: "Pa" returns "Padaria" and "Pastel" but not "padaria".
            Query query = empresasAtivas.orderByChild("nomeEmpresa")
                    .startAt(texto)
                    .endAt(texto + "\uf8ff");

            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Clears again so only this query's matches are listed.
                    empresasCadastradas.clear();
                    for( DataSnapshot ds: dataSnapshot.getChildren() ){
                        EmpresaCadastro empresa = ds.getValue( EmpresaCadastro.class);
                        empresasCadastradas.add(empresa);
                    }

                    adapterParaEmpresas.notifyDataSetChanged();

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    Toast.makeText(HomeEmpresasActivity.this, "Não foi possível pesquisar as empresas.", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            // Reuses the persistent callback for a one-time read; its guard sees fewer than two
            // characters in the box and so rebuilds the reversed category list.
            firebaseReferencia.addListenerForSingleValueEvent(valueEventListenerEmpresas);
        }

    }

    private void recupararEmpresasCadastradas(){
        valueEventListenerEmpresas = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // While a search is typed, its matches stay on screen.
                if (searchView.getQuery().length() >= 2) return;

                //Limpar empresas
                empresasCadastradas.clear();
                for (DataSnapshot ds: dataSnapshot.getChildren()){
                    EmpresaCadastro empresaCadastro = ds.getValue(EmpresaCadastro.class);
                    empresasCadastradas.add(empresaCadastro);
                }

                // Reverses the order in which the snapshot delivered the children, so the last
                // child is shown first; search results are not reversed.
                Collections.reverse(empresasCadastradas);
                adapterParaEmpresas.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(HomeEmpresasActivity.this, "Não foi possível carregar as empresas.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the persistent listener so later database changes no longer reach this
        // activity's list and adapter.
        firebaseReferencia.removeEventListener(valueEventListenerEmpresas);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_usuario_empresa, menu);

        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the settings item gets extra handling, and every item, including that one, still
        // goes to the superclass.
        switch (item.getItemId()){
            case R.id.menuConfiguracoesEmpresa:
                editarPerfil();
                break;
        }


        return super.onOptionsItemSelected(item);
    }

    private void inicializarComponentes(){
        searchView = findViewById(R.id.searchViewPesquisa);
        recyclerParaEmpresas = findViewById(R.id.recyclerEmpresaEmpresas);
    }

    private void editarPerfil(){
        startActivity( new Intent(HomeEmpresasActivity.this, ConfiguracoesEnderecoUsuarioActivity.class) );
    }
}
