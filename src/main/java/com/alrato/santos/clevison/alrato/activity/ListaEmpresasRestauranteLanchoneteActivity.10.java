package com.alrato.santos.clevison.alrato.activity;

import android.support.v7.app.AppCompatActivity;
import android.widget.RadioButton;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

/*
 * Category filter methods: each sets the filter type, points the Firebase reference at the
 * city's list, reloads the companies and ticks only the radio button for the chosen category.
 */
public class ListaEmpresasRestauranteLanchoneteActivity extends AppCompatActivity {

    /**
     * The filter methods need estadoo and cidadee to be set first. A null value is still
     * concatenated by Java as the text "null", giving a node such as "Estado: null" instead of an
     * error.
     */
    public String cidadee;
    public String estadoo;
    /**
     * Replaced, not updated, by each filter method. After a filter runs it points at the city's
     * node, and its previous target is lost.
     */
    private DatabaseReference firebaseReferencia;
    /**
     * Holds the category text set by the last filter method. The text is written by hand and is
     * not derived from the radio field's name, so renaming a field leaves the filter unchanged.
     */
    private String tipoFiltro;

    /**
     * These two buttons are not categories, yet every category filter clears them along with the
     * others. Only the one button for the chosen category is left checked.
     */
    private RadioButton radioTodasAsEmpresasBrasil;
    private RadioButton radioTodasAsEmpresasDaCategoria;
    private RadioButton radioAdega;
    private RadioButton radioBar;
    private RadioButton radioBistro;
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
    /**
     * This identifier contains the non-ASCII letter í. Java allows it, but the source must be
     * compiled with a matching encoding such as UTF-8.
     */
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
    private RadioButton radioPersonalizacaodebolosedoces;

    /**
     * Filters the city's list to the Rotisseria category. All radio fields must already be bound
     * to views, since any null one throws a NullPointerException partway through, after the reload
     * has started.
     */
    private void filtraRotisseria(){
        tipoFiltro = "Rotisseria";
        // The path is rebuilt from estadoo and cidadee on every call, so a change to either field
        // takes effect at the next filter. For example, estadoo "SP" and cidadee "Campinas" give
        // empActCity/pt-Br-Brasil/Estado: SP/Cidade: Campinas/Padaria, Lanchonete e Restaurante.
        // The last node is the same for every category here, so only tipoFiltro tells one
        // category's filter from another's.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil")
                .child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
        // Both tipoFiltro and firebaseReferencia are assigned before this call, so whatever it
        // reads from them already holds the new category. The radio states change only after it
        // returns; if it throws, the previous selection stays ticked.
        recupararEmpresasCadastradas();
        // Every other button, including both "all companies" options, is unchecked by hand in each
        // filter method. A new category radio must be added to every one of these lists, or it can
        // stay ticked alongside the new choice.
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
        // The true sits in the middle of the list. Each call sets only its own button, so the
        // order of these calls does not change the final state.
        radioRotisseria.setChecked(true);
        radioSacolao.setChecked(false);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Filters the city's list to the Sacolão category. The steps and preconditions are the same as
     * filtraRotisseria; only the filter text and the checked button differ.
     */
    private void filtraSacolao(){
        // The text keeps the accented ã. A plain "Sacolao" would be a different string in any
        // equality test against it.
        tipoFiltro = "Sacolão";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil")
                .child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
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
        // The only button this method sets to true.
        radioSacolao.setChecked(true);
        radioSorveteria.setChecked(false);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Filters the city's list to the Sorveteria category, using the same path, reload and
     * unchecking steps as the other filters.
     */
    private void filtraSorveteria(){
        tipoFiltro = "Sorveteria";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil")
                .child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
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
        // The only button this method sets to true.
        radioSorveteria.setChecked(true);
        radioTapiocaria.setChecked(false);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Filters the city's list to the Tapiocaria category, using the same path, reload and
     * unchecking steps as the other filters.
     */
    private void filtraTapiocaria(){
        tipoFiltro = "Tapiocaria";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil")
                .child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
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
        // The only button this method sets to true.
        radioTapiocaria.setChecked(true);
        radioTemakeriaSushiemconedealga.setChecked(false);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Filters the city's list to the Temakeria category. The method and field names are longer
     * than the filter text they set.
     */
    private void filtraTemakeriaSushiemconedealga(){
        // Only "Temakeria" is stored, not the rest of the radio field's name.
        tipoFiltro = "Temakeria";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil")
                .child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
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
        // The only button this method sets to true.
        radioTemakeriaSushiemconedealga.setChecked(true);
        radioOutros.setChecked(false);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Filters the city's list to the catch-all category tied to radioOutros. It uses the same path
     * as the named categories, so it differs from them only by the filter text.
     */
    private void filtraOutros(){
        // The stored text is "Outras categorias", not "Outros" as in the method and radio names.
        tipoFiltro = "Outras categorias";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil")
                .child("Estado: " + estadoo).child("Cidade: " + cidadee).child("Padaria, Lanchonete e Restaurante");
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
        // The only button this method sets to true. Both "all companies" buttons are left
        // unchecked even though this is the catch-all choice.
        radioOutros.setChecked(true);
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

}
