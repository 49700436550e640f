/*
 * Shows one company product passed in as a ProdutosEmpresas under the "prodEscolhido" extra. It
 * displays the name, description, discounted price, city, state, company name and company CNPJ,
 * plus a swipeable carousel of the product photos loaded with Picasso. onCreate also reads the
 * logged-in user and identifier from UsuarioFirebase and a database reference from
 * ConfiguracaoFirebase. It copies many product values into string fields. When the extra is absent
 * or null, the views stay empty and the screen remains open.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

public class DetalheProdutoMiguxoRevendeActivity extends AppCompatActivity {


    private CarouselView carouselViewDetalheProduto;
    /**
     * Read from the "prodEscolhido" extra. The carousel listener keeps reading its photo list
     * after onCreate returns.
     */
    private ProdutosEmpresas produtoEscolhido;
    private TextView textViewNomeProdutoAreaClienteTelaLoja, textViewDetalheProdutoAreaClienteTelaLoja,textViewQuantidadeProdutosAreaClienteTelaLoja,txtCidadeProduto,txtEstadoProduto,txtNomeEmpresa, txtCNPJEmpresa, txtDescricaoProduto;
    private ImageView imageViewProdutoAreaClienteTelaLoja;
    /**
     * An EditText used as a price label; onCreate makes it non-focusable so the price cannot be
     * typed over.
     */
    private EditText textViewPrecoAreaClienteTelaLoja;
    private DatabaseReference firebaseRef;
    /**
     * Most of these strings are copied from the chosen product in onCreate and stay null if no
     * product arrives.
     */
    private String idProdutoEscolhido,idEmpresaEscolhida,idCategoriaProduto,catPai,
            eCategoriaEmpresa,precoSemFormatacao,precoUni,precoTotal,
            logoFotoEmpresa,nomeDaEmp,
            tEntrega,urlPrimeiraFoto,urlImageProduto,oQueE,nomeParaFiltroProdutoEmpresa,descricaoProdutoEmpresa,nomeProdutoEmpresa,fFraseEmp;
    private Usuario usuarioLogado;
    private String identificadorUsuario, tCNPJ, empCidade,empEstado,empPais,empCep,empEndComp;
    private RecyclerView recyAreaClienteDetalheProdutoComentarios;
    private EditText editCaixaComentarioDetalheProDesc;
    private ValueEventListener valueEventListenerComentarios;
    private DatabaseReference comentariosFaRef;
    private DatabaseReference firebaseReferencia;
    private String tProdutosEscolhidos, urlPerfil;
    private String tTaxaEntrega;
    private AlertDialog msgDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalhe_produto_miguxo_revende);
        //FIREBASE
        //Configuar recuperados do firebase
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();



        //CONFIGURAR TOOLBAR
        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("Detalhe Produto");
        setSupportActionBar(toolbar);
        // The Up arrow is handled by onSupportNavigateUp, which finishes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //RECUPERANDO DADOS DO USUARIO LOGADO DO FIREBASE
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();



        //Inicializar componentes
        carouselViewDetalheProduto = findViewById(R.id.carouselView);
        textViewNomeProdutoAreaClienteTelaLoja = findViewById(R.id.textViewNomeProdutoAreaClienteTelaLoja);
        textViewDetalheProdutoAreaClienteTelaLoja = findViewById(R.id.textViewDetalheProdutoAreaClienteTelaLoja);
        textViewPrecoAreaClienteTelaLoja = findViewById(R.id.textViewPrecoAreaClienteTelaLoja);
        textViewQuantidadeProdutosAreaClienteTelaLoja = findViewById(R.id.textViewQuantidadeProdutosAreaClienteTelaLoja);
        editCaixaComentarioDetalheProDesc = findViewById(R.id.editCaixaComentarioDetalheProDesc);
        recyAreaClienteDetalheProdutoComentarios = findViewById(R.id.recyAreaClienteDetalheProdutoComentarios);
        txtCidadeProduto = findViewById(R.id.txtCidadeProduto);
        txtEstadoProduto = findViewById(R.id.txtEstadoProduto);
        txtNomeEmpresa = findViewById(R.id.txtNomeEmpresa);
        txtCNPJEmpresa = findViewById(R.id.txtCNPJEmpresa);
        txtDescricaoProduto = findViewById(R.id.txtDescricaoProduto);


        identificadorUsuario = UsuarioFirebase.getIdentificadorUsuario();

        //PARA NÃO PERMITIR EDITAR O PREÇO
        textViewPrecoAreaClienteTelaLoja.setFocusable(false);


        //Configura a referẽncia do firebase (caminho)
        firebaseRef = ConfiguracaoFirebase.getFirebase();

        //RECUPERANDO PRODUTO SELECIONADO PELO USUARIO
        //Recupera o produto escolhido
        Bundle bundle = getIntent().getExtras();
        // Both checks must pass before anything is filled; otherwise the layout shows only its
        // default contents.
        if (bundle != null){
            //Recupera o produto escolhido pelo usuario
            produtoEscolhido = (ProdutosEmpresas) bundle.getSerializable("prodEscolhido");

            if(produtoEscolhido != null){


                textViewNomeProdutoAreaClienteTelaLoja.setText(produtoEscolhido.getNomeProdutoEmpresa());
                textViewDetalheProdutoAreaClienteTelaLoja.setText(produtoEscolhido.getDescricaoProdutoEmpresa());

                // The discounted price is displayed; the unformatted price is kept separately
                // below.
                textViewPrecoAreaClienteTelaLoja.setText(produtoEscolhido.getPrecoComDescontoProdutoEmpresa());


                //Atualizar variáveis
                idProdutoEscolhido = produtoEscolhido.getIdProdutoEmpresa();
                idEmpresaEscolhida = produtoEscolhido.getIdUsuarioEmpresa();
                idCategoriaProduto = produtoEscolhido.getCategoriaProdutoEmpresa();
                // String.valueOf gives the text form of the raw price value, and precoTotal below
                // starts with that same text.
                precoSemFormatacao = String.valueOf(produtoEscolhido.getPrecoProdutoSemRSEmpresa());
                catPai = produtoEscolhido.getIdCatPai();
                eCategoriaEmpresa = produtoEscolhido.getCategoriaDaEmpresa();

                txtCidadeProduto.setText(produtoEscolhido.getCidadeProdutoEmpresa());
                txtEstadoProduto.setText(produtoEscolhido.getEstadoProdutoEmpresa());
                // getDadosEmpresa() must return a non-null object, or this line throws before the
                // carousel is configured.
                txtNomeEmpresa.setText(produtoEscolhido.getDadosEmpresa().getNomeEmpresa());
                txtCNPJEmpresa.setText(produtoEscolhido.getDadosEmpresa().getCnpjEmpresa());
                // The unit price is the discounted value, while precoTotal holds the unformatted
                // one, so the two may differ.
                precoUni = produtoEscolhido.getPrecoComDescontoProdutoEmpresa();
                precoTotal = String.valueOf(produtoEscolhido.getPrecoProdutoSemRSEmpresa());
                tEntrega = produtoEscolhido.getTempoEntregaProdutoEmpresa();

                fFraseEmp = produtoEscolhido.getfFraseEmp();
                nomeProdutoEmpresa = produtoEscolhido.getNomeProdutoEmpresa();
                nomeParaFiltroProdutoEmpresa = produtoEscolhido.getNomeParaFiltroProdutoEmpresa();
                descricaoProdutoEmpresa = produtoEscolhido.getDescricaoProdutoEmpresa();

                nomeDaEmp = produtoEscolhido.getLojaProdutoEmpresa();
                // An empty photo list makes get(0) throw here, so the carousel below is never
                // configured.
                urlPrimeiraFoto = produtoEscolhido.getFotosProdutoEmpresa().get(0);



                //Configura imageListener
                ImageListener imageListener = new ImageListener() {
                    // Called by the carousel with each page index, from 0 to the page count minus
                    // one. The URL at that index is loaded into the page's ImageView.
                    @Override
                    public void setImageForPosition(int position, ImageView imageView) {
                        //Configurando imagem
                        String urlString = produtoEscolhido.getFotosProdutoEmpresa().get(position);
                        Picasso.get()
                                .load(urlString)
                                .into(imageView);
                    }
                };

                // The page count equals the photo count, so every index passed to the listener has
                // a matching URL.
                carouselViewDetalheProduto.setPageCount(produtoEscolhido.getFotosProdutoEmpresa().size());
                carouselViewDetalheProduto.setImageListener(imageListener);

            }
        }

    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // The screen closes through finish(), and false is returned instead of letting the
        // framework navigate up.
        return false;
    }
}
