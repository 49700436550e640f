/*
 * Lists companies of the bakery, snack bar and restaurant category in a RecyclerView and narrows
 * them by state, city and company type with Firebase Realtime Database queries. onCreate wires the
 * views and reads the signed-in user's address, whose callback sets estadoo and cidadee and starts
 * a nationwide load from empresasAtivas. Radio buttons, toolbar items and per-state city dialogs
 * then rebuild firebaseReferencia under empActCity and reload. Each company load goes through
 * ouvirEmpresas, which keeps at most one query listener attached, and refills the shared
 * empresasCadastradas list, showing an instructions panel when nothing matches. Tapping a row
 * opens a menu that starts another screen for that company.
 */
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
import android.content.DialogInterface;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.Query;
import com.alrato.santos.clevison.alrato.model.DadosEnderecoUsuario;
import android.view.Menu;
import android.view.MenuItem;
import java.util.Collections;

// Screen that lists the registered companies, filtered by category through radio buttons.
public class ListaEmpresasRestauranteLanchoneteActivity extends AppCompatActivity {

    /**
     * Kept in a field because the city dialogs and the city and type load callbacks rewrite its
     * subtitle long after onCreate has finished.
     */
    Toolbar toolbar;
    /**
     * estadoo and cidadee start null and are first filled from the user's address record, then
     * overwritten by the city dialogs. Every empActCity path is built by string concatenation from
     * them, so a filter run before the address arrives builds the keys "Estado: null" and "Cidade:
     * null".
     */
    public String pais, estadoo, cidadee;

    /**
     * Replaced by a new instance each time the address callback runs; every instance wraps the
     * same empresasCadastradas list, and the load callbacks call notifyDataSetChanged on whichever
     * instance is current at that moment.
     */
    private AdapterParaEmpresa adapterParaEmpresas;
    private RecyclerView recyListaRestLancho;
    /**
     * Base location for the next query. Type filters and city dialogs point it at
     * empActCity/pt-Br-Brasil/Estado: X/Cidade: Y/Padaria, Lanchonete e Restaurante, while
     * recuperarOsAnunciosPublicosDosUsuarios points it at empresasAtivas. The loaders read it when
     * called, so it has to be assigned before the load starts.
     */
    private DatabaseReference firebaseReferencia;
    /**
     * Root reference used only by recuperarDadosEnderecoUsuario to read the address under
     * enderecoUsuarioEntProd.
     */
    private DatabaseReference firebaseRefEndUsuario;
    /**
     * Its id selects the address record read in recuperarDadosEnderecoUsuario, which is why
     * onCreate assigns it before making that call.
     */
    private Usuario usuarioLogado;
    private DatabaseReference anunciosPublicosUsuariosRef;
    /**
     * The one list the adapter displays and abrirEmpresa indexes by row position. Each load
     * callback clears and refills it in place instead of assigning a new list, so the adapter, the
     * tap handler and the loaders keep working on the same object.
     */
    private List<EmpresaCadastro> empresasCadastradas = new ArrayList<>();
    private LinearLayout lLInstrucoesRestLanch;
    /**
     * Each city dialog stores its AlertDialog in its own field so its click callback, which runs
     * later, can dismiss it. alertDialogRadio is shared by abrirEmpresa and
     * listEstadosBrasilEndereco; each click callback dismisses whatever dialog that field holds
     * when the click arrives.
     */
    private AlertDialog alertDialogRadio, alertDialogListACEscolha, alertDialogListALEscolha, alertDialogListAMEscolha, alertDialogListAPEscolha, alertDialogListBAEscolha, alertDialogListCEEscolha, alertDialogListDFEscolha, alertDialogListESEscolha,
            alertDialogListGOEscolha, alertDialogListMAEscolha, alertDialogListMGEscolha, alertDialogListMSEscolha, alertDialogListMTEscolha, alertDialogListPAEscolha, alertDialogListPBEscolha, alertDialogListPEEscolha, alertDialogListPIEscolha, alertDialogListPREscolha,
            alertDialogListRJEscolha, alertDialogListRNEscolha, alertDialogListROEscolha, alertDialogListRREscolha, alertDialogListRSEscolha, alertDialogListSCEscolha, alertDialogListSEEscolha, alertDialogListSPEscolha, alertDialogListTOEscolha, alertDialogRadioOqueVem;
    /**
     * One radio per company type plus the two "all" options. Every filter method sets each of them
     * with setChecked, checking one and clearing the rest; a radio added here has to be added to
     * each of those lists too, or it would stay checked next to the new choice.
     */
    private RadioButton radioTodasAsEmpresasBrasil, radioTodasAsEmpresasDaCategoria, radioAdega, radioBar, radioBistro, radioPersonalizacaodebolosedoces, radioBrasserie, radioBuffet, radioCachacaria, radioCafeExpresso,
            radioCantina, radioCarrinhodeCahorroQuente, radioCarrinhodemilhocozido, radioCarrinhodepipoca, radioCasadecarnes, radioCasadesucos, radioChurrasquinho, radioChurros, radioClínicadenutricao, radioComercializacaodeaguamineral,
            radioCreperia, radioCroissanteria, radioCybercafe, radioDelicatessen, radioDistribuidoradebebidas, radioDocaria, radioFabricadealimentos, radioFoodbike, radioFoodtruck,
            radioFornecimentoderefeicoesemmarmita, radioFrutas, radioGaleteria, radioHamburgueria, radioHidroponia, radioLanchonete, radioLojadeacai, radioLojadeartefatosdecozinhagastronomica,
            radioLojadeConveniencia, radioLojadeprodutosdafazenda, radioLojadeprodutosnaturais, radioLojadeprodutosparadiabeticos, radioMerendaescolar, radioPadaria, radioPamonharia, radioPastelaria,
            radioPeixaria, radioPizzaria, radioPub, radioQuioesque, radioRestaurante, radioRotisseria, radioSacolao, radioSorveteria, radioTapiocaria, radioTemakeriaSushiemconedealga, radioOutros;
    /**
     * fotoEmpresa, idEmpresaEscolhida, minhaCompra and nomeEmpresa are copied from the tapped
     * company in abrirEmpresa and read later inside the dialog's click callback. tipoFiltro holds
     * the tipoEmpresa value for type queries; it stays null until a type filter runs and nothing
     * in this class sets it back to null, so it survives city changes.
     */
    private String fotoEmpresa, tipoFiltro, idEmpresaEscolhida, minhaCompra, nomeEmpresa;
    private List<EmpresaCadastro> listaEmpresasSelecionadas = new ArrayList<>();
    private Button buttonCadastrarMinhaEmpresa;
    /**
     * consultaEmpresas and ouvinteEmpresas are assigned together in ouvirEmpresas: the query
     * currently listened to and the listener on it. A non-null ouvinteEmpresas therefore implies a
     * non-null consultaEmpresas, which onDestroy and ouvirEmpresas rely on when they detach it.
     */
    private Query consultaEmpresas;
    private ValueEventListener ouvinteEmpresas;

    /**
     * Builds the screen in a fixed order: views are looked up before anything touches them, the
     * RecyclerView gets its adapter before the address callback can refill the list, and
     * usuarioLogado is read before recuperarDadosEnderecoUsuario uses its id. No company list is
     * loaded here directly; the first load waits for the address.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_empresas_restaurante_lanchonete);
        // Must follow setContentView, because findViewById searches the inflated layout; every
        // radio, the button, the panel and the RecyclerView used below come from this call.
        iniciaComponetes();
        //configura a Toolbar
        toolbar = findViewById(R.id.toolBar);
        // "Empresas" stays as the title for the life of the screen; only the subtitle is rewritten
        // later.
        toolbar.setTitle("Empresas");
        // Matches the first, nationwide load, which leaves the subtitle alone; the city and type
        // loads later replace it with "state / city", for example "Bahia / Salvador".
        toolbar.setSubtitle("Todas as cidades Brasil");
        setSupportActionBar(toolbar);
        //suporte para voltar atividade
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //instanciando as dependências firebase
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        // firebaseReferencia starts at the database root and is repointed before any company query
        // uses it: the address callback, the filter methods, the city dialogs and the nationwide
        // loader each assign it first.
        firebaseRefEndUsuario = ConfiguracaoFirebase.getFirebase();
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        //recuperar anúncios
        anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("empresasAtivas");
        //configurar o recyclerView atributos
        recyListaRestLancho.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that its own size does not depend on how many rows the adapter
        // holds, so a refill only rebinds rows.
        recyListaRestLancho.setHasFixedSize(true);
        // The adapter wraps empresasCadastradas itself, so clearing and refilling that list
        // followed by notifyDataSetChanged is all a load needs to redraw the rows.
        adapterParaEmpresas = new AdapterParaEmpresa(empresasCadastradas, this);
        // Attached before the address read starts, so the address callback always finds a
        // RecyclerView that already has an adapter.
        recyListaRestLancho.setAdapter(adapterParaEmpresas);
        // Starts the address read; the list stays empty until that callback fires and triggers the
        // nationwide load.
        recuperarDadosEnderecoUsuario();

        // Row taps go through RecyclerItemClickListener. Only the single-tap callback with a
        // position acts, and that position indexes empresasCadastradas directly, which lines up
        // with the adapter's rows because both use the same list.
        recyListaRestLancho.addOnItemTouchListener(new RecyclerItemClickListener(this, recyListaRestLancho, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position reflects the rows currently laid out; abrirEmpresa reads the
                // company at that index from the shared list.
                abrirEmpresa(position);
            }

            // The AdapterView overload and the long-press callback are part of the listener's
            // interface and are left empty, so long presses do nothing.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        // Opens the partner sign-up screen without extras; this is the only action on the screen
        // not tied to a listed company.
        buttonCadastrarMinhaEmpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The application context is enough here because no result is expected and no
                // extras are attached.
                startActivity(new Intent(getApplicationContext(), SejaNossoParceiroActivity.class));
            }
        });


        //FILTROS
        radioTodasAsEmpresasBrasil.setChecked(true);
        // Each radio's click handler calls its filter method. The filter methods change radios
        // only through setChecked, which does not trigger OnClickListener, so they never re-enter
        // these handlers.
        radioTodasAsEmpresasDaCategoria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lists the whole category in the current city and leaves tipoFiltro untouched, so
                // a later city choice still uses the last type chosen.
                filtraTodasAsEmpresasCidade();
            }
        });
        radioAdega.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type filter for tipoEmpresa "Adega"; the query, the path rebuild and the radio
                // updates all happen inside filtraAdega.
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
                // filtraCafeExpresso matches tipoEmpresa "Café".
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
                // filtraCybercafe matches tipoEmpresa "Café" as well, so this radio and
                // radioCafeExpresso run the same query and differ only in which radio ends up
                // checked.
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
                // filtraLanchonete matches tipoEmpresa "Lanchonete" inside the city's "Padaria,
                // Lanchonete e Restaurante" node, which holds the whole category.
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
                // filtraQuioesque matches tipoEmpresa "Quiosque", spelled as shown there.
                filtraQuioesque();
            }
        });
        radioRestaurante.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // filtraRestaurante delegates to filtraSubcategoria with "Restaurante" and
                // radioRestaurante.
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
                // filtraOutros matches tipoEmpresa "Outras categorias".
                filtraOutros();
            }
        });

        // The nationwide option's handler makes two calls: filtraBrasil only updates the radios,
        // and the list load is the separate call after it, which queries empresasAtivas instead of
        // a city node.
        radioTodasAsEmpresasBrasil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs before the load, so the radios show the nationwide choice while the query
                // is still pending.
                filtraBrasil();
                // Switches the list to the nationwide node; firebaseReferencia then points at
                // empresasAtivas until the next filter or city choice rebuilds it. tipoFiltro is
                // kept, so a later city choice lists the last type chosen.
                recuperarOsAnunciosPublicosDosUsuarios();
            }
        });
    }

    /**
     * Copies the tapped company's id, photo and name into fields and shows a single-choice dialog
     * titled with the name. Choosing option N, from 0 to 9, starts the matching screen with those
     * values as extras and then dismisses the dialog. Example: tapping row 2 and choosing "Vagas",
     * index 2, starts AreaClienteFocoTodasVagasEmpresaActivity with the id from
     * empresasCadastradas.get(2).
     */
    private void abrirEmpresa(final int posicao) {

        // posicao must lie within empresasCadastradas; List.get throws IndexOutOfBoundsException
        // otherwise.
        EmpresaCadastro finalDadosEmpresa = empresasCadastradas.get( posicao );
        // The owner's Usuario object, passed whole to the chat screen under option 4.
        final Usuario donoDaEmpresa = finalDadosEmpresa.getUsuarioDono();

        // Read later in the click callback, so the value of this field at click time is what
        // travels in the intents.
        idEmpresaEscolhida = finalDadosEmpresa.getIdUsuarioEmpresa();

        // URL of the company image, sent as fotoEmpresa or fotoDaEmpresa depending on the target
        // screen.
        fotoEmpresa = finalDadosEmpresa.getUrlImagemEmpresa();

        // Used both as the dialog title and as an extra.
        nomeEmpresa = finalDadosEmpresa.getNomeEmpresa();

        // Same value as idEmpresaEscolhida, since both come from getIdUsuarioEmpresa; it travels
        // as a separate extra under the key minhaCompra.
        minhaCompra = finalDadosEmpresa.getIdUsuarioEmpresa();

        // The label indices are the case numbers in the switch below, so reordering the labels
        // requires reordering the cases; for example "Eventos" is index 5 and starts
        // AreaClienteEventosActivity.
        final CharSequence[] items = {"Produtos", "Promoções", "Vagas", "Ver empresa", "Fale conosco", "Eventos", "Revender produtos da empresa", "Me cadastrar para revender os produtos", "Me cadastrar como funcionário", "Revender promoções da empresa"};

        // Built with the Holo light theme, like the state and city dialogs further down.
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, AlertDialog.THEME_HOLO_LIGHT );
        builder.setTitle( nomeEmpresa );

        // checkedItem -1 means no option starts selected, so the first tap on any option fires
        // onClick with that option's index.
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {

                // Indices outside 0 to 9 match no case, and the dialog is still dismissed after
                // the switch.
                switch (item){

                    case 0 :

                        // Products screen. Options 0, 1, 5 and 6 send the same four extras:
                        // idEmpresaEscolhida, fotoEmpresa, nomeEmpresa and minhaCompra.
                        Intent intent = new Intent( ListaEmpresasRestauranteLanchoneteActivity.this, AreaClienteFocoTodosProdutosEmpresaActivity.class );
                        intent.putExtra( "idEmpresaEscolhida", idEmpresaEscolhida );
                        intent.putExtra( "fotoEmpresa", fotoEmpresa );
                        intent.putExtra( "nomeEmpresa", nomeEmpresa );
                        intent.putExtra( "minhaCompra", minhaCompra );
                        startActivity( intent );

                        break;

                    case 1 :

                        // Promotions screen with the same four extras as option 0; option 9 opens
                        // the same screen in resale mode.
                        Intent intent1 = new Intent( ListaEmpresasRestauranteLanchoneteActivity.this, AreaClienteFocoPromocoesEmpresaActivity.class );
                        intent1.putExtra( "idEmpresaEscolhida", idEmpresaEscolhida );
                        intent1.putExtra( "fotoEmpresa", fotoEmpresa );
                        intent1.putExtra( "nomeEmpresa", nomeEmpresa );
                        intent1.putExtra( "minhaCompra", minhaCompra );
                        startActivity( intent1 );
                        
                        break;

                    case 2 :

                        // Job listings screen with the same four extras.
                        Intent intent2 = new Intent( ListaEmpresasRestauranteLanchoneteActivity.this, AreaClienteFocoTodasVagasEmpresaActivity.class );
                        intent2.putExtra( "idEmpresaEscolhida", idEmpresaEscolhida );
                        intent2.putExtra( "fotoEmpresa", fotoEmpresa );
                        intent2.putExtra( "nomeEmpresa", nomeEmpresa );
                        intent2.putExtra( "minhaCompra", minhaCompra );
                        startActivity( intent2 );
                        
                        break;

                    case 3 :

                        // Company home screen; see the note below on the extra it receives.
                        Intent intent3 = new Intent(ListaEmpresasRestauranteLanchoneteActivity.this, MainHomeEmpresaActivity.class);
                        // Unlike the other options, this one passes the whole EmpresaCadastro
                        // object under "minhaCompra" instead of an id string: the company captured
                        // when the menu was opened, not whatever entry sits at posicao now.
                        intent3.putExtra("minhaCompra", finalDadosEmpresa);
                        startActivity(intent3);

                        break;

                    case 4 :

                        // Chat screen. It gets the owner object as conversaContato, the marker
                        // "conversarComEmpresa" under oQueE, and the company id under
                        // identificadorConversaEmpresa rather than idEmpresaEscolhida.
                        Intent intent4 = new Intent(ListaEmpresasRestauranteLanchoneteActivity.this, ConversaActivity.class);
                        intent4.putExtra("conversaContato", donoDaEmpresa);
                        intent4.putExtra("oQueE", "conversarComEmpresa");

                        // Name and photo keys here are nomeDaEmpresa and fotoDaEmpresa, not the
                        // nomeEmpresa and fotoEmpresa keys the other options use.
                        intent4.putExtra("nomeDaEmpresa", nomeEmpresa);

                        intent4.putExtra("fotoDaEmpresa", fotoEmpresa);
                        intent4.putExtra("identificadorConversaEmpresa", idEmpresaEscolhida);
                        startActivity(intent4);

                        break;

                    case 5 :

                        // Events screen with the same four extras as the products screen.
                        Intent intent5 = new Intent(ListaEmpresasRestauranteLanchoneteActivity.this, AreaClienteEventosActivity.class);
                        intent5.putExtra( "idEmpresaEscolhida", idEmpresaEscolhida );
                        intent5.putExtra( "fotoEmpresa", fotoEmpresa );
                        intent5.putExtra( "nomeEmpresa", nomeEmpresa );
                        intent5.putExtra( "minhaCompra", minhaCompra );
                        startActivity( intent5 );

                        break;

                    case 6 :

                        // Same products screen as option 0 plus revender="revender"; that extra is
                        // the only difference between "Produtos" and "Revender produtos da
                        // empresa".
                        Intent intent6 = new Intent( ListaEmpresasRestauranteLanchoneteActivity.this, AreaClienteFocoTodosProdutosEmpresaActivity.class );
                        intent6.putExtra( "idEmpresaEscolhida", idEmpresaEscolhida );
                        intent6.putExtra( "fotoEmpresa", fotoEmpresa );
                        intent6.putExtra( "nomeEmpresa", nomeEmpresa );
                        intent6.putExtra( "minhaCompra", minhaCompra );
                        intent6.putExtra( "revender", "revender" );
                        startActivity( intent6 );

                        break;

                    case 7 :

                        // Reseller list. The id travels as idEmpresa here, the whole company
                        // object as dadosEmpresa, and oQueE is "queroSerRevendedor".
                        Intent intent7 = new Intent( ListaEmpresasRestauranteLanchoneteActivity.this, ListaRevendedoresEmpresasActivity.class );
                        intent7.putExtra( "idEmpresa", idEmpresaEscolhida );
                        intent7.putExtra( "fotoEmpresa", fotoEmpresa );
                        intent7.putExtra( "nomeEmpresa", nomeEmpresa );
                        intent7.putExtra( "minhaCompra", minhaCompra );
                        intent7.putExtra( "dadosEmpresa", finalDadosEmpresa );
                        intent7.putExtra( "oQueE", "queroSerRevendedor" );
                        startActivity( intent7 );

                        break;

                    case 8 :

                        // Employee sign-up receives only the company object, under the key
                        // FuncionarioAcesso.
                        Intent intent8 = new Intent( ListaEmpresasRestauranteLanchoneteActivity.this, MPCSCadastroEmpregadoEmpresaActivity.class );
                        intent8.putExtra( "FuncionarioAcesso", finalDadosEmpresa );
                        startActivity( intent8 );

                        break;

                    case 9 :

                        // Promotions screen in resale mode: only the id and revender="revender"
                        // are sent, without the photo, name or minhaCompra extras that option 1
                        // passes.
                        Intent intent9 = new Intent( ListaEmpresasRestauranteLanchoneteActivity.this, AreaClienteFocoPromocoesEmpresaActivity.class );
                        intent9.putExtra( "idEmpresaEscolhida", idEmpresaEscolhida );
                        intent9.putExtra( "revender", "revender" );
                        startActivity( intent9 );

                        break;

                }

                // Runs after the chosen screen has been started. At this point alertDialogRadio
                // holds the dialog created at the end of this method, assuming no state list
                // opened since.
                alertDialogRadio.dismiss();

            }
        });

        // Stored in the field before show, so the click callback, which runs later on the UI
        // thread, finds it in alertDialogRadio.
        alertDialogRadio = builder.create();
        alertDialogRadio.show();

    }
    
    /**
     * Listens to enderecoUsuarioEntProd/<user id>. When the record exists it copies the city and
     * state into cidadee and estadoo, points firebaseReferencia at that city's category node,
     * installs a new adapter and starts the nationwide load. The listener stays attached, so any
     * later edit of the address repeats all of this. A missing record leaves estadoo and cidadee
     * as they were and loads nothing.
     */
    private void recuperarDadosEnderecoUsuario() {

        // Reads from the root reference kept only for the address; the company reference is not
        // involved.
        firebaseRefEndUsuario.child( "enderecoUsuarioEntProd" )
                .child( usuarioLogado.getId() )
                .addValueEventListener( new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // A null value means no address stored for this user; then nothing is
                        // loaded and the list stays empty.
                        if( dataSnapshot.getValue() != null ){

                            // Maps the node onto DadosEnderecoUsuario; only the city and state
                            // fields are used here.
                            DadosEnderecoUsuario endereco = dataSnapshot.getValue( DadosEnderecoUsuario.class );
                            // From here on every empActCity path uses this city until a city
                            // dialog replaces it.
                            cidadee = endereco.getCidadeEnderecoUsuario();
                            estadoo = endereco.getEstadoEnderecoUsuario();

                            // Path keys embed labels: for state "Bahia" and city "Salvador" the
                            // node is empActCity/pt-Br-Brasil/Estado: Bahia/Cidade:
                            // Salvador/Padaria, Lanchonete e Restaurante. The filter methods and
                            // city dialogs build the same pattern.
                            firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                                    .child( "empActCity" )
                                    .child( "pt-Br-Brasil" )
                                    .child( "Estado: " + estadoo )
                                    .child( "Cidade: " + cidadee )
                                    .child( "Padaria, Lanchonete e Restaurante" );

                            // Reapplies the layout manager on every address change, since this
                            // block can run more than once.
                            recyListaRestLancho.setLayoutManager( new LinearLayoutManager( ListaEmpresasRestauranteLanchoneteActivity.this ) );
                            recyListaRestLancho.setHasFixedSize( true );
                            // A new adapter over the same list replaces the one from onCreate;
                            // later notifyDataSetChanged calls reach this instance.
                            adapterParaEmpresas = new AdapterParaEmpresa( empresasCadastradas, ListaEmpresasRestauranteLanchoneteActivity.this );
                            recyListaRestLancho.setAdapter( adapterParaEmpresas );
                            // Although firebaseReferencia was just set to the city node, this call
                            // repoints it at empresasAtivas and lists the category nationwide. The
                            // city path matters only once a filter or city dialog rebuilds it from
                            // estadoo and cidadee.
                            recuperarOsAnunciosPublicosDosUsuarios();

                        }
                        
                    }

                    // Read errors are ignored, so the list and the location fields stay as they
                    // were.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

    }

    /**
     * Shows every company of the category in the current city: it rebuilds the city path, then
     * queries by categoriaEmpresa through recupararEmpresasCidade instead of going through
     * recupararEmpresasCadastradas, so tipoFiltro is neither read nor changed. Its radio is
     * checked and all the others, the nationwide one included, are cleared. The toolbar item
     * menu_TodasAsEmpresasDaCategoria reaches the same method.
     */
    private void filtraTodasAsEmpresasCidade() {

        // Rebuilt from estadoo and cidadee at call time, because the nationwide loader may have
        // left firebaseReferencia pointing at empresasActivas' node empresasAtivas.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child( "empActCity" )
                .child( "pt-Br-Brasil" )
                .child( "Estado: " + estadoo )
                .child( "Cidade: " + cidadee )
                .child( "Padaria, Lanchonete e Restaurante" );

        // The query answers asynchronously, so the radio updates below happen before the list
        // refills.
        recupararEmpresasCidade();

        // Checked first and not touched again here, since the reset list that follows leaves it
        // out.
        radioTodasAsEmpresasDaCategoria.setChecked( true );

        radioAdega.setChecked( false );
        radioBar.setChecked( false );
        radioBistro.setChecked( false );
        radioPersonalizacaodebolosedoces.setChecked( false );
        radioBrasserie.setChecked( false );
        radioBuffet.setChecked( false );
        radioCachacaria.setChecked( false );
        radioCafeExpresso.setChecked( false );
        radioCantina.setChecked( false );
        radioCarrinhodeCahorroQuente.setChecked( false );
        radioCarrinhodemilhocozido.setChecked( false );
        radioCarrinhodepipoca.setChecked( false );
        radioCasadecarnes.setChecked( false );
        radioCasadesucos.setChecked( false );
        radioChurrasquinho.setChecked( false );
        radioChurros.setChecked( false );
        radioClínicadenutricao.setChecked( false );
        radioComercializacaodeaguamineral.setChecked( false );
        radioCreperia.setChecked( false );
        radioCroissanteria.setChecked( false );
        radioCybercafe.setChecked( false );
        radioDelicatessen.setChecked( false );
        radioDistribuidoradebebidas.setChecked( false );
        radioDocaria.setChecked( false );
        radioFabricadealimentos.setChecked( false );
        radioFoodbike.setChecked( false );
        radioFoodtruck.setChecked( false );
        radioFornecimentoderefeicoesemmarmita.setChecked( false );
        radioFrutas.setChecked( false );
        radioGaleteria.setChecked( false );
        radioHamburgueria.setChecked( false );
        radioHidroponia.setChecked( false );
        radioLanchonete.setChecked( false );
        radioLojadeacai.setChecked( false );
        radioLojadeartefatosdecozinhagastronomica.setChecked( false );
        radioLojadeConveniencia.setChecked( false );
        radioLojadeprodutosdafazenda.setChecked( false );
        radioLojadeprodutosnaturais.setChecked( false );
        radioLojadeprodutosparadiabeticos.setChecked( false );
        radioMerendaescolar.setChecked( false );
        radioPadaria.setChecked( false );
        radioPamonharia.setChecked( false );
        radioPastelaria.setChecked( false );
        radioPeixaria.setChecked( false );
        radioPizzaria.setChecked( false );
        radioPub.setChecked( false );
        radioQuioesque.setChecked( false );
        radioRestaurante.setChecked( false );
        radioRotisseria.setChecked( false );
        radioSacolao.setChecked( false );
        radioSorveteria.setChecked( false );
        radioTapiocaria.setChecked( false );
        radioTemakeriaSushiemconedealga.setChecked( false );
        radioOutros.setChecked( false );
        // Cleared because the list is now city-based rather than nationwide.
        radioTodasAsEmpresasBrasil.setChecked( false );

    }

    /**
     * Selects companies in the current city whose tipoEmpresa is exactly "Adega". Like the other
     * type filters it stores the value in tipoFiltro, rebuilds the city path from estadoo and
     * cidadee, starts the load, then checks its own radio and clears the rest. The stored value is
     * reused by later city choices, so picking another city afterwards still lists only adegas.
     * Also reached from the menu_Adega toolbar item.
     */
    private void filtraAdega() {

        // Compared with equalTo, so case and accents must match the stored tipoEmpresa exactly.
        tipoFiltro = "Adega";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child( "empActCity" )
                .child( "pt-Br-Brasil" )
                .child( "Estado: " + estadoo )
                .child( "Cidade: " + cidadee )
                .child( "Padaria, Lanchonete e Restaurante" );

        // tipoFiltro is non-null at this point, so recupararEmpresasCadastradas runs the type
        // query instead of falling back to the whole category.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked( false );

        // The only radio set true; each of the others appears once in this list and is set false,
        // so their order does not matter.
        radioAdega.setChecked( true );
        radioBar.setChecked( false );
        radioBistro.setChecked( false );
        radioPersonalizacaodebolosedoces.setChecked( false );
        radioBrasserie.setChecked( false );
        radioBuffet.setChecked( false );
        radioCachacaria.setChecked( false );
        radioCafeExpresso.setChecked( false );
        radioCantina.setChecked( false );
        radioCarrinhodeCahorroQuente.setChecked( false );
        radioCarrinhodemilhocozido.setChecked( false );
        radioCarrinhodepipoca.setChecked( false );
        radioCasadecarnes.setChecked( false );
        radioCasadesucos.setChecked( false );
        radioChurrasquinho.setChecked( false );
        radioChurros.setChecked( false );
        radioClínicadenutricao.setChecked( false );
        radioComercializacaodeaguamineral.setChecked( false );
        radioCreperia.setChecked( false );
        radioCroissanteria.setChecked( false );
        radioCybercafe.setChecked( false );
        radioDelicatessen.setChecked( false );
        radioDistribuidoradebebidas.setChecked( false );
        radioDocaria.setChecked( false );
        radioFabricadealimentos.setChecked( false );
        radioFoodbike.setChecked( false );
        radioFoodtruck.setChecked( false );
        radioFornecimentoderefeicoesemmarmita.setChecked( false );
        radioFrutas.setChecked( false );
        radioGaleteria.setChecked( false );
        radioHamburgueria.setChecked( false );
        radioHidroponia.setChecked( false );
        radioLanchonete.setChecked( false );
        radioLojadeacai.setChecked( false );
        radioLojadeartefatosdecozinhagastronomica.setChecked( false );
        radioLojadeConveniencia.setChecked( false );
        radioLojadeprodutosdafazenda.setChecked( false );
        radioLojadeprodutosnaturais.setChecked( false );
        radioLojadeprodutosparadiabeticos.setChecked( false );
        radioMerendaescolar.setChecked( false );
        radioPadaria.setChecked( false );
        radioPamonharia.setChecked( false );
        radioPastelaria.setChecked( false );
        radioPeixaria.setChecked( false );
        radioPizzaria.setChecked( false );
        radioPub.setChecked( false );
        radioQuioesque.setChecked( false );
        radioRestaurante.setChecked( false );
        radioRotisseria.setChecked( false );
        radioSacolao.setChecked( false );
        radioSorveteria.setChecked( false );
        radioTapiocaria.setChecked( false );
        radioTemakeriaSushiemconedealga.setChecked( false );
        radioOutros.setChecked( false );
        // The nationwide radio is cleared as well, because the list is now limited to one city.
        radioTodasAsEmpresasBrasil.setChecked( false );

    }



    /**
     * Type filter for tipoEmpresa "Bar". The steps are the same as in filtraAdega: store the type,
     * build empActCity/pt-Br-Brasil/Estado: estadoo/Cidade: cidadee/Padaria, Lanchonete e
     * Restaurante, start the load, then fix the radios. Reached from radioBar and from the
     * menu_Bar toolbar item.
     */
    private void filtraBar(){

        this.tipoFiltro = "Bar";

        // The path is rebuilt on each call, so a city chosen in a dialog since the last filter is
        // picked up here.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: "+ estadoo)
                .child("Cidade: "+ cidadee)
                .child("Padaria, Lanchonete e Restaurante" );

        // Starts the listener; the rows change only when the query answers, after the radio
        // updates below.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        // radioBar is the single radio left checked; radioAdega just above it and all the rest are
        // cleared.
        radioBar.setChecked(true);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);

    }

    /**
     * Type filter whose matched tipoEmpresa is "Bistrô" with the circumflex, so only companies
     * saved with that exact spelling appear. It stores the value, rebuilds the city path, loads,
     * and leaves only radioBistro checked. Reached from radioBistro and the menu_Bistro toolbar
     * item.
     */
    private void filtraBistro(){

        // Stays in tipoFiltro after this call, so a later state and city choice re-runs the
        // "Bistrô" query in the new city.
        this.tipoFiltro = "Bistrô";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: "+ estadoo)
                .child("Cidade: "+ cidadee)
                .child("Padaria, Lanchonete e Restaurante" );

        // Replaces whichever query listener was active, through ouvirEmpresas, so results of the
        // previous filter stop arriving.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        // Checked after radioBar is cleared, leaving radioBistro as the only selection.
        radioBistro.setChecked(true);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);

    }

    /**
     * Type filter whose matched tipoEmpresa value is "Bolos e doces". It follows the filtraAdega
     * steps: value into tipoFiltro, path from estadoo and cidadee, load, then radios. Triggered by
     * radioPersonalizacaodebolosedoces and by the menu_Personalizacaodebolosedoces toolbar item.
     */
    private void filtraPersonalizacaodebolosedoces(){

        // The string sent to equalTo; a company stored with any other wording for this type does
        // not match.
        this.tipoFiltro = "Bolos e doces";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: "+ estadoo)
                .child("Cidade: "+ cidadee)
                .child("Padaria, Lanchonete e Restaurante" );

        // With a company list of size zero for this type, the load ends in segundaTentativa and
        // then shows the instructions panel.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        // The radio for this type is the one set true; everything else in the list is set false.
        radioPersonalizacaodebolosedoces.setChecked(true);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);

    }

    /**
     * Type filter for tipoEmpresa "Brasserie". Same sequence as the other type filters: store the
     * value, rebuild the city path, load, then check radioBrasserie and clear the rest. Reached
     * from its radio and from menu_Brasserie in the toolbar.
     */
    private void filtraBrasserie(){

        // Exact, case-sensitive value used by the equalTo query.
        this.tipoFiltro = "Brasserie";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: "+ estadoo)
                .child("Cidade: "+ cidadee)
                .child("Padaria, Lanchonete e Restaurante" );

        // If estadoo and cidadee are still null here, the query looks under "Estado: null/Cidade:
        // null" and finds nothing.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        // radioBrasserie is the one left checked.
        radioBrasserie.setChecked(true);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);

    }

    /**
     * Type filter for tipoEmpresa "Buffet". It stores the value, rebuilds the city node path,
     * starts the load through recupararEmpresasCadastradas, then leaves only radioBuffet checked.
     * Reached from radioBuffet and the menu_Buffet toolbar item.
     */
    private void filtraBuffet(){

        // Overwrites whatever type was stored before, so from now on city changes list buffets.
        this.tipoFiltro = "Buffet";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: "+ estadoo)
                .child("Cidade: "+ cidadee)
                .child("Padaria, Lanchonete e Restaurante" );

        // An empty first result is retried once by segundaTentativa before the instructions panel
        // appears.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        // radioBuffet is set true; the others are set false around it.
        radioBuffet.setChecked(true);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);

    }

    /**
     * Type filter whose tipoEmpresa value is "Cachaçaria" with the cedilla. Same steps as the
     * other type filters: value, path, load, radios. Reached from radioCachacaria and the
     * menu_Cachacaria toolbar item.
     */
    private void filtraCachacaria(){

        // The cedilla is part of the matched value; a company saved as "Cachacaria" would not be
        // returned.
        this.tipoFiltro = "Cachaçaria";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: "+ estadoo)
                .child("Cidade: "+ cidadee)
                .child("Padaria, Lanchonete e Restaurante" );

        // The listener stays attached, so companies of this type added later in the same city
        // appear without another tap.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        // radioCachacaria is the only radio left checked.
        radioCachacaria.setChecked(true);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);

    }


    /**
     * Type filter for tipoEmpresa "Casa de carnes". It builds the same city path in one chained
     * expression, loads, and leaves only radioCasadecarnes checked. Reached from the radio and
     * from the menu_Casadecarnes toolbar item.
     */
    private void filtraCasadecarnes() {
        // The spaces and lower-case words are part of the value compared by equalTo.
        tipoFiltro = "Casa de carnes";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: "+estadoo).child("Cidade: "+cidadee).child("Padaria, Lanchonete e Restaurante");
        // Loads with the value just stored, replacing the previous query listener.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        // radioCasadecarnes is the one set true.
        radioCasadecarnes.setChecked(true);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter for tipoEmpresa "Carrinho de pipoca". Same steps as the other type filters:
     * store the value, rebuild empActCity/pt-Br-Brasil/Estado: estadoo/Cidade: cidadee/Padaria,
     * Lanchonete e Restaurante, load, fix the radios. Reached from radioCarrinhodepipoca and
     * menu_Carrinhodepipoca.
     */
    private void filtraCarrinhodepipoca() {
        // Exact value matched against each company's tipoEmpresa child.
        tipoFiltro = "Carrinho de pipoca";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: "+estadoo).child("Cidade: "+cidadee).child("Padaria, Lanchonete e Restaurante");
        // Rows refill only when the query answers; the radio updates below run first.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        // radioCarrinhodepipoca is the only radio left checked.
        radioCarrinhodepipoca.setChecked(true);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter whose matched tipoEmpresa is "Carrinho de milho". It stores that value, rebuilds
     * the city path, loads and leaves only radioCarrinhodemilhocozido checked. Reached from that
     * radio and the menu_Carrinhodemilhocozido toolbar item.
     */
    private void filtraCarrinhodemilhocozido() {
        // This is the value stored in tipoFiltro and reused by later city choices.
        tipoFiltro = "Carrinho de milho";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: "+estadoo).child("Cidade: "+cidadee).child("Padaria, Lanchonete e Restaurante");
        // Replaces the previous listener through ouvirEmpresas before attaching the new one.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        // radioCarrinhodemilhocozido is set true; the rest are set false.
        radioCarrinhodemilhocozido.setChecked(true);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter whose matched tipoEmpresa is "Carrinho de Cahorro Quente", capitals included.
     * Same steps as the other type filters. Reached from radioCarrinhodeCahorroQuente and the
     * menu_CarrinhodeCahorroQuente toolbar item.
     */
    private void filtraCarrinhodeCahorroQuente() {
        // Compared exactly as written here, including spelling and capital letters.
        tipoFiltro = "Carrinho de Cahorro Quente";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: "+estadoo).child("Cidade: "+cidadee).child("Padaria, Lanchonete e Restaurante");
        // An empty first result triggers segundaTentativa before the instructions panel is shown.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        // radioCarrinhodeCahorroQuente is the only radio left checked.
        radioCarrinhodeCahorroQuente.setChecked(true);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter for tipoEmpresa "Cantina". It stores the value, rebuilds the city node path,
     * loads and leaves only radioCantina checked. Reached from radioCantina and the menu_Cantina
     * toolbar item.
     */
    private void filtraCantina() {
        // Stays stored after this call, so the next city picked from a state dialog is also
        // searched for "Cantina".
        tipoFiltro = "Cantina";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: "+estadoo).child("Cidade: "+cidadee).child("Padaria, Lanchonete e Restaurante");
        // The query is on the category node of the current city, ordered by tipoEmpresa.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        // radioCantina is the radio set true.
        radioCantina.setChecked(true);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter whose matched tipoEmpresa is "Café". It stores the value, rebuilds the city
     * path, loads, and leaves only radioCafeExpresso checked. Reached from that radio and from the
     * menu_CafeExpresso toolbar item.
     */
    private void filtraCafeExpresso() {
        // filtraCybercafe stores this same "Café" value, so both filters return the same
        // companies.
        tipoFiltro = "Café";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: "+estadoo).child("Cidade: "+cidadee).child("Padaria, Lanchonete e Restaurante");
        // Starts the listener for the "Café" query, replacing the previous one.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        // radioCafeExpresso is set true; radioCybercafe is among those cleared.
        radioCafeExpresso.setChecked(true);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }


    /**
     * Type filter for tipoEmpresa "Casa de sucos". Same sequence as the other type filters: value,
     * path, load, radios. Reached from radioCasadesucos and the menu_Casadesucos toolbar item.
     */
    private void filtraCasadesucos() {
        // The exact string equalTo compares against tipoEmpresa.
        tipoFiltro = "Casa de sucos";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: " + estadoo)
                .child("Cidade: " + cidadee)
                .child("Padaria, Lanchonete e Restaurante");
        // The rows refill when the query answers; the radio updates follow immediately.
        recupararEmpresasCadastradas();

        //DESMARCAR TODOS OS BOTÕES ANTES DE SELECIONAR O ESCOLHIDO

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        // radioCasadesucos is the one radio left checked.
        radioCasadesucos.setChecked(true);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter for tipoEmpresa "Churrasquinho". It stores the value, rebuilds the city path
     * from estadoo and cidadee, loads, then leaves only radioChurrasquinho checked. Reached from
     * the radio and the menu_Churrasquinho toolbar item.
     */
    private void filtraChurrasquinho() {
        // Kept for later city choices until another type filter replaces it.
        tipoFiltro = "Churrasquinho";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: " + estadoo)
                .child("Cidade: " + cidadee)
                .child("Padaria, Lanchonete e Restaurante");
        // The listener it attaches keeps refreshing the rows whenever this city's node changes.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        // radioChurrasquinho is set true; the others are set false.
        radioChurrasquinho.setChecked(true);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);

    }

    /**
     * Type filter for tipoEmpresa "Churros". Same steps as the other type filters: store, rebuild
     * path, load, update radios. Reached from radioChurros and the menu_Churros toolbar item.
     */
    private void filtraChurros() {
        // Value compared exactly by equalTo, case included.
        tipoFiltro = "Churros";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: " + estadoo)
                .child("Cidade: " + cidadee)
                .child("Padaria, Lanchonete e Restaurante");
        // An empty result goes to segundaTentativa, which repeats the query and then shows the
        // instructions panel if it is still empty.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        // radioChurros is the only radio left checked.
        radioChurros.setChecked(true);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter whose matched tipoEmpresa is "Clínica de nutrição", accents included. It stores
     * the value, rebuilds the city path, loads and leaves only radioClínicadenutricao checked.
     * Reached from the radio and from menu_Clinicadenutricao in the toolbar.
     */
    private void filtraClínicadenutricao() {
        // Both the í and the ção are part of the value; an unaccented spelling would not match.
        tipoFiltro = "Clínica de nutrição";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: " + estadoo)
                .child("Cidade: " + cidadee)
                .child("Padaria, Lanchonete e Restaurante");
        // Replaces the previous listener and starts the query for this value.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        // radioClínicadenutricao is the radio set true.
        radioClínicadenutricao.setChecked(true);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);

    }

    /**
     * Type filter whose matched tipoEmpresa is "Comercialização de água mineral". Same steps as
     * the other type filters. Reached from radioComercializacaodeaguamineral and the
     * menu_Comercializacaodeaguamineral toolbar item.
     */
    private void filtraComercializacaodeaguamineral() {
        // Accents and spaces are part of the compared value.
        tipoFiltro = "Comercialização de água mineral";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: " + estadoo)
                .child("Cidade: " + cidadee)
                .child("Padaria, Lanchonete e Restaurante");
        // The query runs under the current city's category node, ordered by tipoEmpresa.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        // radioComercializacaodeaguamineral is the one left checked.
        radioComercializacaodeaguamineral.setChecked(true);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);

    }

    /**
     * Type filter for tipoEmpresa "Creperia". It stores the value, rebuilds the city path, loads
     * and leaves only radioCreperia checked. Reached from that radio and from the menu_Creperia
     * toolbar item.
     */
    private void filtraCreperia() {
        // Reused by later city choices until another type filter overwrites it.
        tipoFiltro = "Creperia";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: " + estadoo)
                .child("Cidade: " + cidadee)
                .child("Padaria, Lanchonete e Restaurante");
        // Results arrive asynchronously; the radios below update first.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        // radioCreperia is set true.
        radioCreperia.setChecked(true);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);

    }

    /**
     * Type filter that matches tipoEmpresa "Café", the same value as filtraCafeExpresso, so both
     * produce the same query and the same rows; only the checked radio differs. It is called from
     * radioCybercafe alone, since no toolbar menu case calls it.
     */
    private void filtraCybercafe(){
        // After this call a city change also searches for "Café", exactly as after
        // filtraCafeExpresso.
        tipoFiltro      = "Café";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: " + estadoo)
                .child("Cidade: " + cidadee)
                .child("Padaria, Lanchonete e Restaurante");

        // Replaces the current listener with one on the "Café" query for the current city.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);

        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        // radioCybercafe is set true while radioCafeExpresso is cleared, even though both show the
        // same list.
        radioCybercafe.setChecked(true);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);

        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter for tipoEmpresa "Delicatessen". Same steps as the other type filters: value,
     * city path, load, radios. Reached from radioDelicatessen and the menu_Delicatessen toolbar
     * item.
     */
    private void filtraDelicatessen(){
        // Exact value sent to equalTo.
        tipoFiltro      = "Delicatessen";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: " + estadoo)
                .child("Cidade: " + cidadee)
                .child("Padaria, Lanchonete e Restaurante");

        // If nothing matches, segundaTentativa repeats the query once before showing the
        // instructions panel.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);

        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        // radioDelicatessen is the only radio left checked.
        radioDelicatessen.setChecked(true);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);

        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter for tipoEmpresa "Distribuidora de bebidas". It stores the value, rebuilds the
     * city path, loads and leaves only radioDistribuidoradebebidas checked. Reached from the radio
     * and from menu_Distribuidoradebebidas in the toolbar.
     */
    private void filtraDistribuidoradebebidas(){
        // Spaces and lower case are part of the compared value.
        tipoFiltro      = "Distribuidora de bebidas";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: " + estadoo)
                .child("Cidade: " + cidadee)
                .child("Padaria, Lanchonete e Restaurante");

        // Attaches the new listener; the old one is removed first inside ouvirEmpresas.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);

        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        // radioDistribuidoradebebidas is set true.
        radioDistribuidoradebebidas.setChecked(true);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);

        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter for tipoEmpresa "Croissanteria". Same sequence as the other type filters.
     * Reached from radioCroissanteria and the menu_Croissanteria toolbar item.
     */
    private void filtraCroissanteria(){
        // Value kept in tipoFiltro for later city choices.
        tipoFiltro      = "Croissanteria";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: " + estadoo)
                .child("Cidade: " + cidadee)
                .child("Padaria, Lanchonete e Restaurante");

        // Rows refill when the query answers, after the radio updates below.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);

        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        // radioCroissanteria is the one radio left checked.
        radioCroissanteria.setChecked(true);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);

        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter whose matched tipoEmpresa is "Doçaria" with the cedilla. It stores the value,
     * rebuilds the city path, loads and leaves only radioDocaria checked. Reached from that radio
     * and the menu_Docaria toolbar item.
     */
    private void filtraDocaria(){
        // The ç is part of the compared value; "Docaria" without it would not match.
        tipoFiltro      = "Doçaria";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: " + estadoo)
                .child("Cidade: " + cidadee)
                .child("Padaria, Lanchonete e Restaurante");

        // Starts the "Doçaria" query on the current city's node.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);

        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        // radioDocaria is set true.
        radioDocaria.setChecked(true);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);

        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter whose matched tipoEmpresa is "Fabrica de Alimentos", without an accent and with
     * a capital A. Same steps as the other type filters. Reached from radioFabricadealimentos and
     * the menu_Fabricadealimentos toolbar item.
     */
    private void filtraFabricadealimentos(){
        // Compared exactly as written, so the capital A and the unaccented "Fabrica" must match
        // the stored value.
        tipoFiltro      = "Fabrica de Alimentos";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: " + estadoo)
                .child("Cidade: " + cidadee)
                .child("Padaria, Lanchonete e Restaurante");

        // An empty result leads to one retry through segundaTentativa, then to the instructions
        // panel.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);

        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        // radioFabricadealimentos is the only radio left checked.
        radioFabricadealimentos.setChecked(true);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);

        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter for tipoEmpresa "Food bike", written in one chained expression for the path. It
     * stores the value, loads and leaves only radioFoodbike checked. Reached from the radio and
     * the menu_Foodbike toolbar item.
     */
    private void filtraFoodbike()   {
        // Two words with a space; "Foodbike" as one word would not match.
        tipoFiltro = "Food bike";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
        // Replaces the previous listener and queries the current city for this type.
        recupararEmpresasCadastradas();
        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        // radioFoodbike is set true.
        radioFoodbike.setChecked(true);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter for tipoEmpresa "Food truck". Same steps as filtraFoodbike: value, path, load,
     * radios. Reached from radioFoodtruck and the menu_Foodtruck toolbar item.
     */
    private void filtraFoodtruck()   {
        // Exact two-word value compared by equalTo.
        tipoFiltro = "Food truck";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
        // The attached listener keeps the rows in step with later changes under this city's node.
        recupararEmpresasCadastradas();
        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        // radioFoodtruck is the only radio left checked.
        radioFoodtruck.setChecked(true);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter whose matched tipoEmpresa is just "Marmita". It stores the value, rebuilds the
     * city path, loads and leaves only radioFornecimentoderefeicoesemmarmita checked. Reached from
     * that radio and from menu_Fornecimentoderefeicoesemmarmita in the toolbar.
     */
    private void filtraFornecimentoderefeicoesemmarmita()   {
        // The short value "Marmita" is what has to appear in each company's tipoEmpresa.
        tipoFiltro = "Marmita";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
        // Starts the query; an empty answer goes to segundaTentativa.
        recupararEmpresasCadastradas();
        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        // radioFornecimentoderefeicoesemmarmita is set true.
        radioFornecimentoderefeicoesemmarmita.setChecked(true);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter for tipoEmpresa "Frutas". Same sequence as the other type filters. Reached from
     * radioFrutas and the menu_Frutas toolbar item.
     */
    private void filtraFrutas()   {
        // Kept for later city changes until another type filter runs.
        tipoFiltro = "Frutas";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
        // Replaces the previous listener with one for "Frutas" in the current city.
        recupararEmpresasCadastradas();
        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        // radioFrutas is the one left checked.
        radioFrutas.setChecked(true);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter for tipoEmpresa "Galeteria". It stores the value, rebuilds the city path, loads
     * and leaves only radioGaleteria checked. Reached from the radio and the menu_Galeteria
     * toolbar item.
     */
    private void filtraGaleteria()   {
        // Exact value compared by the query.
        tipoFiltro = "Galeteria";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
        // Rows change only when the query answers; the radio changes below come first.
        recupararEmpresasCadastradas();
        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        // radioGaleteria is set true.
        radioGaleteria.setChecked(true);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter for tipoEmpresa "Hamburgueria". Same steps as the other type filters: value,
     * path, load, radios. Reached from radioHamburgueria and the menu_Hamburgueria toolbar item.
     */
    private void filtraHamburgueria()   {
        // Value reused when a state and city are chosen later.
        tipoFiltro = "Hamburgueria";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
        // An empty first result is retried once by segundaTentativa.
        recupararEmpresasCadastradas();
        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        // radioHamburgueria is the only radio left checked.
        radioHamburgueria.setChecked(true);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter for tipoEmpresa "Hidroponia". It stores the value, rebuilds the city node path
     * from estadoo and cidadee, loads, and leaves only radioHidroponia checked. Reached from the
     * radio and from menu_Hidroponia in the toolbar.
     */
    private void filtraHidroponia() {
        // -- define o tipo de filtro para busca
        tipoFiltro = "Hidroponia";

        // Same path as the other filters; a city chosen in a dialog since the last load is picked
        // up here.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil")
                .child("Estado: "+estadoo)
                .child("Cidade: "+cidadee)
                .child("Padaria, Lanchonete e Restaurante");

        // -- recupera-empresas-cadastradas
        recupararEmpresasCadastradas();

        // The type-specific "all in category" radio is cleared because the list now holds one type
        // only.
        radioTodasAsEmpresasDaCategoria.setChecked(false);

        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        // radioHidroponia is set true.
        radioHidroponia.setChecked(true);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);

    }
    /**
     * Type filter for tipoEmpresa "Lanchonete", one type inside the city's "Padaria, Lanchonete e
     * Restaurante" node, not the whole category. Same steps as the other type filters. Reached
     * from radioLanchonete and the menu_Lanchonete toolbar item.
     */
    private void filtraLanchonete() {
        // -- define o tipo de filtro para busca
        tipoFiltro = "Lanchonete";

        // The category node name contains "Lanchonete" too, but only the tipoEmpresa comparison
        // decides which companies appear.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil")
                .child("Estado: "+estadoo)
                .child("Cidade: "+cidadee)
                .child("Padaria, Lanchonete e Restaurante");

        // -- recupera-empresas-cadastradas
        recupararEmpresasCadastradas();

        // Cleared so the category-wide option no longer looks selected.
        radioTodasAsEmpresasDaCategoria.setChecked(false);

        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        // radioLanchonete is the only radio left checked.
        radioLanchonete.setChecked(true);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);

    }
    /**
     * Type filter whose matched tipoEmpresa is "Loja de açaí", with cedilla and accent. It stores
     * the value, rebuilds the city path, loads and leaves only radioLojadeacai checked. Reached
     * from the radio and the menu_Lojadeacai toolbar item.
     */
    private void filtraLojadeacai() {
        // -- define o tipo de filtro para busca
        tipoFiltro = "Loja de açaí";

        // Rebuilt from estadoo and cidadee at call time.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil")
                .child("Estado: "+estadoo)
                .child("Cidade: "+cidadee)
                .child("Padaria, Lanchonete e Restaurante");

        // -- recupera-empresas-cadastradas
        recupararEmpresasCadastradas();


        // Cleared first; the type radio is set further down.
        radioTodasAsEmpresasDaCategoria.setChecked(false);

        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        // radioLojadeacai is set true.
        radioLojadeacai.setChecked(true);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);

    }
    /**
     * Type filter whose matched tipoEmpresa is "Loja de artefatos de cozinha gastronômica". Same
     * sequence as the other type filters. Reached from radioLojadeartefatosdecozinhagastronomica
     * and from menu_Lojadeartefatosdecozinhagastronomica in the toolbar.
     */
    private void filtraLojadeartefatosdecozinhagastronomica() {
        // -- define o tipo de filtro para busca
        tipoFiltro = "Loja de artefatos de cozinha gastronômica";

        // Same city node path as every type filter.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil")
                .child("Estado: "+estadoo)
                .child("Cidade: "+cidadee)
                .child("Padaria, Lanchonete e Restaurante");

        // -- recupera-empresas-cadastradas
        recupararEmpresasCadastradas();

        // Cleared because the list is now narrowed to one type.
        radioTodasAsEmpresasDaCategoria.setChecked(false);

        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        // radioLojadeartefatosdecozinhagastronomica is the only radio left checked.
        radioLojadeartefatosdecozinhagastronomica.setChecked(true);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);


    }
    /**
     * Type filter whose matched tipoEmpresa is "Loja de Conveniência", capital C and accent
     * included. It stores the value, rebuilds the city path, loads and leaves only
     * radioLojadeConveniencia checked. Reached from the radio and from menu_LojadeConveniencia in
     * the toolbar.
     */
    private void filtraLojadeConveniencia() {
        // -- define o tipo de filtro para busca
        tipoFiltro = "Loja de Conveniência";

        // Built from estadoo and cidadee as they are when the radio or menu item is tapped.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil")
                .child("Estado: "+estadoo)
                .child("Cidade: "+cidadee)
                .child("Padaria, Lanchonete e Restaurante");

        // -- recupera-empresas-cadastradas
        recupararEmpresasCadastradas();

        // Category-wide option cleared before the type radio is set.
        radioTodasAsEmpresasDaCategoria.setChecked(false);

        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        // radioLojadeConveniencia is set true.
        radioLojadeConveniencia.setChecked(true);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);

    }
    /**
     * Type filter whose matched tipoEmpresa is "Produtos da fazenda", shorter than the radio's
     * field name. Same steps as the other type filters. Reached from radioLojadeprodutosdafazenda
     * and the menu_Lojadeprodutosdafazenda toolbar item.
     */
    private void filtraLojadeprodutosdafazenda() {
        // This short value, not the longer field name, is what the query compares.
        tipoFiltro = "Produtos da fazenda";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child(
                "empActCity")
                .child("pt-Br-Brasil").child("Estado: " + estadoo)
                .child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");

        // Replaces the previous listener and queries this type in the current city.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);

        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        // radioLojadeprodutosdafazenda is the only radio left checked.
        radioLojadeprodutosdafazenda.setChecked(true);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);

        radioTodasAsEmpresasBrasil.setChecked(false);

    }

    /**
     * Type filter whose matched tipoEmpresa is "Produtos naturais". It stores the value, rebuilds
     * the city path, loads and leaves only radioLojadeprodutosnaturais checked. Reached from the
     * radio and the menu_Lojadeprodutosnaturais toolbar item.
     */
    private void filtraLojadeprodutosnaturais() {
        // Exact value compared with equalTo.
        tipoFiltro = "Produtos naturais";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child(
                "empActCity")
                .child("pt-Br-Brasil").child("Estado: " + estadoo)
                .child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");

        // An empty answer is retried once, then the instructions panel appears.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);

        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        // radioLojadeprodutosnaturais is set true.
        radioLojadeprodutosnaturais.setChecked(true);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);

        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter whose matched tipoEmpresa is "Produtos para diabéticos", with the accented é.
     * Same sequence as the other type filters. Reached from radioLojadeprodutosparadiabeticos and
     * from menu_Lojadeprodutosparadiabeticos in the toolbar.
     */
    private void filtraLojadeprodutosparadiabeticos() {
        // The é is part of the compared value.
        tipoFiltro = "Produtos para diabéticos";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child(
                "empActCity")
                .child("pt-Br-Brasil").child("Estado: " + estadoo)
                .child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");

        // Starts the listener for this type on the current city's node.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);

        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        // radioLojadeprodutosparadiabeticos is the only radio left checked.
        radioLojadeprodutosparadiabeticos.setChecked(true);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);

        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter for tipoEmpresa "Merenda escolar". It stores the value, rebuilds the city path,
     * loads and leaves only radioMerendaescolar checked. Reached from the radio and from the
     * menu_Merendaescolar toolbar item.
     */
    private void filtraMerendaescolar() {
        // Kept in tipoFiltro for later city choices.
        tipoFiltro = "Merenda escolar";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child(
                "empActCity")
                .child("pt-Br-Brasil").child("Estado: " + estadoo)
                .child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");

        // Rows refill once the query answers; radio changes come first.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);

        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        // radioMerendaescolar is set true.
        radioMerendaescolar.setChecked(true);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);

        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter for tipoEmpresa "Padaria", one type inside the city's category node. Same steps
     * as the other type filters. Reached from radioPadaria and the menu_Padaria toolbar item.
     */
    private void filtraPadaria() {
        // Only companies whose tipoEmpresa is exactly "Padaria" match, even though the node name
        // also contains that word.
        tipoFiltro = "Padaria";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child(
                "empActCity")
                .child("pt-Br-Brasil").child("Estado: " + estadoo)
                .child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");

        // Replaces the previous listener with one on this query.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);

        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        // radioPadaria is the only radio left checked.
        radioPadaria.setChecked(true);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);

        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter for tipoEmpresa "Pamonharia". It stores the value, rebuilds the city path, loads
     * and leaves only radioPamonharia checked. Reached from the radio and the menu_Pamonharia
     * toolbar item.
     */
    private void filtraPamonharia() {
        // Exact value compared by equalTo.
        tipoFiltro = "Pamonharia";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child(
                "empActCity")
                .child("pt-Br-Brasil").child("Estado: " + estadoo)
                .child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");

        // An empty first answer goes to segundaTentativa before the instructions panel is shown.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);

        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        // radioPamonharia is set true.
        radioPamonharia.setChecked(true);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);

        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Pastelaria, Peixaria, Pizzaria, Pub, Quiosque and Restaurante take the same steps as the
     * other filter methods, through filtraSubcategoria.
     */
    private void filtraPastelaria() {
        // Passes the tipoEmpresa value "Pastelaria" and its radio; filtraSubcategoria leaves that
        // radio as the only one checked. Reached from radioPastelaria and the menu_Pastelaria
        // toolbar item.
        filtraSubcategoria("Pastelaria", radioPastelaria);
    }

    private void filtraPeixaria() {
        // Passes "Peixaria" and radioPeixaria; reached from the radio and the menu_Peixaria
        // toolbar item.
        filtraSubcategoria("Peixaria", radioPeixaria);
    }

    private void filtraPizzaria() {
        // Passes "Pizzaria" and radioPizzaria; reached from the radio and the menu_Pizzaria
        // toolbar item.
        filtraSubcategoria("Pizzaria", radioPizzaria);
    }

    private void filtraPub() {
        // Passes "Pub" and radioPub; reached from the radio and the menu_Pub toolbar item.
        filtraSubcategoria("Pub", radioPub);
    }

    private void filtraQuioesque() {
        // Passes the tipoEmpresa value "Quiosque" and radioQuioesque; reached from the radio and
        // the menu_Quioesque toolbar item.
        filtraSubcategoria("Quiosque", radioQuioesque);
    }

    private void filtraRestaurante() {
        // Passes "Restaurante" and radioRestaurante; reached from the radio and the
        // menu_Restaurante toolbar item.
        filtraSubcategoria("Restaurante", radioRestaurante);
    }

    /**
     * Shared body for the six delegating filters: tipo becomes tipoFiltro, the city path is
     * rebuilt, the load starts, and the radio passed in is the one left checked. Example:
     * filtraPizzaria passes "Pizzaria" and radioPizzaria, so the query matches tipoEmpresa
     * "Pizzaria" and radioPizzaria ends as the only checked radio.
     */
    private void filtraSubcategoria(String tipo, RadioButton marcado) {
        // Kept for later city choices, exactly as in the non-delegating filters.
        tipoFiltro = tipo;

        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child(
                "empActCity")
                .child("pt-Br-Brasil").child("Estado: " + estadoo)
                .child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");

        // Starts the load before the radio updates; the rows change only when the query answers.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);

        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        // marcado is cleared here along with the rest; the explicit setChecked below restores it.
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);

        // Has to come after the blanket reset above, which also clears marcado; checking it
        // earlier would be undone.
        marcado.setChecked(true);
        // The nationwide option is cleared last, as the list is now limited to one city and type.
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter for tipoEmpresa "Rotisseria". It stores the value, rebuilds the city path, loads
     * and leaves only radioRotisseria checked. Reached from the radio and the menu_Rotisseria
     * toolbar item.
     */
    private void filtraRotisseria(){
        // Exact value compared with equalTo.
        tipoFiltro = "Rotisseria";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil")
                .child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
        // Replaces the previous listener and queries this type.
        recupararEmpresasCadastradas();
        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        // radioRotisseria is set true.
        radioRotisseria.setChecked(true);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter whose matched tipoEmpresa is "Sacolão", with the tilde. Same steps as the other
     * type filters. Reached from radioSacolao and the menu_Sacolao toolbar item.
     */
    private void filtraSacolao(){
        // The ã is part of the compared value; "Sacolao" would not match.
        tipoFiltro = "Sacolão";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil")
                .child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
        // An empty result goes through one retry before the instructions panel appears.
        recupararEmpresasCadastradas();
        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        // radioSacolao is the only radio left checked.
        radioSacolao.setChecked(true);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter for tipoEmpresa "Sorveteria". It stores the value, rebuilds the city path, loads
     * and leaves only radioSorveteria checked. Reached from the radio and the menu_Sorveteria
     * toolbar item.
     */
    private void filtraSorveteria(){
        // Kept in tipoFiltro so later city choices list sorveterias.
        tipoFiltro = "Sorveteria";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil")
                .child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
        // Rows refill when the query answers.
        recupararEmpresasCadastradas();
        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        // radioSorveteria is set true.
        radioSorveteria.setChecked(true);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter for tipoEmpresa "Tapiocaria". Same sequence as the other type filters. Reached
     * from radioTapiocaria and the menu_Tapiocaria toolbar item.
     */
    private void filtraTapiocaria(){
        // Exact value compared by the query.
        tipoFiltro = "Tapiocaria";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil")
                .child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
        // Replaces the previous listener with one on the "Tapiocaria" query.
        recupararEmpresasCadastradas();
        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        // radioTapiocaria is the only radio left checked.
        radioTapiocaria.setChecked(true);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter whose matched tipoEmpresa is just "Temakeria". It stores the value, rebuilds the
     * city path, loads and leaves only radioTemakeriaSushiemconedealga checked. Reached from the
     * radio and from menu_TemakeriaSushiemconedealga in the toolbar.
     */
    private void filtraTemakeriaSushiemconedealga(){
        // Only the single word "Temakeria" is compared, not the longer wording in the field name.
        tipoFiltro = "Temakeria";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil")
                .child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
        // An empty answer is retried once by segundaTentativa.
        recupararEmpresasCadastradas();
        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        // radioTemakeriaSushiemconedealga is set true.
        radioTemakeriaSushiemconedealga.setChecked(true);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Type filter whose matched tipoEmpresa is "Outras categorias". Same steps as the other type
     * filters. Reached from radioOutros and the menu_Outros toolbar item.
     */
    private void filtraOutros(){
        // Companies appear here only if their tipoEmpresa is literally "Outras categorias"; it
        // does not collect types that no other radio covers.
        tipoFiltro = "Outras categorias";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil")
                .child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
        // Replaces the previous listener and queries the current city.
        recupararEmpresasCadastradas();
        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        // radioOutros is the only radio left checked.
        radioOutros.setChecked(true);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Only updates the radios: clears every other radio and checks the nationwide one. It loads
     * nothing and leaves tipoFiltro and firebaseReferencia as they are; its click handler makes
     * the separate load call.
     */
    private void filtraBrasil() {
        // Cleared along with every type radio, since the nationwide list does not follow the
        // current city.
        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        radioCafeExpresso.setChecked(false);
        radioCantina.setChecked(false);
        radioCarrinhodeCahorroQuente.setChecked(false);
        radioCarrinhodemilhocozido.setChecked(false);
        radioCarrinhodepipoca.setChecked(false);
        radioCasadecarnes.setChecked(false);
        radioCasadesucos.setChecked(false);
        radioChurrasquinho.setChecked(false);
        radioChurros.setChecked(false);
        radioClínicadenutricao.setChecked(false);
        radioComercializacaodeaguamineral.setChecked(false);
        radioCreperia.setChecked(false);
        radioCroissanteria.setChecked(false);
        radioCybercafe.setChecked(false);
        radioDelicatessen.setChecked(false);
        radioDistribuidoradebebidas.setChecked(false);
        radioDocaria.setChecked(false);
        radioFabricadealimentos.setChecked(false);
        radioFoodbike.setChecked(false);
        radioFoodtruck.setChecked(false);
        radioFornecimentoderefeicoesemmarmita.setChecked(false);
        radioFrutas.setChecked(false);
        radioGaleteria.setChecked(false);
        radioHamburgueria.setChecked(false);
        radioHidroponia.setChecked(false);
        radioLanchonete.setChecked(false);
        radioLojadeacai.setChecked(false);
        radioLojadeartefatosdecozinhagastronomica.setChecked(false);
        radioLojadeConveniencia.setChecked(false);
        radioLojadeprodutosdafazenda.setChecked(false);
        radioLojadeprodutosnaturais.setChecked(false);
        radioLojadeprodutosparadiabeticos.setChecked(false);
        radioMerendaescolar.setChecked(false);
        radioPadaria.setChecked(false);
        radioPamonharia.setChecked(false);
        radioPastelaria.setChecked(false);
        radioPeixaria.setChecked(false);
        radioPizzaria.setChecked(false);
        radioPub.setChecked(false);
        radioQuioesque.setChecked(false);
        radioRestaurante.setChecked(false);
        radioRotisseria.setChecked(false);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);

        // Set last, after all the others are cleared.
        radioTodasAsEmpresasBrasil.setChecked(true);
    }

    /**
     * Looks up each view field by id. It must run after setContentView and before any listener or
     * filter method touches these fields, which onCreate ensures by calling it first; the toolbar
     * is looked up separately in onCreate.
     */
    private void iniciaComponetes() {
        // Its click listener is attached in onCreate and opens the partner sign-up screen.
        buttonCadastrarMinhaEmpresa = (Button) findViewById(R.id.buttonCadastrarMinhaEmpresa);

        // The instructions panel that the load callbacks show when a result is empty and hide when
        // it has rows.
        lLInstrucoesRestLanch = (LinearLayout) findViewById(R.id.lLInstrucoesRestLanch);

        // Radio for the whole category in the current city; its label is rewritten by the load
        // callbacks with the current location.
        radioTodasAsEmpresasDaCategoria = (RadioButton) findViewById(R.id.radioTodasAsEmpresasDaCategoria);
        radioAdega = (RadioButton) findViewById(R.id.radioAdega);
        radioBar = (RadioButton) findViewById(R.id.radioBar);
        radioBistro = (RadioButton) findViewById(R.id.radioBistro);
        radioPersonalizacaodebolosedoces = (RadioButton) findViewById(R.id.radioPersonalizacaodebolosedoces);
        radioBrasserie = (RadioButton) findViewById(R.id.radioBrasserie);
        radioBuffet = (RadioButton) findViewById(R.id.radioBuffet);
        radioCachacaria = (RadioButton) findViewById(R.id.radioCachacaria);
        radioCafeExpresso = (RadioButton) findViewById(R.id.radioCafeExpresso);
        radioCantina = (RadioButton) findViewById(R.id.radioCantina);
        radioCarrinhodeCahorroQuente = (RadioButton) findViewById(R.id.radioCarrinhodeCahorroQuente);
        radioCarrinhodemilhocozido = (RadioButton) findViewById(R.id.radioCarrinhodemilhocozido);
        radioCarrinhodepipoca = (RadioButton) findViewById(R.id.radioCarrinhodepipoca);
        radioCasadecarnes = (RadioButton) findViewById(R.id.radioCasadecarnes);
        radioCasadesucos = (RadioButton) findViewById(R.id.radioCasadesucos);
        radioChurrasquinho = (RadioButton) findViewById(R.id.radioChurrasquinho);
        radioChurros = (RadioButton) findViewById(R.id.radioChurros);
        // The field name carries an accented í but the layout id does not; the two have to stay
        // paired this way if either is renamed.
        radioClínicadenutricao = (RadioButton) findViewById(R.id.radioClinicadenutricao);
        radioComercializacaodeaguamineral = (RadioButton) findViewById(R.id.radioComercializacaodeaguamineral);
        radioCreperia = (RadioButton) findViewById(R.id.radioCreperia);
        radioCroissanteria = (RadioButton) findViewById(R.id.radioCroissanteria);
        radioCybercafe = (RadioButton) findViewById(R.id.radioCybercafe);
        radioDelicatessen = (RadioButton) findViewById(R.id.radioDelicatessen);
        radioDistribuidoradebebidas = (RadioButton) findViewById(R.id.radioDistribuidoradebebidas);
        radioDocaria = (RadioButton) findViewById(R.id.radioDocaria);
        radioFabricadealimentos = (RadioButton) findViewById(R.id.radioFabricadealimentos);
        radioFoodbike = (RadioButton) findViewById(R.id.radioFoodbike);
        radioFoodtruck = (RadioButton) findViewById(R.id.radioFoodtruck);
        radioFornecimentoderefeicoesemmarmita = (RadioButton) findViewById(R.id.radioFornecimentoderefeicoesemmarmita);
        radioFrutas = (RadioButton) findViewById(R.id.radioFrutas);
        radioGaleteria = (RadioButton) findViewById(R.id.radioGaleteria);
        radioHamburgueria = (RadioButton) findViewById(R.id.radioHamburgueria);
        radioHidroponia = (RadioButton) findViewById(R.id.radioHidroponia);
        radioLanchonete = (RadioButton) findViewById(R.id.radioLanchonete);
        radioLojadeacai = (RadioButton) findViewById(R.id.radioLojadeacai);
        radioLojadeartefatosdecozinhagastronomica = (RadioButton) findViewById(R.id.radioLojadeartefatosdecozinhagastronomica);
        radioLojadeConveniencia = (RadioButton) findViewById(R.id.radioLojadeConveniencia);
        radioLojadeprodutosdafazenda = (RadioButton) findViewById(R.id.radioLojadeprodutosdafazenda);
        radioLojadeprodutosnaturais = (RadioButton) findViewById(R.id.radioLojadeprodutosnaturais);
        radioLojadeprodutosparadiabeticos = (RadioButton) findViewById(R.id.radioLojadeprodutosparadiabeticos);
        radioMerendaescolar = (RadioButton) findViewById(R.id.radioMerendaescolar);
        radioPadaria = (RadioButton) findViewById(R.id.radioPadaria);
        radioPamonharia = (RadioButton) findViewById(R.id.radioPamonharia);
        radioPastelaria = (RadioButton) findViewById(R.id.radioPastelaria);
        radioPeixaria = (RadioButton) findViewById(R.id.radioPeixaria);
        radioPizzaria = (RadioButton) findViewById(R.id.radioPizzaria);
        radioPub = (RadioButton) findViewById(R.id.radioPub);
        radioQuioesque = (RadioButton) findViewById(R.id.radioQuioesque);
        radioRestaurante = (RadioButton) findViewById(R.id.radioRestaurante);
        radioRotisseria = (RadioButton) findViewById(R.id.radioRotisseria);
        radioSacolao = (RadioButton) findViewById(R.id.radioSacolao);
        radioSorveteria = (RadioButton) findViewById(R.id.radioSorveteria);
        radioTapiocaria = (RadioButton) findViewById(R.id.radioTapiocaria);
        radioTemakeriaSushiemconedealga = (RadioButton) findViewById(R.id.radioTemakeriaSushiemconedealga);
        radioOutros = (RadioButton) findViewById(R.id.radioOutros);

        // Looked up here because onCreate configures it right after this method returns.
        recyListaRestLancho = (RecyclerView) findViewById(R.id.recyListaRestLancho);
        // Found last, but onCreate only touches it after this method returns, so the order inside
        // the method does not matter.
        radioTodasAsEmpresasBrasil = (RadioButton) findViewById(R.id.radioTodasAsEmpresasBrasil);
    }

    //****************************************************** MENU TOOLBAR

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the category items and the state picker item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_main_rest_lanch, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Maps each toolbar menu item to the same filter method its radio uses, so a menu choice also
     * updates the radios. menMercadoTeste opens the state picker instead of filtering. Items not
     * listed, such as the up arrow, fall through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The id selects the case; the switch has no default, so an unknown id simply falls
        // through.
        int id = item.getItemId();

        switch (id){

            // Goes through filtraSubcategoria, like the other five delegating filters.
            case R.id.menu_Restaurante:
                filtraRestaurante();
                break;
            case R.id.menu_Padaria:
                filtraPadaria();
                break;
            case R.id.menu_Creperia:
                filtraCreperia();
                break;
            case R.id.menu_Pamonharia:
                filtraPamonharia();
                break;
            case R.id.menu_TemakeriaSushiemconedealga:
                filtraTemakeriaSushiemconedealga();
                break;
            case R.id.menu_Churros:
                filtraChurros();
                break;
            case R.id.menu_Casadesucos:
                filtraCasadesucos();
                break;
            case R.id.menu_Pub:
                filtraPub();
                break;
            case R.id.menu_Delicatessen:
                filtraDelicatessen();
                break;
            // Category-wide listing for the current city, without a type.
            case R.id.menu_TodasAsEmpresasDaCategoria:
                filtraTodasAsEmpresasCidade();
                break;
            case R.id.menu_Foodbike:
                filtraFoodbike();
                break;
            case R.id.menu_Lojadeartefatosdecozinhagastronomica:
                filtraLojadeartefatosdecozinhagastronomica();
                break;
            case R.id.menu_Pastelaria:
                filtraPastelaria();
                break;
            case R.id.menu_Croissanteria:
                filtraCroissanteria();
                break;
            case R.id.menu_Galeteria:
                filtraGaleteria();
                break;
            case R.id.menu_Distribuidoradebebidas:
                filtraDistribuidoradebebidas();
                break;
            case R.id.menu_Clinicadenutricao:
                filtraClínicadenutricao();
                break;
            case R.id.menu_Docaria:
                filtraDocaria();
                break;
            case R.id.menu_Lojadeprodutosparadiabeticos:
                filtraLojadeprodutosparadiabeticos();
                break;
            case R.id.menu_Hidroponia:
                filtraHidroponia();
                break;
            case R.id.menu_Churrasquinho:
                filtraChurrasquinho();
                break;
            case R.id.menu_Foodtruck:
                filtraFoodtruck();
                break;
            case R.id.menu_Lojadeacai:
                filtraLojadeacai();
                break;
            case R.id.menu_Casadecarnes:
                filtraCasadecarnes();
                break;
            case R.id.menu_Merendaescolar:
                filtraMerendaescolar();
                break;
            case R.id.menu_CarrinhodeCahorroQuente:
                filtraCarrinhodeCahorroQuente();
                break;
            case R.id.menu_Hamburgueria:
                filtraHamburgueria();
                break;
            case R.id.menu_Cachacaria:
                filtraCachacaria();
                break;
            case R.id.menu_Sorveteria:
                filtraSorveteria();
                break;
            case R.id.menu_Tapiocaria:
                filtraTapiocaria();
                break;
            case R.id.menu_Rotisseria:
                filtraRotisseria();
                break;
            case R.id.menu_Cantina:
                filtraCantina();
                break;
            case R.id.menu_Carrinhodepipoca:
                filtraCarrinhodepipoca();
                break;
            case R.id.menu_Bar:
                filtraBar();
                break;
            case R.id.menu_Fornecimentoderefeicoesemmarmita:
                filtraFornecimentoderefeicoesemmarmita();
                break;
            case R.id.menu_Pizzaria:
                filtraPizzaria();
                break;
            case R.id.menu_Fabricadealimentos:
                filtraFabricadealimentos();
                break;
            case R.id.menu_Frutas:
                filtraFrutas();
                break;
            case R.id.menu_Bistro:
                filtraBistro();
                break;
            case R.id.menu_Lanchonete:
                filtraLanchonete();
                break;
            case R.id.menu_Lojadeprodutosnaturais:
                filtraLojadeprodutosnaturais();
                break;
            case R.id.menu_Lojadeprodutosdafazenda:
                filtraLojadeprodutosdafazenda();
                break;
            // The one item that opens the list of states, which in turn opens that state's city
            // dialog.
            case R.id.menMercadoTeste:
                listEstadosBrasilEndereco();
                break;
            case R.id.menu_Comercializacaodeaguamineral:
                filtraComercializacaodeaguamineral();
                break;
            case R.id.menu_Quioesque:
                filtraQuioesque();
                break;
            case R.id.menu_Brasserie:
                filtraBrasserie();
                break;
            case R.id.menu_CafeExpresso:
                filtraCafeExpresso();
                break;
            case R.id.menu_Buffet:
                filtraBuffet();
                break;
            case R.id.menu_Carrinhodemilhocozido:
                filtraCarrinhodemilhocozido();
                break;
            case R.id.menu_Personalizacaodebolosedoces:
                filtraPersonalizacaodebolosedoces();
                break;
            case R.id.menu_Sacolao:
                filtraSacolao();
                break;
            case R.id.menu_LojadeConveniencia:
                filtraLojadeConveniencia();
                break;
            case R.id.menu_Adega:
                filtraAdega();
                break;
            case R.id.menu_Peixaria:
                filtraPeixaria();
                break;
            case R.id.menu_Outros:
                filtraOutros();
                break;
        }
        // Returns the superclass result for handled items as well.
        return super.onOptionsItemSelected(item);
    }

    //****************************************************** MENU TOOLBAR FIM

    @Override
    protected void onDestroy() {
        // Detaches the last company query listener so it stops refilling the list after the screen
        // is destroyed; ouvinteEmpresas is null only if no company load ever started.
        if (ouvinteEmpresas != null) {
            consultaEmpresas.removeEventListener(ouvinteEmpresas);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow closes this screen with finish().
        finish();
        return false;
    }


    //******************************************* SP
    private void listSPEscolha(){

        // Shows São Paulo's cities from the ciSaoPaulo string array. Picking one sets estadoo and
        // cidadee, shows them in the subtitle, points firebaseReferencia at that city's category
        // node and reloads with the current tipoFiltro, then dismisses. Example: after
        // filtraPizzaria, choosing a city lists only pizzarias there; with tipoFiltro still null
        // it lists the whole category.
        final CharSequence[] values =  getResources().getStringArray(R.array.ciSaoPaulo);

        AlertDialog.Builder builder= new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades São Paulo");
        // -1 means no city starts selected, so the first tap triggers the callback.
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Fixed state string; it becomes the key "Estado: São Paulo" and has to match the
                // stored node name exactly.
                estadoo = "São Paulo";
                // values[i] is the tapped city, taken from the same array the dialog displays.
                cidadee = String.valueOf(values[i]);
                // Set right away; the load callback rewrites it with the same state and city when
                // results arrive.
                toolbar.setSubtitle("São Paulo / "+values[i]);

                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                // Radios are not reset, so the type already checked still matches the query that
                // runs here.
                recupararEmpresasCadastradas();
                // The field was assigned before show, so it holds this dialog when the click
                // arrives.
                alertDialogListSPEscolha.dismiss();
            }
        });
        // Stored before show so the click callback can dismiss it.
        alertDialogListSPEscolha =builder.create();
        alertDialogListSPEscolha.show();
    }

    /**
     * Shows Santa Catarina's cities from the ciSantaCatarina array. A tap stores "Santa Catarina"
     * and the city, shows "Santa Catarina / city" in the subtitle, rebuilds the city path and
     * reloads with the current tipoFiltro, then dismisses. Reached from index 23 of the state
     * list.
     */
    private void listSCEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciSantaCatarina);
        final int selectedPosition = -1; // você pode configurar por default
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Santa Catarina");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Fixed state string used as "Estado: Santa Catarina" in the path.
                estadoo = "Santa Catarina";
                cidadee = (String.valueOf(values[which]));
                toolbar.setSubtitle("Santa Catarina" + " / " + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                // Runs the type query for the current tipoFiltro, or the category-wide query if no
                // type was ever chosen.
                recupararEmpresasCadastradas();
                alertDialogListSCEscolha.dismiss();
            }
        });

        // Kept in its own field so only this dialog is dismissed by its callback.
        alertDialogListSCEscolha = builder.create();
        alertDialogListSCEscolha.show();
    }

    /**
     * Shows Acre's cities from the ciAC array. A tap sets estadoo to "Acre" and cidadee to the
     * tapped city, updates the subtitle, rebuilds the city path and reloads with the stored type,
     * then dismisses. Reached from index 0 of the state list.
     */
    private void listACEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciAC);
        final int selectedPosition = -1; // você pode configurar por default
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Acre");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Becomes the path key "Estado: Acre".
                estadoo = "Acre";
                cidadee = (String.valueOf(values[which]));
                toolbar.setSubtitle("Acre" + " / " + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                // Keeps the type chosen earlier, since neither tipoFiltro nor the radios are
                // changed here.
                recupararEmpresasCadastradas();
                alertDialogListACEscolha.dismiss();
            }
        });

        // Stored before show so the callback can dismiss it.
        alertDialogListACEscolha = builder.create();
        alertDialogListACEscolha.show();
    }

    /**
     * Shows Alagoas's cities from the ciAL array, index 1 of the state list. A tap stores
     * "Alagoas" and the city, updates the subtitle to "Alagoas / city", rebuilds the path, reloads
     * and dismisses.
     */
    private void listALEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciAL);
        final int selectedPosition = -1; // você pode configurar por default
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Alagoas");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Becomes the path key "Estado: Alagoas".
                estadoo = "Alagoas";
                cidadee = (String.valueOf(values[which]));
                toolbar.setSubtitle("Alagoas" + " / " + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                // Reload with the current tipoFiltro, or the whole category when it is null.
                recupararEmpresasCadastradas();
                alertDialogListALEscolha.dismiss();
            }
        });

        // Kept in its own field for the callback's dismiss.
        alertDialogListALEscolha = builder.create();
        alertDialogListALEscolha.show();
    }

    /**
     * Shows Amapá's cities from the ciAP array, index 2 of the state list. A tap stores "Amapá"
     * and the city, updates the subtitle, rebuilds the path and reloads with the stored type
     * before dismissing.
     */
    private void listAPEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciAP);
        final int selectedPosition = -1; // você pode configurar por default
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Amapá");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The accented á is part of the key "Estado: Amapá".
                estadoo = "Amapá";
                cidadee = (String.valueOf(values[which]));
                toolbar.setSubtitle("Amapá" + " / " + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                // Replaces the previous listener with one on the new city's node.
                recupararEmpresasCadastradas();
                alertDialogListAPEscolha.dismiss();
            }
        });

        // Stored before show so the callback can dismiss it.
        alertDialogListAPEscolha = builder.create();
        alertDialogListAPEscolha.show();
    }

    /**
     * Shows Amazonas's cities from the ciAM array, index 3 of the state list. A tap stores
     * "Amazonas" and the city, updates the subtitle, rebuilds the city path and reloads with the
     * current tipoFiltro, then dismisses.
     */
    private void listAMEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciAM);
        final int selectedPosition = -1; // você pode configurar por default
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Amazonas");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Becomes the path key "Estado: Amazonas".
                estadoo = "Amazonas";
                cidadee = (String.valueOf(values[which]));
                toolbar.setSubtitle("Amazonas" + " / " + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                // The type chosen earlier is kept for the new city.
                recupararEmpresasCadastradas();
                alertDialogListAMEscolha.dismiss();
            }
        });

        // Kept in its own field for the dismiss in the callback.
        alertDialogListAMEscolha = builder.create();
        alertDialogListAMEscolha.show();
    }

    /**
     * Shows Bahia's cities from the ciBA array, index 4 of the state list. Example: tapping
     * "Salvador" sets the subtitle to "Bahia / Salvador" and queries
     * empActCity/pt-Br-Brasil/Estado: Bahia/Cidade: Salvador/Padaria, Lanchonete e Restaurante
     * with the current tipoFiltro, then dismisses.
     */
    private void listBAEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciBA);
        final int selectedPosition = -1; // você pode configurar por default
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Bahia");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Becomes the path key "Estado: Bahia".
                estadoo = "Bahia";
                cidadee = (String.valueOf(values[which]));
                toolbar.setSubtitle("Bahia" + " / " + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                // The load callback later rewrites the subtitle with the same "state / city" text.
                recupararEmpresasCadastradas();
                alertDialogListBAEscolha.dismiss();
            }
        });

        // Stored before show so the callback finds it.
        alertDialogListBAEscolha = builder.create();
        alertDialogListBAEscolha.show();
    }

    /**
     * Shows Ceará's cities from the ciCE array, index 5 of the state list. A tap stores "Ceará"
     * and the city, updates the subtitle, rebuilds the path and reloads before dismissing.
     */
    private void listCEEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciCE);
        final int selectedPosition = -1; // você pode configurar por default
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Ceará");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The accented á is part of the key "Estado: Ceará".
                estadoo = "Ceará";
                cidadee = (String.valueOf(values[which]));
                toolbar.setSubtitle("Ceará" + " / " + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                // Reload with the stored type, or the whole category when none was chosen.
                recupararEmpresasCadastradas();
                alertDialogListCEEscolha.dismiss();
            }
        });

        // Kept in its own field for the callback's dismiss.
        alertDialogListCEEscolha = builder.create();
        alertDialogListCEEscolha.show();
    }

    /**
     * Shows the Distrito Federal's cities from the ciDF array, index 6 of the state list. A tap
     * stores "Distrito Federal" and the city, updates the subtitle, rebuilds the city path,
     * reloads and dismisses.
     */
    private void listDFEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciDF);
        final int selectedPosition = -1; // você pode configurar por default
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Distrito Federal");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Becomes the path key "Estado: Distrito Federal", spaces included.
                estadoo = "Distrito Federal";
                cidadee = (String.valueOf(values[which]));
                toolbar.setSubtitle("Distrito Federal" + " / " + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                // Replaces the current listener with one on the chosen city's node.
                recupararEmpresasCadastradas();
                alertDialogListDFEscolha.dismiss();
            }
        });

        // Stored before show so the callback can dismiss it.
        alertDialogListDFEscolha = builder.create();
        alertDialogListDFEscolha.show();
    }

    /**
     * Shows Espírito Santo's cities from the ciES array, index 7 of the state list. A tap stores
     * "Espírito Santo" and the city, updates the subtitle, rebuilds the path, reloads with the
     * current tipoFiltro and dismisses.
     */
    private void listESEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciES);
        final int selectedPosition = -1; // você pode configurar por default
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Espírito Santo");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The accented í is part of the key "Estado: Espírito Santo".
                estadoo = "Espírito Santo";
                cidadee = (String.valueOf(values[which]));
                toolbar.setSubtitle("Espírito Santo" + " / " + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                // The type chosen earlier stays in force for the new city.
                recupararEmpresasCadastradas();
                alertDialogListESEscolha.dismiss();
            }
        });

        // Kept in its own field for the dismiss.
        alertDialogListESEscolha = builder.create();
        alertDialogListESEscolha.show();
    }

    /**
     * Shows Goiás's cities from the ciGO array, index 8 of the state list. A tap stores "Goiás"
     * and the city, updates the subtitle, rebuilds the city path, reloads and dismisses.
     */
    private void listGOEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciGO);
        final int selectedPosition = -1; // você pode configurar por default
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Goiás");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Becomes the path key "Estado: Goiás".
                estadoo = "Goiás";
                cidadee = (String.valueOf(values[which]));
                toolbar.setSubtitle("Goiás" + " / " + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                // Reload with the stored type or the whole category.
                recupararEmpresasCadastradas();
                alertDialogListGOEscolha.dismiss();
            }
        });

        // Stored before show so the callback finds it.
        alertDialogListGOEscolha = builder.create();
        alertDialogListGOEscolha.show();
    }

    /**
     * Shows Maranhão's cities from the ciMA array, index 9 of the state list. A tap stores
     * "Maranhão" and the city, updates the subtitle, rebuilds the path, reloads and dismisses.
     */
    private void listMAEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciMA);
        final int selectedPosition = -1; // você pode configurar por default
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Maranhão");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The tilde is part of the key "Estado: Maranhão".
                estadoo = "Maranhão";
                cidadee = (String.valueOf(values[which]));
                toolbar.setSubtitle("Maranhão" + " / " + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                // Replaces the previous listener with one on the new city.
                recupararEmpresasCadastradas();
                alertDialogListMAEscolha.dismiss();
            }
        });

        // Kept in its own field for the callback's dismiss.
        alertDialogListMAEscolha = builder.create();
        alertDialogListMAEscolha.show();
    }

    /**
     * Shows Mato Grosso's cities from the ciMT array, index 10 of the state list. A tap stores
     * "Mato Grosso" and the city, updates the subtitle, rebuilds the city path, reloads with the
     * current tipoFiltro and dismisses.
     */
    private void listMTEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciMT);
        final int selectedPosition = -1; // você pode configurar por default
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Mato Grosso");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Becomes the path key "Estado: Mato Grosso".
                estadoo = "Mato Grosso";
                cidadee = (String.valueOf(values[which]));
                toolbar.setSubtitle("Mato Grosso" + " / " + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                // The earlier type choice is kept for this city.
                recupararEmpresasCadastradas();
                alertDialogListMTEscolha.dismiss();
            }
        });

        // Stored before show so the callback can dismiss it.
        alertDialogListMTEscolha = builder.create();
        alertDialogListMTEscolha.show();
    }

    /**
     * Shows Mato Grosso do Sul's cities from the ciMS array, index 11 of the state list. A tap
     * stores "Mato Grosso do Sul" and the city, writes "Mato Grosso do Sul / city" in the
     * subtitle, rebuilds the path, reloads and dismisses.
     */
    private void listMSEscolha() {
        //Lista de cidades a Mato Grosso do Sul
        final CharSequence[] values = getResources().getStringArray(R.array.ciMS);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Mato Grosso do Sul");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Becomes the path key "Estado: Mato Grosso do Sul".
                estadoo = "Mato Grosso do Sul";
                cidadee = String.valueOf(values[i]);

                toolbar.setSubtitle("Mato Grosso do Sul / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                // Reload with the stored type, or the whole category when tipoFiltro is null.
                recupararEmpresasCadastradas();

                alertDialogListMSEscolha.dismiss();
            }
        });
        // Kept in its own field so its callback dismisses only this dialog.
        alertDialogListMSEscolha = builder.create();
        alertDialogListMSEscolha.show();
    }

    /**
     * Shows Minas Gerais's cities from the ciMG array, index 12 of the state list. A tap stores
     * "Minas Gerais" and the city, updates the subtitle, rebuilds the city path, reloads and
     * dismisses.
     */
    private void listMGEscolha() {
        //Lista das cidades de Minas Gerais
        final CharSequence[] values = getResources().getStringArray(R.array.ciMG);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Minas Gerais");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Becomes the path key "Estado: Minas Gerais".
                estadoo = "Minas Gerais";
                cidadee = String.valueOf(values[i]);

                toolbar.setSubtitle("Minas Gerais / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                // Replaces the previous listener with one on the chosen city's node.
                recupararEmpresasCadastradas();

                alertDialogListMGEscolha.dismiss();
            }
        });
        // Stored before show so the callback finds it.
        alertDialogListMGEscolha = builder.create();
        alertDialogListMGEscolha.show();
    }

    /**
     * Shows Pará's cities from the ciPA array, index 13 of the state list. A tap stores "Pará" and
     * the city, updates the subtitle, rebuilds the path, reloads with the current tipoFiltro and
     * dismisses.
     */
    private void listPAEscolha() {
        //Listas da cidade do Pará
        final CharSequence[] values = getResources().getStringArray(R.array.ciPA);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Pará");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The accented á is part of the key "Estado: Pará".
                estadoo = "Pará";
                cidadee = String.valueOf(values[i]);

                toolbar.setSubtitle("Pará / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                // The earlier type choice stays in force.
                recupararEmpresasCadastradas();

                alertDialogListPAEscolha.dismiss();
            }
        });
        // Kept in its own field for the dismiss.
        alertDialogListPAEscolha = builder.create();
        alertDialogListPAEscolha.show();
    }

    /**
     * Shows Paraíba's cities from the ciPB array, index 14 of the state list. A tap stores
     * "Paraíba" and the city, updates the subtitle, rebuilds the city path, reloads and dismisses.
     */
    private void listPBEscolha() {
        //Lista da cidade do Paraíba
        final CharSequence[] values = getResources().getStringArray(R.array.ciPB);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Paraíba");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The accented í is part of the key "Estado: Paraíba".
                estadoo = "Paraíba";
                cidadee = String.valueOf(values[i]);

                toolbar.setSubtitle("Paraíba / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                // Reload with the stored type or the whole category.
                recupararEmpresasCadastradas();

                alertDialogListPBEscolha.dismiss();
            }
        });
        // Stored before show so the callback can dismiss it.
        alertDialogListPBEscolha = builder.create();
        alertDialogListPBEscolha.show();
    }

    /**
     * Shows Paraná's cities from the ciPR array, index 15 of the state list. A tap stores "Paraná"
     * and the city, updates the subtitle, rebuilds the path, reloads and dismisses.
     */
    private void listPREscolha() {
        //Lista das cidades do Paraná
        final CharSequence[] values = getResources().getStringArray(R.array.ciPR);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Paraná");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The accented á is part of the key "Estado: Paraná", which differs from "Estado:
                // Pará" only by the ending.
                estadoo = "Paraná";
                cidadee = String.valueOf(values[i]);

                toolbar.setSubtitle("Paraná / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                // Replaces the previous listener with one on the new city.
                recupararEmpresasCadastradas();

                alertDialogListPREscolha.dismiss();
            }
        });
        // Kept in its own field for the callback's dismiss.
        alertDialogListPREscolha = builder.create();
        alertDialogListPREscolha.show();
    }

    /**
     * Shows Pernambuco's cities from the ciPE array, index 16 of the state list. A tap stores
     * "Pernambuco" and the city, updates the subtitle, rebuilds the city path, reloads with the
     * current tipoFiltro and dismisses.
     */
    private void listPEEscolha() {
        //Lista das cidades de Pernambuco
        final CharSequence[] values = getResources().getStringArray(R.array.ciPE);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Pernambuco");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Becomes the path key "Estado: Pernambuco".
                estadoo = "Pernambuco";
                cidadee = String.valueOf(values[i]);

                toolbar.setSubtitle("Pernambuco / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                // The earlier type choice is kept for this city.
                recupararEmpresasCadastradas();

                alertDialogListPEEscolha.dismiss();
            }
        });
        // Stored before show so the callback finds it.
        alertDialogListPEEscolha = builder.create();
        alertDialogListPEEscolha.show();
    }

    /**
     * Shows Piauí's cities from the ciPI array, index 17 of the state list. A tap stores "Piauí"
     * and the city, updates the subtitle, rebuilds the path, reloads and dismisses.
     */
    private void listPIEscolha() {
        //Lista de cidades do Piauí
        final CharSequence[] values = getResources().getStringArray(R.array.ciPI);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Piauí");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The accented í is part of the key "Estado: Piauí".
                estadoo = "Piauí";
                cidadee = String.valueOf(values[i]);

                toolbar.setSubtitle("Piauí / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                // Reload with the stored type, or the whole category when none was chosen.
                recupararEmpresasCadastradas();

                alertDialogListPIEscolha.dismiss();
            }
        });
        // Kept in its own field for the dismiss.
        alertDialogListPIEscolha = builder.create();
        alertDialogListPIEscolha.show();
    }

    /**
     * Shows Rio Grande do Norte's cities from the ciRN array, index 19 of the state list. A tap
     * stores "Rio Grande do Norte" and the city, updates the subtitle, rebuilds the city path,
     * reloads and dismisses.
     */
    private void listRNEscolha() {
        //Lista de cidades do Rio Grande do Norte
        final CharSequence[] values = getResources().getStringArray(R.array.ciRN);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rio Grande do Norte");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Becomes the path key "Estado: Rio Grande do Norte".
                estadoo = "Rio Grande do Norte";
                cidadee = String.valueOf(values[i]);

                toolbar.setSubtitle("Rio Grande do Norte / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                // Replaces the previous listener with one on the chosen city's node.
                recupararEmpresasCadastradas();

                alertDialogListRNEscolha.dismiss();
            }
        });
        // Stored before show so the callback can dismiss it.
        alertDialogListRNEscolha = builder.create();
        alertDialogListRNEscolha.show();
    }

    /**
     * Shows Rio Grande do Sul's cities from the ciRS array, index 20 of the state list. A tap
     * stores "Rio Grande do Sul" and the city, updates the subtitle, rebuilds the path, reloads
     * with the current tipoFiltro and dismisses.
     */
    private void listRSEscolha() {
        //Lista das cidades do Rio Grande do Sul
        final CharSequence[] values = getResources().getStringArray(R.array.ciRS);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rio Grande do Sul");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Becomes the path key "Estado: Rio Grande do Sul".
                estadoo = "Rio Grande do Sul";
                cidadee = String.valueOf(values[i]);

                toolbar.setSubtitle("Rio Grande do Sul / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                // The earlier type choice stays in force for the new city.
                recupararEmpresasCadastradas();

                alertDialogListRSEscolha.dismiss();
            }
        });
        // Kept in its own field for the callback's dismiss.
        alertDialogListRSEscolha = builder.create();
        alertDialogListRSEscolha.show();
    }

    /**
     * Shows Rondônia's cities from the ciRO array, index 21 of the state list. A tap stores
     * "Rondônia" and the city, updates the subtitle, rebuilds the city path, reloads and
     * dismisses.
     */
    private void listROEscolha() {
        //Lista das cidades de Rondônia
        final CharSequence[] values = getResources().getStringArray(R.array.ciRO);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rondônia");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The ô is part of the key "Estado: Rondônia".
                estadoo = "Rondônia";
                cidadee = String.valueOf(values[i]);

                toolbar.setSubtitle("Rondônia / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                // Reload with the stored type or the whole category.
                recupararEmpresasCadastradas();

                alertDialogListROEscolha.dismiss();
            }
        });
        // Stored before show so the callback finds it.
        alertDialogListROEscolha = builder.create();
        alertDialogListROEscolha.show();
    }

    /**
     * Shows Roraima's cities from the ciRR array, index 22 of the state list. A tap stores
     * "Roraima" and the city, updates the subtitle, rebuilds the path, reloads and dismisses.
     */
    private void listRREscolha() {
        //Lista de cidades do Roraima
        final CharSequence[] values = getResources().getStringArray(R.array.ciRR);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Roraima");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Becomes the path key "Estado: Roraima".
                estadoo = "Roraima";
                cidadee = String.valueOf(values[i]);

                toolbar.setSubtitle("Roraima / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                // Replaces the previous listener with one on the new city.
                recupararEmpresasCadastradas();

                alertDialogListRREscolha.dismiss();
            }
        });
        // Kept in its own field for the dismiss.
        alertDialogListRREscolha = builder.create();
        alertDialogListRREscolha.show();
    }

    /**
     * Shows Sergipe's cities from the ciSE array, index 25 of the state list. A tap stores
     * "Sergipe" and the city, updates the subtitle, rebuilds the city path, reloads with the
     * current tipoFiltro and dismisses.
     */
    private void listSEEscolha() {
        //Lista de cidades do Sergipe
        final CharSequence[] values = getResources().getStringArray(R.array.ciSE);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Sergipe");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Becomes the path key "Estado: Sergipe".
                estadoo = "Sergipe";
                cidadee = String.valueOf(values[i]);

                toolbar.setSubtitle("Sergipe / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                // The earlier type choice is kept for this city.
                recupararEmpresasCadastradas();

                alertDialogListSEEscolha.dismiss();
            }
        });
        // Stored before show so the callback can dismiss it.
        alertDialogListSEEscolha = builder.create();
        alertDialogListSEEscolha.show();
    }



    /**
     * Shows Tocantins's cities from the ciTO array, index 26 of the state list. A tap stores
     * "Tocantins" and the city, updates the subtitle, rebuilds the path, reloads and dismisses.
     */
    private void listTOEscolha() {

        final CharSequence[] list = getResources().getStringArray(R.array.ciTO);
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Tocantins");
        builder.setSingleChoiceItems(list, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Becomes the path key "Estado: Tocantins".
                estadoo = "Tocantins";
                cidadee = String.valueOf(list[which]);
                toolbar.setSubtitle("Tocantins" + " / " + list[which]);

                //Referencia escolha

                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                //ATIVA LISTA
                recupararEmpresasCadastradas();


                // The field was assigned before show, so it holds this dialog when the tap
                // arrives.
                alertDialogListTOEscolha.dismiss();

            }
        });
        // Kept in its own field so its callback dismisses only this dialog.
        alertDialogListTOEscolha = builder.create();
        alertDialogListTOEscolha.show();
    }


    /**
     * Shows Rio de Janeiro's cities from the ciRJ array, index 18 of the state list. A tap stores
     * "Rio de Janeiro" and the city, updates the subtitle, rebuilds the city path, reloads with
     * the current tipoFiltro and dismisses.
     */
    private void listRJEscolha() {

        final CharSequence[] list = getResources().getStringArray(R.array.ciRJ);
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rio de Janeiro");
        builder.setSingleChoiceItems(list, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Becomes the path key "Estado: Rio de Janeiro".
                estadoo = "Rio de Janeiro";
                cidadee = String.valueOf(list[which]);
                toolbar.setSubtitle("Rio de Janeiro" + " / " + list[which]);

                //Referencia escolha

                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child("Estado: " + estadoo)
                        .child("Cidade: " + cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                //ATIVA LISTA
                recupararEmpresasCadastradas();


                // Dismissed after the reload has started; the query keeps running without the
                // dialog.
                alertDialogListRJEscolha.dismiss();

            }
        });
        // Stored before show so the callback finds it.
        alertDialogListRJEscolha = builder.create();
        alertDialogListRJEscolha.show();


    }

    /**
     * Loads companies of the current type in the city that firebaseReferencia points at. It
     * queries children whose tipoEmpresa equals tipoFiltro; the callback refills and reverses the
     * list, hides the instructions when something was found, and hands an empty result to
     * segundaTentativa, which repeats the query and shows the instructions if it is still empty.
     * The null-type case goes to recupararEmpresasCidade instead.
     */
    private void recupararEmpresasCadastradas() {

        // With no type chosen yet, the whole category for the city is listed.
        if (tipoFiltro == null) {
            // tipoFiltro is null only when a city dialog runs before any type filter, because each
            // type filter sets it before calling here.
            recupararEmpresasCidade();
            return;
        }

        //INICIA LIMPA A LISTA
        empresasCadastradas.clear();
        // The listener stays attached until the next load replaces it, so it runs again on every
        // later change under the node. Matches must have tipoEmpresa equal to tipoFiltro.
        ouvirEmpresas(firebaseReferencia.orderByChild("tipoEmpresa").equalTo(tipoFiltro), new ValueEventListener() {
            // Runs once on attach and again on every later change under the node; the clear below
            // keeps repeated snapshots from piling up duplicate rows.
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                    //LIMPA EMPRESAS CADASTRADAS
                empresasCadastradas.clear();

                // Each child is one company. A child that cannot be mapped to EmpresaCadastro is
                // skipped through the catch, and the others still load.
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    try {
                        empresasCadastradas.add(snapshot.getValue(EmpresaCadastro.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //ADAPTER

                Collections.reverse(empresasCadastradas);
                // The list was just reversed: equalTo returns children with equal values in key
                // order, so reversing puts the highest key first. For keys a, b and c the rows
                // show c, b, a.
                adapterParaEmpresas.notifyDataSetChanged();


                // Any match hides the instructions panel and ends here; there is no retry on a
                // non-empty result.
                if (empresasCadastradas.size() > 0) {
                    lLInstrucoesRestLanch.setVisibility(View.GONE);

                } else {
                    // Replaces this listener with the retry's own; since both listen to the same
                    // query, companies added later still appear through the retry's listener.
                    segundaTentativa();
                }

                // The category radio's label follows the current location, for example "Empresas
                // Bahia / Salvador".
                radioTodasAsEmpresasDaCategoria.setText("Empresas " + estadoo + " / " + cidadee);
                // Overwrites the subtitle set by a city dialog with the same state and city.
                toolbar.setSubtitle(estadoo + " / " + cidadee);

            }

            // Errors are ignored, so the list stays as it was.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

    }

    /**
     * Attaches the listener that fills empresasCadastradas, first removing the one attached by the
     * previous load, so that only the latest query refills the list.
     */
    private void ouvirEmpresas(Query consulta, ValueEventListener ouvinte) {
        // Both fields are null only before the first company load, so the first call skips the
        // removal.
        if (ouvinteEmpresas != null) {
            consultaEmpresas.removeEventListener(ouvinteEmpresas);
        }
        // Stored together with the listener so the same query can detach it later.
        consultaEmpresas = consulta;
        // addValueEventListener returns the listener it was given; keeping it lets the next call
        // or onDestroy remove it from this query.
        ouvinteEmpresas = consulta.addValueEventListener(ouvinte);
    }

    /**
     * Second pass for an empty type query: it rebuilds the city path from estadoo and cidadee and
     * runs the same tipoEmpresa query again, replacing the first pass's listener. It never
     * retries, so an empty result ends with the instructions panel visible. Trace: filtraPub in a
     * city with no pubs gives an empty first answer, this method runs, its answer is empty too,
     * and the panel appears.
     */
    private void segundaTentativa() {

        //INICIA LIMPA A LISTA
        empresasCadastradas.clear();

        // Rebuilt from the current estadoo and cidadee, which gives the same node the first pass
        // used.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: " + estadoo)
                .child("Cidade: " + cidadee)
                .child("Padaria, Lanchonete e Restaurante");

        // Attaching through ouvirEmpresas detaches the first pass's listener, so only this one
        // refills the list afterwards.
        ouvirEmpresas(firebaseReferencia.orderByChild("tipoEmpresa").equalTo(tipoFiltro), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                //LIMPA EMPRESAS CADASTRADAS
                empresasCadastradas.clear();

                // Same mapping as the first pass; unmappable children are skipped.
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    try {
                        empresasCadastradas.add(snapshot.getValue(EmpresaCadastro.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //ADAPTER
                Collections.reverse(empresasCadastradas);
                // Reversed as in the first pass, highest key first.
                adapterParaEmpresas.notifyDataSetChanged();


                // Empty here ends with the instructions panel; this method does not call itself
                // again, so the retry happens at most once per load.
                if (!(empresasCadastradas.size() > 0)) {
                    //PARAR NA SEGUNDA TENTATIVA
                    lLInstrucoesRestLanch.setVisibility(View.VISIBLE);
                } else {
                    // Rows arrived on the second pass or in a later change, so the panel is
                    // hidden.
                    lLInstrucoesRestLanch.setVisibility(View.GONE);
                }
                // Same label and subtitle format as the first pass, "Empresas state / city".
                radioTodasAsEmpresasDaCategoria.setText("Empresas " + estadoo + " / " + cidadee);
                toolbar.setSubtitle(estadoo + " / " + cidadee);
            }

            // Errors are ignored.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

    }

    /**
     * Lists every company under the current city node whose categoriaEmpresa is "Padaria,
     * Lanchonete e Restaurante". It does not retry: an empty result shows the instructions panel
     * at once. Its label on the category radio shows only the city, for example "Empresas
     * Salvador", unlike the type loads, which show state and city.
     */
    private void recupararEmpresasCidade() {

        //LIMPA LISTA
        empresasCadastradas.clear();

        // Filters on categoriaEmpresa rather than tipoEmpresa, so every type in the category
        // matches.
        ouvirEmpresas(firebaseReferencia.orderByChild("categoriaEmpresa").equalTo("Padaria, Lanchonete e Restaurante"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // QUANDO MUDAR NO BANCO DE DADOS
                //clear empresas cadastradas
                empresasCadastradas.clear();

                // Each child maps to one company; children that fail to map are skipped.
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    try {
                        empresasCadastradas.add(snapshot.getValue(EmpresaCadastro.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //ADAPTER

                Collections.reverse(empresasCadastradas);
                // Reversed before redraw, highest key first.
                adapterParaEmpresas.notifyDataSetChanged();


                // No second attempt here; the panel reflects the first answer directly.
                if (!(empresasCadastradas.size() > 0)) {
                    lLInstrucoesRestLanch.setVisibility(View.VISIBLE);
                } else {
                    lLInstrucoesRestLanch.setVisibility(View.GONE);
                }
                // Label shows only the city, e.g. "Empresas Salvador".
                radioTodasAsEmpresasDaCategoria.setText("Empresas " + cidadee);
                // Subtitle still shows state and city.
                toolbar.setSubtitle(estadoo + " / " + cidadee);
            }

            // Errors are ignored.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
    /**
     * Shows the 27 state names. The tapped index picks that state's city dialog through the
     * switch; for example index 4, "Bahia", calls listBAEscolha. The array order and the case
     * numbers have to stay aligned, or a state would open another state's cities.
     */
    private void listEstadosBrasilEndereco(){

        // Order here defines the indices the switch uses: Acre is 0, Rio de Janeiro 18, Tocantins
        // 26.
        final CharSequence[] itens = {"Acre", "Alagoas", "Amapá", "Amazonas", "Bahia",
                "Ceará",  "Distrito Federal","Espírito Santo","Goiás","Maranhão",
                "Mato Grosso","Mato Grosso do Sul","Minas Gerais", "Pará","Paraíba", "Paraná", "Pernambuco",
                "Piauí",  "Rio de Janeiro","Rio Grande do Norte","Rio Grande do Sul",
                "Rondônia", "Roraima", "Santa Catarina", "São Paulo","Sergipe","Tocantins"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Estados Brasileiros");
        // -1 means no state starts selected.
        builder.setSingleChoiceItems(itens, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                //ACE, AL, AP, AM, BA, CE, DF, ES,GO,MA,MT,MS,MG,PA,PB,PR,PE,PI,RJ,RN,RS,RO,RR,SC,SP,SE,TO
                switch (which) {

                    // Acre opens listACEscolha.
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



                    // Rio de Janeiro sits at 18, before the two Rio Grande states at 19 and 20,
                    // matching its place in the array.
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
                        // Santa Catarina at 23.
                        listSCEscolha();
                        break;

                    case 24:
                        // São Paulo at 24.
                        listSPEscolha();
                        break;

                    case 25:
                        listSEEscolha();
                        break;

                    case 26:
                        // Tocantins is the last entry, index 26.
                        listTOEscolha();
                        break;

                }

                // alertDialogRadio still holds this state dialog here, because the city dialog
                // just opened is stored in its own field; dismissing this one leaves the city
                // dialog open.
                alertDialogRadio.dismiss();

            }
        });

        // Shares the field with abrirEmpresa's dialog; the value stored last is the one dismissed.
        alertDialogRadio = builder.create();
        alertDialogRadio.show();

    }







    /**
     * Nationwide load: queries empresasAtivas for children whose categoriaFiltroEmpresa equals
     * "PADARIA, LANCHONETE E RESTAURANTE", an upper-case value in a different field from the
     * categoriaEmpresa used by the city loads. It leaves firebaseReferencia pointing at
     * empresasAtivas and does not change the subtitle or the category radio's label. Called from
     * the address callback and from the nationwide radio.
     */
    public void recuperarOsAnunciosPublicosDosUsuarios(){

        //RECUPERA OS ANUNCIOS PARA EXIBIR
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empresasAtivas");

        //INICIA LIMPA A LISTA
        empresasCadastradas.clear();

        // Upper case is part of the compared value, so "Padaria, Lanchonete e Restaurante" in this
        // field would not match.
        ouvirEmpresas(firebaseReferencia.orderByChild("categoriaFiltroEmpresa").equalTo("PADARIA, LANCHONETE E RESTAURANTE"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                //clear empresas cadastradas
                empresasCadastradas.clear();

                // Each child maps to one company; a child that cannot be mapped is skipped.
                for (DataSnapshot snapshot : dataSnapshot.getChildren()){
                    try {
                        empresasCadastradas.add(snapshot.getValue(EmpresaCadastro.class));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                //ADAPTER

                Collections.reverse(empresasCadastradas);
                // Reversed before redraw, so the highest key comes first.
                adapterParaEmpresas.notifyDataSetChanged();

                // No retry here: an empty nationwide result shows the instructions panel at once.
                if (empresasCadastradas.size() > 0) {
                    lLInstrucoesRestLanch.setVisibility(View.GONE);
                } else {
                    lLInstrucoesRestLanch.setVisibility(View.VISIBLE);
                }

            }

            // Errors are ignored and the list stays as it was.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}
