/*
 * Covers gestures between two accounts. The sender picks a kiss on GestosActivity, adds text and
 * publishes; the receiver then opens her received gestures, which marks them read. setUp signs in
 * the sender and creates Ana's account, and entrar switches between the two, so each test walks
 * both sides in order. Paths under gestosRecebidos are built with p from Ana's id, followed by the
 * sender's id.
 */
package com.alrato.santos.clevison.alrato.conversa;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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

    /**
     * Spreads the id the same way as in FaTest: "uidAna123" becomes U/I/DA/NA/uidAna123, and an id
     * shorter than six characters throws.
     */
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

    /** A kiss with the text, sent to Ana. */
    private void enviarGesto(String texto) {
        GestosActivity gesto = gestos();
        click(gesto, R.id.buttonBeijo);
        type(gesto, R.id.emojiconEditText, texto);
        click(gesto, R.id.txtPublicar);
    }

    @Test
    public void aGestureIsSentAndTheFriendReadsIt() {
        enviarGesto("Saudade!");

        assertEquals("Gesto enviado com sucesso!", ShadowToast.getTextOfLatestToast());
        String caminho = "gestosRecebidos/" + p(uidAna) + "/" + uid;
        // A new gesture marks both the sender's entry in Ana's received list and Ana's user record
        // as novo.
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
        // Opening the list flips both flags to lido, while the sender's own record gets no
        // msgGesto at all.
        assertEquals("lido", get(caminho + "/statusVaga"));
        assertEquals("lido", get("usuarios/" + uidAna + "/msgGesto"));
        assertNull(get("usuarios/" + uid + "/msgGesto"));

        tapRow(lista, R.id.recyGestos, 0);
        openNext(GestosAbrirActivity.class);
    }

    /** ListaDeGestosActivity as GestosRecebidosActivity opens my gestures to Ana. */
    private Intent meusGestosParaAna() {
        Intent i = new Intent();
        // Puts me in dadosAmigo with oQueE set to "recebidos", the extras that list my gestures
        // among those Ana received.
        i.putExtra("dadosAmigo", usuario(uid, "eu", EU));
        i.putExtra("oQueE", "recebidos");
        return i;
    }

    /**
     * Ana opens one of her gesture screens, which marks her gestures read, and closes it; then I
     * send her another gesture.
     */
    private void anaFechaEOutroGestoChega(Class<? extends Activity> tela, Intent intent) {
        enviarGesto("Saudade!");
        entrar(ANA);
        // setup drives the screen through create, start and resume. The full pause, stop and
        // destroy afterwards lets the second gesture check that a closed screen no longer marks
        // new gestures read.
        ActivityController<? extends Activity> aberta = Robolectric.buildActivity(tela, intent).setup();
        idle();
        assertEquals("lido", get("usuarios/" + uidAna + "/msgGesto"));
        aberta.pause().stop().destroy();

        // Back as the sender, the second gesture goes out only after Ana's screen is gone.
        entrar(EU);
        enviarGesto("De novo!");
    }

    @Test
    public void aGestureSentAfterTheReceivedListClosesStaysNew() {
        // As ConversasPessoaisFragment opens Ana's received gestures.
        Intent i = new Intent();
        i.putExtra("dadosUsuario", usuario(uidAna, "ana", ANA));
        anaFechaEOutroGestoChega(GestosRecebidosActivity.class, i);
        // Ana's flag must be back at novo, not flipped to lido by the destroyed screen.
        assertEquals("novo", get("usuarios/" + uidAna + "/msgGesto"));
    }

    @Test
    public void aGestureSentAfterTheSendersGesturesCloseStaysNew() {
        anaFechaEOutroGestoChega(ListaDeGestosActivity.class, meusGestosParaAna());
        assertEquals("novo", get("usuarios/" + uidAna + "/msgGesto"));
    }

    @Test
    public void aReceivedGestureShowsItsKind() {
        enviarGesto("Saudade!");
        entrar(ANA);
        // The row's kind label names the kiss that enviarGesto chose.
        TextView tipo = row(open(ListaDeGestosActivity.class, meusGestosParaAna()), R.id.recyGestos, 0).findViewById(R.id.txtTipoGesto);
        assertEquals("beijo", tipo.getText().toString());
    }

    @Test
    public void aGestureNeedsAText() {
        GestosActivity gesto = gestos();
        click(gesto, R.id.buttonBeijo);
        // Publishing with an empty text only shows a toast, and nothing is written under
        // gestosRecebidos.
        gesto.findViewById(R.id.txtPublicar).performClick();
        idle();
        assertEquals("Digite uma mensagem para enviar!", ShadowToast.getTextOfLatestToast());
        assertNull(get("gestosRecebidos"));
    }
}
