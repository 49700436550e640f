/*
 * Shows one community to the logged user, starting from a CriarNovaComunidade passed in the
 * launching intent and keeping it in step with Firebase Realtime Database. onCreate fills the
 * labels from that object, wires the triggers that swap which panel is visible, and starts the
 * membership listener. The result of that listener decides whether the join button shows and which
 * recent-visitor loader runs, and it then attaches one long-lived community listener whose live
 * count in nParticip feeds joining and leaving. The topic and member lists are filled by listeners
 * that clear and refill their backing lists, and every listener is kept in a field so onDestroy
 * can detach it.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAnunciosUsuarios;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaComunidadeParticipantesComunidade;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaComunidadeParticipantesPAnuncios;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaComunidadeUsuarioEnquete;
import com.alrato.santos.clevison.alrato.adapter.AdapterServicosDoMeuMiguxo;
import com.alrato.santos.clevison.alrato.adapter.AniversariantesComunidadeAdapter;
import com.alrato.santos.clevison.alrato.adapter.StoryAdapter;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Anuncio;
import com.alrato.santos.clevison.alrato.model.AreaComunidadeUsuarioEnquete;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.alrato.santos.clevison.alrato.model.MeusServicosQuePresto;
import com.alrato.santos.clevison.alrato.model.Story;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State lives in fields shared by onCreate, the Firebase callbacks, the click handlers and the
 * menu handler. The Android Firebase SDK delivers these callbacks on the main thread, so the
 * fields are read and written without locking.
 */
public class ComunidadeAreaUsuarioActivity extends AppCompatActivity {

    /**
     * These are the topics shown by the forum recycler. The list is handed to its adapter once in
     * onCreate. After that it is only cleared and refilled in place, followed by
     * notifyDataSetChanged, so the adapter is never given a different list object.
     */
    private List<AreaComunidadeUsuarioEnquete> listaDasEnqComunidade = new ArrayList<>();
    /**
     * These are the participant records behind the members recycler. Like the topic list, it is
     * passed to its adapter once and then only cleared and refilled by the members listener and
     * the member triggers.
     */
    private List<CriarNovaComunidade> listaParticipantesComunidade = new ArrayList<>();
    /**
     * This adapter and its list feed the three-column members grid, which starts hidden in
     * onCreate.
     */
    private StoryAdapter storyAdapter;
    private List<Story> storyList;
    /**
     * txtIdAm1 to 3, txtEmailAm1 to 3 and txtFotoAm1 to 3 are hidden in onCreate and act as
     * storage. The summary loaders write each recent-visitor slot's id, e-mail and photo path into
     * them, and the slot click handlers read them back to build the profile they open.
     */
    private TextView rBParticipantesComunidade, rBForunsComunidade, rBSobreComunidade, Desc, Participantes,
            Tipo, Cat, DataCriada, Dono, txtNomeComunidade, txtVerTodosOsMembros, donoCriadorComu,
            textAreaComunidadeUsuarioTDesc, txtNomeAmigo1, txtIdAm1, txtEmailAm1, txtFotoAm1, txtNomeAmigo2,
            txtIdAm2, txtEmailAm2, txtFotoAm2, txtNomeAmigo3, txtIdAm3, txtEmailAm3, txtFotoAm3;
    private Button  participarDaComunidade;
    /**
     * imgFotoComunidade shows the community photo from the bundle. imageAmigo1 to 3 show the
     * recent-visitor slots, or the bundled avatar when a slot's photo path is empty.
     */
    private ImageView imgFotoComunidade, imageAmigo1, imageAmigo2, imageAmigo3;
    /**
     * usuarioLogado and meusDados both come from UsuarioFirebase.getDadosUsuarioLogado in
     * onCreate. dadosDonoComunidade stays null until the first community callback sets it, and
     * every owner item in the options menu reads it.
     */
    private Usuario usuarioLogado, dadosDonoComunidade, meusDados;
    /**
     * txtNotificacao and txtTNotificacao open the same notification opt-in dialog. txtMembros is
     * one of the three triggers that show the member list.
     */
    private TextView buttonNovoForum, txtAmigos, txtMembros, txtNotificacao, txtTNotificacao;
    /**
     * Most of these are copied from the bundle's community in onCreate. nParticip starts as the
     * bundle's count and is overwritten by each community callback; joining and leaving parse it,
     * so it must hold decimal digits. quemE holds the launcher's quemE extra, and the value
     * SouODono turns topic and member taps into owner actions.
     */
    private String idComunidadeSelecionada, nomeComunidadeSelecionada, queTipoDeGrupo, quemE, DescBundle,
            DataCriadaBundle, FotoBundle, ParticipantesBundle, DonoBundle, TipoBundle, caminhoImagemComunidade,
            publicaPrivada, nParticip, oIdComunidade, oTipoComunidade, fotComunidade,
            nomeComunidade;
    /**
     * adapterAnunciosUsuarios backs the ads recycler over listaAnunciosUsuarios, whose items the
     * ad click handler opens.
     */
    private AdapterAnunciosUsuarios adapterAnunciosUsuarios, adapterAnunciosUsuariosIndividual;
    private AdapterAreaComunidadeUsuarioEnquete adapterDasEnqComunidade;
    private AdapterAreaComunidadeParticipantesPAnuncios adapterParticipantesAnuncioComunidade;
    private AdapterServicosDoMeuMiguxo adapterListaServicosMiguxo;
    private AdapterAreaComunidadeParticipantesComunidade adapterParticipantesComunidade;
    private AniversariantesComunidadeAdapter adapter;
    /**
     * lLAmigo1 to 3 are the rows of the three recent-visitor slots. They start hidden and are
     * shown only when a loader finds a filled slot, or writes the user into slot 1.
     */
    private LinearLayout lLForunsComunidade,llPreviaMembrosComunidade, lLAmigo1, lLAmigo2, lLAmigo3;
    private RecyclerView recyclerComunidadesAreaUsuarioForum, recyclerComunidadeUsuarioParticipantes,
            recyclerComunidadesAreaUsuarioAnuncios, recyMembrosDaComunidade;
    /**
     * These flags hold the text "nao" or "sim". souEuOAmigoRecente turns "sim" once the logged
     * user is found in a slot or written into one, and that stops further slot writes.
     * amigoRecente1 to 3 record which slots were found filled.
     */
    private String souEuOAmigoRecente, amigoRecente1, amigoRecente2, amigoRecente3;
    /**
     * firebaseRef, firebaseComunidade and firebaseRefResumoRef are database roots from
     * ConfiguracaoFirebase, and each loader builds its path from one of them. usuarioLogadoRef,
     * comunidadeRef, participantesComunidadeRef and enqComunidadeRef are the paths that listeners
     * sit on, and onDestroy reads them again to detach those listeners.
     */
    private DatabaseReference anuncioUsuarioReferencias, firebaseRef, firebaseComunidade, firebaseRefStory,
            firebaseRefResumoRef, enqComunidadeRef,
            participantesComunidadeRef,usuarioLogadoRef,usuariosRef, comunidadeRef;
    /**
     * Each field keeps the listener registered on its matching reference so it can be removed
     * later. A non-null field means a listener was attached: recuperarDadosDaComunidade uses this
     * as a guard, and the members and topics loaders use it to replace the old listener.
     */
    private ValueEventListener valueEventListenerPerfil, valueEventListenerComunidade,
            valueEventListenerMembros, valueEventListenerEnquetes;
    /**
     * This is true when the node clubesQueParticipo/<user>/<community> exists, as of the last
     * membership callback, and false before the first one. The community callback reads it to
     * decide whether to sync the user's copy, and the leave menu item reads it to decide whether
     * to act.
     */
    private boolean participando;
    private DataSnapshot seguidoresSnapshot;
    /**
     * idDonoComunidade and tPart are copied from the bundle. diaMeuAniversario is copied into the
     * join record as its birthday field.
     */
    private String idDonoComunidade, tPart, diaMeuAniversario;
    private List<String> followingList;
    private CriarNovaComunidade minhaComunidade;
    private ScrollView sCrollViewInfoComunidade;
    /**
     * listaAnunciosUsuarios is bound to the ads recycler in onCreate; the other lists here are not
     * read by the methods of this class.
     */
    private ArrayList<CriarNovaComunidade> listaFa = new ArrayList<>();
    private List<Anuncio> anuncios = new ArrayList<>();
    private List<Anuncio> listaAnunciosUsuarios = new ArrayList<>();
    private List<MeusServicosQuePresto> listaServicosMiguxo = new ArrayList<>();
    private String queDiaFiltro;



    /**
     * onCreate reads the intent, fills the static labels, builds the database paths and adapters,
     * wires every tap, and finally starts the membership listener and the topic listener. The
     * paths for topics and participants use idComunidadeSelecionada and queTipoDeGrupo, so they
     * must be built after the bundle block that sets them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below; otherwise those calls return
        // null.
        setContentView(R.layout.activity_comunidade_area_usuario);

        //Configurações iniciais
        rBParticipantesComunidade = findViewById(R.id.rBParticipantesComunidade);
        txtVerTodosOsMembros = findViewById(R.id.txtVerTodosOsMembros);
        txtNomeComunidade = findViewById(R.id.txtNomeComunidade);
        textAreaComunidadeUsuarioTDesc = findViewById(R.id.textAreaComunidadeUsuarioTDesc);
        rBForunsComunidade = findViewById(R.id.rBForunsComunidade);
        rBSobreComunidade = findViewById(R.id.rBSobreComunidade);
        txtMembros = findViewById(R.id.txtMembros);
        sCrollViewInfoComunidade = findViewById(R.id.sCrollViewInfoComunidade);
        lLForunsComunidade = findViewById(R.id.lLForunsComunidade);
        buttonNovoForum = findViewById(R.id.buttonNovoForum);
        recyclerComunidadesAreaUsuarioForum = findViewById(R.id.recyclerComunidadesAreaUsuarioForum);
        recyclerComunidadeUsuarioParticipantes = findViewById(R.id.recyclerComunidadeUsuarioParticipantes);
        // The logged user is read once here. Its id builds the membership path, and its name and
        // photo fill the join record.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        recyclerComunidadesAreaUsuarioAnuncios = findViewById(R.id.recyclerComunidadesAreaUsuarioAnuncios);
        recyMembrosDaComunidade = findViewById(R.id.recyMembrosDaComunidade);
        llPreviaMembrosComunidade = findViewById(R.id.llPreviaMembrosComunidade);
        // The members grid starts hidden, and none of the triggers below makes it visible.
        recyMembrosDaComunidade.setVisibility(View.GONE);
        Desc = findViewById(R.id.textAreaComunidadeUsuarioDescricao);
        Cat = findViewById(R.id.textAreaComunidadeUsuarioCategoria);
        Tipo = findViewById(R.id.textAreaComunidadeUsuarioTipo);
        Dono = findViewById(R.id.textAreaComunidadeUsuarioDono);
        DataCriada = findViewById(R.id.textAreaComunidadeUsuarioDataCriacao);
        Participantes = findViewById(R.id.textAreaComunidadeUsuarioDataParticipantes);
        participarDaComunidade = findViewById(R.id.buttonParticiparDaComunidade);
        imgFotoComunidade = findViewById(R.id.imgFotoComunidade);
        txtAmigos = findViewById(R.id.txtAmigos);
        firebaseRef = ConfiguracaoFirebase.getFirebase();
        firebaseComunidade = ConfiguracaoFirebase.getFirebase();
        firebaseRefResumoRef = ConfiguracaoFirebase.getFirebase();
        // In the starting state the info scroll view, the participant list and the ads list are
        // hidden. That leaves the forum list, the description and the preview area as the first
        // things on screen.
        sCrollViewInfoComunidade.setVisibility(View.GONE);
        recyclerComunidadeUsuarioParticipantes.setVisibility(View.GONE);
        recyclerComunidadesAreaUsuarioAnuncios.setVisibility(View.GONE);
        //Resumo dos amigos recentes da comunidade
        imageAmigo1 = findViewById(R.id.imageAmigo1);
        imageAmigo2 = findViewById(R.id.imageAmigo2);
        imageAmigo3 = findViewById(R.id.imageAmigo3);
        txtNomeAmigo1 = findViewById(R.id.txtNomeAmigo1);
        txtNomeAmigo2 = findViewById(R.id.txtNomeAmigo2);
        txtNomeAmigo3 = findViewById(R.id.txtNomeAmigo3);
        txtIdAm1 = findViewById(R.id.txtIdAm1);
        txtEmailAm1 = findViewById(R.id.txtEmailAm1);
        txtFotoAm1 = findViewById(R.id.txtFotoAm1);
        txtIdAm2 = findViewById(R.id.txtIdAm2);
        txtEmailAm2 = findViewById(R.id.txtEmailAm2);
        txtFotoAm2 = findViewById(R.id.txtFotoAm2);
        txtIdAm3 = findViewById(R.id.txtIdAm3);
        txtEmailAm3 = findViewById(R.id.txtEmailAm3);
        txtFotoAm3 = findViewById(R.id.txtFotoAm3);
        // The id, e-mail and photo views of each slot stay hidden for the life of the screen. They
        // only carry text between the summary loaders and the slot click handlers.
        txtIdAm1.setVisibility(View.GONE);
        txtEmailAm1.setVisibility(View.GONE);
        txtFotoAm1.setVisibility(View.GONE);
        txtIdAm2.setVisibility(View.GONE);
        txtEmailAm2.setVisibility(View.GONE);
        txtFotoAm2.setVisibility(View.GONE);
        txtIdAm3.setVisibility(View.GONE);
        txtEmailAm3.setVisibility(View.GONE);
        txtFotoAm3.setVisibility(View.GONE);
        lLAmigo1 = findViewById(R.id.lLAmigo1);
        lLAmigo2 = findViewById(R.id.lLAmigo2);
        lLAmigo3 = findViewById(R.id.lLAmigo3);
        //Notifiacao dos foruns
        txtNotificacao = findViewById(R.id.txtNotificacao);
        txtTNotificacao = findViewById(R.id.txtTNotificacao);
        // The three slot rows stay hidden until recuperarResumo or recuperarResumoSemSalvar finds
        // a slot with an id, or writes the user into slot 1.
        lLAmigo1.setVisibility(View.GONE);
        lLAmigo2.setVisibility(View.GONE);
        lLAmigo3.setVisibility(View.GONE);
        // Starting every flag at "nao" lets the first summary callback decide whether the user
        // still needs a slot. The loaders only ever change a flag to "sim", so later callbacks
        // skip the write.
        souEuOAmigoRecente = "nao";
        amigoRecente1 = "nao";
        amigoRecente2 = "nao";
        amigoRecente3 = "nao";


        //Configurar Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title starts as the generic text and is replaced with the community name inside the
        // bundle block, when extras are present.
        toolbar.setTitle("Comunidade");
        setSupportActionBar(toolbar);

        //Habilita voltar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The close icon replaces the default up arrow, and onSupportNavigateUp finishes the
        // screen when it is tapped.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_preto_24dp);
        // meusDados is a second read of the logged user. The notification dialogs, the slot writes
        // and the leave action use it, while the join record and the membership path use
        // usuarioLogado.
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();


        //Recuperar dados passados
        Bundle bundle = getIntent().getExtras();

        // Everything the Firebase paths below need comes from this block. If there are no extras,
        // idComunidadeSelecionada and queTipoDeGrupo stay null when the paths for topics,
        // participants and membership are built further down.
        if (bundle != null) {

           // The community arrives as a Serializable under clubeCadastro. The lines that follow
           // call it directly, so whenever there are extras this entry must be present.
           minhaComunidade =(CriarNovaComunidade) bundle.getSerializable("clubeCadastro");
           toolbar.setTitle(minhaComunidade.getComunidade_Nome());
           // oIdComunidade and oTipoComunidade are the pair checked and used by the notification
           // dialogs. idComunidadeSelecionada and queTipoDeGrupo below take the same values from
           // the same object for every other path.
           oIdComunidade = minhaComunidade.getId_comunidade();
           oTipoComunidade = minhaComunidade.getQueTipoDeGrupo();

           //Descricao bundle
            textAreaComunidadeUsuarioTDesc.setText(minhaComunidade.getOmunidade_Descricao());


             idDonoComunidade = minhaComunidade.getId_comunidade_Usuario();
             txtNomeComunidade.setText(minhaComunidade.getComunidade_Nome());
             // The participants trigger shows the count as text, for example 12 becomes "12". The
             // forum trigger gets its count later, from the topics listener.
             tPart = String.valueOf(minhaComunidade.getParticipantes());
            try {
                rBParticipantesComunidade.setText(tPart);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // publicaPrivada keeps the bundle's privacy value. The Tipo label is filled from the
            // live community node by the community listener instead.
            publicaPrivada = minhaComunidade.getPrivacidadeComunidade();

            idComunidadeSelecionada = minhaComunidade.getId_comunidade();
            nomeComunidade = minhaComunidade.getComunidade_Nome();
            fotComunidade = minhaComunidade.getCaminhoFoto();
            queTipoDeGrupo = minhaComunidade.getQueTipoDeGrupo();
            // quemE is read from the bundle itself, not from the community object. When it is
            // absent, topic and member taps take the ordinary-visitor path.
            quemE = bundle.getString("quemE");

            nomeComunidadeSelecionada = minhaComunidade.getComunidade_Nome();
            Dono.setText(minhaComunidade.getDonoComunidade());
            DescBundle = minhaComunidade.getOmunidade_Descricao();
            Desc.setText(DescBundle);
            // nParticip is the text form of the bundle's count. It seeds both the Participantes
            // label and the first join calculation, until the community listener replaces it with
            // the stored count.
            nParticip = String.valueOf(minhaComunidade.getParticipantes());
            Participantes.setText(nParticip);

            // The creation date is shown as the stored text, with no parsing or formatting.
            DataCriadaBundle = minhaComunidade.getDataDeCadastroComunidade();
            DataCriada.setText(DataCriadaBundle);

            FotoBundle = minhaComunidade.getCaminhoFoto();

            // The header photo is loaded only when a path exists. A parse or Glide error is
            // printed, and the image view keeps whatever the layout gave it.
            if (minhaComunidade.getCaminhoFoto() != null) {
                try {
                    Uri url = Uri.parse(minhaComunidade.getCaminhoFoto());
                    Glide.with(ComunidadeAreaUsuarioActivity.this)
                            .load(url)
                            .into(imgFotoComunidade);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // This chain maps the stored group type to a display label: publicoMusica shows
            // Música, and publicoFaClube shows Fã clube. The equals calls need queTipoDeGrupo to
            // be non-null, and a type outside this list leaves the category view unchanged.
            if (queTipoDeGrupo.equals("publicoFutebol")) {
                Cat.setText("Futebol");
            } else if (queTipoDeGrupo.equals("publicoConversa")) {
                Cat.setText("Conversa");
            } else if (queTipoDeGrupo.equals("publicoVendas")) {
                Cat.setText("Vendas");
            } else if (queTipoDeGrupo.equals("publicoNovela")) {
                Cat.setText("Novela");
            } else if (queTipoDeGrupo.equals("publicoCinema")) {
                Cat.setText("Cinema");
            } else if (queTipoDeGrupo.equals("publicoModa")) {
                Cat.setText("Moda");
            } else if (queTipoDeGrupo.equals("publicoMusica")) {
                Cat.setText("Música");
            } else if (queTipoDeGrupo.equals("publicoAnime")) {
                Cat.setText("Anime");
            } else if (queTipoDeGrupo.equals("publicoAmizade")) {
                Cat.setText("Amizade");
            } else if (queTipoDeGrupo.equals("publicoNamoro")) {
                Cat.setText("Namoro");
            } else if (queTipoDeGrupo.equals("publicoPolitica")) {
                Cat.setText("Politica");
            } else if (queTipoDeGrupo.equals("publicoEducação")) {
                Cat.setText("Educação");
            } else if (queTipoDeGrupo.equals("publicoLivros")) {
                Cat.setText("Livros");
            } else if (queTipoDeGrupo.equals("publicoLGBT")) {
                Cat.setText("LGBT");
            } else if (queTipoDeGrupo.equals("publicoCulinaria")) {
                Cat.setText("Culinária");
            } else if (queTipoDeGrupo.equals("publicoFaClube")) {
                Cat.setText("Fã clube");
            } else if (queTipoDeGrupo.equals("publicoCaminhoneiro")) {
                Cat.setText("Caminhoneiro");
            } else if (queTipoDeGrupo.equals("publicoOutros")) {
                Cat.setText("Outros temas");
            }
        }

        //clicar no botao Foruns
        rBForunsComunidade.setOnClickListener(new View.OnClickListener() {
            // This is the forum trigger. It shows the topic list and the forum panel with its
            // new-forum button, and hides the other lists and the info view. Like every trigger
            // here, it also hides the description, the preview area, the about trigger and the
            // members label, and nothing in this class makes those visible again.
            @Override
            public void onClick(View v) {
                recyclerComunidadesAreaUsuarioForum.setVisibility(View.VISIBLE);
                recyclerComunidadeUsuarioParticipantes.setVisibility(View.GONE);
                recyclerComunidadesAreaUsuarioAnuncios.setVisibility(View.GONE);
                sCrollViewInfoComunidade.setVisibility(View.GONE);
                lLForunsComunidade.setVisibility(View.VISIBLE);
                llPreviaMembrosComunidade.setVisibility(View.GONE);
                textAreaComunidadeUsuarioTDesc.setVisibility(View.GONE);
                rBSobreComunidade.setVisibility(View.GONE);
                txtAmigos.setVisibility(View.GONE);
                txtVerTodosOsMembros.setVisibility(View.GONE);

                // The list is cleared before reloading; recupararEnquetesComunidade attaches a
                // listener that refills it.
                listaDasEnqComunidade.clear();
                // recupararEnquetesComunidade removes the listener it attached before and attaches
                // a fresh one. Repeated taps therefore leave one listener, and each tap forces a
                // full reload.
                recupararEnquetesComunidade();
            }
        });

        //clicar no botao Sobre
        rBSobreComunidade.setOnClickListener(new View.OnClickListener() {
            // The about trigger shows only the info scroll view. Its labels were filled from the
            // bundle and are kept current by the community listener, so nothing is fetched here.
            @Override
            public void onClick(View v) {
                recyclerComunidadesAreaUsuarioForum.setVisibility(View.GONE);
                recyclerComunidadeUsuarioParticipantes.setVisibility(View.GONE);
                recyclerComunidadesAreaUsuarioAnuncios.setVisibility(View.GONE);
                recyMembrosDaComunidade.setVisibility(View.GONE);

                sCrollViewInfoComunidade.setVisibility(View.VISIBLE);
                lLForunsComunidade.setVisibility(View.GONE);
                llPreviaMembrosComunidade.setVisibility(View.GONE);
                textAreaComunidadeUsuarioTDesc.setVisibility(View.GONE);
                rBSobreComunidade.setVisibility(View.GONE);
                txtAmigos.setVisibility(View.GONE);
                txtVerTodosOsMembros.setVisibility(View.GONE);
            }
        });

        //clicar no botao Membros
        txtMembros.setOnClickListener(new View.OnClickListener() {
            // The members label, the participants count and the see-all label all run the same
            // steps: show the participant list, hide everything else and reload. Clearing the list
            // first empties the data before the reload arrives. recupararMembrosComunidade then
            // replaces its listener, and that listener clears the list again in each callback.
            @Override
            public void onClick(View v) {
                recyclerComunidadesAreaUsuarioForum.setVisibility(View.GONE);
                recyclerComunidadeUsuarioParticipantes.setVisibility(View.VISIBLE);
                recyclerComunidadesAreaUsuarioAnuncios.setVisibility(View.GONE);
                recyMembrosDaComunidade.setVisibility(View.GONE);

                sCrollViewInfoComunidade.setVisibility(View.GONE);
                lLForunsComunidade.setVisibility(View.GONE);
                llPreviaMembrosComunidade.setVisibility(View.GONE);
                textAreaComunidadeUsuarioTDesc.setVisibility(View.GONE);
                rBSobreComunidade.setVisibility(View.GONE);
                txtAmigos.setVisibility(View.GONE);
                txtVerTodosOsMembros.setVisibility(View.GONE);

                listaParticipantesComunidade.clear();
                recupararMembrosComunidade();
            }
        });

        //clicar no botao Participantes
        rBParticipantesComunidade.setOnClickListener(new View.OnClickListener() {
            // This runs the same steps as the members label, started from the participant count
            // trigger.
            @Override
            public void onClick(View v) {
                recyclerComunidadesAreaUsuarioForum.setVisibility(View.GONE);
                recyclerComunidadeUsuarioParticipantes.setVisibility(View.VISIBLE);
                recyclerComunidadesAreaUsuarioAnuncios.setVisibility(View.GONE);
                recyMembrosDaComunidade.setVisibility(View.GONE);

                sCrollViewInfoComunidade.setVisibility(View.GONE);
                lLForunsComunidade.setVisibility(View.GONE);
                llPreviaMembrosComunidade.setVisibility(View.GONE);
                textAreaComunidadeUsuarioTDesc.setVisibility(View.GONE);
                rBSobreComunidade.setVisibility(View.GONE);
                txtAmigos.setVisibility(View.GONE);
                txtVerTodosOsMembros.setVisibility(View.GONE);

                listaParticipantesComunidade.clear();
                recupararMembrosComunidade();
            }
        });

        //clicar em Ver todos os membros
        txtVerTodosOsMembros.setOnClickListener(new View.OnClickListener() {
            // This runs the same steps as the members label, started from the see-all label.
            @Override
            public void onClick(View v) {
                recyclerComunidadesAreaUsuarioForum.setVisibility(View.GONE);
                recyclerComunidadeUsuarioParticipantes.setVisibility(View.VISIBLE);
                recyclerComunidadesAreaUsuarioAnuncios.setVisibility(View.GONE);
                recyMembrosDaComunidade.setVisibility(View.GONE);

                sCrollViewInfoComunidade.setVisibility(View.GONE);
                lLForunsComunidade.setVisibility(View.GONE);
                llPreviaMembrosComunidade.setVisibility(View.GONE);
                textAreaComunidadeUsuarioTDesc.setVisibility(View.GONE);
                rBSobreComunidade.setVisibility(View.GONE);
                txtAmigos.setVisibility(View.GONE);
                txtVerTodosOsMembros.setVisibility(View.GONE);

                listaParticipantesComunidade.clear();
                recupararMembrosComunidade();
            }
        });

        //TextNotificacao
        txtNotificacao.setOnClickListener(new View.OnClickListener() {
            // This is the opt-in for forum notifications. On Sim, the four user fields go to
            // usuariosNotificacaoForuns/<type>/<community>/<user> in a single updateChildren call
            // with full paths. They are written as one update, and the other users under that
            // community are left untouched.
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(ComunidadeAreaUsuarioActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT);
                dialog.setTitle("Deseja ser notificado(a) sempre que alguém postar algo nos fóruns?");
                dialog.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When the community id, the type or the user id is null, nothing is
                        // written and no toast appears. The dialog simply closes.
                        if (oIdComunidade != null && oTipoComunidade != null && meusDados.getId() != null) {
                            DatabaseReference referenceChat = ConfiguracaoFirebase.getFirebase();
                            Map objeto = new HashMap();
                            objeto.put("/usuariosNotificacaoForuns/" + oTipoComunidade + "/" + oIdComunidade + "/" + meusDados.getId() + "/nome", meusDados.getNome());
                            objeto.put("/usuariosNotificacaoForuns/" + oTipoComunidade + "/" + oIdComunidade + "/" + meusDados.getId() + "/id", meusDados.getId());
                            objeto.put("/usuariosNotificacaoForuns/" + oTipoComunidade + "/" + oIdComunidade + "/" + meusDados.getId() + "/email", meusDados.getEmail());
                            objeto.put("/usuariosNotificacaoForuns/" + oTipoComunidade + "/" + oIdComunidade + "/" + meusDados.getId() + "/caminhoFoto", meusDados.getCaminhoFoto());
                            referenceChat.updateChildren(objeto);
                            Toast.makeText(ComunidadeAreaUsuarioActivity.this, "Você sera notificado(a) de todas as postagens em foruns dessa comunidade!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // Não only closes the dialog, and nothing is written.
                dialog.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.create();
                dialog.show();
            }
        });

        //TTextNotificacao
        txtTNotificacao.setOnClickListener(new View.OnClickListener() {
            // This dialog has the same steps as the txtNotificacao opt-in and writes the same four
            // fields to the same path, so either view can be used to opt in.
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(ComunidadeAreaUsuarioActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT);
                dialog.setTitle("Deseja ser notificado(a) sempre que alguém postar algo nos fóruns?");
                dialog.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The same null guard applies. With a missing id or type the dialog closes
                        // silently.
                        if (oIdComunidade != null && oTipoComunidade != null && meusDados.getId() != null) {
                            DatabaseReference referenceChat = ConfiguracaoFirebase.getFirebase();
                            Map objeto = new HashMap();
                            objeto.put("/usuariosNotificacaoForuns/" + oTipoComunidade + "/" + oIdComunidade + "/" + meusDados.getId() + "/nome", meusDados.getNome());
                            objeto.put("/usuariosNotificacaoForuns/" + oTipoComunidade + "/" + oIdComunidade + "/" + meusDados.getId() + "/id", meusDados.getId());
                            objeto.put("/usuariosNotificacaoForuns/" + oTipoComunidade + "/" + oIdComunidade + "/" + meusDados.getId() + "/email", meusDados.getEmail());
                            objeto.put("/usuariosNotificacaoForuns/" + oTipoComunidade + "/" + oIdComunidade + "/" + meusDados.getId() + "/caminhoFoto", meusDados.getCaminhoFoto());
                            referenceChat.updateChildren(objeto);
                            Toast.makeText(ComunidadeAreaUsuarioActivity.this, "Você sera notificado(a) de todas as postagens em foruns dessa comunidade!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                dialog.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.create();
                dialog.show();
            }
        });


        //Configurando nó referente às enquetes (fóruns) da comunidade
        enqComunidadeRef = ConfiguracaoFirebase.getFirebase()
                .child("areaUsuarioEnquetesComunidades")
                .child(queTipoDeGrupo)
                .child(idComunidadeSelecionada);

        //Configurando recyclerView
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerComunidadesAreaUsuarioForum.setLayoutManager(layoutManager);

        //Adapter
        adapterDasEnqComunidade = new AdapterAreaComunidadeUsuarioEnquete(listaDasEnqComunidade, this);
        // setReverseLayout is set on the manager already attached to the recycler; see the
        // reversal in recupararEnquetesComunidade for how the two combine.
        layoutManager.setReverseLayout(true);
        // The adapter is bound after the layout manager already has its reverse flag, so the first
        // layout pass uses the reversed direction.
        recyclerComunidadesAreaUsuarioForum.setAdapter(adapterDasEnqComunidade);

        //Configurar evento de clique
        recyclerComunidadesAreaUsuarioForum.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyclerComunidadesAreaUsuarioForum,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            // The tapped position indexes listaDasEnqComunidade directly, that is,
                            // the list after its reversal. It therefore matches the item the
                            // adapter bound at that position, whatever order the reverse layout
                            // draws on screen.
                            @Override
                            public void onItemClick(View view, int position) {
                                AreaComunidadeUsuarioEnquete enqueteSelecionada = listaDasEnqComunidade.get(position);

                                // When quemE is SouODono, a tap offers only deletion. Any other
                                // value, and an absent quemE, opens the topic chat with the same
                                // extras.
                                if(quemE != null){
                                    if(quemE.equals("SouODono")){
                                        final AlertDialog.Builder dialog = new AlertDialog.Builder(ComunidadeAreaUsuarioActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT);
                                        dialog.setTitle("Deseja deletar este tópico?");
                                        dialog.setPositiveButton("Deletar", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Removing the topic node makes the topics listener
                                                // fire, and that listener rebuilds the list and the
                                                // count on the forum trigger. The local list is not
                                                // edited here.
                                                enqComunidadeRef.child(enqueteSelecionada.getIdEnqueteAreaComunidadeUsuarioEnquete()).removeValue();
                                                Toast.makeText(ComunidadeAreaUsuarioActivity.this, "Deletar", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                        dialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Toast.makeText(ComunidadeAreaUsuarioActivity.this, "Cancelar", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                        dialog.create();
                                        dialog.show();
                                    }else{
                                        // This opens the topic chat with the topic id, the
                                        // community id, its name, photo and type, and the topic
                                        // name. Opcao is Novo in both chat paths.
                                        Intent i = new Intent(ComunidadeAreaUsuarioActivity.this, AreaComunidadeUsuarioChatEnquetesActivity.class);
                                        i.putExtra("idEnqueteAreaComunidadeUsuarioChatEnquete",enqueteSelecionada.getIdEnqueteAreaComunidadeUsuarioEnquete());
                                        i.putExtra("idEmpresaAreaComunidadeUsuarioChatEnquete",idComunidadeSelecionada);
                                        i.putExtra("nomeComunidade",nomeComunidade);
                                        i.putExtra("fotComunidade",fotComunidade);
                                        i.putExtra("queTipoDeGrupo",queTipoDeGrupo);
                                        i.putExtra("nomeEnquete",enqueteSelecionada.getNomeEnqueteAreaComunidadeUsuarioEnquete());
                                        i.putExtra("Opcao","Novo");
                                        startActivity(i);
                                    }
                                }else{
                                    // Without a quemE extra, the same chat launch runs as for a
                                    // visitor with any other quemE value.
                                    Intent i = new Intent(ComunidadeAreaUsuarioActivity.this, AreaComunidadeUsuarioChatEnquetesActivity.class);
                                    i.putExtra("idEnqueteAreaComunidadeUsuarioChatEnquete",enqueteSelecionada.getIdEnqueteAreaComunidadeUsuarioEnquete());
                                    i.putExtra("idEmpresaAreaComunidadeUsuarioChatEnquete",idComunidadeSelecionada);
                                    i.putExtra("nomeComunidade",nomeComunidade);
                                    i.putExtra("fotComunidade",fotComunidade);
                                    i.putExtra("queTipoDeGrupo",queTipoDeGrupo);
                                    i.putExtra("nomeEnquete",enqueteSelecionada.getNomeEnqueteAreaComunidadeUsuarioEnquete());
                                    i.putExtra("Opcao","Novo");
                                    startActivity(i);
                                }
                            }

                            // Only the position-based onItemClick is used. This overload and the
                            // long-press callback are required by the interface and do nothing.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                )
        );

        //Evento de clique no botão Novo fórum.
        buttonNovoForum.setOnClickListener(new View.OnClickListener() {
            // This opens the topic creation screen for this community. The new topic appears here
            // through the topics listener once it is written under
            // areaUsuarioEnquetesComunidades/<type>/<community>.
            @Override
            public void onClick(View v) {
                 Intent i = new Intent(ComunidadeAreaUsuarioActivity.this, AreaComunidadeUsuarioEnquetesActivity.class);
                i.putExtra("idComunidadeSelecionada", idComunidadeSelecionada);

                i.putExtra("nomeComunidade", nomeComunidade);
                i.putExtra("fotComunidade", fotComunidade);
                i.putExtra("queTipoDeGrupo", queTipoDeGrupo);
                i.putExtra("Opcao","Novo");
                startActivity(i);
            }
        });

        //onClick participar da comunidade
        participarDaComunidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This builds a new participant record. The community fields come from the bundle
                // copy and the counters, while id_comunidade_Usuario, the participant name fields,
                // the photo, meusDados and the birthday come from the logged user.
                final CriarNovaComunidade comunidade = new CriarNovaComunidade();
                comunidade.setId_comunidade(idComunidadeSelecionada);
                comunidade.setComunidade_Nome(nomeComunidadeSelecionada);
                comunidade.setComunidadeNomeFiltro(nomeComunidadeSelecionada);
                comunidade.setDonoComunidade(minhaComunidade.getDonoComunidade());
                comunidade.setCaminhoFoto(minhaComunidade.getCaminhoFoto());
                comunidade.setId_comunidade_Usuario(usuarioLogado.getId());
                comunidade.setOmunidade_Descricao(DescBundle);
                comunidade.setDataDeCadastroComunidade(DataCriadaBundle);
                comunidade.setNomeParticipanteComunidade(usuarioLogado.getNome());
                comunidade.setNomeParticipanteFiltroComunidade(usuarioLogado.getNomeTela());
                comunidade.setCaminhoFotoParticipanteComunidade(usuarioLogado.getCaminhoFoto());
                comunidade.setMeusDados(usuarioLogado);
                comunidade.setDataAniversario(diaMeuAniversario);
                // The status Participando is what the membership listener later finds in
                // participoDaComunidade, but that listener decides membership only by whether the
                // node exists.
                comunidade.setParticipoDaComunidade("Participando");
                // The new count is the current count text plus one. For example, nParticip "7"
                // gives 8, which goes into the record and onto the label right away instead of
                // waiting for the listener. Parsing throws if nParticip is not decimal text.
                Integer qtdParticipantes = Integer.parseInt(nParticip) + 1;
                comunidade.setParticipantes(qtdParticipantes);
                comunidade.setQueTipoDeGrupo(queTipoDeGrupo);
                // Both model calls run after every setter, so they work with the incremented count
                // and with the type and id already set on the record.
                comunidade.atualizarNumeroParticpante();
                comunidade.participantesDaComunidade();
                String qtdParticipantesTexto = String.valueOf(qtdParticipantes);
                Participantes.setText(qtdParticipantesTexto);
                Toast.makeText(ComunidadeAreaUsuarioActivity.this, "Cadastro efetuado com sucesso! Agora você está participando da comunidade", Toast.LENGTH_SHORT).show();
                // The button is hidden locally right after joining. The membership listener also
                // sets its visibility whenever the membership node changes.
                participarDaComunidade.setVisibility(View.GONE);
            }
        });


        //Configurando nó referente aos participantes da comunidade
        participantesComunidadeRef = ConfiguracaoFirebase.getFirebase()
                .child("participantesDoClube")
                .child(idComunidadeSelecionada);

        //Configurando recyclerView
        StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // This is a one-column vertical list for the participant records, with the same layout as
        // the topic list but without reversal.
        recyclerComunidadeUsuarioParticipantes.setLayoutManager(layoutManager2);

        //Adapter
        adapterParticipantesComunidade = new AdapterAreaComunidadeParticipantesComunidade(listaParticipantesComunidade, this);
        // The participant adapter is created over listaParticipantesComunidade, which stays empty
        // until a member trigger attaches the members listener.
        recyclerComunidadeUsuarioParticipantes.setAdapter(adapterParticipantesComunidade);

        //Configurar evento de clique
        recyclerComunidadeUsuarioParticipantes.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyclerComunidadeUsuarioParticipantes,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            // Each entry is a participant record. getMeusDados carries the user
                            // object that PerfilAmigoSelecionadoActivity opens.
                            @Override
                            public void onItemClick(View view, int position) {
                                CriarNovaComunidade usuarioSelecionado = listaParticipantesComunidade.get(position);

                                if(quemE != null){
                                    // For the owner, a tap offers a choice between opening the
                                    // profile and banning. Everyone else goes straight to the
                                    // profile.
                                    if(quemE.equals("SouODono")){
                                        final AlertDialog.Builder dialog = new AlertDialog.Builder(ComunidadeAreaUsuarioActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT);
                                        dialog.setTitle("O que deseja fazer?");
                                        dialog.setPositiveButton("Ver usuário", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent i = new Intent(ComunidadeAreaUsuarioActivity.this, PerfilAmigoSelecionadoActivity.class);
                                                i.putExtra("usuarioSelecionado", usuarioSelecionado.getMeusDados());
                                                startActivity(i);
                                            }
                                        });
                                        dialog.setNegativeButton("Banir usuário da comunidade", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Banning removes the user from the community's
                                                // participant node and removes the community from
                                                // the user's own clubesQueParticipo list. These are
                                                // two separate calls. If the members listener is
                                                // attached, the first removal makes it rebuild the
                                                // list.
                                                participantesComunidadeRef.child(usuarioSelecionado.getMeusDados().getId()).removeValue();
                                                ConfiguracaoFirebase.getFirebase().child("clubesQueParticipo").child(usuarioSelecionado.getMeusDados().getId()).child(idComunidadeSelecionada).removeValue();

                                            }
                                        });
                                        dialog.create();
                                        dialog.show();
                                    }else{
                                        Intent i = new Intent(ComunidadeAreaUsuarioActivity.this, PerfilAmigoSelecionadoActivity.class);
                                        i.putExtra("usuarioSelecionado", usuarioSelecionado.getMeusDados());
                                        startActivity(i);
                                    }
                                }else{
                                    Intent i = new Intent(ComunidadeAreaUsuarioActivity.this, PerfilAmigoSelecionadoActivity.class);
                                    i.putExtra("usuarioSelecionado", usuarioSelecionado.getMeusDados());
                                    startActivity(i);
                                }
                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                )
        );

        //Configurando recyclerView
        StaggeredGridLayoutManager layoutManager3 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // This is a one-column vertical list for ads, bound to listaAnunciosUsuarios.
        recyclerComunidadesAreaUsuarioAnuncios.setLayoutManager(layoutManager3);

        //Adapter
        adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(listaAnunciosUsuarios, this);
        recyclerComunidadesAreaUsuarioAnuncios.setAdapter(adapterAnunciosUsuarios);

        //Configurar evento de clique
        recyclerComunidadesAreaUsuarioAnuncios.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyclerComunidadesAreaUsuarioAnuncios,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            // The ad click opens the product detail with the tapped Anuncio and
                            // its seller, taken from getUsuarioVendedor.
                            @Override
                            public void onItemClick(View view, int position) {
                                Anuncio produtoEscolhidoAnuncio = listaAnunciosUsuarios.get(position);
                                Intent i = new Intent(ComunidadeAreaUsuarioActivity.this, DetalheProdutoAnunciadoActivity.class);
                                i.putExtra("produtoEscolhidoAnuncio", produtoEscolhidoAnuncio);
                                i.putExtra("usuarioSelecionado", produtoEscolhidoAnuncio.getUsuarioVendedor());
                                startActivity(i);
                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                )
        );



        //Configurando nó referente aos participantes da comunidade
        participantesComunidadeRef = ConfiguracaoFirebase.getFirebase()
                .child("participantesDoClube")
                .child(idComunidadeSelecionada);

        //Recuperar o dia e mês atual
        long date = System.currentTimeMillis();
        SimpleDateFormat dateFormatDia = new SimpleDateFormat("dd");
        SimpleDateFormat dateFormatMes = new SimpleDateFormat("MM");
        String dayString = dateFormatDia.format(date);
        String monthString = dateFormatMes.format(date);
        Integer.parseInt(dayString);
        Integer.parseInt(monthString);

        // This reference is what the members listener and the ban action use. It is the
        // participantesDoClube node for the selected community.
        participantesComunidadeRef = ConfiguracaoFirebase.getFirebase()
                .child("participantesDoClube")
                .child(idComunidadeSelecionada);
        // The grid has three columns and feeds StoryAdapter. setHasFixedSize tells the recycler
        // that its own size does not change when the adapter contents change.
        recyMembrosDaComunidade.setHasFixedSize(true);
        StaggeredGridLayoutManager staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyMembrosDaComunidade.setLayoutManager(staggeredGridLayoutManager2);
        // storyList starts empty and is handed to StoryAdapter at construction.
        storyList = new ArrayList<>();
        storyAdapter = new StoryAdapter(this, storyList);
        recyMembrosDaComunidade.setAdapter(storyAdapter);




        // recuperarDadosUsuarioLogado starts the membership check, which then loads the
        // recent-visitor slots and the live community data. The topics load on their own through
        // recupararEnquetesComunidade.
        recuperarDadosUsuarioLogado();
        // Loading topics here, and not only on the forum tap, makes the forum trigger show the
        // topic count from the start, because each topics callback writes the count into it.
        recupararEnquetesComunidade();

        //Clique no amigo1
        imageAmigo1.setOnClickListener(new View.OnClickListener() {
            // The slot 1 photo tap builds a fresh Usuario from the hidden id, name, e-mail and
            // photo views that the summary loaders filled, and opens that profile. Only these four
            // fields are set.
            @Override
            public void onClick(View v) {
                Usuario u = new Usuario();
                final String idAmigo = txtIdAm1.getText().toString();
                final String nomeAmigo = txtNomeAmigo1.getText().toString();
                final String emailAmigo = txtEmailAm1.getText().toString();
                final String fotoAmigo = txtFotoAm1.getText().toString();

                u.setId(idAmigo);
                u.setNome(nomeAmigo);
                u.setEmail(emailAmigo);
                u.setCaminhoFoto(fotoAmigo);

                // Starting the profile is wrapped in a try, so any error is printed and the tap
                // does nothing visible.
                try {
                    Intent i = new Intent(ComunidadeAreaUsuarioActivity.this, PerfilAmigoSelecionadoActivity.class);
                    i.putExtra("usuarioSelecionado", u);
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //Clique no nome do amigo1
        txtNomeAmigo1.setOnClickListener(new View.OnClickListener() {
            // Tapping slot 1's name opens the same profile as tapping its photo.
            @Override
            public void onClick(View v) {
                Usuario u = new Usuario();
                final String idAmigo = txtIdAm1.getText().toString();
                final String nomeAmigo = txtNomeAmigo1.getText().toString();
                final String emailAmigo = txtEmailAm1.getText().toString();
                final String fotoAmigo = txtFotoAm1.getText().toString();

                u.setId(idAmigo);
                u.setNome(nomeAmigo);
                u.setEmail(emailAmigo);
                u.setCaminhoFoto(fotoAmigo);

                try {
                    Intent i = new Intent(ComunidadeAreaUsuarioActivity.this, PerfilAmigoSelecionadoActivity.class);
                    i.putExtra("usuarioSelecionado", u);
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //Clique no amigo2
        imageAmigo2.setOnClickListener(new View.OnClickListener() {
            // Slot 2's photo tap builds the profile from its hidden id, e-mail and photo views and
            // its name view.
            @Override
            public void onClick(View v) {
                Usuario u = new Usuario();
                final String idAmigo = txtIdAm2.getText().toString();
                final String nomeAmigo = txtNomeAmigo2.getText().toString();
                final String emailAmigo = txtEmailAm2.getText().toString();
                final String fotoAmigo = txtFotoAm2.getText().toString();

                u.setId(idAmigo);
                u.setNome(nomeAmigo);
                u.setEmail(emailAmigo);
                u.setCaminhoFoto(fotoAmigo);

                try {
                    Intent i = new Intent(ComunidadeAreaUsuarioActivity.this, PerfilAmigoSelecionadoActivity.class);
                    i.putExtra("usuarioSelecionado", u);
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //Clique no nome do amigo2
        txtNomeAmigo2.setOnClickListener(new View.OnClickListener() {
            // Tapping slot 2's name opens the same profile as tapping its photo.
            @Override
            public void onClick(View v) {
                Usuario u = new Usuario();
                final String idAmigo = txtIdAm2.getText().toString();
                final String nomeAmigo = txtNomeAmigo2.getText().toString();
                final String emailAmigo = txtEmailAm2.getText().toString();
                final String fotoAmigo = txtFotoAm2.getText().toString();

                u.setId(idAmigo);
                u.setNome(nomeAmigo);
                u.setEmail(emailAmigo);
                u.setCaminhoFoto(fotoAmigo);

                try {
                    Intent i = new Intent(ComunidadeAreaUsuarioActivity.this, PerfilAmigoSelecionadoActivity.class);
                    i.putExtra("usuarioSelecionado", u);
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //Clique no amigo3
        imageAmigo3.setOnClickListener(new View.OnClickListener() {
            // Slot 3's photo tap builds the profile from its hidden id, e-mail and photo views and
            // its name view.
            @Override
            public void onClick(View v) {
                Usuario u = new Usuario();
                final String idAmigo = txtIdAm3.getText().toString();
                final String nomeAmigo = txtNomeAmigo3.getText().toString();
                final String emailAmigo = txtEmailAm3.getText().toString();
                final String fotoAmigo = txtFotoAm3.getText().toString();

                u.setId(idAmigo);
                u.setNome(nomeAmigo);
                u.setEmail(emailAmigo);
                u.setCaminhoFoto(fotoAmigo);

                try {
                    Intent i = new Intent(ComunidadeAreaUsuarioActivity.this, PerfilAmigoSelecionadoActivity.class);
                    i.putExtra("usuarioSelecionado", u);
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //Clique no nome do amigo3
        txtNomeAmigo3.setOnClickListener(new View.OnClickListener() {
            // Tapping slot 3's name opens the same profile as tapping its photo.
            @Override
            public void onClick(View v) {
                Usuario u = new Usuario();
                final String idAmigo = txtIdAm3.getText().toString();
                final String nomeAmigo = txtNomeAmigo3.getText().toString();
                final String emailAmigo = txtEmailAm3.getText().toString();
                final String fotoAmigo = txtFotoAm3.getText().toString();

                u.setId(idAmigo);
                u.setNome(nomeAmigo);
                u.setEmail(emailAmigo);
                u.setCaminhoFoto(fotoAmigo);

                try {
                    Intent i = new Intent(ComunidadeAreaUsuarioActivity.this, PerfilAmigoSelecionadoActivity.class);
                    i.putExtra("usuarioSelecionado", u);
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }






    /**
     * This attaches the members listener on participantesDoClube/<community>. Each member trigger
     * calls it, and it stays attached until the next call or onDestroy.
     */
    private void recupararMembrosComunidade() {

        // Removing the earlier listener first means the three member triggers never stack
        // callbacks that would each clear and refill the same list.
        if (valueEventListenerMembros != null) participantesComunidadeRef.removeEventListener(valueEventListenerMembros);
        valueEventListenerMembros = participantesComunidadeRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each callback rebuilds the list from the full snapshot. A child that fails to
                // map to CriarNovaComunidade is skipped on its own. The adapter is notified even
                // when the snapshot is empty, which empties the view.
                listaParticipantesComunidade.clear();
                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {
                        try {
                            listaParticipantesComunidade.add(dados.getValue(CriarNovaComunidade.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapterParticipantesComunidade.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * This starts the membership check. It needs usuarioLogado and idComunidadeSelecionada, both
     * set earlier in onCreate, and its callback drives the summary loaders and the community
     * listener.
     */
    private void recuperarDadosUsuarioLogado() {
        //Verificar se o usuário logado participa da comunidade
        usuarioLogadoRef = firebaseRef.child("clubesQueParticipo")
                .child( usuarioLogado.getId() )
                .child(idComunidadeSelecionada);


        // The listener is kept in valueEventListenerPerfil and stays attached until onDestroy. It fires again on
        // every change to the membership node, including the removal done by the leave menu item.
        valueEventListenerPerfil = usuarioLogadoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    // If the node is absent, getValue gives null and the user is not a member.
                    CriarNovaComunidade usuario = dataSnapshot.getValue(CriarNovaComunidade.class);
                    // String.valueOf turns a null participoDaComunidade into the text "null", so
                    // estaOuNao is null only when the node itself is missing. In effect,
                    // membership is decided by whether the node exists.
                    String estaOuNao = usuario == null ? null : String.valueOf(usuario.getParticipoDaComunidade());
                    participando = usuario != null;

                    // A member gets the button hidden with the leave label, and then the summary
                    // that may write them into a recent-visitor slot.
                    if (estaOuNao != null) {
                        participarDaComunidade.setText(estaOuNao);
                        participarDaComunidade.setText("Deixar comunidade");
                        participarDaComunidade.setVisibility(View.GONE);
                        recuperarResumo();
                    }else if(estaOuNao == null){
                        // A visitor sees the Participar button and the read-only summary, which
                        // never writes a slot.
                        participarDaComunidade.setText("Participar");
                        participarDaComunidade.setVisibility(View.VISIBLE);
                        recuperarResumoSemSalvar();
                    }


                    // This runs on every membership callback. The guard in
                    // recuperarDadosDaComunidade lets only the first call attach a listener.
                    // participando is set above, before any community callback can read it.
                    recuperarDadosDaComunidade();
                } catch (Exception e) {
                    // An exception anywhere in this callback is printed. In that case this
                    // callback also skips the community listener setup.
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }

        });
    }

    /**
     * For visitors, this shows the recent-visitor slots in the same way as recuperarResumo but
     * never writes the user into one. It is called again on each membership callback that finds no
     * membership node.
     */
    private void recuperarResumoSemSalvar() {
        // A missing id or group type shows the not-found toast and fetches nothing.
        // minhaComunidade itself must be non-null here.
        if (idComunidadeSelecionada != null && minhaComunidade.getQueTipoDeGrupo() != null) {
            //Resumo dá comunidade
            firebaseRefResumoRef.child("clubes_do_mundo_inteiro")
                    .child(minhaComunidade.getQueTipoDeGrupo())
                    .child(idComunidadeSelecionada).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // The single read only checks that the community node exists. Every slot field
                    // shown below is read from minhaComunidade, the copy passed in the intent.
                    if (dataSnapshot.getValue() != null) {
                        // Each slot with an id is handled the same way. If the id matches the
                        // logged user, souEuOAmigoRecente turns "sim". The slot's data is then
                        // copied into its hidden views and its row is shown.
                        if (minhaComunidade.getIdAmigo1() != null) {
                            if (minhaComunidade.getIdAmigo1().equals(meusDados.getId())) {
                                souEuOAmigoRecente = "sim";
                            }
                            amigoRecente1 = "sim";
                            try {
                                txtNomeAmigo1.setText(minhaComunidade.getNomeAmigo1());
                                txtIdAm1.setText(minhaComunidade.getIdAmigo1());
                                txtEmailAm1.setText(minhaComunidade.getEmailAmigo1());
                                txtFotoAm1.setText(minhaComunidade.getCaminhoFotoAmigo1());
                                lLAmigo1.setVisibility(View.VISIBLE);
                                // An empty photo path shows the bundled avatar. Any other path
                                // goes to Glide inside its own try, and a failure leaves the image
                                // view unchanged.
                                if (!"".equals(minhaComunidade.getCaminhoFotoAmigo1())) {
                                    try {
                                        Uri url = Uri.parse(minhaComunidade.getCaminhoFotoAmigo1());
                                        Glide.with(ComunidadeAreaUsuarioActivity.this)
                                                .load(url)
                                                .into(imageAmigo1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else{
                                    imageAmigo1.setImageResource(R.drawable.avatar);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Slot 2 follows the same steps as slot 1, using the Amigo2 fields.
                        if (minhaComunidade.getIdAmigo2() != null) {
                            if (minhaComunidade.getIdAmigo2().equals(meusDados.getId())) {
                                souEuOAmigoRecente = "sim";
                            }
                            amigoRecente2 = "sim";
                            try {
                                txtNomeAmigo2.setText(minhaComunidade.getNomeAmigo2());
                                txtIdAm2.setText(minhaComunidade.getIdAmigo2());
                                txtEmailAm2.setText(minhaComunidade.getEmailAmigo2());
                                txtFotoAm2.setText(minhaComunidade.getCaminhoFotoAmigo2());
                                lLAmigo2.setVisibility(View.VISIBLE);
                                if (!"".equals(minhaComunidade.getCaminhoFotoAmigo2())) {
                                    try {
                                        Uri url = Uri.parse(minhaComunidade.getCaminhoFotoAmigo2());
                                        Glide.with(ComunidadeAreaUsuarioActivity.this)
                                                .load(url)
                                                .into(imageAmigo2);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else{
                                    imageAmigo2.setImageResource(R.drawable.avatar);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Slot 3 follows the same steps as slot 1, using the Amigo3 fields.
                        if (minhaComunidade.getIdAmigo3() != null) {
                            if (minhaComunidade.getIdAmigo3().equals( meusDados.getId() )) {
                                souEuOAmigoRecente = "sim";
                            }
                            amigoRecente3 = "sim";
                            try {
                                txtNomeAmigo3.setText(minhaComunidade.getNomeAmigo3());
                                txtIdAm3.setText(minhaComunidade.getIdAmigo3());
                                txtEmailAm3.setText(minhaComunidade.getEmailAmigo3());
                                txtFotoAm3.setText(minhaComunidade.getCaminhoFotoAmigo3());
                                lLAmigo3.setVisibility(View.VISIBLE);
                                if (!"".equals(minhaComunidade.getCaminhoFotoAmigo3())) {
                                    try {
                                        Uri url = Uri.parse(minhaComunidade.getCaminhoFotoAmigo3());
                                        Glide.with(ComunidadeAreaUsuarioActivity.this)
                                                .load(url)
                                                .into(imageAmigo3);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else{
                                    imageAmigo3.setImageResource(R.drawable.avatar);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } else {
            // This toast shows when the id or the group type is missing, and nothing else happens.
            Toast.makeText(this, "Comunidade nao encontrada!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * For members: shows the community's three recent-visitor slots and records the logged user in
     * one of them. The community node is read once per call, and the user is written into a slot
     * at most once while the screen is open.
     */
    private void recuperarResumo() {
        // The same guard applies as in the visitor version. Without an id or type only the
        // not-found toast shows.
        if (idComunidadeSelecionada != null && minhaComunidade.getQueTipoDeGrupo() != null) {
            //Resumo dá comunidade
            firebaseRefResumoRef.child("clubes_do_mundo_inteiro")
                    .child(minhaComunidade.getQueTipoDeGrupo())
                    .child(idComunidadeSelecionada).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // As in the visitor version, the snapshot only confirms that the node exists.
                    // The slots shown, and the position markers used below, all come from
                    // minhaComunidade.
                    if (dataSnapshot.getValue() != null) {
                        // Showing the slots first lets the id checks flip souEuOAmigoRecente
                        // before the write decision below. A user already in a slot is then not
                        // written again.
                        if (minhaComunidade.getIdAmigo1() != null) {
                            if (minhaComunidade.getIdAmigo1().equals(meusDados.getId())) {
                                souEuOAmigoRecente = "sim";
                            }
                            amigoRecente1 = "sim";
                            try {
                                txtNomeAmigo1.setText(minhaComunidade.getNomeAmigo1());
                                txtIdAm1.setText(minhaComunidade.getIdAmigo1());
                                txtEmailAm1.setText(minhaComunidade.getEmailAmigo1());
                                txtFotoAm1.setText(minhaComunidade.getCaminhoFotoAmigo1());
                                lLAmigo1.setVisibility(View.VISIBLE);
                                if (!"".equals(minhaComunidade.getCaminhoFotoAmigo1())) {
                                    try {
                                        Uri url = Uri.parse(minhaComunidade.getCaminhoFotoAmigo1());
                                        Glide.with(ComunidadeAreaUsuarioActivity.this)
                                                .load(url)
                                                .into(imageAmigo1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else{
                                    imageAmigo1.setImageResource(R.drawable.avatar);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (minhaComunidade.getIdAmigo2() != null) {
                            if (minhaComunidade.getIdAmigo2().equals(meusDados.getId())) {
                                souEuOAmigoRecente = "sim";
                            }
                            amigoRecente2 = "sim";
                            try {
                                txtNomeAmigo2.setText(minhaComunidade.getNomeAmigo2());
                                txtIdAm2.setText(minhaComunidade.getIdAmigo2());
                                txtEmailAm2.setText(minhaComunidade.getEmailAmigo2());
                                txtFotoAm2.setText(minhaComunidade.getCaminhoFotoAmigo2());
                                lLAmigo2.setVisibility(View.VISIBLE);
                                if (!"".equals(minhaComunidade.getCaminhoFotoAmigo2())) {
                                    try {
                                        Uri url = Uri.parse(minhaComunidade.getCaminhoFotoAmigo2());
                                        Glide.with(ComunidadeAreaUsuarioActivity.this)
                                                .load(url)
                                                .into(imageAmigo2);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else{
                                    imageAmigo2.setImageResource(R.drawable.avatar);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (minhaComunidade.getIdAmigo3() != null) {
                            if (minhaComunidade.getIdAmigo3().equals(meusDados.getId())) {
                                souEuOAmigoRecente = "sim";
                            }
                            amigoRecente3 = "sim";
                            try {
                                txtNomeAmigo3.setText(minhaComunidade.getNomeAmigo3());
                                txtIdAm3.setText(minhaComunidade.getIdAmigo3());
                                txtEmailAm3.setText(minhaComunidade.getEmailAmigo3());
                                txtFotoAm3.setText(minhaComunidade.getCaminhoFotoAmigo3());
                                lLAmigo3.setVisibility(View.VISIBLE);
                                if (!"".equals(minhaComunidade.getCaminhoFotoAmigo3())) {
                                    try {
                                        Uri url = Uri.parse(minhaComunidade.getCaminhoFotoAmigo3());
                                        Glide.with(ComunidadeAreaUsuarioActivity.this)
                                                .load(url)
                                                .into(imageAmigo3);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else{
                                    imageAmigo3.setImageResource(R.drawable.avatar);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The slot whose marker reads "1" takes the visitor, and each write moves
                        // the "1" to the next slot. Starting from none: the user fills slot 1 and
                        // the markers become 2/1/3. The next visitor fills slot 2 and the markers
                        // become 2/3/1. The next fills slot 3, giving 1/2/3, and the one after
                        // that fills slot 1 again.
                        if (minhaComunidade.getPosicao1() != null) {
                            // A user found in any slot keeps souEuOAmigoRecente at "sim", so this
                            // block and the no-marker branch below both skip them.
                            if (souEuOAmigoRecente.equals("nao")) {
                                // The flag is set before any write. Later membership callbacks
                                // that call this method again while the screen is open then skip
                                // the write.
                                souEuOAmigoRecente = "sim";

                                 // If no marker reads "1", none of the three branches runs and
                                 // nothing is written, although the flag is already "sim".
                                 if(minhaComunidade.getPosicao1().equals("1")){
                                      //Salva o usuário logado como amigo recente 1
                                    DatabaseReference referenceChat = ConfiguracaoFirebase.getFirebase();
                                    // Slot 1's four user fields and all three markers go in one
                                    // updateChildren call, so the slot and the next position
                                    // change together.
                                    Map objeto = new HashMap();
                                    objeto.put("/clubes_do_mundo_inteiro/" + minhaComunidade.getQueTipoDeGrupo() + "/" + idComunidadeSelecionada + "/nomeAmigo1", meusDados.getNome());
                                    objeto.put("/clubes_do_mundo_inteiro/" + minhaComunidade.getQueTipoDeGrupo() + "/" + idComunidadeSelecionada + "/caminhoFotoAmigo1", meusDados.getCaminhoFoto());
                                    objeto.put("/clubes_do_mundo_inteiro/" + minhaComunidade.getQueTipoDeGrupo() + "/" + idComunidadeSelecionada + "/idAmigo1", meusDados.getId());
                                    objeto.put("/clubes_do_mundo_inteiro/" + minhaComunidade.getQueTipoDeGrupo() + "/" + idComunidadeSelecionada + "/emailAmigo1", meusDados.getEmail());
                                     //Arranjando as posicoes com base nas novas atualizaçaoes
                                    objeto.put("/clubes_do_mundo_inteiro/" + minhaComunidade.getQueTipoDeGrupo() + "/" + idComunidadeSelecionada + "/posicao1", "2");
                                    objeto.put("/clubes_do_mundo_inteiro/" + minhaComunidade.getQueTipoDeGrupo() + "/" + idComunidadeSelecionada + "/posicao2", "1");
                                    objeto.put("/clubes_do_mundo_inteiro/" + minhaComunidade.getQueTipoDeGrupo() + "/" + idComunidadeSelecionada + "/posicao3", "3");
                                    referenceChat.updateChildren(objeto);

                                }else if(minhaComunidade.getPosicao2().equals("1")){
                                     //Salva o usuário logado como amigo recente 2
                                     DatabaseReference referenceChat = ConfiguracaoFirebase.getFirebase();
                                     // Slot 2 receives the user, and the markers become 2/3/1 so
                                     // that slot 3 is next.
                                     Map objeto = new HashMap();
                                     objeto.put("/clubes_do_mundo_inteiro/"+minhaComunidade.getQueTipoDeGrupo()+"/"+idComunidadeSelecionada+"/nomeAmigo2", meusDados.getNome());
                                     objeto.put("/clubes_do_mundo_inteiro/"+minhaComunidade.getQueTipoDeGrupo()+"/"+idComunidadeSelecionada+"/caminhoFotoAmigo2", meusDados.getCaminhoFoto());
                                     objeto.put("/clubes_do_mundo_inteiro/"+minhaComunidade.getQueTipoDeGrupo()+"/"+idComunidadeSelecionada+"/idAmigo2", meusDados.getId());
                                     objeto.put("/clubes_do_mundo_inteiro/"+minhaComunidade.getQueTipoDeGrupo()+"/"+idComunidadeSelecionada+"/emailAmigo2", meusDados.getEmail());
                                         objeto.put("/clubes_do_mundo_inteiro/"+minhaComunidade.getQueTipoDeGrupo()+"/"+idComunidadeSelecionada+"/posicao1", "2");
                                         objeto.put("/clubes_do_mundo_inteiro/"+minhaComunidade.getQueTipoDeGrupo()+"/"+idComunidadeSelecionada+"/posicao2","3");
                                         objeto.put("/clubes_do_mundo_inteiro/"+minhaComunidade.getQueTipoDeGrupo()+"/"+idComunidadeSelecionada+"/posicao3","1");
                                         referenceChat.updateChildren(objeto);

                                }else if(minhaComunidade.getPosicao3().equals("1")){
                                     //Salva o usuário logado como amigo recente 3
                                     DatabaseReference referenceChat = ConfiguracaoFirebase.getFirebase();
                                     // Slot 3 receives the user, and the markers return to 1/2/3
                                     // so that slot 1 is next.
                                     Map objeto = new HashMap();
                                     objeto.put("/clubes_do_mundo_inteiro/"+minhaComunidade.getQueTipoDeGrupo()+"/"+idComunidadeSelecionada+"/nomeAmigo3", meusDados.getNome());
                                     objeto.put("/clubes_do_mundo_inteiro/"+minhaComunidade.getQueTipoDeGrupo()+"/"+idComunidadeSelecionada+"/caminhoFotoAmigo3", meusDados.getCaminhoFoto());
                                     objeto.put("/clubes_do_mundo_inteiro/"+minhaComunidade.getQueTipoDeGrupo()+"/"+idComunidadeSelecionada+"/idAmigo3", meusDados.getId());
                                     objeto.put("/clubes_do_mundo_inteiro/"+minhaComunidade.getQueTipoDeGrupo()+"/"+idComunidadeSelecionada+"/emailAmigo3", meusDados.getEmail());
                                      objeto.put("/clubes_do_mundo_inteiro/"+minhaComunidade.getQueTipoDeGrupo()+"/"+idComunidadeSelecionada+"/posicao1", "1");
                                          objeto.put("/clubes_do_mundo_inteiro/"+minhaComunidade.getQueTipoDeGrupo()+"/"+idComunidadeSelecionada+"/posicao2","2");
                                          objeto.put("/clubes_do_mundo_inteiro/"+minhaComunidade.getQueTipoDeGrupo()+"/"+idComunidadeSelecionada+"/posicao3","3");
                                          referenceChat.updateChildren(objeto);

                                }
                             } 
                        } else if (souEuOAmigoRecente.equals("nao")) {
                            // This is reached when posicao1 is null and the user is in no slot.
                            souEuOAmigoRecente = "sim";
                            //Atualiza minimo dados
                            //Ainda sem posições: o usuário logado vira o amigo recente 1
                            DatabaseReference referenceChat = ConfiguracaoFirebase.getFirebase();
                            // Reached when posicao1 is null. The visitor fills slot 1 and the
                            // markers start at 2/1/3, so the next new visitor lands in slot 2.
                            Map objeto = new HashMap();
                            // The key suffix concatenates the number 1 onto the text, giving
                            // nomeAmigo1. So this writes the same slot 1 keys as the marker branch
                            // above.
                            objeto.put("/clubes_do_mundo_inteiro/" +minhaComunidade.getQueTipoDeGrupo()+ "/" + idComunidadeSelecionada + "/nomeAmigo" + 1, meusDados.getNome());
                            objeto.put("/clubes_do_mundo_inteiro/" +minhaComunidade.getQueTipoDeGrupo()+ "/" + idComunidadeSelecionada + "/caminhoFotoAmigo" + 1, meusDados.getCaminhoFoto());
                            objeto.put("/clubes_do_mundo_inteiro/" +minhaComunidade.getQueTipoDeGrupo()+ "/" + idComunidadeSelecionada + "/idAmigo" + 1, meusDados.getId());
                            objeto.put("/clubes_do_mundo_inteiro/" +minhaComunidade.getQueTipoDeGrupo()+ "/" + idComunidadeSelecionada + "/emailAmigo" + 1, meusDados.getEmail());
                            //Arranjando as posicoes com base nas novas atualizaçaoes
                            objeto.put("/clubes_do_mundo_inteiro/" +minhaComunidade.getQueTipoDeGrupo()+ "/" + idComunidadeSelecionada + "/posicao" + 1, "2");
                            objeto.put("/clubes_do_mundo_inteiro/" +minhaComunidade.getQueTipoDeGrupo()+ "/" + idComunidadeSelecionada + "/posicao" + 2, "1");
                            objeto.put("/clubes_do_mundo_inteiro/" +minhaComunidade.getQueTipoDeGrupo()+ "/" + idComunidadeSelecionada + "/posicao" + 3, "3");
                            referenceChat.updateChildren(objeto);

                    // This shows the user in slot 1 locally right after the write, because this
                    // single-read callback will not see its own change.
                    txtNomeAmigo1.setText(meusDados.getNome());
                    txtIdAm1.setText(meusDados.getId());
                    txtEmailAm1.setText(meusDados.getEmail());
                    txtFotoAm1.setText(meusDados.getCaminhoFoto());
                    lLAmigo1.setVisibility(View.VISIBLE);
                    // The same avatar rule as for the stored slots applies: an empty photo path
                    // shows the bundled avatar.
                    if (!"".equals(meusDados.getCaminhoFoto())) {
                        try {
                            Uri url = Uri.parse(meusDados.getCaminhoFoto());
                            Glide.with(ComunidadeAreaUsuarioActivity.this)
                                    .load(url)
                                    .into(imageAmigo1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        imageAmigo1.setImageResource(R.drawable.avatar);
                    }

                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } else {
            // This toast shows when the id or the group type is missing, and no slot is read or
            // written.
            Toast.makeText(this, "Comunidade nao encontrada!", Toast.LENGTH_SHORT).show();
        }

    }



    /**
     * This attaches the long-lived listener on clubes_do_mundo_inteiro/<type>/<community>, which
     * keeps the info labels, nParticip and dadosDonoComunidade current. For members, it also
     * copies the photo and description into their own membership entry.
     */
    private void recuperarDadosDaComunidade() {
        // The guard matters because the membership listener calls this on every change, including
        // changes caused by this method's own writes to clubesQueParticipo. Without it, each such
        // change would attach another community listener.
        if (valueEventListenerComunidade != null) return;
        //Recuperar dados da comunidade
        comunidadeRef = firebaseComunidade.child("clubes_do_mundo_inteiro")
                .child(queTipoDeGrupo)
                .child(idComunidadeSelecionada);


        // The listener is kept in valueEventListenerComunidade and stays attached until onDestroy, so edits to the
        // community update the labels while the screen is open.
        valueEventListenerComunidade = comunidadeRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    // If the node is missing, comunidade is null. The next call then throws, and
                    // the catch leaves every label and field as it was.
                    CriarNovaComunidade comunidade = dataSnapshot.getValue(CriarNovaComunidade.class);

                    //Dados Dono Comunidade
                    dadosDonoComunidade = comunidade.getMeusDados();

                    String descreContent = comunidade.getOmunidade_Descricao();
                    // The Tipo label shows the stored privacy value, and Desc, DataCriada and Dono
                    // are overwritten with the live values.
                    Tipo.setText(comunidade.getPrivacidadeComunidade());
                    Desc.setText(descreContent);
                    DataCriada.setText(comunidade.getDataDeCadastroComunidade());
                    Dono.setText(comunidade.getDonoComunidade());

                    // nParticip is refreshed from the stored count. For example, 12 gives "12" and
                    // the members label reads "Membros (12) ". Joining and leaving then start from
                    // this value instead of the bundle's.
                    nParticip = String.valueOf(comunidade.getParticipantes() );
                    Participantes.setText(nParticip);
                    txtAmigos.setText("Membros (" + nParticip +") " );

                    // Only members sync their copy. Visitors return here after the labels are
                    // already updated.
                    if (!participando) return;
                    // caminhoImagemComunidade decides when to write. When it is set, the copy is
                    // written only if the live photo path differs from it. When it is null, the
                    // copy is written on every callback.
                    if(caminhoImagemComunidade != null){
                        if (!caminhoImagemComunidade.equals(comunidade.getCaminhoFoto())) {
                            //Atualiza os dados da comunidade em clubesQueParticipo
                            DatabaseReference referenceChat = ConfiguracaoFirebase.getFirebase();
                            Map objeto = new HashMap();
                            // The live photo path and description go into the user's own entry
                            // under clubesQueParticipo, keyed by the id from the snapshot. That
                            // entry is the node the membership listener watches, so the write can
                            // make that listener fire again.
                            objeto.put("/clubesQueParticipo/" + usuarioLogado.getId() +"/"+    comunidade.getId_comunidade() + "/caminhoFoto", comunidade.getCaminhoFoto());
                            objeto.put("/clubesQueParticipo/" + usuarioLogado.getId() +"/"+   comunidade.getId_comunidade() + "/omunidade_Descricao", comunidade.getOmunidade_Descricao());
                            referenceChat.updateChildren(objeto);
                        }
                    }else{
                            //Atualiza os dados da comunidade em clubesQueParticipo
                            DatabaseReference referenceChat = ConfiguracaoFirebase.getFirebase();
                            Map objeto = new HashMap();
                            // This is the same two-field write as above, used when there is no
                            // photo path to compare with.
                            objeto.put("/clubesQueParticipo/" + usuarioLogado.getId() +"/"+    comunidade.getId_comunidade() + "/caminhoFoto", comunidade.getCaminhoFoto());
                            objeto.put("/clubesQueParticipo/" + usuarioLogado.getId() +"/"+   comunidade.getId_comunidade() + "/omunidade_Descricao", comunidade.getOmunidade_Descricao());
                            referenceChat.updateChildren(objeto);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }

        });
    }


    /**
     * Loads the forum topics from areaUsuarioEnquetesComunidades/<type>/<id> into
     * listaDasEnqComunidade and shows their count on the forum button. It is called from onCreate
     * and again on each forum tap; each call replaces the previous listener, which clears the list
     * before refilling it.
     */
    private void recupararEnquetesComunidade() {

        // Replacing the listener keeps one topics callback active even though onCreate and every
        // forum tap call this method.
        if (valueEventListenerEnquetes != null) enqComunidadeRef.removeEventListener(valueEventListenerEnquetes);
        valueEventListenerEnquetes = enqComunidadeRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The list is cleared in each callback, so the result always reflects the full
                // snapshot and not an accumulation of earlier ones.
                listaDasEnqComunidade.clear();
                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {
                        try {
                            seguidoresSnapshot = dataSnapshot;
                            AreaComunidadeUsuarioEnquete enquete = dados.getValue(AreaComunidadeUsuarioEnquete.class);
                            // Topics with an empty name are left out. A topic with a null name
                            // makes equals throw, the inner catch absorbs it, and that topic is
                            // skipped as well.
                            String ehNulo = enquete.getNomeEnqueteAreaComunidadeUsuarioEnquete();
                            if(!ehNulo.equals("")){
                                try {
                                    // The topic is mapped a second time from the same child, and
                                    // this second object is the one added to the list.
                                    listaDasEnqComunidade.add(dados.getValue(AreaComunidadeUsuarioEnquete.class));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }



                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The children arrive in key order. Reversing makes the last key index 0. The
                // reverse layout draws index 0 at the bottom, so on screen the topics read in key
                // order from top to bottom, anchored to the bottom edge.
                Collections.reverse(listaDasEnqComunidade); //Invertendo ordem
                adapterDasEnqComunidade.notifyDataSetChanged();

                // The count shown on the forum trigger is the number of topics after filtering.
                // For example, 5 children with one empty name shows "4".
                String quantidadeForuns = String.valueOf(listaDasEnqComunidade.size());
                rBForunsComunidade.setText(quantidadeForuns);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    /**
     * This detaches every listener kept in a field. Each reference is assigned in the same step
     * as, or before, its listener, so a non-null listener means its reference can be used for
     * removal.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (valueEventListenerPerfil != null) usuarioLogadoRef.removeEventListener(valueEventListenerPerfil);
        if (valueEventListenerComunidade != null) comunidadeRef.removeEventListener(valueEventListenerComunidade);
        if (valueEventListenerMembros != null) participantesComunidadeRef.removeEventListener(valueEventListenerMembros);
        if (valueEventListenerEnquetes != null) enqComunidadeRef.removeEventListener(valueEventListenerEnquetes);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing the screen handles the toolbar's close icon. The listeners are then detached
        // in onDestroy.
        finish();
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // This inflates the community menu, which holds the owner actions, the invite action and
        // the leave action.
        getMenuInflater().inflate(R.menu.area_comunidade_usuario, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The owner items read dadosDonoComunidade, which is set by the first community callback.
        // Before that it is null, the call throws, and each catch shows the retry toast instead of
        // opening anything.
        switch (item.getItemId()) {
            case R.id.action_anuncios_dono :
                try {
                    // This opens the owner's ads screen with the owner id and the full owner
                    // object.
                    Intent i = new Intent(ComunidadeAreaUsuarioActivity.this, AnunciosPerfilAmigoSelecionadoActivity.class);
                    i.putExtra("miguxoDoCoracaoId", dadosDonoComunidade.getId());
                    i.putExtra("usuarioSelecionado", dadosDonoComunidade);
                    startActivity(i);
                }catch (Exception e){
                    Toast.makeText(this, "Não foi possível abrir os dados, tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.action_convidar_amigo :
                // The invite screen gets the bundle copy of the community and is put in invite
                // mode through two extras with the same value.
                Intent intent2 = new Intent(ComunidadeAreaUsuarioActivity.this, MeusFasActivity.class);
                intent2.putExtra("dadosComunidade", minhaComunidade);
                intent2.putExtra("oQueQuero","convidarParaComunidade");
                intent2.putExtra("oQueE","convidarParaComunidade");
                startActivity(intent2);
                return true;
            case R.id.action_depoimentos_dono :
                try {
                    // This opens the owner's testimonials with the owner's id, photo, e-mail and
                    // name passed as separate extras.
                    Intent i = new Intent(ComunidadeAreaUsuarioActivity.this, DepoimentosActivity.class);
                    i.putExtra("miguxoDoCoracaoId", dadosDonoComunidade.getId());
                    i.putExtra("miguxoDoCoracaoFoto", dadosDonoComunidade.getCaminhoFoto());
                    i.putExtra("miguxoDoCoracaoEmail", dadosDonoComunidade.getEmail());
                    i.putExtra("miguxoDoCoracaoNome", dadosDonoComunidade.getNome());
                    startActivity(i);
                }catch (Exception e){
                    Toast.makeText(this, "Não foi possível abrir os dados, tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.action_fotos_dono  :
                try {
                    Intent i = new Intent(ComunidadeAreaUsuarioActivity.this, MeuMiguxoAlbumDeFotosActivity.class);
                    i.putExtra("miguxoDoCoracaoNome", dadosDonoComunidade.getNome() );
                    i.putExtra("miguxoDoCoracaoFoto", dadosDonoComunidade.getCaminhoFoto());
                    // The two follow-related extras are passed as empty text.
                    i.putExtra("miguxoDoCoracaoAcompanha", "");
                    i.putExtra("miguxoDoCoracaoAcompanhado", "");
                    i.putExtra("miguxoDoCoracaoId", dadosDonoComunidade.getId());
                    startActivity(i);
                }catch (Exception e){
                    Toast.makeText(this, "Não foi possível abrir os dados, tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.action_perfil_dono  :
                    try {
                        // On top of the catch, an owner loaded without an id also gets the retry
                        // toast instead of an empty profile.
                        if(dadosDonoComunidade.getId() != null){
                            Intent i = new Intent(ComunidadeAreaUsuarioActivity.this, PerfilAmigoSelecionadoActivity.class);
                            i.putExtra("usuarioSelecionado", dadosDonoComunidade);
                            startActivity(i);
                        }else{
                            Toast.makeText(this, "Não foi possível abrir os dados, tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
                        }


                    }catch (Exception e){
                        Toast.makeText(this, "Não foi possível abrir os dados, tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
                    }
            return true;
            case R.id.action_postagens_dono  :
                    try {
                        // This opens the owner's posts with id, name, photo and e-mail extras.
                        Intent i = new Intent(ComunidadeAreaUsuarioActivity.this, MiguxoDoCoracaoPostagensActivity.class);
                        i.putExtra("miguxoDoCoracaoId", dadosDonoComunidade.getId());
                        i.putExtra("nomeMeuMiguxo", dadosDonoComunidade.getNome());
                        i.putExtra("miguxoDoCoracaoFoto", dadosDonoComunidade.getCaminhoFoto());
                        i.putExtra("miguxoDoCoracaoEmail", dadosDonoComunidade.getEmail());
                        startActivity(i);
                    }catch (Exception e){
                        Toast.makeText(this, "Não foi possível abrir os dados, tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
                    }
                return true;
            case R.id.action_servicos_dono  :
                    try {
                        // This opens the owner's service list with id, name and photo extras.
                        Intent i = new Intent(ComunidadeAreaUsuarioActivity.this, MeuMiguxoListaDeServicosActivity.class);
                        i.putExtra("miguxoDoCoracaoId", dadosDonoComunidade.getId());
                        i.putExtra("nomeMeuMiguxo", dadosDonoComunidade.getNome());
                        i.putExtra("miguxoDoCoracaoFoto", dadosDonoComunidade.getCaminhoFoto());
                        startActivity(i);
                    }catch (Exception e){
                        Toast.makeText(this, "Não foi possível abrir os dados, tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
                    }
            return true;
            case R.id.action_recados_dono :
                try {
                    // This opens the owner's messages with id, name, photo and e-mail extras.
                    Intent i = new Intent(ComunidadeAreaUsuarioActivity.this, RecadosDoMeuMiguxoActivity.class);
                    i.putExtra("miguxoDoCoracaoId", dadosDonoComunidade.getId());
                    i.putExtra("nomeMeuMiguxo", dadosDonoComunidade.getNome());
                    i.putExtra("miguxoDoCoracaoFoto", dadosDonoComunidade.getCaminhoFoto());
                    i.putExtra("miguxoDoCoracaoEmail", dadosDonoComunidade.getEmail());
                    startActivity(i);
                }catch (Exception e){
                    Toast.makeText(this, "Não foi possível abrir os dados, tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.action_sair_comunidade:
                // Leaving only runs for a member while the live count in nParticip is above zero,
                // so the decrement below never goes below zero. With 0 the item does nothing.
                // Example: 5 becomes 4.
                if (participando && Integer.parseInt(nParticip) > 0) {
                    // Both ids are needed to build the paths. Without them a toast asks the user
                    // to try later, and nothing is removed.
                    if (minhaComunidade.getId_comunidade() != null && meusDados.getId() != null) {
                        try {
                            //Remove clubes que participo
                            DatabaseReference deletarParticipantRef = firebaseRef.child("clubesQueParticipo")
                                    .child(meusDados.getId())
                                    .child(minhaComunidade.getId_comunidade());
                            // Each step checks connectivity on its own. When offline, both
                            // removals are skipped with a toast each, and the count step below is
                            // skipped too.
                            if (ConexaoInternet.statusInternet(getBaseContext())) {
                                deletarParticipantRef.removeValue();
                            } else {
                                Toast.makeText(getBaseContext(), "Para sair da comunidade, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                            }
                            // This removes the user from the community's participant list, the
                            // counterpart of the clubesQueParticipo entry removed above.
                            DatabaseReference deletarParticipantsRef = firebaseRef.child("participantesDoClube")
                                    .child(minhaComunidade.getId_comunidade())
                                    .child(meusDados.getId());

                            if (ConexaoInternet.statusInternet(getBaseContext())) {
                                deletarParticipantsRef.removeValue();

                            } else {
                                Toast.makeText(getBaseContext(), "Para sair da comunidade, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                            }

                            if (ConexaoInternet.statusInternet(getBaseContext())) {
                                // The local count uses nParticip, the live count refreshed by
                                // recuperarDadosDaComunidade; atualizar_Qtd_Participantes takes
                                // one from the stored count.
                                int qtdParticipantes = Integer.parseInt(nParticip) - 1;

                                // The bundle copy takes the decremented count before the model
                                // call runs on it.
                                minhaComunidade.setParticipantes(qtdParticipantes);
                                minhaComunidade.setId_comunidade(minhaComunidade.getId_comunidade());
                                minhaComunidade.setQueTipoDeGrupo(minhaComunidade.getQueTipoDeGrupo());
                                minhaComunidade.atualizar_Qtd_Participantes(-1);

                                Toast.makeText(this, "Você saiu com sucesso da comunidade!", Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){
                              // Any exception during leaving is printed, and the steps after it do
                              // not run.
                              e.printStackTrace();
                        }
                    }else{
                        Toast.makeText(this, "Não foi possível sair da comunidade, por favor tente mais tarde!", Toast.LENGTH_SHORT).show();
                    }
                }
                // break goes on to the superclass handler, whose result this method returns for
                // the leave item. Every other listed item returns true itself.
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
