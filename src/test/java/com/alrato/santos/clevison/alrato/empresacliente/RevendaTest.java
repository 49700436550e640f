/*
 * Robolectric tests cover reselling: a user asks a company to accept them as a reseller, the
 * company lists its resellers and invites, and a reseller searches, adds, views and drops products
 * on their resale list, including MainLojasActivity's Revendas tab. setUp stores only the owner
 * record. Each test builds the rest through model save methods or direct writes, opens the screen
 * with the extras an adapter or activity would send, and checks toasts, row counts, stored paths
 * or the next started activity.
 */
package com.alrato.santos.clevison.alrato.empresacliente;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaClienteFocoTodosProdutosEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.DetalheProdutoMiguxoRevendeActivity;
import com.alrato.santos.clevison.alrato.activity.DetalheProdutoQueRevendoActivity;
import com.alrato.santos.clevison.alrato.activity.ImportanciaDoRevendedorActivity;
import com.alrato.santos.clevison.alrato.activity.ListaEmpresasMinhaCidadeActivity;
import com.alrato.santos.clevison.alrato.activity.ListaRevendedoresEmpresasActivity;
import com.alrato.santos.clevison.alrato.activity.MainLojasActivity;
import com.alrato.santos.clevison.alrato.activity.MeusRevendedoresActivity;
import com.alrato.santos.clevison.alrato.activity.OrientacoesParaRevendedorActivity;
import com.alrato.santos.clevison.alrato.activity.ProdutosQueRevendoActivity;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.EmpresaFuncionarios;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.ProdutosQueRevendo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.alrato.santos.clevison.alrato.empresacliente.EC.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Resellers: asking a company, the company's reseller list, my resale list. */
@RunWith(RobolectricTestRunner.class)
public class RevendaTest {

    private String uid;

    @Before
    public void setUp() {
        uid = dono();
        put("usuarios/" + uid, map("id", uid, "nome", "Dono"));
    }

    /**
     * A company object that is never saved, sent only as the dadosEmpresa extra.
     */
    private static EmpresaCadastro empresa() {
        EmpresaCadastro e = new EmpresaCadastro();
        e.setIdUsuarioEmpresa("emp1");
        e.setNomeEmpresa("Mercado Bom");
        return e;
    }

    /** As AdapterProdutoComOpcaoDeCarrinho's "Lista de revendedores" opens it. */
    @Test
    public void aResellerRequestIsFiledUnderTheCompanyAndTheCompanySeesIt() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ListaRevendedoresEmpresasActivity.class);
        i.putExtra("dadosEmpresa", empresa());
        i.putExtra("idEmpresa", "emp1");
        i.putExtra("fotoEmpresa", "");
        ListaRevendedoresEmpresasActivity lista = open(ListaRevendedoresEmpresasActivity.class, i);
        click(lista, R.id.btnSolicitarCadastro);
        // The request is stored as an invite under EmpresasConvitesDeRevendedor and not under
        // empresasRevendedores, so asking does not make the user a reseller yet.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Convite enviado com sucesso!"));
        assertNotNull(get("EmpresasConvitesDeRevendedor/emp1/" + uid));
        assertNull(get("empresasRevendedores/emp1/" + uid));

        MeusRevendedoresActivity meus = meusRevendedores();
        // The default tab lists resellers, which is empty here. The rBPedidosRevendedores tab
        // lists the one invite.
        assertEquals(0, ((RecyclerView) meus.findViewById(R.id.recycler_meus_revendedores)).getAdapter().getItemCount());
        click(meus, R.id.rBPedidosRevendedores);
        assertEquals(1, ((RecyclerView) meus.findViewById(R.id.recycler_meus_revendedores)).getAdapter().getItemCount());
    }

    /** A reseller of emp1 (from the company's invite, or added by it). */
    private static void revendedor(String id, String nome, boolean convite) {
        EmpresaFuncionarios revendedor = new EmpresaFuncionarios();
        revendedor.setIdFuncionario(id);
        revendedor.setIdUsuarioEmpresa("emp1");
        revendedor.setNomeFuncionario(nome);
        revendedor.setDadosFuncionario(usuario(id, nome, id + "@exemplo.com"));
        // With convite true the person is stored as an invite; otherwise they are stored as an
        // accepted reseller of emp1.
        if (convite) {
            revendedor.conviteParaRevendedor();
        } else {
            revendedor.salvarRevendedor();
        }
        idle();
    }

    private static MeusRevendedoresActivity meusRevendedores() {
        Intent m = new Intent(RuntimeEnvironment.getApplication(), MeusRevendedoresActivity.class);
        m.putExtra("idEmpresaEscolhida", "emp1");
        return open(MeusRevendedoresActivity.class, m);
    }

    @Test
    public void theInvitesTabKeepsShowingTheInvites() {
        // Ana becomes a reseller and Caio an invite, so each tab starts with one row.
        revendedor("r1", "Ana", false);
        revendedor("r2", "Caio", true);
        MeusRevendedoresActivity meus = meusRevendedores();
        assertEquals(1, linhas(meus, R.id.recycler_meus_revendedores));
        click(meus, R.id.rBPedidosRevendedores);
        assertEquals(1, linhas(meus, R.id.recycler_meus_revendedores));
        // A reseller added while the invites tab is shown must not switch the list back to
        // resellers, so the count stays at one.
        revendedor("r3", "Bia", false);
        assertEquals(1, linhas(meus, R.id.recycler_meus_revendedores));
        ((android.support.v7.widget.SearchView) meus.findViewById(R.id.searchViewPesquisaRevendedor)).setQuery("c", false);
        idle();
        assertEquals(1, linhas(meus, R.id.recycler_meus_revendedores));
    }

    /** Taps on the first reseller while a search is on its way, and right after the invites tab is chosen. */
    @Test
    public void aResellerTappedBeforeTheListIsReloadedDoesNotCrash() {
        // r1 is stored both as an invite and as a reseller, so both tabs have a row to tap.
        revendedor("r1", "Ana", true);
        revendedor("r1", "Ana", false);
        MeusRevendedoresActivity meus = meusRevendedores();
        tapFirstRowWhileSearching(meus, R.id.searchViewPesquisaRevendedor, "an", R.id.recycler_meus_revendedores);
        ((android.support.v7.widget.SearchView) meus.findViewById(R.id.searchViewPesquisaRevendedor)).setQuery("", false);
        idle();
        tapFirstRowRightAfter(meus, R.id.recycler_meus_revendedores, () -> meus.findViewById(R.id.rBPedidosRevendedores).performClick());
        // No activity may be started by either tap that lands while the list is being reloaded.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theResellersMenuOpensTheirImportance() {
        MeusRevendedoresActivity meus = meusRevendedores();
        shadowOf(meus).clickMenuItem(R.id.menuImpostanciaRevendedores);
        ImportanciaDoRevendedorActivity info = openNext(ImportanciaDoRevendedorActivity.class);
        assertEquals("Importância do revendedor", info.getSupportActionBar().getTitle());
    }

    /** As the "revender" option of ListaEmpresasRestauranteLanchoneteActivity opens it. */
    private AreaClienteFocoTodosProdutosEmpresaActivity paraRevender() {
        ProdutosEmpresas p = new ProdutosEmpresas();
        p.setIdUsuarioEmpresa("emp1");
        p.setNomeProdutoEmpresa("Arroz");
        // Only a product that allows consultants, "Sim", is listed for resale. This one is
        // expected to be the single row.
        p.setPermitirConsultor("Sim");
        p.setFotosProdutoEmpresa(Collections.singletonList("https://exemplo.com/a.png"));
        p.salvaProdutoParaUsuario();
        idle();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AreaClienteFocoTodosProdutosEmpresaActivity.class);
        i.putExtra("idEmpresaEscolhida", "emp1");
        i.putExtra("nomeEmpresa", "Mercado Bom");
        i.putExtra("revender", "revender");
        AreaClienteFocoTodosProdutosEmpresaActivity foco = open(AreaClienteFocoTodosProdutosEmpresaActivity.class, i);
        assertEquals(1, ((RecyclerView) foco.findViewById(R.id.recyclerPesquisaRevender)).getAdapter().getItemCount());
        // Tapping the row either shows the add dialog or refuses with a toast, depending on
        // whether this user is a reseller of emp1.
        tapRow(foco, R.id.recyclerPesquisaRevender, 0);
        return foco;
    }

    /** A search in the resale list keeps only the matching products open for resale; an erased search brings them back. */
    @Test
    public void theResaleListIsSearched() {
        // Of the three products, p2 and p4 allow resale and p3 does not. The search "arr" must
        // match the uppercase filter names, leaving only p2. Clearing it lists p2 and p4: 2 rows.
        put("produtosParaConsultaEmpresas/emp1/p2", map("idProdutoEmpresa", "p2", "nomeParaFiltroProdutoEmpresa", "ARROZ INTEGRAL", "permitirConsultor", "Sim"));
        put("produtosParaConsultaEmpresas/emp1/p3", map("idProdutoEmpresa", "p3", "nomeParaFiltroProdutoEmpresa", "ARROZ PARBO", "permitirConsultor", "Não"));
        put("produtosParaConsultaEmpresas/emp1/p4", map("idProdutoEmpresa", "p4", "nomeParaFiltroProdutoEmpresa", "FEIJAO", "permitirConsultor", "Sim"));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AreaClienteFocoTodosProdutosEmpresaActivity.class);
        i.putExtra("idEmpresaEscolhida", "emp1");
        i.putExtra("revender", "revender");
        AreaClienteFocoTodosProdutosEmpresaActivity foco = open(AreaClienteFocoTodosProdutosEmpresaActivity.class, i);
        RecyclerView lista = foco.findViewById(R.id.recyclerPesquisaRevender);
        android.support.v7.widget.SearchView busca = foco.findViewById(R.id.searchAreaCliFocoProdutos);
        busca.setQuery("arr", false);
        idle();
        assertEquals(1, lista.getAdapter().getItemCount());
        busca.setQuery("", false);
        idle();
        assertEquals(2, lista.getAdapter().getItemCount());
    }

    @Test
    public void aResellerOfTheCompanyAddsItsProductToHisList() {
        // This user is stored as a reseller of emp1 before the tap, so the tap opens the dialog
        // instead of the refusal toast.
        EmpresaFuncionarios revendedor = new EmpresaFuncionarios();
        revendedor.setIdFuncionario(uid);
        revendedor.setIdUsuarioEmpresa("emp1");
        revendedor.salvarRevendedor();
        idle();
        paraRevender();
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Produto adicionado a sua lista de vendas! Boas vendas!", ShadowToast.getTextOfLatestToast());
        // Confirming stores exactly one product under this user's resale list.
        assertEquals(1, node("produtosQueRevendo/" + uid).size());
    }

    @Test
    public void onlyTheCompanysResellersMayResellItsProducts() {
        paraRevender();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Você não tem autorização para revender"));
        // Without a reseller record nothing is stored for this user.
        assertNull(get("produtosQueRevendo/" + uid));
    }

    @Test
    public void stopResellingRemovesTheProductFromMyList() {
        ProdutosEmpresas produto = new ProdutosEmpresas();
        produto.setNomeProdutoEmpresa("Arroz");
        produto.setIdUsuarioEmpresa("emp1");
        produto.setFotosProdutoEmpresa(Collections.singletonList("https://exemplo.com/a.png"));
        ProdutosQueRevendo revendo = new ProdutosQueRevendo();
        revendo.setIdMeuID(uid);
        revendo.setIdProdutoAdicionado("k1");
        revendo.setIdUsuarioEmpresa("emp1");
        revendo.setDadosProduto(produto);
        // Stored under key k1, which is the entry the stop button must remove.
        revendo.salvarProdutoParaRevender();
        idle();

        ProdutosQueRevendoActivity meus = open(ProdutosQueRevendoActivity.class);
        tapRow(meus, R.id.recyMinhaListaDeProdutoosQueRevendo, 0);
        DetalheProdutoQueRevendoActivity detalhe = openNext(DetalheProdutoQueRevendoActivity.class);
        click(detalhe, R.id.btnPararDeRevenderEsteProduto);
        assertNull(get("produtosQueRevendo/" + uid + "/k1"));
    }

    @Test
    public void searchingSupermarketsFindsTheCompaniesOfMyCity() {
        // The user's address holds the bare values SP and Santos. The companies path and the
        // meuEstado extra use the "Estado: " and "Cidade: " prefixed forms, and the one store
        // there must be listed.
        put("enderecoUsuarioEntProd/" + uid, map("estadoEnderecoUsuario", "SP", "cidadeEnderecoUsuario", "Santos"));
        put("empActCity/pt-Br-Brasil/Estado: SP/Cidade: Santos/Mercearia, Mercado e Supermercados/emp1",
                map("idUsuarioEmpresa", "emp1", "nomeEmpresa", "Mercado Bom"));
        ProdutosQueRevendoActivity meus = open(ProdutosQueRevendoActivity.class);
        shadowOf(meus).clickMenuItem(R.id.menu_Pesquisar_Supermercados);
        Intent i = next(ListaEmpresasMinhaCidadeActivity.class);
        assertEquals("Estado: SP", i.getStringExtra("meuEstado"));
        ListaEmpresasMinhaCidadeActivity lista = open(ListaEmpresasMinhaCidadeActivity.class, i);
        assertEquals(1, ((RecyclerView) lista.findViewById(R.id.recyListaEmpMinhaCidade)).getAdapter().getItemCount());
    }

    /** MainLojasActivity's Revendas tab: my resale companies, a company's products, a product, the help. */
    @Test
    public void theResaleTabShowsACompanysProductsAndTheHelp() {
        MainLojasActivity lojas = produtosDeEmp1();
        tapRow(lojas, R.id.recyMinhaProdutosEmpresaQueRevendo, 0);
        // Row 0 is the Arroz product p1 of emp1, sent as prodEscolhido.
        assertEquals("p1", ((ProdutosEmpresas) next(DetalheProdutoMiguxoRevendeActivity.class)
                .getSerializableExtra("prodEscolhido")).getIdProdutoEmpresa());
        click(lojas, R.id.buttonVantagensFragment);
        assertEquals("Vantagens", next(OrientacoesParaRevendedorActivity.class).getStringExtra("oQueE"));
        click(lojas, R.id.buttonBuscaSupermercadoFragment);
        assertEquals("souRevendedor", next(ListaEmpresasMinhaCidadeActivity.class).getStringExtra("oQueE"));
    }

    /** A product of another company, added to my list while a company's products are shown, stays out of them. */
    @Test
    public void theChosenCompanysProductsStayAloneWhenMyListChanges() {
        MainLojasActivity lojas = produtosDeEmp1();
        assertEquals(1, linhas(lojas, R.id.recyMinhaProdutosEmpresaQueRevendo));
        // A product of emp2 added while emp1's products are shown must not join that list, which
        // stays at one row.
        put("produtosQueRevendo/" + uid + "/k2", map("idUsuarioEmpresa", "emp2", "idProdutoAdicionado", "k2",
                "dadosProduto", map("idProdutoEmpresa", "p2", "idUsuarioEmpresa", "emp2", "nomeProdutoEmpresa", "Feijão")));
        assertEquals(1, linhas(lojas, R.id.recyMinhaProdutosEmpresaQueRevendo));
    }

    /** Mercado Bom (emp1), whose Arroz I resell, tapped in MainLojasActivity's Revendas tab. */
    private MainLojasActivity produtosDeEmp1() {
        // emp1 is both a company this user resells for and the company of product k1, so tapping
        // the company lists that one product.
        put("EmpresasQueRevendo/" + uid + "/emp1", map("idUsuarioEmpresa", "emp1",
                "minhaEmpresa", map("idUsuarioEmpresa", "emp1", "nomeEmpresa", "Mercado Bom")));
        put("produtosQueRevendo/" + uid + "/k1", map("idUsuarioEmpresa", "emp1", "idProdutoAdicionado", "k1",
                "dadosProduto", map("idProdutoEmpresa", "p1", "idUsuarioEmpresa", "emp1", "nomeProdutoEmpresa", "Arroz")));
        MainLojasActivity lojas = open(MainLojasActivity.class);
        ((BottomNavigationView) lojas.findViewById(R.id.bottomNavigationLojas)).setSelectedItemId(R.id.ic_revendas);
        idle();
        tapRow(lojas, R.id.recyclerEmpresasQueRevendo, 0);
        return lojas;
    }
}
