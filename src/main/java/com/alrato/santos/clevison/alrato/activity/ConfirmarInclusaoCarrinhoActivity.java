/*
 * Shows one chosen product with its photo carousel, quantity and total, and lets the user confirm
 * adding it to a per-store cart. A product, quantity and total arrive as intent extras, and then
 * recuperarPedidoCliente listens to the stored cart for this user and store. That listener fills
 * pedidoRecuperadoUsuario, itensNoCarrinho and the quantity and total text. The add click reads
 * that shared state. It builds an item, appends it to itensNoCarrinho, creates a PedidoUsuario if
 * none was recovered, and hands the order to AddMeuCarrinhoUsuario. The listener is removed in
 * onDestroy.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.ItemPedidoUsuario;
import com.alrato.santos.clevison.alrato.model.PedidoUsuario;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import dmax.dialog.SpotsDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ConfirmarInclusaoCarrinhoActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private CarouselView carouselViewDetalheProduto;
    private ProdutosEmpresas produtoEscolhido;
    /**
     * Stays null until the cart listener delivers a stored order, and the add click creates a new
     * PedidoUsuario only in that null case.
     */
    private PedidoUsuario pedidoRecuperadoUsuario;
    private TextView textCarQtdade, textCarTotal;

    private TextView txtNomeProduto, txtDescricaoProduto, txtPreco, txtAddCarrinho, txtCancelar;
    private String qtdProd, tPagarProd;
    private String idEmpresaEscolhida;
    private Usuario usuarioLogado;
    private DatabaseReference firebaseReferencia;
    private String identificadorUsuario;
    private String urlPrimeiraFoto;
    /**
     * The listener replaces this list with the stored order's items, and the add click appends to
     * it, so the order handed on holds the earlier items plus the new one.
     */
    private List<ItemPedidoUsuario> itensNoCarrinho = new ArrayList<>();
    private TextView textCarrinhoQuantidade;
    private TextView textCarrinhoTotalAPagar;
    /**
     * Recomputed from zero on each snapshot child, so it reflects only what the listener last
     * summed.
     */
    private Double totalCarrinho;
    private int qtdItensCarrinho;
    private Button buttonVerPedidoAreaClienteTelaLoja;
    private String oQueE;
    private AlertDialog msgDialog;
    private int metodoPagamento;
    private ImageView imageProduto;
    private ValueEventListener valueEventListenerCarrinho;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmar_inclusao_carrinho);

        textCarQtdade = findViewById(R.id.textCarrinhoQuantidade);
        textCarTotal = findViewById(R.id.textCarrinhoTotalAPagar);
        txtNomeProduto = findViewById(R.id.txtNomeProduto);
        txtDescricaoProduto = findViewById(R.id.txtDescricaoProduto);
        txtPreco = findViewById(R.id.txtPreco);
        txtAddCarrinho = findViewById(R.id.txtAddCarrinho);
        txtCancelar = findViewById(R.id.txtCancelar);
        carouselViewDetalheProduto = findViewById(R.id.carouselView);
        buttonVerPedidoAreaClienteTelaLoja = findViewById(R.id.buttonVerPedidoAreaClienteTelaLoja);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Confirmação");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        identificadorUsuario = UsuarioFirebase.getIdentificadorUsuario();
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();


        // Extras are read only when present. Without them produtoEscolhido and idEmpresaEscolhida
        // stay null, while later steps (the cart path and the add click) use both.
        Bundle bundle = getIntent().getExtras();
        if ( bundle != null) {
            produtoEscolhido = (ProdutosEmpresas) bundle.getSerializable("prodEscolhido");
            qtdProd = bundle.getString("qtdProd");
            tPagarProd = bundle.getString("tPagarProd");
            // qtdProd and tPagarProd are shown exactly as received, for example "Qtdade: 3 / R$
            // 30,00", with no parsing here.
            txtPreco.setText("Qtdade: " + qtdProd + " / " + tPagarProd);

            if (produtoEscolhido != null) {
                txtNomeProduto.setText(produtoEscolhido.getNomeProdutoEmpresa());
                txtDescricaoProduto.setText(produtoEscolhido.getDescricaoProdutoEmpresa());
                idEmpresaEscolhida = produtoEscolhido.getIdUsuarioEmpresa();
                // get(0) needs at least one photo URL. That first URL is kept as the cart item's
                // picture.
                urlPrimeiraFoto = produtoEscolhido.getFotosProdutoEmpresa().get(0);

                ImageListener imageListener = new ImageListener() {
                    @Override
                    public void setImageForPosition(int position, ImageView imageView) {
                        // The carousel asks for positions 0 up to the page count minus one. The
                        // page count is set to the photo list size below, so every index is valid.
                        String urlString = produtoEscolhido.getFotosProdutoEmpresa().get(position);

                        Picasso.get()
                                .load(urlString)
                                .into(imageView);
                    }
                };

                carouselViewDetalheProduto.setPageCount(produtoEscolhido.getFotosProdutoEmpresa().size());
                carouselViewDetalheProduto.setImageListener(imageListener);
            }
        }

        buttonVerPedidoAreaClienteTelaLoja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        txtCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ConfirmarInclusaoCarrinhoActivity.this,
                        "Cancelado com sucesso!",
                        Toast.LENGTH_SHORT
                ).show();
                finish();
            }
        });

        txtAddCarrinho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is built and handed on only when ConexaoInternet reports a connection.
                // Otherwise only a toast is shown and the screen stays open.
                if (ConexaoInternet.statusInternet(ConfirmarInclusaoCarrinhoActivity.this)) {
                    final ProdutosEmpresas produtosEmpresas = produtoEscolhido;
                    ItemPedidoUsuario itemPedidoUsuario = new ItemPedidoUsuario();
                    itemPedidoUsuario.setIdProdutoItemPedidoUsuario(produtosEmpresas.getIdProdutoEmpresa());
                    itemPedidoUsuario.setNomeProdutoItemPedidoUsuario(produtosEmpresas.getNomeProdutoEmpresa());
                    itemPedidoUsuario.setPrecoProdutoSemRSEmpresa(produtosEmpresas.getPrecoProdutoSemRSEmpresa());
                    itemPedidoUsuario.setPrecoItemPedidoUsuario(produtosEmpresas.getPrecoComDescontoProdutoEmpresa());
                    itemPedidoUsuario.setPrimeiraFoto(urlPrimeiraFoto);
                    itemPedidoUsuario.setIdEmpresaItemPedidoUsuario(produtosEmpresas.getIdUsuarioEmpresa());
                    itemPedidoUsuario.setDescricaoProdutoItemPedidoUsuario(produtosEmpresas.getDescricaoProdutoEmpresa());
                    // qtdProd must be integer text. For example "3" gives 3, and a non-numeric or
                    // null value makes parseInt throw here.
                    itemPedidoUsuario.setQuantidadeItemPedidoUsuario(Integer.parseInt(qtdProd));
                    itemPedidoUsuario.setPrecoComDescontoProdutoEmpresa(tPagarProd);

                    // A new order is created from the user and store ids when the listener has not
                    // supplied one, so the first item in a store starts a fresh cart.
                    if (pedidoRecuperadoUsuario == null) {
                        pedidoRecuperadoUsuario = new PedidoUsuario(identificadorUsuario, idEmpresaEscolhida);
                        itemPedidoUsuario.setIdPedidoItemPedidoUsuario(pedidoRecuperadoUsuario.getIdPedidoPedidoUsuario());
                    }
                    try {
                        // Sets the order id again from whichever order is current, recovered or
                        // new, so items added to an existing cart take the stored order's id.
                        itemPedidoUsuario.setIdPedidoItemPedidoUsuario(pedidoRecuperadoUsuario.getIdPedidoPedidoUsuario());
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    itensNoCarrinho.add(itemPedidoUsuario);

                    long dataAtual = System.currentTimeMillis();
                    // The timestamp uses the device's default time zone, for example 05-03-2021
                    // 14:07:09.
                    SimpleDateFormat simpleDateFormatDataAtual = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                    String dataFormatada = simpleDateFormatDataAtual.format(dataAtual);

                    pedidoRecuperadoUsuario.setNomePedidoUsuario(usuarioLogado.getNome());
                    pedidoRecuperadoUsuario.setEnderecoPedidoUsuario(usuarioLogado.getEmail());
                    pedidoRecuperadoUsuario.setDataCompleta(dataFormatada);

                    // The whole list is attached, not just the new item, so the order carries
                    // every item in the cart.
                    pedidoRecuperadoUsuario.setItensPedidoUsuario(itensNoCarrinho);
                    pedidoRecuperadoUsuario.setDadosUsuario(usuarioLogado);
                    pedidoRecuperadoUsuario.setDadosEmpresa(produtosEmpresas.getDadosEmpresa());
                    // Persisting is left to AddMeuCarrinhoUsuario. The toast and finish below run
                    // straight after that call returns.
                    pedidoRecuperadoUsuario.AddMeuCarrinhoUsuario();


                    Toast.makeText(ConfirmarInclusaoCarrinhoActivity.this,
                            "O produto foi adicionado com sucesso ao seu carrinho de compras!",
                            Toast.LENGTH_SHORT).show();
                    finish();

                } else {
                    Toast.makeText(ConfirmarInclusaoCarrinhoActivity.this,
                            usuarioLogado.getNome() + ", para adicionar o produto você precisa de uma conexão com a Internet!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Runs last, after extras are read, because the cart path needs usuarioLogado's id and
        // idEmpresaEscolhida.
        recuperarPedidoCliente();
    }



    private void recuperarPedidoCliente() {
        // The field is reassigned to this narrower path, and onDestroy removes the listener from
        // that same reference.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("meu_carrinho_usuario")
                .child(usuarioLogado.getId())
                .child(idEmpresaEscolhida);
        try {
            // Building and showing the progress dialog is wrapped so that a failure only logs and
            // does not stop the listener from being registered.
            msgDialog = new SpotsDialog.Builder()
                    .setContext(this)
                    .setMessage("Estamos carregando os dados de seu carrinho de compras, aguarde!")
                    .setCancelable(false)
                    .build();
            msgDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // addValueEventListener keeps firing on every change under the path, and the returned
        // listener is kept so onDestroy can detach it.
        valueEventListenerCarrinho = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {

                        // Counters and the item list reset for each child snapshot, so after the
                        // loop the text views show the totals of the last child read.
                        qtdItensCarrinho = 0;
                        totalCarrinho = 0.0;
                        itensNoCarrinho = new ArrayList<>();
                        if (dados.getValue() != null) {
                            try {
                                pedidoRecuperadoUsuario = dados.getValue(PedidoUsuario.class);
                                itensNoCarrinho = pedidoRecuperadoUsuario.getItensPedidoUsuario();

                                // Each item adds qty times its plain price. Items of 2×10.0 and
                                // 1×5.5 give totalCarrinho 25.5 and qtdItensCarrinho 3. A null
                                // price or a failed read throws inside the inner try, and that
                                // item is skipped.
                                for (ItemPedidoUsuario itemPedidoUsuario : itensNoCarrinho) {
                                    try {
                                        int qtde = itemPedidoUsuario.getQuantidadeItemPedidoUsuario();
                                        Double preco = itemPedidoUsuario.getPrecoProdutoSemRSEmpresa();

                                        totalCarrinho += (qtde * preco);
                                        qtdItensCarrinho += qtde;
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                }
                            } catch (Exception e4) {
                                e4.printStackTrace();
                            }

                        }
                        DecimalFormat decimal = new DecimalFormat("0.00");
                        textCarQtdade.setText("qtd: " + String.valueOf(qtdItensCarrinho));
                        // DecimalFormat "0.00" always prints two decimals with the default
                        // locale's separator, so 25.5 becomes 25.50 or 25,50.
                        textCarTotal.setText("R$ " + decimal.format(totalCarrinho));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // On cancellation nothing is updated, and the quantity and total text keep their
            // layout values.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        try {
            // The dismiss runs right after the listener is registered, without waiting for
            // onDataChange.
            msgDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        if (valueEventListenerCarrinho != null) {
            firebaseReferencia.removeEventListener(valueEventListenerCarrinho);
            valueEventListenerCarrinho = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // finish() closes the screen, and false is returned to the caller.
        return false;
    }
}
