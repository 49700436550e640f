/*
 * Robolectric tests of the home tabs of MainLojasActivity and its Minha cidade tab. setUp writes a
 * user whose delivery city is Santos, SP, and one active company, emp1, in the Loja category. Each
 * test then writes its own products, followed companies, promotions, events or jobs before it
 * opens the screen. City-scoped nodes sit under the CIDADE path. Each test taps rows or buttons
 * and checks which activity starts next, and the extras it carries.
 */
package com.alrato.santos.clevison.alrato.empresacliente;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.SearchView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaClienteAbrirDetalheVagaActivity;
import com.alrato.santos.clevison.alrato.activity.AreaClienteDetalheProdutoLojaActivity;
import com.alrato.santos.clevison.alrato.activity.AreaClienteDetalheProdutoRestauranteActivity;
import com.alrato.santos.clevison.alrato.activity.AreaClienteVisaoCompletaEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.CadastrarEventoActivity;
import com.alrato.santos.clevison.alrato.activity.ConfiguracoesEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.ListaEmpresasMinhaCidadeActivity;
import com.alrato.santos.clevison.alrato.activity.MainHomeEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.MainLojasActivity;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaClientesQueAcompanham;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.empresacliente.EC.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The store home (world products, companies, the companies I follow) and my city's promotions, jobs, events and companies. */
@RunWith(RobolectricTestRunner.class)
public class CidadeLojaTest {

    /**
     * Country, state and city in the same prefixed forms that a product stores them in. The
     * trailing slash lets an item id be appended directly.
     */
    private static final String CIDADE = "pt-Br-Brasil/Estado: SP/Cidade: Santos/";
    private String uid;

    @Before
    public void setUp() {
        uid = dono();
        // The delivery city is already set here, so minhaCidade() can open the tab without
        // rewriting the user. The email is the one the followed-company entries carry.
        put("usuarios/" + uid, map("id", uid, "nome", "Dono", "email", "dono@exemplo.com", "paisEntregaProduto", "Brasil",
                "estadoEntregaProduto", "SP", "cidadeEntregaProduto", "Santos"));
        // emp1 is the company behind the world-company row and the Todas as empresas row.
        put("empresasAtivas/emp1", map("idUsuarioEmpresa", "emp1", "nomeEmpresa", "Mercado Bom", "categoriaEmpresa", "Loja"));
    }

    /**
     * The filter name is the uppercased name, so produto("p1", "Camisa") stores "CAMISA". City and
     * state are plain "Santos" and "SP", without prefixes.
     */
    private static Map<String, Object> produto(String id, String nome) {
        return map("idProdutoEmpresa", id, "idUsuarioEmpresa", "emp1", "nomeProdutoEmpresa", nome,
                "nomeParaFiltroProdutoEmpresa", nome.toUpperCase(), "cidadeProdutoEmpresa", "Santos", "estadoProdutoEmpresa", "SP",
                "fotosProdutoEmpresa", java.util.Collections.singletonList("https://exemplo.com/f.png"));
    }

    private static MainLojasActivity minhaCidade() {
        MainLojasActivity lojas = open(MainLojasActivity.class);
        ((BottomNavigationView) lojas.findViewById(R.id.bottomNavigationLojas)).setSelectedItemId(R.id.ic_minha_cidade);
        idle();
        return lojas;
    }

    @Test
    public void theStoreHomeListsWorldProductsCompaniesAndTheOnesIFollow() {
        // p1 goes to the world list. p2 is stored only under emp1's own products, so it can show
        // up only after the followed company emp1 is tapped.
        put("produtosParaOMundo/p1", produto("p1", "Camisa"));
        put("produtosParaConsultaEmpresas/emp1/p2", produto("p2", "Bermuda"));
        put("empresasQAcomCoCli/" + uid + "/emp1", map("idEmpresaAreaEmpresaClientesQueAcompanham", "emp1",
                "nomeEmpresaAreaEmpresaClientesQueAcompanham", "Mercado Bom",
                "nomeEmpresaTelaAreaEmpresaClientesQueAcompanham", "MERCADO BOM", "emailClienteAreaEmpresaClientesQueAcompanham", "dono@exemplo.com"));
        MainLojasActivity lojas = open(MainLojasActivity.class);

        tapRow(lojas, R.id.recyclerProdutosLojasEmpresasDoMundo, 0);
        assertEquals("p1", ((ProdutosEmpresas) next(AreaClienteDetalheProdutoLojaActivity.class).getSerializableExtra("meuProduto")).getIdProdutoEmpresa());
        tapRow(lojas, R.id.recyLojasEmpresasDoMundo, 0);
        // A tap on a world company sends an EmpresaCadastro as minhaCompra.
        assertEquals("emp1", ((EmpresaCadastro) next(MainHomeEmpresaActivity.class).getSerializableExtra("minhaCompra")).getIdUsuarioEmpresa());

        // Tapping the followed company loads its products, so one row appears, and that row opens
        // p2.
        tapRow(lojas, R.id.recyLojasEmpresasQueSigo, 0);
        assertEquals(1, linhas(lojas, R.id.recyProdutosLojasEmpresasQueSigo));
        tapRow(lojas, R.id.recyProdutosLojasEmpresasQueSigo, 0);
        assertEquals("p2", ((ProdutosEmpresas) next(AreaClienteDetalheProdutoLojaActivity.class).getSerializableExtra("meuProduto")).getIdProdutoEmpresa());
        // A long press on the same followed company also opens MainHomeEmpresaActivity. There
        // minhaCompra carries the follow entry (AreaEmpresaClientesQueAcompanham), not an
        // EmpresaCadastro.
        longPressRow(lojas, R.id.recyLojasEmpresasQueSigo, 0);
        assertEquals("emp1", ((AreaEmpresaClientesQueAcompanham) next(MainHomeEmpresaActivity.class)
                .getSerializableExtra("minhaCompra")).getIdEmpresaAreaEmpresaClientesQueAcompanham());

        ((SearchView) lojas.findViewById(R.id.searchViewPesquisa)).setQuery("farm", false);
        // "farm" matches nothing, so 0 rows. "merc" matches the uppercase screen name "MERCADO
        // BOM", so 1 row.
        idle();
        assertEquals(0, linhas(lojas, R.id.recyLojasEmpresasQueSigo));
        ((SearchView) lojas.findViewById(R.id.searchViewPesquisa)).setQuery("merc", false);
        idle();
        assertEquals(1, linhas(lojas, R.id.recyLojasEmpresasQueSigo));
    }

    /** A company followed during a search of the companies I follow doesn't bring back the ones that don't match. */
    @Test
    public void aSearchOfTheCompaniesIFollowKeepsOnlyItsMatches() {
        put("empresasQAcomCoCli/" + uid + "/emp1", map("idEmpresaAreaEmpresaClientesQueAcompanham", "emp1",
                "nomeEmpresaTelaAreaEmpresaClientesQueAcompanham", "MERCADO BOM", "emailClienteAreaEmpresaClientesQueAcompanham", "dono@exemplo.com"));
        MainLojasActivity lojas = open(MainLojasActivity.class);
        ((SearchView) lojas.findViewById(R.id.searchViewPesquisa)).setQuery("farm", false);
        idle();
        // emp2 ("LOJA BOA") is followed while the query "farm" is active. The list has to stay
        // filtered at 0 rows rather than show every followed company.
        put("empresasQAcomCoCli/" + uid + "/emp2", map("idEmpresaAreaEmpresaClientesQueAcompanham", "emp2",
                "nomeEmpresaTelaAreaEmpresaClientesQueAcompanham", "LOJA BOA", "emailClienteAreaEmpresaClientesQueAcompanham", "dono@exemplo.com"));
        idle();
        assertEquals(0, linhas(lojas, R.id.recyLojasEmpresasQueSigo));
    }

    @Test
    public void myCitysPromotionsAndEventsOpenTheirScreens() {
        put("promoçõesEmpresasCidade/" + CIDADE + "p1", produto("p1", "Camisa"));
        put("eventosMinhaCidade/" + CIDADE + "e1", map("idEventoEvento", "e1", "idEmpresaEvento", "emp1",
                "tituloEventoEvento", "Feira", "dadosEmpresa", map("idUsuarioEmpresa", "emp1", "nomeEmpresa", "Mercado Bom")));
        MainLojasActivity lojas = minhaCidade();

        // A promotion is opened by the restaurant-style detail screen with the product as
        // prodEscolhido. An event opens CadastrarEventoActivity marked as seen by a customer
        // (oQueE "souCliente").
        click(lojas, R.id.rBPromocoesCidade);
        tapRow(lojas, R.id.recyclerPromocoesProdMinhaCidade, 0);
        assertEquals("p1", ((ProdutosEmpresas) next(AreaClienteDetalheProdutoRestauranteActivity.class)
                .getSerializableExtra("prodEscolhido")).getIdProdutoEmpresa());
        click(lojas, R.id.rBEventosCidade);
        tapRow(lojas, R.id.recyclerEventosMinhaCidade, 0);
        assertEquals("souCliente", next(CadastrarEventoActivity.class).getStringExtra("oQueE"));
    }

    @Test
    public void myCitysJobsOpenWithMyCurriculum() {
        put("minhaCidadeVagas/" + CIDADE + "v1", map("idUsuarioAreaEmpresaVaga", "emp1", "tituloVagaAreaEmpresaVaga", "Caixa"));
        // A curriculum is stored for the user before the job list is opened.
        put("meuCVVitae/" + uid, map("enderecoMeuCurriculun", "Rua A"));
        MainLojasActivity lojas = minhaCidade();
        click(lojas, R.id.rBVagasCidade);
        assertEquals(1, linhas(lojas, R.id.recyclerVagasMinhaCidade));
        tapRow(lojas, R.id.recyclerVagasMinhaCidade, 0);
        // The only check is that the job's detail screen is the next one started.
        next(AreaClienteAbrirDetalheVagaActivity.class);
    }

    @Test
    public void myCitysCompaniesLeadToTheirPageTheCityListAndRegistering() {
        MainLojasActivity lojas = minhaCidade();
        click(lojas, R.id.rBTodasAsEmpresas);
        tapRow(lojas, R.id.recyLojasEmpresasDoMundo, 0);
        assertEquals("Mercado Bom", ((EmpresaCadastro) next(AreaClienteVisaoCompletaEmpresaActivity.class)
                .getSerializableExtra("dadosEmpresa")).getNomeEmpresa());
        // The city list gets the prefixed city and state, although the user stored them plain as
        // "Santos" and "SP".
        click(lojas, R.id.buttonEmpresasMinhaCidade);
        Intent lista = next(ListaEmpresasMinhaCidadeActivity.class);
        assertEquals("Cidade: Santos", lista.getStringExtra("minhaCidade"));
        assertEquals("Estado: SP", lista.getStringExtra("meuEstado"));
        click(lojas, R.id.buttonCadastrarEmpresaMinhaCidade);
        // The two list dialogs shown by the register button are answered by position, item 24 and
        // then item 0. The settings screen then receives the state as "São Paulo".
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(24);
        idle();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        idle();
        assertEquals("São Paulo", next(ConfiguracoesEmpresaActivity.class).getStringExtra("estado"));
    }
}
