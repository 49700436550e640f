/*
 * Shows how other users have graded the selected user on one quality and lets the signed-in user
 * cast or change their own 1-to-5 grade for it. The selected user and the quality name arrive as
 * intent extras, and together they pick the database node that holds one vote entry per voter.
 * recupararQualidades reads that node once and counts votes per grade. It turns the weighted sum
 * into a percentage, fills the list and counters, and writes the vote count and percentage back to
 * the database. Each of the five reaction images writes the tapper's vote, triggers the same
 * re-read, and pushes a notification to the rated user through sendStoryNotification.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterQualidades;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Qualidades;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every handler and listener below reads and writes the same instance fields, so all of them
 * depend on onCreate having filled the views, the ids and firebaseReferencia first.
 */
public class MinhasQualidadesActivity extends AppCompatActivity {
    /**
     * imageReacao1 to imageReacao5 are the tappable grade buttons; imageReacao is a separate view
     * that shows which grade the signed-in user gave.
     */
    private ImageView imageReacao1, imageReacao2, imageReacao3, imageReacao4, imageReacao5, imageReacao;

    /**
     * txtReacao1 to txtReacao5 show the per-grade vote counts, txtTotalReacoes shows the number of
     * entries and txtQueQualidadeTem shows the question being asked.
     */
    private TextView txtTotalReacoes, txtReacao1, txtReacao2, txtReacao3, txtReacao4, txtReacao5, txtDeixeLike, txtQueQualidadeTem;
    private TextView  txtReacao6,txtReacao7, txtReacao8, txtReacao9;

    private TextView txtDescReacao;
    private RecyclerView recyAmaramMinhaFotoPostagem;
    private AdapterQualidades adapterQualidades;
    /**
     * This list object is handed to the adapter, so it must be cleared and refilled in place
     * rather than replaced, or the RecyclerView would keep showing the old list.
     */
    private List<Qualidades> listaQualidades = new ArrayList<>();
    /**
     * Points at qualidadeMeuPerfil<tipoQualidade>/<selected user id>, the node whose children are
     * the vote entries keyed by voter id.
     */
    private DatabaseReference firebaseReferencia;
    private Usuario usuarioSelecionado;
    /**
     * The signed-in user; their id is both the key of their vote entry and the value compared
     * against each entry to mark their own grade.
     */
    private Usuario meusDados;
    private String tipoQualidade, qualidadePPerfil;
    /**
     * Vote counts per grade, rebuilt from zero on every read.
     */
    private int tnota1 = 0, tnota2 = 0, tnota3 = 0, tnota4 = 0, tnota5 = 0;
    private int total = 0;
    /**
     * Weighted sum of all grades: a nota1 vote adds 1 and a nota5 vote adds 5.
     */
    private int totalNota, totalVotos;
    /**
     * totalVotos2 is the highest possible sum (entries times 5), tnota is totalNota as a double so
     * the division is not integer division, and percentual is their ratio times 100.
     */
    private double totalVotos2 = 0.0, tnota = 0.0, percentual = 0.0;
    /**
     * The text form of the percentage, shown on screen and stored on the user's profile.
     */
    private String perc;
    /**
     * Retrofit client for the push-message endpoint; it stays null if creation throws, and then
     * each send fails inside its own try block.
     */
    APIService apiService;
    /**
     * Set to true by each grade click just before the notification branch is chosen.
     */
    boolean notify = false;
    StorageReference ref;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minhas_qualidades);

        // Builds the Retrofit service against the Firebase Cloud Messaging base address; any
        // failure is only printed so the screen still opens.
        try {
            apiService = Client.getClient("https://fcm.googleapis.com/").create(APIService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Loaded once here; every vote written from this screen carries this user's id, name and
        // photo path.
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        // Both extras are needed: usuarioSelecionado is dereferenced a few lines below and
        // tipoQualidade is part of every database path.
        Bundle dados = getIntent().getExtras(); //recuperar o objeto serializado do usuario
        if (dados != null) {
            usuarioSelecionado = (Usuario) dados.getSerializable("usuarioSelecionado");
            tipoQualidade = dados.getString("tipoQualidade");
        }

        //configurar toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is not null here because the toolbar was installed on the line
        // above; the up arrow is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imageReacao1 = findViewById(R.id.imageReacao1);
        imageReacao2 = findViewById(R.id.imageReacao2);
        imageReacao3 = findViewById(R.id.imageReacao3);
        imageReacao4 = findViewById(R.id.imageReacao4);
        imageReacao5 = findViewById(R.id.imageReacao5);

        // Held in a field so that both the click handlers and the read callback can switch it to
        // the drawable for the user's current grade.
        imageReacao = findViewById(R.id.imageCurtirPerfilAmigo);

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

        txtQueQualidadeTem = findViewById(R.id.txtQueQualidadeTem);
        // Needs usuarioSelecionado from the extras; if the extra was absent this call throws and
        // the activity does not finish creating.
        txtQueQualidadeTem.setText(usuarioSelecionado.getNome() + " é " + tipoQualidade + "?");

        recyAmaramMinhaFotoPostagem = findViewById(R.id.recyAmaramMinhaFotoPostagem);

        //configurando referencias
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("qualidadeMeuPerfil" + tipoQualidade)
                .child(usuarioSelecionado.getId());


        // A vertical linear list; setHasFixedSize tells the RecyclerView that item changes do not
        // alter its own size.
        recyAmaramMinhaFotoPostagem.setLayoutManager(new LinearLayoutManager(this));
        recyAmaramMinhaFotoPostagem.setHasFixedSize(true);

        // The adapter receives the same list instance that recupararQualidades clears and refills.
        adapterQualidades = new AdapterQualidades(listaQualidades, this);
        recyAmaramMinhaFotoPostagem.setAdapter(adapterQualidades);


        // The first load fills the counters and the list and also updates the stored totals on the
        // first visit.
        recupararQualidades();

        // Grade 1 button; the four handlers that follow repeat this body and differ only in the
        // stored grade string and the drawable.
        imageReacao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Votes are only written when a connection is reported, so the user is told
                // immediately instead of the write waiting offline.
                if (ConexaoInternet.statusInternet(MinhasQualidadesActivity.this)) {
                    // All three ids are part of the write path; without them the path would
                    // contain the text "null".
                    if ((tipoQualidade != null) && (usuarioSelecionado.getId() != null) && (meusDados.getId() != null)) {
                        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                        // A multi-path map: each key is a full path from the root, so
                        // updateChildren sets these five leaves and leaves every sibling field
                        // untouched.
                        Map objeto = new HashMap();
                        // The entry is keyed by the voter's id, so each user has at most one vote
                        // per quality per profile, and voting again overwrites the earlier grade.
                        // For example, tapping grade 1 and then grade 4 leaves a single entry
                        // holding nota4.
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/notaQualidade", "nota1");
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/tipoQualidade", tipoQualidade);
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/id", meusDados.getId());
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/nome", meusDados.getNome());
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/caminhoFoto", meusDados.getCaminhoFoto());
                        // Not awaited; no completion listener is attached, so a failed write is
                        // not reported here.
                        firebase.updateChildren(objeto);
                        // Updated at once so the user sees their choice without waiting for the
                        // read.
                        imageReacao.setImageResource(R.drawable.emoji_0031);
                        // Firebase applies a local write to its client cache immediately, so this
                        // single read already counts the new grade and refreshes the totals.
                        recupararQualidades();
                        // Set just before the check below, so the first branch is the one that
                        // runs.
                        notify = true;
                        if (notify){
                            try { //enviando a notificação
                                String msg = "Deu uma nota para " + tipoQualidade + " no seu perfil";
                                // Notifies the rated user: hisId and idPostagem both receive the
                                // rated user's id, and the same photo path is passed as both the
                                // photo and the post image.
                                sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), msg, usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(), usuarioSelecionado.getCaminhoFoto(), "Deu uma nota para " + tipoQualidade + " no seu perfil");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else{
                            try { //enviando a notificação
                                String msg = "Deu uma nota para " + tipoQualidade + " no seu perfil";
                                sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), msg, usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(), usuarioSelecionado.getCaminhoFoto(), "Deu uma nota para " + tipoQualidade + " no seu perfil");
                                notify = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Shown once the write has been issued, not after the server confirms it.
                        Toast.makeText(MinhasQualidadesActivity.this, tipoQualidade + " enviado com sucesso!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Long toast because the user has to reconnect before any vote can be written.
                    Toast.makeText(MinhasQualidadesActivity.this, "Para avaliar esse perfil, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Grade 2 button; same flow as grade 1, but the stored grade counts 2 toward the weighted
        // sum.
        imageReacao2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConexaoInternet.statusInternet(MinhasQualidadesActivity.this)) {
                    if ((tipoQualidade != null) && (usuarioSelecionado.getId() != null) && (meusDados.getId() != null)) {
                        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                        Map objeto = new HashMap();
                        // The stored grade string must match the strings compared in
                        // recupararQualidades, or the entry is listed but adds nothing to the sum.
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/notaQualidade", "nota2");
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/tipoQualidade", tipoQualidade);
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/id", meusDados.getId());
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/nome", meusDados.getNome());
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/caminhoFoto", meusDados.getCaminhoFoto());
                        firebase.updateChildren(objeto);
                        imageReacao.setImageResource(R.drawable.emoji_0032);
                        recupararQualidades();
                        notify = true;
                        if (notify){
                            try { //enviando a notificação
                                String msg = "Deu uma nota para " + tipoQualidade + " no seu perfil";
                                sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), msg, usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(), usuarioSelecionado.getCaminhoFoto(), "Deu uma nota para " + tipoQualidade + " no seu perfil");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else{
                            try { //enviando a notificação
                                String msg = "Deu uma nota para " + tipoQualidade + " no seu perfil";
                                sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), msg, usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(), usuarioSelecionado.getCaminhoFoto(), "Deu uma nota para " + tipoQualidade + " no seu perfil");
                                notify = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                        Toast.makeText(MinhasQualidadesActivity.this, tipoQualidade + " enviado com sucesso!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MinhasQualidadesActivity.this, "Para avaliar esse perfil, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Grade 3 button; same flow, with a weight of 3 in the sum.
        imageReacao3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConexaoInternet.statusInternet(MinhasQualidadesActivity.this)) {
                    if ((tipoQualidade != null) && (usuarioSelecionado.getId() != null) && (meusDados.getId() != null)) {
                        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                        Map objeto = new HashMap();
                        // Overwrites the voter's earlier grade, if any, with nota3.
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/notaQualidade", "nota3");
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/tipoQualidade", tipoQualidade);
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/id", meusDados.getId());
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/nome", meusDados.getNome());
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/caminhoFoto", meusDados.getCaminhoFoto());
                        firebase.updateChildren(objeto);
                        imageReacao.setImageResource(R.drawable.emoji_0033);
                        recupararQualidades();
                        notify = true;
                        if (notify){
                            try { //enviando a notificação
                                String msg = "Deu uma nota para " + tipoQualidade + " no seu perfil";
                                sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), msg, usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(), usuarioSelecionado.getCaminhoFoto(), "Deu uma nota para " + tipoQualidade + " no seu perfil");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else{
                            try { //enviando a notificação
                                String msg = "Deu uma nota para " + tipoQualidade + " no seu perfil";
                                sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), msg, usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(), usuarioSelecionado.getCaminhoFoto(), "Deu uma nota para " + tipoQualidade + " no seu perfil");
                                notify = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        Toast.makeText(MinhasQualidadesActivity.this, tipoQualidade + " enviado com sucesso!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MinhasQualidadesActivity.this, "Para avaliar esse perfil, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Grade 4 button; same flow, with a weight of 4 in the sum.
        imageReacao4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConexaoInternet.statusInternet(MinhasQualidadesActivity.this)) {
                    if ((tipoQualidade != null) && (usuarioSelecionado.getId() != null) && (meusDados.getId() != null)) {
                        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                        Map objeto = new HashMap();
                        // Overwrites the voter's earlier grade, if any, with nota4.
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/notaQualidade", "nota4");
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/tipoQualidade", tipoQualidade);
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/id", meusDados.getId());
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/nome", meusDados.getNome());
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/caminhoFoto", meusDados.getCaminhoFoto());
                        firebase.updateChildren(objeto);
                        imageReacao.setImageResource(R.drawable.emoji_0034);
                        recupararQualidades();
                        notify = true;
                        if (notify){
                            try { //enviando a notificação
                                String msg = "Deu uma nota para " + tipoQualidade + " no seu perfil";
                                sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), msg, usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(), usuarioSelecionado.getCaminhoFoto(), "Deu uma nota para " + tipoQualidade + " no seu perfil");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else{
                            try { //enviando a notificação
                                String msg = "Deu uma nota para " + tipoQualidade + " no seu perfil";
                                sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), msg, usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(), usuarioSelecionado.getCaminhoFoto(), "Deu uma nota para " + tipoQualidade + " no seu perfil");
                                notify = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                        Toast.makeText(MinhasQualidadesActivity.this, tipoQualidade + " enviado com sucesso!", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(MinhasQualidadesActivity.this, "Para avaliar esse perfil, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Grade 5 button; same flow, with a weight of 5, the highest possible grade.
        imageReacao5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConexaoInternet.statusInternet(MinhasQualidadesActivity.this)) {
                    if ((tipoQualidade != null) && (usuarioSelecionado.getId() != null) && (meusDados.getId() != null)) {
                        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                        Map objeto = new HashMap();
                        // Overwrites the voter's earlier grade, if any, with nota5.
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/notaQualidade", "nota5");
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/tipoQualidade", tipoQualidade);
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/id", meusDados.getId());
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/nome", meusDados.getNome());
                        objeto.put("/qualidadeMeuPerfil" + tipoQualidade + "/" + usuarioSelecionado.getId() + "/" + meusDados.getId() + "/caminhoFoto", meusDados.getCaminhoFoto());
                        firebase.updateChildren(objeto);
                        // The drawable matches the one recupararQualidades picks for a nota5 entry
                        // from this user.
                        imageReacao.setImageResource(R.drawable.emoji_0035);

                        recupararQualidades();
                        notify = true;
                        if (notify){
                            try { //enviando a notificação
                                String msg = "Deu uma nota para " + tipoQualidade + " no seu perfil";
                                sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), msg, usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(), usuarioSelecionado.getCaminhoFoto(), "Deu uma nota para " + tipoQualidade + " no seu perfil");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else{
                            try { //enviando a notificação
                                String msg = "Deu uma nota para " + tipoQualidade + " no seu perfil";
                                sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(), msg, usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(), usuarioSelecionado.getCaminhoFoto(), "Deu uma nota para " + tipoQualidade + " no seu perfil");
                                notify = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        Toast.makeText(MinhasQualidadesActivity.this, tipoQualidade + " enviado com sucesso!", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(MinhasQualidadesActivity.this, "Para avaliar esse perfil, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Reads every vote entry once, recomputes all counters and the percentage, redraws the list,
     * and writes the count and percentage back to the database.
     */
    private void recupararQualidades(){
        // A single read rather than a live listener, so the screen refreshes only when this method
        // is called again (at start and after each vote).
        firebaseReferencia.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Every counter is reset first because the fields outlive each call; without the
                // reset, each re-read would add on top of the previous totals.
                tnota1 = 0;
                tnota2 = 0;
                tnota3 = 0;
                tnota4 = 0;
                tnota5 = 0;
                total = 0;
                totalNota = 0;
                totalVotos2 = 0.0;
                tnota = 0.0;
                percentual = 0.0;
                // Cleared in place so that the adapter's reference still points at the list being
                // refilled.
                listaQualidades.clear();
                // qtdadeQualidade is written under this same node, so it is also a child here; any
                // child that cannot be read as Qualidades throws and is skipped by the catch.
                for (DataSnapshot dados : dataSnapshot.getChildren()) {
                    try {
                        // Grade strings are compared with the literal on the left, so an entry
                        // with a null grade fails every test instead of throwing.
                        Qualidades avaliacao = dados.getValue(Qualidades.class);
                        // The five branches add the grade number to totalNota and 1 to its own
                        // counter. If the entry belongs to the signed-in user, imageReacao is also
                        // set to that grade's drawable.
                        if ("nota1".equals(avaliacao.getNotaQualidade())) {
                            tnota1 = tnota1 + 1;
                            totalNota = totalNota + 1;
                            if (avaliacao.getId().equals(meusDados.getId())) {
                                imageReacao.setImageResource(R.drawable.emoji_0031);
                            }
                        } else if ("nota2".equals(avaliacao.getNotaQualidade())) {
                            if (avaliacao.getId().equals(meusDados.getId())) {
                                imageReacao.setImageResource(R.drawable.emoji_0032);
                            }
                            tnota2 = tnota2 + 1;
                            totalNota = totalNota + 2;
                        } else if ("nota3".equals(avaliacao.getNotaQualidade())) {
                            if (avaliacao.getId().equals(meusDados.getId())) {
                                imageReacao.setImageResource(R.drawable.emoji_0033);
                            }
                            tnota3 = tnota3 + 1;
                            totalNota = totalNota + 3;
                        } else if ("nota4".equals(avaliacao.getNotaQualidade())) {
                            if (avaliacao.getId().equals(meusDados.getId())) {
                                imageReacao.setImageResource(R.drawable.emoji_0034);
                            }
                            tnota4 = tnota4 + 1;
                            totalNota = totalNota + 4;
                        } else if ("nota5".equals(avaliacao.getNotaQualidade())) {
                            if (avaliacao.getId().equals(meusDados.getId())) {
                                imageReacao.setImageResource(R.drawable.emoji_0035);
                            }
                            tnota5 = tnota5 + 1;
                            totalNota = totalNota + 5;
                        }
                        // Added for every entry that deserializes, including one whose grade
                        // matches no branch; such an entry raises the total but adds nothing to
                        // the sum.
                        listaQualidades.add(dados.getValue(Qualidades.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The snapshot lists children in ascending key order, and the adapter receives
                // them in reverse.
                Collections.reverse(listaQualidades);
                // Called before the totals are computed; the adapter only needs the list contents.
                adapterQualidades.notifyDataSetChanged();
                // Example: votes nota5, nota3 and nota4 give total 3, totalVotos2 15 and totalNota
                // 12, so percentual is 12 / 15 * 100 = 80.0 and the screen shows "80.0%".
                total = listaQualidades.size();
                totalVotos2 = total * 5;
                tnota = totalNota;
                percentual = tnota / totalVotos2 * 100;
                // With no entries, 0.0 / 0.0 would give NaN, so the zero case is shown as "100.0"
                // instead.
                if (String.valueOf(total).equals("0")){
                    perc = "100.0";
                }else {
                    perc = String.valueOf(percentual);
                }
                // perc is the raw double text, so the decimals are not rounded.
                txtDescReacao.setText(perc + "%");
                // Stored as a string, not a number, under qtdadeQualidade.
                String qtdadeQualidade = String.valueOf(total);

                // The write-back only runs while a connection is reported, so reads done offline
                // update the screen but not the stored totals.
                if (ConexaoInternet.statusInternet(MinhasQualidadesActivity.this)) {
                    // Unlike the click handlers, this check does not test the signed-in user's id,
                    // because only the rated user's node is written.
                    if (((tipoQualidade != null) & (usuarioSelecionado.getId() != null))) {
                        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                        // atualizar a quantidade de avaliacoes dessa qualidade
                        firebase = firebase.child("qualidadeMeuPerfil" + tipoQualidade).child(usuarioSelecionado.getId());
                        // A single-key update, so the vote entries that are siblings of
                        // qtdadeQualidade are left in place.
                        HashMap<String,Object> updateQualidade = new HashMap<>();
                        updateQualidade.put("qtdadeQualidade",qtdadeQualidade);

                        // Writes into the node this method reads; the next read therefore sees
                        // this value as one more child.
                        firebase.updateChildren(updateQualidade);

                        DatabaseReference usuarioSelecionadoRef = ConfiguracaoFirebase.getFirebase();
                        // recuperar qualidades para colocar no perfil do usuario qualidades no geral
                        usuarioSelecionadoRef = usuarioSelecionadoRef.child("usuarios").child(usuarioSelecionado.getId());
                        // Accented quality names are mapped to unaccented forms to form the
                        // profile field name; any other name is used unchanged.
                        if (tipoQualidade.equals("Confiável")) {
                            qualidadePPerfil = "Confiavel";
                        } else if (tipoQualidade.equals("Responsável")){
                            qualidadePPerfil = "Responsavel";
                        }else if (tipoQualidade.equals("Agradável")){
                            qualidadePPerfil = "Agradavel";
                        }else if (tipoQualidade.equals("Irresistível")){
                            qualidadePPerfil = "Irresistivel";
                        } else{
                            qualidadePPerfil = tipoQualidade;
                        }
                        HashMap<String,Object> updateQualidadePerfil = new HashMap<>();
                        // Locale.ROOT keeps the lowercasing independent of the device language.
                        // For example, "Confiável" becomes the field confiavel on usuarios/<id>,
                        // holding perc, such as "80.0".
                        updateQualidadePerfil.put(qualidadePPerfil.toLowerCase(Locale.ROOT),perc);

                        // Another single-key update, so every other field of the user record is
                        // kept.
                        usuarioSelecionadoRef.updateChildren(updateQualidadePerfil);
                    }
                }



                // The same value as total.
                String totalVot = String.valueOf(listaQualidades.size());
                // Counts every listed entry, including any whose grade matched no branch.
                txtTotalReacoes.setText(totalVot + " reações.");
                String t1 = String.valueOf(tnota1);
                txtReacao1.setText(t1);
                String t2 = String.valueOf(tnota2);
                txtReacao2.setText(t2);
                String t3 = String.valueOf(tnota3);
                txtReacao3.setText(t3);
                String t4 = String.valueOf(tnota4);
                txtReacao4.setText(t4);
                String t5 = String.valueOf(tnota5);
                txtReacao5.setText(t5);

            }

            // On a cancelled read nothing is reset or redrawn, so the screen keeps the previous
            // values.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Closes this screen when the toolbar up arrow is pressed.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    /**
     * Looks up the push token stored under the recipient's id and sends one message per matching
     * token entry. The lookup and the send are asynchronous, so this returns before anything is
     * sent.
     */
    private void sendStoryNotification(final String hisId, final String username, final String message, final String idPostagem,
                                       final String NomePessoa, final String caminhoDaFoto, final String postagemImg, final String tipoNotificacao) {
        // The signed-in user is read again here and put into the message payload as the sender.
        final Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();
        try {
            // orderByKey with equalTo matches only the child whose key is hisId, so at most one
            // token entry is returned.
            FirebaseDatabase.getInstance().getReference("Tokens").orderByKey().equalTo(hisId).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // If the recipient has no stored token the loop runs zero times and no message
                    // is sent.
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        try {
                            Token token = snapshot.getValue(Token.class);
                            // The message text is "<sender name>: <message>", and the raw message
                            // is also passed as a separate field; "qualidadePerfil" is sent as a
                            // fixed value with every notification from this screen.
                            Data data = new Data(idPostagem, R.mipmap.ic_launcher, username + ": " + message, message, hisId, dadosUsuLog,  "qualidadePerfil", hisId, NomePessoa, caminhoDaFoto, postagemImg, tipoNotificacao);
                            // If the snapshot holds no token value, token is null and the
                            // exception is caught just below, so the message for that entry is
                            // skipped.
                            Sender sender = new Sender(data, token.getToken());
                            // enqueue runs the HTTP call on a background thread and returns at
                            // once; the result arrives in the callback.
                            apiService.sendNotification(sender).enqueue(new Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                    // The response body is read only on an HTTP 200.
                                    if (response.code() == 200) {
                                        int success = response.body().success;
                                    }
                                }

                                // Network failures are silently ignored, so the voter is never
                                // told if a notification did not go out.
                                @Override
                                public void onFailure(Call<MyResponse> call, Throwable t) {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
