/*
 * Shows one restaurant's menu for a single shared order, identified by the idDaConversa extra, to
 * the signed-in user. Through this screen the user can browse departments, categories and
 * products, add items with a quantity, pick a table, post reviews and see who has joined the meal.
 * Firebase Realtime Database ValueEventListeners clear and refill shared lists, notify the
 * matching adapters and keep the cart labels current. Taps drive a chain: department row, then
 * category row, then product row, then a quantity dialog that writes the item and the order.
 * onCreate must read the extras first, because most query paths are built from idEmpresaEscolhida
 * and idDaConversa.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaClienteMinhaCestaRestaurante;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaClienteProdutosDaCategoria;
import com.alrato.santos.clevison.alrato.adapter.AdapterBoraComerEisOCardapio;
import com.alrato.santos.clevison.alrato.adapter.AdapterBoraEisOCardapioCategoriasProd;
import com.alrato.santos.clevison.alrato.adapter.AdapterRestauranteComentarios;
import com.alrato.santos.clevison.alrato.adapter.AdapterRestauranteConvidados;
import com.alrato.santos.clevison.alrato.adapter.AdapterRestauranteMesasDisponiveis;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.CategoriasEmpresas;
import com.alrato.santos.clevison.alrato.model.DeptosEmpresas;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.Grupo;
import com.alrato.santos.clevison.alrato.model.ItemPedidoUsuario;
import com.alrato.santos.clevison.alrato.model.PedidoUsuario;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.RestauranteAvaliacoesClientes;
import com.alrato.santos.clevison.alrato.model.RestauranteConvidadosRefeicao;
import com.alrato.santos.clevison.alrato.model.RestauranteMesasDisponiveis;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * All views, adapters and lists are fields because the Firebase callbacks and click listeners read
 * and fill them long after onCreate returns. The six panel LinearLayouts act as tabs: each handler
 * sets one of them VISIBLE and the rest GONE.
 */
public class BoraComerEisOCardapioActivity extends AppCompatActivity {

    /**
     * Deserialized from the "empresaEscolhida" extra. Its getIdUsuarioEmpresa value keys the
     * department, table and guest queries.
     */
    private EmpresaCadastro empresaEscolhida;
    /**
     * Set in onCreate from empresaEscolhida. It is the restaurant segment in the
     * pedidos_do_usuario, pedidos_por_usuario, review and guest paths.
     */
    private String idEmpresaEscolhida;
    /**
     * Each reference starts as the root reference in onCreate. The method that uses it then
     * reassigns it to the child path it listens on. Keeping one field per query lets a method
     * detach its old listener from the exact reference it was added to.
     */
    private DatabaseReference firebaseReferencia;
    private DatabaseReference firebaseReferenciaProdCat;
    private DatabaseReference firebaseReferenciaProdProdCat;
    private DatabaseReference firebaseReferenciaPedidoCliente;
    private DatabaseReference firebaseReferenciaMeuPedido;
    private DatabaseReference firebaseReferenciaMesasDisponiveis;
    private DatabaseReference firebaseReferenciaComentariosDisponiveis;
    private DatabaseReference firebaseReferenciaProdMeuCarrinho;
    private DatabaseReference firebaseReferenciaConvidados;

    /**
     * Each adapter wraps one of the list fields below by reference. The listeners change those
     * lists in place and then call notifyDataSetChanged, so the list objects must not be replaced.
     */
    private AdapterBoraComerEisOCardapio adapterDeptosEmpresa;
    private AdapterBoraEisOCardapioCategoriasProd adapterListaCategorias;
    private AdapterAreaClienteMinhaCestaRestaurante adapterAreaClienteMinhaCestaRestaurante;
    private AdapterRestauranteConvidados adapterListaConvidados;

    private RecyclerView recyCategoriasBoraComerEisOCardapio;
    private RecyclerView recyCategoriasDeptoBoraComerEisOCardapio;

    private TextView textNomeEmpresaBoraComerEisOCardapio;
    private TextView textCarrinhoQtdBoraComerEisOCardapio;
    private TextView textCarrinhoTotalAPagarBoraComerEisOCardapio;
    private TextView textCNPJEmpresaBoraComerEisOCardapio;
    private TextView textEnderecoEmpresaBoraComerEisOCardapio;
    private TextView textMesaBoraComerEisOCardapio;
    private TextView textCadeirasBoraComerEisOCardapio;
    private TextView txtAvaliacoesRestaurante;

    private LinearLayout linearInfoEmpresaEisOCardapio;
    private LinearLayout linearInstrucoesBoraComer;
    private LinearLayout linearComentariosEisOCardapio;
    private LinearLayout linearMesasBoraComerEisOCardapio;
    private LinearLayout linearConvidadosBoraComerEisOCardapio;
    private LinearLayout linearMeuPedidoBoraComerEisOCardapio;

    private Button buttonAvaliarBoraComerEisOCardapio;
    private ImageButton buttonComentariosBoraComer;
    private ImageButton buttonMesasBoraComer;
    private ImageButton buttonPessoasBoraComer;
    private ImageButton buttonAddConvidado;
    private ImageButton buttonComidaBoraComer;
    private EditText editComentarioBoraComerEisOCardapio;

    /**
     * Read once in onCreate. Its id names the user's node under pedidos_por_usuario and is stored
     * in every review, guest and item record created here.
     */
    private Usuario usuarioLogado;
    private String identificadorUsuario;
    /**
     * Department owner id and department name, copied from the tapped department.
     * recupararListaCat builds its path from both.
     */
    private String idCatUsuario;
    /**
     * Owner id and name of the tapped category, used with idCat by recupararProdutosCat to build
     * the product path.
     */
    private String idCatUsuarioProd;
    private String nomeCat;
    private String idCat;
    private String nomeCatProd;
    private Usuario usuarioEnd;
    /**
     * Running cart total and unit count. Both the whole-order listener and the per-user listener
     * reset them to zero on every snapshot and rebuild them from the snapshot's items.
     */
    private Double totalCarrinho;
    /**
     * The total after Brazilian real currency formatting, as last shown in the total label.
     */
    private String precoTotal;
    private int qtdItensCarrinho;
    private AlertDialog msgDialog;
    public String idUsuarioConversa;
    /**
     * The order id from the "idDaConversa" extra. It is the node under the restaurant for orders,
     * per-user orders and guests, and it is passed on when inviting guests.
     */
    public String idDaConversa;
    public String idUDestinatario;
    private RecyclerView recyProdutosBoraComerEisOCardapio;
    private AdapterAreaClienteProdutosDaCategoria adapterListaProdutosParaClientes;
    /**
     * Filled by recupararProdutosCat. The quantity dialog indexes it by the tapped row position
     * when Confirm is pressed.
     */
    private List<ProdutosEmpresas> listaProdutosDaCategoria = new ArrayList<>();
    /**
     * Guests of this order, newest-by-key first, kept current for the whole activity by
     * recuperaConvidadosRefeicao.
     */
    private List<RestauranteConvidadosRefeicao> listaConvidados = new ArrayList<>();
    /**
     * Items of the signed-in user's part of the order, shown in the Meu pedido panel.
     */
    private List<ItemPedidoUsuario> listaMeusPedidos = new ArrayList<>();
    private Grupo grupo;
    public String idDoGrupo;
    /**
     * The whole order as last read by recuperarPedidoCliente, or created by the quantity dialog
     * when none was read yet. The dialog overwrites its fields and saves it.
     */
    private PedidoUsuario pedidoRecuperadoUsuario;
    private PedidoUsuario meuRecuperadoUsuario;
    private List<CategoriasEmpresas> listaCategorias = new ArrayList<>();
    /**
     * Items of the whole order. Each order snapshot replaces this list, and the quantity dialog
     * appends the new item before setting it as the order's full item list.
     */
    private List<ItemPedidoUsuario> itensNoCarrinho = new ArrayList<>();
    /**
     * Items read from the user's own node by recuperarMeuPedido. They are kept apart from
     * itensNoCarrinho so the dialog never saves the per-user view as the whole order.
     */
    private List<ItemPedidoUsuario> itensNoMeuCarrinho = new ArrayList<>();
    private List<DeptosEmpresas> listaDeptosEmpresa = new ArrayList<>();
    private List<RestauranteMesasDisponiveis> listaMesasDisponiveis = new ArrayList<>();
    private List<RestauranteAvaliacoesClientes> listaAvaliacoes = new ArrayList<>();
    private RecyclerView recyMesasBoraComerEisOCardapio;
    private RecyclerView recyclerComentariosBoraComerEisOCardapio;
    private RecyclerView recyMeuPedidoBoraComerEisOCardapio;
    private RecyclerView recyConvidadosBoraComerEisOCardapio;
    private AdapterRestauranteMesasDisponiveis adapterMesasDisponiveis;
    private AdapterRestauranteComentarios adapterAvaliacoes;
    public String meuEmail;
    public String usuOuGrupo;
    public String chavIdMsg;
    public String chavMsg;
    private Usuario usuarioSelecionado;
    /**
     * Push key of the review being posted. A new key is made on each press of the evaluate button.
     */
    public String identificadoAvaliacao;
    private int metodoPagamento;
    private ImageView imageFotoBoraComerEisOCardapio;
    public String oQueE;
    public String miguxoDoCoracaoId;
    public String meuEmailParaEnvio;
    public String emailMiguxoParaEnvio;
    /**
     * Push key generated when the quantity dialog opens. It is stored on the item saved by that
     * dialog.
     */
    public String idItemPedido;
    /**
     * Listeners kept so a later call to the same method, or onDestroy, can detach them. Each is
     * null until its method has run once.
     */
    private ValueEventListener listenerMeuPedido;
    private ValueEventListener listenerProdMeuCarrinho;
    private ValueEventListener listenerProdCat;
    private ValueEventListener listenerProdProdCat;
    private ValueEventListener listenerMesas;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bora_comer_eis_ocardapio);

        recyCategoriasBoraComerEisOCardapio = findViewById(R.id.recyCategoriasBoraComerEisOCardapio);
        recyProdutosBoraComerEisOCardapio = findViewById(R.id.recyProdutosBoraComerEisOCardapio);
        recyCategoriasDeptoBoraComerEisOCardapio = findViewById(R.id.recyCategoriasDeptoBoraComerEisOCardapio);
        recyConvidadosBoraComerEisOCardapio = findViewById(R.id.recyConvidadosBoraComerEisOCardapio);

        imageFotoBoraComerEisOCardapio = findViewById(R.id.imageFotoBoraComerEisOCardapio);
        textNomeEmpresaBoraComerEisOCardapio = findViewById(R.id.textNomeEmpresaBoraComerEisOCardapio);
        textCarrinhoQtdBoraComerEisOCardapio = findViewById(R.id.textCarrinhoQtdBoraComerEisOCardapio);
        textCarrinhoTotalAPagarBoraComerEisOCardapio = findViewById(R.id.textCarrinhoTotalAPagarBoraComerEisOCardapio);
        textCNPJEmpresaBoraComerEisOCardapio = findViewById(R.id.textCNPJEmpresaBoraComerEisOCardapio);
        textEnderecoEmpresaBoraComerEisOCardapio = findViewById(R.id.textEnderecoEmpresaBoraComerEisOCardapio);
        textMesaBoraComerEisOCardapio = findViewById(R.id.textMesaBoraComerEisOCardapio);
        textCadeirasBoraComerEisOCardapio = findViewById(R.id.textCadeirasBoraComerEisOCardapio);
        txtAvaliacoesRestaurante = findViewById(R.id.txtAvaliacoesRestaurante);
        editComentarioBoraComerEisOCardapio = findViewById(R.id.editComentarioBoraComerEisOCardapio);
        buttonAvaliarBoraComerEisOCardapio = findViewById(R.id.buttonAvaliarBoraComerEisOCardapio);
        linearInfoEmpresaEisOCardapio = findViewById(R.id.linearInfoEmpresaEisOCardapio);
        linearInstrucoesBoraComer = findViewById(R.id.linearInstrucoesBoraComer);
        linearComentariosEisOCardapio = findViewById(R.id.linearComentariosEisOCardapio);
        linearMesasBoraComerEisOCardapio = findViewById(R.id.linearMesasBoraComerEisOCardapio);
        linearConvidadosBoraComerEisOCardapio = findViewById(R.id.linearConvidadosBoraComerEisOCardapio);
        linearMeuPedidoBoraComerEisOCardapio = findViewById(R.id.linearMeuPedidoBoraComerEisOCardapio);
        buttonComentariosBoraComer = findViewById(R.id.buttonComentariosBoraComer);
        recyMesasBoraComerEisOCardapio = findViewById(R.id.recyMesasBoraComerEisOCardapio);
        recyclerComentariosBoraComerEisOCardapio = findViewById(R.id.recyclerComentariosBoraComerEisOCardapio);
        recyMeuPedidoBoraComerEisOCardapio = findViewById(R.id.recyMeuPedidoBoraComerEisOCardapio);
        buttonMesasBoraComer = findViewById(R.id.buttonMesasBoraComer);
        buttonPessoasBoraComer = findViewById(R.id.buttonPessoasBoraComer);
        buttonAddConvidado = findViewById(R.id.buttonAddConvidado);
        buttonComidaBoraComer = findViewById(R.id.buttonComidaBoraComer);
        // The four optional panels start hidden. A button or row tap shows exactly one of them.
        linearComentariosEisOCardapio.setVisibility(View.GONE);
        linearMesasBoraComerEisOCardapio.setVisibility(View.GONE);
        linearConvidadosBoraComerEisOCardapio.setVisibility(View.GONE);
        linearMeuPedidoBoraComerEisOCardapio.setVisibility(View.GONE);
        //Pegando os dados do usuario logado
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        identificadorUsuario = UsuarioFirebase.getIdentificadorUsuario();

        //        Config toolbar
        Toolbar toolbar = findViewById(R.id.toolbar_empresa);
        toolbar.setTitle("Menu");
        setSupportActionBar(toolbar);
        // The up indicator is replaced with a close icon. getSupportActionBar is non-null here
        // because a toolbar was just set.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_preto_24dp);
        //Gereniciar o firebase
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaProdCat = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaProdProdCat = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaPedidoCliente = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaMesasDisponiveis = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaComentariosDisponiveis = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaMeuPedido = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaProdMeuCarrinho = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaConvidados = ConfiguracaoFirebase.getFirebase();

        //Recuperar dados passados para a tela
        Bundle dados = getIntent().getExtras();
        // Everything in this block feeds the Firebase paths used later in onCreate, so the extras
        // must carry idDaConversa and empresaEscolhida.
        if (dados != null) {
            idDaConversa = dados.getString("idDaConversa");//Id do pedido
            idUDestinatario = dados.getString("idUDestinatario");
            idUsuarioConversa = dados.getString("idUsuarioConversa");//Id do usuario conversa
            oQueE = dados.getString("oQueE");
            // The company is required, since its id is read on the next line without a null check.
            empresaEscolhida = (EmpresaCadastro) dados.getSerializable("empresaEscolhida");//Empresa escolhida
            idEmpresaEscolhida = empresaEscolhida.getIdUsuarioEmpresa();
            //            Trabalhando com a foto da empresa
            String urlImagem = empresaEscolhida.getUrlImagemEmpresa();
            // The photo is loaded only when a URL exists. Glide fetches it asynchronously into the
            // ImageView.
            if (urlImagem != null) {
                Uri url = Uri.parse(urlImagem);
                Glide.with(BoraComerEisOCardapioActivity.this).load(url).into(imageFotoBoraComerEisOCardapio);
            }
            textNomeEmpresaBoraComerEisOCardapio.setText(empresaEscolhida.getNomeEmpresa());
            textCNPJEmpresaBoraComerEisOCardapio.setText(empresaEscolhida.getCnpjEmpresa());
            textEnderecoEmpresaBoraComerEisOCardapio.setText(empresaEscolhida.getEnderecoEmpresa());
        }
        // Runs on every creation of this activity, so each opening writes a guest entry for the
        // user with a fresh entry time.
        cadastraParticipante();

        // The adapter starts over an empty list. recupararListaCategoriasEmpresa fills it once its
        // first snapshot arrives.
        adapterDeptosEmpresa = new AdapterBoraComerEisOCardapio(listaDeptosEmpresa, this.getApplicationContext());
        //Configurar o RecylerView
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recyCategoriasBoraComerEisOCardapio.setLayoutManager(layoutManager);
        recyCategoriasBoraComerEisOCardapio.setHasFixedSize(true);
        recyCategoriasBoraComerEisOCardapio.setAdapter(adapterDeptosEmpresa);

        //Configurar evento de clique
        recyCategoriasBoraComerEisOCardapio.addOnItemTouchListener(
                new RecyclerItemClickListener(this.getApplicationContext(), recyCategoriasBoraComerEisOCardapio,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int posicao) {
                                // The info panel ends hidden whichever branch runs, because the
                                // same view is set to GONE again a few lines below.
                                if (listaDeptosEmpresa.size() > 0) {
                                    linearInfoEmpresaEisOCardapio.setVisibility(View.GONE);
                                } else {
                                    linearInfoEmpresaEisOCardapio.setVisibility(View.VISIBLE);
                                }

                                // The row position indexes listaDeptosEmpresa, which mirrors what
                                // the adapter shows, so the tapped department is the one read.
                                recuperarCategoriasDeptos(posicao);
                                linearInstrucoesBoraComer.setVisibility(View.GONE);
                                linearComentariosEisOCardapio.setVisibility(View.GONE);
                                linearInfoEmpresaEisOCardapio.setVisibility(View.GONE);
                                linearMesasBoraComerEisOCardapio.setVisibility(View.GONE);
                                linearConvidadosBoraComerEisOCardapio.setVisibility(View.GONE);
                                linearMeuPedidoBoraComerEisOCardapio.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLongItemClick(View view, int position) {
                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );

        //Fazer a lista de mesas
        adapterMesasDisponiveis = new AdapterRestauranteMesasDisponiveis(listaMesasDisponiveis, this.getApplicationContext());
        //Configurar o RecylerView
        RecyclerView.LayoutManager layoutManagerMesas = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyMesasBoraComerEisOCardapio.setLayoutManager(layoutManagerMesas);
        recyMesasBoraComerEisOCardapio.setHasFixedSize(true);
        recyMesasBoraComerEisOCardapio.setAdapter(adapterMesasDisponiveis);

        //Configurar evento de clique
        recyMesasBoraComerEisOCardapio.addOnItemTouchListener(
                new RecyclerItemClickListener(this.getApplicationContext(), recyMesasBoraComerEisOCardapio,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int posicao) {
                                // Opens a confirmation dialog for the tapped table. The tables
                                // panel stays visible behind it.
                                escolherMesa(posicao);
                                linearInstrucoesBoraComer.setVisibility(View.GONE);
                                linearComentariosEisOCardapio.setVisibility(View.GONE);
                                linearInfoEmpresaEisOCardapio.setVisibility(View.GONE);
                                linearMesasBoraComerEisOCardapio.setVisibility(View.VISIBLE);
                                linearConvidadosBoraComerEisOCardapio.setVisibility(View.GONE);
                                linearMeuPedidoBoraComerEisOCardapio.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLongItemClick(View view, int position) {
                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );

        //Configurar avaliacoes do restaurante
        adapterAvaliacoes = new AdapterRestauranteComentarios(listaAvaliacoes, this.getApplicationContext());
        //Configurar o RecylerView
        RecyclerView.LayoutManager layoutManagerAvaliacoes = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerComentariosBoraComerEisOCardapio.setLayoutManager(layoutManagerAvaliacoes);
        recyclerComentariosBoraComerEisOCardapio.setHasFixedSize(true);
        recyclerComentariosBoraComerEisOCardapio.setAdapter(adapterAvaliacoes);

        //Configurar evento de clique
        recyclerComentariosBoraComerEisOCardapio.addOnItemTouchListener(
                new RecyclerItemClickListener(this.getApplicationContext(), recyclerComentariosBoraComerEisOCardapio,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int posicao) {
                                // Reads the tapped review. The visible effect of the tap is the
                                // panel switch that follows.
                                comentariosRestaurante(posicao);
                                linearInstrucoesBoraComer.setVisibility(View.GONE);
                                linearComentariosEisOCardapio.setVisibility(View.VISIBLE);
                                linearInfoEmpresaEisOCardapio.setVisibility(View.GONE);
                                linearMesasBoraComerEisOCardapio.setVisibility(View.GONE);
                                linearConvidadosBoraComerEisOCardapio.setVisibility(View.GONE);
                                linearMeuPedidoBoraComerEisOCardapio.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLongItemClick(View view, int position) {
                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );


        //Chamar metodos
        recupararComentariosAvaliacoes();
        recupararListaCategoriasEmpresa();
        recuperarPedidoCliente();

        //        Comentarios de avaliacao
        buttonComentariosBoraComer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearComentariosEisOCardapio.setVisibility(View.VISIBLE);
                linearInstrucoesBoraComer.setVisibility(View.GONE);
                linearInfoEmpresaEisOCardapio.setVisibility(View.GONE);
                linearMesasBoraComerEisOCardapio.setVisibility(View.GONE);
                linearConvidadosBoraComerEisOCardapio.setVisibility(View.GONE);
                linearMeuPedidoBoraComerEisOCardapio.setVisibility(View.GONE);
            }
        });

        // Only switches panels. The guest list is already kept current by the listener started at
        // the end of onCreate.
        buttonPessoasBoraComer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearComentariosEisOCardapio.setVisibility(View.GONE);
                linearInstrucoesBoraComer.setVisibility(View.GONE);
                linearInfoEmpresaEisOCardapio.setVisibility(View.GONE);
                linearMesasBoraComerEisOCardapio.setVisibility(View.GONE);
                linearConvidadosBoraComerEisOCardapio.setVisibility(View.VISIBLE);
                linearMeuPedidoBoraComerEisOCardapio.setVisibility(View.GONE);

            }
        });

        buttonMesasBoraComer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearComentariosEisOCardapio.setVisibility(View.GONE);
                linearInstrucoesBoraComer.setVisibility(View.GONE);
                linearInfoEmpresaEisOCardapio.setVisibility(View.GONE);
                linearMesasBoraComerEisOCardapio.setVisibility(View.VISIBLE);
                linearConvidadosBoraComerEisOCardapio.setVisibility(View.GONE);
                linearMeuPedidoBoraComerEisOCardapio.setVisibility(View.GONE);
                // Each press attaches a fresh listener after detaching the previous one, so
                // repeated presses do not stack callbacks.
                recupararMesasRestaurante();
            }
        });

        buttonAvaliarBoraComerEisOCardapio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // push().getKey() only generates a unique key on the client without writing
                // anything. A key is made even when the comment turns out to be empty.
                identificadoAvaliacao = gerarPushKey();
                long momentoNoMilessegundos = System.currentTimeMillis();
                // Formats the current time as day-month-year with 24-hour time, using the device's
                // default time zone.
                SimpleDateFormat formatacaoHora = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                String dataHora = formatacaoHora.format(momentoNoMilessegundos);
                String comentario = editComentarioBoraComerEisOCardapio.getText().toString();
                // Only an exactly empty field is rejected. Text of spaces alone passes and is
                // saved.
                if (comentario.equals("")) {
                    Toast.makeText(BoraComerEisOCardapioActivity.this, "Por favor, digite algo para avaliar!", Toast.LENGTH_SHORT).show();
                } else {
                    //Criando um objeto para ser salvo no firebase
                    RestauranteAvaliacoesClientes avaliacao = new RestauranteAvaliacoesClientes();
                    avaliacao.setIdRestauranteAvaliacao(idEmpresaEscolhida);
                    avaliacao.setIdUsuarioRestauranteAvaliacao(usuarioLogado.getId());
                    avaliacao.setNomeUsuarioRestauranteAvaliacao(usuarioLogado.getNome());
                    avaliacao.setCaminhoFotoRestauranteAvaliacao(usuarioLogado.getCaminhoFoto());
                    avaliacao.setComentarioDeFaRestauranteAvaliacao(comentario);
                    avaliacao.setIdComentarioRestauranteAvaliacao(identificadoAvaliacao);
                    avaliacao.setDataComentarioRestauranteAvaliacao(dataHora);
                    // Once saved, the review listener refreshes the list and the count label on
                    // its own, so the adapter is not touched here.
                    avaliacao.salvaAvaliacaoRestaurante();
                    Toast.makeText(BoraComerEisOCardapioActivity.this, "Avaliação enviada com sucesso!", Toast.LENGTH_SHORT).show();
                    editComentarioBoraComerEisOCardapio.setText("");
                }
            }
        });

        // Shows the user's own order panel and re-attaches both per-user listeners on each press.
        // recuperarMeuPedido updates the labels and recupararProdutosMeuCarrinho updates the list.
        buttonComidaBoraComer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearComentariosEisOCardapio.setVisibility(View.GONE);
                linearInstrucoesBoraComer.setVisibility(View.GONE);
                linearInfoEmpresaEisOCardapio.setVisibility(View.GONE);
                linearMesasBoraComerEisOCardapio.setVisibility(View.GONE);
                linearConvidadosBoraComerEisOCardapio.setVisibility(View.GONE);
                linearMeuPedidoBoraComerEisOCardapio.setVisibility(View.VISIBLE);
                recuperarMeuPedido();
                recupararProdutosMeuCarrinho();
            }
        });

        //        Meu pedido
        //Fazer a listar os itens do meu pedido listaMeusPedidos
        adapterAreaClienteMinhaCestaRestaurante = new AdapterAreaClienteMinhaCestaRestaurante(listaMeusPedidos, this.getApplicationContext());
        //Configurar o RecylerView
        RecyclerView.LayoutManager layoutManagerMeuPedido = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyMeuPedidoBoraComerEisOCardapio.setLayoutManager(layoutManagerMeuPedido);
        recyMeuPedidoBoraComerEisOCardapio.setHasFixedSize(true);
        recyMeuPedidoBoraComerEisOCardapio.setAdapter(adapterAreaClienteMinhaCestaRestaurante);

        //Configurar evento de clique
        recyMeuPedidoBoraComerEisOCardapio.addOnItemTouchListener(
                new RecyclerItemClickListener(this.getApplicationContext(), recyMeuPedidoBoraComerEisOCardapio,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int posicao) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {
                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );

        // Opens the guest-invite screen with the user's id, name, photo and email, the order id
        // under "idMSGIDMsg", and the restaurant. A fixed "oQueE" tag marks the context for that
        // screen.
        buttonAddConvidado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                Chamar a activity ListaFansParaCompartilharMensagemActivity
                Intent intent = new Intent(BoraComerEisOCardapioActivity.this, ListaFansParaCompartilharMensagemActivity.class);

                intent.putExtra("idMeuIDMsg", usuarioLogado.getId());
                intent.putExtra("idMSGIDMsg", idDaConversa);
                intent.putExtra("nomeContatoMsg", usuarioLogado.getNome());
                intent.putExtra("caminhoFotoMsg", usuarioLogado.getCaminhoFoto());
                intent.putExtra("emailMsg", usuarioLogado.getEmail());
                intent.putExtra("empresaEscolhida", empresaEscolhida);
                intent.putExtra("oQueE", "vamosAlmocarRestaurantePizzaria");
                startActivity(intent);
            }
        });

        //        Convidados bora comer
        adapterListaConvidados = new AdapterRestauranteConvidados(listaConvidados, this.getApplicationContext());
        //Configurar o RecylerView
        RecyclerView.LayoutManager layoutManagerConvidados = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyConvidadosBoraComerEisOCardapio.setLayoutManager(layoutManagerConvidados);
        recyConvidadosBoraComerEisOCardapio.setHasFixedSize(true);
        recyConvidadosBoraComerEisOCardapio.setAdapter(adapterListaConvidados);

        //Configurar evento de clique
        recyConvidadosBoraComerEisOCardapio.addOnItemTouchListener(
                new RecyclerItemClickListener(this.getApplicationContext(), recyConvidadosBoraComerEisOCardapio,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int posicao) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {
                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );
        //Mostrar os convidados do pedido na lista
        recuperaConvidadosRefeicao();

    }

    /**
     * Listens on restauranteConvidadosRefeicao/<restaurant>/<order> for the activity's lifetime.
     * Every change in the node re-delivers the whole node.
     */
    private void recuperaConvidadosRefeicao() {
        //Recuperar os convidados de acordo com o id do pedido e do restaurante
        firebaseReferenciaConvidados = ConfiguracaoFirebase.getFirebase()
                .child("restauranteConvidadosRefeicao")
                .child(idEmpresaEscolhida)//ID DA EMPRESA
                .child(idDaConversa);//ID DO PEDIDO
        firebaseReferenciaConvidados.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dados) {
                // Clearing first makes each snapshot replace the list rather than append to it. An
                // empty node leaves an empty list.
                listaConvidados.clear();
                for (DataSnapshot ds : dados.getChildren()) {
                    // A child that cannot be mapped to the model is logged and skipped, so one bad
                    // record does not drop the others.
                    try {
                        listaConvidados.add(ds.getValue(RestauranteConvidadosRefeicao.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Children arrive in key order. Reversing shows the last key first, for example
                // keys a, b, c display as c, b, a.
                Collections.reverse(listaConvidados);
                adapterListaConvidados.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Reads the items under pedidos_por_usuario/<empresa>/<pedido>/<usuario>/itensPedidoUsuario
     * into listaMeusPedidos for the Meu pedido panel. Each press of buttonComidaBoraComer replaces
     * the listener here and the one in recuperarMeuPedido; both are removed in onDestroy.
     */
    private void recupararProdutosMeuCarrinho() {
        // The old listener must be removed before the field is overwritten, or the reference it
        // was added to would be lost.
        if (listenerProdMeuCarrinho != null) {
            firebaseReferenciaProdMeuCarrinho.removeEventListener(listenerProdMeuCarrinho);
        }
        //Recuperar os dados do meu pedido
        firebaseReferenciaProdMeuCarrinho = ConfiguracaoFirebase.getFirebase()
                .child("pedidos_por_usuario")
                .child(idEmpresaEscolhida)//id do restaurante
                .child(idDaConversa)//id do pedido
                .child(usuarioLogado.getId())//iD DO USUARIO
                .child("itensPedidoUsuario");
        // The returned listener is kept so the next button press and onDestroy can detach it.
        listenerProdMeuCarrinho = firebaseReferenciaProdMeuCarrinho.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dados) {
                listaMeusPedidos.clear();
                for (DataSnapshot ds : dados.getChildren()) {
                    try {
                        listaMeusPedidos.add(ds.getValue(ItemPedidoUsuario.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Collections.reverse(listaMeusPedidos);
                adapterAreaClienteMinhaCestaRestaurante.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Listens on restauranteComentariosAvaliacao/<restaurant> for the activity's lifetime. The
     * label counts only the reviews that mapped without error.
     */
    private void recupararComentariosAvaliacoes() {
        //Recupar os comentarios de avaliacao de acordo com o id da empresa
        firebaseReferenciaComentariosDisponiveis = ConfiguracaoFirebase.getFirebase()
                .child("restauranteComentariosAvaliacao")
                .child(idEmpresaEscolhida);
        firebaseReferenciaComentariosDisponiveis.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dados) {
                listaAvaliacoes.clear();
                for (DataSnapshot ds : dados.getChildren()) {
                    try {
                        listaAvaliacoes.add(ds.getValue(RestauranteAvaliacoesClientes.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Collections.reverse(listaAvaliacoes);
                adapterAvaliacoes.notifyDataSetChanged();
                // For example, three mapped reviews give the label "3 comentários para" followed
                // by the restaurant name.
                String sTotalAvaliacoes = String.valueOf(listaAvaliacoes.size());
                txtAvaliacoesRestaurante.setText(sTotalAvaliacoes + " comentários para " + empresaEscolhida.getNomeEmpresa());
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * The position comes from the reviews RecyclerView, whose adapter wraps listaAvaliacoes.
     */
    private void comentariosRestaurante(int posicao) {
        RestauranteAvaliacoesClientes selecionado = listaAvaliacoes.get(posicao);
    }

    /**
     * push() on the root only creates a time-ordered unique key locally. The key is also stored in
     * chavMsg, which therefore holds the latest key from any caller.
     */
    public String gerarPushKey() {//Metodo para gerar uma chave unica no firebase
        DatabaseReference firebaseChavRef = ConfiguracaoFirebase.getFirebase();
        chavMsg = firebaseChavRef.push().getKey();
        return chavMsg;
    }

    /**
     * The table is read at tap time. The anonymous listener captures that object, so Confirm saves
     * the table that was tapped even if the list refreshes meanwhile.
     */
    private void escolherMesa(int posicao) {
        RestauranteMesasDisponiveis mesaSelc = listaMesasDisponiveis.get(posicao);
        //Configurar AlertDialog
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Mesa " + mesaSelc.getLocalMesaRestMesasDisponiveis());
        alertDialog.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both absolute paths sit under pedidos_do_usuario/<restaurant>/<order>, and
                // updateChildren applies them together in one call. Other fields of the order are
                // left alone.
                Map objeto = new HashMap();
                DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                objeto.put("/pedidos_do_usuario/" + idEmpresaEscolhida + "/" + idDaConversa + "/" + "mesaPedidoUsuario", mesaSelc.getLocalMesaRestMesasDisponiveis());
                objeto.put("/pedidos_do_usuario/" + idEmpresaEscolhida + "/" + idDaConversa + "/" + "qtdCadeirasPedidoUsuario", mesaSelc.getQtdCadeirasRestMesasDisponiveis());
                // recuperarPedidoCliente listens on that same order node, so the Mesa and Cadeiras
                // labels refresh from this write.
                firebase.updateChildren(objeto);
            }
        });
        alertDialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Configura e exibir o AlertDialog
        AlertDialog alerta = alertDialog.create();
        alerta.show();

    }

    /**
     * The position indexes listaDeptosEmpresa. The department's owner id and name chosen here
     * decide which category node recupararListaCat reads.
     */
    private void recuperarCategoriasDeptos(int posicao) {
        DeptosEmpresas depto = listaDeptosEmpresa.get(posicao);
        // Clears the previous department's products from the shared list, and notifies the
        // product adapter if one exists yet.
        listaProdutosDaCategoria.clear();
        if (adapterListaProdutosParaClientes != null) {
            adapterListaProdutosParaClientes.notifyDataSetChanged();
        }
        //pegar iD do usuario do usuario da categoria
        idCatUsuario = depto.getIdUsuarioDeptoEmpresa();
        nomeCat = depto.getDeptoPai();
        // This runs on every department tap. A new adapter over the same listaCategorias and a new
        // layout manager are set; the touch listener below is added only on the first tap.
        boolean semListenerCategorias = adapterListaCategorias == null;
        adapterListaCategorias = new AdapterBoraEisOCardapioCategoriasProd(listaCategorias, this.getApplicationContext());
        //Configurar o RecylerView
        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recyCategoriasDeptoBoraComerEisOCardapio.setLayoutManager(layoutManager2);
        recyCategoriasDeptoBoraComerEisOCardapio.setHasFixedSize(true);
        recyCategoriasDeptoBoraComerEisOCardapio.setAdapter(adapterListaCategorias);

        //Configurar evento de clique
        if (semListenerCategorias) recyCategoriasDeptoBoraComerEisOCardapio.addOnItemTouchListener(
                new RecyclerItemClickListener(this.getApplicationContext(), recyCategoriasDeptoBoraComerEisOCardapio,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int posicao) {
                                /*Mostrar os produtos da categoria*/
                                recuperarProdutosDaCategoria(posicao); //Passar a posicao da lista
                                linearInstrucoesBoraComer.setVisibility(View.GONE);
                                linearComentariosEisOCardapio.setVisibility(View.GONE);
                                linearInfoEmpresaEisOCardapio.setVisibility(View.GONE);
                                linearMesasBoraComerEisOCardapio.setVisibility(View.GONE);
                                linearConvidadosBoraComerEisOCardapio.setVisibility(View.GONE);
                                linearMeuPedidoBoraComerEisOCardapio.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLongItemClick(View view, int position) {
                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );

        // Must come after the fields above are set and after the new adapter is in place, since
        // its callback notifies adapterListaCategorias.
        recupararListaCat();
    }

    /**
     * The position indexes listaCategorias as filled by recupararListaCat. Owner id, category id
     * and name are kept for the product query.
     */
    private void recuperarProdutosDaCategoria(int posicao) {
        CategoriasEmpresas cat = listaCategorias.get(posicao);
        //pegar iD do usuario do usuario da categoria
        idCatUsuarioProd = cat.getIdUsuarioCategoriaEmpresa();
        idCat = cat.getIdCategoraCategoriaEmpresa();
        // For example, a category named Bebidas makes recupararProdutosCat read the node
        // "cat-Loja-Bebidas".
        nomeCatProd = cat.getCategoriaPai();
        // This runs on every category tap, with the same pattern: a new adapter over
        // listaProdutosDaCategoria, and a touch listener on the products list on the first tap only.
        boolean semListenerProdutos = adapterListaProdutosParaClientes == null;
        adapterListaProdutosParaClientes = new AdapterAreaClienteProdutosDaCategoria(listaProdutosDaCategoria, this.getApplicationContext());
        //Configurar o RecylerView
        RecyclerView.LayoutManager layoutManager3 = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyProdutosBoraComerEisOCardapio.setLayoutManager(layoutManager3);
        recyProdutosBoraComerEisOCardapio.setHasFixedSize(true);
        recyProdutosBoraComerEisOCardapio.setAdapter(adapterListaProdutosParaClientes);

        //Configurar evento de clique
        if (semListenerProdutos) recyProdutosBoraComerEisOCardapio.addOnItemTouchListener(
                new RecyclerItemClickListener(this.getApplicationContext(), recyProdutosBoraComerEisOCardapio,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, final int posicao) {
                                // The row position is passed on and resolved against
                                // listaProdutosDaCategoria only when the dialog is confirmed.
                                quantosProdutosComprou(posicao);
                            }

                            @Override
                            public void onLongItemClick(View view, int position) {
                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );
        // Must come after the adapter is set, since the product listener notifies
        // adapterListaProdutosParaClientes.
        recupararProdutosCat();
    }

    /**
     * The item key is made when the dialog opens. Cancelling discards it, and a new opening makes
     * a new key.
     */
    private void quantosProdutosComprou(int posicao) {
        idItemPedido = gerarPushKey();
        //Configurar AlertDialog
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Quantidade");
        alertDialog.setMessage("Digite a quantidade");
        //Configurar EditTextAlert
        final EditText editQtdade = new EditText(this);
        editQtdade.setText("1");
        alertDialog.setView(editQtdade);
        alertDialog.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //Recuperar o texto digitado
                String quantidade = editQtdade.getText().toString();
                //Recuperar o produto escolhido
                ProdutosEmpresas produtosEmpresa = listaProdutosDaCategoria.get(posicao);
                //Configurar o pedido
                ItemPedidoUsuario pedidoUsuario = new ItemPedidoUsuario();
                pedidoUsuario.setIdUsuarioItemPedidoUsuario(usuarioLogado.getId());
                pedidoUsuario.setIdEmpresaItemPedidoUsuario(idEmpresaEscolhida);
                pedidoUsuario.setIdPedidoItemPedidoUsuario(idDaConversa);
                pedidoUsuario.setIdItemPedidoUsuario(idItemPedido);
                pedidoUsuario.setFotosProdutoEmpresa(produtosEmpresa.getFotosProdutoEmpresa());
                pedidoUsuario.setIdProdutoItemPedidoUsuario(produtosEmpresa.getIdProdutoEmpresa());
                pedidoUsuario.setNomeProdutoItemPedidoUsuario(produtosEmpresa.getNomeProdutoEmpresa());
                // The discounted price is stored as text. The order listeners later strip the
                // currency sign and separators to sum it.
                pedidoUsuario.setPrecoItemPedidoUsuario(produtosEmpresa.getPrecoComDescontoProdutoEmpresa());
                pedidoUsuario.setDescricaoProdutoItemPedidoUsuario(produtosEmpresa.getDescricaoProdutoEmpresa());
                // The typed quantity must parse as an int. An empty field or non-digit text shows
                // a message and nothing is saved.
                int qtdDigitada;
                try {
                    qtdDigitada = Integer.parseInt(quantidade);
                } catch (NumberFormatException e) {
                    Toast.makeText(BoraComerEisOCardapioActivity.this, "Quantidade inválida!", Toast.LENGTH_SHORT).show();
                    return;
                }
                pedidoUsuario.setQuantidadeItemPedidoUsuario(qtdDigitada);
                // The item is saved before it is added to the order, so it exists on its own even
                // though the order save follows.
                pedidoUsuario.salvaItemPedidoPorUsuario();
                // itensNoCarrinho holds the order's items from the last order snapshot. Appending
                // keeps earlier items when the whole list is set on the order below.
                itensNoCarrinho.add(pedidoUsuario);
                // With no order read yet, a new one is built here. The fields set below fill it
                // either way.
                if (pedidoRecuperadoUsuario == null) {
                    pedidoRecuperadoUsuario = new PedidoUsuario();
                }

                pedidoRecuperadoUsuario.setIdEmpresaPedidoUsuario(idEmpresaEscolhida);//ID da empresa escolhida
                pedidoRecuperadoUsuario.setIdUsuarioPedidoUsuario(usuarioLogado.getId());//Id do usuario que esta comprando
                pedidoRecuperadoUsuario.setNomePedidoUsuario(usuarioLogado.getNome());//Nome do usuario que esta comprando
                pedidoRecuperadoUsuario.setIdPedidoPedidoUsuario(idDaConversa);//Id do pedido que e o id da conversa
                // The address saved on the order is "Rua: " followed by the user's delivery
                // neighbourhood field.
                pedidoRecuperadoUsuario.setEnderecoPedidoUsuario("Rua: " + usuarioLogado.getBairroEntregaProduto());
                pedidoRecuperadoUsuario.setItensPedidoUsuario(itensNoCarrinho);
                // The order is saved with the full item list, including the item just added.
                pedidoRecuperadoUsuario.salvarPedido();
            }

        });
        alertDialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Configura e exibir o AlertDialog
        AlertDialog alerta = alertDialog.create();
        alerta.show();
    }

    /**
     * Records the signed-in user as a participant of this order with the current time. Both
     * usuarioLogado and empresaEscolhida must already be set.
     */
    private void cadastraParticipante() {
        //Data e hora de entrada do participante
        long momentoNoMilessegundos = System.currentTimeMillis();
        SimpleDateFormat formatacaoHora = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String dataHora = formatacaoHora.format(momentoNoMilessegundos);
        //Criar o objeto para salvar no firebase
        RestauranteConvidadosRefeicao convEmp = new RestauranteConvidadosRefeicao();
        convEmp.setIdUsuarioResConRef(usuarioLogado.getId());//Id do usuario
        convEmp.setIdRestauranteResConRef(empresaEscolhida.getIdUsuarioEmpresa());//Id da empresa
        convEmp.setIdPedidoResConRef(idDaConversa);//id do pedido
        convEmp.setNomeUsuarioResConRef(usuarioLogado.getNome());//nome do usuario
        convEmp.setCaminhoFotoResConRef(usuarioLogado.getCaminhoFoto());//caminho foto
        convEmp.setDataEntradaResConRef(dataHora);
        //Salvando o objeto
        convEmp.salvaConvidadoResConRef();
    }

    /**
     * Listens on pedidos_do_usuario/<restaurant>/<order> for the activity's lifetime. It feeds the
     * cart total, the unit count and the table labels, and keeps pedidoRecuperadoUsuario and
     * itensNoCarrinho current for the quantity dialog.
     */
    private void recuperarPedidoCliente() {
        //Recuperar dados do pedido realizado
        firebaseReferenciaPedidoCliente = ConfiguracaoFirebase.getFirebase()
                .child("pedidos_do_usuario")
                .child(idEmpresaEscolhida)//Recebe o dado o id da empresa
                .child(idDaConversa);//Doi id do pedido
        firebaseReferenciaPedidoCliente.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dados) {
                try {
//                        Pegar todos os dados
                    qtdItensCarrinho = 0;
                    totalCarrinho = 0.0;
                    itensNoCarrinho = new ArrayList<>();
                    // getValue is null when the order node does not exist yet. The totals then
                    // stay at zero.
                    if ((dados.getValue() != null)) {
                        pedidoRecuperadoUsuario = dados.getValue(PedidoUsuario.class);
                        //Pegar um objeto so
                        itensNoCarrinho = pedidoRecuperadoUsuario.getItensPedidoUsuario();
                        // An order saved without items gives a null list. It is replaced by an
                        // empty one so the loop below runs zero times.
                        if (itensNoCarrinho == null) {
                            itensNoCarrinho = new ArrayList<>();
                        }
                        for (ItemPedidoUsuario subitem : itensNoCarrinho) {
                            int qtdade = subitem.getQuantidadeItemPedidoUsuario();
                            // Turns Brazilian-formatted text into a Java double. For example, "R$
                            // 1.234,56" becomes " 1.234,56", then " 1234,56", then " 1234.56".
                            // Double.valueOf ignores the surrounding spaces and gives 1234.56, so
                            // quantity 2 adds 2469.12 to the total and 2 to the count.
                            String precoSemR$ = subitem.getPrecoItemPedidoUsuario().replace("R$", "");
                            String precoSemPonto = precoSemR$.replace(".", "");
                            String preco = precoSemPonto.replace(",", ".");
                            Double precoProduto = Double.valueOf(preco);
                            totalCarrinho += qtdade * precoProduto;
                            qtdItensCarrinho += qtdade;
                        }
                    }

//                        Formatando o valor em reais
                    Locale locale = new Locale("pt", "BR");
                    NumberFormat nf = NumberFormat.getCurrencyInstance(locale);
                    String preco = nf.format(totalCarrinho);
                    precoTotal = preco;
                    String qtdCadeiras = String.valueOf(pedidoRecuperadoUsuario.getQtdCadeirasPedidoUsuario());
                    textCadeirasBoraComerEisOCardapio.setText("Cadeiras: " + qtdCadeiras);

                    String localMesa = pedidoRecuperadoUsuario.getMesaPedidoUsuario();
                    // The table label is changed only when a table is set, so an order without one
                    // keeps whatever the label already shows.
                    if (localMesa != null) {
                        textMesaBoraComerEisOCardapio.setText("Mesa: " + localMesa);
                    }
                    textCarrinhoTotalAPagarBoraComerEisOCardapio.setText(precoTotal);
                    textCarrinhoQtdBoraComerEisOCardapio.setText("qtd: " + String.valueOf(qtdItensCarrinho));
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
     * Listens on pedidos_por_usuario/<restaurant>/<order>/<user>, the user's own part of the
     * order. It sums only those items, using the same price parsing as recuperarPedidoCliente.
     */
    private void recuperarMeuPedido() {
        textCarrinhoTotalAPagarBoraComerEisOCardapio.setText("Hhhhh");
        // The previous listener is detached before the reference is replaced, so repeated presses
        // of the food button leave one listener.
        if (listenerMeuPedido != null) {
            firebaseReferenciaMeuPedido.removeEventListener(listenerMeuPedido);
        }
        //Recuperar dados do pedido realizado
        firebaseReferenciaMeuPedido = ConfiguracaoFirebase.getFirebase()
                .child("pedidos_por_usuario")
                .child(idEmpresaEscolhida)
                .child(idDaConversa)
                .child(usuarioLogado.getId());
        // The listener is stored for the next call and for onDestroy.
        listenerMeuPedido = firebaseReferenciaMeuPedido.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dados) {
                try {
//                        Pegar todos os dados
                    qtdItensCarrinho = 0;
                    totalCarrinho = 0.0;
                    itensNoMeuCarrinho = new ArrayList<>();
                    if ((dados.getValue() != null)) {
                        // This listener and the one in recuperarPedidoCliente write the same
                        // totals and labels, but this one keeps its items apart from the shared
                        // order. One reads the whole order and this one reads only this user's
                        // node, so whichever snapshot arrives last decides the count and total.
                        meuRecuperadoUsuario = dados.getValue(PedidoUsuario.class);
                        //Pegar um objeto so
                        itensNoMeuCarrinho = meuRecuperadoUsuario.getItensPedidoUsuario();
                        // Each price goes through the same steps as the whole-order sum, for
                        // example "R$ 12,50" becoming 12.5.
                        for (ItemPedidoUsuario subitem : itensNoMeuCarrinho) {
                            int qtdade = subitem.getQuantidadeItemPedidoUsuario();
                            String precoSemR$ = subitem.getPrecoItemPedidoUsuario().replace("R$", "");
                            String precoSemPonto = precoSemR$.replace(".", "");
                            String preco = precoSemPonto.replace(",", ".");
                            Double precoProduto = Double.valueOf(preco);
                            totalCarrinho += qtdade * precoProduto;
                            qtdItensCarrinho += qtdade;
                        }
                    }

//                        Formatando o valor em reais
                    Locale locale = new Locale("pt", "BR");
                    NumberFormat nf = NumberFormat.getCurrencyInstance(locale);
                    String preco = nf.format(totalCarrinho);
                    precoTotal = preco;
                    // The chair count and table still come from pedidoRecuperadoUsuario, the whole
                    // order, because this user's node is not read for them.
                    String qtdCadeiras = String.valueOf(pedidoRecuperadoUsuario.getQtdCadeirasPedidoUsuario());
                    textCadeirasBoraComerEisOCardapio.setText("Cadeiras: " + qtdCadeiras);

                    String localMesa = pedidoRecuperadoUsuario.getMesaPedidoUsuario();
                    if (localMesa != null) {
                        textMesaBoraComerEisOCardapio.setText("Mesa: " + localMesa);
                    }
                    textCarrinhoTotalAPagarBoraComerEisOCardapio.setText(precoTotal);
                    textCarrinhoQtdBoraComerEisOCardapio.setText("qtd: " + String.valueOf(qtdItensCarrinho));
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
     * Reads produtosAtivosEmpresas/<owner>/cat-Loja-<category name>/<category id>. It uses the
     * three fields set by recuperarProdutosDaCategoria, which must run first.
     */
    private void recupararProdutosCat() {
        // Switching categories detaches the listener on the previous category's node before
        // attaching to the new one.
        if (listenerProdProdCat != null) {
            firebaseReferenciaProdProdCat.removeEventListener(listenerProdProdCat);
        }
        //Recupar os produtos da categoria ID do usuario / nome categoria / id da categoria
        firebaseReferenciaProdProdCat = ConfiguracaoFirebase.getFirebase()
                .child("produtosAtivosEmpresas")
                .child(idCatUsuarioProd)//So recupar os produtos da empresa e nao todos
                .child("cat-Loja-" + nomeCatProd)
                .child(idCat);
        listenerProdProdCat = firebaseReferenciaProdProdCat.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dados) {
                // Clearing makes each snapshot replace the shown products. A category with no
                // products shows an empty list.
                listaProdutosDaCategoria.clear();
                for (DataSnapshot ds : dados.getChildren()) {
                    try {
                        listaProdutosDaCategoria.add(ds.getValue(ProdutosEmpresas.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reversed so the last child by key is listed first, as in the other lists.
                Collections.reverse(listaProdutosDaCategoria);
                adapterListaProdutosParaClientes.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Reads categoriaAtivasEmpresas/<owner>/<department name> from the fields set by
     * recuperarCategoriasDeptos. A new department tap replaces the previous listener.
     */
    private void recupararListaCat() {
        if (listenerProdCat != null) {
            firebaseReferenciaProdCat.removeEventListener(listenerProdCat);
        }
        //Recupar as categorias de acordo com o id usuario
        firebaseReferenciaProdCat = ConfiguracaoFirebase.getFirebase()
                .child("categoriaAtivasEmpresas")
                .child(idCatUsuario)//Id da empresa
                .child(nomeCat);//Nome do departamento
        listenerProdCat = firebaseReferenciaProdCat.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dados) {
                // The category list object is shared by every adapter created in
                // recuperarCategoriasDeptos, so it is changed in place, never reassigned.
                listaCategorias.clear();
                for (DataSnapshot ds : dados.getChildren()) {
                    try {
                        listaCategorias.add(ds.getValue(CategoriasEmpresas.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Collections.reverse(listaCategorias);
                adapterListaCategorias.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Reads deptosAtivosEmpresas/<restaurant> once from onCreate. The listener stays attached and
     * refreshes the department strip whenever the node changes.
     */
    private void recupararListaCategoriasEmpresa() {
        //Recupar as DeptosEmpresas na Activity Bora Comer eis o Cardapio
        //de acordo como o id da empresa escolhida
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("deptosAtivosEmpresas")
                .child(empresaEscolhida.getIdUsuarioEmpresa());
        firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dados) {
                // Clearing first means that departments removed from the node also disappear from
                // the strip.
                listaDeptosEmpresa.clear();
                for (DataSnapshot ds : dados.getChildren()) {
                    try {
                        listaDeptosEmpresa.add(ds.getValue(DeptosEmpresas.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Collections.reverse(listaDeptosEmpresa);
                adapterDeptosEmpresa.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Reads restauranteMesasDisponiveis/<id>. It is called on every press of buttonMesasBoraComer,
     * and each call replaces the listener attached by the previous one; it is removed in onDestroy.
     */
    private void recupararMesasRestaurante() {
        if (listenerMesas != null) {
            firebaseReferenciaMesasDisponiveis.removeEventListener(listenerMesas);
        }
        //Recupar as mesas disponiveis do restaurante
        //de acordo como o id da empresa escolhida
        firebaseReferenciaMesasDisponiveis = ConfiguracaoFirebase.getFirebase()
                .child("restauranteMesasDisponiveis")
                .child(empresaEscolhida.getIdUsuarioEmpresa());
        listenerMesas = firebaseReferenciaMesasDisponiveis.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dados) {
                // Each snapshot replaces the table list. Positions tapped in escolherMesa index
                // this list as it stands at tap time.
                listaMesasDisponiveis.clear();
                for (DataSnapshot ds : dados.getChildren()) {
                    try {
                        listaMesasDisponiveis.add(ds.getValue(RestauranteMesasDisponiveis.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Collections.reverse(listaMesasDisponiveis);
                adapterMesasDisponiveis.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Detaches the five listeners kept in fields, each from the reference it was last attached to.
     * A null check skips any method that never ran, for example when the tables button was never
     * pressed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listenerMeuPedido != null) {
            firebaseReferenciaMeuPedido.removeEventListener(listenerMeuPedido);
        }
        if (listenerProdMeuCarrinho != null) {
            firebaseReferenciaProdMeuCarrinho.removeEventListener(listenerProdMeuCarrinho);
        }
        if (listenerProdCat != null) {
            firebaseReferenciaProdCat.removeEventListener(listenerProdCat);
        }
        if (listenerProdProdCat != null) {
            firebaseReferenciaProdProdCat.removeEventListener(listenerProdProdCat);
        }
        if (listenerMesas != null) {
            firebaseReferenciaMesasDisponiveis.removeEventListener(listenerMesas);
        }
    }



}
