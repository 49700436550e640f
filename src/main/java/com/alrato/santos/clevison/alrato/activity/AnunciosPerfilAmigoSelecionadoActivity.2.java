package com.alrato.santos.clevison.alrato.activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAnunciosUsuarios;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Anuncio;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen listing classified ads (Anuncio) for one chosen user or for a group. The "oQueE" extra
 * picks the source. "anunciosMeusIdolos" and "anunciosMeusFas" fill listaAnunciosIdolos.
 * "anunciosMinhaCidade" shows the category radios and the address controls. With no value, it
 * loads the friend's own ads from meus_Anuncios_Como_Usuario.
 */
public class AnunciosPerfilAmigoSelecionadoActivity extends AppCompatActivity {

    private List<Anuncio> anuncios = new ArrayList<>();
    private AdapterAnunciosUsuarios adapterAnunciosUsuarios;
    private DatabaseReference firebaseRefEndUsuario, firebaseRefMinhaCidade,firebaseRef;
    private DatabaseReference anuncioUsuarioReferencias, anuncioCategoriaMiguxoRef, bloqueadosRef;
    private String idAmigoEscolhido;
    private RecyclerView recyAnunAmigoSelecionado;
    /**
     * Backs the idols and fans views, with the same rule as anuncios. The item click handler reads
     * this list first and falls back to anuncios only when this read throws.
     */
    private List<Anuncio> listaAnunciosIdolos = new ArrayList<>();
    private AdapterAnunciosUsuarios adapterAnunciosIdolos;
    private Toolbar toolbar;
    private Usuario usuarioSelecionado, meusDados;
    /**
     * oQueE, tipo and deQuem come from the launching Intent and stay null when it carries no
     * extras. filtrarCategoria holds the label of the category radio last chosen.
     */
    private String oQueE,tipo,deQuem,idUsuarioLogado,filtrarCategoria;

    private RadioButton radioAnunciosAutomoveis, radioAnunciosImoveis, radioAnunciosEletronicos,
            radioAnunciosModa, radioAnunciosEsportes, radioAnunciosMusica, radioAnunciosInfantil,
            radioAnunciosAgro, radioAnunciosParaOLar, radioAnunciosAnimais,radioAnunciosFitness,
            radioAnunciosBeleza, radioAnunciosAgricultura, radioAnunciosIndustria, radioAnunciosComercio,
            radioAnunciosEscritorio, radioAnunciosLaser, radioAnunciosHobbies, radioAnunciosCelulares,
            radioAnunciosComputadores, radioAnunciosLivros, radioAnunciosJoiasRelogios, radioAnunciosAlientosEBebidas,
            radioAnunciosArtesanato, radioAnunciosRoupas, radioAnunciosCalcados, radioAnunciosBolsas,
            radioAnunciosMotos, radioAnunciosBicicletas, radioAnunciosColecoes, radioAnunciosFilmesSeriados,
            radioAnunciosGames, radioAnunciosInglessos, radioAnunciosSaude, radioAnunciosLanches, radioAnunciosCafeDaManha,
            radioAnunciosAlmoco, radioAnunciosJantar, radioAnunciosAdulto, radioAnunciosBebidas, radioAnunciosTodos, radioAnunciosCursos;

    private Button buttonAnunciosElogios,buttonAnunciosCriticas;
    private LinearLayout lLAnunciosOpcoesBotos, lLOpcoesTiposAnuncios, lLMsgQuandoEstiverSemAnuncio;
    /**
     * Nothing in onCreate assigns these three before the city path is built at its end. Whatever
     * sets them decides whether that path can be built at all.
     */
    private String infoCidade,infoEstado,infoPais;
    private TextView txtCidadeAnuncio;
    private Button buttonPesquisarEnderecoUsuario, buttonCadastrarAnuncio;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anuncios_perfil_amigo_selecionado);

        //**********(INICIO) 'Dados usuários' offLine ******************************************************
        //Ativar o banco de dados Firebase 'offline' (off)
        ativarOsDadosOffLineConversas();
        //(FIM) 'Dados usuários' offLine ******************************************************************

        //Recuperar dados do Usuário logado
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();

        //Configurações iniciais
        firebaseRef = ConfiguracaoFirebase.getFirebase(); // Recuperar a ref do Firebase
        // Assigned before the extras are read and before the block check runs further down in
        // onCreate.
        bloqueadosRef = firebaseRef.child("contatosBloqueados");

        //Meus dados
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        //Textos iniciais
        filtrarCategoria = "Moda";

        //Configurar nossa RecyclerView
        recyAnunAmigoSelecionado = (RecyclerView) findViewById(R.id.recyAnunAmigoSelecionado);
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
        buttonCadastrarAnuncio = (Button) findViewById(R.id.buttonCadastrarAnuncio);

        //Radios
        radioAnunciosAutomoveis = (RadioButton) findViewById(R.id.radioAnunciosAutomoveis);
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

        // Both the address button and the Cursos radio are looked up only after the other radios,
        // but before any listener or setChecked call touches them.
        buttonPesquisarEnderecoUsuario = (Button) findViewById(R.id.buttonPesquisarEnderecoUsuario);
        radioAnunciosCursos = (RadioButton) findViewById(R.id.radioAnunciosCursos);



        // This button is hidden in every branch except "anunciosMinhaCidade", so this listener
        // only fires in the city view.
        buttonPesquisarEnderecoUsuario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listEstadosBrasilEndereco();
            }
        });

        // Starts the ad form with no extras, whichever user's ads are on screen.
        buttonCadastrarAnuncio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AnunciosPerfilAmigoSelecionadoActivity.this, CadastrarAnuncioActivity.class);
                startActivity(intent);
            }
        });


        // Only Moda starts checked, to match the filtrarCategoria default of "Moda". Change both
        // together or the checked radio and the stored label disagree.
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
        // With no extras, idAmigoEscolhido, usuarioSelecionado, oQueE, tipo and deQuem all stay
        // null. A null oQueE leads to the friend's own ad list below.
        if (extras != null) {
            idAmigoEscolhido = extras.getString("miguxoDoCoracaoId");
            usuarioSelecionado = (Usuario) extras.getSerializable("usuarioSelecionado");
            oQueE = extras.getString("oQueE");
            tipo = extras.getString("tipo");
            deQuem = extras.getString("deQuem");

        }

        //Conferindo se estou bloqueado ou não por esse amigo
        verificaSeEstouBloqueado();

        if (tipo != null) {
            if (tipo.equals("Todos")) {
                lLAnunciosOpcoesBotos.setVisibility(View.GONE);
                buttonPesquisarEnderecoUsuario.setVisibility(View.GONE);
                txtCidadeAnuncio.setVisibility(View.GONE);

            } else {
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
        // usuarioSelecionado is null when the extras lack it. getNome then throws and the catch
        // keeps the plain title. For a user named "Ana" the title reads "Anuncios Ana". A null
        // name gives "Anuncios null", because string concatenation does not throw.
        try {
            toolbar.setTitle("Anuncios " + usuarioSelecionado.getNome());
        } catch (Exception e) {
            toolbar.setTitle("Anuncios");
        }
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here rather than null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Radios
        radioAnunciosAutomoveis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each category listener stores its label first and then calls its loader, so
                // filtrarCategoria already holds the new label when that call starts. The labels
                // are plain text with accents, e.g. "Automóveis", and must be kept character for
                // character.
                filtrarCategoria = "Automóveis";
                automoveisAnuncios();
            }
        });

        radioAnunciosImoveis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

                // Each tap builds a fresh layout manager and adapter over anuncios. This replaces
                // any idols adapter installed by the oQueE branches.
                recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(AnunciosPerfilAmigoSelecionadoActivity.this));
                recyAnunAmigoSelecionado.setHasFixedSize(true);
                adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, AnunciosPerfilAmigoSelecionadoActivity.this);
                recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
                // The new adapter wraps this same list object, so clearing it empties what that
                // adapter holds before the loader refills it.
                anuncios.clear();

                //Recuperar anúncios
                try {
                    // The city loader runs first. Only a thrown exception switches to the friend's
                    // own ads under meus_Anuncios_Como_Usuario/<idAmigoEscolhido>; an empty city
                    // result does not.
                    recuperarOsAnunciosCidade();
                } catch (Exception e) {
                    try {
                        anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                                .child("meus_Anuncios_Como_Usuario")
                                .child(idAmigoEscolhido);
                        // Cleared again so rows the city loader added before it threw do not mix
                        // with the friend's ads.
                        anuncios.clear();
                        recuperarTodosOsAnuncios();
                    } catch (Exception exception) {
                        // A failure here is only printed, leaving the list as it stood.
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
        // Default adapter over anuncios. The idols and fans branches below swap in one over
        // listaAnunciosIdolos. The city branch and the null branch keep anuncios.
        recyAnunAmigoSelecionado.setHasFixedSize(true);
        adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
        recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);

        // Any oQueE value other than the three named loads nothing and leaves the empty default
        // adapter on screen.
        if (oQueE != null) {
            if (oQueE.equals("anunciosMeusIdolos")) {
                //Minhas anuncios
                recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
                recyAnunAmigoSelecionado.setHasFixedSize(true);
                adapterAnunciosIdolos = new AdapterAnunciosUsuarios(listaAnunciosIdolos, this);
                recyAnunAmigoSelecionado.setAdapter(adapterAnunciosIdolos);
                // Idols and fans lists are not filtered by category, so the category options are
                // hidden.
                lLOpcoesTiposAnuncios.setVisibility(View.GONE);
                recuperarListaMembros();

            } else if (oQueE.equals("anunciosMeusFas")) {
                //Minhas anuncios
                recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
                recyAnunAmigoSelecionado.setHasFixedSize(true);
                adapterAnunciosIdolos = new AdapterAnunciosUsuarios(listaAnunciosIdolos, this);
                recyAnunAmigoSelecionado.setAdapter(adapterAnunciosIdolos);
                // Same layout as the idols branch, but filled by the fans loader into the same
                // listaAnunciosIdolos.
                lLOpcoesTiposAnuncios.setVisibility(View.GONE);
                recuperarListaFas();

            } else if (oQueE.equals("anunciosMinhaCidade")) {
                //Minhas anuncios
                lLOpcoesTiposAnuncios.setVisibility(View.VISIBLE);
                // Only this mode shows the address search and city text. Its ads arrive through
                // recuperaDadosEnderecoUsuario rather than a direct loader call.
                buttonPesquisarEnderecoUsuario.setVisibility(View.VISIBLE);
                txtCidadeAnuncio.setVisibility(View.VISIBLE);
                recuperaDadosEnderecoUsuario();
            }
        } else {
            //Recuperar referencia dos anuncios do usuário escolhido
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            //Minhas anuncios
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            // The adapter set up just above is replaced with an identical one over anuncios before
            // the friend's ads load.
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
                            @Override
                            public void onItemClick(View view, int i) {
                                try {
                                    // For views backed by anuncios this list is normally shorter
                                    // than i. get then throws IndexOutOfBoundsException and the
                                    // catch opens the ad from anuncios instead.
                                    Anuncio anuncioEscolhido = listaAnunciosIdolos.get(i);

                                    if (oQueE != null) {
                                        if (oQueE.equals("anunciosMeusIdolos")) {
                                            // All three branches open the detail screen with the
                                            // same two extras, "produtoEscolhidoAnuncio" and
                                            // "usuarioSelecionado". The fallback in the catch uses
                                            // the same keys, so a rename must cover all four
                                            // places.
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
                                            // usuarioSelecionado may be null here. The detail
                                            // screen then receives the ad with a null user extra.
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

                                    // Same screen and extras as the branches above, but the ad is
                                    // taken from anuncios at the same position i.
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

                            // Long press does nothing on this list.
                            @Override
                            public void onLongItemClick(View view, int position) {

                            }

                            // Required by the listener interface; RecyclerView taps arrive through
                            // the two-argument onItemClick above.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );

        buttonAnunciosElogios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AnunciosPerfilAmigoSelecionadoActivity.this, AnunciosElogiosActivity.class);
                // Passes the friend's id as received from the Intent; it is null when the Intent
                // carried no extras.
                intent.putExtra("idAmigoEscolhido", idAmigoEscolhido);
                startActivity(intent);
            }
        });

        buttonAnunciosCriticas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same id extra as the praise screen, under the same "idAmigoEscolhido" key.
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
            // Path order is country, then state, then city under
            // Anuncios_dos_Usuarios_Cadastrados_no_APP. DatabaseReference.child throws on a null
            // segment, so while any of the three is null the catch leaves the reference assigned
            // earlier from getFirebase(). This runs last in onCreate, after the loaders above have
            // already been started.
            firebaseRefMinhaCidade = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade);

        } catch (Exception e) {
            // A missing address only prints a stack trace; the screen keeps working with the
            // earlier reference.
            e.printStackTrace();
        }

                /*******************************************************************
                 * (FIM) Trecho de código para recuperar configurar referencia
                 * minhas anuncios/musicas na categoria da Minha cidade onde estiver
                 * ex:(España - Cádiz - Aracena)
                 *******************************************************************/
    }

}
