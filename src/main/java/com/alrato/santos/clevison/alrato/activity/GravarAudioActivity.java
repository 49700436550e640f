/*
 * Records microphone audio into one cache file with a single start/stop button, and enables
 * sending only after a recording has stopped. Sending takes one of two paths. With an "oQueFaco"
 * extra, the file path is passed to OuvirAudioDaMensagemActivity. Otherwise the file is uploaded
 * to Firebase Storage and a MeuAlbumDeFotos record pointing at its download URL is saved. The
 * gravando flag and a non-null mediaRecorder are set and cleared together, and onStop ends any
 * recording in progress.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.MeuAlbumDeFotos;

import java.io.File;

/**
 * Grava um áudio (3gp) e o guarda na pasta de arquivos escolhida: Storage
 * ArquivosFull/arqAudios/<meuID>/<pasta>/<idArquivo>.3gp e o registro em ArquivosFull/arqPDFs,
 * que é onde as listas de arquivos leem.
 */
public class GravarAudioActivity extends AppCompatActivity {

    /**
     * These come from the intent extras and are null when no extras were passed; they name the
     * Storage folder and fill the saved record.
     */
    private String idMeuAlbumSelecionado, nomeMeuAlbumSelecionado, meuID;
    /**
     * Non-null only while recording; created in iniciarGravacao and released either by
     * pararGravacao or when starting fails.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Every recording uses the same file name, so a new take overwrites the previous one.
     */
    private File arquivoAudio;
    /**
     * True only between a successful start and pararGravacao; it decides what the record button
     * does.
     */
    private boolean gravando = false;
    private Button btnGravarAudio, btnEnviarAudio;
    private TextView txtStatusGravarAudio;
    private EditText editDescricaoAudio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gravar_audio);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btnGravarAudio = findViewById(R.id.btnGravarAudio);
        btnEnviarAudio = findViewById(R.id.btnEnviarAudio);
        txtStatusGravarAudio = findViewById(R.id.txtStatusGravarAudio);
        editDescricaoAudio = findViewById(R.id.editDescricaoAudio);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            idMeuAlbumSelecionado = extras.getString("idMeuAlbumSelecionado");
            nomeMeuAlbumSelecionado = extras.getString("nomeMeuAlbumSelecionado");
            meuID = extras.getString("meuID");
            getSupportActionBar().setTitle(nomeMeuAlbumSelecionado);
        }

        // Prefers the external cache and falls back to the internal cache when getExternalCacheDir
        // returns null.
        arquivoAudio = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "gravacao.3gp");
        // Send stays disabled until a recording has been stopped.
        btnEnviarAudio.setEnabled(false);

        btnGravarAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While recording, the button stops; otherwise it asks for permission if needed,
                // or starts.
                if (gravando) {
                    pararGravacao();
                } else if (ContextCompat.checkSelfPermission(GravarAudioActivity.this, Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    // The request is asynchronous; onRequestPermissionsResult starts recording if
                    // it is granted.
                    ActivityCompat.requestPermissions(GravarAudioActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                } else {
                    iniciarGravacao();
                }
            }
        });

        btnEnviarAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enviarAudio();
            }
        });
    }

    private void iniciarGravacao() {
        try {
            // MediaRecorder needs this order (source, format, encoder, output file, prepare,
            // start); calling them out of order throws IllegalStateException, which the catch
            // below turns into a toast.
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(arquivoAudio.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            // The flag and UI change only after start succeeds, so a failure leaves gravando
            // false.
            gravando = true;
            btnGravarAudio.setText("Parar");
            // Keeps a file that is still being written from being sent.
            btnEnviarAudio.setEnabled(false);
            txtStatusGravarAudio.setText("Gravando...");
        } catch (Exception e) {
            e.printStackTrace();
            // Releasing and nulling here restores the idle state, so the next tap starts from
            // scratch.
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
            Toast.makeText(this, "Não foi possível gravar o áudio.", Toast.LENGTH_SHORT).show();
        }
    }

    private void pararGravacao() {
        try {
            // stop throws a RuntimeException when no usable data was recorded, for example when
            // stopped right after starting; catching it lets release still run.
            mediaRecorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Releasing frees the microphone, and nulling keeps the recorder in step with gravando.
        mediaRecorder.release();
        mediaRecorder = null;
        gravando = false;
        btnGravarAudio.setText("Gravar");
        // Send becomes available after every stop, including one reached through onStop.
        btnEnviarAudio.setEnabled(true);
        txtStatusGravarAudio.setText("Áudio gravado.");
    }

    private void enviarAudio() {
        // In this path nothing is uploaded here: all of this screen's extras are forwarded along
        // with the local file path as "CaminhoArqCelular".
        if (getIntent().hasExtra("oQueFaco")) {
            // A post or a conversation audio: the player sends it as its oQueFaco says.
            startActivity(new Intent(this, OuvirAudioDaMensagemActivity.class).putExtras(getIntent())
                    .putExtra("CaminhoArqCelular", arquivoAudio.getAbsolutePath()));
            finish();
            return;
        }
        // push().getKey() creates a unique key locally without writing anything; the same key
        // names the Storage file and the record, which links the two.
        final String idArquivo = ConfiguracaoFirebase.getFirebase().push().getKey();
        // Disabled while the upload runs so a second tap cannot start another upload; the failure
        // listener re-enables it.
        btnEnviarAudio.setEnabled(false);
        // With meuID u1, album a1 and key k1, the file is stored at
        // ArquivosFull/arqAudios/u1/a1/k1.3gp.
        ConfiguracaoFirebase.getFirebaseStorage().child("ArquivosFull").child("arqAudios").child(meuID)
                .child(idMeuAlbumSelecionado).child(idArquivo + ".3gp")
                .putFile(Uri.fromFile(arquivoAudio))
                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        // The description is read when the upload succeeds, so text typed during
                        // the upload is included.
                        MeuAlbumDeFotos arquivo = new MeuAlbumDeFotos();
                        arquivo.setIdUsuarioMeuAlbumDeFotos(meuID);
                        arquivo.setIdAlbumMeuAlbumDeFotos(idMeuAlbumSelecionado);
                        arquivo.setNomeAlbumMeuAlbumDeFotos(nomeMeuAlbumSelecionado);
                        arquivo.setIdArquivoMeuAlbumDeFotos(idArquivo);
                        arquivo.setCaminhoAudioMeuAlbumDeFotos(taskSnapshot.getDownloadUrl().toString());
                        arquivo.setDescricaoFotoMeuAlbumDeFotos(editDescricaoAudio.getText().toString());
                        arquivo.salvarPDFnoMeuAlbum();
                        Toast.makeText(GravarAudioActivity.this, "Áudio salvo com sucesso!", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // The recording is still in the cache file, so the user can retry sending
                        // it.
                        btnEnviarAudio.setEnabled(true);
                        Toast.makeText(GravarAudioActivity.this, "Falha ao enviar o áudio.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result (a cancelled request) or a denial does nothing; the request code is not
        // checked.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            iniciarGravacao();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping on leaving the screen releases the microphone and finishes the file.
        if (gravando) pararGravacao();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up simply closes this screen.
        finish();
        return false;
    }
}
