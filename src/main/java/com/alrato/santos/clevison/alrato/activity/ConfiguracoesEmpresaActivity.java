/*
 * A company owner uses this screen to fill in or edit their company record, including a logo. On
 * opening it fills the form from the "empresasAtivas" node for the logged-in user and keeps
 * listening for changes to that node. Picking a logo uploads a compressed JPEG to Firebase Storage
 * and keeps its download URL in urlDaImagemSelecionda. Saving requires that URL plus a name,
 * delivery fee and delivery time. It then writes the full EmpresaCadastro record and sends one
 * multi-path update that copies the name, category, logo and conversation id into the user's
 * "usuarios" entry and the company's "usuarioDono" child. When the screen was opened with state
 * and city extras, it continues to the request form after saving.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.santalu.widget.MaskEditText;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Form screen whose save button is wired to validarDadosConfiguracoesEmpresa(View); the record key
 * is always the logged-in user's identifier.
 */
public class ConfiguracoesEmpresaActivity extends AppCompatActivity{

    private TextInputEditText editNomeEmpresa, editTempoEmpresa, editEnderecoEmpresa
                            ,editMissaoEmpresa, editFraseEmpresa, editSedeEmpresa, editSiteEmpresa, editSobreAEmpresa;
    private Button catEmp;
    private ImageView imagePerfilEmpresa;
    private MaskEditText editCNPJEmpresa, editdataAberturaEmpresa, edittelefoneContatoEmpresa, editCEPEmpresa;
    private TextView editCategoriaEmpresa;
    /**
     * Request code passed to startActivityForResult for the gallery picker and matched again in
     * onActivityResult.
     */
    private static final int SELECAO_GALERIA  = 200;
    private String identificadorUsuario;
    private StorageReference storageRef;
    private DatabaseReference firebaseReferencia;
    private CurrencyEditText editTaxaEmpresa;
    /**
     * Logo download URL: "" until an upload succeeds or a stored record supplies one; saving is
     * refused while it is "" or null.
     */
    private String urlDaImagemSelecionda = "";
    /**
     * Last record read by the listener, or null if none exists yet; on save it supplies the stored
     * subcategory and the fotosEmpresa list, so those carry over.
     */
    private EmpresaCadastro dadosDaEmpresa;
    private Usuario dadosEmpresarioLogado;
    /**
     * estadoo and cidadee come from the launching intent; a non-null estadoo marks the
     * new-registration path that opens the request form after saving.
     */
    private String estadoo, cidadee, paiss;
    private TextView statusEmpresa;
    /**
     * Kept in a field so the item click handler, created before the dialog exists, can dismiss it.
     */
    private AlertDialog alertDialogRadio;
    private String catAtualEmp;
    private TextView sCNEPais, sCNEEstado,sCNECidade, sCNEEstado2,sCNECidade2;
    /**
     * Stored status string; "Sim" is shown as active and anything else, or null, as inactive.
     */
    private String queStatus;
    private LinearLayout categoriaComida;
    private Spinner spinnerCategoriaAnuncio;
    private TextView txtSubCategoria;
    private DatabaseReference empresaRef;
    private ValueEventListener empresaListener;

    /**
     * Finds the views, applies the launch extras, wires the logo and category clicks, then starts
     * the database listener and fills the spinner.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuracoes_empresa);
        sCNEPais = findViewById(R.id.textSCNEPaisEmpresa);
        sCNEEstado = findViewById(R.id.textSCNEEstadoEmpresa);
        sCNECidade = findViewById(R.id.textSCNECidadeEmpresa);
        statusEmpresa = findViewById(R.id.statusEmpresa);
        sCNEEstado2 = findViewById(R.id.textSCNEEstadoEmpresa2);
        sCNECidade2 = findViewById(R.id.textSCNECidadeEmpresa2);
        categoriaComida = findViewById(R.id.categoriaComida);
        spinnerCategoriaAnuncio = findViewById(R.id.spinnerCategoriaAnuncio);
        txtSubCategoria = findViewById(R.id.txtSubCategoria);

        txtSubCategoria.setVisibility(View.GONE);
        categoriaComida.setVisibility(View.GONE);

        // Captured once here and written as usuarioDono on save, so the owner data is what was
        // cached when the screen opened.
        dadosEmpresarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        // With extras, the first state and city labels show the passed values and the second pair
        // is hidden; without extras, the first pair is hidden and the second pair shows the stored
        // values.
        Bundle extra = getIntent().getExtras();
        if (extra != null){
            estadoo = extra.getString("estado");
            cidadee = extra.getString("cidade");
            paiss = extra.getString("empresa");
            sCNEEstado.setText("Estado: " + estadoo);
            sCNECidade.setText("Cidade: " + cidadee);
            sCNEPais.setText("Pais: " + "Brasil");
            sCNEEstado2.setVisibility(View.GONE);
            sCNECidade2.setVisibility(View.GONE);
        }else{
            sCNEEstado.setVisibility(View.GONE);
            sCNECidade.setVisibility(View.GONE);
        }
        //configurações iniciais

        inicializarComponentes();
        // These references must be set before recuperarDadosDaEmpresa runs, because it builds its
        // path from firebaseReferencia and identificadorUsuario.
        storageRef = ConfiguracaoFirebase.getFirebaseStorage();
        identificadorUsuario = UsuarioFirebase.getIdentificadorUsuario();
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        //configurar toolbar
        Toolbar toolbar = findViewById(R.id.toolbar_empresa);
        toolbar.setTitle("Cadastro de empresa");
        setSupportActionBar(toolbar);
        //habilitar o botao de voltar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Selecionar a logo da empresa na galeria
        imagePerfilEmpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Intent.ACTION_PICK , MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                // Starts the picker only if some app can handle ACTION_PICK, so a device without a
                // gallery does nothing instead of throwing.
                if (i.resolveActivity(getPackageManager()) != null){

                    startActivityForResult(i, SELECAO_GALERIA);
                }
            }
        });

        // Configurar botão de categorias
        catEmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String categoria = editCategoriaEmpresa.getText().toString();
                final CharSequence[] cat = new CharSequence[3];
                cat[0] = "Mercearia, Mercado e Supermercado";
                cat[1] = "Padaria, Lanchonete e Restaurante";
                cat[2] = "Farmácia e drogaria";

                AlertDialog.Builder builder = new AlertDialog.Builder(ConfiguracoesEmpresaActivity.this , AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Lista de empresas");
                // -1 means no item is preselected; choosing any item applies it and closes the
                // dialog at once, with no confirm button.
                builder.setSingleChoiceItems(cat, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){

                            // The saved category is the text set here, not the list label: item 0
                            // stores "...Supermercados" with a trailing s, while the list shows
                            // "...Supermercado".
                            case 0 :{editCategoriaEmpresa.setText("Mercearia, Mercado e Supermercados");
                                     catAtualEmp = "Mercearia, Mercado e Supermercados";
                                     categoriaComida.setVisibility(View.GONE);
                                      break;
                            }
                            case 1 :{editCategoriaEmpresa.setText("Padaria, Lanchonete e Restaurante");
                                    catAtualEmp = "Padaria, Lanchonete e Restaurante";
                                    categoriaComida.setVisibility(View.VISIBLE);
                                    break;}

                            case 2 :{editCategoriaEmpresa.setText("Farmácia e drogaria");
                                catAtualEmp = "Farmácia e drogaria";
                                categoriaComida.setVisibility(View.VISIBLE);
                                break;
                            }

                        }
                        alertDialogRadio.dismiss();
                    }
                });

                alertDialogRadio = builder.create();
                alertDialogRadio.show();

            }
        });

        // The spinner is filled after the listener is attached, but the listener's data arrives
        // asynchronously, so the spinner is normally ready before onDataChange runs.
        recuperarDadosDaEmpresa();
        carregarDadosSpinner();

    }

    /**
     * Fills the food subcategory spinner from the categorias_comida string array, with one entry
     * per array item in array order.
     */
    private void carregarDadosSpinner() {

        // Criar Array Adapter usando o array de string e um default spinner layout
        String[] cats = getResources().getStringArray(R.array.categorias_comida);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cats);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Aplicar o Adapter para o spinner
        spinnerCategoriaAnuncio.setAdapter(adapter);
    }

    /**
     * Método para recuperar os dados do fornecedor / Empresa cadastrados
     */
    private void recuperarDadosDaEmpresa() {

        new EmpresaCadastro();
        // The node is keyed by the user id, so each user has at most one company record.
        empresaRef = firebaseReferencia.child("empresasAtivas").child(identificadorUsuario);
        // This listener stays attached until the screen is destroyed. Every later change to the
        // node runs onDataChange again and rewrites all fields with the stored values.
        empresaListener = empresaRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // A missing node, as for a new company, leaves every field empty and the labels as
                // set in onCreate.
                if (dataSnapshot.getValue() != null) {

                    EmpresaCadastro empresaRecuperada = dataSnapshot.getValue(EmpresaCadastro.class);
                    //Recuperar os dados do usuario
                    dadosDaEmpresa = empresaRecuperada;

                    editNomeEmpresa.setText(empresaRecuperada.getNomeEmpresa());
                    editCategoriaEmpresa.setText(empresaRecuperada.getCategoriaEmpresa());
                    editTaxaEmpresa.setText(empresaRecuperada.getPrecoEntregaEmpresa());
                    editTempoEmpresa.setText(empresaRecuperada.getTempoEmpresa());
                    editEnderecoEmpresa.setText(empresaRecuperada.getEnderecoEmpresa());
                    editMissaoEmpresa.setText(empresaRecuperada.getMissaoEmpresa());
                    editFraseEmpresa.setText(empresaRecuperada.getFraseEmpresa());
                    editSedeEmpresa.setText(empresaRecuperada.getCedEmpresa());
                    editCEPEmpresa.setText(empresaRecuperada.getCepEmpresa());
                    editCNPJEmpresa.setText(empresaRecuperada.getCnpjEmpresa());
                    editdataAberturaEmpresa.setText(empresaRecuperada.getDataAberturaEmpresa());
                    edittelefoneContatoEmpresa.setText(empresaRecuperada.getTelefoneContatoEmpresa());
                    sCNEPais.setText("País: "+"Brasil");
                    sCNEEstado2.setText(empresaRecuperada.getEstadoEmpresa());
                    sCNECidade2.setText(empresaRecuperada.getCidadeEmpresa());
                    sCNEEstado.setText(empresaRecuperada.getEstadoEmpresa());
                    sCNECidade.setText(empresaRecuperada.getCidadeEmpresa());
                    editSiteEmpresa.setText(empresaRecuperada.getSiteEmpresa());
                    editSobreAEmpresa.setText(empresaRecuperada.getSobreAempresa());
                    queStatus = empresaRecuperada.getStatusEmpresa();
                    String subcat = empresaRecuperada.getSubCategoriaEmpresa();

                    //txtSubCategoria
                    if (subcat != null){
                        // A company that already has a subcategory shows it as fixed text and
                        // hides the spinner; on save, that hidden spinner makes the stored value
                        // be reused instead of the spinner's selection.
                        txtSubCategoria.setVisibility(View.VISIBLE);
                        txtSubCategoria.setText("Categoria: "+subcat);
                        spinnerCategoriaAnuncio.setVisibility(View.GONE);
                    }


                    // For example, "Sim" shows "Ativa", while "Nao" or a missing value both show
                    // "Inativa".
                    if (queStatus != null) {
                        if (queStatus.equals("Sim")) {
                            statusEmpresa.setText("Status empresa: Ativa");
                        } else {
                            statusEmpresa.setText("Status empresa: Inativa");
                        }
                    }else {
                        statusEmpresa.setText("Status empresa: Inativa");
                    }

                    // If the stored record has no logo URL, this becomes null, and a save is
                    // refused until a new logo is uploaded.
                    urlDaImagemSelecionda = empresaRecuperada.getUrlImagemEmpresa();
                    try {
                        if (urlDaImagemSelecionda != "") {
                            Picasso.get()
                                    .load(urlDaImagemSelecionda)
                                    .into(imagePerfilEmpresa);
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                    String categoria = editCategoriaEmpresa.getText().toString();
                    //verificar se é tipo da empresa comercio/mesa,
                    //ou se medicamento
                    if (categoria != null) {
                        // After loading, the food subcategory block is shown only for the
                        // restaurant category; every other stored category hides it.
                        if (categoria.equals("Padaria, Lanchonete e Restaurante")){
                            categoriaComida.setVisibility(View.VISIBLE);
                        }else {
                            categoriaComida.setVisibility(View.GONE);
                        }
                    }

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Método para editar os dados da Empresa
     */
    public void validarDadosConfiguracoesEmpresa(View v){

        // The same message is shown for an empty URL and for a null one, so in both cases the logo
        // must be uploaded before anything is saved.
        if ("".equals(urlDaImagemSelecionda)){

            Toast.makeText(ConfiguracoesEmpresaActivity.this,"Para cadastrar sua empresa, é necessário primeiro incluir a foto da logo de sua empresa.",Toast.LENGTH_SHORT).show();
        }else if (urlDaImagemSelecionda != null){

            String nomeEmpresa = editNomeEmpresa.getText().toString();
            String precoEntregaEmpresa = editTaxaEmpresa.getText().toString();
            String tempoEmpresa = editTempoEmpresa.getText().toString();
            String Cep = editCEPEmpresa.getText().toString();
            String enderecoEmp = editEnderecoEmpresa.getText().toString();
            String cnpjEmpresa = editCNPJEmpresa.getText().toString();
            String missaoEmpresa = editMissaoEmpresa.getText().toString();
            String fraseEmpresa = editFraseEmpresa.getText().toString();
            String dataAberturaEmpresa = editdataAberturaEmpresa.getText().toString();
            String contatoEmpresa = edittelefoneContatoEmpresa.getText().toString();
            String sedeEmpresa = editSedeEmpresa.getText().toString();
            String edCat = editCategoriaEmpresa.getText().toString();
            // Read from the labels, which hold the stored values after onDataChange; before any
            // record exists they still hold the "Estado: " and "Cidade: " text built from the
            // extras, and that text is what gets saved.
            String mEstado = sCNEEstado.getText().toString();
            String mCidade = sCNECidade.getText().toString();
            //Spinner
            String subCategoria = (spinnerCategoriaAnuncio.getVisibility() == View.GONE && dadosDaEmpresa != null)
                    ? dadosDaEmpresa.getSubCategoriaEmpresa()
                    : spinnerCategoriaAnuncio.getSelectedItem().toString();
            String site = editSiteEmpresa.getText().toString();
            String sobreAEmp = editSobreAEmpresa.getText().toString();
            //verificações do status da empresa
            if (queStatus == null) {
                // A company saved for the first time is marked "Sim"; an existing status is kept
                // as read.
                queStatus = "Sim";
            }

            // Only name, fee and time are required, checked in that order; the first empty one
            // gets its own toast and nothing is written.
            if (!nomeEmpresa.isEmpty()) {

                if (!precoEntregaEmpresa.isEmpty()) {

                    if (!tempoEmpresa.isEmpty()) {

                        // Built from scratch each time, so a field missing from the form is saved
                        // only where it is copied from dadosDaEmpresa.
                        EmpresaCadastro dados = new EmpresaCadastro();

                        dados.setIdUsuarioEmpresa(identificadorUsuario);
                        dados.setNomeEmpresa(nomeEmpresa);
                        // The filter fields receive the same raw text as the display fields.
                        dados.setNomeFiltroEmpresa(nomeEmpresa);
                        dados.setPrecoEntregaEmpresa(precoEntregaEmpresa);
                        dados.setCategoriaEmpresa(edCat);
                        dados.setCategoriaFiltroEmpresa(edCat);
                        dados.setTempoEmpresa(tempoEmpresa);
                        dados.setUrlImagemEmpresa(urlDaImagemSelecionda);
                        dados.setCepEmpresa(Cep);
                        dados.setEnderecoEmpresa(enderecoEmp);
                        dados.setEnderecoFiltroEmpresa(enderecoEmp);
                        dados.setCnpjEmpresa(cnpjEmpresa);
                        dados.setMissaoEmpresa(missaoEmpresa);
                        dados.setFraseEmpresa(fraseEmpresa);
                        dados.setDataAberturaEmpresa(dataAberturaEmpresa);
                        dados.setTelefoneContatoEmpresa(contatoEmpresa);
                        dados.setCedEmpresa(sedeEmpresa);
                        // Always the fixed string "pt-Br-Brasil", whatever the extras contained.
                        dados.setPaisEmpresa("pt-Br"+"-"+"Brasil");
                        dados.setEstadoEmpresa(mEstado);
                        dados.setCidadeEmpresa(mCidade);
                        dados.setUsuarioDono(dadosEmpresarioLogado);
                        dados.setStatusEmpresa(queStatus);
                        // When the spinner is hidden and a record exists, this is the stored
                        // subcategory; otherwise it is the spinner's current selection. The same
                        // value is also saved as the company type.
                        dados.setSubCategoriaEmpresa(subCategoria);
                        dados.setTipoEmpresa(subCategoria);
                        dados.setSiteEmpresa(site);
                        dados.setSobreAempresa(sobreAEmp);
                        dados.setFotosEmpresa(dadosDaEmpresa != null ? dadosDaEmpresa.getFotosEmpresa() : null);

                        // Writing under empresasAtivas triggers the attached listener again, which
                        // refills the form just before finish() closes it.
                        dados.salvarDados();
                        dados.gravarDadosCidade();


                        /*
                            Atualizar nome e foto de empresarios
                        * */
                        /************* Atualizar nome na tabela de usuarios ******************/
                        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                        String identificadorUtilizadorFirebase = dadosEmpresarioLogado.getEmail() + cnpjEmpresa;
                        String identificadorConversa = Base64Custom.codificarBase64(identificadorUtilizadorFirebase);

                        //Atualiza nome usando referencia firebase database
                        Map objeto = new HashMap();
                        // Each key is a full path from the root, so updateChildren changes only
                        // these children and leaves the rest of each node as it is.
                        objeto.put("/usuarios/" + identificadorUsuario + "/"
                                + "eEmpresarioTipo", edCat);
                        objeto.put("/usuarios/" + identificadorUsuario + "/"
                                + "identificadorConversaEmpresa", identificadorConversa);
                        objeto.put("/usuarios/" + identificadorUsuario + "/"
                                + "caminhoFotoEmpresa", urlDaImagemSelecionda);
                        objeto.put("/usuarios/" + identificadorUsuario + "/"
                                + "nomeDaEmpresa", nomeEmpresa);
                        // The redirect asks a company for its state until this is set.
                        objeto.put("/usuarios/" + identificadorUsuario + "/"
                                + "estadoEntregaProduto", mEstado);
                        /********** Atualizar dados de usuario na tabela EmpreasAtivas ***************/
                        objeto.put("/empresasAtivas/" + identificadorUsuario + "/"
                                + "identificadorConversaEmpresa", identificadorConversa);
                        // Both the owner's nome and nomeDaEmpresa are set to the company name, and
                        // both photo fields are set to the logo URL.
                        objeto.put("/empresasAtivas/" + identificadorUsuario + "/"
                                + "usuarioDono/nome", nomeEmpresa);
                        objeto.put("/empresasAtivas/" + identificadorUsuario + "/"
                                + "usuarioDono/nomeDaEmpresa", nomeEmpresa);
                        objeto.put("/empresasAtivas/" + identificadorUsuario + "/"
                                + "usuarioDono/identificadorConversaEmpresa", identificadorConversa);
                        objeto.put("/empresasAtivas/" + identificadorUsuario + "/"
                                + "usuarioDono/caminhoFotoEmpresa", urlDaImagemSelecionda);
                        objeto.put("/empresasAtivas/" + identificadorUsuario + "/"
                                + "usuarioDono/caminhoFoto", urlDaImagemSelecionda);
                        //executar a atualização
                        firebase.updateChildren(objeto);

                        // The toast and finish() run right after the writes are queued, without
                        // waiting for the database to confirm them.
                        Toast.makeText(ConfiguracoesEmpresaActivity.this, "Você se cadastrou com sucesso aguarde 24 horas",
                                Toast.LENGTH_SHORT).show();
                        // A new registration (state and city chosen in SejaNossoParceiroActivity) shows its request form,
                        // with the company's country under "empresa".
                        if (estadoo != null) {
                            // putExtras(getIntent()) forwards estado and cidade; the later
                            // putExtra replaces the incoming "empresa" value with "pt-Br-Brasil".
                            startActivity(new Intent(ConfiguracoesEmpresaActivity.this, formSolicitacaoCadastroNovaEmpresaActivity.class).putExtras(getIntent())
                                    .putExtra("empresa", dados.getPaisEmpresa()));
                        }
                        finish();
                    }else {
                        exibirAlertaCamposVazios("Digite um tempo de entrega");
                    }
                }else {
                    exibirAlertaCamposVazios("Digite uma taxa de entrega");
                }
            }else {
                exibirAlertaCamposVazios("Digite o nome da empresa");
            }
        }else {

            Toast.makeText(ConfiguracoesEmpresaActivity.this,"Para cadastrar sua empresa, é necessário primeiro incluir a foto da logo de sua empresa.",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the given message as a short toast; used for each missing required field.
     */
    private void exibirAlertaCamposVazios(String msg){

        Toast.makeText(ConfiguracoesEmpresaActivity.this,msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * A cancelled pick, or any other result code, is ignored, and the current logo and URL stay
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){

            Bitmap imagem = null;

            try{
                //SELECIONADA GALERIA
                if (requestCode == SELECAO_GALERIA ){

                    // Decodes the full-size image from the content URI; any failure here is caught
                    // below and only logged.
                    Uri localImagemSelecionada = data.getData();
                    imagem = MediaStore.Images.Media.getBitmap(getContentResolver(), localImagemSelecionada);
                }

                if (imagem != null){

                    // The preview updates before the upload, so it can show a logo whose upload
                    // later fails.
                    imagePerfilEmpresa.setImageBitmap(imagem);

                    //Recuperar dados da imagem para o firebase
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Re-encodes as JPEG at quality 70, so the stored logo is a JPEG whatever
                    // format was picked.
                    imagem.compress(Bitmap.CompressFormat.JPEG , 70 , baos);
                    byte[] dadosImagem = baos.toByteArray();
                    //Salvar imagem no firebase
                    final StorageReference imagemRef = storageRef
                            .child("imagensLogoEmpresas")
                            .child("empresas")
                            .child(identificadorUsuario + ".jpeg");


                    // The path depends only on the user id, so each new upload overwrites the
                    // previous logo file.
                    UploadTask uploadTask = imagemRef.putBytes(dadosImagem);
                    uploadTask.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                            Toast.makeText(ConfiguracoesEmpresaActivity.this,"Erro ao fazer upload da Imagem",Toast.LENGTH_SHORT).show();
                        }
                    }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                            // The URL is set only when the upload succeeds; saving before this
                            // callback runs still sees the old URL, or "" for a new company.
                            urlDaImagemSelecionda = taskSnapshot.getDownloadUrl().toString();

                            Toast.makeText(ConfiguracoesEmpresaActivity.this,"Sucesso ao fazer upload da imagem",Toast.LENGTH_SHORT).show();
                        }
                    });

                }

            }catch (Exception ex){

                ex.printStackTrace();
            }
        }
    }

    /**
     *
     *     Metodo para inicializar  componentes visuais do layout
     *
     * */
    private void inicializarComponentes() {
        // Must run before the click listeners are set in onCreate, since they use
        // imagePerfilEmpresa and catEmp.
        editNomeEmpresa = findViewById(R.id.editNomeEmpresa);
        editCategoriaEmpresa = findViewById(R.id.editCategoriaEmpresa);
        editTempoEmpresa = findViewById(R.id.editTempoEmpresa);
        editTaxaEmpresa = findViewById(R.id.editTaxaEmpresa);
        imagePerfilEmpresa = findViewById(R.id.imagePerfilEmpresa);
        catEmp = findViewById(R.id.buttonCategoriaEmpresa);
        editCEPEmpresa = findViewById(R.id.editCEPEmpresa);
        editEnderecoEmpresa = findViewById(R.id.editEnderecoEmpresa);
        editMissaoEmpresa = findViewById(R.id.editMissaoEmpresa);
        editFraseEmpresa = findViewById(R.id.editFraseEmpresa);
        editSedeEmpresa = findViewById(R.id.editSedeEmpresa);
        editCNPJEmpresa = findViewById(R.id.editCNPJEmpresa);
        editdataAberturaEmpresa = findViewById(R.id.editdataAberturaEmpresa);
        edittelefoneContatoEmpresa = findViewById(R.id.edittelefoneContatoEmpresa);
        editSiteEmpresa  = findViewById(R.id.editSiteEmpresa);
        editSobreAEmpresa  = findViewById(R.id.editSobreAEmpresa);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both are assigned in recuperarDadosDaEmpresa; the check skips removal if that never ran.
        if (empresaRef != null && empresaListener != null) {
            empresaRef.removeEventListener(empresaListener);
        }
    }

    /**
     * The toolbar's back arrow simply closes the screen without saving.
     */
    @Override
    public boolean onSupportNavigateUp() {

        //metodo onclick do botao voltar
        finish();
        return false;
    }

}
