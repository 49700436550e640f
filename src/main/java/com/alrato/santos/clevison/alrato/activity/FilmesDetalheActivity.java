/*
 * Shows one film passed in through the Intent, with its name, description, photo carousel and
 * like, comment and dislike counters, and lets the signed-in user like or dislike it in the
 * Firebase Realtime Database. A like or dislike click reads the film node under meus_Filmes once,
 * writes the raised counter back, stores a per-user record under meus_FilmesGostaram or
 * meus_FilmesNaoGostaram, and then calls desfazerMinhaReacao to take back the opposite reaction
 * through diminuiGostei or diminuiNaoGostei. On start, verificaSeGosteiDoFilme and then
 * verificaSeNaoGosteiDoFilme set which icon is enabled. All database paths use the film held in
 * filmeSelecionado and the user held in usuarioLogadoNoAPP, and onCreate sets both before any
 * listener can run.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Filmes;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * The enabled flags of the heart (like) and thumb (dislike) icons hold the user's current reaction
 * on screen: the disabled icon is the reaction already recorded, so the same one cannot be sent
 * twice from this screen.
 */
public class FilmesDetalheActivity extends AppCompatActivity {

    private CarouselView carouselViewDetalheProduto;
    private TextView txtNomeFilme, txtDescFilme,txtAmaramOFilme,txtComentaramOFilme,txtNaoGostaramDOFilme;
    /**
     * Film read from the "dados" extra; its getId() and getIdFilme() form the two path levels
     * {id}/{idFilme} used under meus_Filmes, meus_FilmesGostaram and meus_FilmesNaoGostaram.
     */
    private Filmes filmeSelecionado;
    /**
     * imageCoracao records a like, imageLegal records a dislike and imageEstrela opens the
     * comments screen.
     */
    private ImageView imageCoracao,imageEstrela,imageLegal;
    /**
     * The id of usuarioLogadoNoAPP is the child key of every per-user reaction record read or
     * written here.
     */
    private Usuario usuarioSelecionado,usuarioLogadoNoAPP;
    private Button verMeuPerfilDetalheProdutoAnuncio,botaoConversarComAnuciente;
    private CircleImageView imageFotoAnuancianteDetalheAnuncio;
    private String oQueE,urlPrimeiraFoto;
    private DatabaseReference usuariosRef,usuarioAmigoSelecionadoRef,firebaseRef;


    /**
     * Builds the screen in a fixed order: toolbar, logged-in user, view binding, film data, click
     * listeners, and last the database check of the user's current reaction.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filmes_detalhe);

        // The up arrow enabled here is handled by onSupportNavigateUp, which closes the activity.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Detalhe filme");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Loaded before any listener is attached, because each click and each check builds a path
        // from this user's id.
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();


        // Views must be bound before the counter TextViews are filled just below.
        inicializarComponontes();

        // The counters shown first come from the film object in the Intent, not from the database;
        // each click later replaces them with the value it wrote.
        if (getIntent().getExtras() != null){
            // The same "dados" key is used when this film is handed on to
            // FilmesComentariosActivity.
            filmeSelecionado = (Filmes) getIntent().getSerializableExtra("dados");

            String qtdadeGostaram = String.valueOf(filmeSelecionado.getQtdadeGostaram());
            txtAmaramOFilme.setText(qtdadeGostaram);
            String qtdadeComentarios = String.valueOf(filmeSelecionado.getQtdadeComentarios());
            txtComentaramOFilme.setText(qtdadeComentarios);
            String qtdadeDetestaram = String.valueOf(filmeSelecionado.getQtdadeDetestaram());
            txtNaoGostaramDOFilme.setText(qtdadeDetestaram);

        }

        // A null film, either because there were no extras or because the extra was absent, shows
        // a message and closes the screen; the return stops the listeners below from being
        // attached, since they all dereference filmeSelecionado.
        if (filmeSelecionado != null){
            txtDescFilme.setText(filmeSelecionado.getDescricaoFilme());
            txtNomeFilme.setText(filmeSelecionado.getNomeFilme());

            // get(0) needs the photo list to hold at least one URL.
            urlPrimeiraFoto = filmeSelecionado.getFotosFilme().get(0);

            //Configurar Slider
            ImageListener imageListener = new ImageListener() {
                @Override
                public void setImageForPosition(int position, ImageView imageView) {

                    // position runs from 0 to size minus 1, because the page count set below
                    // equals the size of the photo list.
                    String idUrlFoto = filmeSelecionado.getFotosFilme().get(position);
                    Picasso.get().load(idUrlFoto).into(imageView);

                }
            };

            // The page count has to match the list size, or the listener above would be asked for
            // a position that the list does not have.
            carouselViewDetalheProduto.setPageCount(filmeSelecionado.getFotosFilme().size());
            carouselViewDetalheProduto.setImageListener(imageListener);

        }else {
            Toast.makeText(this, "Não foi possível abrir o anúnico, por favor tente novamente mais tarde ou entre em contato com o dono do anúncio.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }


        // Like flow: check the connection, read the film once, raise qtdadeGostaram, write this
        // user's like record and the new counter, switch the icons, then remove any earlier
        // dislike by this user.
        imageCoracao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time of the click is formatted as day-month-year with a 24-hour clock and
                // saved as a string in the reaction record.
                long data = System.currentTimeMillis();
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                final String dataFull = format.format(data);

                // With no connection the click does nothing and shows no message.
                if (ConexaoInternet.statusInternet(FilmesDetalheActivity.this)){

                    // A single read of meus_Filmes/{id}/{idFilme} gets the current counter so the
                    // new value can be computed on the device.
                    ConfiguracaoFirebase.getFirebase().child("meus_Filmes")
                            .child(filmeSelecionado.getId())
                            .child(filmeSelecionado.getIdFilme())
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                    // Nothing is written unless the film node already has a
                                    // qtdadeGostaram child, so a film without that field cannot be
                                    // liked from here.
                                    if (dataSnapshot.hasChild("qtdadeGostaram")){
                                        Filmes dadosRetorno = dataSnapshot.getValue(Filmes.class);
                                        // Example: a stored qtdadeGostaram of 4 becomes 5, and 5
                                        // is what is written back and shown.
                                        int count = dadosRetorno.getQtdadeGostaram();
                                        count = count + 1;

                                        //atualizar no Filmes gostaram
                                        DatabaseReference filmesGostaram = ConfiguracaoFirebase.getFirebase();
                                        // Each key is a full path from the database root, so one
                                        // updateChildren call writes all five fields of the record
                                        // meus_FilmesGostaram/{id}/{idFilme}/{userId} together.
                                        Map objeto = new HashMap();
                                        objeto.put("/meus_FilmesGostaram/" + filmeSelecionado.getId() + "/"
                                                + filmeSelecionado.getIdFilme() + "/"
                                                + usuarioLogadoNoAPP.getId() + "/" + "idFilme",filmeSelecionado.getIdFilme());
                                        objeto.put("/meus_FilmesGostaram/" + filmeSelecionado.getId() + "/"
                                                + filmeSelecionado.getIdFilme() + "/"
                                                + usuarioLogadoNoAPP.getId() + "/" + "id",usuarioLogadoNoAPP.getId());
                                        objeto.put("/meus_FilmesGostaram/" + filmeSelecionado.getId() + "/"
                                                + filmeSelecionado.getIdFilme() + "/"
                                                + usuarioLogadoNoAPP.getId() + "/" + "nome",usuarioLogadoNoAPP.getNome());
                                        objeto.put("/meus_FilmesGostaram/" + filmeSelecionado.getId() + "/"
                                                + filmeSelecionado.getIdFilme() + "/"
                                                + usuarioLogadoNoAPP.getId() + "/" + "caminhoFoto",usuarioLogadoNoAPP.getCaminhoFoto());

                                        objeto.put("/meus_FilmesGostaram/" + filmeSelecionado.getId() + "/"
                                                + filmeSelecionado.getIdFilme() + "/"
                                                + usuarioLogadoNoAPP.getId() + "/" + "dataFilme",dataFull);

                                        // No completion listener is attached, so the screen below
                                        // is updated whether or not this write succeeds.
                                        filmesGostaram.updateChildren(objeto);

                                        // --------fim

                                        //atualizar no Filmes
                                        DatabaseReference filmesRef = ConfiguracaoFirebase.getFirebase();
                                        // The counter is written in its own updateChildren call,
                                        // separate from the like record above.
                                        Map objeto1 = new HashMap();
                                        objeto1.put("/meus_Filmes/" + filmeSelecionado.getId() + "/"
                                                + filmeSelecionado.getIdFilme() + "/" + "qtdadeGostaram",count);

                                        filmesRef.updateChildren(objeto1);

                                        //--------fim


                                        String oQuantoGostaram = String.valueOf(count);
                                        // Shows the value that was just written, not a value read
                                        // back from the database.
                                        txtAmaramOFilme.setText(oQuantoGostaram);

                                        //trocar as imagens
                                        imageCoracao.setImageResource(R.drawable.hearts);
                                        imageLegal.setImageResource(R.drawable.ic_nao_gostei_black_24dp);

                                        imageLegal.setEnabled(true);
                                        // Disabling the heart blocks a second like, and enabling
                                        // the thumb lets the user switch to a dislike.
                                        imageCoracao.setEnabled(false);

                                        // When this user has a dislike record, this lowers the
                                        // dislike counter (only when it is above zero) and deletes
                                        // that record, so that switching to a like undoes a
                                        // previous dislike.
                                        desfazerMinhaReacao(false);

                                    }

                                }

                                // A cancelled or failed read is ignored, so the counter and icons
                                // stay as they were.
                                @Override
                                public void onCancelled(@NonNull DatabaseError databaseError) {

                                }
                                });

                }
                
            }
        });


        // Opens the comments screen and passes the same film under the "dados" key.
        imageEstrela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        FilmesDetalheActivity.this,
                        FilmesComentariosActivity.class);
                intent.putExtra("dados", filmeSelecionado);
                startActivity(intent);



            }
        });

        // Dislike flow, the mirror of the like flow: raise qtdadeDetestaram, write this user's
        // record under meus_FilmesNaoGostaram, switch the icons, then remove any earlier like by
        // this user.
        imageLegal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long data = System.currentTimeMillis();
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                final String dataFull = format.format(data);

                // With no connection the click does nothing and shows no message.
                if (ConexaoInternet.statusInternet(FilmesDetalheActivity.this)){

                    //atualiza o nao gostei no banco
                    ConfiguracaoFirebase.getFirebase().child("meus_Filmes")
                            .child(filmeSelecionado.getId())
                            .child(filmeSelecionado.getIdFilme())
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                    // Nothing is written unless the film node already has a
                                    // qtdadeDetestaram child.
                                    if (dataSnapshot.hasChild("qtdadeDetestaram")){
                                        Filmes dadosRetorno = dataSnapshot.getValue(Filmes.class);
                                        // Example: a stored qtdadeDetestaram of 2 becomes 3, which
                                        // is both written and shown.
                                        int count = dadosRetorno.getQtdadeDetestaram();
                                        count = count + 1;

                                        //atualizar no Filmes detestaram
                                        DatabaseReference filmesDetestaram = ConfiguracaoFirebase.getFirebase();
                                        // Full root paths let one updateChildren call write all
                                        // five fields of
                                        // meus_FilmesNaoGostaram/{id}/{idFilme}/{userId}.
                                        Map objeto = new HashMap();
                                        objeto.put("/meus_FilmesNaoGostaram/" + filmeSelecionado.getId() + "/"
                                                + filmeSelecionado.getIdFilme() + "/"
                                                + usuarioLogadoNoAPP.getId() + "/" + "idFilme",filmeSelecionado.getIdFilme());
                                        objeto.put("/meus_FilmesNaoGostaram/" + filmeSelecionado.getId() + "/"
                                                + filmeSelecionado.getIdFilme() + "/"
                                                + usuarioLogadoNoAPP.getId() + "/" + "id",usuarioLogadoNoAPP.getId());
                                        objeto.put("/meus_FilmesNaoGostaram/" + filmeSelecionado.getId() + "/"
                                                + filmeSelecionado.getIdFilme() + "/"
                                                + usuarioLogadoNoAPP.getId() + "/" + "nome",usuarioLogadoNoAPP.getNome());
                                        objeto.put("/meus_FilmesNaoGostaram/" + filmeSelecionado.getId() + "/"
                                                + filmeSelecionado.getIdFilme() + "/"
                                                + usuarioLogadoNoAPP.getId() + "/" + "caminhoFoto",usuarioLogadoNoAPP.getCaminhoFoto());

                                        objeto.put("/meus_FilmesNaoGostaram/" + filmeSelecionado.getId() + "/"
                                                + filmeSelecionado.getIdFilme() + "/"
                                                + usuarioLogadoNoAPP.getId() + "/" + "dataFilme",dataFull);

                                        filmesDetestaram.updateChildren(objeto);

                                        // --------fim

                                        //atualizar no Filmes
                                        DatabaseReference filmesRef = ConfiguracaoFirebase.getFirebase();
                                        // The dislike counter is written in its own update, apart
                                        // from the dislike record.
                                        Map objeto1 = new HashMap();
                                        objeto1.put("/meus_Filmes/" + filmeSelecionado.getId() + "/"
                                                + filmeSelecionado.getIdFilme() + "/" + "qtdadeDetestaram",count);

                                        filmesRef.updateChildren(objeto1);

                                        //--------fim


                                        txtNaoGostaramDOFilme.setText(String.valueOf(count));

                                        //trocar as imagens
                                        imageLegal.setImageResource(R.drawable.ic_nao_gostei_24dp);
                                        imageCoracao.setImageResource(R.drawable.ic_coracao_black_24dp);

                                        imageCoracao.setEnabled(true);
                                        // Disabling the thumb blocks a second dislike, and
                                        // enabling the heart lets the user switch to a like.
                                        imageLegal.setEnabled(false);

                                        // When this user has a like record, this lowers the like
                                        // counter and removes that record, undoing a previous like.
                                        desfazerMinhaReacao(true);

                                    }

                                }

                                // A failed read is ignored, and the screen keeps its current
                                // counter and icons.
                                @Override
                                public void onCancelled(@NonNull DatabaseError databaseError) {

                                }
                            });

                }
                
            }
        });


        // Runs after the listeners are attached and sets the icons from the records stored in the
        // database, replacing the layout defaults.
        verificaSeGosteiDoFilme();

    }

    /**
     * Reads every like record for this film once; if one is keyed by this user, the liked state is
     * shown, and if not the dislike check runs next, so the two reads happen one after the other
     * and never together.
     */
    private void verificaSeGosteiDoFilme(){


        ConfiguracaoFirebase.getFirebase().child("meus_FilmesGostaram")
                .child(filmeSelecionado.getId())
                .child(filmeSelecionado.getIdFilme())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        // Any exception thrown inside the callback is printed and the icons keep
                        // their layout state.
                        try {

                            if (dataSnapshot.hasChild(usuarioLogadoNoAPP.getId())){
                                imageCoracao.setImageResource(R.drawable.hearts);
                                imageLegal.setImageResource(R.drawable.ic_nao_gostei_black_24dp);

                                imageLegal.setEnabled(true);
                                imageCoracao.setEnabled(false);

                            }else {
                                verificaSeNaoGosteiDoFilme();
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    // If the read fails, the dislike check is not run either.
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });


    }

    /**
     * Second step of the start-up check: it sets one of two remaining states, either disliked
     * (only the heart enabled) or no reaction (both icons enabled with their plain images).
     */
    private void verificaSeNaoGosteiDoFilme(){


        ConfiguracaoFirebase.getFirebase().child("meus_FilmesNaoGostaram")
                .child(filmeSelecionado.getId())
                .child(filmeSelecionado.getIdFilme())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        try {

                            // A dislike record keyed by this user means the user disliked this
                            // film earlier.
                            if (dataSnapshot.hasChild(usuarioLogadoNoAPP.getId())){

                                imageLegal.setImageResource(R.drawable.ic_nao_gostei_24dp);
                                imageCoracao.setImageResource(R.drawable.ic_coracao_black_24dp);

                                imageCoracao.setEnabled(true);
                                imageLegal.setEnabled(false);


                            }else {
                                // No record in either node, so both reactions stay available.
                                imageCoracao.setImageResource(R.drawable.ic_coracao_black_24dp);
                                imageLegal.setImageResource(R.drawable.ic_nao_gostei_black_24dp);

                                imageLegal.setEnabled(true);
                                imageCoracao.setEnabled(true);
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });


    }

    /**
     * Looks up every view this screen uses; onCreate calls it before any field below is read.
     */
    private void inicializarComponontes() {

        carouselViewDetalheProduto = findViewById(R.id.carouselView);
        txtNomeFilme = findViewById(R.id.txtNomeFilme);
        txtDescFilme  =findViewById(R.id.txtDescFilme);
        imageCoracao = findViewById(R.id.imageCoracao);
        imageEstrela = findViewById(R.id.imageEstrela);
        imageLegal   = findViewById(R.id.imageLegal);

        txtAmaramOFilme = findViewById(R.id.txtAmaramOFilme);
        txtComentaramOFilme = findViewById(R.id.txtComentaramOFilme);
        txtNaoGostaramDOFilme = findViewById(R.id.txtNaoGostaramDOFilme);



    }

    /**
     * Reads this film's like records (gostei true) or dislike records once, and only when this
     * user has one there runs diminuiGostei or diminuiNaoGostei, so another user's reaction is
     * never taken off the count.
     */
    private void desfazerMinhaReacao(final boolean gostei) {
        // The flag picks the node: true reads like records and false reads dislike records, both
        // under the same {id}/{idFilme} path.
        ConfiguracaoFirebase.getFirebase().child(gostei ? "meus_FilmesGostaram" : "meus_FilmesNaoGostaram")
                .child(filmeSelecionado.getId())
                .child(filmeSelecionado.getIdFilme())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // The counter is lowered only when this user's own record exists in that
                        // node.
                        if (dataSnapshot.hasChild(usuarioLogadoNoAPP.getId())){
                            if (gostei){
                                diminuiGostei();
                            }else {
                                diminuiNaoGostei();
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    //diminui gostei
    private void diminuiGostei() {

        // With no connection the like stays counted and this user's like record is not removed.
        if (ConexaoInternet.statusInternet(FilmesDetalheActivity.this)){

            ConfiguracaoFirebase.getFirebase().child("meus_Filmes")
                    .child(filmeSelecionado.getId())
                    .child(filmeSelecionado.getIdFilme())
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                            // Nothing changes unless the film node holds a qtdadeGostaram child.
                            if (dataSnapshot.hasChild("qtdadeGostaram")){

                                Filmes dadosRetornoGostei = dataSnapshot.getValue(Filmes.class);
                                int countGostei = dadosRetornoGostei.getQtdadeGostaram();

                                // The counter stops at zero: 3 becomes 2, while 0 is neither
                                // lowered nor written.
                                if (countGostei > 0){

                                    countGostei = countGostei - 1;


                                    //atualizar no Filmes
                                    DatabaseReference filmesRef = ConfiguracaoFirebase.getFirebase();
                                    Map objeto = new HashMap();
                                    // The new counter is written with a full root path, the same
                                    // way the like click wrote it.
                                    objeto.put("/meus_Filmes/" + filmeSelecionado.getId() + "/"
                                            + filmeSelecionado.getIdFilme() + "/" + "qtdadeGostaram",countGostei);

                                    filmesRef.updateChildren(objeto);

                                    //-----fim


                                    txtAmaramOFilme.setText(String.valueOf(countGostei));


                                    // This user's like record is removed only when the film id,
                                    // film key and user id are all non-null, and only inside the
                                    // count above zero branch, so a counter already at zero leaves
                                    // the record in place.
                                    if (filmeSelecionado.getId() != null && filmeSelecionado.getIdFilme() != null && usuarioLogadoNoAPP.getId() != null){

                                        DatabaseReference excluirLiked = ConfiguracaoFirebase.getFirebase().child("meus_FilmesGostaram")
                                                .child(filmeSelecionado.getId())
                                                .child(filmeSelecionado.getIdFilme())
                                                .child(usuarioLogadoNoAPP.getId());

                                        // The connection is checked a second time, here with the
                                        // base context, just before the delete.
                                        if (ConexaoInternet.statusInternet(getBaseContext())){

                                            try {
                                                // Deletes this user's whole record under
                                                // meus_FilmesGostaram, so the start-up check will no
                                                // longer show the film as liked.
                                                excluirLiked.removeValue();
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }

                                    }


                                }

                            }

                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {

                        }
                    });
        }
    }


    //diminui nao gostei
    private void diminuiNaoGostei() {

        if (ConexaoInternet.statusInternet(FilmesDetalheActivity.this)){

            ConfiguracaoFirebase.getFirebase().child("meus_Filmes")
                    .child(filmeSelecionado.getId())
                    .child(filmeSelecionado.getIdFilme())
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                            // Nothing changes unless the film node holds a qtdadeDetestaram child.
                            if (dataSnapshot.hasChild("qtdadeDetestaram")){

                                Filmes dadosRetornoNaoGostei = dataSnapshot.getValue(Filmes.class);
                                int countNaoGostei = dadosRetornoNaoGostei.getQtdadeDetestaram();

                                // The counter stops at zero: 1 becomes 0, while 0 is left as it is
                                // and nothing is written.
                                if (countNaoGostei > 0){

                                    countNaoGostei = countNaoGostei - 1;


                                    //atualizar no Filmes
                                    DatabaseReference filmesRef = ConfiguracaoFirebase.getFirebase();
                                    Map objeto = new HashMap();
                                    objeto.put("/meus_Filmes/" + filmeSelecionado.getId() + "/"
                                            + filmeSelecionado.getIdFilme() + "/" + "qtdadeDetestaram",countNaoGostei);

                                    filmesRef.updateChildren(objeto);

                                    //-----fim


                                    txtNaoGostaramDOFilme.setText(String.valueOf(countNaoGostei));


                                    // This user's dislike record is removed only when all three
                                    // keys are non-null and the counter was above zero.
                                    if (filmeSelecionado.getId() != null && filmeSelecionado.getIdFilme() != null && usuarioLogadoNoAPP.getId() != null){

                                        DatabaseReference excluirLiked = ConfiguracaoFirebase.getFirebase().child("meus_FilmesNaoGostaram")
                                                .child(filmeSelecionado.getId())
                                                .child(filmeSelecionado.getIdFilme())
                                                .child(usuarioLogadoNoAPP.getId());

                                        if (ConexaoInternet.statusInternet(getBaseContext())){

                                            try {
                                                // Deletes this user's record under
                                                // meus_FilmesNaoGostaram, so the start-up check will
                                                // show no dislike.
                                                excluirLiked.removeValue();
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }

                                    }


                                }

                            }

                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {

                        }
                    });
        }
    }

    /**
     * The toolbar up arrow closes this screen and returns to the one below it in the back stack.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
