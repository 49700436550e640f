/*
 * Shows a shopping cart that the signed-in user holds for a client at one company, and lets the
 * user remove items or confirm the order with a payment method. onCreate reads the client id, the
 * company id and the company details from the intent extras. It also wires two lists: product rows
 * in listaProdutosEmpresa and order rows in pedidosResmo, with two radio buttons switching between
 * them. onStart attaches a live listener on the meu_carrinho_miguxo node under user, client and
 * company; on each change it rebuilds both lists and the quantity and money totals, and keeps the
 * last order read in pedidoRecuperadoUsuario. onStop detaches that listener and empties the lists.
 * Tapping a row deletes the matching entry or its whole order, and the order button hands
 * pedidoRecuperadoUsuario, with payment choice and note, to the model.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaClienteComentarioProduto;
import com.alrato.santos.clevison.alrato.adapter.AdapterMeuCarrinhoResumo;
import com.alrato.santos.clevison.alrato.adapter.AdapterPedidosUsuarios;
import com.alrato.santos.clevison.alrato.adapter.AdapterProdutosNoCarrinho;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaClienteComentarioProduto;
import com.alrato.santos.clevison.alrato.model.ItemPedidoUsuario;
import com.alrato.santos.clevison.alrato.model.PedidoUsuario;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Screen state lives in fields shared by the Firebase callbacks and the click handlers, so each
 * change of the watched node overwrites what the previous one left there.
 */
public class MeuCarrinhoComMiguxoActivity extends AppCompatActivity {

    Toolbar toolbar;

    private TextView textCarQtdade, textCarTotal;
    private TextView totalProdutosPedido, txtNomeEmpresa, txtCNPJEmpresa, txtEnderecoEmpresa, txtTaxaEntrega;
    private Usuario usuarioLogado;
    public String idPedido, nomeEmpresa, cnpjEmpresa, enderecoEmpresa, taxaEmpresa, oQueE;
    private ProdutosEmpresas produtoEscolhido;
    /**
     * Index of the payment choice in the order dialog: 0 for Dinheiro, 1 for Máquina cartão. It is
     * written only when the user taps a choice, so it keeps its value from earlier dialogs; its
     * default of 0 matches the entry preselected on first show.
     */
    private int metodoPagamento;
    private Button buttonFazerPedidoMiguxo;
    private RadioButton rBVerEmLista;
    private RadioButton rBVerEmResumo;
    /**
     * Sum of item quantities across all orders, reset to zero on each change in
     * recuperarPedidoCliente.
     */
    private int qtdItensCarrinho;
    /**
     * Sum of quantity times price across all orders. It is boxed, so it must be assigned before
     * the += in the listener; recuperarPedidoCliente sets it to 0.00 at the start of each change.
     */
    private Double totalCarrinho;


    private List<PedidoUsuario> pedidos = new ArrayList<>();
    /**
     * Items of the order currently being read. It is reassigned for each order, so after a change
     * it holds the last order's items, or an empty list if the last child had no value.
     */
    private List<ItemPedidoUsuario> itensNoCarrinho = new ArrayList<>();
    private List<AreaClienteComentarioProduto> listaComentarioProduto = new ArrayList<>();
    /**
     * Rows of the list view: every item of every order, in snapshot order. It is given to
     * AdapterProdutosNoCarrinho at creation, and the code always changes it in place and then
     * notifies that adapter.
     */
    private List<ItemPedidoUsuario> listaProdutosEmpresa = new ArrayList<>();
    /**
     * Rows of the summary view, one PedidoUsuario per order, given to AdapterMeuCarrinhoResumo.
     */
    private List<PedidoUsuario> pedidosResmo = new ArrayList<>();


    private AdapterAreaClienteComentarioProduto adapterComentarioProduto;
    private RecyclerView recyProdutosPedido;
    private AdapterProdutosNoCarrinho adapterListaProdutos;
    private AdapterPedidosUsuarios adapterParaPedidosUsuarios;
    private AdapterMeuCarrinhoResumo adapterMeuCarrinhoResumo;
    private RecyclerView recyProdutosResumo;
    private LinearLayout linearInfoPedido;


    private AlertDialog msgDialog;
    private AlertDialog dialogAnuncio;

    private String statusPedido, idCliente, idEmpresaLogada;
    /**
     * Order sent when the order dialog is confirmed. recuperarPedidoCliente sets it to null at
     * each change and then to each order in turn, so it ends as the last order in the snapshot;
     * with several orders only that one is placed. Null means there is nothing to send.
     */
    private PedidoUsuario pedidoRecuperadoUsuario;
    /**
     * Number of product rows on screen; written only while rows are being added.
     */
    private int totalItensCarrinho;


    private DatabaseReference firebaseRef;
    /**
     * Holds whichever node the last setup assigned. recuperarPedidoCliente leaves it on the node
     * its listener is attached to, and onStop detaches through it, so it must not be reassigned
     * between onStart and onStop.
     */
    private DatabaseReference firebaseReferencia;
    private DatabaseReference firebaseReferenciaPart;
    /**
     * Root reference used as the base of the item lookup query on each tap.
     */
    private DatabaseReference firebasePosicao;
    /**
     * Handle of the live cart listener; null when none is attached.
     */
    private ValueEventListener valueEventListenerCarrinho;

    /**
     * Company and order ids of the last tapped item. The delete paths are built from them before
     * any dialog shows, so a later tap cannot change which node a pending dialog removes.
     */
    private String idEmpresaPedido;
    private String idPedidoItemPedido;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meu_carrinho_com_miguxo);

        //Configurações iniciais
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        textCarQtdade = findViewById(R.id.textCarrinhoQuantidade);
        textCarTotal = findViewById(R.id.textCarrinhoTotalAPagar);
        buttonFazerPedidoMiguxo = findViewById(R.id.buttonFazerPedidoMiguxo);
        rBVerEmLista = findViewById(R.id.rBVerEmLista);
        rBVerEmResumo = findViewById(R.id.rBVerEmResumo);
        totalProdutosPedido = findViewById(R.id.totalProdutosPedido);
        recyProdutosResumo = findViewById(R.id.recyProdutosResumo);
        txtNomeEmpresa = findViewById(R.id.txtNomeEmpresa);
        txtCNPJEmpresa = findViewById(R.id.txtCNPJEmpresa);
        txtEnderecoEmpresa = findViewById(R.id.txtEnderecoEmpresa);
        txtTaxaEntrega = findViewById(R.id.txtTaxaEntrega);


        // The summary list starts hidden, matching the list radio button, which is checked below.
        recyProdutosResumo.setVisibility(View.GONE);


        // Each reference starts at the root returned by ConfiguracaoFirebase; the child(...) calls
        // below return new references and leave these unchanged, so firebasePosicao can serve as a
        // base on every tap.
        firebaseRef = ConfiguracaoFirebase.getFirebase();
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaPart = ConfiguracaoFirebase.getFirebase();
        firebasePosicao = ConfiguracaoFirebase.getFirebase();



//        Configurar Toolbar
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Detalhe pedido");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Recuperar dados passados
        Bundle bundle = getIntent().getExtras();
        // The company id arrives under the key infoProduto. Without extras the ids stay null,
        // while every database path below needs them non-null.
        if (bundle != null){
            idCliente = bundle.getString("idCliente");
            idEmpresaLogada = bundle.getString("infoProduto");
            nomeEmpresa = bundle.getString("nomeEmpresa");
            cnpjEmpresa = bundle.getString("cnpjEmpresa");
            enderecoEmpresa = bundle.getString("enderecoEmpresa");
            taxaEmpresa = bundle.getString("taxaEmpresa");


            // The labels are built by concatenation, so a missing extra shows as the text null
            // after the prefix.
            txtNomeEmpresa.setText("Nome da empresa: " + nomeEmpresa);
            txtCNPJEmpresa.setText("CNPJ: " + cnpjEmpresa);
            txtEnderecoEmpresa.setText("Endereço: " + enderecoEmpresa);
            txtTaxaEntrega.setText("Taxa entrega: " + taxaEmpresa);


        }

        //Configurar recycleView
        recyProdutosPedido =  findViewById(R.id.recyProdutosPedido);

        linearInfoPedido = findViewById(R.id.linearInfoPedido);


        // Each radio handler sets both check states itself and swaps which recycler is visible, so
        // exactly one of the two views shows at a time.
        rBVerEmLista.setChecked(true);
        rBVerEmResumo.setChecked(false);
        rBVerEmLista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyProdutosPedido.setVisibility(View.VISIBLE);
                recyProdutosResumo.setVisibility(View.GONE);
                rBVerEmLista.setChecked(true);
                rBVerEmResumo.setChecked(false);
            }
        });

        rBVerEmResumo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyProdutosPedido.setVisibility(View.GONE);
                recyProdutosResumo.setVisibility(View.VISIBLE);
                rBVerEmLista.setChecked(false);
                rBVerEmResumo.setChecked(true);
            }
        });


        // onStart replaces this path: recuperarPedidoCliente points the same field at the
        // meu_carrinho_miguxo node.
        firebaseReferencia =  ConfiguracaoFirebase.getFirebase()
                .child("meu_carrinho_usuario")
                .child(usuarioLogado.getId())
                .child(idEmpresaLogada);


        //Configurar recycler para os itensPedido
        recyProdutosPedido.setLayoutManager(new LinearLayoutManager(this));
        recyProdutosPedido.setHasFixedSize(true);
        adapterListaProdutos = new AdapterProdutosNoCarrinho(listaProdutosEmpresa, this);
        recyProdutosPedido.setAdapter(adapterListaProdutos);

        // A tap on a product row starts deleting that product from the order it belongs to.
        recyProdutosPedido.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyProdutosPedido,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                       // position indexes listaProdutosEmpresa, the list behind this recycler, so
                       // row and item match only while the list and the adapter are in step.
                       final ItemPedidoUsuario pedidoItemRecuperado = listaProdutosEmpresa.get(position);

                        idEmpresaPedido = pedidoItemRecuperado.getIdEmpresaItemPedidoUsuario();
                        idPedidoItemPedido = pedidoItemRecuperado.getIdPedidoItemPedidoUsuario();
                        // One-shot query for entries of this order whose idProdutoEmpresa equals
                        // the tapped product's id; the keys found are what gets removed. If
                        // nothing matches, the loop below runs zero times and nothing happens.
                        firebasePosicao
                                .child("meu_carrinho_miguxo")
                                .child(usuarioLogado.getId())
                                .child(idCliente)
                                .child(idEmpresaPedido)
                                .child(idPedidoItemPedido)
                                .child("itensPedidoUsuario")
                                .orderByChild("idProdutoEmpresa")
                                .equalTo(pedidoItemRecuperado.getIdProdutoEmpresa())
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot dataSnapshot) {

                                        // Each match is handled on its own, so duplicate entries
                                        // for one product each get their own dialog or removal.
                                        for (DataSnapshot dados : dataSnapshot.getChildren()) {

                                            if (String.valueOf(totalItensCarrinho) != null) {
                                                // With more than one product row of this order on
                                                // screen, only the matching item entry is removed,
                                                // after a confirm dialog. Otherwise the whole order
                                                // node is removed at once, without a dialog.
                                                if (ItemPedidoUsuario.contarItensDoPedido(listaProdutosEmpresa, idPedidoItemPedido) > 1){
                                                    //Recuperar caminho
                                                    final DatabaseReference cancelarFirebase = ConfiguracaoFirebase.getFirebase()
                                                            .child("meu_carrinho_miguxo")
                                                            .child(usuarioLogado.getId())
                                                            .child(idCliente)
                                                            .child(idEmpresaPedido)
                                                            .child(idPedidoItemPedido)
                                                            .child("itensPedidoUsuario")
                                                            .child(dados.getKey());

                                                    // Every path part must be present; otherwise a toast
                                                    // reports the failure and nothing is removed.
                                                    if (usuarioLogado.getId() != null && idEmpresaPedido != null && idPedidoItemPedido != null && dados.getKey() != null) {
                                                        android.app.AlertDialog.Builder alertDialog =
                                                                new android.app.AlertDialog.Builder(MeuCarrinhoComMiguxoActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT);
                                                        alertDialog.setTitle("Tem certeza que deseja deletar esse produto da lista? ");


                                                        //Configurar o btão sim
                                                        alertDialog.setPositiveButton("Deletar", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {


                                                                // Connectivity is checked when the user confirms,
                                                                // not when the row is tapped, because the dialog may
                                                                // stay open for a while.
                                                                if (ConexaoInternet.statusInternet(MeuCarrinhoComMiguxoActivity.this )){


                                                                    // Local rows are emptied at once. When the removed
                                                                    // node lies under the node recuperarPedidoCliente
                                                                    // watches, that listener then rebuilds the rows from
                                                                    // the server state.
                                                                    cancelarFirebase.removeValue();
                                                                    //Limpar a lista de pedidos do usuario
                                                                    pedidos.clear();
                                                                    //Limpar a lista de produtos do usuario
                                                                    listaProdutosEmpresa.clear();
                                                                    adapterListaProdutos.notifyDataSetChanged();

                                                                    Toast.makeText(MeuCarrinhoComMiguxoActivity.this,
                                                                            "Item excluído com sucesso!",
                                                                            Toast.LENGTH_SHORT).show();
                                                                } else {
                                                                    Toast.makeText(MeuCarrinhoComMiguxoActivity.this,
                                                                           usuarioLogado.getNome() +", para excluir esse item, você precisa estar conectado com a Internet!",
                                                                            Toast.LENGTH_SHORT).show();


                                                                }

                                                            }
                                                        });


                                                        //Configurar o btão não

                                                        alertDialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                                            // Cancel only closes the dialog.
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {



                                                            }
                                                        });


                                                        //Exibir Dialog
                                                        AlertDialog alert = alertDialog.create();
                                                        alert.show();
                                                    } else {
                                                        Toast.makeText(MeuCarrinhoComMiguxoActivity.this,
                                                                "Não foi possível excluir este item, por favor tente mais tarde!",
                                                                Toast.LENGTH_SHORT).show();


                                                    }

                                                }else {
                                                    //Recuperar caminho
                                                    final DatabaseReference cancelarFirebase = ConfiguracaoFirebase.getFirebase()
                                                            .child("meu_carrinho_miguxo")
                                                            .child(usuarioLogado.getId())
                                                            .child(idCliente)
                                                            .child(idEmpresaPedido)
                                                            .child(idPedidoItemPedido);

                                                    if (usuarioLogado.getId() != null && idEmpresaPedido != null && idPedidoItemPedido != null) {



                                                        // Local lists are not cleared in this branch. When
                                                        // idEmpresaPedido equals idEmpresaLogada, the live
                                                        // listener rebuilds them once the node goes away.
                                                        if (ConexaoInternet.statusInternet(MeuCarrinhoComMiguxoActivity.this )){


                                                            cancelarFirebase.removeValue();

                                                            Toast.makeText(MeuCarrinhoComMiguxoActivity.this,
                                                                    "Pedido deletado com sucesso!",
                                                                    Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            Toast.makeText(MeuCarrinhoComMiguxoActivity.this,
                                                                    usuarioLogado.getNome() +", para deletar o pedido, você precisa estar conectado com a Internet!",
                                                                    Toast.LENGTH_SHORT).show();


                                                        }

                                                    }


                                                }

                                            }
                                        }
                                    }

                                    // A failed or denied query is ignored, so the tap then has no
                                    // visible effect.
                                    @Override
                                    public void onCancelled(DatabaseError databaseError) {

                                    }
                                });

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }


                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }


                }
        ));


        // This button is visible only while totalCarrinho is above zero, as set by
        // recuperarPedidoCliente.
        buttonFazerPedidoMiguxo.setOnClickListener(new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View v) {

                                                           android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(MeuCarrinhoComMiguxoActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT);
                                                           dialog.setTitle("Selecione um método de Pagamento");
                                                           // The order of the choices maps to metodoPagamento:
                                                           // index 0 is Dinheiro and index 1 is Máquina cartão.
                                                           CharSequence[] itens = new CharSequence[]{
                                                                   "Dinheiro", "Máquina cartão"};

                                                           dialog.setSingleChoiceItems( itens, 0,
                                                                   new DialogInterface.OnClickListener() {
                                                                       @Override
                                                                       public void onClick(DialogInterface dialog, int item) {
                                                                           metodoPagamento = item;

                                                                       }
                                                                   });

                                                           //Define um campo de entrada de texto
                                                           final EditText editmetodoPagamentoObervacao =
                                                                   new EditText(MeuCarrinhoComMiguxoActivity.this);
                                                           editmetodoPagamentoObervacao.setHint("Digite uma observação");
                                                           // The note field is the dialog's custom view. It is
                                                           // read only when Confirmar is pressed, and an empty
                                                           // field is sent as an empty string.
                                                           dialog.setView(editmetodoPagamentoObervacao);


                                                           //Configuração do botao confirmar

                                                           dialog.setPositiveButton("Confirmar",
                                                                   new DialogInterface.OnClickListener() {
                                                                       @Override
                                                                       public void onClick(DialogInterface dialog, int which) {

                                                                           // Sending needs an order with company, order and
                                                                           // user ids; the order is the last one read by the
                                                                           // live listener.
                                                                           if (pedidoRecuperadoUsuario != null && pedidoRecuperadoUsuario.getIdEmpresaPedidoUsuario() != null &&
                                                                                   pedidoRecuperadoUsuario.getIdPedidoPedidoUsuario() != null &&
                                                                                   pedidoRecuperadoUsuario.getIdUsuarioPedidoUsuario() != null) {
                                                                               String observacao = editmetodoPagamentoObervacao.getText().toString();
                                                                               // The fields are filled first, then
                                                                               // fazerPedidoPMiguxo and RemoverMeuCarrinhoMiguxo
                                                                               // run in that order on the same object.
                                                                               pedidoRecuperadoUsuario.setMetodoPagamento(metodoPagamento);
                                                                               pedidoRecuperadoUsuario.setObservacao(observacao);
                                                                               pedidoRecuperadoUsuario.setStatus("confirmado");
                                                                               pedidoRecuperadoUsuario.setoQueE("pedidoPeloMiguxo");
                                                                               pedidoRecuperadoUsuario.fazerPedidoPMiguxo();
                                                                               pedidoRecuperadoUsuario.RemoverMeuCarrinhoMiguxo();
                                                                               // Cleared before leaving; the live listener sets it
                                                                               // again only on a later change.
                                                                               pedidoRecuperadoUsuario = null;
                                                                               Toast.makeText(MeuCarrinhoComMiguxoActivity.this, "Pedido realizado com sucesso!", Toast.LENGTH_LONG).show();
                                                                               // This screen closes and the order status screen
                                                                               // opens in its place.
                                                                               finish();
                                                                               startActivity(new Intent(getApplicationContext(), MeusPedidosStatusActivity.class));

                                                                           } else {
                                                                               Toast.makeText(MeuCarrinhoComMiguxoActivity.this, "Não foi possivel completar seu pedido! Por favor tente novamente!", Toast.LENGTH_SHORT).show();
                                                                           }


                                                                       }
                                                                   }
                                                           );


                                                           //Configuração do botao cancelar

                                                           dialog.setNegativeButton("Cancelar",
                                                                   new DialogInterface.OnClickListener() {
                                                                       @Override
                                                                       public void onClick(DialogInterface dialog, int which) {

                                                                       }
                                                                   }
                                                           );

                                                           //Exibir Dialog
                                                           AlertDialog alertDialog = dialog.create();
                                                           alertDialog.show();
                                                       }
                                                   }
        );



        //Configurar recycleView
        recyProdutosResumo.setLayoutManager(
                new LinearLayoutManager(this)
        );
        // The summary recycler shares pedidosResmo with its adapter; recuperarPedidoCliente fills
        // that list and notifies the adapter.
        recyProdutosResumo.setHasFixedSize(true);


        //Configurar adapter
        adapterMeuCarrinhoResumo = new AdapterMeuCarrinhoResumo(pedidosResmo);


        //Configurar reciclerview
        recyProdutosResumo.setAdapter(adapterMeuCarrinhoResumo);


    }

    /**
     * Watches meu_carrinho_usuario under the user and company and appends every order found two
     * levels down to pedidosResmo, which is not cleared here. It also repoints firebaseReferencia,
     * so it must not run while the cart listener is attached, or onStop would detach from the
     * wrong node.
     */
    private void recuperarPedidosUsuarios(){

        firebaseReferencia =

                ConfiguracaoFirebase.getFirebase()
                        .child("meu_carrinho_usuario")
                        .child(usuarioLogado.getId())
                        .child(idEmpresaLogada);



        firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                for ( DataSnapshot dados: dataSnapshot.getChildren() ){
                    // Children without a value are skipped; each other child is read as a
                    // container whose children are orders.
                    if (dados.getValue() != null){


                        // A grandchild that fails to map to PedidoUsuario ends the inner loop for
                        // that child; the orders read before it stay in the list.
                        try {

                            for ( DataSnapshot dados2: dados.getChildren() ){
                                PedidoUsuario pedido = dados2.getValue(PedidoUsuario.class);
                                pedidosResmo.add(pedido);
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }


                        // The adapter is notified once for each non-empty child, after that
                        // child's orders are added.
                        adapterMeuCarrinhoResumo.notifyDataSetChanged();


                    }
                }


            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });



    }
    /**
     * Attaches a listener on whatever node firebaseReferencia points at when called, and reads
     * each child as a PedidoUsuario. listaProdutosEmpresa is cleared before attaching and again on
     * each change. After a change, pedidoRecuperadoUsuario and itensNoCarrinho hold the last
     * child's order and items.
     */
    private void recupararDetalheeeeProdutosPedido(){

        listaProdutosEmpresa.clear();

        firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                listaProdutosEmpresa.clear();
                for ( DataSnapshot dados: dataSnapshot.getChildren() ){


                    // Overwritten for every child, so only the last child's order remains
                    // afterwards.
                    pedidoRecuperadoUsuario = dados.getValue(PedidoUsuario.class);
                    itensNoCarrinho = pedidoRecuperadoUsuario.getItensPedidoUsuario();




                }


                // Reversal puts the rows read last at the top.
                Collections.reverse(listaProdutosEmpresa);
                adapterListaProdutos.notifyDataSetChanged();
                int totalit = listaProdutosEmpresa.size();

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

    }



    /**
     * Listens on an items node under meu_carrinho_usuario for this user and company and appends
     * every entry as an ItemPedidoUsuario row. Rows from earlier calls or changes stay in the
     * list, and the reversal applies to the whole list, old rows included.
     */
    private void recupararDetalheProdutosPedido(){


        firebaseReferenciaPart
                .child("meu_carrinho_usuario")
                .child(usuarioLogado.getId())
                .child(idEmpresaLogada)
                .child("")
                .child("itensPedidoUsuario")
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // An absent node has a null value and leaves both the list and the adapter
                        // untouched.
                        if (dataSnapshot.getValue() != null) {

                            for ( DataSnapshot dados: dataSnapshot.getChildren() ){
                                // The try is per entry: an entry that fails to map is skipped and
                                // the rest are still added.
                                try {

                                    ItemPedidoUsuario pedidoUsuario = dados.getValue(ItemPedidoUsuario.class);
                                    listaProdutosEmpresa.add(pedidoUsuario);

                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }

                            Collections.reverse(listaProdutosEmpresa);
                            adapterListaProdutos.notifyDataSetChanged();


                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });


    }



    /**
     * Main data source: a live listener on meu_carrinho_miguxo under user, client and company,
     * where each child is one order holding a list of items. The listener handle and the repointed
     * firebaseReferencia are what onStop uses to detach, so both must stay as this method sets
     * them.
     */
    private void recuperarPedidoCliente() {


        //Recupera os pedidos
        firebaseReferencia =
                ConfiguracaoFirebase.getFirebase()
                        .child("meu_carrinho_miguxo")
                        .child(usuarioLogado.getId())
                        .child(idCliente)
                        .child(idEmpresaLogada);



        // Called from onStart on each start and detached in onStop, so one cart listener is
        // attached at a time.
        valueEventListenerCarrinho = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                try {

                    // Totals, rows and the order to confirm restart on every change, so the
                    // labels written below hold the sums over all orders.
                    qtdItensCarrinho = 0;
                    totalCarrinho = 0.00;
                    pedidoRecuperadoUsuario = null;
                    listaProdutosEmpresa.clear();
                    pedidosResmo.clear();

                    // Each child of the company node is one order.
                    for ( DataSnapshot dados: dataSnapshot.getChildren() ){
                        itensNoCarrinho = new ArrayList<>();



                        if (dados.getValue() != null){
                            try {
                                // The order is mapped twice: this instance becomes the one sent on
                                // confirm and the second becomes the summary row. getValue builds
                                // a new object each time, so filling the first on confirm leaves
                                // the row unchanged.
                                pedidoRecuperadoUsuario = dados.getValue(PedidoUsuario.class);
                                itensNoCarrinho = pedidoRecuperadoUsuario.getItensPedidoUsuario();

                                idPedido = "";
                                // After the loop, idPedido holds the id of the last order read.
                                idPedido = pedidoRecuperadoUsuario.getIdPedidoPedidoUsuario();

                                PedidoUsuario pedido = dados.getValue(PedidoUsuario.class);
                                pedidosResmo.add(pedido);

                                // If an order has no item list, the for-each throws on null and
                                // this catch skips its items; the order still appears in the
                                // summary.
                                try {

                                    for (ItemPedidoUsuario itemPedidoUsuario : itensNoCarrinho) {

                                        try {
                                            // Worked example: items 2 × 10.50 and 1 × 4.00 give
                                            // totalCarrinho 25.0 and qtdItensCarrinho 3, shown as
                                            // qtd: 3 and R$ 25.00, with the decimal separator of
                                            // the default locale.
                                            int quantidade = itemPedidoUsuario.getQuantidadeItemPedidoUsuario();
                                            Double preco = itemPedidoUsuario.getPrecoProdutoSemRSEmpresa();

                                            // A null price throws on unboxing here, before the
                                            // quantity is counted and the row is added, so that
                                            // item is left out of both the totals and the rows.
                                            totalCarrinho += (quantidade * preco);
                                            qtdItensCarrinho += quantidade;

                                            try {

                                                // Rows are appended across all orders. The list is
                                                // emptied at the start of every change.
                                                listaProdutosEmpresa.add(itemPedidoUsuario);
                                                totalItensCarrinho = 0;
                                                // Count of product rows over all orders.
                                                totalItensCarrinho = listaProdutosEmpresa.size();
                                                // This label changes only when a row is added; with
                                                // no items it keeps its previous text.
                                                totalProdutosPedido.setText(String.valueOf(totalItensCarrinho) + " produtos encontrados.");


                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }



                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }

                    // The pattern 0.00 always prints two decimals, so 7.5 becomes 7.50; extra
                    // digits round by DecimalFormat's default HALF_EVEN mode.
                    DecimalFormat decimal = new DecimalFormat("0.00");
                    textCarQtdade.setText("qtd: " + String.valueOf(qtdItensCarrinho));
                    textCarTotal.setText("R$ " + decimal.format(totalCarrinho));

                    // A positive total shows the order button and hides the info block. A zero
                    // total, as with an empty cart, does the reverse.
                    if (totalCarrinho > 0){
                        linearInfoPedido.setVisibility(View.GONE);
                        buttonFazerPedidoMiguxo.setVisibility(View.VISIBLE);
                    } else {

                        linearInfoPedido.setVisibility(View.VISIBLE);

                        buttonFazerPedidoMiguxo.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Runs even when the loop above throws, so both lists show whatever was added
                // before the failure.
                adapterMeuCarrinhoResumo.notifyDataSetChanged();
                adapterListaProdutos.notifyDataSetChanged();


            }

            // Read errors are ignored and the screen keeps its last values.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }



    @Override
    protected void onStart() {
        super.onStart();


        // Updates arrive only between this call and onStop, that is, while the screen is visible.
        recuperarPedidoCliente();




    }

    @Override
    protected void onStop() {
        super.onStop();

        if (valueEventListenerCarrinho != null) {
            // Detaches through firebaseReferencia, which must still point at the node
            // recuperarPedidoCliente attached to.
            firebaseReferencia.removeEventListener(valueEventListenerCarrinho);
            valueEventListenerCarrinho = null;
        }


        // The lists are emptied so the next onStart builds from a fresh snapshot instead of adding
        // to old rows.
        listaProdutosEmpresa.clear();
        itensNoCarrinho.clear();

        pedidos.clear();
        pedidosResmo.clear();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the menu that holds the product search item.
        getMenuInflater().inflate(R.menu.menu_main_foco_todos_produtos_empresa, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The search item opens the full product screen for the same company id this cart belongs
        // to.
        if (item.getItemId() == R.id.menPesquisaProdutoEmpresa) {
            Intent intent = new Intent(MeuCarrinhoComMiguxoActivity.this, AreaClienteFocoTodosProdutosEmpresaActivity.class);
            intent.putExtra("idEmpresaEscolhida", idEmpresaLogada);
            startActivity(intent);

        }



        return super.onOptionsItemSelected(item);
    }

    //Methodo botao voltar toolbar
    @Override
    public boolean onSupportNavigateUp() {
        // Closing the activity returns to the screen below it on the back stack.
        finish();
        return false;
    }
}
