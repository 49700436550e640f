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

/**
 * Activity that shows a friend's selected advertisements. Its fields hold the adapters, the
 * Firebase references, the location dialogs, the category radio buttons and the
 * lists of advertisements.
 */
public class AnunciosPerfilAmigoSelecionadoActivity extends AppCompatActivity {

    private Usuario usuarioSelecionado;
    private AdapterAnunciosUsuarios adapterAnunciosIdolos;
    private Usuario meusDados;
    private Usuario anuncioAmigoEscolhido;
    private RecyclerView recyAnunAmigoSelecionado;
    /**
     * Both lists start empty rather than null, so they can be read, cleared or handed to an
     * adapter before any data has arrived.
     */
    private List<Anuncio> anuncios = new ArrayList<>();
    private List<Anuncio> listaAnunciosIdolos = new ArrayList<>();
    private String idUsuarioLogado;
    private DatabaseReference firebaseRef;
    private DatabaseReference anunciosPublicosUsuariosRef;
    private DatabaseReference anunciosUsuarioSelecionadoRef;
    private DatabaseReference anuncioUsuarioReferencias;
    private DatabaseReference anuncioCategoriaMiguxoRef;
    private DatabaseReference bloqueadosRef;

    /**
     * Starts false, so the activity counts as online until something sets this flag.
     */
    private boolean firebaseOffLine = false;


    private DatabaseReference firebaseRefEndUsuario;
    private DatabaseReference firebaseRefMinhaCidade;

    private Button buttonCadastrarAnuncio;
    private Button buttonPesquisarEnderecoUsuario;
    private Button buttonAnunciosCriticas;
    private Button buttonAnunciosElogios;

    private TextView txtCidadeAnuncio;

    private TextView textViewCidadeEnderecoUsuario;
    private TextView textViewEstadoEnderecoUsuario;
    private LinearLayout lLOpcoesTiposAnuncios;
    private LinearLayout lLMsgQuandoEstiverSemAnuncio;
    private LinearLayout lLAnunciosOpcoesBotos;
    private String idAmigoEscolhido;
    /**
     * These strings, like the ids and filter strings elsewhere in the class, have no initializer
     * and start null, so comparing them before assignment needs a null check.
     */
    private String tipo;
    private String infoPais, infoEstado, infoCidade;
    /**
     * Every dialog is held in its own field and none is built here, so each is null until created
     * and must be checked before being shown or dismissed.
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
    private AlertDialog alertDialogRadio;
    /**
     * The category radio buttons likewise start null and can only be read or checked once
     * assigned.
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
    private String oQueE;
    private AlertDialog alertDialogRadioOqueVem;
    private AlertDialog dialog, dialogAnuncio, dialogCii, dialogEE;
    private String deQuem;
    private Toolbar toolbar;
    /**
     * Unlike the two lists above, this one has no initializer, so it stays null until assigned and
     * must be checked before it is read or iterated.
     */
    private List<String> followingList;
    private String filtrarCategoria;
    /**
     * This adapter and adapterAnunciosIdolos share a type but are separate fields, so assigning or
     * refreshing one leaves the other unchanged.
     */
    private AdapterAnunciosUsuarios adapterAnunciosUsuarios;
}
