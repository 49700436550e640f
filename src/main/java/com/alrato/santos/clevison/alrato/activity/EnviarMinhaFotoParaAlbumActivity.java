/*
 * Adds one photo to one of the user's albums. The album id, the album name and the current photo
 * count arrive as string extras. Picking a gallery image shows it, compresses it to JPEG at
 * quality 70 and uploads it to Storage, and the upload's success callback stores the download URL
 * in caminhoDaImagem. The save button refuses to run until that URL exists. It then saves the
 * photo record, calls fotosSoltas, writes a count equal to the passed total plus one under the
 * same key, and closes the screen.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterMinhasFotosAlbum;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MeuAlbumDeFotos;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EnviarMinhaFotoParaAlbumActivity extends AppCompatActivity {
    private ImageView imageFotoMinhaFotoParaAlbum;
    private Button buttonEnviarMinhaFotoParaAlbum, buttonSalvarMinhaFotoNoAlbum;
    private RecyclerView recyMinhasFotosAlbum;
    private AdapterMinhasFotosAlbum adapterParaFotos;
    /**
     * Filled by recupararFotosDoMeuAlbum, which rebuilds it on every data change.
     */
    private List<MeuAlbumDeFotos> minhasFotosAlbum = new ArrayList<>();
    private DatabaseReference firebaseReferencia;
    /**
     * caminhoDaImagem stays null until an upload succeeds; totalFotosAlbum holds the album's count
     * as text and is only parsed when saving.
     */
    private String idMeuAlbumSelecionado, nomeMeuAlbumSelecionado, caminhoDaImagem, chavMinhaMsg, totalFotosAlbum, idUsuarioLogado, chavMsg;
    private EditText editTextEnviarFotoParaAlbum;
    private Usuario usuarioLogadoNoAPP;

    private String[] permissoesNecessarias = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Request code that onActivityResult uses to recognize the result of the gallery pick.
     */
    private static final int SELECAO_GALERIA = 200;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enviar_minha_foto_para_album);


        //Configurações iniciais
        imageFotoMinhaFotoParaAlbum = (ImageView) findViewById(R.id.imageFotoMinhaFotoParaAlbum);
        buttonEnviarMinhaFotoParaAlbum = (Button) findViewById(R.id.buttonEnviarMinhaFotoParaAlbum);
        buttonSalvarMinhaFotoNoAlbum = (Button) findViewById(R.id.buttonSalvarMinhaFotoNoAlbum);
        editTextEnviarFotoParaAlbum = (EditText) findViewById(R.id.editTextEnviarFotoParaAlbum);
        recyMinhasFotosAlbum = (RecyclerView) findViewById(R.id.recyMinhasFotosAlbum);




        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();

        // Without extras, the album id, name and total stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            idMeuAlbumSelecionado = bundle.getString("idMeuAlbumSelecionado");
            nomeMeuAlbumSelecionado = bundle.getString("nomeMeuAlbumSelecionado");
            totalFotosAlbum = bundle.getString("totalFotosAlbum");
        }


        //Configurar Onclick
        buttonEnviarMinhaFotoParaAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent iGaleria = new Intent(
                        Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                );
                // The pick starts only if some installed app can handle ACTION_PICK for external
                // images; otherwise the tap does nothing.
                if (iGaleria.resolveActivity(getPackageManager()) != null){
                    startActivityForResult(iGaleria, SELECAO_GALERIA);
                }
            }
        });


        buttonSalvarMinhaFotoNoAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (caminhoDaImagem == null){
                    Toast.makeText(EnviarMinhaFotoParaAlbumActivity.this, "Selecione uma imagem e aguarde o envio", Toast.LENGTH_SHORT).show();
                    return;
                }
                String descricaoFotoMeuAlbumDeFotos = editTextEnviarFotoParaAlbum.getText().toString();
                long timestampMsg = System.currentTimeMillis();
                // The posting time is formatted with the pattern day-month-year
                // hour:minute:second, using a 24-hour clock.
                String dataDaPostagem = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(timestampMsg);

                // The same key is set as the file id on both the photo record and the count
                // update, so the two writes refer to the same photo.
                chavMinhaMsg = gerarPushKey();
                MeuAlbumDeFotos msgMeuAlbumDeFotos = new MeuAlbumDeFotos();
                msgMeuAlbumDeFotos.setIdUsuarioMeuAlbumDeFotos(idUsuarioLogado);
                msgMeuAlbumDeFotos.setIdAlbumMeuAlbumDeFotos(idMeuAlbumSelecionado);
                msgMeuAlbumDeFotos.setNomeUsuarioMeuAlbumDeFotos(usuarioLogadoNoAPP.getNome());
                msgMeuAlbumDeFotos.setCaminhoFotoUsuarioMeuAlbumDeFotos(usuarioLogadoNoAPP.getCaminhoFoto());
                msgMeuAlbumDeFotos.setDataDeCadastroFotoMeuAlbumDeFotos(dataDaPostagem);
                msgMeuAlbumDeFotos.setCaminhoFotoFotoMeuAlbumDeFotos(caminhoDaImagem);
                msgMeuAlbumDeFotos.setDescricaoFotoMeuAlbumDeFotos(descricaoFotoMeuAlbumDeFotos);
                msgMeuAlbumDeFotos.setIdArquivoMeuAlbumDeFotos(chavMinhaMsg);
                msgMeuAlbumDeFotos.salvarFotoNoMeuAlbum();

                //Salvar Fotos Soltas
                msgMeuAlbumDeFotos.fotosSoltas();

                //Atualizar Qtd de fotos
                MeuAlbumDeFotos msgQtdAtualizada = new MeuAlbumDeFotos();
                msgQtdAtualizada.setIdUsuarioMeuAlbumDeFotos(idUsuarioLogado);
                msgQtdAtualizada.setIdAlbumMeuAlbumDeFotos(idMeuAlbumSelecionado);
                msgQtdAtualizada.setIdArquivoMeuAlbumDeFotos(chavMinhaMsg);
                // The count text is parsed here; for example, "3" becomes 3 and 4 is saved, while
                // a null or non-numeric value throws NumberFormatException outside any try block.
                int qtdAt = Integer.valueOf(totalFotosAlbum);
                msgQtdAtualizada.setTotalFotos(qtdAt+1);

                msgQtdAtualizada.atualizarQtdFotos();

                Toast.makeText(EnviarMinhaFotoParaAlbumActivity.this, "Foto postada com sucesso!", Toast.LENGTH_SHORT).show();

                // The screen closes right after the save calls are issued, without waiting for
                // them to complete.
                finish();
            }
        });

    }

    /**
     * push() on the root only creates a unique client-side key without writing data; the key is
     * also kept in chavMsg.
     */
    public String gerarPushKey(){
        DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase().push();
        chavMsg = databaseReference.getKey();
        return chavMsg;
    }
    /**
     * Replaces the list with every child of firebaseReferencia, reversed so the last child comes
     * first, then refreshes adapterParaFotos.
     */
    private void recupararFotosDoMeuAlbum() {
        firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                minhasFotosAlbum.clear();
                for (DataSnapshot children : dataSnapshot.getChildren()){
                    minhasFotosAlbum.add(children.getValue(MeuAlbumDeFotos.class));
                }
                Collections.reverse(minhasFotosAlbum);
                adapterParaFotos.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick is ignored, and the previous image and URL stay as they were.
        if (resultCode == RESULT_OK){

            Bitmap imagem = null;

            try {
                // Only the gallery request code produces a bitmap; any other code leaves imagem
                // null, so nothing is shown or uploaded.
                switch (requestCode){
                    case SELECAO_GALERIA:
                        Uri localImagemSelecionada = data.getData();
                        imagem = MediaStore.Images.Media.getBitmap(getContentResolver(), localImagemSelecionada);
                        break;
                }
                if (imagem != null){
                    imageFotoMinhaFotoParaAlbum.setImageBitmap(imagem);

                    //Recuperar dados da imagem para o firebase
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Compresses to JPEG at quality 70 on a 0 to 100 scale before the bytes are
                    // uploaded.
                    imagem.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                    byte[] dadosImagem = baos.toByteArray();

                    //Salvar Imagem no firebase
                    // Stored under imagens_album_de_fotos_usu/<user>/<album>/, named by a new
                    // push key plus ".jpeg".
                    final StorageReference storageReference = ConfiguracaoFirebase.getFirebaseStorage()
                            .child("imagens_album_de_fotos_usu")
                            .child(idUsuarioLogado)
                            .child(idMeuAlbumSelecionado)
                            .child(ConfiguracaoFirebase.getFirebase().push().getKey() + ".jpeg");







                    // The upload runs asynchronously; the failure toast and the success callback
                    // report its result.
                    UploadTask uploadTask = storageReference.putBytes(dadosImagem);
                    uploadTask.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Toast.makeText(EnviarMinhaFotoParaAlbumActivity.this, "Erro ao fazer upload da Imagem", Toast.LENGTH_SHORT).show();
                        }
                    }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                            // The URL comes from the finished upload snapshot, so it is only
                            // available once the upload completes.
                            Uri url = taskSnapshot.getDownloadUrl();
                            // The save button reads this URL, so a save pressed before this point
                            // is refused.
                            caminhoDaImagem = url.toString();
                            Toast.makeText(EnviarMinhaFotoParaAlbumActivity.this, "Sucesso ao fazer upload da imagem", Toast.LENGTH_SHORT).show();

                        }
                    });
                }
            } catch (Exception e) {
                // Failures while reading or uploading the picked image, including a null data
                // intent, are printed and reported to the user.
                e.printStackTrace();
                Toast.makeText(EnviarMinhaFotoParaAlbumActivity.this, "Erro ao carregar a imagem", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
