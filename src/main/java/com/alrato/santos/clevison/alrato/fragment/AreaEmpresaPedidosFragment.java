/*
 * Shows the logged-in company's confirmed orders, read from "pedidos_confirmados" under the
 * company's id, in a vertical list with the newest first. onCreateView builds the reference, the
 * adapter and the touch handlers. onStart clears the list and attaches a child listener through
 * recuperarPedidosUsuarios, and onStop detaches it. Two more private loaders follow: one fills a
 * second client list, and one copies the company's profile into text views. Each relies on its
 * reference, adapter and views being assigned before it is called.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaLojasClient;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaLojasPedidos;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.ComprasPedidoLojasUsuario;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaEmpresaPedidosFragment extends Fragment {

    private TextInputEditText TextInputLayoutPaisLoja;
    private DatabaseReference firebaseReferencia;
    private DatabaseReference firebaseEndEmpRef;
    private AlertDialog msgDialog;
    private RecyclerView recyclerViewAreaEmpresasPedidos;
    private List<ComprasPedidoLojasUsuario> pedidosUsuariosLista = new ArrayList<>();
    private List<ComprasPedidoLojasUsuario> clientUsuariosLista = new ArrayList<>();
    private AdapterAreaLojasPedidos adapterAreaEmpresaPedidosUsuarios;
    private AdapterAreaLojasClient adapterAreaEmpresaClientes;
    private DatabaseReference pedidoClienteRef;
    private DatabaseReference clienteRef;
    private ChildEventListener childEventListenerPedidosUsuarios;
    private ChildEventListener childEventListenerClientes;
    private TextView txtLojaPais, txtLojaEstado, txtLojaCidade, txtLojaCategoria;
    private DatabaseReference databaseCli;
    private DatabaseReference usuariosRef;
    private DatabaseReference usuarioLogadoRef;
    private DatabaseReference firebaseRef;
    private ValueEventListener valueEventListenerPerfil;
    private String idEmpresaLogada;
    private DatabaseReference database;
    private String lojaPais, lojaEstado, lojaCidade, lojaCategoria, lojaEndereco;
    private Usuario usuarioInfo;
    private MaterialSearchView searchView;

    public AreaEmpresaPedidosFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_area_empresa_pedidos, container, false);

        recyclerViewAreaEmpresasPedidos = view.findViewById(R.id.recyclerViewAreaEmpresasPedidos);

        //CONFIGURAÇÕES INICIAIS

        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        firebaseEndEmpRef = ConfiguracaoFirebase.getFirebase();
        idEmpresaLogada = UsuarioFirebase.getIdentificadorUsuario();
        // Scoped to the company id captured just above; onStart and onStop both use this
        // reference.
        pedidoClienteRef = firebaseReferencia.child("pedidos_confirmados").child(idEmpresaLogada);


        //PEDIDOS USUARIOS ****************************************************************************************************************************//

        adapterAreaEmpresaPedidosUsuarios = new AdapterAreaLojasPedidos(pedidosUsuariosLista, getActivity());


        LinearLayoutManager layoutManagerPedidosUsuarios = new LinearLayoutManager(getActivity());
        recyclerViewAreaEmpresasPedidos.setLayoutManager(layoutManagerPedidosUsuarios);
        recyclerViewAreaEmpresasPedidos.setHasFixedSize(true);
        // The adapter holds the order list instance, which the loader changes in place.
        recyclerViewAreaEmpresasPedidos.setAdapter(adapterAreaEmpresaPedidosUsuarios);



        recyclerViewAreaEmpresasPedidos.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerViewAreaEmpresasPedidos,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {



                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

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
        // A listener is attached on every start; onStop removes it, so only one is live at a time.
        recuperarPedidosUsuarios();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaching stops order updates while the fragment is stopped; the next onStart reloads
        // from scratch.
        pedidoClienteRef.removeEventListener(childEventListenerPedidosUsuarios);
    }

    /**
     * Clears first because the new child listener replays every existing order, which would
     * otherwise be appended after the old entries.
     */
    private void recuperarPedidosUsuarios(){

        pedidosUsuariosLista.clear();

        childEventListenerPedidosUsuarios = pedidoClienteRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                    // An order that cannot be mapped to the model is logged and skipped. The
                    // adapter is still notified.
                    try {

                        ComprasPedidoLojasUsuario pedidoUsuarios = dataSnapshot.getValue(ComprasPedidoLojasUsuario.class);
                        // Children arrive in key order and each is put at index 0, so keys A, B, C
                        // end up listed as C, B, A, with the latest key on top.
                        pedidosUsuariosLista.add(0, pedidoUsuarios);

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    adapterAreaEmpresaPedidosUsuarios.notifyDataSetChanged();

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
        });

    }

    /**
     * Needs clienteRef and adapterAreaEmpresaClientes assigned before the call. After each append
     * the whole list is reversed, so the order alternates rather than staying newest-first.
     */
    private void recuperarListCli(){

        clientUsuariosLista.clear();

        childEventListenerClientes = clienteRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {


                ComprasPedidoLojasUsuario clientUsuarios = dataSnapshot.getValue(ComprasPedidoLojasUsuario.class);
                clientUsuariosLista.add(clientUsuarios);
                // Traced: A gives [A]; B gives [A,B], reversed to [B,A]; C gives [B,A,C], reversed
                // to [C,A,B].
                Collections.reverse(clientUsuariosLista);
                adapterAreaEmpresaClientes.notifyDataSetChanged();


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
        });

    }


    /**
     * Needs usuariosRef and the four text views assigned first. The value listener fires once on
     * attach and again on each change to the company's record, refreshing the displayed location
     * and category each time.
     */
    private void recuperarDadosUsuarioLogado() {

        //RECUPERA DADOS USUARIO LOGADO
        usuarioLogadoRef = usuariosRef.child(idEmpresaLogada);


        valueEventListenerPerfil = usuarioLogadoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                //ATUALIZA OS DADOS DA EMPRESA NA INTERFACE DE ACORDO COM DADOS ATUALIZADOS
                EmpresaCadastro empresaCadastro = dataSnapshot.getValue(EmpresaCadastro.class);

                String usuario = String.valueOf(empresaCadastro.getCidadeEmpresa());
                // Country, state, city and category come from the record mapped to
                // EmpresaCadastro; a missing record maps to null and the getter calls then throw.
                txtLojaPais.setText(empresaCadastro.getPaisEmpresa());
                txtLojaEstado.setText(empresaCadastro.getEstadoEmpresa());
                txtLojaCidade.setText(empresaCadastro.getCidadeEmpresa());
                txtLojaCategoria.setText(empresaCadastro.getCategoriaEmpresa());


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }




}
