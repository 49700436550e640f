/*
 * Drives a restaurant owner's menu screens. setUp seeds an active restaurant, saves one department
 * whose parent key is PAI, and opens that department's category screen with the department as the
 * "oDepto" extra. From there, criarCategoria adds categories through a dialog; tapping a category
 * opens its product list, and the list's menu opens the food form. The helpers novoAlimento,
 * salvarSuco and sucoEAgua chain these steps for the shorter tests. Categories are asserted under
 * categoriaAtivasEmpresas/uid/PAI, and products under produtosAtivosEmpresas/uid/cat-Loja-
 * followed by PAI and the category id, with copies under produtosParaConsultaEmpresas and
 * minhaCidadeProdutos.
 */
package com.alrato.santos.clevison.alrato.empresadono;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaCadastrarAlimentosActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaCategoriaDepartamentosActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaDetalheProdutoActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaListaProdutosCategoriaActivity;
import com.alrato.santos.clevison.alrato.model.DeptosEmpresas;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.empresadono.Emp.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A restaurant menu: a department's categories, a category's products, a new food product, deleting it. */
@RunWith(RobolectricTestRunner.class)
public class CardapioTest {

    /**
     * Parent key of the department. It forms the category path directly and, prefixed with
     * "cat-Loja-", the product path.
     */
    private static final String PAI = "cat-Restaurante-Bebidas";
    private String uid;
    /**
     * The category screen opened in setUp; criarCategoria and the row taps act on it.
     */
    private AreaEmpresaCategoriaDepartamentosActivity depto;

    @Before
    public void setUp() {
        uid = dono();
        // The city fields seeded here reappear in the minhaCidadeProdutos path that the first test
        // checks.
        put("empresasAtivas/" + uid, map("idUsuarioEmpresa", uid, "nomeEmpresa", "Pizza Boa", "statusEmpresa", "Sim",
                "categoriaEmpresa", "Padaria, Lanchonete e Restaurante", "paisEmpresa", "pt-Br-Brasil",
                "estadoEmpresa", "Estado: São Paulo", "cidadeEmpresa", "Cidade: Campinas"));
        // The department as RestauranteCategoriaFragment saves it and passes it on a tap.
        DeptosEmpresas bebidas = new DeptosEmpresas();
        bebidas.setIdUsuarioDeptoEmpresa(uid);
        bebidas.setDeptoPai(PAI);
        bebidas.setCategoriaDeptoEmpresa("Bebidas");
        // Saved before the screen opens, and idle lets the write finish first.
        bebidas.salvarNovaCategoriaEmpresa();
        idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AreaEmpresaCategoriaDepartamentosActivity.class);
        intent.putExtra("oDepto", bebidas);
        depto = open(AreaEmpresaCategoriaDepartamentosActivity.class, intent);
    }

    private void criarCategoria(String nome) {
        click(depto, R.id.buttonCadastrarCategoriaEmpresa);
        // The dialog's view is cast straight to EditText, so the name is typed into the dialog's
        // content view itself. The name may be empty, as aCategoryWithoutANameIsNotCreated passes.
        AlertDialog dialogo = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialogo).getView()).setText(nome);
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }


    @Test
    public void aCategoryIsCreatedAndItsFoodProductRegisteredListedAndDeleted() {
        criarCategoria("Sucos");
        Map<String, Object> categorias = node("categoriaAtivasEmpresas/" + uid + "/" + PAI);
        assertEquals(1, categorias.size());
        // The category id is generated, so it is read back from the only stored child.
        String idCat = categorias.keySet().iterator().next();
        assertEquals(1, linhas(depto, R.id.recyCategoriaEmpresa));

        tapRow(depto, R.id.recyCategoriaEmpresa, 0);
        Intent paraLista = next(AreaEmpresaListaProdutosCategoriaActivity.class);
        // The product list is opened as a food list with oQueE "ObaComidaRestaurante", and its
        // menu then leads to the food form.
        assertEquals("ObaComidaRestaurante", paraLista.getStringExtra("oQueE"));
        AreaEmpresaListaProdutosCategoriaActivity lista = open(AreaEmpresaListaProdutosCategoriaActivity.class, paraLista);
        shadowOf(lista).clickMenuItem(R.id.menCadastrarCategoria);
        AreaEmpresaCadastrarAlimentosActivity cadastro = open(AreaEmpresaCadastrarAlimentosActivity.class,
                next(AreaEmpresaCadastrarAlimentosActivity.class));

        // Slots 1 to 3 are filled because the form refuses to save with fewer than three photos
        // (see aProductNeedsThreePhotos).
        foto(cadastro, R.id.imageCadatroAnuncio1ASuperMercado, 1);
        foto(cadastro, R.id.imageCadatroAnuncio2ASuperMercado, 2);
        foto(cadastro, R.id.imageCadatroAnuncio3ASuperMercado, 3);
        type(cadastro, R.id.TextInputNomeProdutoAnuncioASuperMercado, "Suco de laranja");
        type(cadastro, R.id.TextInputDescricaoAnuncioASuperMercado, "Natural, 500 ml");
        type(cadastro, R.id.editValorTotalProdASuperMercado, "R$12,00");
        type(cadastro, R.id.editValorComDescontoProdASuperMercado, "R$10,00");
        click(cadastro, R.id.buttonSalvarProdutoAlimentos);
        assertTrue(cadastro.isFinishing());

        // With PAI this path reads
        // produtosAtivosEmpresas/<uid>/cat-Loja-cat-Restaurante-Bebidas/<idCat>.
        Map<String, Object> produtos = node("produtosAtivosEmpresas/" + uid + "/cat-Loja-" + PAI + "/" + idCat);
        assertEquals(1, produtos.size());
        String idProd = produtos.keySet().iterator().next();
        Map<?, ?> produto = (Map<?, ?>) produtos.get(idProd);
        assertEquals("Suco de laranja", produto.get("nomeProdutoEmpresa"));
        assertEquals(3, ((java.util.List<?>) produto.get("fotosProdutoEmpresa")).size());
        assertNotNull(get("produtosParaConsultaEmpresas/" + uid + "/" + idProd));
        assertNotNull(get("minhaCidadeProdutos/pt-Br-Brasil/Estado: São Paulo/Cidade: Campinas/" + idProd));
        // The category's counter becomes 1 after one product. It is compared through Number so
        // that either integer type passes.
        assertEquals(1L, ((Number) get("categoriaAtivasEmpresas/" + uid + "/" + PAI + "/" + idCat + "/qtdCategoria")).longValue());
        // The counter goes onto the category under PAI, and no category node appears under the
        // cat-Loja- prefix.
        assertNull(get("categoriaAtivasEmpresas/" + uid + "/cat-Loja-" + PAI));
        assertEquals(1, linhas(lista, R.id.recyListaProdutosLoja));

        tapRow(lista, R.id.recyListaProdutosLoja, 0);
        Intent paraDetalhe = next(AreaEmpresaDetalheProdutoActivity.class);
        // The detail screen receives the tapped product object, and its id matches the stored key.
        assertEquals(idProd, ((ProdutosEmpresas) paraDetalhe.getSerializableExtra("prodEscolhido")).getIdProdutoEmpresa());
        AreaEmpresaDetalheProdutoActivity detalhe = open(AreaEmpresaDetalheProdutoActivity.class, paraDetalhe);
        // The cancel button asks for confirmation, and the positive button deletes the product
        // from all three trees. minhaCidadeProdutos is then absent from its root.
        click(detalhe, R.id.buttonCancelarAlteracaoProduto);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(get("produtosAtivosEmpresas/" + uid));
        assertNull(get("produtosParaConsultaEmpresas/" + uid));
        assertNull(get("minhaCidadeProdutos"));
    }

    /** The new-food form of a new category Sucos, opened from the category's product list. */
    private AreaEmpresaCadastrarAlimentosActivity novoAlimento() {
        criarCategoria("Sucos");
        tapRow(depto, R.id.recyCategoriaEmpresa, 0);
        AreaEmpresaListaProdutosCategoriaActivity lista = open(AreaEmpresaListaProdutosCategoriaActivity.class,
                next(AreaEmpresaListaProdutosCategoriaActivity.class));
        shadowOf(lista).clickMenuItem(R.id.menCadastrarCategoria);
        return open(AreaEmpresaCadastrarAlimentosActivity.class, next(AreaEmpresaCadastrarAlimentosActivity.class));
    }

    /** Fills in the juice's name, description, price and discount price, and saves. */
    private void salvarSuco(AreaEmpresaCadastrarAlimentosActivity cadastro) {
        type(cadastro, R.id.TextInputNomeProdutoAnuncioASuperMercado, "Suco");
        type(cadastro, R.id.TextInputDescricaoAnuncioASuperMercado, "Natural");
        type(cadastro, R.id.editValorTotalProdASuperMercado, "R$12,00");
        type(cadastro, R.id.editValorComDescontoProdASuperMercado, "R$10,00");
        click(cadastro, R.id.buttonSalvarProdutoAlimentos);
    }

    @Test
    public void aProductNeedsThreePhotos() {
        AreaEmpresaCadastrarAlimentosActivity cadastro = novoAlimento();
        // Only one photo is picked, while salvarSuco fills every other field validly, so the
        // refusal comes from the photo count alone.
        foto(cadastro, R.id.imageCadatroAnuncio1ASuperMercado, 1);
        salvarSuco(cadastro);
        assertNull(get("produtosAtivosEmpresas"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("3 fotos"));
    }

    @Test
    public void aPhotoPickedAgainForTheSameSlotIsReplaced() {
        AreaEmpresaCadastrarAlimentosActivity cadastro = novoAlimento();
        // Four picks keep four copies in the gallery; foto() makes room for three.
        Uri quarta = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "4");
        // A supplier is registered for media item 4, so a fourth pick can be written to the
        // gallery and read back as an eight-byte stream.
        shadowOf(cadastro.getContentResolver()).registerOutputStreamSupplier(quarta, ByteArrayOutputStream::new);
        shadowOf(cadastro.getContentResolver()).registerInputStreamSupplier(quarta, () -> new ByteArrayInputStream(new byte[8]));
        foto(cadastro, R.id.imageCadatroAnuncio1ASuperMercado, 1);
        // Slot 1 is picked twice. The save still succeeds with three slots filled, so the second
        // pick replaced the first and was not counted as an extra photo.
        foto(cadastro, R.id.imageCadatroAnuncio1ASuperMercado, 4);
        foto(cadastro, R.id.imageCadatroAnuncio2ASuperMercado, 2);
        foto(cadastro, R.id.imageCadatroAnuncio3ASuperMercado, 3);
        salvarSuco(cadastro);
        assertTrue(cadastro.isFinishing());
        assertNotNull(get("produtosAtivosEmpresas/" + uid));
    }

    @Test
    public void aProductNeedsADiscountPriceAndAPriceAboveZero() {
        AreaEmpresaCadastrarAlimentosActivity cadastro = novoAlimento();
        foto(cadastro, R.id.imageCadatroAnuncio1ASuperMercado, 1);
        foto(cadastro, R.id.imageCadatroAnuncio2ASuperMercado, 2);
        foto(cadastro, R.id.imageCadatroAnuncio3ASuperMercado, 3);
        type(cadastro, R.id.TextInputNomeProdutoAnuncioASuperMercado, "Suco");
        type(cadastro, R.id.TextInputDescricaoAnuncioASuperMercado, "Natural");
        type(cadastro, R.id.editValorTotalProdASuperMercado, "R$12,00");
        // The discount price is left empty, and the form answers with the Valor toast.
        click(cadastro, R.id.buttonSalvarProdutoAlimentos);
        assertEquals("Preencha o campo Valor!", ShadowToast.getTextOfLatestToast());

        // The second attempt gives a zero price with a discount price of 10, and gets the same
        // toast. Neither attempt writes any product.
        type(cadastro, R.id.editValorTotalProdASuperMercado, "R$0,00");
        type(cadastro, R.id.editValorComDescontoProdASuperMercado, "R$10,00");
        click(cadastro, R.id.buttonSalvarProdutoAlimentos);
        assertEquals("Preencha o campo Valor!", ShadowToast.getTextOfLatestToast());
        assertNull(get("produtosAtivosEmpresas"));
    }

    @Test
    public void theNewestCategoryIsListedFirst() {
        criarCategoria("Sucos");
        criarCategoria("Refrigerantes");
        // Created in the order Sucos, Refrigerantes, Cervejas, the rows are expected in reverse,
        // newest first.
        criarCategoria("Cervejas");
        String[] nomes = new String[3];
        for (int p = 0; p < 3; p++) {
            nomes[p] = ((TextView) row(depto, R.id.recyCategoriaEmpresa, p)
                    .findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei)).getText().toString();
        }
        assertArrayEquals(new String[]{"Cervejas", "Refrigerantes", "Sucos"}, nomes);
    }

    @Test
    public void aCategoryWithoutANameIsNotCreated() {
        // An empty name creates nothing, so the categoriaAtivasEmpresas root stays absent.
        criarCategoria("");
        assertNull(get("categoriaAtivasEmpresas"));
    }

    @Test
    public void aCategoryIsDeletedAfterConfirming() {
        criarCategoria("Sucos");
        // A long press asks to delete the category; a plain tap opens its product list instead.
        longPressRow(depto, R.id.recyCategoriaEmpresa, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Deleting the only category removes the whole parent node under PAI.
        assertNull(get("categoriaAtivasEmpresas/" + uid + "/" + PAI));
    }

    /** The product list of a new category Sucos that holds SUCO DE UVA and AGUA COM GAS. */
    private AreaEmpresaListaProdutosCategoriaActivity sucoEAgua() {
        criarCategoria("Sucos");
        // The generated category id is read back from the store to build the product path.
        String idCat = node("categoriaAtivasEmpresas/" + uid + "/" + PAI).keySet().iterator().next();
        String lista = "produtosAtivosEmpresas/" + uid + "/cat-Loja-" + PAI + "/" + idCat + "/";
        // The two products are seeded directly with upper-case descriptions. The lower-case query
        // "suc" in the next test matches only SUCO DE UVA, so the search matches the start of the
        // description regardless of case.
        put(lista + "p1", map("idProdutoEmpresa", "p1", "descricaoProdutoEmpresa", "SUCO DE UVA", "cidadeProdutoEmpresa", "Cidade: Campinas"));
        put(lista + "p2", map("idProdutoEmpresa", "p2", "descricaoProdutoEmpresa", "AGUA COM GAS", "cidadeProdutoEmpresa", "Cidade: Campinas"));
        tapRow(depto, R.id.recyCategoriaEmpresa, 0);
        return open(AreaEmpresaListaProdutosCategoriaActivity.class, next(AreaEmpresaListaProdutosCategoriaActivity.class));
    }

    @Test
    public void theProductsOfACategoryAreSearchedByTheStartOfTheirDescription() {
        AreaEmpresaListaProdutosCategoriaActivity produtos = sucoEAgua();
        assertEquals(2, linhas(produtos, R.id.recyListaProdutosLoja));
        ((android.support.v7.widget.SearchView) produtos.findViewById(R.id.searchViewPesquisaProdLojas)).setQuery("suc", false);
        idle();
        assertEquals(1, linhas(produtos, R.id.recyListaProdutosLoja));
    }

    @Test
    public void clearingTheSearchListsAllTheCategorysProductsAgain() {
        AreaEmpresaListaProdutosCategoriaActivity produtos = sucoEAgua();
        android.support.v7.widget.SearchView busca = produtos.findViewById(R.id.searchViewPesquisaProdLojas);
        busca.setQuery("suc", false);
        idle();
        // Clearing the query after a filter must list both products again, not keep the filtered
        // single row.
        busca.setQuery("", false);
        idle();
        assertEquals(2, linhas(produtos, R.id.recyListaProdutosLoja));
    }
}
