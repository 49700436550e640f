/*
 * Builds a two-photo "quem é o melhor" question for the logged-in user, uploads both photos to
 * Firebase Storage, saves the post, and then either publishes it under msgPublicas or fans it out
 * to followers with FCM push notifications. onCreate wires the views and a public/private radio
 * pair. It then loads the user's profile and the fansQueRecebemPostagens snapshot behind a loading
 * dialog. Picked photos come back through onActivityResult with request codes 1 and 2, and each
 * fills the matching slot in listaFotosRecuperadas. ValidarDadosPreenchidosQuemEOMelhor builds the
 * post and starts both uploads, and whichever upload callback finishes last completes the save.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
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
import com.alrato.santos.clevison.alrato.model.BitmapModels;
import com.alrato.santos.clevison.alrato.model.Inicio_Postagem;
import com.alrato.santos.clevison.alrato.model.QuemEOMelhor;
import com.alrato.santos.clevison.alrato.model.Usuario;

import dmax.dialog.SpotsDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the click listener for both photo slots; onClick maps each image view id to request
 * code 1 or 2.
 */
public class QuemEOMelhorActivity extends AppCompatActivity implements View.OnClickListener{

    private ImageView imageQuemEOMelhor1, imageQuemEOMelhor2;
    private  Button buttonSalvarPerguntaQuemEOMelhor;
    /**
     * Local image URIs indexed by slot: 0 for the first image view, 1 for the second. The list is
     * padded with null to two entries, so either slot can be picked first.
     */
    private List<String> listaFotosRecuperadas = new ArrayList<>();
    /**
     * Download URLs at the same index as listaFotosRecuperadas; a null entry means that slot's
     * upload has not finished yet.
     */
    private List<String> listaURLFotos = new ArrayList<>();

    private TextInputEditText textInputPerguntaQuemEOMelhor;
    private LinearLayout lLopcaoRapidinhaPublica;
    private TextView txtCaminhoFoto1, txtCaminhoFoto2;
    private RadioButton radioButtonPublicaSim, radioButtonPublicaNao;
    private StorageReference storageRef;
    /**
     * Fresh push key for each save attempt, used both as the Storage folder and as the database
     * key of the post.
     */
    private String idQuemEOMelhor;
    /**
     * Built before validation runs; the upload callbacks later add the URLs and save it.
     */
    private QuemEOMelhor quemEOMelhorPublicado;
    /**
     * postagemPublicaSN holds "Sim" or "Não" and chooses the public or the follower path once the
     * uploads finish.
     */
    private String postagemPublicaSN, Nome_Do_Anunciante, infoCidade, infoEstado, infoPais, junta,junta2, junta3, junta4,
    Email_UsuarioAnunciante, letra0, letra1, letra2,letra3, letra4, letra5, idResumido, idResumido2, idResumido3,idResumido4, minhaCota, chavMsgId;
    private android.app.AlertDialog dialogSalvando;

    private DatabaseReference usuariosRef, usuarioLogadoRef, firebaseRef, firebaseRefEndUsuario;
    /**
     * Loading dialog from abrirDialogCarregamento; it stays on screen until the follower read
     * ends.
     */
    private AlertDialog dialog;
    private Usuario usuarioLogado;
    /**
     * Stays null until the second read in recuperar_Dados_da_Postagem succeeds; a private save
     * passes it to inicio_postagem.salvar and enviarNotificacao.
     */
    private DataSnapshot seguidoresSnapshot;
    boolean notify = false;
    /**
     * image1 and image2 start empty and are overwritten from listaURLFotos in each upload
     * callback.
     */
    private String image1 = "";
    private String image2 = "";
    private String chavMsg;
    APIService apiService;
    Bitmap originalBitmap, finalBitmap, filteredBitmap;

    Uri image_selected_uri;

    /**
     * Requested in onCreate with request code 1; any denial ends in alertaValidacaoPermissao.
     */
    private String[] permissoes = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.INTERNET
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quem_eomelhor);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Brinque com seus amigos");
        setSupportActionBar(toolbar);
        // The up arrow is handled by onSupportNavigateUp, which closes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imageQuemEOMelhor1 = (ImageView) findViewById(R.id.imageQuemEOMelhor1);
        imageQuemEOMelhor2 = (ImageView) findViewById(R.id.imageQuemEOMelhor2);

        textInputPerguntaQuemEOMelhor = (TextInputEditText) findViewById(R.id.textInputPerguntaQuemEOMelhor);
        buttonSalvarPerguntaQuemEOMelhor = (Button) findViewById(R.id.buttonSalvarPerguntaQuemEOMelhor);

        lLopcaoRapidinhaPublica = (LinearLayout) findViewById(R.id.lLopcaoRapidinhaPublica);
        // The layout for the public option starts hidden.
        lLopcaoRapidinhaPublica.setVisibility(LinearLayout.GONE);

        txtCaminhoFoto1 = (TextView) findViewById(R.id.txtCaminhoFoto1);
        txtCaminhoFoto2 = (TextView) findViewById(R.id.txtCaminhoFoto2);
        // The path views stay hidden, but their text still carries the uploaded URLs into the
        // saved records.
        txtCaminhoFoto1.setVisibility(TextView.GONE);
        txtCaminhoFoto2.setVisibility(TextView.GONE);


        usuariosRef = ConfiguracaoFirebase.getFirebase().child("usuarios");

        radioButtonPublicaSim = (RadioButton) findViewById(R.id.radioButtonPublicaSim);
        radioButtonPublicaNao = (RadioButton) findViewById(R.id.radioButtonPublicaNao);

        // The default is a private post, matching the "Não" flag set just below.
        radioButtonPublicaSim.setChecked(false);
        radioButtonPublicaNao.setChecked(true);

        postagemPublicaSN = "Não";

        // Each handler sets both buttons and the flag together, so the flag always matches the
        // visible checked state.
        radioButtonPublicaSim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postagemPublicaSN = "Sim";
                radioButtonPublicaSim.setChecked(true);
                radioButtonPublicaNao.setChecked(false);
            }
        });

        radioButtonPublicaNao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postagemPublicaSN = "Não";
                radioButtonPublicaSim.setChecked(false);
                radioButtonPublicaNao.setChecked(true);
            }
        });



        //Declarando eventos de click.....................
        imageQuemEOMelhor1.setOnClickListener(this);
        // Both images route to this class's onClick, which picks the request code from the view
        // id.
        imageQuemEOMelhor2.setOnClickListener(this);


        storageRef = ConfiguracaoFirebase.getFirebaseStorage();
        firebaseRefEndUsuario = ConfiguracaoFirebase.getFirebase();
        firebaseRef = ConfiguracaoFirebase.getFirebase();

        try {
            // Retrofit client for the FCM endpoint used by sendNotification. A failure here is
            // only logged.
            apiService = Client.getClient("https://fcm.googleapis.com/").create(APIService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }


        //Recuperar dados do usuario logado
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        //valida as permisoes utilizadas pelo app
        Permissao.validarPermissoes(permissoes, this, 1);
        // Starts the chained profile and follower reads that fill seguidoresSnapshot.
        recuperar_Dados_da_Postagem();
    }

    /**
     * The progress dialog cannot be cancelled by the user. Code closes it once the upload callback
     * saves the post, or when an upload fails.
     */
    public void salvarQuemEOMelhor(){
        SpotsDialog.Builder builder = new SpotsDialog.Builder()
                .setContext( this )
                .setMessage("Salvando pergunta")
                .setCancelable( false );

        dialogSalvando = builder.build();
        dialogSalvando.show();

        //salvar imagem no storage
        listaURLFotos.clear();
        // Pre-filling with null lets each callback call set(index), and lets contains(null) detect
        // pending uploads. With two photos the list starts as [null, null] and becomes [url0,
        // null] if the first upload finishes first.
        for( int i=0; i<listaFotosRecuperadas.size(); i++ ){
            listaURLFotos.add(null);
        }
        // Uploads start in index order, but their callbacks may arrive in either order.
        for( int i=0; i<listaFotosRecuperadas.size(); i++ ){
            String urlImagem = listaFotosRecuperadas.get(i);
            salvarFotoNoStorage( urlImagem,i );
        }
    }

    /**
     * contador is the slot index. It decides both the Storage file name and where the URL lands in
     * listaURLFotos.
     */
    private void salvarFotoNoStorage(String urlString, final int contador){

        // Photos are stored as imagensQuemEOMelhor/<userId>/<idQuemEOMelhor>/imagem<index>. The index
        // is the position in the selection list, so the two uploads never share a file name.
        StorageReference imagemRef = storageRef
                .child("imagensQuemEOMelhor")
                .child( usuarioLogado.getId() )
                .child(idQuemEOMelhor)
                .child("imagem"+contador);

        //fazer upload do arquivo
        UploadTask uploadTask = imagemRef.putFile( Uri.parse(urlString));
        uploadTask.addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                //recuperar a url da imagem
                String urlConvertida = taskSnapshot.getDownloadUrl().toString();

                // Writing at contador, not appending, keeps the URL order tied to the slots
                // whatever the callback order.
                listaURLFotos.set(contador, urlConvertida);
                // While upload 0 is still pending this reads null; the later callback reads it
                // again once the list is complete.
                image1 = listaURLFotos.get(0);
                txtCaminhoFoto1.setText(image1);

                // Until the second upload finishes, get(1) is null, and the later callback fills
                // image2.
                try {
                    image2 = listaURLFotos.get(1);
                    txtCaminhoFoto2.setText(image2);
                }catch (Exception e){
                    e.printStackTrace();
                }


                // Each upload callback stores its URL at the photo's index, so the post is saved
                // only when every selected photo has a URL. That happens in whichever callback
                // finishes last. The URL order follows the slots the photos were picked for.
                if( !listaURLFotos.contains(null) ){

                    //atualiza no banco de dados
                    quemEOMelhorPublicado.setFotosQuemEOMelhor(listaURLFotos);
                    quemEOMelhorPublicado.setCaminhoFotoMarcado1(image1);
                    quemEOMelhorPublicado.setCaminhoFotoMarcado2(image2);
                    quemEOMelhorPublicado.setIdQuemEOMelhor(idQuemEOMelhor);
                    quemEOMelhorPublicado.salvarQuemEOMelhor();

                    // A public post goes only to msgPublicas/<idQuemEOMelhor> and closes the screen. A
                    // private post is fanned out to the followers snapshot instead, and those
                    // followers are notified.
                    if (postagemPublicaSN.equals("Sim")){
                        long date = System.currentTimeMillis();
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        String dateString = sdf.format(date);
                        long tempoMilis = System.currentTimeMillis();


                        //Salvar mensagens para o usuario
                        long tempodepos = tempoMilis + (48*60*60*1000);

                        // The screen is dismissed and closed only inside this check.
                        if (usuarioLogado.getId() != null){
                            DatabaseReference usuarioLogadoRefRecip = ConfiguracaoFirebase.getFirebase()
                                    .child("msgPublicas")
                                    .child(idQuemEOMelhor);

                            //Monta o objeto mensagem
                            HashMap<String, Object> hashMapRecip = new HashMap<>();
                            hashMapRecip.put("fotoPostagem", "");
                            hashMapRecip.put("descricao", textInputPerguntaQuemEOMelhor.getText().toString());
                            hashMapRecip.put("id",usuarioLogado.getId());
                            hashMapRecip.put("idPostagem",idQuemEOMelhor);
                            hashMapRecip.put("nomeUsuario", usuarioLogado.getNome());
                            hashMapRecip.put("fotoUsuario",usuarioLogado.getCaminhoFoto());
                            hashMapRecip.put("data",dateString);
                            hashMapRecip.put("dataComplets",dateString);
                            hashMapRecip.put("oQueEessaPostagem","quemEOMelhor");
                            // Both text views were set from listaURLFotos in this same callback,
                            // and that list has no null entries here, so they hold the two
                            // download URLs.
                            hashMapRecip.put("caminhoFotoMarcado1",txtCaminhoFoto1.getText().toString());
                            hashMapRecip.put("caminhoFotoMarcado2",txtCaminhoFoto2.getText().toString());
                            hashMapRecip.put("excluido","sim");
                            hashMapRecip.put("tamFonteDaMsg","24");
                            hashMapRecip.put("queCorEscolhi","Preto");
                            // timestart is filled in by the server, while timeend comes from the
                            // device clock computed above.
                            hashMapRecip.put("timestart", ServerValue.TIMESTAMP);
                            hashMapRecip.put("timeend", tempodepos);

                            // updateChildren merges these keys into msgPublicas/<idQuemEOMelhor>
                            // without replacing other children there.
                            usuarioLogadoRefRecip.updateChildren(hashMapRecip);

                            dialogSalvando.dismiss();
                            finish();

                        }

                    }else {


                        //Salvar mensagem para o usuario
                        long date = System.currentTimeMillis();
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        String dateString = sdf.format(date);



                        Inicio_Postagem inicio_postagem = new Inicio_Postagem();
                        inicio_postagem.setFotoPostagem("");
                        inicio_postagem.setDescricao( textInputPerguntaQuemEOMelhor.getText().toString() );
                        inicio_postagem.setId(usuarioLogado.getId());
                        inicio_postagem.setIdPostagem(idQuemEOMelhor);
                        inicio_postagem.setNomeUsuario(usuarioLogado.getNome() );
                        inicio_postagem.setFotoUsuario(usuarioLogado.getCaminhoFoto() );
                        inicio_postagem.setData(dateString);
                        inicio_postagem.setDataComplets(dateString);
                        inicio_postagem.setoQueEessaPostagem("quemEOMelhor");
                        inicio_postagem.setCaminhoFotoMarcado1(txtCaminhoFoto1.getText().toString());
                        inicio_postagem.setCaminhoFotoMarcado2(txtCaminhoFoto2.getText().toString());
                        inicio_postagem.setExcluido("sim");
                        inicio_postagem.setPostagemPublica(postagemPublicaSN);
                        inicio_postagem.setTamFonteDaMsg("24");
                        inicio_postagem.setQueCorEscolhi("Preto");



                        // The progress dialog closes before the fan-out write. The screen closes
                        // only if salvar reports success.
                        dialogSalvando.dismiss();
                        if ( inicio_postagem.salvar( seguidoresSnapshot)){
                            Toast.makeText(QuemEOMelhorActivity.this, "Sucesso ao salvar brincadeira!", Toast.LENGTH_SHORT).show();
                            dialog.cancel();
                            finish();
                        }

                        // Notifications are sent whatever salvar returned, one per follower key in
                        // the snapshot.
                        enviarNotificacao(seguidoresSnapshot);
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // A failure in any single upload shows this message. Uploads that succeeded are
                // kept in listaURLFotos until the next save starts it again.
                dialogSalvando.dismiss();
                // The progress dialog is dismissed on the first failure; a later callback from the
                // other upload can still run.
                exibirMensagensErroValidacao("Falha ao salvar as imagens do Anuncio, tente mais tarde!");
            }
        });
    }

    /**
     * push().getKey() makes a unique, time-ordered key on the client without writing anything to
     * the database.
     */
    public String gerarPushKey() {
        chavMsgId = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsgId;
    }

    /**
     * Takes its data from usuarioLogado and the form at the moment of validation; only the date is
     * formatted as day-month-year.
     */
    private QuemEOMelhor configurarQuemEOMelhor() {

        String fotoUsuario = usuarioLogado.getCaminhoFoto();
        if( fotoUsuario != null ){
            Uri url = Uri.parse( fotoUsuario );
            Glide.with(QuemEOMelhorActivity.this).load( url );
        }

        //Salvar mensagem para o usuario
        long date = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String dateString = sdf.format(date);

        String descricao = textInputPerguntaQuemEOMelhor.getText().toString();
        // These texts are filled by earlier upload callbacks. The photo URL list and marked paths
        // set after the uploads are what carry the final links.
        String caminhoFoto1 = txtCaminhoFoto1.getText().toString();
        String caminhoFoto2 = txtCaminhoFoto2.getText().toString();

        QuemEOMelhor quemEOMelhor = new QuemEOMelhor();
        quemEOMelhor.setId(usuarioLogado.getId());
        quemEOMelhor.setNomeUsuario(usuarioLogado.getNome());
        quemEOMelhor.setDescricao(descricao);
        quemEOMelhor.setEmail(usuarioLogado.getEmail());
        quemEOMelhor.setFotoUsuario(usuarioLogado.getCaminhoFoto());
        quemEOMelhor.setDataDeCadastroQuemEOMelhor(dateString);
        quemEOMelhor.setIdQuemEOMelhor(idQuemEOMelhor);
        quemEOMelhor.setExcluido("sim");
        quemEOMelhor.setoQueEessaPostagem("quemEOMelhor");
        quemEOMelhor.setCaminhoFotoMarcado1(caminhoFoto1);
        quemEOMelhor.setCaminhoFotoMarcado2(caminhoFoto2);

        return quemEOMelhor;
    }


    /**
     * A new key and a new object are made on every tap, before validation, so an attempt that
     * fails validation only discards an unused key.
     */
    public void ValidarDadosPreenchidosQuemEOMelhor(View view){
        //Configurar objeto anuncio
        idQuemEOMelhor = gerarPushKey();
        quemEOMelhorPublicado = configurarQuemEOMelhor();

        // Each slot keeps its own pick at its index. Both slots must be filled.
        if( listaFotosRecuperadas.size() == 2 && !listaFotosRecuperadas.contains(null) ){
            // getText().toString() gives an empty string, not null, when the field is blank, so
            // isEmpty is enough here.
            if( !quemEOMelhorPublicado.getDescricao().isEmpty()  ){
                //Salvar anuncio
                salvarQuemEOMelhor();
            }else {
                exibirMensagensErroValidacao("Voce precisa fazer uma pergunta");
            }
        }else {
            exibirMensagensErroValidacao("Para criar a pergunta, é necessário selecionar 2 fotos!");

        }

    }

    /**
     * Each child key of the snapshot is treated as a recipient user id, and the sender's own key
     * is skipped. An exception for one child is logged and the loop goes on. Returns true in every
     * case.
     */
    public boolean enviarNotificacao( DataSnapshot seguidoresSnapshot){

        for( DataSnapshot snapshots : seguidoresSnapshot.getChildren() ){

            try {
                String idDestinatario = snapshots.getKey();
                if (idDestinatario.equals(usuarioLogado.getId())) {
                }else {

                    // notify is set to true just before the check, so the first branch is the one
                    // that runs.
                    notify = true;

                    if ( notify ){
                        try {
                            sendNotification(idDestinatario, usuarioLogado.getNome(), " postou uma brincadeira de quem e o melhor",idQuemEOMelhor);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            sendNotification(idDestinatario, usuarioLogado.getNome(), " postou uma brincadeira de quem e o melhor",idQuemEOMelhor);
                            notify = false;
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
     * Looks up the recipient's FCM token under Tokens and sends one message per matching child;
     * chavMsg goes into the payload as the post id.
     */
    private void sendNotification(final String destinatario, final String username, final String textoMensagem, final String chavMsg){
        DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
        // Only the token stored under the recipient's key matches. The token is read once.
        Query query = tokens.orderByKey().equalTo(destinatario);
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot dataSnapshot : snapshot.getChildren()){
                    Token token = dataSnapshot.getValue(Token.class);
                    // The title uses the sender's name from usuarioLogado, and the body joins
                    // username and textoMensagem with ": ".
                    Data data = new Data(chavMsg, R.mipmap.ic_launcher, username+": "+textoMensagem, "Nova brincadeira  "+usuarioLogado.getNome(), destinatario,  usuarioLogado,"novaBrincadeira","", ""+usuarioLogado.getId(), "", "FotoPostagem", "Descricao");
                    Sender sender = new Sender(data, token.getToken());
                    // enqueue runs the HTTP call in the background; the response is checked for
                    // code 200, and failures are not reported.
                    apiService.sendNotification(sender).enqueue(new retrofit2.Callback<MyResponse>() {
                        @Override
                        public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                            if (response.code() == 200) {
                                int message = response.body().success;
                            }
                        }

                        @Override
                        public void onFailure(Call<MyResponse> call, Throwable t) {
                        }
                    });
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }




    /**
     * The dialog cannot be dismissed by the user; only code in recuperar_Dados_da_Postagem cancels
     * it.
     */
    private void abrirDialogCarregamento(String titulo) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this, 3);
        alertBuilder.setTitle(titulo);
        alertBuilder.setCancelable(false);
        alertBuilder.setView(R.layout.carregamento_alerta);

        dialog = alertBuilder.create();
        dialog.show();
    }

    /**
     * Needs usuarioLogado to have an id, since it is used to build the profile path.
     */
    private void recuperar_Dados_da_Postagem() {
        abrirDialogCarregamento("Carregando dados, aguarde!");

        // Two reads are chained: first the profile, then fansQueRecebemPostagens/<userId>. The
        // non-cancelable loading dialog closes when the second read succeeds. Either onCancelled
        // closes it and the screen.
        usuarioLogadoRef = usuariosRef.child(usuarioLogado.getId());
        usuarioLogadoRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The database copy replaces the local user, and the follower path below uses this
                // copy's id.
                usuarioLogado = dataSnapshot.getValue(Usuario.class);

                firebaseRef.child("fansQueRecebemPostagens").child(usuarioLogado.getId()).addListenerForSingleValueEvent(
                        new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot3) {
                                // The whole child list is stored as-is and iterated later, both by
                                // the fan-out save and by the notifications.
                                seguidoresSnapshot = dataSnapshot3;

                                dialog.cancel();
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                dialog.cancel();
                                exibirMensagensErroValidacao("Falha ao carregar dados, tente mais tarde!");
                                finish();
                            }
                        });
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                dialog.cancel();
                exibirMensagensErroValidacao("Falha ao carregar dados, tente mais tarde!");
                finish();
            }
        });
    }

    /**
     * Shows a short Toast. It is used for validation errors, upload failures and load failures.
     */
    private void exibirMensagensErroValidacao(String mensagem){
        Toast.makeText(this, mensagem, Toast.LENGTH_SHORT ).show();
    }


    @Override
    public void onClick(View v) {

        // Ids other than the two images are ignored.
        switch( v.getId() ){
            case R.id.imageQuemEOMelhor1:
                escolherFotoQuemEOMelhor(1);
                break;
            case R.id.imageQuemEOMelhor2:
                escolherFotoQuemEOMelhor(2);
                break;

        }

    }

    /**
     * The request code doubles as the slot number: 1 for the first image, 2 for the second.
     */
    public void escolherFotoQuemEOMelhor(int requestCode){
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI );
        startActivityForResult( i, requestCode );
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks are ignored, so the slot keeps its previous photo.
        if( resultCode == RESULT_OK ){
            //recuperar imagem----
            Bitmap filteredImage  = BitmapModels.getBitmapFromGallery(this, data.getData(), 800, 800);
            image_selected_uri = data.getData();
            try {
                // The three mutable copies are made before the source bitmap is recycled; only
                // originalBitmap is used below.
                originalBitmap = filteredImage.copy(Bitmap.Config.ARGB_8888, true);
                finalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                filteredBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                filteredImage.recycle();

                try {

                    // The bitmap is written back through the content resolver under a name of the
                    // current millis plus "profile.jpg". The returned URI, not the picked one, is
                    // what later gets uploaded.
                    Uri image_uri = Uri.parse( BitmapModels.insertImage(getContentResolver(), originalBitmap, System.currentTimeMillis()+"profile.jpg", null) );
                    String imagePath = image_uri.toString();


                    if (requestCode == 1) {
                        imageQuemEOMelhor1.setImageURI(image_uri);
                    }else if (requestCode == 2) {
                        imageQuemEOMelhor2.setImageURI(image_uri);
                    }

                    //adiciona imagem recuperada da galeria ou camera...na lista
                    while (listaFotosRecuperadas.size() < 2) {
                        listaFotosRecuperadas.add(null);
                    }
                    listaFotosRecuperadas.set(requestCode - 1, imagePath);
                }catch (IOException e){
                    e.printStackTrace();
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // One dialog is shown for each denied entry, so two denials open two dialogs.
        for(int permissaoResultado : grantResults ){
            if( permissaoResultado == PackageManager.PERMISSION_DENIED  ){
                alertaValidacaoPermissao();
            }
        }

    }

    /**
     * The only button closes the screen, so denying a permission ends this activity.
     */
    private void alertaValidacaoPermissao() {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this );
        builder.setTitle("Permissões Negadas");
        builder.setMessage("Para utilizar o Allydn é necessário aceitar as permissões");
        builder.setCancelable( false );
        builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        android.app.AlertDialog dialog = builder.create();
        dialog.show();

    }



    @Override
    public boolean onSupportNavigateUp() {
        // The activity is closed here, and false is returned.
        finish();
        return false;
    }



}
