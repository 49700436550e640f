/*
 * Lets a logged-in company register a food product with three photos, either as a regular product
 * or as a timed promotion, and publish it to Firebase. onCreate reads the category and company ids
 * from the Intent extras, sets the radio-button defaults and attaches a listener that copies the
 * company's address and profile from the realtime database into fields. Each image slot opens the
 * gallery; onActivityResult stores the picked image's content URI per slot.
 * ValidarDadosPreenchiSuperMercados builds a ProdutosEmpresas from the form and checks it, then
 * salvarAnuncio uploads every photo. When the last upload succeeds, the product is saved through
 * ProdutosEmpresas or written as a promotion under two database paths, and the activity closes.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.blackcat.currencyedittext.CurrencyEditText;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.Base64Custom;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.Permissao;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.BitmapModels;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import dmax.dialog.SpotsDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaEmpresaCadastrarAlimentosActivity extends AppCompatActivity implements View.OnClickListener{
    private String categoriaSelecionada;
    private String idCategoriaProdutoEscolhido;
    private String qProdCadastrados;
    private String Email_UsuarioAnunciante;
    private String Nome_Do_Anunciante;
    private String fFraseEmp;
    private String eCNPJEmp;
    private String eCategoria;
    private String catPai;
    private String TextDataAgora;
    private String oQueE;
    /**
     * Company id from the "idEmpresa" extra. It keys the company listener, the storage folder and
     * the promotion paths, so it must be set before recuperarDadosEnderecoUsuario runs.
     */
    private String idEmpresaLogada;
    private String chavMsg;
    /**
     * Either "Sim" or "Não", kept in step with the two consultant radio buttons by their click
     * listeners. It is copied into both the product object and the promotion records.
     */
    private String permitirConsultor;

    private TextView cidadeEnderecoUsuarioLoja;
    private TextView estadoEnderecoUsuarioLoja;
    private TextView campoTituloAnuncio;
    private TextView AreaEmpresaCadAlimEstado;
    private TextView AreaEmpresaCadAlimCidade;

    private RadioButton delMsg10Min;
    private RadioButton delMsg1hora;
    private RadioButton delMsg1dia;
    private RadioButton delMsg10dias;
    private RadioButton delMsg20dias;
    private RadioButton rbPermitirVendaConsultores;
    private RadioButton rbNaoPermitirVendaConsultores;
    private RadioButton rBPromocaoSim;
    private RadioButton rBPromocaoNao;

    private ImageView imagemAnuncio1areaEmpresa;
    private ImageView imagemAnuncio2areaEmpresa;
    private ImageView imagemAnuncio3areaEmpresa;

    private TextInputEditText campoDescricaoAnuncio;
    private TextInputEditText nomeProduto;
    private TextInputEditText enderecoEmpresa;

    private CurrencyEditText valorComDesconto;
    private CurrencyEditText campoValorAnuncio;

    private HorizontalScrollView scrollTempoPromocao;

    //Configurações
    private StorageReference storageAnuncio;
    /**
     * Root database reference. recuperarDadosEnderecoUsuario and onDestroy both use it to reach
     * the same "empresasAtivas/<id>" node, so the listener can be removed from the node it was
     * added to.
     */
    private DatabaseReference firebaseRefEndUsuario;
    private AlertDialog dialogAnuncio;
    /**
     * Kept so onDestroy can detach the company-data listener; addValueEventListener would
     * otherwise keep firing into this activity after it is gone.
     */
    private ValueEventListener listenerDadosEmpresa;

    private Usuario usuarioAnunciante;
    /**
     * Company record last delivered by the listener. It is embedded whole as "dadosEmpresa" in the
     * product and in both promotion maps.
     */
    private EmpresaCadastro dadosEmpresa;
    /**
     * Built fresh on every validation attempt. Its id names the storage folder for the photos, and
     * the upload callback fills its photo list before saving it.
     */
    private ProdutosEmpresas anuncioPublicado;

    Toolbar toolbar;

    //Variaveis
    private String pPais;
    private String pEstado;
    private String pCidade;
    private String pCep;
    private String tEntrega;
    private String tTaxaEntrega;
    /**
     * "Sim" or "Não". The upload callback compares it with "Não" to choose between saving a normal
     * product and writing promotion records.
     */
    private String ePromocaoSimNao;

    /**
     * Promotion lifetime in milliseconds, added to System.currentTimeMillis() to get "timeend". It
     * stays 0 until a duration button is clicked, so timeend then equals the device time at save.
     */
    private long tempoDeletarMsg;
    /**
     * Written by the company listener (logo URL) and then by each successful upload (first URL in
     * the upload list). The promotion maps read whichever value it holds at that moment.
     */
    private String urlDaImagemSelecionda = "";

    //configurar imagem
    Bitmap originalBitmap;
    Bitmap finalBitmap;
    Bitmap filteredBitmap;
    /**
     * Raw gallery URI of the last pick. The slot list records the re-inserted image's URI, not
     * this one.
     */
    Uri image_selected_uri;

    /**
     * Passed to Permissao.validarPermissoes with request code 1. Denials come back through
     * onRequestPermissionsResult.
     */
    private String[] permissoes = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Content URI strings of the picked photos, in pick order. Picking the same slot twice
     * replaces that slot's earlier entry.
     */
    private List<String> listaFotosRecuperadasAnuncios = new ArrayList<>();
    /**
     * Download URLs in the order the uploads finish, which need not match slot order. Its size is
     * compared with the photo count to detect that every upload is done.
     */
    private List<String> listaURLFotosAnuncios = new ArrayList<>();


    /**
     * Order matters here: views are bound before the extras are applied, because the category
     * title is written straight into a TextView. The company id must also be read before
     * recuperarDadosEnderecoUsuario uses it as a path segment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_empresa_cadastrar_alimentos);

        //configurações iniciais
        storageAnuncio = ConfiguracaoFirebase.getFirebaseStorage();

        usuarioAnunciante = UsuarioFirebase.getDadosUsuarioLogado();
        firebaseRefEndUsuario = ConfiguracaoFirebase.getFirebase();

        //valida permissões
        Permissao.validarPermissoes(permissoes, this, 1);

        //inicializar componentes
        Bundle dados = getIntent().getExtras();//RECUPERANDO OS DADOS DE CATEGORIA
        inicializarComponentes();

        // With no extras, every id stays null. Later calls such as
        // Integer.valueOf(qProdCadastrados) then throw NumberFormatException.
        if (dados != null) {

            categoriaSelecionada = dados.getString("nomeCategoriaProdutoEscolhido");
            idCategoriaProdutoEscolhido = dados.getString("idCategoriaProdutoEscolhido");
            catPai = dados.getString("catPai");
            oQueE = dados.getString("oQueE");
            idEmpresaLogada = dados.getString("idEmpresa");
            // Product count as a string. configurar_o_Anuncio and the promotion maps parse it and
            // add one to get "qtdCategoria"; for example, "4" gives 5.
            qProdCadastrados = dados.getString("tProdutosCad");

            campoTituloAnuncio.setText(categoriaSelecionada);
        }

        //configurar check-baox para não selecionado promoção
        rBPromocaoSim.setChecked(false);
        // Defaults to a non-promotion: duration choices are hidden and the flag is "Não" until the
        // user clicks "Sim" or the intent asks for a promotion.
        rBPromocaoNao.setChecked(true);
        scrollTempoPromocao.setVisibility(View.GONE);
        ePromocaoSimNao = "Não";

        // Attaches the company listener. The location fields it fills (pPais, pEstado, pCidade,
        // pCep) are what validation and the promotion paths later depend on.
        recuperarDadosEnderecoUsuario();

        //configuração da Toolbar
        toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("Cadastrar novo produto");
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rbPermitirVendaConsultores.setChecked(false);
        rbNaoPermitirVendaConsultores.setChecked(true);
        // No consultant sales by default; this matches the "Não" radio checked on the line above.
        permitirConsultor = "Não";

        // The two consultant buttons are made mutually exclusive by hand: each click checks one,
        // unchecks the other and updates permitirConsultor.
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

        //BOTOES DE ADICIONAR PROMOCAO AO ANUNCIO

        if (oQueE != null) {

            // Promotion mode forces the flag to "Sim" and qProdCadastrados to "0", so a promotion
            // always gets qtdCategoria 1. It also shows the duration choices.
            if (oQueE.equals("cadastrarPromocao")) {
                ePromocaoSimNao = "Sim";
                qProdCadastrados = "0";
                rbPermitirVendaConsultores.setChecked(false);
                rbNaoPermitirVendaConsultores.setChecked(true);

                rBPromocaoSim.setChecked(true);
                rBPromocaoNao.setChecked(false);

                // Both promotion radios are disabled, so the user cannot switch this screen back
                // to a normal product.
                rBPromocaoSim.setEnabled(false);
                rBPromocaoNao.setEnabled(false);
                scrollTempoPromocao.setVisibility(View.VISIBLE);
            }
        }

        // The promotion radios are paired by hand the same way: the flag and the visibility of the
        // duration scroll follow the last click.
        rBPromocaoSim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rBPromocaoSim.setChecked(true);
                rBPromocaoNao.setChecked(false);
                ePromocaoSimNao = "Sim";
                scrollTempoPromocao.setVisibility(View.VISIBLE);
            }
        });

        rBPromocaoNao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rBPromocaoSim.setChecked(false);
                rBPromocaoNao.setChecked(true);
                ePromocaoSimNao = "Não";
                scrollTempoPromocao.setVisibility(View.GONE);
            }
        });

        //CALCULO O TEMPO DE DURAÇÃO DA MENSAGEM

        delMsg10Min.setChecked(false);
        // No duration is preselected; tempoDeletarMsg keeps its default of 0 until one of the five
        // buttons below is clicked.
        delMsg1hora.setChecked(false);
        delMsg1dia.setChecked(false);
        delMsg10dias.setChecked(false);
        delMsg20dias.setChecked(false);

        // Each duration button checks itself, unchecks the other four and sets the lifetime in
        // milliseconds.
        delMsg10Min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                delMsg10Min.setChecked( true);
                delMsg1hora.setChecked(false);
                delMsg1dia.setChecked(false);
                delMsg10dias.setChecked(false);
                delMsg20dias.setChecked(false);

                // 10 min × 60 s × 1000 ms = 600000.
                tempoDeletarMsg = 600000;
            }
        });

        delMsg1hora.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                delMsg10Min.setChecked(false);
                delMsg1hora.setChecked( true);
                delMsg1dia.setChecked(false);
                delMsg10dias.setChecked(false);
                delMsg20dias.setChecked(false);

                // 60 min × 60 s × 1000 ms = 3600000.
                tempoDeletarMsg = 3600000;
            }
        });

        delMsg1dia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                delMsg10Min.setChecked(false);
                delMsg1hora.setChecked(false);
                delMsg1dia.setChecked( true);
                delMsg10dias.setChecked(false);
                delMsg20dias.setChecked(false);

                    // 24 h × 3600000 ms = 86400000.
                    tempoDeletarMsg = 86400000;
            }
        });

        delMsg10dias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                delMsg10Min.setChecked(false);
                delMsg1hora.setChecked(false);
                delMsg1dia.setChecked(false);
                delMsg10dias.setChecked( true);
                delMsg20dias.setChecked(false);

                // 10 days × 86400000 ms = 864000000.
                tempoDeletarMsg = 864000000;
            }
        });

        delMsg20dias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                delMsg10Min.setChecked(false);
                delMsg1hora.setChecked(false);
                delMsg1dia.setChecked(false);
                delMsg10dias.setChecked(false);
                delMsg20dias.setChecked( true);

                // 20 days × 86400000 ms = 1728000000. This still fits in an int literal, whose
                // maximum is 2147483647, before it is widened to long.
                tempoDeletarMsg = 1728000000;
            }
        });
    }

    /**
     * Called only after validation passes. It shows a non-cancelable progress dialog that stays up
     * until the upload callbacks dismiss it, or until the offline branch below dismisses it at
     * once.
     */
    public void salvarAnuncio() {

        dialogAnuncio = new SpotsDialog.Builder()
                .setContext(this)
                .setMessage("Cadastrando Produto")
                .setCancelable(false)
                .build();
        dialogAnuncio.show();

        //verifica a conexão com a Internet
        if (ConexaoInternet.statusInternet(this)) {

            //salvar imagens no firebase storage
            for (int i = 0; i < listaFotosRecuperadasAnuncios.size(); i++) {

                // Each picked URI goes to its own storage call with the same total. The uploads
                // run in parallel, and the callback that sees the last URL arrive does the final
                // save.
                String urlImagem = listaFotosRecuperadasAnuncios.get(i);
                int tamanhoLista = listaFotosRecuperadasAnuncios.size();
                // The index i names the storage file, so photos land at imagem0, imagem1 and
                // imagem2.
                salvarFotoAnuncioNoStorage(urlImagem, tamanhoLista, i);

                Toast.makeText(this, "Fotos salva com sucesso!", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // Offline: nothing is uploaded and the form stays open, so the user can press the
            // button again.
            dialogAnuncio.dismiss();
            Toast.makeText(this, usuarioAnunciante.getNome()+", por favor verifique sua conexao com a Internet!",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uploads one local image and, on success, appends its download URL. totalFotosAnuncio is the
     * signal for the callback that should finish the whole save.
     */
    private void salvarFotoAnuncioNoStorage(String caminhoImagem, final int totalFotosAnuncio, int indiceFoto) {


        // Storage layout is imagensProdutosAtivosEmpresas/<company id>/<product id>/imagem<index>.
        // Saving again under the same product id reuses these file names.
        StorageReference imagemAnuncio = storageAnuncio.child("imagensProdutosAtivosEmpresas")
                .child(idEmpresaLogada)
                .child(anuncioPublicado.getIdProdutoEmpresa())
                .child("imagem" + indiceFoto);

        UploadTask uploadTask = imagemAnuncio.putFile(Uri.parse(caminhoImagem));
        // Success and failure callbacks run on the main thread, so they may touch views and the
        // shared URL list without locking.
        uploadTask.addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                //Recuperar a URL da foto
                Uri url = taskSnapshot.getDownloadUrl();
                // getDownloadUrl on the task snapshot gives the public URL that is stored in the
                // database records.
                String urlConvertida = url.toString();
                //Salvar url da imagem foto anuncio
                if (ConexaoInternet.statusInternet(AreaEmpresaCadastrarAlimentosActivity.this)) {

                    // Connectivity is checked again. If it is lost, this URL is dropped, the
                    // dialog closes and the size test below can never reach the total for this
                    // attempt.
                    listaURLFotosAnuncios.add(urlConvertida);
                    // The first finished upload, not necessarily slot 1, becomes the main image
                    // URL for the promotion records.
                    urlDaImagemSelecionda = listaURLFotosAnuncios.get(0);

                    // True only in the callback of the last upload to finish. For example, with
                    // three photos the third success sees size 3 == 3 and saves, while the first
                    // two only append.
                    if (totalFotosAnuncio == listaURLFotosAnuncios.size()) {//quando a lista de url e igual a de fotos

                        // The product gets the same list object; it has already received every URL
                        // when this line runs.
                        anuncioPublicado.setFotosProdutoEmpresa(listaURLFotosAnuncios);

                        // Non-promotion: ProdutosEmpresas persists itself with the fields set in
                        // configurar_o_Anuncio.
                        if (ePromocaoSimNao.equals("Não")) {
                            anuncioPublicado.salvarDadosProduto();
                        } else {

                            // Turns Brazilian currency text into a parseable number. For example,
                            // "R$1.234,56" loses "R$", then the thousands dot gives "1234,56",
                            // then the comma becomes "1234.56", which Double.valueOf reads as
                            // 1234.56.
                            String precoComDescontoTexto = valorComDesconto.getText().toString();
                            String ArrumarPreco = precoComDescontoTexto.replace("R$", "");
                            String ArrumarPreco2 = ArrumarPreco.replace(".", "");
                            String precoComDescontoReal = ArrumarPreco2.replace(",", ".");

                            String precoTotalTexto = campoValorAnuncio.getText().toString();
                            String descricaoTextoRecuperado = campoDescricaoAnuncio.getText().toString();
                            String enderecoTextoRecuperado = enderecoEmpresa.getText().toString();
                            String nomeProdutoTextoRecuperado = nomeProduto.getText().toString();


                            // Promotions get a fresh push key, separate from the product id used
                            // in the storage path. The same key is the node name under both paths
                            // and is also stored as idProdutoEmpresa.
                            final String chaveProdutoPromocao = gerarPushKey();


                            //Salvar anuncio firebase
                            final DatabaseReference firebaseRefCidadesAlimentosEmpresas = ConfiguracaoFirebase.getFirebase();
                            // The end time is device clock plus the chosen lifetime, while
                            // timestart uses the server timestamp. The two can drift by the
                            // device's clock offset.
                            long dataFutura = System.currentTimeMillis() + tempoDeletarMsg;

                            final DatabaseReference firebaseRefTopAlimentosEmpresas = ConfiguracaoFirebase.getFirebase();

                            // Keys are full slash-separated paths from the root. With
                            // updateChildren, one call writes every field of the promotion node
                            // together instead of replacing the node.
                            Map mapaEmpresa = new HashMap();

                            // ServerValue.TIMESTAMP is a placeholder that the database replaces
                            // with its own time in milliseconds when it applies the write.
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "timestart", ServerValue.TIMESTAMP);
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "timeend", dataFutura);
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "idVendedor", usuarioAnunciante.getId());
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "permitirConsultor", permitirConsultor);
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "dadosEmpresa", dadosEmpresa);
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "idUsuarioEmpresa", idEmpresaLogada);
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "fotosProdutoEmpresa", listaURLFotosAnuncios);
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "idProdutoEmpresa", chaveProdutoPromocao);
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "categoriaProdutoEmpresa", categoriaSelecionada);
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "categoriaDaEmpresa", eCategoria);
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "urlImagemProdutoEmpresa", urlDaImagemSelecionda);
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "paisProdutoEmpresa", pPais);
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "estadoProdutoEmpresa", pEstado);
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "cidadeProdutoEmpresa", pCidade);
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "cepProdutoEmpresa", pCep);
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "nomeParaFiltroProdutoEmpresa", nomeProdutoTextoRecuperado.toUpperCase());
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "nomeProdutoEmpresa", nomeProdutoTextoRecuperado);
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "descricaoProdutoEmpresa", campoDescricaoAnuncio.getText().toString());
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "precoComDescontoProdutoEmpresa", precoComDescontoTexto);
                            // Numeric copy of the discounted price, used next to the formatted
                            // text. An unparseable or empty string makes Double.valueOf throw
                            // inside this callback.
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "precoProdutoSemRSEmpresa", Double.valueOf(precoComDescontoReal));
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "precoProdutoEmpresa", precoTotalTexto);
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "ePromocaoProdutoEmpresa", "Sim");
                            // qProdCadastrados is "0" in promotion mode set by onCreate, giving 1.
                            // Otherwise it is the count from the extras plus one.
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "qtdCategoria", Integer.valueOf(qProdCadastrados) + 1);
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "tipoCadastroProd", "TipAlimentos");
                            mapaEmpresa.put("/promoçõesParaEmpresa/" + idEmpresaLogada + "/" + chaveProdutoPromocao + "/" + "idCategoraProdutoEmpresa", idCategoriaProdutoEscolhido);

                            // First write: the promotion under the company, at
                            // promoçõesParaEmpresa/<company>/<key>. The call is not awaited; the
                            // dialog closes regardless of its result.
                            firebaseRefTopAlimentosEmpresas.updateChildren(mapaEmpresa);

                            /*---- Salvar Mapa Geral ------------- */

                            Map mapaCidade = new HashMap();

                            // Second write: the same fields under
                            // promoçõesEmpresasCidade/<country>/<state>/<city>/<key>, so
                            // promotions can be read per location. The location segments come from
                            // the company listener.
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "timestart", ServerValue.TIMESTAMP);
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "timeend", dataFutura);
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "idVendedor", usuarioAnunciante.getId());
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "permitirConsultor", permitirConsultor);
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "dadosEmpresa", dadosEmpresa);
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "idUsuarioEmpresa", idEmpresaLogada);
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "fotosProdutoEmpresa", listaURLFotosAnuncios);
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "idProdutoEmpresa", chaveProdutoPromocao);
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "categoriaProdutoEmpresa", categoriaSelecionada);
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "categoriaDaEmpresa", eCategoria);
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "urlImagemProdutoEmpresa", urlDaImagemSelecionda);
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "paisProdutoEmpresa", pPais);
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "estadoProdutoEmpresa", pEstado);
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "cidadeProdutoEmpresa", pCidade);
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "cepProdutoEmpresa", pCep);
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "nomeParaFiltroProdutoEmpresa", nomeProdutoTextoRecuperado.toUpperCase());
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "nomeProdutoEmpresa", nomeProdutoTextoRecuperado);
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "descricaoProdutoEmpresa", campoDescricaoAnuncio.getText().toString());
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "precoComDescontoProdutoEmpresa", precoComDescontoTexto);
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "precoProdutoSemRSEmpresa", Double.valueOf(precoComDescontoReal));
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "precoProdutoEmpresa", precoTotalTexto);
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "ePromocaoProdutoEmpresa", "Sim");
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "qtdCategoria", Integer.valueOf(qProdCadastrados) + 1);
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "tipoCadastroProd", "TipAlimentos");
                            mapaCidade.put("/promoçõesEmpresasCidade/" + pPais + "/" + pEstado + "/" + pCidade + "/" + chaveProdutoPromocao + "/" + "idCategoraProdutoEmpresa", idCategoriaProdutoEscolhido);

                            // This is a separate updateChildren call. The company copy and the
                            // city copy are each applied as a unit, but not together.
                            firebaseRefCidadesAlimentosEmpresas.updateChildren(mapaCidade);
                        }

                        // The activity closes as soon as the writes are handed to the client,
                        // without waiting for the database to confirm them.
                        dialogAnuncio.dismiss();
                        finish();//fecha a activity
                    }
                } else {

                    // Connection lost after this upload: the dialog closes and the user is told to
                    // reconnect; URLs already collected stay in the list.
                    dialogAnuncio.dismiss();
                    Toast.makeText(AreaEmpresaCadastrarAlimentosActivity.this, usuarioAnunciante.getNome()+", para continuar você precisa de uma conexão a Internet!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            // Any failed upload closes the dialog, but the other uploads keep running and their
            // URLs are still appended.
            @Override
            public void onFailure(@NonNull Exception e) {

                dialogAnuncio.dismiss();
                exibirMensagensErroValidacao("Falha ao salvar as imagens do Anuncio, tente mais tarde!");
            }
        });
    }

    /**
     * push().getKey() builds a unique, time-ordered key on the client without writing anything.
     * The key is also kept in chavMsg.
     */
    public String gerarPushKey() {
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();

        return chavMsg;
    }

    /**
     * Reads the form and the company data in the fields into a new ProdutosEmpresas. It runs
     * before validation, so it has to tolerate empty fields.
     */
    private ProdutosEmpresas configurar_o_Anuncio() {

        //configuracao de Data
        long timestamp = System.currentTimeMillis();
        // Registration date as day-month-year with dashes, formatted in the device's default time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String dataCadastro = sdf.format(timestamp);

        Email_UsuarioAnunciante = Base64Custom.codificarBase64(usuarioAnunciante.getEmail());
        String precoComDescontoTexto = valorComDesconto.getText().toString();
        String ArrumarPreco = precoComDescontoTexto.replace("R$", "");
        String ArrumarPreco2 = ArrumarPreco.replace(".", "");
        String precoComDescontoReal = ArrumarPreco2.replace(",", ".");

        String precoTotalTexto = campoValorAnuncio.getText().toString();
        String descricaoTextoRecuperado = campoDescricaoAnuncio.getText().toString();
        String nomeProdutoTextoRecuperado = nomeProduto.getText().toString();
        String enderecoTextoRecuperado = enderecoEmpresa.getText().toString();

        ProdutosEmpresas produtoEmpresa = new ProdutosEmpresas();
        produtoEmpresa.setIdVendedor(usuarioAnunciante.getId());
        produtoEmpresa.setPermitirConsultor(permitirConsultor);
        produtoEmpresa.setIdCategoraProdutoEmpresa(idCategoriaProdutoEscolhido);
        produtoEmpresa.setIdUsuarioEmpresa(idEmpresaLogada);
        // The parent category is stored with the "cat-Loja-" prefix added to the catPai extra.
        produtoEmpresa.setIdCatPai("cat-Loja-" + catPai);
        produtoEmpresa.setPaisProdutoEmpresa(pPais);
        produtoEmpresa.setEstadoProdutoEmpresa(pEstado);
        produtoEmpresa.setCidadeProdutoEmpresa(pCidade);
        produtoEmpresa.setDadosEmpresa(dadosEmpresa);
        produtoEmpresa.setCepProdutoEmpresa(pCep);
        // Unlike the promotion maps, which upper-case the filter name, the normal product stores
        // it exactly as typed.
        produtoEmpresa.setNomeParaFiltroProdutoEmpresa(nomeProdutoTextoRecuperado);
        produtoEmpresa.setNomeProdutoEmpresa(nomeProdutoTextoRecuperado);
        produtoEmpresa.setCategoriaProdutoEmpresa(categoriaSelecionada);
        produtoEmpresa.setCategoriaDaEmpresa(eCategoria);
        produtoEmpresa.setDescricaoProdutoEmpresa(descricaoTextoRecuperado);
        produtoEmpresa.setPrecoComDescontoProdutoEmpresa(precoComDescontoTexto);
        // Runs before any validation; an empty discount field is left unset here so that
        // validation can report it.
        if (!precoComDescontoReal.trim().isEmpty()) {
            produtoEmpresa.setPrecoProdutoSemRSEmpresa(Double.valueOf(precoComDescontoReal));
        }
        produtoEmpresa.setPrecoProdutoEmpresa(precoTotalTexto);
        // Always "Não" here; promotions are written from the raw maps in the upload callback
        // instead of through this object.
        produtoEmpresa.setePromocaoProdutoEmpresa("Não");
        // Throws NumberFormatException if the count extra is missing or not an integer, which
        // aborts validation before any check runs.
        produtoEmpresa.setQtdCategoria(Integer.valueOf(qProdCadastrados) + 1);
        produtoEmpresa.setTipoCadastroProd("TipAlimentos");
        produtoEmpresa.setDataDeCadastroProduto(dataCadastro);

        return produtoEmpresa;
    }

    /**
     * Button handler taking a View, as used by a layout onClick attribute. The checks run in a
     * fixed order and the first failure shows its toast and stops; only when all pass does
     * salvarAnuncio start the uploads.
     */
    public void ValidarDadosPreenchiSuperMercados(View view) {

        //Configurar objeto anuncio
        anuncioPublicado = configurar_o_Anuncio();

        // Exactly three picked photos are required, one per slot.
        if (listaFotosRecuperadasAnuncios.size() == 3) {
            // Country and state come only from the company listener. A product built before that
            // data arrives holds whatever the fields held then.
            if (!anuncioPublicado.getPaisProdutoEmpresa().isEmpty()) {
                if (!anuncioPublicado.getEstadoProdutoEmpresa().isEmpty()) {
                    if (!anuncioPublicado.getDescricaoProdutoEmpresa().isEmpty()) {

                        // The discount text must be non-empty and the full-price field must hold a
                        // nonzero raw value.
                        if (!anuncioPublicado.getPrecoComDescontoProdutoEmpresa().isEmpty() && campoValorAnuncio.getRawValue() != 0) {
                            // The full price text must have at least two characters.
                            if (!anuncioPublicado.getPrecoProdutoEmpresa().isEmpty() && anuncioPublicado.getPrecoProdutoEmpresa().length() >= 2) {
                                if (!anuncioPublicado.getDescricaoProdutoEmpresa().isEmpty()) {

                                    salvarAnuncio();

                                } else {
                                    exibirMensagensErroValidacao("Preencha o campo Descrição!");
                                }
                            } else {
                                exibirMensagensErroValidacao("Preencha o campo Telefone, digite ao menos 10 números!");
                            }
                        } else {
                            exibirMensagensErroValidacao("Preencha o campo Valor!");
                        }
                    } else {
                        exibirMensagensErroValidacao("Preencha o campo Título!");
                    }
                } else {
                    exibirMensagensErroValidacao("Preencha o campo Categoria!");
                }
            } else {
                exibirMensagensErroValidacao("Preencha o campo Estado!");
            }

        } else {
            exibirMensagensErroValidacao("Para criar o anuncio, é necessário selecionar 3 fotos do produto!");
        }
    }
    /**
     * Shared short toast for validation and upload errors.
     */
    private void exibirMensagensErroValidacao(String s) {
        Toast.makeText(this,s,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Each image slot passes its own request code, 1 to 3, which onActivityResult uses to choose
     * the target ImageView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageCadatroAnuncio1ASuperMercado:
                escolherImagemAnuncioAlimentos(1);
                break;

            case R.id.imageCadatroAnuncio2ASuperMercado:
                escolherImagemAnuncioAlimentos(2);
                break;

            case R.id.imageCadatroAnuncio3ASuperMercado:
                escolherImagemAnuncioAlimentos(3);
                break;

        }
    }

    /**
     * Opens the system picker over external images. The request code travels back to
     * onActivityResult unchanged.
     */
    public void escolherImagemAnuncioAlimentos(int requestCode) {

        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A cancelled pick is ignored, leaving that slot's earlier photo and list entry as they
        // were.
        if (resultCode == RESULT_OK) {

            // The helper receives the picked URI and the bounds 800 and 800. Its result is copied
            // below, then released.
            final Bitmap originalAdded = BitmapModels.getBitmapFromGallery(this, intent.getData(), 800, 800);

            image_selected_uri = intent.getData();

            try {
                // copy(..., true) makes mutable ARGB_8888 bitmaps that are independent of
                // originalAdded, so that one can be recycled on the next lines.
                originalBitmap = originalAdded.copy(Bitmap.Config.ARGB_8888, true);
                finalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                filteredBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

                // Recycling frees the decoded source; only the copies are used from here on.
                originalAdded.recycle();

                try {
                    // The bitmap is written back to the media store under a timestamp-prefixed
                    // name. The returned content URI string is what gets uploaded later, not the
                    // original gallery URI.
                    Uri uri = Uri.parse(BitmapModels.insertImage(getContentResolver(), originalBitmap, System.currentTimeMillis() + "profile.jpg", null));
                    String caminhoImagem = uri.toString();

                    if (requestCode == 1) {

                        imagemAnuncio1areaEmpresa.setImageURI(uri);

                    } else if (requestCode == 2) {

                        imagemAnuncio2areaEmpresa.setImageURI(uri);

                    }else if (requestCode == 3) {

                        imagemAnuncio3areaEmpresa.setImageURI(uri);

                    }

                    // Any request code other than 1 or 2 maps to slot 3. The slot's tag holds the
                    // URI it currently contributes to the list.
                    ImageView slotFoto = requestCode == 1 ? imagemAnuncio1areaEmpresa : requestCode == 2 ? imagemAnuncio2areaEmpresa : imagemAnuncio3areaEmpresa;
                    // Removing by the old tag keeps at most one entry per slot. For example, slot
                    // 2 picked twice goes from [a, b] to [a] and then to [a, c]. On a first pick
                    // the tag is null and nothing is removed.
                    listaFotosRecuperadasAnuncios.remove(slotFoto.getTag());
                    slotFoto.setTag(caminhoImagem);
                    listaFotosRecuperadasAnuncios.add(caminhoImagem);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps the company's location and profile fields in sync with empresasAtivas/<company id> for
     * as long as the screen is open.
     */
    private void recuperarDadosEnderecoUsuario() {

        final EmpresaCadastro dados = new EmpresaCadastro();
        // addValueEventListener stays attached until onDestroy, so every later change to the
        // record runs this again and overwrites these fields, including urlDaImagemSelecionda.
        listenerDadosEmpresa = firebaseRefEndUsuario.child("empresasAtivas").child(idEmpresaLogada).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // A missing node leaves every location field unchanged, null on first load.
                if(dataSnapshot.getValue() != null){

                    // Maps the snapshot onto EmpresaCadastro by its property names.
                    EmpresaCadastro dados = dataSnapshot.getValue(EmpresaCadastro.class);
                    enderecoEmpresa.setText(dados.getEnderecoEmpresa());

                    // These fields feed configurar_o_Anuncio, the validation checks and the
                    // promotion paths, so a late or missing delivery shows up there.
                    dadosEmpresa = dados;
                    pPais = dados.getPaisEmpresa();
                    pCidade = dados.getCidadeEmpresa();
                    pEstado = dados.getEstadoEmpresa();
                    pCep = dados.getCepEmpresa();
                    Nome_Do_Anunciante = dados.getNomeEmpresa();
                    AreaEmpresaCadAlimEstado.setText(pEstado);
                    AreaEmpresaCadAlimCidade.setText(pCidade);
                    tEntrega = dados.getTempoEmpresa();
                    tTaxaEntrega = dados.getPrecoEntregaEmpresa();

                    fFraseEmp = dados.getFraseEmpresa();
                    eCNPJEmp = dados.getCnpjEmpresa();
                    eCategoria = dados.getCategoriaEmpresa();

                    urlDaImagemSelecionda = dados.getUrlImagemEmpresa();
                    // Only an empty logo URL triggers the notice; a null URL passes silently and
                    // nothing is blocked either way.
                    if ("".equals(urlDaImagemSelecionda)){
                        Toast.makeText(AreaEmpresaCadastrarAlimentosActivity.this, "Para cadastrar um produto você precisa inserir a logo de sua empresa", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Binds every view used elsewhere; onCreate calls it before touching any field below. The
     * three image slots route clicks to this activity's onClick.
     */
    private void inicializarComponentes() {

        campoTituloAnuncio = findViewById(R.id.txtTituloProdASuperMercado);
        campoDescricaoAnuncio = findViewById(R.id.TextInputDescricaoAnuncioASuperMercado);
        campoValorAnuncio = findViewById(R.id.editValorTotalProdASuperMercado);

        valorComDesconto = findViewById(R.id.editValorComDescontoProdASuperMercado);

        AreaEmpresaCadAlimEstado = findViewById(R.id.AreaEmpresaCadAlimEstado);
        AreaEmpresaCadAlimCidade = findViewById(R.id.AreaEmpresaCadAlimCidade);

        rBPromocaoSim = (findViewById(R.id.rBPromocaoSim));
        rBPromocaoNao = (findViewById(R.id.rBPromocaoNao));

        scrollTempoPromocao = findViewById(R.id.scrollTempoPromocao);

        //nomeProduto
        nomeProduto = findViewById(R.id.TextInputNomeProdutoAnuncioASuperMercado);

        delMsg10Min = findViewById(R.id.delMsg10Min);
        delMsg1hora = findViewById(R.id.delMsg1hora);
        delMsg1dia = findViewById(R.id.delMsg1dia);
        delMsg10dias = findViewById(R.id.delMsg10dias);
        delMsg20dias = findViewById(R.id.delMsg20dias);

        rbPermitirVendaConsultores = findViewById(R.id.rbPermitirVendaConsultores);
        rbNaoPermitirVendaConsultores = findViewById(R.id.rbNaoPermitirVendaConsultores);

        //configurações iniciais Imagem anuncio
        imagemAnuncio1areaEmpresa = findViewById(R.id.imageCadatroAnuncio1ASuperMercado);
        imagemAnuncio2areaEmpresa = findViewById(R.id.imageCadatroAnuncio2ASuperMercado);
        imagemAnuncio3areaEmpresa = findViewById(R.id.imageCadatroAnuncio3ASuperMercado);

        //onClick dos botoes de imagens
        imagemAnuncio1areaEmpresa.setOnClickListener(this);
        imagemAnuncio2areaEmpresa.setOnClickListener(this);
        imagemAnuncio3areaEmpresa.setOnClickListener(this);

        //ENDEREÇO DA EMPRESA
        enderecoEmpresa = findViewById(R.id.editEnderecoEmpresaASuperMercado);

    }

    /**
     * Any denied result shows the blocking alert, whose button closes the activity. With one
     * requested permission it appears at most once per request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        for (int resultado : grantResults) {
            if (resultado == PackageManager.PERMISSION_DENIED) {
                alertaValidacaoPermissao();
            }
        }
    }

    /**
     * Non-cancelable, so the only way out is the button, which finishes the activity.
     */
    private void alertaValidacaoPermissao() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permissões Negadas");
        builder.setMessage("Para utilizar o Allyds é necessário aceitar as permissões");
        builder.setCancelable(false);
        builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();

            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * Inflates the shared menu; no item here has its own handling.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main_foco_todos_produtos_empresa, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Up navigation simply closes this screen; finish() already handles it, so false is returned.
     */
    @Override
    public boolean onSupportNavigateUp() {

        finish();

        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before the listener was attached. The path must match
        // the one used when adding, or the listener stays registered.
        if (listenerDadosEmpresa != null) {
            firebaseRefEndUsuario.child("empresasAtivas").child(idEmpresaLogada).removeEventListener(listenerDadosEmpresa);
        }
    }

}
