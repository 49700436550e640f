package com.alrato.santos.clevison.alrato.activity;

import android.support.v7.app.AppCompatActivity;
import android.widget.RadioButton;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

/**
 * Lists companies in one state and city under the "Padaria, Lanchonete e Restaurante" node,
 * filtered by a category chosen from the radio buttons below. Each category has its own filtra
 * method that sets the filter value, rebuilds the database reference and checks exactly one radio.
 */
public class ListaEmpresasRestauranteLanchoneteActivity extends AppCompatActivity {

    //FIREBASE
    private DatabaseReference firebaseReferencia;

    //FILTRAR POR CATEGORIA
    private String tipoFiltro;
    /**
     * Cleared by every filtra method so it never stays checked next to a single category.
     */
    private RadioButton radioTodasAsEmpresasDaCategoria;

    //LISTA DE CATEGORIAS
    private RadioButton radioTodasAsEmpresasBrasil;

    /**
     * Every radio below is checked or unchecked by hand in each filtra method. Adding a category
     * means a new setChecked(false) line in every existing filtra method, or two radios can end up
     * checked together. All of these fields must be bound before any filtra method runs, since
     * setChecked on a null field throws NullPointerException.
     */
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
     * Used as the city segment of the database path. If it is null, string concatenation turns the
     * key into "Cidade: null" instead of failing.
     */
    public String cidadee;
    /**
     * Used as the state segment of the database path. If it is null, the key becomes "Estado:
     * null".
     */
    public String estadoo;

    /**
     * Filter for the Cybercafe radio. The other filtra methods follow the same three steps, so a
     * change to one usually belongs in all of them.
     */
    private void filtraCybercafe(){
        // The value stored here is "Café", not the radio's name, so this radio selects the "Café"
        // category. Spelling and accents of every filter value are kept exactly as written.
        tipoFiltro      = "Café";
        // The path is the same for every category; only tipoFiltro changes between filters. For
        // example, estadoo = "SP" and cidadee = "Campinas" give empActCity/pt-Br-Brasil/Estado:
        // SP/Cidade: Campinas/Padaria, Lanchonete e Restaurante. Firebase rejects keys containing
        // '.', '#', '$', '[' or ']', so such a state or city name makes child() throw. A '/' in
        // either name splits it into extra path levels.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: " + estadoo)
                .child("Cidade: " + cidadee)
                .child("Padaria, Lanchonete e Restaurante");

        // tipoFiltro and firebaseReferencia are assigned before this call, so any read of them
        // inside it sees the new filter. The radios are updated only after it returns, so during
        // the call they still show the previous selection.
        recupararEmpresasCadastradas();

        // Cleared first so that "all companies in the category" and a single category are never
        // both checked.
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
        // This is the only radio set to true here, and it matches the Café filter above.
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

        // Cleared last and kept apart from the category list, so the nationwide option is also
        // turned off when a category is picked.
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Same steps as filtraCybercafe. Only the filter value and the radio set to true differ.
     */
    private void filtraDelicatessen(){
        tipoFiltro      = "Delicatessen";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: " + estadoo)
                .child("Cidade: " + cidadee)
                .child("Padaria, Lanchonete e Restaurante");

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
        // The only radio checked by this filter.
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
     * Same steps as filtraCybercafe, with the filter value "Distribuidora de bebidas".
     */
    private void filtraDistribuidoradebebidas(){
        tipoFiltro      = "Distribuidora de bebidas";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: " + estadoo)
                .child("Cidade: " + cidadee)
                .child("Padaria, Lanchonete e Restaurante");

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
        // The only radio checked by this filter.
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
     * Same steps as filtraCybercafe, with the filter value "Croissanteria".
     */
    private void filtraCroissanteria(){
        tipoFiltro      = "Croissanteria";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: " + estadoo)
                .child("Cidade: " + cidadee)
                .child("Padaria, Lanchonete e Restaurante");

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
        // The only radio checked by this filter.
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
     * Same steps as filtraCybercafe. The filter value keeps its cedilla, "Doçaria", so it differs
     * from the field name radioDocaria.
     */
    private void filtraDocaria(){
        tipoFiltro      = "Doçaria";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: " + estadoo)
                .child("Cidade: " + cidadee)
                .child("Padaria, Lanchonete e Restaurante");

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
        // The only radio checked by this filter.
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
     * Same steps as filtraCybercafe. The filter value is "Fabrica de Alimentos", written without
     * an accent and with a capital A.
     */
    private void filtraFabricadealimentos(){
        tipoFiltro      = "Fabrica de Alimentos";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: " + estadoo)
                .child("Cidade: " + cidadee)
                .child("Padaria, Lanchonete e Restaurante");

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
        // The only radio checked by this filter.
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
}
