/*
 * Robolectric tests of the client side of companies in the user's city: the list of markets, a
 * company's full page with its follow dialog, and the supermarket home whose drawer swaps
 * fragments into frameContainerMainHomeSupermercado. setUp stores the user, a delivery address and
 * one market emp1, both under the per-city path of active companies and under empresasAtivas, so
 * mercados() reaches a list with one row. Several tests write more nodes while a screen is open
 * and check whether a list follows the change or stays put. meusPedidos adds one cart order, opens
 * the home by long press, moves to "meus pedidos" and hands back both that list and, through a
 * one-slot array, the activity.
 */
package com.alrato.santos.clevison.alrato.empresacliente;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaClienteVisaoCompletaEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.ConfirmarInclusaoCarrinhoActivity;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.ListaEmpresasMinhaCidadeActivity;
import com.alrato.santos.clevison.alrato.activity.MainHomeSupermercadoActivity;
import com.alrato.santos.clevison.alrato.activity.ProdutosQueRevendoActivity;
import com.alrato.santos.clevison.alrato.fragment.AreaClienteDicasFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaClienteMeusPedidosEmpresaFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaClientePaginaInicialEmpresaFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaClienteSobreAEmpresaFragment;
import com.alrato.santos.clevison.alrato.fragment.ServicosEmpresaFragment;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaClientesQueAcompanham;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.alrato.santos.clevison.alrato.empresacliente.EC.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The markets of my city: a company page to follow, and the supermarket home with its drawer. */
@RunWith(RobolectricTestRunner.class)
public class SupermercadoTest {

    /**
     * Set from dono() before each test; cart, order and follow paths are keyed by it.
     */
    private String uid;

    @Before
    public void setUp() {
        uid = dono();
        put("usuarios/" + uid, map("id", uid, "nome", "Dono"));
        // SP and Santos match the "Estado: SP/Cidade: Santos" segments of the path below, which is
        // how emp1 lands in my city's list.
        put("enderecoUsuarioEntProd/" + uid, map("estadoEnderecoUsuario", "SP", "cidadeEnderecoUsuario", "Santos"));
        // The segment "Mercearia, Mercado e Supermercados" is the market group the list opens on;
        // the restaurants test adds a company under another group.
        put("empActCity/pt-Br-Brasil/Estado: SP/Cidade: Santos/Mercearia, Mercado e Supermercados/emp1",
                map("idUsuarioEmpresa", "emp1", "nomeEmpresa", "Mercado Bom"));
        // The same company under empresasAtivas; the contact test hangs the owner record below
        // this node.
        put("empresasAtivas/emp1", map("idUsuarioEmpresa", "emp1", "nomeEmpresa", "Mercado Bom"));
    }

    /**
     * The fragment now in the drawer's container, used to see which section is on screen.
     */
    private static Fragment shown(MainHomeSupermercadoActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.frameContainerMainHomeSupermercado);
    }

    private static void secao(MainHomeSupermercadoActivity a, int item) {
        NavigationView nav = a.findViewById(R.id.nav_view);
        // Calls the activity's navigation listener directly with the menu item instead of opening
        // the drawer; idle lets the fragment transaction run before shown is read.
        a.onNavigationItemSelected(nav.getMenu().findItem(item));
        idle();
    }

    private static ListaEmpresasMinhaCidadeActivity mercados() {
        // The market list is reached through the search-supermarkets menu of
        // ProdutosQueRevendoActivity, the way a user gets there.
        ProdutosQueRevendoActivity meus = open(ProdutosQueRevendoActivity.class);
        shadowOf(meus).clickMenuItem(R.id.menu_Pesquisar_Supermercados);
        return openNext(ListaEmpresasMinhaCidadeActivity.class);
    }

    /** A tap opens the company's full page, where I follow it under its own name. */
    @Test
    public void aTapOpensTheCompanyPageAndIFollowIt() {
        ListaEmpresasMinhaCidadeActivity lista = mercados();
        tapRow(lista, R.id.recyListaEmpMinhaCidade, 0);
        AreaClienteVisaoCompletaEmpresaActivity pagina = openNext(AreaClienteVisaoCompletaEmpresaActivity.class);
        click(pagina, R.id.buttonAcompanharEmpresa);
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The confirmation message must end with the company name, showing the dialog names the
        // company being followed.
        assertTrue(shadowOf(d).getMessage().toString().endsWith("da empresa Mercado Bom"));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming stores the follow under empresasQAcomCoCli/<uid>/emp1 with the company's
        // name.
        assertEquals("Mercado Bom", node("empresasQAcomCoCli/" + uid + "/emp1").get("nomeEmpresaAreaEmpresaClientesQueAcompanham"));
    }

    /** The restaurants button: a market opening meanwhile in my city doesn't take the restaurants' place. */
    @Test
    public void theRestaurantsStayListedWhenAMarketOpens() {
        put("empActCity/pt-Br-Brasil/Estado: SP/Cidade: Santos/Padaria, Lanchonete e Restaurante/emp2",
                map("idUsuarioEmpresa", "emp2", "nomeEmpresa", "Pizza Boa"));
        ListaEmpresasMinhaCidadeActivity lista = mercados();
        // This radio button switches the list to the restaurant group, where Pizza Boa is the only
        // company.
        click(lista, R.id.rBBuscaPadLancRestMinhaCidade);
        // A new market written after the switch belongs to the group no longer shown; the list
        // must keep one row and that row must still open Pizza Boa.
        put("empActCity/pt-Br-Brasil/Estado: SP/Cidade: Santos/Mercearia, Mercado e Supermercados/emp3",
                map("idUsuarioEmpresa", "emp3", "nomeEmpresa", "Mercado Novo"));
        assertEquals(1, linhas(lista, R.id.recyListaEmpMinhaCidade));
        tapRow(lista, R.id.recyListaEmpMinhaCidade, 0);
        assertEquals("Pizza Boa", ((EmpresaCadastro) next(AreaClienteVisaoCompletaEmpresaActivity.class)
                .getSerializableExtra("dadosEmpresa")).getNomeEmpresa());
    }

    @Test
    public void aLongPressOnAMarketOpensTheSupermarketHome() {
        ListaEmpresasMinhaCidadeActivity lista = mercados();
        // A long press, unlike a tap, starts the supermarket home; its intent is then passed to
        // open so the new activity gets the same extras.
        longPressRow(lista, R.id.recyListaEmpMinhaCidade, 0);
        Intent i = next(MainHomeSupermercadoActivity.class);
        MainHomeSupermercadoActivity casa = open(MainHomeSupermercadoActivity.class, i);
        // The home starts on the start-page fragment; each drawer item below must then show its
        // own fragment.
        assertTrue(shown(casa) instanceof AreaClientePaginaInicialEmpresaFragment);

        secao(casa, R.id.nav_meus_pedidos);
        assertTrue(shown(casa) instanceof AreaClienteMeusPedidosEmpresaFragment);
        secao(casa, R.id.nav_dicas);
        assertTrue(shown(casa) instanceof AreaClienteDicasFragment);
        secao(casa, R.id.nav_sobre_a_empresa);
        assertTrue(shown(casa) instanceof AreaClienteSobreAEmpresaFragment);
        secao(casa, R.id.nav_servicos);
        assertTrue(shown(casa) instanceof ServicosEmpresaFragment);
    }

    /** Opened with the company I follow, "fale conosco" opens the conversation with its owner. */
    @Test
    public void contactOfAFollowedCompanyOpensTheConversationWithItsOwner() {
        // The owner record under empresasAtivas/emp1/usuarioDono is what the contact entry is
        // expected to hand to the conversation, checked through its email.
        put("empresasAtivas/emp1/usuarioDono", map("id", "emp1", "nome", "Dona", "email", "dona@mercado.com"));
        AreaEmpresaClientesQueAcompanham sigo = new AreaEmpresaClientesQueAcompanham();
        sigo.setIdEmpresaAreaEmpresaClientesQueAcompanham("emp1");
        sigo.setNomeEmpresaAreaEmpresaClientesQueAcompanham("Mercado Bom");
        // Opened with a followed-company object as the minhaCompra extra rather than from a long
        // press on the list.
        MainHomeSupermercadoActivity casa = open(MainHomeSupermercadoActivity.class, new Intent().putExtra("minhaCompra", sigo));
        secao(casa, R.id.nav_fale_conosco);
        Intent conversa = next(ConversaActivity.class);
        assertEquals("dona@mercado.com", ((Usuario) conversa.getSerializableExtra("conversaContato")).getEmail());
        // The company name reaches the conversation from the followed-company object.
        assertEquals("Mercado Bom", conversa.getStringExtra("nomeDaEmpresa"));
    }

    /** The supermarket home of emp1, on its "meus pedidos" section, with one item in my cart there. */
    private RecyclerView meusPedidos(MainHomeSupermercadoActivity[] casa) {
        // Cart order ped1 holds one item: 2 Arroz at 5.5.
        put("meu_carrinho_usuario/" + uid + "/emp1/ped1", map("idPedidoPedidoUsuario", "ped1", "itensPedidoUsuario",
                java.util.Collections.singletonList(map("nomeProdutoItemPedidoUsuario", "Arroz",
                        "quantidadeItemPedidoUsuario", 2, "precoProdutoSemRSEmpresa", 5.5))));
        longPressRow(mercados(), R.id.recyListaEmpMinhaCidade, 0);
        // Filled here so callers can click the status radio buttons and read the quantity label on
        // the same activity.
        casa[0] = openNext(MainHomeSupermercadoActivity.class);
        secao(casa[0], R.id.nav_meus_pedidos);
        // The list is looked up inside the shown fragment's view, not the activity's.
        return shown(casa[0]).getView().findViewById(R.id.recyAreaClienteMeusPedidos);
    }

    /** Choosing another order status reloads my cart without listing its item twice. */
    @Test
    public void anotherStatusListsMyCartItemOnce() {
        MainHomeSupermercadoActivity[] casa = new MainHomeSupermercadoActivity[1];
        RecyclerView lista = meusPedidos(casa);
        assertEquals(1, lista.getAdapter().getItemCount());
        // Going to Aguardando and back to Carrinho reloads the cart; the count must stay 1, so a
        // reload replaces the earlier rows rather than adding to them.
        click(casa[0], R.id.rBAguardando);
        click(casa[0], R.id.rBCarrinho);
        assertEquals(1, lista.getAdapter().getItemCount());
    }

    /** Once I leave "meus pedidos", a change in my cart no longer reaches the section I left. */
    @Test
    public void aCartChangeAfterLeavingMyOrdersDoesNotReachThem() {
        MainHomeSupermercadoActivity[] casa = new MainHomeSupermercadoActivity[1];
        RecyclerView lista = meusPedidos(casa);
        // Moving to "dicas" replaces the orders fragment; the item written next extends ped1, yet
        // the old list must still hold 1.
        secao(casa[0], R.id.nav_dicas);
        put("meu_carrinho_usuario/" + uid + "/emp1/ped1/itensPedidoUsuario/1", map("nomeProdutoItemPedidoUsuario", "Sal",
                "quantidadeItemPedidoUsuario", 1, "precoProdutoSemRSEmpresa", 2.0));
        assertEquals(1, lista.getAdapter().getItemCount());
    }

    /** A second order of mine with emp1 arriving while I look: both orders' items are laid out and counted. */
    @Test
    public void aSecondOrderWithTheCompanyIsListedAndCounted() {
        MainHomeSupermercadoActivity[] casa = new MainHomeSupermercadoActivity[1];
        RecyclerView lista = meusPedidos(casa);
        // Counts laid-out rows, not adapter items, so the check also covers the list actually
        // redrawing after new data.
        assertEquals(1, linhasNaTela(lista));
        put("meu_carrinho_usuario/" + uid + "/emp1/ped2", map("idPedidoPedidoUsuario", "ped2", "itensPedidoUsuario",
                java.util.Collections.singletonList(map("nomeProdutoItemPedidoUsuario", "Sal",
                        "quantidadeItemPedidoUsuario", 1, "precoProdutoSemRSEmpresa", 2.0))));
        // ped1's Arroz and ped2's Sal: 2 rows on screen.
        assertEquals(2, linhasNaTela(lista));
        // The label sums quantities over all cart orders: 2 from ped1 plus 1 from ped2 gives 3.
        assertEquals("qtd: 3", ((TextView) casa[0].findViewById(R.id.textCarrinhoQuantidade)).getText().toString());
    }

    /** "Preparando" lists the items of my order with emp1 that the company is preparing, not my cart nor other companies' orders. */
    @Test
    public void preparingListsMyOrderWithTheCompanyInPreparation() {
        // ped7 is with emp1 and in preparation, with quantities 1 and 4; ped8 has the same status
        // but belongs to emp2.
        put("meus_pedidos/" + uid + "/ped7", map("idEmpresaPedidoUsuario", "emp1", "status", "modoPreparo", "itensPedidoUsuario",
                java.util.Arrays.asList(map("quantidadeItemPedidoUsuario", 1, "precoProdutoSemRSEmpresa", 3.0),
                        map("quantidadeItemPedidoUsuario", 4, "precoProdutoSemRSEmpresa", 1.0))));
        put("meus_pedidos/" + uid + "/ped8", map("idEmpresaPedidoUsuario", "emp2", "status", "modoPreparo", "itensPedidoUsuario",
                java.util.Collections.singletonList(map("quantidadeItemPedidoUsuario", 1, "precoProdutoSemRSEmpresa", 9.0))));
        MainHomeSupermercadoActivity[] casa = new MainHomeSupermercadoActivity[1];
        RecyclerView lista = meusPedidos(casa);
        click(casa[0], R.id.rBPreparando);
        // Only ped7's two items are listed; the cart item of ped1 and ped8's item are left out.
        assertEquals(2, lista.getAdapter().getItemCount());
        // 1 + 4 from ped7 gives 5; the cart's 2 and ped8's 1 are not counted.
        assertEquals("qtd: 5", ((TextView) casa[0].findViewById(R.id.textCarrinhoQuantidade)).getText().toString());
    }

    /** The rows a list lays out at 480 x 1600. */
    private static int linhasNaTela(RecyclerView rv) {
        // With no window to lay it out, the RecyclerView creates row views only after an explicit
        // measure and layout; 480 by 1600 exactly is room enough, so getChildCount is the number
        // of rows bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        return rv.getChildCount();
    }

    /** Drawer "todos os produtos": two of a product, then "add" asks to confirm it into my cart. */
    @Test
    public void twoOfAProductAreSentToTheCartConfirmation() {
        // One product p1 of emp1 at 5.5, the only row of the full product list.
        put("produtosParaConsultaEmpresas/emp1/p1", map("idProdutoEmpresa", "p1", "idUsuarioEmpresa", "emp1",
                "nomeProdutoEmpresa", "Arroz", "precoProdutoSemRSEmpresa", 5.5));
        ListaEmpresasMinhaCidadeActivity lista = mercados();
        longPressRow(lista, R.id.recyListaEmpMinhaCidade, 0);
        MainHomeSupermercadoActivity casa = openNext(MainHomeSupermercadoActivity.class);
        secao(casa, R.id.nav_todos_os_produtos);
        RecyclerView rv = casa.findViewById(R.id.recyclerAreaClienteListaProdutos);
        // Same measure and layout as linhasNaTela so that row 0 exists as a view that can be
        // clicked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        // A single click on this control is expected to bring the quantity to the "2" asserted
        // below.
        rv.getChildAt(0).findViewById(R.id.txtMaisnMenos).performClick();
        // Adding starts the confirmation screen with the quantity as a string extra and the chosen
        // product as a serializable one.
        rv.getChildAt(0).findViewById(R.id.textAddCarrinhoEnquete).performClick();
        idle();
        Intent i = next(ConfirmarInclusaoCarrinhoActivity.class);
        assertEquals("2", i.getStringExtra("qtdProd"));
        assertEquals("p1", ((ProdutosEmpresas) i.getSerializableExtra("prodEscolhido")).getIdProdutoEmpresa());
    }
}
