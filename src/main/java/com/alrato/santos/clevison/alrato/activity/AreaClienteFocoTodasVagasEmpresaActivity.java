/*
 * Lists the open job vacancies of one company and lets a logged-in user filter them by name and
 * open one. onCreate reads the company id from the intent and points firebaseReferencia at
 * vagasAtivasSemCategoria/<id>. It then attaches a live listener that refills listaDeVagas, the
 * list the adapter displays, and a second live listener on the user's curriculum record that sets
 * statusCV. Typing two or more characters swaps the live listener for a one-shot prefix query, and
 * shorter text brings the live listener back. A tap opens the vacancy detail only once statusCV is
 * non-null, otherwise it offers curriculum registration; onDestroy detaches both listeners.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaEmpresaVagas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaVagas;
import com.alrato.santos.clevison.alrato.model.MeuCurriculun;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaClienteFocoTodasVagasEmpresaActivity extends AppCompatActivity {

    private android.support.v7.widget.SearchView searchAreaCliFocoVagas;
    private RecyclerView recyclerPesquisaAreaCliFocoVagas;
    /**
     * The adapter receives this same list object, so every method clears and refills it in place
     * and then calls notifyDataSetChanged rather than assigning a new list.
     */
    private List<AreaEmpresaVagas> listaDeVagas = new ArrayList<>();
    private AdapterAreaEmpresaVagas adapterListaVagasParaClientes;

    /**
     * Hidden in onCreate and made visible only by the search item of the options menu; nothing in
     * this screen hides it again.
     */
    private android.support.v7.widget.CardView cardViewPesquisaProdutoEmpresa;

    //Dados da empresa recebidos através do intent
    private String idEmpresaFoco;
    private String nomeEmpresa;
    private String minhaCompra;
    private String fotoEmpresa;
    /**
     * Stays null until the curriculum listener finds a record for the user, and the click handler
     * treats null as having no curriculum, so taps before that answer arrives show the
     * registration dialog.
     */
    private String statusCV;

    private LinearLayout linearLayoutAreaClienteVagas;

    private DatabaseReference firebaseReferencia;
    private Usuario usuarioLogado;

    private DatabaseReference firebaseReferenciaCV;

    android.support.v7.widget.Toolbar toolbar;

    private boolean firebaseOffLine = false;

    private AlertDialog dialogAnuncio;

    /**
     * Kept so the listeners can be removed later; valueEventListenerVagas is null whenever no live
     * vacancy listener is attached.
     */
    private ValueEventListener valueEventListenerVagas;
    private ValueEventListener valueEventListenerCV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_cliente_foco_todas_vagas_empresa);

        recyclerPesquisaAreaCliFocoVagas = findViewById(R.id.recyclerPesquisaAreaCliFocoVagas);
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        firebaseReferenciaCV = ConfiguracaoFirebase.getFirebase();

        searchAreaCliFocoVagas = findViewById(R.id.searchAreaCliFocoVagas);
        cardViewPesquisaProdutoEmpresa = findViewById(R.id.cardViewPesquisaProdutoEmpresa);
        linearLayoutAreaClienteVagas = findViewById(R.id.linearLayoutAreaClienteVagas);

        cardViewPesquisaProdutoEmpresa.setVisibility( View.GONE );

        //Config Toolbar
        toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("Vagas");
        toolbar.setSubtitle("Venha trabalhar com a gente!");
        setSupportActionBar( toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Any exception from changing persistence is caught inside the method, so onCreate carries
        // on either way.
        desativarOsDadosOffLine();

        //Recuperar o id da empresa para acessar o banco de dados
        Bundle extra = getIntent().getExtras();
        // idEmpresaEscolhida must be present, because the reference built next appends it as the
        // child key under vagasAtivasSemCategoria, and both listing and searching read only under
        // that company node.
        if(extra != null){
            idEmpresaFoco = extra.getString("idEmpresaEscolhida");
            fotoEmpresa = extra.getString("fotoEmpresa");
            nomeEmpresa = extra.getString("nomeEmpresa");
            minhaCompra= extra.getString("minhaCompra");
        }

        //Nó das vagas ativas da empresa
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("vagasAtivasSemCategoria")
                .child( idEmpresaFoco );
        //Configurar RecyclerView
        recyclerPesquisaAreaCliFocoVagas.setLayoutManager(
                new LinearLayoutManager( this ));
        recyclerPesquisaAreaCliFocoVagas.setHasFixedSize( true );
        // Built on listaDeVagas itself, so later clear and add calls change what the adapter shows
        // once it is notified.
        adapterListaVagasParaClientes = new AdapterAreaEmpresaVagas(
                listaDeVagas,
                this
        );
        recyclerPesquisaAreaCliFocoVagas.setAdapter( adapterListaVagasParaClientes );


        //Recupera os valores
        recupararVagasFoco();


        // Abrir o detalhe da vaga ou pedir o cadastro do currículo
        recyclerPesquisaAreaCliFocoVagas.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        AreaClienteFocoTodasVagasEmpresaActivity.this,
                        recyclerPesquisaAreaCliFocoVagas,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // The detail screen opens only when the curriculum listener has
                                // stored a non-null address in statusCV.
                                if(statusCV != null) {
                                    //Recupera a vaga que está na lista
                                    AreaEmpresaVagas aE = listaDeVagas.get(position);

                                    // position indexes listaDeVagas, the list the adapter draws,
                                    // so it points at the tapped row whether that list came from
                                    // the full load or from a search.
                                    Intent i = new Intent(
                                            AreaClienteFocoTodasVagasEmpresaActivity.this,
                                            AreaClienteAbrirDetalheVagaActivity.class
                                    );
                                    // Passing the model object as an extra needs AreaEmpresaVagas
                                    // to be Serializable or Parcelable.
                                    i.putExtra("minhaVaga", aE);
                                    startActivity(i);


                                }else{

                                    // Shown when no curriculum address is known; the positive
                                    // button opens the curriculum registration screen.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(
                                            AreaClienteFocoTodasVagasEmpresaActivity.this,
                                            AlertDialog.THEME_HOLO_LIGHT
                                    );
                                    builder.setTitle("Para ver as vagas, é necessário cadastrar seu Currilum");

                                    builder.setPositiveButton(
                                            "Cadastrar",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent i = new Intent(
                                                            AreaClienteFocoTodasVagasEmpresaActivity.this,
                                                            CadastrarCurriculumActivity.class
                                                    );
                                                    startActivity(i);
                                                }
                                            }
                                    );

                                    // The negative button has no action of its own; the dialog
                                    // closes on the click.
                                    builder.setNegativeButton(
                                            "Cancelar",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            }
                                    );

                                    //Exibi o dialog
                                    AlertDialog dialog = builder.create();
                                    dialog.show();

                                }

                            }

                            // Required by the listener interface; this screen reacts only to
                            // single taps on RecyclerView rows.
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }


                        }
                )

        );

        // Relies on usuarioLogado read at the start of onCreate, since the listener path is
        // meuCVVitae/<user id>.
        verificaSeJaPreencheuCurriculum();

        //Configura
        searchAreaCliFocoVagas.setFocusable(true);
        searchAreaCliFocoVagas.setQueryHint("Digite o nome de uma vaga");
        searchAreaCliFocoVagas.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Returning false leaves submit to the SearchView default; filtering
                        // already happens on every text change.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {

                        // Upper-casing makes the prefix query match a field stored in upper case;
                        // typing "ge" searches for "GE".
                        String textoDigitado = newText.toUpperCase();
                        pesquisarVagas(textoDigitado);

                        return true;
                    }
                }
        );

    }


    // Desativa a persistência offline do Firebase
    public void desativarOsDadosOffLine() {
        try {

            if (firebaseOffLine == false) {
                FirebaseDatabase.getInstance().setPersistenceEnabled(false);
                firebaseOffLine = false;
            }
        }catch (Exception e){
        }

    }


    /**
     * Clears the list first; text of two or more characters runs a one-shot prefix search, shorter
     * or empty text reattaches the live listener on all vacancies.
     */
    private void pesquisarVagas(String texto){

        //Limpar lista
        listaDeVagas.clear();
        // Clearing right away removes old rows while the query is pending, and leaves the list
        // empty until a listener refills it.
        adapterListaVagasParaClientes.notifyDataSetChanged();

        // Verificar se foi digitado algo

        if(texto.length() >= 2) {

            // The live listener is removed so that a later change under the company node cannot
            // overwrite the filtered results with the full list.
            pararListenerVagas();

            // startAt and endAt form a prefix range: with "GE" the range runs from "GE" to "GE"
            // plus U+F8FF, a very high code point, so values such as "GERENTE" fall inside and
            // "GA" or "HO" do not.
            Query consultaVagas = firebaseReferencia
                    .orderByChild("categoriaParaConsultaAreaEmpresaVaga")
                    .startAt(texto)
                    .endAt(texto + "\uf8ff");//Limita a busca aos textos que começam com o digitado

            // Fires once with the current matches; the results do not update later if the data
            // changes.
            consultaVagas.addListenerForSingleValueEvent(
                    new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            // Cleared again because each keystroke starts its own query, and
                            // whichever answer arrives last decides what the list shows.
                            listaDeVagas.clear();

                            for (DataSnapshot ds : dataSnapshot.getChildren()) {

                                try {
                                    // A child that cannot be mapped only prints its stack trace
                                    // and is skipped, so the other vacancies still load.
                                    AreaEmpresaVagas areaEmpresaVagas = ds.getValue(
                                            AreaEmpresaVagas.class
                                    );


                                    // colocando da lista filtrada na Adpater list
                                    try {
                                        listaDeVagas.add(areaEmpresaVagas);
                                    }catch(Exception e){
                                        e.printStackTrace();
                                    }

                                }catch(Exception e){
                                    e.printStackTrace();
                                }

                            }

                            // Matches keep the query order, ascending by the searched field, and
                            // are not reversed like the full list.
                            adapterListaVagasParaClientes.notifyDataSetChanged();

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    }
            );

        }else{

            //Recupera os valores
            recupararVagasFoco();


        }

    }

    // Recuperar todos as vagas
    private void recupararVagasFoco() {

        // The listener stays attached until a search starts or the screen is destroyed, and
        // refills the list on every change under the company's node.
        pararListenerVagas();
        // Calls pararListenerVagas first so that only one live listener is ever attached; it fires
        // once with the current data and again on every change under the node.
        valueEventListenerVagas = firebaseReferencia.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        //Limpar a lista
                        listaDeVagas.clear();

                        try {
                            // Children arrive in key order; the list is then reversed so the
                            // highest key is shown first.
                            for (DataSnapshot ds : dataSnapshot.getChildren()) {
                                try {
                                    AreaEmpresaVagas areaEmpresaVagas = ds.getValue(
                                            AreaEmpresaVagas.class
                                    );

                                    // colocando da lista filtrada na Adpater list
                                    try {
                                        listaDeVagas.add(areaEmpresaVagas);
                                    } catch (Exception e) {

                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }catch(Exception e){
                            e.printStackTrace();
                        }

                        // ira inverter a ordem
                        Collections.reverse(listaDeVagas);

                        //ira notificar a lista que as vagas foram add
                        adapterListaVagasParaClientes.notifyDataSetChanged();

                        // The empty-state layout is shown only when the company node holds no
                        // vacancies.
                        if(listaDeVagas.size() > 0) {
                            linearLayoutAreaClienteVagas.setVisibility(View.GONE);
                        }else{
                            linearLayoutAreaClienteVagas.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }
        );

    }


    /**
     * A live listener, so a curriculum saved in the registration screen sets statusCV as soon as
     * it reaches the database, without reopening this screen.
     */
    private void verificaSeJaPreencheuCurriculum(){

        //Recuperar o currículo cadastrado
        valueEventListenerCV = firebaseReferenciaCV
                .child("meuCVVitae")
                .child(usuarioLogado.getId())
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // A missing record leaves statusCV at its previous value rather than
                        // resetting it to null.
                        if (dataSnapshot.getValue() != null) {
                            MeuCurriculun curruliun = dataSnapshot.getValue(
                                    MeuCurriculun.class
                            );
                            // Only the address field is stored; if that field is absent statusCV
                            // stays null and taps keep showing the registration dialog.
                            statusCV = curruliun.getEnderecoMeuCurriculun();
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main_foco_todos_produtos_empresa, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Shows the search card; the menu event is still passed on to the superclass below.
        if (id == R.id.menPesquisaProdutoEmpresa ){

            cardViewPesquisaProdutoEmpresa.setVisibility( View.VISIBLE );


        }



        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Closing the screen acts as Up navigation, and onDestroy then detaches the listeners.
        finish();

        return false;

    }

    /**
     * Setting the handle to null means later calls do nothing until a new live listener is
     * attached.
     */
    private void pararListenerVagas() {
        if (valueEventListenerVagas != null) {
            firebaseReferencia.removeEventListener(valueEventListenerVagas);
            valueEventListenerVagas = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the vacancy listener if one is live; after a search none is attached and the
        // call does nothing.
        pararListenerVagas();
        if (valueEventListenerCV != null) {
            // Rebuilds the same meuCVVitae/<user id> path used in verificaSeJaPreencheuCurriculum
            // to remove the curriculum listener.
            firebaseReferenciaCV.child("meuCVVitae").child(usuarioLogado.getId())
                    .removeEventListener(valueEventListenerCV);
        }
    }

}
