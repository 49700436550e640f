/*
 * Drives MeusFasActivity through three launch modes chosen by the Intent extras "oQueE" and
 * "oQueQuero". Each test opens the list and, through tocarNaAna, taps Ana's row and presses one
 * button of the AlertDialog that the tap shows. It then checks what that mode wrote or started. In
 * plain fan mode the negative button opens a chat. In company mode the positive button hires the
 * fan, and in community mode it sends her an invite.
 */
package com.alrato.santos.clevison.alrato.social;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.MeusFasActivity;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** MeusFasActivity in the modes its other callers open it with. */
@RunWith(RobolectricTestRunner.class)
public class FasModosTest {

    private Usuario eu, ana;

    @Before
    public void setUp() {
        eu = signIn();
        ana = usuario("anaId123", "Ana", "ana@exemplo.com");
        put("fans/" + eu.getId() + "/" + ana.getId(), ana);
    }

    /**
     * Shared tap path for every mode. The dialog is fetched as the latest AlertDialog, so the row
     * tap must come right before it. idle runs the pending work the button started before the
     * caller asserts.
     */
    private MeusFasActivity tocarNaAna(Intent i, int botao) {
        MeusFasActivity m = open(MeusFasActivity.class, i);
        tapRow(m, R.id.recycler_fas, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(botao).performClick();
        idle();
        return m;
    }

    @Test
    public void talkToAFanFromMyList() {
        // PerfilFragment's fans counter.
        tocarNaAna(new Intent().putExtra("oQueE", "fa"), DialogInterface.BUTTON_NEGATIVE);
        Usuario contato = (Usuario) next(ConversaActivity.class).getSerializableExtra("conversaContato");
        assertEquals(ana.getId(), contato.getId());
        // Opening the chat is also expected to set the user's acompanhado value to 1. It is read
        // through Number so any integral type compares with 1L.
        assertEquals(1L, ((Number) get("usuarios/" + eu.getId() + "/acompanhado")).longValue());
    }

    @Test
    public void companyTakesAFanAsEmployee() {
        Map<String, Object> empresa = new HashMap<>();
        empresa.put("nomeEmpresa", "Padaria");
        empresa.put("categoriaEmpresa", "restaurante");
        // The company record is stored before the screen opens. Both employee records asserted
        // below carry its nomeEmpresa.
        put("empresasAtivas/" + eu.getId(), empresa);
        // MeusFuncionariosActivity's add button.
        Intent i = new Intent().putExtra("oQueE", "souEmpresa").putExtra("oQueQuero", "cadastrarFuncionario");
        MeusFasActivity m = tocarNaAna(i, DialogInterface.BUTTON_POSITIVE);
        // Hiring writes two mirrored records: one under the company's employees keyed by the fan's
        // id, and one under the fan's workplaces keyed by the company's id.
        Map<String, Object> f = map("empresasFuncionarios/" + eu.getId() + "/" + ana.getId());
        assertEquals("Padaria", f.get("nomeEmpresa"));
        assertEquals("Ana", f.get("nomeFuncionario"));
        assertEquals("Padaria", map("empresasQueTrabalho/" + ana.getId() + "/" + eu.getId()).get("nomeEmpresa"));
        // In this mode the list closes itself once the hire is saved.
        assertTrue(m.isFinishing());
    }

    @Test
    public void inviteAFanToMyCommunity() {
        CriarNovaComunidade c = new CriarNovaComunidade();
        c.setId_comunidade("com1");
        c.setComunidade_Nome("Clube");
        // The community screens' "convidar amigo" menu item.
        Intent i = new Intent().putExtra("dadosComunidade", c)
                .putExtra("oQueQuero", "convidarParaComunidade").putExtra("oQueE", "convidarParaComunidade");
        tocarNaAna(i, DialogInterface.BUTTON_POSITIVE);
        // The invite is stored under the invited fan's id and then the community id com1, with a
        // copy of the community name.
        assertEquals("Clube", map("convitesComunidades/" + ana.getId() + "/com1").get("comunidade_Nome"));
    }
}
