/*
 * Lets the user pick a PDF or video and upload it to Firebase Storage, then write a matching
 * record to the Realtime Database. The "oQueFaco" extra picks the mode: "pdfNovaStory" and
 * "videoNovaStory" make a story entry under Story/<userId>, and any other value files the PDF into
 * the album passed in by the extras. The flow is: the select button checks the storage permission
 * and starts a picker, onActivityResult stores the chosen URI in pdfUri, and the upload button
 * checks that URI and the description before sending it to one of three upload methods. Each
 * upload method takes a fresh push key from gerarPushKey and uses it as the stored file name.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MeuAlbumDeFotos;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.HashMap;

public class TelaEnvioArquivosActivity extends AppCompatActivity {
    FirebaseStorage storage;
    private TextView notification;
    private Button selectFile, upload;
    /**
     * Holds the chosen content URI for both PDFs and videos; the upload button reads only this
     * field, so a video pick must set it as well.
     */
    Uri pdfUri;
    ProgressDialog progressDialog;
    /**
     * The album, user and mode values are filled from the intent extras in onCreate, and they stay
     * null when no extras were passed; chavMinhaMsg keeps the push key of the upload in progress.
     */
    private String idMeuAlbumSelecionado, descDetalheArquivo, meuID, nomeMeuAlbumSelecionado, idUsuarioLogado, totalFotosAlbum, chavMinhaMsg,oQueFaco;
    private DatabaseReference firebaseRef, arquivosPdfRef;
    private String url;
    FirebaseDatabase database;
    private EditText editTelaEnvioArquivosTitulo;
    private Uri videouri;
    private Usuario usuarioLogado;
    private String chavMsg;

    /**
     * Request code for the video picker, kept apart from 86 (PDF picker) and 9 (permission
     * request) so onActivityResult can tell the results apart.
     */
    private static final int PICK_VIDEO_REQUEST = 3;

    /**
     * Wires the views, reads the mode and album extras, and attaches the select and upload
     * listeners; nothing is sent until both buttons have been used in order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tela_envio_arquivos);

        storage = FirebaseStorage.getInstance();
        database = FirebaseDatabase.getInstance();
        // The logged-in user's data supplies the id used in the story storage paths and the name
        // and photo copied into each story record.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();


        selectFile = (Button) findViewById(R.id.selectFile);
        upload     = (Button) findViewById(R.id.upload);
        notification = (TextView) findViewById(R.id.notification);

        editTelaEnvioArquivosTitulo = (EditText) findViewById(R.id.editTelaEnvioArquivosTitulo);

        Bundle extras = getIntent().getExtras();
        if(extras != null){//Obterndo os extras (parâmetros que foram passados da outra classe)
            idMeuAlbumSelecionado = extras.getString("idMeuAlbumSelecionado");
            nomeMeuAlbumSelecionado = extras.getString("nomeMeuAlbumSelecionado");
            idUsuarioLogado   = extras.getString("idUsuarioLogado");
            meuID             = extras.getString("meuID");
            oQueFaco          = extras.getString("oQueFaco");
        }

        firebaseRef = ConfiguracaoFirebase.getFirebase();

        selectFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With permission already granted the picker opens at once; otherwise the request
                // goes out and onRequestPermissionsResult opens the same picker if the user
                // accepts.
                if (ContextCompat.checkSelfPermission(TelaEnvioArquivosActivity.this,

                        Manifest.permission.READ_EXTERNAL_STORAGE)

                        == PackageManager.PERMISSION_GRANTED) {//Checo se o usario já aceitou a permissão.


                        // The video story picks a video; every other mode picks a PDF.
                        if (oQueFaco.equals("videoNovaStory")){
                            selecionarArquivoVideo();
                        }else {
                            selecionarArquivoPDF();
                        }

                } else {//Se não faço a solicitação da permissão.

                    // Request code 9 must match the check in onRequestPermissionsResult, or a
                    // granted permission would not open the picker.
                    ActivityCompat.requestPermissions(TelaEnvioArquivosActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            9);

                }
            }
        });

        // Checks in order: a file must be chosen, then the description must be non-empty, and only
        // then is the mode compared to choose the upload. For example, mode "pdfNovaStory" with a
        // chosen file and text "Aula 1" goes to uploadStorePDF.
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                descDetalheArquivo = editTelaEnvioArquivosTitulo.getText().toString();
                if (pdfUri != null) {
                    if (descDetalheArquivo.equals("")) {

                        Toast.makeText(TelaEnvioArquivosActivity.this,"Por favor, escreva uma descrição sobre o arquivo.",Toast.LENGTH_SHORT).show();

                    }else if (oQueFaco.equals("pdfNovaStory")) {


                            uploadStorePDF(pdfUri);


                    }else if (oQueFaco.equals("videoNovaStory")){


                        uploadStoreVideo(pdfUri);


                    } else {


                        // Album mode; finish() is called right after the upload is started,
                        // without waiting for its listeners.
                        uploadCaminhoPDF(pdfUri);

                        finish();

                    }
                } else {
                    Toast.makeText(TelaEnvioArquivosActivity.this, "Por favor, selecione um arquivo!", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * push().getKey() makes a unique, time-ordered key on the client without writing anything; the
     * key is kept in chavMsg and returned so callers can use it as a file name and as a database
     * child.
     */
    public String gerarPushKey(){

        DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();

        chavMsg         = databaseReference.push().getKey();

        return chavMsg;
    }

    /**
     * Uploads the PDF to StorePDFs/<userId>/<key>.pdf and, only once the upload succeeds, writes a
     * story record that points to its download URL, then closes the screen. On failure it only
     * closes the dialog and shows a toast, so the user can try again.
     */
    private void uploadStorePDF(Uri data) {

        chavMinhaMsg = gerarPushKey();

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("Enviando pdf...");
        progressDialog.setProgress(0);
        progressDialog.show();

        final String timestamp = "" + System.currentTimeMillis();

        StorageReference storageReferenceA = storage.getReference();
        storageReferenceA.child("StorePDFs").child(usuarioLogado.getId()).child(chavMinhaMsg + ".pdf").putFile(data)
        .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference("Story").child(usuarioLogado.getId());

                // The story node gets its own push key, separate from the key used as the storage
                // file name.
                String key = dbRef.push().getKey();

                // 1000*60*60*24 = 86,400,000 ms, so the story ends 24 hours after this client
                // clock reading; the product still fits in an int before it is added to the long.
                long timeEnd = System.currentTimeMillis() + (1000 * 60 * 60 * 24);

                long timeAtual = System.currentTimeMillis();

                SimpleDateFormat simpleDataFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

                String dataString = simpleDataFormat.format(timeAtual);

                String urlDownload = taskSnapshot.getDownloadUrl().toString();

                String msg = editTelaEnvioArquivosTitulo.getText().toString();

                HashMap<Object, Object> hashMap = new HashMap<>();
                // timestart is filled in by the server when the write lands, while timeend and
                // dataEnvio come from the device clock, so the two times can differ by the clock
                // skew.
                hashMap.put("timestart", ServerValue.TIMESTAMP);
                hashMap.put("timeend", timeEnd);
                hashMap.put("storyid", key);
                hashMap.put("userid", usuarioLogado.getId());
                hashMap.put("dataEnvio", dataString);
                hashMap.put("msg", msg);
                hashMap.put("nome", usuarioLogado.getNome());
                hashMap.put("caminhoFoto", usuarioLogado.getCaminhoFoto());
                // Stores the whole Usuario object as a nested child next to the separate name and
                // photo fields.
                hashMap.put("dUsuario", usuarioLogado);
                hashMap.put("caminhoPDF", urlDownload);
                // oQueE marks the entry as a PDF story so readers know to look for caminhoPDF
                // rather than caminhoVideo.
                hashMap.put("oQueE", "pdf");

                dbRef.child(key).setValue(hashMap);

                progressDialog.dismiss();
                Toast.makeText(TelaEnvioArquivosActivity.this, "Arquivo postado om sucesso!", Toast.LENGTH_SHORT).show();
                finish();
            }
        })
        .addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

                progressDialog.dismiss();
                Toast.makeText(TelaEnvioArquivosActivity.this, "Falha ao criar arquivo. Por favor, tente mais tarde!", Toast.LENGTH_SHORT).show();
            }
        })
        .addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
            // Multiplying by 100 before dividing keeps integer precision: 512,000 of 2,048,000
            // bytes gives 51,200,000 / 2,048,000 = 25, whereas dividing first would show 0 until
            // the upload ends.
            @Override
            public void onProgress(@NonNull UploadTask.TaskSnapshot taskSnapshot) {

                //Calculando progresso do envio
                long progress = (taskSnapshot.getBytesTransferred() * 100L) / taskSnapshot.getTotalByteCount();

                //Mostrar progresso em dialog box
                progressDialog.setProgress((int) progress);

            }
        });
    }

    /**
     * Same flow as uploadStorePDF but for StoreVideos/<userId>/<key>.mp4, with the URL under
     * caminhoVideo and oQueE set to "video"; on success it shows a toast but does not finish the
     * activity.
     */
    private void uploadStoreVideo(Uri data) {

        chavMinhaMsg = gerarPushKey();

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("Enviando Video...");
        progressDialog.setProgress(0);
        progressDialog.show();

        final String timestamp = "" + System.currentTimeMillis();

        StorageReference storageReferenceA = storage.getReference();
        storageReferenceA.child("StoreVideos").child(usuarioLogado.getId()).child(chavMinhaMsg + ".mp4").putFile(data)
                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                        DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference("Story").child(usuarioLogado.getId());

                        String key = dbRef.push().getKey();

                        // Same 24-hour window as PDF stories: 86,400,000 ms after the current
                        // device time.
                        long timeEnd = System.currentTimeMillis() + (1000 * 60 * 60 * 24);

                        long timeAtual = System.currentTimeMillis();

                        SimpleDateFormat simpleDataFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

                        String dataString = simpleDataFormat.format(timeAtual);

                        String urlDownload = taskSnapshot.getDownloadUrl().toString();

                        String msg = editTelaEnvioArquivosTitulo.getText().toString();

                        HashMap<Object, Object> hashMap = new HashMap<>();
                        hashMap.put("timestart", ServerValue.TIMESTAMP);
                        hashMap.put("timeend", timeEnd);
                        hashMap.put("storyid", key);
                        hashMap.put("userid", usuarioLogado.getId());
                        hashMap.put("dataEnvio", dataString);
                        hashMap.put("msg", msg);
                        hashMap.put("nome", usuarioLogado.getNome());
                        hashMap.put("caminhoFoto", usuarioLogado.getCaminhoFoto());
                        hashMap.put("dUsuario", usuarioLogado);
                        hashMap.put("caminhoVideo", urlDownload);
                        hashMap.put("oQueE", "video");

                        dbRef.child(key).setValue(hashMap);

                        progressDialog.dismiss();
                        Toast.makeText(TelaEnvioArquivosActivity.this, "Momento postado com sucesso!", Toast.LENGTH_SHORT).show();

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                        progressDialog.dismiss();
                        Toast.makeText(TelaEnvioArquivosActivity.this, "Falha ao criar momento. Por favor, tente mais tarde!", Toast.LENGTH_SHORT).show();
                    }
                })
                .addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onProgress(@NonNull UploadTask.TaskSnapshot taskSnapshot) {

                        //Calculando progresso do envio
                        long progress = (taskSnapshot.getBytesTransferred() * 100L) / taskSnapshot.getTotalByteCount();

                        //Mostrar progresso em dialog box
                        progressDialog.setProgress((int) progress);

                    }
                });
    }

    /**
     * Uploads the PDF to ArquivosFull/arqPDFs/<meuID>/<albumId>/<key>.pdf and, after success,
     * saves a MeuAlbumDeFotos record at the same database path keyed by the same push key, which
     * links the file and its record.
     */
    private void uploadCaminhoPDF(Uri data) {

        chavMinhaMsg = gerarPushKey();

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("Enviando pdf...");
        progressDialog.setProgress(0);
        progressDialog.show();

        final String timestamp = "" + System.currentTimeMillis();

        StorageReference storageReferenceA = storage.getReference();
        storageReferenceA.child("ArquivosFull").child("arqPDFs").child(meuID).child(idMeuAlbumSelecionado).child(chavMinhaMsg + ".pdf").putFile(data)
                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                        // The record is written from the root reference so its path mirrors the
                        // storage path without the ".pdf" suffix.
                        DatabaseReference dbRef = database.getReference();
                        String urlDownload = taskSnapshot.getDownloadUrl().toString();

                        MeuAlbumDeFotos meuAlbumDeFotos = new MeuAlbumDeFotos();
                        meuAlbumDeFotos.setIdUsuarioMeuAlbumDeFotos(meuID);
                        meuAlbumDeFotos.setIdAlbumMeuAlbumDeFotos(idMeuAlbumSelecionado);
                        meuAlbumDeFotos.setCaminhoPDFMeuAlbumDeFotos(urlDownload);
                        meuAlbumDeFotos.setIdArquivoMeuAlbumDeFotos(chavMinhaMsg);
                        meuAlbumDeFotos.setDescricaoFotoMeuAlbumDeFotos(descDetalheArquivo);

                        // The completion listener reports whether the database write itself
                        // succeeded, which is separate from the storage upload that already
                        // succeeded.
                        dbRef.child("ArquivosFull").child("arqPDFs").child(meuID).child(idMeuAlbumSelecionado).child(chavMinhaMsg).setValue(meuAlbumDeFotos)
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {

                                        if (task.isSuccessful()) {

                                            Toast.makeText(TelaEnvioArquivosActivity.this, "Arquivo enviado com sucesso!", Toast.LENGTH_SHORT).show();

                                        } else {

                                            Toast.makeText(TelaEnvioArquivosActivity.this, "Falha ao enviar o arquivo. Por favor, tente mais tarde!", Toast.LENGTH_SHORT).show();

                                        }
                                    }
                                });

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                        Toast.makeText(TelaEnvioArquivosActivity.this, "Falha ao enviar o arquivo. Por favor, tente mais tarde!", Toast.LENGTH_SHORT).show();

                    }
                })
                .addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onProgress(@NonNull UploadTask.TaskSnapshot taskSnapshot) {

                        //Calculando progresso do envio
                        long progress = (taskSnapshot.getBytesTransferred() * 100L) / taskSnapshot.getTotalByteCount();

                        //Mostrar progresso em dialog box
                        progressDialog.setProgress((int) progress);

                    }
                });


        progressDialog.dismiss();
    }

    // Salvar meu PDF No Firebase
    private void salvarMeuPDF(String idUsuarioLogado, String idAlbum, String idMsg, MeuAlbumDeFotos meuAlbumDeFotos) {

        // Writes the album record to ArquivosFull/arqPDFs/<user>/<album>/<msg>, the same node
        // layout that uploadCaminhoPDF uses.
        arquivosPdfRef = ConfiguracaoFirebase.getFirebase().child("ArquivosFull").child("arqPDFs");
        arquivosPdfRef.child(idUsuarioLogado).child(idAlbum).child(idMsg).setValue(meuAlbumDeFotos);

    }

    /**
     * Handles the answer to request code 9. A grant opens the same picker the select button would
     * have opened.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // grantResults can be empty if the request was interrupted, so the length is checked
        // before index 0 is read.
        if(requestCode == 9 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){

            if (oQueFaco.equals("videoNovaStory")){
                selecionarArquivoVideo();
            }else {
                selecionarArquivoPDF();
            }

        }else {
            //Eaxibir uma mensagem caso o usuário não aceite a permissão
            if(oQueFaco.equals("pdfNovaStory")) {
                // Denial shows a message only in the two story modes; in album mode it stays
                // silent.
                Toast.makeText(this, "Para selecionar o PDF é necessário aceitar a permissão.", Toast.LENGTH_SHORT).show();
            }else if (oQueFaco.equals("videoNovaStory")){
                Toast.makeText(this, "Para selecionar o Video é necessário aceitar a permissão.", Toast.LENGTH_SHORT).show();

            }
            }
    }

    /**
     * Opens any app that offers PDF content; the result comes back to onActivityResult with
     * request code 86.
     */
    private void selecionarArquivoPDF() {

        Intent intent = new Intent();//Cria o objeto intent
        intent.setType("application/pdf");//Aqui setto o tipo que eu desejo ou seja pdf
        intent.setAction(Intent.ACTION_GET_CONTENT);//aqui eu acesso a lista de pdf no celular e adiciono .
        startActivityForResult(intent, 86 /*constante para evitar conflito, porque posso ter vários intents na mesma aplicação*/);

    }

    /**
     * Video picks go through a system chooser with a title; the result returns under
     * PICK_VIDEO_REQUEST.
     */
    public void selecionarArquivoVideo() {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Selecione um video"), PICK_VIDEO_REQUEST);
    }

    /**
     * Saves the picked URI only when the request code matches, the result is OK and data is
     * present; a cancelled picker or any other result shows the "select a file" toast and keeps
     * the earlier choice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 86 && resultCode == RESULT_OK && data != null){

            // The notification line shows the URI's last path segment so the user can see which
            // PDF was picked.
            pdfUri = data.getData();
            notification.setText("Arquivo " + data.getData().getLastPathSegment() + " selecionado. ");

        } else if (requestCode == PICK_VIDEO_REQUEST && resultCode == RESULT_OK && data != null){

            // Video picks set pdfUri too, because the upload button checks and sends only that
            // field.
            pdfUri = data.getData();
            videouri = data.getData();

        } else {
            Toast.makeText(this,"Por favor, selecione um arquivo!", Toast.LENGTH_SHORT).show();
        }
    }
}
