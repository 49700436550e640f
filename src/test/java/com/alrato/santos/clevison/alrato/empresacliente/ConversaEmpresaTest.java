/*
 * One Robolectric test covering two sign-ins in sequence. First a client, Bia, writes to the
 * company whose active record is keyed by the owner's id. Then the owner signs in and finds her
 * chat in the Conversar tab of the supermarket home. The order matters: the message must be sent
 * while Bia is the current user, and the list is read only after the owner signs back in.
 */
package com.alrato.santos.clevison.alrato.empresacliente;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.MainSuperMercadoMActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserProfileChangeRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.alrato.santos.clevison.alrato.empresacliente.EC.*;
import static org.junit.Assert.assertEquals;

/** A client's message to a company shows in the company's list of chats with clients. */
@RunWith(RobolectricTestRunner.class)
public class ConversaEmpresaTest {

    @Test
    public void aClientsMessageShowsInTheCompanysChatList() {
        String uid = dono();
        // The company's active record uses the owner's id as its key and idUsuarioEmpresa, so a
        // chat with the owner is a chat with this company.
        put("empresasAtivas/" + uid, map("idUsuarioEmpresa", uid, "nomeEmpresa", "Mercado Bom", "statusEmpresa", "Sim",
                "categoriaEmpresa", "Mercearia, Mercado e Supermercados"));
        // The owner, as a Usuario, is the chat contact; his e-mail is the one used to sign in
        // again later.
        Usuario dono = new Usuario();
        dono.setId(uid);
        dono.setNome("Dono");
        dono.setEmail("dono@exemplo.com");

        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Signing out first makes the newly created account, Bia, the current user; her display
        // name is what the company's list shows.
        auth.signOut();
        auth.createUserWithEmailAndPassword("bia@exemplo.com", "segredo1");
        auth.getCurrentUser().updateProfile(new UserProfileChangeRequest.Builder().setDisplayName("Bia").build());
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ConversaActivity.class);
        i.putExtra("conversaContato", dono);
        // oQueE "conversarComEmpresa" and the company name mark this chat as one addressed to the
        // company.
        i.putExtra("oQueE", "conversarComEmpresa");
        i.putExtra("nomeDaEmpresa", "Mercado Bom");
        ConversaActivity conversa = open(ConversaActivity.class, i);
        type(conversa, R.id.editMensagemConversa, "Tem pão?");
        click(conversa, R.id.fabEnviarMensagemConversa);

        auth.signOut();
        auth.signInWithEmailAndPassword("dono@exemplo.com", "segredo1");
        MainSuperMercadoMActivity casa = open(MainSuperMercadoMActivity.class);
        ((BottomNavigationView) casa.findViewById(R.id.bottomNavigationSupermercadosM)).setSelectedItemId(R.id.ic_Conversar);
        idle();
        RecyclerView lista = casa.findViewById(R.id.recyclerListaConversasClientes);
        // One chat row is expected, showing the client's display name and her last message.
        assertEquals(1, lista.getAdapter().getItemCount());
        assertEquals("Bia", ((TextView) lista.getChildAt(0).findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei)).getText().toString());
        assertEquals("Tem pão?", ((TextView) lista.getChildAt(0).findViewById(R.id.textViewEmailFA2)).getText().toString());
    }
}
