/*
 * Shows one photo from an album, either the logged-in user's or a friend's, with its date and
 * caption. It lets the viewer like the photo, open its comments and see who liked it. onCreate
 * copies the photo data from the launching Intent, then reads that photo's like node once from the
 * Firebase Realtime Database. The like button is wired only inside that read's callback, so its
 * state and count come from the snapshot. Each like also calls sendStoryNotification, which looks
 * up the owner's push token under Tokens and posts a message through the Retrofit APIService.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterMiniaturasMinhasFotosAlbum;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MensagemParaFaAmada;
import com.alrato.santos.clevison.alrato.model.MeuAlbumDeFotos;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fields filled in onCreate are read later by click and like callbacks, so they must be set before
 * any of those callbacks can run.
 */
public class DetalheFotoMeuAlbumActivity extends AppCompatActivity {

    private TextView qtdAmei, descricaoDetalheFotoMeuAlbum, txtDataPostagem;
    private ImageView imageDetalheFotoMeuAlbum;
    private LikeButton likeButton, legalButton, ameiButton;
    private AdapterMiniaturasMinhasFotosAlbum adapterParaFotos;
    private List<MeuAlbumDeFotos> minhasFotosAlbum = new ArrayList<>();
    /**
     * Image path or URL handed to Glide; when the extra is absent the image view is left empty.
     */
    private String fotoMeuAlbumSelecionado;
    private Button btnComentarFoto, btnCurtirFoto;
    /**
     * Most of these are copied from Intent extras; userid and idU are recomputed on every click
     * instead.
     */
    private String idMeuAlbumSelecionado, nomeMeuAlbumSelecionado, idArquivoSelecionado, idUsuarioLogado, userid,
            idFotoSelecionadaMiguxo, dataFoto, totalFotosAlbum, idMeuMiguxo, idU;
    /**
     * Logged-in user's profile, used both as the liker stored with each like and as the child key
     * checked in the like snapshot.
     */
    private Usuario usuarioLogado;
    private DatabaseReference firebaseReferencia;
    /**
     * Filled from the Serializable "dadosFoto" extra; the comment screen and every notification
     * read the owner name, photo paths and description from it.
     */
    private MeuAlbumDeFotos mensagem_para_fa; //objeto que ira receber dados da postagem
    StorageReference ref;

    /**
     * Starts false; the like handler clears it again after a send that raised no exception.
     */
    boolean notify = false;
    /**
     * Built in onCreate against the FCM endpoint and used only by sendStoryNotification.
     */
    APIService apiService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalhe_foto_meu_album);

        btnCurtirFoto = findViewById(R.id.btnCurtirFoto);
        btnComentarFoto = findViewById(R.id.btnComentarFoto);
        descricaoDetalheFotoMeuAlbum = findViewById(R.id.txtDescricaoDetalheFotoMeuAlbum);
        imageDetalheFotoMeuAlbum = findViewById(R.id.imageDetalheFotoMeuAlbum);
        legalButton = findViewById(R.id.star_button3);
        txtDataPostagem = findViewById(R.id.txtDataPostagem);
        qtdAmei = findViewById(R.id.qtdAmei);

        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        //recupera dados passados por parametros
        Bundle bundle = getIntent().getExtras();

        // Without extras every id stays null, the toolbar gets a null title and no image, date or
        // caption is shown.
        if (bundle != null) {

            idMeuAlbumSelecionado = bundle.getString("idMeuAlbumSelecionado");
            nomeMeuAlbumSelecionado = bundle.getString("nomeMeuAlbumSelecionado");
            fotoMeuAlbumSelecionado = bundle.getString("fotoMeuAlbumSelecionado");
            idMeuMiguxo = bundle.getString("idMeuMiguxo");
            dataFoto = bundle.getString("dataFoto");
            idArquivoSelecionado = bundle.getString("idArquivoSelecionado");
            // The cast requires "dadosFoto" to hold a MeuAlbumDeFotos; any other type throws
            // ClassCastException here.
            MeuAlbumDeFotos mensagemPara = (MeuAlbumDeFotos) bundle.getSerializable("dadosFoto");//recebe os dados da foto da outra activity

            //exibe a data da postagem
            txtDataPostagem.setText(dataFoto);

            //guarda os dados da foto para as curtidas e comentarios
            mensagem_para_fa = mensagemPara;

            //recupera descricao
            descricaoDetalheFotoMeuAlbum.setText(nomeMeuAlbumSelecionado);

            // Glide is only asked to load when a path was passed, so a missing photo extra leaves
            // the view blank instead of starting a load.
            if (fotoMeuAlbumSelecionado != null) {
                Glide.with(this)
                        .load(fotoMeuAlbumSelecionado)
                        .into(imageDetalheFotoMeuAlbum);
            }


        }


        // The album name is used twice: as the toolbar title and as the caption text set above.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(nomeMeuAlbumSelecionado);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //recupera a referencia do firebase
        if (idMeuMiguxo != null) {
            // A friend's album lives under the friend's id; the path is
            // imagens_album_de_fotos_usu/{ownerId}/{albumId}, with the logged-in id used for one's
            // own album.
            firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("imagens_album_de_fotos_usu").child(idMeuMiguxo).child(idMeuAlbumSelecionado);
        } else {
            firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("imagens_album_de_fotos_usu").child(idUsuarioLogado).child(idMeuAlbumSelecionado);
        }


        // Any exception while building the client is printed and not rethrown, so the rest of
        // onCreate still runs.
        try {
            apiService = Client.getClient("https://fcm.googleapis.com/").create(APIService.class);
        }catch (Exception e){
            e.printStackTrace();
        }

        btnComentarFoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The comment screen needs the album owner's id: the friend's when viewing a
                // friend's photo, otherwise the logged-in user's.
                if (idMeuMiguxo != null) {
                    userid = idMeuMiguxo;
                } else {
                    userid = idUsuarioLogado;
                }

                // The comment screen receives the file id as the post id, the mode
                // "abrirComentario", the whole photo object and the owner's name and picture.
                Intent i = new Intent(DetalheFotoMeuAlbumActivity.this, ComentariosMensagemFaActivity.class);
                i.putExtra("idPostagemParaFa", idArquivoSelecionado);
                i.putExtra("oQueE", "abrirComentario");
                i.putExtra("dadosMsg", mensagem_para_fa);
                i.putExtra("nomeDonoAlbum", mensagem_para_fa.getNomeUsuarioMeuAlbumDeFotos());
                i.putExtra("fotoDonoAlbum", mensagem_para_fa.getCaminhoFotoUsuarioMeuAlbumDeFotos());
                i.putExtra("userid", userid);
                startActivity(i);


            }
        });

        // Both branches register the same handlers; they differ only in whose node under
        // mensagens-curtidas-pelos-fa is read: idMeuMiguxo for a friend's photo, the logged-in
        // user's id for one's own.
        if (idMeuMiguxo != null) {

            //recuperar mensagens curtidas para recuperar o numero de curtidas
            ConfiguracaoFirebase.getFirebase().child("mensagens-curtidas-pelos-fa")
                    .child(idMeuMiguxo)
                    .child(idArquivoSelecionado)
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            //curtidas
                            int quantidadeAmei = 0;
                            // The node keeps the counter in child qtdadeAmei beside one child per
                            // liker id; a missing counter leaves the count at 0, so a never-liked
                            // photo shows "  (0)".
                            if (dataSnapshot.hasChild("qtdadeAmei")) {
                                // The whole snapshot is mapped to MensagemParaFaAmada only to read
                                // the stored counter.
                                MensagemParaFaAmada amadas = dataSnapshot.getValue(MensagemParaFaAmada.class);
                                quantidadeAmei = amadas.getQtdadeAmei();
                            }

                            //verifica se ja foi curtido ou nao
                            if (dataSnapshot.hasChild(usuarioLogado.getId())) {
                                // The like listener is attached only further down, so setting the
                                // state here cannot trigger liked or unLiked.
                                legalButton.setLiked(true);
                            } else {
                                legalButton.setLiked(false);
                            }

                            //user da mensagem para fazer a curtida
                            MeuAlbumDeFotos amadas = new MeuAlbumDeFotos();
                            // This object bundles the photo, the liker and the starting count;
                            // both like callbacks capture this one instance, so they keep reading
                            // and changing the same count.
                            amadas.setComunidade(mensagem_para_fa);
                            amadas.setUsuario(usuarioLogado);
                            amadas.setQtdadeAmei(quantidadeAmei);

                            // Registered only after the snapshot arrives, so a tap before the read
                            // completes saves nothing.
                            legalButton.setOnLikeListener(new OnLikeListener() {
                                @Override
                                public void liked(LikeButton likeButton) {
                                    amadas.salvarAmeiAlbumFotos();
                                    // The label is rebuilt from amadas after the save, so it shows
                                    // whatever count salvarAmeiAlbumFotos leaves there.
                                    btnCurtirFoto.setText("  (" + amadas.getQtdadeAmei() + ")");

                                    // Every like notifies the photo owner
                                    // (getIdUsuarioMeuAlbumDeFotos), using the liker's name as the
                                    // sender. The two calls send the same text.
                                    if (notify) {
                                        sendStoryNotification(mensagem_para_fa.getIdUsuarioMeuAlbumDeFotos(), usuarioLogado.getNome()
                                                , "Gostou da sua foto " + mensagem_para_fa.getDescricaoFotoMeuAlbumDeFotos(),
                                                mensagem_para_fa.getIdArquivoMeuAlbumDeFotos(), mensagem_para_fa.getNomeUsuarioMeuAlbumDeFotos(),
                                                mensagem_para_fa.getCaminhoFotoUsuarioMeuAlbumDeFotos(), mensagem_para_fa.getCaminhoFotoFotoMeuAlbumDeFotos(),
                                                mensagem_para_fa.getDescricaoFotoMeuAlbumDeFotos());
                                    } else {
                                        //envia a notificacao ao dono da foto
                                        try {
                                            // Exceptions from the send are printed and swallowed;
                                            // notify is cleared only when the call returns
                                            // normally.
                                            sendStoryNotification(mensagem_para_fa.getIdUsuarioMeuAlbumDeFotos(), usuarioLogado.getNome()
                                                    , "Gostou da sua foto " + mensagem_para_fa.getDescricaoFotoMeuAlbumDeFotos(),
                                                    mensagem_para_fa.getIdArquivoMeuAlbumDeFotos(), mensagem_para_fa.getNomeUsuarioMeuAlbumDeFotos(),
                                                    mensagem_para_fa.getCaminhoFotoUsuarioMeuAlbumDeFotos(), mensagem_para_fa.getCaminhoFotoFotoMeuAlbumDeFotos(),
                                                    mensagem_para_fa.getDescricaoFotoMeuAlbumDeFotos());
                                            notify = false;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void unLiked(LikeButton likeButton) {

                                    // Unliking removes the like and refreshes the label, but sends
                                    // no notification.
                                    amadas.removerAmeiAlbumFotos();
                                    btnCurtirFoto.setText("  (" + amadas.getQtdadeAmei() + ")");
                                }
                            });

                            //exibe a quantidade de curtidas
                            btnCurtirFoto.setText("  (" + amadas.getQtdadeAmei() + ")");

                            //exibe todos os amigos que curtiram a postagem
                            qtdAmei.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // The likers screen reads the same owner id and file id pair
                                    // that the like node path was built from.
                                    if (idMeuMiguxo != null) {
                                        idU = idMeuMiguxo;
                                    } else {
                                        idU = usuarioLogado.getId();
                                    }

                                    Intent i = new Intent(DetalheFotoMeuAlbumActivity.this, AmigosQueCurtiramMinhaFotoPostagemActivity.class);
                                    i.putExtra("idPostagemParaFa", idArquivoSelecionado);
                                    i.putExtra("idUsuPostagem", idU);
                                    startActivity(i);
                                }
                            });

                        }

                        // A failed or denied read leaves the like button without a listener and
                        // the count label unset.
                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
        }else {
            //recuperar mensagens curtidas para recuperar o numero de curtidas
            ConfiguracaoFirebase.getFirebase().child("mensagens-curtidas-pelos-fa")
                    .child(usuarioLogado.getId())
                    .child(idArquivoSelecionado)
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            //curtidas
                            int quantidadeAmei = 0;
                            if (dataSnapshot.hasChild("qtdadeAmei")) {
                                MensagemParaFaAmada amadas = dataSnapshot.getValue(MensagemParaFaAmada.class);
                                quantidadeAmei = amadas.getQtdadeAmei();
                            }

                            //verifica se ja foi curtido ou nao
                            if (dataSnapshot.hasChild(usuarioLogado.getId())) {
                                legalButton.setLiked(true);
                            } else {
                                legalButton.setLiked(false);
                            }

                            //user da mensagem para fazer a curtida
                            MeuAlbumDeFotos amadas = new MeuAlbumDeFotos();
                            amadas.setComunidade(mensagem_para_fa);
                            amadas.setUsuario(usuarioLogado);
                            amadas.setQtdadeAmei(quantidadeAmei);

                            legalButton.setOnLikeListener(new OnLikeListener() {
                                @Override
                                public void liked(LikeButton likeButton) {
                                    amadas.salvarAmeiAlbumFotos();
                                    btnCurtirFoto.setText("  (" + amadas.getQtdadeAmei() + ")");

                                    // The notification target still comes from the photo data, not
                                    // from the node owner id used for this read.
                                    if (notify) {
                                        sendStoryNotification(mensagem_para_fa.getIdUsuarioMeuAlbumDeFotos(), usuarioLogado.getNome()
                                                , "Gostou da sua foto " + mensagem_para_fa.getDescricaoFotoMeuAlbumDeFotos(),
                                                mensagem_para_fa.getIdArquivoMeuAlbumDeFotos(), mensagem_para_fa.getNomeUsuarioMeuAlbumDeFotos(),
                                                mensagem_para_fa.getCaminhoFotoUsuarioMeuAlbumDeFotos(), mensagem_para_fa.getCaminhoFotoFotoMeuAlbumDeFotos(),
                                                mensagem_para_fa.getDescricaoFotoMeuAlbumDeFotos());
                                    } else {
                                        //envia a notificacao ao dono da foto
                                        try {
                                            sendStoryNotification(mensagem_para_fa.getIdUsuarioMeuAlbumDeFotos(), usuarioLogado.getNome()
                                                    , "Gostou da sua foto " + mensagem_para_fa.getDescricaoFotoMeuAlbumDeFotos(),
                                                    mensagem_para_fa.getIdArquivoMeuAlbumDeFotos(), mensagem_para_fa.getNomeUsuarioMeuAlbumDeFotos(),
                                                    mensagem_para_fa.getCaminhoFotoUsuarioMeuAlbumDeFotos(), mensagem_para_fa.getCaminhoFotoFotoMeuAlbumDeFotos(),
                                                    mensagem_para_fa.getDescricaoFotoMeuAlbumDeFotos());
                                            notify = false;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void unLiked(LikeButton likeButton) {

                                    // Same as the friend branch: remove the like, then redraw the
                                    // count from amadas.
                                    amadas.removerAmeiAlbumFotos();
                                    btnCurtirFoto.setText("  (" + amadas.getQtdadeAmei() + ")");
                                }
                            });

                            //exibe a quantidade de curtidas
                            btnCurtirFoto.setText("  (" + amadas.getQtdadeAmei() + ")");

                            //exibe todos os amigos que curtiram a postagem
                            qtdAmei.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // idMeuMiguxo is null on this branch, so idU always ends up as
                                    // the logged-in user's id.
                                    if (idMeuMiguxo != null) {
                                        idU = idMeuMiguxo;
                                    } else {
                                        idU = usuarioLogado.getId();
                                    }

                                    Intent i = new Intent(DetalheFotoMeuAlbumActivity.this, AmigosQueCurtiramMinhaFotoPostagemActivity.class);
                                    i.putExtra("idPostagemParaFa", idArquivoSelecionado);
                                    i.putExtra("idUsuPostagem", idU);
                                    startActivity(i);
                                }
                            });

                        }

                        // As in the other branch, a failed read leaves the button unwired and the
                        // count unset.
                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
        }


    }

    /**
     * Looks up the device token stored for userid and posts one notification per token found. The
     * body joins username and textHistory as "name: text", for example "<username>: Gostou da sua
     * foto Praia". The title is fixed as "Curtiu sua Foto" and the type tag as "gostouFoto". The
     * other arguments travel unchanged in the Data payload.
     */
    private void sendStoryNotification(String userid, final String username, String textHistory, String idPostagem,
                                       String NomeUsuario, String FotoUsuario, String FotoPostagem, String Descricao) {
        // The logged-in user's data is read once per call and embedded in each payload as the
        // sender's details.
        final Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();
        DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
        // Keys under Tokens are unique, so ordering by key and matching userid yields at most one
        // child.
        Query query = tokens.orderByKey().equalTo(userid);
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // When no token is stored for userid the loop has no iterations and nothing is
                // sent.
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Token token = snapshot.getValue(Token.class);
                    Data data;

                    // userid fills two positions of the payload; the icon is the launcher mipmap
                    // resource id.
                    data = new Data(idPostagem, R.mipmap.ic_launcher, username + ": " + textHistory, "Curtiu sua Foto",
                            userid, dadosUsuLog, "gostouFoto",
                            userid, NomeUsuario, FotoUsuario, FotoPostagem, Descricao);

                    // Sender pairs the payload with the target device's token for the FCM request
                    // body.
                    Sender sender = new Sender(data, token.getToken());

                    // enqueue sends asynchronously, so this method returns before any response
                    // arrives and the callbacks run later.
                    apiService.sendNotification(sender)
                            .enqueue(new retrofit2.Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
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
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }


    //retorna para a activity anterior
    @Override
    public boolean onSupportNavigateUp() {
        // finish closes this screen, so the user returns to whichever activity opened it.
        finish();
        return false;
    }
}
