package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

/**
 * Screen that lists registered businesses for one city under the "Padaria, Lanchonete e
 * Restaurante" branch, with one radio button per sub-category acting as the current filter.
 */
public class ListaEmpresasRestauranteLanchoneteActivity extends AppCompatActivity {
    /**
     * Used for the subtitle when a city is picked, so it must be assigned before the city dialog
     * can be answered; otherwise setSubtitle throws a NullPointerException.
     */
    Toolbar toolbar;

    /**
     * Kept as a field so the item listener can dismiss the same dialog that was shown.
     */
    private AlertDialog alertDialogListSPEscolha;


    /**
     * Replaced each time a city is chosen; it points at the last chosen city's node.
     */
    private DatabaseReference firebaseReferencia;

    private Button buttonCadastrarMinhaEmpresa;


    private RecyclerView recyListaRestLancho;
    private LinearLayout lLInstrucoesRestLanch;
    private RadioButton radioTodasAsEmpresasDaCategoria;
    private RadioButton radioAdega;
    private RadioButton radioBar;
    private RadioButton radioBistro;
    private RadioButton radioPersonalizacaodebolosedoces;
    private RadioButton radioBrasserie;
    private RadioButton radioBuffet;
    private RadioButton radioCachacaria;
    private RadioButton radioCafeExpresso;
    private RadioButton radioCantina;
    private RadioButton radioCarrinhodeCahorroQuente;
    private RadioButton radioCarrinhodemilhocozido;
    private RadioButton radioCarrinhodepipoca;
    private RadioButton radioCasadecarnes;
    private RadioButton radioCasadesucos;
    private RadioButton radioChurrasquinho;
    private RadioButton radioChurros;
    private RadioButton radioClínicadenutricao;
    private RadioButton radioComercializacaodeaguamineral;
    private RadioButton radioCreperia;
    private RadioButton radioCroissanteria;
    private RadioButton radioCybercafe;
    private RadioButton radioDelicatessen;
    private RadioButton radioDistribuidoradebebidas;
    private RadioButton radioDocaria;
    private RadioButton radioFabricadealimentos;
    private RadioButton radioFoodbike;
    private RadioButton radioFoodtruck;
    private RadioButton radioFornecimentoderefeicoesemmarmita;
    private RadioButton radioFrutas;
    private RadioButton radioGaleteria;
    private RadioButton radioHamburgueria;
    private RadioButton radioHidroponia;
    private RadioButton radioLanchonete;
    private RadioButton radioLojadeacai;
    private RadioButton radioLojadeartefatosdecozinhagastronomica;
    private RadioButton radioLojadeConveniencia;
    private RadioButton radioLojadeprodutosdafazenda;
    private RadioButton radioLojadeprodutosnaturais;
    private RadioButton radioLojadeprodutosparadiabeticos;
    private RadioButton radioMerendaescolar;
    private RadioButton radioPadaria;
    private RadioButton radioPamonharia;
    private RadioButton radioPastelaria;
    private RadioButton radioPeixaria;
    private RadioButton radioPizzaria;
    private RadioButton radioPub;
    private RadioButton radioQuioesque;
    private RadioButton radioRestaurante;
    private RadioButton radioRotisseria;
    private RadioButton radioSacolao;
    private RadioButton radioSorveteria;
    private RadioButton radioTapiocaria;
    private RadioButton radioTemakeriaSushiemconedealga;
    private RadioButton radioOutros;

    /**
     * Hold the last chosen state and city with their "Estado: " and "Cidade: " prefixes, because
     * these exact strings are used as Firebase path keys. Both stay null until a city is picked.
     */
    public String cidadee, estadoo;
    private RadioButton radioTodasAsEmpresasBrasil;

    /**
     * Selects the nationwide option by clearing every category radio by hand and checking only
     * radioTodasAsEmpresasBrasil. A radio field added to the class must also be cleared here, or
     * it stays checked alongside the nationwide one.
     */
    private void filtraBrasil() {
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

        // Checked last, after all others are cleared, so it ends up as the only checked radio.
        radioTodasAsEmpresasBrasil.setChecked(true);
    }

    /**
     * Looks up every view field. It must run after the layout is set and before any filtra method,
     * since those call setChecked on these fields and throw on null. findViewById returns null for
     * an id not in the current layout.
     */
    private void iniciaComponetes() {
        buttonCadastrarMinhaEmpresa = (Button) findViewById(R.id.buttonCadastrarMinhaEmpresa);

        lLInstrucoesRestLanch = (LinearLayout) findViewById(R.id.lLInstrucoesRestLanch);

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
        radioClínicadenutricao = (RadioButton) findViewById(R.id.radioClínicadenutricao);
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

        recyListaRestLancho = (RecyclerView) findViewById(R.id.recyListaRestLancho);
        radioTodasAsEmpresasBrasil = (RadioButton) findViewById(R.id.radioTodasAsEmpresasBrasil);
    }

    //****************************************************** MENU TOOLBAR

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each item in this menu must have a matching case in onOptionsItemSelected, or selecting
        // it does nothing beyond the default handling.
        getMenuInflater().inflate(R.menu.menu_main_rest_lanch, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Dispatches a menu choice to the matching filter method. Ids with no case fall through to the
     * superclass result only.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id){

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
            // This id runs the city-wide filter, not a category-specific one.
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
            // This item opens the state and city picker instead of applying a category filter.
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
        // Returned for every id, handled or not, so handled items also report the superclass
        // result.
        return super.onOptionsItemSelected(item);
    }

    //****************************************************** MENU TOOLBAR FIM

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen rather than navigating to a declared parent; returning false skips
        // the default up handling.
        finish();
        return false;
    }


    //******************************************* SP
    private void listSPEscolha(){

        // The entries of this array become city path keys below. Firebase keys may not contain
        // '.', '#', '$', '[' or ']', so an entry with one of these would make child() throw.
        final CharSequence[] values =  getResources().getStringArray(R.array.ciSaoPaulo);

        AlertDialog.Builder builder= new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades São Paulo");
        // -1 means no city is preselected. The index i passed to onClick indexes this same values
        // array.
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Both strings are path keys, so changing their wording points reads at a
                // different node. For example, picking an entry "Campinas" gives
                // empActCity/pt-Br-Brasil/Estado: São Paulo/Cidade: Campinas/Padaria, Lanchonete e
                // Restaurante.
                estadoo ="Estado: São Paulo";
                cidadee ="Cidade: "+values[i];
                // The subtitle omits the "Estado: " and "Cidade: " prefixes that the path keys
                // carry.
                toolbar.setSubtitle("São Paulo / "+values[i]);

                // The reference is replaced before the fetch below starts. If that fetch reads
                // this field, reversing the order would load the previously chosen city.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                recupararEmpresasCadastradas();
                // A single-choice list does not close itself when an item is clicked, so the
                // dialog is dismissed here after the fetch has been started.
                alertDialogListSPEscolha.dismiss();
            }
        });
        // Assigned before show(), and the click listener can only fire after show(), so it is
        // never null inside onClick.
        alertDialogListSPEscolha =builder.create();
        alertDialogListSPEscolha.show();
    }
}
