/*
 * Lets a customer browse a company's active categories of one type and the products in each.
 * onCreate needs the idEmpresa and tipoCat extras to build the category path. A child listener
 * fills a horizontal strip of categories. Tapping a category detaches any earlier product
 * listener, points listaProdRef at that category's products and attaches a new value listener that
 * refills the shared product list. Tapping a product opens the product detail screen with the
 * chosen item. onDestroy removes whichever listeners are still held.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaClienteProdutosDaCategoria;
import com.alrato.santos.clevison.alrato.adapter.AdapterCategoriasEmpresas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.CategoriasEmpresas;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaClienteFocoCategoriasEProdutosActivity extends AppCompatActivity {
    private RecyclerView recyclerListaCategoriasCategorias,recyclerListaProdutosDaCategoria;
    private AdapterCategoriasEmpresas adapterCategoriasEmpresa;
    private AdapterAreaClienteProdutosDaCategoria adapterListaProdutosParaClientes;
    /**
     * The category list is owned by this activity and read by its adapter; the click handler
     * indexes into it by position.
     */
    private List<CategoriasEmpresas> listaCategoriasEmpresa = new ArrayList<>();
    private DatabaseReference database, categoriasEmpresaRef,listaProdRef;
    /**
     * Kept so the category listener can be removed in onDestroy.
     */
    private ChildEventListener childEventListenerCatAtivasEmpresa;
    /**
     * Holds only the listener for the latest tapped category, so the tap handler and onDestroy can
     * detach it from listaProdRef.
     */
    private ValueEventListener valueEventListenerListaProdutos;
    private String idEmpresaLogada,tipoCat;
    /**
     * One product list reused for every category; each listener callback clears it and then fills
     * it.
     */
    private List<ProdutosEmpresas> listaProdutosDaCategoria = new ArrayList<>();
    private AlertDialog dialogAnuncio;
    /**
     * Only this class writes the flag, and it writes false, so the persistence call is attempted
     * each time.
     */
    private boolean firebaseOffLine = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_cliente_foco_categorias_eprodutos);

        // Both extras feed the category path built below, so the screen depends on the caller
        // sending them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            idEmpresaLogada = extras.getString("idEmpresa");
            tipoCat = extras.getString("tipoCat");

        }

        // Runs before this class first uses the database, since the library accepts the
        // persistence setting only before first use.
        desativarOsDadosOffLine();

        recyclerListaCategoriasCategorias = findViewById(R.id.recyclerListaCategoriasCategorias);
        recyclerListaProdutosDaCategoria = findViewById(R.id.recyclerListaProdutosDaCategoria);
        adapterCategoriasEmpresa = new AdapterCategoriasEmpresas(listaCategoriasEmpresa,this);

        database = ConfiguracaoFirebase.getFirebase();
        // Categories come from categoriaAtivasEmpresas/<company id>/<category type>.
        categoriasEmpresaRef = database.child("categoriaAtivasEmpresas").child(idEmpresaLogada).child(tipoCat);

        // One span with horizontal orientation gives a single scrolling row of categories.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerListaCategoriasCategorias.setLayoutManager(layoutManager);
        recyclerListaCategoriasCategorias.setHasFixedSize(true);
        recyclerListaCategoriasCategorias.setAdapter(adapterCategoriasEmpresa);
        recuperarCatAtivasEmpresas();

        recyclerListaCategoriasCategorias.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this, recyclerListaCategoriasCategorias,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The position indexes listaCategoriasEmpresa, the same list the
                                // category adapter shows.
                                CategoriasEmpresas catEscolhido = listaCategoriasEmpresa.get(position);
                                if (listaProdRef != null && valueEventListenerListaProdutos != null) {
                                    listaProdRef.removeEventListener(valueEventListenerListaProdutos);
                                }
                                // Products are read from produtosAtivosEmpresas/<company
                                // id>/cat-Loja-<parent category>/<category id>. For example, a
                                // parent category "Bebidas" gives the segment "cat-Loja-Bebidas".
                                listaProdRef = ConfiguracaoFirebase.getFirebase().child("produtosAtivosEmpresas")
                                        .child(idEmpresaLogada)
                                        .child("cat-Loja-"+catEscolhido.getCategoriaPai())
                                        .child(catEscolhido.getIdCategoraCategoriaEmpresa());

                                // A new adapter is built on each tap, but it wraps the same list
                                // instance that the listener fills.
                                adapterListaProdutosParaClientes = new AdapterAreaClienteProdutosDaCategoria(listaProdutosDaCategoria, AreaClienteFocoCategoriasEProdutosActivity.this);
                                recyclerListaProdutosDaCategoria.setLayoutManager(
                                        new LinearLayoutManager(AreaClienteFocoCategoriasEProdutosActivity.this)
                                );
                                recyclerListaProdutosDaCategoria.setHasFixedSize(true);
                                recyclerListaProdutosDaCategoria.setAdapter(adapterListaProdutosParaClientes);

                                // Each tap adds a listener on the new path. The earlier listener
                                // was removed above, so only this one refills the shared list.
                                recuperarProdutosCategoria();
                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }));

        recyclerListaProdutosDaCategoria.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this, recyclerListaProdutosDaCategoria,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The position matches listaProdutosDaCategoria because the
                                // product adapter reads that list.
                                ProdutosEmpresas produtosEscolhido = listaProdutosDaCategoria.get(position);
                                Intent i = new Intent(AreaClienteFocoCategoriasEProdutosActivity.this,
                                        AreaClienteDetalheProdutoRestauranteActivity.class
                                );
                                i.putExtra("prodEscolhido",produtosEscolhido);
                                startActivity(i);

                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }));
    }
    @Override
    protected void onDestroy() {
        // Listeners are detached after super.onDestroy, so no further callbacks reach the
        // destroyed screen's lists.
        super.onDestroy();
        if (childEventListenerCatAtivasEmpresa != null) {
            categoriasEmpresaRef.removeEventListener(childEventListenerCatAtivasEmpresa);
        }
        if (listaProdRef != null && valueEventListenerListaProdutos != null) {
            listaProdRef.removeEventListener(valueEventListenerListaProdutos);
        }
    }
    /**
     * Turns off local caching of database data and silently ignores the exception the library
     * throws if the database is already in use.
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
    /**
     * Only onChildAdded changes the list, so categories changed, moved or removed in the database
     * stay as they are on screen until the screen is reopened.
     */
    public void recuperarCatAtivasEmpresas() {
        // Cleared before attaching because the listener first reports every existing child through
        // onChildAdded.
        listaCategoriasEmpresa.clear();

        childEventListenerCatAtivasEmpresa = categoriasEmpresaRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                // The conversion happens outside the try, so only the insert is guarded.
                CategoriasEmpresas cat = snapshot.getValue(CategoriasEmpresas.class);
                try {
                    listaCategoriasEmpresa.add(0, cat);
                } catch (Exception er){
                    er.printStackTrace();
                }

                // Each child goes to the front. With children A, B, C the list goes [A], then
                // [B, A], then [C, B, A].
                adapterCategoriasEmpresa.notifyDataSetChanged();
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {

            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }
    /**
     * Requires listaProdRef to be set first. The category tap handler sets it right before calling
     * this method.
     */
    public void recuperarProdutosCategoria() {
        valueEventListenerListaProdutos = listaProdRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Each change delivers the whole category, so the list is rebuilt from scratch
                // instead of patched.
                listaProdutosDaCategoria.clear();
                try {
                    for (DataSnapshot snapshotProCat: snapshot.getChildren()){
                        try {
                            listaProdutosDaCategoria.add(
                                    snapshotProCat.getValue(ProdutosEmpresas.class)
                            );
                        } catch (Exception er){
                            er.printStackTrace();
                        }

                    }
                }catch (Exception er){
                    er.printStackTrace();
                }
                // Children arrive in key order; reversing shows the last key first, the same
                // ordering as the event list screen.
                Collections.reverse(listaProdutosDaCategoria);
                adapterListaProdutosParaClientes.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }
}
