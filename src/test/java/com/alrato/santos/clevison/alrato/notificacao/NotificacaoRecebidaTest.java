/*
 * Feeds data messages to MyFirebaseMessaging and checks the notification it posts. It then fires
 * that notification's PendingIntent and follows what RedirecionaNotificacaoActivity starts for
 * each tipoNotificacao. comoRecebida turns a Data object into the string map a RemoteMessage
 * carries. receber delivers that map and expects exactly one notification in the
 * NotificationManager. tocar sends the content intent and runs the redirect screen with the Intent
 * it produced. setUp signs up a fresh user before every test.
 */
package com.alrato.santos.clevison.alrato.notificacao;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyFirebaseMessaging;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.Steps;
import com.alrato.santos.clevison.alrato.activity.AbrirPostagemActivity;
import com.alrato.santos.clevison.alrato.activity.ComentariosMensagemFaActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.RedirecionaNotificacaoActivity;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A received push shows a notification; tapping it opens the screen for its type. */
@RunWith(RobolectricTestRunner.class)
public class NotificacaoRecebidaTest {

    /**
     * Application context, used to reach the NotificationManager where posted notifications are
     * read back.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        FirebaseAuth.resetForTests();
        FirebaseDatabase.resetForTests();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("dono@exemplo.com", "segredo1");
    }

    /**
     * Sender placed in every Data, with the same id and name in each test.
     */
    private static Usuario remetente() {
        Usuario u = new Usuario();
        u.setId("uidAna");
        u.setNome("Ana");
        return u;
    }

    /** The data pairs FCM delivers for a Sender's data: each JSON field as a string. */
    private static Map<String, String> comoRecebida(Data data) {
        // Gson turns the Data into a JSON object, and each top-level field becomes one entry. A
        // primitive becomes its text, so the number 5 becomes "5". A nested object such as the
        // sender Usuario becomes its JSON text. Null fields are left out, because a default Gson
        // skips them.
        Map<String, String> dados = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : new Gson().toJsonTree(data).getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            dados.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return dados;
    }

    private Notification receber(Data data) {
        // setupService creates the service. onMessageReceived is then called directly, the way
        // delivery of a message would call it.
        MyFirebaseMessaging service = Robolectric.setupService(MyFirebaseMessaging.class);
        service.onMessageReceived(new RemoteMessage.Builder("token").setData(comoRecebida(data)).build());
        List<Notification> todas = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification must exist. The test that receives two messages relies on this:
        // the second must replace the first rather than be added beside it.
        assertEquals(1, todas.size());
        return todas.get(0);
    }

    /** Taps the notification and runs the screen it opens. */
    private Activity tocar(Notification notification) throws Exception {
        // send() starts the Intent saved in the PendingIntent. The next started activity must then
        // be RedirecionaNotificacaoActivity.
        notification.contentIntent.send();
        Intent aberta = Steps.next(RedirecionaNotificacaoActivity.class);
        // The redirect screen runs with that exact Intent. The looper is idled so any work it
        // posts, such as a database read, finishes before the caller checks what it started.
        Activity activity = Robolectric.buildActivity(RedirecionaNotificacaoActivity.class, aberta).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aDataMessageShowsANotification() {
        Notification n = receber(new Data("post1", R.mipmap.ic_launcher, "Ana: Gostou da sua postagem Oi", "Curtiu sua Postagem",
                "uidDono", remetente(), "gostouPostagem", "uidDono", "Bia", "fotoBia", "fotoPost", "Oi"));

        assertEquals("Curtiu sua Postagem", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ana: Gostou da sua postagem Oi", n.extras.getString(Notification.EXTRA_TEXT));
        // The channel id equals the app's package name.
        assertEquals("com.alrato.santos.clevison.alrato", n.getChannelId());
        // getSavedIntent exposes the Intent inside the PendingIntent, so its extras can be checked
        // without tapping.
        Intent alvo = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(RedirecionaNotificacaoActivity.class.getName(), alvo.getComponent().getClassName());
        // userId carries post1 here. NomeUsuario carries the name given in the Data, not the
        // sender's name.
        assertEquals("post1", alvo.getStringExtra("userId"));
        assertEquals("gostouPostagem", alvo.getStringExtra("tipoNotificacao"));
        assertEquals("uidDono", alvo.getStringExtra("idMsg"));
        assertEquals("Bia", alvo.getStringExtra("NomeUsuario"));
        assertEquals("Oi", alvo.getStringExtra("postagemDescricao"));
    }

    @Test
    public void aSecondMessageForTheSameIdOpensWithItsOwnData() {
        receber(new Data("post1", R.mipmap.ic_launcher, "Ana: Legal!", "Comentou na sua postagem",
                "uidDono", remetente(), "postagemComentario", "uidDono", "Ana", "fotoAna", "fotoPost", "Oi"));
        // Both messages share the id post1. The remaining notification's intent must carry the
        // second message's type and name, so no extras from the first one are kept.
        Notification n = receber(new Data("post1", R.mipmap.ic_launcher, "Bia: Gostou da sua postagem Oi", "Curtiu sua Postagem",
                "uidDono", remetente(), "gostouPostagem", "uidDono", "Bia", "fotoBia", "fotoPost", "Oi"));

        Intent alvo = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("gostouPostagem", alvo.getStringExtra("tipoNotificacao"));
        assertEquals("Bia", alvo.getStringExtra("NomeUsuario"));
    }

    @Test
    public void aCommentOpensTheCommentsAtOnce() throws Exception {
        Activity redireciona = tocar(receber(new Data("post1", R.mipmap.ic_launcher, "Ana: Legal!", "Comentou na sua postagem",
                "uidDono", remetente(), "postagemComentario", "uidDono", "NomeUsuario", "FotoUsuario", "FotoPostagem", "Descricao")));

        // MainActivity is started first, so it lies under the target screen.
        Intent comentarios = Steps.next(ComentariosMensagemFaActivity.class);
        Steps.next(MainActivity.class);
        // For a comment, idPostagemParaFa gets uidDono and userid gets post1. These are the Data's
        // idMsg and userId values.
        assertEquals("uidDono", comentarios.getStringExtra("idPostagemParaFa"));
        assertEquals("post1", comentarios.getStringExtra("userid"));
        assertEquals("postagemComentario", comentarios.getStringExtra("oQueE"));
        // After starting its targets, the redirect screen finishes.
        assertTrue(redireciona.isFinishing());
    }

    @Test
    public void aLikeOpensThePostOnceItIsRead() throws Exception {
        MensagemParaFa post = new MensagemParaFa();
        post.setId("uidDono");
        post.setIdPostagem("post1");
        post.setDescricao("Oi");
        // The post is stored at mensagem_para_fa/uidDono/post1 first, because the like path opens
        // the post only after reading it there.
        FirebaseDatabase.getInstance().getReference("mensagem_para_fa").child("uidDono").child("post1").setValue(post);

        Activity redireciona = tocar(receber(new Data("post1", R.mipmap.ic_launcher, "Ana: Gostou da sua postagem Oi", "Curtiu sua Postagem",
                "uidDono", remetente(), "gostouPostagem", "uidDono", "Bia", "fotoBia", "fotoPost", "Oi")));

        Intent abrir = Steps.next(AbrirPostagemActivity.class);
        Steps.next(MainActivity.class);
        // Unlike the comment case, idPostagemParaFa gets post1 here and userid gets uidDono.
        assertEquals("post1", abrir.getStringExtra("idPostagemParaFa"));
        assertEquals("uidDono", abrir.getStringExtra("userid"));
        assertTrue(redireciona.isFinishing());
    }

    @Test
    public void aTypeWithoutAScreenOpensOnlyMain() throws Exception {
        // ameiPerfil is a type that has no screen of its own.
        Activity redireciona = tocar(receber(new Data("uidAna", R.mipmap.ic_launcher, "Ana: amei", "Amou seu perfil",
                "uidDono", remetente(), "ameiPerfil", "uidDono", "", "", "", "")));

        Steps.next(MainActivity.class);
        // After MainActivity, no other activity may have been started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(redireciona.isFinishing());
    }
}
