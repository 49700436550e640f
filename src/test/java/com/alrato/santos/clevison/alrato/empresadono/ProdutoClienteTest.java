/*
 * Opens the client's product screen with a food product of company e1, passed as the prodEscolhido
 * extra, and checks what the client can do with it. The client can change the quantity, add the
 * product to the cart and open the cart. The client can also empty the cart from the cart screen,
 * or leave a comment that the owner then counts from the product detail. Cart and comments are
 * checked by reading the stored nodes through node and get, and by checking the labels and toasts
 * the screen shows afterwards.
 */
package com.alrato.santos.clevison.alrato.empresadono;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaClienteDetalheProdutoRestauranteActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaComentariosProdutosActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaDetalheProdutoActivity;
import com.alrato.santos.clevison.alrato.activity.DetalheMeuPedidoActivity;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.empresadono.Emp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A client looking at a food product: quantity, the cart, comments. */
@RunWith(RobolectricTestRunner.class)
public class ProdutoClienteTest {

    private String cliente;
    private AreaClienteDetalheProdutoRestauranteActivity tela;

    @Before
    public void setUp() {
        dono();
        cliente = entrar("bia@exemplo.com", "Bia");
        EmpresaCadastro empresa = new EmpresaCadastro();
        empresa.setIdUsuarioEmpresa("e1");
        empresa.setNomeEmpresa("Pizza Boa");
        ProdutosEmpresas produto = new ProdutosEmpresas();
        produto.setIdUsuarioEmpresa("e1");
        produto.setNomeProdutoEmpresa("Pizza");
        produto.setDescricaoProdutoEmpresa("Calabresa");
        produto.setPrecoComDescontoProdutoEmpresa("R$30,00");
        // The price is given both as the text shown and as a number. The two photos fill the
        // product's picture list.
        produto.setPrecoProdutoSemRSEmpresa(30.0);
        produto.setPermitirConsultor("Não");
        produto.setFotosProdutoEmpresa(Arrays.asList("file:///foto0.jpg", "file:///foto1.jpg"));
        produto.setDadosEmpresa(empresa);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AreaClienteDetalheProdutoRestauranteActivity.class);
        intent.putExtra("prodEscolhido", produto);
        tela = open(AreaClienteDetalheProdutoRestauranteActivity.class, intent);
    }

    @Test
    public void theProductShowsItsNameAndItsDescription() {
        assertEquals("Pizza", ((TextView) tela.findViewById(R.id.textViewNomeProdutoAreaClienteTelaLoja)).getText().toString());
        assertEquals("Calabresa", ((TextView) tela.findViewById(R.id.textViewDetalheProdutoAreaClienteTelaLoja)).getText().toString());
    }

    @Test
    public void twoOfTheProductGoToMyCartAndTheCartOpens() {
        // The quantity starts at 1, so one tap on add shows 2.
        click(tela, R.id.buttonAddQuantidadeProdutosAreaClienteTelaLoja);
        assertEquals("2", ((TextView) tela.findViewById(R.id.textViewQuantidadeProdutosAreaClienteTelaLoja)).getText().toString());
        // Asking to add to the cart brings up a dialog, and only its positive button stores the
        // product; idle lets the write finish.
        click(tela, R.id.buttonDetalheProdutoLojaCarrinho);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Map<String, Object> carrinho = node("meu_carrinho_usuario/" + cliente + "/e1");
        // The client's cart for e1 holds one order. The first item of that order keeps the
        // quantity 2, and it is read through Number so that any numeric type stored works.
        assertEquals(1, carrinho.size());
        List<?> itens = (List<?>) ((Map<?, ?>) carrinho.values().iterator().next()).get("itensPedidoUsuario");
        assertEquals(2L, ((Number) ((Map<?, ?>) itens.get(0)).get("quantidadeItemPedidoUsuario")).longValue());
        // The product screen's own cart counter follows the stored cart and reads "qtd: 2".
        assertEquals("qtd: 2", ((TextView) tela.findViewById(R.id.textCarrinhoQuantidade)).getText().toString());

        click(tela, R.id.buttonVerPedidoAreaClienteTelaLoja);
        assertEquals("usuarioVerCarrinho", next(DetalheMeuPedidoActivity.class).getStringExtra("oQueE"));
    }

    /** The cart emptied from the cart screen: the product screen counts 0 again and no longer opens it. */
    @Test
    public void aCartEmptiedMeanwhileCountsZero() {
        // The quantity is not touched, so one unit goes into the cart.
        click(tela, R.id.buttonDetalheProdutoLojaCarrinho);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(tela, R.id.buttonVerPedidoAreaClienteTelaLoja);
        DetalheMeuPedidoActivity carrinho = open(DetalheMeuPedidoActivity.class, next(DetalheMeuPedidoActivity.class));
        // Tapping the only row of the cart removes the product, and with it the client's whole
        // cart node for e1.
        tapRow(carrinho, R.id.recyProdutosPedido, 0);
        assertNull(get("meu_carrinho_usuario/" + cliente + "/e1"));
        // The product screen, still open behind the cart, must fall back to 0 and refuse to open
        // the emptied cart, showing the same toast as an empty cart.
        assertEquals("qtd: 0", ((TextView) tela.findViewById(R.id.textCarrinhoQuantidade)).getText().toString());
        click(tela, R.id.buttonVerPedidoAreaClienteTelaLoja);
        assertEquals("Para ver o carrinho, é necessario adicionar pelo menos 1 protudo.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyCartDoesNotOpen() {
        click(tela, R.id.buttonVerPedidoAreaClienteTelaLoja);
        assertEquals("Para ver o carrinho, é necessario adicionar pelo menos 1 protudo.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCommentIsSavedUnderTheProduct() {
        // The comment box is used only after buttonOpcaoComentar is tapped.
        click(tela, R.id.buttonOpcaoComentar);
        type(tela, R.id.editCaixaComentarioDetalheProDesc, "Muito boa!");
        click(tela, R.id.buttonSalvarComentarioProduto);
        // Comments nest by company, then by product, then by comment. So the text sits two levels
        // below e1, and e1 holds one product.
        Map<String, Object> comentarios = node("comentarioProdutoAreaCliente/e1");
        assertEquals(1, comentarios.size());
        Map<?, ?> doProduto = (Map<?, ?>) comentarios.values().iterator().next();
        assertEquals("Muito boa!", ((Map<?, ?>) doProduto.values().iterator().next()).get("comentarioProdutoAreaCliente"));
    }

    @Test
    public void anEmptyCommentIsNotSaved() {
        click(tela, R.id.buttonOpcaoComentar);
        click(tela, R.id.buttonSalvarComentarioProduto);
        // Saving an empty box must leave the whole comentarioProdutoAreaCliente path empty, not
        // only the path for e1.
        assertNull(get("comentarioProdutoAreaCliente"));
    }

    @Test
    public void theOwnerReadsTheCommentsFromTheProductDetail() {
        click(tela, R.id.buttonOpcaoComentar);
        type(tela, R.id.editCaixaComentarioDetalheProDesc, "Muito boa!");
        click(tela, R.id.buttonSalvarComentarioProduto);
        // The owner's detail screen gets the product the client screen was opened with, plus a
        // parent category and a category id.
        ProdutosEmpresas produto = (ProdutosEmpresas) tela.getIntent().getSerializableExtra("prodEscolhido");
        produto.setIdCatPai("cat-Loja-cat-Restaurante-Pizzas");
        produto.setIdCategoraProdutoEmpresa("c1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AreaEmpresaDetalheProdutoActivity.class);
        intent.putExtra("prodEscolhido", produto);
        AreaEmpresaDetalheProdutoActivity detalhe = open(AreaEmpresaDetalheProdutoActivity.class, intent);
        shadowOf(detalhe).clickMenuItem(R.id.menComentariosProduto);
        AreaEmpresaComentariosProdutosActivity comentarios = open(AreaEmpresaComentariosProdutosActivity.class,
                next(AreaEmpresaComentariosProdutosActivity.class));
        // The owner's comment screen counts the one comment saved above as "1 comentários.".
        assertEquals("1 comentários.", ((TextView) comentarios.findViewById(R.id.txtTotalComentarios)).getText().toString());
    }
}
