/*
 * Lists the logged-in company's orders that have one chosen status, and loads the company's own
 * profile into fields. Four radio buttons each set a status string, clear the shared `pedidos`
 * list and call recuperarPedidosUsuarios. That method swaps the Firebase listener for a query on
 * pedidos_confirmados/<company id> filtered by that status. The listener rebuilds `pedidos`, which
 * the adapter holds, and switches between the list and an empty message. onCreateView must run
 * first, since it sets the database reference, company id, starting status and adapter that
 * onStart uses; onStop removes both listeners and onStart adds them back.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaLojasClient;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaLojasPedidos;
import com.alrato.santos.clevison.alrato.adapter.AdapterPedidosParaEmpresasFragm;
import com.alrato.santos.clevison.alrato.adapter.AdapterProdutosNoCarrinho;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.ComprasPedidoLojasUsuario;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.ItemPedidoUsuario;
import com.alrato.santos.clevison.alrato.model.PedidoUsuario;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

public class RestaurantePedidosFragment extends Fragment {

    private DatabaseReference firebaseReferencia, firebaseEndEmpRef;
    private DatabaseReference firebaseRef, clienteRef, usuariosRef;
    private DatabaseReference usuarioLogadoRef;
    private DatabaseReference firebaseReferenciaListaEmpresasMundo;
    private DatabaseReference database;
    private DatabaseReference databaseCli;

    private DatabaseReference pedidoClienteRef;
    private MaterialSearchView searchView;
    private LinearLayout lLTelaMsgPedidos;

    private AdapterAreaLojasPedidos adapterAreaEmpresaPedidosUsuarios;
    private AdapterAreaLojasClient adapterAreaEmpresaClientes;
    private ValueEventListener valueEventListenerPerfil;
    private ValueEventListener valueEventListenerPedidos;
    private Query pedidosQuery;
    private AlertDialog msgDialog;

    private ChildEventListener childEventListenerPedidosUsuarios;
    private ChildEventListener childEventListenerClientes;

    private RecyclerView recyclerViewRestaurantePedidos;
    private AdapterPedidosParaEmpresasFragm adapterParaPedidosUsuarios;

    private List<ComprasPedidoLojasUsuario> pedidosUsuariosLista = new ArrayList<>();
    private List<ComprasPedidoLojasUsuario> clientUsuariosLista = new ArrayList<>();
    /**
     * The adapter is built on this same list object, so it is only cleared and refilled, never
     * reassigned; each change is followed by notifyDataSetChanged so the rows follow it.
     */
    private List<PedidoUsuario> pedidos = new ArrayList<>();
    private List<ItemPedidoUsuario> listaProdutosEmpresa = new ArrayList<>();

    private AdapterProdutosNoCarrinho adapterListaProdutos;

    private TextView txtLojaCategoria, txtLojaCidade, txtLojaEstado, txtLojaPais, txtStatusPedido;
    private TextInputEditText TextInputLayoutPaisLoja;

    private String lojaCategoria, lojaCidade, lojaEstado, lojaPais, idEmpresaLogada, lojaEndereco;
    private RadioButton rBNovoPedido, rBModoPreparo, rBACaminhoDestino, rBEntregues;
    /**
     * status holds the value each order's "status" child is compared with: "confirmado",
     * "modoPreparo", "aCaminho" or "entregue", set by the radio buttons and first set to
     * "confirmado" in onCreateView.
     */
    private String status, meuNome, meuEndereco, meuCNPJ, meuTempo, minhaTaxa;
    private Usuario usuarioInfo;

    public RestaurantePedidosFragment() {
    }


    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.fragment_restaurante_pedidos, container, false);
        recyclerViewRestaurantePedidos = (RecyclerView) view.findViewById(R.id.recyclerViewRestaurantePedidos);

        rBNovoPedido = (RadioButton) view.findViewById(R.id.rBNovoPedido);
        rBModoPreparo = (RadioButton) view.findViewById(R.id.rBModoPreparo);
        rBACaminhoDestino = (RadioButton) view.findViewById(R.id.rBACaminhoDestino);
        rBEntregues = (RadioButton) view.findViewById(R.id.rBEntregues);

        lLTelaMsgPedidos = (LinearLayout) view.findViewById(R.id.lLTelaMsgPedidos);
        txtStatusPedido = (TextView) view.findViewById(R.id.txtStatusPedido);


        //RadioButton
        rBNovoPedido.setChecked(true);
        rBModoPreparo.setChecked(false);
        rBACaminhoDestino.setChecked(false);
        rBEntregues.setChecked(false);


        // Each of the four click handlers follows the same steps: check only its own button and
        // uncheck the other three by hand, set status and the heading text, empty the list, then
        // reload.
        rBNovoPedido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBNovoPedido.setChecked(true);
                rBModoPreparo.setChecked(false);
                rBACaminhoDestino.setChecked(false);
                rBEntregues.setChecked(false);

                status = "confirmado";

                txtStatusPedido.setText("Novos pedidos");

                // Emptying the list before the query keeps rows of the previous status off screen;
                // right after clear the size is zero, so the list is hidden until the new answer
                // arrives.
                pedidos.clear();
                if (pedidos.size() > 0) {
                    recyclerViewRestaurantePedidos.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewRestaurantePedidos.setVisibility(View.GONE);
                }
                // The query reads status when it is called, so status has to be set before this
                // line.
                recuperarPedidosUsuarios();
            }
        });


        rBModoPreparo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBNovoPedido.setChecked(false);
                rBModoPreparo.setChecked(true);
                rBACaminhoDestino.setChecked(false);
                rBEntregues.setChecked(false);
                status = "modoPreparo";
                txtStatusPedido.setText("Pedido sendo preparado");

                pedidos.clear();
                if (pedidos.size() > 0) {
                    recyclerViewRestaurantePedidos.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewRestaurantePedidos.setVisibility(View.GONE);
                }
                recuperarPedidosUsuarios();
            }
        });


        rBACaminhoDestino.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBNovoPedido.setChecked(false);
                rBModoPreparo.setChecked(false);
                rBACaminhoDestino.setChecked(true);
                rBEntregues.setChecked(false);
                status = "aCaminho";
                txtStatusPedido.setText("A caminho do cliente");

                pedidos.clear();
                if (pedidos.size() > 0) {
                    recyclerViewRestaurantePedidos.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewRestaurantePedidos.setVisibility(View.GONE);
                }
                recuperarPedidosUsuarios();
            }
        });


        rBEntregues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBNovoPedido.setChecked(false);
                rBModoPreparo.setChecked(false);
                rBACaminhoDestino.setChecked(false);
                rBEntregues.setChecked(true);
                status = "entregue";
                txtStatusPedido.setText("Entregue");
                pedidos.clear();
                if (pedidos.size() > 0) {
                    recyclerViewRestaurantePedidos.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewRestaurantePedidos.setVisibility(View.GONE);
                }
                recuperarPedidosUsuarios();
            }
        });

        //CONFIRURAÇÕES INICIAIS
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        // Both references come from the same helper; only firebaseReferencia is used by the
        // queries and listener removal below.
        firebaseEndEmpRef = ConfiguracaoFirebase.getFirebase();

        //recupera o id do usario logado
        idEmpresaLogada = UsuarioFirebase.getIdentificadorUsuario();

        //CONFIGURA 'STATUS' LOGO DE INICIO
        status = "confirmado";

        //Configurar recyclerview
        recyclerViewRestaurantePedidos.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewRestaurantePedidos.setHasFixedSize(true);


        // The adapter gets `pedidos` itself, so later clear/add calls on that list are what it
        // displays.
        adapterParaPedidosUsuarios = new AdapterPedidosParaEmpresasFragm(pedidos, getContext());
        recyclerViewRestaurantePedidos.setAdapter(adapterParaPedidosUsuarios);

        return view;
    }

    /**
     * Reads empresasAtivas/<company id> into the meu* fields. The listener stays registered until
     * onStop, so the fields follow later changes. When the node is missing, they keep their
     * previous values.
     */
    private void recuperarDadosDaEmpresa(){

        EmpresaCadastro empresaCadastro = new EmpresaCadastro();
        DatabaseReference empresaRef = firebaseReferencia.child("empresasAtivas")
                .child(idEmpresaLogada);

        valueEventListenerPerfil = empresaRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                if(dataSnapshot.getValue() != null){
                    EmpresaCadastro empresa = dataSnapshot.getValue(EmpresaCadastro.class);
                    meuCNPJ = empresa.getCnpjEmpresa();
                    meuEndereco = empresa.getEnderecoEmpresa();
                    meuNome = empresa.getNomeEmpresa();
                    meuTempo = empresa.getTempoEmpresa();
                    minhaTaxa = empresa.getPrecoEntregaEmpresa();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    private void recuperarPedidosUsuarios() {

        try{
            // Built from getActivity(); the try lets the query still be registered if the dialog
            // cannot be built or shown, which leaves msgDialog null or not showing.
            msgDialog = new SpotsDialog.Builder().setContext(getActivity())
                    .setMessage("Carregando dados")
                    .setCancelable(false)
                    .build();
            msgDialog.show();
        }catch(Exception e){
            e.printStackTrace();
        }

        // The status is read now. The listener of the previous status is removed first, so only
        // this one fills the list.
        removerListenerPedidos();
        // For example, with status "aCaminho" only children of pedidos_confirmados/<company id>
        // whose "status" child equals "aCaminho" are returned.
        pedidosQuery = firebaseReferencia
                .child("pedidos_confirmados")
                .child(idEmpresaLogada)
                .orderByChild("status").equalTo(status);
        // A value listener fires once with the current matching orders and again after every
        // change under the query, and each time the list is rebuilt whole.
        valueEventListenerPedidos = pedidosQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The first answer ends the loading; the dialog is null if it failed to build.
                if (msgDialog != null) msgDialog.dismiss();
                // Clearing first makes every event replace the list instead of appending to what
                // the last event added.
                pedidos.clear();
                // When no order has this status, the loop is skipped and the empty message is
                // shown.
                if(dataSnapshot.getValue() != null) {
                    try {
                        for (DataSnapshot ds : dataSnapshot.getChildren()) {


                            // Each child is mapped in its own try, so a child that fails to map is
                            // skipped and the remaining ones are still added.
                            try {
                                PedidoUsuario pedidoUsuario = ds.getValue(PedidoUsuario.class);
                                pedidos.add(pedidoUsuario);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Exactly one of the empty message and the list is visible, chosen by whether any
                // order was added.
                if(pedidos.size() > 0){
                    lLTelaMsgPedidos.setVisibility(View.GONE);
                    recyclerViewRestaurantePedidos.setVisibility(View.VISIBLE);
                }else{
                    lLTelaMsgPedidos.setVisibility(View.VISIBLE);
                    recyclerViewRestaurantePedidos.setVisibility(View.GONE);
                }

                adapterParaPedidosUsuarios.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // On a cancelled query only the dialog is closed; the list and visibility stay as
                // the last answer left them.
                if (msgDialog != null) msgDialog.dismiss();
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();

        // The list is emptied before the listeners are added again, using the status of the last
        // button clicked, or "confirmado" from onCreateView on the first start.
        pedidos.clear();
        recuperarPedidosUsuarios();
        recuperarDadosDaEmpresa();
    }

    /**
     * The list is emptied, the adapter told so, and the listeners are removed here. onStart adds
     * them again. The loading dialog is closed too, since the removed listener can no longer do it.
     */
    @Override
    public void onStop() {
        super.onStop();

        pedidos.clear();
        adapterParaPedidosUsuarios.notifyDataSetChanged();
        removerListenerPedidos();
        if (msgDialog != null) msgDialog.dismiss();
        // The profile listener is removed from the same path it was added to, then set to null so
        // a later onStop with no onStart between does nothing.
        if (valueEventListenerPerfil != null) {
            firebaseReferencia.child("empresasAtivas").child(idEmpresaLogada)
                    .removeEventListener(valueEventListenerPerfil);
            valueEventListenerPerfil = null;
        }
    }

    private void removerListenerPedidos() {
        // Both are null until the first query, so the first call from recuperarPedidosUsuarios
        // removes nothing.
        if (pedidosQuery != null && valueEventListenerPedidos != null) {
            pedidosQuery.removeEventListener(valueEventListenerPedidos);
        }
        // Cleared in all cases so a stale listener is never removed twice.
        valueEventListenerPedidos = null;
    }
}
