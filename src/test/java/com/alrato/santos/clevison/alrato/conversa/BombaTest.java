/*
 * Builds one bomb in setUp with MensagemBomba's own save methods: the signed-in user receives it
 * and Ana sends it. The tests then check the screens around it: the received list, the opened bomb
 * (marked seen, answered, deleted online and refused offline), the like pushed to Ana, and Ana's
 * sent list. The received and sent copies sit under msgBombaRecebidas and msgBombaEnviadas, at
 * paths that p builds from the owner's uid. Each test starts from signIn, which resets the data,
 * so no test sees another's writes.
 */
package com.alrato.santos.clevison.alrato.conversa;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirMensagemBombaActivity;
import com.alrato.santos.clevison.alrato.activity.MainFiltroFotosActivity;
import com.alrato.santos.clevison.alrato.activity.MsgBombasEnviadasActivity;
import com.alrato.santos.clevison.alrato.model.MensagemBomba;

import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.google.gson.JsonObject;

import fcm.standin.FcmSendEndpoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Message bombs, as MainFiltroFotosActivity ("msgBomba") leaves them for the recipient. */
@RunWith(RobolectricTestRunner.class)
public class BombaTest {

    private String uid, uidAna;

    @Before
    public void setUp() {
        // signIn returns the uid of the signed-in user, who is the recipient in every test here.
        uid = signIn();
        uidAna = conta("ana@exemplo.com");
        MensagemBomba bomba = new MensagemBomba();
        // setId takes the recipient and setIdAmigo the sender: abrir reads the received copy under
        // p(uid), and the sent copy is found under p(uidAna).
        bomba.setId(uid);
        bomba.setIdAmigo(uidAna);
        bomba.setIdMsgBomba("b1");
        bomba.setNome("ana");
        bomba.setMsgBomba("Bum!");
        bomba.salvarMsgDeBomba();
        // Both copies are needed, since opening marks each one "vi" and deleting removes both.
        bomba.salvarMsgDeBombaEnviadas();
        // The flag "nova" under the recipient is what opening the received list turns into "li".
        put("usuarios/" + uid + "/msgBomba", "nova");
    }

    @Test
    public void theReceivedBombsAreListedAndOneIsOpened() {
        // As ConversasPessoaisFragment's "bomb received" button opens the list.
        Intent i = new Intent();
        i.putExtra("oQueE", "recebidas");
        MsgBombasEnviadasActivity lista = open(MsgBombasEnviadasActivity.class, i);
        assertEquals("li", get("usuarios/" + uid + "/msgBomba"));
        tapRow(lista, R.id.recyMsgBomba, 0);
        Intent abrir = next(AbrirMensagemBombaActivity.class);
        assertEquals("Bum!", ((MensagemBomba) abrir.getSerializableExtra("dados")).getMsgBomba());
    }

    /** The received bomb opened as the list opens it. */
    private AbrirMensagemBombaActivity abrir() {
        // Reads the received copy back as a MensagemBomba, the object the list puts in the "dados"
        // extra.
        MensagemBomba dados = get("msgBombaRecebidas/" + p(uid) + "/b1", MensagemBomba.class);
        Intent i = new Intent();
        i.putExtra("dados", dados);
        i.putExtra("oQueE", "recebidas");
        i.setClass(RuntimeEnvironment.getApplication(), AbrirMensagemBombaActivity.class);
        // Its title zooms again at each end: the activity is not made visible (that idles the
        // looper to its end) and its animation is stopped before the looper runs.
        AbrirMensagemBombaActivity abrir = Robolectric.buildActivity(AbrirMensagemBombaActivity.class, i)
                .create().start().resume().get();
        abrir.findViewById(R.id.textUauSupresaTitulo).clearAnimation();
        idle();
        return abrir;
    }

    /** The delete button, confirmed. */
    private static void deletar(AbrirMensagemBombaActivity abrir) {
        click(abrir, R.id.imgButtonDeletar);
        // The delete asks for confirmation first; the positive button runs it, and idle lets the
        // database writes complete before the asserts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void theRecipientMarksItSeenRepliesAndDeletesIt() {
        AbrirMensagemBombaActivity abrir = abrir();
        assertEquals("vi", get("msgBombaRecebidas/" + p(uid) + "/b1/status"));
        assertEquals("vi", get("msgBombaEnviadas/" + p(uidAna) + "/b1/status"));

        click(abrir, R.id.btnResponderMensagemBomba);
        // Answering opens the photo editor in "msgBomba" mode, the same mode that creates a bomb.
        assertEquals("msgBomba", next(MainFiltroFotosActivity.class).getStringExtra("oQueFaco"));

        deletar(abrir);
        // With a single bomb stored, deleting it leaves both trees empty, so the parent paths read
        // as null.
        assertNull(get("msgBombaRecebidas"));
        assertNull(get("msgBombaEnviadas"));
    }

    @Test
    public void anOfflineDeleteKeepsTheBombAndItsScreen() {
        AbrirMensagemBombaActivity abrir = abrir();
        ConnectivityManager rede = (ConnectivityManager) abrir.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app's connection check fail, so the delete stops before
        // touching the data.
        shadowOf(rede).setActiveNetworkInfo(null);
        deletar(abrir);
        assertEquals("Bum!", get("msgBombaRecebidas/" + p(uid) + "/b1/msgBomba"));
        assertEquals("Para excluir a mensagem, você precisa estar conectado com a Internet", ShadowToast.getTextOfLatestToast());
        assertFalse(abrir.isFinishing());
    }

    @Test
    public void aLikeOfTheBombIsPushedToItsSender() throws Exception {
        FcmSendEndpoint push = FcmSendEndpoint.start();
        // Points the app's notification client at the local endpoint through
        // Client.BASE_URL_PROPERTY; it is cleared in finally so later tests in the same JVM are
        // not redirected.
        System.setProperty(Client.BASE_URL_PROPERTY, push.baseUrl());
        try {
            // The like must be addressed to the bomb's sender, so Ana's token is the one stored.
            put("Tokens/" + uidAna, new Token("tokenDaAna"));
            click(abrir(), R.id.btnCurtirMensagemBomba);
            // Waits up to 5000 ms for one request to reach the local endpoint and takes it.
            JsonObject envio = push.awaitRequests(1, 5000).get(0);
            assertEquals("tokenDaAna", envio.get("to").getAsString());
            assertEquals("gostouMsgBomba", envio.getAsJsonObject("data").get("tipoNotificacao").getAsString());
        } finally {
            System.clearProperty(Client.BASE_URL_PROPERTY);
            push.stop();
        }
    }

    @Test
    public void theSenderListsTheBombsSent() {
        // Ana sent the bomb, so her "enviadas" list has its one row.
        entrar("ana@exemplo.com");
        // As PerfilFragment's button opens the list.
        MsgBombasEnviadasActivity lista = open(MsgBombasEnviadasActivity.class, new Intent().putExtra("oQueE", "enviadas"));
        RecyclerView enviadas = lista.findViewById(R.id.recyMsgBomba);
        assertEquals(1, enviadas.getAdapter().getItemCount());
        // The rBRecebidas radio button switches the same list to her received bombs, of which
        // there are none.
        click(lista, R.id.rBRecebidas);
        assertEquals(0, enviadas.getAdapter().getItemCount());
    }

    /**
     * Splits the uid into four upper-cased prefix segments followed by the whole uid, taking
     * characters 0, 1, 2–3 and 4–5: "abcdef12" gives "A/B/CD/EF/abcdef12". The uid needs at least
     * six characters or substring throws.
     */
    private static String p(String id) {
        return id.substring(0, 1).toUpperCase() + "/" + id.substring(1, 2).toUpperCase() + "/"
                + id.substring(2, 4).toUpperCase() + "/" + id.substring(4, 6).toUpperCase() + "/" + id;
    }
}
