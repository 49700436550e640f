/*
 * Lists the applicants to the logged-in company's vacancies, read from
 * "canditurasVagasAtivasEmpresas" under the company's id, in a vertical list. onCreateView builds
 * the reference and the adapter. onStart attaches a value listener through recuperarCandidatos and
 * onStop removes it, so updates arrive only while the fragment is started. Each snapshot rebuilds
 * the shared list completely before the adapter is notified.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaEmpresaListaCandidatosVagas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaListaCandidatosVagas;

import java.util.ArrayList;

public class AreaEmpresaListaCandidatosVagasFragment extends Fragment {

    private RecyclerView recyclerListaCandidatosVaga;
    private TextView totalCandidatos;
    private String idUsuarioLogado;
    private AdapterAreaEmpresaListaCandidatosVagas adapter;
    /**
     * Shared with the adapter and changed only in place, so notifyDataSetChanged is enough for the
     * list to redraw.
     */
    private ArrayList<AreaEmpresaListaCandidatosVagas> listaCandidatosVagas = new ArrayList<>();
    private DatabaseReference fansRef;
    /**
     * Handle of the listener attached in onStart, kept so onStop can detach that same listener.
     */
    private ValueEventListener valueEventListenerFans;

    public AreaEmpresaListaCandidatosVagasFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_area_empresa_lista_candidatos_vagas, container, false);

        recyclerListaCandidatosVaga = view.findViewById(R.id.recyListaCantidatosVagaAreaEmpresa);
        totalCandidatos = view.findViewById(R.id.txtTotalCandidatosListaCantidatosVagaAreaEmpresa);

        //RECUPERA O CODÍGO DO USUÁRIO LOGADO
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();

        //RECUPERAR REFERENCIA DO FIREBASE
        fansRef = ConfiguracaoFirebase.getFirebase()
                .child("canditurasVagasAtivasEmpresas")
                .child(idUsuarioLogado);

        //CONFIGURAÇÃO INICIAL
        adapter = new AdapterAreaEmpresaListaCandidatosVagas(listaCandidatosVagas, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerListaCandidatosVaga.setLayoutManager(layoutManager);
        recyclerListaCandidatosVaga.setHasFixedSize(true);
        recyclerListaCandidatosVaga.setAdapter(adapter);


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // A new listener is attached on every start, and the matching removal in onStop keeps only
        // one attached at a time.
        recuperarCandidatos();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops delivery of snapshots while the fragment is stopped.
        fansRef.removeEventListener(valueEventListenerFans);

    }

    /**
     * A value listener delivers the whole node once on attach and again after any change beneath
     * it, so one callback covers both the first load and every later update.
     */
    public void recuperarCandidatos(){

        valueEventListenerFans = fansRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                //O SNAPSHOT TRAZ A LISTA COMPLETA A CADA ATUALIZAÇÃO
                AreaEmpresaListaCandidatosVagasFragment.this.listaCandidatosVagas.clear();

                // One entry per child, in the order the snapshot lists them.
                for (DataSnapshot dados: dataSnapshot.getChildren()) {

                    AreaEmpresaListaCandidatosVagas listaCandidatosVagas = dados.getValue(AreaEmpresaListaCandidatosVagas.class);
                    // The local variable above has the same name as the field, so the outer-class
                    // qualifier is needed to reach the field.
                    AreaEmpresaListaCandidatosVagasFragment.this.listaCandidatosVagas.add(listaCandidatosVagas);

                }


                // Rebinds every row, because the whole list was replaced.
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }
    
}
