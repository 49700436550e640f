/*
 * Robolectric tests of buying what a friend ("amigo") resells for company emp1. setUp saves a
 * reseller record that links the friend to emp1, along with one product he resells. Each test
 * opens ProdutosQueOMiguxoRevendeActivity through revende(), and noCarrinho() answers its quantity
 * dialog. From there the tests place the order, list orders by status, read the summary line,
 * delete from the cart and hit a block. Results are checked in meu_carrinho_miguxo/uid/amigo/emp1,
 * meus_pedidos/uid and pedidos_miguxo/amigo/emp1. meusPedidosComAmigo() seeds orders directly and
 * returns the ActivityController, so a test can also drive the screen's lifecycle.
 */
package com.alrato.santos.clevison.alrato.empresacliente;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.DetalheProdutoMiguxoRevendeActivity;
import com.alrato.santos.clevison.alrato.activity.MeuCarrinhoComMiguxoActivity;
import com.alrato.santos.clevison.alrato.activity.MeusPedidosComMiguxoActivity;
import com.alrato.santos.clevison.alrato.activity.MeusPedidosStatusActivity;
import com.alrato.santos.clevison.alrato.activity.ProdutosQueOMiguxoRevendeActivity;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.EmpresaFuncionarios;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.ProdutosQueRevendo;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A friend's resale products: into my cart with the friend, then ordered through him. */
@RunWith(RobolectricTestRunner.class)
public class CarrinhoMiguxoTest {

    /**
     * Set in setUp and used as the first key of every cart and order path checked below.
     */
    private String uid;

    @Before
    public void setUp() {
        uid = dono();
        put("usuarios/" + uid, map("id", uid, "nome", "Dono"));
        EmpresaCadastro empresa = new EmpresaCadastro();
        empresa.setIdUsuarioEmpresa("emp1");
        empresa.setNomeEmpresa("Mercado Bom");
        // This record links the friend "amigo" to emp1 and carries a copy of the company. Once
        // saved, it gives the company row that noCarrinho() taps first.
        EmpresaFuncionarios revendedor = new EmpresaFuncionarios();
        revendedor.setIdFuncionario("amigo");
        revendedor.setIdUsuarioEmpresa("emp1");
        revendedor.setNomeEmpresa("Mercado Bom");
        revendedor.setMinhaEmpresa(empresa);
        revendedor.salvarRevendedor();
        ProdutosEmpresas p = new ProdutosEmpresas();
        p.setIdUsuarioEmpresa("emp1");
        p.setNomeProdutoEmpresa("Arroz");
        // The numeric price 10.0 is what the summary line prints as "R$ 10.0" per unit.
        p.setPrecoProdutoSemRSEmpresa(10.0);
        p.setPrecoComDescontoProdutoEmpresa("10,00");
        p.setFotosProdutoEmpresa(Collections.singletonList("https://exemplo.com/a.png"));
        p.setDadosEmpresa(empresa);
        // The resale entry is owned by the friend (idMeuID "amigo") under the key k1 and carries
        // copies of the product, the company and the seller.
        ProdutosQueRevendo r = new ProdutosQueRevendo();
        r.setIdMeuID("amigo");
        r.setIdProdutoAdicionado("k1");
        r.setIdUsuarioEmpresa("emp1");
        r.setDadosProduto(p);
        r.setDadosEmpresa(empresa);
        Usuario amigo = new Usuario();
        amigo.setId("amigo");
        amigo.setNome("Amigo");
        r.setDadosVendedor(amigo);
        // As AreaClienteFocoTodosProdutosEmpresaActivity saves it for the friend.
        r.salvarProdutoParaRevender();
        idle();
    }

    /** The friend's company, then its product, into my cart with him, qtd typed as the quantity. */
    private static void noCarrinho(ProdutosQueOMiguxoRevendeActivity revende, String qtd) {
        tapRow(revende, R.id.recyEmpresasMiguxoRevende, 0);
        tapRow(revende, R.id.recyMinhaProdutosEmpresaQueRevendo, 0);
        AlertDialog dialogo = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialogo).getView()).setText(qtd);
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void aFriendsProductIsOrderedThroughHim() {
        ProdutosQueOMiguxoRevendeActivity revende = revende();
        noCarrinho(revende, "1");
        // The cart key runs buyer, then friend, then company.
        assertEquals(1, node("meu_carrinho_miguxo/" + uid + "/amigo/emp1").size());

        shadowOf(revende).clickMenuItem(R.id.menCarrinhoComMiguxo);
        MeuCarrinhoComMiguxoActivity carrinho = openNext(MeuCarrinhoComMiguxoActivity.class);
        click(carrinho, R.id.buttonFazerPedidoMiguxo);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Pedido realizado com sucesso!", ShadowToast.getTextOfLatestToast());
        // Placing the order opens the status screen. It also writes one order under my orders and
        // one under the friend's orders for emp1, and it removes the cart node.
        next(MeusPedidosStatusActivity.class);
        Map<String, Object> meus = node("meus_pedidos/" + uid);
        assertEquals(1, meus.size());
        assertEquals("amigo", ((Map<?, ?>) meus.values().iterator().next()).get("idMiguxoPedidoUsuario"));
        assertEquals(1, node("pedidos_miguxo/amigo/emp1").size());
        assertNull(get("meu_carrinho_miguxo/" + uid + "/amigo/emp1"));

        shadowOf(revende).clickMenuItem(R.id.menu_MeusPedidosComMiguxo);
        MeusPedidosComMiguxoActivity pedidos = openNext(MeusPedidosComMiguxoActivity.class);
        assertEquals(1, ((RecyclerView) pedidos.findViewById(R.id.recyMeusPedidosStatus)).getAdapter().getItemCount());
    }

    /** My orders through the friend: p1 placed, p2 and p3 in preparation. */
    private ActivityController<MeusPedidosComMiguxoActivity> meusPedidosComAmigo() {
        put("meus_pedidos/" + uid + "/p1", pedidoComAmigo("confirmado"));
        put("meus_pedidos/" + uid + "/p2", pedidoComAmigo("modoPreparo"));
        put("meus_pedidos/" + uid + "/p3", pedidoComAmigo("modoPreparo"));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MeusPedidosComMiguxoActivity.class);
        i.putExtra("idMiguxo", "amigo");
        ActivityController<MeusPedidosComMiguxoActivity> tela = Robolectric.buildActivity(MeusPedidosComMiguxoActivity.class, i).setup();
        idle();
        return tela;
    }

    /** An order through the friend at Mercado Bom, as MeuCarrinhoComMiguxoActivity places it, in the given status. */
    private static Map<String, Object> pedidoComAmigo(String status) {
        // dadosEmpresa and dadosVendedor are nested maps, the same shape the order takes when
        // stored from objects.
        return map("idMiguxoPedidoUsuario", "amigo", "status", status,
                "dadosEmpresa", map("nomeEmpresa", "Mercado Bom"), "dadosVendedor", map("id", "amigo", "nome", "Amigo"));
    }

    /** Each status button lists my orders through the friend in that status; with none, the message shows. */
    @Test
    public void eachStatusButtonListsMyOrdersWithTheFriendInThatStatus() {
        MeusPedidosComMiguxoActivity pedidos = meusPedidosComAmigo().get();
        // The default view lists 1 order (p1, confirmado). Preparando lists p2 and p3, so 2.
        // Recebido matches none, so 0 and the message layout is visible.
        assertEquals(1, linhas(pedidos, R.id.recyMeusPedidosStatus));
        click(pedidos, R.id.rBPreparandoPedido);
        assertEquals(2, linhas(pedidos, R.id.recyMeusPedidosStatus));
        click(pedidos, R.id.rBRecebidoPedido);
        assertEquals(0, linhas(pedidos, R.id.recyMeusPedidosStatus));
        assertEquals(View.VISIBLE, pedidos.findViewById(R.id.lLTelaMsgPedidos).getVisibility());
    }

    /** My orders through the friend removed while I look: the message shows in their place. */
    @Test
    public void myOrdersWithTheFriendRemovedWhileShownLeaveTheMessage() {
        MeusPedidosComMiguxoActivity pedidos = meusPedidosComAmigo().get();
        // Writing null at meus_pedidos/uid removes all three orders at once. The screen must then
        // swap the list (GONE) for the message (VISIBLE).
        put("meus_pedidos/" + uid, null);
        assertEquals(View.VISIBLE, pedidos.findViewById(R.id.lLTelaMsgPedidos).getVisibility());
        assertEquals(View.GONE, pedidos.findViewById(R.id.recyMeusPedidosStatus).getVisibility());
    }

    /** Once I leave my orders with the friend, after choosing a status again, a new order no longer reaches them. */
    @Test
    public void aNewOrderAfterLeavingMyOrdersWithTheFriendDoesNotReachThem() {
        ActivityController<MeusPedidosComMiguxoActivity> tela = meusPedidosComAmigo();
        // A status is chosen again before leaving. That makes the count 1 while the screen is
        // alive, and after destroy the new p4 must not raise it.
        click(tela.get(), R.id.rBAguardandoEmpresaReceberPedido);
        tela.pause().stop().destroy();
        put("meus_pedidos/" + uid + "/p4", pedidoComAmigo("confirmado"));
        assertEquals(1, linhas(tela.get(), R.id.recyMeusPedidosStatus));
    }

    /** Two of a product in my cart with a friend: the summary line shows two times its price, as the total does. */
    @Test
    public void theSummaryLineOfTwoOfAProductShowsTheirTotal() {
        ProdutosQueOMiguxoRevendeActivity revende = revende();
        // A typed quantity of "2" at 10.0 each gives a line total of 20 in the summary.
        noCarrinho(revende, "2");
        shadowOf(revende).clickMenuItem(R.id.menCarrinhoComMiguxo);
        MeuCarrinhoComMiguxoActivity carrinho = openNext(MeuCarrinhoComMiguxoActivity.class);
        click(carrinho, R.id.rBVerEmResumo);
        String resumo = ((TextView) row(carrinho, R.id.recyProdutosResumo, 0).findViewById(R.id.textPedidoItens)).getText().toString();
        // The unit price and the total print as doubles ("10.0", "20.0"), while the line total
        // uses the locale format ("20,00"). The replace turns any non-breaking space from the
        // currency formatting into a plain space before comparing.
        assertEquals("1) Arroz / (2 x R$ 10.0 = R$ 20,00) \nTotal: R$ 20.0", resumo.replace('\u00a0', ' '));
    }

    /** Tapping the only product of my cart with a friend deletes that order. */
    @Test
    public void tappingTheOnlyItemOfMyCartWithAFriendDeletesTheOrder() {
        ProdutosQueOMiguxoRevendeActivity revende = revende();
        noCarrinho(revende, "1");
        shadowOf(revende).clickMenuItem(R.id.menCarrinhoComMiguxo);
        MeuCarrinhoComMiguxoActivity carrinho = openNext(MeuCarrinhoComMiguxoActivity.class);
        // With only one product in the cart, tapping it removes the whole order node, not just the
        // row.
        tapRow(carrinho, R.id.recyProdutosPedido, 0);
        assertEquals("Pedido deletado com sucesso!", ShadowToast.getTextOfLatestToast());
        assertNull(get("meu_carrinho_miguxo/" + uid + "/amigo/emp1"));
    }

    @Test
    public void anEmptyQuantityPutsNothingInTheCart() {
        // An empty quantity is rejected, so no cart node is created.
        noCarrinho(revende(), "");
        assertNull(get("meu_carrinho_miguxo/" + uid + "/amigo/emp1"));
    }

    /**
     * Opens the resale screen for the friend by his id and display name, through the extras
     * miguxoDoCoracaoId and nomeMeuMiguxo.
     */
    private static ProdutosQueOMiguxoRevendeActivity revende() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProdutosQueOMiguxoRevendeActivity.class);
        i.putExtra("miguxoDoCoracaoId", "amigo");
        i.putExtra("nomeMeuMiguxo", "Amigo");
        return open(ProdutosQueOMiguxoRevendeActivity.class, i);
    }

    @Test
    public void aLongPressOnAFriendsProductShowsItsDetail() {
        ProdutosQueOMiguxoRevendeActivity revende = revende();
        tapRow(revende, R.id.recyEmpresasMiguxoRevende, 0);
        // A long press on a product row opens the detail screen and passes the product as
        // prodEscolhido, whereas a tap opens the quantity dialog.
        longPressRow(revende, R.id.recyMinhaProdutosEmpresaQueRevendo, 0);
        assertEquals("Arroz", ((ProdutosEmpresas) next(DetalheProdutoMiguxoRevendeActivity.class)
                .getSerializableExtra("prodEscolhido")).getNomeProdutoEmpresa());
    }

    @Test
    public void aFriendWhoBlockedMeHidesHisResale() {
        // The key order (friend, then me) means the friend has blocked me. The screen shows the
        // refusal toast and finishes instead of listing the resale.
        put("contatosBloqueados/amigo/" + uid, map("id", uid));
        ProdutosQueOMiguxoRevendeActivity revende = revende();
        assertEquals("Você não tem autorização para ver os dados desse perfil!", ShadowToast.getTextOfLatestToast());
        assertTrue(revende.isFinishing());
    }
}
