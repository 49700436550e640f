/*
 * An Android screen for editing or deleting one company promotion that arrives as the serializable
 * intent extra "prodEscolhido". onCreate binds the views, fills them from that product, starts a
 * photo carousel, and wires the radio buttons, the delete button and the save button. Saving and
 * deleting both act on the same product id in two Realtime Database trees: one under the company
 * id, and one under country, state and city. The permitirConsultor string is set when the form is
 * filled and by each radio click, and the save handler writes it. The options menu opens a
 * comments screen for the same product.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.blackcat.currencyedittext.CurrencyEditText;
import com.google.firebase.database.DatabaseReference;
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

public class AreaEmpresaDetalhePromocaoActivity extends AppCompatActivity {

    private ImageView imagemAnuncio1areaEmpresa,
            imagemAnuncio2areaEmpresa,
            imagemAnuncio3areaEmpresa;
    private TextInputEditText nomeProduto,
            enderecoEmpresa,
            campoDescricaoAnuncio;
    private TextView campoTituloAnuncio;
    /**
     * A promotion being edited is held in produtoEscolhido instead; handlers in this class read
     * and write through that field.
     */
    private ProdutosEmpresas anuncioPublicado;
    private StorageReference storageAnuncio;
    private AlertDialog dialogAnuncio;
    /**
     * permitirConsultor holds "Sim" or "Não" and is written as is to both database trees on save.
     * idEmpresaLogada is the company key taken from the received product.
     */
    private String idEmpresaLogada,
            pPais,
            pEstado,
            pCidade,
            eCategoria,
            permitirConsultor,
            oQueE,
            pCep,
            fFraseEmp,
            eCNPJEmp,
            ePromocaoSimNao,
            urlDaImagemSelecionda = "",
            catPai;
    private Usuario usuarioAnunciante;
    private CurrencyEditText campoValorAnuncio,
            valorComDesconto;
    private List<String> listaFotosRecuperadasAnuncios = new ArrayList<>();
    private List<String> listaURLFotosAnuncios = new ArrayList<>();
    private RadioButton rbPermitirVendaConsultores, rbNaoPermitirVendaConsultores;
    Toolbar toolbar;
    private String TextDataAgora;
    private TextView AreaEmpresaCadAlimCidade;
    private TextView cidadeEnderecoUsuarioLoja;
    private TextView estadoEnderecoUsuarioLoja;
    private String tEntrega;
    private String tTaxaEntrega;
    private String Nome_Do_Anunciante;
    private String Email_UsuarioAnunciante;
    private ImageView Foto_Do_Anunciante;
    private DatabaseReference firebaseRefEndUsuario;
    private CarouselView carouselViewDetalheProduto;
    private TextView AreaEmpresaCadAlimEstado;
    private String qProdCadastrados;
    private String idCategoriaProdutoEscolhido;
    private String categoriaSelecionada;
    /**
     * Deserialized from the intent extras in onCreate and read by every click handler and by the
     * comments menu item.
     */
    private ProdutosEmpresas produtoEscolhido;
    private String urlPrimeiraFoto;
    private Button buttonAlterarProduto;
    private Button buttonCancelarAlteracaoProduto;
    private String chavMsg;
    private EmpresaCadastro dadosEmpresa;
    private long tempoDeletarMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inicializarComponentes, because findViewById only finds
        // views in the current content view.
        setContentView(R.layout.activity_area_empresa_detalhe_promocao);

        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("Alterar produto");
        setSupportActionBar(toolbar);
        // Shows the up arrow, which onSupportNavigateUp turns into closing this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Binds every view field. It must run before the block below writes the product's values
        // into them.
        inicializarComponentes();
        carouselViewDetalheProduto = findViewById(R.id.carouselView);
        // When the intent has no extras, the form is left empty and produtoEscolhido is not set.
        Bundle dados = getIntent().getExtras();
        if (dados != null) {
            //recuperando o produto escolhido
            produtoEscolhido = (ProdutosEmpresas) dados.getSerializable("prodEscolhido");
            // The company key comes from the product, not from the signed-in user. The save
            // handler uses it as the first key under promoçõesParaEmpresa.
            idEmpresaLogada = produtoEscolhido.getIdUsuarioEmpresa();
            AreaEmpresaCadAlimEstado.setText(produtoEscolhido.getEstadoProdutoEmpresa());
            AreaEmpresaCadAlimCidade.setText(produtoEscolhido.getCidadeProdutoEmpresa());

            nomeProduto.setText(produtoEscolhido.getNomeProdutoEmpresa());
            campoDescricaoAnuncio.setText(produtoEscolhido.getDescricaoProdutoEmpresa());
            campoValorAnuncio.setText(produtoEscolhido.getPrecoProdutoEmpresa());
            valorComDesconto.setText(produtoEscolhido.getPrecoComDescontoProdutoEmpresa());
            // The address is read from the product's nested company data. The save handler reads
            // this field but does not write it back.
            enderecoEmpresa.setText(produtoEscolhido.getDadosEmpresa().getEnderecoEmpresa());
            // Only the exact string "Sim" selects the allow option. Any other value selects the
            // deny option and sets the string to "Não".
            if (produtoEscolhido.getPermitirConsultor().equals("Sim")) {
                rbPermitirVendaConsultores.setChecked(true);
                rbNaoPermitirVendaConsultores.setChecked(false);
                permitirConsultor = "Sim";
            } else {
                rbPermitirVendaConsultores.setChecked(false);
                rbNaoPermitirVendaConsultores.setChecked(true);
                permitirConsultor = "Não";
            }
            // get(0) needs the photo list to hold at least one URL.
            urlPrimeiraFoto = produtoEscolhido.getFotosProdutoEmpresa().get(0);
            //iniciar carousel
            ImageListener imageListener = new ImageListener() {
                @Override
                public void setImageForPosition(int position, ImageView imageView) {
                    String url = produtoEscolhido.getFotosProdutoEmpresa().get(position);
                    Picasso.get().load(url)
                            .into(imageView);
                }
            };
            // The page count equals the number of photo URLs, so with three URLs the listener is
            // asked for positions 0, 1 and 2. Those positions always index inside the list.
            carouselViewDetalheProduto.setPageCount(produtoEscolhido.getFotosProdutoEmpresa().size());
            carouselViewDetalheProduto.setImageListener(imageListener);
        }
        // Each radio button sets both buttons explicitly, so exactly one is checked, and updates
        // permitirConsultor so the next save writes the choice shown on screen.
        rbPermitirVendaConsultores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbPermitirVendaConsultores.setChecked(true);
                rbNaoPermitirVendaConsultores.setChecked(false);
                permitirConsultor = "Sim";
            }
        });
        rbNaoPermitirVendaConsultores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbPermitirVendaConsultores.setChecked(false);
                rbNaoPermitirVendaConsultores.setChecked(true);
                permitirConsultor = "Não";
            }
        });
        //pegando os dados do firebase    storage e usuario logado
        storageAnuncio = ConfiguracaoFirebase.getFirebaseStorage();
        // The signed-in user supplies idVendedor for both saved nodes. The save handler requires
        // its id to be non-null.
        usuarioAnunciante = UsuarioFirebase.getDadosUsuarioLogado();
        firebaseRefEndUsuario = ConfiguracaoFirebase.getFirebase();

        // Despite its name, this button opens a confirmation dialog whose positive action deletes
        // the promotion from both trees.
        buttonCancelarAlteracaoProduto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AreaEmpresaDetalhePromocaoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Tem certeza que deseja deletar esse produto?");
                builder.setPositiveButton("Deletar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The company-tree node is removed only when both keys exist. Otherwise
                        // the user gets a message and the city-tree removal below is still tried.
                        if (produtoEscolhido.getIdUsuarioEmpresa() != null && produtoEscolhido.getIdProdutoEmpresa() != null) {
                            try {
                                // Points at promoçõesParaEmpresa/{company id}/{product id}, the
                                // node the save handler writes.
                                DatabaseReference promocaoEmpresaRef = ConfiguracaoFirebase.getFirebase()
                                        .child("promoçõesParaEmpresa")
                                        .child(produtoEscolhido.getIdUsuarioEmpresa())
                                        .child(produtoEscolhido.getIdProdutoEmpresa());
                                // Connectivity is checked separately before each removal.
                                // removeValue has no completion listener, so the success toast
                                // appears as soon as the removal is issued.
                                if (ConexaoInternet.statusInternet(AreaEmpresaDetalhePromocaoActivity.this)) {
                                    promocaoEmpresaRef.removeValue();
                                    Toast.makeText(AreaEmpresaDetalhePromocaoActivity.this, "Promoção deletada com sucesso na área de sua empresa!", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(AreaEmpresaDetalhePromocaoActivity.this, "Para deletar o produto, você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // Any exception is only printed. The dialog goes on to the
                                // city-tree removal.
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(AreaEmpresaDetalhePromocaoActivity.this, "Não foi possível deletar esse produto, por favor tente mais tarde!", Toast.LENGTH_SHORT).show();
                        }

                        // Runs whatever happened above. It needs all four location and id keys,
                        // because each one is a path segment.
                        if (produtoEscolhido.getPaisProdutoEmpresa() != null && produtoEscolhido.getEstadoProdutoEmpresa() != null &&
                                produtoEscolhido.getCidadeProdutoEmpresa() != null && produtoEscolhido.getIdProdutoEmpresa() != null) {
                            try {
                                // Points at
                                // promoçõesEmpresasCidade/{country}/{state}/{city}/{product id},
                                // the same shape the save handler uses.
                                DatabaseReference promocaoCidadeRef = ConfiguracaoFirebase.getFirebase()
                                        .child("promoçõesEmpresasCidade")
                                        .child(produtoEscolhido.getPaisProdutoEmpresa())
                                        .child(produtoEscolhido.getEstadoProdutoEmpresa())
                                        .child(produtoEscolhido.getCidadeProdutoEmpresa())
                                        .child(produtoEscolhido.getIdProdutoEmpresa());


                                if (ConexaoInternet.statusInternet(AreaEmpresaDetalhePromocaoActivity.this)) {
                                    promocaoCidadeRef.removeValue();
                                    Toast.makeText(AreaEmpresaDetalhePromocaoActivity.this, "Promoção deletada com sucesso na área de cidade!", Toast.LENGTH_SHORT).show();
                                    // This is the only point where a delete closes the screen.
                                    // When the location keys are missing or the device is offline,
                                    // the activity stays open.
                                    finish();
                                } else {
                                    Toast.makeText(AreaEmpresaDetalhePromocaoActivity.this, "Para deletar o produto, você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
                // The negative button shows a toast and closes the screen. Nothing in the database
                // is touched.
                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(AreaEmpresaDetalhePromocaoActivity.this, "Cancelado com sucesso!", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });

                // The dialog is created and shown on each click, so every delete needs a fresh
                // confirmation.
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        buttonAlterarProduto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The existing product id is reused as the node key, so an edit overwrites fields
                // of the same nodes created earlier instead of adding a new promotion.
                chavMsg = produtoEscolhido.getIdProdutoEmpresa();

                pPais = produtoEscolhido.getPaisProdutoEmpresa();
                pEstado = produtoEscolhido.getEstadoProdutoEmpresa();
                pCidade = produtoEscolhido.getCidadeProdutoEmpresa();
                // Every key becomes part of a path through string concatenation, so a null key
                // would turn into the literal text "null" in the path. This check stops the save
                // before any path is built.
                if (chavMsg != null && idEmpresaLogada != null && pPais != null
                        && pEstado != null && pCidade != null &&
                        usuarioAnunciante.getId() != null) {
                    if (ConexaoInternet.statusInternet(AreaEmpresaDetalhePromocaoActivity.this)) {
                        // The discounted price is kept in two forms: this formatted text, stored
                        // unchanged, and the parsed Double produced below.
                        String precoComDesconto = valorComDesconto.getText().toString();
                        // Strips the currency symbol and the thousands dots, then turns the
                        // decimal comma into a point, so "R$1.234,56" becomes "1234.56" and then
                        // 1234.56. This number comes from the discounted field, not the full
                        // price. An empty or non-numeric field stops the save with a message and
                        // nothing is written.
                        String precoSemRs = precoComDesconto.replace("R$", "").replace(".", "").replace(",", ".");
                        Double precoProdutoSemRS;
                        try {
                            precoProdutoSemRS = Double.valueOf(precoSemRs);
                        } catch (NumberFormatException e) {
                            Toast.makeText(AreaEmpresaDetalhePromocaoActivity.this, "Informe um valor com desconto válido!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The full price is stored only as the field's formatted text. It is not
                        // parsed.
                        String precoProduto = campoValorAnuncio.getText().toString();
                        String descricaoProduto = campoDescricaoAnuncio.getText().toString();
                        String enderecoEmpr = enderecoEmpresa.getText().toString();
                        String nomeProdutoS = nomeProduto.getText().toString();

                        //salvar dados
                        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                        long agora = System.currentTimeMillis();
                        long tEmpos = tempoDeletarMsg;
                        //Salvando a promoção na área da empresa
                        DatabaseReference salvarPromocao = ConfiguracaoFirebase.getFirebase();

                        // Each key is an absolute database path from the root, so updateChildren
                        // sets only these listed fields. Other children of the node, such as
                        // photos and location, keep their values.
                        HashMap<String, Object> dadosPromocao = new HashMap<>();
                        dadosPromocao.put("/promoçõesParaEmpresa/" + idEmpresaLogada +
                                "/" + chavMsg + "/idVendedor", usuarioAnunciante.getId());
                        dadosPromocao.put("/promoçõesParaEmpresa/" + idEmpresaLogada +
                                "/" + chavMsg + "/permitirConsultor", permitirConsultor);
                        // An uppercase copy of the name is stored next to the original, for
                        // example "Pizza" is also saved as "PIZZA".
                        dadosPromocao.put("/promoçõesParaEmpresa/" + idEmpresaLogada +
                                "/" + chavMsg + "/nomeParaFiltroProdutoEmpresa", nomeProdutoS.toUpperCase());
                        dadosPromocao.put("/promoçõesParaEmpresa/" + idEmpresaLogada +
                                "/" + chavMsg + "/nomeProdutoEmpresa", nomeProdutoS);
                        dadosPromocao.put("/promoçõesParaEmpresa/" + idEmpresaLogada +
                                "/" + chavMsg + "/descricaoProdutoEmpresa", campoDescricaoAnuncio.getText().toString());
                        dadosPromocao.put("/promoçõesParaEmpresa/" + idEmpresaLogada +
                                "/" + chavMsg + "/precoComDescontoProdutoEmpresa", precoComDesconto);
                        // The numeric form of the discounted price, for example 1234.56 from
                        // "R$1.234,56".
                        dadosPromocao.put("/promoçõesParaEmpresa/" + idEmpresaLogada +
                                "/" + chavMsg + "/precoProdutoSemRSEmpresa", precoProdutoSemRS);
                        dadosPromocao.put("/promoçõesParaEmpresa/" + idEmpresaLogada +
                                "/" + chavMsg + "/precoProdutoEmpresa", precoProduto);
                        // The promotion flag is always "Sim" and the record type is always
                        // "TipAlimentos", whatever the product held before.
                        dadosPromocao.put("/promoçõesParaEmpresa/" + idEmpresaLogada +
                                "/" + chavMsg + "/ePromocaoProdutoEmpresa", "Sim");
                        dadosPromocao.put("/promoçõesParaEmpresa/" + idEmpresaLogada +
                                "/" + chavMsg + "/tipoCadastroProd", "TipAlimentos");
                        // The first write covers the company tree only. No completion listener is
                        // attached.
                        salvarPromocao.updateChildren(dadosPromocao);


                        //Salvando a promoção para sua cidade e estados..//
                        dadosPromocao = new HashMap<>();

                        dadosPromocao.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +
                                "/" + chavMsg + "/idVendedor", usuarioAnunciante.getId());
                        dadosPromocao.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +
                                "/" + chavMsg + "/permitirConsultor", permitirConsultor);
                        dadosPromocao.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +
                                "/" + chavMsg + "/nomeParaFiltroProdutoEmpresa", nomeProdutoS.toUpperCase());
                        dadosPromocao.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +
                                "/" + chavMsg + "/nomeProdutoEmpresa", nomeProdutoS);
                        dadosPromocao.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +
                                "/" + chavMsg + "/descricaoProdutoEmpresa", campoDescricaoAnuncio.getText().toString());
                        dadosPromocao.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +
                                "/" + chavMsg + "/precoComDescontoProdutoEmpresa", precoComDesconto);
                        dadosPromocao.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +
                                "/" + chavMsg + "/precoProdutoSemRSEmpresa", precoProdutoSemRS);
                        dadosPromocao.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +
                                "/" + chavMsg + "/precoProdutoEmpresa", precoProduto);
                        dadosPromocao.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +
                                "/" + chavMsg + "/ePromocaoProdutoEmpresa", "Sim");
                        dadosPromocao.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade +
                                "/" + chavMsg + "/tipoCadastroProd", "TipAlimentos");

                        // A second, separate updateChildren call, so one tree can be updated while
                        // the other is not.
                        firebaseRef.updateChildren(dadosPromocao);

                        // The success toast and finish follow at once, without waiting for either
                        // write to finish.
                        Toast.makeText(AreaEmpresaDetalhePromocaoActivity.this, "Produto alterado com sucesso!", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // Offline, nothing is written and the screen stays open so the user can
                        // retry.
                        Toast.makeText(AreaEmpresaDetalhePromocaoActivity.this, "Para alterar o produto, você precisa estar conectado com a internet!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(AreaEmpresaDetalhePromocaoActivity.this, "Não foi possível alterar o produto, por favor tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Looks up every view this screen uses. Values are written into these fields in onCreate,
     * after this runs.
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
        // Inflates the menu that holds the comments entry handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_comentarios_produto, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Passes the same product under the same "prodEscolhido" key this screen reads. Any other
        // item falls through to the default handling.
        if (item.getItemId() == R.id.menComentariosProduto) {
            Intent intent = new Intent(AreaEmpresaDetalhePromocaoActivity.this,
                    AreaEmpresaComentariosProdutosActivity.class);
            intent.putExtra("prodEscolhido", produtoEscolhido);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
