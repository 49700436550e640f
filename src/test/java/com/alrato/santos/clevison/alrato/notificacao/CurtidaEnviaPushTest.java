/*
 * Checks that starring a post in an AdapterMensagemParaFa row sends one request to a local
 * FcmSendEndpoint. The request is addressed to the token stored at Tokens/<owner id> and carries
 * the notification data. setUp starts the endpoint once, keeps it in a static field, clears it
 * before each test and points Client at its base URL through a system property. curtir places the
 * list in a bare activity and taps the star. Each test then reads the requests the endpoint
 * collected.
 */
package com.alrato.santos.clevison.alrato.notificacao;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterMensagemParaFa;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import fcm.standin.FcmSendEndpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A like on a post (the star of an AdapterMensagemParaFa row) sends the post owner's token and the
 * notification data to the push endpoint (the FCM stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class CurtidaEnviaPushTest {

    /**
     * Static so the server is started on the first setUp only and then reused. It is cleared on
     * every setUp, so each test counts only its own requests.
     */
    private static FcmSendEndpoint push;

    @Before
    public void setUp() throws Exception {
        FirebaseAuth.resetForTests();
        FirebaseDatabase.resetForTests();
        if (push == null) {
            push = FcmSendEndpoint.start();
        }
        push.clear();
        // The property is set before any like is tapped, so the push goes to this endpoint's base
        // URL.
        System.setProperty(Client.BASE_URL_PROPERTY, push.baseUrl());
    }

    /** Shows the post in an AdapterMensagemParaFa row and taps its star. */
    private static void curtir(MensagemParaFa post) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView lista = new RecyclerView(activity);
        lista.setLayoutManager(new LinearLayoutManager(activity));
        lista.setAdapter(new AdapterMensagemParaFa(Collections.singletonList(post), activity));
        activity.setContentView(lista);
        // Idling the main looper lets the RecyclerView lay out its single row, so getChildAt(0)
        // has a view when the star is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        lista.getChildAt(0).findViewById(R.id.star_button3).performClick();
        // Idles again so work posted by the click runs before the test reads the endpoint.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLikeSendsThePushToThePostOwner() throws Exception {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@exemplo.com", "segredo1");
        UsuarioFirebase.atualizarNomeUsuario("Ana");
        // The owner's token is stored before the like, at Tokens/uidDono, where the like looks it
        // up.
        FirebaseDatabase.getInstance().getReference("Tokens").child("uidDono").setValue(new Token("tokenDoDono"));
        MensagemParaFa post = new MensagemParaFa();
        post.setId("uidDono");
        post.setIdPostagem("post1");
        post.setDescricao("Oi");
        curtir(post);

        // Asks for one request with a 5000 ms limit. Exactly one must be returned.
        List<JsonObject> enviados = push.awaitRequests(1, 5000);
        assertEquals(1, enviados.size());
        JsonObject envio = enviados.get(0);
        assertEquals("tokenDoDono", envio.get("to").getAsString());
        JsonObject data = envio.getAsJsonObject("data");
        assertEquals("gostouPostagem", data.get("tipoNotificacao").getAsString());
        // In the data, userId holds the post id and idMsg holds the owner id.
        assertEquals("post1", data.get("userId").getAsString());
        assertEquals("uidDono", data.get("idMsg").getAsString());
        assertEquals("Curtiu sua Postagem", data.get("title").getAsString());
        // Only the start of the body is fixed. It is the name set through atualizarNomeUsuario,
        // followed by the fixed phrase.
        assertTrue(data.get("body").getAsString().startsWith("Ana: Gostou da sua postagem"));
    }

    @Test
    public void aTokenChangeAfterALikeSendsNoSecondPush() throws Exception {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@exemplo.com", "segredo1");
        FirebaseDatabase.getInstance().getReference("Tokens").child("uidDono").setValue(new Token("tokenDoDono"));
        MensagemParaFa post = new MensagemParaFa();
        post.setId("uidDono");
        post.setIdPostagem("post1");
        curtir(post);
        assertEquals(1, push.awaitRequests(1, 5000).size());

        // The owner's app later stores a fresh token.
        FirebaseDatabase.getInstance().getReference("Tokens").child("uidDono").setValue(new Token("tokenNovo"));
        // Idles so any listener on Tokens/uidDono sees the new token. Asking for two requests with
        // a 2000 ms limit must still return only the first, so a later token change sends no
        // second push.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, push.awaitRequests(2, 2000).size());
    }
}
