/*
 * Lets the signed-in user add a film with a name, description, link and exactly six pictures.
 * Tapping a slot opens the gallery with the slot number as request code. onActivityResult saves
 * the picked image to the device gallery, shows it in that slot and records its URI in
 * listaFotosRecuperadasAnuncios, one entry per slot. ValidarDadosFilme builds a Filmes from the
 * form and calls salvarNovoFilme, which uploads every recorded URI to Firebase Storage. The film
 * is saved to the database and the screen closed once as many download URLs have come back as
 * there are pictures.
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
import android.widget.Button;
import android.widget.ImageView;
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
import com.alrato.santos.clevison.alrato.model.Filmes;
import com.alrato.santos.clevison.alrato.model.Usuario;

import dmax.dialog.SpotsDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FilmesAddActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView imageFilme1,imageFilme2,imageFilme3,imageFilme4,imageFilme5,imageFilme6;
    private DatabaseReference firebaseRef;
    private Usuario usuarioAnunciante;
    private DatabaseReference firebaseRefEndUsuario;
    private StorageReference storageAnuncio;
    private DataSnapshot seguidoresSnapshot;
    private TextInputEditText textInputEditTextNomeFilme,textInputEditTextDescricaoFilme,textInputEditTextLynkFilme;
    private Filmes novoFilme;
    private Button btnSalvarFilme;
    private AlertDialog dialogAnuncio;
    private String idFilme,chavMsgId;
    /**
     * Local content URIs of the chosen pictures, one per filled slot; each slot's ImageView tag
     * holds the URI it contributed, so a repick can find and replace it.
     */
    private List<String> listaFotosRecuperadasAnuncios = new ArrayList<>();
    /**
     * Download URLs gathered from the upload callbacks in the order the uploads finish, which can
     * differ from slot order.
     */
    private List<String> listaURLFotosAnuncios = new ArrayList<>();
    Bitmap originalBitmap, finalBitmap, filteredBitmap;
    Uri image_selected_uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filmes_add);
        // CONFIGURAR TOOLBAR
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Adicione seu filme favorito");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imageFilme1 = (ImageView) findViewById(R.id.imageFilme1);
        imageFilme2 = (ImageView) findViewById(R.id.imageFilme2);
        imageFilme3 = (ImageView) findViewById(R.id.imageFilme3);
        imageFilme4 = (ImageView) findViewById(R.id.imageFilme4);
        imageFilme5 = (ImageView) findViewById(R.id.imageFilme5);
        imageFilme6 = (ImageView) findViewById(R.id.imageFilme6);

        btnSalvarFilme = (Button) findViewById(R.id.btnSalvarFilme);
        textInputEditTextNomeFilme = (TextInputEditText) findViewById(R.id.textInputEditTextNomeFilme);
        textInputEditTextDescricaoFilme = (TextInputEditText) findViewById(R.id.textInputEditTextDescricaoFilme);
        textInputEditTextLynkFilme = (TextInputEditText) findViewById(R.id.textInputEditTextLynkFilme);

        storageAnuncio          = ConfiguracaoFirebase.getFirebaseStorage();
        firebaseRefEndUsuario   = ConfiguracaoFirebase.getFirebase();
        firebaseRef             = ConfiguracaoFirebase.getFirebase();
        usuarioAnunciante       = UsuarioFirebase.getDadosUsuarioLogado();

        // COLOCAR ESCUTA NO CLICK DAS IMAGENS
        imageFilme1.setOnClickListener(this);
        imageFilme2.setOnClickListener(this);
        imageFilme3.setOnClickListener(this);
        imageFilme4.setOnClickListener(this);
        imageFilme5.setOnClickListener(this);
        imageFilme6.setOnClickListener(this);
    }
    /**
     * The dialog cannot be cancelled and is dismissed once the last URL arrives or when an upload
     * fails.
     */
    public void salvarNovoFilme(){
        SpotsDialog.Builder builder = new SpotsDialog.Builder()
                .setContext(this)
                .setMessage("Salvando Filme");
        dialogAnuncio = builder.setCancelable( false ).build();
        dialogAnuncio.show();
        // A save tried again after a failed upload starts without the earlier attempt's URLs.
        listaURLFotosAnuncios.clear();
        // Uploads are started together and finish on their own threads; the index i only names the
        // file in Storage.
        for (int i=0; i < listaFotosRecuperadasAnuncios.size(); i++ ){
            salvarFotoAnuncioNoStorage( listaFotosRecuperadasAnuncios.get(i), listaFotosRecuperadasAnuncios.size(), i );
        }
    }
    private void salvarFotoAnuncioNoStorage( final String caminhoFoto, final int totalFotos, final int contador ){

        // A new key is generated on every call, so each picture sits under its own key folder, and
        // idFilme holds whichever key was generated last.
        idFilme = gerarPushKey();

        // Storage path is imagens_filmes/<user id>/<key>/imagem<index>, for example imagem0 to
        // imagem5 for six pictures.
        StorageReference imagemAnuncio = storageAnuncio.child( "imagens_filmes" )
                .child( usuarioAnunciante.getId() )
                .child( idFilme )
                .child( "imagem"+contador );

        // The stored string is turned back into a Uri to upload the picture the gallery holds.
        UploadTask uploadTask = imagemAnuncio.putFile( Uri.parse(caminhoFoto) );

        uploadTask.addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                //recuperar url de imagem
                String urlConvertida = taskSnapshot.getDownloadUrl().toString();
                // Each success adds one URL; the count compared below is this list's size, not the
                // index of the upload that finished.
                listaURLFotosAnuncios.add(urlConvertida);
                // salva o filme quando todas as imagens foram enviadas
                if( totalFotos == listaURLFotosAnuncios.size() ){
                    // With six pictures, the sixth successful callback is the one that saves the
                    // film. If any upload fails, the count never reaches the total and nothing is
                    // saved.
                    novoFilme.setFotosFilme( listaURLFotosAnuncios );
                    novoFilme.setIdFilme(idFilme);
                    novoFilme.salvarFilme();
                    dialogAnuncio.dismiss();
                    finish();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // The screen stays open after a failure, so the user can press save again.
                dialogAnuncio.dismiss();
                exibirMensagensErroValidacao("Falha ao salvar as imagens do filme, tente mais tarde!");
            }
        });
    }
    public String gerarPushKey(){
        // push().getKey() makes a unique, time-ordered key on the device without writing anything
        // to the database.
        chavMsgId = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsgId;
    }
    private void exibirMensagensErroValidacao(String mensagem){
        Toast.makeText(this, mensagem, Toast.LENGTH_SHORT).show();
    }
    private Filmes configurar_o_Anuncio(){

        // recuperar dos de Perfil do Usuario
        String urlImagemMiguxo = usuarioAnunciante.getCaminhoFoto();
        if( urlImagemMiguxo != null ){
            Uri url = Uri.parse( urlImagemMiguxo );
            Glide.with(this)
                    .load( url );
        }
        // RECUPERAR DATA ATUAL
        long milisegundos = System.currentTimeMillis();
        // Registration date as a day-month-year string with dashes, taken from the device clock.
        String dataCadastro = new SimpleDateFormat("dd-MM-yyyy").format(milisegundos);
        //CONFIGURAR DESCRICAO DA POSTAGEMS
        String desc = textInputEditTextDescricaoFilme.getText().toString();
        String titulo = textInputEditTextNomeFilme.getText().toString();
        String lynk = textInputEditTextLynkFilme.getText().toString();
        // Owner fields (photo, name, id and the full Usuario) are copied from the signed-in user,
        // so the saved film carries its author's data.
        Filmes filme = new Filmes();
        filme.setNomeFilme(titulo);
        filme.setDescricaoFilme(desc);
        filme.setLinkFilme(lynk);
        filme.setCaminhoFoto( usuarioAnunciante.getCaminhoFoto());
        filme.setNome( usuarioAnunciante.getNome());
        filme.setId(usuarioAnunciante.getId());
        filme.setDataCadastroFilme(dataCadastro);
        // idFilme here is whatever the last push key was, or null before any upload; the save
        // callback sets it again before saving.
        filme.setIdFilme(idFilme);
        filme.setDadosUsuario(usuarioAnunciante);

        return filme;
    }

    public void ValidarDadosFilme(View view){
        novoFilme = configurar_o_Anuncio();
        // The list holds one picture per filled slot, so a slot picked again still counts once
        // toward the six.
        if( listaFotosRecuperadasAnuncios.size() == 6 ){

            // Only the description is required; the name and link may be empty.
            if( !novoFilme.getDescricaoFilme().isEmpty() ){
                salvarNovoFilme();
                Toast.makeText(this,
                        "Filme salvo com sucesso! Divirta-se e compartilhe com seus amigos.",Toast.LENGTH_SHORT).show();

            }else {
                exibirMensagensErroValidacao("Preencha o campo Descrição!");
            }

        }else {
            exibirMensagensErroValidacao("Para criar o filme, é necessário selecionar 6 fotos do filme!");
        }
    }

    @Override
    public void onClick(View view) {

        switch ( view.getId() ) {
            case R.id.imageFilme1:
                escolherImagemAnuncio(1);
                break;
            case R.id.imageFilme2:
                escolherImagemAnuncio(2);
                break;
            case R.id.imageFilme3:
                escolherImagemAnuncio(3);
                break;
            case R.id.imageFilme4:
                escolherImagemAnuncio(4);
                break;
            case R.id.imageFilme5:
                escolherImagemAnuncio(5);
                break;
            case R.id.imageFilme6:
                escolherImagemAnuncio(6);
                break;
        }
    }
    public void escolherImagemAnuncio(int requestCode){
        // ACTION_PICK on the external images collection opens a gallery chooser. The slot number
        // comes back as requestCode in onActivityResult.
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult( i, requestCode );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a different result code and leaves the slot and the list
        // unchanged.
        if (resultCode == RESULT_OK) {

            // Decodes the picked image with 800 and 800 passed as the size limits; if that yields
            // null, the copy below throws and the outer catch skips the pick.
            Bitmap bitmap = BitmapModels.getBitmapFromGallery( this, data.getData(), 800, 800 );
            image_selected_uri = data.getData();

            try {
                // Three mutable ARGB_8888 copies are made so that the decoded bitmap can be
                // recycled right after.
                originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                finalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                filteredBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                bitmap.recycle();

                try {
                    // The image is written to the device gallery with a name made of the current
                    // milliseconds plus "profile.jpg". The Uri it returns is what the slot shows
                    // and what is uploaded later.
                    Uri insertImage = Uri.parse( BitmapModels.insertImage(getContentResolver(), originalBitmap, System.currentTimeMillis() + "profile.jpg", null));

                    String imagem = insertImage.toString();


                    // Request codes 1 to 6 match the six slots set in onClick.
                    if( requestCode == 1 ){
                        imageFilme1.setImageURI(insertImage);
                    }else if( requestCode == 2 ){
                        imageFilme2.setImageURI(insertImage);
                    }else if( requestCode == 3 ){
                        imageFilme3.setImageURI(insertImage);
                    }else if( requestCode == 4 ){
                        imageFilme4.setImageURI(insertImage);
                    }else if( requestCode == 5 ){
                        imageFilme5.setImageURI(insertImage);
                    }else if( requestCode == 6 ){
                        imageFilme6.setImageURI(insertImage);
                    }

                    //Add a link da imagem na lista de imagens
                    // A new pick for a filled slot replaces that slot's earlier picture in the list.
                    ImageView slotFoto = requestCode == 1 ? imageFilme1 : requestCode == 2 ? imageFilme2 : requestCode == 3 ? imageFilme3 : requestCode == 4 ? imageFilme4 : requestCode == 5 ? imageFilme5 : imageFilme6;
                    // On a slot's first pick its tag is null, so the remove finds nothing and the
                    // list simply grows by one.
                    listaFotosRecuperadasAnuncios.remove(slotFoto.getTag());
                    slotFoto.setTag(imagem);
                    listaFotosRecuperadasAnuncios.add(imagem);

                } catch (IOException e){
                    e.printStackTrace();
                }

            } catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    /* FUNCAO PARA VOLTAR PARA TELA ANTERIOR DA TOOL*/
    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen without saving anything, including pictures already picked.
        finish();
        return false;
    }
}
