/*
 * Tests the company settings form as a new restaurant owner reaches it. setUp opens the form with
 * state and city extras. escolherLogo answers the gallery request with an in-memory PNG, and
 * preencher picks the category from a dialog, Pizzaria from the subcategory spinner, and types
 * name, fee and time. Saves are checked in empresasAtivas, in the city index empActCity, in the
 * owner's usuarios entry and on the request screen started after saving. Other tests reopen the
 * form without extras to edit, check the refusals without a logo or a name, and check that
 * salvarEmAnalise leaves the active entry unchanged.
 */
package com.alrato.santos.clevison.alrato.empresadono;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Spinner;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ConfiguracoesEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.formSolicitacaoCadastroNovaEmpresaActivity;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.empresadono.Emp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering a restaurant as SejaNossoParceiroActivity opens the form: state and city come as extras. */
@RunWith(RobolectricTestRunner.class)
public class ConfiguracoesEmpresaTest {

    private String uid;
    /**
     * Replaced in editingARestaurantKeepsItsSubcategory when the form is reopened.
     */
    private ConfiguracoesEmpresaActivity tela;

    @Before
    public void setUp() {
        uid = dono();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfiguracoesEmpresaActivity.class);
        // State and city are passed without prefixes. The first test shows them stored as "Estado:
        // São Paulo" and "Cidade: Campinas".
        intent.putExtra("estado", "São Paulo");
        intent.putExtra("cidade", "Campinas");
        tela = open(ConfiguracoesEmpresaActivity.class, intent);
    }

    /** Picks a logo in the gallery; the form uploads it. */
    private void escolherLogo() {
        galeria();
        Uri foto = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x8 bitmap is compressed to PNG so the form can read and decode a real image from the
        // content URI.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(tela.getContentResolver()).registerInputStream(foto, new ByteArrayInputStream(png.toByteArray()));
        click(tela, R.id.imagePerfilEmpresa);
        // The logo click starts an activity for result. The test answers that request with
        // RESULT_OK and the URI as data, as a gallery would.
        Intent pedido = shadowOf(tela).getNextStartedActivityForResult().intent;
        shadowOf(tela).receiveResult(pedido, Activity.RESULT_OK, new Intent().setData(foto));
        idle();
    }

    private void preencher(String nome) {
        click(tela, R.id.buttonCategoriaEmpresa);
        // Item 1 of the category dialog is, as the assertions show, "Padaria, Lanchonete e
        // Restaurante".
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        idle();
        String[] comidas = tela.getResources().getStringArray(R.array.categorias_comida);
        ((Spinner) tela.findViewById(R.id.spinnerCategoriaAnuncio)).setSelection(Arrays.asList(comidas).indexOf("Pizzaria"));
        type(tela, R.id.editNomeEmpresa, nome);
        type(tela, R.id.editTaxaEmpresa, "5,00");
        type(tela, R.id.editTempoEmpresa, "40 min");
    }

    @Test
    public void aRestaurantIsSavedUnderItsCityWithItsSubcategory() {
        escolherLogo();
        preencher("Pizza Boa");
        click(tela, R.id.buttonSalvarDadosEmpresa);

        Map<String, Object> empresa = node("empresasAtivas/" + uid);
        assertEquals("Pizza Boa", empresa.get("nomeEmpresa"));
        assertEquals("Pizzaria", empresa.get("tipoEmpresa"));
        // The filter copy of the category is stored upper-cased.
        assertEquals("PADARIA, LANCHONETE E RESTAURANTE", empresa.get("categoriaFiltroEmpresa"));
        assertTrue(String.valueOf(empresa.get("urlImagemEmpresa")).length() > 0);
        // The city index path is country, then state, then city, then category, then uid.
        Map<String, Object> naCidade = node("empActCity/pt-Br-Brasil/Estado: São Paulo/Cidade: Campinas/Padaria, Lanchonete e Restaurante/" + uid);
        assertEquals("Pizzaria", naCidade.get("tipoEmpresa"));
        assertEquals("Padaria, Lanchonete e Restaurante", get("usuarios/" + uid + "/eEmpresarioTipo"));
        // The owner's copy of the company name is nested under usuarioDono.
        assertEquals("Pizza Boa", get("empresasAtivas/" + uid + "/usuarioDono/nomeDaEmpresa"));
        assertTrue(tela.isFinishing());
        // The owner sees the request he made, for the state and city he chose.
        formSolicitacaoCadastroNovaEmpresaActivity pedido = open(formSolicitacaoCadastroNovaEmpresaActivity.class,
                next(formSolicitacaoCadastroNovaEmpresaActivity.class));
        assertEquals("Pais: pt-Br-Brasil", ((android.widget.TextView) pedido.findViewById(R.id.textSCNEPais)).getText().toString());
        assertEquals("Estado: São Paulo", ((android.widget.TextView) pedido.findViewById(R.id.textSCNEEstado)).getText().toString());
        assertEquals("Cidade: Campinas", ((android.widget.TextView) pedido.findViewById(R.id.textSCNECidade)).getText().toString());
    }

    /** The owner opens the settings again (no extras) to edit the stored restaurant and saves it. */
    @Test
    public void editingARestaurantKeepsItsSubcategory() {
        escolherLogo();
        preencher("Pizza Boa");
        click(tela, R.id.buttonSalvarDadosEmpresa);

        // Reopened with no extras, the form edits the stored company. Only the name changes, and
        // the subcategory and type must survive the save.
        tela = open(ConfiguracoesEmpresaActivity.class, new Intent());
        type(tela, R.id.editNomeEmpresa, "Pizza Boa Nova");
        click(tela, R.id.buttonSalvarDadosEmpresa);

        Map<String, Object> empresa = node("empresasAtivas/" + uid);
        assertEquals("Pizza Boa Nova", empresa.get("nomeEmpresa"));
        assertEquals("Pizzaria", empresa.get("subCategoriaEmpresa"));
        assertEquals("Pizzaria", empresa.get("tipoEmpresa"));
    }

    @Test
    public void withoutALogoNothingIsSaved() {
        preencher("Pizza Boa");
        click(tela, R.id.buttonSalvarDadosEmpresa);
        assertNull(get("empresasAtivas/" + uid));
        // Without a logo the form stays open and names the logo in its toast.
        assertFalse(tela.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("logo"));
    }

    @Test
    public void theNameIsRequired() {
        escolherLogo();
        preencher("");
        click(tela, R.id.buttonSalvarDadosEmpresa);
        assertNull(get("empresasAtivas/" + uid));
        assertEquals("Digite o nome da empresa", ShadowToast.getTextOfLatestToast());
    }

    /** A company stored as under review leaves the owner's active company as it was. */
    @Test
    public void aCompanyUnderReviewIsNotStoredAsActive() {
        // An active company is seeded first. salvarEmAnalise writes the new name only under
        // empresasEmAnalise, and the active name stays Pizza Boa.
        put("empresasAtivas/" + uid, map("idUsuarioEmpresa", uid, "nomeEmpresa", "Pizza Boa", "statusEmpresa", "Sim"));
        EmpresaCadastro nova = new EmpresaCadastro();
        nova.setIdUsuarioEmpresa(uid);
        nova.setNomeEmpresa("Pizza Nova");
        nova.salvarEmAnalise();
        idle();
        assertEquals("Pizza Boa", get("empresasAtivas/" + uid + "/nomeEmpresa"));
        assertEquals("Pizza Nova", get("empresasEmAnalise/" + uid + "/nomeEmpresa"));
    }
}
