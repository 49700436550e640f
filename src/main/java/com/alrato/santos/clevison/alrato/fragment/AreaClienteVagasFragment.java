/*
 * Lists a chosen company's open jobs for a client, shows how many there are, and lets the user
 * open a job's details or filter the jobs by title. The company id comes from the
 * "idEmpresaEscolhida" argument and selects the vagasAtivasSemCategoria child that both the live
 * listener and the search query read. onStart attaches the live value listener and onStop removes
 * it. Search results overwrite the same list the adapter shows, and shortening the search reruns
 * the saved listener once to reload the full list. Tapping a row passes that job to the detail
 * activity under "minhaVaga".
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaClienteAbrirDetalheVagaActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaEmpresaVagas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaVagas;

import java.util.ArrayList;
import java.util.List;

public class AreaClienteVagasFragment extends Fragment {

    private String idEmpresaLogada;
    /**
     * One list is shared by the adapter, the live listener, the search callback and the click
     * handler, so a tap resolves against whatever set was loaded last.
     */
    private List<AreaEmpresaVagas> listaDeVagas = new ArrayList<>();
    private AdapterAreaEmpresaVagas adapterListaVagasParaClientes;
    private DatabaseReference listaVagasRef;
    private TextView txtvagasEmAberto;
    private RecyclerView recyAreaClienteVagas;
    private ValueEventListener valueEventListenerListaVagas;
    private SearchView AreaClientePesquisaVagas;

    public AreaClienteVagasFragment() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_area_cliente_vagas, container, false);

        recyAreaClienteVagas = view.findViewById(R.id.recyAreaClienteVagas);
        AreaClientePesquisaVagas = view.findViewById(R.id.searchViewAreaClientePesquisaVagas);
        txtvagasEmAberto = view.findViewById(R.id.txtvagasEmAberto);

        Bundle bundle = getArguments();

        if ( bundle !=null){
            idEmpresaLogada = bundle.getString("idEmpresaEscolhida");
        }
        // The id must be set by now, because it is used as the child key for the company's active
        // jobs.
        listaVagasRef = ConfiguracaoFirebase.getFirebase().child("vagasAtivasSemCategoria").child(idEmpresaLogada);
        adapterListaVagasParaClientes = new AdapterAreaEmpresaVagas(listaDeVagas, getActivity());
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        recyAreaClienteVagas.setLayoutManager(layoutManager);
        recyAreaClienteVagas.setHasFixedSize(true);
        recyAreaClienteVagas.setAdapter(adapterListaVagasParaClientes);

        recyAreaClienteVagas.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyAreaClienteVagas,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // The tapped position indexes directly into the shared list, so
                                // the list and the adapter must hold the same items in the same
                                // order.
                                AreaEmpresaVagas vagasEmpresa = listaDeVagas.get(position);
                                Intent intent = new Intent(getActivity(), AreaClienteAbrirDetalheVagaActivity.class);
                                // The job object travels as an intent extra, which requires its
                                // model to be Serializable or Parcelable.
                                intent.putExtra("minhaVaga", vagasEmpresa);
                                startActivity(intent);
                            }

                            // Only the single-tap callback acts; the other two do nothing.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                )
        );


        AreaClientePesquisaVagas.setQueryHint("Pesquisar vaga");
        AreaClientePesquisaVagas.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // The search text is upper-cased before querying, so typing "dev" searches for
                // titles starting with "DEV".
                String textoDigitado = text.toUpperCase();
                pesquisarVaga(textoDigitado);
                return true;
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clearing before attaching keeps old rows out until the first callback refills the list.
        listaDeVagas.clear();
        recuperarListVagas();
    }

    @Override
    public void onStop() {
        super.onStop();
        listaDeVagas.clear();
        // Detaches the listener whose handle recuperarListVagas saved.
        listaVagasRef.removeEventListener(valueEventListenerListaVagas);
    }

    public void recuperarListVagas(){

        // The handle is saved so onStop, and the search reset, can reuse this exact listener.
        valueEventListenerListaVagas = listaVagasRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dados) {

                // the listener delivers the whole list on every change
                listaDeVagas.clear();

                try {
                    for (DataSnapshot dado : dados.getChildren()) {
                        AreaEmpresaVagas areaEmpresaVagas = dado.getValue(AreaEmpresaVagas.class);
                        // The inner catch skips a single failing add, so the loop continues with
                        // the remaining jobs.
                        try {
                            listaDeVagas.add(areaEmpresaVagas);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                adapterListaVagasParaClientes.notifyDataSetChanged();


                //numero de vagas ativas
                int size = listaDeVagas.size();
                // The label counts every job read, for example 3 children produce "3 vagas em
                // aberto".
                txtvagasEmAberto.setText(size + " vagas em aberto");
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Runs on every keystroke. Text shorter than two characters reloads the full list once.
     */
    private void pesquisarVaga(String text) {

        // Clears at once, so earlier results never mix with the ones about to load.
        listaDeVagas.clear();
        //validar se digitou pelo menos 2 caracteres para pesquisar
        if(text.length() >= 2 ){

            // Rebuilds the same company path used in onCreateView.
            listaVagasRef = ConfiguracaoFirebase.getFirebase().child("vagasAtivasSemCategoria").child(idEmpresaLogada);
            Query query = listaVagasRef.orderByChild("tituloVagaParaConsultaAreaEmpresaVaga")
                    .startAt(text)
                    .endAt(text + "\uf8ff");

            // A one-time read: these results do not update live while the search text stays the
            // same.
            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dados) {

                    // Cleared again inside the callback, so results from queries for different
                    // keystrokes are never combined.
                    listaDeVagas.clear();

                    try {
                        for (DataSnapshot dado: dados.getChildren()){
                            AreaEmpresaVagas  areaEmpresaVagas = dado.getValue(AreaEmpresaVagas.class);
                            try {
                                listaDeVagas.add(areaEmpresaVagas);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    adapterListaVagasParaClientes.notifyDataSetChanged();

                    //numero de vagas ativas
                    int size = listaDeVagas.size();
                    txtvagasEmAberto.setText(size + " vagas em aberto");
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        } else {
            // Notifies right after the clear, so the list shows empty until the reload arrives.
            adapterListaVagasParaClientes.notifyDataSetChanged();
            // Reuses the live listener as a one-shot listener, reloading the full unfiltered list
            // once and resetting the count label.
            listaVagasRef.addListenerForSingleValueEvent(valueEventListenerListaVagas);
        }
    }

}
