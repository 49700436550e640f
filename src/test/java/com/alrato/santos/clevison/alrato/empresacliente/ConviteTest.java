/*
 * Robolectric tests for what a chat with Ana leads to: an ad question reopening the ad summary; an
 * invitation's company list leading to the chosen restaurant's menu and shared order; the order's
 * quantity check, table choice and guests' items; and an invitation built from the chat's menu.
 * setUp seeds the owner with an e-mail and keeps both parties' encoded e-mails, which key the chat
 * paths. It also builds Pizza Boa, used both as the invitation's company and as the menu's target.
 * Ordering needs pizzaDoCardapio's data first; pedir then taps department, category and product,
 * fills the quantity dialog and confirms it.
 */
package com.alrato.santos.clevison.alrato.empresacliente;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.BoraComerEisOCardapioActivity;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.ConviteListaDeEmpresasActivity;
import com.alrato.santos.clevison.alrato.activity.ListaEmpresasMinhaCidadeActivity;
import com.alrato.santos.clevison.alrato.activity.ListaFansParaCompartilharMensagemActivity;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.TelaCompraAnuncioChatActivity;
import com.alrato.santos.clevison.alrato.helper.Base64Custom;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.MensagemConversa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.empresacliente.EC.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a chat opens: an ad's summary, an invitation's companies, and the chosen restaurant's menu. */
@RunWith(RobolectricTestRunner.class)
public class ConviteTest {

    /**
     * eu and idAna are the encoded e-mails; an invitation sent to Ana lands under
     * conversasUsuario/idAna/eu.
     */
    private String uid, eu, idAna;
    private Usuario ana;
    private EmpresaCadastro pizzaria;

    @Before
    public void setUp() {
        uid = dono();
        put("usuarios/" + uid, map("id", uid, "nome", "Dono", "email", "dono@exemplo.com"));
        // This must encode the same e-mail as the usuarios record so the chat paths match the
        // signed-in owner.
        eu = Base64Custom.codificarBase64("dono@exemplo.com");
        ana = new Usuario();
        // uidAna is Ana's account id, distinct from her encoded e-mail key; the profile screen
        // receives the account id.
        ana.setId("uidAna");
        ana.setNome("Ana");
        ana.setEmail("ana@exemplo.com");
        idAna = Base64Custom.codificarBase64(ana.getEmail());
        // emp1 matches the paths pizzaDoCardapio and the table seeds use.
        pizzaria = new EmpresaCadastro();
        pizzaria.setIdUsuarioEmpresa("emp1");
        pizzaria.setNomeEmpresa("Pizza Boa");
    }

    private ConversaActivity conversaComAna() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ConversaActivity.class);
        i.putExtra("conversaContato", ana);
        return open(ConversaActivity.class, i);
    }

    /**
     * Needs a showing dialog; clicking its positive button and then idling lets the resulting
     * writes and listeners run before assertions.
     */
    private static void confirmar() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Pizza Boa's menu: one department, its category and a pizza at R$5,50. */
    private static void pizzaDoCardapio() {
        // deptoPai "massas" ties the department to the category path segment and to the product
        // path "cat-Loja-massas".
        put("deptosAtivosEmpresas/emp1/d1", map("idUsuarioDeptoEmpresa", "emp1", "deptoPai", "massas"));
        put("categoriaAtivasEmpresas/emp1/massas/c1", map("idUsuarioCategoriaEmpresa", "emp1",
                "idCategoraCategoriaEmpresa", "c1", "categoriaPai", "massas"));
        // The R$5,50 price makes an order of 2 total 11,00.
        put("produtosAtivosEmpresas/emp1/cat-Loja-massas/c1/p1", map("idProdutoEmpresa", "p1", "idUsuarioEmpresa", "emp1",
                "nomeProdutoEmpresa", "Pizza", "precoComDescontoProdutoEmpresa", "R$5,50",
                "cidadeProdutoEmpresa", "Santos", "estadoProdutoEmpresa", "SP"));
    }

    /** Taps the department, its category and its product, types the quantity and confirms. */
    private static void pedir(BoraComerEisOCardapioActivity bora, String quantidade) {
        // Row 0 in each list, since each seeded list has one entry.
        tapRow(bora, R.id.recyCategoriasBoraComerEisOCardapio, 0);
        tapRow(bora, R.id.recyCategoriasDeptoBoraComerEisOCardapio, 0);
        tapRow(bora, R.id.recyProdutosBoraComerEisOCardapio, 0);
        ((EditText) shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getView()).setText(quantidade);
        confirmar();
    }

    /** A question about Ana's ad, as the ad's "Conversar" button sends it, reopens the ad's summary. */
    @Test
    public void anAdMessageOpensTheAdSummaryAndItsChat() {
        // These extras match the ones the ad's Conversar button sends.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ConversaActivity.class);
        i.putExtra("conversaContato", ana);
        i.putExtra("oQueE", "anuncioDeUsuario");
        i.putExtra("tituloDetalheProduto", "Bicicleta");
        i.putExtra("descricaoDetalheProduto", "Aro 29");
        i.putExtra("precoDetalheProduto", "R$ 150,00");
        i.putExtra("fotoDetalheProduto", "https://exemplo.com/b.png");
        ConversaActivity conversa = open(ConversaActivity.class, i);
        type(conversa, R.id.editMensagemConversa, "Ainda está à venda?");
        click(conversa, R.id.fabEnviarMensagemConversa);
        // Row 0 is the message just sent; tapping an ad message opens the summary, with the price
        // passed as valorAnuncio.
        tapRow(conversa, R.id.recyclerMensagensConversa, 0);

        Intent resumo = next(TelaCompraAnuncioChatActivity.class);
        assertEquals("R$ 150,00", resumo.getStringExtra("valorAnuncio"));
        TelaCompraAnuncioChatActivity tela = open(TelaCompraAnuncioChatActivity.class, resumo);
        // Conversar returns to the chat with Ana, carrying the ad's extras, and the profile link
        // passes Ana's Usuario.
        click(tela, R.id.buttonConversarAnunciante);
        Intent volta = next(ConversaActivity.class);
        assertEquals("Ana", ((Usuario) volta.getSerializableExtra("conversaContato")).getNome());
        assertEquals("Aro 29", volta.getStringExtra("descricaoDetalheProduto"));
        click(tela, R.id.verMeuPerfilDetalheProdutoAnuncio);
        assertEquals("uidAna", ((Usuario) next(PerfilAmigoSelecionadoActivity.class)
                .getSerializableExtra("usuarioSelecionado")).getId());
    }

    /** Ana's invitation lists companies; I choose one, and my answer opens its menu for our shared order. */
    @Test
    public void anInvitationLeadsToTheChosenRestaurantsSharedOrder() {
        // An invitation from Ana to me in chat conv1, listing Pizza Boa. No put is made for it:
        // salvarAImagemNaConversa is what places it where the chat reads it.
        MensagemConversa convite = new MensagemConversa();
        convite.setIdUsuarioConversa(idAna);
        convite.setIdUDestinatario(eu);
        convite.setIdDaConversa("conv1");
        convite.setoQueE("Padaria, Lanchonete e Restaurante");
        convite.setMensagemConversa("Vamos almoçar?");
        convite.setEmpresasConvite(Collections.singletonList(pizzaria));
        convite.salvarAImagemNaConversa();
        pizzaDoCardapio();
        // One table, Varanda with 4 chairs, for the table-choice step.
        put("restauranteMesasDisponiveis/emp1/m1", map("localMesaRestMesasDisponiveis", "Varanda", "qtdCadeirasRestMesasDisponiveis", 4));

        ConversaActivity conversa = conversaComAna();
        // Row 0 is Ana's invitation; choosing its only company and confirming shows the success
        // toast.
        tapRow(conversa, R.id.recyclerMensagensConversa, 0);
        ConviteListaDeEmpresasActivity lista = openNext(ConviteListaDeEmpresasActivity.class);
        tapRow(lista, R.id.recyConvitesEmpresasLista, 0);
        confirmar();
        assertEquals("Empresa escolhido com sucesso!", ShadowToast.getTextOfLatestToast());

        // A second tap right after the first one would read as a double tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Row 1 is my answer to the choice; tapping it opens the menu with the chosen company and
        // the conversation id.
        tapRow(conversa, R.id.recyclerMensagensConversa, 1);
        Intent cardapio = next(BoraComerEisOCardapioActivity.class);
        assertEquals("Pizza Boa", ((EmpresaCadastro) cardapio.getSerializableExtra("empresaEscolhida")).getNomeEmpresa());
        BoraComerEisOCardapioActivity bora = open(BoraComerEisOCardapioActivity.class, cardapio);
        // The id is read from the extra rather than assumed; opening the menu is expected to
        // register me as a guest under it, named Dono.
        String conv = cardapio.getStringExtra("idDaConversa");
        assertEquals("Dono", node("restauranteConvidadosRefeicao/emp1/" + conv + "/" + uid).get("nomeUsuarioResConRef"));

        // Ordering 2 Pizzas at R$5,50 stores the item per user with quantity 2, and the cart shows
        // "qtd: 2" and a total of 11,00.
        pedir(bora, "2");
        Map<?, ?> meuItem = (Map<?, ?>) node("pedidos_por_usuario/emp1/" + conv + "/" + uid + "/itensPedidoUsuario").values().iterator().next();
        assertEquals(2, ((Number) meuItem.get("quantidadeItemPedidoUsuario")).intValue());
        assertEquals("qtd: 2", ((TextView) bora.findViewById(R.id.textCarrinhoQtdBoraComerEisOCardapio)).getText().toString());
        assertTrue(((TextView) bora.findViewById(R.id.textCarrinhoTotalAPagarBoraComerEisOCardapio)).getText().toString().contains("11,00"));

        // Choosing the table and confirming writes mesaPedidoUsuario in the shared order and shows
        // it on screen.
        click(bora, R.id.buttonMesasBoraComer);
        tapRow(bora, R.id.recyMesasBoraComerEisOCardapio, 0);
        confirmar();
        assertEquals("Varanda", get("pedidos_do_usuario/emp1/" + conv + "/mesaPedidoUsuario"));
        assertEquals("Mesa: Varanda", ((TextView) bora.findViewById(R.id.textMesaBoraComerEisOCardapio)).getText().toString());

        // Add guest opens the fan list with the sharing oQueE; sending a review writes one comment
        // for emp1.
        click(bora, R.id.buttonAddConvidado);
        assertEquals("vamosAlmocarRestaurantePizzaria", next(ListaFansParaCompartilharMensagemActivity.class).getStringExtra("oQueE"));
        type(bora, R.id.editComentarioBoraComerEisOCardapio, "Ótima massa");
        click(bora, R.id.buttonAvaliarBoraComerEisOCardapio);
        assertEquals("Avaliação enviada com sucesso!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, node("restauranteComentariosAvaliacao/emp1").size());
    }

    /** The menu of Pizza Boa for the shared order conv1, as the chat's answer to an invitation opens it. */
    private BoraComerEisOCardapioActivity cardapio() {
        // Opens the menu directly with the extras the chat's answer passes, fixing the
        // conversation id to conv1.
        pizzaDoCardapio();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BoraComerEisOCardapioActivity.class);
        i.putExtra("idDaConversa", "conv1");
        i.putExtra("oQueE", "escolhiRestaurantePizzaria");
        i.putExtra("empresaEscolhida", pizzaria);
        return open(BoraComerEisOCardapioActivity.class, i);
    }

    @Test
    public void aProductWithoutAQuantityIsNotOrdered() {
        BoraComerEisOCardapioActivity bora = cardapio();
        // An empty quantity is rejected with a toast, and neither order node is created.
        pedir(bora, "");
        assertEquals("Quantidade inválida!", ShadowToast.getTextOfLatestToast());
        assertNull(get("pedidos_por_usuario"));
        assertNull(get("pedidos_do_usuario"));
    }

    @Test
    public void aProductIsOrderedAfterTheTableIsChosen() {
        // The table is chosen before ordering; the shared order then holds the one item and the
        // table.
        put("restauranteMesasDisponiveis/emp1/m1", map("localMesaRestMesasDisponiveis", "Varanda", "qtdCadeirasRestMesasDisponiveis", 4));
        BoraComerEisOCardapioActivity bora = cardapio();
        click(bora, R.id.buttonMesasBoraComer);
        tapRow(bora, R.id.recyMesasBoraComerEisOCardapio, 0);
        confirmar();
        pedir(bora, "1");
        assertEquals(1, ((List<?>) get("pedidos_do_usuario/emp1/conv1/itensPedidoUsuario")).size());
        assertEquals("Varanda", get("pedidos_do_usuario/emp1/conv1/mesaPedidoUsuario"));
    }

    @Test
    public void anotherGuestsItemsStayInTheSharedOrderAfterIOpenMyOwn() {
        // The shared order already holds Ana's Suco. My order of 2 must be added after it, leaving
        // two items with Suco first.
        put("pedidos_do_usuario/emp1/conv1", map("idEmpresaPedidoUsuario", "emp1", "idPedidoPedidoUsuario", "conv1",
                "itensPedidoUsuario", Collections.singletonList(map("idUsuarioItemPedidoUsuario", "uidAna",
                        "nomeProdutoItemPedidoUsuario", "Suco", "precoItemPedidoUsuario", "R$4,00", "quantidadeItemPedidoUsuario", 1))));
        BoraComerEisOCardapioActivity bora = cardapio();
        // The food button is pressed before ordering.
        click(bora, R.id.buttonComidaBoraComer);
        pedir(bora, "2");
        List<?> itens = (List<?>) get("pedidos_do_usuario/emp1/conv1/itensPedidoUsuario");
        assertEquals(2, itens.size());
        assertEquals("Suco", ((Map<?, ?>) itens.get(0)).get("nomeProdutoItemPedidoUsuario"));
    }

    /** My city's restaurants, Pizza Boa among them, as the chat's invitation menu opens them. */
    private ListaEmpresasMinhaCidadeActivity restaurantesDaCidade(ConversaActivity conversa) {
        // The owner's address picks the state and city segments of the path the restaurant list
        // reads.
        put("enderecoUsuarioEntProd/" + uid, map("estadoEnderecoUsuario", "SP", "cidadeEnderecoUsuario", "Santos"));
        put("empActCity/pt-Br-Brasil/Estado: SP/Cidade: Santos/Padaria, Lanchonete e Restaurante/emp1",
                map("idUsuarioEmpresa", "emp1", "nomeEmpresa", "Pizza Boa"));
        // The chat's invitation menu item opens the city's company list.
        shadowOf(conversa).clickMenuItem(R.id.menuConviteConversa);
        return openNext(ListaEmpresasMinhaCidadeActivity.class);
    }

    /** The invitation list's restaurants button lists my city's restaurants again. */
    @Test
    public void theRestaurantsButtonListsMyCitysRestaurants() {
        ListaEmpresasMinhaCidadeActivity lista = restaurantesDaCidade(conversaComAna());
        // Pressing the restaurants radio button must list Pizza Boa again.
        click(lista, R.id.rBBuscaPadLancRestMinhaCidade);
        assertEquals(1, linhas(lista, R.id.recyListaEmpMinhaCidade));
    }

    /** The chat's menu opens my city's restaurants; the companies I pick go to Ana as an invitation in our chat. */
    @Test
    public void anInvitationBuiltFromTheChatLandsInTheChat() {
        ConversaActivity conversa = conversaComAna();
        ListaEmpresasMinhaCidadeActivity lista = restaurantesDaCidade(conversa);
        // Pizza Boa is picked, then the text is typed and the invitation is created.
        tapRow(lista, R.id.recyListaEmpMinhaCidade, 0);
        type(lista, R.id.editTestoConvite, "Vamos almoçar?");
        click(lista, R.id.buttonCriarConvite);
        assertEquals("Convite criado com sucesso!", ShadowToast.getTextOfLatestToast());

        // The invitation lands in Ana's chat node, keyed by her encoded e-mail and then mine.
        Map<?, ?> noChatDaAna = (Map<?, ?>) node("conversasUsuario/" + idAna + "/" + eu).values().iterator().next();
        assertEquals("Vamos almoçar?", noChatDaAna.get("mensagemConversa"));
        // Row 0 in my chat is the invitation; tapping it passes its company list as
        // listaEmpresasConvite.
        tapRow(conversa, R.id.recyclerMensagensConversa, 0);
        List<?> empresas = (List<?>) next(ConviteListaDeEmpresasActivity.class).getSerializableExtra("listaEmpresasConvite");
        assertEquals("Pizza Boa", ((EmpresaCadastro) empresas.get(0)).getNomeEmpresa());
    }
}
