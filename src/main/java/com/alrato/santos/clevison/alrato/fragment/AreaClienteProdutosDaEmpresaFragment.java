/*
 * Shows a company's products to a client in a one-column list, with a placeholder layout when
 * there are none. The company id arrives under the "idMinhaCompra" argument and picks the
 * produtosParaConsultaEmpresas child that is read. onStart clears the list and attaches a value
 * listener through recuperarProdutos, and onStop clears the list and removes that listener, so the
 * database is watched between those two calls.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterProdutoComOpcaoDeCarrinho;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;

import java.util.ArrayList;
import java.util.List;

public class AreaClienteProdutosDaEmpresaFragment extends Fragment {

    private String idEmpresaLogada,idCategoriaProdutoEscolhido,nomeCategoriaProdutoEscolhido;
    private List<ProdutosEmpresas> listaProdutosDaCategoria = new ArrayList<>();
    private AdapterProdutoComOpcaoDeCarrinho adapterListaProdutosParaClientes;
    private DatabaseReference listaProdRef;
    private ValueEventListener valueEventListenerListaProdutos;
    private RecyclerView recyclerAreaClienteListaProdutos;

    private LinearLayout lLProdutosDaEmpresa;

    public AreaClienteProdutosDaEmpresaFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_area_cliente_produtos_da_empresa, container, false);

        Bundle bundle = getArguments();
        if ( bundle !=null){
            // The id has to be present here, because the product reference built below uses it as
            // a child key.
            idEmpresaLogada = bundle.getString("idMinhaCompra");

        }

        recyclerAreaClienteListaProdutos = view.findViewById(R.id.recyclerAreaClienteListaProdutos);
        lLProdutosDaEmpresa = view.findViewById(R.id.lLProdutosDaEmpresa);

        listaProdRef = ConfiguracaoFirebase.getFirebase().child("produtosParaConsultaEmpresas").child(idEmpresaLogada);
        adapterListaProdutosParaClientes = new AdapterProdutoComOpcaoDeCarrinho(listaProdutosDaCategoria, getActivity());

        // A staggered grid with one column behaves as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        recyclerAreaClienteListaProdutos.setLayoutManager(layoutManager);
        // Tells the RecyclerView its own size does not change with the adapter contents, so item
        // changes do not force a relayout of the view itself.
        recyclerAreaClienteListaProdutos.setHasFixedSize(true);
        recyclerAreaClienteListaProdutos.setAdapter(adapterListaProdutosParaClientes);


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Clearing before attaching drops rows left over from an earlier start before the first
        // callback refills the list.
        listaProdutosDaCategoria.clear();
        recuperarProdutos();
    }

    @Override
    public void onStop() {
        super.onStop();
        listaProdutosDaCategoria.clear();
        // onStop only follows onStart, so the handle saved by recuperarProdutos is already set.
        listaProdRef.removeEventListener(valueEventListenerListaProdutos);
    }

    public void recuperarProdutos(){

        // Call this once per start: the field keeps only the latest handle, and onStop removes
        // only that one.
        valueEventListenerListaProdutos = listaProdRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dados) {

                // the listener delivers the whole list on every change
                listaProdutosDaCategoria.clear();

                try {
                    for (DataSnapshot dado : dados.getChildren()) {
                        // The inner catch skips a single child that fails to convert, so one bad
                        // record does not lose the rest.
                        try {
                            ProdutosEmpresas produtosEmpresas = dado.getValue(ProdutosEmpresas.class);
                            listaProdutosDaCategoria.add(produtosEmpresas);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                adapterListaProdutosParaClientes.notifyDataSetChanged();//inserir a lista no adapter

                // The placeholder depends on the rebuilt count: size 0 makes it VISIBLE, while
                // size 3 hides it with GONE.
                Integer size = listaProdutosDaCategoria.size();
                if (size > 0){
                    lLProdutosDaEmpresa.setVisibility(View.GONE);
                }else{
                    lLProdutosDaEmpresa.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

}
