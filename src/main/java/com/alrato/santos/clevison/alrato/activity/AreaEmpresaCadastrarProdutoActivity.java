/*
 * Lets a logged-in company register one product with exactly three photos. onCreate reads the
 * category data passed in by the previous screen and attaches a live listener on the company's
 * database record, which caches location, delivery, tax-id and logo fields. The three image slots
 * each launch a gallery pick, and onActivityResult keeps at most one URI per slot. The save
 * handler builds a ProdutosEmpresas from the form and the cached company fields, runs its checks,
 * and only then starts one Storage upload per photo. Once every upload has returned its download
 * URL, the product is saved and the screen closes; onDestroy removes the company listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blackcat.currencyedittext.CurrencyEditText;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.Base64Custom;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.Permissao;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.santalu.widget.MaskEditText;

import dmax.dialog.SpotsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaEmpresaCadastrarProdutoActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView campoTituloAnuncio,paisEnderecoUsuarioLoja,estadoEnderecoUsuarioLoja,cidadeEnderecoUsuarioLoja,DataCadastro;
    private EditText campoDescricaoAnuncio,qtdProdLoja,enderecoEmpresa;
    private MaskEditText campoTelefoneAnuncio;
    private CurrencyEditText campoValorAnuncio,campoValorAnuncioEEEE,valorComDesconto;
    private Button buttonTamP,buttonTamM,buttonTamG,buttonTamGG,buttonTamEG;
    private ImageView imagemAnuncio1areaEmpresa,imagemAnuncio2areaEmpresa,imagemAnuncio3areaEmpresa;
    private AlertDialog dialogAnuncio;
    /**
     * Category values come from the launching Intent's extras; Nome_Do_Anunciante is filled by the
     * company-record listener.
     */
    private String categoriaSelecionada, catPai, idCategoriaProdutoEscolhido,Nome_Do_Anunciante,Email_UsuarioAnunciante;
    private String idEmpresaLogada;
    /**
     * Product count from the extra "tProdutosCad", still a string; configurar_o_Anuncio parses it,
     * so a missing or non-numeric extra makes Integer.valueOf throw NumberFormatException, and the
     * validation handler turns that into a toast.
     */
    private String qProdCadastrados;
    private ImageView Foto_Do_Anunciante;
    private String TextDataAgora;
    private String tamCamP,tamCamM,tamCamG, tamCamGG,tamCamEG;
    private StorageReference storageAnuncio;
    private DatabaseReference firebaseRefEndUsuario;
    private Usuario usuarioAnunciante;
    /**
     * Set by ValidarDadosPreenchidosProdutoLoja before salvarAnuncio runs; the upload method reads
     * its product id for the Storage path, and the last upload callback stores the URLs in it and
     * saves it.
     */
    private ProdutosEmpresas anuncioPublicado;
    /**
     * These company fields stay null until the first onDataChange delivers the company record, and
     * they change whenever that record changes.
     */
    private String pCep,pPais,pEstado,pCidade;
    private String tEntrega,tTaxaEntrega,fFraseEmp,eCNPJEmp,eCategoria;
    /**
     * Starts empty and is replaced by the company logo URL; configurar_o_Anuncio copies whatever
     * value is current when it is called.
     */
    private String  urlDaImagemSelecionda = "";
    private String [] permissoes = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Local content-URI strings of the chosen photos, in the order they were picked; fotosPorSlot
     * keeps this to one entry per slot.
     */
    private List<String> listaFotosRecuperadasAnuncios = new ArrayList<>();
    /**
     * Download URLs, appended in the order the uploads finish, which need not match slot order.
     */
    private List<String> listaURLFotosAnuncios = new ArrayList<>();
    /**
     * Maps slot 1, 2 or 3 to the URI currently shown there, so picking again for a slot replaces
     * its photo instead of adding a fourth.
     */
    private Map<Integer, String> fotosPorSlot = new HashMap<>();
    private DatabaseReference empresaRef;
    /**
     * Kept so onDestroy can detach the exact listener that recuperarDadosEnderecoUsuario attached.
     */
    private ValueEventListener listenerEmpresa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_empresa_cadastrar_produto);

        //Configurações iniciais
        storageAnuncio = ConfiguracaoFirebase.getFirebaseStorage();
        usuarioAnunciante = UsuarioFirebase.getDadosUsuarioLogado();
        idEmpresaLogada = UsuarioFirebase.getIdentificadorUsuario();
        firebaseRefEndUsuario = ConfiguracaoFirebase.getFirebase();

        //Validar Permissões
        Permissao.validarPermissoes( permissoes, this, 1);

        //Inicializar Componentes
        inicializarComponentes();

        //recuperar dados da activity anterior
        Bundle bundle = getIntent().getExtras();
        // With no extras, these fields stay null; the null product count then fails parsing later,
        // and saving stops with the Valor/Quantidade message.
        if (bundle != null){
            categoriaSelecionada = bundle.getString("nomeCategoriaProdutoEscolhido");
            idCategoriaProdutoEscolhido = bundle.getString("idCategoriaProdutoEscolhido");
            catPai = bundle.getString("catPai");
            qProdCadastrados = bundle.getString("tProdutosCad");
            // Safe only because inicializarComponentes has already bound the views.
            campoTituloAnuncio.setText( categoriaSelecionada );
        }

        //Recuperar Endereço do usuário
        recuperarDadosEnderecoUsuario();

        //tamanhos
        buttonTamP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTamP.setBackgroundColor(4);
            }
        });
        buttonTamM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTamM.setBackgroundColor(5);
            }
        });
        buttonTamG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTamG.setBackgroundColor(2);
            }
        });
        buttonTamGG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTamGG.setBackgroundColor(1);
            }
        });
        buttonTamEG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTamEG.setEnabled(false);
            }
        });

    }

    /**
     * Starts one upload per selected photo. The blocking dialog is dismissed when every upload
     * has reported success, or when one fails.
     */
    public void salvarAnuncio(){
        /*Configurar Dialog*/
        dialogAnuncio = new SpotsDialog.Builder()
                .setContext(this)
                .setMessage("Cadastrando Produto")
                .setCancelable(false)
                .build();
        dialogAnuncio.show();

        //Salvar imagem no Storage
        for (int i=0; i< listaFotosRecuperadasAnuncios.size(); i++ ) {
            String urlImagem = listaFotosRecuperadasAnuncios.get(i);
            // Every upload receives the same total, which its success callback compares against
            // the number of URLs gathered so far.
            int tamImagem = listaFotosRecuperadasAnuncios.size();
            salvarFotoAnuncioNoStorage(urlImagem,tamImagem,i);
            Toast.makeText(AreaEmpresaCadastrarProdutoActivity.this,"Fotos salva com sucesso!",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Uploads one local URI to imagensProdutosAtivosEmpresas/<company id>/<product
     * id>/imagem<contador>. anuncioPublicado must already be set, because its product id is part
     * of the path.
     */
    private void salvarFotoAnuncioNoStorage(String urlString, final int totalFotosAnuncio, int contador) {
        //criar nó no storage
        StorageReference imagemAnuncio = storageAnuncio.child("imagensProdutosAtivosEmpresas")
                .child( idEmpresaLogada  )
                .child( anuncioPublicado.getIdProdutoEmpresa() )
                .child("imagem" + contador);

        //Fazer upload do arquivo
        UploadTask uploadTask = imagemAnuncio.putFile(Uri.parse(urlString));
        uploadTask.addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                // The callback reads the download URL straight from the upload snapshot, so no
                // second request is needed.
                Uri firebaseUri = taskSnapshot.getDownloadUrl();
                String firebaseUrl = firebaseUri.toString();

                listaURLFotosAnuncios.add(firebaseUrl);

                // Only the callback that brings the list up to the total saves. With three photos,
                // the first two successes only append, and the third saves the product, closes the
                // dialog and finishes. If any upload fails, the list never reaches the total, so
                // the product is not saved.
                if( totalFotosAnuncio == listaURLFotosAnuncios.size() ){
                    anuncioPublicado.setFotosProdutoEmpresa( listaURLFotosAnuncios );
                    anuncioPublicado.salvarDadosProduto();
                    dialogAnuncio.dismiss();
                    finish();
                }

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // The screen stays open after a failure.
                dialogAnuncio.dismiss();
                exibirMensagensErroValidacao("Falha ao salvar as imagens do Anuncio, tente mais tarde!");
            }
        });

    }

    /**
     * Builds a fresh product from the current form text and the cached company fields. It throws
     * NumberFormatException when the discount price, the product count or the quantity cannot be
     * parsed, and the caller catches that.
     */
    private ProdutosEmpresas configurar_o_Anuncio(){

        long dataLong=  System.currentTimeMillis(); //This one gives you timestamp
        // The registration date is stored as text in day-month-year form with dashes.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String dateString = simpleDateFormat.format(dataLong);

        Email_UsuarioAnunciante = Base64Custom.codificarBase64(usuarioAnunciante.getEmail());
        //Configurar Anuncio

        String valorPrecoComDesconto = valorComDesconto.getText().toString();

        //String para remover todos os caracteres não desejados
        String removeu1 = valorPrecoComDesconto.replace("R$", "");
        String removeu2 = removeu1.replace(".", "");
        String removeu3 = removeu2.replace(",", ".");

        //bind da quantidade de produtos
        String qtd = qtdProdLoja.getText().toString();

        String titulo = categoriaSelecionada;
        String valorDoAnuncio = campoValorAnuncio.getText().toString();
        String descricao = campoDescricaoAnuncio.getText().toString();
        String endComp = enderecoEmpresa.getText().toString();

        ProdutosEmpresas produtoEmpresas = new ProdutosEmpresas();
        produtoEmpresas.setIdCategoraProdutoEmpresa( idCategoriaProdutoEscolhido );
        produtoEmpresas.setIdUsuarioEmpresa( idEmpresaLogada );//usuario que cadastrou
        produtoEmpresas.setIdCatPai( "cat-Loja-"  + catPai );

        produtoEmpresas.setPaisProdutoEmpresa( pPais );
        produtoEmpresas.setEstadoProdutoEmpresa( pEstado );
        produtoEmpresas.setCidadeProdutoEmpresa( pCidade );
        produtoEmpresas.setCepProdutoEmpresa(pCep);


        produtoEmpresas.setNomeParaFiltroProdutoEmpresa( categoriaSelecionada );
        produtoEmpresas.setNomeProdutoEmpresa(titulo);
        produtoEmpresas.setCategoriaProdutoEmpresa( titulo );
        produtoEmpresas.setCategoriaDaEmpresa(eCategoria);
        produtoEmpresas.setDescricaoProdutoEmpresa( descricao );
        produtoEmpresas.setPrecoComDescontoProdutoEmpresa(valorPrecoComDesconto);
        produtoEmpresas.setPrecoProdutoSemRSEmpresa( Double.valueOf(removeu3) );

        produtoEmpresas.setPrecoProdutoEmpresa(valorDoAnuncio);
        produtoEmpresas.setDescricaoProdutoEmpresa( descricao );
        produtoEmpresas.setEnderecoCompletoEmpresa(endComp);

        // The category's product count from the previous screen plus this product, e.g. "4" is
        // stored as 5.
        produtoEmpresas.setQtdCategoria(  Integer.valueOf(qProdCadastrados) + 1);
        // The same quantity is used both as the listed quantity and as the starting stock, with
        // zero sold.
        produtoEmpresas.setProdQuant( Integer.valueOf(qtd) );
        produtoEmpresas.setProdVendidos( 0 );
        produtoEmpresas.setProdEstoque( Integer.valueOf(qtd)  );
        produtoEmpresas.setLojaProdutoEmpresa(Nome_Do_Anunciante);
        produtoEmpresas.setUrlImagemProdutoEmpresa(urlDaImagemSelecionda);
        produtoEmpresas.setTempoEntregaProdutoEmpresa(tEntrega);
        produtoEmpresas.setTaxaEntregaProdutoEmpresa(tTaxaEntrega);
        produtoEmpresas.setCNPJProdutoEmpresa(eCNPJEmp);

        //tipos
        produtoEmpresas.setTipoCadastroProd("TipCamisa");
        produtoEmpresas.setfFraseEmp(fFraseEmp);
        produtoEmpresas.setDataDeCadastroProduto(dateString);


        return produtoEmpresas;
    }

    /**
     * Runs when the user submits the form; the View argument is not read. The checks are nested,
     * so only the first failing check shows its message, and salvarAnuncio runs only when all of
     * them pass.
     */
    public void ValidarDadosPreenchidosProdutoLoja(View view){

        //configura anuncio para salvar no banco de dados
        try {
            anuncioPublicado = configurar_o_Anuncio();
        } catch (NumberFormatException e) {
            exibirMensagensErroValidacao("Preencha os campos Valor e Quantidade!");
            return;
        }
        // Counts the image slots filled. Upload and save only start when the count is exactly 3.
        int ttamLista = listaFotosRecuperadasAnuncios.size();

        if (ttamLista == 3){

            // The country is null until the company record has loaded, so this check also blocks
            // saving before the listener's first update.
            if ( anuncioPublicado.getPaisProdutoEmpresa() != null && !anuncioPublicado.getPaisProdutoEmpresa().isEmpty() ){

                if ( !anuncioPublicado.getEstadoProdutoEmpresa().isEmpty() ){

                    if ( !anuncioPublicado.getDescricaoProdutoEmpresa().isEmpty() ){

                        // Requires discount-price text and a nonzero raw value in the main price
                        // field.
                        if ( !anuncioPublicado.getPrecoComDescontoProdutoEmpresa().isEmpty() && campoValorAnuncio.getRawValue() != 0 ){

                            // Requires the price text to have at least two characters.
                            if ( !anuncioPublicado.getPrecoProdutoEmpresa().isEmpty() && anuncioPublicado.getPrecoProdutoEmpresa().length() >= 2 ){

                                if ( !anuncioPublicado.getDescricaoProdutoEmpresa().isEmpty() ){

                                    salvarAnuncio();

                                } else {
                                    exibirMensagensErroValidacao("Preencha o campo Descrição!");
                                }
                            }else {
                                exibirMensagensErroValidacao("Preencha o campo Telefone, digite ao menos 10 números!");
                            }
                        }else {
                            exibirMensagensErroValidacao("Preencha o campo Valor!");
                        }
                    }else {
                        exibirMensagensErroValidacao("Preencha o campo Título!");
                    }

                }else {
                    exibirMensagensErroValidacao("Preencha o campo Categoria!");
                }

            }else {
                exibirMensagensErroValidacao("Preencha o campo Estado!");
            }

        }else {
            exibirMensagensErroValidacao("Para criar o anuncio, é necessário selecionar 3 fotos do produto!");
        }


    }

    private void exibirMensagensErroValidacao(String s) {
        Toast.makeText(AreaEmpresaCadastrarProdutoActivity.this, s,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Each image view is one slot, and its number is passed on as the picker's request code.
        switch ( v.getId() ){
            case R.id.imageCadatroAnuncio1areaEmpresa:
                escolherImagemAnuncio(1);
                break;
            case R.id.imageCadatroAnuncio2areaEmpresa:
                escolherImagemAnuncio(2);
                break;
            case R.id.imageCadatroAnuncio3areaEmpresa:
                escolherImagemAnuncio(3);
                break;
        }
    }

    /**
     * The request code doubles as the slot number, which onActivityResult uses to choose the
     * preview and the map key.
     */
    public void escolherImagemAnuncio( int requestCode ){
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If the user cancels the pick, the slot keeps its previous photo and both collections
        // stay unchanged.
        if (resultCode == RESULT_OK){

            //recuperar imagem
            Uri imagemSelecionada = data.getData();
            String caminhoImagem = imagemSelecionada.toString();

            //Configura imagem na tela
            if (requestCode == 1){
                imagemAnuncio1areaEmpresa.setImageURI(imagemSelecionada);
            }else if (requestCode == 2){
                imagemAnuncio2areaEmpresa.setImageURI(imagemSelecionada);
            }else if( requestCode == 3 ){
                imagemAnuncio3areaEmpresa.setImageURI(imagemSelecionada);
            }
            // put returns the slot's previous URI, so that entry is removed before the new one is
            // added. E.g. picking slot 2 twice gives [a], then a is removed and b added, leaving
            // [b]; the list size always equals the number of filled slots.
            String anterior = fotosPorSlot.put(requestCode, caminhoImagem);
            if (anterior != null){
                listaFotosRecuperadasAnuncios.remove(anterior);
            }
            listaFotosRecuperadasAnuncios.add(caminhoImagem);
        }
    }

    /**
     * Loads the company record under empresasAtivas/<company id>. addValueEventListener stays
     * registered until the screen is destroyed, so the cached fields update whenever the record changes.
     */
    private void recuperarDadosEnderecoUsuario() {
        final EmpresaCadastro empresaCadastro = new EmpresaCadastro();
        empresaRef = firebaseRefEndUsuario.child("empresasAtivas").child( idEmpresaLogada );
        // addValueEventListener fires once with the current record and again after every change,
        // until it is removed in onDestroy.
        listenerEmpresa = empresaRef.addValueEventListener(new ValueEventListener() {

            @Override
            public void onDataChange( DataSnapshot dataSnapshot) {
                // If the record is missing, the cached fields keep their earlier values, which are
                // null on the first call.
                if( dataSnapshot.getValue() != null){

                    //Recuperar dados do usuário
                    final EmpresaCadastro dadosUsuario = dataSnapshot.getValue( EmpresaCadastro.class );

                    cidadeEnderecoUsuarioLoja.setText( dadosUsuario.getCidadeEmpresa() );
                    estadoEnderecoUsuarioLoja.setText( dadosUsuario.getEstadoEmpresa() );
                    paisEnderecoUsuarioLoja.setText( dadosUsuario.getPaisEmpresa() );
                    enderecoEmpresa.setText( dadosUsuario.getEnderecoEmpresa() );

                    pPais = dadosUsuario.getPaisEmpresa();
                    pCidade = dadosUsuario.getCidadeEmpresa();
                    pEstado = dadosUsuario.getEstadoEmpresa();
                    pCep = dadosUsuario.getCepEmpresa();
                    Nome_Do_Anunciante = dadosUsuario.getNomeEmpresa();
                    tEntrega = dadosUsuario.getTempoEmpresa();
                    tTaxaEntrega = dadosUsuario.getPrecoEntregaEmpresa();
                    fFraseEmp = dadosUsuario.getFraseEmpresa();
                    eCNPJEmp = dadosUsuario.getCnpjEmpresa();
                    eCategoria = dadosUsuario.getCategoriaEmpresa();
                    urlDaImagemSelecionda = dadosUsuario.getUrlImagemEmpresa();
                    // Comparing with "".equals avoids a NullPointerException when the logo URL is
                    // null; the warning appears only when it is the empty string.
                    if("".equals(urlDaImagemSelecionda)){
                        Toast.makeText(AreaEmpresaCadastrarProdutoActivity.this, "Para cadastrar um produto você precisa inserir a logo de sua empresa", Toast.LENGTH_LONG).show();
                    }

                }
            }
            @Override
            public void onCancelled( DatabaseError databaseError) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaching stops later record changes from writing into this activity's views once it is
        // gone.
        if (empresaRef != null && listenerEmpresa != null){
            empresaRef.removeEventListener(listenerEmpresa);
        }
        super.onDestroy();
    }

    /**
     * Must run before the extras are shown and before the listener is attached, because both write
     * into these views.
     */
    private void inicializarComponentes(){

        campoTituloAnuncio = findViewById(R.id.editTituloAnuncio);
        campoDescricaoAnuncio = findViewById(R.id.editDescricaoAnuncio);
        campoValorAnuncio = findViewById(R.id.editValorAnuncio);
        qtdProdLoja = findViewById(R.id.editQtdProdLoja);
        valorComDesconto = findViewById(R.id.editValorComDesconto);
        campoTelefoneAnuncio = findViewById(R.id.editTelefoneAnuncio);
        imagemAnuncio1areaEmpresa = findViewById(R.id.imageCadatroAnuncio1areaEmpresa);
        imagemAnuncio2areaEmpresa = findViewById(R.id.imageCadatroAnuncio2areaEmpresa);
        imagemAnuncio3areaEmpresa = findViewById(R.id.imageCadatroAnuncio3areaEmpresa);
        imagemAnuncio1areaEmpresa.setOnClickListener(this);
        imagemAnuncio2areaEmpresa.setOnClickListener(this);
        imagemAnuncio3areaEmpresa.setOnClickListener(this);

        //Dados do Anunciantes
        cidadeEnderecoUsuarioLoja = findViewById(R.id.textViewCidadeEnderecoUsuarioLoja);
        estadoEnderecoUsuarioLoja = findViewById(R.id.textViewEstadoEnderecoUsuarioLoja);
        paisEnderecoUsuarioLoja = findViewById(R.id.textViewPaisEnderecoUsuarioLoja);
        enderecoEmpresa = findViewById(R.id.editEnderecoEmpresaLoja);
        //tamanhos
        buttonTamP = findViewById(R.id.buttonTamP);
        buttonTamM = findViewById(R.id.buttonTamM);
        buttonTamG = findViewById(R.id.buttonTamG);
        buttonTamGG = findViewById(R.id.buttonTamGG);
        buttonTamEG = findViewById(R.id.buttonTamEG);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied result shows the blocking dialog, which closes the screen.
        for (int permissaoResultado : grantResults){
            if (permissaoResultado == PackageManager.PERMISSION_DENIED){
                //Se a permissão foi negada
                alertaValidacaoPermissao();
            }
        }

    }

    /**
     * The dialog cannot be cancelled, so its only button is the way out, and that button finishes
     * the activity.
     */
    private void alertaValidacaoPermissao(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permissões Negadas");
        builder.setMessage("Para utilizar o Alrato é necessário aceitar as permissões");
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

}
