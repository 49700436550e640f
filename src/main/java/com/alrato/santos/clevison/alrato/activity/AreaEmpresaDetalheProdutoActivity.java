/*
 * Shows one company product, received as a serialized extra, in read-only fields with a photo
 * carousel, and lets the user delete it or open its comments. onCreate fills the views from that
 * product, then wires two buttons: one asks for confirmation and removes the product from several
 * Realtime Database nodes, and the other just closes the screen. Each removal is keyed by the
 * product's ids and location, with its own connectivity check and try block. salvarAlteracao
 * builds two multi-path updates that publish a promotion entry under the company node and under a
 * country, state and city node, taking values from fields and view text. The menu item hands the
 * same product to the comments screen.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.blackcat.currencyedittext.CurrencyEditText;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State lives in fields set during onCreate and read later by the click listeners, the menu
 * handler and salvarAlteracao.
 */
public class AreaEmpresaDetalheProdutoActivity extends AppCompatActivity {

    //Todos esses campos serão exibidos no modo apenas para ler
    private TextInputEditText campoDescricaoAnuncio, nomeProduto, enderecoEmpresa;
    /**
     * Both views show prices as currency text; salvarAlteracao reads the text back, storing it as
     * shown and deriving a number from the discounted one.
     */
    private CurrencyEditText campoValorAnuncio, valorComDesconto;
    private TextView campoTituloAnuncio, AreaEmpresaCadAlimEstado, AreaEmpresaCadAlimCidade;
    /**
     * idEmpresaLogada comes from the product in onCreate; permitirConsultor and qProdCadastrados
     * are read by salvarAlteracao, where qProdCadastrados must parse as an integer.
     */
    private String idEmpresaLogada, permitirConsultor, qProdCadastrados, ePromocaoSimNao;
    private RadioButton rbPermitirVendaConsultores, rbNaoPermitirVendaConsultores;
    private DatabaseReference firebaseRefEndUsuario;
    private StorageReference storageAnuncio;
    private EmpresaCadastro dadosEmpresa;
    /**
     * Offset in milliseconds added to the current time to form a promotion's timeend.
     */
    private long tempoDeletarMsg;
    private List<String> listaFotosRecuperadasAnuncios = new ArrayList<>();
    /**
     * Written as the promotion's photo list in both update maps built by salvarAlteracao.
     */
    private List<String> listaURLFotosAnuncios = new ArrayList<>();
    private AlertDialog dialogAnuncio;
    private ImageView Foto_Do_Anunciante;
    private String Nome_Do_Anunciante;
    private String Email_UsuarioAnunciante;
    private String categoriaSelecionada;
    private String idCategoriaProdutoEscolhido;
    private String urlPrimeiraFoto;
    /**
     * Filled from the extras in onCreate; the display fields, the delete paths and the comments
     * intent all read it, and it stays null when the activity starts without extras.
     */
    private ProdutosEmpresas produtoEscolhido;
    private ProdutosEmpresas anuncioPublicado;
    private Button buttonCancelarAlteracaoProduto, buttonAlterarProduto;
    /**
     * Logged-in user, used for the name in the offline toasts and as idVendedor in the promotion
     * maps.
     */
    private Usuario usuarioAnunciante;
    private String eCategoria, oQueE;
    private String pPais, pEstado, pCidade, pCep;
    private String catPai;
    private String eCNPJEmp, fFraseEmp;
    private String tEntrega,tTaxaEntrega;
    private String urlDaImagemSelecionda = "";

    private ImageView imagemAnuncio1areaEmpresa;
    private ImageView imagemAnuncio2areaEmpresa;
    private ImageView imagemAnuncio3areaEmpresa;
    private CarouselView carouselViewDetalheProduto;
    /**
     * chavMsg is the key of the promotion entry and is also stored as its idProdutoEmpresa value.
     */
    private String TextDataAgora, chavMsg;
    Toolbar toolbar;

    /*
    * Esta activity não permite a alteração do produto: os dados são exibidos
    * apenas para leitura, sendo possível deletar o produto ou abrir os
    * comentários do produto pelo menu.
    * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_empresa_detalhe_produto);

        //inicializar toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
        // The title reads as an edit screen even though the fields here are only displayed.
        toolbar.setTitle("Alterar produto");
        setSupportActionBar(toolbar);
        // The up arrow is handled by onSupportNavigateUp, which closes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Views must be bound before the bundle block below sets their text, otherwise the setText
        // calls would hit null fields.
        inicializarComponentes();
        carouselViewDetalheProduto = (CarouselView) findViewById(R.id.carouselView);
        //Recuperar o produto escolhido que veio da outra activity no Bundle
        Bundle bundle = getIntent().getExtras();
        // Without extras every view keeps its layout defaults, no carousel pages are set and
        // produtoEscolhido stays null.
        if (bundle != null) {
            produtoEscolhido = (ProdutosEmpresas) bundle.getSerializable("prodEscolhido");
            idEmpresaLogada = produtoEscolhido.getIdUsuarioEmpresa();
            AreaEmpresaCadAlimEstado.setText(produtoEscolhido.getEstadoProdutoEmpresa());
            AreaEmpresaCadAlimCidade.setText(produtoEscolhido.getCidadeProdutoEmpresa());
            nomeProduto.setText(produtoEscolhido.getNomeProdutoEmpresa());
            campoDescricaoAnuncio.setText(produtoEscolhido.getDescricaoProdutoEmpresa());
            campoValorAnuncio.setText(produtoEscolhido.getPrecoProdutoEmpresa());
            valorComDesconto.setText(produtoEscolhido.getPrecoComDescontoProdutoEmpresa());
            enderecoEmpresa.setText(produtoEscolhido.getDadosEmpresa().getEnderecoEmpresa());
            campoTituloAnuncio.setText(produtoEscolhido.getCategoriaProdutoEmpresa());
            // Only the exact string "Sim" checks the allow button; any other value, including
            // "sim", checks the deny button. Both buttons are set explicitly so exactly one ends
            // up checked.
            if (produtoEscolhido.getPermitirConsultor().equals("Sim")) {
                rbPermitirVendaConsultores.setChecked(true);
                rbNaoPermitirVendaConsultores.setChecked(false);
            } else {
                rbPermitirVendaConsultores.setChecked(false);
                rbNaoPermitirVendaConsultores.setChecked(true);
            }

            //Url da primeira foto do produto
            urlPrimeiraFoto = produtoEscolhido.getFotosProdutoEmpresa().get(0);

            //Carrossel
            ImageListener imageListener = new ImageListener() {
                @Override
                public void setImageForPosition(int position, ImageView imageView) {
                    // The carousel asks for each page by index, 0 to page count minus 1, so the
                    // index maps straight into the photo list; Picasso fetches the URL
                    // asynchronously and fills the page's ImageView.
                    String url = produtoEscolhido.getFotosProdutoEmpresa().get(position);
                    Picasso.get()
                            .load(url)
                            .into(imageView);
                }
            };

            // Page count equals the number of photo URLs, e.g. three URLs give pages 0, 1 and 2.
            carouselViewDetalheProduto.setPageCount(produtoEscolhido.getFotosProdutoEmpresa().size());
            carouselViewDetalheProduto.setImageListener(imageListener);

        }
        storageAnuncio = ConfiguracaoFirebase.getFirebaseStorage();
        // Fetched in onCreate, before any click can happen, so the delete listener can use the
        // user's name in its toasts.
        usuarioAnunciante = UsuarioFirebase.getDadosUsuarioLogado();
        firebaseRefEndUsuario = ConfiguracaoFirebase.getFirebase();

        // This button starts the delete flow: a confirmation dialog whose positive button removes
        // the product's entries.
        buttonCancelarAlteracaoProduto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Alerta para deletar o produto

                AlertDialog.Builder dialog = new AlertDialog.Builder(AreaEmpresaDetalheProdutoActivity.this,AlertDialog.THEME_HOLO_LIGHT);
                dialog.setTitle("Tem certeza que deseja deletar esse produto?");
                dialog.setPositiveButton("Deletar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // These seven values form the child keys of the three removal paths, so if
                        // any is missing no removal is attempted and only the failure toast is
                        // shown.
                        if (produtoEscolhido.getIdUsuarioEmpresa() != null &&
                                produtoEscolhido.getIdCatPai() != null &&
                                produtoEscolhido.getIdCategoraProdutoEmpresa() != null &&
                                produtoEscolhido.getIdProdutoEmpresa() != null &&
                                produtoEscolhido.getPaisProdutoEmpresa() != null &&
                                produtoEscolhido.getEstadoProdutoEmpresa() != null &&
                                produtoEscolhido.getCidadeProdutoEmpresa() != null){
                            // Each node is removed in its own try block, so an exception in one
                            // still lets the others run. The removals are separate writes rather
                            // than one atomic update, and none of their results is awaited.
                            try {
                                // Path is produtosAtivosEmpresas, then company id, parent category
                                // id, category id and product id.
                                DatabaseReference deletarProdutoAtivoEmpresa =
                                        ConfiguracaoFirebase.getFirebase()
                                                .child("produtosAtivosEmpresas")
                                                .child(produtoEscolhido.getIdUsuarioEmpresa())
                                                .child(produtoEscolhido.getIdCatPai())
                                                .child(produtoEscolhido.getIdCategoraProdutoEmpresa())
                                                .child(produtoEscolhido.getIdProdutoEmpresa());
                                // Connectivity is checked again before each removal; offline, each
                                // of the three blocks shows its own toast, so the same message can
                                // appear up to three times.
                                if (ConexaoInternet.statusInternet(AreaEmpresaDetalheProdutoActivity.this)) {
                                    deletarProdutoAtivoEmpresa.removeValue();
                                } else {
                                    Toast.makeText(AreaEmpresaDetalheProdutoActivity.this, usuarioAnunciante.getNome() +
                                            ", para deletar o produto, você precisa estar conectado com a Internet!",Toast.LENGTH_SHORT).show();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            try {
                                // Path is produtosParaConsultaEmpresas, then company id and
                                // product id, without category levels.
                                DatabaseReference deletarProdutoMinhaLoja =
                                        ConfiguracaoFirebase.getFirebase()
                                                .child("produtosParaConsultaEmpresas")
                                                .child(produtoEscolhido.getIdUsuarioEmpresa())
                                                .child(produtoEscolhido.getIdProdutoEmpresa());
                                if (ConexaoInternet.statusInternet(AreaEmpresaDetalheProdutoActivity.this)) {
                                    deletarProdutoMinhaLoja.removeValue();
                                    // The world list holds the same copy, keyed by product id only.
                                    ConfiguracaoFirebase.getFirebase().child("produtosParaOMundo")
                                            .child(produtoEscolhido.getIdProdutoEmpresa()).removeValue();
                                } else {
                                    Toast.makeText(AreaEmpresaDetalheProdutoActivity.this, usuarioAnunciante.getNome() +
                                            ", para deletar o produto, você precisa estar conectado com a Internet!",Toast.LENGTH_SHORT).show();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            try {
                                // Path is minhaCidadeProdutos, then country, state, city and
                                // product id; these must match the values the product was stored
                                // under for the removal to reach its entry.
                                DatabaseReference deletarProdutoCidadeEmpresa =
                                        ConfiguracaoFirebase.getFirebase()
                                                .child("minhaCidadeProdutos")
                                                .child(produtoEscolhido.getPaisProdutoEmpresa())
                                                .child(produtoEscolhido.getEstadoProdutoEmpresa())
                                                .child(produtoEscolhido.getCidadeProdutoEmpresa())
                                                .child(produtoEscolhido.getIdProdutoEmpresa());
                                if (ConexaoInternet.statusInternet(AreaEmpresaDetalheProdutoActivity.this)) {
                                    deletarProdutoCidadeEmpresa.removeValue();
                                } else {
                                    Toast.makeText(AreaEmpresaDetalheProdutoActivity.this, usuarioAnunciante.getNome() +
                                            ", para deletar o produto, você precisa estar conectado com a Internet!",Toast.LENGTH_SHORT).show();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // Reached whenever the ids are present, even if the device was offline
                            // and nothing was removed.
                            finish();
                        }else {
                            Toast.makeText(AreaEmpresaDetalheProdutoActivity.this, "Não foi possível deletar esse produto, por favor tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // The empty listener means Cancelar only dismisses the dialog.
                dialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                AlertDialog alertDialog = dialog.create();
                alertDialog.show();
            }
        });


        //Botão para fechar a Activity sem necessidade de salvar nada
        buttonAlterarProduto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without writing anything.
                finish();
            }
        });

    }

    /**
     * Online, builds and sends two updates describing the product as a promotion; offline it does
     * nothing and shows no message. Any exception while building the first map stops the method
     * before either write is sent.
     */
    private void salvarAlteracao(){

        if (ConexaoInternet.statusInternet(AreaEmpresaDetalheProdutoActivity.this)) {

            // The discounted price is stored as shown and also converted to a number: "R$1.234,56"
            // loses "R$", then the thousands dot giving "1234,56", then the comma becomes a dot
            // giving "1234.56", parsed as 1234.56 below. Dots must be removed before the comma is
            // converted, or the decimal point would be stripped too. Text that still doesn't parse
            // throws NumberFormatException.
            String precoPromocao = valorComDesconto.getText().toString();
            String precoSemRs = precoPromocao.replace("R$","");
            precoSemRs = precoSemRs.replace(".","");
            precoSemRs = precoSemRs.replace(",",".");

            String precoAnuncio = campoValorAnuncio.getText().toString();

            String descricaoAnuncio = campoDescricaoAnuncio.getText().toString();

            String enderecoAnuncioEmpresa = enderecoEmpresa.getText().toString();
            String nomeProdutoTexto = nomeProduto.getText().toString();
            // Upper-cased copy stored under nomeParaFiltroProdutoEmpresa next to the name as
            // typed, e.g. "Arroz" is also saved as "ARROZ"; the conversion uses the default
            // locale.
            String nomeParaFiltro = nomeProdutoTexto.toUpperCase();

            //Firebase e tempo de publicação

            //tempo para ser publicado na promoção
            long timeStamp = System.currentTimeMillis();
            // timeend is the device clock plus the offset, e.g. 1000 + 500 gives 1500 ms, while
            // timestart is filled in by the server through ServerValue.TIMESTAMP, so the two come
            // from different clocks.
            long tempoTotalDeletarMsg = timeStamp + tempoDeletarMsg;

            //Salvar informação do produto do EMPRESA para o VENDEDOR na promoção
            final DatabaseReference promocoesGeralEmpresa = ConfiguracaoFirebase.getFirebase();
            // Each key is a full path from the database root; updateChildren writes all of them
            // together in one atomic update and leaves sibling children under those paths
            // untouched.
            Map objPormGlobEmpresa = new HashMap();

            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg+ "/" + "timestart", ServerValue.TIMESTAMP);
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "timeend", tempoTotalDeletarMsg);
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "idVendedor", usuarioAnunciante.getId());
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "permitirConsultor", permitirConsultor);
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "dadosEmpresa", dadosEmpresa);
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "idUsuarioEmpresa", idEmpresaLogada);
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "fotosProdutoEmpresa", listaURLFotosAnuncios);
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "idProdutoEmpresa", chavMsg);
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "categoriaProdutoEmpresa", categoriaSelecionada);
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "categoriaDaEmpresa", eCategoria);
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "urlImagemProdutoEmpresa", urlDaImagemSelecionda);
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "paisProdutoEmpresa", pPais);
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "estadoProdutoEmpresa", pEstado);
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "cidadeProdutoEmpresa", pCidade);
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "cepProdutoEmpresa", pCep);
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "nomeParaFiltroProdutoEmpresa", nomeParaFiltro);
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "nomeProdutoEmpresa", nomeProdutoTexto);
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "descricaoProdutoEmpresa", campoDescricaoAnuncio.getText().toString());
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "precoComDescontoProdutoEmpresa", precoPromocao);
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "precoProdutoSemRSEmpresa",Double.valueOf(precoSemRs));
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "precoProdutoEmpresa",precoAnuncio);
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "ePromocaoProdutoEmpresa","Sim");
            // Stores qProdCadastrados plus one, e.g. "4" becomes 5; a null or non-numeric value
            // throws NumberFormatException here, before updateChildren runs.
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "qtdCategoria", Integer.valueOf(qProdCadastrados) + 1);
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "tipoCadastroProd", "TipAlimentos");
            objPormGlobEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada+"/"+chavMsg + "/" + "idCategoraProdutoEmpresa", idCategoriaProdutoEscolhido);

            // No completion listener is attached, so a failed write is not reported.
            promocoesGeralEmpresa.updateChildren(objPormGlobEmpresa);


            //Salvar informacao do produto na Cidade da EMPRESA
            final DatabaseReference promocoesEmpresaNaMinhaCidade = ConfiguracaoFirebase.getFirebase();
            // Same fields under a node keyed by country, state and city. This is a second,
            // separate update, so the company entry can exist without the city entry if only this
            // write fails.
            Map objPormCidade = new HashMap();

            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "timestart", ServerValue.TIMESTAMP);
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "timeend", tempoTotalDeletarMsg);
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "idVendedor", usuarioAnunciante.getId());
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "permitirConsultor", permitirConsultor);
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "dadosEmpresa", dadosEmpresa);
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "idUsuarioEmpresa", idEmpresaLogada);
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "fotosProdutoEmpresa", listaURLFotosAnuncios);
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "idProdutoEmpresa", chavMsg);
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "categoriaProdutoEmpresa", categoriaSelecionada);
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "categoriaDaEmpresa", eCategoria);
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "urlImagemProdutoEmpresa", urlDaImagemSelecionda);
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "paisProdutoEmpresa", pPais);
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "estadoProdutoEmpresa", pEstado);
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "cidadeProdutoEmpresa", pCidade);
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "cepProdutoEmpresa", pCep);
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "nomeParaFiltroProdutoEmpresa", nomeParaFiltro);
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "nomeProdutoEmpresa", nomeProdutoTexto);
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "descricaoProdutoEmpresa", campoDescricaoAnuncio.getText().toString());
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "precoComDescontoProdutoEmpresa", precoPromocao);
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "precoProdutoSemRSEmpresa",Double.valueOf(precoSemRs));
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "precoProdutoEmpresa",precoAnuncio);
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "ePromocaoProdutoEmpresa","Sim");
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "qtdCategoria", Integer.valueOf(qProdCadastrados) + 1);
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "tipoCadastroProd", "TipAlimentos");
            objPormCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +"/"+chavMsg + "/" + "idCategoraProdutoEmpresa", idCategoriaProdutoEscolhido);

            promocoesEmpresaNaMinhaCidade.updateChildren(objPormCidade);

        }
    }

    /**
     * Binds the view fields by id from the layout set in onCreate, so it must run after
     * setContentView.
     */
    private void inicializarComponentes() {

        campoTituloAnuncio = findViewById(R.id.txtTituloProdASuperMercado);
        campoDescricaoAnuncio = findViewById(R.id.TextInputDescricaoAnuncioASuperMercado);
        campoValorAnuncio = findViewById(R.id.editValorTotalProdASuperMercado);
        valorComDesconto = findViewById(R.id.editValorComDescontoProdASuperMercado);
        AreaEmpresaCadAlimEstado = findViewById(R.id.AreaEmpresaCadAlimEstado);
        AreaEmpresaCadAlimCidade = findViewById(R.id.AreaEmpresaCadAlimCidade);
        nomeProduto = findViewById(R.id.TextInputNomeProdutoAnuncioASuperMercado);
        buttonCancelarAlteracaoProduto = findViewById(R.id.buttonCancelarAlteracaoProduto);
        buttonAlterarProduto = findViewById(R.id.buttonAlterarProduto);
        rbPermitirVendaConsultores = findViewById(R.id.rbPermitirVendaConsultores);
        rbNaoPermitirVendaConsultores = findViewById(R.id.rbNaoPermitirVendaConsultores);
        carouselViewDetalheProduto = findViewById(R.id.carouselView);
        enderecoEmpresa = findViewById(R.id.editEnderecoEmpresaASuperMercado);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //configura o menu
        MenuInflater inflater = getMenuInflater();
        // Adds the comments item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_comentarios_produto, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the comments item is handled here; every item, handled or not, is also passed to
        // the superclass.
        switch (item.getItemId()) {
            case R.id.menComentariosProduto:
                Intent intent = new Intent(AreaEmpresaDetalheProdutoActivity.this, AreaEmpresaComentariosProdutosActivity.class);
                // Passes the product as a Serializable extra under the same key this activity
                // reads its own product from.
                intent.putExtra("prodEscolhido", produtoEscolhido);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just finishes this activity; the method returns false.
        finish();
        return false;
    }
}
