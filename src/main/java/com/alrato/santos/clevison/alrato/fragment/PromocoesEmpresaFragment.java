/*
 * Lists a company's promotional products from the Firebase Realtime Database and opens a detail
 * screen for the tapped item. onCreateView reads the company id from the arguments and builds the
 * database reference and the grid. onStart attaches the listener; onStop detaches it and empties
 * the list, so data loads only while the fragment is started. Each snapshot replaces the whole
 * list and shows an empty-state panel when nothing is left.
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
import android.widget.LinearLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaClienteDetalheProdutoRestauranteActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaEmpresaCategoriaListaProdutos;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;

import java.util.ArrayList;
import java.util.List;

public class PromocoesEmpresaFragment extends Fragment {

    private RecyclerView recyclerAreaClienteListaPromocoes;
    private LinearLayout linearLayoutAreaClientePromocoes;
    private DatabaseReference listaProdRef;
    private AdapterAreaEmpresaCategoriaListaProdutos adapterListaProdutosParaClientes;
    /**
     * Backing list for the adapter; grid positions index straight into it.
     */
    private List<ProdutosEmpresas> listaProdutosPromocao = new ArrayList<>();
    private String idCategoriaProdutoEscolhido, nomeCategoriaProdutoEscolhido;
    private String idEmpresaEscolhida;
    /**
     * Held so onStop can detach the listener that onStart attached.
     */
    private ValueEventListener valueEventListenerListaProdutos;

    public PromocoesEmpresaFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promocoes_empresa, container, false);

        Bundle bundle = getArguments();

        if (bundle != null) {
            // The id comes from the "idMinhaCompra" argument and the database path below is built
            // from it, so the fragment must be created with that argument.
            idEmpresaEscolhida = bundle.getString("idMinhaCompra");
        }

        recyclerAreaClienteListaPromocoes = view.findViewById(R.id.recyclerAreaClienteListaPromocoes);
        linearLayoutAreaClientePromocoes = view.findViewById(R.id.linearLayoutAreaClientePromocoes);

        // The two literals join into the single node name "promoçõesParaEmpresa", under which the
        // chosen company's id is read.
        listaProdRef = ConfiguracaoFirebase.getFirebase()
                .child("promoções" + "ParaEmpresa")
                .child(idEmpresaEscolhida);
        adapterListaProdutosParaClientes = new AdapterAreaEmpresaCategoriaListaProdutos(listaProdutosPromocao, getActivity());


        //Configurar recyclerView
        StaggeredGridLayoutManager layoutManager
                = new StaggeredGridLayoutManager(
                1,
                StaggeredGridLayoutManager.VERTICAL);
        // Single-column vertical list.
        recyclerAreaClienteListaPromocoes.setLayoutManager(layoutManager);
        // Tells the RecyclerView that content changes don't alter its own size, so it skips
        // measuring itself again on updates.
        recyclerAreaClienteListaPromocoes.setHasFixedSize(true);
        recyclerAreaClienteListaPromocoes.setAdapter(adapterListaProdutosParaClientes);

        recyclerAreaClienteListaPromocoes.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerAreaClienteListaPromocoes,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // position indexes listaProdutosPromocao in snapshot order.
                                // This list is not reversed.
                                ProdutosEmpresas prodSelecionado = listaProdutosPromocao.get(position);

                                Intent intent = new Intent(getActivity(), AreaClienteDetalheProdutoRestauranteActivity.class);
                                intent.putExtra("prodEscolhido", prodSelecionado);
                                startActivity(intent);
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
        return view;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Cleared before attaching so no stale items show before the first snapshot arrives.
        listaProdutosPromocao.clear();
        recuperarPromocoes();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing and notifying empties the grid; removing the listener stops snapshots while the
        // fragment is not started.
        listaProdutosPromocao.clear();
        adapterListaProdutosParaClientes.notifyDataSetChanged();
        listaProdRef.removeEventListener(valueEventListenerListaProdutos);
    }

    public void recuperarPromocoes() {
        // addValueEventListener returns the listener it was given, and that is kept for onStop;
        // each call replaces the one stored before.
        valueEventListenerListaProdutos = listaProdRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Rebuilt from each snapshot, so deleted promotions drop out.
                listaProdutosPromocao.clear();
                try {
                    for (DataSnapshot dados : snapshot.getChildren()) {
                        // A child that fails to convert is logged and skipped; the others still
                        // load.
                        try {
                            ProdutosEmpresas produto = dados.getValue(ProdutosEmpresas.class);
                            listaProdutosPromocao.add(produto);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                adapterListaProdutosParaClientes.notifyDataSetChanged();

                int size = listaProdutosPromocao.size();
                // The panel is visible only when the snapshot held no convertible products.
                if (size > 0) {
                    linearLayoutAreaClientePromocoes.setVisibility(View.GONE);
                } else {
                    linearLayoutAreaClientePromocoes.setVisibility(View.VISIBLE);
                }
            }

            // Errors are ignored; the list keeps its last contents.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }
}
