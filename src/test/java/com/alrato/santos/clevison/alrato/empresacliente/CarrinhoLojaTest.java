/*
 * Robolectric tests that follow one product through the customer side of the store screens. The
 * product is saved in setUp; the tests then find it under my city, open its detail from the
 * Produtos tab, comment on it, put it in the store cart, send it to a friend to pay or as a gift,
 * search it by name and long-press it. produto() and minhaCidade() open the two screens the tests
 * start from, and each needs the single product from setUp to sit at row 0. Results are read back
 * from adapter counts, the latest toast, the next started intent and the stored nodes.
 */
package com.alrato.santos.clevison.alrato.empresacliente;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ListaFansParaCompartilharMensagemActivity;
import com.alrato.santos.clevison.alrato.activity.AreaClienteDetalheProdutoLojaActivity;
import com.alrato.santos.clevison.alrato.activity.DetalheMeuPedidoActivity;
import com.alrato.santos.clevison.alrato.activity.MainHomeEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.MainLojasActivity;
import com.alrato.santos.clevison.alrato.activity.MeuCarrinhodeComprasListaEmpresasActivity;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.empresacliente.EC.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A company product seen by a customer: in my city, in the world list, commented, in my store cart. */
@RunWith(RobolectricTestRunner.class)
public class CarrinhoLojaTest {

    /**
     * Set in setUp and used to build every per-user path below, such as usuarios/uid and
     * meuCarrinhoInLojas/uid/emp1.
     */
    private String uid;

    @Before
    public void setUp() {
        uid = dono();
        // Only id and nome are written here, with no delivery city, so minhaCidade() has to
        // rewrite this node before the city tab can match the product.
        put("usuarios/" + uid, map("id", uid, "nome", "Dono"));
        // A product as a company saves it (CadastroNovoProdutoEmpresaActivity and its siblings).
        ProdutosEmpresas p = new ProdutosEmpresas();
        p.setIdUsuarioEmpresa("emp1");
        p.setIdCatPai("cat-Loja-cat-Loja-feminino");
        p.setIdCategoraProdutoEmpresa("c1");
        p.setNomeProdutoEmpresa("Camisa");
        p.setNomeParaFiltroProdutoEmpresa("CAMISA");
        p.setDescricaoProdutoEmpresa("Camisa azul");
        // The formatted price "20,00" and the numeric 20.0 on the next line are set to the same
        // amount, so either field can be shown in the cart.
        p.setPrecoComDescontoProdutoEmpresa("20,00");
        p.setPrecoProdutoSemRSEmpresa(20.0);
        p.setLojaProdutoEmpresa("Loja Boa");
        // Country, state and city are stored with their prefixes ("Estado: SP", "Cidade: Santos").
        // CidadeLojaTest builds its city path from the same prefixed forms.
        p.setPaisProdutoEmpresa("pt-Br-Brasil");
        p.setEstadoProdutoEmpresa("Estado: SP");
        p.setCidadeProdutoEmpresa("Cidade: Santos");
        p.setFotosProdutoEmpresa(Collections.singletonList("https://exemplo.com/c.png"));
        p.setQtdCategoria(1);
        // No product id is set, so the key is created on save; the comment test reads it back as
        // the only child of produtosParaOMundo.
        p.salvarDadosProduto();
        idle();
    }

    /** MainLojasActivity, tab Produtos (PesquisaProdutosDoMundoFragment), a tap on the product. */
    private static AreaClienteDetalheProdutoLojaActivity produto() {
        MainLojasActivity lojas = open(MainLojasActivity.class);
        ((BottomNavigationView) lojas.findViewById(R.id.bottomNavigationLojas)).setSelectedItemId(R.id.ic_pesquisa_produtos);
        idle();
        tapRow(lojas, R.id.recyclerPesquisasearchViewPesquisaProdutosMundo, 0);
        return openNext(AreaClienteDetalheProdutoLojaActivity.class);
    }

    /** MainLojasActivity, tab Minha cidade, for a user who lives in Santos, SP. */
    private MainLojasActivity minhaCidade() {
        // The delivery city is written as plain "Brasil", "SP" and "Santos", while the product
        // carries prefixed values. theProductsOfMyCityAreListed shows that the city tab still
        // matches them.
        put("usuarios/" + uid, map("id", uid, "nome", "Dono", "paisEntregaProduto", "Brasil",
                "estadoEntregaProduto", "SP", "cidadeEntregaProduto", "Santos"));
        MainLojasActivity lojas = open(MainLojasActivity.class);
        ((BottomNavigationView) lojas.findViewById(R.id.bottomNavigationLojas)).setSelectedItemId(R.id.ic_minha_cidade);
        idle();
        return lojas;
    }

    @Test
    public void theProductsOfMyCityAreListed() {
        MainLojasActivity lojas = minhaCidade();
        // 1 is the single product from setUp.
        assertEquals(1, ((RecyclerView) lojas.findViewById(R.id.recyclerRRelacaoProdMinhaCidade)).getAdapter().getItemCount());
    }

    @Test
    public void theProductShowsItsNameAndItsDescription() {
        AreaClienteDetalheProdutoLojaActivity produto = produto();
        assertEquals("Camisa", text(produto, R.id.textViewNomeProdutoAreaClienteTelaLoja));
        assertEquals("Camisa azul", text(produto, R.id.textViewDetalheProdutoAreaClienteTelaLoja));
    }

    @Test
    public void aCommentOnAProductIsSavedAndListed() {
        AreaClienteDetalheProdutoLojaActivity produto = produto();
        type(produto, R.id.editCaixaComentarioDetalheProDesc, "Muito boa");
        click(produto, R.id.buttonSalvarComentarioProduto);
        assertEquals("Comentário salvo com sucesso!", ShadowToast.getTextOfLatestToast());
        // The product key is taken from the only entry under produtosParaOMundo, so the comment
        // node path is comentarioProdutoAreaCliente/emp1/<that key>.
        String idProd = node("produtosParaOMundo").keySet().iterator().next();
        assertEquals(1, node("comentarioProdutoAreaCliente/emp1/" + idProd).size());
        assertEquals(1, ((RecyclerView) produto.findViewById(R.id.recyAreaClienteDetalheProdutoComentarios)).getAdapter().getItemCount());
    }

    @Test
    public void aWorldProductGoesIntoMyStoreCartAndTheCartListShowsIt() {
        AreaClienteDetalheProdutoLojaActivity produto = produto();
        // One plus click raises the quantity from 1 to 2, so prodQuant is stored as 2. It is
        // compared as 2L because a Long read back from the node is never equal to an Integer 2.
        click(produto, R.id.buttonAddQuantidadeProdutosAreaClienteTelaLoja);
        click(produto, R.id.buttonDetalheProdutoLojaCarrinho);
        assertEquals("Produto adicionado no carrinho com sucesso!", ShadowToast.getTextOfLatestToast());
        Map<String, Object> itens = node("meuCarrinhoInLojas/" + uid + "/emp1");
        assertEquals(1, itens.size());
        assertEquals(2L, ((Map<?, ?>) itens.values().iterator().next()).get("prodQuant"));

        // The cart list starts at the company level: tapping row 0 (emp1) opens that company's
        // order detail.
        MeuCarrinhodeComprasListaEmpresasActivity carrinhos = open(MeuCarrinhodeComprasListaEmpresasActivity.class);
        tapRow(carrinhos, R.id.recyMeuCarrinhoDeComprasEmpresas, 0);
        DetalheMeuPedidoActivity carrinho = openNext(DetalheMeuPedidoActivity.class);
        assertEquals(1, ((RecyclerView) carrinho.findViewById(R.id.recyProdutosPedido)).getAdapter().getItemCount());
        // A tap on a store-cart row doesn't read the other cart's list.
        tapRow(carrinho, R.id.recyProdutosPedido, 0);
        assertEquals(1, node("meuCarrinhoInLojas/" + uid + "/emp1").size());
    }

    /** One of the product put in my store cart straight away, and again after a plus and a minus: both show one price. */
    @Test
    public void oneOfAProductShowsTheSamePriceInMyCartWhetherTheQuantityWasChangedOrNot() {
        // The first add uses the default quantity of 1. The second adds 1 after a plus and a
        // minus, and it shows up as its own row, so the cart lists 2 rows whose price texts must
        // be equal.
        click(produto(), R.id.buttonDetalheProdutoLojaCarrinho);
        AreaClienteDetalheProdutoLojaActivity produto = produto();
        click(produto, R.id.buttonAddQuantidadeProdutosAreaClienteTelaLoja);
        click(produto, R.id.buttonDiminuiQuantidadeProdutosAreaClienteTelaLoja);
        click(produto, R.id.buttonDetalheProdutoLojaCarrinho);
        MeuCarrinhodeComprasListaEmpresasActivity carrinhos = open(MeuCarrinhodeComprasListaEmpresasActivity.class);
        tapRow(carrinhos, R.id.recyMeuCarrinhoDeComprasEmpresas, 0);
        DetalheMeuPedidoActivity carrinho = openNext(DetalheMeuPedidoActivity.class);
        assertEquals(2, linhas(carrinho, R.id.recyProdutosPedido));
        assertEquals(((TextView) row(carrinho, R.id.recyProdutosPedido, 0).findViewById(R.id.textPrecoComDescontoAdapterProdutoMundoTeaLojaFrag)).getText().toString(),
                ((TextView) row(carrinho, R.id.recyProdutosPedido, 1).findViewById(R.id.textPrecoComDescontoAdapterProdutoMundoTeaLojaFrag)).getText().toString());
    }

    /** "Paga pra mim" and "Dar de presente" send the product, quantity and price to the friends list. */
    @Test
    public void aFriendIsAskedToPayOrTheProductIsGiven() {
        AreaClienteDetalheProdutoLojaActivity produto = produto();
        click(produto, R.id.buttonAddQuantidadeProdutosAreaClienteTelaLoja);
        click(produto, R.id.buttonPagaPraMimProdutoLojaCarrinho);
        Intent paga = next(ListaFansParaCompartilharMensagemActivity.class);
        assertEquals("pagaProdutoParaMim", paga.getStringExtra("oQueE"));
        // The quantity travels as the String "2", not as a number.
        assertEquals("2", paga.getStringExtra("qtd"));
        assertEquals("Camisa", ((ProdutosEmpresas) paga.getSerializableExtra("dadosProduto")).getNomeProdutoEmpresa());
        // The same detail screen is reused, so the intent read next is the one started by this
        // second click.
        click(produto, R.id.buttonDarDePresenteProdutoLojaCarrinho);
        assertEquals("darProdutoDePresente", next(ListaFansParaCompartilharMensagemActivity.class).getStringExtra("oQueE"));
    }

    /** Tab Produtos: two letters or more search the products by name, in any case; one letter shows them all. */
    @Test
    public void theWorldProductsAreSearchedByName() {
        MainLojasActivity lojas = open(MainLojasActivity.class);
        ((BottomNavigationView) lojas.findViewById(R.id.bottomNavigationLojas)).setSelectedItemId(R.id.ic_pesquisa_produtos);
        idle();
        SearchView busca = lojas.findViewById(R.id.searchViewPesquisaProdutosMundo);
        RecyclerView lista = lojas.findViewById(R.id.recyclerPesquisasearchViewPesquisaProdutosMundo);
        // With one letter all products show, so 1. "cam" matches the uppercase filter name
        // "CAMISA". "bo" gives 0 even though the store name is "Loja Boa", which shows that only
        // the name is searched.
        busca.setQuery("c", false);
        idle();
        assertEquals(1, lista.getAdapter().getItemCount());
        busca.setQuery("cam", false);
        idle();
        assertEquals(1, lista.getAdapter().getItemCount());
        busca.setQuery("bo", false);
        idle();
        assertEquals(0, lista.getAdapter().getItemCount());
    }

    /** A product added while the results of a search are shown doesn't replace them. */
    @Test
    public void aNewProductDoesNotReplaceTheResultsOfASearch() {
        MainLojasActivity lojas = open(MainLojasActivity.class);
        ((BottomNavigationView) lojas.findViewById(R.id.bottomNavigationLojas)).setSelectedItemId(R.id.ic_pesquisa_produtos);
        idle();
        ((SearchView) lojas.findViewById(R.id.searchViewPesquisaProdutosMundo)).setQuery("cam", false);
        idle();
        // "Bola" is written while the query "cam" is active. The list must keep its one "Camisa"
        // row instead of being reloaded with every product.
        put("produtosParaOMundo/p2", map("idProdutoEmpresa", "p2", "nomeProdutoEmpresa", "Bola", "nomeParaFiltroProdutoEmpresa", "BOLA",
                "fotosProdutoEmpresa", Collections.singletonList("https://exemplo.com/b.png")));
        assertEquals(1, linhas(lojas, R.id.recyclerPesquisasearchViewPesquisaProdutosMundo));
    }

    /** A long press on a product of my city opens the company's home alone, not the product too. */
    @Test
    public void aLongPressOnAProductOpensOnlyTheCompany() {
        MainLojasActivity lojas = minhaCidade();
        // The press goes to the prodCarrinhoDetalhe child of the first city row, which carries
        // both the tap and the long-press handlers.
        View detalhe = row(lojas, R.id.recyclerRRelacaoProdMinhaCidade, 0).findViewById(R.id.prodCarrinhoDetalhe);
        long t = SystemClock.uptimeMillis();
        detalhe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Advancing the main looper by 1000 ms before ACTION_UP goes past Android's long-press
        // timeout, so the long press fires while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        detalhe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        // MainHomeEmpresaActivity must be the next start. The null that follows shows that the
        // release did not also fire a click that opens the product.
        next(MainHomeEmpresaActivity.class);
        assertEquals(null, shadowOf(lojas.getApplication()).getNextStartedActivity());
    }
}
