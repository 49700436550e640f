/*
 * Checks the food-company list screen against a small data set written before it opens. The
 * owner's address is Campinas, São Paulo, and two food companies of different subcategories live
 * under that city's path and among the active companies, beside one pharmacy. Each test starts
 * from the screen opened in setUp and drives its subcategory radios, the menu's state and city
 * dialogs, or the per-company options dialog, which is picked by list index. It then counts
 * adapter rows or reads the extras of the screen started next. Data written after the screen is
 * open checks how its live lists react.
 */
package com.alrato.santos.clevison.alrato.empresadono;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaClienteDetalheProdutoRestauranteActivity;
import com.alrato.santos.clevison.alrato.activity.AreaClienteEventosActivity;
import com.alrato.santos.clevison.alrato.activity.AreaClienteFocoPromocoesEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.ListaEmpresasRestauranteLanchoneteActivity;
import com.alrato.santos.clevison.alrato.activity.MPCSCadastroEmpregadoEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.MainHomeEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.MeuMenuRapidoActivity;
import com.alrato.santos.clevison.alrato.activity.SejaNossoParceiroActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.empresadono.Emp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The list of food companies: the whole of Brazil, my city by subcategory, another city, a company's options. */
@RunWith(RobolectricTestRunner.class)
public class ListaEmpresasRestauranteTest {

    /**
     * Path prefix for the user's city and the food category; a company id is appended to it. The
     * state and city match the address written in setUp, with the "Estado: " and "Cidade: "
     * prefixes added.
     */
    private static final String CIDADE = "empActCity/pt-Br-Brasil/Estado: São Paulo/Cidade: Campinas/Padaria, Lanchonete e Restaurante/";

    private ListaEmpresasRestauranteLanchoneteActivity tela;

    /**
     * Builds a food company: the category appears once as shown and once in upper case for
     * filtering, and tipoEmpresa is the subcategory that the radios select on.
     */
    private static Map<String, Object> empresa(String id, String nome, String tipo) {
        return map("idUsuarioEmpresa", id, "nomeEmpresa", nome, "tipoEmpresa", tipo,
                "categoriaEmpresa", "Padaria, Lanchonete e Restaurante",
                "categoriaFiltroEmpresa", "PADARIA, LANCHONETE E RESTAURANTE");
    }

    @Before
    public void setUp() {
        String uid = dono();
        // The address gives the screen its current city. The companies below it go both under that
        // city's path and under the active companies.
        put("enderecoUsuarioEntProd/" + uid, map("estadoEnderecoUsuario", "São Paulo", "cidadeEnderecoUsuario", "Campinas"));
        put(CIDADE + "e1", empresa("e1", "Pizza Boa", "Pizzaria"));
        put(CIDADE + "e2", empresa("e2", "Pão Quente", "Padaria"));
        put("empresasAtivas/e1", empresa("e1", "Pizza Boa", "Pizzaria"));
        put("empresasAtivas/e2", empresa("e2", "Pão Quente", "Padaria"));
        // e3 has a pharmacy filter category and no tipo. The all-Brazil count of 2 in the first
        // test therefore means e3 is left out and only e1 and e2 are shown.
        put("empresasAtivas/e3", map("idUsuarioEmpresa", "e3", "nomeEmpresa", "Mercado", "categoriaFiltroEmpresa", "FARMÁCIA E DROGARIA"));
        // Every test shares this screen, opened after all the data is in place.
        tela = open(ListaEmpresasRestauranteLanchoneteActivity.class);
    }

    /**
     * Counts the adapter's items, not the rows laid out on screen, so it also counts rows that are
     * scrolled away.
     */
    private int linhas() {
        RecyclerView lista = tela.findViewById(R.id.recyListaRestLancho);
        return lista.getAdapter().getItemCount();
    }

    @Test
    public void opensWithTheFoodCompaniesOfAllBrazil() {
        // Two rows: e1 and e2 from the active companies. e3 is dropped by its category.
        assertEquals(2, linhas());
    }

    /** On a phone, the company rows sit on screen beside the subcategory radios, not over them. */
    @Test
    @Config(qualifiers = "w411dp-h731dp-xhdpi")
    public void theCompanyRowsDoNotCoverTheRadioColumn() {
        // The screen is reached through the quick menu here, not directly, and openNext returns
        // the list it starts.
        click(open(MeuMenuRapidoActivity.class), R.id.buttonAcessoRapidoRestaurantesCidade);
        ListaEmpresasRestauranteLanchoneteActivity lista = openNext(ListaEmpresasRestauranteLanchoneteActivity.class);
        View linha = ((RecyclerView) lista.findViewById(R.id.recyListaRestLancho)).getChildAt(0);
        Rect l = new Rect();
        // The qualifier gives 411 by 731 dp at xhdpi (2 px per dp), which is 822 by 1462 px. The
        // first laid-out row must exist, be at least partly visible, and lie inside that window.
        assertTrue("no row on screen", linha != null && linha.getGlobalVisibleRect(l) && new Rect(0, 0, 822, 1462).contains(l));
        for (int id : new int[]{R.id.radioTodasAsEmpresasBrasil, R.id.radioTodasAsEmpresasDaCategoria, R.id.radioPizzaria}) {
            View radio = lista.findViewById(id);
            int[] xy = new int[2];
            radio.getLocationInWindow(xy);
            // Each radio's box, from its window position and size, must not overlap the visible
            // area of the row.
            assertFalse("row over a radio", Rect.intersects(l, new Rect(xy[0], xy[1], xy[0] + radio.getWidth(), xy[1] + radio.getHeight())));
        }
    }

    @Test
    public void aSubcategoryShowsOnlyThoseCompaniesOfMyCity() {
        // The radio's label equals e1's tipo, "Pizzaria", so choosing it keeps e1 only (1 row).
        // The category radio then brings back both companies (2 rows).
        assertEquals("Pizzaria", text(tela, R.id.radioPizzaria));
        click(tela, R.id.radioPizzaria);
        assertEquals(1, linhas());
        click(tela, R.id.radioTodasAsEmpresasDaCategoria);
        assertEquals(2, linhas());
    }

    @Test
    public void aSubcategoryIsNotRefilledByTheListsShownBefore() {
        click(tela, R.id.radioPizzaria);
        click(tela, R.id.radioPadaria);
        assertEquals(1, linhas());
        // A new pizzeria is written under both paths while Padaria is chosen. The count must stay
        // at 1, so the listener of the Pizzaria list shown earlier must not add rows to the bakery
        // list.
        put(CIDADE + "e4", empresa("e4", "Pizza Nova", "Pizzaria"));
        put("empresasAtivas/e4", empresa("e4", "Pizza Nova", "Pizzaria"));
        assertEquals(1, linhas());
    }

    @Test
    public void aSubcategoryWithNoCompanyShowsTheInstructions() {
        // No company has the Restaurante tipo, so the list is empty and the instructions panel has
        // to be visible.
        click(tela, R.id.radioRestaurante);
        assertEquals(0, linhas());
        assertEquals(View.VISIBLE, tela.findViewById(R.id.lLInstrucoesRestLanch).getVisibility());
    }

    /** Pelotas (Rio Grande do Sul), where Doce Sul is, picked in the state and city dialogs. */
    private void pelotas() {
        // The Pelotas company is written before the city is picked, so it is already there when
        // the screen starts reading that city.
        put("empActCity/pt-Br-Brasil/Estado: Rio Grande do Sul/Cidade: Pelotas/Padaria, Lanchonete e Restaurante/e4",
                empresa("e4", "Doce Sul", "Doçaria"));
        // This menu item opens the state dialog, and idle() lets each dialog appear before the
        // next step reads it.
        shadowOf(tela).clickMenuItem(R.id.menMercadoTeste);
        idle();
        AlertDialog estados = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The state at index 20 is picked. The assertion on the next dialog checks that this
        // choice produced a city list with Pelotas at index 3.
        shadowOf(estados).clickOnItem(20);
        idle();
        AlertDialog cidades = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Pelotas", cidades.getListView().getAdapter().getItem(3).toString());
        shadowOf(cidades).clickOnItem(3);
        idle();
    }

    @Test
    public void anotherStateAndCityListsThatCityAndItsSubcategories() {
        pelotas();
        click(tela, R.id.radioDocaria);
        // Doce Sul's tipo is "Doçaria", so the matching radio shows exactly that company.
        assertEquals(1, linhas());
    }

    @Test
    public void anotherCityChosenBeforeAnySubcategoryListsAllItsCompanies() {
        pelotas();
        // With no subcategory chosen, the new city lists only its own company (1 row), with no
        // Campinas company mixed in.
        assertEquals(1, linhas());
    }

    @Test
    public void aCompanyCanBeAskedForAJob() {
        // After Pizzaria is chosen, the single row 0 is Pizza Boa, and the tap opens that
        // company's options dialog.
        click(tela, R.id.radioPizzaria);
        tapRow(tela, R.id.recyListaRestLancho, 0);
        AlertDialog opcoes = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Option index 8 is expected to start the job form, with the chosen company serialized as
        // "FuncionarioAcesso".
        shadowOf(opcoes).clickOnItem(8);
        Intent intent = next(MPCSCadastroEmpregadoEmpresaActivity.class);
        assertEquals("Pizza Boa", ((com.alrato.santos.clevison.alrato.model.EmpresaCadastro)
                intent.getSerializableExtra("FuncionarioAcesso")).getNomeEmpresa());
    }

    @Test
    public void seeingTheCompanyOpensItsPage() {
        click(tela, R.id.radioPizzaria);
        tapRow(tela, R.id.recyListaRestLancho, 0);
        // Option index 3 is expected to open the company's page.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(3);
        next(MainHomeEmpresaActivity.class);
    }

    @Test
    public void seeingTheCompanyOpensTheOneTappedEvenIfTheListChangedMeanwhile() {
        click(tela, R.id.radioPizzaria);
        tapRow(tela, R.id.recyListaRestLancho, 0);
        // A second pizzeria arrives between the tap and the choice of option. The "minhaCompra"
        // extra must still be Pizza Boa, so the screen must use the company taken at the tap, not
        // row 0 of the changed list.
        put(CIDADE + "e4", empresa("e4", "Pizza Nova", "Pizzaria"));
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(3);
        assertEquals("Pizza Boa", ((com.alrato.santos.clevison.alrato.model.EmpresaCadastro)
                next(MainHomeEmpresaActivity.class).getSerializableExtra("minhaCompra")).getNomeEmpresa());
    }

    /** The events of Pizza Boa, opened from its options among the pizzerias. */
    private AreaClienteEventosActivity eventosDaPizzaBoa() {
        click(tela, R.id.radioPizzaria);
        tapRow(tela, R.id.recyListaRestLancho, 0);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(5);
        return open(AreaClienteEventosActivity.class, next(AreaClienteEventosActivity.class));
    }

    @Test
    public void theCompanyEventsAreListedAndOpened() {
        // The event is written before the events screen opens, so its one row is there on the
        // first load.
        put("eventosEmpresa/e1/v1", map("idEventoEvento", "v1", "idEmpresaEvento", "e1", "tituloEventoEvento", "Rodízio",
                "dadosEmpresa", empresa("e1", "Pizza Boa", "Pizzaria")));
        AreaClienteEventosActivity eventos = eventosDaPizzaBoa();
        assertEquals(1, ((RecyclerView) eventos.findViewById(R.id.recyclerPesquisaAreaCliFocoEventos)).getAdapter().getItemCount());
        tapRow(eventos, R.id.recyclerPesquisaAreaCliFocoEventos, 0);
        // Tapping the event opens the event form marked "souCliente", the customer view.
        assertEquals("souCliente", next(com.alrato.santos.clevison.alrato.activity.CadastrarEventoActivity.class).getStringExtra("oQueE"));
    }

    @Test
    public void theRegisterButtonOpensThePartnerScreen() {
        click(tela, R.id.buttonCadastrarMinhaEmpresa);
        next(SejaNossoParceiroActivity.class);
    }

    @Test
    public void theCompanyPromotionsAreListedSearchedAndOpened() {
        // Each promotion gets a one-item photo list; both promotions share it.
        java.util.List<String> fotos = java.util.Arrays.asList("file:///p0.jpg");
        // Two promotions of e1 are written before the options dialog opens; their upper-case
        // filter names are what the search has to match.
        put("promoçõesParaEmpresa/e1/p1", map("idProdutoEmpresa", "p1", "idUsuarioEmpresa", "e1", "nomeProdutoEmpresa", "Pizza grande",
                "nomeParaFiltroProdutoEmpresa", "PIZZA GRANDE", "descricaoProdutoEmpresa", "Calabresa", "precoComDescontoProdutoEmpresa", "R$30,00",
                "precoProdutoSemRSEmpresa", 30.0, "fotosProdutoEmpresa", fotos, "dadosEmpresa", empresa("e1", "Pizza Boa", "Pizzaria")));
        put("promoçõesParaEmpresa/e1/p2", map("idProdutoEmpresa", "p2", "idUsuarioEmpresa", "e1", "nomeProdutoEmpresa", "Refrigerante",
                "nomeParaFiltroProdutoEmpresa", "REFRIGERANTE", "descricaoProdutoEmpresa", "2 litros", "precoComDescontoProdutoEmpresa", "R$8,00",
                "precoProdutoSemRSEmpresa", 8.0, "fotosProdutoEmpresa", fotos, "dadosEmpresa", empresa("e1", "Pizza Boa", "Pizzaria")));
        click(tela, R.id.radioPizzaria);
        tapRow(tela, R.id.recyListaRestLancho, 0);
        // Option index 1 is expected to open the promotions screen for e1, passed as
        // "idEmpresaEscolhida".
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        Intent intent = next(AreaClienteFocoPromocoesEmpresaActivity.class);
        assertEquals("e1", intent.getStringExtra("idEmpresaEscolhida"));
        AreaClienteFocoPromocoesEmpresaActivity promocoes = open(AreaClienteFocoPromocoesEmpresaActivity.class, intent);
        RecyclerView lista = promocoes.findViewById(R.id.recyclerPesquisaAreaCliFocoProdutos);
        assertEquals(2, lista.getAdapter().getItemCount());
        ((android.support.v7.widget.SearchView) promocoes.findViewById(R.id.searchAreaCliFocoProdutos)).setQuery("piz", false);
        idle();
        assertEquals(1, lista.getAdapter().getItemCount());
        tapRow(promocoes, R.id.recyclerPesquisaAreaCliFocoProdutos, 0);
        // Row 0 of the filtered list is the pizza, and its product goes to the detail screen as
        // "prodEscolhido".
        assertEquals("p1", ((com.alrato.santos.clevison.alrato.model.ProdutosEmpresas)
                next(AreaClienteDetalheProdutoRestauranteActivity.class).getSerializableExtra("prodEscolhido")).getIdProdutoEmpresa());
    }

    @Test
    public void aPromotionTappedWhileASearchIsOnItsWayDoesNotCrash() {
        java.util.List<String> fotos = java.util.Arrays.asList("file:///p0.jpg");
        put("promoçõesParaEmpresa/e1/p1", map("idProdutoEmpresa", "p1", "idUsuarioEmpresa", "e1", "nomeProdutoEmpresa", "Pizza grande",
                "nomeParaFiltroProdutoEmpresa", "PIZZA GRANDE", "fotosProdutoEmpresa", fotos, "dadosEmpresa", empresa("e1", "Pizza Boa", "Pizzaria")));
        click(tela, R.id.radioPizzaria);
        tapRow(tela, R.id.recyListaRestLancho, 0);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        AreaClienteFocoPromocoesEmpresaActivity promocoes = open(AreaClienteFocoPromocoesEmpresaActivity.class, next(AreaClienteFocoPromocoesEmpresaActivity.class));
        // With a single promotion, the search keeps the same one row. The test fails if the tap
        // during the search throws, or if the count then differs from 1.
        tapFirstRowWhileSearching(promocoes, R.id.searchAreaCliFocoProdutos, "piz", R.id.recyclerPesquisaAreaCliFocoProdutos);
        assertEquals(1, ((RecyclerView) promocoes.findViewById(R.id.recyclerPesquisaAreaCliFocoProdutos)).getAdapter().getItemCount());
    }

    @Test
    public void anEventTappedWhileASearchIsOnItsWayDoesNotCrash() {
        put("eventosEmpresa/e1/v1", map("idEventoEvento", "v1", "idEmpresaEvento", "e1", "tituloEventoEvento", "Rodízio",
                "tituloEventoParaFiltroEvento", "RODÍZIO", "dadosEmpresa", empresa("e1", "Pizza Boa", "Pizzaria")));
        AreaClienteEventosActivity eventos = eventosDaPizzaBoa();
        // Same case as the promotion test, for events: "rod" has to match "RODÍZIO" in the filter
        // title.
        tapFirstRowWhileSearching(eventos, R.id.searchAreaCliFocoEventos, "rod", R.id.recyclerPesquisaAreaCliFocoEventos);
        assertEquals(1, ((RecyclerView) eventos.findViewById(R.id.recyclerPesquisaAreaCliFocoEventos)).getAdapter().getItemCount());
    }

    @Test
    public void aResellerPicksAProductFromThePromotionsScreen() {
        String uid = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser().getUid();
        // This entry makes the signed-in user a reseller of e1; the two products differ only in
        // whether resale is allowed.
        put("EmpresasQueRevendo/" + uid + "/e1", map("idUsuarioEmpresa", "e1"));
        put("produtosParaConsultaEmpresas/e1/p1", map("idProdutoEmpresa", "p1", "idUsuarioEmpresa", "e1", "nomeProdutoEmpresa", "Pizza grande",
                "permitirConsultor", "Sim", "fotosProdutoEmpresa", java.util.Arrays.asList("file:///p0.jpg")));
        put("produtosParaConsultaEmpresas/e1/p2", map("idProdutoEmpresa", "p2", "idUsuarioEmpresa", "e1", "permitirConsultor", "Não"));
        click(tela, R.id.radioPizzaria);
        tapRow(tela, R.id.recyListaRestLancho, 0);
        // Option index 9 opens the promotions screen in its resale list. Only p1, with "Sim", is
        // shown, and p2, with "Não", is left out.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(9);
        AreaClienteFocoPromocoesEmpresaActivity revender = open(AreaClienteFocoPromocoesEmpresaActivity.class, next(AreaClienteFocoPromocoesEmpresaActivity.class));
        assertEquals(1, ((RecyclerView) revender.findViewById(R.id.recyclerPesquisaRevender)).getAdapter().getItemCount());
        tapRow(revender, R.id.recyclerPesquisaRevender, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Map<String, Object> revendo = node("produtosQueRevendo/" + uid);
        assertEquals(1, revendo.size());
        assertEquals("p1", ((Map<?, ?>) revendo.values().iterator().next()).get("idProdutoEmpresa"));
    }

    /** A reseller searches the resale list: only the products open for resale that match stay; an erased search brings them back. */
    @Test
    public void aResellerSearchesTheResaleList() {
        String uid = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser().getUid();
        put("EmpresasQueRevendo/" + uid + "/e1", map("idUsuarioEmpresa", "e1"));
        // p1 and p2 allow resale and p3 does not. p4 sits among the promotions, not the resale
        // products, even though its name also matches "piz".
        put("produtosParaConsultaEmpresas/e1/p1", map("idProdutoEmpresa", "p1", "idUsuarioEmpresa", "e1", "nomeProdutoEmpresa", "Pizza grande",
                "nomeParaFiltroProdutoEmpresa", "PIZZA GRANDE", "permitirConsultor", "Sim"));
        put("produtosParaConsultaEmpresas/e1/p2", map("idProdutoEmpresa", "p2", "idUsuarioEmpresa", "e1", "nomeProdutoEmpresa", "Refrigerante",
                "nomeParaFiltroProdutoEmpresa", "REFRIGERANTE", "permitirConsultor", "Sim"));
        put("produtosParaConsultaEmpresas/e1/p3", map("idProdutoEmpresa", "p3", "idUsuarioEmpresa", "e1", "nomeProdutoEmpresa", "Pizza broto",
                "nomeParaFiltroProdutoEmpresa", "PIZZA BROTO", "permitirConsultor", "Não"));
        put("promoçõesParaEmpresa/e1/p4", map("idProdutoEmpresa", "p4", "idUsuarioEmpresa", "e1", "nomeParaFiltroProdutoEmpresa", "PIZZA DOCE"));
        click(tela, R.id.radioPizzaria);
        tapRow(tela, R.id.recyListaRestLancho, 0);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(9);
        AreaClienteFocoPromocoesEmpresaActivity revender = open(AreaClienteFocoPromocoesEmpresaActivity.class, next(AreaClienteFocoPromocoesEmpresaActivity.class));
        RecyclerView lista = revender.findViewById(R.id.recyclerPesquisaRevender);
        android.support.v7.widget.SearchView busca = revender.findViewById(R.id.searchAreaCliFocoProdutos);
        // "piz" leaves only p1: p3 is refused for resale and p4 is not in the resale source.
        busca.setQuery("piz", false);
        idle();
        assertEquals(1, lista.getAdapter().getItemCount());
        // An empty query brings back both products open for resale, and the message panel stays
        // hidden because the list is not empty.
        busca.setQuery("", false);
        idle();
        assertEquals(2, lista.getAdapter().getItemCount());
        assertEquals(View.GONE, revender.findViewById(R.id.scrollViewMsgProdutosEmpresa).getVisibility());
    }
}
