package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.adapter.AdapterAnunciosUsuarios;
import com.alrato.santos.clevison.alrato.model.Anuncio;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.List;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.DadosEnderecoUsuario;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import java.util.Collections;
import java.util.HashMap;

/**
 * Activity that shows a friend's selected advertisements. Its fields hold the adapters, the
 * Firebase references, the location dialogs, the category radio buttons and the
 * lists of advertisements.
 */
public class AnunciosPerfilAmigoSelecionadoActivity extends AppCompatActivity {

    /**
     * Friend whose ads are shown. It comes from the "usuarioSelecionado" extra, or is built from
     * the id alone when only that extra is missing. It is used by the block check, the toolbar
     * title and as the extra passed to the detail screen.
     */
    private Usuario usuarioSelecionado;
    /**
     * Adapter over listaAnunciosIdolos, created only in the meuIdolos and fans modes.
     * mostrarAnuncios notifies it on every snapshot, so those modes create it before starting the
     * key listeners.
     */
    private AdapterAnunciosUsuarios adapterAnunciosIdolos;
    /**
     * Logged-in user's data. Only its id is read here, as the second key of the block check path.
     */
    private Usuario meusDados;
    private Usuario anuncioAmigoEscolhido;
    private RecyclerView recyAnunAmigoSelecionado;
    /**
     * Shared list behind adapterAnunciosUsuarios. Every adapter built in this class for the normal
     * modes wraps this same instance, so the listeners clear and refill it in place and then
     * notify whichever adapter the field holds at that moment.
     */
    private List<Anuncio> anuncios = new ArrayList<>();
    /**
     * Ads of the followed or following accounts, filled only by mostrarAnuncios. The item click
     * reads this list first, and in the other modes it stays empty, which sends the click to the
     * fallback on anuncios.
     */
    private List<Anuncio> listaAnunciosIdolos = new ArrayList<>();
    /**
     * Id of the logged-in user. It is the child key read under meuIdolos, fans and
     * enderecoUsuarioEntProd.
     */
    private String idUsuarioLogado;
    /**
     * Root reference. bloqueadosRef and the meuIdolos and fans queries are built from it.
     */
    private DatabaseReference firebaseRef;
    /**
     * Path of one category inside one city,
     * Anuncios_dos_Usuarios_Cadastrados_no_APP/country/state/city/category. Each loader rebuilds
     * it right before calling recuperarOsAnunciosDaMinhaCidade, which reads it at call time.
     */
    private DatabaseReference anunciosPublicosUsuariosRef;
    private DatabaseReference anunciosUsuarioSelecionadoRef;
    /**
     * Path meus_Anuncios_Como_Usuario/friendId. recuperarTodosOsAnuncios listens on it, so it must
     * be assigned before that method runs.
     */
    private DatabaseReference anuncioUsuarioReferencias;
    /**
     * Root reference from which recuperarCategoriaAnuncioMiguxo builds its category query over the
     * friend's ads.
     */
    private DatabaseReference anuncioCategoriaMiguxoRef;
    /**
     * Node contatosBloqueados. Its children are keyed by the blocking user and then by the blocked
     * user.
     */
    private DatabaseReference bloqueadosRef;

    private boolean firebaseOffLine = false;


    /**
     * Root reference used only to reach enderecoUsuarioEntProd for the logged-in user's stored
     * address.
     */
    private DatabaseReference firebaseRefEndUsuario;
    /**
     * Whole-city path without a category. recuperarOsAnunciosCidade rebuilds it and walks every
     * category under it.
     */
    private DatabaseReference firebaseRefMinhaCidade;

    /**
     * Opens the screen for creating a new ad, with no extras.
     */
    private Button buttonCadastrarAnuncio;
    /**
     * Opens the state list. It is hidden in every mode and shown again only in the
     * anunciosMinhaCidade mode.
     */
    private Button buttonPesquisarEnderecoUsuario;
    /**
     * Opens the critics screen for idAmigoEscolhido.
     */
    private Button buttonAnunciosCriticas;
    /**
     * Opens the praise screen for idAmigoEscolhido.
     */
    private Button buttonAnunciosElogios;

    /**
     * Shows the current location as "city / state". It is written by each city dialog and by the
     * stored address.
     */
    private TextView txtCidadeAnuncio;

    private TextView textViewCidadeEnderecoUsuario;
    private TextView textViewEstadoEnderecoUsuario;
    /**
     * Holds the category choices. It is hidden in the meuIdolos and fans modes, where no category
     * filter applies.
     */
    private LinearLayout lLOpcoesTiposAnuncios;
    /**
     * Empty-state layout. Each load shows it when the refilled list has zero items and hides it
     * otherwise.
     */
    private LinearLayout lLMsgQuandoEstiverSemAnuncio;
    private LinearLayout lLAnunciosOpcoesBotos;
    /**
     * Friend id from the "miguxoDoCoracaoId" extra. It is the child key under
     * meus_Anuncios_Como_Usuario for the friend's ads and is passed on to the praise and critics
     * screens.
     */
    private String idAmigoEscolhido;
    /**
     * Extra that decides, here and in onCreateOptionsMenu, which controls and menu are shown.
     */
    private String tipo;
    /**
     * Location used by every city path. These stay null until a city dialog or the stored address
     * sets them, and infoPais is set to "Brasil" by every city dialog.
     */
    private String infoPais, infoEstado, infoCidade;
    /**
     * Each per-state city dialog is kept in its own field so that its click listener can dismiss
     * it. The field is assigned right after create() and before show(), so it is never null when a
     * click arrives.
     */
    private AlertDialog alertDialogListAPEscolha;
    private AlertDialog alertDialogListACEscolha;
    private AlertDialog alertDialogListALEscolha;
    private AlertDialog alertDialogListAMEscolha;
    private AlertDialog alertDialogListBAEscolha;
    private AlertDialog alertDialogListCEEscolha;
    private AlertDialog alertDialogListDFEscolha;
    private AlertDialog alertDialogListESEscolha;
    private AlertDialog alertDialogListGOEscolha;
    private AlertDialog alertDialogListMAEscolha;
    private AlertDialog alertDialogListMGEscolha;
    private AlertDialog alertDialogListMSEscolha;
    private AlertDialog alertDialogListMTEscolha;
    private AlertDialog alertDialogListPAEscolha;
    private AlertDialog alertDialogListPBEscolha;
    private AlertDialog alertDialogListPEEscolha;
    private AlertDialog alertDialogListPIEscolha;
    private AlertDialog alertDialogListPREscolha;
    private AlertDialog alertDialogListRJEscolha;
    private AlertDialog alertDialogListRNEscolha;
    private AlertDialog alertDialogListROEscolha;
    private AlertDialog alertDialogListRREscolha;
    private AlertDialog alertDialogListRSEscolha;
    private AlertDialog alertDialogListSCEscolha;
    private AlertDialog alertDialogListSEEscolha;
    private AlertDialog alertDialogListSPEscolha;
    private AlertDialog alertDialogListTOEscolha;
    /**
     * State list dialog. Its listener opens the chosen state's city dialog and then dismisses it
     * through this field.
     */
    private AlertDialog alertDialogRadio;
    /**
     * Category buttons. These are checked by hand: every loader checks its own button and unchecks
     * all the others, so one category shows as selected.
     */
    private RadioButton radioAnunciosTodos;
    private RadioButton radioAnunciosAnimais;
    private RadioButton radioAnunciosIndustria;
    private RadioButton radioAnunciosComercio;
    private RadioButton radioAnunciosAgricultura;
    private RadioButton radioAnunciosEletronicos;
    private RadioButton radioAnunciosCelulares;
    private RadioButton radioAnunciosComputadores;
    private RadioButton radioAnunciosAgro;
    private RadioButton radioAnunciosModa;
    private RadioButton radioAnunciosRoupas;
    private RadioButton radioAnunciosCalcados;
    private RadioButton radioAnunciosJoiasRelogios;
    private RadioButton radioAnunciosBolsas;
    private RadioButton radioAnunciosBeleza;
    private RadioButton radioAnunciosParaOLar;
    private RadioButton radioAnunciosMotos;
    private RadioButton radioAnunciosAutomoveis;
    private RadioButton radioAnunciosBicicletas;
    private RadioButton radioAnunciosInfantil;
    private RadioButton radioAnunciosImoveis;
    private RadioButton radioAnunciosEsportes;
    private RadioButton radioAnunciosMusica;
    private RadioButton radioAnunciosHobbies;
    private RadioButton radioAnunciosColecoes;
    private RadioButton radioAnunciosArtesanato;
    private RadioButton radioAnunciosFilmesSeriados;
    private RadioButton radioAnunciosLivros;
    private RadioButton radioAnunciosGames;
    private RadioButton radioAnunciosEscritorio;
    private RadioButton radioAnunciosAlientosEBebidas;
    private RadioButton radioAnunciosFitness;
    private RadioButton radioAnunciosLanches;
    private RadioButton radioAnunciosCafeDaManha;
    private RadioButton radioAnunciosAlmoco;
    private RadioButton radioAnunciosJantar;
    private RadioButton radioAnunciosBebidas;
    private RadioButton radioAnunciosSaude;
    private RadioButton radioAnunciosLaser;
    private RadioButton radioAnunciosAdulto;
    private RadioButton radioAnunciosCursos;
    private RadioButton radioAnunciosInglessos;
    /**
     * Mode extra. It can be "anunciosMeusIdolos", "anunciosMeusFas" or "anunciosMinhaCidade", and
     * null selects the friend's own ads.
     */
    private String oQueE;
    private AlertDialog alertDialogRadioOqueVem;
    private AlertDialog dialog, dialogAnuncio, dialogCii, dialogEE;
    /**
     * Extra read only by onCreateOptionsMenu. With a tipo other than "pessoalMiguxo", "meusFas" or
     * "meusIdolos" hides the location controls and any other non-null value leaves the menu out.
     */
    private String deQuem;
    private Toolbar toolbar;
    /**
     * Account keys read from meuIdolos or fans. A new list is created by each key-loading method
     * and then cleared and refilled by its listener.
     */
    private List<String> followingList;
    /**
     * Category name used in the city path and in the friend query. It starts as "Moda". Callers
     * set it before calling a loader, because loaders read it only at call time.
     */
    private String filtrarCategoria;
    /**
     * Adapter over anuncios. It is replaced in several places, and the listeners notify whatever
     * instance the field holds when the snapshot arrives.
     */
    private AdapterAnunciosUsuarios adapterAnunciosUsuarios;
    /**
     * Query and listener currently filling anuncios. trocarListenerAnuncios swaps them and
     * onDestroy detaches the pair.
     */
    private Query anunciosQueryAtiva;
    private ValueEventListener anunciosListenerAtivo;
    /**
     * Whole meus_Anuncios_Como_Usuario node and its listener, kept so that mostrarAnuncios can
     * detach the old one before attaching a new one.
     */
    private Query anunciosIdolosRef;
    private ValueEventListener anunciosIdolosListener;
    /**
     * meuIdolos or fans query of the logged-in user and its listener, kept for removal in
     * onDestroy.
     */
    private Query chavesIdolosQuery;
    private ValueEventListener chavesIdolosListener;
    /**
     * Stored address query and its listener. The listener stays attached until onDestroy.
     */
    private Query enderecoUsuarioRef;
    private ValueEventListener enderecoUsuarioListener;



    /**
     * Builds the screen in a fixed order. Disk persistence is turned off first, references and
     * views are bound next, and then the extras are read, which the block check and the mode
     * switch below depend on. The mode in oQueE decides which list the RecyclerView shows and
     * which loader starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anuncios_perfil_amigo_selecionado);

        //**********(INICIO) 'Dados usuários' offLine ******************************************************
        //Desativar o banco de dados Firebase 'offline' (off)
        desativarOsDadosOffLine();
        //(FIM) 'Dados usuários' offLine ******************************************************************

        //Recuperar dados do Usuário logado
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();

        //Configurações iniciais
        firebaseRef = ConfiguracaoFirebase.getFirebase(); // Recuperar a ref do Firebase
        // Assigned before verificaSeEstouBloqueado runs further down, which reads it.
        bloqueadosRef = firebaseRef.child("contatosBloqueados");

        //Meus dados
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        //Textos iniciais
        filtrarCategoria = "Moda";

        //Configurar nossa RecyclerView
        recyAnunAmigoSelecionado = (RecyclerView) findViewById(R.id.recyAnunAmigoSelecionado);
        // The praise and critics buttons are found here and their listeners are attached near the
        // end of onCreate.
        buttonAnunciosElogios = (Button) findViewById(R.id.buttonAnunciosElogios);
        buttonAnunciosCriticas = (Button) findViewById(R.id.buttonAnunciosCriticas);
        lLAnunciosOpcoesBotos = (LinearLayout) findViewById(R.id.lLAnunciosOpcoesBotos);
        lLOpcoesTiposAnuncios = (LinearLayout) findViewById(R.id.lLOpcoesTiposAnuncios);
        lLMsgQuandoEstiverSemAnuncio = (LinearLayout) findViewById(R.id.lLMsgQuandoEstiverSemAnuncio);


        //Configurar ferencia dos anuncios que estão dentro do Usuário
        firebaseRefEndUsuario = ConfiguracaoFirebase.getFirebase(); // Recuperar a ref do Firebase

        //Configurar ferencia dos anuncios na categoria da Minha cidade onde estiver ex:(España - Cádiz - Aracena)
        firebaseRefMinhaCidade = ConfiguracaoFirebase.getFirebase();

        //Configurar ferencia dos anuncios na categoria Usuario selecionado
        anuncioCategoriaMiguxoRef = ConfiguracaoFirebase.getFirebase();

        //TextView endereço do usuário
        txtCidadeAnuncio = (TextView) findViewById(R.id.txtCidadeAnuncio);

        //Buttons
        buttonPesquisarEnderecoUsuario = (Button) findViewById(R.id.buttonPesquisarEnderecoUsuario);
        // Button whose listener below opens the screen for creating an ad.
        buttonCadastrarAnuncio = (Button) findViewById(R.id.buttonCadastrarAnuncio);

        //Radios
        radioAnunciosAutomoveis = (RadioButton) findViewById(R.id.radioAnunciosAutomoveis);
        // Every category button must be bound here, because the loaders call setChecked on all of
        // them and an unbound one would throw.
        radioAnunciosImoveis = (RadioButton) findViewById(R.id.radioAnunciosImoveis);
        radioAnunciosEletronicos = (RadioButton) findViewById(R.id.radioAnunciosEletronicos);
        radioAnunciosModa = (RadioButton) findViewById(R.id.radioAnunciosModa);
        radioAnunciosEsportes = (RadioButton) findViewById(R.id.radioAnunciosEsportes);
        radioAnunciosMusica = (RadioButton) findViewById(R.id.radioAnunciosMusica);
        radioAnunciosInfantil = (RadioButton) findViewById(R.id.radioAnunciosInfantil);
        radioAnunciosAgro = (RadioButton) findViewById(R.id.radioAnunciosAgro);
        radioAnunciosParaOLar = (RadioButton) findViewById(R.id.radioAnunciosParaOLar);
        radioAnunciosAnimais = (RadioButton) findViewById(R.id.radioAnunciosAnimais);
        radioAnunciosBeleza = (RadioButton) findViewById(R.id.radioAnunciosBeleza);
        radioAnunciosAgricultura = (RadioButton) findViewById(R.id.radioAnunciosAgricultura);
        radioAnunciosIndustria = (RadioButton) findViewById(R.id.radioAnunciosIndustria);
        radioAnunciosComercio = (RadioButton) findViewById(R.id.radioAnunciosComercio);
        radioAnunciosEscritorio = (RadioButton) findViewById(R.id.radioAnunciosEscritorio);
        radioAnunciosLaser = (RadioButton) findViewById(R.id.radioAnunciosLaser);
        radioAnunciosHobbies = (RadioButton) findViewById(R.id.radioAnunciosHobbies);
        radioAnunciosCelulares = (RadioButton) findViewById(R.id.radioAnunciosCelulares);
        radioAnunciosComputadores = (RadioButton) findViewById(R.id.radioAnunciosComputadores);
        radioAnunciosLivros = (RadioButton) findViewById(R.id.radioAnunciosLivros);
        radioAnunciosJoiasRelogios = (RadioButton) findViewById(R.id.radioAnunciosJoiasRelogios);
        radioAnunciosAlientosEBebidas = (RadioButton) findViewById(R.id.radioAnunciosAlientosEBebidas);
        radioAnunciosArtesanato = (RadioButton) findViewById(R.id.radioAnunciosArtesanato);
        radioAnunciosRoupas = (RadioButton) findViewById(R.id.radioAnunciosRoupas);
        radioAnunciosCalcados = (RadioButton) findViewById(R.id.radioAnunciosCalcados);
        radioAnunciosBolsas = (RadioButton) findViewById(R.id.radioAnunciosBolsas);
        radioAnunciosMotos = (RadioButton) findViewById(R.id.radioAnunciosMotos);
        radioAnunciosBicicletas = (RadioButton) findViewById(R.id.radioAnunciosBicicletas);
        radioAnunciosColecoes = (RadioButton) findViewById(R.id.radioAnunciosColecoes);
        radioAnunciosFitness = (RadioButton) findViewById(R.id.radioAnunciosFitness);
        radioAnunciosFilmesSeriados = (RadioButton) findViewById(R.id.radioAnunciosFilmesSeriados);
        radioAnunciosGames = (RadioButton) findViewById(R.id.radioAnunciosGames);
        radioAnunciosInglessos = (RadioButton) findViewById(R.id.radioAnunciosInglessos);
        radioAnunciosSaude = (RadioButton) findViewById(R.id.radioAnunciosSaude);
        radioAnunciosLanches = (RadioButton) findViewById(R.id.radioAnunciosLanches);
        radioAnunciosCafeDaManha = (RadioButton) findViewById(R.id.radioAnunciosCafeDaManha);
        radioAnunciosAlmoco = (RadioButton) findViewById(R.id.radioAnunciosAlmoco);
        radioAnunciosJantar = (RadioButton) findViewById(R.id.radioAnunciosJantar);
        radioAnunciosAdulto = (RadioButton) findViewById(R.id.radioAnunciosAdulto);
        radioAnunciosTodos = (RadioButton) findViewById(R.id.radioAnunciosTodos);
        radioAnunciosBebidas = (RadioButton) findViewById(R.id.radioAnunciosBebidas);

        buttonPesquisarEnderecoUsuario = (Button) findViewById(R.id.buttonPesquisarEnderecoUsuario);
        radioAnunciosCursos = (RadioButton) findViewById(R.id.radioAnunciosCursos);



        // Starts the two-step location choice. The state dialog opens a city dialog, and the city
        // dialog sets the location and reloads the current category.
        buttonPesquisarEnderecoUsuario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listEstadosBrasilEndereco();
            }
        });

        // Opens the ad creation screen. This screen's listeners stay attached while it is in the
        // background, so new data updates the list on return.
        buttonCadastrarAnuncio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AnunciosPerfilAmigoSelecionadoActivity.this, CadastrarAnuncioActivity.class);
                startActivity(intent);
            }
        });


        // Initial checks match filtrarCategoria "Moda": only the Moda button starts checked, so
        // the first city load and the visible choice agree.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(true);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);

        //Recuperar dados Amigo escolhido
        Bundle extras = getIntent().getExtras();
        // Without extras, idAmigoEscolhido, usuarioSelecionado, oQueE, tipo and deQuem all stay
        // null, and the block check and the friend mode depend on them.
        if (extras != null) {
            // Id of the friend whose ads are listed. It is read before the selected user so that
            // the fallback below can build a user from it.
            idAmigoEscolhido = extras.getString("miguxoDoCoracaoId");
            usuarioSelecionado = (Usuario) extras.getSerializable("usuarioSelecionado");
            // ResumoMiguxoDoCoracaoActivity sends only the id of the user whose ads are shown.
            if (usuarioSelecionado == null && idAmigoEscolhido != null) {
                usuarioSelecionado = new Usuario();
                usuarioSelecionado.setId(idAmigoEscolhido);
            }
            // Mode and display extras. They are read before the block check and the visibility
            // rules that follow.
            oQueE = extras.getString("oQueE");
            tipo = extras.getString("tipo");
            deQuem = extras.getString("deQuem");

        }

        //Conferindo se estou bloqueado ou não por esse amigo
        verificaSeEstouBloqueado();

        // Sets visibility by tipo. The search button and the city text are hidden in all three
        // branches, and only the anunciosMinhaCidade mode below shows them again.
        if (tipo != null) {
            if (tipo.equals("Todos")) {
                lLAnunciosOpcoesBotos.setVisibility(View.GONE);
                buttonPesquisarEnderecoUsuario.setVisibility(View.GONE);
                txtCidadeAnuncio.setVisibility(View.GONE);

            } else {
                // Any other non-null tipo keeps the option row visible.
                lLAnunciosOpcoesBotos.setVisibility(View.VISIBLE);
                buttonPesquisarEnderecoUsuario.setVisibility(View.GONE);
                txtCidadeAnuncio.setVisibility(View.GONE);
            }
        } else {
            lLAnunciosOpcoesBotos.setVisibility(View.VISIBLE);
            buttonPesquisarEnderecoUsuario.setVisibility(View.GONE);
            txtCidadeAnuncio.setVisibility(View.GONE);
        }

        //Configurar Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // When usuarioSelecionado is null, getNome throws NullPointerException and the catch uses
        // the title without a name.
        try {
            toolbar.setTitle("Anuncios " + usuarioSelecionado.getNome());
        } catch (Exception e) {
            toolbar.setTitle("Anuncios");
        }
        // The toolbar becomes the action bar with an up arrow, and onSupportNavigateUp finishes
        // the activity when it is pressed.
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Radios
        radioAnunciosAutomoveis.setOnClickListener(new View.OnClickListener() {
            // Each category handler assigns filtrarCategoria and then calls its loader. The order
            // matters, because the loader copies the field into the path or query when it runs, so
            // swapping the two lines would load the previous category.
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Automóveis";
                automoveisAnuncios();
            }
        });

        radioAnunciosImoveis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored name keeps the accent, "Imóveis", so it must match the key used under
                // the city node character for character.
                filtrarCategoria = "Imóveis";
                imoveisAnuncios();
            }
        });

        radioAnunciosEletronicos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Eletrônicos";
                eletronicosAnuncios();
            }
        });

        radioAnunciosModa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Moda";
                modaAnuncios();
            }
        });

        radioAnunciosEsportes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Esportes";
                esportesAnuncio();
            }
        });

        radioAnunciosMusica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Música";
                musicaAnuncios();
            }
        });

        radioAnunciosInfantil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored category is "Artigos infantis", which differs from the button name.
                // This string is the database key, not a label.
                filtrarCategoria = "Artigos infantis";
                artigosInfantisAnuncios();
            }
        });

        radioAnunciosAgro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Agro";
                agroAnuncio();
            }
        });

        radioAnunciosParaOLar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Para o lar";
                paraOLarAnuncio();
            }
        });

        radioAnunciosAnimais.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored category is "Para seu animal de estimação". It becomes a path segment
                // and the value compared with categoriaAnuncio in the fallback query.
                filtrarCategoria = "Para seu animal de estimação";
                paraAnimaisEstimacaoAnuncio();
            }
        });

        radioAnunciosBeleza.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Beleza";
                belezaAnuncio();
            }
        });

        radioAnunciosAgricultura.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Agricultura";
                agriculturaAnuncio();
            }
        });

        radioAnunciosIndustria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Indústria";
                industriaAnuncio();
            }
        });

        radioAnunciosComercio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Comércio";
                comercioAnuncio();
            }
        });


        radioAnunciosEscritorio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Escritório";
                escritorioAnuncio();
            }
        });

        radioAnunciosLaser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Laser";
                laserAnuncio();
            }
        });

        radioAnunciosHobbies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Hobbies";
                hobbiesAnuncio();
            }
        });

        radioAnunciosCelulares.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Celulares";
                celularesAnuncios();
            }
        });

        radioAnunciosComputadores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Computadores";
                ccomputadoresAnuncios();
            }
        });

        radioAnunciosLivros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Livros";
                livrosAnuncios();
            }
        });

        radioAnunciosJoiasRelogios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Jóias e Relógios";
                joiasRelogiosAnuncios();
            }
        });

        radioAnunciosAlientosEBebidas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button field is named AlientosEBebidas, but the stored category is
                // "Alimentos e bebidas".
                filtrarCategoria = "Alimentos e bebidas";
                alimentosAnuncios();
            }
        });

        radioAnunciosArtesanato.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Artesanato";
                artesanatoAnuncio();
            }
        });

        radioAnunciosRoupas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Roupas";
                roupasAnuncios();
            }
        });

        radioAnunciosCalcados.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Calçados";
                calcadosAnuncios();
            }
        });

        radioAnunciosBolsas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Bolsas";
                bolsasAnuncios();
            }
        });

        radioAnunciosMotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Motos";
                motosAnuncios();
            }
        });

        radioAnunciosBicicletas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Bicicletas";
                bicicletasAnuncios();
            }
        });

        radioAnunciosColecoes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored category "Coleções e acumulações". The accented characters are part of
                // the key.
                filtrarCategoria = "Coleções e acumulações";
                colecoesAnuncio();
            }
        });

        radioAnunciosFitness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Fitness";
                fitnessAnuncio();
            }
        });

        radioAnunciosFilmesSeriados.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Filmes e Seriados";
                filmesSeriadosAnuncio();
            }
        });

        radioAnunciosGames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Games";
                gamesAnuncio();
            }
        });

        radioAnunciosInglessos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Inglessos" is used as it stands, both as a path segment and as the
                // categoriaAnuncio value.
                filtrarCategoria = "Inglessos";
                inglessosAnuncio();
            }
        });

        radioAnunciosSaude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Saúde";
                saudeAnuncios();
            }
        });

        radioAnunciosLanches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Lanches";
                lanchesAnuncios();
            }
        });

        radioAnunciosCafeDaManha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Café da manhã";
                cafeDaManhaAnuncios();
            }
        });

        radioAnunciosAlmoco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Almoço";
                almocoAnuncios();
            }
        });

        radioAnunciosJantar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Jantar";
                jantarAnuncios();
            }
        });

        radioAnunciosAdulto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Adulto";
                adultoAnuncio();
            }
        });

        radioAnunciosBebidas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Bebidas";
                bebidasAnuncios();
            }
        });

        radioAnunciosCursos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrarCategoria = "Cursos";
                cursosAnuncios();
            }
        });

        radioAnunciosTodos.setOnClickListener(new View.OnClickListener() {
            //Todos
            @Override
            public void onClick(View v) {

                // The layout manager and adapter are rebuilt so that the view shows anuncios again
                // even after an idols or fans adapter was set.
                recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(AnunciosPerfilAmigoSelecionadoActivity.this));
                recyAnunAmigoSelecionado.setHasFixedSize(true);
                adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, AnunciosPerfilAmigoSelecionadoActivity.this);
                recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
                // Clearing after setAdapter leaves the new adapter empty until a listener refills
                // the list.
                anuncios.clear();

                //Recuperar anúncios
                try {
                    // recuperarOsAnunciosCidade clears the list and then builds the city path. In
                    // the friend mode the location fields are still null, child(null) throws, and
                    // the catch below lists all of the friend's ads instead.
                    recuperarOsAnunciosCidade();
                } catch (Exception e) {
                    try {
                        // Points the friend-ads reference at meus_Anuncios_Como_Usuario/friendId
                        // before recuperarTodosOsAnuncios reads it.
                        anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                                .child("meus_Anuncios_Como_Usuario")
                                .child(idAmigoEscolhido);
                        anuncios.clear();
                        // Any exception here, for example a null idAmigoEscolhido, is printed and
                        // the list stays empty.
                        recuperarTodosOsAnuncios();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                radioAnunciosAutomoveis.setChecked(false);
                radioAnunciosImoveis.setChecked(false);
                radioAnunciosEletronicos.setChecked(false);
                radioAnunciosModa.setChecked(false);
                radioAnunciosEsportes.setChecked(false);
                radioAnunciosMusica.setChecked(false);
                radioAnunciosInfantil.setChecked(false);
                radioAnunciosAgro.setChecked(false);
                radioAnunciosParaOLar.setChecked(false);
                radioAnunciosAnimais.setChecked(false);
                radioAnunciosBeleza.setChecked(false);
                radioAnunciosAgricultura.setChecked(false);
                radioAnunciosIndustria.setChecked(false);
                radioAnunciosComercio.setChecked(false);
                radioAnunciosEscritorio.setChecked(false);
                radioAnunciosLaser.setChecked(false);
                radioAnunciosHobbies.setChecked(false);
                radioAnunciosCelulares.setChecked(false);
                radioAnunciosComputadores.setChecked(false);
                radioAnunciosLivros.setChecked(false);
                radioAnunciosJoiasRelogios.setChecked(false);
                radioAnunciosAlientosEBebidas.setChecked(false);
                radioAnunciosArtesanato.setChecked(false);
                radioAnunciosRoupas.setChecked(false);
                radioAnunciosCalcados.setChecked(false);
                radioAnunciosBolsas.setChecked(false);
                radioAnunciosMotos.setChecked(false);
                radioAnunciosBicicletas.setChecked(false);
                radioAnunciosColecoes.setChecked(false);
                radioAnunciosFitness.setChecked(false);
                radioAnunciosFilmesSeriados.setChecked(false);
                radioAnunciosGames.setChecked(false);
                radioAnunciosInglessos.setChecked(false);
                radioAnunciosSaude.setChecked(false);
                radioAnunciosLanches.setChecked(false);
                radioAnunciosCafeDaManha.setChecked(false);
                radioAnunciosAlmoco.setChecked(false);
                radioAnunciosJantar.setChecked(false);
                radioAnunciosAdulto.setChecked(false);
                radioAnunciosBebidas.setChecked(false);
                radioAnunciosTodos.setChecked(true);
                radioAnunciosCursos.setChecked(false);

            }
        });


        //Configurar adapter
        //Minhas anuncios
        recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
        recyAnunAmigoSelecionado.setHasFixedSize(true);
        adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
        recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);

        // Chooses what to load. A non-null oQueE picks one of three modes, and an unknown value
        // loads nothing and leaves the default adapter empty.
        if (oQueE != null) {
            // Ads of the accounts the logged-in user follows.
            if (oQueE.equals("anunciosMeusIdolos")) {
                //Minhas anuncios
                recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
                // The view switches to an adapter over listaAnunciosIdolos, and that adapter must
                // exist before recuperarListaMembros triggers mostrarAnuncios.
                recyAnunAmigoSelecionado.setHasFixedSize(true);
                adapterAnunciosIdolos = new AdapterAnunciosUsuarios(listaAnunciosIdolos, this);
                recyAnunAmigoSelecionado.setAdapter(adapterAnunciosIdolos);
                // Category choices are hidden because these lists are not filtered by category.
                lLOpcoesTiposAnuncios.setVisibility(View.GONE);
                // Starts the meuIdolos key listener, which in turn starts the ad listener.
                recuperarListaMembros();

            } else if (oQueE.equals("anunciosMeusFas")) {
                //Minhas anuncios
                recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
                // Same adapter swap as the meuIdolos mode, since the fans list also fills
                // listaAnunciosIdolos.
                recyAnunAmigoSelecionado.setHasFixedSize(true);
                adapterAnunciosIdolos = new AdapterAnunciosUsuarios(listaAnunciosIdolos, this);
                recyAnunAmigoSelecionado.setAdapter(adapterAnunciosIdolos);
                lLOpcoesTiposAnuncios.setVisibility(View.GONE);
                // Reads the keys under fans instead of meuIdolos and then shows those accounts'
                // ads.
                recuperarListaFas();

            } else if (oQueE.equals("anunciosMinhaCidade")) {
                //Minhas anuncios
                lLOpcoesTiposAnuncios.setVisibility(View.VISIBLE);
                // Only this mode shows the location controls, which the tipo rules above hid.
                buttonPesquisarEnderecoUsuario.setVisibility(View.VISIBLE);
                txtCidadeAnuncio.setVisibility(View.VISIBLE);
                // Reads the stored address, which sets the location and loads the "Moda" category
                // of that city.
                recuperaDadosEnderecoUsuario();
            }
        } else {
            //Recuperar referencia dos anuncios do usuário escolhido
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            //Minhas anuncios
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            // Friend mode rebuilds the default adapter and then starts the listener on all of the
            // friend's ads.
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);

            //Recuperar anúncios
            recuperarTodosOsAnuncios();
        }

        //Evento de clique no RecyclerView
        recyAnunAmigoSelecionado.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyAnunAmigoSelecionado,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            // Tries listaAnunciosIdolos first. In modes that never fill it, get
                            // throws IndexOutOfBoundsException and the catch opens the item at the
                            // same position in anuncios. For example, in the friend mode tapping
                            // row 0 throws and opens anuncios.get(0).
                            @Override
                            public void onItemClick(View view, int i) {
                                try {
                                    // Succeeds only when listaAnunciosIdolos has an item at this
                                    // position, which happens in the meuIdolos and fans modes.
                                    Anuncio anuncioEscolhido = listaAnunciosIdolos.get(i);

                                    // A detail screen opens from this block only when oQueE names
                                    // one of the three modes, and every branch sends the same two
                                    // extras.
                                    if (oQueE != null) {
                                        if (oQueE.equals("anunciosMeusIdolos")) {
                                            Intent intent = new Intent(AnunciosPerfilAmigoSelecionadoActivity.this, DetalheProdutoAnunciadoActivity.class);
                                            intent.putExtra("produtoEscolhidoAnuncio", anuncioEscolhido);
                                            intent.putExtra("usuarioSelecionado", usuarioSelecionado);
                                            startActivity(intent);

                                        } else if (oQueE.equals("anunciosMeusFas")) {
                                            Intent intent = new Intent(AnunciosPerfilAmigoSelecionadoActivity.this, DetalheProdutoAnunciadoActivity.class);
                                            intent.putExtra("produtoEscolhidoAnuncio", anuncioEscolhido);
                                            intent.putExtra("usuarioSelecionado", usuarioSelecionado);
                                            startActivity(intent);
                                        } else if (oQueE.equals("anunciosMinhaCidade")) {

                                            Intent intent = new Intent(AnunciosPerfilAmigoSelecionadoActivity.this, DetalheProdutoAnunciadoActivity.class);
                                            intent.putExtra("produtoEscolhidoAnuncio", anuncioEscolhido);
                                            intent.putExtra("usuarioSelecionado", usuarioSelecionado);
                                            startActivity(intent);
                                        }
                                    }


                                } catch (Exception e) {
                                    /*************************************************
                                     * (INICIO) Se a lista dos ídolos falhar, usar a
                                     * lista 'anuncios'
                                     ***********************************************/

                                    Anuncio anuncioEscolhido = anuncios.get(i);

                                    // The detail screen receives the tapped ad and the friend, who
                                    // stays the selected user even for city ads.
                                    Intent intent = new Intent(AnunciosPerfilAmigoSelecionadoActivity.this, DetalheProdutoAnunciadoActivity.class);
                                    intent.putExtra("produtoEscolhidoAnuncio", anuncioEscolhido);
                                    intent.putExtra("usuarioSelecionado", usuarioSelecionado);
                                    startActivity(intent);

                                            /***********************************************
                                             * (FIM) Se a lista dos ídolos falhar, usar a
                                             * lista 'anuncios'
                                             ***********************************************/

                                }

                            }

                            // Long press has no action.
                            @Override
                            public void onLongItemClick(View view, int position) {

                            }

                            // This overload is part of the listener interface and has no action
                            // here.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );

        // The praise screen receives only the friend id.
        buttonAnunciosElogios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AnunciosPerfilAmigoSelecionadoActivity.this, AnunciosElogiosActivity.class);
                intent.putExtra("idAmigoEscolhido", idAmigoEscolhido);
                startActivity(intent);
            }
        });

        // The critics screen receives the same friend id as the praise screen.
        buttonAnunciosCriticas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AnunciosPerfilAmigoSelecionadoActivity.this, AnunciosCriticasActivity.class);
                intent.putExtra("idAmigoEscolhido", idAmigoEscolhido);
                startActivity(intent);
            }
        });


        /*******************************************************************
         * (INICIO) Trecho de código para recuperar configurar referencia
         * minhas anuncios/musicas na categoria da Minha cidade onde estiver
         * ex:(España - Cádiz - Aracena)
         *******************************************************************/

        try {
            // Builds the whole-city path from the location fields as they stand when onCreate
            // ends. Any exception while building it is printed, and the field keeps the root
            // reference assigned earlier.
            firebaseRefMinhaCidade = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade);

        } catch (Exception e) {
            e.printStackTrace();
        }

                /*******************************************************************
                 * (FIM) Trecho de código para recuperar configurar referencia
                 * minhas anuncios/musicas na categoria da Minha cidade onde estiver
                 * ex:(España - Cádiz - Aracena)
                 *******************************************************************/
    }

    // Closes the screen when the selected user has blocked the current user
    private void verificaSeEstouBloqueado(){
        // Reads contatosBloqueados/friendId/myId once. The node exists only when the friend has
        // blocked this user, so a single read is enough and onDestroy has nothing to remove. A
        // null usuarioSelecionado or meusDados makes getId throw, which is printed and leaves the
        // screen open.
        try {
            bloqueadosRef.child(
                    usuarioSelecionado.getId()
            ).child(
                    meusDados.getId()
            ).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // When the node is present, a toast is shown and the activity finishes, and
                    // onDestroy then detaches the listeners that loading had already started.
                    if (dataSnapshot.exists()){
                        Toast.makeText(AnunciosPerfilAmigoSelecionadoActivity.this, "Você não tem autorização para ver os dados desse perfil!", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }

                // A cancelled read leaves the screen open.
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Loads category "Adulto". The try listens on the city path for this category. When building
     * that path throws, as in the friend mode where the location fields stay null, the catch lists
     * the friend's ads whose categoriaAnuncio is "Adulto". For example, with location Brasil /
     * Bahia / C the path is Anuncios_dos_Usuarios_Cadastrados_no_APP/Brasil/Bahia/C/Adulto.
     */
    private void adultoAnuncio() {

        try {
            // Each child call adds one segment. If any of infoPais, infoEstado or infoCidade is
            // null, child throws before the field is reassigned, and control jumps to the catch.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Clearing before the listener attaches removes the previous category's rows at once.
            // The listener clears again on every snapshot.
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        } catch (Exception e) {
            // Fallback. The friend-ads reference is set here, while the category query below
            // builds its own path from anuncioCategoriaMiguxoRef.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            // A new adapter over the same anuncios list is set, which also puts anuncios back in
            // the view if another adapter was showing.
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            // Cleared after the new adapter is attached, so the view starts empty until the query
            // answers.
            anuncios.clear();
            // Runs the friend query with the same filtrarCategoria, "Adulto". Only ads whose
            // categoriaAnuncio equals that string come back.
            recuperarCategoriaAnuncioMiguxo();
        }

        // The radio updates run after either branch, so the selection changes even when a load
        // fails.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(true);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Saúde". It uses the same two-branch scheme: the city path when the location
     * can be built, otherwise the friend's ads filtered by category. With Brasil / Paraná / C, the
     * listener reads Anuncios_dos_Usuarios_Cadastrados_no_APP/Brasil/Paraná/C/Saúde.
     */
    private void saudeAnuncios() {
        try {
            // The category segment is filtrarCategoria, which the caller has just set to "Saúde".
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // The old rows disappear at once, before the first snapshot of the new path arrives.
            anuncios.clear();
            // Replaces any earlier anuncios listener, so a late snapshot from the previous
            // category cannot overwrite this one.
            recuperarOsAnunciosDaMinhaCidade();
        } catch (Exception e) {
            // Reached only when the path above could not be built.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // The listener callbacks notify the field, so storing the new adapter here keeps those
            // notifications pointed at the adapter now in the view.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // For example, if the friend has four ads and one has categoriaAnuncio "Saúde", that
            // single ad is listed.
            recuperarCategoriaAnuncioMiguxo();
        }

        // Saúde becomes the only checked category.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(true);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Inglessos". It tries the city path first and falls back to the friend's ads
     * whose categoriaAnuncio is "Inglessos" when the location is missing.
     */
    private void inglessosAnuncio() {
        try {
            // With location Brasil / Goiás / C this becomes
            // Anuncios_dos_Usuarios_Cadastrados_no_APP/Brasil/Goiás/C/Inglessos.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Emptying the list here keeps rows of the previous category from staying visible
            // while the new listener waits for data.
            anuncios.clear();
            // The listener stays attached, so ads added later to this city and category appear
            // without another click.
            recuperarOsAnunciosDaMinhaCidade();
        } catch (Exception e) {
            // In the friend mode this branch is the one that runs, because infoPais was never set.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            // Restores a linear layout and a fresh adapter over anuncios before the fallback query
            // fills the list.
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // The query compares categoriaAnuncio with "Inglessos" exactly, so an ad stored with a
            // different spelling is not listed.
            recuperarCategoriaAnuncioMiguxo();
        }

        // Inglessos is checked and every other category button is cleared.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(true);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Games". The city listing is used when the location is known, and otherwise
     * the friend's "Games" ads are listed.
     */
    private void gamesAnuncio() {
        try {
            // Built in one chain. An exception at any segment leaves anunciosPublicosUsuariosRef
            // pointing at the previous category's path.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Cleared before attaching, so an empty category shows the empty-state layout only
            // after the snapshot confirms zero items.
            anuncios.clear();
            // If the city node has no "Games" child, the snapshot has no children and the
            // empty-state layout is shown.
            recuperarOsAnunciosDaMinhaCidade();
        } catch (Exception e) {
            // The fallback ignores the city and looks only at the friend's own ads.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // The adapter is rebuilt over the same list object, so earlier listeners that hold
            // anuncios still write into what this adapter shows.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // Attaches through trocarListenerAnuncios, which detaches any city listener first.
            recuperarCategoriaAnuncioMiguxo();
        }

        // Games ends up the only checked category.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(true);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);

    }

    /**
     * Loads category "Filmes e Seriados". The path segment contains spaces, which the database
     * accepts as a key.
     */
    private void filmesSeriadosAnuncio() {
        try {
            // For example, Brasil / Ceará / C gives
            // Anuncios_dos_Usuarios_Cadastrados_no_APP/Brasil/Ceará/C/Filmes e Seriados.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Clearing here and again in the listener keeps the list free of rows from both
            // categories at once.
            anuncios.clear();
            // The listener is replaced, not added, so switching categories quickly leaves only the
            // latest one active.
            recuperarOsAnunciosDaMinhaCidade();
        } catch (Exception e) {
            // Location unknown: list the friend's ads of this category instead.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // A new adapter wraps the shared anuncios list and is installed in the view.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // The query is fixed when it is built, so changing filtrarCategoria later does not
            // change what this listener returns.
            recuperarCategoriaAnuncioMiguxo();
        }

        // Filmes e Seriados is checked and every other category button is cleared.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(true);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }


    /**
     * Loads category "Fitness" from the chosen city, or from the friend's ads with
     * categoriaAnuncio "Fitness" when the city path cannot be built.
     */
    private void fitnessAnuncio(){

        try {
            // With Brasil / Pará / C this reads
            // Anuncios_dos_Usuarios_Cadastrados_no_APP/Brasil/Pará/C/Fitness.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // The visible rows are dropped before the new source is attached.
            anuncios.clear();
            // Rows appear when the first snapshot for the Fitness path arrives.
            recuperarOsAnunciosDaMinhaCidade();
        }
        catch (Exception e){
            // The catch handles any exception from the path building above, not only a missing
            // location.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // The fresh adapter starts over the shared list, which is cleared just below.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // If no friend ad has categoriaAnuncio "Fitness", the empty-state layout is shown.
            recuperarCategoriaAnuncioMiguxo();
        }

        // Fitness is checked and the rest are unchecked.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(true);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Coleções e acumulações", taking the city branch when the location is set and
     * the friend branch otherwise.
     */
    private void colecoesAnuncio(){

        try {
            // With Brasil / Sergipe / C this becomes .../Brasil/Sergipe/C/Coleções e acumulações
            // under Anuncios_dos_Usuarios_Cadastrados_no_APP.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Clearing first means a slow answer shows an empty list rather than the previous
            // category.
            anuncios.clear();
            // Each child of the category node is mapped to an Anuncio, and the list is reversed
            // before display.
            recuperarOsAnunciosDaMinhaCidade();
        }
        catch (Exception e){
            // Fallback branch for when the location is not available.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // The view gets the default kind of adapter back, even if it was showing another
            // adapter.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // Matches categoriaAnuncio against the full accented string.
            recuperarCategoriaAnuncioMiguxo();
        }

        // Only the Coleções button stays checked.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(true);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);

    }

    /**
     * Loads category "Artesanato". It behaves like the other loaders: the city path first, and the
     * friend's matching ads when that path cannot be built.
     */
    private void  artesanatoAnuncio(){

        try {
            // For location Brasil / Alagoas / C the listener reads
            // .../Brasil/Alagoas/C/Artesanato.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // The list is emptied so the adapter is not left showing another category's items.
            anuncios.clear();
            // From then on every change under this path refills the list.
            recuperarOsAnunciosDaMinhaCidade();
        }
        catch (Exception e){
            // Runs only if building the city path threw.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // New adapter over anuncios. Older adapters lose their place in the view.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // Shows only the friend's ads tagged "Artesanato".
            recuperarCategoriaAnuncioMiguxo();
        }

        // Artesanato becomes the checked button.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(true);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);

    }

    /**
     * Loads category "Hobbies" for the current city, or the friend's "Hobbies" ads when no city
     * path can be built.
     */
    private void hobbiesAnuncio(){
        try {
            // Example path: Anuncios_dos_Usuarios_Cadastrados_no_APP/Brasil/Piauí/C/Hobbies.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Cleared before the new listener attaches.
            anuncios.clear();
            // The previous anuncios listener is detached inside this call.
            recuperarOsAnunciosDaMinhaCidade();
        }
        catch (Exception e){
            // Entered when any of the location fields is missing or the chain throws.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // A fresh adapter is installed and the listeners notify it through the field.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // The result is sorted by categoriaAnuncio and then by key, and reversed before
            // display.
            recuperarCategoriaAnuncioMiguxo();
        }

        // Hobbies is checked and the others are cleared.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(true);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Laser", the name used as the stored key, from the city or from the friend's
     * ads.
     */
    private void laserAnuncio(){
        try {
            // With Brasil / Roraima / C this gives .../Brasil/Roraima/C/Laser.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Drops old rows right away.
            anuncios.clear();
            // Keeps listening for changes under the Laser path of this city.
            recuperarOsAnunciosDaMinhaCidade();
        }
        catch (Exception e){
            // Fallback when no city path can be formed.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // The adapter is rebuilt over the shared list for the fallback results.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // Only friend ads whose categoriaAnuncio is exactly "Laser" are listed.
            recuperarCategoriaAnuncioMiguxo();
        }

        // Laser is checked and the rest are unchecked.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(true);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Escritório". The accented name must equal the stored key and the
     * categoriaAnuncio value.
     */
    private void escritorioAnuncio(){
        try {
            // For Brasil / Tocantins / C the listener reads .../Brasil/Tocantins/C/Escritório.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // The shared list is reset before the source changes.
            anuncios.clear();
            // The new listener replaces the previous one on anuncios.
            recuperarOsAnunciosDaMinhaCidade();
        }
        catch (Exception e){
            // The location was unusable, so the list comes from the friend's own ads.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // Installs a new adapter over anuncios for the fallback.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // For example, two friend ads tagged "Escritório" show as two rows, the higher key
            // first.
            recuperarCategoriaAnuncioMiguxo();
        }

        // Escritório is the only checked category.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(true);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Comércio", with the city listing first and the friend's "Comércio" ads as
     * the fallback.
     */
    private void comercioAnuncio(){
        try {
            // With Brasil / Maranhão / C the path ends in /Brasil/Maranhão/C/Comércio.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // The list is cleared before the listener swap so stale rows do not stay visible.
            anuncios.clear();
            // The answer arrives asynchronously, and the radio updates below run before it.
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            // The friend-ads path is set here even though the query below builds its own path.
            anuncioUsuarioReferencias =
                    ConfiguracaoFirebase.getFirebase()
                            .child("meus_Anuncios_Como_Usuario")
                            .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // The fallback shows anuncios through a newly created adapter.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // Filters the friend's ads by categoriaAnuncio "Comércio".
            recuperarCategoriaAnuncioMiguxo();

        }
        // Comércio is checked and the rest are cleared.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(true);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);

    }
    
    
    /**
     * Loads category "Indústria". The city branch is used when infoPais, infoEstado and infoCidade
     * are all set, and the friend branch otherwise.
     */
    private void industriaAnuncio(){

        try {
            // Example: Brasil / Amazonas / C gives
            // Anuncios_dos_Usuarios_Cadastrados_no_APP/Brasil/Amazonas/C/Indústria.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Emptied first, and refilled by the listener.
            anuncios.clear();

            // Attaches the city listener through trocarListenerAnuncios.
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            // Reached only when the path chain threw.
            anuncioUsuarioReferencias =
                    ConfiguracaoFirebase.getFirebase()
                            .child("meus_Anuncios_Como_Usuario")
                            .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // New adapter over the same list, ready for the fallback results.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // Shows the friend's ads whose categoriaAnuncio equals "Indústria".
            recuperarCategoriaAnuncioMiguxo();

        }
        // Indústria is the only checked button afterwards.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(true);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Agricultura", with the city path first and the friend fallback otherwise. It
     * is a different key from the "Agro" category.
     */
    private void agriculturaAnuncio(){
        try {
            // With Brasil / Mato Grosso / C the path is .../Brasil/Mato Grosso/C/Agricultura.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Removes the previous category's rows before the new load.
            anuncios.clear();
            // Replaces the active anuncios listener with one on this path.
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            // Fallback when the location cannot be used.
            anuncioUsuarioReferencias =
                    ConfiguracaoFirebase.getFirebase()
                            .child("meus_Anuncios_Como_Usuario")
                            .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // A fresh adapter is set so the view shows anuncios again.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // Only ads tagged exactly "Agricultura" match, and ads tagged "Agro" are not included.
            recuperarCategoriaAnuncioMiguxo();

        }
        // Agricultura is checked and every other category button is cleared.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(true);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Beleza" from the current city, or the friend's "Beleza" ads when the
     * location is missing.
     */
    private void belezaAnuncio(){
        try {
            // For Brasil / Espírito Santo / C the listener reads .../Brasil/Espírito
            // Santo/C/Beleza.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Empty list until the new path answers.
            anuncios.clear();
            // Each snapshot replaces the whole list, so removed ads disappear as well.
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            // This branch handles the case where the city path could not be built.
            anuncioUsuarioReferencias =
                    ConfiguracaoFirebase.getFirebase()
                            .child("meus_Anuncios_Como_Usuario")
                            .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // Adapter recreated over anuncios for the fallback.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // Friend ads with categoriaAnuncio "Beleza" only.
            recuperarCategoriaAnuncioMiguxo();

        }
        // Beleza is checked and the rest are unchecked.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(true);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads the pet category, stored as "Para seu animal de estimação", from the city or from the
     * friend's ads.
     */
    private void paraAnimaisEstimacaoAnuncio(){
        try {
            // With Brasil / Minas Gerais / C the last segment is the full name "Para seu animal de
            // estimação".
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // The list is cleared ahead of the listener swap.
            anuncios.clear();
            // The listener on this category stays attached until another load or onDestroy
            // replaces it.
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            // Fallback for a missing or unusable location.
            anuncioUsuarioReferencias =
                    ConfiguracaoFirebase.getFirebase()
                            .child("meus_Anuncios_Como_Usuario")
                            .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // The adapter is rebuilt so the fallback rows are shown.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // The query compares categoriaAnuncio with the full pet category string.
            recuperarCategoriaAnuncioMiguxo();

        }
        // The Animais button is checked and the rest are cleared.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(true);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Esportes", taking the city path when possible and the friend's "Esportes"
     * ads otherwise.
     */
    private void esportesAnuncio() {
        try {
            // Example path: Anuncios_dos_Usuarios_Cadastrados_no_APP/Brasil/Pernambuco/C/Esportes.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Clears the shown rows before switching sources.
            anuncios.clear();
            // The previous anuncios listener is detached before this one is attached.
            recuperarOsAnunciosDaMinhaCidade();
        } catch (Exception e) {
            // Runs when the city path chain throws.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            /** Configurar RecyclerView */
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // New adapter over anuncios for the fallback results.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // Friend ads whose categoriaAnuncio is "Esportes".
            recuperarCategoriaAnuncioMiguxo();
        }

        // Esportes becomes the only checked category.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(true);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Para o lar" from the chosen city, or from the friend's ads tagged "Para o
     * lar".
     */
    private void paraOLarAnuncio() {
        try {
            // For Brasil / Rio de Janeiro / C the path ends in /Rio de Janeiro/C/Para o lar.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Empty list while the new listener waits for data.
            anuncios.clear();
            // Any later change under this path refills the list.
            recuperarOsAnunciosDaMinhaCidade();
        } catch (Exception e) {
            // The location is unusable, so the friend's own ads are used.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            /** Configurar RecyclerView */
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // Adapter replaced over the same list.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // Only ads with categoriaAnuncio exactly "Para o lar" are returned.
            recuperarCategoriaAnuncioMiguxo();
        }

        // Para o lar is checked and the others are cleared.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(true);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Agro". This key is separate from "Agricultura", so each button shows only
     * its own ads.
     */
    private void agroAnuncio() {
        try {
            // With Brasil / Santa Catarina / C the listener reads .../Brasil/Santa
            // Catarina/C/Agro.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Cleared before the listener changes.
            anuncios.clear();
            // Swaps the active anuncios listener to the Agro path.
            recuperarOsAnunciosDaMinhaCidade();
        } catch (Exception e) {
            // Fallback when the location fields do not allow a city path.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            /** Configurar RecyclerView */
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // A new adapter over anuncios is installed.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // Friend ads tagged "Agro" only.
            recuperarCategoriaAnuncioMiguxo();
        }

        // Agro is checked and the rest are cleared.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(true);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Turns off the on-disk cache of the Realtime Database so reads come from the server.
     * setPersistenceEnabled must be called before the database instance is first used and throws
     * otherwise, for example when this activity is created again in the same process. The empty
     * catch absorbs that so onCreate goes on.
     */
    public void desativarOsDadosOffLine() {

        try {
            if (!firebaseOffLine) {
                FirebaseDatabase.getInstance().setPersistenceEnabled(false);
                firebaseOffLine = false;
            }

        } catch (Exception e) {

        }

    }

    /**
     * Lists all of the friend's ads from anuncioUsuarioReferencias, newest key first, and stores
     * their count on the friend's user node. The caller must assign anuncioUsuarioReferencias
     * first.
     */
    private void recuperarTodosOsAnuncios() {

        // The listener stays attached and runs again on every change under the friend's ads, and
        // it replaces the listener of the previous load.
        trocarListenerAnuncios(anuncioUsuarioReferencias,
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // Cleared on every snapshot, because the listener fires again on each
                        // change and would otherwise append duplicates.
                        anuncios.clear();
                        try {
                            for (DataSnapshot ds : dataSnapshot.getChildren()) {
                                try {
                                    // A child that cannot be mapped to Anuncio throws. The inner
                                    // catch prints it and skips just that child, so one bad record
                                    // does not hide the rest.
                                    anuncios.add(ds.getValue(Anuncio.class));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Reversed so the last child comes first. Children k1, k2, k3 are shown as
                        // k3, k2, k1.
                        Collections.reverse(anuncios);
                        // Notifies the adapter the field holds now, which wraps this same list.
                        adapterAnunciosUsuarios.notifyDataSetChanged();

                        /** Aramazenando a quantidade de anuncios do usuário*/
                        int qtdAnunciosUsuario = anuncios.size();
                        // Zero ads shows the empty-state layout, and one or more hides it.
                        if (qtdAnunciosUsuario > 0) {
                            lLMsgQuandoEstiverSemAnuncio.setVisibility(View.GONE);

                        } else {
                            lLMsgQuandoEstiverSemAnuncio.setVisibility(View.VISIBLE);
                        }
                        /** atualizar Meus dados Quantidades Anuncios*/
                        if (usuarioSelecionado.getId().equals(idAmigoEscolhido)) {

                            // Writes the count to usuarios/friendId/anuncios, but only when the
                            // selected user's id equals idAmigoEscolhido, which holds whenever
                            // that user was built from the id in onCreate. The count is rewritten
                            // on each change: three children store 3, and after one is removed the
                            // next snapshot stores 2.
                            DatabaseReference usuariosRef = ConfiguracaoFirebase.getFirebase()
                                    .child("usuarios")
                                    .child(usuarioSelecionado.getId());
                            HashMap<String, Object> dados1 = new HashMap<>();
                            dados1.put("anuncios", qtdAnunciosUsuario);
                            usuariosRef.updateChildren(dados1);
                        }

                    }

                    // A cancelled listener leaves the list as it was.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }
        );
    }

    /**
     * Lists the ads of one city category from anunciosPublicosUsuariosRef, newest key first. The
     * caller must rebuild that reference before each call, because the method reads it once when
     * attaching.
     */
    private void recuperarOsAnunciosDaMinhaCidade() {

        // The listener stays attached and runs again on every change under the path, and it
        // replaces the listener of the previous load.
        trocarListenerAnuncios(anunciosPublicosUsuariosRef,
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // Each snapshot replaces the whole list.
                        anuncios.clear();
                        try {
                            for (DataSnapshot ds : dataSnapshot.getChildren()) {
                                try {
                                    // One unmappable child is printed and skipped, and the other
                                    // children are still added.
                                    anuncios.add(ds.getValue(Anuncio.class));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Reversed so the highest key is shown at the top.
                        Collections.reverse(anuncios);
                        adapterAnunciosUsuarios.notifyDataSetChanged();
                        // The empty-state layout follows the size after the refill.
                        if (anuncios.size() > 0) {
                            lLMsgQuandoEstiverSemAnuncio.setVisibility(View.GONE);

                        } else {
                            lLMsgQuandoEstiverSemAnuncio.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }
        );
    }


    /**
     * Collects the keys under meuIdolos/myId and shows the ads of those accounts. The key listener
     * and the ad listener both stay attached until onDestroy.
     */
    private void recuperarListaMembros() {
        // A new list is created before the listener that fills it is attached.
        followingList = new ArrayList<>();
        // Keys are the followed accounts' ids, and their values are not read.
        chavesIdolosQuery = firebaseRef.child("meuIdolos").child(idUsuarioLogado);
        chavesIdolosListener = chavesIdolosQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared per snapshot so removed keys drop out.
                followingList.clear();

                try {
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {

                        try {
                            // Only the key is kept. It must match a child of
                            // meus_Anuncios_Como_Usuario for that account's ads to appear.
                            followingList.add(ds.getKey());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Shows the ads again with the keys just received.
                mostrarAnuncios();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // mostrarAnuncios runs right away and again from the meuIdolos listener each time the keys
        // arrive, so the ads are filtered with the latest keys.
        mostrarAnuncios();
    }

    /**
     * Listens to the whole meus_Anuncios_Como_Usuario node and keeps only the children whose keys
     * are in followingList. Because the listener reads followingList when each snapshot arrives,
     * later key changes are picked up.
     */
    private void mostrarAnuncios() {

        // Called on every key snapshot, so the previous listener is detached first to keep just
        // one listener on this node.
        if (anunciosIdolosListener != null) {
            anunciosIdolosRef.removeEventListener(anunciosIdolosListener);
        }
        // Built from FirebaseDatabase.getInstance rather than ConfiguracaoFirebase, pointing at
        // the same node name.
        anunciosIdolosRef = FirebaseDatabase.getInstance()
                .getReference("meus_Anuncios_Como_Usuario");
        anunciosIdolosListener = anunciosIdolosRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared per snapshot, so the list mirrors the current keys and ads.
                listaAnunciosIdolos.clear();

                try {
                    // Order follows followingList and the ads are not reversed. With keys [a, b],
                    // where a has two ads and b has one, the list shows a's two ads and then b's
                    // one.
                    for (String key : followingList) {
                        try {

                            // A key with no ads gives an empty child snapshot and adds nothing.
                            DataSnapshot anunciosDoUsuario = dataSnapshot
                                    .child(key);
                            for (DataSnapshot data : anunciosDoUsuario.getChildren()) {
                                try {
                                    // A child that fails to map is skipped silently.
                                    Anuncio anuncio = data.getValue(Anuncio.class);
                                    listaAnunciosIdolos.add(anuncio);
                                } catch (Exception e) {
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Notifies adapterAnunciosIdolos, which this mode installed in onCreate.
                adapterAnunciosIdolos.notifyDataSetChanged();
                // Zero collected ads shows the empty-state layout.
                if (listaAnunciosIdolos.size() > 0) {
                    lLMsgQuandoEstiverSemAnuncio.setVisibility(View.GONE);

                } else {
                    lLMsgQuandoEstiverSemAnuncio.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Same flow as recuperarListaMembros, but the keys come from fans/myId. Both methods share
     * followingList and the chavesIdolos fields, and only one of them runs in a given mode.
     */
    private void recuperarListaFas() {
        followingList = new ArrayList<>();
        // Keys under fans are the accounts of the logged-in user's fans, and only the keys are
        // used.
        chavesIdolosQuery = firebaseRef.child("fans").child(idUsuarioLogado);
        chavesIdolosListener = chavesIdolosQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared so that a removed fan drops out of the list.
                followingList.clear();

                try {
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {

                        try {
                            followingList.add(ds.getKey());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Shows the ads again with the keys just received.
                mostrarAnuncios();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // mostrarAnuncios runs right away and again from the fans listener each time the keys
        // arrive, so the ads are filtered with the latest keys.
        mostrarAnuncios();
    }

    /**
     * City picker for São Paulo. Tapping a city sets the location, reloads the current category
     * for that city and closes the dialog.
     */
    private void listSPEscolha() {

        // Cities come from a string resource array, and a click's index points into this same
        // array.
        final CharSequence[] values = getResources().getStringArray(R.array.ciSaoPaulo);

        AlertDialog.Builder dialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);

        // Adiciona a lista de cidades na dialog; no click, aplica a cidade escolhida
        dialog.setTitle("Lista de cidades São Paulo");
        // Index -1 starts with no city preselected.
        dialog.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The label shows "city / São Paulo".
                txtCidadeAnuncio.setText(String.valueOf(values[which]) + " / São Paulo");
                // The country is always "Brasil" in these dialogs, and together with the state and
                // city it forms the first path segments.
                infoPais = "Brasil";
                infoEstado = "São Paulo";
                infoCidade = String.valueOf(values[which]);
                // Called after the three fields are set, since it builds the path from them and
                // from filtrarCategoria.
                opcaoCidadeSelecionadaAnuncios();
                // The field was assigned before show(), so it holds this dialog when the click
                // arrives.
                alertDialogListSPEscolha.dismiss();

            }
        });

        alertDialogListSPEscolha = dialog.create();
        alertDialogListSPEscolha.show();
    }

    /**
     * City picker for Santa Catarina, which sets the location and reloads the current category.
     */
    private void listSCEscolha() {
        // Index position selects the city from this array.
        final CharSequence[] values = getResources().getStringArray(R.array.ciSantaCatarina);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Santa Catarina");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Santa Catarina");
                infoPais = "Brasil";
                infoEstado = "Santa Catarina";
                // The city name becomes the fourth path segment, and with filtrarCategoria "Moda"
                // the path ends in /Santa Catarina/city/Moda.
                infoCidade = String.valueOf(values[position]);
                // Runs only after the city field is updated.
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListSCEscolha.dismiss();
            }
        });
        // Kept in a field so the listener above can dismiss it.
        alertDialogListSCEscolha = builder.create();
        alertDialogListSCEscolha.show();
    }

    /**
     * City picker for Acre.
     */
    private void listACEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciAC);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Acre");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Acre");
                infoPais = "Brasil";
                infoEstado = "Acre";
                // This field and the two above are the ones every loader reads.
                infoCidade = String.valueOf(values[position]);
                // Reloads with the category that is currently selected, without changing it.
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListACEscolha.dismiss();
            }
        });
        alertDialogListACEscolha = builder.create();
        alertDialogListACEscolha.show();
    }

    /**
     * City picker for Alagoas.
     */
    private void listALEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciAL);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Alagoas");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Alagoas");
                infoPais = "Brasil";
                // The state name is written out in full, as it appears in the path.
                infoEstado = "Alagoas";
                infoCidade = String.valueOf(values[position]);
                // Loads the current category for the chosen Alagoas city.
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListALEscolha.dismiss();
            }
        });
        alertDialogListALEscolha = builder.create();
        alertDialogListALEscolha.show();
    }

    /**
     * City picker for Amapá.
     */
    private void listAPEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciAP);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Amapá");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Amapá");
                infoPais = "Brasil";
                // The stored state keeps its accent, "Amapá".
                infoEstado = "Amapá";
                infoCidade = String.valueOf(values[position]);
                // Reloads the list for the new city.
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListAPEscolha.dismiss();
            }
        });
        alertDialogListAPEscolha = builder.create();
        alertDialogListAPEscolha.show();
    }

    /**
     * City picker for Amazonas.
     */
    private void listAMEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciAM);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Amazonas");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Amazonas");
                infoPais = "Brasil";
                // Second path segment for every later load until another city is chosen.
                infoEstado = "Amazonas";
                infoCidade = String.valueOf(values[position]);
                // Rebuilds the city category path and attaches a new listener.
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListAMEscolha.dismiss();
            }
        });
        alertDialogListAMEscolha = builder.create();
        alertDialogListAMEscolha.show();
    }

    /**
     * City picker for Bahia.
     */
    private void listBAEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciBA);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Bahia");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Bahia");
                infoPais = "Brasil";
                // The state name must match the key used under the country node.
                infoEstado = "Bahia";
                infoCidade = String.valueOf(values[position]);
                // For example, with filtrarCategoria "Games" this listens on
                // .../Brasil/Bahia/city/Games.
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListBAEscolha.dismiss();
            }
        });
        alertDialogListBAEscolha = builder.create();
        alertDialogListBAEscolha.show();
    }

    /**
     * City picker for Ceará.
     */
    private void listCEEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciCE);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Ceará");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Ceará");
                infoPais = "Brasil";
                // Stored with the accent, "Ceará".
                infoEstado = "Ceará";
                infoCidade = String.valueOf(values[position]);
                // Reloads the current category for the chosen city.
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListCEEscolha.dismiss();
            }
        });
        alertDialogListCEEscolha = builder.create();
        alertDialogListCEEscolha.show();
    }

    /**
     * City picker for Distrito Federal.
     */
    private void listDFEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciDF);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Distrito Federal");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Distrito Federal");
                infoPais = "Brasil";
                // The state key contains a space, "Distrito Federal".
                infoEstado = "Distrito Federal";
                infoCidade = String.valueOf(values[position]);
                // Swaps the anuncios listener to the new city path.
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListDFEscolha.dismiss();
            }
        });
        alertDialogListDFEscolha = builder.create();
        alertDialogListDFEscolha.show();
    }

    /**
     * City picker for Espírito Santo.
     */
    private void listESEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciES);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Espírito Santo");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Espírito Santo");
                infoPais = "Brasil";
                // Accented state key "Espírito Santo".
                infoEstado = "Espírito Santo";
                infoCidade = String.valueOf(values[position]);
                // Loads the chosen city's ads in the current category.
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListESEscolha.dismiss();
            }
        });
        alertDialogListESEscolha = builder.create();
        alertDialogListESEscolha.show();
    }

    /**
     * City picker for Goiás.
     */
    private void listGOEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciGO);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Goiás");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Goiás");
                infoPais = "Brasil";
                // State key "Goiás".
                infoEstado = "Goiás";
                infoCidade = String.valueOf(values[position]);
                // Reloads for the chosen city.
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListGOEscolha.dismiss();
            }
        });
        alertDialogListGOEscolha = builder.create();
        alertDialogListGOEscolha.show();
    }

    /**
     * City picker for Maranhão.
     */
    private void listMAEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciMA);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Maranhão");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Maranhão");
                infoPais = "Brasil";
                // State key "Maranhão".
                infoEstado = "Maranhão";
                infoCidade = String.valueOf(values[position]);
                // Rebuilds the path and reloads the list.
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListMAEscolha.dismiss();
            }
        });
        alertDialogListMAEscolha = builder.create();
        alertDialogListMAEscolha.show();
    }

    /**
     * City picker for Mato Grosso, which is a separate key from Mato Grosso do Sul.
     */
    private void listMTEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciMT);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Mato Grosso");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Mato Grosso");
                infoPais = "Brasil";
                // State key "Mato Grosso".
                infoEstado = "Mato Grosso";
                infoCidade = String.valueOf(values[position]);
                // Reloads for the chosen city.
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListMTEscolha.dismiss();
            }
        });
        alertDialogListMTEscolha = builder.create();
        alertDialogListMTEscolha.show();
    }

    /**
     * City picker for Mato Grosso do Sul.
     */
    private void listMSEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciMS);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Mato Grosso do Sul");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Mato Grosso do Sul");
                infoPais = "Brasil";
                // State key "Mato Grosso do Sul".
                infoEstado = "Mato Grosso do Sul";
                infoCidade = String.valueOf(values[position]);
                // Reloads the current category for the chosen city.
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListMSEscolha.dismiss();
            }
        });
        alertDialogListMSEscolha = builder.create();
        alertDialogListMSEscolha.show();
    }

    /**
     * City picker for Minas Gerais.
     */
    private void listMGEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciMG);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Minas Gerais");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Minas Gerais");
                infoPais = "Brasil";
                // State key "Minas Gerais".
                infoEstado = "Minas Gerais";
                infoCidade = String.valueOf(values[position]);
                // Loads the chosen city's ads.
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListMGEscolha.dismiss();
            }
        });
        alertDialogListMGEscolha = builder.create();
        alertDialogListMGEscolha.show();
    }

    /**
     * City picker for Pará.
     */
    private void listPAEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciPA);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Pará");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Pará");
                infoPais = "Brasil";
                // State key "Pará", with the accent.
                infoEstado = "Pará";
                infoCidade = String.valueOf(values[position]);
                // Reloads with the new location.
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListPAEscolha.dismiss();
            }
        });
        alertDialogListPAEscolha = builder.create();
        alertDialogListPAEscolha.show();
    }

    /**
     * City picker for Paraíba.
     */
    private void listPBEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciPB);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Paraíba");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Paraíba");
                infoPais = "Brasil";
                // State key "Paraíba".
                infoEstado = "Paraíba";
                infoCidade = String.valueOf(values[position]);
                // Reloads for the chosen city.
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListPBEscolha.dismiss();
            }
        });
        alertDialogListPBEscolha = builder.create();
        alertDialogListPBEscolha.show();
    }

    /**
     * City picker for Paraná.
     */
    private void listPREscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciPR);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Paraná");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Paraná");
                infoPais = "Brasil";
                // State key "Paraná".
                infoEstado = "Paraná";
                infoCidade = String.valueOf(values[position]);
                // Reloads for the chosen city.
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListPREscolha.dismiss();
            }
        });
        alertDialogListPREscolha = builder.create();
        alertDialogListPREscolha.show();
    }

    /**
     * City picker for Pernambuco, built with its own local names but the same flow as the other
     * pickers.
     */
    private void listPEEscolha() {
        final CharSequence[] ciPEee = getResources().getStringArray(R.array.ciPE);
        AlertDialog.Builder build = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        build.setTitle("Lista de cidades Pernambuco");
        // No preselected item, and index i points into ciPEee.
        build.setSingleChoiceItems(ciPEee, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // Label format is "city / Pernambuco".
                txtCidadeAnuncio.setText(String.valueOf(ciPEee[i]) + " / Pernambuco");
                // The country is fixed to "Brasil".
                infoPais = "Brasil";
                infoEstado = "Pernambuco";
                infoCidade = String.valueOf(ciPEee[i]);

                // Reloads after the three location fields are in place.
                opcaoCidadeSelecionadaAnuncios();

                // Closes the city list through the field assigned before show().
                alertDialogListPEEscolha.dismiss();

            }
        });
        alertDialogListPEEscolha = build.create();
        alertDialogListPEEscolha.show();

    }

    /**
     * City picker for Piauí.
     */
    private void listPIEscolha() {
        final CharSequence[] ciPIee = getResources().getStringArray(R.array.ciPI);
        AlertDialog.Builder build = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        build.setTitle("Lista de cidades Piauí");
        build.setSingleChoiceItems(ciPIee, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // Label "city / Piauí".
                txtCidadeAnuncio.setText(String.valueOf(ciPIee[i]) + " / Piauí");
                infoPais = "Brasil";
                // State key "Piauí".
                infoEstado = "Piauí";
                infoCidade = String.valueOf(ciPIee[i]);

                // Reloads for the chosen city.
                opcaoCidadeSelecionadaAnuncios();

                // Dismisses the dialog through its field.
                alertDialogListPIEscolha.dismiss();

            }
        });
        alertDialogListPIEscolha = build.create();
        alertDialogListPIEscolha.show();

    }

    /**
     * City picker for Rio Grande do Norte.
     */
    private void listRNEscolha() {
        final CharSequence[] ciRNee = getResources().getStringArray(R.array.ciRN);
        AlertDialog.Builder build = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        build.setTitle("Lista de cidades Rio Grande do Norte");
        build.setSingleChoiceItems(ciRNee, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // Label "city / Rio Grande do Norte".
                txtCidadeAnuncio.setText(String.valueOf(ciRNee[i]) + " / Rio Grande do Norte");
                infoPais = "Brasil";
                // State key "Rio Grande do Norte".
                infoEstado = "Rio Grande do Norte";
                infoCidade = String.valueOf(ciRNee[i]);

                // Reloads for the chosen city.
                opcaoCidadeSelecionadaAnuncios();

                alertDialogListRNEscolha.dismiss();

            }
        });
        alertDialogListRNEscolha = build.create();
        alertDialogListRNEscolha.show();

    }

    /**
     * City picker for Rio Grande do Sul.
     */
    private void listRSEscolha() {
        final CharSequence[] ciRSee = getResources().getStringArray(R.array.ciRS);
        AlertDialog.Builder build = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        build.setTitle("Lista de cidades Rio Grande do Sul");
        build.setSingleChoiceItems(ciRSee, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // Label "city / Rio Grande do Sul".
                txtCidadeAnuncio.setText(String.valueOf(ciRSee[i]) + " / Rio Grande do Sul");
                infoPais = "Brasil";
                // State key "Rio Grande do Sul".
                infoEstado = "Rio Grande do Sul";
                infoCidade = String.valueOf(ciRSee[i]);

                // Reloads for the chosen city.
                opcaoCidadeSelecionadaAnuncios();

                alertDialogListRSEscolha.dismiss();

            }
        });
        alertDialogListRSEscolha = build.create();
        alertDialogListRSEscolha.show();

    }

    /**
     * City picker for Rondônia.
     */
    private void listROEscolha() {
        final CharSequence[] ciROee = getResources().getStringArray(R.array.ciRO);
        AlertDialog.Builder build = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        build.setTitle("Lista de cidades Rondônia");
        build.setSingleChoiceItems(ciROee, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // Label "city / Rondônia".
                txtCidadeAnuncio.setText(String.valueOf(ciROee[i]) + " / Rondônia");
                infoPais = "Brasil";
                // State key "Rondônia".
                infoEstado = "Rondônia";
                infoCidade = String.valueOf(ciROee[i]);

                // Reloads for the chosen city.
                opcaoCidadeSelecionadaAnuncios();

                alertDialogListROEscolha.dismiss();

            }
        });
        alertDialogListROEscolha = build.create();
        alertDialogListROEscolha.show();

    }

    /**
     * City picker for Roraima.
     */
    private void listRREscolha() {
        final CharSequence[] ciRRee = getResources().getStringArray(R.array.ciRR);
        AlertDialog.Builder build = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        build.setTitle("Lista de cidades Roraima");
        build.setSingleChoiceItems(ciRRee, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // Label "city / Roraima".
                txtCidadeAnuncio.setText(String.valueOf(ciRRee[i]) + " / Roraima");
                infoPais = "Brasil";
                // State key "Roraima".
                infoEstado = "Roraima";
                infoCidade = String.valueOf(ciRRee[i]);

                // Reloads for the chosen city.
                opcaoCidadeSelecionadaAnuncios();

                alertDialogListRREscolha.dismiss();

            }
        });
        alertDialogListRREscolha = build.create();
        alertDialogListRREscolha.show();

    }

    /**
     * City picker for Sergipe.
     */
    private void listSEEscolha() {
        final CharSequence[] ciSEee = getResources().getStringArray(R.array.ciSE);
        AlertDialog.Builder build = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        build.setTitle("Lista de cidades Sergipe");
        build.setSingleChoiceItems(ciSEee, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // Label "city / Sergipe".
                txtCidadeAnuncio.setText(String.valueOf(ciSEee[i]) + " / Sergipe");
                infoPais = "Brasil";
                // State key "Sergipe".
                infoEstado = "Sergipe";
                infoCidade = String.valueOf(ciSEee[i]);

                // Reloads for the chosen city.
                opcaoCidadeSelecionadaAnuncios();

                alertDialogListSEEscolha.dismiss();

            }
        });
        alertDialogListSEEscolha = build.create();
        alertDialogListSEEscolha.show();

    }

    /**
     * City picker for Tocantins.
     */
    private void listTOEscolha() {
        final CharSequence[] ciTOee = getResources().getStringArray(R.array.ciTO);
        AlertDialog.Builder build = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        build.setTitle("Lista de cidades Tocantins");
        build.setSingleChoiceItems(ciTOee, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // Label "city / Tocantins".
                txtCidadeAnuncio.setText(String.valueOf(ciTOee[i]) + " / Tocantins");
                infoPais = "Brasil";
                // State key "Tocantins".
                infoEstado = "Tocantins";
                infoCidade = String.valueOf(ciTOee[i]);

                // Reloads for the chosen city.
                opcaoCidadeSelecionadaAnuncios();

                alertDialogListTOEscolha.dismiss();

            }
        });
        alertDialogListTOEscolha = build.create();
        alertDialogListTOEscolha.show();

    }

    /**
     * City picker for Rio de Janeiro.
     */
    private void listRJEscolha() {
        final CharSequence[] ciRJee = getResources().getStringArray(R.array.ciRJ);
        AlertDialog.Builder build = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        build.setTitle("Lista de cidades Rio de Janeiro");
        build.setSingleChoiceItems(ciRJee, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // Label "city / Rio de Janeiro".
                txtCidadeAnuncio.setText(String.valueOf(ciRJee[i]) + " / Rio de Janeiro");
                infoPais = "Brasil";
                // State key "Rio de Janeiro".
                infoEstado = "Rio de Janeiro";
                infoCidade = String.valueOf(ciRJee[i]);

                // Reloads for the chosen city.
                opcaoCidadeSelecionadaAnuncios();

                alertDialogListRJEscolha.dismiss();

            }
        });
        alertDialogListRJEscolha = build.create();
        alertDialogListRJEscolha.show();

    }

    /**
     * Shows the 27 states in alphabetical order. Tapping one opens that state's city picker and
     * closes this list.
     */
    private void listEstadosBrasilEndereco() {
        // The order of this array must match the switch below, since the click index selects the
        // picker.
        final CharSequence[] estadosBrasileiros={"Acre", "Alagoas", "Amapá", "Amazonas",
                "Bahia", "Ceará",
                "Distrito Federal", "Espírito Santo",
                "Goiás",
                "Maranhão", "Mato Grosso", "Mato Grosso do Sul", "Minas Gerais",
                "Pará", "Paraíba", "Paraná", "Pernambuco", "Piauí",
                "Rio de Janeiro", "Rio Grande do Norte", "Rio Grande do Sul", "Rondônia", "Roraima",
                "Santa Catarina", "São Paulo", "Sergipe", "Tocantins"
        };

        //configuração do alertDialog
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Estados Brasileiros");
        // Single choice with nothing preselected, and the index is the state's position in the
        // array above.
        alertDialog.setSingleChoiceItems(estadosBrasileiros, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {

                // Maps each index to its state picker. For example, tapping "Paraná" gives index
                // 15 and opens listPREscolha, and "Rio de Janeiro" is index 18, before "Rio Grande
                // do Norte" at 19.
                switch (escolha){
                    case 0:
                        listACEscolha();
                        break;
                    case 1:
                        listALEscolha();
                        break;
                    case 2:
                        listAPEscolha();
                        break;
                    case 3:
                        listAMEscolha();
                        break;
                    case 4:
                        listBAEscolha();
                        break;
                    case 5:
                        listCEEscolha();
                        break;
                    case 6:
                        listDFEscolha();
                        break;
                    case 7:
                        listESEscolha();
                        break;
                    case 8:
                        listGOEscolha();
                        break;
                    case 9:
                        listMAEscolha();
                        break;
                    case 10:
                        listMTEscolha();
                        break;
                    case 11:
                        listMSEscolha();
                        break;
                    case 12:
                        listMGEscolha();
                        break;
                    case 13:
                        listPAEscolha();
                        break;
                    case 14:
                        listPBEscolha();
                        break;
                    case 15:
                        listPREscolha();
                        break;
                    case 16:
                        listPEEscolha();
                        break;
                    case 17:
                        listPIEscolha();
                        break;
                    case 18:
                        listRJEscolha();
                        break;
                    case 19:
                        listRNEscolha();
                        break;
                    case 20:
                        listRSEscolha();
                        break;
                    case 21:
                        listROEscolha();
                        break;
                    case 22:
                        listRREscolha();
                        break;
                    case 23:
                        listSCEscolha();
                        break;
                    case 24:
                        listSPEscolha();
                        break;
                    case 25:
                        listSEEscolha();
                        break;
                    case 26:
                        listTOEscolha();
                        break;
                }
                // The state list is dismissed after the city dialog is shown, so the city dialog
                // stays on screen.
                alertDialogRadio.dismiss();
            }
        });
        // Stored in a field so the listener above can dismiss it.
        alertDialogRadio = alertDialog.create();
        alertDialogRadio.show();
    }


    /**
     * Reads the logged-in user's stored address, uses it as the location and loads the current
     * category of that city. The listener stays attached, so editing the address reloads the list.
     */
    private void recuperaDadosEnderecoUsuario(){
        // Node enderecoUsuarioEntProd/myId holds the address.
        enderecoUsuarioRef = firebaseRefEndUsuario.child("enderecoUsuarioEntProd")
                .child(idUsuarioLogado);
        enderecoUsuarioListener = enderecoUsuarioRef
                .addValueEventListener( new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        // A missing address leaves the location unset and loads nothing.
                        if (dataSnapshot.getValue() != null){
                            //Recuperar os dados da classe firebase
                            DadosEnderecoUsuario enderecoUsuario =
                                    dataSnapshot.getValue(DadosEnderecoUsuario.class);

                            // Label format "city / state", the same as the dialogs produce.
                            txtCidadeAnuncio.setText(enderecoUsuario.getCidadeEnderecoUsuario()+
                                    " / " + enderecoUsuario.getEstadoEnderecoUsuario());

                            // Country, state and city come from the stored address, so the country
                            // is not forced to "Brasil" here.
                            infoPais = enderecoUsuario.getPaisEnderecoUsuario();
                            infoEstado = enderecoUsuario.getEstadoEnderecoUsuario();
                            infoCidade = enderecoUsuario.getCidadeEnderecoUsuario();

                            // For example, with filtrarCategoria "Moda" and an address in Bahia
                            // this listens on .../Bahia/city/Moda. A null address part throws
                            // inside the callback.
                            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                                    .child(infoPais)
                                    .child(infoEstado)
                                    .child(infoCidade)
                                    .child(filtrarCategoria);

                            // Attaches through trocarListenerAnuncios, replacing any earlier
                            // anuncios listener.
                            recuperarOsAnunciosDaMinhaCidade();

                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Lists every category of the current city in one list. It clears the list, builds the
     * whole-city path and walks two levels, categories and then the ads inside each. A missing
     * location makes the path building throw, and callers catch that to fall back.
     */
    public void recuperarOsAnunciosCidade() {

        // Cleared before the path is built, so the list is already empty even when the next
        // statement throws.
        anuncios.clear();

        // No category segment: this node's children are the categories.
        firebaseRefMinhaCidade = ConfiguracaoFirebase.getFirebase()
                .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                .child(infoPais)
                .child(infoEstado)
                .child(infoCidade);

        //recuperar minhaCidade na referencia
        trocarListenerAnuncios(firebaseRefMinhaCidade, new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Two nested loops. With "Moda" holding two ads and "Games" holding one, three
                // items are added, category by category.
                try {
                    //percorrendo as categorias
                    for (DataSnapshot dados : dataSnapshot.getChildren()){

                        try {
                            //percorrendo anuncios dentro das categorias
                            for (DataSnapshot dados2 : dados.getChildren()){
                                try {

                                    // An unmappable ad is printed and skipped, and the other ads
                                    // still appear.
                                    Anuncio anuncioPub = dados2.getValue(Anuncio.class);

                                    anuncios.add(anuncioPub);

                                } catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                } catch (Exception e){
                    e.printStackTrace();
                }


                //inverte a lista de anuncios
                Collections.reverse(anuncios);

                //atualiza as alterações do adapter
                adapterAnunciosUsuarios.notifyDataSetChanged();

                // The empty-state layout follows the size after the walk.
                if (anuncios.size() > 0) {
                    lLMsgQuandoEstiverSemAnuncio.setVisibility(View.GONE);
                } else {
                    lLMsgQuandoEstiverSemAnuncio.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    /**
     * Decides whether the category menu appears. With tipo null the menu is inflated. With tipo
     * "pessoalMiguxo" it is not, and the location controls are hidden. With another tipo, the menu
     * appears only when deQuem is null, and "meusFas" or "meusIdolos" hide the location controls.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // tipo "pessoalMiguxo" never inflates the menu.
        if (tipo != null){
            if (tipo.equals("pessoalMiguxo")){
                buttonPesquisarEnderecoUsuario.setVisibility(View.GONE);
                txtCidadeAnuncio.setVisibility(View.GONE);
            }else {
                // A deQuem value other than "meusFas" or "meusIdolos" gives no menu and changes no
                // visibility.
                if (deQuem != null){
                    if (deQuem.equals("meusFas")){
                        buttonPesquisarEnderecoUsuario.setVisibility(View.GONE);
                        txtCidadeAnuncio.setVisibility(View.GONE);
                    }else if (deQuem.equals("meusIdolos")){
                        buttonPesquisarEnderecoUsuario.setVisibility(View.GONE);
                        txtCidadeAnuncio.setVisibility(View.GONE);
                    }
                }else {
                    // Another tipo with no deQuem gets the category menu.
                    getMenuInflater().inflate(R.menu.menu_anuncios_perfil_amigo, menu);
                }
            }
        }else {
            // tipo null always gets the category menu.
            getMenuInflater().inflate(R.menu.menu_anuncios_perfil_amigo, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Menu version of the category buttons. Each item sets filtrarCategoria and calls the same
     * loader as the matching button, so the menu and the buttons stay in step.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids not listed here fall through to the superclass call at the end.
        switch (item.getItemId()){

            // Sets the category before the loader reads it.
            case R.id.menu_anuncio_Automoveis:
                filtrarCategoria = "Automóveis";
                automoveisAnuncios();
                break;
            case R.id.menu_anuncio_Todos:
                recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
                recyAnunAmigoSelecionado.setHasFixedSize(true);

                adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
                recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);

                anuncios.clear();


                // Falls back to all of the friend's ads when the city listing fails
                try {
                    // In the friend mode the location is null, so this throws after clearing the
                    // list and the catch loads the friend's ads.
                    recuperarOsAnunciosCidade();
                }catch (Exception e){
                    anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                            .child("meus_Anuncios_Como_Usuario")
                            .child(idAmigoEscolhido);
                    anuncios.clear();
                    recuperarTodosOsAnuncios();
                }


                radioAnunciosAutomoveis.setChecked(false);
                radioAnunciosImoveis.setChecked(false);
                radioAnunciosEletronicos.setChecked(false);
                radioAnunciosModa.setChecked(false);
                radioAnunciosEsportes.setChecked(false);
                radioAnunciosMusica.setChecked(false);
                radioAnunciosInfantil.setChecked(false);
                radioAnunciosAgro.setChecked(false);
                radioAnunciosParaOLar.setChecked(false);
                radioAnunciosAnimais.setChecked(false);
                radioAnunciosBeleza.setChecked(false);
                radioAnunciosAgricultura.setChecked(false);
                radioAnunciosIndustria.setChecked(false);
                radioAnunciosComercio.setChecked(false);
                radioAnunciosEscritorio.setChecked(false);
                radioAnunciosLaser.setChecked(false);
                radioAnunciosHobbies.setChecked(false);
                radioAnunciosCelulares.setChecked(false);
                radioAnunciosComputadores.setChecked(false);
                radioAnunciosLivros.setChecked(false);
                radioAnunciosJoiasRelogios.setChecked(false);
                radioAnunciosAlientosEBebidas.setChecked(false);
                radioAnunciosArtesanato.setChecked(false);
                radioAnunciosRoupas.setChecked(false);
                radioAnunciosCalcados.setChecked(false);
                radioAnunciosBolsas.setChecked(false);
                radioAnunciosMotos.setChecked(false);
                radioAnunciosBicicletas.setChecked(false);
                radioAnunciosColecoes.setChecked(false);
                radioAnunciosFitness.setChecked(false);
                radioAnunciosFilmesSeriados.setChecked(false);
                radioAnunciosGames.setChecked(false);
                radioAnunciosInglessos.setChecked(false);
                radioAnunciosSaude.setChecked(false);
                radioAnunciosLanches.setChecked(false);
                radioAnunciosCafeDaManha.setChecked(false);
                radioAnunciosAlmoco.setChecked(false);
                radioAnunciosJantar.setChecked(false);
                radioAnunciosAdulto.setChecked(false);
                radioAnunciosBebidas.setChecked(false);
                radioAnunciosTodos.setChecked(true);
                radioAnunciosCursos.setChecked(false);
                break;
            case R.id.menu_anuncio_Imoveis:
                filtrarCategoria = "Imóveis";
                imoveisAnuncios();
                break;
            case R.id.menu_anuncio_Eletronicos:
                filtrarCategoria = "Eletrônicos";
                eletronicosAnuncios();
                break;
            case R.id.menu_anuncio_Moda:
                filtrarCategoria = "Moda";
                modaAnuncios();
                break;
            case R.id.menu_anuncio_Esportes:
                filtrarCategoria = "Esportes";
                esportesAnuncio();
                break;
            case R.id.menu_anuncio_Musica:
                filtrarCategoria = "Música";
                musicaAnuncios();
                break;
            case R.id.menu_anuncio_Artigos_Infantis:
                filtrarCategoria = "Artigos infantis";
                artigosInfantisAnuncios();
                break;
            case R.id.menu_anuncio_Agro:
                filtrarCategoria = "Agro";
                agroAnuncio();
                break;
            case R.id.menu_anuncio_Para_o_Lar:
                filtrarCategoria = "Para o lar";
                paraOLarAnuncio();
                break;
            case R.id.menu_anuncio_Para_Seu_Animal_de_Estimacao:
                filtrarCategoria = "Para seu animal de estimação";
                paraAnimaisEstimacaoAnuncio();
                break;
            case R.id.menu_anuncio_Beleza:
                filtrarCategoria = "Beleza";
                belezaAnuncio();
                break;
            case R.id.menu_anuncio_Agricultura:
                filtrarCategoria = "Agricultura";
                agriculturaAnuncio();
                break;
            case R.id.menu_anuncio_Industria:
                filtrarCategoria = "Indústria";
                industriaAnuncio();
                break;
            case R.id.menu_anuncio_Comercio:
                filtrarCategoria = "Comércio";
                comercioAnuncio();
                break;
            case R.id.menu_anuncio_Escritorio:
                filtrarCategoria = "Escritório";
                escritorioAnuncio();
                break;
            case R.id.menu_anuncio_Laser:
                filtrarCategoria = "Laser";
                laserAnuncio();
                break;
            case R.id.menu_anuncio_Hobbies:
                filtrarCategoria = "Hobbies";
                hobbiesAnuncio();
                break;
            case R.id.menu_anuncio_Colecoes_e_Acumulacoes:
                filtrarCategoria = "Coleções e acumulações";
                colecoesAnuncio();
                break;
            case R.id.menu_anuncio_Artesanato:
                filtrarCategoria = "Artesanato";
                artesanatoAnuncio();
                break;
            case R.id.menu_anuncio_Fitness:
                filtrarCategoria = "Fitness";
                fitnessAnuncio();
                break;
            case R.id.menu_anuncio_Filmes_e_Seriados:
                filtrarCategoria = "Filmes e Seriados";
                filmesSeriadosAnuncio();
                break;
            case R.id.menu_anuncio_Games:
                filtrarCategoria = "Games";
                gamesAnuncio();
                break;
            case R.id.menu_anuncio_Inglessos:
                filtrarCategoria = "Inglessos";
                inglessosAnuncio();
                break;
            case R.id.menu_anuncio_Saude:
                filtrarCategoria = "Saúde";
                saudeAnuncios();
                break;
            case R.id.menu_anuncio_Lanches:
                filtrarCategoria = "Lanches";
                lanchesAnuncios();
                break;
            case R.id.menu_anuncio_Cafe_da_manha:
                filtrarCategoria = "Café da manhã";
                cafeDaManhaAnuncios();
                break;
            case R.id.menu_anuncio_Almoco:
                filtrarCategoria = "Almoço";
                almocoAnuncios();
                break;
            case R.id.menu_anuncio_Jantar:
                filtrarCategoria = "Jantar";
                jantarAnuncios();
                break;
            case R.id.menu_anuncio_Adulto:
                filtrarCategoria = "Adulto";
                adultoAnuncio();
                break;
            case R.id.menu_anuncio_Alimentos:
                filtrarCategoria = "Alimentos e bebidas";
                alimentosAnuncios();
                break;
            case R.id.menu_anuncio_Bebidas:
                filtrarCategoria = "Bebidas";
                bebidasAnuncios();
                break;
            case R.id.menu_anuncio_Joias_e_Relogios:
                filtrarCategoria = "Jóias e Relógios";
                joiasRelogiosAnuncios();
                break;
            case R.id.menu_anuncio_Cursos:
                filtrarCategoria = "Cursos";
                cursosAnuncios();
                break;
            case R.id.menu_anuncio_Livros:
                filtrarCategoria = "Livros";
                livrosAnuncios();
                break;
            case R.id.menu_anuncio_Computadores:
                filtrarCategoria = "Computadores";
                ccomputadoresAnuncios();
                break;
            case R.id.menu_anuncio_Celulares:
                filtrarCategoria = "Celulares";
                celularesAnuncios();
                break;
            case R.id.menu_anuncio_Bicicletas:
                filtrarCategoria = "Bicicletas";
                bicicletasAnuncios();
                break;
            case R.id.menu_anuncio_Motos:
                filtrarCategoria = "Motos";
                motosAnuncios();
                break;
            case R.id.menu_anuncio_Bolsas:
                filtrarCategoria = "Bolsas";
                bolsasAnuncios();
                break;
            case R.id.menu_anuncio_Calcados:
                filtrarCategoria = "Calçados";
                calcadosAnuncios();
                break;
            case R.id.menu_anuncio_Roupas:
                filtrarCategoria = "Roupas";
                roupasAnuncios();
                break;
        }
        // Returns the superclass result after any handling above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads category "Artigos infantis" from the city, or from the friend's ads with that
     * categoriaAnuncio.
     */
    private void artigosInfantisAnuncios() {
        try {
            // Example: Brasil / Paraíba / C gives .../Brasil/Paraíba/C/Artigos infantis.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Cleared ahead of the listener swap.
            anuncios.clear();

            // The listener refills the list on every change under this path.
            recuperarOsAnunciosDaMinhaCidade();

        }catch (Exception e){
            // Fallback path for a missing location.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // The adapter is recreated over anuncios.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();

            // Friend ads whose categoriaAnuncio is "Artigos infantis".
            recuperarCategoriaAnuncioMiguxo();
        }

        // The Infantil button is checked and the others are cleared.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(true);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Música", using the city path when possible and the friend's "Música" ads
     * otherwise.
     */
    private void musicaAnuncios() {
        try {
            // With Brasil / Rondônia / C the path ends in /Rondônia/C/Música.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Empties the list before switching.
            anuncios.clear();

            // Attaches the city category listener.
            recuperarOsAnunciosDaMinhaCidade();

        }catch (Exception e){
            // Runs only when building the city path threw.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // A fresh adapter over anuncios is installed.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();

            // Compares categoriaAnuncio with "Música", accent included.
            recuperarCategoriaAnuncioMiguxo();
        }

        // Música is the only checked button.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(true);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Moda", the starting category, from the city or from the friend's "Moda" ads.
     */
    private void modaAnuncios() {
        try{
            // For Brasil / Distrito Federal / C this reads .../Distrito Federal/C/Moda.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais).child(infoEstado).child(infoCidade).child(filtrarCategoria);

            // Cleared so that rows from a previous category vanish right away.
            anuncios.clear();
            // The new listener replaces the active one.
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            // Fallback when no city path can be built.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            //inicializo o recycleview e o adapter
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // The adapter is rebuilt over the shared list.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios,this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // Friend ads tagged "Moda".
            recuperarCategoriaAnuncioMiguxo();

        }
        //colocando false em todos eu não selecionado
        radioAnunciosAutomoveis.setChecked(false);
        // Moda is the one button left checked.
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(true);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Eletrônicos" from the city, or from the friend's matching ads.
     */
    private void eletronicosAnuncios() {
        try {
            // With Brasil / Acre / C the path ends in /Acre/C/Eletrônicos.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais).child(infoEstado).child(infoCidade).child(filtrarCategoria);
            // Cleared before the listener swap.
            anuncios.clear();
            // Listens on the Eletrônicos path for this city.
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            // The location could not be used.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // A new adapter for the fallback rows.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios,this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // Friend ads whose categoriaAnuncio equals "Eletrônicos".
            recuperarCategoriaAnuncioMiguxo();
        }
        // Eletrônicos is checked and the rest are cleared.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(true);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Imóveis", using the city when possible and the friend's ads otherwise.
     */
    private void imoveisAnuncios() {
        try{
            // Example path: .../Brasil/Amapá/C/Imóveis.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais).child(infoEstado).child(infoCidade).child(filtrarCategoria);
            // Drops old rows first.
            anuncios.clear();
            // Replaces the previous anuncios listener.
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            // Fallback branch.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // Adapter recreated over anuncios.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios,this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // Friend ads tagged "Imóveis".
            recuperarCategoriaAnuncioMiguxo();
        }
        // Imóveis is the only checked button.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(true);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Jantar" from the city or from the friend's "Jantar" ads.
     */
    private void jantarAnuncios() {
        try{
            // With Brasil / Goiás / C this reads .../Goiás/C/Jantar.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais).child(infoEstado).child(infoCidade).child(filtrarCategoria);
            // Cleared before the new source.
            anuncios.clear();
            // The new listener takes over anuncios.
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            // The city path failed, so the friend's ads are used.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // A new adapter over the shared list.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios,this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // Only friend ads with categoriaAnuncio "Jantar".
            recuperarCategoriaAnuncioMiguxo();
        }
        // Jantar is checked and the rest are cleared.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(true);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Almoço" from the city or from the friend's ads.
     */
    private void almocoAnuncios() {
        try{
            // For Brasil / Ceará / C the path ends in /Ceará/C/Almoço.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais).child(infoEstado).child(infoCidade).child(filtrarCategoria);
            // The list is emptied first.
            anuncios.clear();
            // Attaches the Almoço listener through the swap helper.
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            // Fallback for a missing location.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // Adapter recreated for the fallback.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios,this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // Friend ads tagged "Almoço".
            recuperarCategoriaAnuncioMiguxo();
        }
        // Almoço is the only checked button.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(true);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Café da manhã" from the city or from the friend's ads.
     */
    private void cafeDaManhaAnuncios() {
        try{
            // Example: .../Brasil/Bahia/C/Café da manhã.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais).child(infoEstado).child(infoCidade).child(filtrarCategoria);
            // Cleared before the listener swap.
            anuncios.clear();
            // Listens for the breakfast category in this city.
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            // Fallback when the path cannot be built.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // New adapter over anuncios.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios,this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            // Matches categoriaAnuncio "Café da manhã" exactly.
            recuperarCategoriaAnuncioMiguxo();
        }
        // Café da manhã is checked and the rest are cleared.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(true);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Lanches", with the city path first and the friend's "Lanches" ads as the
     * fallback.
     */
    private void lanchesAnuncios(){

        try{
            // With Brasil / Paraná / C this becomes .../Paraná/C/Lanches.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Emptied before switching.
            anuncios.clear();
            // Replaces the active listener.
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            // Entered when the city path throws.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            //Config RecyclerVieW
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this) );
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // The fallback adapter wraps the shared list.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this );
            recyAnunAmigoSelecionado.setAdapter( adapterAnunciosUsuarios );
            anuncios.clear();
            // Friend ads tagged "Lanches".
            recuperarCategoriaAnuncioMiguxo();
        }

        // Lanches is the only checked button.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(true);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Bebidas", which is a separate key from "Alimentos e bebidas".
     */
    private void bebidasAnuncios(){

        try{
            // Example: .../Brasil/Sergipe/C/Bebidas.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Clears the rows shown.
            anuncios.clear();
            // Listens on the Bebidas path.
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            // Fallback branch.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            //Config RecyclerVieW
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this) );
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // Adapter recreated over anuncios.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this );
            recyAnunAmigoSelecionado.setAdapter( adapterAnunciosUsuarios );
            anuncios.clear();
            // Only ads tagged exactly "Bebidas", so "Alimentos e bebidas" ads are left out.
            recuperarCategoriaAnuncioMiguxo();
        }

        // Bebidas is checked and the rest are cleared.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(true);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Alimentos e bebidas" from the city or from the friend's ads.
     */
    private void alimentosAnuncios(){

        try{
            // With Brasil / Pará / C the path ends in /Pará/C/Alimentos e bebidas.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Cleared first.
            anuncios.clear();
            // The new listener replaces the old one.
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            // The location is not usable here.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            //Config RecyclerVieW
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this) );
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // A new adapter for the fallback rows.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this );
            recyAnunAmigoSelecionado.setAdapter( adapterAnunciosUsuarios );
            anuncios.clear();
            // Friend ads whose categoriaAnuncio is "Alimentos e bebidas".
            recuperarCategoriaAnuncioMiguxo();
        }

        // The AlientosEBebidas button is the one checked.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(true);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Jóias e Relógios" from the city or from the friend's ads.
     */
    private void joiasRelogiosAnuncios(){

        try{
            // Example: .../Brasil/Minas Gerais/C/Jóias e Relógios.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // The list is emptied before switching.
            anuncios.clear();
            // Listens on this category's path.
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            // Fallback when the path fails.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            //Config RecyclerVieW
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this) );
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // Adapter recreated over the shared list.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this );
            recyAnunAmigoSelecionado.setAdapter( adapterAnunciosUsuarios );
            anuncios.clear();
            // Matches the full string "Jóias e Relógios".
            recuperarCategoriaAnuncioMiguxo();
        }

        // Joias e Relógios is the only checked button.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(true);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Cursos" from the city or from the friend's "Cursos" ads.
     */
    private void cursosAnuncios(){

        try{
            // With Brasil / Tocantins / C the path ends in /Tocantins/C/Cursos.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Cleared before the listener swap.
            anuncios.clear();
            // The listener refills the list on each change.
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            // Fallback for a missing location.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            //Config RecyclerVieW
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this) );
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // New adapter over anuncios.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this );
            recyAnunAmigoSelecionado.setAdapter( adapterAnunciosUsuarios );
            anuncios.clear();
            // Friend ads tagged "Cursos".
            recuperarCategoriaAnuncioMiguxo();
        }

        // Cursos, set last in this block, is the only button checked.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(true);
    }

    /**
     * Loads category "Livros" from the city or from the friend's ads.
     */
    private void livrosAnuncios(){
        // Example path: .../Brasil/Piauí/C/Livros.
        try {
            //Todos Os locais que seram exibidos como anuncios...
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);

            // Cleared before switching sources.
            anuncios.clear();
            // Replaces the active anuncios listener.
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception ex){

            // Runs when the city path cannot be built.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            //exibir anuncios
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize( true );
            // A fresh adapter for the fallback.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);

            anuncios.clear();
            // Friend ads whose categoriaAnuncio is "Livros".
            recuperarCategoriaAnuncioMiguxo();
        }


        // Livros is checked and the rest are cleared.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(true);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Computadores" from the city or from the friend's ads.
     */
    private void ccomputadoresAnuncios(){
        // With Brasil / Alagoas / C the path ends in /Alagoas/C/Computadores.
        try {
            //Todos Os locais que seram exibidos como anuncios...
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);

            // Emptied before the new listener.
            anuncios.clear();
            // Listens on the Computadores path.
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception ex){

            // Fallback branch.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            //exibir anuncios
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize( true );
            // Adapter recreated over anuncios.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);

            anuncios.clear();
            // Friend ads tagged "Computadores".
            recuperarCategoriaAnuncioMiguxo();
        }

        // Computadores is the only checked button.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(true);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Celulares" from the city or from the friend's ads.
     */
    private void celularesAnuncios(){
        // Example: .../Brasil/Roraima/C/Celulares.
        try {
            //Todos Os locais que seram exibidos como anuncios...
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);

            // Cleared first.
            anuncios.clear();
            // Replaces the active listener.
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception ex){

            // The location was unusable.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            //exibir anuncios
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize( true );
            // A new adapter for the fallback rows.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);

            anuncios.clear();
            // Friend ads tagged "Celulares".
            recuperarCategoriaAnuncioMiguxo();
        }

        // Celulares is checked and the rest are cleared.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(true);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Bicicletas" from the city or from the friend's ads.
     */
    private void bicicletasAnuncios(){
        // With Brasil / Espírito Santo / C the path ends in /C/Bicicletas.
        try {
            //Todos Os locais que seram exibidos como anuncios...
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);

            // The list is emptied before switching.
            anuncios.clear();
            // Listens on the Bicicletas path.
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception ex){

            // Fallback when no city path is available.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            //exibir anuncios
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize( true );
            // Adapter recreated over the shared list.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);

            anuncios.clear();
            // Friend ads tagged "Bicicletas".
            recuperarCategoriaAnuncioMiguxo();
        }

        // Bicicletas is the only checked button.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(true);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Loads category "Motos". Unlike most loaders, its fallback has its own try, so an exception
     * there is printed and the button updates still run.
     */
    private void motosAnuncios(){
        // Example path: .../Brasil/Maranhão/C/Motos.
        try {

            //Todos Os locais que seram exibidos como anuncios...
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);

            // Cleared before the new listener attaches.
            anuncios.clear();
            // The new listener replaces the previous one.
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception ex){

            // Nested try, so a failure while building the friend query does not stop the method.
            try {
                // With a null idAmigoEscolhido this child call throws and the inner catch handles
                // it.
                anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                        .child("meus_Anuncios_Como_Usuario")
                        .child(idAmigoEscolhido);

                //exibir anuncios
                recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this));
                recyAnunAmigoSelecionado.setHasFixedSize( true );
                // A new adapter over anuncios for the fallback.
                adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
                recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);

                anuncios.clear();
                // Friend ads tagged "Motos".
                recuperarCategoriaAnuncioMiguxo();
            }catch (Exception ex2){
                // Only printed, so the list stays as the earlier clears left it.
                ex2.printStackTrace();
            }
        }

        // Motos is checked and the rest are cleared.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(true);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    private void opcaoCidadeSelecionadaAnuncios(){
        //Todos Os locais que seram exibidos como anuncios...
        anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                .child(infoPais)
                .child(infoEstado)
                .child(infoCidade)
                .child(filtrarCategoria);

        anuncios.clear();
        recuperarOsAnunciosDaMinhaCidade();
    }

    //Método das restrições ao pressiona o botão voltar do android através do botão de navegação
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    // Attaches the listener that fills anuncios, removing the one of the previous load.
    private void trocarListenerAnuncios(Query query, ValueEventListener listener) {
        if (anunciosQueryAtiva != null && anunciosListenerAtivo != null) {
            anunciosQueryAtiva.removeEventListener(anunciosListenerAtivo);
        }
        anunciosQueryAtiva = query;
        anunciosListenerAtivo = listener;
        query.addValueEventListener(listener);
    }

    @Override
    protected void onDestroy() {
        if (anunciosQueryAtiva != null && anunciosListenerAtivo != null) {
            anunciosQueryAtiva.removeEventListener(anunciosListenerAtivo);
        }
        if (anunciosIdolosRef != null && anunciosIdolosListener != null) {
            anunciosIdolosRef.removeEventListener(anunciosIdolosListener);
        }
        if (chavesIdolosQuery != null && chavesIdolosListener != null) {
            chavesIdolosQuery.removeEventListener(chavesIdolosListener);
        }
        if (enderecoUsuarioRef != null && enderecoUsuarioListener != null) {
            enderecoUsuarioRef.removeEventListener(enderecoUsuarioListener);
        }
        super.onDestroy();
    }

    /**
     * Loads category "Automóveis". Like motosAnuncios, it wraps its fallback in a second try so
     * the button updates always run.
     */
    private void automoveisAnuncios() {


        /*******Recuperando os anuncios através da cidade *****/

        try{

                //RECUPERA OS ANUNCIOS POR CATEGORIA DA CIDADE
                anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                        .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                        .child(infoPais)
                        .child(infoEstado)
                        .child(infoCidade)
                        .child(filtrarCategoria);
                // Cleared once the path has been built without an exception.
                anuncios.clear();

                // For Brasil / Bahia / C the listener reads .../Bahia/C/Automóveis.
                recuperarOsAnunciosDaMinhaCidade();



        }catch (Exception e){
            // An exception in the fallback is caught below instead of leaving the method.
            try{

                    //RECUPERA OS ANUNCIOS DO MIGUXO SELECIONADO
                    anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                            .child(idAmigoEscolhido);
                    recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this));
                    recyAnunAmigoSelecionado.setHasFixedSize(true);
                    // Adapter recreated over the shared list.
                    adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
                    recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
                    // Emptied after the new adapter is attached.
                    anuncios.clear();

                    //RECUPERA OS ANUNCIOS POR CATEGORIA
                    recuperarCategoriaAnuncioMiguxo();

            }catch (Exception error){
                // A fallback failure is printed and the list stays empty.
                error.printStackTrace();
            }

        }

        // Automóveis is checked and every other button is cleared.
        radioAnunciosAutomoveis.setChecked(true);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);

    }


    /**
     * Loads category "Bolsas" from the city or from the friend's ads.
     */
    private void bolsasAnuncios() {

        /*******Recuperando os anuncios através da cidade *****/

        try{

                //RECUPERA OS ANUNCIOS POR CATEGORIA DA CIDADE
                anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                        .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                        .child(infoPais)
                        .child(infoEstado)
                        .child(infoCidade)
                        .child(filtrarCategoria);
                // Cleared once the Bolsas path has been built.
                anuncios.clear();

                // For Brasil / Goiás / C the listener reads .../Goiás/C/Bolsas.
                recuperarOsAnunciosDaMinhaCidade();



        }catch (Exception e){
            //RECUPERA OS ANUNCIOS DO MIGUXO SELECIONADO
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            // Fallback: the view is reset before the friend query.
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // New adapter over anuncios.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            // Starts empty until the query answers.
            anuncios.clear();

            //RECUPERA OS ANUNCIOS POR CATEGORIA
            recuperarCategoriaAnuncioMiguxo();

        }

        // Bolsas ends up the only checked button.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(true);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);

    }


    /**
     * Loads category "Calçados" from the city or from the friend's ads.
     */
    private void calcadosAnuncios() {

        /*******Recuperando os anuncios através da cidade *****/

        try{

                //RECUPERA OS ANUNCIOS POR CATEGORIA DA CIDADE
                anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                        .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                        .child(infoPais)
                        .child(infoEstado)
                        .child(infoCidade)
                        .child(filtrarCategoria);
                // Cleared once the path exists.
                anuncios.clear();

                // For Brasil / Paraná / C the listener reads .../Paraná/C/Calçados.
                recuperarOsAnunciosDaMinhaCidade();



        }catch (Exception e){
            //RECUPERA OS ANUNCIOS DO MIGUXO SELECIONADO
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            // Fallback view reset.
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // A fresh adapter over the shared list.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            // Emptied before the query refills it.
            anuncios.clear();

            //RECUPERA OS ANUNCIOS POR CATEGORIA
            recuperarCategoriaAnuncioMiguxo();

        }

        // Calçados is checked and the rest are cleared.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(true);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);

    }

    /**
     * Loads category "Roupas" from the city or from the friend's ads.
     */
    private void roupasAnuncios() {

        /*******Recuperando os anuncios através da cidade *****/
        try{

                //RECUPERA OS ANUNCIOS POR CATEGORIA DA CIDADE
                anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                        .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                        .child(infoPais)
                        .child(infoEstado)
                        .child(infoCidade)
                        .child(filtrarCategoria);
                // Cleared after the path builds without an exception.
                anuncios.clear();

                // For Brasil / Acre / C the listener reads .../Acre/C/Roupas.
                recuperarOsAnunciosDaMinhaCidade();


        }catch (Exception e){
            //RECUPERA OS ANUNCIOS DO MIGUXO SELECIONADO
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            // Fallback view reset.
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // New adapter over anuncios.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            // Emptied before the friend query.
            anuncios.clear();

            //RECUPERA OS ANUNCIOS POR CATEGORIA
            recuperarCategoriaAnuncioMiguxo();

        }

        // Roupas is the only checked button.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(true);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);

    }


    /**
     * Rebuilds the adapter and lists every category of the current city, with no fallback, so a
     * missing location throws out to the caller.
     */
    private void todosOsAnuncios() {

        //CONFIGURA A LISTA E RECUPERA OS ANUNCIOS DA CIDADE
        recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this));
        // Fixed size tells the view that item changes do not change its own size.
        recyAnunAmigoSelecionado.setHasFixedSize(true);
        // New adapter over the shared list.
        adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
        recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
        // Cleared before the city walk refills it.
        anuncios.clear();

        // Clears, builds the whole-city path and attaches the two-level listener.
        recuperarOsAnunciosCidade();

        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(true);
        radioAnunciosCursos.setChecked(false);

    }

    /*____________________________________________RECUPERA OS ANUNCIOS POR CATEGORIA DE ANUNCIOS DOS MIGUXOS*/
    private void recuperarCategoriaAnuncioMiguxo(){

        // Queries meus_Anuncios_Como_Usuario/friendId sorted by categoriaAnuncio, keeping only
        // children whose value equals filtrarCategoria as it is when this runs. Children without
        // categoriaAnuncio never match. For example, five friend ads of which two are tagged
        // "Games" give two rows.
        trocarListenerAnuncios(anuncioCategoriaMiguxoRef.child("meus_Anuncios_Como_Usuario").child(idAmigoEscolhido)
                .orderByChild("categoriaAnuncio").equalTo(filtrarCategoria),
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Cleared per snapshot so that the listener's repeated calls do not
                        // duplicate rows.
                        anuncios.clear();
                        try{
                            //ADICIONANDO OS ANUNCIOS DA CATEGORIA
                            for(DataSnapshot dados: dataSnapshot.getChildren()){
                                try {
                                    // An unmappable child throws, and only that child is skipped.
                                    Anuncio anuncio = dados.getValue(Anuncio.class);
                                    anuncios.add(anuncio);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // The query returns ads sorted by key among equal category values, and
                        // reversing puts the highest key first.
                        Collections.reverse(anuncios);
                        // Notifies the adapter the field holds, which the caller's fallback branch
                        // has just recreated.
                        adapterAnunciosUsuarios.notifyDataSetChanged();

                        //*LAYOUT QUANDO NÃO HÁ ANÚNCIOS
                        if (anuncios.size() >0){
                            // At least one match hides the empty-state layout.
                            lLMsgQuandoEstiverSemAnuncio.setVisibility(View.GONE);
                        }else {

                            // No match shows the empty-state layout.
                            lLMsgQuandoEstiverSemAnuncio.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }}
