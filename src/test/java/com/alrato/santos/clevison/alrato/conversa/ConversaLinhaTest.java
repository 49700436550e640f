/*
 * Ana sends one message to the signed-in user, who then opens the conversations list from
 * MainActivity. The row must show an unread count of "1" inside the visible screen. Tapping the
 * row resets the counter to "nda" and opens the chat.
 */
package com.alrato.santos.clevison.alrato.conversa;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.MinhasConversasActivity;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A row of my conversations list (MainActivity's txtConversasPerfil), on a phone's screen. */
@RunWith(RobolectricTestRunner.class)
public class ConversaLinhaTest {

    /**
     * The qualifiers fix a phone screen of 411 × 731 dp at xhdpi, so the on-screen check below
     * runs against a phone-sized layout.
     */
    @Test
    @Config(qualifiers = "w411dp-h731dp-xhdpi")
    public void tappingARowClearsItsUnreadCounter() {
        signIn();
        // Taken before the account switches, this is the contact that Ana's chat is opened with.
        Usuario eu = UsuarioFirebase.getDadosUsuarioLogado();
        String ana = b64("ana@exemplo.com");
        // conta signs the test user back in, so entrar is needed to send as Ana.
        conta("ana@exemplo.com");
        entrar("ana@exemplo.com");
        Intent i = new Intent();
        i.putExtra("conversaContato", eu);
        i.putExtra("conversaFavoritaSimNao", "Não");
        ConversaActivity conversa = open(ConversaActivity.class, i);
        type(conversa, R.id.editMensagemConversa, "Oi, sou a Ana");
        click(conversa, R.id.fabEnviarMensagemConversa);
        // Back to the test user, who receives the message.
        entrar(EU);

        click(open(MainActivity.class), R.id.txtConversasPerfil);
        MinhasConversasActivity lista = openNext(MinhasConversasActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the adapter is set 100 ms later
        View linha = lista.findViewById(R.id.relativeConversaUsu);
        assertEquals("1", ((TextView) linha.findViewById(R.id.txtNMensagensNaoLidas)).getText().toString());
        naTela(lista, R.id.relativeConversaUsu, R.id.txtNMensagensNaoLidas);

        tapRow(lista, R.id.recyclerListaConversasPessoais, 0); // a finger, as a user taps
        // The counter lives in the receiver's list entry for Ana, and a tap replaces it with
        // "nda".
        assertEquals("nda", get("minhasConversasAA/" + b64(EU) + "/" + ana + "/msgNaoLidasRemetente"));
        next(ConversaActivity.class);
    }
}
