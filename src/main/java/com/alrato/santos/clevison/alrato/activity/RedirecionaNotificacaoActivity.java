/*
 * Reads a notification's type and payload from the launching intent and opens the matching screen,
 * using Firebase Realtime Database where a record must be loaded first. For each handled type it
 * starts MainActivity and then the target activity, so the target sits on top of the main screen,
 * and then finishes itself. Types that need data do single-value reads, and the launch happens
 * inside the read callback. No extras, no type, or an unknown type opens MainActivity alone. The
 * extras are stored in fields that onCreate and the callbacks share, and one extra key can fill
 * several fields whose meaning depends on the type.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.Anuncio;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.Usuario;

public class RedirecionaNotificacaoActivity extends AppCompatActivity {

    /**
     * Filled from the "userId" extra. It is the second child key in the post lookup and is passed
     * as the challenge id for challenge notifications.
     */
    private String userId;
    private String tipo;
    private String idMsg;
    /**
     * Filled from the "idMsg" extra. Depending on the type, it is a story or post id, the user id
     * looked up under usuarios, a community id, or a challenge owner id.
     */
    private String idComentarioStore;
    private String NomeUsuario;
    private String FotoUsuario;
    private String FotoPostagem;
    private String postagemDescricao;


    /**
     * Filled from the "postagemDescricao" extra and forwarded as the id for the message screen.
     */
    private String idMeuRecado;
    private String nomeMiguxoRecado;
    private String fotoMiguxoRecado;
    /**
     * Filled from the "postagemFoto" extra. It is the e-mail for the message screen and the "dia"
     * value for the diary screen.
     */
    private String emailMiguxoRecado;

    private String nomeMeuMiguxo;
    private String miguxoDoCoracaoFoto;
    private String postagemFoto;
    /**
     * Filled from the "nomeMeuMiguxo" extra. It is the group type for community chat and the "ano"
     * value for the diary screen.
     */
    private String tipoComunidade;



    /**
     * Filled from the "miguxoDoCoracaoFoto" extra and used as the poll id for the community chat
     * screen.
     */
    private String idEnqueteAreaComunidadeUsuarioChatEnquete;

    private DatabaseReference firebaseReferencia;
    /**
     * Root reference used only for the post lookup in recuDPostagem; firebaseReferencia serves all
     * other reads.
     */
    private DatabaseReference firebaseReferenciaPostagem;

    private StorageReference storageRef;
    private String idAnuncio;
    private String idDonoAnuncio;
    /**
     * Set asynchronously by the two chained ad reads. Each stays null if its node was empty when
     * the detail screen opens.
     */
    private Usuario dadosUsuAnunciante;
    private Anuncio infoAnuncio;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redireciona_notificacao);

        Toolbar toolbar = findViewById(R.id.toolbar_empresa);
        toolbar.setTitle("Abrindo notificação");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Without extras every field stays null, so tipo is null and the else branch at the end
        // opens MainActivity.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userId = extras.getString("userId");
            tipo = extras.getString("tipoNotificacao");
            idComentarioStore = extras.getString("idMsg");

            NomeUsuario = extras.getString("NomeUsuario");
            FotoUsuario = extras.getString("FotoUsuario");
            FotoPostagem = extras.getString("FotoPostagem");
            idMeuRecado = extras.getString("postagemDescricao");
            nomeMiguxoRecado = extras.getString("nomeMeuMiguxo");
            // nomeMiguxoRecado, idDonoAnuncio and tipoComunidade all come from the same
            // "nomeMeuMiguxo" key. Which one is used depends on tipo; for "anuncioUsuario" the
            // value is the ad owner's user id.
            idDonoAnuncio = extras.getString("nomeMeuMiguxo");
            idAnuncio = extras.getString("idMsg");
            fotoMiguxoRecado = extras.getString("miguxoDoCoracaoFoto");
            emailMiguxoRecado = extras.getString("postagemFoto");
            tipoComunidade = extras.getString("nomeMeuMiguxo");

            idEnqueteAreaComunidadeUsuarioChatEnquete = extras.getString("miguxoDoCoracaoFoto");

            extras.putString("nomeMeuMiguxo",nomeMeuMiguxo);
            extras.putString("miguxoDoCoracaoFoto",miguxoDoCoracaoFoto);
            extras.putString("postagemFoto",postagemFoto);
            extras.putString("postagemDescricao",postagemDescricao);

        }

        //Iniciar o storage do firebase
        storageRef = ConfiguracaoFirebase.getFirebaseStorage();

        /*configurando objetos para o firebase Realtime Database*/
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        //Iniciar o storage do firebase
        storageRef = ConfiguracaoFirebase.getFirebaseStorage();

        /*configurando objetos para o firebase Realtime Database*/
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaPostagem= ConfiguracaoFirebase.getFirebase();

        // Each branch below either launches synchronously or starts a database read. For the
        // read-based types, this activity stays visible until the callback runs.
        if(tipo != null){

            if (tipo.equals("storyComentario")){

                // MainActivity is started before the target so that going back from the target
                // lands on the main screen. If anything throws, only MainActivity is opened.
                try {
                    Intent I1 = new Intent(RedirecionaNotificacaoActivity.this , MainActivity.class);
                    startActivity(I1);

                    Intent intent = new Intent(RedirecionaNotificacaoActivity.this, ComentariosMensagemFaActivity.class);
                    intent.putExtra("idComentarioStore", idComentarioStore);
                    intent.putExtra("oQueE", tipo);
                    intent.putExtra("userid", userId);
                    startActivity(intent);
                    finish();
                }catch (Exception ex){
                    Intent I1 = new Intent(RedirecionaNotificacaoActivity.this , MainActivity.class);
                    startActivity(I1);

                    finish();
                }

            }else if(tipo.equals("gostouPostagem")){

                 // Asynchronous: opens the post only if mensagem_para_fa/<idMsg>/<userId> exists.
                 recuDPostagem();

            }else if(tipo.equals("gostouDiario")){

                // Asynchronous: looks up the user at usuarios/<idMsg> before opening the diary
                // screen.
                enviaParaDiario();

            }else if(tipo.equals("recadoMiguxo")){

                try {
                    Intent I1 = new Intent(RedirecionaNotificacaoActivity.this , MainActivity.class);
                    startActivity(I1);
                Intent intent = new Intent(RedirecionaNotificacaoActivity.this , RecadosDoMeuMiguxoActivity.class);
                intent.putExtra("miguxoDoCoracaoId",idMeuRecado);
                intent.putExtra("nomeMeuMiguxo",nomeMiguxoRecado);
                intent.putExtra("miguxoDoCoracaoFoto",fotoMiguxoRecado);

                intent.putExtra("miguxoDoCoracaoEmail",emailMiguxoRecado);
                startActivity(intent);
                finish();
                }catch (Exception ex){
                    Intent I1 = new Intent(RedirecionaNotificacaoActivity.this , MainActivity.class);
                    startActivity(I1);

                    finish();
                }

            }else if(tipo.equals("postagemComentario")) {

                try {
                    Intent I1 = new Intent(RedirecionaNotificacaoActivity.this , MainActivity.class);
                    startActivity(I1);

                    Intent intent = new Intent(RedirecionaNotificacaoActivity.this, ComentariosMensagemFaActivity.class);
                    // Same target screen as "storyComentario", but the id is sent under
                    // "idPostagemParaFa" instead of "idComentarioStore".
                    intent.putExtra("idPostagemParaFa", idComentarioStore);
                    intent.putExtra("oQueE", tipo);
                    intent.putExtra("userid", userId);
                    startActivity(intent);

                    finish();
                }catch (Exception ex){
                    Intent I1 = new Intent(RedirecionaNotificacaoActivity.this , MainActivity.class);
                    startActivity(I1);

                    finish();
                }

            }else if(tipo.equals("conversa")){

                // Asynchronous: loads the user at usuarios/<idMsg> to open a chat with them.
                recuDados();

            }else if(tipo.equals("chatComunidade")){

                try {

                Intent I1 = new Intent(RedirecionaNotificacaoActivity.this , MainActivity.class);
                startActivity(I1);


                // A failure while starting the chat screen is only printed, and finish still runs,
                // so the user is left on MainActivity.
                try {

                Intent intent = new Intent(RedirecionaNotificacaoActivity.this , AreaComunidadeUsuarioChatEnquetesActivity.class);

                intent.putExtra("idEnqueteAreaComunidadeUsuarioChatEnquete" , idEnqueteAreaComunidadeUsuarioChatEnquete);
                intent.putExtra("idEmpresaAreaComunidadeUsuarioChatEnquete" , idComentarioStore);
                intent.putExtra("queTipoDeGrupo" , tipoComunidade);
                intent.putExtra("nomeEnquete" , "Divirta-se no chat");
                intent.putExtra("Opcao" , "Novo");
                startActivity(intent);

                }catch (Exception ex){
                    ex.printStackTrace();
                }

                finish();
                }catch (Exception ex){
                    Intent I1 = new Intent(RedirecionaNotificacaoActivity.this , MainActivity.class);
                    startActivity(I1);

                    finish();
                }

            }else if(tipo.equals("anuncioUsuario")){

                // Starts two chained reads: the advertiser first, then the ad.
                recuperaDadosAnununciante();


            }else if(tipo.equals("aceitoConcluidoNotificacao")){



                try {

                Intent I1 = new Intent(RedirecionaNotificacaoActivity.this , MainActivity.class);
                startActivity(I1);

                // Maps the payload onto the challenge screen: userId is the challenge id, the
                // "miguxoDoCoracaoFoto" extra is the public/private flag, and the "idMsg" extra is
                // the owner id.
                Intent intent = new Intent(RedirecionaNotificacaoActivity.this, DesafiosDetalheActivity.class);
                intent.putExtra("tipoDesafio", "aceitoConcluidoNotificacao");
                intent.putExtra("aceitoConcluidoNotificacao", "aceitoConcluidoNotificacao");
                intent.putExtra("idDesafio", userId);
                intent.putExtra("publicoPrivado", fotoMiguxoRecado);
                intent.putExtra("idDonoDesafio", idComentarioStore);
                startActivity(intent);
                finish();

                }catch (Exception ex){
                    Intent I1 = new Intent(RedirecionaNotificacaoActivity.this , MainActivity.class);
                    startActivity(I1);

                    finish();
                }

            }else if(tipo.equals("gostouAdivinhacao")){

                // This type has no dedicated screen and only opens MainActivity.
                Intent I1 = new Intent(RedirecionaNotificacaoActivity.this , MainActivity.class);
                startActivity(I1);
                finish();

            }else {

                Intent I1 = new Intent(RedirecionaNotificacaoActivity.this , MainActivity.class);
                startActivity(I1);
                finish();
            }
        }else {
            Intent I1 = new Intent(RedirecionaNotificacaoActivity.this , MainActivity.class);
            startActivity(I1);
            finish();
        }
    }

    /**
     * Reads usuarios/<ad owner id> once and keeps the result in dadosUsuAnunciante, then reads the
     * ad. The field is left unchanged when the node is empty.
     */
    private void recuperaDadosAnununciante() {
        firebaseReferencia.child("usuarios").child(idDonoAnuncio).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {

                    dadosUsuAnunciante = dataSnapshot.getValue(Usuario.class);
                }
                // The ad read starts inside this callback, so the advertiser result is already
                // set, or still null, before the detail screen is built.
                recuperaDadosAnuncio();
            }

            // On a cancelled read nothing is launched and this activity stays open.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Reads meus_Anuncios_Como_Usuario/<owner id>/<ad id> once into infoAnuncio, then opens the ad's
     * detail. Both ids come from the extras, so a missing extra reaches child() as null.
     */
    private void recuperaDadosAnuncio() {

        firebaseReferencia.child("meus_Anuncios_Como_Usuario")
                .child(idDonoAnuncio)
                .child(idAnuncio)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (dataSnapshot.getValue() != null) {

                            infoAnuncio = dataSnapshot.getValue(Anuncio.class);
                        }
                        try {
                            Intent I1 = new Intent(RedirecionaNotificacaoActivity.this , MainActivity.class);
                            startActivity(I1);

                            Intent intent = new Intent(RedirecionaNotificacaoActivity.this , DetalheProdutoAnunciadoActivity.class);
                            // Both objects travel as extras; either one can be null if its node
                            // had no value.
                            intent.putExtra("usuarioSelecionado" , dadosUsuAnunciante);
                            intent.putExtra("produtoEscolhidoAnuncio" , infoAnuncio );
                            startActivity(intent);
                            finish();
                        }catch (Exception ex){
                            // On failure the user sees a short message and then MainActivity.
                            Toast.makeText(RedirecionaNotificacaoActivity.this , "Não foi possível abrir o detalhe do anuncio" , Toast.LENGTH_SHORT).show();

                            Intent I1 = new Intent(RedirecionaNotificacaoActivity.this , MainActivity.class);
                            startActivity(I1);
                            finish();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Reads usuarios/<idMsg> once. If a user is found, opens a chat with that user over
     * MainActivity; if the node is empty, nothing is launched.
     */
    private void recuDados() {


        firebaseReferencia.child("usuarios").child(idComentarioStore).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.getValue() != null) {

                    Usuario usuario = dataSnapshot.getValue(Usuario.class);


                    try {


                        Intent I1 = new Intent(RedirecionaNotificacaoActivity.this , MainActivity.class);
                        startActivity(I1);

                        Intent intent = new Intent(RedirecionaNotificacaoActivity.this, ConversaActivity.class);
                        intent.putExtra("conversaContato", usuario);
                        // Opens the conversation as not favourite.
                        intent.putExtra("conversaFavoritaSimNao", "Não");

                        startActivity(intent);
                        finish();


                    }catch (Exception ex){
                        Intent I1 = new Intent(RedirecionaNotificacaoActivity.this , MainActivity.class);
                        startActivity(I1);

                        finish();
                    }

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
    /**
     * Reads usuarios/<idMsg> once and opens that user's agenda for one day. The day, month and
     * year come from the "postagemFoto", "miguxoDoCoracaoFoto" and "nomeMeuMiguxo" extras.
     */
    private void enviaParaDiario() {


        firebaseReferencia.child("usuarios").child(idComentarioStore).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.getValue() != null) {

                    Usuario usuario = dataSnapshot.getValue(Usuario.class);


                    try {


                        Intent I1 = new Intent(RedirecionaNotificacaoActivity.this , MainActivity.class);
                        startActivity(I1);

                        Intent intent = new Intent(RedirecionaNotificacaoActivity.this, AgendaPedidosDoDiaActivity.class);
                        intent.putExtra("dia",emailMiguxoRecado);
                        intent.putExtra("mes", fotoMiguxoRecado);
                        intent.putExtra("ano",tipoComunidade);
                        intent.putExtra("usuarioLogado", usuario);


                        startActivity(intent);
                        finish();


                    }catch (Exception ex){
                        Intent I1 = new Intent(RedirecionaNotificacaoActivity.this , MainActivity.class);
                        startActivity(I1);

                        finish();
                    }

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Reads mensagem_para_fa/<idMsg>/<userId> once. If the post exists, opens it over
     * MainActivity; an empty node launches nothing.
     */
    private void recuDPostagem() {


        firebaseReferenciaPostagem.child("mensagem_para_fa").child(idComentarioStore).child(userId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {



                if (dataSnapshot.getValue() != null) {

                    MensagemParaFa postagem = dataSnapshot.getValue(MensagemParaFa.class);

                    try {

                        Intent I1 = new Intent(RedirecionaNotificacaoActivity.this , MainActivity.class);
                        startActivity(I1);

                        Intent intent = new Intent(RedirecionaNotificacaoActivity.this, AbrirPostagemActivity.class);

                    // Sends the whole post object and also its separate fields under the keys the
                    // post screen reads.
                    intent.putExtra("postagem", postagem );
                    intent.putExtra("idPostagemParaFa", postagem.getIdPostagem());
                    intent.putExtra("nomeMeuMiguxo", postagem.getNomeUsuario());
                    intent.putExtra("miguxoDoCoracaoFoto", postagem.getFotoUsuario());
                    intent.putExtra("postagemFoto", postagem.getFotoPostagem());
                    intent.putExtra("postagemDescricao", postagem.getDescricao());
                    intent.putExtra("userid", postagem.getId());
                    startActivity(intent);
                    finish();

                    }catch (Exception ex){
                        Intent I1 = new Intent(RedirecionaNotificacaoActivity.this , MainActivity.class);
                        startActivity(I1);

                        finish();
                    }

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Unlike the other reads, addValueEventListener stays attached and fires on every change under
     * osChatTopicosClubes/<group type>/<community id>/<poll id> until it is removed.
     */
    private void recuComunidade() {

        firebaseReferencia.child("osChatTopicosClubes").child(tipoComunidade).
                child(idComentarioStore).child(idEnqueteAreaComunidadeUsuarioChatEnquete)
                .addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                dataSnapshot.getValue();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}
