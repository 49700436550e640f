package com.alrato.santos.clevison.alrato.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.alrato.santos.clevison.alrato.adapter.ClientesFieisAdapter;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaClientesQueAcompanham;

import java.util.ArrayList;

/**
 * Lists the customers stored at clientesAtivosEmpresas/<logged-in user id>. The list is rebuilt
 * from the full snapshot on every change, and a message panel is swapped in when the list is
 * empty.
 */
public class AreaEmpresaClientesFieisFragment extends Fragment {

    private RecyclerView recyclerAreaEmpresaClientesFieis;
    private ClientesFieisAdapter adapter;
    private DatabaseReference fansRef;
    private String idUsuarioLogado;
    private ValueEventListener valueEventListenerFans;
    private ArrayList<AreaEmpresaClientesQueAcompanham> listaClintesFieis = new ArrayList<>();
    private LinearLayout lLTelaMsgClientes;


    public AreaEmpresaClientesFieisFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_area_empresa_clientes_fieis, container, false);

        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();
        recyclerAreaEmpresaClientesFieis = view.findViewById(R.id.recyclerAreaEmpresaClientesFieis);
        lLTelaMsgClientes = view.findViewById(R.id.lLTelaMsgClientes);


        //recupera dados do usuario logado - eh necessario para saber o id da empresa
        //assim posso percorrer a lista /clientesAtivosEmpresas/id empresa/ e localiza todos usuarios que estao acompanhando a loja, assim listar para empresa
        //configura referencia firebase
        fansRef = ConfiguracaoFirebase.
                getFirebase()//referencia de referencia firebase
                .child("clientesAtivosEmpresas")// seleciona a arvore clientesAtivosEmpresas
                .child(idUsuarioLogado);//id deste usuario logado

        //configura recyclerview
        adapter = new ClientesFieisAdapter(listaClintesFieis, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerAreaEmpresaClientesFieis.setLayoutManager(layoutManager);//define layout
        recyclerAreaEmpresaClientesFieis.setHasFixedSize(true);//aumenta a performace das listas
        recyclerAreaEmpresaClientesFieis.setAdapter(adapter);//adiciona adapter


        //configura evento click da recyclerview de lista de clientes
        recyclerAreaEmpresaClientesFieis.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                recyclerAreaEmpresaClientesFieis,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onItemClick(View view, int position) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        recuperarClientesFieis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the listener when the screen stops pairs with adding it again in onStart, so
        // only one listener is active while the fragment is visible.
        fansRef.removeEventListener(valueEventListenerFans);
    }

        public void recuperarClientesFieis(){
        valueEventListenerFans = fansRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                //o snapshot traz sempre a lista completa, limpa para nao repetir dados
                listaClintesFieis.clear();

                for (DataSnapshot ds: dataSnapshot.getChildren()){

                    // Each child is read in its own try block. A child that fails to map is
                    // skipped and its stack trace printed, and the remaining customers are still
                    // listed.
                    try {
                        //recuperar dados
                        AreaEmpresaClientesQueAcompanham clienteFieis = ds.getValue(AreaEmpresaClientesQueAcompanham.class);

                        //adiciona dados na lista
                        listaClintesFieis.add(clienteFieis);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                //informar para adapter que os dados foram alterados
                adapter.notifyDataSetChanged();

                //controle para exibir a mensagem ao usuario que nao possui clientes
                if (listaClintesFieis.size() > 0){
                    lLTelaMsgClientes.setVisibility(View.GONE);//esconde linear layout com a mensagem
                    recyclerAreaEmpresaClientesFieis.setVisibility(View.VISIBLE);//exibe lista de clientes
                }else{
                    lLTelaMsgClientes.setVisibility(View.VISIBLE);//exibe linear layout com a mensagem
                    recyclerAreaEmpresaClientesFieis.setVisibility(View.GONE);//esconde lista de clientes
                }



                                    }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }


}
