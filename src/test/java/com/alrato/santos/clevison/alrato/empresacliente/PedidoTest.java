/*
 * Robolectric tests cover the order flow: a company product is added to the cart, the order is
 * placed from the cart, the company moves it through its statuses, and the customer follows it.
 * setUp builds, without saving, a product of emp1 priced 20.0 that carries its company's data. The
 * helpers open the confirmation and cart screens with the extras the adapters would pass.
 * noCarrinho adds the product to the cart. pedidoFeito also places the order and returns the cart
 * key, which is then found as the order id under pedidos_confirmados and meus_pedidos.
 * Company-side tests open DetalhePedidoUsuarioActivity with naEmpresa's extras, and the order
 * status moves from confirmado to modoPreparo to aCaminho.
 */
package com.alrato.santos.clevison.alrato.empresacliente;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ConfirmarInclusaoCarrinhoActivity;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.DetalheMeuPedidoActivity;
import com.alrato.santos.clevison.alrato.activity.DetalhePedidoUsuarioActivity;
import com.alrato.santos.clevison.alrato.activity.MainRestauranteLanchoneteActivity;
import com.alrato.santos.clevison.alrato.activity.MeusPedidosStatusActivity;
import com.alrato.santos.clevison.alrato.activity.SejaNossoParceiroActivity;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.empresacliente.EC.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A company product into my cart, the order placed from the cart, then followed by its status. */
@RunWith(RobolectricTestRunner.class)
public class PedidoTest {

    /**
     * Set again in each setUp. The cart, order and user paths of every test are built from it.
     */
    private String uid;
    /**
     * Shared by the helpers and sent as an extra when a screen opens, so a test must change it, as
     * with the description, before calling confirmacao or carrinho.
     */
    private ProdutosEmpresas produto;

    @Before
    public void setUp() {
        uid = dono();
        put("usuarios/" + uid, map("id", uid, "nome", "Dono"));
        EmpresaCadastro empresa = new EmpresaCadastro();
        empresa.setIdUsuarioEmpresa("emp1");
        empresa.setNomeEmpresa("Pizza Boa");
        produto = new ProdutosEmpresas();
        produto.setIdUsuarioEmpresa("emp1");
        produto.setNomeProdutoEmpresa("Pizza");
        // The numeric price 20.0 and its display text "20,00" are kept separately.
        produto.setPrecoProdutoSemRSEmpresa(20.0);
        produto.setPrecoComDescontoProdutoEmpresa("20,00");
        produto.setFotosProdutoEmpresa(Collections.singletonList("https://exemplo.com/p.png"));
        // The company data travels inside the product, so the screens opened from it can find emp1
        // without reading empresasAtivas.
        produto.setDadosEmpresa(empresa);
    }

    /** As AdapterProdutoComOpcaoDeCarrinho's cart button opens it. */
    private ConfirmarInclusaoCarrinhoActivity confirmacao(String qtd, String total) {
        // Quantity and total are sent as display strings, for example "2" and "R$ 40,00", not as
        // numbers.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ConfirmarInclusaoCarrinhoActivity.class);
        i.putExtra("prodEscolhido", produto);
        i.putExtra("qtdProd", qtd);
        i.putExtra("tPagarProd", total);
        return open(ConfirmarInclusaoCarrinhoActivity.class, i);
    }

    /** The product goes to my cart from its confirmation screen. */
    private void noCarrinho(String qtd) {
        ConfirmarInclusaoCarrinhoActivity confirmar = confirmacao(qtd, "R$ 40,00");
        // The success toast is asserted here, so a failed add stops the test before any cart
        // check.
        click(confirmar, R.id.txtAddCarrinho);
        assertEquals("O produto foi adicionado com sucesso ao seu carrinho de compras!", ShadowToast.getTextOfLatestToast());
    }

    /** As the "Ver meu carrinho" option of AdapterProdutoComOpcaoDeCarrinho opens it. */
    private DetalheMeuPedidoActivity carrinho() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DetalheMeuPedidoActivity.class);
        i.putExtra("infoProduto", produto);
        // "usuarioVerCarrinho" opens the screen as the customer's own cart rather than as an order
        // seen by the company.
        i.putExtra("oQueE", "usuarioVerCarrinho");
        return open(DetalheMeuPedidoActivity.class, i);
    }

    @Test
    public void anOrderIsPlacedFromTheCartAndFollowedByItsStatus() {
        noCarrinho("2");
        // The cart node for emp1 has one entry per add. Its only key is used below as the order
        // id.
        Map<String, Object> pedidos = node("meu_carrinho_usuario/" + uid + "/emp1");
        assertEquals(1, pedidos.size());

        DetalheMeuPedidoActivity carrinho = carrinho();
        assertEquals(1, ((RecyclerView) carrinho.findViewById(R.id.recyProdutosPedido)).getAdapter().getItemCount());
        type(carrinho, R.id.editEnderecoEntregaProduto, "Rua A, 1");
        click(carrinho, R.id.buttonFazerPedido);
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The order goes through only when the positive button of the confirmation dialog is
        // pressed.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Pedido realizado com sucesso!", ShadowToast.getTextOfLatestToast());
        // The key read from the cart before the order was placed is the id under which the order
        // is stored for both company and customer.
        String idPedido = pedidos.keySet().iterator().next();
        assertEquals("confirmado", node("pedidos_confirmados/emp1/" + idPedido).get("status"));
        assertEquals("confirmado", node("meus_pedidos/" + uid + "/" + idPedido).get("status"));
        // Placing the order removes the cart entry for emp1.
        assertNull(get("meu_carrinho_usuario/" + uid + "/emp1"));

        // A successful order starts the customer's order status screen, which lists this one
        // order.
        MeusPedidosStatusActivity status = openNext(MeusPedidosStatusActivity.class);
        assertEquals(1, ((RecyclerView) status.findViewById(R.id.recyMeusPedidosStatus)).getAdapter().getItemCount());
        tapRow(status, R.id.recyMeusPedidosStatus, 0);
        DetalhePedidoUsuarioActivity detalhe = openNext(DetalhePedidoUsuarioActivity.class);
        assertEquals(1, ((RecyclerView) detalhe.findViewById(R.id.recyProdutosPedido)).getAdapter().getItemCount());
    }

    /** My orders on the "preparing" tab: an order I place meanwhile, still awaiting the company, stays out of it. */
    @Test
    public void anOrderPlacedMeanwhileStaysOutOfThePreparingTab() {
        MeusPedidosStatusActivity status = open(MeusPedidosStatusActivity.class);
        // The preparing tab is chosen before the order exists. An order that is still "confirmado"
        // must not be added to that tab when it arrives.
        click(status, R.id.rBPreparandoPedido);
        pedidoFeito();
        assertEquals(0, linhas(status, R.id.recyMeusPedidosStatus));
    }

    /** One product ordered from my cart; returns the order's id. */
    private String pedidoFeito() {
        noCarrinho("1");
        // The key is read before the order is placed because placing it removes the cart node.
        String idPedido = node("meu_carrinho_usuario/" + uid + "/emp1").keySet().iterator().next();
        DetalheMeuPedidoActivity carrinho = carrinho();
        type(carrinho, R.id.editEnderecoEntregaProduto, "Rua A, 1");
        click(carrinho, R.id.buttonFazerPedido);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return idPedido;
    }

    /** As AdapterPedidosParaEmpresasFragm opens an order of the company's incoming list. */
    private Intent naEmpresa(String idPedido) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DetalhePedidoUsuarioActivity.class);
        // Here infoProduto carries the company id string, while the cart screen gets a product
        // object under the same key.
        i.putExtra("infoProduto", "emp1");
        i.putExtra("nomeEmpresa", "Dono");
        i.putExtra("enderecoCliente", "Rua A, 1");
        i.putExtra("idCliente", uid);
        i.putExtra("idPedido", idPedido);
        i.putExtra("status", "confirmado");
        // "empresaVerPedidoCarrinho" opens the company's view of the order, with the accept and
        // preparing actions.
        i.putExtra("oQueE", "empresaVerPedidoCarrinho");
        return i;
    }

    @Test
    public void theCompanyAcceptsTheOrderAndSendsItOnItsWay() {
        String idPedido = pedidoFeito();
        DetalhePedidoUsuarioActivity pedido = open(DetalhePedidoUsuarioActivity.class, naEmpresa(idPedido));
        // Accepting needs the dialog's positive button, and it sets modoPreparo under both
        // meus_pedidos and pedidos_confirmados.
        click(pedido, R.id.txtAceitarPedido);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("modoPreparo", node("meus_pedidos/" + uid + "/" + idPedido).get("status"));
        assertEquals("modoPreparo", node("pedidos_confirmados/emp1/" + idPedido).get("status"));
        // The preparing button moves the order straight to aCaminho, with no dialog.
        click(pedido, R.id.txtModoPreparoPedido);
        assertEquals("aCaminho", node("meus_pedidos/" + uid + "/" + idPedido).get("status"));
    }

    /** The company leaves an incoming order and comes back to it, then sends it on its way: its one product is listed once. */
    @Test
    public void anOrderTheCompanyComesBackToListsItsProductOnce() {
        // An ActivityController is used so the screen can be paused, stopped, restarted and
        // resumed, as when the company leaves and comes back.
        ActivityController<DetalhePedidoUsuarioActivity> tela =
                Robolectric.buildActivity(DetalhePedidoUsuarioActivity.class, naEmpresa(pedidoFeito())).setup();
        idle();
        tela.pause().stop().restart().resume();
        idle();
        click(tela.get(), R.id.txtModoPreparoPedido);
        // After the return and the status change, the order's single product must still be one
        // row, not one row per reload.
        assertEquals(1, linhas(tela.get(), R.id.recyProdutosPedido));
    }

    @Test
    public void theConfirmationShowsTheProductsNameAndDescription() {
        // Set before confirmacao, since the product extra is read when the screen opens.
        produto.setDescricaoProdutoEmpresa("Calabresa com cebola");
        ConfirmarInclusaoCarrinhoActivity confirmar = confirmacao("1", "R$ 20,00");
        assertEquals("Pizza", text(confirmar, R.id.txtNomeProduto));
        assertEquals("Calabresa com cebola", text(confirmar, R.id.txtDescricaoProduto));
    }

    @Test
    public void anOrderNeedsADeliveryAddress() {
        noCarrinho("1");
        DetalheMeuPedidoActivity carrinho = carrinho();
        // No address is typed, so placing the order is refused with a toast.
        click(carrinho, R.id.buttonFazerPedido);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("informar o endereço"));
    }

    @Test
    public void tappingTheOnlyItemOfMyCartDeletesTheOrder() {
        noCarrinho("1");
        DetalheMeuPedidoActivity carrinho = carrinho();
        // Tapping the cart's only row deletes the whole order and its emp1 cart node.
        tapRow(carrinho, R.id.recyProdutosPedido, 0);
        assertEquals("Pedido excluído com sucesso!", ShadowToast.getTextOfLatestToast());
        assertNull(get("meu_carrinho_usuario/" + uid + "/emp1"));
    }

    /** My cart emptied by deleting its only order: 0 units, and no order button for the deleted order. */
    @Test
    public void myCartEmptiedOffersNoOrderToPlace() {
        noCarrinho("2");
        DetalheMeuPedidoActivity carrinho = carrinho();
        // The order button shows while the cart holds two units and is hidden once the only order
        // is deleted, and the count reads "qtd: 0".
        assertTrue(carrinho.findViewById(R.id.buttonFazerPedido).isShown());
        tapRow(carrinho, R.id.recyProdutosPedido, 0);
        assertEquals("qtd: 0", text(carrinho, R.id.textCarrinhoQuantidade));
        assertFalse(carrinho.findViewById(R.id.buttonFazerPedido).isShown());
    }

    /** The restaurant owner's home, orders tab: an incoming order a friend placed opens its detail, and its seller's chat button a chat. */
    @Test
    public void theCompanySeesAnIncomingOrderAndOpensIt() {
        // The user is turned into a restaurant-type business, which sends
        // SejaNossoParceiroActivity on to MainRestauranteLanchoneteActivity.
        put("usuarios/" + uid, map("id", uid, "nome", "Dono", "eEmpresarioTipo", "Padaria, Lanchonete e Restaurante"));
        put("empresasAtivas/" + uid, map("idUsuarioEmpresa", uid, "nomeEmpresa", "Pizza Boa", "statusEmpresa", "Sim",
                "categoriaEmpresa", "Padaria, Lanchonete e Restaurante"));
        // Incoming order p1 from client cli1 with this user as seller. The detail is expected to
        // receive p1 and cli1, taken from dadosUsuario.
        put("pedidos_confirmados/" + uid + "/p1", map("idPedidoPedidoUsuario", "p1", "idEmpresaPedidoUsuario", uid, "status", "confirmado", "oQueE", "pedidoPeloMiguxo",
                "dadosUsuario", map("id", "cli1", "nome", "Cliente"), "dadosVendedor", map("id", uid, "nome", "Dono")));
        open(SejaNossoParceiroActivity.class);
        MainRestauranteLanchoneteActivity casa = openNext(MainRestauranteLanchoneteActivity.class);
        ((BottomNavigationView) casa.findViewById(R.id.bottomNavigationRestaurante)).setSelectedItemId(R.id.ic_pedidos);
        idle();
        tapRow(casa, R.id.recyclerViewRestaurantePedidos, 0);
        // The list is read after the tap, and child 0 is that order's row with its seller chat
        // button.
        RecyclerView rv = casa.findViewById(R.id.recyclerViewRestaurantePedidos);
        Intent detalhe = next(DetalhePedidoUsuarioActivity.class);
        assertEquals("p1", detalhe.getStringExtra("idPedido"));
        assertEquals("cli1", detalhe.getStringExtra("idCliente"));
        assertTrue(rv.getChildAt(0).findViewById(R.id.buttonConversarComVendedor).isShown());
        rv.getChildAt(0).findViewById(R.id.buttonConversarComVendedor).performClick();
        // The chat receives the seller, whose id is this user's uid from dadosVendedor.
        assertEquals(uid, ((Usuario) next(ConversaActivity.class).getSerializableExtra("euSouUmaEmpresa")).getId());
    }
}
