/*
 * Tests the owner's store area for the company Moda Bela. setUp writes the company record, opens
 * the area and creates a category, "Vestidos", through its dialog, keeping the category's
 * generated key in idCat. A long press on that category row shows its products inside the area,
 * whereas a tap opens a separate product-list screen. Tests then go on from there to the full and
 * quick product forms, the product-type menu and the orders. The stored products are read back
 * under the owner's uid, the parent key PAI and idCat.
 */
package com.alrato.santos.clevison.alrato.empresadono;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.PedidosDosClientesActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaCadastrarCarroActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaCadastrarInformaticaActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaCadastrarMotoActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaCadastrarMoveisActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaCadastrarProdutoActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaCadastrarRoupasActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaCadastrarTelefoneActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaListaProdutosCategoriaActivity;
import com.alrato.santos.clevison.alrato.activity.MainHomeAreaEmpresaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static com.alrato.santos.clevison.alrato.empresadono.Emp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner's store area: a category's products (long press), adding products, the product types, the orders tab. */
@RunWith(RobolectricTestRunner.class)
public class LojaProdutosTest {

    /**
     * Product records are stored under this parent key, while the category itself is stored under
     * "cat-Loja-feminino". That is why product paths and category paths differ in this segment.
     */
    private static final String PAI = "cat-Loja-cat-Loja-feminino";
    private String uid;
    private MainHomeAreaEmpresaActivity area;
    private String idCat;

    @Before
    public void setUp() {
        uid = dono();
        // The place fields carry the "Estado: " and "Cidade: " prefixes that also appear in the
        // city product path checked by the quick-form test.
        put("empresasAtivas/" + uid, map("idUsuarioEmpresa", uid, "nomeEmpresa", "Moda Bela", "statusEmpresa", "Sim",
                "urlImagemEmpresa", "http://logo", "paisEmpresa", "pt-Br-Brasil",
                "estadoEmpresa", "Estado: São Paulo", "cidadeEmpresa", "Cidade: Campinas", "enderecoEmpresa", "Rua A, 1"));
        area = open(MainHomeAreaEmpresaActivity.class);
        click(area, R.id.buttonCriarCatLoja);
        AlertDialog dialogo = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialogo).getView()).setText("Vestidos");
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The newly created category is the only child under this node, so its single key is taken
        // as idCat.
        idCat = node("categoriaAtivasEmpresas/" + uid + "/cat-Loja-feminino").keySet().iterator().next();
    }

    /**
     * Counts adapter items of a list inside the area, not of another screen.
     */
    private int linhas(int lista) {
        return ((RecyclerView) area.findViewById(lista)).getAdapter().getItemCount();
    }

    private void produtosDaCategoria() {
        // A long press, not a tap, on row 0 shows that category's products within the same
        // activity.
        longPressRow(area, R.id.recyclerAreaEmpresaListaCategorias, 0);
    }

    @Test
    public void aLongPressShowsTheCategoryProductsAndAddOpensTheProductForm() {
        // One product is written before the long press, so the list starts with 1 row.
        put("produtosAtivosEmpresas/" + uid + "/" + PAI + "/" + idCat + "/p1",
                map("idProdutoEmpresa", "p1", "idUsuarioEmpresa", uid, "nomeProdutoEmpresa", "Vestido longo"));
        produtosDaCategoria();
        assertEquals(1, linhas(R.id.recyclerAreaEmpresaListaProdutos));

        click(area, R.id.imgeButtonAreaEmpresaAdicionarProduto);
        Intent intent = next(AreaEmpresaCadastrarProdutoActivity.class);
        // The form receives the category's key as "catPai" and its generated key as
        // "idCategoriaProdutoEscolhido".
        assertEquals("cat-Loja-feminino", intent.getStringExtra("catPai"));
        assertEquals(idCat, intent.getStringExtra("idCategoriaProdutoEscolhido"));
        AreaEmpresaCadastrarProdutoActivity cadastro = open(AreaEmpresaCadastrarProdutoActivity.class, intent);
        // Pictures 1 to 3 go to the three image slots before the fields are filled in and the
        // product is saved.
        foto(cadastro, R.id.imageCadatroAnuncio1areaEmpresa, 1);
        foto(cadastro, R.id.imageCadatroAnuncio2areaEmpresa, 2);
        foto(cadastro, R.id.imageCadatroAnuncio3areaEmpresa, 3);
        type(cadastro, R.id.editDescricaoAnuncio, "Vestido de festa");
        type(cadastro, R.id.editValorAnuncio, "R$120,00");
        type(cadastro, R.id.editValorComDesconto, "R$100,00");
        type(cadastro, R.id.editQtdProdLoja, "5");
        click(cadastro, R.id.buttonSalvarProdutoLoja);
        // A save that succeeds finishes the form. The category then holds the preset product plus
        // the new one, and its stored count reads 2.
        assertTrue(cadastro.isFinishing());
        assertEquals(2, node("produtosAtivosEmpresas/" + uid + "/" + PAI + "/" + idCat).size());
        assertEquals(2L, ((Number) get("categoriaAtivasEmpresas/" + uid + "/cat-Loja-feminino/" + idCat + "/qtdCategoria")).longValue());
        // The area list shows 2 rows without being reopened, so it follows the product node as it
        // changes.
        assertEquals(2, linhas(R.id.recyclerAreaEmpresaListaProdutos));
    }

    /**
     * Fills the description and both prices but not the quantity, and picks no photo, so each test
     * supplies those itself.
     */
    private AreaEmpresaCadastrarProdutoActivity novoProduto() {
        produtosDaCategoria();
        click(area, R.id.imgeButtonAreaEmpresaAdicionarProduto);
        AreaEmpresaCadastrarProdutoActivity cadastro = open(AreaEmpresaCadastrarProdutoActivity.class,
                next(AreaEmpresaCadastrarProdutoActivity.class));
        type(cadastro, R.id.editDescricaoAnuncio, "Vestido de festa");
        type(cadastro, R.id.editValorAnuncio, "R$120,00");
        type(cadastro, R.id.editValorComDesconto, "R$100,00");
        return cadastro;
    }

    @Test
    public void aProductWithoutAQuantityAsksForItAndAPhotoPickedAgainIsReplaced() {
        AreaEmpresaCadastrarProdutoActivity cadastro = novoProduto();
        foto(cadastro, R.id.imageCadatroAnuncio1areaEmpresa, 1);
        // Slot 1 gets a second picture, 4, after picture 1, so five picks are made for three
        // slots.
        foto(cadastro, R.id.imageCadatroAnuncio1areaEmpresa, 4);
        foto(cadastro, R.id.imageCadatroAnuncio2areaEmpresa, 2);
        foto(cadastro, R.id.imageCadatroAnuncio3areaEmpresa, 3);
        click(cadastro, R.id.buttonSalvarProdutoLoja);
        // Without a quantity the form stays open and shows this toast text.
        assertFalse(cadastro.isFinishing());
        assertEquals("Preencha os campos Valor e Quantidade!", ShadowToast.getTextOfLatestToast());

        type(cadastro, R.id.editQtdProdLoja, "5");
        click(cadastro, R.id.buttonSalvarProdutoLoja);
        assertTrue(cadastro.isFinishing());
        // After the quantity is added, one save stores exactly one product, even after the refused
        // save and the repeated photo pick.
        assertEquals(1, node("produtosAtivosEmpresas/" + uid + "/" + PAI + "/" + idCat).size());
    }

    @Test
    public void aLongPressOnAddOpensTheQuickProductForm() {
        formularioRapido();
        type(area, R.id.TextInputEditAreaEmpresaCadProdDescricao, "Saia");
        type(area, R.id.TextInputEditAreaEmpresaCadProdPreco, "R$ 50,00");
        click(area, R.id.buttonAddCarrinho);
        Map<String, Object> produtos = node("produtosAtivosEmpresas/" + uid + "/" + PAI + "/" + idCat);
        assertEquals(1, produtos.size());
        String id = produtos.keySet().iterator().next();
        // The quick product is also stored under the country, state and city typed in the form,
        // keyed by the same id as in the category.
        assertEquals("Saia", get("minhaCidadeProdutos/pt-Br-Brasil/Estado: São Paulo/Cidade: Campinas/" + id + "/descricaoProdutoEmpresa"));
    }

    @Test
    public void twoQuickProductsKeepTheirOwnPictures() {
        formularioRapido();
        galeria();
        foto(area, R.id.imageAreaEmpresaCadImageProduto, 1);
        click(area, R.id.buttonAddCarrinho);
        foto(area, R.id.imageAreaEmpresaCadImageProduto, 2);
        click(area, R.id.buttonAddCarrinho);
        Set<Object> imagens = new HashSet<>();
        for (Object produto : node("produtosAtivosEmpresas/" + uid + "/" + PAI + "/" + idCat).values()) {
            // A HashSet keeps only distinct URLs, so a size of 2 needs two products with different
            // picture URLs.
            imagens.add(((Map<?, ?>) produto).get("urlImagemProdutoEmpresa"));
        }
        assertEquals(2, imagens.size());
    }

    @Test
    public void eachProductTypeOpensItsForm() {
        tapRow(area, R.id.recyclerAreaEmpresaListaCategorias, 0);
        AreaEmpresaListaProdutosCategoriaActivity lista = open(AreaEmpresaListaProdutosCategoriaActivity.class,
                next(AreaEmpresaListaProdutosCategoriaActivity.class));
        // Each index is the item position in the types dialog, and a null entry is a position this
        // test does not open.
        Class<?>[] telas = {null, AreaEmpresaCadastrarMoveisActivity.class, AreaEmpresaCadastrarInformaticaActivity.class,
                AreaEmpresaCadastrarTelefoneActivity.class, AreaEmpresaCadastrarRoupasActivity.class, null,
                AreaEmpresaCadastrarCarroActivity.class, AreaEmpresaCadastrarMotoActivity.class};
        // The loop starts at 1 and skips the nulls, so positions 0 and 5 are never picked.
        for (int i = 1; i < telas.length; i++) {
            if (telas[i] == null) {
                continue;
            }
            // The dialog is opened again on each pass because picking an item starts a form and
            // closes the dialog.
            shadowOf(lista).clickMenuItem(R.id.menCadastrarCategoria);
            AlertDialog tipos = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            shadowOf(tipos.getListView()).performItemClick(i);
            idle();
            @SuppressWarnings("unchecked")
            Class<android.app.Activity> tela = (Class<android.app.Activity>) telas[i];
            open(tela, next(tela));
        }
    }

    @Test
    public void theOrdersTabListsTheStoreOrders() {
        put("pedidos_confirmados/" + uid + "/o1", map("idPedidoPedidoUsuario", "o1", "idEmpresaPedidoUsuario", uid, "status", "confirmado"));
        ((BottomNavigationView) area.findViewById(R.id.bottomNavigationAreaEmpresa)).setSelectedItemId(R.id.ic_pedidos);
        idle();
        assertEquals(1, linhas(R.id.recyclerViewAreaEmpresasPedidos));
    }

    @Test
    public void aConfirmedOrderIsFinalizedByALongPress() {
        put("pedidos_confirmados/" + uid + "/o1", map("idPedidoPedidoUsuario", "o1", "idEmpresaPedidoUsuario", uid,
                "status", "confirmado", "nomePedidoUsuario", "Bia"));
        com.alrato.santos.clevison.alrato.activity.EmpresaActivity empresa = open(com.alrato.santos.clevison.alrato.activity.EmpresaActivity.class);
        shadowOf(empresa).clickMenuItem(R.id.menuPedidosParaEmpresa);
        PedidosDosClientesActivity pedidos = open(PedidosDosClientesActivity.class, next(PedidosDosClientesActivity.class));
        assertEquals(1, ((RecyclerView) pedidos.findViewById(R.id.recyclerPedidosClientes)).getAdapter().getItemCount());
        // A long press on the order has to set "finalizado" in the confirmed orders and in the
        // purchase record, both read under the owner's uid.
        longPressRow(pedidos, R.id.recyclerPedidosClientes, 0);
        assertEquals("finalizado", get("pedidos_confirmados/" + uid + "/o1/status"));
        assertEquals("finalizado", get("pedidos_comprados_como_usuario/" + uid + "/o1/status"));
    }

    /** The quick product form, opened by a long press on add, with the place filled in. */
    private void formularioRapido() {
        produtosDaCategoria();
        // A long click on add opens the quick form inside the area itself, so its fields are found
        // on the area.
        area.findViewById(R.id.imgeButtonAreaEmpresaAdicionarProduto).performLongClick();
        idle();
        // The place is typed with the same prefixes as the company record, and the quick-form test
        // reads the product back at that path.
        type(area, R.id.TextInputEditAreaEmpresaCadProdPais, "pt-Br-Brasil");
        type(area, R.id.TextInputEditAreaEmpresaCadProEstado, "Estado: São Paulo");
        type(area, R.id.TextInputEditAreaEmpresaCadProdCidade, "Cidade: Campinas");
    }
}
