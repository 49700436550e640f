/*
 * Robolectric tests drive the "my shopping" screen through the stores a user follows, a company's
 * categories and products, the store list of a chosen city, and the screens its buttons, tabs and
 * menus open. setUp stores one owner, one followed company emp1, one feminine category c1 of emp1
 * and one product in c1, and calls idle() before any test opens a screen. Each test then opens
 * MinhasComprasListaActivity, or HomeEmpresasActivity through lojasDaCidade, taps rows, buttons or
 * dialog items, and checks list row counts or the extras of the activity started next.
 */
package com.alrato.santos.clevison.alrato.empresacliente;

import android.app.AlertDialog;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaClienteDetalheProdutoLojaActivity;
import com.alrato.santos.clevison.alrato.activity.ConfiguracoesEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.ConfiguracoesEnderecoUsuarioActivity;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.HomeEmpresasActivity;
import com.alrato.santos.clevison.alrato.activity.ListaEmpresasMercadosMerceariasActivity;
import com.alrato.santos.clevison.alrato.activity.MainHomeEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.MeuCarrinhodeComprasListaEmpresasActivity;
import com.alrato.santos.clevison.alrato.activity.MinhaListaDeComprasRapidaActivity;
import com.alrato.santos.clevison.alrato.activity.MinhasComprasListaActivity;
import com.alrato.santos.clevison.alrato.fragment.MinhasComprasListaSupermercadosFragment;
import com.alrato.santos.clevison.alrato.model.CategoriasEmpresas;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import static com.alrato.santos.clevison.alrato.empresacliente.EC.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My shopping, Loja tab: a company I follow, its categories, a category's products. */
@RunWith(RobolectricTestRunner.class)
public class MinhasComprasTest {

    @Before
    public void setUp() {
        // The same uid keys the user record and the followed-companies path, so every screen
        // opened later sees this user's data.
        String uid = dono();
        put("usuarios/" + uid, map("id", uid, "nome", "Dono"));
        // This entry makes emp1 the only company this user follows, so row 0 of
        // recyMCLALojasQueAcompanho is always emp1 in the tests below.
        put("empresasQAcomCoCli/" + uid + "/emp1", map("idEmpresaAreaEmpresaClientesQueAcompanham", "emp1",
                "nomeEmpresaAreaEmpresaClientesQueAcompanham", "Loja Boa", "idClienteAreaEmpresaClientesQueAcompanham", uid,
                "emailClienteAreaEmpresaClientesQueAcompanham", "dono@exemplo.com"));
        // Category c1 sits under the feminine parent, and its product is expected to be the single
        // row once c1 is tapped.
        CategoriasEmpresas c = new CategoriasEmpresas();
        c.setIdUsuarioCategoriaEmpresa("emp1");
        c.setCategoriaPai("cat-Loja-feminino");
        c.setIdCategoraCategoriaEmpresa("c1");
        c.setCategoriaCategoriaEmpresa("Vestidos");
        c.setQtdCategoria(0);
        c.salvarNovaCategoriaEmpresa();
        ProdutosEmpresas p = new ProdutosEmpresas();
        p.setIdUsuarioEmpresa("emp1");
        // The product is linked to c1 by id and to its parent by this exact string, and the
        // category tests count on finding it there.
        p.setIdCatPai("cat-Loja-cat-Loja-feminino");
        p.setIdCategoraProdutoEmpresa("c1");
        p.setNomeProdutoEmpresa("Vestido");
        p.setPrecoComDescontoProdutoEmpresa("50,00");
        // The state and city values carry the "Estado: " and "Cidade: " prefixes, the same form as
        // the empActCity path built in lojasDaCidade.
        p.setPaisProdutoEmpresa("pt-Br-Brasil");
        p.setEstadoProdutoEmpresa("Estado: SP");
        p.setCidadeProdutoEmpresa("Cidade: Santos");
        p.setFotosProdutoEmpresa(Collections.singletonList("https://exemplo.com/v.png"));
        p.setQtdCategoria(1);
        p.salvarDadosProduto();
        // Both saves happen before idle(), so the category and product are stored before any test
        // opens a screen.
        idle();
    }

    /** Loja tab, "lista de empresas": São Paulo, then the first city, whose one store is seeded. */
    private static HomeEmpresasActivity lojasDaCidade() {
        // Takes the first entry of the São Paulo city array, so the path built next names the same
        // city that dialog index 0 picks later.
        String cidade = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.ciSaoPaulo)[0];
        // A single store under that city's "Loja" path, so the city list is expected to show
        // exactly one row.
        put("empActCity/pt-Br-Brasil/Estado: São Paulo/Cidade: " + cidade + "/Loja/emp1",
                map("idUsuarioEmpresa", "emp1", "nomeEmpresa", "Loja Boa"));
        MinhasComprasListaActivity compras = open(MinhasComprasListaActivity.class);
        click(compras, R.id.buttonAListaEmpresas);
        // Index 24 of the state dialog; the last test shows this same index gives the estado extra
        // "São Paulo".
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(24);
        idle();
        // Index 0 of the city dialog that follows is the first city, the one read from the
        // resource array above.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        idle();
        return openNext(HomeEmpresasActivity.class);
    }

    /** Loja tab, "lista de empresas": São Paulo, then the first city, lists its stores. */
    @Test
    public void theStoresOfAChosenCityAreListed() {
        HomeEmpresasActivity home = lojasDaCidade();
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.recyclerEmpresaEmpresas)).getAdapter().getItemCount());

        // emp2 is stored only under empresasAtivas and not under the city path, so the single row
        // found for "Mo" shows the search reads empresasAtivas. Tapping that row passes emp2 as
        // minhaCompra.
        put("empresasAtivas/emp2", map("idUsuarioEmpresa", "emp2", "nomeEmpresa", "Moda Bela"));
        ((SearchView) home.findViewById(R.id.searchViewPesquisa)).setQuery("Mo", false);
        idle();
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.recyclerEmpresaEmpresas)).getAdapter().getItemCount());
        tapRow(home, R.id.recyclerEmpresaEmpresas, 0);
        assertEquals("emp2", ((EmpresaCadastro) next(MainHomeEmpresaActivity.class).getSerializableExtra("minhaCompra")).getIdUsuarioEmpresa());
        // The settings menu item opens the user's address settings screen.
        shadowOf(home).clickMenuItem(R.id.menuConfiguracoesEmpresa);
        next(ConfiguracoesEnderecoUsuarioActivity.class);
    }

    /** A search emptied again brings back the city's stores. */
    @Test
    public void anEmptiedSearchListsTheCitysStoresAgain() {
        HomeEmpresasActivity home = lojasDaCidade();
        SearchView busca = home.findViewById(R.id.searchViewPesquisa);
        busca.setQuery("Mo", false);
        idle();
        // Clearing the query must restore the city list: one row, and row 0 is emp1 again rather
        // than the searched emp2.
        busca.setQuery("", false);
        idle();
        assertEquals(1, linhas(home, R.id.recyclerEmpresaEmpresas));
        tapRow(home, R.id.recyclerEmpresaEmpresas, 0);
        assertEquals("emp1", ((EmpresaCadastro) next(MainHomeEmpresaActivity.class).getSerializableExtra("minhaCompra")).getIdUsuarioEmpresa());
    }

    @Test
    public void aCategoryOfAFollowedCompanyListsItsProducts() {
        MinhasComprasListaActivity compras = open(MinhasComprasListaActivity.class);
        // Selecting row 0, the followed emp1, comes before the categories button, which lists that
        // company's categories.
        tapRow(compras, R.id.recyMCLALojasQueAcompanho, 0);
        click(compras, R.id.buttonCategoriasMCLALojasQueAcompanho);
        // One row, c1; tapping it lists c1's one product, and tapping that opens the product
        // detail.
        assertEquals(1, linhas(compras, R.id.recyMCLACategoriasLojasEmpresasQueAcompanho));
        tapRow(compras, R.id.recyMCLACategoriasLojasEmpresasQueAcompanho, 0);
        assertEquals(1, linhas(compras, R.id.recyMCLAProdutosLojasEmpresasQueAcompanho));
        tapRow(compras, R.id.recyMCLAProdutosLojasEmpresasQueAcompanho, 0);
        next(AreaClienteDetalheProdutoLojaActivity.class);
    }

    /** "Ver" opens the company I follow, whose "fale conosco" opens the conversation with its owner. */
    @Test
    public void contactOfAFollowedCompanyOpensTheConversationWithItsOwner() {
        put("empresasAtivas/emp1", map("idUsuarioEmpresa", "emp1", "nomeEmpresa", "Loja Boa",
                "usuarioDono", map("id", "emp1", "nome", "Dona", "email", "dona@loja.com")));
        MinhasComprasListaActivity compras = open(MinhasComprasListaActivity.class);
        tapRow(compras, R.id.recyMCLALojasQueAcompanho, 0);
        click(compras, R.id.buttonVerMCLALojasQueAcompanho);
        MainHomeEmpresaActivity casa = openNext(MainHomeEmpresaActivity.class);
        // Passes the "fale conosco" item of nav_view's menu straight to onNavigationItemSelected
        // instead of clicking a drawer row.
        casa.onNavigationItemSelected(((NavigationView) casa.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_fale_conosco));
        idle();
        assertEquals("dona@loja.com", ((Usuario) next(ConversaActivity.class).getSerializableExtra("conversaContato")).getEmail());
    }

    /** The categories button lists the company's catalogue once, and the masculine button its masculine categories. */
    @Test
    public void theMasculineButtonListsTheMasculineCategories() {
        // Adds masculine categories c2 and c3 next to the feminine c1. Neither has a product.
        for (String id : new String[]{"c2", "c3"}) {
            CategoriasEmpresas c = new CategoriasEmpresas();
            c.setIdUsuarioCategoriaEmpresa("emp1");
            c.setCategoriaPai("cat-Loja-masculino");
            c.setIdCategoraCategoriaEmpresa(id);
            c.setCategoriaCategoriaEmpresa("Camisas " + id);
            c.salvarNovaCategoriaEmpresa();
        }
        MinhasComprasListaActivity compras = open(MinhasComprasListaActivity.class);
        tapRow(compras, R.id.recyMCLALojasQueAcompanho, 0);
        click(compras, R.id.buttonCategoriasMCLALojasQueAcompanho);
        // After the categories button, the products list holds the one c1 product, listed once.
        assertEquals(1, linhas(compras, R.id.recyMCLAProdutosLojasEmpresasQueAcompanho));
        click(compras, R.id.buttonMasculinoMCLALojasQueAcompanho);
        // The masculine button lists two categories, c2 and c3, and leaves out the feminine c1.
        assertEquals(2, linhas(compras, R.id.recyMCLACategoriasLojasEmpresasQueAcompanho));
    }

    /** The Loja tab's buttons, the other tabs, and the menu's company search and new company. */
    @Test
    public void theShoppingButtonsTabsAndMenusOpenTheirScreens() {
        MinhasComprasListaActivity compras = open(MinhasComprasListaActivity.class);
        // The button with this id opens the quick shopping list screen.
        click(compras, R.id.buttonAbrirDadosMinhaEmpresa);
        openNext(MinhaListaDeComprasRapidaActivity.class);
        click(compras, R.id.buttonMeuCarrinhoDeCompras);
        next(MeuCarrinhodeComprasListaEmpresasActivity.class);

        ((ViewPager) compras.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        assertTrue(compras.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MinhasComprasListaSupermercadosFragment && f.getView() != null));

        shadowOf(compras).clickMenuItem(R.id.menu_buscar_empresa);
        // Item 1 of the company search dialog leads to the markets and grocery list.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        idle();
        openNext(ListaEmpresasMercadosMerceariasActivity.class);

        shadowOf(compras).clickMenuItem(R.id.menu_criar_nova_empresa);
        // Creating a company goes through the same state and city dialogs as lojasDaCidade: index
        // 24, then index 0.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(24);
        idle();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        idle();
        assertEquals("São Paulo", next(ConfiguracoesEmpresaActivity.class).getStringExtra("estado"));
    }
}
