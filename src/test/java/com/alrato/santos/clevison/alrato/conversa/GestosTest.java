package com.alrato.santos.clevison.alrato.conversa;

import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.GestosAbrirActivity;
import com.alrato.santos.clevison.alrato.activity.GestosActivity;
import com.alrato.santos.clevison.alrato.activity.GestosRecebidosActivity;
import com.alrato.santos.clevison.alrato.activity.ListaDeGestosActivity;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class GestosTest {

    private static final String ANA = "ana@exemplo.com";
    private String uid, uidAna;

    @Before
    public void setUp() {
        uid = signIn();
        uidAna = conta(ANA);
    }

    private static String p(String id) {
        return id.substring(0, 1).toUpperCase() + "/" + id.substring(1, 2).toUpperCase() + "/"
                + id.substring(2, 4).toUpperCase() + "/" + id.substring(4, 6).toUpperCase() + "/" + id;
    }

    /** GestosActivity as a row of FasIdolosActivity opens it. */
    private GestosActivity gestos() {
        Intent i = new Intent();
        i.putExtra("miguxoDoCoracaoId", uidAna);
        i.putExtra("nomeMeuMiguxo", "Ana");
        i.putExtra("dadosUsuario", usuario(uidAna, "Ana", ANA));
        return open(GestosActivity.class, i);
    }

    @Test
    public void aGestureIsSentAndTheFriendReadsIt() {
        GestosActivity gesto = gestos();
        click(gesto, R.id.buttonBeijo);
        type(gesto, R.id.emojiconEditText, "Saudade!");
        click(gesto, R.id.txtPublicar);

        assertEquals("Gesto enviado com sucesso!", ShadowToast.getTextOfLatestToast());
        String caminho = "gestosRecebidos/" + p(uidAna) + "/" + uid;
        assertEquals("novo", get(caminho + "/statusVaga"));
        Map<String, Object> enviado = only(caminho + "/gestos");
        assertEquals("Saudade!", enviado.get("msgGesto"));
        assertEquals("novo", get("usuarios/" + uidAna + "/msgGesto"));

        // Ana opens her gestures (ConversasPessoaisFragment passes her own data).
        entrar(ANA);
        Intent i = new Intent();
        i.putExtra("dadosUsuario", UsuarioFirebase.getDadosUsuarioLogado());
        GestosRecebidosActivity recebidos = open(GestosRecebidosActivity.class, i);
        tapRow(recebidos, R.id.recyGestos, 0);
        ListaDeGestosActivity lista = openNext(ListaDeGestosActivity.class);
        assertEquals("lido", get(caminho + "/statusVaga"));
        assertEquals("lido", get("usuarios/" + uidAna + "/msgGesto"));
        assertNull(get("usuarios/" + uid + "/msgGesto"));

        tapRow(lista, R.id.recyGestos, 0);
        openNext(GestosAbrirActivity.class);
    }

    @Test
    public void aGestureNeedsAText() {
        GestosActivity gesto = gestos();
        click(gesto, R.id.buttonBeijo);
        gesto.findViewById(R.id.txtPublicar).performClick();
        idle();
        assertEquals("Digite uma mensagem para enviar!", ShadowToast.getTextOfLatestToast());
        assertNull(get("gestosRecebidos"));
    }
}
