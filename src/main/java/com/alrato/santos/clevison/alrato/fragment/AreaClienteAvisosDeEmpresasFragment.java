/*
 * Shows a single-column list of notices stored in Firebase under avisosEmpresas/<id>, where the id
 * comes from the fragment arguments. onCreateView builds the database reference, the adapter and
 * the RecyclerView. onStart then attaches a value listener that rebuilds the shared list on every
 * change and updates a count label and an empty-state layout, and onStop detaches it. The adapter
 * is built from the same list the listener fills, and the listener calls notifyDataSetChanged
 * after each rebuild.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAvisosEmpresas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.AvisosEmpresa;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class AreaClienteAvisosDeEmpresasFragment extends Fragment {

    private RecyclerView recyAreaClienteAvisos;
    private LinearLayout linearLayoutAreaClienteEventos;
    private TextView txtAreaClienteAvisos;

    private String idCategoriaProdutoEscolhido;
    private String nomeCategoriaProdutoEscolhido;
    private String idEmpresaLogada;

    //Lista de avisos das empresas
    private List<AvisosEmpresa> listaProdutosDaCategoria = new ArrayList<>();

    /**
     * Location avisosEmpresas/<idEmpresaLogada>, set once in onCreateView, which runs before
     * onStart and onStop use it.
     */
    private DatabaseReference listaProdRef;
    /**
     * Kept so that onStop removes exactly the listener that onStart attached.
     */
    private ValueEventListener valueEventListenerListaProdutos;

    private AdapterAvisosEmpresas adapterListaProdutosParaClientes;

    public AreaClienteAvisosDeEmpresasFragment() {

        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_area_cliente_avisos_de_empresas, container, false);

        Bundle bundle = this.getArguments();
        if ( bundle != null){
            // The key read is idMinhaCompra; with no arguments this stays null and is still used
            // as a path segment below.
            idEmpresaLogada = bundle.getString("idMinhaCompra");
        }

        recyAreaClienteAvisos = view.findViewById(R.id.recyAreaClienteAvisos);
        // Empty-state layout, shown only when the list holds no notices.
        linearLayoutAreaClienteEventos = view.findViewById(R.id.lLAvisosEmpresa);
        txtAreaClienteAvisos = view.findViewById(R.id.txtAreaClienteAvisos);


        listaProdRef = ConfiguracaoFirebase.getFirebase().child("avisosEmpresas").child(idEmpresaLogada);


        //Configurar Adapter
        adapterListaProdutosParaClientes = new AdapterAvisosEmpresas(listaProdutosDaCategoria, getActivity());

        //Configurar recyclerView
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyAreaClienteAvisos.setLayoutManager(layoutManager);
        recyAreaClienteAvisos.setHasFixedSize(true);
        recyAreaClienteAvisos.setAdapter(adapterListaProdutosParaClientes);

        //Configurar evento de clique
        recyAreaClienteAvisos.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyAreaClienteAvisos,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {


                                AvisosEmpresa categoriaSelecionada = listaProdutosDaCategoria.get(position);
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
        // The listener's first callback delivers the full current data, and onDataChange also
        // clears the list, so each callback replaces the contents rather than appending.
        listaProdutosDaCategoria.clear();
        recuperarAvisos();
    }

    @Override
    public void onStop() {
        super.onStop();
        listaProdutosDaCategoria.clear();
        // Detaching stops updates while the fragment is stopped; onStart attaches a fresh
        // listener, so without this each restart would leave one more listener running.
        listaProdRef.removeEventListener(valueEventListenerListaProdutos);
    }

    public void recuperarAvisos(){

        // A value listener fires once with the current data when attached, then again on every
        // change under the reference.
        valueEventListenerListaProdutos = listaProdRef.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // Each callback carries the whole node, so the list is rebuilt from empty;
                        // for example, 2 old notices plus 1 new one yield exactly 3 entries, not
                        // 5.
                        listaProdutosDaCategoria.clear();
                        try {

                        //Listar avisos
                        for (DataSnapshot dados: dataSnapshot.getChildren() ){

                            // Per-child try: a child that fails to convert to AvisosEmpresa is
                            // logged and skipped, and the remaining children are still added.
                            try {
                                AvisosEmpresa categoria = dados.getValue(AvisosEmpresa.class);
                                listaProdutosDaCategoria.add(categoria);
                            }catch (Exception e){
                                e.printStackTrace();
                            }


                        }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        //Mandar recarregar o adapter
                        adapterListaProdutosParaClientes.notifyDataSetChanged();


                        // The count after the rebuild drives both the label and the empty state: 3
                        // notices give "3 avisos." with the empty layout hidden, and 0 give "0
                        // avisos." with it shown.
                        int tamanhoLista = listaProdutosDaCategoria.size();
                        txtAreaClienteAvisos.setText( tamanhoLista + " avisos.");
                        if(tamanhoLista >0){

                            linearLayoutAreaClienteEventos.setVisibility(View.GONE);
                        }else {


                            linearLayoutAreaClienteEventos.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }
        );

    }

}
