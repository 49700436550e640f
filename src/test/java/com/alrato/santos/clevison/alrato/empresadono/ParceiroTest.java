/*
 * Covers the partner flows. A new owner picks the state and city of a company, and the choice is
 * passed on to the company settings screen. A signed-in user asks a company for a job as employee,
 * which writes the request under both the company and the user. The last test destroys the partner
 * screen and then changes the user record, and it checks that nothing new is started.
 */
package com.alrato.santos.clevison.alrato.empresadono;

import android.app.AlertDialog;
import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ConfiguracoesEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.MPCSCadastroEmpregadoEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.MainRestauranteLanchoneteActivity;
import com.alrato.santos.clevison.alrato.activity.SejaNossoParceiroActivity;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.empresadono.Emp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Becoming a partner (state and city of the new company) and asking a company for a job. */
@RunWith(RobolectricTestRunner.class)
public class ParceiroTest {

    @Test
    public void aNewPartnerPicksStateAndCityOfTheCompany() {
        dono();
        SejaNossoParceiroActivity seja = open(SejaNossoParceiroActivity.class);
        // The partner screen must stay open for a user who is not yet a company owner.
        assertFalse(seja.isFinishing());
        click(seja, R.id.buttonFazerSolicitacaoCadastroEmpresa);
        // The click opens the state list, and item 20 is the one the settings intent later reports
        // as Rio Grande do Sul. idle lets the city list that follows come up as the latest dialog.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(20);
        idle();
        AlertDialog cidades = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The city list depends on the state picked, and for this state Pelotas is at place 3.
        assertEquals("Pelotas", cidades.getListView().getAdapter().getItem(3).toString());
        shadowOf(cidades).clickOnItem(3);
        idle();
        // The chosen state and city reach the settings screen only as the estado and cidade extras
        // of this intent.
        Intent intent = next(ConfiguracoesEmpresaActivity.class);
        assertEquals("Rio Grande do Sul", intent.getStringExtra("estado"));
        assertEquals("Pelotas", intent.getStringExtra("cidade"));
    }

    @Test
    public void aUserAsksACompanyToBeRegisteredAsEmployee() {
        dono();
        String ana = entrar("ana@exemplo.com", "Ana");
        EmpresaCadastro empresa = new EmpresaCadastro();
        empresa.setIdUsuarioEmpresa("e1");
        empresa.setNomeEmpresa("Pizza Boa");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MPCSCadastroEmpregadoEmpresaActivity.class);
        intent.putExtra("FuncionarioAcesso", empresa);
        MPCSCadastroEmpregadoEmpresaActivity tela = open(MPCSCadastroEmpregadoEmpresaActivity.class, intent);
        click(tela, R.id.buttonSolicitarCadastroComoFuncionario);
        // The screen finishes as soon as the request is sent.
        assertTrue(tela.isFinishing());
        // The request is stored twice. Under the company it is keyed by the user and holds the
        // status and the user's name. Under the user it is keyed by the company and holds the
        // company's name.
        Map<String, Object> pedido = node("solCadFuncEmpresas/e1/" + ana);
        assertEquals("Aguardando aprovacao", pedido.get("statusSol"));
        assertEquals("Ana", pedido.get("nomeFuncionarioRegFuncEmp"));
        assertEquals("Pizza Boa", get("solCadFuncEmpresasParaFunc/" + ana + "/e1/nomeEmpresaRegFuncEmp"));
    }

    @Test
    public void aClosedPartnerScreenDoesNotReopenTheOwnersHome() {
        String uid = dono();
        // eEmpresarioTipo in the user record makes the partner screen start the restaurant owner's
        // home as soon as the record is read.
        put("usuarios/" + uid, map("id", uid, "eEmpresarioTipo", "Padaria, Lanchonete e Restaurante"));
        ActivityController<SejaNossoParceiroActivity> seja = Robolectric.buildActivity(SejaNossoParceiroActivity.class).setup();
        idle();
        // next takes that first start off the queue, so the null check at the end sees only
        // activities started after the screen is destroyed.
        next(MainRestauranteLanchoneteActivity.class);
        seja.pause().stop().destroy();
        // Changing the user record after the destroy must not start the owner's home a second
        // time.
        put("usuarios/" + uid + "/nome", "Dono");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
