/*
 * Shows the logged-in user's orders placed with one miguxo, filtered by one of four status values
 * chosen through four radio buttons. onCreate reads the miguxo and related ids from the intent
 * extras, wires the buttons, builds the RecyclerView and starts the first read. Each radio click
 * changes status and calls recuperarPedidosUsuarios again. That method keeps a single live
 * Firebase listener on meus_pedidos/<user id>, queried by miguxo id, and on every change rebuilds
 * pedidos from the rows whose status matches, then shows either the list or the empty message.
 * Tapping a row opens DetalhePedidoUsuarioActivity with that order's data, and onDestroy detaches
 * the listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterMeusPedidosMiguxo;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.PedidoUsuario;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.List;

public class MeusPedidosComMiguxoActivity extends AppCompatActivity {

    private RecyclerView recyMeusPedidosStatus;
    /**
     * Rows handed to the adapter; cleared and refilled in place on every data change, so the
     * adapter is notified after each refill.
     */
    private List<PedidoUsuario> pedidos = new ArrayList<>();
    private AdapterMeusPedidosMiguxo adapterParaPedidosUsuarios;
    private AlertDialog msgDialog;
    Toolbar toolbar;
    private DatabaseReference firebaseReferencia;
    private Usuario usuarioLogado;
    private LinearLayout lLTelaMsgPedidos;
    /**
     * Currently selected status filter: one of "confirmado", "modoPreparo", "aCaminho" or
     * "entregue", set in onCreate and in each radio handler before the query is rebuilt.
     */
    private String status;
    private RadioButton rBAguardandoEmpresaReceberPedido;
    private RadioButton rBPreparandoPedido;
    private RadioButton rBACaminhoPedido;
    private RadioButton rBRecebidoPedido;
    private String idVendedor;
    private String idCliente;
    /**
     * Miguxo id from the intent extras, matched against idMiguxoPedidoUsuario by the query; stays
     * null when no extras were passed.
     */
    private String idMiguxo;
    private String nomeMiguxo;
    private String idPedido;
    private String fotoCliente;
    private String nomeEmpresa;
    private String enderecoCliente;
    private String idEmpresaLogada;
    /**
     * The query and listener currently attached, kept as a pair so the next read and onDestroy can
     * detach exactly this listener.
     */
    private Query pedidosPesquisa;
    private ValueEventListener pedidosListener;



    /**
     * Reads the extras, wires the views and handlers, then starts the first read. The adapter is
     * assigned before recuperarPedidosUsuarios runs because the listener callback calls
     * notifyDataSetChanged on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meus_pedidos_com_miguxo);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Configuracoes iniciais
        final Bundle extras = getIntent().getExtras();
        // Without extras every id and name field stays null and the toolbar title is not set here.
        if (extras != null){

            idMiguxo = extras.getString("idMiguxo");
            idVendedor = extras.getString("idVendedor");
            nomeMiguxo = extras.getString("nomeMiguxo");
            idCliente = extras.getString("idCliente");
            idPedido = extras.getString("idPedido");
            fotoCliente = extras.getString("fotoCliente");

            // The company id arrives under the "infoProduto" key, the same key this screen uses
            // when it launches the detail screen.
            idEmpresaLogada = extras.getString("infoProduto");
            nomeEmpresa = extras.getString("nomeEmpresa");
            enderecoCliente = extras.getString("enderecoCliente");

            toolbar.setTitle("Meus pedidos p/ " + nomeMiguxo);//nomeMiguxo do miguxo

        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Configurar event listener do FireBase
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        //Recuperar usuario logzado
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        //configurar objetos
        rBAguardandoEmpresaReceberPedido = findViewById(R.id.rBAguardandoEmpresaReceberPedido);
        rBPreparandoPedido = findViewById(R.id.rBPreparandoPedido);
        rBACaminhoPedido = findViewById(R.id.rBACaminhoPedido);
        rBRecebidoPedido = findViewById(R.id.rBRecebidoPedido);
        recyMeusPedidosStatus = findViewById(R.id.recyMeusPedidosStatus);
        lLTelaMsgPedidos = findViewById(R.id.lLTelaMsgPedidos);

        //Inicializar valor padrao
        rBAguardandoEmpresaReceberPedido.setChecked(true);
        rBPreparandoPedido.setChecked(false);
        rBACaminhoPedido.setChecked(false);
        rBRecebidoPedido.setChecked(false);

        status = "confirmado";


        // Each of the four handlers checks its own button, unchecks the other three, sets status
        // and re-queries; they differ only in the status string. Because pedidos was just cleared,
        // the size test always takes the else branch, hiding the list until the listener delivers
        // rows for the new status.
        rBAguardandoEmpresaReceberPedido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBAguardandoEmpresaReceberPedido.setChecked(true);
                rBPreparandoPedido.setChecked(false);
                rBACaminhoPedido.setChecked(false);
                rBRecebidoPedido.setChecked(false);

                pedidos.clear();
                status = "confirmado";

                if (pedidos.size() > 0){
                    recyMeusPedidosStatus.setVisibility(View.VISIBLE);
                }else {
                    recyMeusPedidosStatus.setVisibility(View.GONE);
                }

                recuperarPedidosUsuarios();
            }
        });

        rBPreparandoPedido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBAguardandoEmpresaReceberPedido.setChecked(false);
                rBPreparandoPedido.setChecked(true);
                rBACaminhoPedido.setChecked(false);
                rBRecebidoPedido.setChecked(false);

                pedidos.clear();
                status = "modoPreparo";

                if (pedidos.size() > 0){
                    recyMeusPedidosStatus.setVisibility(View.VISIBLE);
                }else {
                    recyMeusPedidosStatus.setVisibility(View.GONE);
                }

                recuperarPedidosUsuarios();
            }
        });

        rBACaminhoPedido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBAguardandoEmpresaReceberPedido.setChecked(false);
                rBPreparandoPedido.setChecked(false);
                rBACaminhoPedido.setChecked(true);
                rBRecebidoPedido.setChecked(false);

                pedidos.clear();
                status = "aCaminho";

                if (pedidos.size() > 0){
                    recyMeusPedidosStatus.setVisibility(View.VISIBLE);
                }else {
                    recyMeusPedidosStatus.setVisibility(View.GONE);
                }

                recuperarPedidosUsuarios();
            }
        });

        rBRecebidoPedido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBAguardandoEmpresaReceberPedido.setChecked(false);
                rBPreparandoPedido.setChecked(false);
                rBACaminhoPedido.setChecked(false);
                rBRecebidoPedido.setChecked(true);

                pedidos.clear();
                status = "entregue";

                if (pedidos.size() > 0){
                    recyMeusPedidosStatus.setVisibility(View.VISIBLE);
                }else {
                    recyMeusPedidosStatus.setVisibility(View.GONE);
                }

                recuperarPedidosUsuarios();
            }
        });

        //config.adapter
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyMeusPedidosStatus.setLayoutManager(layoutManager);
        // A fixed size lets the RecyclerView skip a full relayout when only its item contents
        // change.
        recyMeusPedidosStatus.setHasFixedSize(true);

        adapterParaPedidosUsuarios = new AdapterMeusPedidosMiguxo(pedidos,this);
        recyMeusPedidosStatus.setAdapter(adapterParaPedidosUsuarios);

        recuperarPedidosUsuarios();

        //Configurar evendo de clique no recyckeView
        recyMeusPedidosStatus.addOnItemTouchListener(new RecyclerItemClickListener(
                this, recyMeusPedidosStatus , new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                //Recuperar pedido para enviar para tela;
                PedidoUsuario pedidoUsuarioSelecionado = pedidos.get(position);

                Intent i = new Intent(MeusPedidosComMiguxoActivity.this, DetalhePedidoUsuarioActivity.class);
                i.putExtra("infoProduto", pedidoUsuarioSelecionado.getIdEmpresaPedidoUsuario());
                i.putExtra("nomeEmpresa", pedidoUsuarioSelecionado.getNomePedidoUsuario());
                i.putExtra("enderecoCliente", pedidoUsuarioSelecionado.getEnderecoPedidoUsuario());
                i.putExtra("Obs", pedidoUsuarioSelecionado.getObservacao());
                i.putExtra("idCliente", pedidoUsuarioSelecionado.getDadosUsuario().getId());
                i.putExtra("fotoCliente", pedidoUsuarioSelecionado.getDadosUsuario().getCaminhoFoto());
                i.putExtra("idPedido", pedidoUsuarioSelecionado.getIdPedidoPedidoUsuario());
                i.putExtra("status", pedidoUsuarioSelecionado.getStatus());
                // "souOCliente" tells the detail screen that the customer is the one viewing the
                // order.
                i.putExtra("oQueE", "souOCliente");//no este caso é o cliente q esta vendo o pedido
                startActivity(i);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        }));


    }

    /**
     * Reads meus_pedidos/<logged user id>, keeping only the orders whose idMiguxoPedidoUsuario
     * equals idMiguxo and whose status equals the current status. A logged-in user with an id is
     * required.
     */
    private void recuperarPedidosUsuarios() {

        DatabaseReference pedidosUsuarioRef = firebaseReferencia
                .child("meus_pedidos")
                .child(usuarioLogado.getId());

        // Detaching the previous listener first keeps only one listener live; otherwise each
        // status change would attach another, and every data change would rebuild pedidos once per
        // attached listener.
        if (pedidosPesquisa != null && pedidosListener != null) {
            pedidosPesquisa.removeEventListener(pedidosListener);
        }
        //Recuperar pedidos do Usuario p/ Miguxo
        pedidosPesquisa = pedidosUsuarioRef.orderByChild("idMiguxoPedidoUsuario").equalTo(idMiguxo);

        pedidosListener = pedidosPesquisa.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Clearing first makes each callback a full rebuild, so orders removed on the
                // server also vanish from the list.
                pedidos.clear();
                // When no order matches, the snapshot value is null, the list stays empty and the
                // message layout is shown.
                if (dataSnapshot.getValue() != null){

                    try {
                        for( final DataSnapshot dados: dataSnapshot.getChildren() ){

                            // A child that fails to map, or maps to null, is logged and skipped so
                            // the remaining orders still load.
                            try {
                                PedidoUsuario pedidoUsuario = dados.getValue(PedidoUsuario.class);
                                // Example: orders with this miguxo whose statuses are
                                // "confirmado", "entregue" and "confirmado", with status
                                // "confirmado", give two rows. Calling equals on status, which is
                                // never null here, drops an order whose own status is null instead
                                // of throwing.
                                if (status.equals(pedidoUsuario.getStatus())) pedidos.add(pedidoUsuario);

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                adapterParaPedidosUsuarios.notifyDataSetChanged();

                // The message layout and the list are shown alternately. The message appears
                // when no order with this miguxo has this status.
                if (pedidos.size() > 0){
                    lLTelaMsgPedidos.setVisibility(View.GONE);
                    recyMeusPedidosStatus.setVisibility(View.VISIBLE);
                }else {
                    lLTelaMsgPedidos.setVisibility(View.VISIBLE);
                    recyMeusPedidosStatus.setVisibility(View.GONE);

                }

            }

            // Errors are ignored, so the list and the visibility stay as they were.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here stops callbacks from reaching the views of a destroyed activity.
        if (pedidosPesquisa != null && pedidosListener != null) {
            pedidosPesquisa.removeEventListener(pedidosListener);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
