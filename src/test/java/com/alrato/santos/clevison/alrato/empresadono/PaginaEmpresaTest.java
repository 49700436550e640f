/*
 * Shows a company's page to a client. setUp stores company e1 with two notices and one event,
 * signs in Bia and starts MainHomeEmpresaActivity with the company as the minhaCompra extra. secao
 * picks a drawer section, and each test then stores more data or taps rows in that section. For
 * the menu, categorias stores n categories with one product each and opens the category screen.
 * produtoDaCategoria taps one place of the category strip and then the first product. escolhido
 * reads the id of the product that the detail screen was started with.
 */
package com.alrato.santos.clevison.alrato.empresadono;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaClienteAbrirDetalheVagaActivity;
import com.alrato.santos.clevison.alrato.activity.AreaClienteDetalheProdutoRestauranteActivity;
import com.alrato.santos.clevison.alrato.activity.AreaClienteFocoCategoriasEProdutosActivity;
import com.alrato.santos.clevison.alrato.activity.CadastrarEventoActivity;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.MainHomeEmpresaActivity;
import com.alrato.santos.clevison.alrato.fragment.AreaClienteProdutosDaCategoriaFragment;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.alrato.santos.clevison.alrato.empresadono.Emp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A company's page as a client sees it, opened from the company list with the company ("Ver empresa"). */
@RunWith(RobolectricTestRunner.class)
public class PaginaEmpresaTest {

    private MainHomeEmpresaActivity pagina;

    @Before
    public void setUp() {
        // dono runs before entrar, so the signed-in user in every test here is the client Bia and
        // not the owner.
        dono();
        entrar("bia@exemplo.com", "Bia");
        // The company's owner is a Usuario with id e1, the id the chat test expects back as
        // conversaContato.
        Usuario dono = new Usuario();
        dono.setId("e1");
        dono.setNome("Pizza Boa");
        EmpresaCadastro empresa = new EmpresaCadastro();
        empresa.setIdUsuarioEmpresa("e1");
        empresa.setNomeEmpresa("Pizza Boa");
        empresa.setCategoriaEmpresa("Padaria, Lanchonete e Restaurante");
        empresa.setUsuarioDono(dono);
        put("empresasAtivas/e1", empresa);
        // Two notices are stored so that the notices section must count both rows and write "2
        // avisos.".
        put("avisosEmpresas/e1/a1", map("idAviso", "a1", "idUsuarioEmpresa", "e1", "tituloAviso", "Feriado", "descricaoAviso", "Fechados"));
        put("avisosEmpresas/e1/a2", map("idAviso", "a2", "idUsuarioEmpresa", "e1", "tituloAviso", "Promoção", "descricaoAviso", "Pizza em dobro"));
        put("eventosEmpresa/e1/v1", map("idEventoEvento", "v1", "idEmpresaEvento", "e1", "tituloEventoEvento", "Rodízio",
                "descricaoEvento", "Sexta", "dataDoEventoEvento", "20/12", "dadosEmpresa", map("idUsuarioEmpresa", "e1", "nomeEmpresa", "Pizza Boa")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainHomeEmpresaActivity.class);
        intent.putExtra("minhaCompra", empresa);
        pagina = open(MainHomeEmpresaActivity.class, intent);
    }

    private void secao(int item) {
        // The listener is called directly and not through a tap on the drawer. The item is looked
        // up by id in the drawer's own menu, so the activity gets a real MenuItem.
        pagina.onNavigationItemSelected(((NavigationView) pagina.findViewById(R.id.nav_view)).getMenu().findItem(item));
        idle();
    }

    @Test
    public void theNoticesOfTheCompanyAreShown() {
        secao(R.id.nav_avisos);
        assertEquals(2, ((RecyclerView) pagina.findViewById(R.id.recyAreaClienteAvisos)).getAdapter().getItemCount());
        assertEquals("2 avisos.", ((TextView) pagina.findViewById(R.id.txtAreaClienteAvisos)).getText().toString());
    }

    @Test
    public void anEventOfTheCompanyOpensReadOnly() {
        secao(R.id.nav_eventos);
        tapRow(pagina, R.id.recyclerAreaClienteListaEventos, 0);
        Intent intent = next(CadastrarEventoActivity.class);
        // The client opens the event form in souCliente mode: the title arrives filled with
        // Rodízio, but the field is disabled.
        assertEquals("souCliente", intent.getStringExtra("oQueE"));
        CadastrarEventoActivity evento = open(CadastrarEventoActivity.class, intent);
        assertEquals("Rodízio", ((TextView) evento.findViewById(R.id.editTituloEventosMinhaEmpresa)).getText().toString());
        assertFalse(evento.findViewById(R.id.editTituloEventosMinhaEmpresa).isEnabled());
    }

    @Test
    public void aLongPressOnADepartmentShowsItsProductsSection() {
        put("deptosAtivosEmpresas/e1/d1", map("idUsuarioDeptoEmpresa", "e1", "idCategoraDeptoEmpresa", "d1",
                "deptoPai", "cat-Restaurante-Bebidas", "categoriaDeptoEmpresa", "Bebidas"));
        secao(R.id.nav_menu);
        // A long press on the department row swaps the page's frame container to the products
        // fragment, while a tap, as in the menu test, starts another activity.
        longPressRow(pagina, R.id.recyclerListaCategorias, 0);
        assertEquals(AreaClienteProdutosDaCategoriaFragment.class, pagina.getSupportFragmentManager()
                .findFragmentById(R.id.frameContainerMainHomeEmpresa).getClass());
    }

    @Test
    public void talkToTheCompanyOpensAChatWithItsOwner() {
        secao(R.id.nav_fale_conosco);
        Intent intent = next(ConversaActivity.class);
        // The chat contact is the company's usuarioDono, id e1, and oQueE marks the chat as one
        // with a company.
        assertEquals("e1", ((Usuario) intent.getSerializableExtra("conversaContato")).getId());
        assertEquals("conversarComEmpresa", intent.getStringExtra("oQueE"));
    }

    private static Object produto(String id, String nome) {
        // Each product belongs to e1, has one photo and a price text, and carries dadosEmpresa
        // with the company's id and name.
        return map("idProdutoEmpresa", id, "idUsuarioEmpresa", "e1", "nomeProdutoEmpresa", nome, "descricaoProdutoEmpresa", nome,
                "precoComDescontoProdutoEmpresa", "R$8,00", "cidadeProdutoEmpresa", "Cidade: Campinas", "fotosProdutoEmpresa", java.util.Arrays.asList("file:///p0.jpg"),
                "dadosEmpresa", map("idUsuarioEmpresa", "e1", "nomeEmpresa", "Pizza Boa"));
    }

    private static String escolhido() {
        // The caller must have tapped a product just before this, since the id comes from the
        // prodEscolhido extra of the next started detail intent.
        return ((ProdutosEmpresas) next(AreaClienteDetalheProdutoRestauranteActivity.class).getSerializableExtra("prodEscolhido")).getIdProdutoEmpresa();
    }

    @Test
    public void theMenuOpensADepartmentThenACategoryAndItsProduct() {
        put("deptosAtivosEmpresas/e1/d1", map("idUsuarioDeptoEmpresa", "e1", "idCategoraDeptoEmpresa", "d1",
                "deptoPai", "cat-Restaurante-Bebidas", "categoriaDeptoEmpresa", "Bebidas"));
        // The category is stored under the department's deptoPai. The product is stored under
        // "cat-Loja-" followed by that deptoPai, then the category id c1, then p1. The count of 1
        // below holds only if the screen reads that path.
        put("categoriaAtivasEmpresas/e1/cat-Restaurante-Bebidas/c1", map("idUsuarioCategoriaEmpresa", "e1", "idCategoraCategoriaEmpresa", "c1",
                "categoriaPai", "cat-Restaurante-Bebidas", "categoriaCategoriaEmpresa", "Sucos"));
        put("produtosAtivosEmpresas/e1/cat-Loja-cat-Restaurante-Bebidas/c1/p1", produto("p1", "Suco de uva"));
        secao(R.id.nav_menu);
        tapRow(pagina, R.id.recyclerListaCategorias, 0);
        AreaClienteFocoCategoriasEProdutosActivity foco = open(AreaClienteFocoCategoriasEProdutosActivity.class,
                next(AreaClienteFocoCategoriasEProdutosActivity.class));
        tapRow(foco, R.id.recyclerListaCategoriasCategorias, 0);
        assertEquals(1, ((RecyclerView) foco.findViewById(R.id.recyclerListaProdutosDaCategoria)).getAdapter().getItemCount());
        tapRow(foco, R.id.recyclerListaProdutosDaCategoria, 0);
        assertEquals("p1", escolhido());
    }

    /** The department's categories c1..cn of Bebidas, each with one product pN, opened from the menu. */
    private AreaClienteFocoCategoriasEProdutosActivity categorias(int n) {
        put("deptosAtivosEmpresas/e1/d1", map("idUsuarioDeptoEmpresa", "e1", "idCategoraDeptoEmpresa", "d1",
                "deptoPai", "cat-Restaurante-Bebidas", "categoriaDeptoEmpresa", "Bebidas"));
        for (int i = 1; i <= n; i++) {
            // Categories are stored in the order c1 up to cn, and category ci holds product pi, so
            // a product id shows which category was tapped.
            put("categoriaAtivasEmpresas/e1/cat-Restaurante-Bebidas/c" + i, map("idUsuarioCategoriaEmpresa", "e1",
                    "idCategoraCategoriaEmpresa", "c" + i, "categoriaPai", "cat-Restaurante-Bebidas", "categoriaCategoriaEmpresa", "Cat " + i));
            put("produtosAtivosEmpresas/e1/cat-Loja-cat-Restaurante-Bebidas/c" + i + "/p" + i, produto("p" + i, "Produto " + i));
        }
        secao(R.id.nav_menu);
        tapRow(pagina, R.id.recyclerListaCategorias, 0);
        return open(AreaClienteFocoCategoriasEProdutosActivity.class, next(AreaClienteFocoCategoriasEProdutosActivity.class));
    }

    /** The product of the category at that place of the strip (scrolled to it, as it scrolls sideways). */
    private static String produtoDaCategoria(AreaClienteFocoCategoriasEProdutosActivity foco, int posicao) {
        // The strip scrolls sideways, so the row is scrolled into view before it is tapped. Its
        // products then replace the list that row 0 is tapped in.
        tapRowScrolled(foco, R.id.recyclerListaCategoriasCategorias, posicao);
        tapRow(foco, R.id.recyclerListaProdutosDaCategoria, 0);
        return escolhido();
    }

    @Test
    public void theCategoriesAreShownNewestFirst() {
        AreaClienteFocoCategoriasEProdutosActivity foco = categorias(3);
        // With three categories stored as c1, c2 and c3, place 0 must be c3 and give p3, and place
        // 2 must be c1 and give p1.
        assertEquals("p3", produtoDaCategoria(foco, 0));
        assertEquals("p2", produtoDaCategoria(foco, 1));
        assertEquals("p1", produtoDaCategoria(foco, 2));
    }

    @Test
    public void aChangeInTheCategoryLeftDoesNotReplaceTheProductsShown() {
        AreaClienteFocoCategoriasEProdutosActivity foco = categorias(2);
        assertEquals("p2", produtoDaCategoria(foco, 0));
        assertEquals("p1", produtoDaCategoria(foco, 1));
        // The list now shows c1, and p4 is added to c2, the category left before. The list must
        // keep its single row, and the row must still open p1.
        put("produtosAtivosEmpresas/e1/cat-Loja-cat-Restaurante-Bebidas/c2/p4", produto("p4", "Produto 4"));
        assertEquals(1, ((RecyclerView) foco.findViewById(R.id.recyclerListaProdutosDaCategoria)).getAdapter().getItemCount());
        tapRow(foco, R.id.recyclerListaProdutosDaCategoria, 0);
        assertEquals("p1", escolhido());
    }

    @Test
    public void theVacanciesOfTheCompanyAreCountedAndOpened() {
        // A vacancy without a category goes under vagasAtivasSemCategoria/e1, and for one vacancy
        // the counter reads "1 vagas em aberto".
        put("vagasAtivasSemCategoria/e1/v1", map("idUsuarioAreaEmpresaVaga", "e1", "idTituloVagaAreaEmpresaVaga", "v1",
                "tituloVagaAreaEmpresaVaga", "Garçom", "tituloVagaParaConsultaAreaEmpresaVaga", "GARÇOM"));
        secao(R.id.nav_Vagas);
        assertEquals("1 vagas em aberto", ((TextView) pagina.findViewById(R.id.txtvagasEmAberto)).getText().toString());
        tapRow(pagina, R.id.recyAreaClienteVagas, 0);
        // The returned intent is not checked further: the test only needs the tap on row 0 to have
        // started the vacancy detail screen.
        next(AreaClienteAbrirDetalheVagaActivity.class);
    }

    @Test
    public void aPromotionOfTheCompanyOpensItsProduct() {
        // A promotion uses the same product map, so a tap on it opens the product detail with p2,
        // as a menu product does.
        put("promoçõesParaEmpresa/e1/p2", produto("p2", "Pizza em dobro"));
        secao(R.id.nav_promocoes);
        tapRow(pagina, R.id.recyclerAreaClienteListaPromocoes, 0);
        assertEquals("p2", escolhido());
    }
}
