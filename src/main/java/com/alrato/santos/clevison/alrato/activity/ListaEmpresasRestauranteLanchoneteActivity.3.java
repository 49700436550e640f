package com.alrato.santos.clevison.alrato.activity;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioButton;
import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

/**
 * Lists businesses of one city under the node "Padaria, Lanchonete e Restaurante". Each filtra
 * method picks a business type, points the query at that city and marks one radio button as the
 * only one checked.
 */
public class ListaEmpresasRestauranteLanchoneteActivity extends AppCompatActivity {

    /**
     * Rebuilt from the root on every filter change, so it always holds the query for the latest
     * choice. It is reassigned, never extended from its old value.
     */
    private DatabaseReference firebaseReferencia;

    /**
     * Must be set before any filtra method runs. A null value does not throw here: Java
     * concatenation makes the node "Cidade: null", which reads an empty branch instead of failing.
     */
    public String cidadee;

    /**
     * Same rule as cidadee. For example, with "SP" the path node is "Estado: SP".
     */
    public String estadoo;

    /**
     * Free text chosen per button, not derived from the radio field's name. For example,
     * radioPersonalizacaodebolosedoces sets "Bolos e doces". "Bistrô" and "Cachaçaria" keep their
     * accents, and plain "Bistro" or "Cachacaria" would be different strings.
     */
    private String tipoFiltro;

    /**
     * None of these is assigned here, so they must all be bound before a filtra method is called,
     * or setChecked throws a NullPointerException. Checked state is set by hand in every method. A
     * button added to this list must also be cleared in every filtra method, or it can stay
     * checked next to the new choice.
     */
    private RadioButton radioAdega,radioBar,radioBistro,radioPersonalizacaodebolosedoces,radioBrasserie,radioBuffet,radioCachacaria,radioCafeExpresso,radioCantina,radioCarrinhodeCahorroQuente,radioCarrinhodemilhocozido,radioCarrinhodepipoca,
            radioCasadecarnes,radioCasadesucos,radioChurrasquinho,radioChurros,radioClínicadenutricao,radioComercializacaodeaguamineral,radioCreperia,radioCroissanteria,radioCybercafe,radioDelicatessen,radioDistribuidoradebebidas,radioDocaria,
            radioFabricadealimentos,radioFoodbike,radioFoodtruck,radioFornecimentoderefeicoesemmarmita,radioFrutas,radioGaleteria,radioHamburgueria,radioHidroponia,radioLanchonete,radioLojadeacai,radioLojadeartefatosdecozinhagastronomica,
            radioLojadeConveniencia,radioLojadeprodutosdafazenda,radioLojadeprodutosnaturais,radioLojadeprodutosparadiabeticos,radioMerendaescolar,radioPadaria,radioPamonharia,radioPastelaria,radioPeixaria,radioPizzaria,
            radioPub,radioQuioesque,radioRestaurante,radioRotisseria,radioSacolao,radioSorveteria,radioTapiocaria,radioTemakeriaSushiemconedealga,radioOutros,radioTodasAsEmpresasBrasil, radioTodasAsEmpresasDaCategoria;



    /**
     * Selects "Bar". Every filtra method follows the same three steps: set tipoFiltro, rebuild
     * firebaseReferencia, reload, then check one button and clear the rest. Only the text and the
     * checked button differ between them.
     */
    private void filtraBar(){

        // Assigned before the reload below, so the reload sees "Bar" and not the previous type.
        this.tipoFiltro = "Bar";

        // Example path: empActCity / pt-Br-Brasil / Estado: SP / Cidade: Campinas / Padaria,
        // Lanchonete e Restaurante. Every filter in this class reads the same category node. The
        // business type is not part of the path; it travels only in tipoFiltro. Firebase child()
        // rejects keys containing '.', '#', '$', '[' or ']', so a state or city name with one of
        // these throws here.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: "+ estadoo)
                .child("Cidade: "+ cidadee)
                .child("Padaria, Lanchonete e Restaurante" );

        // Runs after both tipoFiltro and firebaseReferencia hold the new values. Moving it above
        // either assignment would load with the previous filter.
        recupararEmpresasCadastradas();

        // The two "Todas as empresas" buttons are cleared like any type, so picking a type leaves
        // neither the whole-category nor the whole-country view checked. The reload already ran
        // above, so buttons change state after the query was started.
        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        // The only true in this method. Exactly one button ends checked, and it must match the
        // tipoFiltro set above.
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
        // Cleared last, yet it ends unchecked along with the rest, so order within the clearing
        // block does not matter. Only the final true or false per button counts.
        radioTodasAsEmpresasBrasil.setChecked(false);

    }

    /**
     * Selects "Bistrô". Same path and order as filtraBar; only radioBistro ends checked.
     */
    private void filtraBistro(){

        // Accented text. It is the exact value carried to the reload.
        this.tipoFiltro = "Bistrô";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: "+ estadoo)
                .child("Cidade: "+ cidadee)
                .child("Padaria, Lanchonete e Restaurante" );

        // Called only after tipoFiltro and firebaseReferencia are updated.
        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        // The single checked button for this filter.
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
     * Selects "Bolos e doces" for radioPersonalizacaodebolosedoces. The text is shorter than the
     * field name.
     */
    private void filtraPersonalizacaodebolosedoces(){

        // This is the value the reload gets, not the field name.
        this.tipoFiltro = "Bolos e doces";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: "+ estadoo)
                .child("Cidade: "+ cidadee)
                .child("Padaria, Lanchonete e Restaurante" );

        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        // The single checked button for this filter.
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
     * Selects "Brasserie". Same path, order and clearing as the other filtra methods.
     */
    private void filtraBrasserie(){

        this.tipoFiltro = "Brasserie";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: "+ estadoo)
                .child("Cidade: "+ cidadee)
                .child("Padaria, Lanchonete e Restaurante" );

        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        // The single checked button for this filter.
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
     * Selects "Buffet". Same path, order and clearing as the other filtra methods.
     */
    private void filtraBuffet(){

        this.tipoFiltro = "Buffet";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: "+ estadoo)
                .child("Cidade: "+ cidadee)
                .child("Padaria, Lanchonete e Restaurante" );

        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        // The single checked button for this filter.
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
     * Selects "Cachaçaria". Same path, order and clearing as the other filtra methods.
     */
    private void filtraCachacaria(){

        // Keeps the cedilla. "Cachacaria" would be a different string.
        this.tipoFiltro = "Cachaçaria";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child("Estado: "+ estadoo)
                .child("Cidade: "+ cidadee)
                .child("Padaria, Lanchonete e Restaurante" );

        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked(false);
        radioAdega.setChecked(false);
        radioBar.setChecked(false);
        radioBistro.setChecked(false);
        radioPersonalizacaodebolosedoces.setChecked(false);
        radioBrasserie.setChecked(false);
        radioBuffet.setChecked(false);
        // The single checked button for this filter.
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

}
