/*
 * Shows one store product to a customer, lets them choose a quantity, and either adds it to the
 * cart or passes it to a screen for sharing with fans. Product data arrives as a serialized extra
 * and is copied into fields in onCreate, and the click handlers read those fields later. The plus
 * and minus handlers keep the quantity text, the shown total and the precoTotal field in step, and
 * the cart item stores precoTotal. Comments for the same store and product are loaded live while
 * the screen is started and detached when it stops. salvarComentarioProduto writes a new comment,
 * which then arrives through that same listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.alrato.santos.clevison.alrato.model.ComprasPedidoLojasUsuario;
import com.alrato.santos.clevison.alrato.model.ItemPedidoUsuario;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class AreaClienteDetalheProdutoLojaActivity extends AppCompatActivity {

    private TextView textViewNomeProdutoAreaClienteTelaLoja, textViewDetalheProdutoAreaClienteTelaLoja,
            textViewQuantidadeProdutosAreaClienteTelaLoja;
    /**
     * The price box is an EditText made non-focusable in onCreate, so it only displays values the
     * code writes into it.
     */
    private EditText textViewPrecoAreaClienteTelaLoja, editCaixaComentarioDetalheProDesc;
    private ImageView imageViewProdutoAreaClienteTelaLoja;
    private Button buttonDiminuiQuantidadeProdutosAreaClienteTelaLoja, buttonAddQuantidadeProdutosAreaClienteTelaLoja,
            buttonComprarProdutoLojaCarrinho, buttonDetalheProdutoLojaCarrinho, buttonPagaPraMimProdutoLojaCarrinho,
            buttonDarDePresenteProdutoLojaCarrinho;
    private Usuario usuario;
    private ProdutosEmpresas produtoEscolhido;
    private String nomeDaEmp;
    private String urlPerfil;
    private String idCategoriaProduto;
    private String idProdutoEscolhido;
    private String idEmpresaEscolhida;
    /**
     * precoSemFormatacao holds the raw numeric price as text, which the quantity handlers parse
     * back with Double.valueOf; precoTotal is the formatted total for the current quantity.
     */
    private String precoSemFormatacao, tProdutosEscolhidos, precoUni, precoTotal;
    private Double totalCarrinho;
    /**
     * comentariosFaRef is assigned only in recuperarComentarioProduto, so onStop depends on
     * onStart having run first, as the activity lifecycle ensures.
     */
    private DatabaseReference firebaseRef, comentariosFaRef;
    private RecyclerView recyAreaClienteDetalheProdutoComentarios;
    private List<ItemPedidoUsuario> itensNoCarrinho = new ArrayList<>();
    //Fotos da empresa
    private String logoFotoEmpresa, urlImageProduto;
    private String catPai, eCategoriaEmpresa, fFraseEmp;
    private String tCNPJ;
    private String empPais, empEstado, empCidade, empEndComp, empCep;
    private String tEntrega, tTaxaEntrega;
    //Informações da Categorias de produtos - CAMPOS USADOS NA HORA DE SALVAR PARA CRIAR O MODEL
    private String nomeProdutoEmpresa;
    private String nomeParaFiltroProdutoEmpresa;
    private String descricaoProdutoEmpresa;
    //Comentário Produto e Loja Area Cliente
    private List<AreaClienteComentarioProduto> listaComentarioProduto = new ArrayList<>();
    private AdapterAreaClienteComentarioProduto adapterComentarioProduto;
    private ValueEventListener valueEventListenerComentarios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_cliente_detalhe_produto_loja);

        //Configurações iniciais
        textViewNomeProdutoAreaClienteTelaLoja = findViewById(R.id.textViewNomeProdutoAreaClienteTelaLoja);
        textViewDetalheProdutoAreaClienteTelaLoja = findViewById(R.id.textViewDetalheProdutoAreaClienteTelaLoja);
        textViewPrecoAreaClienteTelaLoja = findViewById(R.id.textViewPrecoAreaClienteTelaLoja);
        imageViewProdutoAreaClienteTelaLoja = findViewById(R.id.imageViewProdutoAreaClienteTelaLoja);
        buttonDiminuiQuantidadeProdutosAreaClienteTelaLoja = findViewById(R.id.buttonDiminuiQuantidadeProdutosAreaClienteTelaLoja);
        buttonAddQuantidadeProdutosAreaClienteTelaLoja = findViewById(R.id.buttonAddQuantidadeProdutosAreaClienteTelaLoja);
        textViewQuantidadeProdutosAreaClienteTelaLoja = findViewById(R.id.textViewQuantidadeProdutosAreaClienteTelaLoja);
        editCaixaComentarioDetalheProDesc = findViewById(R.id.editCaixaComentarioDetalheProDesc);
        recyAreaClienteDetalheProdutoComentarios = findViewById(R.id.recyAreaClienteDetalheProdutoComentarios);
        buttonDetalheProdutoLojaCarrinho = findViewById(R.id.buttonDetalheProdutoLojaCarrinho);
        buttonComprarProdutoLojaCarrinho = findViewById(R.id.buttonComprarProdutoLojaCarrinho);
        buttonPagaPraMimProdutoLojaCarrinho = findViewById(R.id.buttonPagaPraMimProdutoLojaCarrinho);
        buttonDarDePresenteProdutoLojaCarrinho = findViewById(R.id.buttonDarDePresenteProdutoLojaCarrinho);
        // The quantity starts at 1, and every handler reads it back from this text with
        // Integer.parseInt, so the view holds the quantity for the whole screen.
        textViewQuantidadeProdutosAreaClienteTelaLoja.setText("1");
        textViewPrecoAreaClienteTelaLoja.setFocusable(false);
        usuario = UsuarioFirebase.getDadosUsuarioLogado();

        //Recuperar item do Produto
        firebaseRef = ConfiguracaoFirebase.getFirebase();
        Bundle dados = getIntent().getExtras();

        // Product fields are filled only when extras exist; without them every copied field stays
        // null.
        if (dados != null) {

            produtoEscolhido = (ProdutosEmpresas) dados.getSerializable("meuProduto");
            textViewNomeProdutoAreaClienteTelaLoja.setText(produtoEscolhido.getNomeProdutoEmpresa());
            textViewDetalheProdutoAreaClienteTelaLoja.setText(produtoEscolhido.getDescricaoProdutoEmpresa());
            // Until plus or minus is pressed, the price box shows the discounted price string;
            // after that it shows quantity times the raw price from precoSemFormatacao.
            textViewPrecoAreaClienteTelaLoja.setText(produtoEscolhido.getPrecoComDescontoProdutoEmpresa());
            idProdutoEscolhido = produtoEscolhido.getIdProdutoEmpresa();
            idEmpresaEscolhida = produtoEscolhido.getIdUsuarioEmpresa();
            idCategoriaProduto = produtoEscolhido.getCategoriaProdutoEmpresa();
            // Turned into text here and parsed back in each handler. A raw price of 12.5 is kept
            // as "12.5" and becomes 12.5 again when a button is pressed.
            precoSemFormatacao = String.valueOf(produtoEscolhido.getPrecoProdutoSemRSEmpresa());
            catPai = produtoEscolhido.getIdCatPai();
            eCategoriaEmpresa = produtoEscolhido.getCategoriaDaEmpresa();
            precoUni = produtoEscolhido.getPrecoComDescontoProdutoEmpresa();
            logoFotoEmpresa = produtoEscolhido.getUrlImagemProdutoEmpresa();
            tCNPJ = produtoEscolhido.getCNPJProdutoEmpresa();
            // The total for the starting quantity of 1, in the pt-BR currency form the plus and
            // minus handlers give it. That string is what the cart item stores.
            precoTotal = NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(produtoEscolhido.getPrecoProdutoSemRSEmpresa());
            empPais = produtoEscolhido.getPaisProdutoEmpresa();
            empEstado = produtoEscolhido.getEstadoProdutoEmpresa();
            empCidade = produtoEscolhido.getCidadeProdutoEmpresa();
            empEndComp = produtoEscolhido.getEnderecoCompletoEmpresa();
            empCep = produtoEscolhido.getCepProdutoEmpresa();
            tEntrega = produtoEscolhido.getTempoEntregaProdutoEmpresa();
            tTaxaEntrega = produtoEscolhido.getTaxaEntregaProdutoEmpresa();
            fFraseEmp = produtoEscolhido.getfFraseEmp();
            nomeProdutoEmpresa = produtoEscolhido.getNomeProdutoEmpresa();
            nomeParaFiltroProdutoEmpresa = produtoEscolhido.getNomeParaFiltroProdutoEmpresa();
            descricaoProdutoEmpresa = produtoEscolhido.getDescricaoProdutoEmpresa();
            nomeDaEmp = produtoEscolhido.getLojaProdutoEmpresa();

            //Recuperar foto do produto
            urlPerfil = produtoEscolhido.getFotosProdutoEmpresa().get(0);
            Picasso.get().load(urlPerfil).into(imageViewProdutoAreaClienteTelaLoja);
        }

        //Configurar Recycler comentário produto
        adapterComentarioProduto = new AdapterAreaClienteComentarioProduto(listaComentarioProduto, getApplicationContext());
        recyAreaClienteDetalheProdutoComentarios.setHasFixedSize(true);
        recyAreaClienteDetalheProdutoComentarios.setLayoutManager(new LinearLayoutManager(this));
        recyAreaClienteDetalheProdutoComentarios.setAdapter(adapterComentarioProduto);

        buttonAddQuantidadeProdutosAreaClienteTelaLoja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plus button: read the count, add one, then work out the total from the raw
                // price. With a price of 12.5 and a count of 1, the count becomes 2 and the total
                // becomes 25.0, formatted in pt-BR currency as about R$ 25,00.
                int qtdItems = Integer.parseInt(textViewQuantidadeProdutosAreaClienteTelaLoja.getText().toString());
                qtdItems = qtdItems + 1;
                tProdutosEscolhidos = String.valueOf(qtdItems);
                Double preco = Double.valueOf(precoSemFormatacao);
                totalCarrinho = qtdItems * preco;
                NumberFormat formatoBR = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
                precoTotal = String.valueOf(formatoBR.format(totalCarrinho));
                textViewPrecoAreaClienteTelaLoja.setText(precoTotal);
                textViewQuantidadeProdutosAreaClienteTelaLoja.setText(String.valueOf(qtdItems));
            }
        });

        buttonDiminuiQuantidadeProdutosAreaClienteTelaLoja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int qtdItems = Integer.parseInt(textViewQuantidadeProdutosAreaClienteTelaLoja.getText().toString());
                // The count only goes down while it is above 1, so the quantity never falls below
                // 1 and a press at 1 does nothing.
                if (qtdItems > 1) {
                    // tProdutosEscolhidos is set to the count from before it is lowered.
                    tProdutosEscolhidos = String.valueOf(qtdItems);
                    textViewQuantidadeProdutosAreaClienteTelaLoja.setText(String.valueOf(qtdItems - 1));
                    // Reads back the value just written, so qtdItems now holds the lowered count.
                    // It is at least 1 here, so the check below always holds. Going from 3 to 2 at
                    // a price of 12.5 shows 25.0.
                    qtdItems = Integer.parseInt(textViewQuantidadeProdutosAreaClienteTelaLoja.getText().toString());
                    if (qtdItems > 0) {
                        Double preco = Double.valueOf(precoSemFormatacao);
                        totalCarrinho = qtdItems * preco;
                        NumberFormat formatoBR = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
                        precoTotal = String.valueOf(formatoBR.format(totalCarrinho));
                        textViewPrecoAreaClienteTelaLoja.setText(precoTotal);
                    }
                }
            }
        });

        // Opens the fan list with the "pagaProdutoParaMim" marker. The quantity and value are
        // taken from the screen text, so the value is either the first discounted price string or
        // the latest computed total.
        buttonPagaPraMimProdutoLojaCarrinho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AreaClienteDetalheProdutoLojaActivity.this, ListaFansParaCompartilharMensagemActivity.class);
                intent.putExtra("oQueE", "pagaProdutoParaMim");
                intent.putExtra("dadosProduto", produtoEscolhido);
                intent.putExtra("qtd", textViewQuantidadeProdutosAreaClienteTelaLoja.getText().toString());
                intent.putExtra("vlr", textViewPrecoAreaClienteTelaLoja.getText().toString());
                startActivity(intent);
            }
        });

        // Same hand-off as the button above, but with the "darProdutoDePresente" marker.
        buttonDarDePresenteProdutoLojaCarrinho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AreaClienteDetalheProdutoLojaActivity.this, ListaFansParaCompartilharMensagemActivity.class);
                intent.putExtra("oQueE", "darProdutoDePresente");
                intent.putExtra("dadosProduto", produtoEscolhido);
                intent.putExtra("qtd", textViewQuantidadeProdutosAreaClienteTelaLoja.getText().toString());
                intent.putExtra("vlr", textViewPrecoAreaClienteTelaLoja.getText().toString());
                startActivity(intent);
            }
        });

        // Add to cart: builds a ComprasPedidoLojasUsuario from the fields copied in onCreate and
        // saves it through salvarMeuItemNoCrrinho.
        buttonDetalheProdutoLojaCarrinho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //pegando dado da data
                long data = System.currentTimeMillis();
                // Only the day is stored for cart items (dd-MM-yyyy), while comments below also
                // store the time.
                SimpleDateFormat topDate = new SimpleDateFormat("dd-MM-yyyy");
                String dataPostagem = topDate.format(data);
                //Fim dados da data
                Integer prodQuantUni = Integer.valueOf(textViewQuantidadeProdutosAreaClienteTelaLoja.getText().toString());
                //Montar o item do carrinho com os dados do produto
                ComprasPedidoLojasUsuario itemPedido = new ComprasPedidoLojasUsuario();
                itemPedido.setIdUsuarioEmpresa(idEmpresaEscolhida);
                itemPedido.setIdProdutoEmpresa(idProdutoEscolhido);
                itemPedido.setIdCategoraProdutoEmpresa(idCategoriaProduto);
                itemPedido.setIdCatPai(catPai);
                itemPedido.setLojaProdutoEmpresa(nomeDaEmp);
                itemPedido.setCidadeProdutoEmpresa(empCidade);
                itemPedido.setEstadoProdutoEmpresa(empEstado);
                itemPedido.setCepProdutoEmpresa(empCep);
                itemPedido.setPaisProdutoEmpresa(empPais);
                itemPedido.setEnderecoCompletoEmpresa(empEndComp);
                itemPedido.setNomeProdutoEmpresa(nomeProdutoEmpresa);
                itemPedido.setNomeParaFiltroProdutoEmpresa(nomeParaFiltroProdutoEmpresa);
                itemPedido.setDescricaoProdutoEmpresa(descricaoProdutoEmpresa);
                itemPedido.setProdQuant(prodQuantUni);
                // Stores precoTotal, the formatted total for the current quantity. Until a button
                // is pressed, this is the raw price formatted for a quantity of 1, set in
                // onCreate.
                itemPedido.setValorCompraProdutoEmpresa(precoTotal);
                itemPedido.setDataDeCadastroProdutous(dataPostagem);
                // logoFotoEmpresa holds the product's getUrlImagemProdutoEmpresa value, while
                // setFotoProdutoEmpresa gets the first product photo.
                itemPedido.setUrlImagemProdutoEmpresa(logoFotoEmpresa);
                itemPedido.setFotoProdutoEmpresa(urlPerfil);
                itemPedido.setTempoEntregaProdutoEmpresa(tEntrega);
                itemPedido.setCNPJProdutoEmpresa(tCNPJ);
                itemPedido.setTaxaEntregaProdutoEmpresa(tTaxaEntrega);
                itemPedido.setfFraseEmp(fFraseEmp);
                itemPedido.salvarMeuItemNoCrrinho();
                // The screen closes right after the save call. The toast is shown after finish and
                // can still appear once the activity is gone.
                finish();
                Toast.makeText(AreaClienteDetalheProdutoLojaActivity.this,
                        "Produto adicionado no carrinho com sucesso!", Toast.LENGTH_LONG).show();
            }
        });
    }

    //RECUPERAR COMENTÁRIOS DE PRODUTOS E EMPRESAS
    private void recuperarComentarioProduto(){

        // Comments live under comentarioProdutoAreaCliente, then the store id, then the product
        // id, so each product has its own list per store.
        comentariosFaRef = firebaseRef
                .child("comentarioProdutoAreaCliente")
                .child(idEmpresaEscolhida)
                .child(idProdutoEscolhido);
        // addValueEventListener fires once with the current data and again on every change below
        // this node. The handle is kept so onStop can detach it.
        valueEventListenerComentarios = comentariosFaRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each snapshot has the full set of comments, so the list is cleared and rebuilt
                // rather than appended to.
                listaComentarioProduto.clear();
                for (DataSnapshot dados: dataSnapshot.getChildren() ){
                    AreaClienteComentarioProduto comentarioProduto = dados.getValue(AreaClienteComentarioProduto.class);
                    listaComentarioProduto.add(comentarioProduto);
                }
                // The list is reversed after the adapter is notified, on the same list the adapter
                // holds, so the reversed order is what rows use when they are next bound.
                adapterComentarioProduto.notifyDataSetChanged();
                Collections.reverse(listaComentarioProduto);
            }

            // Errors are ignored, and the list keeps whatever it last showed.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A listener is attached on each start and removed on each stop, so a stop and restart
        // cycle never stacks duplicate listeners.
        recuperarComentarioProduto();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaching here stops updates while the screen is not visible. It needs the same
        // reference and listener objects made in recuperarComentarioProduto.
        comentariosFaRef.removeEventListener(valueEventListenerComentarios);
    }

    /**
     * Public and takes a View, matching Android's signature for a click handler set in a layout.
     * The saved comment shows up in the list through the live listener, not by adding it here.
     */
    public void salvarComentarioProduto(View view){

        //pegando dado da data
        long data = System.currentTimeMillis();
        // Comment timestamps include the time, to the second, unlike the date-only value used for
        // cart items.
        SimpleDateFormat topDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String dataPostagem = topDate.format(data);
        //Fim dados da data

        String textoComentario = editCaixaComentarioDetalheProDesc.getText().toString();

        // Empty text is rejected with a toast. getText().toString() does not return null, so the
        // emptiness test is the check that matters.
        if(textoComentario != null && !textoComentario.equals("")) {

            AreaClienteComentarioProduto comentarioFa = new AreaClienteComentarioProduto();
            comentarioFa.setIdEmpresaProdutoAreaCliente(idEmpresaEscolhida);
            comentarioFa.setIdProdutoAreaCliente(idProdutoEscolhido);
            // Author id, name and photo come from the logged-in user read in onCreate.
            comentarioFa.setIdUsuarioProdutoAreaCliente(usuario.getId());
            comentarioFa.setNomeUsuarioProdutoAreaCliente(usuario.getNome());
            comentarioFa.setCaminhoFotoProdutoAreaCliente(usuario.getCaminhoFoto());
            comentarioFa.setComentarioProdutoAreaCliente(textoComentario);
            comentarioFa.setDataPostagemComentario(dataPostagem);
            // The success toast shows only when salvarComentarioProduto returns true. Nothing is
            // shown when it returns false.
            if(comentarioFa.salvarComentarioProduto()){
                Toast.makeText(AreaClienteDetalheProdutoLojaActivity.this,
                        "Comentário salvo com sucesso!",
                        Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(AreaClienteDetalheProdutoLojaActivity.this,
                    "Digite o comentário antes de salvar!",
                    Toast.LENGTH_SHORT).show();
        }
        // The input box is cleared in every case, including after the empty-text warning.
        editCaixaComentarioDetalheProDesc.setText("");
    }
}
