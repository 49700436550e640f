package com.alrato.santos.clevison.alrato.empresacliente;

import android.app.AlertDialog;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ListaEmpresasParaRevendedorActivity;
import com.alrato.santos.clevison.alrato.activity.MeuPrimeiroClienteTelaSaidasActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    private String uid;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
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
        shadowOf(opcoes).clickOnItem(4);
        idle();
        MeuPrimeiroClienteTelaSaidasActivity saidas = open(MeuPrimeiroClienteTelaSaidasActivity.class,
                next(MeuPrimeiroClienteTelaSaidasActivity.class));
        type(saidas, R.id.editMeuPrimeiroClientePlaca, "ABC1234");
        type(saidas, R.id.editMeuPrimeiroClienteQtLitro, "40");
        click(saidas, R.id.buttoneditMeuPrimeiroClienteSalvarDados);
        assertEquals("Abastecimento cadastrado com sucesso!", ShadowToast.getTextOfLatestToast());
        Map<String, Object> meus = node("servicoAbastecimento/emp1/" + uid);
        assertEquals(1, meus.size());
        assertEquals("ABC1234", ((Map<?, ?>) meus.values().iterator().next()).get("placaMeuPrimeiroCliente"));
    }
}
