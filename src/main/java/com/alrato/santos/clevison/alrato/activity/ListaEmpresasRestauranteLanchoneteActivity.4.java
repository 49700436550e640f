package com.alrato.santos.clevison.alrato.activity;

import android.support.v7.app.AppCompatActivity;
import android.widget.RadioButton;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

/**
 * Filter methods that point the Firebase reference at the bakery, snack bar and restaurant
 * listing for the chosen state and city, and then check the matching category radio button.
 */
public class ListaEmpresasRestauranteLanchoneteActivity extends AppCompatActivity {
    /**
     * Fifty-six buttons, and every filter method below sets all of them. A button added here needs
     * its own line in each method, or it can stay checked next to the new choice.
     */
    private RadioButton radioFoodbike, radioCarrinhodepipoca,radioCarrinhodeCahorroQuente, radioPamonharia,
                        radioDocaria,radioCarrinhodemilhocozido,radioMerendaescolar,
                        radioFornecimentoderefeicoesemmarmita, radioFoodtruck, radioQuioesque, radioChurrasquinho,
                        radioTapiocaria, radioCreperia, radioGaleteria, radioHamburgueria, radioPizzaria, radioPastelaria,
                        radioPub, radioCafeExpresso,radioCybercafe, radioRestaurante, radioChurros, radioCachacaria, radioSacolao,
                        radioSorveteria, radioCroissanteria, radioCasadesucos, radioPadaria, radioRotisseria, radioLanchonete,
                        radioFabricadealimentos, radioPeixaria, radioBuffet, radioAdega, radioBar, radioBistro, radioDelicatessen,
                        radioTemakeriaSushiemconedealga, radioLojadeprodutosnaturais, radioLojadeprodutosparadiabeticos,
                        radioLojadeConveniencia, radioCantina, radioClínicadenutricao, radioFrutas, radioLojadeprodutosdafazenda,
                        radioLojadeartefatosdecozinhagastronomica, radioLojadeacai,radioDistribuidoradebebidas, radioCasadecarnes,
                        radioComercializacaodeaguamineral, radioPersonalizacaodebolosedoces, radioBrasserie, radioHidroponia, radioOutros,
    radioTodasAsEmpresasDaCategoria, radioTodasAsEmpresasBrasil;
    /**
     * Holds the label of the last filter chosen. It is not part of the Firebase path, so it is the
     * only thing that tells the categories apart once the reference is built.
     */
    private String tipoFiltro;


    /**
     * Reassigned on every filter call. It always points at the same category node, and only the
     * state and city parts change.
     */
    private DatabaseReference firebaseReferencia;

    /**
     * Read only when a filter method runs. Changing it afterwards leaves firebaseReferencia on the
     * old state until another filter is applied.
     */
    public String estadoo;
    /**
     * Read the same way as estadoo: a new city takes effect only on the next filter call.
     */
    public String cidadee;


    /**
     * Sets the filter to "Casa de carnes", rebuilds the reference for the current state and city,
     * and leaves only the Casa de carnes button checked. All radio fields must already be
     * assigned, or the first null one throws a NullPointerException partway through the list.
     */
    private void filtraCasadecarnes() {
        // The label is not derived from the button name, so renaming the button does not change
        // it.
        tipoFiltro = "Casa de carnes";
        // Example: estadoo "SP" and cidadee "Santos" give empActCity/pt-Br-Brasil/Estado:
        // SP/Cidade: Santos/Padaria, Lanchonete e Restaurante. A null value is concatenated as the
        // text "null" and names a real node. Firebase rejects keys containing . # $ [ or ], and
        // reads a "/" as a deeper level.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: "+estadoo).child("Cidade: "+cidadee).child("Padaria, Lanchonete e Restaurante");
        // tipoFiltro and firebaseReferencia are assigned first, so anything this call reads from
        // them already holds this filter's values.
        recupararEmpresasCadastradas();

        // Only one button is kept checked, and that is done by hand here. Exactly one call in this
        // list passes true, and none may be left out.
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
        // The one true value in this method. It must match the label set above.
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
     * Same steps as filtraCasadecarnes, with "Carrinho de pipoca" as the label and button.
     */
    private void filtraCarrinhodepipoca() {
        // Stored exactly as written. The same path is used for every filter, so this text alone
        // marks the choice.
        tipoFiltro = "Carrinho de pipoca";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: "+estadoo).child("Cidade: "+cidadee).child("Padaria, Lanchonete e Restaurante");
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
        // The only button set to true here.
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
     * Same steps as the other filters, for the corn cart button.
     */
    private void filtraCarrinhodemilhocozido() {
        // The label is "Carrinho de milho", shorter than the button name
        // radioCarrinhodemilhocozido. Anything matching on tipoFiltro must use this text.
        tipoFiltro = "Carrinho de milho";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: "+estadoo).child("Cidade: "+cidadee).child("Padaria, Lanchonete e Restaurante");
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
        // The only button set to true here.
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
     * Same steps as the other filters, for the hot dog cart button.
     */
    private void filtraCarrinhodeCahorroQuente() {
        // Kept with this exact spelling. A match on tipoFiltro has to use the same characters.
        tipoFiltro = "Carrinho de Cahorro Quente";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: "+estadoo).child("Cidade: "+cidadee).child("Padaria, Lanchonete e Restaurante");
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
        // The only button set to true here.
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
     * Same steps as the other filters, with "Cantina" as the label and button.
     */
    private void filtraCantina() {
        tipoFiltro = "Cantina";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: "+estadoo).child("Cidade: "+cidadee).child("Padaria, Lanchonete e Restaurante");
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
        // The only button set to true here.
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
     * Same steps as the other filters, for the radioCafeExpresso button.
     */
    private void filtraCafeExpresso() {
        // The label is "Café", with an accented letter, not the button name. A comparison against
        // an unaccented "Cafe" would not match.
        tipoFiltro = "Café";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity").child("pt-Br-Brasil").child("Estado: "+estadoo).child("Cidade: "+cidadee).child("Padaria, Lanchonete e Restaurante");
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        radioCachacaria.setChecked(false);
        // The only button set to true here. It must stay the same button that the label above
        // refers to.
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
}
