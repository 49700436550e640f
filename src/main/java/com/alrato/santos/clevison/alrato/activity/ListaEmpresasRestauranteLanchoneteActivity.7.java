package com.alrato.santos.clevison.alrato.activity;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioButton;
import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

/*
 * Filter methods that set the food-category filter for the bakery, snack bar and restaurant list
 * and update the radio buttons to match.
 */
public class ListaEmpresasRestauranteLanchoneteActivity extends AppCompatActivity{

    /**
     * This reference is rebuilt by every filter method instead of being built once, so each search
     * uses the estadoo and cidadee values current at the moment of the call.
     */
    private DatabaseReference firebaseReferencia;
    /**
     * cidadee and estadoo are public and are read again on every filter call. If either is still
     * null, string concatenation produces a key such as "Cidade: null" rather than throwing.
     */
    public String cidadee;
    public String estadoo;
    /**
     * Each filter method assigns its own literal here. The literal is not derived from the button
     * or method name, so renaming either leaves this value unchanged.
     */
    private String tipoFiltro;

    /**
     * Every filter method sets each of these buttons explicitly. Keep only one checked: a new
     * button needs a setChecked(false) line in every filter method and setChecked(true) in its
     * own, or two buttons stay checked at once. All of them must be assigned before any filter
     * method runs, or setChecked throws a NullPointerException.
     */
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
    private RadioButton radioTodasAsEmpresasBrasil;

    /**
     * Selects the "Food bike" filter for the current state and city, starts the company search,
     * then makes radioFoodbike the only checked button.
     */
    private void filtraFoodbike()   {
        // The value contains a space and capital letters. Any code comparing tipoFiltro must use
        // exactly this string.
        tipoFiltro = "Food bike";
        // Scopes the query to one city under the bakery, snack bar and restaurant category. For
        // example, estadoo "SP" and cidadee "Santos" give empActCity/pt-Br-Brasil/Estado:
        // SP/Cidade: Santos/Padaria, Lanchonete e Restaurante. Firebase keys may not contain '.',
        // '#', '$', '[' or ']', so a state or city name containing one of them makes child()
        // throw.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
        // tipoFiltro and firebaseReferencia are assigned before this call, so anything the call
        // reads from them sees this filter's values. The buttons are updated afterwards, so if
        // this call throws, the previous selection stays checked.
        recupararEmpresasCadastradas();
        // Clears every button except this method's own. The list order follows the field
        // declarations, which makes a missing entry easier to spot.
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
        // This is the only button set to true in this method.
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
        // The country-wide option is cleared as well, even though the reference built above is
        // scoped to a city.
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Same steps as filtraFoodbike with the "Food truck" literal. Only radioFoodtruck ends up
     * checked.
     */
    private void filtraFoodtruck()   {
        // Must match exactly, including case and the space.
        tipoFiltro = "Food truck";
        // Same city-scoped path as the other filters. Only tipoFiltro tells the filters apart.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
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
        // This is the only button set to true in this method.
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
     * Same steps with the "Marmita" literal. Only radioFornecimentoderefeicoesemmarmita ends up
     * checked.
     */
    private void filtraFornecimentoderefeicoesemmarmita()   {
        // This literal is much shorter than the button and method names. Search for "Marmita" when
        // tracing this filter, not for the longer name.
        tipoFiltro = "Marmita";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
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
        // This is the only button set to true in this method.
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
     * Same steps with the "Frutas" literal. Only radioFrutas ends up checked.
     */
    private void filtraFrutas()   {
        tipoFiltro = "Frutas";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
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
        // This is the only button set to true in this method.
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
     * Same steps with the "Galeteria" literal. Only radioGaleteria ends up checked.
     */
    private void filtraGaleteria()   {
        tipoFiltro = "Galeteria";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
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
        // This is the only button set to true in this method.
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
     * Same steps with the "Hamburgueria" literal. Only radioHamburgueria ends up checked. As in
     * the other filter methods, the fetch starts before the buttons change, and the path depends
     * on the current estadoo and cidadee.
     */
    private void filtraHamburgueria()   {
        tipoFiltro = "Hamburgueria";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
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
        // This is the only button set to true in this method.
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

}
