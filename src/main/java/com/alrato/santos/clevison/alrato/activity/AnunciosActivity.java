/*
 * Lists ads stored under Anuncios_dos_Usuarios_Cadastrados_no_APP/Brasil and opens a detail screen
 * for the tapped ad. Three loaders share anunciosPublicosUsuariosRef, valueEventListenerAnuncios
 * and listaAnunciosUsuarios. Each loader detaches the current live listener, may repoint the
 * reference, and attaches a new listener that rebuilds the list, reverses it and notifies the
 * adapter. The state dialog sets filtroEstadoAnuncio and switches to the state loader. The
 * category dialog opens only after that, and loads one category across every city of the chosen
 * state. onDestroy detaches whichever listener is current.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAnunciosUsuarios;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.Anuncio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows public ads stored as Anuncios_dos_Usuarios_Cadastrados_no_APP/Brasil/<estado>/<cidade>/<categoria>/<ad>.
 * The initial view lists all of them. Filtering narrows the list first by state and then by
 * category.
 */
public class AnunciosActivity extends AppCompatActivity {

    private RecyclerView recyclerAnunciosPublicosUsuarios;
    private AdapterAnunciosUsuarios adapterAnunciosUsuarios;
    /**
     * The reference the current listener is attached to; loaders replace it, so the old listener
     * has to be removed through this value before it changes.
     */
    private DatabaseReference anunciosPublicosUsuariosRef;
    /**
     * Null whenever no listener is attached, which lets removerListenerAnuncios be called any
     * number of times.
     */
    private ValueEventListener valueEventListenerAnuncios;

    /**
     * Handed to the adapter in onCreate; every loader clears and refills this same instance
     * instead of creating a new list.
     */
    private List<Anuncio> listaAnunciosUsuarios = new ArrayList<>();

    /**
     * Spinner labels used directly as child keys, so they must match the stored state and category
     * keys exactly.
     */
    private String filtroEstadoAnuncio = "";
    private String filtroCategoriaAnuncio = "";

    private AlertDialog dialog;
    private Button buttonEstado, buttonCategoria;

    /**
     * Set only after a state is confirmed and never set back to false in this class; it gates the
     * category dialog.
     */
    private boolean filtrandoPelosEstados = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_anuncios );

        Toolbar toolbar = findViewById(R.id.toolbar_empresa);
        toolbar.setTitle( "Anuncios" );
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator( R.drawable.ic_close_preto_24dp );

        inicializarOsComponentes();

        //Configurações iniciais
        anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                .child( "Anuncios_dos_Usuarios_Cadastrados_no_APP" ).child( "Brasil" );

        recyclerAnunciosPublicosUsuarios.setLayoutManager( new LinearLayoutManager( this ) );
        recyclerAnunciosPublicosUsuarios.setHasFixedSize( true );
        // The adapter draws from the shared list, so each rebuild followed by notifyDataSetChanged
        // refreshes the screen.
        adapterAnunciosUsuarios = new AdapterAnunciosUsuarios( listaAnunciosUsuarios, this );
        recyclerAnunciosPublicosUsuarios.setAdapter( adapterAnunciosUsuarios );

        //Recuperar os anúncios públicos dos usuários
        recuperarOsAnunciosPublicosDosUsuarios();

        //Abrir a postagem mais detalhada
        recyclerAnunciosPublicosUsuarios.addOnItemTouchListener( new RecyclerItemClickListener(
                AnunciosActivity.this,
                recyclerAnunciosPublicosUsuarios,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // position refers to listaAnunciosUsuarios as last rebuilt, which is what
                        // the adapter showed after the latest notify.
                        Anuncio produtoEscolhidoAnuncio = listaAnunciosUsuarios.get( position );
                        Intent i = new Intent( AnunciosActivity.this, DetalheProdutoAnunciadoActivity.class );
                        i.putExtra( "produtoEscolhidoAnuncio", produtoEscolhidoAnuncio );
                        // The seller is also sent on its own, read from the chosen ad.
                        i.putExtra( "usuarioSelecionado", produtoEscolhidoAnuncio.getUsuarioVendedor() );
                        startActivity( i );

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

    }

    /**
     * Takes a View so it can serve as a click handler; it builds a dialog whose spinner lists
     * estados_brasil, and only Confirmar changes the filter.
     */
    public void filtrarProdPorEstado(View view){

        AlertDialog.Builder dialog = new AlertDialog.Builder( this );
        dialog.setTitle( "Selecione o estado desejado" );
        LayoutInflater inflater = getLayoutInflater();
        View viewSpinner = inflater.inflate(R.layout.mensagem_spinner, null);

        //Configura spinner de estados
        Spinner spinnerEstadoAnuncio = (Spinner) viewSpinner.findViewById( R.id.spinnerFiltroAnuncio );
        String[] estados = getResources().getStringArray(R.array.estados_brasil);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_item,
                estados
        );
        adapter.setDropDownViewResource( android.R.layout.simple_spinner_item );
        spinnerEstadoAnuncio.setAdapter( adapter );


        dialog.setView( viewSpinner );

        dialog.setPositiveButton( "Confirmar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // getSelectedItem returns the spinner's current choice, which is the first entry
                // if the user never touched it, so confirming always picks some state.
                filtroEstadoAnuncio = spinnerEstadoAnuncio.getSelectedItem().toString();
                //Recuperar os anuncios públicos pesquisados por estados
                recuperarOsAnunciosPubPorEstado();
                // Set after the loader is started; it does not affect the load, only whether the
                // category dialog may open later.
                filtrandoPelosEstados = true;

            }
        } );

        dialog.setNegativeButton( "Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        } );

        AlertDialog alerta = dialog.create();
        alerta.show();

    }

    public void filtrarProdPorCategoria(View view){

        // Category filtering needs a state because its path starts at the chosen state node.
        if (filtrandoPelosEstados) {
            AlertDialog.Builder dialog = new AlertDialog.Builder( this );
            dialog.setTitle( "Selecione a categoria desejada" );
            LayoutInflater inflater = getLayoutInflater();
            View viewSpinner = inflater.inflate( R.layout.mensagem_spinner, null );

            //Configura spinner de categorias
            Spinner spinnerCategoriaAnuncio = (Spinner) viewSpinner.findViewById( R.id.spinnerFiltroAnuncio );
            String[] estados = getResources().getStringArray( R.array.categoria );
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    estados
            );
            adapter.setDropDownViewResource( android.R.layout.simple_spinner_item );
            spinnerCategoriaAnuncio.setAdapter( adapter );

            dialog.setView( viewSpinner );

            dialog.setPositiveButton( "Confirmar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // The spinner label becomes the child key searched under each city.
                    filtroCategoriaAnuncio = spinnerCategoriaAnuncio.getSelectedItem().toString();
                    //Recuperar os anuncios públicos pesquisados por categoria
                    recuperarOsAnunciosPubPorCategoria();

                }
            } );

            dialog.setNegativeButton( "Cancelar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            } );

            AlertDialog alerta = dialog.create();
            alerta.show();
        }else{
            Toast.makeText( AnunciosActivity.this,
                    "Por favor, escolha primeiro um Estado!",
                    Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Lists only ads in the chosen category within the chosen state; with cities A and B where A
     * has 2 ads under that category and B has none, the list holds those 2 ads.
     */
    public void recuperarOsAnunciosPubPorCategoria(){

        // Path is <root>/Brasil/<estado>; the chosen category is read under each city.
        removerListenerAnuncios();
        // Repointed only after removerListenerAnuncios, which removes the old listener through the
        // old reference.
        anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                .child( "Anuncios_dos_Usuarios_Cadastrados_no_APP" ).child( "Brasil" )
                .child( filtroEstadoAnuncio );

        valueEventListenerAnuncios = anunciosPublicosUsuariosRef.addValueEventListener( new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // The listener hands over the whole state subtree on every change, so the list is
                // rebuilt from nothing each time.
                listaAnunciosUsuarios.clear();

                try {

                    // A city without the category key contributes nothing, because child() of a
                    // missing key yields an empty snapshot with no children.
                    for (DataSnapshot cidade: dataSnapshot.getChildren()) for (DataSnapshot estado: cidade.child( filtroCategoriaAnuncio ).getChildren()){

                        try {
                            // An ad that fails to map is printed and skipped, and the remaining
                            // ads still load.
                            Anuncio anuncio = estado.getValue( Anuncio.class );

                            try {
                                listaAnunciosUsuarios.add( anuncio );
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reverses the key order in which children arrive, so ads read as a, b, c are
                // shown as c, b, a.
                Collections.reverse( listaAnunciosUsuarios );
                adapterAnunciosUsuarios.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        } );

    }

    /**
     * Lists every ad in the chosen state across all its cities and categories; a state with no
     * stored node gives an empty list.
     */
    public void recuperarOsAnunciosPubPorEstado(){

        // Path is <root>/Brasil/<estado>. Its children are cities, then categories, then the ads.
        removerListenerAnuncios();
        // Repointed only after the old listener has been removed through the previous reference.
        anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                .child( "Anuncios_dos_Usuarios_Cadastrados_no_APP" ).child( "Brasil" )
                .child( filtroEstadoAnuncio );

        valueEventListenerAnuncios = anunciosPublicosUsuariosRef.addValueEventListener( new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                listaAnunciosUsuarios.clear();

                try {

                    for (DataSnapshot cidade: dataSnapshot.getChildren()) for (DataSnapshot categoria: cidade.getChildren()){
                        try {
                            for (DataSnapshot usr: categoria.getChildren()){

                                // If mapping one ad throws, the catch at the category level drops
                                // that category's remaining ads, but other categories and cities
                                // still load.
                                Anuncio anuncio = usr.getValue( Anuncio.class );
                                try {
                                    listaAnunciosUsuarios.add( anuncio );
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Same reversal as the other loaders, so the order rule is consistent whichever
                // filter is active.
                Collections.reverse( listaAnunciosUsuarios );
                adapterAnunciosUsuarios.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        } );

    }

    /**
     * Reads the whole tree and flattens the levels (state, city, category, ad) into one list.
     */
    public void recuperarOsAnunciosPublicosDosUsuarios(){

        // Runs against whatever anunciosPublicosUsuariosRef currently holds; onCreate points it at
        // the Brasil node before the first call, so this loads every state.
        removerListenerAnuncios();

        valueEventListenerAnuncios = anunciosPublicosUsuariosRef.addValueEventListener( new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // The whole tree arrives on every change, so the list is rebuilt from scratch
                // each time.
                listaAnunciosUsuarios.clear();

                try {

                    // SP/cityA/catY holding 2 ads and RJ/cityB/catZ holding 1 gives 3 entries,
                    // which are then reversed.
                    for (DataSnapshot estados: dataSnapshot.getChildren()){
                        try {
                            for (DataSnapshot cidades : estados.getChildren()) for (DataSnapshot categorias : cidades.getChildren()) {
                                try {
                                    // A failure while reading one category drops only that
                                    // category's remaining ads; the per-state and outer catches
                                    // keep other states loading.
                                    for (DataSnapshot usr: categorias.getChildren()){

                                        Anuncio anuncio = usr.getValue( Anuncio.class );
                                        try {
                                            listaAnunciosUsuarios.add( anuncio );
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reversed after the full walk, so the final order follows the reverse of the
                // traversal across all states, not within each category alone.
                Collections.reverse( listaAnunciosUsuarios );
                adapterAnunciosUsuarios.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        } );

    }

    public void inicializarOsComponentes(){

        recyclerAnunciosPublicosUsuarios = findViewById( R.id.recyclerAnunciosPublicosUsuarios );

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        // Detaching here stops callbacks from rebuilding the list for a screen that is going away.
        removerListenerAnuncios();
        super.onDestroy();
    }

    /**
     * Must run before anunciosPublicosUsuariosRef is replaced, because removal goes through the
     * current reference; clearing the handle makes a second call do nothing.
     */
    private void removerListenerAnuncios(){
        if (valueEventListenerAnuncios != null) {
            anunciosPublicosUsuariosRef.removeEventListener( valueEventListenerAnuncios );
            valueEventListenerAnuncios = null;
        }
    }

}
