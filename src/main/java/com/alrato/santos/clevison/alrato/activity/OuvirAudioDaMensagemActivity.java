/*
 * Plays an audio clip with a seek bar, a volume bar and elapsed and remaining time labels. On the
 * send button it uploads the local recording to Firebase Storage and writes the download URL to
 * the Realtime Database. onCreate reads the intent extras and picks a mode from oQueFaco; for the
 * posting modes it first loads the stored user and their fans, so the send path later has
 * seguidoresSnapshot. A worker thread reads the player position once a second under the activity's
 * lock and hands it to a main-thread Handler that moves the bar and rewrites the labels; onDestroy
 * releases the player under the same lock, which ends the thread. Each send makes one push key
 * that names the stored file and identifies the post or message.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.Base64Custom;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Grupo;
import com.alrato.santos.clevison.alrato.model.Inicio_Postagem;
import com.alrato.santos.clevison.alrato.model.MensagemConversa;
import com.alrato.santos.clevison.alrato.model.MinhasConversas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Plays the recording (CamAudioMsg, else CaminhoArqCelular) and, depending on the "oQueFaco" extra, uploads it as a
 * post, as the profile audio or as a conversation message. Playback positions are in milliseconds
 * throughout.
 */
public class OuvirAudioDaMensagemActivity extends AppCompatActivity {

    TextView elapsedTimeLabel;
    TextView reimainingTimeLabel;
    MediaPlayer mp;
    SeekBar positionBar, volumeBar;
    /**
     * Audio length in milliseconds from getDuration, read once after the player is created; it is
     * also the seek bar maximum, so bar progress and player position share one unit.
     */
    int totalTime;
    Button playBtn;
    /**
     * Default Firebase instances obtained directly, next to the configured references from
     * ConfiguracaoFirebase; every upload branch goes through storage2.
     */
    FirebaseStorage storage2;
    FirebaseDatabase database2;
    private ImageView imagePerfilRemetenteAudio;
    private Button btnOuvirAudioMsgEnviar, btnDiscartarAudioMsgEnviar, btnOuvirAudioMsgDeletar;
    /**
     * Non-cancelable dialog from abrirDialogCarregamento; each call replaces this reference, and a
     * callback cancels whichever dialog it points at when the callback runs.
     */
    private AlertDialog dialog;
    private DatabaseReference usuarioLogadoRef;
    private Usuario meusDados;
    private DatabaseReference usuariosRef;

    /**
     * Upload progress dialog; a new one is made on every send click and stored here, so the upload
     * callbacks dismiss the one from the latest click.
     */
    private ProgressDialog mProgress;

    private DatabaseReference firebaseRef;
    private StorageReference storage;
    private DatabaseReference mensagensConversasRef;


    /**
     * isUsuarioDestinatario first comes from the extras and names the storage folder for
     * one-to-one audio; the group loop overwrites it with the group id.
     */
    private String IdUsuarioConversa, camFotoUsuEnvio, isUsuarioDestinatario, totalFotosAlbum;
    /**
     * Playback prefers CamAudioMsg when present and otherwise uses CaminhoArqCelular, while every
     * upload reads the file at CaminhoArqCelular.
     */
    private String CamAudioMsg, CaminhoArqCelular;
    /**
     * Both are encoded with Base64Custom in onCreate and used as path segments in storage and as
     * ids in the messages.
     */
    private String meuEmailParaEnvio, emailMiguxoParaEnvio;
    private String nomeImagem, oQueFaco, meuEmail, miguxoDoCoracaoId, miguxoDoCoracaoEmail, idMeuAlbumSelecionado,
            nomeMeuAlbumSelecionado;
    private String idDoGrupo, usuOuGrupo, queTipoDeConversaE, idTopicoGrupoSelecionado;
    /**
     * chavIdMsg keeps the key made at the start of a send; chavMsg is whatever gerarPushKey
     * produced last, and it is the key salvarMensagemConversa writes under.
     */
    private String chavIdMsg, chavMsg;
    /**
     * Filled by the fans read in recuperar_Dados_da_Postagem and passed to enviaAudioParaFa when a
     * post upload succeeds; it is null until that read returns.
     */
    private DataSnapshot seguidoresSnapshot;

    private TextInputEditText textInputTituloAudioMsg;
    private TextView txtTituloInfoAudioMensagem;
    private String dowloadUrl;
    private Grupo grupo;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views; the worker thread only sends messages to it.
     */
    private Handler hundler = new Handler() { //Handler acesso a thread foreground
        @Override
        public void handleMessage(Message msg) {

            // msg.what carries the player position in ms taken by the worker thread. With
            // totalTime 125000 and position 62000, the labels become 1:02 elapsed and - 1:03
            // remaining.
            int currentPosition = msg.what;

            // Atualizar posição de busca (seekbar)
            positionBar.setProgress(currentPosition);

            // atualizar rótulo de tempo decorrido(tempo atual do audio em execução)
            String elapsedTime = createTimeLabel(currentPosition);
            elapsedTimeLabel.setText(elapsedTime);

            // atualizar rótulo de hora restante

            remainingTime = createTimeLabel(totalTime - currentPosition);
            reimainingTimeLabel.setText("- " + remainingTime);
            // tempoTotalAudio therefore holds the remaining-time label of the latest tick rather
            // than the full length.
            tempoTotalAudio = remainingTime;
        }
    };
    private Usuario usuarioDestinatario;
    private String tempoTotalAudio;
    /**
     * Scratch field rewritten by every createTimeLabel call; callers use the returned string.
     */
    private String timeLabel;
    private String remainingTime;
    private String meuNomeParaGrupo, idRemetenteGrupo, idUsuarioLogadoGrupo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouvir_audio_da_mensagem);

        //instancias
        playBtn = findViewById(R.id.PlayBtn);
        elapsedTimeLabel = findViewById(R.id.elapsedTimeLabel);
        reimainingTimeLabel = findViewById(R.id.remainingTimeLabel);
        imagePerfilRemetenteAudio = findViewById(R.id.imagePerfilRemetenteAudio);
        btnOuvirAudioMsgEnviar = findViewById(R.id.btnOuvirAudioMsgEnviar);
        textInputTituloAudioMsg = findViewById(R.id.textInputTituloAudioMsg);
        txtTituloInfoAudioMensagem = findViewById(R.id.txtTituloInfoAudioMensagem);
        btnDiscartarAudioMsgEnviar = findViewById(R.id.btnDiscartarAudioMsgEnviar);
        btnOuvirAudioMsgDeletar = findViewById(R.id.btnOuvirAudioMsgDeletar);


        // Logged-in user data cached by UsuarioFirebase. Its id and e-mail build the storage and
        // database paths below, and recuperar_Dados_da_Postagem may replace it with the stored
        // record.
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();
        mProgress = new ProgressDialog(OuvirAudioDaMensagemActivity.this);


        try {

            // If obtaining any reference throws, the stack trace is printed and the references not
            // yet assigned stay null.
            usuariosRef = ConfiguracaoFirebase.getFirebase().child("usuarios");

            firebaseRef = ConfiguracaoFirebase.getFirebase();
            storage = ConfiguracaoFirebase.getFirebaseStorage();
            storage2 = FirebaseStorage.getInstance();
            database2 = FirebaseDatabase.getInstance();
        } catch (Exception e) {

            e.printStackTrace();
        }

        //recuperar dados
        Bundle bundle = getIntent().getExtras();
        // Without extras every string stays null, so no mode is chosen and the send click only
        // shows a toast.
        if (bundle != null) {
            IdUsuarioConversa = bundle.getString("IdUsuarioConversa");
            CamAudioMsg = bundle.getString("CamAudioMsg");
            CaminhoArqCelular = bundle.getString("CaminhoArqCelular");

            try {
                camFotoUsuEnvio = bundle.getString("camFotoUsuEnvio");
                isUsuarioDestinatario = bundle.getString("isUsuarioDestinatario");
                miguxoDoCoracaoId = bundle.getString("miguxoDoCoracaoId");
                miguxoDoCoracaoEmail = bundle.getString("miguxoDoCoracaoEmail");
                meuEmail = bundle.getString("euMeuID");
                oQueFaco = bundle.getString("oQueFaco");
                usuOuGrupo = bundle.getString("usuOuGrupo");
                idDoGrupo = bundle.getString("idDoGrupo");

                // The Grupo object travels as a Serializable under this key; group sends read its
                // members, type and id from it.
                grupo = (Grupo) bundle.getSerializable("idMembrosGrupo");
                queTipoDeConversaE = bundle.getString("queTipoDeConversaE");
                idTopicoGrupoSelecionado = bundle.getString("idTopicoGrupoSelecionado");
                idMeuAlbumSelecionado = bundle.getString("idMeuAlbumSelecionado");
                nomeMeuAlbumSelecionado = bundle.getString("nomeMeuAlbumSelecionado");
                totalFotosAlbum = bundle.getString("totalFotosAlbum");

                // Shows the mode string received, so the chosen path is visible on screen.
                Toast.makeText(this, oQueFaco, Toast.LENGTH_SHORT).show();

                try {

                    // If encoding the friend's e-mail throws, the catch still encodes the user's
                    // own e-mail, so meuEmailParaEnvio is filled on both paths. The catch also
                    // keeps the user's name and reads grupo again.
                    emailMiguxoParaEnvio = Base64Custom.codificarBase64(miguxoDoCoracaoEmail);
                    meuEmailParaEnvio = Base64Custom.codificarBase64(meusDados.getEmail());

                } catch (Exception e) {

                    meuEmailParaEnvio = Base64Custom.codificarBase64(meusDados.getEmail());

                    meuNomeParaGrupo = meusDados.getNome();
                    grupo = (Grupo) bundle.getSerializable("idMembrosGrupo");

                }
            } catch (Exception e) {

                // Any other failure while reading the extras leaves the later fields unset and
                // only shows a toast.
                Toast.makeText(this, "Não foi possível recuperar os dados!", Toast.LENGTH_SHORT).show();
            }


        }

        try {

            // An empty photo string shows the bundled avatar and any other value is loaded with
            // Glide; an exception while parsing or loading is printed, and the ImageView keeps
            // what the layout set.
            Uri uri = Uri.parse(camFotoUsuEnvio);

            if (uri != null) {

                if (uri.toString().equals("")) {

                    imagePerfilRemetenteAudio.setImageResource(R.drawable.avatar);
                } else {

                    Glide.with(this).load(uri).into(imagePerfilRemetenteAudio);
                }
            } else {

                imagePerfilRemetenteAudio.setImageResource(R.drawable.avatar);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }


        // All four posting modes load the stored user and their fans first, because the post
        // upload needs seguidoresSnapshot. "ouvirAudio" only relabels the buttons, and like no
        // oQueFaco it sends nothing.
        if (oQueFaco != null) {

            if (oQueFaco.equals("postarFotoMsg")) {


                recuperar_Dados_da_Postagem();

            } else if (oQueFaco.equals("postaFotoNoAlbum")) {


                recuperar_Dados_da_Postagem();

            } else if (oQueFaco.equals("postarAudioMsg")) {


                recuperar_Dados_da_Postagem();

            } else if (oQueFaco.equals("mudaFotoPerfil")) {

                recuperar_Dados_da_Postagem();

            } else if (oQueFaco.equals("ouvirAudio")) {

                // Listen mode hides the info title and relabels the two buttons as reply and
                // close.
                txtTituloInfoAudioMensagem.setVisibility(View.GONE);
                btnOuvirAudioMsgEnviar.setText("Responder");
                btnDiscartarAudioMsgEnviar.setText("Fechar");

            }
        }

        btnOuvirAudioMsgDeletar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(OuvirAudioDaMensagemActivity.this, "Deletar!", Toast.LENGTH_SHORT).show();
            }
        });

        btnDiscartarAudioMsgEnviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Discard only closes the screen; nothing is uploaded or written.
                finish();
            }
        });

        btnOuvirAudioMsgEnviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opened only to listen (no oQueFaco, or "ouvirAudio"): the audio is someone
                // else's and its local path is on their device, so nothing is uploaded from here.
                if (oQueFaco == null || oQueFaco.equals("ouvirAudio")) {
                    Toast.makeText(OuvirAudioDaMensagemActivity.this, "Não há áudio gravado para enviar.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // push().getKey() creates a unique, time-ordered key on the client without writing
                // anything. That one key names the .3gp file and becomes the post or message id,
                // so the two can be matched later.
                chavIdMsg = gerarPushKey();

                String extencao = ".3gp";

                nomeImagem = UUID.randomUUID().toString();

                // The default maximum of 100 matches the percentages the progress listeners set.
                mProgress = new ProgressDialog(OuvirAudioDaMensagemActivity.this);

                mProgress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgress.setTitle("Enviando àudio...");
                mProgress.setProgress(0);
                mProgress.show();

                // Uri.fromFile turns the local path into a file URI for putFile; this happens
                // before the branch, so every mode uploads the same file.
                Uri uriAudio = Uri.fromFile(new File(CaminhoArqCelular));

                // oQueFaco is non-null here. Any value other than the two post modes falls
                // through to the conversation branch, which then splits on usuOuGrupo.
                if (oQueFaco.equals("postarAudioMsg")) {


                    // This replaces the dialog reference; the success callback cancels it only
                    // when enviaAudioParaFa reports success.
                    abrirDialogCarregamento("Publicando àudio, aguarde!");

                    final Inicio_Postagem postagens = new Inicio_Postagem();

                    // The post is stamped with the user's name and the description typed into the
                    // title field, and is marked as audio with the "eUmAudio" tag.
                    postagens.setId(meusDados.getId());
                    postagens.setDescricao(textInputTituloAudioMsg.getText().toString());
                    postagens.setNomeUsuario(meusDados.getNome());
                    postagens.setoQueEessaPostagem("eUmAudio");
                    // chavMsg still equals chavIdMsg from the start of this click, so the post id
                    // matches the stored file name.
                    postagens.setId(chavMsg);

                    Toast.makeText(OuvirAudioDaMensagemActivity.this, "1", Toast.LENGTH_SHORT).show();

                    // Stored under conversasAudios/audios/postagens_do_mundo_inteiro/<user
                    // id>/<key>.3gp, so each user's post audios share one folder.
                    storage2.getReference().child("conversasAudios").child("audios")
                            .child("postagens_do_mundo_inteiro")
                            .child(meusDados.getId())
                            .child(chavIdMsg + extencao)
                            .putFile(uriAudio)
                            .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                                @Override
                                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                                    mProgress.dismiss();
                                    Toast.makeText(OuvirAudioDaMensagemActivity.this, "2", Toast.LENGTH_SHORT).show();
                                    // The download URL from the upload snapshot goes into the
                                    // post, and the local path is kept beside it.
                                    Uri url = taskSnapshot.getDownloadUrl();

                                    postagens.setFotoUsuario(meusDados.getCaminhoFoto());
                                    postagens.setCamAudioMsg(url.toString());
                                    postagens.setCaminhoArqCelular(CaminhoArqCelular);

                                    // The counter comes from meusDados, which the database read in
                                    // onCreate refreshed; it is incremented and written back
                                    // through atualizar_Qtdade_Postagem, so a stored count of 7
                                    // becomes 8.
                                    int postagem = meusDados.getPostagens() + 1;
                                    meusDados.setPostagens(postagem);
                                    meusDados.atualizar_Qtdade_Postagem();

                                    Toast.makeText(OuvirAudioDaMensagemActivity.this, "3", Toast.LENGTH_SHORT).show();


                                    // Delivery to fans uses the snapshot loaded in onCreate; the
                                    // dialog is cancelled and the screen closed only when that
                                    // call returns true.
                                    if (postagens.enviaAudioParaFa(seguidoresSnapshot)) {

                                        Toast.makeText(OuvirAudioDaMensagemActivity.this,
                                                "Sucesso ao salvar postagem!", Toast.LENGTH_SHORT).show();

                                        dialog.cancel();
                                        finish();
                                    }
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                            mProgress.dismiss();
                            Toast.makeText(OuvirAudioDaMensagemActivity.this,
                                    "Falha ao enviar o audio. Por favor, tente mais tarde!", Toast.LENGTH_SHORT).show();
                        }
                    }).addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                        @Override
                        public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {

                            // Multiplying before dividing keeps integer precision: 300000 of
                            // 1200000 bytes gives 300000*100/1200000 = 25, while dividing first
                            // would give 0.
                            int progressPorcentagem = (int) (taskSnapshot.getBytesTransferred() * 100L / taskSnapshot.getTotalByteCount());

                            mProgress.setProgress(progressPorcentagem);
                        }
                    });

                } else if (oQueFaco.equals("audioDoPerfil")) {


                    // Profile audio is stored under audiosPerfil/<user id>/<key>.3gp.
                    storage2.getReference().child("audiosPerfil").child(meusDados.getId()).child(chavIdMsg + extencao)
                            .putFile(uriAudio)
                            .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                                @Override
                                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                                    mProgress.dismiss();
                                    Toast.makeText(OuvirAudioDaMensagemActivity.this, "Foto salva com sucesso!", Toast.LENGTH_SHORT).show();
                                    Uri url = taskSnapshot.getDownloadUrl();

                                    DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

                                    // Both fields go in one multi-path updateChildren call with
                                    // absolute paths from the root, so the URL and the local path
                                    // are written in a single update.
                                    Map objeto = new HashMap();
                                    objeto.put("/usuarios/" + meusDados.getId() + "/" + "camAudioPerfil", url.toString());

                                    objeto.put("/usuarios/" + meusDados.getId() + "/" + "caminhoAudioCelular", CaminhoArqCelular);


                                    firebase.updateChildren(objeto);
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                            mProgress.dismiss();
                            Toast.makeText(OuvirAudioDaMensagemActivity.this,
                                    "Falha ao enviar o audio. Por favor, tente mais tarde!", Toast.LENGTH_SHORT).show();
                        }
                    }).addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                        @Override
                        public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {

                            int progressPorcentagem = (int) (taskSnapshot.getBytesTransferred() * 100L / taskSnapshot.getTotalByteCount());

                            mProgress.setProgress(progressPorcentagem);
                        }
                    });

                } else {

                    // usuOuGrupo chooses between a copy per group member and a single one-to-one
                    // message.
                    if (usuOuGrupo.equals("conversasComGrupo")) {


                        // Group audio is stored under conversasAudios/<own encoded e-mail>/<group
                        // type>/<group id>/<key>.3gp.
                        storage2.getReference().child("conversasAudios").child(meuEmailParaEnvio)
                                .child(grupo.getTipoGrupoGrupo())
                                .child(grupo.getIdGrupo())
                                .child(chavIdMsg + extencao)
                                .putFile(uriAudio)
                                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                                    @Override
                                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                                        Uri url = taskSnapshot.getDownloadUrl();

                                        dowloadUrl = url.toString();

                                        // One copy per member: the member's encoded e-mail is the
                                        // first key, the group id the second and chavMsg the
                                        // third, so every member's node holds the same message
                                        // under the same key.
                                        for (Usuario membros : grupo.getMembrosGrupo()) {

                                            idRemetenteGrupo = Base64Custom.codificarBase64(membros.getEmail());
                                            idUsuarioLogadoGrupo = UsuarioFirebase.getIdentificadorUsuarioConversas();
                                            isUsuarioDestinatario = grupo.getIdGrupo();

                                            // The time is taken inside the loop, so each copy
                                            // carries its own timestamp; horaF is hour:minute, and
                                            // dataCompletaF is day-month-year with seconds.
                                            long dataAtual = System.currentTimeMillis();
                                            SimpleDateFormat simpleDateFormatS = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                            SimpleDateFormat simpleDateFormatH = new SimpleDateFormat("HH:mm");
                                            String horaF = simpleDateFormatH.format(dataAtual);
                                            String dataCompletaF = simpleDateFormatS.format(dataAtual);
                                            String msgEnviada = textInputTituloAudioMsg.getText().toString();

                                            MensagemConversa mensagemConversa = new MensagemConversa();
                                            // The sender id is the user's own encoded e-mail in
                                            // every copy, while the node it is saved under changes
                                            // per member.
                                            mensagemConversa.setIdUsuarioConversa(meuEmailParaEnvio);
                                            mensagemConversa.setMensagemConversa(msgEnviada);
                                            mensagemConversa.setIdDaConversa(chavIdMsg);
                                            mensagemConversa.setCamAudioMsg(dowloadUrl);
                                            mensagemConversa.setCaminhoArqCelular(CaminhoArqCelular);
                                            mensagemConversa.setCaminhoMinhaFoto(meusDados.getCaminhoFoto());
                                            mensagemConversa.setNome(meusDados.getNome());
                                            mensagemConversa.setoQueE("EumAudio");
                                            mensagemConversa.setData(horaF);
                                            mensagemConversa.setDataComplets(dataCompletaF);

                                            Toast.makeText(OuvirAudioDaMensagemActivity.this, "Foiiiii", Toast.LENGTH_SHORT).show();

                                            // salvarMensagemConversa keys the message by chavMsg.
                                            // salvarAConversa then calls gerarPushKey, which
                                            // replaces chavMsg, so chavMsg is set back to
                                            // chavIdMsg for every member.
                                            chavMsg = chavIdMsg;
                                            salvarMensagemConversa(idRemetenteGrupo, isUsuarioDestinatario, mensagemConversa);
                                            salvarAConversa(idRemetenteGrupo, isUsuarioDestinatario, usuarioDestinatario, mensagemConversa, true);
                                        }

                                        // The dialog closes and the screen finishes once the loop
                                        // has issued every write; the writes themselves are not
                                        // awaited.
                                        mProgress.dismiss();
                                        Toast.makeText(OuvirAudioDaMensagemActivity.this,
                                                "Audio enviado para o grupo com sucesso!", Toast.LENGTH_SHORT).show();
                                        finish();

                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {

                                mProgress.dismiss();
                                Toast.makeText(OuvirAudioDaMensagemActivity.this,
                                        "Falha ao enviar o audio. Por favor, tente mais tarde!", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }).addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {

                                int progressPorcentagem = (int) (taskSnapshot.getBytesTransferred() * 100L / taskSnapshot.getTotalByteCount());

                                mProgress.setProgress(progressPorcentagem);
                            }
                        });

                    } else {


                        // One-to-one audio is stored under conversasAudios/<own encoded
                        // e-mail>/<recipient from the extras>/<key>.3gp.
                        storage2.getReference().child("conversasAudios").child(meuEmailParaEnvio)
                                .child(isUsuarioDestinatario)
                                .child(chavIdMsg + extencao)
                                .putFile(uriAudio)
                                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                                    @Override
                                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                                        Uri url = taskSnapshot.getDownloadUrl();

                                        dowloadUrl = url.toString();

                                        String msgEnviada = textInputTituloAudioMsg.getText().toString();

                                        MensagemConversa mensagemConversa = new MensagemConversa();
                                        mensagemConversa.setIdUsuarioConversa(meuEmailParaEnvio);
                                        // Unlike the group copy, this message names the friend's
                                        // encoded e-mail as recipient and sets no time fields;
                                        // MensagemConversa.salvarAudioConversa does the saving.
                                        mensagemConversa.setIdUDestinatario(emailMiguxoParaEnvio);
                                        mensagemConversa.setMensagemConversa(msgEnviada);
                                        mensagemConversa.setIdDaConversa(chavIdMsg);
                                        mensagemConversa.setCamAudioMsg(dowloadUrl);
                                        mensagemConversa.setCaminhoArqCelular(CaminhoArqCelular);
                                        mensagemConversa.setCaminhoMinhaFoto(meusDados.getCaminhoFoto());
                                        mensagemConversa.setNome(meusDados.getNome());
                                        mensagemConversa.setoQueE("EumAudio");

                                        mensagemConversa.salvarAudioConversa();


                                        mProgress.dismiss();
                                        Toast.makeText(OuvirAudioDaMensagemActivity.this,
                                                "Audio enviado com sucesso!", Toast.LENGTH_SHORT).show();
                                        finish();

                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {

                                mProgress.dismiss();
                                Toast.makeText(OuvirAudioDaMensagemActivity.this,
                                        "Falha ao enviar o audio. Por favor, tente mais tarde!", Toast.LENGTH_SHORT).show();
                                // A failed conversation upload also closes the screen, while the
                                // post and profile branches stay open after their failure toast.
                                finish();
                            }
                        }).addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {

                                int progressPorcentagem = (int) (taskSnapshot.getBytesTransferred() * 100L / taskSnapshot.getTotalByteCount());

                                mProgress.setProgress(progressPorcentagem);
                            }
                        });
                    }
                }

            }
        });

        // MediaPlayer.create returns null when the file can't be opened; the screen then says so
        // and closes. The download URL plays on any device; the local path only on the
        // device that recorded it (the only one a just-recorded audio has).
        mp = MediaPlayer.create(this, Uri.parse(CamAudioMsg != null ? CamAudioMsg : CaminhoArqCelular));
        if (mp == null) {
            Toast.makeText(this, "Não foi possível abrir o áudio.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        mp.setLooping(false); // Defina como verdadeiro se você deseja reproduzir o audio indefinida;
        // Playback starts from the beginning, and the duration read next fixes the seek bar range
        // for the life of the screen.
        mp.seekTo(0);
        mp.setVolume(0.5f, 0.5f);
        totalTime = mp.getDuration();


        // Posicionar barra ---------------------------------
        positionBar = (SeekBar) findViewById(R.id.positionBar);
        // The maximum is in ms, for example 125000 for a 2:05 audio, so bar values can go straight
        // to seekTo.
        positionBar.setMax(totalTime);
        positionBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek the player. The handler's setProgress also fires
                // this listener with fromUser false, and seeking then would move the player to the
                // position it was just read from, once a second.
                if (fromUser) {
                    mp.seekTo(progress);
                    positionBar.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The handler has not run yet, so tempoTotalAudio is still null here (a toast without text
        // throws); the total length is known from the player.
        Toast.makeText(OuvirAudioDaMensagemActivity.this, createTimeLabel(totalTime), Toast.LENGTH_SHORT).show();

        // Volume barra ----------------------

        volumeBar = findViewById(R.id.volumeBar);
        volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Linear mapping: progress 50 gives 0.5 on both channels, the same level the
                // player was given at creation.
                float volumeNum = progress / 100f; // progresso=0-100; volumeNum= 0 - 1;
                mp.setVolume(volumeNum, volumeNum);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Segmento Thread ---------------------------------

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs until onDestroy clears mp; the second check inside the lock keeps
                // getCurrentPosition from being called on a released player.
                while (mp != null) {
                    try {
                        Message msg = new Message();
                        // Locks on the activity, the same monitor onDestroy holds while releasing,
                        // so a position read and a release never overlap.
                        synchronized (OuvirAudioDaMensagemActivity.this) {
                            if (mp == null) break;
                            msg.what = mp.getCurrentPosition();
                        }
                        // A new Message is built each pass because a sent message belongs to the
                        // queue until it is handled.
                        hundler.sendMessage(msg);
                        // One tick per second, so the labels move in whole seconds; an interrupt
                        // is swallowed and the loop goes on.
                        Thread.sleep(1000); // dormir por 1000ms
                    } catch (InterruptedException e) {
                    }
                }
            }
        }).start(); // segmento inicial

    }

    @Override
    protected void onDestroy() {
        // Release and clearing happen under the activity lock, so the worker thread sees null at
        // its next check and exits.
        synchronized (this) {
            if (mp != null) {
                mp.release();
                mp = null;
            }
        }
        super.onDestroy();
    }

    /**
     * Converts milliseconds to m:ss with no hour part: 65432 gives 1:05, 125000 gives 2:05 and
     * 600000 gives 10:00. Seconds below ten get a leading zero.
     */
    public String createTimeLabel(int time) {
        timeLabel = "";
        int min = time / 1000 / 60;
        int sec = time / 1000 % 60;

        timeLabel = min + ":";
        if (sec < 10) timeLabel += "0";
        timeLabel += sec;

        return timeLabel;
    }

    /**
     * The View argument is not read. The button background shows the action the next tap takes: a
     * pause icon while playing and a play icon while paused.
     */
    public void playBtnClick(View view) {

        if (!mp.isPlaying()) {
            // Reproduzir
            mp.start();
            playBtn.setBackgroundResource(R.drawable.ic_pause_black_24dp);

        } else {
            // Pausar
            mp.pause();
            playBtn.setBackgroundResource(R.drawable.ic_play_circle_filled_black_24dp);
        }

    }

    /**
     * Non-cancelable, so the back key can't close it; the layout supplies the loading content, and
     * the created dialog replaces the dialog field that callbacks later cancel.
     */
    private void abrirDialogCarregamento(String titulo) {

        //Configura Alertd dialog
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(titulo);
        alert.setCancelable(false);
        alert.setView(R.layout.carregamento_alerta);


        dialog = alert.create();
        dialog.show();
    }

    /**
     * Makes a client-side push key without writing, stores it in chavMsg as a side effect and
     * returns it; callers that need a key to survive later calls keep their own copy.
     */
    public String gerarPushKey() {

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        chavMsg = firebaseRef.push().getKey();

        return chavMsg;
    }

    /**
     * Two chained single reads: the user node, then fans/<userId>. The loading dialog closes
     * after the second read. If either read is cancelled, the dialog closes and
     * seguidoresSnapshot stays null.
     */
    private void recuperar_Dados_da_Postagem() {

        abrirDialogCarregamento("Carregando dados, aguarde!");

        // The id comes from the cached data, and the read then swaps meusDados for the stored
        // record, whose id builds the fans path.
        usuarioLogadoRef = usuariosRef.child(meusDados.getId());

        usuarioLogadoRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                meusDados = dataSnapshot.getValue(Usuario.class);

                firebaseRef.child("fans")
                        .child(meusDados.getId())
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {

                                // The snapshot is kept for enviaAudioParaFa, and the loading
                                // dialog closes only now that both reads are done.
                                seguidoresSnapshot = dataSnapshot;
                                dialog.cancel();

                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {

                                dialog.cancel();
                                Toast.makeText(OuvirAudioDaMensagemActivity.this, "Não foi possível recuperar os dados!", Toast.LENGTH_SHORT).show();
                            }
                        });
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                dialog.cancel();
                Toast.makeText(OuvirAudioDaMensagemActivity.this, "Não foi possível recuperar os dados!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void salvarMensagemConversa(String idRemetente, String idDestinatario, MensagemConversa msg) {

        // Topic conversations nest under conversasEmTopicos/<group id>/<topic id>; any other type,
        // or none, goes to the node named conversas plus the group type. All three branches then
        // write under sender, recipient and chavMsg, and each needs grupo to be set.
        if (queTipoDeConversaE != null) {

            if (queTipoDeConversaE.equals("eComversaDeTopicp")) {

                //Salva mensagem conversa
                mensagensConversasRef = ConfiguracaoFirebase.getFirebase()
                        .child("conversasEmTopicos")
                        .child(grupo.getIdGrupo())
                        .child(idTopicoGrupoSelecionado);

                mensagensConversasRef.child(idRemetente)
                        .child(idDestinatario)
                        .child(chavMsg)
                        .setValue(msg);
            } else {

                mensagensConversasRef = ConfiguracaoFirebase.getFirebase()
                        .child("conversas" + grupo.getTipoGrupoGrupo());
                mensagensConversasRef.child(idRemetente)
                        .child(idDestinatario)
                        .child(chavMsg)
                        .setValue(msg);
            }
        } else {

            mensagensConversasRef = ConfiguracaoFirebase.getFirebase()
                    .child("conversas" + grupo.getTipoGrupoGrupo());
            mensagensConversasRef.child(idRemetente)
                    .child(idDestinatario)
                    .child(chavMsg)
                    .setValue(msg);
        }
    }

    private void salvarAConversa(String idRemetente, String idDestinatario,
                                 Usuario usuarioDestinatario, MensagemConversa mensagemConversa, boolean isGroup) {

        //Monta a conversa do remetente
        MinhasConversas minhasConversasRemetente = new MinhasConversas();
        // Each call makes a new push key for this summary, so it differs from the message key and
        // replaces chavMsg.
        String idMsgEnviada = gerarPushKey();

        // The summary keeps both ids, the message text and the two time strings copied from
        // mensagemConversa.
        minhasConversasRemetente.setIdMinhasConversasRemetente(idRemetente);
        minhasConversasRemetente.setIdMinhasConversasDestinatario(idDestinatario);
        minhasConversasRemetente.setIdMsgEnviada(idMsgEnviada);
        minhasConversasRemetente.setUltimaMensagemMinhasConversas(mensagemConversa.getMensagemConversa());
        minhasConversasRemetente.setUltimaMensageHora(mensagemConversa.getData());
        minhasConversasRemetente.setUltimaMensageDataCompleta(mensagemConversa.getDataComplets());

        // The group flag is the string "true" rather than a boolean, and the whole Grupo object is
        // attached.
        minhasConversasRemetente.setIsGroupConversa("true");
        minhasConversasRemetente.setGrupoConversa(grupo);

    }

}
