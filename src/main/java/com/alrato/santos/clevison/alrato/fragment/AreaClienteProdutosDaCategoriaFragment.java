/*
 * Keeps two client-side lists in sync with the realtime database: a company's active categories of
 * one type, and the products of a chosen category. onCreateView reads the company id and category
 * type from the arguments, builds the adapters over the shared lists and builds the categories
 * reference. The two public recuperar methods attach listeners that refill those lists and ask
 * their adapters to redraw. onStop detaches whichever listener has a saved handle, and onStart
 * reruns a recuperar method only when its handle already exists, so the first attach must come
 * from a direct call to that method.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaClienteProdutosDaCategoria;
import com.alrato.santos.clevison.alrato.adapter.AdapterCategoriasEmpresas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.CategoriasEmpresas;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;

import java.util.ArrayList;
import java.util.List;

public class AreaClienteProdutosDaCategoriaFragment extends Fragment {

    private String idEmpresaLogada,idCategoriaProdutoEscolhido,nomeCategoriaProdutoEscolhido,tipoCat;
    /**
     * The products adapter holds this same instance, so the value listener clears and refills it
     * in place; replacing the list object would leave the adapter showing the old one.
     */
    private List<ProdutosEmpresas> listaProdutosDaCategoria = new ArrayList<>();
    private AdapterAreaClienteProdutosDaCategoria adapterListaProdutosParaClientes;
    private DatabaseReference database, categoriasEmpresaRef;
    private DatabaseReference listaProdRef;
    private ValueEventListener valueEventListenerListaProdutos;
    private RecyclerView recyclerListaCategoriasCategorias;
    private ChildEventListener childEventListenerCatAtivasEmpresa;
    private AdapterCategoriasEmpresas adapterCategoriasEmpresa;
    /**
     * The categories adapter holds this same instance, so entries are added to it in place rather
     * than by assigning a new list.
     */
    private List<CategoriasEmpresas> listaCategoriasEmpresa = new ArrayList<>();


    public AreaClienteProdutosDaCategoriaFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_area_cliente_produtos_da_categoria, container, false);

        // The company id and category type are read under "idEmpresa" and "tipoCat". Both must be
        // present, because the categories reference below is built from them.
        Bundle bundle = getArguments();
        if ( bundle !=null){
            idEmpresaLogada = bundle.getString("idEmpresa");
            tipoCat = bundle.getString("tipoCat");
        }

        // Both adapters get the list objects themselves, so later clear and add calls are what
        // they display once notifyDataSetChanged runs.
        adapterCategoriasEmpresa = new AdapterCategoriasEmpresas(listaCategoriasEmpresa, getActivity());
        adapterListaProdutosParaClientes = new AdapterAreaClienteProdutosDaCategoria(listaProdutosDaCategoria, getActivity());
        database = ConfiguracaoFirebase.getFirebase();
        // The path is categoriaAtivasEmpresas, then company id, then category type, fixed once per
        // view creation from the values read above.
        categoriasEmpresaRef = database.child("categoriaAtivasEmpresas").child(idEmpresaLogada).child(tipoCat);

        return view;
    }

    public void recuperarCatAtivasEmpresas(){

        // A newly added child listener replays every existing child through onChildAdded, so
        // without this clear each restart would duplicate every category.
        listaCategoriasEmpresa.clear();
        // Keeps at most one listener registered on the reference, since the handle field only
        // remembers the latest one.
        if (childEventListenerCatAtivasEmpresa != null) {
            categoriasEmpresaRef.removeEventListener(childEventListenerCatAtivasEmpresa);
        }
        childEventListenerCatAtivasEmpresa = categoriasEmpresaRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                CategoriasEmpresas categoriasEmpresas = dataSnapshot.getValue(CategoriasEmpresas.class);
                // Each new category goes first, so the newest is at the top.
                try {
                    // Inserting at index 0 reverses delivery order: children A, B and C arriving
                    // in that order end up as C, B, A.
                    listaCategoriasEmpresa.add(0, categoriasEmpresas);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // The whole list is redrawn once for every child delivered, including each
                // replayed child on attach.
                adapterCategoriasEmpresa.notifyDataSetChanged();

            }

            // Changes, removals and moves are ignored, so the list only grows until the next call
            // clears and reloads it.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Handles are kept after onStop, so a listener attached before a stop is attached again
        // here; one never attached stays unattached.
        if (childEventListenerCatAtivasEmpresa != null) {
            recuperarCatAtivasEmpresas();
        }
        if (valueEventListenerListaProdutos != null) {
            recuperarProdutosCategoria();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (childEventListenerCatAtivasEmpresa != null) {
            categoriasEmpresaRef.removeEventListener(childEventListenerCatAtivasEmpresa);
        }
        if (valueEventListenerListaProdutos != null) {
            listaProdRef.removeEventListener(valueEventListenerListaProdutos);
        }
    }

    public void recuperarProdutosCategoria(){

        // Removes the earlier registration first so a repeat call does not leave two listeners
        // filling the same list.
        if (valueEventListenerListaProdutos != null) {
            listaProdRef.removeEventListener(valueEventListenerListaProdutos);
        }
        valueEventListenerListaProdutos = listaProdRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dados) {
                // The list is rebuilt from scratch on each callback, so products removed from the
                // database drop out as well.
                listaProdutosDaCategoria.clear();
                for (DataSnapshot dado : dados.getChildren()){
                    ProdutosEmpresas produtosEmpresas = dado.getValue(ProdutosEmpresas.class);
                    // Products are kept in the order the snapshot iterates its children, which for
                    // a plain reference is key order.
                    listaProdutosDaCategoria.add(produtosEmpresas);
                }

                adapterListaProdutosParaClientes.notifyDataSetChanged();//inserir a lista no adapter


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}
