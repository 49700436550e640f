package com.alrato.santos.clevison.alrato.conversa;

import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ListaFansParaCompartilharMensagemActivity;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CompartilharTest {

    private String uid;

    @Before
    public void setUp() {
        uid = signIn();
        put("fans/" + uid + "/uidBia", usuario("uidBia", "Bia", "bia@exemplo.com"));
    }

    @Test
    public void aFanIsInvitedToEatAtTheChosenRestaurant() {
        EmpresaCadastro pizzaria = new EmpresaCadastro();
        pizzaria.setNomeEmpresa("Pizzaria Bella");
        // As BoraComerEisOCardapioActivity's "add guest" button opens the list.
        Intent i = new Intent();
        i.putExtra("idMeuIDMsg", uid);
        i.putExtra("idMSGIDMsg", "conv1");
        i.putExtra("nomeContatoMsg", "eu");
        i.putExtra("emailMsg", EU);
        i.putExtra("empresaEscolhida", pizzaria);
        i.putExtra("oQueE", "vamosAlmocarRestaurantePizzaria");
        ListaFansParaCompartilharMensagemActivity lista = open(ListaFansParaCompartilharMensagemActivity.class, i);
        tapRow(lista, R.id.recyCompartilharMsgFa, 0);

        String convite = "conversasUsuario/" + b64("bia@exemplo.com") + "/" + b64(EU) + "/conv1";
        assertEquals("escolhiRestaurantePizzaria", get(convite + "/oQueE"));
        assertEquals("Pizzaria Bella", get(convite + "/empresaEscolhida/nomeEmpresa"));
        assertEquals("Convite enviado com sucesso!", ShadowToast.getTextOfLatestToast());
        assertTrue(lista.isFinishing());
    }
}
