/*
 * Lists a company's events from "eventosEmpresa/<company id>" and lets the user filter them by
 * title prefix. onCreate reads the company id from the intent, builds the reference and wires the
 * RecyclerView to a shared list. It then calls recupararEventos, which attaches a live listener
 * that refills the list, last key first, behind a blocking progress dialog. Typing two or more
 * characters runs a one-shot ordered query that replaces the list contents, and fewer characters
 * reattach the full listing. The adapter shares the list object, so each change is made in place
 * and followed by notifyDataSetChanged, and onDestroy detaches the live listener.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterEventosEmpresas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaEventos;
import com.alrato.santos.clevison.alrato.model.Usuario;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaEmpresaEventosActivity extends AppCompatActivity {

    private String minhaCompra;
    private Usuario usuarioLogado;
    private String idEmpresaFoco;
    private DatabaseReference firebaseReferencia;
    private RecyclerView recyclerPesquisaAreaEmpresaEventos;
    private SearchView searchAreaCliFocoPromocoes;
    private AlertDialog dialogAnuncio;
    private LinearLayout linearLayoutAreaEmpresaEventos;
    private String idEmpresaLogada;
    private CardView cardViewAreaEmpresaEventos;
    private String nomeEmpresa, fotoEmpresa;
    private Button buttonAreaEmpresaCadastrarEvento;

    /**
     * This instance is handed to the adapter; it is cleared and refilled but never reassigned, so
     * the adapter keeps seeing the current contents.
     */
    private List<AreaEmpresaEventos> listaEventosEmpresa = new ArrayList<>();
    private AdapterEventosEmpresas adapterEventosEmpresa;
    /**
     * Holds the one live listener; recupararEventos removes the old one before adding a new one,
     * so repeated calls do not stack listeners.
     */
    private ValueEventListener valueEventListenerEventos;
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_empresa_eventos);

        cardViewAreaEmpresaEventos = findViewById(R.id.cardViewAreaEmpresaEventos);
        // Search card starts hidden and only becomes visible through the search menu item.
        cardViewAreaEmpresaEventos.setVisibility(View.GONE);
        linearLayoutAreaEmpresaEventos = findViewById(R.id.linearLayoutAreaEmpresaEventos);
        recyclerPesquisaAreaEmpresaEventos = findViewById(R.id.recyclerPesquisaAreaEmpresaEventos);
        searchAreaCliFocoPromocoes =  findViewById(R.id.searchAreaCliFocoPromocoes);
        buttonAreaEmpresaCadastrarEvento = findViewById(R.id.buttonAreaEmpresaCadastrarEvento);
        this.usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        if (getIntent().getExtras() != null){
            Bundle dados = getIntent().getExtras();
            // The company id is used as a child key when the reference is built below, so the
            // screen depends on this extra.
            idEmpresaLogada = dados.getString("idEmpresaLogada");
        }

        //Configuração da toolbar
        toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("Eventos");
        toolbar.setSubtitle("Cadatre os eventos de sua empresa");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        buttonAreaEmpresaCadastrarEvento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(getApplicationContext(),CadastrarEventoActivity.class);
                // Forwards the company id under a different key, "idEmpresaLogadaPEvento".
                it.putExtra("idEmpresaLogadaPEvento",idEmpresaLogada);
                startActivity(it);
            }
        });

        // Built after idEmpresaLogada is read, since that id is a path segment.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("eventosEmpresa")
                .child(idEmpresaLogada);

        recyclerPesquisaAreaEmpresaEventos.setLayoutManager(new LinearLayoutManager(this));
        recyclerPesquisaAreaEmpresaEventos.setHasFixedSize(true);
        adapterEventosEmpresa = new AdapterEventosEmpresas(listaEventosEmpresa,this);
        recyclerPesquisaAreaEmpresaEventos.setAdapter(adapterEventosEmpresa);
        recupararEventos();

        searchAreaCliFocoPromocoes.setFocusable(true);
        searchAreaCliFocoPromocoes.setQueryHint("Digite o nome do evento");
        searchAreaCliFocoPromocoes.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The query is upper-cased, so it matches only names stored upper-cased in
                // tituloEventoParaFiltroEvento.
                String textoDigitado = newText.toUpperCase();
                pesquisarEventos(textoDigitado);
                return true;
            }
        });

    }


    private void pesquisarEventos(String s){
        listaEventosEmpresa.clear();

        // Below two characters, for example after deleting back to "F", the full listing is
        // reloaded instead of running a query.
        if(s.length() >= 2){
            firebaseReferencia.orderByChild("tituloEventoParaFiltroEvento" )
                    .startAt(s)
                    .endAt(s+"\uf8ff")
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // Cleared again here so each result set replaces the previous one. The
                            // listener from recupararEventos is still attached, so a data change
                            // puts the full list back.
                            listaEventosEmpresa.clear();

                            for (DataSnapshot ds : dataSnapshot.getChildren()){

                                try {
                                    // getValue maps each child onto AreaEmpresaEventos; a child
                                    // that fails to convert only prints a stack trace, and the
                                    // remaining children still load.
                                    AreaEmpresaEventos eventoEmpresa = ds.getValue(AreaEmpresaEventos.class);
                                    try {
                                        listaEventosEmpresa.add(eventoEmpresa);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            // Search results keep the query's ascending title order; unlike the
                            // full listing, they are not reversed and the empty-state layout is
                            // not updated.
                            adapterEventosEmpresa.notifyDataSetChanged();
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
        }else {
            recupararEventos();
        }
    }

    private void recupararEventos(){
        // Each call shows the non-cancelable dialog and replaces the previous listener.
        listaEventosEmpresa.clear();
        if (valueEventListenerEventos != null){
            firebaseReferencia.removeEventListener(valueEventListenerEventos);
        }
        if (dialogAnuncio != null){
            dialogAnuncio.dismiss();
        }
        //configura dialog
        dialogAnuncio = new SpotsDialog.Builder()
                .setContext(this)
                .setMessage("Carregando eventos")
                .setCancelable(false)
                .build();
        dialogAnuncio.show();


        // addValueEventListener fires immediately with the current data and again after every
        // change under the company node.
        valueEventListenerEventos = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                listaEventosEmpresa.clear();

                try{
                    for (DataSnapshot ds : dataSnapshot.getChildren()){
                        try{
                            listaEventosEmpresa.add(ds.getValue(AreaEmpresaEventos.class));
                        }catch(Exception e){
                            e.printStackTrace();
                        }

                    }
                }catch(Exception e){
                    e.printStackTrace();
                }

                // Children arrive in ascending key order, so reversing shows the last key first.
                Collections.reverse(listaEventosEmpresa);
                adapterEventosEmpresa.notifyDataSetChanged();

                // The empty-state layout is shown only when no event was loaded.
                if(listaEventosEmpresa.size() > 0){
                    linearLayoutAreaEmpresaEventos.setVisibility(View.GONE);
                }else{
                    linearLayoutAreaEmpresaEventos.setVisibility(View.VISIBLE);
                }
                // The dialog is dismissed here after a load, or in onCancelled on failure.
                dialogAnuncio.dismiss();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                dialogAnuncio.dismiss();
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
        // This item only reveals the search card; filtering itself runs as the query text changes.
        if(item.getItemId() == R.id.menPesquisaProdutoEmpresa){
            cardViewAreaEmpresaEventos.setVisibility(View.VISIBLE);

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the live listener no longer updates the list or dialog
        // of a destroyed screen.
        if (valueEventListenerEventos != null){
            firebaseReferencia.removeEventListener(valueEventListenerEventos);
        }
        super.onDestroy();
    }

}
