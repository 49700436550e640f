package com.alrato.santos.clevison.alrato.activity;

import android.support.v7.app.AppCompatActivity;
import android.widget.RadioButton;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

/*
 * Category filter methods: each sets the filter type, points the Firebase reference at the
 * selected state and city, reloads the companies and checks only the chosen category's radio button.
 */
public class ListaEmpresasRestauranteLanchoneteActivity extends AppCompatActivity {

    /**
     * Holds the sub-category label of the last filter run, for example "Casa de sucos". Every
     * filter method overwrites it, and Java leaves it null until its first assignment.
     */
    private String tipoFiltro;

    /**
     * A new reference replaces this one on every filter call instead of being reused. Each
     * assignment is the full path from the database root down to the category node.
     */
    private DatabaseReference firebaseReferencia;

    //Variáveis firebase
    public String estadoo, cidadee;


    /**
     * These buttons are checked and unchecked by hand in every filter method, with one setChecked
     * call per button. A button added to this list needs a setChecked(false) line in every filter
     * method and a true line in its own. Without them it stays checked alongside the new
     * selection. Each field must be bound to its view before any filter runs, because every filter
     * method dereferences all of them.
     */
    private RadioButton radioTodasAsEmpresasDaCategoria, radioAdega, radioBar, radioBistro, radioPersonalizacaodebolosedoces,
            radioBrasserie, radioBuffet, radioCachacaria, radioCafeExpresso, radioCantina, radioCarrinhodeCahorroQuente, radioCarrinhodemilhocozido,
            radioCarrinhodepipoca, radioCasadecarnes, radioCasadesucos, radioChurrasquinho, radioChurros, radioClínicadenutricao,
            radioComercializacaodeaguamineral, radioCreperia, radioCroissanteria, radioCybercafe, radioDelicatessen, radioDistribuidoradebebidas,
            radioDocaria, radioFabricadealimentos, radioFoodbike, radioFoodtruck, radioFornecimentoderefeicoesemmarmita, radioFrutas, radioGaleteria,
            radioHamburgueria, radioHidroponia, radioLanchonete, radioLojadeacai, radioLojadeartefatosdecozinhagastronomica, radioLojadeConveniencia,
            radioLojadeprodutosdafazenda, radioLojadeprodutosnaturais, radioLojadeprodutosparadiabeticos, radioMerendaescolar, radioPadaria, radioPamonharia,
            radioPastelaria, radioPeixaria, radioPizzaria, radioPub, radioQuioesque, radioRestaurante, radioRotisseria,
            radioSacolao, radioSorveteria, radioTapiocaria, radioTemakeriaSushiemconedealga, radioOutros, radioTodasAsEmpresasBrasil;


    /**
     * Preconditions: estadoo and cidadee should already hold the chosen state and city, and every
     * radio button field must be non-null. When this returns, radioCasadesucos is the only button
     * left checked.
     */
    private void filtraCasadesucos() {
        // The label is kept exactly as written, with its spaces and capitals, and nothing here
        // normalises it. Anything matched against tipoFiltro has to use the same spelling. Every
        // filter method queries the same category node, so this string is the only thing that
        // tells the sub-categories apart.
        tipoFiltro = "Casa de sucos";

        // Each path segment is built by string concatenation, so a null estadoo or cidadee becomes
        // the literal key "Estado: null" or "Cidade: null" instead of failing. Realtime Database
        // keys may not contain '.', '#', '$', '[' or ']', so a state or city name with one of
        // these makes child() throw. A '/' inside the name is read as a path separator and nests
        // the path one level deeper. For example, estadoo "SP" and cidadee "Santos" give
        // empActCity/pt-Br-Brasil/Estado: SP/Cidade: Santos/Padaria, Lanchonete e Restaurante.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: " + estadoo)
                .child("Cidade: " + cidadee)
                .child("Padaria, Lanchonete e Restaurante");
        // firebaseReferencia is reassigned before this call, so anything the call reads from that
        // field already points at the chosen state and city. Picking the same filter twice
        // rebuilds the same path and reloads again, because nothing here skips a repeated
        // selection.
        recupararEmpresasCadastradas();

        //DESMARCAR TODOS OS BOTÕES ANTES DE SELECIONAR O ESCOLHIDO

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        // Each button appears exactly once in this run, so the order of the calls does not change
        // the result. The chosen button is set true in its own place in the list, not after the
        // others.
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
        // This is the only true in the method, and it must match the label stored in tipoFiltro.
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
        // The country-wide option is cleared too, so choosing a category always leaves
        // radioTodasAsEmpresasBrasil unchecked.
        radioTodasAsEmpresasBrasil.setChecked(false);
    }

    /**
     * Same steps as filtraCasadesucos. Only the label and the button set true are different.
     */
    private void filtraChurrasquinho() {
        tipoFiltro = "Churrasquinho";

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
        // This is the one button set true, and it has to stay in step with the tipoFiltro label
        // above.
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
     * Same pattern again: only the label and the checked button change.
     */
    private void filtraChurros() {
        tipoFiltro = "Churros";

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
        // This is the only true in this method, and it pairs with the "Churros" label.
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
     * Same pattern, but the label carries accents that the field and method names only partly
     * keep.
     */
    private void filtraClínicadenutricao() {
        // The accented characters in this label are part of the value. A comparison with an
        // unaccented spelling will not match.
        tipoFiltro = "Clínica de nutrição";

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
        // This is the only button set true here, and it matches the accented label above.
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
     * Same pattern, with another accented label.
     */
    private void filtraComercializacaodeaguamineral() {
        // The label keeps its accents and spaces. The method name drops them, so the two cannot be
        // derived from each other.
        tipoFiltro = "Comercialização de água mineral";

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
        // This is the single true in the run, and it pairs with the water-sale label.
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
     * Same pattern. Only the label and the checked button differ from the other filter methods.
     */
    private void filtraCreperia() {
        tipoFiltro = "Creperia";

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
        // This is the only button set true here, and it matches the "Creperia" label.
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

}
