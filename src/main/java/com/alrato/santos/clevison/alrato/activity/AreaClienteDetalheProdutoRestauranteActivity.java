/*
 * Shows one product passed in through the launching Intent, lets the customer choose a quantity,
 * add the product to a per-company cart, and read or post comments on it. onCreate reads the
 * product from the Intent extras, copies its data into fields and views, and wires the buttons. It
 * then starts a live Firebase listener on the cart path for the signed-in user and the product's
 * company, which redraws the cart count and total labels. A second listener, attached in onStart
 * and removed in onStop, keeps the comment list in step with the product's comment node. Both
 * listener paths use the company and product ids set from the extras, so these must be set first.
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaClienteComentarioProduto;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaClienteComentarioProduto;
import com.alrato.santos.clevison.alrato.model.ItemPedidoUsuario;
import com.alrato.santos.clevison.alrato.model.PedidoUsuario;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class AreaClienteDetalheProdutoRestauranteActivity extends AppCompatActivity {

    /**
     * Includes the two cart labels; textCarQtdade's exact text is read back by the view-order
     * button to decide whether the cart is empty.
     */
    private TextView textViewNomeProdutoAreaClienteTelaLoja, textViewDetalheProdutoAreaClienteTelaLoja
            , textViewQuantidadeProdutosAreaClienteTelaLoja, txtCidadeProduto, txtEstadoProduto
            , txtNomeEmpresa, txtCNPJEmpresa, textCarQtdade, textCarTotal;
    /**
     * The price field is an EditText made non-focusable in onCreate, so it only displays text; it
     * shows the discounted unit price at first and the formatted line total once the quantity
     * changes.
     */
    private EditText textViewPrecoAreaClienteTelaLoja, editCaixaComentarioDetalheProDesc;
    private Button buttonAddQuantidadeProdutosAreaClienteTelaLoja
            , buttonDiminuiQuantidadeProdutosAreaClienteTelaLoja, buttonDetalheProdutoLojaCarrinho
            , buttonComprarProdutoLojaCarrinho, buttonPagaPraMimProdutoLojaCarrinho
            , buttonDarDePresenteProdutoLojaCarrinho, buttonOpcaoComentar
            , buttonVerPedidoAreaClienteTelaLoja, buttonCompartilhar, buttonConversarEmpresa;
    private ImageView imageViewProdutoAreaClienteTelaLoja;
    /**
     * Source of every product, company and photo value on this screen; it is also sent on to the
     * order screen and used to build cart items.
     */
    private ProdutosEmpresas produtoEscolhido;
    /**
     * firebaseReferencia starts as the database root and is then replaced by the cart path in
     * recuperarPedidoCliente, which is the reference onDestroy detaches from; comentariosFaRef
     * holds the comment path between onStart and onStop.
     */
    private DatabaseReference firebaseReferencia, comentariosFaRef;
    /**
     * Either read back from the cart listener or created on the first add to cart; confirmarPedido
     * sets it back to null after placing the order.
     */
    private PedidoUsuario pedidoRecuperadoUsuario;
    private CarouselView carouselViewDetalheProduto;
    private AlertDialog msgDialog;
    private String urlImageProduto, idProdutoEscolhido, idEmpresaEscolhida,
            idCategoriaProduto, tProdutosEscolhidos, tEntrega, tCNPJ, fFraseEmp,
            identificadorUsuario, descricaoProdutoEmpresa, oQueE,
            nomeProdutoEmpresa, nomeParaFiltroProdutoEmpresa, nomeDaEmp, logoFotoEmpresa,
            eCategoriaEmpresa, urlPerfil,
            catPai, tTaxaEntrega, empEstado, empCidade, empEndComp, empPais, empCep, urlPrimeiraFoto
            , precoUni, precoTotal, precoSemFormatacao;
    private Usuario usuarioLogado;
    private RecyclerView recyAreaClienteDetalheProdutoComentarios;
    private AdapterAreaClienteComentarioProduto adapterComentarioProduto;
    private List<AreaClienteComentarioProduto> listaComentarioProduto = new ArrayList<>();
    private ValueEventListener valueEventListenerComentarios;
    private ValueEventListener valueEventListenerCarrinho;
    private LinearLayout linearLayoutComentario;

    //FIREBASE
    private DatabaseReference firebaseRef;
    /**
     * Sum of item quantities in the cart, rebuilt from zero on each cart listener callback.
     */
    private int qtdItensCarrinho;
    /**
     * Written both by the quantity buttons (quantity times unit price) and by the cart listener
     * (sum over stored items), so whichever ran last decides its value.
     */
    private Double totalCarrinho;
    /**
     * Replaced by the stored item list when the cart listener fires; the add-to-cart dialog
     * appends to it and writes the whole list back into the order.
     */
    private List<ItemPedidoUsuario> itensNoCarrinho = new ArrayList<>();
    /**
     * Index chosen in the payment dialog: 0 for the first option, 1 for the second; it starts at 0
     * as an int field, matching the dialog's default selection.
     */
    private int metodoPagamento;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_cliente_detalhe_produto_restaurante);
        //Firebase
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        //Configurar TollBar
        Toolbar toolbar = findViewById(R.id.toolBar);
        // The title must be set before setSupportActionBar; setting it afterwards does not reach
        // the action bar title.
        toolbar.setTitle("Detalhe Produto");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because a toolbar was just installed; the up arrow
        // is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Used by the cart path, the order fields and the comment author data, so every later step
        // needs a signed-in user.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        carouselViewDetalheProduto = (CarouselView) findViewById(R.id.carouselView);
        textViewNomeProdutoAreaClienteTelaLoja = findViewById(R.id.textViewNomeProdutoAreaClienteTelaLoja);
        textViewDetalheProdutoAreaClienteTelaLoja = findViewById(R.id.textViewDetalheProdutoAreaClienteTelaLoja);
        textViewPrecoAreaClienteTelaLoja = findViewById(R.id.textViewPrecoAreaClienteTelaLoja);
        buttonDiminuiQuantidadeProdutosAreaClienteTelaLoja = findViewById(R.id.buttonDiminuiQuantidadeProdutosAreaClienteTelaLoja);
        buttonAddQuantidadeProdutosAreaClienteTelaLoja = findViewById(R.id.buttonAddQuantidadeProdutosAreaClienteTelaLoja);
        textViewQuantidadeProdutosAreaClienteTelaLoja = findViewById(R.id.textViewQuantidadeProdutosAreaClienteTelaLoja);
        editCaixaComentarioDetalheProDesc = findViewById(R.id.editCaixaComentarioDetalheProDesc);
        recyAreaClienteDetalheProdutoComentarios = findViewById(R.id.recyAreaClienteDetalheProdutoComentarios);

        buttonDetalheProdutoLojaCarrinho = findViewById(R.id.buttonDetalheProdutoLojaCarrinho);
        buttonComprarProdutoLojaCarrinho = findViewById(R.id.buttonComprarProdutoLojaCarrinho);
        buttonPagaPraMimProdutoLojaCarrinho = findViewById(R.id.buttonPagaPraMimProdutoLojaCarrinho);
        buttonDarDePresenteProdutoLojaCarrinho = findViewById(R.id.buttonDarDePresenteProdutoLojaCarrinho);

        linearLayoutComentario = findViewById(R.id.linearLayoutComentario);
        buttonOpcaoComentar = findViewById(R.id.buttonOpcaoComentar);
        buttonVerPedidoAreaClienteTelaLoja = findViewById(R.id.buttonVerPedidoAreaClienteTelaLoja);

        txtCidadeProduto = (TextView) findViewById(R.id.txtCidadeProduto);
        txtEstadoProduto = (TextView) findViewById(R.id.txtEstadoProduto);
        txtNomeEmpresa = (TextView) findViewById(R.id.txtNomeEmpresa);
        txtCNPJEmpresa = (TextView) findViewById(R.id.txtCNPJEmpresa);
        textCarQtdade = (TextView) findViewById(R.id.textCarrinhoQuantidade);
        textCarTotal = (TextView) findViewById(R.id.textCarrinhoTotalAPagar);

        identificadorUsuario = UsuarioFirebase.getIdentificadorUsuario();

        // The comment box stays hidden until the comment option button reveals it; nothing hides
        // it again.
        linearLayoutComentario.setVisibility(View.GONE);
        buttonOpcaoComentar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearLayoutComentario.setVisibility(View.VISIBLE);
            }
        });

        // The quantity starts at 1, and both stepper buttons parse this text as an int, so it must
        // stay a plain number.
        textViewQuantidadeProdutosAreaClienteTelaLoja.setText("1");
        textViewPrecoAreaClienteTelaLoja.setFocusable(false);
        //Referência firebase
        firebaseRef = ConfiguracaoFirebase.getFirebase();
        //Recuperar produto
        Bundle bundle = getIntent().getExtras();
        // Without the extras every id stays null; recuperarPedidoCliente and
        // recuperarComentarioProduto build Firebase paths from those ids.
        if (bundle != null) {
            produtoEscolhido = (ProdutosEmpresas) bundle.getSerializable("prodEscolhido");
            if (produtoEscolhido != null) {
                textViewNomeProdutoAreaClienteTelaLoja.setText(produtoEscolhido.getNomeProdutoEmpresa());
                textViewDetalheProdutoAreaClienteTelaLoja.setText(produtoEscolhido.getDescricaoProdutoEmpresa());
                textViewPrecoAreaClienteTelaLoja.setText(produtoEscolhido.getPrecoComDescontoProdutoEmpresa());
                idProdutoEscolhido = produtoEscolhido.getIdProdutoEmpresa();
                idEmpresaEscolhida = produtoEscolhido.getIdUsuarioEmpresa();
                idCategoriaProduto = produtoEscolhido.getCategoriaProdutoEmpresa();
                // Kept as text and parsed with Double.valueOf each time the quantity changes, so
                // the getter's value must print as a plain decimal number.
                precoSemFormatacao = String.valueOf(produtoEscolhido.getPrecoProdutoSemRSEmpresa());
                catPai = produtoEscolhido.getIdCatPai();
                eCategoriaEmpresa = produtoEscolhido.getCategoriaDaEmpresa();

                txtCidadeProduto.setText(produtoEscolhido.getDadosEmpresa().getCidadeEmpresa());
                txtEstadoProduto.setText(produtoEscolhido.getDadosEmpresa().getEstadoEmpresa());
                txtNomeEmpresa.setText(produtoEscolhido.getDadosEmpresa().getNomeEmpresa());
                txtCNPJEmpresa.setText(produtoEscolhido.getDadosEmpresa().getCnpjEmpresa());

                precoUni = produtoEscolhido.getPrecoComDescontoProdutoEmpresa();
                precoTotal = String.valueOf(produtoEscolhido.getPrecoProdutoSemRSEmpresa());
                empPais = produtoEscolhido.getDadosEmpresa().getPaisEmpresa();
                empEstado = produtoEscolhido.getDadosEmpresa().getEstadoEmpresa();
                empCidade = produtoEscolhido.getDadosEmpresa().getCidadeEmpresa();
                empEndComp = produtoEscolhido.getDadosEmpresa().getEnderecoEmpresa();
                empCep = produtoEscolhido.getDadosEmpresa().getCepEmpresa();
                tEntrega = produtoEscolhido.getTempoEntregaProdutoEmpresa();
                tTaxaEntrega = produtoEscolhido.getTaxaEntregaProdutoEmpresa();
                fFraseEmp = produtoEscolhido.getfFraseEmp();
                nomeProdutoEmpresa = produtoEscolhido.getNomeProdutoEmpresa();
                nomeParaFiltroProdutoEmpresa = produtoEscolhido.getNomeParaFiltroProdutoEmpresa();
                descricaoProdutoEmpresa = produtoEscolhido.getDescricaoProdutoEmpresa();
                nomeDaEmp = produtoEscolhido.getLojaProdutoEmpresa();
                // Requires the photo list to hold at least one entry; the first URL becomes the
                // thumbnail stored on a cart item.
                urlPrimeiraFoto = produtoEscolhido.getFotosProdutoEmpresa().get(0);
                ImageListener imageListener = new ImageListener() {
                    @Override
                    public void setImageForPosition(int position, ImageView imageView) {
                        //Preparar objeto foto
                        String urlString = produtoEscolhido.getFotosProdutoEmpresa().get(position);
                        Picasso.get().load(urlString).into(imageView);
                    }
                };
                // One carousel page per photo; the listener loads the URL at the same position
                // into the page's ImageView with Picasso.
                carouselViewDetalheProduto.setPageCount(produtoEscolhido.getFotosProdutoEmpresa().size());
                carouselViewDetalheProduto.setImageListener(imageListener);
            }
        }

        //Ver meu pedido
        buttonVerPedidoAreaClienteTelaLoja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the label written by the cart listener; only the exact text "qtd: 0"
                // blocks navigation, so any other text, including the layout's initial text before
                // the first callback, opens the order screen.
                String totalCarrinho = textCarQtdade.getText().toString();

                if (totalCarrinho != null) {
                    if (totalCarrinho.equals("qtd: 0")) {
                        Toast.makeText(AreaClienteDetalheProdutoRestauranteActivity.this, "Para ver o carrinho, é necessario adicionar " +
                                "pelo menos 1 protudo.", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent telaDetalheMeuPedido = new Intent(AreaClienteDetalheProdutoRestauranteActivity.this, DetalheMeuPedidoActivity.class);
                        telaDetalheMeuPedido.putExtra("infoProduto", produtoEscolhido);
                        // The flag value tells the order screen which case it is opened for.
                        telaDetalheMeuPedido.putExtra("oQueE", "usuarioVerCarrinho");
                        startActivity(telaDetalheMeuPedido);
                    }

                }
            }
        });

        //Configurar AddapterComentario
        adapterComentarioProduto = new AdapterAreaClienteComentarioProduto(listaComentarioProduto, getApplicationContext());

        //Configurar RecycleView
        recyAreaClienteDetalheProdutoComentarios.setHasFixedSize(true);
        recyAreaClienteDetalheProdutoComentarios.setLayoutManager(new LinearLayoutManager(this));
        recyAreaClienteDetalheProdutoComentarios.setAdapter(adapterComentarioProduto);


        //Aumentar quantidade
        buttonAddQuantidadeProdutosAreaClienteTelaLoja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: price 12.5 and quantity 1 give quantity 2 and total 25.0, shown through
                // the Brazilian currency format as roughly "R$ 25,00"; there is no upper limit on
                // the quantity.
                int quantidade = Integer.parseInt(textViewQuantidadeProdutosAreaClienteTelaLoja.getText().toString());

                quantidade = quantidade + 1;
                tProdutosEscolhidos = String.valueOf(quantidade);
                Double preco = Double.valueOf(precoSemFormatacao);
                totalCarrinho = quantidade * preco;
                NumberFormat formato = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
                precoTotal = String.valueOf(formato.format(totalCarrinho));
                textViewPrecoAreaClienteTelaLoja.setText(precoTotal);

                textViewQuantidadeProdutosAreaClienteTelaLoja.setText(String.valueOf(quantidade));
            }
        });

        //Diminuir quantidade
        buttonDiminuiQuantidadeProdutosAreaClienteTelaLoja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The quantity never drops below 1: the body runs only when it is above 1. Example
                // with price 12.5: 3 becomes 2, the text is parsed back, and the total becomes
                // 25.0.
                int quantidade = Integer.parseInt(textViewQuantidadeProdutosAreaClienteTelaLoja.getText().toString());
                if (quantidade > 1) {
                    tProdutosEscolhidos = String.valueOf(quantidade);
                    textViewQuantidadeProdutosAreaClienteTelaLoja.setText(String.valueOf(quantidade - 1));
                    quantidade = Integer.parseInt(textViewQuantidadeProdutosAreaClienteTelaLoja.getText().toString());
                    // Always true at this point, since the value was above 1 before one was
                    // subtracted.
                    if (quantidade > 0) {
                        Double preco = Double.valueOf(precoSemFormatacao);
                        totalCarrinho = quantidade * preco;
                        NumberFormat formato = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
                        precoTotal = String.valueOf(formato.format(totalCarrinho));
                        textViewPrecoAreaClienteTelaLoja.setText(precoTotal);
                    }
                }
            }
        });

        //Adicionar produto ao carrinho
        buttonDetalheProdutoLojaCarrinho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's Confirm button builds one order item from the current screen state
                // and stores the whole order; Cancel does nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(AreaClienteDetalheProdutoRestauranteActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Adicionar produto no seu carrinho de compras");

                builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ProdutosEmpresas produto = produtoEscolhido;
                        ItemPedidoUsuario itemPedidoUsuario = new ItemPedidoUsuario();
                        itemPedidoUsuario.setIdProdutoItemPedidoUsuario(produto.getIdProdutoEmpresa());
                        itemPedidoUsuario.setNomeProdutoItemPedidoUsuario(produto.getNomeProdutoEmpresa());
                        itemPedidoUsuario.setPrecoProdutoSemRSEmpresa(produto.getPrecoProdutoSemRSEmpresa());
                        // Two price values go onto the item: the product's discounted unit price
                        // here, and below, the text currently in the price field, which is the
                        // line total once the quantity has been changed.
                        itemPedidoUsuario.setPrecoItemPedidoUsuario(produto.getPrecoComDescontoProdutoEmpresa());
                        itemPedidoUsuario.setPrimeiraFoto(urlPrimeiraFoto);
                        itemPedidoUsuario.setIdEmpresaItemPedidoUsuario(produto.getIdUsuarioEmpresa());
                        itemPedidoUsuario.setDescricaoProdutoItemPedidoUsuario(produto.getDescricaoProdutoEmpresa());
                        // The quantity comes from the text view, so the item gets whatever the
                        // stepper last showed.
                        itemPedidoUsuario.setQuantidadeItemPedidoUsuario(Integer.parseInt(textViewQuantidadeProdutosAreaClienteTelaLoja.getText().toString()));
                        itemPedidoUsuario.setPrecoComDescontoProdutoEmpresa(textViewPrecoAreaClienteTelaLoja.getText().toString());
                        // When the cart listener has not yet delivered a stored order, a new one
                        // is started for this user and company; otherwise the recovered order is
                        // reused, so new items join its existing item list.
                        if (pedidoRecuperadoUsuario == null) {
                            pedidoRecuperadoUsuario = new PedidoUsuario(identificadorUsuario, idEmpresaEscolhida);
                            itemPedidoUsuario.setIdPedidoItemPedidoUsuario(pedidoRecuperadoUsuario.getIdPedidoPedidoUsuario());
                        }
                        try {
                            itemPedidoUsuario.setIdPedidoItemPedidoUsuario(pedidoRecuperadoUsuario.getIdPedidoPedidoUsuario());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // itensNoCarrinho may already hold the items the cart listener recovered,
                        // so the full list including the new item is written back into the order.
                        itensNoCarrinho.add(itemPedidoUsuario);
                        long millisToday = System.currentTimeMillis();
                        // The timestamp uses day-month-year and 24-hour time in the device's
                        // default time zone.
                        DateFormat dataFormatada = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        String dataCompleta = dataFormatada.format(millisToday);
                        pedidoRecuperadoUsuario.setNomePedidoUsuario(usuarioLogado.getNome());
                        pedidoRecuperadoUsuario.setEnderecoPedidoUsuario(usuarioLogado.getEmail());
                        pedidoRecuperadoUsuario.setDataCompleta(dataCompleta);
                        pedidoRecuperadoUsuario.setItensPedidoUsuario(itensNoCarrinho);
                        pedidoRecuperadoUsuario.setDadosUsuario(usuarioLogado);
                        pedidoRecuperadoUsuario.setDadosEmpresa(produto.getDadosEmpresa());
                        // The cart labels are not updated here; they change only when the cart
                        // listener in recuperarPedidoCliente receives new data.
                        pedidoRecuperadoUsuario.AddMeuCarrinhoUsuario();
                    }
                });
                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        recuperarPedidoCliente();
    }

    /**
     * Needs idEmpresaEscolhida and the logged-in user, which is why onCreate calls it last; the
     * listener stays attached until onDestroy.
     */
    private void recuperarPedidoCliente() {
        //Recuperar pedido ativo do usuario
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("meu_carrinho_usuario")
                .child(usuarioLogado.getId())
                .child(idEmpresaEscolhida);

        // Each child of the cart node is read as a whole order; the counters are reset inside the
        // loop, so after the loop the labels reflect only the last child's items.
        valueEventListenerCarrinho = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    // Reset before the loop as well, so an empty or missing cart node gives "qtd:
                    // 0" and a zero total, which is the state the view-order button checks for.
                    qtdItensCarrinho = 0;
                    totalCarrinho = 0.0;
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {

                        qtdItensCarrinho = 0;
                        totalCarrinho = 0.0;
                        itensNoCarrinho = new ArrayList<>();
                        if (dados.getValue() != null) {
                            try {
                                // The recovered order becomes the one the add-to-cart dialog
                                // extends, replacing any order created locally.
                                pedidoRecuperadoUsuario = dados.getValue(PedidoUsuario.class);
                                itensNoCarrinho = pedidoRecuperadoUsuario.getItensPedidoUsuario();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // Example: items of 2 at 10.0 and 1 at 5.5 give a quantity of 3
                                // and a total of 25.5.
                                for (ItemPedidoUsuario itens : itensNoCarrinho) {
                                    try {
                                        int quantidade = itens.getQuantidadeItemPedidoUsuario();
                                        Double preco = itens.getPrecoProdutoSemRSEmpresa();
                                        // Uses the unformatted unit price, not the stored price
                                        // text, so the total is rebuilt from numbers on each
                                        // callback.
                                        totalCarrinho += quantidade * preco;
                                        qtdItensCarrinho += quantidade;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    //Formatar valores
                    DecimalFormat decimal = new DecimalFormat("0.00");
                    // DecimalFormat "0.00" keeps two decimals and uses the default locale's
                    // decimal separator, so 25.5 appears as 25.50 or 25,50 depending on the
                    // device.
                    textCarQtdade.setText("qtd: " + String.valueOf(qtdItensCarrinho));
                    textCarTotal.setText("R$ " + (decimal.format(totalCarrinho)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Comments live under the company id and then the product id, reusing the root reference kept
     * in firebaseRef, since firebaseReferencia is changed to the cart path.
     */
    private void recuperarComentarioProduto() {

        comentariosFaRef = firebaseRef.child("comentarioProdutoAreaCliente")
                .child(idEmpresaEscolhida)
                .child(idProdutoEscolhido);

        //Adiciona listener para recuperar os comentarios
        valueEventListenerComentarios = comentariosFaRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                //Limpar lista
                listaComentarioProduto.clear();

                //Listar comentarios
                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {
                        try {
                            // A child that fails to map to the comment model is skipped; the rest
                            // are still listed.
                            AreaClienteComentarioProduto comentarioProduto = dados.getValue(AreaClienteComentarioProduto.class);
                            listaComentarioProduto.add(comentarioProduto);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapterComentarioProduto.notifyDataSetChanged();
                // The list is reversed after the adapter is notified, turning the snapshot's order
                // around in place.
                Collections.reverse(listaComentarioProduto);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop: the comment listener is attached on each start and removed on each
        // stop, so only one is active while the screen is visible.
        recuperarComentarioProduto();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // comentariosFaRef is set in onStart, which always runs before onStop, so it is not null
        // here.
        comentariosFaRef.removeEventListener(valueEventListenerComentarios);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cart listener was attached once in onCreate and is removed only here, so it also
        // runs while the screen is stopped.
        if (valueEventListenerCarrinho != null) {
            firebaseReferencia.removeEventListener(valueEventListenerCarrinho);
        }
    }

    /**
     * Public with a single View parameter, the signature a layout onClick attribute needs.
     */
    public void salvarComentarioProduto(View view) {

        long millisToday = System.currentTimeMillis();
        DateFormat dataFormatada = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String dataCompleta = dataFormatada.format(millisToday);

        //Recuperar textos
        String nomeEmailAgenda = editCaixaComentarioDetalheProDesc.getText().toString();
        //Validar se os campos forem vazios

        if (nomeEmailAgenda != null && !nomeEmailAgenda.equals("")) {
            //Salvar novo comentario
            AreaClienteComentarioProduto areaClienteComentarioProduto = new AreaClienteComentarioProduto();
            areaClienteComentarioProduto.setIdEmpresaProdutoAreaCliente(idEmpresaEscolhida);
            areaClienteComentarioProduto.setIdProdutoAreaCliente(idProdutoEscolhido);
            // Author id, name and photo come from the logged-in user, so a comment cannot be saved
            // without one.
            areaClienteComentarioProduto.setIdUsuarioProdutoAreaCliente(usuarioLogado.getId());
            areaClienteComentarioProduto.setNomeUsuarioProdutoAreaCliente(usuarioLogado.getNome());
            areaClienteComentarioProduto.setCaminhoFotoProdutoAreaCliente(usuarioLogado.getCaminhoFoto());
            areaClienteComentarioProduto.setComentarioProdutoAreaCliente(nomeEmailAgenda);
            areaClienteComentarioProduto.setDataPostagemComentario(dataCompleta);


            // A success message appears only when the save call returns true; a false result shows
            // nothing.
            if (areaClienteComentarioProduto.salvarComentarioProduto()) {
                Toast.makeText(this, "Comentário salvo com sucesso!",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this,
                    "Digite o comentário antes de salvar!",
                    Toast.LENGTH_SHORT).show();
        }

        // The input is cleared in both branches, including after a rejected empty comment.
        editCaixaComentarioDetalheProDesc.setText("");

    }

    /**
     * Requires pedidoRecuperadoUsuario to be non-null, since the Confirm handler reads it without
     * a null check.
     */
    private void confirmarPedido() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Selecione um método de Pagamento");
        CharSequence[] itens = new CharSequence[]{
                "Dinheiro", "Máquina cartão"
        };
        // The second argument pre-selects the first option; metodoPagamento changes only when the
        // user taps an option.
        builder.setSingleChoiceItems(itens, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int indexSelecionado) {
                metodoPagamento = indexSelecionado;
            }
        });

        // The observation box is added as the dialog's custom view and read only when Confirm is
        // pressed.
        final EditText editmetodoPagamentoObervacao = new EditText(this);
        editmetodoPagamentoObervacao.setHint("Digite uma observação");
        builder.setView(editmetodoPagamentoObervacao);
        //Configurar botoes
        builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //Salvar pedido
                if (pedidoRecuperadoUsuario.getIdEmpresaPedidoUsuario() != null &&
                        pedidoRecuperadoUsuario.getIdPedidoPedidoUsuario() != null &&
                        pedidoRecuperadoUsuario.getIdUsuarioPedidoUsuario() != null) {

                    String observacao = editmetodoPagamentoObervacao.getText().toString();
                    pedidoRecuperadoUsuario.setMetodoPagamento(metodoPagamento);
                    pedidoRecuperadoUsuario.setObservacao(observacao);
                    pedidoRecuperadoUsuario.setStatus("confirmado");

                    // The order is submitted first and the cart entry removed after it, then the
                    // local order is cleared so the next add to cart starts a new one.
                    pedidoRecuperadoUsuario.fazerPedido();
                    pedidoRecuperadoUsuario.RemoverMeuCarrinhoUsuario();

                    pedidoRecuperadoUsuario = null;

                } else {
                    Toast.makeText(AreaClienteDetalheProdutoRestauranteActivity.this, "Não foi possivel completar seu pedido! Por favor tente novamente!"
                            , Toast.LENGTH_SHORT).show();

                }

            }
        });
        builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // The activity is closed directly by finish, so the return value is not what takes the
        // user back.
        return false;
    }
}
