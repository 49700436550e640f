/*
 * Lets the logged-in user publish a classified ad with three gallery photos, form fields and a
 * Brazilian state and city, uploading the photos to Firebase Storage, saving through Anuncio and
 * pushing a message to followers via Firebase Cloud Messaging. A lasting listener on the user's
 * usuarios node shows the ad quota, redirects to PrecoAnunciosActivity when the count is beyond
 * what the quota allows, and loads the stored address into infoPais, infoEstado and infoCidade,
 * which the city dialogs also overwrite. Picked photos go into listaFotosRecuperadasAnuncios, one
 * per slot. ValidarDadosPreenchidosAnuncio builds and checks the ad, then starts the uploads; the
 * last upload to succeed saves the ad and closes the screen.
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
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.blackcat.currencyedittext.CurrencyEditText;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.Permissao;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Anuncio;
import com.alrato.santos.clevison.alrato.model.BitmapModels;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.santalu.widget.MaskEditText;

import dmax.dialog.SpotsDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so the three photo slots can share one handler, onClick, which
 * turns each slot's view id into request code 1, 2 or 3 for the gallery picker.
 */
public class CadastrarAnuncioActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Title and description inputs read by configurar_o_Anuncio; both must be non-empty to pass
     * validation.
     */
    private EditText campoTituloAnuncio,
            campoDescricaoAnuncio;
    /**
     * Price input whose locale is set to pt-BR in inicializarComponentes. Validation reads
     * getRawValue, while the ad stores the text returned by getText.
     */
    private CurrencyEditText campoValorAnuncio;
    /**
     * Phone input; the text it returns must be at least 10 characters long for validation to pass.
     */
    private MaskEditText campoTelefoneAnuncio;
    /**
     * Only campoCategoriaAnuncio is bound to a view and filled by carregarDadosSpinner; its
     * selected item's string becomes the ad's category.
     */
    private Spinner campoEstadoAnuncio,
            campoCategoriaAnuncio;
    /**
     * Photo slots 1 to 3. Each slot's tag holds the content URI string of its current image, which
     * lets a new pick find and remove the old entry in listaFotosRecuperadasAnuncios.
     */
    private ImageView imagemAnuncio1, imagemAnuncio2, imagemAnuncio3;
    private StorageReference storageAnuncio;
    /**
     * Handed to Permissao.validarPermissoes with request code 1 in onCreate; the grant results
     * come back through onRequestPermissionsResult.
     */
    private String[] permissoes = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.INTERNET
    };
    /**
     * dialogAnuncio is the progress dialog shown during a save, alertDialogRadio holds the state
     * list, and each alertDialogList...Escolha holds one state's city list. They live in fields
     * because each item click listener is created before its dialog exists and must reach it later
     * to dismiss it.
     */
    private AlertDialog dialogAnuncio, alertDialogRadio, alertDialogListSPEscolha, alertDialogListSCEscolha, alertDialogListACEscolha
            , alertDialogListALEscolha, alertDialogListAPEscolha, alertDialogListAMEscolha, alertDialogListBAEscolha, alertDialogListCEEscolha
            , alertDialogListDFEscolha, alertDialogListESEscolha, alertDialogListGOEscolha, alertDialogListMAEscolha, alertDialogListMTEscolha
            , alertDialogListMSEscolha, alertDialogListMGEscolha, alertDialogListPAEscolha, alertDialogListPBEscolha, alertDialogListPREscolha
            , alertDialogListPEEscolha, alertDialogListPIEscolha, alertDialogListRJEscolha, alertDialogListRNEscolha, alertDialogListRSEscolha
            , alertDialogListROEscolha, alertDialogListRREscolha, alertDialogListSEEscolha, alertDialogListTOEscolha
            , alertDialogRadioOqueVem;
    /**
     * Copied from usuarioAnunciante in configurar_o_Anuncio every time an ad is built.
     */
    private String Email_UsuarioAnunciante, Nome_Do_Anunciante;
    private DatabaseReference firebaseRefEndUsuario;
    /**
     * idAnuncio is replaced with a fresh push key for every photo upload started;
     * configurar_o_Anuncio and enviarNotificacao read whatever value it holds at the moment they
     * run.
     */
    private String TextDataAgora, idAnuncio;
    /**
     * Address that goes into the ad. Filled from the stored user node by the address listener and
     * overwritten by any city dialog; a null or empty infoEstado blocks validation.
     */
    private String infoEstado, infoCidade, infoPais;
    private ImageView Foto_Do_Anunciante;
    private TextView DataCadastro, textViewCidadeEnderecoUsuario, textViewEstadoEnderecoUsuario, textViewPaisEnderecoUsuario
            , txtTotalAnunciosCadastradosUsu, txtTipoCota;
    private Button buttonPesquisarEnderecoUsuario, buttonCancelarCadastro;
    /**
     * Quota name read from the user node's status field and compared against fixed strings in the
     * address listener.
     */
    private String minhaCota;
    /**
     * Retrofit service for the Firebase Cloud Messaging endpoint, built in onCreate; it stays null
     * if building it throws.
     */
    APIService apiService;
    /**
     * Content URI strings of the picked photos, one per filled slot, in the order the slots were
     * last filled. Validation demands exactly three entries, and the upload loop reads them in
     * this order.
     */
    private List<String> listaFotosRecuperadasAnuncios = new ArrayList<>();
    /**
     * Download URLs gathered as uploads succeed, in completion order rather than slot order. When
     * its size reaches the photo count, this list is set on the ad and the ad is saved.
     */
    private List<String> listaURLFotosAnuncios = new ArrayList<>();
    /**
     * Logged-in user loaded once in onCreate; its id addresses the user node, the follower node
     * and the storage folder, and its name and email go into the ad and the notification text.
     */
    private Usuario usuarioAnunciante;
    /**
     * Built by configurar_o_Anuncio at validation time and completed with photo URLs and id when
     * the last upload succeeds.
     */
    private Anuncio anuncioPublicado;
    /**
     * Working copies made in onActivityResult; originalBitmap is the one written to the media
     * store.
     */
    Bitmap originalBitmap;
    Bitmap filteredBitmap;
    Bitmap finalBitmap;
    Uri image_selected_uri;
    private DatabaseReference firebaseRef;
    public String miguxoDoCoracaoId, meuEmail, meuEmailParaEnvio;
    public String miguxoDoCoracaoEmail, emailMiguxoParaEnvio;
    private String chavMsgId, chavMsg;
    public String chavIdMsg;
    public String idDoGrupo, usuOuGrupo, oQueE;
    public String tipoComercio;
    public String cidadee, estadoo;
    /**
     * Follower node read once by recuperarParticipates; stays null until that read returns, and
     * also stays null if the read is cancelled.
     */
    private DataSnapshot seguidoresSnapshot;
    /**
     * Kept so onDestroy can detach the listener from the same usuarios/<id> location it was added
     * to.
     */
    private ValueEventListener enderecoUsuarioListener;
    /**
     * Set to true for each follower just before that follower's notification is sent in
     * enviarNotificacao.
     */
    boolean notify = false;
    /**
     * Runs in a fixed order: storage and database references and usuarioAnunciante come first
     * because the listeners below use the user's id, and inicializarComponentes must run before
     * the spinner, the address listener and the button listeners touch any view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cadastrar_anuncio);

        storageAnuncio = ConfiguracaoFirebase.getFirebaseStorage();
        firebaseRefEndUsuario = ConfiguracaoFirebase.getFirebase();

        firebaseRef =  ConfiguracaoFirebase.getFirebase();
        try {
            // Builds the messaging client; a failure is only printed, leaving apiService null.
            apiService = Client.getClient("https://fcm.googleapis.com/").create(APIService.class);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Must be set before recuperaDadosEnderecoUsuario and recuperarParticipates, which both
        // read its id, and before onDestroy, which uses that id to detach the address listener.
        usuarioAnunciante = UsuarioFirebase.getDadosUsuarioLogado();

        // Requests the listed permissions under request code 1; any denial is handled in
        // onRequestPermissionsResult.
        Permissao.validarPermissoes(permissoes, this, 1);

        //configura campos
        inicializarComponentes();

        //configura spinner
        carregarDadosSpinner();

        //recupera dados do usuario
        recuperaDadosEnderecoUsuario();

        //recuperar localizacao do usuario
        buttonPesquisarEnderecoUsuario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the country label is set here; infoPais itself changes once a city is
                // picked in one of the per-state dialogs.
                textViewPaisEnderecoUsuario.setText("Brasil");
                listEstadosBrasilEndereco();
            }
        });

        buttonCancelarCadastro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without saving anything; onDestroy then removes the address listener.
                finish();
            }
        });

        // Starts the one-time follower read; it has to finish before the save button is pressed
        // for any follower to be notified.
        recuperarParticipates();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener registered in recuperaDadosEnderecoUsuario, on the same
        // usuarios/<id> path, so it stops updating views and starting screens after this activity
        // is gone.
        firebaseRefEndUsuario.child("usuarios").child(usuarioAnunciante.getId()).removeEventListener(enderecoUsuarioListener);
    }

    /**
     * Shows a non-cancelable progress dialog and starts one upload per picked photo. It returns at
     * once; the ad itself is saved later, from the upload callbacks in salvarFotoAnuncioNoStorage.
     */
    public void salvarAnuncio() {

        //configura dialog
        SpotsDialog.Builder builder = new SpotsDialog.Builder().setContext(this).setMessage("Salvando Anúncio");
        // setCancelable(false) keeps the dialog up until an upload callback dismisses it.
        dialogAnuncio = builder.setCancelable(false).build();
        dialogAnuncio.show();
        // A save tried again after a failed upload starts without the earlier attempt's URLs.
        listaURLFotosAnuncios.clear();

        //salvar imagem no storage
        for (int i = 0; i < listaFotosRecuperadasAnuncios.size(); i++) {
            // Each pass hands the total count and the index to the upload. The index becomes the
            // file name suffix, so three photos are stored as imagem0, imagem1 and imagem2 in the
            // list's pick order, not in slot order.
            String urlImagem = listaFotosRecuperadasAnuncios.get(i);
            int tamanhoListaImagens = listaFotosRecuperadasAnuncios.size();
            salvarFotoAnuncioNoStorage(urlImagem, tamanhoListaImagens, i);
        }

    }

    /**
     * Uploads one photo and, on success, appends its download URL; the upload that makes the URL
     * count equal totalFotos saves the ad, dismisses the dialog and closes the screen.
     */
    private void salvarFotoAnuncioNoStorage(String urlString, int totalFotos, int contador) {

        // Every call takes a new push key, so with three photos each image is stored under its own
        // key folder in imagens_Anuncios_Usuarios_CPF/anuncios_Usuarios/<user
        // id>/<key>/imagem<index>, and idAnuncio ends up holding the key from the last call in the
        // loop.
        idAnuncio = gerarPushKey();
        //criar nó no storage
        final StorageReference imagemAnuncioStorage = storageAnuncio.child("imagens_Anuncios_Usuarios_CPF")
                .child("anuncios_Usuarios")
                .child(usuarioAnunciante.getId())
                .child(idAnuncio)
                .child("imagem" + contador);


        //fazer upload do arquivo
        UploadTask uploadTask = imagemAnuncioStorage.putFile(Uri.parse(urlString));
        // putFile reads from the content URI written to the media store in onActivityResult; the
        // success and failure listeners below belong to this single upload.
        uploadTask.addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                //recuperar a url da imagem
                Uri taskSnapshotUri = taskSnapshot.getDownloadUrl();
                // The download URL from the task snapshot is what the saved ad keeps for this
                // photo.
                String urlConvertida = taskSnapshotUri.toString();
                listaURLFotosAnuncios.add(urlConvertida);

                // Worked example with 3 photos: the first two successes leave sizes 1 and 2 and do
                // nothing more; the third makes 3 == 3, so whichever upload finishes last triggers
                // the save, whatever its index.
                if (totalFotos == listaURLFotosAnuncios.size()) {
                    anuncioPublicado.setFotosAnuncio(listaURLFotosAnuncios);
                    // idAnuncio is read when the last upload finishes, not when this particular
                    // upload was started.
                    anuncioPublicado.setIdAnuncio(idAnuncio);
                    anuncioPublicado.salvarAnuncioUsuario();
                    dialogAnuncio.dismiss();

                    // The screen closes only after salvarAnuncioUsuario has been called and the
                    // progress dialog dismissed.
                    finish();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Each failing upload dismisses the progress dialog and shows this toast, leaving
                // the screen open so the user can press save again; salvarAnuncio clears the URL
                // list before that new round.
                dialogAnuncio.dismiss();
                exibirMensagensErroValidacao("Falha ao salvar as imagens do Anuncio, tente mais tarde!");
            }
        });
    }

    /**
     * Asks the database root for a new push key without writing anything, stores it in chavMsgId
     * and returns it.
     */
    public String gerarPushKey() {

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        chavMsgId = firebaseRef.push().getKey();
        return chavMsgId;
    }

    /**
     * Builds an Anuncio from the form, the address fields and the logged-in user; it checks
     * nothing, leaving that to ValidarDadosPreenchidosAnuncio.
     */
    private Anuncio configurar_o_Anuncio() {

        String caminhoFoto = usuarioAnunciante.getCaminhoFoto();
        if (caminhoFoto != null) {
            Uri url = Uri.parse(caminhoFoto);
            Glide.with(CadastrarAnuncioActivity.this)
                    .load(url);
        }

        long timestamp = System.currentTimeMillis();

        // The registration date is formatted as two-digit day, two-digit month and four-digit year
        // joined by hyphens, in the device's default time zone, and held in a local variable
        // rather than the field of the same name.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String TextDataAgora = sdf.format(timestamp);

        Email_UsuarioAnunciante = usuarioAnunciante.getEmail();
        Nome_Do_Anunciante = usuarioAnunciante.getNome();

        // The spinner's selected item supplies the category string.
        String campoCategoria = campoCategoriaAnuncio.getSelectedItem().toString();
        String campoTitulo = campoTituloAnuncio.getText().toString();
        // The formatted price text is what the ad stores; only the validation step looks at the
        // raw value.
        String campoValor = campoValorAnuncio.getText().toString();
        String campoTelefone = campoTelefoneAnuncio.getText().toString();
        String campoDescricao = campoDescricaoAnuncio.getText().toString();


        Anuncio anuncio = new Anuncio();
        anuncio.setPaisAnuncio(infoPais);
        anuncio.setEstadoAnuncio(infoEstado);
        anuncio.setCidadeAnuncio(infoCidade);
        anuncio.setCategoriaAnuncio(campoCategoria);
        anuncio.setTituloAnuncio(campoTitulo);

        anuncio.setValorAnuncio(campoValor);
        anuncio.setTelefoneAnuncio(campoTelefone);
        anuncio.setDescricaoAnuncio(campoDescricao);
        anuncio.setEmailAnunciante(Email_UsuarioAnunciante);
        anuncio.setNomeDoAnunciante(Nome_Do_Anunciante);
        // Every new ad starts with status dispo.
        anuncio.setStatusAnuncio("dispo");
        anuncio.setFotoDoAnunciante(caminhoFoto);
        anuncio.setDataDeCadastroAnuncio(TextDataAgora);
        // On a first attempt idAnuncio is still null here, and on a retry it holds the last key
        // from the earlier attempt; the upload callback sets the final id before the ad is saved.
        anuncio.setIdAnuncio(idAnuncio);
        anuncio.setUsuarioVendedor(usuarioAnunciante);
        return anuncio;
    }

    /**
     * Builds the ad, then checks photos, state, category, title, price, phone and description in
     * that order; the first failing check shows its toast and nothing is saved, and only when all
     * pass does the save start.
     */
    public void ValidarDadosPreenchidosAnuncio(View view) {

        // Rebuilt on every press so the checks below read the form's current contents.
        anuncioPublicado = configurar_o_Anuncio();

        //validar campos
        String campoValorRecuperado = String.valueOf(campoValorAnuncio.getRawValue());

        // Exactly three entries are needed; since each slot holds at most one entry, this means
        // all three slots are filled.
        if (listaFotosRecuperadasAnuncios.size() == 3) {

                // infoEstado comes from the stored address or from a city dialog; both null and
                // empty are rejected here.
                if (anuncioPublicado.getEstadoAnuncio() != null && !anuncioPublicado.getEstadoAnuncio().isEmpty()) {

                        if (!anuncioPublicado.getCategoriaAnuncio().isEmpty()) {

                            if (!anuncioPublicado.getTituloAnuncio().isEmpty()) {

                                // The raw value is compared as text, so an empty value and a value
                                // of 0 both fail with the same message.
                                if (!campoValorRecuperado.isEmpty() && !campoValorRecuperado.equals("0")) {

                                    // Counts the characters of the phone text as the field returns
                                    // it: 9 characters fail, 10 or more pass.
                                    if (!anuncioPublicado.getTelefoneAnuncio().isEmpty() && anuncioPublicado.getTelefoneAnuncio().length() >= 10) {

                                        if (!anuncioPublicado.getDescricaoAnuncio().isEmpty()) {

                                            //salvar anuncio
                                            salvarAnuncio();
                                            // This runs right after salvarAnuncio returns, so
                                            // idAnuncio already holds the key set by the last
                                            // salvarFotoAnuncioNoStorage call in the loop. The
                                            // same field is copied onto the ad when the uploads
                                            // finish, so the notification and the saved ad carry
                                            // the same id. The uploads themselves are still
                                            // running at this point. Before the follower read
                                            // returns, no follower is notified.
                                            if (seguidoresSnapshot != null) enviarNotificacao(seguidoresSnapshot);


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
     * Sends a push message to every follower key in the snapshot other than the advertiser's own
     * id, using the current idAnuncio as the key. An exception for one follower is printed and the
     * loop goes on to the next; the method returns true in every case.
     */
    public boolean enviarNotificacao(DataSnapshot snapshot) {

        for (DataSnapshot seguidores : snapshot.getChildren()) {
            try {
                String usuario_id = seguidores.getKey();
                // The advertiser's own key is skipped so they are not told about their own ad.
                if(usuario_id.equals(usuarioAnunciante.getId())){
                    continue;
                }else {

                    notify = true;

                            if (notify) {
                                try {
                                    // idAnuncio is read at this moment; it is the same field the
                                    // upload callback later stores on the ad.
                                    sendNotification(usuario_id, usuarioAnunciante.getNome(), " está vendendo um novo produto" ,idAnuncio);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }

        return true;
    }

    /**
     * Looks up the receiver's entry under Tokens by key, and for each match builds a Data payload
     * and a Sender addressed to that token, then posts it through apiService without waiting for
     * the result.
     */
    private void sendNotification(String receiver, final String username, final String message, String chavMsg) {
        DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
        // orderByKey with equalTo matches at most the one child whose key is the receiver id; a
        // receiver with no entry yields no children and gets no message.
        Query query = tokens.orderByKey().equalTo(receiver);
        // addValueEventListener keeps this query attached after the first result, so each later
        // change to that token entry runs onDataChange and posts the message again.
        query.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                    Token token = snapshot1.getValue(Token.class);
                    // The payload carries the chat-style text with the advertiser's name, a title
                    // naming the advertiser, the receiver id, the user object, the type string
                    // anuncioUsuario and the ad and user ids as strings; the remaining arguments
                    // are fixed strings.
                    Data data = new Data(chavMsg, R.mipmap.ic_launcher, username + ": " + message, "Novo produto de  " + usuarioAnunciante.getNome(),
                            receiver, usuarioAnunciante, "anuncioUsuario", ""+idAnuncio, "" +usuarioAnunciante.getId(), "", "FotoPostagem", "Descricao");
                    // The token string read from the database is what the Sender is addressed to.
                    Sender sender = new Sender(data, token.getToken());


                    apiService.sendNotification(sender).enqueue(new Callback<MyResponse>() {
                        @Override
                        public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                            // Only a 200 response reads the success count from the body; failures
                            // and other codes produce no action.
                            if (response.code() == 200) {
                                int success = response.body().success;
                            }

                        }

                        @Override
                        public void onFailure(Call<MyResponse> call, Throwable t) {

                        }
                    });
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    /**
     * Reads fans/<user id> once and keeps the whole snapshot; its child keys are the follower ids
     * that enviarNotificacao walks through.
     */
    private void recuperarParticipates() {

        firebaseRef.child("fans")
                .child(usuarioAnunciante.getId())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // Stored for use at save time; a single-value read, so later changes to
                        // the follower node are not picked up.
                        seguidoresSnapshot = snapshot;
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
    }

    /**
     * Every validation message and the upload failure message are shown through this short toast.
     */
    private void exibirMensagensErroValidacao(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Maps each photo slot's view id to request code 1, 2 or 3; clicks on any other id do nothing.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.imageCadatroAnuncio1:
                escolherImagemAnuncio(1);
                break;
            case R.id.imageCadatroAnuncio2:
                escolherImagemAnuncio(2);
                break;
            case R.id.imageCadatroAnuncio3:
                escolherImagemAnuncio(3);
                break;
        }

    }

    /**
     * Opens the gallery picker; requestCode carries the slot number, which onActivityResult uses
     * to choose the ImageView and tag to update.
     */
    public void escolherImagemAnuncio(int requestCode) {

        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, requestCode);
    }

    /**
     * For a successful pick, loads the image through BitmapModels with 800 by 800 arguments,
     * writes a copy to the media store and uses the returned URI both as the slot's preview and as
     * the photo list entry.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns a result other than RESULT_OK and leaves every slot and the
        // list as they were.
        if (resultCode == RESULT_OK) {
            //recuperar imagem

            Bitmap bitmap_captured_picture1 = BitmapModels.getBitmapFromGallery(CadastrarAnuncioActivity.this, data.getData(), 800, 800);
            // The picked gallery image's URI is kept in image_selected_uri; the list uses the
            // media store URI created below instead.
            image_selected_uri = data.getData();
            try {
                // Three mutable ARGB_8888 copies are made before the loaded bitmap is recycled, so
                // the copies stay usable afterwards.
                originalBitmap = bitmap_captured_picture1.copy(Bitmap.Config.ARGB_8888, true);
                finalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                filteredBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

                bitmap_captured_picture1.recycle();

                try {

                    // The file name is the current milliseconds followed by profile.jpg, so
                    // repeated picks get distinct names; the returned string is parsed into the
                    // URI used for the preview and later for the upload.
                    Uri takenImage_uri =
                            Uri.parse(BitmapModels.insertImage(getContentResolver(),
                                    originalBitmap,
                                    System.currentTimeMillis() + "profile.jpg",
                                    null));
                    String smallImage = takenImage_uri.toString();

                    // requestCode matches the slot number passed in escolherImagemAnuncio, so 1, 2
                    // and 3 pick the first, second and third ImageView.
                    if (requestCode == 1) {
                        imagemAnuncio1.setImageURI(takenImage_uri);

                    } else if (requestCode == 2) {
                        imagemAnuncio2.setImageURI(takenImage_uri);

                    } else if (requestCode == 3) {
                        imagemAnuncio3.setImageURI(takenImage_uri);

                    }

                    // Only reached when the image was written successfully. A failure in this
                    // block logs and leaves both the slot and the list unchanged. A new pick for a
                    // filled slot replaces that slot's earlier image in the list.
                    ImageView slotFoto = requestCode == 1 ? imagemAnuncio1 : requestCode == 2 ? imagemAnuncio2 : imagemAnuncio3;
                    // Worked example: picking slot 2 twice first adds URI A and tags the slot with
                    // A; the second pick removes A and adds B, so slot 2 still owns one entry. On
                    // a slot's first pick the tag is null and remove finds nothing.
                    listaFotosRecuperadasAnuncios.remove(slotFoto.getTag());
                    slotFoto.setTag(smallImage);
                    listaFotosRecuperadasAnuncios.add(smallImage);

                } catch (IOException e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the category spinner from the categoria string array.
     */
    private void carregarDadosSpinner() {
        String[] categoria = getResources().getStringArray(R.array.categoria);
        ArrayAdapter<String> adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, categoria);
        // The same simple item layout is used for the closed spinner and for its drop-down rows.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        campoCategoriaAnuncio.setAdapter(adapter);
    }


    /**
     * City list for São Paulo, index 24 of the state list. Like every per-state method below, it
     * shows the state's city array from resources in a single-choice dialog with no item
     * preselected (-1); a tap sets the three labels and infoPais, infoEstado and infoCidade, then
     * dismisses the dialog. Nothing is written to the database here.
     */
    private void listSPEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciSaoPaulo);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades São Paulo");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("São Paulo");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "São Paulo";
                // String.valueOf turns the tapped CharSequence into the String stored in the ad.
                infoCidade = String.valueOf(items[i]);

                // The dialog is reached through the field assigned after create, which is already
                // set by the time the user can tap an item.
                alertDialogListSPEscolha.dismiss();

            }
        });

        alertDialogListSPEscolha = builder.create();
        alertDialogListSPEscolha.show();
    }

    /**
     * Santa Catarina, index 23 of the state list; R.array.ciSantaCatarina supplies the cities and
     * alertDialogListSCEscolha holds the dialog.
     */
    private void listSCEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciSantaCatarina);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Santa Catarina");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Santa Catarina");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Santa Catarina";
                infoCidade = String.valueOf(items[i]);

                alertDialogListSCEscolha.dismiss();

            }
        });

        alertDialogListSCEscolha = builder.create();
        alertDialogListSCEscolha.show();
    }

    /**
     * Acre, index 0 of the state list; cities come from R.array.ciAC and the dialog is kept in
     * alertDialogListACEscolha.
     */
    private void listACEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciAC);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Acre");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Acre");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Acre";
                infoCidade = String.valueOf(items[i]);

                alertDialogListACEscolha.dismiss();

            }
        });

        alertDialogListACEscolha = builder.create();
        alertDialogListACEscolha.show();
    }

    /**
     * Alagoas, index 1 of the state list; cities come from R.array.ciAL.
     */
    private void listALEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciAL);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Alagoas");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Alagoas");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Alagoas";
                infoCidade = String.valueOf(items[i]);

                alertDialogListALEscolha.dismiss();

            }
        });

        alertDialogListALEscolha = builder.create();
        alertDialogListALEscolha.show();
    }

    /**
     * Amapá, index 2 of the state list; cities come from R.array.ciAP and a tap records Amapá as
     * the state.
     */
    private void listAPEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciAP);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Amapá");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Amapá");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Amapá";
                infoCidade = String.valueOf(items[i]);

                alertDialogListAPEscolha.dismiss();

            }
        });

        alertDialogListAPEscolha = builder.create();
        alertDialogListAPEscolha.show();
    }

    /**
     * Amazonas, index 3 of the state list; cities come from R.array.ciAM.
     */
    private void listAMEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciAM);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Amazonas");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Amazonas");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Amazonas";
                infoCidade = String.valueOf(items[i]);

                alertDialogListAMEscolha.dismiss();

            }
        });

        alertDialogListAMEscolha = builder.create();
        alertDialogListAMEscolha.show();
    }

    /**
     * Bahia, index 4 of the state list; cities come from R.array.ciBA.
     */
    private void listBAEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciBA);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Bahia");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Bahia");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Bahia";
                infoCidade = String.valueOf(items[i]);

                alertDialogListBAEscolha.dismiss();

            }
        });

        alertDialogListBAEscolha = builder.create();
        alertDialogListBAEscolha.show();
    }

    /**
     * Ceará, index 5 of the state list; cities come from R.array.ciCE.
     */
    private void listCEEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciCE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Ceará");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Ceará");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Ceará";
                infoCidade = String.valueOf(items[i]);

                alertDialogListCEEscolha.dismiss();

            }
        });

        alertDialogListCEEscolha = builder.create();
        alertDialogListCEEscolha.show();
    }

    /**
     * Distrito Federal, index 6 of the state list; cities come from R.array.ciDF and a tap records
     * Distrito Federal as the state.
     */
    private void listDFEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciDF);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Distrito Federal");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Distrito Federal");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Distrito Federal";
                infoCidade = String.valueOf(items[i]);

                alertDialogListDFEscolha.dismiss();

            }
        });

        alertDialogListDFEscolha = builder.create();
        alertDialogListDFEscolha.show();
    }

    /**
     * Espírito Santo, index 7 of the state list; cities come from R.array.ciES.
     */
    private void listESEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciES);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Espírito Santo");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Espírito Santo");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Espírito Santo";
                infoCidade = String.valueOf(items[i]);

                alertDialogListESEscolha.dismiss();

            }
        });

        alertDialogListESEscolha = builder.create();
        alertDialogListESEscolha.show();
    }

    /**
     * Goiás, index 8 of the state list; cities come from R.array.ciGO.
     */
    private void listGOEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciGO);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Goiás");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Goiás");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Goiás";
                infoCidade = String.valueOf(items[i]);

                alertDialogListGOEscolha.dismiss();

            }
        });

        alertDialogListGOEscolha = builder.create();
        alertDialogListGOEscolha.show();
    }

    /**
     * Maranhão, index 9 of the state list; cities come from R.array.ciMA.
     */
    private void listMAEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciMA);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Maranhão");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Maranhão");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Maranhão";
                infoCidade = String.valueOf(items[i]);

                alertDialogListMAEscolha.dismiss();

            }
        });

        alertDialogListMAEscolha = builder.create();
        alertDialogListMAEscolha.show();
    }

    /**
     * Mato Grosso, index 10 of the state list; cities come from R.array.ciMT, kept apart from Mato
     * Grosso do Sul at index 11.
     */
    private void listMTEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciMT);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Mato Grosso");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Mato Grosso");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Mato Grosso";
                infoCidade = String.valueOf(items[i]);

                alertDialogListMTEscolha.dismiss();

            }
        });

        alertDialogListMTEscolha = builder.create();
        alertDialogListMTEscolha.show();
    }

    /**
     * Mato Grosso do Sul, index 11 of the state list; cities come from R.array.ciMS.
     */
    private void listMSEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciMS);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Mato Grosso do Sul");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Mato Grosso do Sul");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Mato Grosso do Sul";
                infoCidade = String.valueOf(items[i]);

                alertDialogListMSEscolha.dismiss();

            }
        });

        alertDialogListMSEscolha = builder.create();
        alertDialogListMSEscolha.show();
    }

    /**
     * Minas Gerais, index 12 of the state list; cities come from R.array.ciMG.
     */
    private void listMGEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciMG);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Minas Gerais");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Minas Gerais");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Minas Gerais";
                infoCidade = String.valueOf(items[i]);

                alertDialogListMGEscolha.dismiss();

            }
        });

        alertDialogListMGEscolha = builder.create();
        alertDialogListMGEscolha.show();
    }

    /**
     * Pará, index 13 of the state list; cities come from R.array.ciPA.
     */
    private void listPAEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciPA);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Pará");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Pará");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Pará";
                infoCidade = String.valueOf(items[i]);

                alertDialogListPAEscolha.dismiss();

            }
        });

        alertDialogListPAEscolha = builder.create();
        alertDialogListPAEscolha.show();
    }

    /**
     * Paraíba, index 14 of the state list; cities come from R.array.ciPB.
     */
    private void listPBEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciPB);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Paraíba");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Paraíba");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Paraíba";
                infoCidade = String.valueOf(items[i]);

                alertDialogListPBEscolha.dismiss();

            }
        });

        alertDialogListPBEscolha = builder.create();
        alertDialogListPBEscolha.show();
    }

    /**
     * Paraná, index 15 of the state list; cities come from R.array.ciPR.
     */
    private void listPREscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciPR);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Paraná");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Paraná");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Paraná";
                infoCidade = String.valueOf(items[i]);

                alertDialogListPREscolha.dismiss();

            }
        });

        alertDialogListPREscolha = builder.create();
        alertDialogListPREscolha.show();
    }

    /**
     * Pernambuco, index 16 of the state list; cities come from R.array.ciPE.
     */
    private void listPEEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciPE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Pernambuco");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Pernambuco");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Pernambuco";
                infoCidade = String.valueOf(items[i]);

                alertDialogListPEEscolha.dismiss();

            }
        });

        alertDialogListPEEscolha = builder.create();
        alertDialogListPEEscolha.show();
    }

    /**
     * Piauí, index 17 of the state list; cities come from R.array.ciPI.
     */
    private void listPIEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciPI);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Piauí");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Piauí");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Piauí";
                infoCidade = String.valueOf(items[i]);

                alertDialogListPIEscolha.dismiss();

            }
        });

        alertDialogListPIEscolha = builder.create();
        alertDialogListPIEscolha.show();
    }

    /**
     * Rio Grande do Norte, index 19 of the state list; cities come from R.array.ciRN.
     */
    private void listRNEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciRN);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rio Grande do Norte");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Rio Grande do Norte");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Rio Grande do Norte";
                infoCidade = String.valueOf(items[i]);

                alertDialogListRNEscolha.dismiss();

            }
        });

        alertDialogListRNEscolha = builder.create();
        alertDialogListRNEscolha.show();
    }

    /**
     * Rio Grande do Sul, index 20 of the state list; cities come from R.array.ciRS.
     */
    private void listRSEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciRS);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rio Grande do Sul");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Rio Grande do Sul");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Rio Grande do Sul";
                infoCidade = String.valueOf(items[i]);

                alertDialogListRSEscolha.dismiss();

            }
        });

        alertDialogListRSEscolha = builder.create();
        alertDialogListRSEscolha.show();
    }

    /**
     * Rondônia, index 21 of the state list; cities come from R.array.ciRO.
     */
    private void listROEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciRO);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rondônia");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Rondônia");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Rondônia";
                infoCidade = String.valueOf(items[i]);

                alertDialogListROEscolha.dismiss();

            }
        });

        alertDialogListROEscolha = builder.create();
        alertDialogListROEscolha.show();
    }

    /**
     * Roraima, index 22 of the state list; cities come from R.array.ciRR.
     */
    private void listRREscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciRR);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Roraima");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade recuperada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Roraima");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Roraima";
                infoCidade = String.valueOf(items[i]);

                alertDialogListRREscolha.dismiss();

            }
        });

        alertDialogListRREscolha = builder.create();
        alertDialogListRREscolha.show();
    }

    /**
     * Sergipe, index 25 of the state list; cities come from R.array.ciSE.
     */
    private void listSEEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciSE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Sergipe");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade selecionada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Sergipe");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Sergipe";
                infoCidade = String.valueOf(items[i]);

                alertDialogListSEEscolha.dismiss();

            }
        });

        alertDialogListSEEscolha = builder.create();
        alertDialogListSEEscolha.show();
    }

    /**
     * Tocantins, index 26, the last entry of the state list; cities come from R.array.ciTO.
     */
    private void listTOEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciTO);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Tocantins");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade selecionada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Tocantins");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Tocantins";
                infoCidade = String.valueOf(items[i]);

                alertDialogListTOEscolha.dismiss();

            }
        });

        alertDialogListTOEscolha = builder.create();
        alertDialogListTOEscolha.show();
    }

    /**
     * Rio de Janeiro, index 18 of the state list; cities come from R.array.ciRJ.
     */
    private void listRJEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciRJ);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rio de Janeiro");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //atualiza cidade selecionada
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Rio de Janeiro");
                textViewCidadeEnderecoUsuario.setText(items[i]);

                infoPais = "Brasil";
                infoEstado = "Rio de Janeiro";
                infoCidade = String.valueOf(items[i]);

                alertDialogListRJEscolha.dismiss();

            }
        });

        alertDialogListRJEscolha = builder.create();
        alertDialogListRJEscolha.show();
    }

    /**
     * Shows the 27 state names; a tap opens that state's city dialog through the switch and then
     * closes this list. The state itself is only recorded once a city is tapped in the next
     * dialog.
     */
    private void listEstadosBrasilEndereco() {

        // Positions in this array are the switch's case numbers, so the two must change together;
        // for example index 18 is Rio de Janeiro and opens listRJEscolha, while 19 is Rio Grande
        // do Norte and opens listRNEscolha.
        final CharSequence[] items = {"Acre", "Alagoas", "Amapá", "Amazonas", "Bahia", "Ceará", "Distrito Federal", "Espírito Santo", "Goiás", "Maranhão"
                , "Mato Grosso", "Mato Grosso do Sul", "Minas Gerais", "Pará", "Paraíba", "Paraná", "Pernambuco", "Piauí", "Rio de Janeiro",
                "Rio Grande do Norte", "Rio Grande do Sul", "Rondônia", "Roraima", "Santa Catarina", "São Paulo", "Sergipe", "Tocantins"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Estados Brasileiros");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // The tapped index picks the city dialog; every index from 0 to 26 has a case.
                switch (i) {
                    case 0:
                        listACEscolha();
                        break;
                    case 1:
                        listALEscolha();
                        break;
                    case 2:
                        listAPEscolha();
                        break;
                    case 3:
                        listAMEscolha();
                        break;
                    case 4:
                        listBAEscolha();
                        break;
                    case 5:
                        listCEEscolha();
                        break;
                    case 6:
                        listDFEscolha();
                        break;
                    case 7:
                        listESEscolha();
                        break;
                    case 8:
                        listGOEscolha();
                        break;
                    case 9:
                        listMAEscolha();
                        break;
                    case 10:
                        listMTEscolha();
                        break;
                    case 11:
                        listMSEscolha();
                        break;
                    case 12:
                        listMGEscolha();
                        break;
                    case 13:
                        listPAEscolha();
                        break;
                    case 14:
                        listPBEscolha();
                        break;
                    case 15:
                        listPREscolha();
                        break;
                    case 16:
                        listPEEscolha();
                        break;
                    case 17:
                        listPIEscolha();
                        break;
                    case 18:
                        listRJEscolha();
                        break;
                    case 19:
                        listRNEscolha();
                        break;
                    case 20:
                        listRSEscolha();
                        break;
                    case 21:
                        listROEscolha();
                        break;
                    case 22:
                        listRREscolha();
                        break;
                    case 23:
                        listSCEscolha();
                        break;
                    case 24:
                        listSPEscolha();
                        break;
                    case 25:
                        listSEEscolha();
                        break;
                    case 26:
                        listTOEscolha();
                        break;
                }
                // The state list closes right after the city dialog opens; the city dialog is a
                // separate dialog and stays on screen.
                alertDialogRadio.dismiss();
            }
        });
        // Stored in alertDialogRadio so the item listener above can dismiss it.
        alertDialogRadio = builder.create();
        alertDialogRadio.show();

    }

    /**
     * This listener on usuarios/<id> stays attached until onDestroy. Every change to
     * that node runs the quota check again and overwrites the address fields. A city picked in the
     * state dialogs is replaced by the stored address on the next change.
     */
    private void recuperaDadosEnderecoUsuario() {

        // Attached here and detached in onDestroy on the same usuarios/<id> path.
        enderecoUsuarioListener = firebaseRefEndUsuario.child("usuarios")
                .child(usuarioAnunciante.getId())
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // A missing user node leaves every label and address field unchanged and
                        // shows no dialog.
                        if (dataSnapshot.getValue() != null) {
                            Usuario endUsuario = dataSnapshot.getValue(Usuario.class);
                            // The ad count is first shown as a bare number and then, in every
                            // branch that does not redirect, replaced by a text of the form count
                            // de limit.
                            int tatalAnuncios = endUsuario.getAnuncios();
                            String totalAnuncioString = String.valueOf(tatalAnuncios);
                            minhaCota = endUsuario.getStatusAnuncio();
                            txtTotalAnunciosCadastradosUsu.setText(totalAnuncioString);

                            if (totalAnuncioString != null) {

                                                // Counts from 0 to 9 fall under the free quota of 10
                                                // and never redirect. From 10 on, a known paid quota
                                                // is needed: without any quota name the user is sent
                                                // to PrecoAnunciosActivity.
                                                if (tatalAnuncios > 9) {
                                                    if (minhaCota != null) {
                                                        // Shows the raw quota name as a toast on each update
                                                        // while the count is 10 or more.
                                                        Toast.makeText(CadastrarAnuncioActivity.this, minhaCota, Toast.LENGTH_SHORT).show();
                                                        // Each known quota name sets its label and redirects
                                                        // once the count reaches its limit. Example:
                                                        // vinteAnuncios with 15 ads shows 15 de 20 and
                                                        // stays; with 20 ads, 20 > 19 opens
                                                        // PrecoAnunciosActivity and finishes this screen.
                                                        if (minhaCota.equals("vinteAnuncios")) {

                                                            txtTipoCota.setText("Cota 20 anúncios");
                                                            txtTotalAnunciosCadastradosUsu.setText(totalAnuncioString + " de 20 ");

                                                            if (tatalAnuncios > 19) {
                                                                Intent intent = new Intent(CadastrarAnuncioActivity.this, PrecoAnunciosActivity.class);
                                                                startActivity(intent);
                                                                // finish ends this screen after the pricing screen
                                                                // starts, but the rest of this callback still runs.
                                                                finish();
                                                            }

                                                        } else if (minhaCota.equals("quarentaAnuncios")) {
                                                            txtTipoCota.setText("Cota 40 anúncios");
                                                            txtTotalAnunciosCadastradosUsu.setText(totalAnuncioString + " de 40 ");
                                                            // With quarentaAnuncios, 39 ads stay and 40
                                                            // redirect.
                                                            if (tatalAnuncios > 39) {
                                                                Intent intent = new Intent(CadastrarAnuncioActivity.this, PrecoAnunciosActivity.class);
                                                                startActivity(intent);
                                                                finish();
                                                            }

                                                        } else if (minhaCota.equals("oitentaAnuncios")) {

                                                            txtTipoCota.setText("Cota 80 anúncios");
                                                            txtTotalAnunciosCadastradosUsu.setText(totalAnuncioString + " de 80 ");
                                                            // With oitentaAnuncios, 79 ads stay and 80 redirect.
                                                            if (tatalAnuncios > 79) {
                                                                Intent intent = new Intent(CadastrarAnuncioActivity.this, PrecoAnunciosActivity.class);
                                                                startActivity(intent);
                                                                finish();
                                                            }

                                                        } else if (minhaCota.equals("quinhentosAnuncios")) {

                                                            txtTipoCota.setText("Cota 500 anúncios");
                                                            txtTotalAnunciosCadastradosUsu.setText(totalAnuncioString + " de 500 ");
                                                            // With quinhentosAnuncios, 499 ads stay and 500
                                                            // redirect.
                                                            if (tatalAnuncios > 499) {
                                                                Intent intent = new Intent(CadastrarAnuncioActivity.this, PrecoAnunciosActivity.class);
                                                                startActivity(intent);
                                                                finish();
                                                            }

                                                        } else if (minhaCota.equals("milAnuncios")) {

                                                            txtTipoCota.setText("Cota 1000 anúncios");
                                                            txtTotalAnunciosCadastradosUsu.setText(totalAnuncioString + " de 1000 ");
                                                            // With milAnuncios, 999 ads stay and 1000 redirect.
                                                            if (tatalAnuncios > 999) {
                                                                Intent intent = new Intent(CadastrarAnuncioActivity.this, PrecoAnunciosActivity.class);
                                                                startActivity(intent);
                                                                finish();
                                                            }

                                                        } else {
                                                            // A quota name matching none of the five strings is
                                                            // handled like having none and redirects.
                                                            Intent intent = new Intent(CadastrarAnuncioActivity.this, PrecoAnunciosActivity.class);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    } else {

                                                        Intent intent = new Intent(CadastrarAnuncioActivity.this, PrecoAnunciosActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                            } else {
                                                // Reached only for 9 ads or fewer; for example 9
                                                // shows 9 de 10.
                                                txtTipoCota.setText("Cota gratuíta");
                                                txtTotalAnunciosCadastradosUsu.setText(totalAnuncioString + " de 10 ");
                                            }
                            }
                                                // The stored delivery address replaces the labels
                                                // and the info fields on every update, including
                                                // after a redirect above.
                                                textViewPaisEnderecoUsuario.setText(endUsuario.getPaisEntregaProduto());
                                                textViewCidadeEnderecoUsuario.setText(endUsuario.getCidadeEntregaProduto());
                                                textViewEstadoEnderecoUsuario.setText(endUsuario.getEstadoEntregaProduto());

                                                infoPais = endUsuario.getPaisEntregaProduto();
                                                infoEstado = endUsuario.getEstadoEntregaProduto();
                                                infoCidade = endUsuario.getCidadeEntregaProduto();

                                // With no stored state, a dialog offers to open the address
                                // settings or to close this screen; without a state the validation
                                // step would reject the ad anyway.
                                if(infoEstado == null){
                                    AlertDialog.Builder builder = new AlertDialog.Builder(CadastrarAnuncioActivity.this, 3);
                                    builder.setTitle("Para cadastrar um anuncio é obrigatório primeiro informar seu endereço");
                                    builder.setPositiveButton("Cadastrar endereço", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            Intent i = new Intent(CadastrarAnuncioActivity.this, ConfiguracoesEnderecoUsuarioActivity.class);
                                            // Opens the address screen without finishing this one,
                                            // so the user comes back to the same form.
                                            startActivity(i);

                                        }
                                    });
                                    builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Cancel closes the ad screen.
                                            finish();
                                        }
                                    });
                                    AlertDialog alert = builder.create();
                                    alert.show();

                                }
                        }



                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }

                });

    }

                            /**
                             * Binds the views used elsewhere, makes this activity the click
                             * handler for the three photo slots and gives the price field the
                             * pt-BR locale for its currency mask.
                             */
                            private void inicializarComponentes() {
                                campoTituloAnuncio = findViewById(R.id.editTituloAnuncio);
                                campoDescricaoAnuncio = findViewById(R.id.editDescricaoAnuncio);
                                campoValorAnuncio = findViewById(R.id.editValorAnuncio);
                                campoTelefoneAnuncio = findViewById(R.id.editTelefoneAnuncio);
                                campoCategoriaAnuncio = findViewById(R.id.spinnerCategoriaAnuncio);
                                txtTotalAnunciosCadastradosUsu = findViewById(R.id.txtTotalAnunciosCadastradosUsu);
                                txtTipoCota = findViewById(R.id.txtTipoCota);

                                imagemAnuncio1 = findViewById(R.id.imageCadatroAnuncio1);
                                imagemAnuncio2 = findViewById(R.id.imageCadatroAnuncio2);
                                imagemAnuncio3 = findViewById(R.id.imageCadatroAnuncio3);
                                // onClick dispatches on these three views' ids.
                                imagemAnuncio1.setOnClickListener(this);
                                imagemAnuncio2.setOnClickListener(this);
                                imagemAnuncio3.setOnClickListener(this);

                                textViewCidadeEnderecoUsuario = findViewById(R.id.textViewCidadeEnderecoUsuario);
                                textViewEstadoEnderecoUsuario = findViewById(R.id.textViewEstadoEnderecoUsuario);
                                textViewPaisEnderecoUsuario = findViewById(R.id.textViewPaisEnderecoUsuario);
                                buttonPesquisarEnderecoUsuario = findViewById(R.id.buttonPesquisarEnderecoUsuario);
                                buttonCancelarCadastro = findViewById(R.id.buttonCancelarCadastro);

                                //define mascara para moeda
                                Locale localBrasil = new Locale("pt", "BR");
                                campoValorAnuncio.setLocale(localBrasil);
                            }

                            /**
                             * Ignores the request code and checks every result; each denied
                             * permission shows its own alert, so two denials stack two alerts.
                             */
                            @Override
                            public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

                                // exibe o alerta quando alguma permissão é negada
                                for (int permissaoResultado : grantResults) {

                                    // A single denial is enough to show the alert, even if the
                                    // other permissions were granted.
                                    if (permissaoResultado == PackageManager.PERMISSION_DENIED) {
                                        alertaValidacaoPermissao();
                                    }
                                }
                            }

                            /**
                             * Non-cancelable alert whose only button closes the screen, so a user
                             * who denied a permission cannot stay on this form.
                             */
                            private void alertaValidacaoPermissao() {
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setTitle("Permissões Negadas");
                                builder.setMessage("Para utilizar o Allydn é necessário aceitar as permissões");
                                builder.setCancelable(false);
                                builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });

                                AlertDialog dialog = builder.create();
                                dialog.show();
                            }
                        }
