/*
 * Covers the screen listing the companies the signed-in user works for. setUp seeds one entry,
 * emp1, under empresasQueTrabalho/<uid>, naming the user as employee and repeating the company in
 * minhaEmpresa. A tap on row 0 opens an options dialog: item 4 leads to the fuel-supply screen,
 * which saves under servicoAbastecimento/emp1/<uid>, and items 0 to 3 open the company's menu,
 * promotion, jobs and events screens.
 */
package com.alrato.santos.clevison.alrato.empresacliente;

import android.app.AlertDialog;
import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaCadastrarAlimentosActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaEventosActivity;
import com.alrato.santos.clevison.alrato.activity.AreaFuncionarioCadastrarMenuActivity;
import com.alrato.santos.clevison.alrato.activity.AreaFuncionarioMenuDeVagasActivity;
import com.alrato.santos.clevison.alrato.activity.ListaEmpresasParaRevendedorActivity;
import com.alrato.santos.clevison.alrato.activity.MeuPrimeiroClienteTelaSaidasActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.empresacliente.EC.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An employee picks a company he works for and records a fuel supply for it. */
@RunWith(RobolectricTestRunner.class)
public class FuncionarioTest {

    /**
     * Signed-in user's id; also the employee id in the seeded entry and the last key of the
     * fuel-supply path.
     */
    private String uid;

    @Before
    public void setUp() {
        uid = dono();
        put("usuarios/" + uid, map("id", uid, "nome", "Dono"));
        put("empresasQueTrabalho/" + uid + "/emp1", map("idUsuarioEmpresa", "emp1", "nomeEmpresa", "Posto Bom",
                "idFuncionario", uid, "minhaEmpresa", map("idUsuarioEmpresa", "emp1", "nomeEmpresa", "Posto Bom")));
    }

    @Test
    public void anEmployeeRecordsAFuelSupplyForHisCompany() {
        ListaEmpresasParaRevendedorActivity lista = open(ListaEmpresasParaRevendedorActivity.class);
        tapRow(lista, R.id.recyclerListaEmpresasPRevendedor, 0);
        AlertDialog opcoes = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Item 4 of the options dialog is the fuel-supply choice.
        shadowOf(opcoes).clickOnItem(4);
        idle();
        MeuPrimeiroClienteTelaSaidasActivity saidas = openNext(MeuPrimeiroClienteTelaSaidasActivity.class);
        type(saidas, R.id.editMeuPrimeiroClientePlaca, "ABC1234");
        type(saidas, R.id.editMeuPrimeiroClienteQtLitro, "40");
        click(saidas, R.id.buttoneditMeuPrimeiroClienteSalvarDados);
        assertEquals("Abastecimento cadastrado com sucesso!", ShadowToast.getTextOfLatestToast());
        // Supplies are stored per company, then per employee, under a generated key. Exactly one
        // child is expected, and its plate is read from the first value.
        Map<String, Object> meus = node("servicoAbastecimento/emp1/" + uid);
        assertEquals(1, meus.size());
        assertEquals("ABC1234", ((Map<?, ?>) meus.values().iterator().next()).get("placaMeuPrimeiroCliente"));
    }

    /** The other choices open the company's menu, promotion, jobs and events screens for that company. */
    @Test
    public void theCompanysChoicesOpenItsRegistrationScreens() {
        ListaEmpresasParaRevendedorActivity lista = open(ListaEmpresasParaRevendedorActivity.class);
        // Screens in the dialog's item order: index i of this array is the item clicked in round
        // i.
        Class<?>[] telas = {AreaFuncionarioCadastrarMenuActivity.class, AreaEmpresaCadastrarAlimentosActivity.class,
                AreaFuncionarioMenuDeVagasActivity.class, AreaEmpresaEventosActivity.class};
        for (int i = 0; i < telas.length; i++) {
            idleFor(1);
            tapRow(lista, R.id.recyclerListaEmpresasPRevendedor, 0);
            shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(i);
            idle();
            // getNextStartedActivity removes the intent it returns, so each round checks only the
            // screen its own item started.
            Intent tela = shadowOf(lista).getNextStartedActivity();
            assertEquals(telas[i].getName(), tela.getComponent().getClassName());
            // Only the promotion screen (item 1) and the events screen (item 3) are checked for
            // the company id, under different extra names.
            if (i == 1) assertEquals("emp1", tela.getStringExtra("idEmpresa"));
            if (i == 3) assertEquals("emp1", tela.getStringExtra("idEmpresaLogada"));
        }
    }

    /**
     * Moves the main looper's clock forward s seconds, running tasks posted with delays up to
     * then. The loop calls it before every new tap on the same row.
     */
    private static void idleFor(int s) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(s));
    }
}
