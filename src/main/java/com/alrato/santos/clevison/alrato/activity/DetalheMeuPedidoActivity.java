/*
 * Shows the signed-in user's cart for one company, stored in Firebase Realtime Database, and lets
 * the user delete items or place the order. onCreate reads the company from the intent extras and
 * wires the list/summary toggle, the tap-to-delete handler and the order button. onStart attaches
 * a listener on meu_carrinho_usuario/<user>/<company> that rebuilds the flat item list, the
 * per-order summary, the unit count and the money total; onStop detaches it and empties the lists.
 * Tapping an item removes that item or its whole order. The order button takes the delivery
 * address, which is prefilled from enderecoUsuarioEntProd, asks for a payment method and a note,
 * and submits the order the listener read last.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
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
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaClienteProdutosCarrinho;
import com.alrato.santos.clevison.alrato.adapter.AdapterMeuCarrinhoResumo;
import com.alrato.santos.clevison.alrato.adapter.AdapterPedidosUsuarios;
import com.alrato.santos.clevison.alrato.adapter.AdapterProdutosNoCarrinho;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaClienteComentarioProduto;
import com.alrato.santos.clevison.alrato.model.ComprasPedidoLojasUsuario;
import com.alrato.santos.clevison.alrato.model.DadosEnderecoUsuario;
import com.alrato.santos.clevison.alrato.model.ItemPedidoUsuario;
import com.alrato.santos.clevison.alrato.model.PedidoUsuario;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import dmax.dialog.SpotsDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each instance holds the cart for a single company, keyed by idEmpresaLogada. Every listener path
 * and delete path is built from the signed-in user's id followed by that company id.
 */
public class DetalheMeuPedidoActivity extends AppCompatActivity {

    /**
     * The order button is shown only when the order read last has a positive total, and hidden for
     * an empty cart.
     */
    private Button buttonFazerPedido;
    /**
     * textCarQtdade also works as state. The order button compares its text with "qtd: 0", so its
     * format must stay the same as the text the cart listener writes.
     */
    private TextView textCarQtdade, textCarTotal;
    private Usuario usuarioLogado;
    /**
     * Company id used in the cart paths. It comes from the "infoProduto" extra, either directly as
     * a String or from the company id of a serialized product.
     */
    private String idEmpresaLogada;
    private String idCliente;
    private LinearLayout linearInfoPedido;
    private RecyclerView recyProdutosPedido, recyProdutosResumo;
    Toolbar toolbar;
    private AlertDialog dialogAnuncio;
    private AlertDialog msgDialog;
    private DatabaseReference firebaseRef,firebaseReferencia,firebasePosicao, firebaseReferenciaPart;
    private DatabaseReference firebaseRefEndUsuario;
    private ProdutosEmpresas produtoEscolhido;
    private TextInputEditText editEnderecoEntregaProduto;
    /**
     * Company id and order id of the item tapped last. They are kept in fields so the delete
     * callbacks, which run later, can read them.
     */
    private String idAEmpresa, idOPedido;
    /**
     * Order decoded by the cart listener. It is overwritten for each order child, so after an
     * update it holds the last child read, and the confirm dialog submits this object.
     */
    private PedidoUsuario pedidoRecuperadoUsuario;
    private List<PedidoUsuario> pedidos = new ArrayList<>();
    /**
     * Items of the order being read at that moment. The listener replaces it for each order child,
     * and onStop empties it.
     */
    private List<ItemPedidoUsuario> itensNoCarrinho = new ArrayList<>();
    private List<AreaClienteComentarioProduto> listaComentarioProduto = new ArrayList<>();
    /**
     * Flat list of every item across the company's orders, in the order the listener reads them.
     * It backs the list adapter, so a tap position indexes straight into it.
     */
    private List<ItemPedidoUsuario> listaProdutosEmpresa = new ArrayList<>();
    private RadioButton rBVerEmLista, rBVerEmResumo;
    private TextView totalProdutosPedido, txtNomeEmpresa, txtCNPJEmpresa, txtEnderecoEmpresa, txtTaxaEntrega;
    private AdapterAreaClienteComentarioProduto adapterComentarioProduto;
    private AdapterPedidosUsuarios adapterParaPedidosUsuarios;
    private AdapterProdutosNoCarrinho adapterListaProdutos;
    private AdapterMeuCarrinhoResumo adapterMeuCarrinhoResumo;
    /**
     * qtdItensCarrinho sums unit quantities, and totalItensCarrinho counts list entries.
     * metodoPagamento holds the index of the chosen payment option and starts at 0, which matches
     * the option preselected in the dialog.
     */
    private int qtdItensCarrinho, totalItensCarrinho,metodoPagamento;
    /**
     * One entry per order under the company; this list backs the summary adapter.
     */
    private List<PedidoUsuario> pedidosResmo = new ArrayList<>();
    private String statusPedido;
    /**
     * Kept in a field so onStop can detach exactly the listener that onStart attached.
     */
    private ValueEventListener listenerCarrinho;
    /**
     * Money total of the order read last: quantity times unit price, summed over its items.
     */
    private Double totalCarrinho;
    /**
     * Mode flag from the "oQueE" extra. The value "usuarioVerCarrinhoLoja" makes the list show the
     * store cart instead of the item list.
     */
    public String oQueE;
    public String idPedido;

    //Info da empresa
    public String nomeEmpresa, cnpjEmpresa,enderecoEmpresa, taxaEmpresa;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detalhe_meu_pedido);

        // Every database path below starts from this user's id.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        firebaseRefEndUsuario = ConfiguracaoFirebase.getFirebase();


        textCarQtdade = (TextView) findViewById(R.id.textCarrinhoQuantidade);
        textCarTotal = (TextView) findViewById(R.id.textCarrinhoTotalAPagar);
        buttonFazerPedido = (Button) findViewById(R.id.buttonFazerPedido);

        rBVerEmLista = (RadioButton) findViewById(R.id.rBVerEmLista);
        rBVerEmResumo = (RadioButton) findViewById(R.id.rBVerEmResumo);
        totalProdutosPedido = (TextView) findViewById(R.id.totalProdutosPedido);

        recyProdutosResumo = (RecyclerView) findViewById(R.id.recyProdutosResumo);

        txtNomeEmpresa = (TextView) findViewById(R.id.txtNomeEmpresa);
        txtCNPJEmpresa = (TextView) findViewById(R.id.txtCNPJEmpresa);
        txtEnderecoEmpresa = (TextView) findViewById(R.id.txtEnderecoEmpresa);
        txtTaxaEntrega = (TextView) findViewById(R.id.txtTaxaEntrega);
        editEnderecoEntregaProduto = (TextInputEditText) findViewById(R.id.editEnderecoEntregaProduto);




        // The screen starts in list view. The summary list is hidden here, and the radio buttons
        // are checked to match further down.
        recyProdutosResumo.setVisibility(View.GONE);

        firebaseRef = ConfiguracaoFirebase.getFirebase();
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaPart = ConfiguracaoFirebase.getFirebase();
        firebasePosicao = ConfiguracaoFirebase.getFirebase();


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Detalhe pedido");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        //Recuperar dados passados por parametros
        Bundle dados = getIntent().getExtras();
        if (dados != null) {

            // The company details arrive as separate String extras and are shown as given. These
            // labels are written first, so the fallback below can overwrite them.
            oQueE = dados.getString("oQueE");
            idCliente = dados.getString("idCliente");
            idEmpresaLogada = dados.getString("infoProduto");
            nomeEmpresa = dados.getString("nomeEmpresa");
            cnpjEmpresa = dados.getString("cnpjEmpresa");
            enderecoEmpresa = dados.getString("enderecoEmpresa");
            taxaEmpresa = dados.getString("taxaEmpresa");


            txtNomeEmpresa.setText("Nome da empresa: "+nomeEmpresa);
            txtCNPJEmpresa.setText("CNPJ: "+cnpjEmpresa);
            txtEnderecoEmpresa.setText("Endereço: "+enderecoEmpresa);
            txtTaxaEntrega.setText("Taxa entrega: "+taxaEmpresa);

            // Bundle.getString returns null when "infoProduto" holds something other than a
            // String. In that case the same key carries a serialized ProdutosEmpresas, and the
            // company id and the four labels are taken from its company data.
            if (idEmpresaLogada == null) {

                produtoEscolhido = (ProdutosEmpresas) dados.getSerializable("infoProduto");
                idEmpresaLogada = produtoEscolhido.getIdUsuarioEmpresa();
                txtNomeEmpresa.setText("Nome da empresa: "+produtoEscolhido.getDadosEmpresa().getNomeEmpresa());
                txtCNPJEmpresa.setText("CNPJ: "+produtoEscolhido.getDadosEmpresa().getCnpjEmpresa());
                txtEnderecoEmpresa.setText("Endereço: "+produtoEscolhido.getDadosEmpresa().getEnderecoEmpresa());
                txtTaxaEntrega.setText("Taxa entrega: "+produtoEscolhido.getDadosEmpresa().getPrecoEntregaEmpresa());

            }


        }

        recyProdutosPedido = (RecyclerView) findViewById(R.id.recyProdutosPedido);
        linearInfoPedido = (LinearLayout) findViewById(R.id.linearInfoPedido);


        rBVerEmLista.setChecked(true);
        rBVerEmResumo.setChecked(false);

        // Each click sets both check states itself and swaps which RecyclerView is visible, so the
        // toggle does not depend on any grouping in the layout.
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


        //Configurar referência do carrinho do usuário para a empresa
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("meu_carrinho_usuario")
                .child( usuarioLogado.getId() )
                .child(idEmpresaLogada)
                ;

        //configura recyclerview
        recyProdutosPedido.setLayoutManager(new LinearLayoutManager(this));
        recyProdutosPedido.setHasFixedSize(true);
        // The adapter is bound to the listaProdutosEmpresa object itself. The cart listener
        // changes that list in place and then notifies the adapter, so the list object must never
        // be replaced with a new one.
        adapterListaProdutos = new AdapterProdutosNoCarrinho(listaProdutosEmpresa, this);
        recyProdutosPedido.setAdapter(adapterListaProdutos);

        // The store cart list shows the items of the store cart, meuCarrinhoInLojas/<me>/<store>.
        if ("usuarioVerCarrinhoLoja".equals(oQueE)) {
            // In store mode the list view gets its own adapter over itensLoja. The listener clears
            // and refills itensLoja on every change, so a node removed upstream also drops its row
            // here.
            final List<ComprasPedidoLojasUsuario> itensLoja = new ArrayList<>();
            final AdapterAreaClienteProdutosCarrinho adapterLoja = new AdapterAreaClienteProdutosCarrinho(itensLoja, this);
            recyProdutosPedido.setAdapter(adapterLoja);
            ConfiguracaoFirebase.getFirebase().child("meuCarrinhoInLojas").child(usuarioLogado.getId())
                    .child(idEmpresaLogada).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    itensLoja.clear();
                    for (DataSnapshot item : dataSnapshot.getChildren()) {
                        itensLoja.add(item.getValue(ComprasPedidoLojasUsuario.class));
                    }
                    adapterLoja.notifyDataSetChanged();
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        }

        // Tapping an item deletes it from the cart. The tapped item supplies the company and order
        // ids, so the delete targets that item's own order node. The store cart's rows are not
        // items of that list, so they are not tapped through it.
        if (!"usuarioVerCarrinhoLoja".equals(oQueE)) recyProdutosPedido.addOnItemTouchListener(new RecyclerItemClickListener(
                        this,
                        recyProdutosPedido,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // The position comes from the adapter over listaProdutosEmpresa,
                                // so the entry at this index is the item shown in the tapped row.
                                ItemPedidoUsuario itemPedidoUsuarioSelecionado = listaProdutosEmpresa.get(position);

                                idAEmpresa = itemPedidoUsuarioSelecionado.getIdEmpresaItemPedidoUsuario();
                                idOPedido = itemPedidoUsuarioSelecionado.getIdPedidoItemPedidoUsuario();


                                // This is a single read of the order's item nodes whose
                                // idProdutoEmpresa equals the tapped product, not a lasting
                                // listener. Each matching child runs the logic below once, so a
                                // product stored twice in one order goes through the delete path
                                // twice.
                                firebasePosicao.child("meu_carrinho_usuario")
                                        .child(usuarioLogado.getId())
                                        .child(idAEmpresa)
                                        .child(idOPedido)
                                        .child("itensPedidoUsuario")
                                        .orderByChild("idProdutoEmpresa")//A partir do filho criado
                                        .equalTo( itemPedidoUsuarioSelecionado.getIdProdutoEmpresa() )//Igual a busca
                                        .addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(DataSnapshot dataSnapshot) {

                                                for ( DataSnapshot dado : dataSnapshot.getChildren() ){

                                                    if (String.valueOf(totalItensCarrinho) != null) {

                                                        // Counts the entries of listaProdutosEmpresa that
                                                        // belong to this item's order. With more than one entry,
                                                        // only this item's node is removed, after the user
                                                        // confirms.
                                                        if (ItemPedidoUsuario.contarItensDoPedido(listaProdutosEmpresa, idOPedido) > 1) {

                                                            //se tiver mais de um produto, faz a exclusão por aqui
                                                            DatabaseReference recRef = ConfiguracaoFirebase.getFirebase()
                                                                    .child("meu_carrinho_usuario")
                                                                    .child( usuarioLogado.getId() )
                                                                    .child(idAEmpresa)
                                                                    .child(idOPedido)
                                                                    .child("itensPedidoUsuario")
                                                                    .child( dado.getKey() );


                                                            // All four path parts must be non-null before the
                                                            // prompt appears. Otherwise the user only sees an
                                                            // error toast and nothing is removed.
                                                            if (usuarioLogado.getId() != null && idAEmpresa != null && idOPedido != null && dado.getKey() != null) {

                                                                AlertDialog.Builder builder = new AlertDialog.Builder(DetalheMeuPedidoActivity.this, AlertDialog.THEME_HOLO_LIGHT);

                                                                builder.setTitle("Tem certeza que deseja deletar esse produto da lista? ");

                                                                builder.setPositiveButton("Deletar", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                                        // Connectivity is checked when the user confirms,
                                                                        // not when the dialog opens.
                                                                        if (ConexaoInternet.statusInternet(DetalheMeuPedidoActivity.this)) {
                                                                            // Only this product node is removed and the rest of
                                                                            // the order stays. The cart listener then fires with
                                                                            // the new data and rebuilds the lists.
                                                                            recRef.removeValue();

                                                                            // The cart listener rebuilds these lists on the
                                                                            // refresh after the removal.
                                                                            pedidos.clear();
                                                                            listaProdutosEmpresa.clear();
                                                                            Toast.makeText(DetalheMeuPedidoActivity.this, "Item excluído com sucesso!", Toast.LENGTH_SHORT).show();
                                                                        } else {
                                                                            Toast.makeText(DetalheMeuPedidoActivity.this, usuarioLogado.getNome() + ", para excluir um item, você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();

                                                                        }

                                                                    }
                                                                });


                                                                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {

                                                                    }
                                                                });

                                                                AlertDialog alertDialog = builder.create();

                                                                //Exibir
                                                                alertDialog.show();

                                                            } else {
                                                                Toast.makeText(DetalheMeuPedidoActivity.this, "Não foi possível excluir este item, por favor tente mais tarde!", Toast.LENGTH_SHORT).show();

                                                            }


                                                        } else {

                                                            //se tiver apenas um produto a exclusão desse se dar por aqui
                                                            DatabaseReference recRef = ConfiguracaoFirebase.getFirebase()
                                                                    .child("meu_carrinho_usuario")
                                                                    .child(usuarioLogado.getId())
                                                                    .child(idAEmpresa)
                                                                    .child(idOPedido);


                                                            // When this is the order's only entry, the whole
                                                            // order node is removed, not just its
                                                            // itensPedidoUsuario child, and no confirmation
                                                            // prompt is shown.
                                                            if (usuarioLogado.getId() != null && idAEmpresa != null && idOPedido != null) {

                                                                if (ConexaoInternet.statusInternet(DetalheMeuPedidoActivity.this)) {
                                                                    recRef.removeValue();
                                                                    Toast.makeText(DetalheMeuPedidoActivity.this, "Pedido excluído com sucesso!", Toast.LENGTH_SHORT).show();

                                                                } else {
                                                                    Toast.makeText(DetalheMeuPedidoActivity.this, usuarioLogado.getNome() + ", para deletar o pedido, você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();

                                                                }

                                                            } else {
                                                                Toast.makeText(DetalheMeuPedidoActivity.this, "Não foi possível deletar o pedido, por favor tente mais tarde!", Toast.LENGTH_SHORT).show();

                                                            }

                                                        }


                                                    }

                                                }


                                            }

                                            @Override
                                            public void onCancelled(DatabaseError databaseError) {}
                                        });



                            }

                            // The adapter-view click and long-press callbacks do nothing here, so
                            // only a plain tap deletes.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                )
        );


        buttonFazerPedido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The address is read from the field. recuperarDadosEnderecoUsuario may have
                // prefilled it, and the user may have edited it since.
                String endEntrega = editEnderecoEntregaProduto.getText().toString();

                if (endEntrega != null) {
                    if (!endEntrega.equals("")) {
                        // The unit count is read back from the label the cart listener writes. The
                        // label shows "qtd: 0" for an empty cart, and also for an order whose
                        // quantities add up to zero.
                        if (!textCarQtdade.getText().toString().equals("qtd: 0")) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(DetalheMeuPedidoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                            builder.setTitle("Selecione um método de Pagamento");
                            // Option 0 is preselected, and metodoPagamento changes only when the
                            // user taps an option. Index 0 means "Dinheiro" and index 1 means
                            // "Máquina cartão".
                            builder.setSingleChoiceItems(new CharSequence[]{"Dinheiro", "Máquina cartão"}, 0, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int opcao) {
                                    metodoPagamento = opcao;
                                }
                            });

                            // The note field is set as the dialog's custom view and is read only
                            // when the user confirms.
                            final EditText editmetodoPagamentoObervacao = new EditText(DetalheMeuPedidoActivity.this);
                            editmetodoPagamentoObervacao.setHint("Digite uma observação");
                            builder.setView(editmetodoPagamentoObervacao);


                            builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    // The company, order and user ids are all taken from the order
                                    // that the cart listener decoded last. All three must be
                                    // non-null for the order to be submitted.
                                    if (pedidoRecuperadoUsuario.getIdEmpresaPedidoUsuario() != null && pedidoRecuperadoUsuario.getIdPedidoPedidoUsuario() != null && pedidoRecuperadoUsuario.getIdUsuarioPedidoUsuario() != null) {

                                        String observacao = editmetodoPagamentoObervacao.getText().toString();
                                        // Payment method, note, status "confirmado" and address
                                        // are set on the in-memory order before fazerPedido runs,
                                        // so the object it works on carries all of them.
                                        pedidoRecuperadoUsuario.setMetodoPagamento(metodoPagamento);
                                        pedidoRecuperadoUsuario.setObservacao(observacao);
                                        pedidoRecuperadoUsuario.setStatus("confirmado");

                                        pedidoRecuperadoUsuario.setEnderecoPedidoUsuario(endEntrega);

                                        pedidoRecuperadoUsuario.fazerPedido();


                                        // The cart removal is called after the order is submitted,
                                        // and then the field is cleared.
                                        pedidoRecuperadoUsuario.RemoverMeuCarrinhoUsuario();
                                        pedidoRecuperadoUsuario = null;

                                        Toast.makeText(DetalheMeuPedidoActivity.this, "Pedido realizado com sucesso!", Toast.LENGTH_LONG).show();

                                        // The screen closes and the order status screen opens.
                                        // startActivity still launches the new screen even though
                                        // finish() was called earlier in the same callback.
                                        finish();
                                        startActivity(new Intent(getApplicationContext(), MeusPedidosStatusActivity.class));


                                    } else {

                                        Toast.makeText(DetalheMeuPedidoActivity.this, "Não foi possivel completar seu pedido! Por favor tente novamente!", Toast.LENGTH_SHORT).show();

                                    }
                                }
                            });


                            builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                            AlertDialog alertDialog = builder.create();

                            //Exibir
                            alertDialog.show();

                        } else {
                            Toast.makeText(DetalheMeuPedidoActivity.this, "Para fazer um pedido é necessário selecionar pelo menos 1 produto", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // A blank address blocks the order before any dialog opens.
                        Toast.makeText(DetalheMeuPedidoActivity.this, "Para fazer um pedido é necessário informar o endereço de entraga do produto.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(DetalheMeuPedidoActivity.this, "Para fazer um pedido é necessário informar o endereço de entraga do produto.", Toast.LENGTH_LONG).show();
                }
            }

        });

        //configura recyclerview
        recyProdutosResumo.setLayoutManager(new LinearLayoutManager(this));
        recyProdutosResumo.setHasFixedSize(true);
        // The summary adapter works over pedidosResmo and shows one row per order. Its list starts
        // hidden until the user picks the summary view.
        adapterMeuCarrinhoResumo = new AdapterMeuCarrinhoResumo(pedidosResmo);
        recyProdutosResumo.setAdapter(adapterMeuCarrinhoResumo);

        // The address listener starts here, once for each creation of the screen, and stays
        // attached.
        recuperarDadosEnderecoUsuario();


    }

    private void recuperarDadosEnderecoUsuario() {



        // Reads enderecoUsuarioEntProd/<user>. If that node is missing, the field is left as it
        // is.
        firebaseRefEndUsuario.child("enderecoUsuarioEntProd").child(usuarioLogado.getId()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    DadosEnderecoUsuario dadosEnderecoUsuario = dataSnapshot.getValue(DadosEnderecoUsuario.class);
                    // The address is built as "rua, numero - bairro, cidade/estado - CEP". For
                    // example, street A, number 10, district B, city C, state D and CEP 12345-678
                    // give "A, 10 - B, C/D - 12345-678". Because this listener stays attached,
                    // every later change to the stored address rewrites the field and replaces any
                    // text the user typed.
                    editEnderecoEntregaProduto.setText(dadosEnderecoUsuario.getRuaEnderecoUsuario() + ", " + dadosEnderecoUsuario.getNumeroEnderecoUsuario() + " - " + dadosEnderecoUsuario.getBairroEnderecoUsuario() + ", " + dadosEnderecoUsuario.getCidadeEnderecoUsuario() + "/" + dadosEnderecoUsuario.getEstadoEnderecoUsuario() + " - " + dadosEnderecoUsuario.getCEPEnderecoUsuario());
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private void recuperarPedidosUsuarios() {

        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("meu_carrinho_usuario")
                .child(usuarioLogado.getId())
                .child(idEmpresaLogada)
        ;

        firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                for (DataSnapshot dados : dataSnapshot.getChildren()) {


                    if (dados.getValue() != null) {


                        try {
                            for (DataSnapshot produto : dados.getChildren()) {

                                PedidoUsuario pedidoRecuperadoUsuario2 = produto.getValue(PedidoUsuario.class);

                                pedidosResmo.add(pedidoRecuperadoUsuario2);


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        adapterMeuCarrinhoResumo.notifyDataSetChanged();


                    }

                }

            }


            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }


    private void recupararDetalheeeeProdutosPedido() {
        listaProdutosEmpresa.clear();


        firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                listaProdutosEmpresa.clear();

                //Configura dialog
                dialogAnuncio = new SpotsDialog.Builder()
                        .setContext(DetalheMeuPedidoActivity.this)
                        .setMessage("Carregando produtos do pedido")
                        .setCancelable(false)
                        .build();
                dialogAnuncio.show();

                for (DataSnapshot dados : dataSnapshot.getChildren()) {

                    pedidoRecuperadoUsuario = dados.getValue(PedidoUsuario.class);

                    itensNoCarrinho = pedidoRecuperadoUsuario.getItensPedidoUsuario();

                }

                Collections.reverse(listaProdutosEmpresa);
                adapterListaProdutos.notifyDataSetChanged();

                //Configura dialog
                dialogAnuncio.dismiss();


                listaProdutosEmpresa.size();


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }


    private void recupararDetalheProdutosPedido() {

        firebaseReferenciaPart.child("meu_carrinho_usuario")
                .child(usuarioLogado.getId())
                .child(idEmpresaLogada)
                .child("")
                .child("itensPedidoUsuario")
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        if (dataSnapshot.getValue() != null) {

                            for (DataSnapshot dados : dataSnapshot.getChildren()) {

                                try {
                                    ItemPedidoUsuario itemPedidoUsuario = dados.getValue(ItemPedidoUsuario.class);

                                    listaProdutosEmpresa.add(itemPedidoUsuario);

                                } catch (Exception e) {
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
     * Attaches the listener that drives the whole cart view. onStart calls it, and onStop undoes
     * it by detaching the stored listener.
     */
    private void recuperarPedidoCliente() {


        msgDialog = new SpotsDialog.Builder()
                .setContext(this)
                .setMessage("Estamos carregando seu carrinho de compras, aguarde!")
                .setCancelable(false)
                .build();
        msgDialog.show();


        //Configurar referência do carrinho do usuário para a empresa
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("meu_carrinho_usuario")
                .child( usuarioLogado.getId() )
                .child(idEmpresaLogada)
                ;


        // On every change the listener clears both lists first and then appends each order's data,
        // so no old entries are left over after an update.
        listenerCarrinho = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                listaProdutosEmpresa.clear();
                pedidosResmo.clear();
                // For an empty company node the labels are set to zero, the info panel is shown
                // and the order button is hidden. The loop below then has nothing to process.
                if (!dataSnapshot.hasChildren()) {
                    totalProdutosPedido.setText("0 produtos encontrados.");
                    textCarQtdade.setText("qtd: 0");
                    // DecimalFormat without a locale uses the default locale's symbols. For
                    // example, 25.5 is shown as 25.50 in an English locale, or with a comma as the
                    // decimal separator in a Portuguese one.
                    textCarTotal.setText("R$ " + new DecimalFormat("0.00").format(0.0));
                    linearInfoPedido.setVisibility(View.VISIBLE);
                    buttonFazerPedido.setVisibility(View.GONE);
                }

                for (DataSnapshot dados : dataSnapshot.getChildren()) {
                    // The count and total are reset for each order child. The labels and button
                    // visibility below therefore reflect the last order in the loop. With no
                    // children at all, they are reset before the loop.
                    qtdItensCarrinho = 0;
                    totalCarrinho = 0.0;

                    // itensNoCarrinho is reset to an empty list so that if decoding this order
                    // fails, the loop does not reuse the previous order's items.
                    itensNoCarrinho = new ArrayList<>();

                    if (dados.getValue() != null) {


                        try {

                            pedidoRecuperadoUsuario = dados.getValue(PedidoUsuario.class);

                            //Itens no carrinho resgatado
                            itensNoCarrinho = pedidoRecuperadoUsuario.getItensPedidoUsuario();
                            idPedido = "";
                            // idPedido ends up holding the id of the last order read.
                            idPedido = pedidoRecuperadoUsuario.getIdPedidoPedidoUsuario();


                            //Item de produto atual para recuperar informações
                            PedidoUsuario pedidoRecuperadoUsuario2 = dados.getValue(PedidoUsuario.class);

                            // A second copy of the order feeds the summary list. That list is
                            // emptied at the start of each update and in onStop.
                            pedidosResmo.add(pedidoRecuperadoUsuario2);


                            // The nested catches keep one bad item or order from stopping the
                            // rest. A failure on one item skips only that item. A null item list
                            // makes the for-each throw, which ends this order's loop. A failure to
                            // decode the order skips the whole order.
                            try {
                                for (ItemPedidoUsuario itens : itensNoCarrinho) {


                                    try {
                                        int quantidade = itens.getQuantidadeItemPedidoUsuario();
                                        // A null price throws here. The catch below then skips
                                        // this item, so its units and price stay out of the totals
                                        // and the item stays out of the list.
                                        Double preco = itens.getPrecoProdutoSemRSEmpresa().doubleValue();

                                        // For an order with 2 units at 10.50 and 1 unit at 4.00,
                                        // the total goes from 0 to 21.00 to 25.00, and
                                        // qtdItensCarrinho goes from 0 to 2 to 3.
                                        totalCarrinho = totalCarrinho + (quantidade * preco);

                                        qtdItensCarrinho = qtdItensCarrinho + quantidade;


                                        try {

                                            listaProdutosEmpresa.add(itens);

                                            totalItensCarrinho = 0;
                                            // This counts list entries, not units. For the example
                                            // above it is 2.
                                            totalItensCarrinho = listaProdutosEmpresa.size();
                                            // The label is updated after every item, so it ends at
                                            // the entry count for all the orders read so far in
                                            // this update.
                                            String totProdPedido = String.valueOf(totalItensCarrinho);
                                            totalProdutosPedido.setText(totProdPedido+" produtos encontrados.");



                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }



                                    }catch (Exception e1){
                                        e1.printStackTrace();
                                    }



                                }

                            }catch (Exception e2){
                                e2.printStackTrace();
                            }




                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // After each order the count label, the total label and the button visibility
                    // are set. An order whose total is 0 shows the info panel and hides the
                    // button.
                    DecimalFormat df = new DecimalFormat("0.00");

                    textCarQtdade.setText( "qtd: " + String.valueOf( qtdItensCarrinho ));
                    textCarTotal.setText( "R$ " + df.format( totalCarrinho ) );
                    if (totalCarrinho > 0) {
                        linearInfoPedido.setVisibility(View.GONE);
                        buttonFazerPedido.setVisibility(View.VISIBLE);
                    } else {
                        linearInfoPedido.setVisibility(View.VISIBLE);
                        buttonFazerPedido.setVisibility(View.GONE);
                    }
                }

                // Both adapters are notified once, after all orders have been read, rather than
                // once per item.
                adapterMeuCarrinhoResumo.notifyDataSetChanged();
                adapterListaProdutos.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // The listener stays attached until onStop removes it, and it fires again on every change
        // under the company node.
        firebaseReferencia.addValueEventListener(listenerCarrinho);

        msgDialog.dismiss();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Each return to the foreground reattaches the cart listener. A Firebase value listener
        // delivers the current data as soon as it is attached, so the view refreshes right away.
        recuperarPedidoCliente();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Detaching stops updates while the screen is hidden. It also prevents a second listener
        // from piling up when onStart runs again.
        if (listenerCarrinho != null) {
            firebaseReferencia.removeEventListener(listenerCarrinho);
            listenerCarrinho = null;
        }

        // The lists are emptied so the next onStart rebuilds them without duplicates. The adapters
        // are not notified here.
        listaProdutosEmpresa.clear();
        itensNoCarrinho.clear();
        pedidos.clear();
        pedidosResmo.clear();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        //Infla o menu
        getMenuInflater().inflate(R.menu.menu_main_foco_todos_produtos_empresa, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // The search item opens the company's product list and passes the company id as
        // "idEmpresaEscolhida".
        if (menuItem.getItemId() == R.id.menPesquisaProdutoEmpresa) {

            Intent intent = new Intent(DetalheMeuPedidoActivity.this, AreaClienteFocoTodosProdutosEmpresaActivity.class);
            intent.putExtra("idEmpresaEscolhida", idEmpresaLogada);

            startActivity(intent);

        }

        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation only closes this screen. The method returns false, so the support library
        // is told that no up navigation was handled here.
        finish();
        return false;
    }



}
