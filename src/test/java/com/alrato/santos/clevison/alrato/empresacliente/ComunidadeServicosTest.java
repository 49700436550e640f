/*
 * UI tests, run under Robolectric, for a community the signed-in owner has joined, plus the
 * services, reseller guidance and about screens reached from other places. setUp seeds community
 * c1 under both the public catalogue and the owner's joined list, so the community list opened by
 * secao has the row that secao taps. secao walks from the stores screen's Grupos tab into the
 * community area and runs one drawer action. The tests then count list rows and read the extras
 * handed to the next screen. Several tests change the seeded data after a screen is open, to check
 * that lists follow the change and that a chosen company or member stays chosen.
 */
package com.alrato.santos.clevison.alrato.empresacliente;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaComunidadeUsuarioActivity;
import com.alrato.santos.clevison.alrato.activity.CadastrarAnuncioActivity;
import com.alrato.santos.clevison.alrato.activity.CadastrarNovoServicoQuePrestoActivity;
import com.alrato.santos.clevison.alrato.activity.DetalheProdutoAnunciadoActivity;
import com.alrato.santos.clevison.alrato.activity.DetalheProdutoMiguxoRevendeActivity;
import com.alrato.santos.clevison.alrato.activity.MainLojasActivity;
import com.alrato.santos.clevison.alrato.activity.MeuMiguxoListaDeServicosActivity;
import com.alrato.santos.clevison.alrato.activity.MeusFasActivity;
import com.alrato.santos.clevison.alrato.activity.MeusIdolosQueAcompanhoActivity;
import com.alrato.santos.clevison.alrato.activity.OrientacoesParaRevendedorActivity;
import com.alrato.santos.clevison.alrato.activity.ProdutosQueRevendoActivity;
import com.alrato.santos.clevison.alrato.activity.SobreAEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.SobreOAppActivity;
import com.alrato.santos.clevison.alrato.model.Anuncio;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.empresacliente.EC.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A community's resale and services, the services of my idols or a friend, the reseller guidance, the about page. */
@RunWith(RobolectricTestRunner.class)
public class ComunidadeServicosTest {

    /**
     * Signed-in owner's id; it keys the user, joined-community, idol, fan and ad paths in every
     * test.
     */
    private String uid;

    @Before
    public void setUp() {
        uid = dono();
        put("usuarios/" + uid, map("id", uid, "nome", "Dono"));
        // id_comunidade_Usuario names donoC as the community's owner, and the owner sections read
        // their data under donoC, not under uid.
        Map<String, Object> clube = map("id_comunidade", "c1", "comunidade_Nome", "Vendas Santos",
                "comunidadeNomeFiltro", "VENDAS SANTOS", "queTipoDeGrupo", "publicoVendas", "id_comunidade_Usuario", "donoC");
        put("clubes_do_mundo_inteiro/publicoVendas/c1", clube);
        put("clubesQueParticipo/" + uid + "/c1", clube);
    }

    /**
     * Builds a service record in which only owner, id and title vary, so each test seeds services
     * that differ just where its assertions look.
     */
    private static Map<String, Object> servico(String dono, String id, String titulo) {
        return map("idUsuarioMeusServicosQuePresto", dono, "idMeusServicosQuePresto", id, "nomeUsuarioMeusServicosQuePresto", "Bia",
                "tituloServicoParaFiltroMeusServicosQuePresto", titulo, "descricaoMeusServicosQuePresto", "Bem feito",
                "precoServicosQuePresto", "R$ 50,00");
    }

    /** MainLojasActivity, tab Grupos, a tap on my community, then a drawer section. */
    private static AreaComunidadeUsuarioActivity secao(int item) {
        // Tab Grupos lists the communities under clubesQueParticipo, so row 0 is c1, the only one
        // setUp joins.
        MainLojasActivity lojas = open(MainLojasActivity.class);
        ((BottomNavigationView) lojas.findViewById(R.id.bottomNavigationLojas)).setSelectedItemId(R.id.ic_grupo_vendas);
        // The tab switch loads its list asynchronously on the main looper, so the tap must wait
        // for it.
        idle();
        tapRow(lojas, R.id.recyclerViewComunidadesQueAcompanho, 0);
        AreaComunidadeUsuarioActivity area = openNext(AreaComunidadeUsuarioActivity.class);
        ((NavigationView) area.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Idling after the drawer action lets the section's listeners fill its lists before the
        // caller counts rows.
        idle();
        return area;
    }

    @Test
    public void theCommunityOwnersResaleShowsACompanysProducts() {
        // The resale is read under donoC, the community's owner; dadosProduto holds the
        // ProdutosEmpresas that is later passed on as prodEscolhido.
        put("EmpresasQueRevendo/donoC/emp1", map("idUsuarioEmpresa", "emp1",
                "minhaEmpresa", map("idUsuarioEmpresa", "emp1", "nomeEmpresa", "Mercado Bom")));
        Map<String, Object> produto = map("idProdutoEmpresa", "p1", "idUsuarioEmpresa", "emp1", "nomeProdutoEmpresa", "Camisa");
        put("produtosQueRevendo/donoC/k1", map("idUsuarioEmpresa", "emp1", "idProdutoAdicionado", "k1", "dadosProduto", produto));
        AreaComunidadeUsuarioActivity area = secao(R.id.nav_revende_dono);
        assertEquals(1, linhas(area, R.id.recyclerProdutosQueRevendo));
        // Tapping a company fills a second list with only that company's products, matched by
        // idUsuarioEmpresa.
        tapRow(area, R.id.recyclerEmpresasQueRevendo, 0);
        assertEquals(1, linhas(area, R.id.recyMinhaProdutosEmpresaQueRevendo));
        tapRow(area, R.id.recyMinhaProdutosEmpresaQueRevendo, 0);
        assertEquals("p1", ((ProdutosEmpresas) next(DetalheProdutoMiguxoRevendeActivity.class)
                .getSerializableExtra("prodEscolhido")).getIdProdutoEmpresa());
    }

    /** A product of the first company tapped changes while the second's are shown. */
    @Test
    public void theTappedCompanysProductsStayShownWhenAnotherProductChanges() {
        // Each company gets one product keyed "k" plus its id, e.g. emp1 gets kemp1 holding
        // product pemp1.
        for (String emp : new String[]{"emp1", "emp2"}) {
            put("EmpresasQueRevendo/donoC/" + emp, map("idUsuarioEmpresa", emp,
                    "minhaEmpresa", map("idUsuarioEmpresa", emp, "nomeEmpresa", "Mercado " + emp)));
            put("produtosQueRevendo/donoC/k" + emp, map("idUsuarioEmpresa", emp, "idProdutoAdicionado", "k" + emp,
                    "dadosProduto", map("idProdutoEmpresa", "p" + emp, "idUsuarioEmpresa", emp)));
        }
        AreaComunidadeUsuarioActivity area = secao(R.id.nav_revende_dono);
        // The companies' row is in reversed key order, one company to a screen's width.
        tapRowScrolled(area, R.id.recyclerEmpresasQueRevendo, 1);
        tapRowScrolled(area, R.id.recyclerEmpresasQueRevendo, 0);
        // A second emp1 product arrives while emp2 is chosen; the list must still show emp2's
        // single product, not emp1's two.
        put("produtosQueRevendo/donoC/kemp1b", map("idUsuarioEmpresa", "emp1", "idProdutoAdicionado", "kemp1b",
                "dadosProduto", map("idProdutoEmpresa", "pemp1b", "idUsuarioEmpresa", "emp1")));
        assertEquals(1, linhas(area, R.id.recyMinhaProdutosEmpresaQueRevendo));
        tapRow(area, R.id.recyMinhaProdutosEmpresaQueRevendo, 0);
        assertEquals("pemp2", ((ProdutosEmpresas) next(DetalheProdutoMiguxoRevendeActivity.class)
                .getSerializableExtra("prodEscolhido")).getIdProdutoEmpresa());
    }

    @Test
    public void theMembersServicesOpenTheService() {
        // Bia's services are reached only through her membership of c1, seeded here before the
        // section opens.
        put("participantesDoClube/c1/bia", map("id", "bia"));
        put("meus_servicos_particular_que_presto/bia/s1", servico("bia", "s1", "PINTURA"));
        AreaComunidadeUsuarioActivity area = secao(R.id.nav_servicos);
        assertEquals(1, linhas(area, R.id.recyclerComunidadesAreaUsuarioServicos));
        tapRow(area, R.id.recyclerComunidadesAreaUsuarioServicos, 0);
        Intent i = next(CadastrarNovoServicoQuePrestoActivity.class);
        // The service id together with the souOMiguxo flag tell the service screen it is showing
        // someone else's service.
        assertEquals("s1", i.getStringExtra("miguxoDoCoracaoIdServico"));
        assertEquals("souOMiguxo", i.getStringExtra("souOMiguxo"));
    }

    @Test
    public void theServicesOfAMemberWhoJoinsAreListed() {
        put("meus_servicos_particular_que_presto/bia/s1", servico("bia", "s1", "PINTURA"));
        AreaComunidadeUsuarioActivity area = secao(R.id.nav_servicos);
        // Bia joins after the section is open, so the count proves the services list follows
        // changes to the participants.
        put("participantesDoClube/c1/bia", map("id", "bia"));
        assertEquals(1, linhas(area, R.id.recyclerComunidadesAreaUsuarioServicos));
    }

    /** The members' ads (the owner's are not a member's); a tap on a member shows that member's own. */
    @Test
    public void theMembersAdsAreListedAndAMembersOwnOpenTheAd() {
        // The owner is a member here. donoC has no entry in participantesDoClube, so donoC's ad a2
        // stays out and one row is expected.
        put("participantesDoClube/c1/" + uid, map("id_comunidade_Usuario", "donoC", "idUsuarioLogado", uid));
        put("meus_Anuncios_Como_Usuario/" + uid + "/a1", map("idAnuncio", "a1", "tituloAnuncio", "Bicicleta",
                "usuarioVendedor", map("id", uid, "nome", "Dono")));
        put("meus_Anuncios_Como_Usuario/donoC/a2", map("idAnuncio", "a2", "tituloAnuncio", "Sofá"));
        AreaComunidadeUsuarioActivity area = secao(R.id.nav_anuncios);
        assertEquals(1, linhas(area, R.id.recyclerComunidadesAreaUsuarioAnuncios));
        tapRow(area, R.id.recyclerComunidadesAreaUsuarioAnuncios, 0);
        assertEquals("a1", ((Anuncio) next(DetalheProdutoAnunciadoActivity.class)
                .getSerializableExtra("produtoEscolhidoAnuncio")).getIdAnuncio());
        // The owner is the only member, so row 0 of the members' row is him and his own list holds
        // only a1.
        tapRow(area, R.id.recyMembrosAnunciosComunidade, 0);
        assertEquals(1, linhas(area, R.id.recyclerAnunciosIndividuaisComunidades));
        tapRow(area, R.id.recyclerAnunciosIndividuaisComunidades, 0);
        assertEquals("a1", ((Anuncio) next(DetalheProdutoAnunciadoActivity.class)
                .getSerializableExtra("produtoEscolhidoAnuncio")).getIdAnuncio());
    }

    /** My ads change while Bia's, tapped after mine, are shown. */
    @Test
    public void theChosenMembersAdsStayShownWhenAnothersChange() {
        put("participantesDoClube/c1/" + uid, map("idUsuarioLogado", uid));
        put("participantesDoClube/c1/bia", map("idUsuarioLogado", "bia"));
        put("meus_Anuncios_Como_Usuario/" + uid + "/a1", map("idAnuncio", "a1", "tituloAnuncio", "Bicicleta"));
        put("meus_Anuncios_Como_Usuario/bia/b1", map("idAnuncio", "b1", "tituloAnuncio", "Sofá"));
        AreaComunidadeUsuarioActivity area = secao(R.id.nav_anuncios);
        // The members' row is in key order, one member to a screen's width.
        int eu = uid.compareTo("bia") < 0 ? 0 : 1;
        tapRowScrolled(area, R.id.recyMembrosAnunciosComunidade, eu);
        // This second tap leaves Bia chosen.
        tapRowScrolled(area, R.id.recyMembrosAnunciosComunidade, 1 - eu);
        // A new ad of mine arrives while Bia is chosen; her list must stay visible, the
        // all-members list hidden, and her one ad the only row.
        put("meus_Anuncios_Como_Usuario/" + uid + "/a2", map("idAnuncio", "a2", "tituloAnuncio", "Mesa"));
        assertEquals(View.VISIBLE, area.findViewById(R.id.recyclerAnunciosIndividuaisComunidades).getVisibility());
        assertEquals(View.GONE, area.findViewById(R.id.recyclerComunidadesAreaUsuarioAnuncios).getVisibility());
        assertEquals(1, linhas(area, R.id.recyclerAnunciosIndividuaisComunidades));
        tapRow(area, R.id.recyclerAnunciosIndividuaisComunidades, 0);
        assertEquals("b1", ((Anuncio) next(DetalheProdutoAnunciadoActivity.class)
                .getSerializableExtra("produtoEscolhidoAnuncio")).getIdAnuncio());
    }

    @Test
    public void theServicesOfMyIdolsAndOfAFriendAreListed() {
        // Bia is the owner's idol with two services, so the list shows two rows and row 0 passes
        // her id as miguxoDoCoracaoId.
        put("meuIdolos/" + uid + "/bia", map("id", "bia"));
        put("meus_servicos_particular_que_presto/bia/s1", servico("bia", "s1", "PINTURA"));
        put("meus_servicos_particular_que_presto/bia/s2", servico("bia", "s2", "REBOCO"));
        MeusIdolosQueAcompanhoActivity idolos = open(MeusIdolosQueAcompanhoActivity.class);
        shadowOf(idolos).clickMenuItem(R.id.menServicos);
        MeuMiguxoListaDeServicosActivity lista = openNext(MeuMiguxoListaDeServicosActivity.class);
        assertEquals(2, linhas(lista, R.id.recyListaServicosMeuMiguxo));
        tapRow(lista, R.id.recyListaServicosMeuMiguxo, 0);
        assertEquals("bia", next(CadastrarNovoServicoQuePrestoActivity.class).getStringExtra("miguxoDoCoracaoId"));

        // As a community's "Serviços do dono" opens a friend's list.
        Intent amiga = new Intent(RuntimeEnvironment.getApplication(), MeuMiguxoListaDeServicosActivity.class);
        amiga.putExtra("miguxoDoCoracaoId", "bia");
        amiga.putExtra("nomeMeuMiguxo", "Bia");
        // Opened directly with the friend's id and name; her two services show, and the register
        // button leads to the owner's own service list.
        MeuMiguxoListaDeServicosActivity daBia = open(MeuMiguxoListaDeServicosActivity.class, amiga);
        assertEquals(2, linhas(daBia, R.id.recyListaServicosMeuMiguxo));
        click(daBia, R.id.buttonCadastrarServico);
        next(com.alrato.santos.clevison.alrato.activity.MinhaListaDeServicosQuePrestoActivity.class);
    }

    @Test
    public void theServicesOfANewFanAreListed() {
        // Only Ana is a fan at first, so Bia's service is left out and one row shows.
        put("fans/" + uid + "/ana", map("id", "ana"));
        put("meus_servicos_particular_que_presto/ana/s1", servico("ana", "s1", "PINTURA"));
        put("meus_servicos_particular_que_presto/bia/s2", servico("bia", "s2", "REBOCO"));
        Intent meusFas = new Intent();
        // oQueE "fa" makes MeusFasActivity show fans.
        meusFas.putExtra("oQueE", "fa");
        MeusFasActivity fas = open(MeusFasActivity.class, meusFas);
        shadowOf(fas).clickMenuItem(R.id.menServicos);
        MeuMiguxoListaDeServicosActivity lista = openNext(MeuMiguxoListaDeServicosActivity.class);
        assertEquals(1, linhas(lista, R.id.recyListaServicosMeuMiguxo));
        // Bia becomes a fan while the list is open; both services then show and the total reads "2
        // serviços".
        put("fans/" + uid + "/bia", map("id", "bia"));
        assertEquals(2, linhas(lista, R.id.recyListaServicosMeuMiguxo));
        assertEquals("2 serviços", text(lista, R.id.txtTotalServicosMeuMiguxo));
    }

    @Test
    public void theResellerGuidanceShowsTheChosenSection() {
        ProdutosQueRevendoActivity revendo = open(ProdutosQueRevendoActivity.class);
        // The advantages menu item opens the guidance screen titled "Vantagens", showing only the
        // advantages block.
        shadowOf(revendo).clickMenuItem(R.id.menu_Vagatagens_Revendedor);
        OrientacoesParaRevendedorActivity vantagens = openNext(OrientacoesParaRevendedorActivity.class);
        assertEquals("Vantagens", ((Toolbar) vantagens.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(View.VISIBLE, vantagens.findViewById(R.id.lLVantagensRevendedor).getVisibility());
        assertEquals(View.GONE, vantagens.findViewById(R.id.lLOrientacoesParaRevendedor).getVisibility());
    }

    @Test
    public void theAboutPageTellsTheMission() {
        SobreOAppActivity sobre = open(SobreOAppActivity.class);
        click(sobre, R.id.txtSobreAEmpresaAtualizacoes);
        SobreAEmpresaActivity empresa = openNext(SobreAEmpresaActivity.class);
        // All text on the page is gathered, so the check does not depend on which view holds the
        // word.
        assertTrue(textos(empresa.findViewById(android.R.id.content)).contains("missão"));
    }

    /**
     * Returns a TextView's own text. For a ViewGroup it joins its children's texts recursively,
     * each followed by a newline; any other view gives an empty string. A layout holding TextViews
     * "A" and "B" gives "A\nB\n". Buttons are TextViews, so their labels count too.
     */
    private static String textos(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(textos(((ViewGroup) v).getChildAt(i))).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void theCommunityOwnersAdsOpenTheAdAndANewAd() {
        // The ad is seeded under donoC, so only the owner's-ads section lists it. Its register
        // button then opens ad creation.
        put("meus_Anuncios_Como_Usuario/donoC/a1", map("idAnuncio", "a1", "tituloAnuncio", "Bicicleta",
                "usuarioVendedor", map("id", "donoC", "nome", "Carla")));
        AreaComunidadeUsuarioActivity area = secao(R.id.nav_anuncios_dono);
        assertEquals(1, linhas(area, R.id.recyAnunAmigoSelecionado));
        tapRow(area, R.id.recyAnunAmigoSelecionado, 0);
        assertEquals("a1", ((Anuncio) next(DetalheProdutoAnunciadoActivity.class)
                .getSerializableExtra("produtoEscolhidoAnuncio")).getIdAnuncio());
        click(area, R.id.buttonCadastrarAnuncio);
        next(CadastrarAnuncioActivity.class);
    }
}
