/*
 * Tests the address settings screen. The search button shows a state list dialog, and item 20 is
 * expected to be Rio Grande do Sul, whose city dialog starts with Porto Alegre. The street,
 * number, district and postal code are then typed and saved. The address must appear under
 * enderecoUsuarioEntProd, the state on the user's estadoEntregaProduto, and the screen must close.
 */
package com.alrato.santos.clevison.alrato.social;

import android.app.AlertDialog;
import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ConfiguracoesEnderecoUsuarioActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EnderecoTest {

    /**
     * Clicks an item in the latest dialog's list, passing the position also as the id and no view,
     * then returns that dialog.
     */
    private static AlertDialog escolher(int item) {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        d.getListView().performItemClick(null, item, item);
        idle();
        return d;
    }

    @Test
    public void riograndeDoSulOffersItsOwnCitiesAndTheAddressIsSaved() {
        Usuario eu = signIn();
        eu.setNome("Eu");
        eu.salvar();
        idle();
        ConfiguracoesEnderecoUsuarioActivity e = open(ConfiguracoesEnderecoUsuarioActivity.class, new Intent());
        click(e, R.id.buttonPesquisarEnderecoUsuario);
        // Index 20 in the state list is expected to be Rio Grande do Sul, as the later text check
        // on the state field confirms.
        escolher(20);
        // After a state is chosen, the latest dialog is the city list for that state.
        AlertDialog cidades = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Porto Alegre", cidades.getListView().getAdapter().getItem(0).toString());
        escolher(0);
        assertEquals("Rio Grande do Sul", text(e, R.id.textViewEstadoEnderecoUsuario));

        type(e, R.id.editRuaEnderecoUsuario, "Rua A");
        type(e, R.id.editNumeroEnderecoUsuario, "10");
        type(e, R.id.editBairroEnderecoUsuario, "Centro");
        type(e, R.id.editCEPEnderecoUsuario, "90000-000");
        click(e, R.id.buttonSalvarEnderecoUsuario);

        Map<String, Object> end = map("enderecoUsuarioEntProd/" + eu.getId());
        assertEquals("Porto Alegre", end.get("cidadeEnderecoUsuario"));
        // The chosen state is also copied onto the user's node.
        assertEquals("Rio Grande do Sul", get("usuarios/" + eu.getId() + "/estadoEntregaProduto"));
        assertTrue(e.isFinishing());
    }
}
