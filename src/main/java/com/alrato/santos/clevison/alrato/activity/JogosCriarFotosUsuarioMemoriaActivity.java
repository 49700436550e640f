/*
 * Screen where the logged-in user builds a memory game from six gallery photos and a description,
 * then publishes it to Firebase. Each tapped image slot opens the gallery with its slot number as
 * request code, and the result writes the picked bitmap to the media store and records its path
 * per slot. Validation builds the game record, requires six paths and a non-empty description, and
 * only then starts the uploads. Uploads run in parallel and report back through callbacks that
 * share the URL list, the game id, the record and the progress dialog. The record is written and
 * the screen closed once every upload has returned a URL.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.BitmapModels;
import com.alrato.santos.clevison.alrato.model.JogoDaMemoriaUsuario;
import com.alrato.santos.clevison.alrato.model.Usuario;

import dmax.dialog.SpotsDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the click listener for the first six image slots, so onClick can map a tapped view
 * to its slot number.
 */
public class JogosCriarFotosUsuarioMemoriaActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Thirty-six slot views are looked up, but only the first six are wired to the gallery picker
     * and shown from results.
     */
    private ImageView imageuUsuario1, imageuUsuario2, imageuUsuario3, imageuUsuario4,
            imageuUsuario5, imageuUsuario6, imageuUsuario7, imageuUsuario8, imageuUsuario9,

     imageuUsuario10, imageuUsuario11, imageuUsuario12, imageuUsuario13, imageuUsuario14,imageuUsuario15,
            imageuUsuario16, imageuUsuario17, imageuUsuario18, imageuUsuario19, imageuUsuario20,

    imageuUsuario21, imageuUsuario22, imageuUsuario23, imageuUsuario24, imageuUsuario25,
            imageuUsuario26, imageuUsuario27, imageuUsuario28, imageuUsuario29, imageuUsuario30,

            imageuUsuario31, imageuUsuario32, imageuUsuario33, imageuUsuario34, imageuUsuario35,
            imageuUsuario36;
    /**
     * Shown when the uploads start and dismissed by either the last successful upload or any
     * failure.
     */
    private  AlertDialog dialogAnuncio;
    // somente declarando variaveis que vou utilizar para criar o jogo
    private String infoCidade, infoPais, infoEstado, Email_UsuarioAnunciante, Nome_Do_Anunciante,chavMsg, minhaCota, chavMsgId, qtdFotos ,idJogo;

    /**
     * Both references come from the same ConfiguracaoFirebase.getFirebase call.
     */
    private DatabaseReference firebaseRef ,firebaseRefEndUsuario;
    private StorageReference storageAnuncio;
    /**
     * Holds the gallery URI of the latest pick.
     */
    Uri image_selected_uri;
    private RadioButton rbJogoMemoria6Fotos, rbJogoMemoria12Fotos, rbJogoMemoria18Fotos;
    /**
     * Mutable ARGB_8888 copies of the picked image; originalBitmap is the one written to the media
     * store.
     */
    Bitmap originalBitmap;
    Bitmap finalBitmap;
    Bitmap filteredBitmap;
    private TextInputEditText txtInputLayoutSobreOJogo;

    //var para usuario anunciante
    private Usuario usuarioAnunciante;

    private DataSnapshot seguidoresSnapshot;

    /**
     * Rebuilt by every validation and then completed by the upload callbacks with the URL list and
     * the game id.
     */
    private  JogoDaMemoriaUsuario jogoMemorio;

    //lista de fotos para salvar no firebase
    private List<String> listaFotosRecuperadasAnuncios = new ArrayList<>();
    /**
     * Filled by upload callbacks as each Storage download URL arrives; its size reaching the photo
     * count is the signal that all uploads finished.
     */
    private List<String> listaURLFotosAnuncios = new ArrayList<>();
    /**
     * Indexed by slot number 1 to 6, so element 0 is never used; each entry is the media-store
     * path currently held by that slot, used to find and replace its entry in the upload list.
     */
    private String[] caminhosPorEspaco = new String[7];




    /**
     * Sets up the toolbar, Firebase references, the logged-in user and the controls; the slot
     * views must be looked up after setContentView, which is why inicializarComponentes is called
     * last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jogos_criar_fotos_usuario_memoria);

        //inicializando toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Meus Jogos");
        setSupportActionBar( toolbar );

        //botao de voltar da toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Configuracoes iniciais no Firebase
        storageAnuncio = ConfiguracaoFirebase.getFirebaseStorage();
        firebaseRefEndUsuario = ConfiguracaoFirebase.getFirebase();
        firebaseRef = ConfiguracaoFirebase.getFirebase();

        // Every Storage path and the game record use this user, so it must be non-null before a
        // save starts.
        usuarioAnunciante = UsuarioFirebase.getDadosUsuarioLogado();

        rbJogoMemoria6Fotos = findViewById(R.id.rbJogoMemoria6Fotos) ;
        rbJogoMemoria12Fotos = findViewById(R.id.rbJogoMemoria12Fotos) ;
        rbJogoMemoria18Fotos = findViewById(R.id.rbJogoMemoria18Fotos) ;

        txtInputLayoutSobreOJogo = findViewById(R.id.txtInputLayoutSobreOJogo);

        // Each radio button only stores its label in qtdFotos; the six-photo count checked at
        // validation does not read it.
        rbJogoMemoria6Fotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qtdFotos = "6Fotos";
            }
        });

        rbJogoMemoria12Fotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qtdFotos = "12Fotos";
            }
        });
        rbJogoMemoria18Fotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qtdFotos = "18Fotos";
            }
        });




        inicializarComponentes();
    }
    /**
     * Salva as imagens no firebase Storage e recuperar a URI, e também os dados são salvos no Real Time
     */
    public void salvaJogooo() {
        //Configurar dialog
        SpotsDialog.Builder builder = new SpotsDialog.Builder()
                .setContext(this)
                .setMessage("Salvando Jogo");
       // Not cancelable, so the user cannot leave the screen while uploads are running.
       dialogAnuncio  = builder
                .setCancelable( false )
                .build();

        //Exibir dialog
       dialogAnuncio.show();

       //salva as fotos do jogo no Storage
        int totalFotos = listaFotosRecuperadasAnuncios.size();
        // A save tried again after a failed upload starts without the earlier attempt's URLs.
        listaURLFotosAnuncios.clear();



        // Calls run in index order on this thread, so index 0 creates idJogo before any later
        // index builds its Storage path from it.
        for( int i=0; i<listaFotosRecuperadasAnuncios.size(); i++ ) {

            String urlImagem = listaFotosRecuperadasAnuncios.get(i);

            salvarFotoAnuncioNoStorage(urlImagem, totalFotos, i);


        }//Fecha o FOR



    }

    /**
     * Uploads one photo to imagens_jogo_memoria_usuario/<user id>/<game id>/imagem<index>, so a
     * photo's index is kept in its file name even though URLs arrive in completion order.
     */
    private void salvarFotoAnuncioNoStorage(final String urlFoto, final int totalFotosAnuncio, int indiceFoto) {

         // One push key per game: the first photo's call makes it, and all six photos and the
         // record share it.
         if (indiceFoto == 0) idJogo = gerarPushKey();

        //Salvar imagem no Storage
        StorageReference imagemJogoMemoria = storageAnuncio
                .child("imagens_jogo_memoria_usuario")
                .child(usuarioAnunciante.getId())
                .child(idJogo) //id do jogo
                .child("imagem" + indiceFoto);  //numero da foto no storage

        // The string is the media-store URI saved at pick time, parsed back into a Uri for
        // putFile.
        UploadTask uploadTask = imagemJogoMemoria.putFile(Uri.parse(urlFoto));
        uploadTask.addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                //Recuperar a uri de download
                Uri downloadUrl = taskSnapshot.getDownloadUrl();
                // Each success appends one URL; with six photos the sixth success makes the sizes
                // equal and triggers the save.
                String urlConvertida = downloadUrl.toString();

                //Adicionando URL para a lista de caminhos
                listaURLFotosAnuncios.add( urlConvertida );

                //se o tamanho da lista de caminho e a mesma de url elas estao completas igualmente
                if ( totalFotosAnuncio == listaURLFotosAnuncios.size() ){
                    // The id is set again here because the record was built during validation,
                    // before idJogo existed for this save.
                    jogoMemorio.setFotosJogoMemoria(listaURLFotosAnuncios);
                    jogoMemorio.setIdJogoMemoria(idJogo);
                    jogoMemorio.salvarJogoMemoria();
                    dialogAnuncio.dismiss();
                    finish();
                }

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // A failed photo never adds a URL, so the count cannot reach the total and the
                // record is not written; uploads already started keep running.
                dialogAnuncio.dismiss();
                exibirMensagensErroValidacao("Falha ao salvar as imagens do jogo da Memoria, tente mais tarde!");
            }
        });




    }


    /**
     * push() on the database root generates a unique key on the client without writing anything;
     * the key is also kept in chavMsgId.
     */
    public String gerarPushKey() {

        chavMsgId = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsgId;
    }

    private void exibirMensagensErroValidacao(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }


    //Monta o jogo com os dados do usuario logado
    private JogoDaMemoriaUsuario configurar_o_Anuncio(){
        // Taken from the logged-in user and stored on the game as the creator's photo; it may be
        // null.
        String caminhoFotoUser = usuarioAnunciante.getCaminhoFoto();

        //data de hoje
        String Hoje;

        long dataAtual = System.currentTimeMillis();
        // Formats the current time as day, month and four-digit year joined by hyphens, in the
        // device's default time zone.
        SimpleDateFormat dataFormat = new SimpleDateFormat("dd-MM-yyyy");
        Hoje = dataFormat.format(dataAtual);





        if (caminhoFotoUser!=null){
            Uri url_uri = Uri.parse( caminhoFotoUser );
            Glide.with(JogosCriarFotosUsuarioMemoriaActivity.this)
                    .load( url_uri );
        }

        Email_UsuarioAnunciante = usuarioAnunciante.getEmail();
        Nome_Do_Anunciante = usuarioAnunciante.getNome();

        //converte para texto
        String Descricao            = txtInputLayoutSobreOJogo.getText().toString();

        //Configurar o jogo
        jogoMemorio = new JogoDaMemoriaUsuario();

        jogoMemorio.setDescricaoJogoMemoria(Descricao);

        jogoMemorio.setNome(Nome_Do_Anunciante);

        jogoMemorio.setCaminhoFoto(caminhoFotoUser);
        jogoMemorio.setDataCadastroJogo(Hoje);
        // Holds whatever id the last save generated, or null before the first save; the upload
        // callback overwrites it.
        jogoMemorio.setIdJogoMemoria(idJogo);
        jogoMemorio.setDadosUsuario(usuarioAnunciante);

        return jogoMemorio;
    }

    /**
     * Entry point for saving: builds a fresh record from the current form, then checks photos
     * before description so the photo message wins when both are missing.
     */
    public void ValidarDadosPreenchidosJogoMemoria(View view){
            jogoMemorio = configurar_o_Anuncio();

        // Exactly six paths are required. Every successful pick stores one path per slot, so
        // choosing a new image for a slot that already has one replaces its entry, and the
        // count stays at six or less.
        if ( listaFotosRecuperadasAnuncios.size()==6){

            // An empty description blocks the save.
            if (!jogoMemorio.getDescricaoJogoMemoria().isEmpty()){

                    // Funcao de salvar o jogo
                salvaJogooo();

                Toast.makeText(this, "Jogo salvo com sucesso! Divirta-se e compartilhe com seus amigos.", Toast.LENGTH_SHORT).show();


            }else{
                exibirMensagensErroValidacao("Preencha o campo Descrição!");
            }
        }else{
            exibirMensagensErroValidacao("Para criar o anuncio, é necessário selecionar 6 fotos do produto!");
        }

    }





    /**
     * The request code passed on is the slot number, which onActivityResult uses to pick the view
     * to update and the entry in caminhosPorEspaco.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.imageuUsuario1 :
                escolherImagemAnuncio(1);
                break;
            case R.id.imageuUsuario2 :
                escolherImagemAnuncio(2);
                break;
            case R.id.imageuUsuario3 :
                escolherImagemAnuncio(3);
                break;
            case R.id.imageuUsuario4 :
                escolherImagemAnuncio(4);
                break;
            case R.id.imageuUsuario5 :
                escolherImagemAnuncio(5);
                break;
            case R.id.imageuUsuario6 :
                escolherImagemAnuncio(6);
                break;
        }

    }


    //Preparar a acivity para recuperar a imagem

    public  void escolherImagemAnuncio( int requestCode ){
        // ACTION_PICK over external images lets the user choose one gallery image, returned to
        // onActivityResult with this request code.
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i,requestCode);
    }



    //Recupera a imagem selecionada na galeria

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled pick skips everything below, so the slot keeps its image and path.
        super.onActivityResult(requestCode, resultCode, data);

        //Verificar se retornou algo
        if(resultCode==RESULT_OK){

            Bitmap image = null;

            // Decodes the chosen image through BitmapModels with 800 and 800 as its size
            // arguments.
            image = BitmapModels.getBitmapFromGallery(JogosCriarFotosUsuarioMemoriaActivity.this, data.getData(), 800, 800);

            image_selected_uri = data.getData();

            try {
                // A null image makes this copy throw; the outer catch then leaves the slot and
                // both path records unchanged.
                originalBitmap  = image.copy(Bitmap.Config.ARGB_8888,true);


                finalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888,true);
                filteredBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888,true);
                // The source bitmap is recycled only after both copies exist, since they no longer
                // depend on it.
                image.recycle();

                try {

                    // The copy is written to the media store under a time-stamped name, and the
                    // returned path, not the gallery URI, is what gets uploaded.
                    String path = BitmapModels.insertImage(getContentResolver(), originalBitmap,System.currentTimeMillis() + "profile.jpg",null );

                    // A null path makes this throw a non-IO exception, which reaches the outer
                    // catch and stores nothing.
                    Uri muri = Uri.parse(path);


                    String caminhoImagem = muri.toString();



                    //Exibe a imagem no espaco escolhido
                    switch (requestCode){
                        case 1:
                            imageuUsuario1.setImageURI( muri );
                            break;
                        case 2:
                            imageuUsuario2.setImageURI( muri );
                            break;
                        case 3:
                            imageuUsuario3.setImageURI( muri );
                            break;
                        case 4:
                            imageuUsuario4.setImageURI( muri );
                            break;
                        case 5:
                            imageuUsuario5.setImageURI( muri );
                            break;
                        case 6:
                            imageuUsuario6.setImageURI( muri );
                            break;

                    }

                    //Guarda o caminho da imagem para enviar ao firebase depois
                    int indiceAnterior = listaFotosRecuperadasAnuncios.indexOf( caminhosPorEspaco[requestCode] );
                    // On the first pick for a slot its stored path is null and indexOf returns -1,
                    // so the path is appended; picking slot 2 twice after slot 1 leaves two
                    // entries, the second replaced.
                    if (indiceAnterior >= 0) {
                        listaFotosRecuperadasAnuncios.set( indiceAnterior, caminhoImagem );
                    } else {
                        listaFotosRecuperadasAnuncios.add( caminhoImagem );
                    }
                    // Updated after the list so the next pick for this slot finds the path just
                    // stored.
                    caminhosPorEspaco[requestCode] = caminhoImagem;
                } catch (IOException e) {
                    // Covers IO failure from writing to the media store; the slot's previous path
                    // stays in place.
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }




        }

    }


    /**
     * Must run after setContentView; findViewById returns null for ids not in the inflated layout.
     */
    private void inicializarComponentes(){
        imageuUsuario1 = findViewById( R.id.imageuUsuario1 );
        imageuUsuario2 = findViewById( R.id.imageuUsuario2 );
        imageuUsuario3 = findViewById( R.id.imageuUsuario3 );
        imageuUsuario4 = findViewById( R.id.imageuUsuario4 );
        imageuUsuario5 = findViewById( R.id.imageuUsuario5 );
        imageuUsuario6 = findViewById( R.id.imageuUsuario6 );
        imageuUsuario7 = findViewById( R.id.imageuUsuario7 );
        imageuUsuario8 = findViewById( R.id.imageuUsuario8 );
        imageuUsuario9 = findViewById( R.id.imageuUsuario9 );
        imageuUsuario10 = findViewById( R.id.imageuUsuario10 );
        imageuUsuario11 = findViewById( R.id.imageuUsuario11 );
        imageuUsuario12 = findViewById( R.id.imageuUsuario12 );
        imageuUsuario13 = findViewById( R.id.imageuUsuario13 );
        imageuUsuario14 = findViewById( R.id.imageuUsuario14 );
        imageuUsuario15 = findViewById( R.id.imageuUsuario15 );
        imageuUsuario16 = findViewById( R.id.imageuUsuario16 );
        imageuUsuario17 = findViewById( R.id.imageuUsuario17 );
        imageuUsuario18 = findViewById( R.id.imageuUsuario18 );
        imageuUsuario19 = findViewById( R.id.imageuUsuario19 );
        imageuUsuario20 = findViewById( R.id.imageuUsuario20 );
        imageuUsuario21 = findViewById( R.id.imageuUsuario21 );
        imageuUsuario22 = findViewById( R.id.imageuUsuario22 );
        imageuUsuario23 = findViewById( R.id.imageuUsuario23 );
        imageuUsuario24 = findViewById( R.id.imageuUsuario24 );
        imageuUsuario25 = findViewById( R.id.imageuUsuario25 );
        imageuUsuario26 = findViewById( R.id.imageuUsuario26 );
        imageuUsuario27 = findViewById( R.id.imageuUsuario27 );
        imageuUsuario28 = findViewById( R.id.imageuUsuario28 );
        imageuUsuario29 = findViewById( R.id.imageuUsuario29 );
        imageuUsuario30 = findViewById( R.id.imageuUsuario30 );
        imageuUsuario31 = findViewById( R.id.imageuUsuario31 );
        imageuUsuario32 = findViewById( R.id.imageuUsuario32 );
        imageuUsuario33 = findViewById( R.id.imageuUsuario33 );
        imageuUsuario34 = findViewById( R.id.imageuUsuario34 );
        imageuUsuario35 = findViewById( R.id.imageuUsuario35 );
        imageuUsuario36 = findViewById( R.id.imageuUsuario36 );



        // Only these six slots open the picker, matching the six cases in onClick and
        // onActivityResult.
        imageuUsuario1.setOnClickListener( this );
        imageuUsuario2.setOnClickListener( this );
        imageuUsuario3.setOnClickListener( this );
        imageuUsuario4.setOnClickListener( this );
        imageuUsuario5.setOnClickListener( this );
        imageuUsuario6.setOnClickListener( this );


    }


        //Custom Back Navigation
    @Override
    public boolean onSupportNavigateUp() {

        // Closes the screen directly instead of relying on the parent activity in the manifest.
        finish();

        return false;

    }

}
