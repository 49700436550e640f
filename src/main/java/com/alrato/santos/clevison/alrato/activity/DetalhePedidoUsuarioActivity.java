/*
 * Shows one customer order in detail and lets the seller move it through its delivery statuses.
 * onCreate reads the order's ids and customer data from the intent extras, paints the five status
 * buttons, and wires each button to write a status string to two Firebase trees: the customer's
 * meus_pedidos and the seller's pedidos_confirmados. onStart attaches a live listener on
 * meus_pedidos/idCliente/idPedido that refills listaProdutosEmpresa, the list the RecyclerView
 * adapter shows, and recomputes the quantity and money totals. onStop detaches that listener and
 * empties the lists. Tapping a listed product removes that product, or the whole order, from the
 * user's cart in meu_carrinho_usuario.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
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

import de.hdodenhof.circleimageview.CircleImageView;

import dmax.dialog.SpotsDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity keeps all of its state in fields, so the click handlers and Firebase callbacks
 * share the ids read in onCreate with the totals computed in recuperarPedidoCliente.
 */
public class DetalhePedidoUsuarioActivity extends AppCompatActivity {
    private RadioButton rBVerEmLista,rBVerEmResumo;
    private AdapterMeuCarrinhoResumo adapterMeuCarrinhoResumo;
    /**
     * Money total of the shown order, the sum of quantity times unit price over its items; reset
     * to 0.0 on every snapshot.
     */
    private Double totalCarrinho;
    private LinearLayout linearInfoPedido;
    /**
     * qtdItensCarrinho sums the item quantities, while totalItensCarrinho counts the item entries
     * listed; the product click handler uses that count to choose between deleting one item and
     * deleting the whole order.
     */
    private int qtdItensCarrinho, totalItensCarrinho ;
    private RecyclerView recyProdutosPedido;
    private AlertDialog msgDialog, dialogAnuncio;
    /**
     * All four start as the database root in onCreate; firebaseReferencia is later repointed at
     * the order node so onStop can detach the listener from the same reference it was added to.
     */
    private DatabaseReference firebaseReferencia,firebaseReferenciaPart,firebasePosicao,firebaseRef;
    private AdapterProdutosNoCarrinho adapterListaProdutos;
    private PedidoUsuario pedidoRecuperadoUsuario;
    private AdapterAreaClienteComentarioProduto  adapterComentarioProduto;
    private ProdutosEmpresas produtoEscolhido;
    private TextView textCarQtdade, textCarTotal, totalProdutosPedido, txtACaminhoPedido,txtAceitarPedido,
            txtModoPreparoPedido,txtEntreguePedido,txtRecusarPedido, txtNomeCliente,txtEnderecoCliente,txtObsCliente;
    private AlertDialog alertDialogRadio;
    private CircleImageView imageFotoCliente;
    private int metodoPagamento;
    /**
     * idAEmpresa and idOPedido come from the tapped list item, while idEmpresaLogada is read from
     * the intent extra keyed infoProduto and names the seller's branch in pedidos_confirmados.
     */
    private String idAEmpresa,idOPedido,idEmpresaLogada,statusPedido, idCliente;
    /**
     * Replaced by the item list of each received order snapshot; the adapter does not hold this
     * list.
     */
    private List<ItemPedidoUsuario> itensNoCarrinho = new ArrayList<>();
    private List<AreaClienteComentarioProduto> listaComentarioProduto = new ArrayList<>();
    private Usuario usuarioLogado, dadosVendedor;
    /**
     * The same list instance is handed to adapterListaProdutos, so it must be mutated in place
     * (clear/add) and followed by notifyDataSetChanged, never reassigned.
     */
    private List<ItemPedidoUsuario> listaProdutosEmpresa = new ArrayList<>();
    /**
     * Within this activity these lists are only ever cleared.
     */
    private List<PedidoUsuario> pedidos = new ArrayList<>(), pedidosResmo = new ArrayList<>();
    private AdapterPedidosUsuarios adapterParaPedidosUsuarios;
    /**
     * Handle returned by addValueEventListener, kept so onStop can remove exactly this listener.
     */
    private ValueEventListener valueEventListenerPedido;
    Toolbar toolbar;
    public String nomeCliente, enderecoCliente, Obs;
    /**
     * Filled from the intent extras in onCreate; idPedido is later overwritten with the id stored
     * inside the loaded order.
     */
    public String status, idPedido, oQueE, fotoCliente, idVendedor;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalhe_pedido_usuario);

        // The logged-in user's id is used in every cart path below, so this must be set before any
        // of those paths are built.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        //configurar os txtCarrinho
        textCarQtdade = findViewById(R.id.textCarrinhoQuantidade);
        textCarTotal =  findViewById(R.id.textCarrinhoTotalAPagar);

        //configurar os radioButtons
        rBVerEmLista = findViewById(R.id.rBVerEmLista);
        rBVerEmResumo = findViewById(R.id.rBVerEmResumo);

        //configuracao TxtCarrinho
        totalProdutosPedido = findViewById(R.id.totalProdutosPedido);

        //configuracao TxtInfo
        txtNomeCliente = findViewById(R.id.txtNomeCliente);
        txtEnderecoCliente = findViewById(R.id.txtEnderecoCliente);
        txtObsCliente = findViewById(R.id.txtObsCliente);
        imageFotoCliente = findViewById(R.id.imageFotoCliente);

        //configuracao TxtModoPreparo
        txtAceitarPedido = findViewById(R.id.txtAceitarPedido);
        txtModoPreparoPedido = findViewById(R.id.txtModoPreparoPedido);
        txtACaminhoPedido = findViewById(R.id.txtACaminhoPedido);
        txtEntreguePedido = findViewById(R.id.txtEntreguePedido);
        txtRecusarPedido = findViewById(R.id.txtRecusarPedido);

        //     BOTAO PARA ACEITAR O PEDIDO
        txtAceitarPedido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pressed button is highlighted at once, before the user answers the dialog,
                // so the highlight can differ from the stored status if the user cancels.
                txtAceitarPedido.setBackgroundColor(Color.YELLOW);
                txtModoPreparoPedido.setBackgroundColor(Color.GRAY);
                txtACaminhoPedido.setBackgroundColor(Color.GRAY);
                txtEntreguePedido.setBackgroundColor(Color.GRAY);
                txtRecusarPedido.setBackgroundColor(Color.GRAY);

                // All three ids go into the database paths; without this guard a null id would
                // become the literal text null inside the path.
                if (idEmpresaLogada != null && idCliente != null && idPedido != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(DetalhePedidoUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                    builder.setTitle("Tem certeza que deseja aceitar esse pedido?");
                    builder.setPositiveButton("Aceitar", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (ConexaoInternet.statusInternet(DetalhePedidoUsuarioActivity.this) == true) {
                                DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                                Map objeto = new HashMap();
                                // Two separate updateChildren calls, one per tree, so each copy of
                                // the status is written on its own; both must use the same status
                                // string for the customer and seller views to agree.
                                objeto.put("/meus_pedidos/" + idCliente + "/" + idPedido + "/status", "modoPreparo");
                                firebase.updateChildren(objeto);

                                DatabaseReference firebase2 = ConfiguracaoFirebase.getFirebase();
                                Map objeto2 = new HashMap();
                                objeto2.put("/pedidos_confirmados/" + idEmpresaLogada + "/" + idPedido + "/status", "modoPreparo");
                                firebase2.updateChildren(objeto2);
                                Toast.makeText(DetalhePedidoUsuarioActivity.this, "Pedido aceito com sucesso!", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(DetalhePedidoUsuarioActivity.this, "Para aceitar o pedido, você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();

                    // show() returns immediately, so these clears run as soon as the dialog opens,
                    // whether the user later confirms or cancels.
                    listaProdutosEmpresa.clear();
                    itensNoCarrinho.clear();
                    pedidos.clear();
                    pedidosResmo.clear();
                } else {
                    Toast.makeText(DetalhePedidoUsuarioActivity.this, "Não foi possível aceitar o pedido, por favor, tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //     BOTAO PARA  O PEDIDO MODO PREPARO
        txtModoPreparoPedido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtAceitarPedido.setBackgroundColor(Color.GRAY);
                txtModoPreparoPedido.setBackgroundColor(Color.YELLOW);
                txtACaminhoPedido.setBackgroundColor(Color.GRAY);
                txtEntreguePedido.setBackgroundColor(Color.GRAY);
                txtRecusarPedido.setBackgroundColor(Color.GRAY);

                DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                Map objeto = new HashMap();
                objeto.put("/meus_pedidos/" + idCliente + "/" + idPedido + "/status", "aCaminho");
                firebase.updateChildren(objeto);

                DatabaseReference firebase2 = ConfiguracaoFirebase.getFirebase();
                Map objeto2 = new HashMap();
                objeto2.put("/pedidos_confirmados/" + idEmpresaLogada + "/" + idPedido + "/status", "aCaminho");
                firebase2.updateChildren(objeto2);
                Toast.makeText(DetalhePedidoUsuarioActivity.this, "Pedido a caminho do destino! Seu cliente já foi notificado.", Toast.LENGTH_LONG).show();
                listaProdutosEmpresa.clear();
                itensNoCarrinho.clear();
                pedidos.clear();
                pedidosResmo.clear();
            }
        });

        //     BOTAO PARA  O PEDIDO A CAMINHO
        txtACaminhoPedido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtAceitarPedido.setBackgroundColor(Color.GRAY);
                txtModoPreparoPedido.setBackgroundColor(Color.GRAY);
                txtACaminhoPedido.setBackgroundColor(Color.YELLOW);
                txtEntreguePedido.setBackgroundColor(Color.GRAY);
                txtRecusarPedido.setBackgroundColor(Color.GRAY);

                DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                Map objeto = new HashMap();
                objeto.put("/meus_pedidos/" + idCliente + "/" + idPedido + "/status", "entregue");
                firebase.updateChildren(objeto);

                DatabaseReference firebase2 = ConfiguracaoFirebase.getFirebase();
                Map objeto2 = new HashMap();
                objeto2.put("/pedidos_confirmados/" + idEmpresaLogada + "/" + idPedido + "/status", "entregue");
                firebase2.updateChildren(objeto2);
                Toast.makeText(DetalhePedidoUsuarioActivity.this, "Pedido a caminho do destino! Seu cliente já foi notificado.", Toast.LENGTH_LONG).show();
                listaProdutosEmpresa.clear();
                itensNoCarrinho.clear();
                pedidos.clear();
                pedidosResmo.clear();
            }
        });

        //     BOTAO PARA  O PEDIDO ENTREGUE
        txtEntreguePedido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtAceitarPedido.setBackgroundColor(Color.GRAY);
                txtModoPreparoPedido.setBackgroundColor(Color.GRAY);
                txtACaminhoPedido.setBackgroundColor(Color.GRAY);
                txtEntreguePedido.setBackgroundColor(Color.YELLOW);
                txtRecusarPedido.setBackgroundColor(Color.GRAY);

                AlertDialog.Builder builder = new AlertDialog.Builder(DetalhePedidoUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Tem certeza que deseja finalisar esse pedido?");

                builder.setPositiveButton("Finalisar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        if (ConexaoInternet.statusInternet(DetalhePedidoUsuarioActivity.this) == true) {
                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                            Map objeto = new HashMap();
                            objeto.put("/meus_pedidos/" + idCliente + "/" + idPedido + "/status", "finalizado");
                            firebase.updateChildren(objeto);

                            DatabaseReference firebase2 = ConfiguracaoFirebase.getFirebase();
                            Map objeto2 = new HashMap();
                            objeto2.put("/pedidos_confirmados/" + idEmpresaLogada + "/" + idPedido + "/status", "finalizado");
                            firebase2.updateChildren(objeto2);
                            Toast.makeText(DetalhePedidoUsuarioActivity.this, "Pedido finalisado com sucesso!", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(DetalhePedidoUsuarioActivity.this, "Para finalisar o pedido, você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();

                // As with accept, these run when the dialog opens, not after the user's choice.
                listaProdutosEmpresa.clear();
                itensNoCarrinho.clear();
                pedidos.clear();
                pedidosResmo.clear();
            }
        });

        //     BOTAO PARA  O PEDIDO RECUSAR PEDIDO
        txtRecusarPedido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtAceitarPedido.setBackgroundColor(Color.GRAY);
                txtModoPreparoPedido.setBackgroundColor(Color.GRAY);
                txtACaminhoPedido.setBackgroundColor(Color.GRAY);
                txtEntreguePedido.setBackgroundColor(Color.GRAY);
                txtRecusarPedido.setBackgroundColor(Color.YELLOW);

                AlertDialog.Builder builder = new AlertDialog.Builder(DetalhePedidoUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Tem certeza que deseja recusar esse pedido?");

                builder.setPositiveButton("Recusar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        if (ConexaoInternet.statusInternet(DetalhePedidoUsuarioActivity.this) == true) {
                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                            Map objeto = new HashMap();
                            objeto.put("/meus_pedidos/" + idCliente + "/" + idPedido + "/status", "recusado");
                            firebase.updateChildren(objeto);

                            DatabaseReference firebase2 = ConfiguracaoFirebase.getFirebase();
                            Map objeto2 = new HashMap();
                            objeto2.put("/pedidos_confirmados/" + idEmpresaLogada + "/" + idPedido + "/status", "recusado");
                            firebase2.updateChildren(objeto2);

                            Toast.makeText(DetalhePedidoUsuarioActivity.this, "Pedido recusado com sucesso!", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(DetalhePedidoUsuarioActivity.this, "Para recusar o pedido, você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();
                        }

                    }
                }).setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();

                // Runs while the dialog is still open, so the lists are emptied even if the
                // refusal is cancelled.
                listaProdutosEmpresa.clear();
                itensNoCarrinho.clear();
                pedidos.clear();
                pedidosResmo.clear();
            }
        });

        //========================================================================================
        //configurar as referencias com o Firebase
        firebaseRef = ConfiguracaoFirebase.getFirebase();
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaPart = ConfiguracaoFirebase.getFirebase();
        firebasePosicao = ConfiguracaoFirebase.getFirebase();
//========================================================================================

//configurar a toolbar
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Detalhe pedido");
        setSupportActionBar(toolbar);
        // Shows the up arrow, handled by onSupportNavigateUp, which finishes this activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
//========================================================================================

        //recebe os dados do intent (status do pedidos)
        Bundle dados = getIntent().getExtras();


        // Without extras every id stays null, so the status writes and cart paths below would be
        // built from null values.
        if ( dados != null ){
            idVendedor = dados.getString("idVendedor");
            oQueE = dados.getString("oQueE");
            status = dados.getString("status");
            idCliente = dados.getString("idCliente");
            idPedido = dados.getString("idPedido");
            fotoCliente = dados.getString("fotoCliente");
            // The seller id is taken from the extra keyed infoProduto.
            idEmpresaLogada = dados.getString("infoProduto");

            // The customer name is taken from the extra keyed nomeEmpresa.
            nomeCliente = dados.getString("nomeEmpresa");
            enderecoCliente = dados.getString("enderecoCliente");
            Obs = dados.getString("Obs");

            txtNomeCliente.setText("Nome do cliente: "+ nomeCliente);
            txtEnderecoCliente.setText("Entregar em: "+ enderecoCliente);
            txtObsCliente.setText("Obsercação: " + Obs);

            // The photo is loaded only when a URL string was passed; otherwise the CircleImageView
            // keeps its layout image.
            if ( fotoCliente != null ){
                Uri url = Uri.parse(fotoCliente);
                Glide.with(DetalhePedidoUsuarioActivity.this)
                        .load( url )
                        .into(imageFotoCliente);
            }

        }

        if (oQueE != null) {
            // When the viewer is the customer, all five status buttons are disabled so none of the
            // writes above can fire, and the refuse button is relabelled as an order cancellation.
            if (oQueE.equals("souOCliente")) {
                txtAceitarPedido.setEnabled(false);
                txtModoPreparoPedido.setEnabled(false);
                txtACaminhoPedido.setEnabled(false);
                txtEntreguePedido.setEnabled(false);
                txtRecusarPedido.setEnabled(false);
                txtRecusarPedido.setText("Cancelar pedido");
            }
        }

        // Highlights the button matching the stored status: carrinho lights the accept button,
        // modoPreparo the preparation one, aCaminho the on-the-way one, entregue the delivered
        // one, recusado the refuse one. A null or any other value, such as finalizado, falls back
        // to the accept button.
        if (status != null) {
            if (status.equals("carrinho")) {
                txtAceitarPedido.setBackgroundColor(Color.YELLOW);
                txtModoPreparoPedido.setBackgroundColor(Color.GRAY);
                txtACaminhoPedido.setBackgroundColor(Color.GRAY);
                txtEntreguePedido.setBackgroundColor(Color.GRAY);
                txtRecusarPedido.setBackgroundColor(Color.GRAY);
            } else if (status.equals("modoPreparo")) {
                txtAceitarPedido.setBackgroundColor(Color.GRAY);
                txtModoPreparoPedido.setBackgroundColor(Color.YELLOW);
                txtACaminhoPedido.setBackgroundColor(Color.GRAY);
                txtEntreguePedido.setBackgroundColor(Color.GRAY);
                txtRecusarPedido.setBackgroundColor(Color.GRAY);
            } else if (status.equals("aCaminho")) {
                txtAceitarPedido.setBackgroundColor(Color.GRAY);
                txtModoPreparoPedido.setBackgroundColor(Color.GRAY);
                txtACaminhoPedido.setBackgroundColor(Color.YELLOW);
                txtEntreguePedido.setBackgroundColor(Color.GRAY);
                txtRecusarPedido.setBackgroundColor(Color.GRAY);
            } else if (status.equals("entregue")) {
                txtAceitarPedido.setBackgroundColor(Color.GRAY);
                txtModoPreparoPedido.setBackgroundColor(Color.GRAY);
                txtACaminhoPedido.setBackgroundColor(Color.GRAY);
                txtEntreguePedido.setBackgroundColor(Color.YELLOW);
                txtRecusarPedido.setBackgroundColor(Color.GRAY);
            } else if (status.equals("recusado")) {
                txtAceitarPedido.setBackgroundColor(Color.GRAY);
                txtModoPreparoPedido.setBackgroundColor(Color.GRAY);
                txtACaminhoPedido.setBackgroundColor(Color.GRAY);
                txtEntreguePedido.setBackgroundColor(Color.GRAY);
                txtRecusarPedido.setBackgroundColor(Color.YELLOW);
            } else {
                txtAceitarPedido.setBackgroundColor(Color.YELLOW);
                txtModoPreparoPedido.setBackgroundColor(Color.GRAY);
                txtACaminhoPedido.setBackgroundColor(Color.GRAY);
                txtEntreguePedido.setBackgroundColor(Color.GRAY);
                txtRecusarPedido.setBackgroundColor(Color.GRAY);
            }
        } else {
            txtAceitarPedido.setBackgroundColor(Color.YELLOW);
            txtModoPreparoPedido.setBackgroundColor(Color.GRAY);
            txtACaminhoPedido.setBackgroundColor(Color.GRAY);
            txtEntreguePedido.setBackgroundColor(Color.GRAY);
            txtRecusarPedido.setBackgroundColor(Color.GRAY);
        }


        recyProdutosPedido = findViewById(R.id.recyProdutosPedido);
        linearInfoPedido = findViewById(R.id.linearInfoPedido);

        // Chooses the cart path: pedidoPeloMiguxo reads
        // meu_carrinho_miguxo/user/idVendedor/idEmpresaLogada, a null oQueE reads
        // meu_carrinho_usuario/user/idEmpresaLogada, and any other value keeps the root reference.
        // recuperarPedidoCliente, run from onStart, then points this field at the meus_pedidos
        // order node.
        if (oQueE != null) {

            if (oQueE.equals("pedidoPeloMiguxo")) {

                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("meu_carrinho_miguxo")
                        .child(usuarioLogado.getId())
                        .child(idVendedor)
                        .child(idEmpresaLogada);
            }
        }else{
            firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                    .child("meu_carrinho_usuario")
                    .child(usuarioLogado.getId())
                    .child(idEmpresaLogada);
        }




        // configurar o recycleView
        recyProdutosPedido.setLayoutManager( new LinearLayoutManager(this));
        // setHasFixedSize only tells the RecyclerView that content changes do not resize the view
        // itself; the number of rows can still change.
        recyProdutosPedido.setHasFixedSize( true );
        adapterListaProdutos = new AdapterProdutosNoCarrinho( listaProdutosEmpresa,this);
        recyProdutosPedido.setAdapter( adapterListaProdutos );

        // A tap on a product row looks that product up in the user's cart and offers to delete it;
        // long taps and the AdapterView-style callback do nothing.
        recyProdutosPedido.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyProdutosPedido,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //RECUPERAR PRODUTO
                        if (position < 0 || position >= listaProdutosEmpresa.size()) {
                            return;
                        }

                        final ItemPedidoUsuario itemPedidoRecuperado = listaProdutosEmpresa.get(position);
                        idAEmpresa = itemPedidoRecuperado.getIdEmpresaItemPedidoUsuario();
                        idOPedido = itemPedidoRecuperado.getIdPedidoItemPedidoUsuario();


                        // One-time read of the cart items of the tapped item's order whose
                        // idProdutoEmpresa equals the tapped product's; it always searches
                        // meu_carrinho_usuario, whatever path oQueE chose above.
                        firebasePosicao.child("meu_carrinho_usuario")
                                .child(usuarioLogado.getId())
                                .child(idAEmpresa)
                                .child(idOPedido)
                                .child("itensPedidoUsuario")
                                .orderByChild("idProdutoEmpresa")
                                .equalTo(itemPedidoRecuperado.getIdProdutoEmpresa())
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot dataSnapshot) {
                                        // Runs once per matching cart entry, so a product stored
                                        // twice in the same order opens one dialog per entry.
                                        for ( final DataSnapshot dados: dataSnapshot.getChildren() ){
                                            //armazena o produto do carrinho

                                            if (String.valueOf(totalItensCarrinho) != null) {
                                                // totalItensCarrinho is the number of listed entries
                                                // from the last order snapshot. With more than one,
                                                // only the matching item node is removed, so for
                                                // example 3 entries means the order keeps 2. With
                                                // one entry, or 0 before any snapshot arrived, the
                                                // whole order node is removed instead.
                                                if (totalItensCarrinho > 1){

                                                    // Points at the single matching entry under
                                                    // itensPedidoUsuario, using the key from the query
                                                    // result.
                                                    final DatabaseReference recRef = ConfiguracaoFirebase.getFirebase()
                                                            .child("meu_carrinho_usuario")
                                                            .child(usuarioLogado.getId())
                                                            .child(idAEmpresa)
                                                            .child(idOPedido)
                                                            .child("itensPedidoUsuario")
                                                            .child(dados.getKey());
                                                    if (usuarioLogado.getId() != null && idAEmpresa != null && idOPedido != null && dados.getKey() != null) {
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(DetalhePedidoUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                                                        builder.setTitle("Tem certeza que deseja deletar esse produto da lista? ");
                                                        builder.setPositiveButton("Deletar", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                if (ConexaoInternet.statusInternet(DetalhePedidoUsuarioActivity.this) == true) {
                                                                    // The local lists are cleared right after the delete
                                                                    // is issued; the adapter is not notified here, so
                                                                    // the rows stay on screen until it is next notified.
                                                                    recRef.removeValue();
                                                                    pedidos.clear();
                                                                    listaProdutosEmpresa.clear();
                                                                    Toast.makeText(DetalhePedidoUsuarioActivity.this, "Item excluído com sucesso!", Toast.LENGTH_SHORT).show();
                                                                } else {
                                                                    Toast.makeText(DetalhePedidoUsuarioActivity.this, usuarioLogado.getNome() + ", para deletar o item, você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();
                                                                }

                                                            }
                                                        }).setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {

                                                            }
                                                        }).create().show();
                                                    }else{
                                                        Toast.makeText(DetalhePedidoUsuarioActivity.this, "Não foi possível excluir este item, por favor tente mais tarde!", Toast.LENGTH_SHORT).show();

                                                    }
                                                }else{
                                                    // Points at the whole order node, so removing it
                                                    // also removes every item under it.
                                                    final DatabaseReference recRef = ConfiguracaoFirebase.getFirebase()
                                                            .child("meu_carrinho_usuario")
                                                            .child(usuarioLogado.getId())
                                                            .child(idAEmpresa)
                                                            .child(idOPedido);

                                                    if (usuarioLogado.getId() != null && idAEmpresa != null && idOPedido != null) {
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(DetalhePedidoUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                                                        builder.setTitle("Tem certeza que deseja deletar esse pedido? ");
                                                        builder.setPositiveButton("Deletar", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                if (ConexaoInternet.statusInternet(DetalhePedidoUsuarioActivity.this) == true) {

                                                                    recRef.removeValue();
                                                                    Toast.makeText(DetalhePedidoUsuarioActivity.this, "Pedido deletado com sucesso!", Toast.LENGTH_SHORT).show();
                                                                }else{

                                                                    Toast.makeText(DetalhePedidoUsuarioActivity.this, usuarioLogado.getNome()+ ", para deletar o pedido, você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();


                                                                }
                                                            }
                                                        }).setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {

                                                            }
                                                        }).create().show();

                                                    } else {
                                                        Toast.makeText(DetalhePedidoUsuarioActivity.this, "Não foi possível concluir essa ação, por favor tente novamente mais tarde!", Toast.LENGTH_SHORT).show();

                                                    }

                                                }

                                            }
                                        }
                                    }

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
    }


    /**
     * Loads the order at meus_pedidos/idCliente/idPedido and keeps it live. A non-cancelable
     * progress dialog blocks the screen until the first callback.
     */
    private void recuperarPedidoCliente(){
        msgDialog = new SpotsDialog.Builder()
                .setContext( this )
                .setMessage("Estamos carregando seu carrinho de compras, aguarde!")
                .setCancelable( false )
                .build();
        msgDialog.show();

        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("meus_pedidos")
                .child(idCliente)
                .child(idPedido);

        // addValueEventListener fires once with the current data and again on every later change,
        // until onStop removes it.
        valueEventListenerPedido = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Dismissing on every callback is harmless after the first, since the dialog is
                // already gone.
                msgDialog.dismiss();
                //limpar os itens do carrinho
                listaProdutosEmpresa.clear();
                qtdItensCarrinho = 0;
                totalCarrinho = 0.0;
                itensNoCarrinho = new ArrayList<>();

                try{
                    // If the node does not exist, getValue returns null and the next call throws;
                    // the outer catch leaves the totals at zero and the list empty, so the info
                    // panel is shown.
                    pedidoRecuperadoUsuario = dataSnapshot.getValue( PedidoUsuario.class  );
                    itensNoCarrinho = pedidoRecuperadoUsuario.getItensPedidoUsuario();
                    idPedido = "";
                    // idPedido is replaced with the id stored in the order itself.
                    idPedido = pedidoRecuperadoUsuario.getIdPedidoPedidoUsuario();

                    try{
                        //percorrer os itens do carrinho
                        for(ItemPedidoUsuario itensCarrinho: itensNoCarrinho ){
                            try{
                                int quantidade = itensCarrinho.getQuantidadeItemPedidoUsuario();
                                Double preco = itensCarrinho.getPrecoProdutoSemRSEmpresa();

                                // For example, items 2 × 10.50 and 1 × 4.00 give totalCarrinho
                                // 25.00 and qtdItensCarrinho 3. A null price or quantity throws
                                // while unboxing, so that item is counted in neither total and is
                                // not added to the list.
                                totalCarrinho += ( quantidade * preco );
                                qtdItensCarrinho = qtdItensCarrinho + quantidade;

                                try{
                                    //adicionar o item na lista
                                    listaProdutosEmpresa.add(itensCarrinho);
                                    // Recomputed after each add, so when the loop ends it equals
                                    // the list size. The label is only rewritten when an item is
                                    // added, so an order with no items keeps the label's earlier
                                    // text.
                                    totalItensCarrinho = 0;
                                    totalItensCarrinho = listaProdutosEmpresa.size();
                                    String totalItensString =  String.valueOf(totalItensCarrinho);
                                    totalProdutosPedido.setText( totalItensString +" produtos encontrados." );

                                }catch(Exception e){
                                    e.printStackTrace();
                                }

                            }catch(Exception e){
                                e.printStackTrace();
                            }

                        }

                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }


                // Needed because listaProdutosEmpresa was changed in place beneath the adapter.
                adapterListaProdutos.notifyDataSetChanged();
                // Pattern 0.00 always prints two decimals, for example 25.0 becomes 25.00;
                // DecimalFormat uses the device locale's decimal separator, so a Brazilian locale
                // prints 25,00.
                DecimalFormat df = new DecimalFormat("0.00");
                textCarQtdade.setText("qtd: " + String.valueOf( qtdItensCarrinho ) );
                textCarTotal.setText("R$ " + df.format( totalCarrinho ) );

                // The info panel appears only when the total is zero or the order could not be
                // read, and hides once there is something to pay.
                if (totalCarrinho > 0) {
                    linearInfoPedido.setVisibility(View.GONE);
                } else {
                    linearInfoPedido.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // The progress dialog must be dismissed here too, since it cannot be cancelled by
                // the user.
                msgDialog.dismiss();
                Toast.makeText(DetalhePedidoUsuarioActivity.this, "Não foi possível carregar o pedido, por favor tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
            }
        });



    }




    @Override
    protected void onStart() {
        super.onStart();
        recuperarPedidoCliente();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (valueEventListenerPedido != null) {
            firebaseReferencia.removeEventListener(valueEventListenerPedido);
        }
        if (msgDialog != null) {
            msgDialog.dismiss();
        }
        // Emptied so that the next onStart rebuilds the list from a fresh snapshot.
        listaProdutosEmpresa.clear();
        itensNoCarrinho.clear();
        pedidos.clear();
        pedidosResmo.clear();
    }



    //inflar o menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the menu that holds the chat-with-customer entry handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_main_detalhe_pedido_usuario, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the chat entry is handled, and it just shows a toast; every item, handled or not,
        // is then passed to the superclass.
        switch (item.getItemId()){

            case R.id.menConveraCliente:

                Toast.makeText(this, "Conversar com cliente!",Toast.LENGTH_SHORT).show();
                break;

        }



        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation simply closes this screen, returning to whichever activity started it.
        finish();
        return false;
    }

    }
