/*
 * Drives ListaFansParaCompartilharMensagemActivity in two modes, a restaurant invite and a "pay
 * for me" request. setUp places one fan, Bia, under the signed-in user, so the list has exactly
 * one row to tap. Results are read from conversasUsuario, keyed by b64 of the two emails with the
 * receiver's side first. The last test sends the request, then signs in as Bia to check the card
 * her chat draws from it.
 */
package com.alrato.santos.clevison.alrato.conversa;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.ListaFansParaCompartilharMensagemActivity;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CompartilharTest {

    private String uid;

    @Before
    public void setUp() {
        uid = signIn();
        // The fan is keyed by "uidBia", but messages are filed under b64 of her email, so the
        // first two tests need no account for her.
        put("fans/" + uid + "/uidBia", usuario("uidBia", "Bia", "bia@exemplo.com"));
    }

    @Test
    public void aFanIsInvitedToEatAtTheChosenRestaurant() {
        EmpresaCadastro pizzaria = new EmpresaCadastro();
        pizzaria.setNomeEmpresa("Pizzaria Bella");
        // As BoraComerEisOCardapioActivity's "add guest" button opens the list.
        Intent i = new Intent();
        // These extras match what the menu screen passes; idMSGIDMsg becomes the key of the invite
        // in the fan's conversation.
        i.putExtra("idMeuIDMsg", uid);
        i.putExtra("idMSGIDMsg", "conv1");
        i.putExtra("nomeContatoMsg", "eu");
        i.putExtra("emailMsg", EU);
        i.putExtra("empresaEscolhida", pizzaria);
        i.putExtra("oQueE", "vamosAlmocarRestaurantePizzaria");
        ListaFansParaCompartilharMensagemActivity lista = open(ListaFansParaCompartilharMensagemActivity.class, i);
        tapRow(lista, R.id.recyCompartilharMsgFa, 0);

        String convite = "conversasUsuario/" + b64("bia@exemplo.com") + "/" + b64(EU) + "/conv1";
        // The screen's "vamosAlmocarRestaurantePizzaria" mode is written to the message as
        // "escolhiRestaurantePizzaria", together with the chosen company.
        assertEquals("escolhiRestaurantePizzaria", get(convite + "/oQueE"));
        assertEquals("Pizzaria Bella", get(convite + "/empresaEscolhida/nomeEmpresa"));
        assertEquals("Convite enviado com sucesso!", ShadowToast.getTextOfLatestToast());
        // A sent invite closes the list.
        assertTrue(lista.isFinishing());
    }

    @Test
    public void aFanIsAskedToPayForAProduct() {
        ProdutosEmpresas pizza = new ProdutosEmpresas();
        pizza.setNomeProdutoEmpresa("Pizza");
        pizza.setPrecoComDescontoProdutoEmpresa("R$ 12,50");
        pizza.setTaxaEntregaProdutoEmpresa("5");
        pizza.setFotosProdutoEmpresa(Arrays.asList("https://exemplo.com/pizza.jpg"));
        // As AreaClienteDetalheProdutoLojaActivity's "pay for me" button opens the list.
        Intent i = new Intent();
        i.putExtra("oQueE", "pagaProdutoParaMim");
        i.putExtra("dadosProduto", pizza);
        i.putExtra("qtd", "2");
        i.putExtra("vlr", "R$ 25,00");
        ListaFansParaCompartilharMensagemActivity lista = open(ListaFansParaCompartilharMensagemActivity.class, i);
        type(lista, R.id.textInputEditTextMSGPagaPraMIM, "Paga pra mim?");
        tapRow(lista, R.id.recyCompartilharMsgFa, 0);
        // Tapping the fan asks for confirmation, and nothing is written until the positive button
        // is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Map<String, Object> pedido = only("conversasUsuario/" + b64("bia@exemplo.com") + "/" + b64(EU));
        assertEquals("pagaProdutoParaMim", pedido.get("oQueE"));
        // produtoEscolhido is stored as a nested map, so its fields are read by their property
        // names.
        assertEquals("Pizza", ((Map<?, ?>) pedido.get("produtoEscolhido")).get("nomeProdutoEmpresa"));
        Map<String, Object> meu = only("conversasUsuario/" + b64(EU) + "/" + b64("bia@exemplo.com"));
        // The sender's own copy carries a different mode, "aguardandoPagarPraMim", and the total.
        assertEquals("aguardandoPagarPraMim", meu.get("oQueE"));
        // 2 × R$ 12,50 is 25,00 (also the vlr extra); adding the delivery fee of 5 gives 30,00.
        // The expected text has a no-break space after R$, so a plain space would not match.
        assertEquals("R$\u00a030,00", meu.get("precoTotalCompra"));
        assertTrue(lista.isFinishing());
    }

    /** The fan sees the product's name on the card of my "pay for me" message. */
    @Test
    public void theFanSeesTheProductNameOnThePayForMeCard() {
        // Creates Bia's account so she can sign in below; conta leaves the test user signed in to
        // send the request.
        conta("bia@exemplo.com");
        ProdutosEmpresas pizza = new ProdutosEmpresas();
        pizza.setNomeProdutoEmpresa("Pizza");
        pizza.setLojaProdutoEmpresa("Pizzaria Bella");
        pizza.setPrecoComDescontoProdutoEmpresa("R$ 12,50");
        pizza.setTaxaEntregaProdutoEmpresa("5");
        pizza.setFotosProdutoEmpresa(Arrays.asList("file:///pizza.jpg"));
        // Unlike the test above, no vlr extra is given.
        Intent i = new Intent().putExtra("oQueE", "pagaProdutoParaMim").putExtra("dadosProduto", pizza).putExtra("qtd", "1");
        ListaFansParaCompartilharMensagemActivity lista = open(ListaFansParaCompartilharMensagemActivity.class, i);
        type(lista, R.id.textInputEditTextMSGPagaPraMIM, "Paga pra mim?");
        tapRow(lista, R.id.recyCompartilharMsgFa, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Now Bia opens her chat with the test user, and its first row is the request card.
        entrar("bia@exemplo.com");
        Intent c = new Intent().putExtra("conversaContato", usuario(uid, "Eu", EU)).putExtra("conversaFavoritaSimNao", "Não");
        View card = row(open(ConversaActivity.class, c), R.id.recyclerMensagensConversa, 0);
        assertEquals("Pizza", ((TextView) card.findViewById(R.id.textNomeProdutoMinhaCidadeAdapter)).getText().toString());
        assertEquals("Pizzaria Bella", ((TextView) card.findViewById(R.id.textNomeEmpresaMinhaCidade)).getText().toString());
    }
}
