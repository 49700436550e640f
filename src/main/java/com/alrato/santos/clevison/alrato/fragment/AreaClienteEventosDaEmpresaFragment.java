/*
 * Shows a client the events of one company as a single-column list, read live from Firebase under
 * eventosEmpresa/<company id>, with the id taken from the "idMinhaCompra" fragment argument.
 * onCreateView builds the adapter over the shared event list and wires item taps to open
 * CadastrarEventoActivity with the tapped event. onStart empties the list and attaches the value
 * listener through recuperarEventos, and onStop empties it again and detaches that listener, so
 * updates arrive only between those two calls. Each snapshot replaces the whole list, refreshes
 * the adapter and toggles the empty-state layout.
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
import com.alrato.santos.clevison.alrato.activity.CadastrarEventoActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterEventosEmpresas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaEventos;

import java.util.ArrayList;
import java.util.List;

public class AreaClienteEventosDaEmpresaFragment extends Fragment {

    /**
     * The adapter holds this same list object, so it is always cleared and refilled in place and
     * never replaced; a new list would leave the adapter showing the old one.
     */
    private List<AreaEmpresaEventos> listaProdutosDaCategoria = new ArrayList<>();
    private RecyclerView recyclerAreaClienteListaEventos;
    private String idEmpresaLogada;
    private String idCategoriaProdutoEscolhido;
    private String nomeCategoriaProdutoEscolhido;
    private DatabaseReference listaProdRef;
    /**
     * Handle returned by addValueEventListener, kept so onStop can detach exactly this listener.
     */
    private ValueEventListener valueEventListenerListaProdutos;
    private LinearLayout linearLayoutAreaClienteEventos;

    private AdapterEventosEmpresas adapterListaProdutosParaClientes;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_area_cliente_eventos_da_empresa, container, false);

        Bundle bundle = getArguments();
        if(bundle != null){
            // Only the company id is read from the arguments; listaProdRef below is built from it.
            idEmpresaLogada = bundle.getString("idMinhaCompra");
        }

        recyclerAreaClienteListaEventos = (RecyclerView) view.findViewById(R.id.recyclerAreaClienteListaEventos);
        linearLayoutAreaClienteEventos =(LinearLayout) view.findViewById(R.id.linearLayoutAreaClienteEventos);

        // Each child under eventosEmpresa/<company id> is one event, mapped onto
        // AreaEmpresaEventos in recuperarEventos.
        listaProdRef = ConfiguracaoFirebase.getFirebase().child("eventosEmpresa").child(idEmpresaLogada);

//        Adapter eventos da empresa
        adapterListaProdutosParaClientes = new AdapterEventosEmpresas(listaProdutosDaCategoria, getActivity());

        //configura o RecyclerView
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager( 1, StaggeredGridLayoutManager.VERTICAL);
        recyclerAreaClienteListaEventos.setLayoutManager( layoutManager );
        recyclerAreaClienteListaEventos.setHasFixedSize(true);
        recyclerAreaClienteListaEventos.setAdapter( adapterListaProdutosParaClientes );


        recyclerAreaClienteListaEventos.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(), recyclerAreaClienteListaEventos, new RecyclerItemClickListener.OnItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
//                intent para abrir a tela do evento selecionado---------------------------------------------------------------------
                AreaEmpresaEventos produtoSelecionado = listaProdutosDaCategoria.get(position);

                Intent intenFanSelecionado = new Intent(getActivity(), CadastrarEventoActivity.class);
                // The whole event object travels as the "dadosEventos" extra, and "oQueE" =
                // "souCliente" marks the launch as coming from the client side.
                intenFanSelecionado.putExtra("dadosEventos", produtoSelecionado);
                intenFanSelecionado.putExtra("oQueE", "souCliente");
                startActivity(intenFanSelecionado);
            }
            @Override
            public void onLongItemClick(View view, int position) {}
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}
        }
        ));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list starts empty on each start; the first snapshot delivered by recuperarEventos
        // refills it.
        listaProdutosDaCategoria.clear();
        recuperarEventos();
    }

    @Override
    public void onStop() {
        super.onStop();
        listaProdutosDaCategoria.clear();
        // Pairs with onStart: this removes the listener kept by recuperarEventos, so updates stop
        // while the fragment is not visible.
        listaProdRef.removeEventListener(valueEventListenerListaProdutos);
    }

    public void recuperarEventos() {
        // The listener fires once with the current data and again after every change under the
        // path, until onStop removes it.
        valueEventListenerListaProdutos = listaProdRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // cada atualização traz a lista completa de eventos
                listaProdutosDaCategoria.clear();
                try {
                    for (final DataSnapshot dados : snapshot.getChildren()) {
                        try {
                            // A child that fails to map is logged and skipped, so the remaining
                            // events still appear.
                            final AreaEmpresaEventos produto =
                                    dados.getValue(AreaEmpresaEventos.class);
                            listaProdutosDaCategoria.add(produto);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapterListaProdutosParaClientes.notifyDataSetChanged();

                // The empty-state layout is shown only when no event was read; for a company with
                // zero events it becomes VISIBLE.
                if (listaProdutosDaCategoria.size() > 0) {
                    linearLayoutAreaClienteEventos.setVisibility(View.GONE);
                } else {
                    linearLayoutAreaClienteEventos.setVisibility(View.VISIBLE);
                }
            }
            // Errors are ignored, so the list and the empty-state layout keep their last state.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

}
