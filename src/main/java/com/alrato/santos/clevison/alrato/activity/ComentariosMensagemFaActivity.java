/*
 * Shows and posts comments on a story, a post or a diary entry, with the extra "oQueE" choosing
 * which one. onCreate reads the intent extras and wires the two comment lists. onStart calls
 * recuperarComentario, which picks the database path for that mode and attaches a live listener
 * that rebuilds the list on each change. onStop removes that listener. salvarComentario writes the
 * typed comment under the same mode, stores "received" and "sent" notification records for both
 * users, and pushes a message through the receiver's token. The fields oQueE, userid and
 * idPostagemParaFa are shared by these methods, and recuperarComentario may rewrite them before
 * any save happens.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterComentarioFa;
import com.alrato.santos.clevison.alrato.adapter.AdapterComentarioStore;
import com.alrato.santos.clevison.alrato.fragment.APIServiceStory;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.ComentarioDeFa;
import com.alrato.santos.clevison.alrato.model.ComentarioDeStory;
import com.alrato.santos.clevison.alrato.model.DiarioMiguxo;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.MeuAlbumDeFotos;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComentariosMensagemFaActivity extends AppCompatActivity {

    /**
     * Post and diary comments are listed here; story comments go to recyclerComentariosStory.
     * recuperarComentario shows one of the two lists and hides the other.
     */
    private RecyclerView recyclerComentariosFa;
    private Usuario usuario;
    private EditText editComentarioFa;
    private LinearLayout llcomentarioMsgFa;
    /**
     * These come from the intent extras. recuperarComentario may swap userid and idPostagemParaFa
     * and overwrite oQueE, and salvarComentario and the photo button read the values as they stand
     * after that.
     */
    private String idPostagemParaFa, oQueE, userid;
    private AdapterComentarioFa adapterComentarioFa;
    private MensagemParaFa dadosMsg;
    /**
     * Cleared and refilled inside the database listeners, then the adapter is notified, so the
     * list always mirrors the last snapshot received.
     */
    private List<ComentarioDeFa> listaComentariosFa = new ArrayList<>();
    private String textoComentarioFa;
    /**
     * Both start at the database root. Child paths are built from them in recuperarComentario and
     * salvarComentario.
     */
    private DatabaseReference firebaseRef, firebaseRefStory;
    /**
     * Replaced by a child path in recuperarComentario, so onStop removes the listener from
     * whichever path was attached last.
     */
    private DatabaseReference comentariosFaRef, comentariosStoryRef;
    /**
     * Kept so onStop can detach them. Each stays null until its mode's branch in
     * recuperarComentario runs.
     */
    private ValueEventListener valueEventListenerComentarios, valueEventListenerStory;
    private RecyclerView recyclerComentariosStory;
    private String idComentarioStore;
    private AdapterComentarioStore adapterComentarioStore;
    private List<ComentarioDeStory> listaComentariosStory = new ArrayList<>();
    /**
     * Temporaries used only to swap userid and idPostagemParaFa in the "postagemComentario"
     * branch.
     */
    private String idU, idP;
    private Button btnFotoRespostaMsg;
    /**
     * Set only when the "dadosMsg" extra is not a MensagemParaFa or a DiarioMiguxo. Album comments
     * then take the owner's name and photo from the separate extras.
     */
    private MeuAlbumDeFotos dadosMsgFotos;
    private String fotoDonoAlbum;
    private String nomeDonoAlbum;
    /**
     * Set when the "dadosMsg" extra holds a DiarioMiguxo. Its nine path parts are copied into the
     * fields below.
     */
    private DiarioMiguxo dadosDiario;
    /**
     * Path segments of a diary entry, copied in onCreate and read by the "comentarDiario" listener
     * path. They stay null for any other kind of extra.
     */
    private String anoI, mesI, diaI, idResumidoI, idResumido2I, idResumido3I,
                    idResumido4I, idI, idDiarioI;


    /**
     * Stays null if building the Retrofit client in onCreate threw, because that failure is only
     * printed.
     */
    APIServiceStory apiService;
    /**
     * Set to true right before each notification check in salvarComentario.
     */
    boolean notify = false;
    StorageReference ref;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comentarios_mensagem_fa);

        editComentarioFa = (EditText) findViewById(R.id.editComentarioFa);
        recyclerComentariosFa = findViewById(R.id.recyclerComentariosFa);
        recyclerComentariosStory = findViewById(R.id.recyclerComentariosStory);
        llcomentarioMsgFa = (LinearLayout) findViewById(R.id.llcomentarioMsgFa);

        btnFotoRespostaMsg = (Button) findViewById(R.id.btnFotoRespostaMsg);

        // The signed-in user supplies the commenter's id, name, photo and email for every saved
        // comment and notification record.
        usuario = UsuarioFirebase.getDadosUsuarioLogado();
        firebaseRef = ConfiguracaoFirebase.getFirebase();
        firebaseRefStory = ConfiguracaoFirebase.getFirebase();
        comentariosFaRef = ConfiguracaoFirebase.getFirebase();
        comentariosStoryRef = ConfiguracaoFirebase.getFirebase();



        // Builds the Retrofit service against the Firebase Cloud Messaging base address. Both send
        // methods post push payloads through it.
        try {
            apiService = Client.getClient("https://fcm.googleapis.com/").create(APIServiceStory.class);
        } catch (Exception e) {
            e.printStackTrace();
        }



        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_empresa);
        toolbar.setTitle("Comentários");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_preto_24dp);

        //configurar o adapter para os comentario de fas nas postagem
        adapterComentarioFa = new AdapterComentarioFa(listaComentariosFa, getApplicationContext());
        // Row height does not change the list's bounds, so the RecyclerView can skip a relayout
        // when items change.
        recyclerComentariosFa.setHasFixedSize(true);
        recyclerComentariosFa.setLayoutManager(new LinearLayoutManager(this));
        recyclerComentariosFa.setAdapter(adapterComentarioFa);
        // Starts the list empty; the listener attached in onStart fills it.
        listaComentariosFa.clear();

        //configurar o adapter para os comentario de fas no Store
        adapterComentarioStore = new AdapterComentarioStore(listaComentariosStory, getApplicationContext());
        recyclerComentariosStory.setHasFixedSize(true);
        recyclerComentariosStory.setLayoutManager(new LinearLayoutManager(this));
        recyclerComentariosStory.setAdapter(adapterComentarioStore);
        // Same set-up for the story list, which only the story branches of recuperarComentario
        // fill.
        listaComentariosStory.clear();


        // With no extras, every id and oQueE stay null, and recuperarComentario then shows "Valor
        // inválido" and closes the screen.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            // Post id for post comments. For "postagemComentario" this and userid arrive in the
            // opposite roles and are swapped later.
            idPostagemParaFa = extra.getString("idPostagemParaFa");//postagem
            idComentarioStore = extra.getString("idComentarioStore");//store
            oQueE = extra.getString("oQueE");
            userid = extra.getString("userid");

            // getSerializable returns the stored object, and a cast to the wrong class throws
            // ClassCastException, so the next type is tried. A missing extra comes back as null,
            // the cast succeeds, and dadosMsg stays null.
            try {
                dadosMsg = (MensagemParaFa) extra.getSerializable("dadosMsg");
            } catch (Exception e){
                try {
                    // Second guess: a diary entry. Its getters run right away, so the path fields
                    // are ready before onStart.
                    dadosDiario = (DiarioMiguxo) extra.getSerializable("dadosMsg");

                    anoI = dadosDiario.getAno();
                    mesI = dadosDiario.getMes();
                    diaI = dadosDiario.getDia();
                    idResumidoI = dadosDiario.getIdResumido();
                    idResumido2I = dadosDiario.getIdResumido2();
                    idResumido3I = dadosDiario.getIdResumido3();
                    idResumido4I = dadosDiario.getIdResumido4();
                    idI = dadosDiario.getId();
                    idDiarioI = dadosDiario.getIdDiario();

                } catch (Exception x){
                    // Last guess: a photo album item. This cast is outside any try, so a failure
                    // here is not caught in this method.
                    dadosMsgFotos = (MeuAlbumDeFotos) extra.getSerializable("dadosMsg");
                    nomeDonoAlbum = extra.getString("nomeDonoAlbum");
                    fotoDonoAlbum = extra.getString("fotoDonoAlbum");

                }
            }
        }

        //mandar para a tela de filtros
        btnFotoRespostaMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ComentariosMensagemFaActivity.this, MainFiltroFotosActivity.class);
                intent.putExtra("idDonoPostagem", userid);
                intent.putExtra("idPostagem", idPostagemParaFa);
                intent.putExtra("oQueFaco", "salvaFotoComentarioPostagem");
                startActivity(intent);
            }
        });

    }

    //esse vai ser para pegar os meus comentarios
    private void recuperarComentario() {
        // Picks the list and database path from oQueE and attaches a listener that stays live
        // until onStop. Modes handled: "Story"/"storyComentario", "postagemComentario",
        // "abrirComentario" and "comentarDiario". Any other non-null value attaches nothing and
        // leaves both lists as they were. A null oQueE shows a toast and ends the activity.
        if (oQueE != null) {
            // Both story modes show the story list and hide the post list.
            if (oQueE.equals("Story") || oQueE.equals("storyComentario")) {//acesso pelo " comentario do story"
                recyclerComentariosStory.setVisibility(View.VISIBLE);
                recyclerComentariosFa.setVisibility(View.GONE);
                //acesso pelo story
                if (oQueE.equals("oQueE")){
                    // Listens at Story/<userid>/<idComentarioStore>, where userid is the person
                    // who posted the story.
                    comentariosStoryRef = firebaseRefStory.child("Story")
                            .child(userid)
                            .child(idComentarioStore);//userid é o id de quem postou
                    // Every change clears the list and rebuilds it from the children. A child that
                    // fails to map to ComentarioDeStory is printed and skipped, so one bad record
                    // does not empty the whole list.
                    valueEventListenerStory = comentariosStoryRef.addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            listaComentariosStory.clear();
                            try {

                                for (DataSnapshot ds : dataSnapshot.getChildren()){

                                    try {
                                        ComentarioDeStory comentario = ds.getValue(ComentarioDeStory.class);
                                        listaComentariosStory.add(comentario);
                                    } catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                            adapterComentarioStore.notifyDataSetChanged();
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });


                } else {
                    //esse acesso é direto do story
                    comentariosStoryRef = firebaseRefStory.child("comentariosStory")
                            .child(idComentarioStore)
                            .child(userid);//userid é o id de quem esta acessando a open
                    // Listens at comentariosStory/<idComentarioStore>/<userid>, with the story id
                    // first and then the id of the user who opened the screen.
                    valueEventListenerStory = comentariosStoryRef.addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            listaComentariosStory.clear();
                            try {

                                for (DataSnapshot ds : dataSnapshot.getChildren()){

                                    try {
                                        ComentarioDeStory comentario = ds.getValue(ComentarioDeStory.class);
                                        listaComentariosStory.add(comentario);
                                    } catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                            adapterComentarioStore.notifyDataSetChanged();
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
                }
            } else if (oQueE.equals("postagemComentario")) {
                // Turns this mode into "abrirComentario" and swaps the two ids. Example: arriving
                // with userid "A" and idPostagemParaFa "B" gives userid "B" and idPostagemParaFa
                // "A", and this branch listens at comentariosDosFas/B/A. The next onStart runs the
                // "abrirComentario" branch with the swapped fields, reaches the same path, and
                // does not swap a second time. salvarComentario then saves under "abrirComentario"
                // with the swapped ids.
                oQueE = "abrirComentario";
                idP = userid;
                idU = idPostagemParaFa;
                userid = idU;
                idPostagemParaFa = idP;

                //acesso a notificação pesonalizada
                recyclerComentariosStory.setVisibility(View.GONE);
                recyclerComentariosFa.setVisibility(View.VISIBLE);

                // idU is the post owner and idP is the post. Together they form
                // comentariosDosFas/<owner>/<post>.
                comentariosFaRef = firebaseRef.child("comentariosDosFas")
                        .child(idU)
                        .child(idP);

                // Same rebuild as the story listener, but into ComentarioDeFa items, skipping
                // children that fail to map.
                valueEventListenerComentarios = comentariosFaRef.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        listaComentariosFa.clear();
                        try {

                            for (DataSnapshot ds : dataSnapshot.getChildren()){

                                try {
                                    ComentarioDeFa comentario = ds.getValue(ComentarioDeFa.class);
                                    listaComentariosFa.add(comentario);
                                } catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        adapterComentarioFa.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
            }

            else if (oQueE.equals("abrirComentario")) {

                //abrir o comentario da postagem
                recyclerComentariosStory.setVisibility(View.GONE);
                // Plain post mode: listens at comentariosDosFas/<userid>/<idPostagemParaFa>, with
                // no id swap.
                recyclerComentariosFa.setVisibility(View.VISIBLE);

                comentariosFaRef = firebaseRef.child("comentariosDosFas")
                        .child(userid)//idUsuario
                        .child(idPostagemParaFa);

                valueEventListenerComentarios = comentariosFaRef.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        listaComentariosFa.clear();
                        try {

                            for (DataSnapshot ds : dataSnapshot.getChildren()){

                                try {
                                    ComentarioDeFa comentario = ds.getValue(ComentarioDeFa.class);
                                    listaComentariosFa.add(comentario);
                                } catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        adapterComentarioFa.notifyDataSetChanged();

                        //aqui vai adichonar o numero de comentario nas mensagens
                        int totalComentarios = listaComentariosFa.size();
                        // After each rebuild, the number of comments is written back to the post's
                        // counter, but only when ConexaoInternet reports a connection. Example:
                        // three children under the post write the value 3 to
                        // mensagens-curtidas-pelos-fa/<owner>/<post>/comentariosPostagem.
                        boolean isInternet = ConexaoInternet.statusInternet(com.alrato.santos.clevison.alrato.activity.ComentariosMensagemFaActivity.this);

                        if (isInternet == true) {
                            DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                            Map objeto = new HashMap();
                            String UidUsuario;
                            // dadosMsg is set when the screen was opened from the messages panel.
                            // If it is null, getId throws, and the counter path is built from
                            // userid and idPostagemParaFa instead.
                            try {
                                //acessou via painel das mensagens para fa
                                UidUsuario = dadosMsg.getId() + "/" + dadosMsg.getIdPostagem() + "/comentariosPostagem";
                                objeto.put("/mensagens-curtidas-pelos-fa/" + UidUsuario, totalComentarios);
                            } catch (Exception e) {
                                //acessou via notificações
                                try {
                                    UidUsuario = userid + "/" + idPostagemParaFa + "/comentariosPostagem";
                                    objeto.put("/mensagens-curtidas-pelos-fa/" + UidUsuario, totalComentarios);

                                } catch (Exception a){
                                    a.printStackTrace();
                                }

                            }

                            //alterar o nó no firebase
                            firebaseRef.updateChildren(objeto);

                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
            } else if (oQueE.equals("comentarDiario")){
                recyclerComentariosStory.setVisibility(View.GONE);
                recyclerComentariosFa.setVisibility(View.VISIBLE);
                // Diary comments sit nine levels deep under diarioMeuMiguxoComentarios, using the
                // segments copied from the DiarioMiguxo extra in onCreate. salvarComentario writes
                // to this same prefix.
                comentariosFaRef = firebaseRef.child("diarioMeuMiguxoComentarios")
                        .child(anoI)
                        .child(mesI)
                        .child(diaI)
                        .child(idResumidoI)
                        .child(idResumido2I)
                        .child(idResumido3I)
                        .child(idResumido4I)
                        .child(idI)
                        .child(idDiarioI);

                valueEventListenerComentarios = comentariosFaRef.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        listaComentariosFa.clear();
                        // Unlike the other listeners, this loop has no per-child try, so a mapping
                        // failure is not caught here.
                        for (DataSnapshot ds : dataSnapshot.getChildren()) {
                            ComentarioDeFa comentario = ds.getValue(ComentarioDeFa.class);
                            listaComentariosFa.add(comentario);
                        }
                        adapterComentarioFa.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

            }
        }else{
            // Reached when no oQueE extra arrived. The screen cannot pick a path, so it warns and
            // closes.
            Toast.makeText(
                    com.alrato.santos.clevison.alrato.activity.ComentariosMensagemFaActivity.this,
                    "Valor inválido",
                    Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground. onStop has removed the old listener by then, so
        // only one listener is attached at a time.
        recuperarComentario();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each check guards a mode whose listener may never have been created. Removing from the
        // reference it was attached to stops further snapshots while the screen is hidden.
        if (valueEventListenerComentarios != null) {
            comentariosFaRef.removeEventListener(valueEventListenerComentarios);
        }
        if (valueEventListenerStory != null) {
            comentariosStoryRef.removeEventListener(valueEventListenerStory);
        }
    }

    /**
     * Saves the typed comment for the current oQueE. For stories and posts it also writes a record
     * under notificacaoRecebidasUsuario for the owner and one under notificacaoEnviadasUsuario for
     * the commenter, both keyed by the same push key, and sends a push message. Diary comments are
     * written as one multi-path update instead. The input box is cleared at the end in every case.
     */
    public void salvarComentario(View view) {

        //so precisa vrificar se tem texto digitado
        textoComentarioFa = editComentarioFa.getText().toString();
        // A non-empty comment goes through the mode checks below. An empty one goes to the else
        // branch further down.
        if (textoComentarioFa != null && !textoComentarioFa.equals("")) {
            // Matches only "Story". By the time a click can arrive, onStart has already turned
            // "postagemComentario" into "abrirComentario", so post comments from notifications
            // land in the next branch.
            if (oQueE.equals("Story")) {
                long c = System.currentTimeMillis();


                String dataC = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                        .format(c);
                ComentarioDeStory dados = new ComentarioDeStory();
                // The story id and the story owner's id go into ComentarioDeStory's id fields. The
                // commenter's identity comes from the signed-in user.
                dados.setIdComentarioDeFa(idComentarioStore);
                dados.setidPostagemParaFa(userid);
                dados.setIdUsuario(usuario.getId());
                dados.setNomeUsuario(usuario.getNome());
                dados.setCaminhoFoto(usuario.getCaminhoFoto());
                dados.setDataComentario(dataC);
                dados.setComentarioDeFa(textoComentarioFa);
                // The success toast depends only on the boolean from salvarComentarioStory.
                // Nothing is shown when it returns false.
                if (dados.salvarComentarioStory() == true) {
                    Toast.makeText(
                            com.alrato.santos.clevison.alrato.activity.ComentariosMensagemFaActivity.this,
                            "Comentário salvo com sucesso!",
                            Toast.LENGTH_SHORT).show();
                }


                notify = true;
                try {
                    if (notify) {
                        // Sends a push message to the story owner, found through the Tokens node
                        // by userid.
                        sendStoryNotification(userid,
                                usuario.getNome(),
                                textoComentarioFa,
                                idComentarioStore);
                    } else {
                        try {
                            sendStoryNotification(userid,
                                    usuario.getNome(),
                                    textoComentarioFa,
                                    idComentarioStore);
                            notify = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // One key serves as the child key of both notification records and as their
                // idParaDeletar value, so either record can be found again by the same key.
                String rand = gerarPushKey();
                // 86400000 ms = 24 × 60 × 60 × 1000, so timeend is one day after the device's
                // current time.
                final long DATA_FUTURA = System.currentTimeMillis() + 86400000L;//24 horas a partir de agora
                long c1 = System.currentTimeMillis();
                String dataCurtidaStory = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                        .format(c1);
         //comentou seu story
                Map mensagem = new HashMap();
                mensagem.put("nomeUsuario", usuario.getNome());
                mensagem.put("id", usuario.getId());//id de quem enviou a msg
                mensagem.put("oQueE", "comentouStory");
                mensagem.put("comentarioDeStory", dados);
                mensagem.put("msg", "Comentou seu Momento");
                mensagem.put("data", dataCurtidaStory);
                mensagem.put("idParaDeletar", rand);
                // timestart is filled in by the database server when the write lands, while
                // timeend comes from the device clock, so the two can differ by the clock offset.
                mensagem.put("timestart", ServerValue.TIMESTAMP);
                mensagem.put("timeend", DATA_FUTURA);
                // Record for the story owner under their own id, holding the saved comment object
                // and the commenter's name.
                firebaseRef.child("notificacaoRecebidasUsuario")
                        .child(userid)//iddonodapostagem
                        .child(rand)//aleatório
                        .setValue(mensagem);

                Map mensagem2 = new HashMap();
                mensagem2.put("nomeUsuario", usuario.getNome());
                mensagem2.put("id", usuario.getId());//id de quem enviou a msg
                mensagem2.put("oQueE", "comenteiStory");
                mensagem2.put("comentarioDeStory", dados);
                mensagem2.put("msg", "Comentei o momento");
                mensagem2.put("data", dataCurtidaStory);
                mensagem2.put("idParaDeletar", rand);
                mensagem2.put("timestart", ServerValue.TIMESTAMP);
                mensagem2.put("timeend", DATA_FUTURA);
                // Mirror record under the commenter's id, with the same key and time window.
                firebaseRef
                        .child("notificacaoEnviadasUsuario")
                        .child(usuario.getId())//idusuario
                        .child(rand)//numero aleatório
                        .setValue(mensagem2);


            } else if (oQueE.equals("abrirComentario")) {//linha do tempo

                // Timeline and notification post comments: this mode came either directly or from
                // "postagemComentario" through recuperarComentario.
                oQueE = "abrirComentario";
                long c = System.currentTimeMillis();

                String dataC = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                        .format(c);
                ComentarioDeFa dados = new ComentarioDeFa();
                // setId gets the post owner's id (userid), not the commenter's. The commenter's
                // name and photo are set just after.
                dados.setId(userid);//idUsuario
                dados.setIdPostagem(idPostagemParaFa);
                dados.setNomeUsuario(usuario.getNome());
                dados.setCaminhoFoto(usuario.getCaminhoFoto());
                dados.setDataComentario(dataC);
                dados.setComentarioDeFa(textoComentarioFa);
                // Saves through ComentarioDeFa itself. The toast appears only when that call
                // returns true.
                if (dados.salvarComentarioFa() == true) {
                    Toast.makeText(
                            com.alrato.santos.clevison.alrato.activity.ComentariosMensagemFaActivity.this,
                            "Comentário salvo com sucesso!",
                            Toast.LENGTH_SHORT).show();
                }

                notify = true;
                if (notify) {
                    // Pushes to the post owner's device token, passing the post id so the
                    // "postagemComentario" payload points back to this post.
                    sendNotificationComentarioPostagem(userid, usuario.getNome(),
                            textoComentarioFa, idPostagemParaFa);
                } else {
                    try {
                        sendNotificationComentarioPostagem(userid, usuario.getNome(),
                                textoComentarioFa, idPostagemParaFa);
                        notify = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                String rand = gerarPushKey();
                final long DATA_FUTURA = System.currentTimeMillis() + 86400000L;//24 horas a partir de agora
                long c1 = System.currentTimeMillis();
                String dataCurtidaEmpresa = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                        .format(c1);

                //avisar o dono da postagem que ela foi comentada
                Map mensagem = new HashMap();
                // Record for the post owner, with the commenter's name and photo, keyed under
                // notificacaoRecebidasUsuario/<owner>/<key>.
                mensagem.put("nome", usuario.getNome());//nome de quem enviou a msg
                mensagem.put("caminhoFoto", usuario.getCaminhoFoto());//foto de quem enviou a msg
                mensagem.put("id", usuario.getId());//id de quem enviou a msg
                mensagem.put("oQueE", "comentouPostagem");
                mensagem.put("comentarioDeFa", dados);
                mensagem.put("msg", "Comentou sua postagem");
                mensagem.put("data", dataCurtidaEmpresa);
                mensagem.put("idParaDeletar", rand);
                mensagem.put("timestart", ServerValue.TIMESTAMP);
                mensagem.put("timeend", DATA_FUTURA);
                firebaseRef.child("notificacaoRecebidasUsuario")
                        .child(userid)//iddonodapostagem
                        .child(rand)//aleatório
                        .setValue(mensagem);



                //salvar no nó de quem comentou
                try {
                    // The sender's own record takes the name and photo of the post's author from
                    // dadosMsg. If dadosMsg is null, the exception sends control to the catch,
                    // which uses the album owner's extras.
                    Map mensagem2 = new HashMap();
                    mensagem2.put("nome", dadosMsg.getNomeUsuario());
                    mensagem2.put("caminhoFoto", dadosMsg.getFotoUsuario());
                    mensagem2.put("id", usuario.getId());//id de quem enviou a msg
                    mensagem2.put("oQueE", "comenteiPostagem");//funciona de criterio para abrir a foto ou store
                    mensagem2.put("comentarioDeFa", dados);
                    mensagem2.put("msg", "Comentei a postagem");//mensagem para exibir na hr de atualizar
                    mensagem2.put("data", dataCurtidaEmpresa);//que seria a data atual
                    mensagem2.put("idParaDeletar", rand);
                    mensagem2.put("timestart", ServerValue.TIMESTAMP);//configuração de data
                    mensagem2.put("timeend", DATA_FUTURA);//configuração de data
                    firebaseRef
                            .child("notificacaoEnviadasUsuario")
                            .child(usuario.getId())//idusuario
                            .child(rand)//numero aleatório
                            .setValue(mensagem2);
                } catch (Exception e){

                    // Album path: the name and photo come from the "nomeDonoAlbum" and
                    // "fotoDonoAlbum" extras read in onCreate.
                    Map mensagem2 = new HashMap();
                    mensagem2.put("nome", nomeDonoAlbum);
                    mensagem2.put("caminhoFoto", fotoDonoAlbum);
                    mensagem2.put("id", usuario.getId());//id de quem enviou a msg
                    mensagem2.put("oQueE", "comenteiPostagem");//funciona de criterio para abrir a foto ou store
                    mensagem2.put("comentarioDeFa", dados);
                    mensagem2.put("msg", "Comentei a postagem");//mensagem para exibir na hr de atualizar
                    mensagem2.put("data", dataCurtidaEmpresa);//que seria a data atual
                    mensagem2.put("idParaDeletar", rand);
                    mensagem2.put("timestart", ServerValue.TIMESTAMP);//configuração de data
                    mensagem2.put("timeend", DATA_FUTURA);//configuração de data
                    firebaseRef
                            .child("notificacaoEnviadasUsuario")
                            .child(usuario.getId())//idusuario
                            .child(rand)//numero aleatório
                            .setValue(mensagem2);
                }

            } else if (oQueE.equals("comentarDiario")){

                long c = System.currentTimeMillis();

                String dataC = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                        .format(c);

                // The key is generated before the null check so it becomes the last segment of the
                // comment's path.
                String rand = gerarPushKey();

                // All nine diary segments and the key must be present. If any one is null, nothing
                // is written and an error toast is shown.
                if (dadosDiario.getAno() != null &&
                        dadosDiario.getMes() != null &&
                        dadosDiario.getDia() != null &&
                        dadosDiario.getIdResumido() != null &&
                        dadosDiario.getIdResumido2() != null &&
                        dadosDiario.getIdResumido3() != null &&
                        dadosDiario.getIdResumido4() != null &&
                        dadosDiario.getId() != null &&
                        dadosDiario.getIdDiario() != null &&
                        rand != null){

                    DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                    Map objeto = new HashMap();
                    // Each segment carries a leading slash, so joining them gives a path like
                    // /diarioMeuMiguxoComentarios/<ano>/<mes>/…/<idDiario>/<key>, and each field
                    // name is added to the end of it.
                    String ano = "/diarioMeuMiguxoComentarios/"+dadosDiario.getAno();
                    String mes = "/"+dadosDiario.getMes();
                    String dia = "/"+dadosDiario.getDia();
                    String idResumido1 = "/"+dadosDiario.getIdResumido();
                    String idResumido2 = "/"+dadosDiario.getIdResumido2();
                    String idResumido3 = "/"+dadosDiario.getIdResumido3();
                    String idResumido4 = "/"+dadosDiario.getIdResumido4();
                    String id = "/"+dadosDiario.getId();
                    String idDiario = "/"+dadosDiario.getIdDiario();
                    String idComentarioDeFa = "/"+rand;

                    //id
                    objeto.put( ano + mes + dia + idResumido1 + idResumido2 + idResumido3 + idResumido4 + id + idDiario + idComentarioDeFa + "/id", dadosDiario.getId() );
                    //idUsuario
                    objeto.put( ano + mes + dia + idResumido1 + idResumido2 + idResumido3 + idResumido4 + id + idDiario + idComentarioDeFa + "/idUsuario", usuario.getId() );
                    //idDiario
                    objeto.put( ano + mes + dia + idResumido1 + idResumido2 + idResumido3 + idResumido4 + id + idDiario + idComentarioDeFa + "/idDiario", dadosDiario.getIdDiario() );
                    //nomeUsuario
                    objeto.put( ano + mes + dia + idResumido1 + idResumido2 + idResumido3 + idResumido4 + id + idDiario + idComentarioDeFa + "/nomeUsuario", usuario.getNome() );
                    //email
                    objeto.put( ano + mes + dia + idResumido1 + idResumido2 + idResumido3 + idResumido4 + id + idDiario + idComentarioDeFa + "/email", usuario.getEmail() );
                    //caminhoFoto
                    objeto.put( ano + mes + dia + idResumido1 + idResumido2 + idResumido3 + idResumido4 + id + idDiario + idComentarioDeFa + "/caminhoFoto", usuario.getCaminhoFoto() );
                    //dataComentario
                    objeto.put( ano + mes + dia + idResumido1 + idResumido2 + idResumido3 + idResumido4 + id + idDiario + idComentarioDeFa + "/dataComentario", dataC );
                    //comentarioDeFa
                    objeto.put( ano + mes + dia + idResumido1 + idResumido2 + idResumido3 + idResumido4 + id + idDiario + idComentarioDeFa + "/comentarioDeFa", textoComentarioFa );
                    //Ano
                    objeto.put( ano + mes + dia + idResumido1 + idResumido2 + idResumido3 + idResumido4 + id + idDiario + idComentarioDeFa + "/Ano", dadosDiario.getAno());
                    //Mes
                    objeto.put( ano + mes + dia + idResumido1 + idResumido2 + idResumido3 + idResumido4 + id + idDiario + idComentarioDeFa + "/Mes", dadosDiario.getMes());
                    //dia
                    objeto.put( ano + mes + dia + idResumido1 + idResumido2 + idResumido3 + idResumido4 + id + idDiario + idComentarioDeFa + "/dia", dadosDiario.getDia());
                    //idResumido
                    objeto.put( ano + mes + dia + idResumido1 + idResumido2 + idResumido3 + idResumido4 + id + idDiario + idComentarioDeFa + "/idResumido", dadosDiario.getIdResumido());
                    //idResumido2
                    objeto.put( ano + mes + dia + idResumido1 + idResumido2 + idResumido3 + idResumido4 + id + idDiario + idComentarioDeFa + "/idResumido2", dadosDiario.getIdResumido2());
                    //idResumido3
                    objeto.put( ano + mes + dia + idResumido1 + idResumido2 + idResumido3 + idResumido4 + id + idDiario + idComentarioDeFa + "/idResumido3", dadosDiario.getIdResumido3());
                    //idResumido4
                    objeto.put( ano + mes + dia + idResumido1 + idResumido2 + idResumido3 + idResumido4 + id + idDiario + idComentarioDeFa + "/idResumido4", dadosDiario.getIdResumido4());
                    //idComentarioDeFa
                    objeto.put( ano + mes + dia + idResumido1 + idResumido2 + idResumido3 + idResumido4 + id + idDiario + idComentarioDeFa + "/idComentarioDeFa", rand);

                    // The map holds fifteen paths under the same comment key. updateChildren
                    // applies all of them in one update, so readers see the whole comment or none
                    // of it. No push message is sent for diary comments.
                    firebaseRef.updateChildren(objeto);

                    // Shown right after the update is queued, without waiting for the server to
                    // confirm it.
                    Toast.makeText(com.alrato.santos.clevison.alrato.activity.ComentariosMensagemFaActivity.this, "Mensagem postada com sucesso!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(com.alrato.santos.clevison.alrato.activity.ComentariosMensagemFaActivity.this,
                            "Erro, favor tentar mais tarde!",
                            Toast.LENGTH_SHORT).show();
                }

            }
            else{
                // Any other mode, "storyComentario" included, reaches this toast and saves
                // nothing.
                Toast.makeText(com.alrato.santos.clevison.alrato.activity.ComentariosMensagemFaActivity.this,
                        "Erro, favor verificar",
                        Toast.LENGTH_SHORT).show();
            }

        } else {
            // Empty text: only "postagemComentario" still builds and saves a ComentarioDeFa, with
            // the empty text, plus both notification records. Every other mode asks the user to
            // type first.
            if (oQueE.equals("postagemComentario")) {//linha do tempo

                long c = System.currentTimeMillis();


                String dataC = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                        .format(c);
                // Same fields as the "abrirComentario" branch: owner id, post id, commenter name
                // and photo, time, and the text as it stands.
                ComentarioDeFa dados = new ComentarioDeFa();
                dados.setId(userid);//idUsuario
                dados.setIdPostagem(idPostagemParaFa);
                dados.setNomeUsuario(usuario.getNome());
                dados.setCaminhoFoto(usuario.getCaminhoFoto());
                dados.setDataComentario(dataC);
                dados.setComentarioDeFa(textoComentarioFa);
                if (dados.salvarComentarioFa() == true) {
                    Toast.makeText(
                            com.alrato.santos.clevison.alrato.activity.ComentariosMensagemFaActivity.this,
                            "Comentário salvo com sucesso!",
                            Toast.LENGTH_SHORT).show();
                }

                notify = true;
                if (notify) {
                    sendNotificationComentarioPostagem(userid, usuario.getNome(),
                            textoComentarioFa, idPostagemParaFa);
                } else {
                    try {
                        sendNotificationComentarioPostagem(userid, usuario.getNome(),
                                textoComentarioFa, idPostagemParaFa);
                        notify = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // As above, a single key ties the owner's record and the sender's record together.
                String rand = gerarPushKey();
                final long DATA_FUTURA = System.currentTimeMillis() + 86400000L;//24 horas a partir de agora
                long c1 = System.currentTimeMillis();
                String dataCurtidaEmpresa = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                        .format(c1);

                //avisar o dono da postagem que ela foi comentada
                Map mensagem = new HashMap();
                mensagem.put("nome", usuario.getNome());//nome de quem enviou a msg
                mensagem.put("caminhoFoto", usuario.getCaminhoFoto());//foto de quem enviou a msg
                mensagem.put("id", usuario.getId());//id de quem enviou a msg
                mensagem.put("oQueE", "comentouPostagem");
                mensagem.put("comentarioDeFa", dados);
                mensagem.put("msg", "Comentou sua postagem");
                mensagem.put("data", dataCurtidaEmpresa);
                mensagem.put("idParaDeletar", rand);
                mensagem.put("timestart", ServerValue.TIMESTAMP);//configuração de data
                mensagem.put("timeend", DATA_FUTURA);//configuração de data
                firebaseRef.child("notificacaoRecebidasUsuario")
                        .child(userid)//iddonodapostagem
                        .child(rand)//aleatório
                        .setValue(mensagem);

                //salvar no nó de quem comentou
                Map mensagem2 = new HashMap();
                // Reads the author's name and photo from dadosMsg without the album fallback used
                // in the branch above.
                mensagem2.put("nome", dadosMsg.getNomeUsuario());
                mensagem2.put("caminhoFoto", dadosMsg.getFotoUsuario());
                mensagem2.put("id", usuario.getId());//id de quem enviou a msg
                mensagem2.put("oQueE", "comenteiPostagem");//funciona de criterio para abrir a foto ou store
                mensagem2.put("comentarioDeFa", dados);
                mensagem2.put("msg", "Comentei a postagem");//mensagem para exibir na hr de atualizar
                mensagem2.put("data", dataCurtidaEmpresa);//que seria a data atual
                mensagem2.put("idParaDeletar", rand);
                mensagem2.put("timestart", ServerValue.TIMESTAMP);//configuração de data
                mensagem2.put("timeend", DATA_FUTURA);//configuração de data
                firebaseRef
                        .child("notificacaoEnviadasUsuario")
                        .child(usuario.getId())//idusuario
                        .child(rand)//numero aleatório
                        .setValue(mensagem2);
            } else {
                // Mode is not "postagemComentario" and the box is empty, so nothing is saved.
                Toast.makeText(
                        com.alrato.santos.clevison.alrato.activity.ComentariosMensagemFaActivity.this,
                        "Digite o comentário antes de salvar!",
                        Toast.LENGTH_SHORT).show();
            }
        }

        // Runs after every branch, so the box is emptied even when the save was refused or failed.
        editComentarioFa.setText("");//limpar o edittext
    }


    /**
     * push().getKey() creates a unique, time-ordered key on the device without writing anything.
     * The key is also kept in chavMsg.
     */
    public String gerarPushKey() {
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();

        return chavMsg;
    }
    private String chavMsg;


    @Override
    public boolean onSupportNavigateUp() {
        // Closing the activity handles the toolbar's close button. The onStop that follows
        // detaches the database listener.
        finish();
        return false;
    }

    //enviando notificações

    //STORY
    private void sendStoryNotification(String receiver, final String username, final String message, String idComentarioStore){
        // Looks up the receiver's device token. The query matches keys equal to receiver, and keys
        // are unique, so at most one child comes back, and the loop sends once per match.
        DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
        Query query = tokens.orderByKey().equalTo(receiver);
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()){
                    Token token = snapshot.getValue(Token.class);
                    // The message body is "<sender name>: <comment text>". "storyComentario" is
                    // the type value, the same string recuperarComentario accepts as a story mode.
                    // receiver appears in two positions, and the remaining arguments are fixed
                    // placeholder strings.
                    Data data = new Data(idComentarioStore, R.mipmap.ic_launcher, username+": "+message,
                            "Comentou no seu Store",
                            receiver,
                            usuario,
                            "storyComentario",
                            receiver,
                            "NomeUsuario",
                            "FotoUsuario",
                            "FotoPostagem",
                            "Descricao");
                    // Pairs the payload with the token looked up above and posts it
                    // asynchronously. The callbacks run later and leave the screen's state
                    // unchanged.
                    Sender sender = new Sender(data, token.getToken());
                    apiService.sendStoreNotification(sender)
                            .enqueue(new Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                    // The HTTP code and the body's success field are checked, but
                                    // no branch changes anything the screen shows.
                                    if (response.code() == 200){
                                        if (response.body().success != 1){
                                        }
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

    //NOTIFICAÇÂO POSTAGEM
    private void sendNotificationComentarioPostagem(String receiver, final String username,
                                                    final String message, String idPostagemParaFa){
        // Same token lookup as sendStoryNotification, for a post owner.
        DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
        Query query = tokens.orderByKey().equalTo(receiver);
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()){
                    Token token = snapshot.getValue(Token.class);
                    // The post id goes first and the type is "postagemComentario", the mode whose
                    // branch in recuperarComentario swaps userid and idPostagemParaFa when this
                    // screen is opened with them.
                    Data data = new Data(idPostagemParaFa,
                            R.mipmap.ic_launcher,
                            username+": "+message,
                            "Comentou na sua postagem",
                            receiver,
                            usuario,
                            "postagemComentario",
                            receiver,
                            "NomeUsuario",
                            "FotoUsuario",
                            "FotoPostagem",
                            "Descricao");
                    Sender sender = new Sender(data, token.getToken());
                    // Sent through the same service method as story pushes. Only the payload
                    // differs.
                    apiService.sendStoreNotification(sender)
                            .enqueue(new Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                    if (response.code() == 200){
                                        if (response.body().success != 1){
                                        }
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



}
