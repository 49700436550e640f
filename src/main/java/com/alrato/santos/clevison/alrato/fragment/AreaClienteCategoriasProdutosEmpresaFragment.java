/*
 * Shows one company's product categories in a two-column grid and opens a category's products on
 * click. onCreateView reads the company id from the arguments, sets up the grid and builds the
 * reference deptosAtivosEmpresas/<id>. onStart clears the list and attaches a child listener that
 * appends one DeptosEmpresas per child, and onStop clears the list and detaches the listener. A
 * short click starts AreaClienteFocoCategoriasEProdutosActivity, and a long click swaps in
 * AreaClienteProdutosDaCategoriaFragment. Both pass the category's company id and parent category
 * under the keys idEmpresa and tipoCat.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaClienteFocoCategoriasEProdutosActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaClienteProdutosDaCategoria;
import com.alrato.santos.clevison.alrato.adapter.AdapterDeptosEmpresas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.DeptosEmpresas;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class AreaClienteCategoriasProdutosEmpresaFragment extends Fragment {

    private RecyclerView recyclerListaCategorias;
    private String idMinhaCompra;
    /**
     * Backing list of the grid, filled only by onChildAdded and emptied in onStart and onStop; the
     * click handlers index it by adapter position.
     */
    private List<DeptosEmpresas> listaCategoriasEmpresa = new ArrayList<>();
    private AdapterDeptosEmpresas adapterCategoriasEmpresa;
    private DatabaseReference database;
    /**
     * Set in onCreateView, before onStart attaches to it and onStop detaches from it.
     */
    private DatabaseReference categoriasEmpresaRef;
    private DatabaseReference listaProdRef;
    /**
     * Kept so that onStop removes the same listener that onStart added.
     */
    private ChildEventListener childEventListenerCategoriasEmpresa;
    private ValueEventListener valueEventListenerListaProdutos;

    //Listas de produtos empresas
    private List<ProdutosEmpresas> listaProdutosDaCategoria = new ArrayList<>();

    private AdapterAreaClienteProdutosDaCategoria adapterListaProdutosParaClientes;



    public AreaClienteCategoriasProdutosEmpresaFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_area_cliente_categorias_produtos_empresa, container, false);
        recyclerListaCategorias = view.findViewById(R.id.recyclerListaCategorias);

        Bundle bundle = this.getArguments();
        if ( bundle != null){


            // Company id read under the key idMinhaCompra; with no arguments it stays null but is
            // still used as a path segment in onCreateView.
            idMinhaCompra = bundle.getString("idMinhaCompra");

        }

        //Configurar Adapter
        adapterCategoriasEmpresa = new AdapterDeptosEmpresas(listaCategoriasEmpresa, getActivity());

        //Configurar recyclerView
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The layout manager lays categories out in two vertically scrolling staggered columns.
        recyclerListaCategorias.setLayoutManager(layoutManager);
        recyclerListaCategorias.setHasFixedSize(true);
        recyclerListaCategorias.setAdapter(adapterCategoriasEmpresa);

        //Configurar evento de clique
        recyclerListaCategorias.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerListaCategorias,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // The position is used directly as an index into
                                // listaCategoriasEmpresa, the list handed to the adapter.
                                DeptosEmpresas deptosEmpresas = listaCategoriasEmpresa.get(position);

                                // A brief toast names the parent category before the next screen
                                // opens.
                                Toast.makeText(
                                        getActivity(),
                                        deptosEmpresas.getDeptoPai(),
                                        Toast.LENGTH_SHORT
                                ).show();

                                // The extras idEmpresa and tipoCat carry the category's company id
                                // and parent category to the opened activity.
                                Intent i = new Intent(getActivity(), AreaClienteFocoCategoriasEProdutosActivity.class);
                                i.putExtra("idEmpresa", deptosEmpresas.getIdUsuarioDeptoEmpresa());
                                i.putExtra("tipoCat", deptosEmpresas.getDeptoPai());
                                startActivity(i);
                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {
                                DeptosEmpresas deptosEmpresas = listaCategoriasEmpresa.get(position);
                                // Same two values as the short click, passed as fragment arguments
                                // under the same keys.
                                Bundle args = new Bundle();
                                args.putString("idEmpresa", deptosEmpresas.getIdUsuarioDeptoEmpresa());
                                args.putString("tipoCat", deptosEmpresas.getDeptoPai());
                                Fragment produtos = new AreaClienteProdutosDaCategoriaFragment();
                                produtos.setArguments(args);
                                // Replaces whatever is in this fragment's parent container, found
                                // through the parent view's id; addToBackStack lets Back return to
                                // the category grid.
                                getFragmentManager().beginTransaction().replace(((View) getView().getParent()).getId(), produtos).addToBackStack(null).commit();
                            }
                        }
                )
        );

        //Configurar referencia firebase
        database = ConfiguracaoFirebase.getFirebase();
        // Each direct child of deptosAtivosEmpresas/<idMinhaCompra> is read as one category
        // record.
        categoriasEmpresaRef = database.child("deptosAtivosEmpresas").child(idMinhaCompra);
        return view;

    }

    public void recuperarProdutosCategoria(){

        valueEventListenerListaProdutos = listaProdRef.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        //Listar Produtos
                        for (DataSnapshot dados: dataSnapshot.getChildren() ){

                            ProdutosEmpresas produtosEmpresas = dados.getValue(ProdutosEmpresas.class);
                            listaProdutosDaCategoria.add(produtosEmpresas);
                        }

                        adapterListaProdutosParaClientes.notifyDataSetChanged();


                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }
        );

    }

    @Override
    public void onStart() {
        super.onStart();
        // Clearing first matters: re-attaching a child listener replays onChildAdded for every
        // existing child, so without it each restart would duplicate the whole grid.
        listaCategoriasEmpresa.clear();
        recuperarDepartamentos();

    }

    @Override
    public void onStop() {
        super.onStop();
        listaCategoriasEmpresa.clear();
        // Detaching stops appends while the fragment is stopped; the list is cleared too, so the
        // next onStart rebuilds it from the database.
        categoriasEmpresaRef.removeEventListener(childEventListenerCategoriasEmpresa);
    }

    public void recuperarDepartamentos(){

        // onChildAdded runs once for each existing child when the listener is attached, then once
        // for each child added later.
        childEventListenerCategoriasEmpresa = categoriasEmpresaRef.addChildEventListener(
                new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                        DeptosEmpresas deptosEmpresas = dataSnapshot.getValue(DeptosEmpresas.class);

                        try {


                            // Appends in callback order; a child that is later changed, removed or
                            // moved is not reflected, because those callbacks are empty.
                            listaCategoriasEmpresa.add(deptosEmpresas);
                        }catch (Exception e){
                            e.printStackTrace();
                    }

                        // The adapter is notified after each child, so with 4 categories it is
                        // refreshed 4 times as the grid fills.
                        adapterCategoriasEmpresa.notifyDataSetChanged();

                    }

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
                }
        );

    }
}
