/*
 * Shows the reactions that users have left on one profile and lets the logged-in user leave one of
 * nine reactions on it. onCreate reads the profile owner from the intent, fills the owner's post,
 * recado and depoimento counts, wires taps that open detail screens, and attaches two lists. One
 * list is a general list of everyone who reacted; the other is filtered by reaction type. Each
 * reaction tap writes the logged-in user's entry under likesMeuPerfil/<ownerId>/<myId>, updates
 * the own-reaction icon, starts a fresh recupararLikesPerfil read and sends a push notification
 * through sendStoryNotification. recupararLikesPerfil tallies the entries into the shared counter
 * fields, rebuilds listaLikes, writes the totals back to the database and fills the nine counter
 * views. It uses the leituraLikes token so that only the newest read touches that shared state.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAmigosAmaramMinhaFPost;
import com.alrato.santos.clevison.alrato.adapter.AdapterLikesMeuPerfil;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MensagemParaFaAmada;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LikesNoMeuPerfilActivity extends AppCompatActivity {

    private Toolbar toolbar;

    /**
     * Retrofit service built in onCreate and used only by sendStoryNotification to post each
     * notification request.
     */
    APIService apiService;

    /**
     * recyAmaramMinhaFotoPostagem is the general list of everyone who reacted, and recyTipoReacao
     * is the list filtered by one reaction type. recupararLikesPerfil and
     * recuperarTipoReacaoFiltrada toggle their visibility so that only one of them shows at a
     * time.
     */
    private RecyclerView recyAmaramMinhaFotoPostagem, recyTipoReacao;
    /**
     * Adapter for the filtered list; it is built over listaTiposReacoes and notified after
     * recuperarTipoReacaoFiltrada refills that list.
     */
    private AdapterAmigosAmaramMinhaFPost adapteTipoReacao;
    /**
     * Adapter for the general list; it is built over listaLikes and notified once
     * recupararLikesPerfil has refilled and reversed that list.
     */
    private AdapterLikesMeuPerfil adapterLikes;
    /**
     * usuarioSelecionado is the profile owner received in the "dadosUsuario" extra, and every
     * database path here is built from its id. meusDados is the logged-in user, read once in
     * onCreate; its id is the child key of that user's own reaction entry.
     */
    private Usuario usuarioSelecionado,meusDados;
    /**
     * Entries that match qualReacao, rebuilt by recuperarTipoReacaoFiltrada and shown in
     * recyTipoReacao; a click reads position from this list.
     */
    private List<MensagemParaFaAmada> listaTiposReacoes = new ArrayList<>();
    /**
     * One Usuario per reaction entry read in recupararLikesPerfil, stored in reverse snapshot
     * order. Its size is the total reaction count that is shown and written back as qtdadeLike.
     */
    private List<Usuario> listaLikes = new ArrayList<>();

    private DatabaseReference firebaseReferencia, firebaseReferenciaTipoReacao;
    /**
     * Reaction value that recuperarTipoReacaoFiltrada compares against each entry's per-type
     * fields to decide which entries go into the filtered list.
     */
    private String qualReacao;
    /**
     * txtReacao1 to txtReacao9 show the per-type counts in this order: superlike, carimbaqueetop,
     * amei, curti, aplaudi, apaioxonado, dez, gato, gata. This is the same order as the
     * imageReacao buttons that write those types.
     */
    private TextView txtDeixeLike, txtReacao1, txtReacao2, txtReacao3, txtReacao4, txtReacao5, txtReacao6, txtReacao7, txtReacao8, txtReacao9, txtDescReacao, txtTotalReacoes, txtDepoimentosR;
    /**
     * imageReacao1 to imageReacao9 are the nine reaction buttons, in the same order as the
     * counters. imageCurtirPerfilAmigo shows the logged-in user's own current reaction; it is set
     * on tap and again when a read finds that user's entry.
     */
    private ImageView imageReacao1, imageReacao2, imageReacao3, imageReacao4, imageReacao5, imageReacao6, imageReacao7, imageReacao8, imageReacao9, imageCurtirPerfilAmigo;
    /**
     * Per-type tallies shared between recupararLikesPerfil and its callback. They are zeroed at
     * the start of each read and incremented once per matching child, so they are only meaningful
     * after the matching callback has finished.
     */
    private int tTotalCurtiu = 0, tamei = 0, tcurti = 0, taplaudi = 0, tapaioxonado = 0, tdez = 0, tgato = 0, tgata = 0, tsuperlikes = 0, tcarimbaqueetop = 0;

    // Identifies the latest read started by recupararLikesPerfil; older callbacks are skipped.
    private int leituraLikes = 0;

    /**
     * Owner's post, recado and depoimento counts and titles; a tap on a count, a title or its icon
     * opens the matching detail screen.
     */
    private TextView txtTPostagensAM,txtTRecadosAM,txtTDepoimentosAM,txtPostagensTitulo,txtRecadosTitulo;
    private android.widget.ImageView imageDepoimentosMiguxoFoto;
    /**
     * Panel holding the owner's counts and photo; it is hidden when reading the owner's data from
     * the extras throws.
     */
    private LinearLayout lLInfoAmigo;

    private ImageView imgPostagensAM, imgRecadosAM, imgDepoimentosAM;

    StorageReference ref;

    boolean notify = false;

    /**
     * Binds every view, loads the owner from the extras, registers the navigation and reaction
     * listeners, and starts the first reactions read. usuarioSelecionado and meusDados must be set
     * before the database references are built, because both the reads and the reaction writes put
     * their ids into paths.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_likes_no_meu_perfil);

        // The logged-in user is captured once. Every reaction tap later uses this same object for
        // the entry key and the notification sender name, so a change of account while the screen
        // is open is not seen here.
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        try {

            // If building the client throws, the trace is printed and apiService stays null. Any
            // later send then fails inside the per-token try in sendStoryNotification and is
            // printed there, and the reaction itself is still written.
            apiService = com.alrato.santos.clevison.alrato.Notificacao.Client.getClient("https://fcm.googleapis.com/").create(APIService.class);

        }catch (Exception e){
            e.printStackTrace();
        }

        //Configurar Toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow is shown here and handled by onSupportNavigateUp, which closes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //configurar imagens
        imageReacao1 = findViewById(R.id.imageReacao1);
        imageReacao2 = findViewById(R.id.imageReacao2);
        imageReacao3 = findViewById(R.id.imageReacao3);
        imageReacao4 = findViewById(R.id.imageReacao4);
        imageReacao5 = findViewById(R.id.imageReacao5);
        imageReacao6 = findViewById(R.id.imageReacao6);
        imageReacao7 = findViewById(R.id.imageReacao7);
        imageReacao8 = findViewById(R.id.imageReacao8);
        imageReacao9 = findViewById(R.id.imageReacao9);
        imageCurtirPerfilAmigo = findViewById(R.id.imageCurtirPerfilAmigo);

        //Configurar Textiews
        txtDeixeLike = findViewById(R.id.txtDeixeLike);
        txtReacao1 = findViewById(R.id.txtReacao1);
        txtReacao2 = findViewById(R.id.txtReacao2);
        txtReacao3 = findViewById(R.id.txtReacao3);
        txtReacao4 = findViewById(R.id.txtReacao4);
        txtReacao5 = findViewById(R.id.txtReacao5);
        txtReacao6 = findViewById(R.id.txtReacao6);
        txtReacao7 = findViewById(R.id.txtReacao7);
        txtReacao8 = findViewById(R.id.txtReacao8);
        txtReacao9 = findViewById(R.id.txtReacao9);
        txtDescReacao = findViewById(R.id.txtDescReacao);
        txtTotalReacoes = findViewById(R.id.txtTotalReacoes);
        txtDepoimentosR = findViewById(R.id.txtDepoimentosR);

        //Configurar recyclerView
        recyAmaramMinhaFotoPostagem = findViewById(R.id.recyAmaramMinhaFotoPostagem);
        recyTipoReacao = findViewById(R.id.recyTipoReacao);

        //T de textView
        txtTPostagensAM = findViewById(R.id.txtTPostagensAM);
        txtTRecadosAM = findViewById(R.id.txtTRecadosAM);
        txtTDepoimentosAM = findViewById(R.id.txtTDepoimentosAM);

        //Linear layout
        lLInfoAmigo = findViewById(R.id.lLInfoAmigo);

        //Imagem do miguxo do coração
        imageDepoimentosMiguxoFoto = findViewById(R.id.imageDepoimentosMiguxoFoto);

        //TextView
        txtPostagensTitulo = findViewById(R.id.txtPostagensTitulo);

        //image
        imgPostagensAM = findViewById(R.id.imgPostagensAM);

        //TextView
        txtRecadosTitulo = findViewById(R.id.txtRecadosTitulo);

        //image
        imgRecadosAM = findViewById(R.id.imgRecadosAM);

        //image
        imgDepoimentosAM = findViewById(R.id.imgDepoimentosAM);

        //recupera usuario selecionado
        Bundle bundle = getIntent().getExtras();
        // Without extras the owner panel is left unfilled.
        if (bundle != null){

            // The key "dadosUsuario" is also what this screen puts on the intents it starts, so
            // callers and targets share one key for the full user object.
            usuarioSelecionado = (Usuario) bundle.getSerializable("dadosUsuario");

            //recuperar e configurar informações dos miguxos
            try {
                // Every read of the owner's data sits inside this try. A failed cast, or a null
                // result from the extras, reaches the catch below, which hides the whole panel
                // instead of crashing.
                usuarioSelecionado = (Usuario) bundle.getSerializable("dadosUsuario");

                //postagens
                //configura valores
                String postagensAMigo = String.valueOf(usuarioSelecionado.getPostagens());
                // Counts are shown as text through String.valueOf, so a stored value of 12 appears
                // as "12".
                txtTPostagensAM.setText(postagensAMigo);

                //recados
                String recadosAMigo = String.valueOf(usuarioSelecionado.getRecados());
                txtTRecadosAM.setText(recadosAMigo);

                //depoimentos
                String depoimentosAMigo = String.valueOf(usuarioSelecionado.getDepoimentos());
                txtTDepoimentosAM.setText(depoimentosAMigo);

                //carrega foto do usuario dashboard
                String caminhoFoto = usuarioSelecionado.getCaminhoFoto();
                // The photo is only requested for a non-null, non-empty path. Otherwise the view
                // keeps whatever image the layout gives it.
                if (caminhoFoto != null && !caminhoFoto.equals("")) {

                    try {
                        Uri url = Uri.parse(caminhoFoto);
                        // Glide loads the image asynchronously into the view, so the photo can
                        // appear after the rest of the screen; a load error is not caught by this
                        // try.
                        Glide.with(this)
                                .load(url)
                                .into(imageDepoimentosMiguxoFoto);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }catch (Exception e){
                // Hiding the panel keeps the screen usable when the owner's counts cannot be
                // shown; the reaction area below still depends on usuarioSelecionado.
                lLInfoAmigo.setVisibility(View.GONE);
            }

        }

        // The count, the title and the icon for posts all open the same screen with identical
        // extras. usuarioSelecionado is read at click time, so these taps always use the owner
        // that was loaded above.
        txtTPostagensAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LikesNoMeuPerfilActivity.this, MiguxoDoCoracaoPostagensActivity.class);
                i.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                // The posts and recados screens receive the owner's name under "nomeMeuMiguxo",
                // while the depoimentos screen receives it under "miguxoDoCoracaoNome". Each
                // target expects its own key.
                i.putExtra("nomeMeuMiguxo", usuarioSelecionado.getNome());
                i.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", usuarioSelecionado.getEmail());
                // Besides the separate fields, the whole Usuario is passed again under
                // "dadosUsuario", the same key this screen reads on start.
                i.putExtra("dadosUsuario", usuarioSelecionado);

                startActivity(i);
            }
        });

        txtPostagensTitulo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LikesNoMeuPerfilActivity.this, MiguxoDoCoracaoPostagensActivity.class);
                i.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                i.putExtra("nomeMeuMiguxo", usuarioSelecionado.getNome());
                i.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", usuarioSelecionado.getEmail());
                i.putExtra("dadosUsuario", usuarioSelecionado);

                startActivity(i);
            }
        });

        imgPostagensAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LikesNoMeuPerfilActivity.this, MiguxoDoCoracaoPostagensActivity.class);
                i.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                i.putExtra("nomeMeuMiguxo", usuarioSelecionado.getNome());
                i.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", usuarioSelecionado.getEmail());
                i.putExtra("dadosUsuario", usuarioSelecionado);

                startActivity(i);
            }
        });

        // The recados title, icon and count open RecadosDoMeuMiguxoActivity with the same five
        // extras as the posts screen.
        txtRecadosTitulo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LikesNoMeuPerfilActivity.this, RecadosDoMeuMiguxoActivity.class);
                i.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                i.putExtra("nomeMeuMiguxo", usuarioSelecionado.getNome());
                i.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", usuarioSelecionado.getEmail());
                i.putExtra("dadosUsuario", usuarioSelecionado);

                startActivity(i);
            }
        });

        imgRecadosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LikesNoMeuPerfilActivity.this, RecadosDoMeuMiguxoActivity.class);
                i.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                i.putExtra("nomeMeuMiguxo", usuarioSelecionado.getNome());
                i.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", usuarioSelecionado.getEmail());
                i.putExtra("dadosUsuario", usuarioSelecionado);

                startActivity(i);
            }
        });

        txtTRecadosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LikesNoMeuPerfilActivity.this, RecadosDoMeuMiguxoActivity.class);
                i.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                i.putExtra("nomeMeuMiguxo", usuarioSelecionado.getNome());
                i.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", usuarioSelecionado.getEmail());
                i.putExtra("dadosUsuario", usuarioSelecionado);

                startActivity(i);
            }
        });

        // The depoimentos text, icon and count open DepoimentosActivity; here the name travels
        // under "miguxoDoCoracaoNome".
        txtDepoimentosR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LikesNoMeuPerfilActivity.this, DepoimentosActivity.class);
                i.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                i.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", usuarioSelecionado.getEmail());
                i.putExtra("miguxoDoCoracaoNome", usuarioSelecionado.getNome());
                i.putExtra("dadosUsuario", usuarioSelecionado);

                startActivity(i);
            }
        });

        imgDepoimentosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LikesNoMeuPerfilActivity.this, DepoimentosActivity.class);
                i.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                i.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", usuarioSelecionado.getEmail());
                i.putExtra("miguxoDoCoracaoNome", usuarioSelecionado.getNome());
                i.putExtra("dadosUsuario", usuarioSelecionado);

                startActivity(i);
            }
        });

        txtTDepoimentosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LikesNoMeuPerfilActivity.this, DepoimentosActivity.class);
                i.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                i.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", usuarioSelecionado.getEmail());
                i.putExtra("miguxoDoCoracaoNome", usuarioSelecionado.getNome());
                i.putExtra("dadosUsuario", usuarioSelecionado);

                startActivity(i);
            }
        });


        //texto convidando a deixar um like
        txtDeixeLike.setText("Deixe seu like");
        //inicializar firebase
        firebaseReferenciaTipoReacao = ConfiguracaoFirebase.getFirebase();
        // This is the profile's reaction node. Its children are one entry per reacting user, keyed
        // by that user's id, plus the qtdadeLike total written back by recupararLikesPerfil.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("likesMeuPerfil")
                .child(usuarioSelecionado.getId());

        //configura RecyclerView
        //configurar recyclerView
        recyAmaramMinhaFotoPostagem.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets the list skip relayout when its adapter contents change; the list's own
        // size comes from the layout.
        recyAmaramMinhaFotoPostagem.setHasFixedSize(true);

        //configurar adapter
        adapterLikes = new AdapterLikesMeuPerfil(listaLikes,this);
        // The adapter is attached before the first recupararLikesPerfil call, because that call's
        // callback notifies adapterLikes and so needs it set.
        recyAmaramMinhaFotoPostagem.setAdapter(adapterLikes);

        //recuperar os likes do perfil
        recupararLikesPerfil();

        //Evento de Click
        recyAmaramMinhaFotoPostagem.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyAmaramMinhaFotoPostagem,
                new RecyclerItemClickListener.OnItemClickListener() {
                    // position indexes listaLikes as it is currently held, already reversed, which
                    // is the order the adapter was notified with. The item is read before the try,
                    // so only building and starting the intent are guarded.
                    @Override
                    public void onItemClick(View view, int position) {

                        //recuperar usuario selecionado da lista
                        Usuario usuarioSele = listaLikes.get(position);

                        try {

                            //abrir perfil do amigo
                            Intent i = new Intent(LikesNoMeuPerfilActivity.this,
                                    PerfilAmigoSelecionadoActivity.class);

                            // The profile screen reads the user under "usuarioSelecionado", not
                            // the "dadosUsuario" key this screen uses.
                            i.putExtra("usuarioSelecionado",usuarioSele);

                            startActivity(i);

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    // Empty bodies: only a plain tap on an item does anything; the interface
                    // requires the other two callbacks.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

        //inicializar firebase recyler tipoReacao
        firebaseReferenciaTipoReacao = ConfiguracaoFirebase.getFirebase().child("likesMeuPerfil")
                .child(usuarioSelecionado.getId());

        //configura RecyclerView
        //configurar recyclerView
        recyTipoReacao.setLayoutManager(new LinearLayoutManager(this));
        recyTipoReacao.setHasFixedSize(true);

        //configurar adapter
        adapteTipoReacao = new AdapterAmigosAmaramMinhaFPost(listaTiposReacoes,this);
        // The filtered list gets its own adapter over listaTiposReacoes and stays hidden until
        // recuperarTipoReacaoFiltrada shows it.
        recyTipoReacao.setAdapter(adapteTipoReacao);

        //Evento de Click
        recyTipoReacao.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyTipoReacao,
                new RecyclerItemClickListener.OnItemClickListener() {
                    // A tap on a filtered entry opens the profile of the Usuario held inside that
                    // entry, through the same "usuarioSelecionado" key as the general list.
                    @Override
                    public void onItemClick(View view, int position) {

                        //recuperar reação selecionada da lista
                        MensagemParaFaAmada amigoAmouPerfilSelecionado = listaTiposReacoes.get(position);

                        try {

                            //abrir perfil do amigo
                            Intent i = new Intent(LikesNoMeuPerfilActivity.this,
                                    PerfilAmigoSelecionadoActivity.class);

                            i.putExtra("usuarioSelecionado",amigoAmouPerfilSelecionado.getUsuario());

                            startActivity(i);

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

        //super like
        imageReacao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no connection the tap only shows the long toast below; nothing is written
                // and no notification is sent.
                if(ConexaoInternet.statusInternet(LikesNoMeuPerfilActivity.this)){

                    //atualizar no firebase
                    DatabaseReference reference = ConfiguracaoFirebase.getFirebase();
                    // All four fields go into one multi-path updateChildren map keyed by the
                    // reacting user's id. A second tap therefore replaces that user's earlier
                    // reaction instead of adding one: if a user taps amei and then superlike, the
                    // node still has one entry for them, with tipoReacao "superlike".
                    Map objeto = new HashMap();
                    // The tipoReacao string stored here must match the literal compared in
                    // recupararLikesPerfil exactly; otherwise the reaction is listed but
                    // lands in no per-type counter.
                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/tipoReacao",
                            "superlike");
                    // The stored id equals the entry's key; recupararLikesPerfil compares it with
                    // meusDados to pick the icon for the logged-in user's own reaction.
                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/id",
                            meusDados.getId());

                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/nome",
                            meusDados.getNome());

                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/caminhoFoto",
                            meusDados.getCaminhoFoto());

                    // updateChildren runs asynchronously and no completion listener is attached,
                    // so the icon, the reload and the toast below all follow without waiting for
                    // the server.
                    reference.updateChildren( objeto );

                    // The own-reaction icon changes at once. The reload started next sets it again
                    // from the stored entry, so this drawable must match the one
                    // recupararLikesPerfil uses for "superlike".
                    imageCurtirPerfilAmigo.setImageResource(R.drawable.superlike);

                    //recarrega os likes do perfil
                    recupararLikesPerfil();

                    // The re-read started just above gets a new leituraLikes token, so a read
                    // still pending from onCreate or from an earlier tap is ignored when it
                    // returns.
                    notify = true;

                    if (notify) {
                        try {
                            // The owner's id is passed both as the token lookup key (destinatario)
                            // and as idPostagem. The owner's name and photo fill the name and both
                            // photo slots, and the text doubles as the description.
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), "Super Like no seu perfil",usuarioSelecionado.getId(),
                                    usuarioSelecionado.getNome(),usuarioSelecionado.getCaminhoFoto()
                                    ,usuarioSelecionado.getCaminhoFoto(),"Super Like no seu perfil");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), "Super Like no seu perfil",usuarioSelecionado.getId(),
                                    usuarioSelecionado.getNome(),usuarioSelecionado.getCaminhoFoto()
                                    ,usuarioSelecionado.getCaminhoFoto(),"Super Like no seu perfil");
                            notify = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The success toast reports that the write and the send were started, not that
                    // either was confirmed.
                    Toast.makeText(LikesNoMeuPerfilActivity.this, "Super Like enviado com sucesso!", Toast.LENGTH_SHORT).show();

                }else{
                    Toast.makeText(LikesNoMeuPerfilActivity.this, "Para curtir esse perfil, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                }

            }
        });

        //carimba que é top
        imageReacao2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(ConexaoInternet.statusInternet(LikesNoMeuPerfilActivity.this)){

                    //atualizar no firebase
                    DatabaseReference reference = ConfiguracaoFirebase.getFirebase();
                    Map objeto = new HashMap();
                    // "carimbaqueetop" is the literal that recupararLikesPerfil counts into
                    // tcarimbaqueetop and shows in txtReacao2.
                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/tipoReacao",
                            "carimbaqueetop");
                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/id",
                            meusDados.getId());

                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/nome",
                            meusDados.getNome());

                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/caminhoFoto",
                            meusDados.getCaminhoFoto());

                    reference.updateChildren( objeto );

                    // Must match the carimbaqueetop drawable in recupararLikesPerfil, or the icon
                    // would switch images when the reload finishes.
                    imageCurtirPerfilAmigo.setImageResource(R.drawable.carimbatop);

                    //recarrega os likes do perfil
                    recupararLikesPerfil();

                    notify = true;

                    if (notify) {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), "Carimba que é top no seu perfil",usuarioSelecionado.getId(),
                                    usuarioSelecionado.getNome(),usuarioSelecionado.getCaminhoFoto()
                                    ,usuarioSelecionado.getCaminhoFoto(),"Carimba que é top no seu perfil");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), "Carimba que é top no seu perfil",usuarioSelecionado.getId(),
                                    usuarioSelecionado.getNome(),usuarioSelecionado.getCaminhoFoto()
                                    ,usuarioSelecionado.getCaminhoFoto(),"Carimba que é top no seu perfil");
                            notify = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Toast.makeText(LikesNoMeuPerfilActivity.this, "Carimba que é top enviado com sucesso!", Toast.LENGTH_SHORT).show();

                }else{
                    Toast.makeText(LikesNoMeuPerfilActivity.this, "Para curtir esse perfil, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                }

            }
        });

        //amei
        imageReacao3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(ConexaoInternet.statusInternet(LikesNoMeuPerfilActivity.this)){

                    //atualizar no firebase
                    DatabaseReference reference = ConfiguracaoFirebase.getFirebase();
                    Map objeto = new HashMap();
                    // "amei" is counted into tamei and shown in txtReacao3 by
                    // recupararLikesPerfil.
                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/tipoReacao",
                            "amei");
                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/id",
                            meusDados.getId());

                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/nome",
                            meusDados.getNome());

                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/caminhoFoto",
                            meusDados.getCaminhoFoto());

                    reference.updateChildren( objeto );

                    // Same heart drawable that recupararLikesPerfil restores when it finds this
                    // user's "amei" entry.
                    imageCurtirPerfilAmigo.setImageResource(R.drawable.ic_coracao_vermelho_24dp);

                    //recarrega os likes do perfil
                    recupararLikesPerfil();

                    notify = true;

                    if (notify) {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), "Amei seu perfil",usuarioSelecionado.getId(),
                                    usuarioSelecionado.getNome(),usuarioSelecionado.getCaminhoFoto()
                                    ,usuarioSelecionado.getCaminhoFoto(),"Amei seu perfil");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), "Amei seu perfil",usuarioSelecionado.getId(),
                                    usuarioSelecionado.getNome(),usuarioSelecionado.getCaminhoFoto()
                                    ,usuarioSelecionado.getCaminhoFoto(),"Amei seu perfil");
                            notify = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Toast.makeText(LikesNoMeuPerfilActivity.this, "Amei seu perfil enviado com sucesso!", Toast.LENGTH_SHORT).show();

                }else{
                    Toast.makeText(LikesNoMeuPerfilActivity.this, "Para curtir esse perfil, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                }

            }
        });

        //curti
        imageReacao4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(ConexaoInternet.statusInternet(LikesNoMeuPerfilActivity.this)){

                    //atualizar no firebase
                    DatabaseReference reference = ConfiguracaoFirebase.getFirebase();
                    Map objeto = new HashMap();
                    // "curti" is counted into tcurti and shown in txtReacao4.
                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/tipoReacao",
                            "curti");
                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/id",
                            meusDados.getId());

                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/nome",
                            meusDados.getNome());

                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/caminhoFoto",
                            meusDados.getCaminhoFoto());

                    reference.updateChildren( objeto );

                    // Matches the drawable recupararLikesPerfil uses for "curti".
                    imageCurtirPerfilAmigo.setImageResource(R.drawable.emoji_1f44d);

                    //recarrega os likes do perfil
                    recupararLikesPerfil();

                    notify = true;

                    if (notify) {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), "Curti seu perfil",usuarioSelecionado.getId(),
                                    usuarioSelecionado.getNome(),usuarioSelecionado.getCaminhoFoto()
                                    ,usuarioSelecionado.getCaminhoFoto(),"Curti seu perfil");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), "Curti seu perfil",usuarioSelecionado.getId(),
                                    usuarioSelecionado.getNome(),usuarioSelecionado.getCaminhoFoto()
                                    ,usuarioSelecionado.getCaminhoFoto(),"Curti seu perfil");
                            notify = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Toast.makeText(LikesNoMeuPerfilActivity.this, "Curti seu perfil enviado com sucesso!", Toast.LENGTH_SHORT).show();

                }else{
                    Toast.makeText(LikesNoMeuPerfilActivity.this, "Para curtir esse perfil, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                }

            }
        });

        //aplaudi
        imageReacao5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(ConexaoInternet.statusInternet(LikesNoMeuPerfilActivity.this)){

                    //atualizar no firebase
                    DatabaseReference reference = ConfiguracaoFirebase.getFirebase();
                    Map objeto = new HashMap();
                    // "aplaudi" is counted into taplaudi and shown in txtReacao5.
                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/tipoReacao",
                            "aplaudi");
                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/id",
                            meusDados.getId());

                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/nome",
                            meusDados.getNome());

                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/caminhoFoto",
                            meusDados.getCaminhoFoto());

                    reference.updateChildren( objeto );

                    imageCurtirPerfilAmigo.setImageResource(R.drawable.emoji_1f44b);

                    //recarrega os likes do perfil
                    recupararLikesPerfil();

                    notify = true;

                    if (notify) {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), "Aplaudiu seu perfil",usuarioSelecionado.getId(),
                                    usuarioSelecionado.getNome(),usuarioSelecionado.getCaminhoFoto()
                                    ,usuarioSelecionado.getCaminhoFoto(),"Aplaudiu seu perfil");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), "Aplaudiu seu perfil",usuarioSelecionado.getId(),
                                    usuarioSelecionado.getNome(),usuarioSelecionado.getCaminhoFoto()
                                    ,usuarioSelecionado.getCaminhoFoto(),"Aplaudiu seu perfil");
                            notify = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Toast.makeText(LikesNoMeuPerfilActivity.this, "Aplaudiu seu perfil enviado com sucesso!", Toast.LENGTH_SHORT).show();

                }else{
                    Toast.makeText(LikesNoMeuPerfilActivity.this, "Para curtir esse perfil, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                }

            }
        });

        //se apaixonou pelo perfil
        imageReacao6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(ConexaoInternet.statusInternet(LikesNoMeuPerfilActivity.this)){

                    //atualizar no firebase
                    DatabaseReference reference = ConfiguracaoFirebase.getFirebase();
                    Map objeto = new HashMap();
                    // The value is spelled "apaioxonado" in both this write and the comparison in
                    // recupararLikesPerfil; changing one spelling alone would stop this reaction
                    // from being counted in tapaioxonado.
                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/tipoReacao",
                            "apaioxonado");
                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/id",
                            meusDados.getId());

                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/nome",
                            meusDados.getNome());

                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/caminhoFoto",
                            meusDados.getCaminhoFoto());

                    reference.updateChildren( objeto );

                    imageCurtirPerfilAmigo.setImageResource(R.drawable.emoji_1f60d);

                    //recarrega os likes do perfil
                    recupararLikesPerfil();

                    notify = true;

                    if (notify) {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), "Se apaixonou pelo seu perfil",usuarioSelecionado.getId(),
                                    usuarioSelecionado.getNome(),usuarioSelecionado.getCaminhoFoto()
                                    ,usuarioSelecionado.getCaminhoFoto(),"Se apaixonou pelo seu perfil");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), "Se apaixonou pelo seu perfil",usuarioSelecionado.getId(),
                                    usuarioSelecionado.getNome(),usuarioSelecionado.getCaminhoFoto()
                                    ,usuarioSelecionado.getCaminhoFoto(),"Se apaixonou pelo seu perfil");
                            notify = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Toast.makeText(LikesNoMeuPerfilActivity.this, "Me apaixonei pelo seu perfil enviado com sucesso!", Toast.LENGTH_SHORT).show();

                }else{
                    Toast.makeText(LikesNoMeuPerfilActivity.this, "Para curtir esse perfil, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                }

            }
        });

        //10
        imageReacao7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(ConexaoInternet.statusInternet(LikesNoMeuPerfilActivity.this)){

                    //atualizar no firebase
                    DatabaseReference reference = ConfiguracaoFirebase.getFirebase();
                    Map objeto = new HashMap();
                    // "dez" is counted into tdez and shown in txtReacao7.
                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/tipoReacao",
                            "dez");
                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/id",
                            meusDados.getId());

                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/nome",
                            meusDados.getNome());

                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/caminhoFoto",
                            meusDados.getCaminhoFoto());

                    reference.updateChildren( objeto );

                    imageCurtirPerfilAmigo.setImageResource(R.drawable.emoji_1f51f);

                    //recarrega os likes do perfil
                    recupararLikesPerfil();

                    notify = true;

                    if (notify) {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), "Seu perfil é nota 10",usuarioSelecionado.getId(),
                                    usuarioSelecionado.getNome(),usuarioSelecionado.getCaminhoFoto()
                                    ,usuarioSelecionado.getCaminhoFoto(),"Seu perfil é nota 10");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), "Seu perfil é nota 10",usuarioSelecionado.getId(),
                                    usuarioSelecionado.getNome(),usuarioSelecionado.getCaminhoFoto()
                                    ,usuarioSelecionado.getCaminhoFoto(),"Seu perfil é nota 10");
                            notify = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Toast.makeText(LikesNoMeuPerfilActivity.this, "Seu perfil é nota 10 enviado com sucesso!", Toast.LENGTH_SHORT).show();

                }else{
                    Toast.makeText(LikesNoMeuPerfilActivity.this, "Para curtir esse perfil, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                }

            }
        });

        //gato
        imageReacao8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(ConexaoInternet.statusInternet(LikesNoMeuPerfilActivity.this)){

                    //atualizar no firebase
                    DatabaseReference reference = ConfiguracaoFirebase.getFirebase();
                    Map objeto = new HashMap();
                    // "gato" is counted into tgato and shown in txtReacao8.
                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/tipoReacao",
                            "gato");
                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/id",
                            meusDados.getId());

                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/nome",
                            meusDados.getNome());

                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/caminhoFoto",
                            meusDados.getCaminhoFoto());

                    reference.updateChildren( objeto );

                    imageCurtirPerfilAmigo.setImageResource(R.drawable.gato);

                    //recarrega os likes do perfil
                    recupararLikesPerfil();

                    notify = true;

                    if (notify) {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), "Perfil muito gato",usuarioSelecionado.getId(),
                                    usuarioSelecionado.getNome(),usuarioSelecionado.getCaminhoFoto()
                                    ,usuarioSelecionado.getCaminhoFoto(),"Perfil muito gato");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), "Perfil muito gato",usuarioSelecionado.getId(),
                                    usuarioSelecionado.getNome(),usuarioSelecionado.getCaminhoFoto()
                                    ,usuarioSelecionado.getCaminhoFoto(),"Perfil muito gato");
                            notify = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Toast.makeText(LikesNoMeuPerfilActivity.this, "Perfil muito gato enviado com sucesso!", Toast.LENGTH_SHORT).show();

                }else{
                    Toast.makeText(LikesNoMeuPerfilActivity.this, "Para curtir esse perfil, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                }

            }
        });

        //gata
        imageReacao9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(ConexaoInternet.statusInternet(LikesNoMeuPerfilActivity.this)){

                    //atualizar no firebase
                    DatabaseReference reference = ConfiguracaoFirebase.getFirebase();
                    Map objeto = new HashMap();
                    // "gata" is counted into tgata and shown in txtReacao9, the last counter.
                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/tipoReacao",
                            "gata");
                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/id",
                            meusDados.getId());

                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/nome",
                            meusDados.getNome());

                    objeto.put(
                            "/likesMeuPerfil/"
                                    + usuarioSelecionado.getId()
                                    + "/" + meusDados.getId()+ "/caminhoFoto",
                            meusDados.getCaminhoFoto());

                    reference.updateChildren( objeto );

                    imageCurtirPerfilAmigo.setImageResource(R.drawable.gata);

                    //recarrega os likes do perfil
                    recupararLikesPerfil();

                    notify = true;

                    if (notify) {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), "Perfil muito gata",usuarioSelecionado.getId(),
                                    usuarioSelecionado.getNome(),usuarioSelecionado.getCaminhoFoto()
                                    ,usuarioSelecionado.getCaminhoFoto(),"Perfil muito gata");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), "Perfil muito gata",usuarioSelecionado.getId(),
                                    usuarioSelecionado.getNome(),usuarioSelecionado.getCaminhoFoto()
                                    ,usuarioSelecionado.getCaminhoFoto(),"Perfil muito gata");
                            notify = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Toast.makeText(LikesNoMeuPerfilActivity.this, "Perfil muito gata enviado com sucesso!", Toast.LENGTH_SHORT).show();

                }else{
                    Toast.makeText(LikesNoMeuPerfilActivity.this, "Para curtir esse perfil, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    /**
     * Looks up the push token stored under Tokens/<destinatario> and posts one notification per
     * token found. All errors are printed or ignored, so a reaction's write never depends on this
     * call.
     */
    private void sendStoryNotification(final String destinatario, final String username,
                                       final String textoMensagem, final String idPostagem, final String NomeUsuario
                                        ,final String FotoUsuario, final String FotoPostagem, final String Descricao) {

        // The sender is read again at send time and travels inside Data as the sender's user
        // object.
        final Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();

        try{
            // The lookup runs in a try: a failure to build the query is printed, and no
            // notification is sent.
            DatabaseReference tokens =  FirebaseDatabase.getInstance().getReference("Tokens");

            Query query  =  tokens.orderByKey().equalTo(destinatario);
            // This is a one-shot read. It is detached after the first callback, so each call of
            // this method sends at most once per matched token.
            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {

                    // The query matches on key, and keys are unique under Tokens, so this loop
                    // runs once or not at all. A recipient without a stored token receives
                    // nothing, and no message is shown.
                    for(final DataSnapshot snapshot1 : snapshot.getChildren()){

                        try {

                            // Each token child is mapped to the Token model, whose getToken value
                            // addresses the device; a child that does not map throws into the
                            // catch below.
                            com.alrato.santos.clevison.alrato.Notificacao.Token token = snapshot1.getValue(com.alrato.santos.clevison.alrato.Notificacao.Token.class);

                            //monta os dados da notificação
                            Data data = new Data(idPostagem,
                                    R.mipmap.ic_launcher,
                                    username+ ": " + textoMensagem, textoMensagem,
                                    destinatario, dadosUsuLog, "ameiPerfil", destinatario,NomeUsuario,FotoUsuario,
                                    FotoPostagem, Descricao);

                            // Data is built with the type "ameiPerfil" for all nine reactions, and
                            // its title reads "<sender name>: <text>". Only the text differs
                            // between reactions.
                            com.alrato.santos.clevison.alrato.Notificacao.Sender sender = new com.alrato.santos.clevison.alrato.Notificacao.Sender(data,token.getToken());

                            // enqueue sends the request on a background thread and returns at
                            // once; the callbacks below run later.
                            apiService.sendNotification(sender)

                                    .enqueue(new Callback<com.alrato.santos.clevison.alrato.Notificacao.MyResponse>() {
                                        @Override
                                        public void onResponse(Call<com.alrato.santos.clevison.alrato.Notificacao.MyResponse> call, Response<com.alrato.santos.clevison.alrato.Notificacao.MyResponse> response) {
                                            // Only an HTTP 200 reply reaches the body; its success
                                            // value is read but changes nothing on screen.
                                            if (response.code() == 200) {

                                                int success = response.body().success;

                                            }
                                        }

                                        // A network failure ends here with no effect on the screen
                                        // or the stored reaction.
                                        @Override
                                        public void onFailure(Call<com.alrato.santos.clevison.alrato.Notificacao.MyResponse> call, Throwable t) {

                                        }
                                    });

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }

                // A cancelled or denied token read sends nothing.
                @Override
                public void onCancelled(DatabaseError error) {

                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Switches to the filtered view and fills listaTiposReacoes with the entries whose per-type
     * field matches qualReacao.
     */
    private void recuperarTipoReacaoFiltrada() {

        // The list is cleared only here, before the listener is attached; the callback itself
        // appends.
        listaTiposReacoes.clear();

        //esconde a lista geral e mostra a lista filtrada por reação
        recyAmaramMinhaFotoPostagem.setVisibility(View.GONE);
        recyTipoReacao.setVisibility(View.VISIBLE);
        txtDescReacao.setVisibility(View.VISIBLE);

        // addValueEventListener stays attached after the first result and runs this callback again
        // for every later change under the owner's node.
        firebaseReferenciaTipoReacao.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                for(DataSnapshot dados : dataSnapshot.getChildren()){

                    try{

                        MensagemParaFaAmada mensagemParaFaAmada = dados.getValue(MensagemParaFaAmada.class);

                        // The first branch whose field equals qualReacao wins, adds the entry and
                        // sets the label text for that type. An entry that matches none of them is
                        // left out of the filtered list.
                        if (qualReacao.equals(mensagemParaFaAmada.getCurti()) ){
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Curti");

                        }else if (qualReacao.equals(mensagemParaFaAmada.getAmei())){
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Amei");
                        }
                        else if (qualReacao.equals(mensagemParaFaAmada.getAplaudi())){
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Aplaudi");
                        }else if (qualReacao.equals(mensagemParaFaAmada.getApaioxonado())){
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Apaixonado(a)");
                        }else if (qualReacao.equals(mensagemParaFaAmada.getDez())){
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("10");
                        }else if (qualReacao.equals(mensagemParaFaAmada.getGato())){
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Acham você um Gatinho");
                        }else if (qualReacao.equals(mensagemParaFaAmada.getGata())){
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Acham você uma Gatinha");
                        }else if (qualReacao.equals(mensagemParaFaAmada.getSuperlike())){
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Super like");
                        }else if (qualReacao.equals(mensagemParaFaAmada.getCarimbaqueetop())){
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Carimba que é top");
                        }


                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                //inverte a ordem da lista
                Collections.reverse(listaTiposReacoes);
                // Notified after the reversal, so the adapter shows the entries in reverse
                // snapshot order, like the general list.
                adapteTipoReacao.notifyDataSetChanged();

                //total de reações
                String reacoes = String.valueOf(listaTiposReacoes.size());
                // In this view the total is the number of filtered entries, not the number of
                // everyone who reacted.
                txtTotalReacoes.setText(reacoes + " reações.");

                //total de likes ao perfil
                String likes = String.valueOf(tTotalCurtiu);
                txtReacao2.setText( likes );


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Reads the owner's reaction node once, counts each reaction type, rebuilds the general list
     * and writes the totals back. Each reaction tap calls it again so the counters follow the new
     * entry.
     */
    private void recupararLikesPerfil() {

        // The token guards the shared counter fields. If the read from onCreate has token 1 and a
        // tap starts read 2 before read 1 returns, read 1's callback sees 1 != 2 and exits, so the
        // fields zeroed for read 2 are never added to twice.
        final int leitura = ++leituraLikes;

        // Counters are zeroed before the read is started; until the callback finishes they hold
        // zero and not the previous totals.
        tTotalCurtiu = 0;
        tamei = 0;
        tcurti = 0;
        taplaudi = 0;
        tapaioxonado = 0;
        tdez = 0;
        tgato = 0;
        tgata = 0;
        tsuperlikes = 0;
        tcarimbaqueetop = 0;

        // The list is emptied now but the adapter is only notified in the callback, once the new
        // entries are in.
        listaLikes.clear();

        //mostra a lista geral e esconde a lista filtrada por reação
        recyAmaramMinhaFotoPostagem.setVisibility(View.VISIBLE);
        recyTipoReacao.setVisibility(View.GONE);

        // A single read: entries added later by other users appear only on the next call, such as
        // after this user's own tap.
        firebaseReferencia.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Exits before touching the list or any counter, so an older read leaves the newer
                // one's state alone.
                if (leitura != leituraLikes) return;

                // Besides the per-user entries, the node holds the string child qtdadeLike that
                // this callback writes. Mapping that string to a class throws, and the catch below
                // skips it. With three reacting users, the node has four children and listaLikes
                // ends with three.
                for(DataSnapshot dados : dataSnapshot.getChildren()){

                    try{

                        // The entry is mapped once to read tipoReacao and id. It is mapped again
                        // to Usuario for the list further down.
                        MensagemParaFaAmada mensagemParaFaAmada = dados.getValue(MensagemParaFaAmada.class);

                        // The literal is placed first, so a missing tipoReacao gives false instead
                        // of throwing. Such an entry matches no branch but is still added to
                        // listaLikes: five entries with one untyped gives a total of 5 and a
                        // per-type sum of 4.
                        if ("curti".equals(mensagemParaFaAmada.getTipoReacao())){

                            //recuperar as imagens
                            if (mensagemParaFaAmada.getId().equals( meusDados.getId() ) ){
                                // When the entry belongs to the logged-in user, the icon is set to
                                // that type's drawable. An entry without an id throws on the
                                // comparison and is skipped by the catch, so it is neither counted
                                // nor listed.
                                imageCurtirPerfilAmigo.setImageResource(R.drawable.emoji_1f44d);
                            }

                            tcurti = tcurti + 1;

                        }else if ("amei".equals(mensagemParaFaAmada.getTipoReacao())){

                            //recuperar as imagens
                            if (mensagemParaFaAmada.getId().equals( meusDados.getId() ) ){
                                imageCurtirPerfilAmigo.setImageResource(R.drawable.ic_coracao_vermelho_24dp);
                            }

                            tamei = tamei + 1;

                        }else if ("aplaudi".equals(mensagemParaFaAmada.getTipoReacao())){

                            //recuperar as imagens
                            if (mensagemParaFaAmada.getId().equals( meusDados.getId() ) ){
                                imageCurtirPerfilAmigo.setImageResource(R.drawable.emoji_1f44b);
                            }

                            taplaudi = taplaudi + 1;

                        }else if ("apaioxonado".equals(mensagemParaFaAmada.getTipoReacao())){

                            //recuperar as imagens
                            if (mensagemParaFaAmada.getId().equals( meusDados.getId() ) ){
                                imageCurtirPerfilAmigo.setImageResource(R.drawable.emoji_1f60d);
                            }

                            tapaioxonado = tapaioxonado + 1;

                        }else if ("dez".equals(mensagemParaFaAmada.getTipoReacao())){

                            //recuperar as imagens
                            if (mensagemParaFaAmada.getId().equals( meusDados.getId() ) ){
                                imageCurtirPerfilAmigo.setImageResource(R.drawable.emoji_1f51f);
                            }

                            tdez = tdez + 1;

                        }else if ("gato".equals(mensagemParaFaAmada.getTipoReacao())){

                            //recuperar as imagens
                            if (mensagemParaFaAmada.getId().equals( meusDados.getId() ) ){
                                imageCurtirPerfilAmigo.setImageResource(R.drawable.gato);
                            }

                            tgato = tgato + 1;

                        }else if ("gata".equals(mensagemParaFaAmada.getTipoReacao())){

                            //recuperar as imagens
                            if (mensagemParaFaAmada.getId().equals( meusDados.getId() ) ){
                                imageCurtirPerfilAmigo.setImageResource(R.drawable.gata);
                            }

                            tgata = tgata + 1;

                        }else if ("superlike".equals(mensagemParaFaAmada.getTipoReacao())){

                            //recuperar as imagens
                            if (mensagemParaFaAmada.getId().equals( meusDados.getId() ) ){
                                imageCurtirPerfilAmigo.setImageResource(R.drawable.superlike);
                            }

                            tsuperlikes = tsuperlikes + 1;

                        }else if ("carimbaqueetop".equals(mensagemParaFaAmada.getTipoReacao())){

                            //recuperar as imagens
                            if (mensagemParaFaAmada.getId().equals( meusDados.getId() ) ){
                                imageCurtirPerfilAmigo.setImageResource(R.drawable.carimbatop);
                            }

                            tcarimbaqueetop = tcarimbaqueetop + 1;

                        }

                        //adiciona dados do usuario que reagiu
                        listaLikes.add( dados.getValue(Usuario.class));

                    }catch (Exception e){
                        // A failing child is printed and skipped, and the loop goes on with the
                        // next one.
                        e.printStackTrace();
                    }

                }

                //inverte a ordem da lista
                Collections.reverse(listaLikes);
                // The reversal gives the reverse of the order in which the snapshot delivered the
                // children, and the adapter is notified only after it.
                adapterLikes.notifyDataSetChanged();

                // The total is the list size, kept as a string; that is also how it is written to
                // the database.
                String sTotalCurtiu = String.valueOf(listaLikes.size());

                // The write-backs only run while online; offline, the counters are still shown
                // below but nothing is stored.
                if(ConexaoInternet.statusInternet(LikesNoMeuPerfilActivity.this)){

                    //inseri informação a tabela likes meu perfil
                    if (usuarioSelecionado.getId() != null) {

                        // qtdadeLike is written into the same node that was just read, so the next
                        // read meets it as the extra string child described above.
                        DatabaseReference firebaseLikes =
                                ConfiguracaoFirebase.getFirebase().child("likesMeuPerfil").child(usuarioSelecionado.getId());

                        Map objeto = new HashMap();
                        objeto.put("qtdadeLike", sTotalCurtiu);

                        firebaseLikes.updateChildren(objeto);

                        //inseri informação a tabela do usuario perfil
                        DatabaseReference firebasePerfil =
                                ConfiguracaoFirebase.getFirebase().child("usuarios").child(usuarioSelecionado.getId());

                        Map objetoPerfil = new HashMap();
                        objetoPerfil.put("qtdadeLikePerfil", sTotalCurtiu);

                        // The same total is also copied to the owner's record under usuarios as
                        // qtdadeLikePerfil.
                        firebasePerfil.updateChildren(objetoPerfil);

                        //super like
                        //total de likes do miguxo
                        String miguxoTSuper = String.valueOf(tsuperlikes);

                        DatabaseReference firebQuantidadeMiguxo =
                                ConfiguracaoFirebase.getFirebase().child("usuarios").child(usuarioSelecionado.getId());

                        Map objetoMiguxoSuper = new HashMap();
                        objetoMiguxoSuper.put("qtdSuperLikePerfil", miguxoTSuper);

                        // Each per-type total goes into its own updateChildren call on the owner's
                        // usuarios record. The field names used here are qtdSuperLikePerfil,
                        // qtdCarimbaTopPerfil, qtdAmeiPerfil, qtdCurtiPerfil, qtdAprausoPerfil,
                        // qtdApaixonadoPerfil, qtd10Perfil, qtdGatoPerfil and qtdGataPerfil.
                        // updateChildren leaves other fields in place, so renaming one of them
                        // here would leave the old field behind.
                        firebQuantidadeMiguxo.updateChildren(objetoMiguxoSuper);

                        //carimba que é top
                        //total de likes do miguxo
                        String miguxoTCarimba = String.valueOf(tcarimbaqueetop);

                        DatabaseReference firebQuantidadeMiguxoCarimba =
                                ConfiguracaoFirebase.getFirebase().child("usuarios").child(usuarioSelecionado.getId());

                        Map objetoMiguxoCarimba = new HashMap();
                        objetoMiguxoCarimba.put("qtdCarimbaTopPerfil", miguxoTCarimba);

                        firebQuantidadeMiguxoCarimba.updateChildren(objetoMiguxoCarimba);

                        //amei
                        //total de likes do miguxo
                        String miguxoTAmei = String.valueOf(tamei);

                        DatabaseReference firebQuantidadeMiguxoAmei =
                                ConfiguracaoFirebase.getFirebase().child("usuarios").child(usuarioSelecionado.getId());

                        Map objetoMiguxoAmei = new HashMap();
                        objetoMiguxoAmei.put("qtdAmeiPerfil", miguxoTAmei);

                        // Worked example: entries amei, gato and amei give tamei 2, so "2" is
                        // stored as qtdAmeiPerfil and "1" as qtdGatoPerfil, while the other seven
                        // fields get "0".
                        firebQuantidadeMiguxoAmei.updateChildren(objetoMiguxoAmei);

                        //curti
                        //total de likes do miguxo
                        String miguxoTCurti = String.valueOf(tcurti);

                        DatabaseReference firebQuantidadeMiguxoCurti =
                                ConfiguracaoFirebase.getFirebase().child("usuarios").child(usuarioSelecionado.getId());

                        Map objetoMiguxoCurti = new HashMap();
                        objetoMiguxoCurti.put("qtdCurtiPerfil", miguxoTCurti);

                        firebQuantidadeMiguxoCurti.updateChildren(objetoMiguxoCurti);

                        //aplaudi
                        //total de likes do miguxo
                        String miguxoTApraudi = String.valueOf(taplaudi);

                        DatabaseReference firebQuantidadeMiguxoApraudi =
                                ConfiguracaoFirebase.getFirebase().child("usuarios").child(usuarioSelecionado.getId());

                        Map objetoMiguxoAplaudi = new HashMap();
                        objetoMiguxoAplaudi.put("qtdAprausoPerfil", miguxoTApraudi);

                        firebQuantidadeMiguxoApraudi.updateChildren(objetoMiguxoAplaudi);

                        //apaixonado
                        //total de likes do miguxo
                        String miguxoTApaixonado = String.valueOf(tapaioxonado);

                        DatabaseReference firebQuantidadeMiguxoApaixonado =
                                ConfiguracaoFirebase.getFirebase().child("usuarios").child(usuarioSelecionado.getId());

                        Map objetoMiguxoApaixonado = new HashMap();
                        objetoMiguxoApaixonado.put("qtdApaixonadoPerfil", miguxoTApaixonado);

                        firebQuantidadeMiguxoApaixonado.updateChildren(objetoMiguxoApaixonado);

                        //dez
                        //total de likes do miguxo
                        String miguxoTDez = String.valueOf(tdez);

                        DatabaseReference firebQuantidadeMiguxoDez =
                                ConfiguracaoFirebase.getFirebase().child("usuarios").child(usuarioSelecionado.getId());

                        Map objetoMiguxoDez = new HashMap();
                        objetoMiguxoDez.put("qtd10Perfil", miguxoTDez);

                        firebQuantidadeMiguxoDez.updateChildren(objetoMiguxoDez);

                        //gato
                        //total de likes do miguxo
                        String miguxoTGato = String.valueOf(tgato);

                        DatabaseReference firebQuantidadeMiguxoGato =
                                ConfiguracaoFirebase.getFirebase().child("usuarios").child(usuarioSelecionado.getId());

                        Map objetoMiguxoGato = new HashMap();
                        objetoMiguxoGato.put("qtdGatoPerfil", miguxoTGato);

                        firebQuantidadeMiguxoGato.updateChildren(objetoMiguxoGato);

                        //gata
                        //total de likes do miguxo
                        String miguxoTGata = String.valueOf(tgata);

                        DatabaseReference firebQuantidadeMiguxoGata =
                                ConfiguracaoFirebase.getFirebase().child("usuarios").child(usuarioSelecionado.getId());

                        Map objetoMiguxoGata = new HashMap();
                        objetoMiguxoGata.put("qtdGataPerfil", miguxoTGata);

                        firebQuantidadeMiguxoGata.updateChildren(objetoMiguxoGata);

                    }

                }

                //total de reações
                String reacoes = String.valueOf(listaLikes.size());
                // The general total counts every listed entry, including untyped ones, so it can
                // be higher than the sum of the nine counters.
                txtTotalReacoes.setText(reacoes + " reações.");

                //super like
                String reacao1 = String.valueOf(tsuperlikes);
                // The counters fill txtReacao1 to txtReacao9 in the same order as the imageReacao
                // buttons that write each type.
                txtReacao1.setText( reacao1 );

                //carimba que é top
                String reacao2 = String.valueOf(tcarimbaqueetop);
                txtReacao2.setText( reacao2 );

                //amei
                String reacao3 = String.valueOf(tamei);
                txtReacao3.setText( reacao3 );

                //curti
                String reacao4 = String.valueOf(tcurti);
                txtReacao4.setText( reacao4 );

                //aplaudi
                String reacao5 = String.valueOf(taplaudi);
                txtReacao5.setText( reacao5 );

                //apaixonado
                String reacao6 = String.valueOf(tapaioxonado);
                txtReacao6.setText( reacao6 );

                //dez
                String reacao7 = String.valueOf(tdez);
                txtReacao7.setText( reacao7 );

                //gato
                String reacao8 = String.valueOf(tgato);
                txtReacao8.setText( reacao8 );

                //gata
                String reacao9 = String.valueOf(tgata);
                txtReacao9.setText( reacao9 );

            }

            // A cancelled read leaves the counters at zero and listaLikes emptied, and the views
            // keep their previous text.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow simply closes this screen and returns to the one that opened it.
        finish();
        return false;
    }

}
