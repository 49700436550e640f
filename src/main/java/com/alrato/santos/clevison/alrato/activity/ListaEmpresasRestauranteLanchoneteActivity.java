package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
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
import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterParaEmpresa;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.List;

// Screen that lists the registered companies, filtered by category through radio buttons.
public class ListaEmpresasRestauranteLanchoneteActivity extends AppCompatActivity {

    Toolbar toolbar;
    public String pais, estadoo, cidadee;

    private AdapterParaEmpresa adapterParaEmpresas;
    private RecyclerView recyListaRestLancho;
    private DatabaseReference firebaseReferencia;
    private DatabaseReference firebaseRefEndUsuario;
    private Usuario usuarioLogado;
    private DatabaseReference anunciosPublicosUsuariosRef;
    /**
     * Backing list for adapterParaEmpresas; starts empty, so the list shows no rows until
     * something fills it.
     */
    private List<EmpresaCadastro> empresasCadastradas = new ArrayList<>();
    private LinearLayout lLInstrucoesRestLanch;
    private AlertDialog alertDialogRadio, alertDialogListACEscolha, alertDialogListALEscolha, alertDialogListAMEscolha, alertDialogListAPEscolha, alertDialogListBAEscolha, alertDialogListCEEscolha, alertDialogListDFEscolha, alertDialogListESEscolha,
            alertDialogListGOEscolha, alertDialogListMAEscolha, alertDialogListMGEscolha, alertDialogListMSEscolha, alertDialogListMTEscolha, alertDialogListPAEscolha, alertDialogListPBEscolha, alertDialogListPEEscolha, alertDialogListPIEscolha, alertDialogListPREscolha,
            alertDialogListRJEscolha, alertDialogListRNEscolha, alertDialogListROEscolha, alertDialogListRREscolha, alertDialogListRSEscolha, alertDialogListSCEscolha, alertDialogListSEEscolha, alertDialogListSPEscolha, alertDialogListTOEscolha, alertDialogRadioOqueVem;
    /**
     * One radio per company category. Each one is tied to its own filtra method in onCreate;
     * radioTodasAsEmpresasBrasil starts checked.
     */
    private RadioButton radioTodasAsEmpresasBrasil, radioTodasAsEmpresasDaCategoria, radioAdega, radioBar, radioBistro, radioPersonalizacaodebolosedoces, radioBrasserie, radioBuffet, radioCachacaria, radioCafeExpresso,
            radioCantina, radioCarrinhodeCahorroQuente, radioCarrinhodemilhocozido, radioCarrinhodepipoca, radioCasadecarnes, radioCasadesucos, radioChurrasquinho, radioChurros, radioClínicadenutricao, radioComercializacaodeaguamineral,
            radioCreperia, radioCroissanteria, radioCybercafe, radioDelicatessen, radioDistribuidoradebebidas, radioDocaria, radioFabricadealimentos, radioFoodbike, radioFoodtruck,
            radioFornecimentoderefeicoesemmarmita, radioFrutas, radioGaleteria, radioHamburgueria, radioHidroponia, radioLanchonete, radioLojadeacai, radioLojadeartefatosdecozinhagastronomica,
            radioLojadeConveniencia, radioLojadeprodutosdafazenda, radioLojadeprodutosnaturais, radioLojadeprodutosparadiabeticos, radioMerendaescolar, radioPadaria, radioPamonharia, radioPastelaria,
            radioPeixaria, radioPizzaria, radioPub, radioQuioesque, radioRestaurante, radioRotisseria, radioSacolao, radioSorveteria, radioTapiocaria, radioTemakeriaSushiemconedealga, radioOutros;
    private String fotoEmpresa, tipoFiltro, idEmpresaEscolhida, minhaCompra, nomeEmpresa;
    private List<EmpresaCadastro> listaEmpresasSelecionadas = new ArrayList<>();
    private Button buttonCadastrarMinhaEmpresa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so that AppCompat sets up the window before the layout and
        // the action bar are used.
        super.onCreate(savedInstanceState);
        // Has to come before findViewById and iniciaComponetes, since views can only be looked up
        // once this layout is inflated; before that, findViewById returns null.
        setContentView(R.layout.activity_lista_empresas_restaurante_lanchonete);
        // Must run after setContentView and before any use of recyListaRestLancho,
        // buttonCadastrarMinhaEmpresa or the radio buttons, because onCreate never assigns those
        // fields itself; used before they are set, they throw a NullPointerException.
        iniciaComponetes();
        //configura a Toolbar
        toolbar = findViewById(R.id.toolBar);
        // The title and subtitle are set once here and match the default selection of all
        // companies in Brazil; the filter handlers in this method do not change them.
        toolbar.setTitle("Empresas");
        toolbar.setSubtitle("Todas as cidades Brasil");
        // Must come before getSupportActionBar; until the toolbar is installed as the action bar,
        // getSupportActionBar can return null and the setDisplayHomeAsUpEnabled call would fail.
        setSupportActionBar(toolbar);
        //suporte para voltar atividade
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //instanciando as dependências firebase
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        // Both fields hold what ConfiguracaoFirebase.getFirebase() returns;
        // anunciosPublicosUsuariosRef below is the child node "empresasAtivas" of that reference.
        firebaseRefEndUsuario = ConfiguracaoFirebase.getFirebase();
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        //recuperar anúncios
        anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("empresasAtivas");
        //configurar o recyclerView atributos
        recyListaRestLancho.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that changes in the adapter's content do not change the size of the
        // list view itself, so it can skip re-measuring on each update.
        recyListaRestLancho.setHasFixedSize(true);
        // The adapter is built over empresasCadastradas, so the rows shown come from that list.
        adapterParaEmpresas = new AdapterParaEmpresa(empresasCadastradas, this);
        recyListaRestLancho.setAdapter(adapterParaEmpresas);
        recuperarDadosEnderecoUsuario();

        // Only a single tap on a row does anything; it opens the company at that position.
        recyListaRestLancho.addOnItemTouchListener(new RecyclerItemClickListener(this, recyListaRestLancho, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is the index of the tapped row in the adapter, not a company id.
                abrirEmpresa(position);
            }

            // Required by RecyclerItemClickListener.OnItemClickListener; RecyclerView has no
            // AdapterView, so this overload is left empty.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        buttonCadastrarMinhaEmpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the partner sign-up screen. It runs no filter and does not change the
                // list.
                startActivity(new Intent(getApplicationContext(), SejaNossoParceiroActivity.class));
            }
        });


        //FILTROS
        radioTodasAsEmpresasBrasil.setChecked(true);
        // The setChecked call above only marks radioTodasAsEmpresasBrasil as the default. It fires
        // no OnClickListener, and that radio's listener is attached only at the end of this
        // method, so no filter runs at startup from here. The "all of the category" radio calls
        // filtraTodasAsEmpresasCidade, not a category-wide method.
        radioTodasAsEmpresasDaCategoria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraTodasAsEmpresasCidade();
            }
        });
        // Each radio calls its filter on every tap. RadioButton runs OnClickListener even when
        // tapping the one already checked, so tapping the same category again runs the filter
        // again.
        radioAdega.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraAdega();
            }
        });
        radioBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraBar();
            }
        });
        radioBistro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraBistro();
            }
        });
        radioPersonalizacaodebolosedoces.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraPersonalizacaodebolosedoces();
            }
        });
        radioBrasserie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraBrasserie();
            }
        });
        radioBuffet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraBuffet();
            }
        });
        radioCachacaria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraCachacaria();
            }
        });
        radioCafeExpresso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraCafeExpresso();
            }
        });
        radioCantina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraCantina();
            }
        });
        radioCarrinhodeCahorroQuente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraCarrinhodeCahorroQuente();
            }
        });
        radioCarrinhodemilhocozido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraCarrinhodemilhocozido();
            }
        });
        radioCarrinhodepipoca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraCarrinhodepipoca();
            }
        });
        radioCasadecarnes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraCasadecarnes();
            }
        });
        radioCasadesucos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraCasadesucos();
            }
        });
        radioChurrasquinho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraChurrasquinho();
            }
        });
        radioChurros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraChurros();
            }
        });
        radioClínicadenutricao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraClínicadenutricao();
            }
        });
        radioComercializacaodeaguamineral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraComercializacaodeaguamineral();
            }
        });
        radioCreperia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraCreperia();
            }
        });
        radioCroissanteria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraCroissanteria();
            }
        });
        radioCybercafe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraCybercafe();
            }
        });
        radioDelicatessen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraDelicatessen();
            }
        });
        radioDistribuidoradebebidas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraDistribuidoradebebidas();
            }
        });
        radioDocaria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraDocaria();
            }
        });
        radioFabricadealimentos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraFabricadealimentos();
            }
        });
        radioFoodbike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraFoodbike();
            }
        });
        radioFoodtruck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraFoodtruck();
            }
        });
        radioFornecimentoderefeicoesemmarmita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraFornecimentoderefeicoesemmarmita();
            }
        });
        radioFrutas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraFrutas();
            }
        });
        radioGaleteria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraGaleteria();
            }
        });
        radioHamburgueria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraHamburgueria();
            }
        });
        radioHidroponia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraHidroponia();
            }
        });
        radioLanchonete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraLanchonete();
            }
        });
        radioLojadeacai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraLojadeacai();
            }
        });
        radioLojadeartefatosdecozinhagastronomica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraLojadeartefatosdecozinhagastronomica();
            }
        });
        radioLojadeConveniencia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraLojadeConveniencia();
            }
        });
        radioLojadeprodutosdafazenda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraLojadeprodutosdafazenda();
            }
        });
        radioLojadeprodutosnaturais.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraLojadeprodutosnaturais();
            }
        });
        radioLojadeprodutosparadiabeticos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraLojadeprodutosparadiabeticos();
            }
        });
        radioMerendaescolar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraMerendaescolar();
            }
        });
        radioPadaria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraPadaria();
            }
        });
        radioPamonharia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraPamonharia();
            }
        });
        radioPastelaria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraPastelaria();
            }
        });
        radioPeixaria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraPeixaria();
            }
        });
        radioPizzaria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraPizzaria();
            }
        });
        radioPub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraPub();
            }
        });
        radioQuioesque.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraQuioesque();
            }
        });
        radioRestaurante.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraRestaurante();
            }
        });
        radioRotisseria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraRotisseria();
            }
        });
        radioSacolao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraSacolao();
            }
        });
        radioSorveteria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraSorveteria();
            }
        });
        radioTapiocaria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraTapiocaria();
            }
        });
        radioTemakeriaSushiemconedealga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraTemakeriaSushiemconedealga();
            }
        });
        radioOutros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraOutros();
            }
        });

        // Registered last, and the only radio that runs two steps: filtraBrasil first, then a new
        // read of the public listings. Every other radio calls only its own filter method.
        radioTodasAsEmpresasBrasil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filtraBrasil();
                recuperarOsAnunciosPublicosDosUsuarios();
            }
        });
    }

}
