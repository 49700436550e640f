/*
 * Drives an owner's promotion screens under Robolectric and checks what each step leaves in the
 * stored records. setUp registers the signed-in owner as an approved supermarket with country,
 * state and city, which are the segments CIDADE repeats for the city copy of a promotion.
 * novaPromocao walks from the company home through the promotions list to a filled-in form, and
 * keeps that list screen in a field so a test can return to it after saving. The field is set only
 * by novaPromocao, so every test that reads it calls novaPromocao first.
 */
package com.alrato.santos.clevison.alrato.empresadono;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaCadastrarAlimentosActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaDetalhePromocaoActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaPromocoesActivity;
import com.alrato.santos.clevison.alrato.activity.MainSuperMercadoMActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.empresadono.Emp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Promotions from the company home's options: create one, list it, edit it, delete it. */
@RunWith(RobolectricTestRunner.class)
public class PromocoesTest {

    /**
     * The city copy of each promotion sits under this prefix. Its segments must match the country,
     * state and city stored for the company in setUp, or the city assertions read an empty path.
     */
    private static final String CIDADE = "promoçõesEmpresasCidade/pt-Br-Brasil/Estado: São Paulo/Cidade: Campinas/";
    private String uid;
    /**
     * Null until novaPromocao runs. It is read afterwards to count list rows and to open a
     * promotion's detail screen.
     */
    private AreaEmpresaPromocoesActivity promocoes;

    @Before
    public void setUp() {
        // This uid keys the company record and every promotion path the tests read back.
        uid = dono();
        put("empresasAtivas/" + uid, map("idUsuarioEmpresa", uid, "nomeEmpresa", "Mercado Bom", "statusEmpresa", "Sim",
                "categoriaEmpresa", "Mercearia, Mercado e Supermercados", "paisEmpresa", "pt-Br-Brasil",
                "estadoEmpresa", "Estado: São Paulo", "cidadeEmpresa", "Cidade: Campinas"));
    }

    /** The new-promotion form, opened from the company home's options and filled in with Arroz 5kg (not saved). */
    private AreaEmpresaCadastrarAlimentosActivity novaPromocao() {
        MainSuperMercadoMActivity casa = open(MainSuperMercadoMActivity.class);
        shadowOf(casa).clickMenuItem(R.id.menu_criar_promocao_restaurante);
        // next is given the expected class, so the list screen is opened from the intent the home
        // menu actually fired.
        promocoes = open(AreaEmpresaPromocoesActivity.class, next(AreaEmpresaPromocoesActivity.class));
        shadowOf(promocoes).clickMenuItem(R.id.menCadastrarCategoria);
        AreaEmpresaCadastrarAlimentosActivity nova = open(AreaEmpresaCadastrarAlimentosActivity.class,
                next(AreaEmpresaCadastrarAlimentosActivity.class));
        foto(nova, R.id.imageCadatroAnuncio1ASuperMercado, 1);
        foto(nova, R.id.imageCadatroAnuncio2ASuperMercado, 2);
        foto(nova, R.id.imageCadatroAnuncio3ASuperMercado, 3);
        type(nova, R.id.TextInputNomeProdutoAnuncioASuperMercado, "Arroz 5kg");
        type(nova, R.id.TextInputDescricaoAnuncioASuperMercado, "Tipo 1");
        // Prices are typed with the currency sign and a decimal comma. The create test checks that
        // the discounted one is stored as the bare number 19.9.
        type(nova, R.id.editValorTotalProdASuperMercado, "R$25,00");
        type(nova, R.id.editValorComDescontoProdASuperMercado, "R$19,90");
        return nova;
    }

    @Test
    public void aPromotionOfTwentyDaysEndsInTwentyDays() {
        AreaEmpresaCadastrarAlimentosActivity nova = novaPromocao();
        // The duration chooser has to be visible on the form before the twenty-day option is
        // tapped.
        assertEquals(View.VISIBLE, nova.findViewById(R.id.scrollTempoPromocao).getVisibility());
        click(nova, R.id.delMsg20dias);
        // The clock is read before the save click, and again after it on the assertion line. The
        // stored end must fall inside that window shifted by twenty days, however long the save
        // took.
        long antes = System.currentTimeMillis();
        click(nova, R.id.buttonSalvarProdutoAlimentos);
        // 20 × 24 × 60 × 60 × 1000 = 1,728,000,000 ms, computed as a long.
        long vinteDias = 20L * 24 * 60 * 60 * 1000;
        Map<String, Object> salvas = node("promoçõesParaEmpresa/" + uid);
        // Only one promotion exists here, so the first child under the owner's node is the one
        // just saved.
        long fim = ((Number) ((Map<?, ?>) salvas.values().iterator().next()).get("timeend")).longValue();
        assertTrue(fim >= antes + vinteDias && fim <= System.currentTimeMillis() + vinteDias);
    }

    @Test
    public void anEditWithoutADiscountPriceIsNotSaved() {
        // The promotion is saved first, so the list has a row to open.
        click(novaPromocao(), R.id.buttonSalvarProdutoAlimentos);
        tapRow(promocoes, R.id.recyclerPesquisaAreaCliFocoPromocoes, 0);
        AreaEmpresaDetalhePromocaoActivity detalhe = open(AreaEmpresaDetalhePromocaoActivity.class, next(AreaEmpresaDetalhePromocaoActivity.class));
        type(detalhe, R.id.TextInputNomeProdutoAnuncioASuperMercado, "Arroz 5kg integral");
        // Clearing the discounted price while also changing the name checks that the whole edit is
        // refused, not only the empty field.
        type(detalhe, R.id.editValorComDescontoProdASuperMercado, "");
        click(detalhe, R.id.buttonAlterarProduto);
        // The detail screen stays open and the stored name keeps its first value, which shows
        // nothing was written.
        assertFalse(detalhe.isFinishing());
        Map<String, Object> salvas = node("promoçõesParaEmpresa/" + uid);
        assertEquals("Arroz 5kg", ((Map<?, ?>) salvas.values().iterator().next()).get("nomeProdutoEmpresa"));
    }

    @Test
    public void aPromotionIsCreatedEditedAndDeleted() {
        AreaEmpresaCadastrarAlimentosActivity nova = novaPromocao();
        click(nova, R.id.buttonSalvarProdutoAlimentos);
        // The form finishing is the sign that the save succeeded.
        assertTrue(nova.isFinishing());

        Map<String, Object> salvas = node("promoçõesParaEmpresa/" + uid);
        assertEquals(1, salvas.size());
        String id = salvas.keySet().iterator().next();
        Map<?, ?> promocao = (Map<?, ?>) salvas.get(id);
        assertEquals("Sim", promocao.get("ePromocaoProdutoEmpresa"));
        // The filter name is the product name upper-cased: "Arroz 5kg" becomes "ARROZ 5KG".
        assertEquals("ARROZ 5KG", promocao.get("nomeParaFiltroProdutoEmpresa"));
        // "R$19,90" is stored as the double 19.9, so it is compared with a 0.001 tolerance.
        assertEquals(19.9, ((Number) promocao.get("precoProdutoSemRSEmpresa")).doubleValue(), 0.001);
        // The city copy uses the same key as the owner's copy, so one id reaches both.
        assertEquals("Arroz 5kg", get(CIDADE + id + "/nomeProdutoEmpresa"));
        // The list screen kept by novaPromocao already shows the new row without being reopened.
        assertEquals(1, ((RecyclerView) promocoes.findViewById(R.id.recyclerPesquisaAreaCliFocoPromocoes)).getAdapter().getItemCount());

        tapRow(promocoes, R.id.recyclerPesquisaAreaCliFocoPromocoes, 0);
        AreaEmpresaDetalhePromocaoActivity detalhe = open(AreaEmpresaDetalhePromocaoActivity.class, next(AreaEmpresaDetalhePromocaoActivity.class));
        type(detalhe, R.id.TextInputNomeProdutoAnuncioASuperMercado, "Arroz 5kg integral");
        click(detalhe, R.id.buttonAlterarProduto);
        assertEquals("Arroz 5kg integral", get("promoçõesParaEmpresa/" + uid + "/" + id + "/nomeProdutoEmpresa"));
        // One edit updates both the owner's copy and the city copy.
        assertEquals("Arroz 5kg integral", get(CIDADE + id + "/nomeProdutoEmpresa"));

        // The detail screen is started again from a copy of its own intent, so the delete runs on
        // a new instance carrying the same promotion.
        detalhe = open(AreaEmpresaDetalhePromocaoActivity.class, new android.content.Intent(detalhe.getIntent()));
        // The cancel button opens a confirmation dialog, and only its positive button deletes.
        click(detalhe, R.id.buttonCancelarAlteracaoProduto);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Called between the dialog click and the reads, so the delete has finished before they
        // check.
        idle();
        // Deleting the only promotion leaves no node under the owner at all, not an empty one.
        assertNull(get("promoçõesParaEmpresa/" + uid));
        assertNull(get(CIDADE + id));
    }
}
