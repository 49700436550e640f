/*
 * Tests the company account's main store screen and product registration against the tree that
 * setUp seeds. The seed is a user marked eConsultorEmpregado = empresa, plus an active company
 * under the same uid with country, state and city. The bottom navigation swaps fragments in the
 * viewPager slot: aba() selects an item and drains the looper, then shown() reads that slot. The
 * longest test creates a category and a product through EmpresaActivity, checks each node the
 * product is written to, then long-presses it and checks that each of those nodes loses it.
 */
package com.alrato.santos.clevison.alrato.empresacliente;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.CadastroNovoProdutoEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.CriarNovaComunidadeActivity;
import com.alrato.santos.clevison.alrato.activity.EmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.MainHomeAreaEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.ListaPrecosProdutosMinhaCidadeActivity;
import com.alrato.santos.clevison.alrato.activity.MainLojasActivity;
import com.alrato.santos.clevison.alrato.activity.MinhasComprasListaActivity;
import com.alrato.santos.clevison.alrato.fragment.GrupoVendasFragment;
import com.alrato.santos.clevison.alrato.fragment.LojaFragment;
import com.alrato.santos.clevison.alrato.fragment.MinhaCidadeRelacaoProdutosFragment;
import com.alrato.santos.clevison.alrato.fragment.PesquisaComunidadesFragment;
import com.alrato.santos.clevison.alrato.fragment.PesquisaProdutosDoMundoFragment;
import com.alrato.santos.clevison.alrato.fragment.ProdutosQueRevendoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.empresacliente.EC.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company account's main screen, its store tabs, and the company's own products. */
@RunWith(RobolectricTestRunner.class)
public class LojasTest {

    /**
     * Signed-in user's id, also used as the company id in every path.
     */
    private String uid;

    @Before
    public void setUp() {
        uid = dono();
        put("usuarios/" + uid, map("id", uid, "nome", "Dono", "eConsultorEmpregado", "empresa"));
        // The country, state and city strings are the segments of the minhaCidadeProdutos path
        // where the new product is expected.
        put("empresasAtivas/" + uid, map("idUsuarioEmpresa", uid, "nomeEmpresa", "Loja Boa",
                "paisEmpresa", "pt-Br-Brasil", "estadoEmpresa", "Estado: SP", "cidadeEmpresa", "Cidade: Santos", "urlImagemEmpresa", "https://exemplo.com/logo.png"));
    }

    /**
     * Fragment currently in the viewPager slot, or null when none is there.
     */
    private static Fragment shown(AppCompatActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.viewPager);
    }

    /**
     * Selecting the item fires the bottom bar's listener; idle commits the fragment swap before
     * shown() is read.
     */
    private static void aba(AppCompatActivity a, int item) {
        ((BottomNavigationView) a.findViewById(R.id.bottomNavigationLojas)).setSelectedItemId(item);
        idle();
    }

    @Test
    public void theStoreTabsSwapTheStoreFragments() {
        MainLojasActivity lojas = open(MainLojasActivity.class);
        // LojaFragment is shown before any tab is selected.
        assertTrue(shown(lojas) instanceof LojaFragment);
        aba(lojas, R.id.ic_minha_cidade);
        assertTrue(shown(lojas) instanceof MinhaCidadeRelacaoProdutosFragment);
        aba(lojas, R.id.ic_pesquisa_produtos);
        assertTrue(shown(lojas) instanceof PesquisaProdutosDoMundoFragment);
        aba(lojas, R.id.ic_revendas);
        assertTrue(shown(lojas) instanceof ProdutosQueRevendoFragment);
        aba(lojas, R.id.ic_grupo_vendas);
        assertTrue(shown(lojas) instanceof GrupoVendasFragment);
    }

    /** Grupos tab: my communities, creating one, and the community search in the same frame. */
    @Test
    public void theGroupsTabListsMyCommunitiesAndOpensTheSearch() {
        put("clubesQueParticipo/" + uid + "/c1", map("comunidadeNome", "Vendas Santos", "comunidadeNomeFiltro", "VENDAS SANTOS"));
        MainLojasActivity lojas = open(MainLojasActivity.class);
        aba(lojas, R.id.ic_grupo_vendas);
        // One row: the single community seeded under clubesQueParticipo/<uid>.
        assertEquals(1, ((RecyclerView) lojas.findViewById(R.id.recyclerComunidadesMundo)).getAdapter().getItemCount());
        click(lojas, R.id.buttonButtonCriarNovaComunidade);
        next(CriarNovaComunidadeActivity.class);
        click(lojas, R.id.buttonPesquisarNovaComunidade);
        // The search replaces the groups fragment in the same viewPager slot.
        assertTrue(shown(lojas) instanceof PesquisaComunidadesFragment);
    }

    @Test
    public void theStoreTabOpensMyCompanyArea() {
        MainLojasActivity lojas = open(MainLojasActivity.class);
        click(lojas, R.id.buttonAbrirDadosMinhaEmpresa);
        next(MainHomeAreaEmpresaActivity.class);
    }

    @Test
    public void theMenuOpensMyShoppingAndItLeadsBack() {
        MainLojasActivity lojas = open(MainLojasActivity.class);
        shadowOf(lojas).clickMenuItem(R.id.menuMinhasCompras);
        MinhasComprasListaActivity compras = openNext(MinhasComprasListaActivity.class);
        // From my purchases, the company menu item must start MainLojasActivity again. next() only
        // checks the intent, so the test goes on with the first lojas instance.
        shadowOf(compras).clickMenuItem(R.id.menu_minha_empresa);
        next(MainLojasActivity.class);
        shadowOf(lojas).clickMenuItem(R.id.menuPrecosMinhaCidade);
        openNext(ListaPrecosProdutosMinhaCidadeActivity.class);
    }

    /** Category, then a new product through the menu; the list shows it; a long press deletes it from every list. */
    @Test
    public void aCompanyCreatesACategoryAndAProductAndDeletesIt() {
        MainLojasActivity lojas = open(MainLojasActivity.class);
        shadowOf(lojas).clickMenuItem(R.id.menuMeusProdutosEmpresa);
        EmpresaActivity empresa = openNext(EmpresaActivity.class);

        // The new category is named in the dialog's text field. It is stored under
        // cat-Loja-feminino with a generated key, and exactly one entry is expected.
        shadowOf(empresa).clickMenuItem(R.id.menuNovaCategoriaEmpresa);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Camisas");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Map<String, Object> cats = node("categoriaAtivasEmpresas/" + uid + "/cat-Loja-feminino");
        assertEquals(1, cats.size());

        shadowOf(empresa).clickMenuItem(R.id.menuNovoProdutoEmpresa);
        CadastroNovoProdutoEmpresaActivity novo = openNext(CadastroNovoProdutoEmpresaActivity.class);
        type(novo, R.id.editNomeNovoProduto, "Camisa azul");
        // The price is typed with a comma as the decimal separator.
        type(novo, R.id.editPrecoNovoProduto, "20,00");
        click(novo, R.id.buttonSalvarNovoProduto);
        assertEquals("Produto criado com sucesso!!!", ShadowToast.getTextOfLatestToast());
        // A successful save shows the toast and finishes the form.
        assertTrue(novo.isFinishing());

        String idCat = cats.keySet().iterator().next();
        // The product's parent segment is cat-Loja- followed by the category node name
        // cat-Loja-feminino, giving cat-Loja-cat-Loja-feminino. The last segment is the generated
        // category id read above.
        Map<String, Object> produtos = node("produtosAtivosEmpresas/" + uid + "/cat-Loja-cat-Loja-feminino/" + idCat);
        assertEquals(1, produtos.size());
        // The category's product counter is 1 after its first product.
        assertEquals(1L, ((Number) get("categoriaAtivasEmpresas/" + uid + "/cat-Loja-feminino/" + idCat + "/qtdCategoria")).longValue());
        String idProd = produtos.keySet().iterator().next();
        // The search copy stores the name in upper case, "Camisa azul" → "CAMISA AZUL".
        assertEquals("CAMISA AZUL", node("produtosParaConsultaEmpresas/" + uid + "/" + idProd).get("nomeParaFiltroProdutoEmpresa"));
        assertTrue(node("minhaCidadeProdutos/pt-Br-Brasil/Estado: SP/Cidade: Santos").containsKey(idProd));

        RecyclerView lista = empresa.findViewById(R.id.recyclerProdutosEmpresa);
        assertEquals(1, lista.getAdapter().getItemCount());
        // The long press on row 0 must remove the product from four nodes: the active list,
        // produtosParaOMundo, the company's search node and the city list. The adapter must also
        // drop to 0 rows.
        longPressRow(empresa, R.id.recyclerProdutosEmpresa, 0);
        assertNull(get("produtosAtivosEmpresas/" + uid + "/cat-Loja-cat-Loja-feminino/" + idCat + "/" + idProd));
        assertEquals(0, lista.getAdapter().getItemCount());
        assertNull(get("produtosParaOMundo/" + idProd));
        assertNull(get("produtosParaConsultaEmpresas/" + uid + "/" + idProd));
        assertNull(get("minhaCidadeProdutos/pt-Br-Brasil/Estado: SP/Cidade: Santos/" + idProd));
    }

    @Test
    public void aProductNeedsANameAndACategory() {
        // The form is opened directly, with an empty name and no category chosen. Saving shows the
        // fill-in toast and writes nothing under produtosAtivosEmpresas/<uid>.
        CadastroNovoProdutoEmpresaActivity novo = open(CadastroNovoProdutoEmpresaActivity.class);
        click(novo, R.id.buttonSalvarNovoProduto);
        assertEquals("Por favor, preencha todos os campos!", ShadowToast.getTextOfLatestToast());
        assertNull(get("produtosAtivosEmpresas/" + uid));
    }
}
