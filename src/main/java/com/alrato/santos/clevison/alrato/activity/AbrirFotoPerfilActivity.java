/*
 * Shows another user's profile photo or cover photo, with nine reaction buttons and a horizontal
 * strip of that user's earlier photos. onCreate reads the selected Usuario and the "oQueE" mode
 * from the intent and picks the cover or profile image. It then derives four uppercase id prefixes
 * that locate the photo list under fotosCapaPerfil or fotosPerfil. Each reaction does three
 * things: it writes the logged-in user's entry into likesMeuPerfil under the viewed user's id,
 * raises the on-screen counters from the intent values, and calls sendStoryNotification, which
 * looks up the recipient's token in Tokens and posts through a Retrofit APIService.
 * recupararTodasAsFotos keeps a live listener that refills todasFotosAlbum for the adapter, and
 * onDestroy detaches it.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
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
import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterLikesMeuPerfil;
import com.alrato.santos.clevison.alrato.adapter.AdapterMinhasFotosPerfil;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All shared state lives in fields filled by onCreate. The reaction handlers, the photo listener
 * and onDestroy read usuarioSelecionado, meusDados, firebaseReferenciaFotosAlbum and the photo
 * adapter, so onCreate must complete its setup before any of them can work.
 */
public class AbrirFotoPerfilActivity extends AppCompatActivity {

    /**
     * txtTotalReacoes starts with the overall count from the intent, and each reaction replaces it
     * with that same intent value plus one.
     */
    private TextView txtNomePerfil, txtTotalReacoes;
    private ImageView  imagePerfilUsuario;
    /**
     * Holds the nine reaction buttons. It starts hidden and only taps on imageViews show or hide
     * it.
     */
    private HorizontalScrollView idLLReacoes;
    /**
     * Tapping imageViews opens and closes the reaction bar. After a reaction is sent, it shows
     * that reaction's drawable.
     */
    private ImageView imageViews;
    private RecyclerView recyFotosAlbumFotos;
    /**
     * Buttons and labels are paired by number: button N sends one reaction type and txtReacaoN
     * shows its count. The types are 1 superlike, 2 carimbaqueetop, 3 amei, 4 curti, 5 aplaudi, 6
     * apaioxonado, 7 dez, 8 gato, 9 gata.
     */
    private ImageView imageReacao1,imageReacao2,imageReacao3,imageReacao4,
            imageReacao5,imageReacao6,imageReacao7,imageReacao8,
            imageReacao9;
    private TextView txtReacao1,txtReacao2,txtReacao3,txtReacao4,
            txtReacao5,txtReacao6,txtReacao7,txtReacao8,
            txtReacao9;
    /**
     * Hidden as soon as a photo is picked from the strip; nothing in this class makes it visible
     * again.
     */
    private LinearLayout r_seen;
    private AdapterLikesMeuPerfil adapterParaEmpresas;
    private AdapterMinhasFotosPerfil adapterParaFotosFotosAlbum;
    /**
     * Passed to the adapter when it is built and refilled in place by the photo listener, which
     * then calls notifyDataSetChanged. Item clicks read from it by position, so its order is the
     * order shown.
     */
    private List<MensagemParaFa> todasFotosAlbum = new ArrayList<>();
    /**
     * The profile being viewed, taken from the "dados" extra. Its id keys every database path used
     * here, and its count strings feed the on-screen counters.
     */
    private Usuario usuarioSelecionado;
    /**
     * The logged-in user, read once in onCreate. Its id, name and photo path go into every
     * reaction entry written to likesMeuPerfil.
     */
    private Usuario meusDados;
    /**
     * Uppercased pieces of the viewed user's id: first character, second character, characters
     * three and four, and characters five and six. They form the folder levels placed above the
     * full id in the photo list path.
     */
    private String idResumido,idResumido2,idResumido3,idResumido4;
    //Firebase
    private DatabaseReference firebaseReferencia;
    /**
     * Points at the viewed user's cover-photo list or profile-photo list, depending on oQueE.
     * recupararTodasAsFotos attaches to it and onDestroy detaches from it.
     */
    private DatabaseReference firebaseReferenciaFotosAlbum;
    /**
     * Holds the exact listener returned by addValueEventListener, because removeEventListener
     * needs that same object to stop the updates.
     */
    private ValueEventListener listenerFotosAlbum;
    StorageReference ref;
    private int tTotalCurtiu=0;
    private int tamei=0;
    private int tcurti=0;
    private int taplaudi=0;
    private int tapaioxonado=0;
    private int tdez=0;
    private int tgato=0;
    private int tgata=0;
    private int tsuperlikes=0;
    private int tcarimbaqueetop=0;
    /**
     * Retrofit service used for every push send. If building the client throws, it stays null;
     * each send then fails inside the per-token try block of sendStoryNotification and nothing is
     * sent.
     */
    APIService apiService;
    boolean notify =false;
    /**
     * Display mode from the intent. "capa" selects the cover image and the cover photo list; null
     * or any other value selects the profile photo and the profile photo list.
     */
    private String oQueE;
    private List<Usuario> empresasCadastradas = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abrir_foto_perfil);
        // The layout's Toolbar becomes the action bar, so getSupportActionBar on the next lines
        // returns it rather than null.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the Up arrow in the toolbar; pressing it is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Dados do usuário logado
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        //Configurar referencia do Firebase
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        try {
            // Base address of the Firebase Cloud Messaging service. The try keeps a failure while
            // building the client from stopping the screen, and leaves apiService null in that
            // case.
            apiService = Client.getClient("https://fcm.googleapis.com/").create(APIService.class);
        }catch (Exception e){
            e.printStackTrace();
        }

        //Configurar componentes
        txtNomePerfil = findViewById(R.id.txtNomePerfil);
        txtTotalReacoes = findViewById(R.id.txtTotalReacoes);
        imagePerfilUsuario = findViewById(R.id.imagePerfilUsuario);
        idLLReacoes = findViewById(R.id.idLLReacoes);
        imageViews = findViewById(R.id.imageViews);
        recyFotosAlbumFotos = findViewById(R.id.recyFotosAlbumFotos);

        //Iniciar componentes
        imageReacao1 = findViewById(R.id.imageReacao1);
        imageReacao2 = findViewById(R.id.imageReacao2);
        imageReacao3 = findViewById(R.id.imageReacao3);
        imageReacao4 = findViewById(R.id.imageReacao4);
        imageReacao5 = findViewById(R.id.imageReacao5);
        imageReacao6 = findViewById(R.id.imageReacao6);
        imageReacao7 = findViewById(R.id.imageReacao7);
        imageReacao8 = findViewById(R.id.imageReacao8);
        imageReacao9 = findViewById(R.id.imageReacao9);
        txtReacao1 = findViewById(R.id.txtReacao1);
        txtReacao2 = findViewById(R.id.txtReacao2);
        txtReacao3 = findViewById(R.id.txtReacao3);
        txtReacao4 = findViewById(R.id.txtReacao4);
        txtReacao5 = findViewById(R.id.txtReacao5);
        txtReacao6 = findViewById(R.id.txtReacao6);
        txtReacao7 = findViewById(R.id.txtReacao7);
        txtReacao8 = findViewById(R.id.txtReacao8);
        txtReacao9 = findViewById(R.id.txtReacao9);
        r_seen = findViewById(R.id.r_seen);


        // The reaction bar starts collapsed so the photo is shown unobstructed until imageViews is
        // tapped.
        idLLReacoes.setVisibility(View.GONE);

        //Recuperar usuario selecionado
        Bundle extras = getIntent().getExtras();
        // Without extras this block is skipped and usuarioSelecionado stays null. The id-prefix
        // step and the click handlers below still read it, so callers must always pass the "dados"
        // extra.
        if(extras != null){
            // "dados" must hold a Usuario stored as a Serializable; any other type makes this cast
            // throw ClassCastException.
            usuarioSelecionado = (Usuario) extras.getSerializable("dados");
            oQueE = extras.getString("oQueE");//capa, foto vindo do perfil

            // The counts below are set as the strings the Usuario carries; a null count leaves the
            // label empty here, while the handlers treat it as 0.
            txtNomePerfil.setText(usuarioSelecionado.getNome());

            // Each count is a String, shown as is; a missing count counts as 0 in the reaction handlers.
            txtReacao1.setText(usuarioSelecionado.getQtdSuperLikePerfil());
            txtReacao2.setText(usuarioSelecionado.getQtdCarimbaTopPerfil());
            txtReacao3.setText(usuarioSelecionado.getQtdAmeiPerfil());
            txtReacao4.setText(usuarioSelecionado.getQtdCurtiPerfil());
            txtReacao5.setText(usuarioSelecionado.getQtdAprausoPerfil());
            txtReacao6.setText(usuarioSelecionado.getQtdApaixonadoPerfil());
            txtReacao7.setText(usuarioSelecionado.getQtd10Perfil());
            txtReacao8.setText(usuarioSelecionado.getQtdGatoPerfil());
            txtReacao9.setText(usuarioSelecionado.getQtdGataPerfil());

            // Shown exactly as received. Every reaction handler later overwrites it with this
            // value plus one, computed by qtdMaisUm.
            txtTotalReacoes.setText(usuarioSelecionado.getQtdadeLikePerfil());

            // Chooses the main image: "capa" loads the cover path, and any other value or a
            // missing mode loads the profile photo path. A null path loads nothing, so the view
            // keeps whatever image the layout gave it.
            if(oQueE!=null){
                if(oQueE.equals("capa")){
                    if(usuarioSelecionado.getCaminhoCapa() != null){
                        try {
                            // Glide fetches and decodes asynchronously. The try only catches
                            // errors raised while the request is being started, not failures of
                            // the download itself.
                            Glide.with(this).load(usuarioSelecionado.getCaminhoCapa()).into(imagePerfilUsuario);
                        }catch (Exception e){e.printStackTrace();}
                    }
                }else {
                    if(usuarioSelecionado.getCaminhoFoto() != null){
                        try {
                            Glide.with(this).load(usuarioSelecionado.getCaminhoFoto()).into(imagePerfilUsuario);
                        }catch (Exception e){e.printStackTrace();}
                    }
                }
            }else{
                if(usuarioSelecionado.getCaminhoFoto() != null){
                    try {
                        Glide.with(this).load(usuarioSelecionado.getCaminhoFoto()).into(imagePerfilUsuario);
                    }catch (Exception e){e.printStackTrace();}
                }
            }



        }//Final extra

        imagePerfilUsuario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AbrirFotoPerfilActivity.this, ZoomEmImagemActivity.class);
                // Makes the same choice as the image loading, written to be null-safe:
                // "capa".equals(oQueE) is false when oQueE is null, so the profile photo path is
                // sent. The path passed to the zoom screen may itself be null.
                i.putExtra("fotoPerfil", "capa".equals(oQueE) ? usuarioSelecionado.getCaminhoCapa() : usuarioSelecionado.getCaminhoFoto());
                startActivity(i);
            }
        });

        imageViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Only GONE and VISIBLE are ever set on the bar, so this test alone decides each
               // toggle: hidden becomes shown, shown becomes hidden.
               if(idLLReacoes.getVisibility()==View.GONE){
                   idLLReacoes.setVisibility(View.VISIBLE);
               }else {
                   idLLReacoes.setVisibility(View.GONE);
               }
            }
        });

        imageReacao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All nine reaction handlers follow the same steps. Each checks connectivity,
                // writes the entry, swaps the large icon, raises two counters, notifies the viewed
                // user and shows a toast. Only the type string, drawable, counter getter and texts
                // differ.
                if(ConexaoInternet.statusInternet(AbrirFotoPerfilActivity.this)){
                    //Toda vez que o usuario cadastrado interagir
                    DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

                    //Recuperar dados do usuario logado
                    Map objeto = new HashMap();
                    // All four keys share the prefix /likesMeuPerfil/{viewed id}/{my id}, so a
                    // user keeps at most one entry per profile. A later reaction of any type
                    // overwrites tipoReacao and refreshes the stored name and photo path.
                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/tipoReacao", "superlike");

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/id", meusDados.getId());

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/nome", meusDados.getNome());

                    // updateChildren applies all four paths as one atomic write. It runs
                    // asynchronously with no completion listener, so the outcome of the write is
                    // never checked before the toast below.
                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/caminhoFoto", meusDados.getCaminhoFoto());

                    //Atualiza sistema de contadores
                    firebase.updateChildren(objeto);

                    // The large icon now shows the reaction just chosen, until another reaction
                    // replaces it.
                    imageViews.setImageResource(R.drawable.superlike);

                    // Counts come from the intent values and are not stored back into
                    // usuarioSelecionado. If the intent carried "4", every tap shows 5. The total
                    // also rises by one even when this user is only switching an earlier reaction.
                    int totalReacao = qtdMaisUm(usuarioSelecionado.getQtdSuperLikePerfil());
                    txtReacao1.setText(String.valueOf(totalReacao));
                    txtTotalReacoes.setText(String.valueOf(qtdMaisUm(usuarioSelecionado.getQtdadeLikePerfil())));

                    // notify is set to true right before this test, so the first branch is the one
                    // that runs.
                    notify = true;
                    if(notify){
                        try {
                            // Arguments in order: recipient id (the viewed user), sender name,
                            // message text, then the viewed user's id and name. The viewed user's
                            // photo path is passed twice, and the message text again as the
                            // description. The call returns at once because the token lookup and
                            // send are asynchronous.
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(),"Super Like no seu perfil",
                                    usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(),
                                    usuarioSelecionado.getCaminhoFoto(), "Super Like no seu perfil");

                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(),"Super Like no seu perfil",
                                    usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(),
                                    usuarioSelecionado.getCaminhoFoto(), "Super Like no seu perfil");

                            notify = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Shown as soon as the write and the notification have been started. It
                    // reports that the request was issued, not that it reached the database or the
                    // device.
                    Toast.makeText(AbrirFotoPerfilActivity.this
                            , "Super Like enviado com sucesso!"
                            , Toast.LENGTH_SHORT).show();
                }else{
                    // Offline taps write nothing, change no counter and send no notification; only
                    // this longer toast appears.
                    Toast.makeText(AbrirFotoPerfilActivity.this
                            , "Para curtir esse perfil, você precisa estar conectado com a Internet"
                            , Toast.LENGTH_LONG).show();
                }

            }
        });

        imageReacao2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ConexaoInternet.statusInternet(AbrirFotoPerfilActivity.this)){
                    //Toda vez que o usuario cadastrado interagir
                    DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

                    //Recuperar dados do usuario logado
                    Map objeto = new HashMap();
                    // Type string stored for button 2. Readers of likesMeuPerfil receive these
                    // exact spellings, for example "carimbaqueetop" here and "apaioxonado" on
                    // button 6.
                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/tipoReacao", "carimbaqueetop");

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/id", meusDados.getId());

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/nome", meusDados.getNome());

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/caminhoFoto", meusDados.getCaminhoFoto());

                    //Atualiza sistema de contadores
                    firebase.updateChildren(objeto);

                    // Icon for button 2; each handler sets its own drawable, so the large icon
                    // reflects the last reaction sent in this session.
                    imageViews.setImageResource(R.drawable.carimbatop);

                    // Button 2 reads getQtdCarimbaTopPerfil, the same field shown in txtReacao2 by
                    // onCreate, so the label moves from the intent value to that value plus one.
                    int totalReacao = qtdMaisUm(usuarioSelecionado.getQtdCarimbaTopPerfil());
                    txtReacao2.setText(String.valueOf(totalReacao));
                    txtTotalReacoes.setText(String.valueOf(qtdMaisUm(usuarioSelecionado.getQtdadeLikePerfil())));

                    notify = true;
                    if(notify){
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(),"Carimba que é top no seu perfil",
                                    usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(),
                                    usuarioSelecionado.getCaminhoFoto(), "Carimba que é top no seu perfil");

                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(),"Carimba que é top no seu perfil",
                                    usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(),
                                    usuarioSelecionado.getCaminhoFoto(), "Carimba que é top no seu perfil");

                            notify = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Toast.makeText(AbrirFotoPerfilActivity.this
                            , "Carimba que é top enviado com sucesso!"
                            , Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(AbrirFotoPerfilActivity.this
                            , "Para curtir esse perfil, você precisa estar conectado com a Internet"
                            , Toast.LENGTH_LONG).show();
                }

            }
        });

        imageReacao3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ConexaoInternet.statusInternet(AbrirFotoPerfilActivity.this)){
                    //Toda vez que o usuario cadastrado interagir
                    DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

                    //Recuperar dados do usuario logado
                    Map objeto = new HashMap();
                    // Button 3 stores "amei"; its entry keys match the other handlers, so it
                    // replaces any earlier reaction by the same user.
                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/tipoReacao", "amei");

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/id", meusDados.getId());

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/nome", meusDados.getNome());

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/caminhoFoto", meusDados.getCaminhoFoto());

                    //Atualiza sistema de contadores
                    firebase.updateChildren(objeto);

                    imageViews.setImageResource(R.drawable.ic_coracao_vermelho_24dp);

                    // Example: if getQtdAmeiPerfil is null, txtReacao3 shows 1; if it is "12", it
                    // shows 13.
                    int totalReacao = qtdMaisUm(usuarioSelecionado.getQtdAmeiPerfil());
                    txtReacao3.setText(String.valueOf(totalReacao));
                    txtTotalReacoes.setText(String.valueOf(qtdMaisUm(usuarioSelecionado.getQtdadeLikePerfil())));

                    notify = true;
                    if(notify){
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(),"Amei seu perfil",
                                    usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(),
                                    usuarioSelecionado.getCaminhoFoto(), "Amei seu perfil");

                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(),"Amei seu perfil",
                                    usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(),
                                    usuarioSelecionado.getCaminhoFoto(), "Amei seu perfil");

                            notify = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Toast.makeText(AbrirFotoPerfilActivity.this
                            , "Amei seu perfil enviado com sucesso!"
                            , Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(AbrirFotoPerfilActivity.this
                            , "Para curtir esse perfil, você precisa estar conectado com a Internet"
                            , Toast.LENGTH_LONG).show();
                }

            }
        });

        imageReacao4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ConexaoInternet.statusInternet(AbrirFotoPerfilActivity.this)){
                    //Toda vez que o usuario cadastrado interagir
                    DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

                    //Recuperar dados do usuario logado
                    Map objeto = new HashMap();
                    // Button 4 stores "curti" under the same four-key entry as every other
                    // reaction.
                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/tipoReacao", "curti");

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/id", meusDados.getId());

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/nome", meusDados.getNome());

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/caminhoFoto", meusDados.getCaminhoFoto());

                    //Atualiza sistema de contadores
                    firebase.updateChildren(objeto);

                    imageViews.setImageResource(R.drawable.emoji_1f44d);
                    // Counter for button 4 comes from getQtdCurtiPerfil, which onCreate also
                    // placed in txtReacao4.
                    int totalReacao = qtdMaisUm(usuarioSelecionado.getQtdCurtiPerfil());
                    txtReacao4.setText(String.valueOf(totalReacao));
                    txtTotalReacoes.setText(String.valueOf(qtdMaisUm(usuarioSelecionado.getQtdadeLikePerfil())));

                    notify = true;
                    if(notify){
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(),"Curti seu perfil",
                                    usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(),
                                    usuarioSelecionado.getCaminhoFoto(), "Curti seu perfil");

                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(),"Curti seu perfil",
                                    usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(),
                                    usuarioSelecionado.getCaminhoFoto(), "Curti seu perfil");

                            notify = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Toast.makeText(AbrirFotoPerfilActivity.this
                            , "Curti seu perfil enviado com sucesso!"
                            , Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(AbrirFotoPerfilActivity.this
                            , "Para curtir esse perfil, você precisa estar conectado com a Internet"
                            , Toast.LENGTH_LONG).show();
                }

            }
        });

        imageReacao5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ConexaoInternet.statusInternet(AbrirFotoPerfilActivity.this)){
                    //Toda vez que o usuario cadastrado interagir
                    DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

                    //Recuperar dados do usuario logado
                    Map objeto = new HashMap();
                    // Button 5 stores "aplaudi" as the reaction type.
                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/tipoReacao", "aplaudi");

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/id", meusDados.getId());

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/nome", meusDados.getNome());

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/caminhoFoto", meusDados.getCaminhoFoto());

                    //Atualiza sistema de contadores
                    firebase.updateChildren(objeto);

                    imageViews.setImageResource(R.drawable.emoji_1f44b);

                    // Button 5 reads getQtdAprausoPerfil, the field onCreate placed in txtReacao5,
                    // so the label and its increment stay on the same source.
                    int totalReacao = qtdMaisUm(usuarioSelecionado.getQtdAprausoPerfil());
                    txtReacao5.setText(String.valueOf(totalReacao));
                    txtTotalReacoes.setText(String.valueOf(qtdMaisUm(usuarioSelecionado.getQtdadeLikePerfil())));

                    notify = true;
                    if(notify){
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(),"Aplaudiu seu perfil",
                                    usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(),
                                    usuarioSelecionado.getCaminhoFoto(), "Aplaudiu seu perfil");

                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(),"Aplaudiu seu perfil",
                                    usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(),
                                    usuarioSelecionado.getCaminhoFoto(), "Aplaudiu seu perfil");

                            notify = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Toast.makeText(AbrirFotoPerfilActivity.this
                            , "Aplaudiu seu perfil enviado com sucesso!"
                            , Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(AbrirFotoPerfilActivity.this
                            , "Para curtir esse perfil, você precisa estar conectado com a Internet"
                            , Toast.LENGTH_LONG).show();
                }

            }
        });

        imageReacao6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ConexaoInternet.statusInternet(AbrirFotoPerfilActivity.this)){
                    //Toda vez que o usuario cadastrado interagir
                    DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

                    //Recuperar dados do usuario logado
                    Map objeto = new HashMap();
                    // Button 6 stores "apaioxonado", spelled as shown; other code matching this
                    // value must use the same spelling.
                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/tipoReacao", "apaioxonado");

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/id", meusDados.getId());

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/nome", meusDados.getNome());

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/caminhoFoto", meusDados.getCaminhoFoto());

                    //Atualiza sistema de contadores
                    firebase.updateChildren(objeto);

                    imageViews.setImageResource(R.drawable.emoji_1f60d);

                    // Counter for button 6 comes from getQtdApaixonadoPerfil, the field behind
                    // txtReacao6.
                    int totalReacao = qtdMaisUm(usuarioSelecionado.getQtdApaixonadoPerfil());
                    txtReacao6.setText(String.valueOf(totalReacao));
                    txtTotalReacoes.setText(String.valueOf(qtdMaisUm(usuarioSelecionado.getQtdadeLikePerfil())));

                    notify = true;
                    if(notify){
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(),"Se apaixonou pelo seu perfil",
                                    usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(),
                                    usuarioSelecionado.getCaminhoFoto(), "Se apaixonou pelo seu perfil");

                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(),"Se apaixonou pelo seu perfil",
                                    usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(),
                                    usuarioSelecionado.getCaminhoFoto(), "Se apaixonou pelo seu perfil");

                            notify = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Toast.makeText(AbrirFotoPerfilActivity.this
                            , "Me apaixonei pelo seu perfil enviado com sucesso!"
                            , Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(AbrirFotoPerfilActivity.this
                            , "Para curtir esse perfil, você precisa estar conectado com a Internet"
                            , Toast.LENGTH_LONG).show();
                }

            }
        });

        imageReacao7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ConexaoInternet.statusInternet(AbrirFotoPerfilActivity.this)){
                    //Toda vez que o usuario cadastrado interagir
                    DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

                    //Recuperar dados do usuario logado
                    Map objeto = new HashMap();
                    // Button 7 stores "dez", while its notification text speaks of a score of 10.
                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/tipoReacao", "dez");

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/id", meusDados.getId());

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/nome", meusDados.getNome());

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/caminhoFoto", meusDados.getCaminhoFoto());


                    //Atualiza sistema de contadores
                    firebase.updateChildren(objeto);

                    imageViews.setImageResource(R.drawable.emoji_1f51f);

                    // Button 7 uses getQtd10Perfil, which onCreate also put in txtReacao7.
                    int totalReacao = qtdMaisUm(usuarioSelecionado.getQtd10Perfil());
                    txtReacao7.setText(String.valueOf(totalReacao));
                    txtTotalReacoes.setText(String.valueOf(qtdMaisUm(usuarioSelecionado.getQtdadeLikePerfil())));

                    notify = true;
                    if(notify){
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(),"Seu perfil é nota 10",
                                    usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(),
                                    usuarioSelecionado.getCaminhoFoto(), "Seu perfil é nota 10");

                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(),"Seu perfil é nota 10",
                                    usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(),
                                    usuarioSelecionado.getCaminhoFoto(), "Seu perfil é nota 10");

                            notify = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Toast.makeText(AbrirFotoPerfilActivity.this
                            , "Seu perfil é nota 10 enviado com sucesso!"
                            , Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(AbrirFotoPerfilActivity.this
                            , "Para curtir esse perfil, você precisa estar conectado com a Internet"
                            , Toast.LENGTH_LONG).show();
                }

            }
        });

        imageReacao8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ConexaoInternet.statusInternet(AbrirFotoPerfilActivity.this)){
                    //Toda vez que o usuario cadastrado interagir
                    DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

                    //Recuperar dados do usuario logado
                    Map objeto = new HashMap();
                    // Button 8 stores "gato".
                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/tipoReacao", "gato");

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/id", meusDados.getId());

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/nome", meusDados.getNome());

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/caminhoFoto", meusDados.getCaminhoFoto());

                    //Atualiza sistema de contadores
                    firebase.updateChildren(objeto);

                    imageViews.setImageResource(R.drawable.gato);
                    // Button 8 reads getQtdGatoPerfil, matching txtReacao8.
                    int totalReacao = qtdMaisUm(usuarioSelecionado.getQtdGatoPerfil());
                    txtReacao8.setText(String.valueOf(totalReacao));
                    txtTotalReacoes.setText(String.valueOf(qtdMaisUm(usuarioSelecionado.getQtdadeLikePerfil())));

                    notify = true;
                    if(notify){
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(),"Perfil muito gato",
                                    usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(),
                                    usuarioSelecionado.getCaminhoFoto(), "Perfil muito gato");

                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(),"Perfil muito gato",
                                    usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(),
                                    usuarioSelecionado.getCaminhoFoto(), "Perfil muito gato");

                            notify = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Toast.makeText(AbrirFotoPerfilActivity.this
                            , "Perfil muito gato enviado com sucesso!"
                            , Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(AbrirFotoPerfilActivity.this
                            , "Para curtir esse perfil, você precisa estar conectado com a Internet"
                            , Toast.LENGTH_LONG).show();
                }

            }
        });

        imageReacao9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ConexaoInternet.statusInternet(AbrirFotoPerfilActivity.this)){
                    //Toda vez que o usuario cadastrado interagir
                    DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

                    //Recuperar dados do usuario logado
                    Map objeto = new HashMap();
                    // Button 9 stores "gata".
                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/tipoReacao", "gata");

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/id", meusDados.getId());

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/nome", meusDados.getNome());

                    objeto.put("/likesMeuPerfil/" +usuarioSelecionado.getId()
                            + "/" + meusDados.getId()+"/caminhoFoto", meusDados.getCaminhoFoto());

                    //Atualiza sistema de contadores
                    firebase.updateChildren(objeto);
                    imageViews.setImageResource(R.drawable.gata);
                    // Button 9 reads getQtdGataPerfil, matching txtReacao9.
                    int totalReacao = qtdMaisUm(usuarioSelecionado.getQtdGataPerfil());
                    txtReacao9.setText(String.valueOf(totalReacao));
                    txtTotalReacoes.setText(String.valueOf(qtdMaisUm(usuarioSelecionado.getQtdadeLikePerfil())));

                    notify = true;
                    if(notify){
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(),"Perfil muito gata",
                                    usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(),
                                    usuarioSelecionado.getCaminhoFoto(), "Perfil muito gata");

                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        try {
                            sendStoryNotification(usuarioSelecionado.getId(), meusDados.getNome(),"Perfil muito gata",
                                    usuarioSelecionado.getId(), usuarioSelecionado.getNome(), usuarioSelecionado.getCaminhoFoto(),
                                    usuarioSelecionado.getCaminhoFoto(), "Perfil muito gata");

                            notify = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Toast.makeText(AbrirFotoPerfilActivity.this
                            , "Perfil muito gata enviado com sucesso!"
                            , Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(AbrirFotoPerfilActivity.this
                            , "Para curtir esse perfil, você precisa estar conectado com a Internet"
                            , Toast.LENGTH_LONG).show();
                }

            }
        });

        //Prefixos do id usados no caminho das fotos
        if(usuarioSelecionado.getId() != null){
            // charAt(0) to charAt(5) read the first six characters. Example: an id starting
            // "ab12cd" yields "A", "B", "12" and "CD".
            String id = usuarioSelecionado.getId();
            try {
                // If the id is shorter than six characters, one of these reads throws
                // StringIndexOutOfBoundsException before any prefix field is assigned, so all four
                // stay null.
                String id1 = String.valueOf(id.charAt(0));
                String id2 = String.valueOf(id.charAt(1));
                String id3 = String.valueOf(id.charAt(2));
                String id4 = String.valueOf(id.charAt(3));
                String id5 = String.valueOf(id.charAt(4));
                String id6 = String.valueOf(id.charAt(5));
                idResumido = id1.toUpperCase();
                idResumido2 = id2.toUpperCase();
                // Each pair is joined before it is uppercased, so digits pass through unchanged
                // and only letters change case.
                idResumido3 = id3+id4;
                idResumido3 = idResumido3.toUpperCase();
                idResumido4 = id5+id6;
                idResumido4 = idResumido4.toUpperCase();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        //Referencia do banco de dados
        try {
            // Uses the same mode rule as the main image: "capa" reads fotosCapaPerfil, and
            // anything else reads fotosPerfil. The path is {folder}/{p1}/{p2}/{p3}/{p4}/{id}, for
            // example fotosPerfil/A/B/12/CD/{id}.
            if(oQueE!=null){
                if(oQueE.equals("capa")){
                    //Foto capa
                    firebaseReferenciaFotosAlbum = ConfiguracaoFirebase.getFirebase()
                            .child("fotosCapaPerfil")
                            .child(idResumido)
                            .child(idResumido2)
                            .child(idResumido3)
                            .child(idResumido4)
                            .child(usuarioSelecionado.getId());

                }else {
                    //Foto de Perfil
                    firebaseReferenciaFotosAlbum = ConfiguracaoFirebase.getFirebase()
                            .child("fotosPerfil")
                            .child(idResumido)
                            .child(idResumido2)
                            .child(idResumido3)
                            .child(idResumido4)
                            .child(usuarioSelecionado.getId());
                }
            }else {
                //Foto de Perfil
                firebaseReferenciaFotosAlbum = ConfiguracaoFirebase.getFirebase()
                        .child("fotosPerfil")
                        .child(idResumido)
                        .child(idResumido2)
                        .child(idResumido3)
                        .child(idResumido4)
                        .child(usuarioSelecionado.getId());
            }
        }catch (Exception e){
            // A failure while building the path is printed and leaves firebaseReferenciaFotosAlbum
            // unset.
            e.printStackTrace();
        }

        //Configura recyclerview apenas horizontal
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        // A single span in horizontal orientation turns the staggered grid into one scrolling row.
        recyFotosAlbumFotos.setLayoutManager(layoutManager);
        // Declares that adapter changes do not alter the RecyclerView's own size, so updates only
        // re-lay out its children.
        recyFotosAlbumFotos.setHasFixedSize(true);
        // Built before recupararTodasAsFotos runs, because the listener's callback calls
        // notifyDataSetChanged on this adapter.
        adapterParaFotosFotosAlbum = new AdapterMinhasFotosPerfil(todasFotosAlbum, this);
        recyFotosAlbumFotos.setAdapter(adapterParaFotosFotosAlbum);

        // Must come after both the reference and the adapter exist: it attaches to
        // firebaseReferenciaFotosAlbum, and its callback refreshes adapterParaFotosFotosAlbum.
        recupararTodasAsFotos();

        recyFotosAlbumFotos.addOnItemTouchListener(new RecyclerItemClickListener(
                AbrirFotoPerfilActivity.this,
                recyFotosAlbumFotos,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //Recuperar foto selecionada
                        MensagemParaFa mensagemDigitada = todasFotosAlbum.get(position);


                        // Position indexes todasFotosAlbum, which the listener keeps in display
                        // order. Hiding r_seen happens on the first pick and stays that way.
                        r_seen.setVisibility(View.GONE);
                        //Exibe a foto selecionada
                        if(mensagemDigitada.getFotoPostagem() != null){
                            try {
                                // The picked photo is loaded into the main image before the post
                                // screen is started. A null photo path skips the load and keeps
                                // the current image.
                                Glide.with(AbrirFotoPerfilActivity.this).load(mensagemDigitada.getFotoPostagem()).into(imagePerfilUsuario);
                            }catch (Exception e){e.printStackTrace();}
                        }

                        // Sends the whole MensagemParaFa along with its fields as separate extras.
                        // oQueE is set to "FotoPerfil" for every launch from this strip.
                        Intent i = new Intent(AbrirFotoPerfilActivity.this, AbrirPostagemActivity.class);
                        i.putExtra("postagem", mensagemDigitada);
                        i.putExtra("idPostagemParaFa", mensagemDigitada.getIdPostagem());
                        i.putExtra("nomeMeuMiguxo", mensagemDigitada.getNomeUsuario());
                        i.putExtra("miguxoDoCoracaoFoto", mensagemDigitada.getFotoUsuario());
                        i.putExtra("postagemFoto", mensagemDigitada.getFotoPostagem());
                        i.putExtra("postagemDescricao", mensagemDigitada.getDescricao());
                        i.putExtra("postagemData", mensagemDigitada.getDataComplets());
                        i.putExtra("oQueE", "FotoPerfil");
                        startActivity( i );

                    }

                    // Long presses on a strip photo do nothing.
                    @Override
                    public void onLongItemClick(View view, int position) {

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                }
        ));


    }

    /** A reaction count carried in the intent plus one; a missing count counts as 0. */
    private int qtdMaisUm(String qtd) {
        // Worked examples: "4" gives 5 and null gives 0 + 1 = 1. A non-numeric string makes
        // parseInt throw NumberFormatException, and Integer.MAX_VALUE wraps to a negative number.
        return (qtd == null ? 0 : Integer.parseInt(qtd)) + 1;
    }

    /**
     * Looks up the recipient's device token and posts one FCM message per matching child. It
     * returns before any database or network work has finished.
     */
    private void sendStoryNotification(final String destinatario, final String username, final String textoMensagem,
                                       final String idPostagem, final String NomeUsuario,
                                       final String FotoUsuario, final String FotoPostagem,
                                       final String Descricao){

        //Dados do usuario logado
        final Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();
        try {

            // Tokens is keyed by user id, and orderByKey().equalTo(destinatario) selects that one
            // key. The loop below therefore runs once, or not at all when the user has no stored
            // token.
            DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
            Query query = tokens.orderByKey().equalTo(destinatario);
            // A single-value read: the listener fires once and is then removed, so later changes
            // to the token do not trigger another send.
            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    for(DataSnapshot snapshot : dataSnapshot.getChildren()){
                        // Each child gets its own try, so an error while building or sending is
                        // printed and the loop continues. When apiService is null, the failure is
                        // caught here.
                        try {
                            //Recuperar usuario recebido
                            Token token = snapshot.getValue(Token.class);//Pega token do usuario recebido
                            //Montar dados para enviar notificacao
                            Data data = new Data(idPostagem, R.mipmap.ic_launcher,
                                    username+": "+textoMensagem, textoMensagem,
                                    destinatario,dadosUsuLog, "ameiPerfil", destinatario, NomeUsuario,
                                    FotoUsuario,FotoPostagem,Descricao);

                            // Sender pairs the Data built above with the recipient's token string.
                            // That Data carries the "username: text" string, the bare text, the
                            // logged-in user's data and the fixed type "ameiPerfil", passed for
                            // every reaction here.
                            Sender sender = new Sender(data, token.getToken());
                            // enqueue runs the HTTP call off the main thread and returns
                            // immediately; the callback arrives later on the main thread.
                            apiService.sendNotification(sender)
                                    .enqueue(new Callback<MyResponse>() {
                                        @Override
                                        public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                            // Only a 200 response is inspected. Other status
                                            // codes, onFailure and onCancelled all end silently,
                                            // so the user never hears of a failed push.
                                            if(response.code()==200){
                                                int sucess = response.body().success;
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<MyResponse> call, Throwable t) {

                                        }
                                    });
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Attaches a listener that stays active for the life of this screen. Each call to
     * onDataChange carries the whole node, so the list is rebuilt from scratch and the adapter is
     * notified once per change.
     */
    private void recupararTodasAsFotos() {

        //Configura referencia como listener para receber dados
        listenerFotosAlbum = firebaseReferenciaFotosAlbum.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                //Limpar lista
                todasFotosAlbum.clear();

                //Recupera as fotos
                try {
                    // Clearing first is required because every callback carries the whole node;
                    // without it each change would append the full list again.
                    for(DataSnapshot ds : dataSnapshot.getChildren()){
                        try {
                            // A child that cannot be mapped to MensagemParaFa is skipped, and the
                            // remaining photos still load.
                            todasFotosAlbum.add(ds.getValue(MensagemParaFa.class));
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Children arrive in key order. Reversing puts the highest key first in the strip;
                // for example, keys k1, k2, k3 show as k3, k2, k1.
                Collections.reverse(todasFotosAlbum);
                // A single refresh per change, made only after the list has been fully rebuilt and
                // reversed.
                adapterParaFotosFotosAlbum.notifyDataSetChanged();
                int tamanho = todasFotosAlbum.size();



            }

            // A cancelled read leaves the list as it was last loaded.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Either may be null if setup failed before the listener was attached. Removing the
        // listener stops callbacks that would otherwise keep refilling this screen's list and
        // adapter after the activity is gone.
        if(firebaseReferenciaFotosAlbum != null && listenerFotosAlbum != null){
            firebaseReferenciaFotosAlbum.removeEventListener(listenerFotosAlbum);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish() closes this screen and returns to the previous one in the back stack.
        finish();
        return false;
    }
}
