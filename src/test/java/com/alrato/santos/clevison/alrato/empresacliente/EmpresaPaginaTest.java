/*
 * Drives the customer-side company screens under Robolectric against a data tree that setUp seeds.
 * The tree holds a signed-in user with an SP/Santos address, the company emp1 listed under that
 * city and under active companies, and department d1 (parent moda) with category c1. Product p1
 * sits under c1, and p1 and p2 are in the company's search node. Most tests reach the company page
 * through pagina(), or a home screen through casa() and an Intent carrying the EmpresaCadastro.
 * Several tests write to the tree while a screen is open, then check that the shown list, the
 * search filter or a closed detail keeps the right rows.
 */
package com.alrato.santos.clevison.alrato.empresacliente;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaClienteAbrirDetalheVagaActivity;
import com.alrato.santos.clevison.alrato.activity.AreaClienteDetalheProdutoRestauranteActivity;
import com.alrato.santos.clevison.alrato.activity.AreaClienteFocoCategoriasEProdutosActivity;
import com.alrato.santos.clevison.alrato.activity.AreaClienteFocoTodosProdutosEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.AreaClienteVisaoCompletaEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.CadastrarCurriculumActivity;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.DetalheMeuPedidoActivity;
import com.alrato.santos.clevison.alrato.activity.ListaEmpresasMinhaCidadeActivity;
import com.alrato.santos.clevison.alrato.activity.MainHomeEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.MainHomeSupermercadoActivity;
import com.alrato.santos.clevison.alrato.activity.ProdutosQueRevendoActivity;
import com.alrato.santos.clevison.alrato.fragment.AreaClienteDetalheProdutoEscolhidoFragment;
import com.alrato.santos.clevison.alrato.fragment.DetalheProdutoSelcionadoEmpresaFragment;
import com.alrato.santos.clevison.alrato.fragment.SobreAEmpresaFragment;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.empresacliente.EC.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A company as a customer sees it: the full page and its tabs, the product search, the home's sections. */
@RunWith(RobolectricTestRunner.class)
public class EmpresaPaginaTest {

    /**
     * Id returned by dono(); it keys the user's own nodes: address, curriculum and cart.
     */
    private String uid;
    /**
     * Sent as the minhaCompra extra to both home screens; its id emp1 matches every emp1 key
     * seeded below.
     */
    private EmpresaCadastro empresa;

    @Before
    public void setUp() {
        uid = dono();
        put("usuarios/" + uid, map("id", uid, "nome", "Dono"));
        // State SP and city Santos match the "Estado: SP/Cidade: Santos" segments of the company's
        // city path below, where the city company list in pagina() must find emp1 as row 0.
        put("enderecoUsuarioEntProd/" + uid, map("estadoEnderecoUsuario", "SP", "cidadeEnderecoUsuario", "Santos"));
        Usuario donoEmpresa = new Usuario();
        donoEmpresa.setId("emp1");
        donoEmpresa.setNome("Mercado Bom");
        empresa = new EmpresaCadastro();
        empresa.setIdUsuarioEmpresa("emp1");
        empresa.setNomeEmpresa("Mercado Bom");
        // The owner's id is emp1, which the chat test expects back as the contact the page sends.
        empresa.setUsuarioDono(donoEmpresa);
        put("empActCity/pt-Br-Brasil/Estado: SP/Cidade: Santos/Mercearia, Mercado e Supermercados/emp1", empresa);
        put("empresasAtivas/emp1", empresa);
        // The department's deptoPai moda is the segment under which its category c1 is stored. The
        // product path then uses cat-Loja-moda/c1, so the menu's department → category → product
        // taps reach p1.
        put("deptosAtivosEmpresas/emp1/d1", map("idUsuarioDeptoEmpresa", "emp1", "idCategoraDeptoEmpresa", "d1",
                "deptoPai", "moda", "categoriaDeptoEmpresa", "Moda"));
        put("categoriaAtivasEmpresas/emp1/moda/c1", map("idUsuarioCategoriaEmpresa", "emp1",
                "idCategoraCategoriaEmpresa", "c1", "categoriaPai", "moda", "categoriaCategoriaEmpresa", "Camisas"));
        // p1 is the only product under c1, so the category's product list has one row. The search
        // node below holds both p1 and p2, so the products tab and the name search start with two
        // rows.
        put("produtosAtivosEmpresas/emp1/cat-Loja-moda/c1/p1", produto("p1", "Camisa azul"));
        put("produtosParaConsultaEmpresas/emp1/p1", produto("p1", "Camisa azul"));
        put("produtosParaConsultaEmpresas/emp1/p2", produto("p2", "Bermuda"));
    }

    /**
     * Builds a product owned by emp1 in Santos/SP, with the filter name in upper case (Bermuda →
     * BERMUDA). The search tests expect the query "berm" to match that upper-case form.
     */
    private static Map<String, Object> produto(String id, String nome) {
        return map("idProdutoEmpresa", id, "idUsuarioEmpresa", "emp1", "nomeProdutoEmpresa", nome,
                "nomeParaFiltroProdutoEmpresa", nome.toUpperCase(), "cidadeProdutoEmpresa", "Santos", "estadoProdutoEmpresa", "SP");
    }

    /** As the supermarkets search of my resale list opens the company list, then a tap the page. */
    private static AreaClienteVisaoCompletaEmpresaActivity pagina() {
        // Each openNext takes up the activity the step before it just started, so the order menu
        // item → company list → tap on row 0 → page is required.
        ProdutosQueRevendoActivity meus = open(ProdutosQueRevendoActivity.class);
        shadowOf(meus).clickMenuItem(R.id.menu_Pesquisar_Supermercados);
        ListaEmpresasMinhaCidadeActivity lista = openNext(ListaEmpresasMinhaCidadeActivity.class);
        tapRow(lista, R.id.recyListaEmpMinhaCidade, 0);
        return openNext(AreaClienteVisaoCompletaEmpresaActivity.class);
    }

    /**
     * Menu tab: department row 0, then category row 0, gives the single product p1, whose detail
     * receives it as prodEscolhido. The products tab then lists the two products of the search
     * node.
     */
    @Test
    public void theMenuTabLeadsFromDepartmentToCategoryToProduct() {
        AreaClienteVisaoCompletaEmpresaActivity pagina = pagina();
        click(pagina, R.id.rBMenuEmpresa);
        tapRow(pagina, R.id.recyMenuEmpresa, 0);
        tapRow(pagina, R.id.recyCategoriaProdutosEmpresa, 0);
        assertEquals(1, linhas(pagina, R.id.recyProdutosDaCategoriaEmpresa));
        tapRow(pagina, R.id.recyProdutosDaCategoriaEmpresa, 0);
        ProdutosEmpresas p = (ProdutosEmpresas) next(AreaClienteDetalheProdutoRestauranteActivity.class).getSerializableExtra("prodEscolhido");
        assertEquals("Camisa azul", p.getNomeProdutoEmpresa());

        click(pagina, R.id.rBProdutosEmpresa);
        assertEquals(2, linhas(pagina, R.id.recyProdutosEmpresa));
    }

    /** The id of the product whose detail a tap has just opened. */
    private static String produtoAberto() {
        return ((ProdutosEmpresas) next(AreaClienteDetalheProdutoRestauranteActivity.class).getSerializableExtra("prodEscolhido")).getIdProdutoEmpresa();
    }

    /** The product opened from the category at that place of the menu's category strip. */
    private static String produtoDaCategoria(AreaClienteVisaoCompletaEmpresaActivity pagina, int posicao) {
        tapRowScrolled(pagina, R.id.recyCategoriaProdutosEmpresa, posicao);
        tapRow(pagina, R.id.recyProdutosDaCategoriaEmpresa, 0);
        return produtoAberto();
    }

    /**
     * A second category c2 holding p2 is added before the page opens. Picking each category in
     * turn must open its own product, and a later write under c2 must not change c1's list.
     */
    @Test
    public void aChangeInTheCategoryLeftDoesNotReplaceTheProductsShown() {
        put("categoriaAtivasEmpresas/emp1/moda/c2", map("idUsuarioCategoriaEmpresa", "emp1",
                "idCategoraCategoriaEmpresa", "c2", "categoriaPai", "moda", "categoriaCategoriaEmpresa", "Bermudas"));
        put("produtosAtivosEmpresas/emp1/cat-Loja-moda/c2/p2", produto("p2", "Bermuda"));
        AreaClienteVisaoCompletaEmpresaActivity pagina = pagina();
        click(pagina, R.id.rBMenuEmpresa);
        tapRow(pagina, R.id.recyMenuEmpresa, 0);
        // With two categories, strip position 0 opens p2 (Bermudas, c2) and position 1 opens p1
        // (Camisas, c1). The asserts fix that order.
        assertEquals("p2", produtoDaCategoria(pagina, 0));
        assertEquals("p1", produtoDaCategoria(pagina, 1));
        // p3 goes under c2 while c1's products are shown. The list must keep c1's single row, and
        // that row must still open p1.
        put("produtosAtivosEmpresas/emp1/cat-Loja-moda/c2/p3", produto("p3", "Bermuda jeans"));
        assertEquals(1, linhas(pagina, R.id.recyProdutosDaCategoriaEmpresa));
        tapRow(pagina, R.id.recyProdutosDaCategoriaEmpresa, 0);
        assertEquals("p1", produtoAberto());
    }

    /**
     * Without a curriculum, a tap on a job shows a dialog whose positive button leads to the
     * curriculum form. Once meuCVVitae/<uid> exists, the same tap opens the job detail.
     */
    @Test
    public void aJobNeedsMyCurriculumFirst() {
        put("vagasAtivasSemCategoria/emp1/v1", map("idUsuarioAreaEmpresaVaga", "emp1", "tituloVagaAreaEmpresaVaga", "Caixa"));
        AreaClienteVisaoCompletaEmpresaActivity pagina = pagina();
        click(pagina, R.id.rBVagasEmpresa);
        tapRow(pagina, R.id.recyVagasEmpresa, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the pending main-looper work so the activity started by the button is recorded
        // before next() reads it.
        idle();
        next(CadastrarCurriculumActivity.class);

        put("meuCVVitae/" + uid, map("enderecoMeuCurriculun", "Rua A"));
        tapRow(pagina, R.id.recyVagasEmpresa, 0);
        // Still one row: tapping again after the curriculum appears must not duplicate the job in
        // the list.
        assertEquals(1, linhas(pagina, R.id.recyVagasEmpresa));
        next(AreaClienteAbrirDetalheVagaActivity.class);
    }

    @Test
    public void aReviewIsSavedUnderTheCompany() {
        AreaClienteVisaoCompletaEmpresaActivity pagina = pagina();
        click(pagina, R.id.buttonAvaliarBoraComerEisOCardapio);
        // An empty comment is refused with a toast before anything is sent.
        assertEquals("Por favor, digite algo para avaliar!", ShadowToast.getTextOfLatestToast());
        type(pagina, R.id.editComentarioBoraComerEisOCardapio, "Muito bom");
        click(pagina, R.id.buttonAvaliarBoraComerEisOCardapio);
        assertEquals("Avaliação enviada com sucesso!", ShadowToast.getTextOfLatestToast());
        // The review is stored under a generated child key, so the first and only value of the
        // company's node is read.
        Map<?, ?> avaliacao = (Map<?, ?>) node("restauranteComentariosAvaliacao/emp1").values().iterator().next();
        assertEquals("Muito bom", avaliacao.get("comentarioDeFaRestauranteAvaliacao"));
    }

    /** The company's products, as my cart's search menu opens them. */
    private static AreaClienteFocoTodosProdutosEmpresaActivity pesquisa() {
        // The cart screen is opened directly, with the company id emp1 in infoProduto and the mode
        // usuarioVerCarrinho in oQueE, so that its search menu item can lead to the company's
        // products.
        Intent carrinho = new Intent(RuntimeEnvironment.getApplication(), DetalheMeuPedidoActivity.class);
        carrinho.putExtra("infoProduto", "emp1");
        carrinho.putExtra("oQueE", "usuarioVerCarrinho");
        DetalheMeuPedidoActivity meu = open(DetalheMeuPedidoActivity.class, carrinho);
        shadowOf(meu).clickMenuItem(R.id.menPesquisaProdutoEmpresa);
        return openNext(AreaClienteFocoTodosProdutosEmpresaActivity.class);
    }

    /** From my cart's search menu: the company's products, then a search by name. */
    @Test
    public void theCompanysProductsAreSearchedByName() {
        AreaClienteFocoTodosProdutosEmpresaActivity foco = pesquisa();
        // Two rows at first: p1 and p2 from the search node.
        assertEquals(2, linhas(foco, R.id.recyclerPesquisaAreaCliFocoProdutos));
        ((SearchView) foco.findViewById(R.id.searchAreaCliFocoProdutos)).setQuery("berm", false);
        idle();
        // "berm" keeps only Bermuda (p2), so one row is left and tapping it opens p2.
        assertEquals(1, linhas(foco, R.id.recyclerPesquisaAreaCliFocoProdutos));
        tapRow(foco, R.id.recyclerPesquisaAreaCliFocoProdutos, 0);
        assertEquals("p2", produtoAberto());
    }

    /** A product the company adds while my search is shown doesn't bring back the whole list. */
    @Test
    public void aSearchStaysWhenTheCompanyAddsAProduct() {
        AreaClienteFocoTodosProdutosEmpresaActivity foco = pesquisa();
        ((SearchView) foco.findViewById(R.id.searchAreaCliFocoProdutos)).setQuery("berm", false);
        idle();
        assertEquals(1, linhas(foco, R.id.recyclerPesquisaAreaCliFocoProdutos));
        // p3 "Camiseta" does not match "berm". The filtered list must stay at one row with p2,
        // rather than reloading the whole list.
        put("produtosParaConsultaEmpresas/emp1/p3", produto("p3", "Camiseta"));
        assertEquals(1, linhas(foco, R.id.recyclerPesquisaAreaCliFocoProdutos));
        tapRow(foco, R.id.recyclerPesquisaAreaCliFocoProdutos, 0);
        assertEquals("p2", produtoAberto());
    }

    /**
     * Calls the activity's drawer listener directly with the drawer menu's own item, then drains
     * the looper so the fragment swap is committed before the caller reads the container.
     */
    private static void secao(MainHomeEmpresaActivity a, int item) {
        a.onNavigationItemSelected(((NavigationView) a.findViewById(R.id.nav_view)).getMenu().findItem(item));
        idle();
    }

    /** The front page lists the departments and opens one; the drawer shows "about" and the chosen product. */
    @Test
    public void theFrontPageOpensADepartmentAndTheDrawerItsSections() {
        put("vagasAtivasSemCategoria/emp1/v1", map("idUsuarioAreaEmpresaVaga", "emp1", "tituloVagaAreaEmpresaVaga", "Caixa"));
        MainHomeEmpresaActivity casa = casa();
        // Row 0 is department d1, and its deptoPai moda must reach the next screen as tipoCat.
        tapRow(casa, R.id.recyclerListaCategoriasAreaClientePaginaInicialEmpresa, 0);
        Intent deptos = next(AreaClienteFocoCategoriasEProdutosActivity.class);
        assertEquals("moda", deptos.getStringExtra("tipoCat"));
        click(casa, R.id.rBVagasEmpresa);
        // The job seeded at the top of this test is the one row of the home's jobs list.
        assertEquals(1, linhas(casa, R.id.recyclerListaVagasAreaClientePaginaInicialEmpresa));

        secao(casa, R.id.nav_sobre_a_empresa);
        Fragment f = casa.getSupportFragmentManager().findFragmentById(R.id.frameContainerMainHomeEmpresa);
        assertTrue(f instanceof SobreAEmpresaFragment);
        secao(casa, R.id.nav_produto_selecionado);
        f = casa.getSupportFragmentManager().findFragmentById(R.id.frameContainerMainHomeEmpresa);
        assertTrue(f instanceof DetalheProdutoSelcionadoEmpresaFragment);
    }

    /** "Meus pedidos" of the supermarket home sums my cart at that company. */
    @Test
    public void myOrdersAtTheCompanyShowMyCartTotals() {
        // One order with one item of quantity 2 at 5.5. The total is 2 × 5.5 = 11, so the quantity
        // reads "qtd: 2" and the total begins "R$ 11". startsWith leaves the decimal part's format
        // open.
        put("meu_carrinho_usuario/" + uid + "/emp1/ped1", map("idPedidoPedidoUsuario", "ped1", "itensPedidoUsuario",
                Arrays.asList(map("quantidadeItemPedidoUsuario", 2, "precoProdutoSemRSEmpresa", 5.5))));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainHomeSupermercadoActivity.class);
        i.putExtra("minhaCompra", empresa);
        MainHomeSupermercadoActivity casa = open(MainHomeSupermercadoActivity.class, i);
        // Same drawer call as secao, done inline because this is a MainHomeSupermercadoActivity.
        casa.onNavigationItemSelected(((NavigationView) casa.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_meus_pedidos));
        idle();
        assertEquals("qtd: 2", ((TextView) casa.findViewById(R.id.textCarrinhoQuantidade)).getText().toString());
        assertTrue(((TextView) casa.findViewById(R.id.textCarrinhoTotalAPagar)).getText().toString().startsWith("R$ 11"));
        assertEquals(1, linhas(casa, R.id.recyAreaClienteMeusPedidos));
    }

    /** The company page with the product p1 of category c1 (one more field set) long-pressed in its category. */
    private AreaClienteVisaoCompletaEmpresaActivity camisaPressionada(String campo, Object valor) {
        // Rewrites p1 before the page opens, with its parent category and category ids plus the
        // one extra field. The detail shown by the long press reads the product under emp1,
        // cat-Loja-moda and c1. The caller gets the page with that detail already shown.
        Map<String, Object> p = produto("p1", "Camisa azul");
        p.put("idCatPai", "cat-Loja-moda");
        p.put("idCategoraProdutoEmpresa", "c1");
        p.put(campo, valor);
        put("produtosAtivosEmpresas/emp1/cat-Loja-moda/c1/p1", p);
        AreaClienteVisaoCompletaEmpresaActivity pagina = pagina();
        click(pagina, R.id.rBMenuEmpresa);
        tapRow(pagina, R.id.recyMenuEmpresa, 0);
        tapRow(pagina, R.id.recyCategoriaProdutosEmpresa, 0);
        longPressRow(pagina, R.id.recyProdutosDaCategoriaEmpresa, 0);
        return pagina;
    }

    /** A long press on a category's product shows its data, read under its company, parent category and category. */
    @Test
    public void aLongPressOnACategorysProductShowsItsData() {
        AreaClienteVisaoCompletaEmpresaActivity pagina = camisaPressionada("descricaoProdutoEmpresa", "Algodão");
        // The detail fragment is looked up in the activity's root content frame,
        // android.R.id.content, not in a layout container.
        Fragment f = pagina.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(f instanceof AreaClienteDetalheProdutoEscolhidoFragment);
        // The description field shows the extra field set through camisaPressionada.
        assertEquals("Algodão", ((TextView) f.getView().findViewById(R.id.TextInputEditAreaClienteCadProdDescricao)).getText().toString());
    }

    /** A product changed after its detail is closed doesn't reach the closed detail. */
    @Test
    public void aProductChangedAfterItsDetailIsClosedLeavesThePageWorking() {
        // A photo list is set so that the detail has pictures to load before it is closed by the
        // back press.
        AreaClienteVisaoCompletaEmpresaActivity pagina = camisaPressionada("fotosProdutoEmpresa", Arrays.asList("file:///camisa.jpg"));
        pagina.onBackPressed();
        idle();
        // Only one field of p1 changes after the detail is gone. The test passes only if this
        // write raises nothing and the category list still holds p1's one row.
        put("produtosAtivosEmpresas/emp1/cat-Loja-moda/c1/p1/descricaoProdutoEmpresa", "Linho");
        assertEquals(1, linhas(pagina, R.id.recyProdutosDaCategoriaEmpresa));
    }

    /**
     * Opens the company home with the EmpresaCadastro from setUp as the minhaCompra extra.
     */
    private MainHomeEmpresaActivity casa() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainHomeEmpresaActivity.class);
        i.putExtra("minhaCompra", empresa);
        return open(MainHomeEmpresaActivity.class, i);
    }

    /** Tapping the departments tab again doesn't show a department added later twice. */
    @Test
    public void aDepartmentAddedAfterTheTabIsTappedAgainShowsOnce() {
        MainHomeEmpresaActivity casa = casa();
        // The departments tab is tapped again after the first load. d2 is added afterwards, so d1
        // and d2 must give 2 rows. Three rows would mean d2 arrived twice.
        click(casa, R.id.rBDeptosEmpresa);
        put("deptosAtivosEmpresas/emp1/d2", map("idUsuarioDeptoEmpresa", "emp1", "idCategoraDeptoEmpresa", "d2",
                "deptoPai", "casa", "categoriaDeptoEmpresa", "Casa"));
        assertEquals(2, linhas(casa, R.id.recyclerListaCategoriasAreaClientePaginaInicialEmpresa));
    }

    /** A job search erased back to one letter shows all the company's jobs again. */
    @Test
    public void anErasedJobSearchShowsAllJobsAgain() {
        // The jobs hold only the upper-case title used for searching.
        put("vagasAtivasSemCategoria/emp1/v1", map("tituloVagaParaConsultaAreaEmpresaVaga", "CAIXA"));
        put("vagasAtivasSemCategoria/emp1/v2", map("tituloVagaParaConsultaAreaEmpresaVaga", "GERENTE"));
        MainHomeEmpresaActivity casa = casa();
        secao(casa, R.id.nav_Vagas);
        SearchView busca = casa.findViewById(R.id.searchViewAreaClientePesquisaVagas);
        // "ca" matches only CAIXA, hence "1 vagas em aberto".
        busca.setQuery("ca", false);
        idle();
        assertEquals("1 vagas em aberto", text(casa, R.id.txtvagasEmAberto));
        // Cut back to the single letter "c", the search must show both jobs again, although only
        // CAIXA contains a C at the start. A one-letter query therefore shows the full list, and
        // the counter returns to 2.
        busca.setQuery("c", false);
        idle();
        assertEquals(2, linhas(casa, R.id.recyAreaClienteVagas));
        assertEquals("2 vagas em aberto", text(casa, R.id.txtvagasEmAberto));
    }

    /**
     * The chat button must start ConversaActivity in the conversarComEmpresa mode, with the owner
     * Usuario set in setUp (id emp1) as the contact and emp1 as the company identifier.
     */
    @Test
    public void theCompanyPageOpensAChatWithItsOwner() {
        AreaClienteVisaoCompletaEmpresaActivity pagina = pagina();
        click(pagina, R.id.buttonConversarComAEmpresa);
        Intent chat = next(ConversaActivity.class);
        assertEquals("conversarComEmpresa", chat.getStringExtra("oQueE"));
        assertEquals("emp1", ((Usuario) chat.getSerializableExtra("conversaContato")).getId());
        assertEquals("emp1", chat.getStringExtra("identificadorConversaEmpresa"));
    }
}
