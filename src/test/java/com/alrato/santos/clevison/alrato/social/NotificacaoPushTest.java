/*
 * Drives the notification redirect screen with three kinds of push intent and checks which screens
 * it starts. Each test builds an Intent with a tipoNotificacao value and the extras that type
 * reads. It opens RedirecionaNotificacaoActivity with that Intent, then expects the target screen
 * to start first and MainActivity after it. The recado push carries the friend id in
 * postagemDescricao, and the ad push carries an ad id read back after a real save. The conversa
 * case checks that a later change to stored user data does not start the chat a second time.
 */
package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.CadastrarAnuncioActivity;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.DetalheProdutoAnunciadoActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.RecadosDoMeuMiguxoActivity;
import com.alrato.santos.clevison.alrato.activity.RedirecionaNotificacaoActivity;
import com.alrato.santos.clevison.alrato.empresadono.Emp;
import com.alrato.santos.clevison.alrato.model.Anuncio;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificacaoPushTest {

    @Test
    public void aRecadoPushOpensTheBoardOverTheHome() {
        signIn();
        Intent push = new Intent();
        push.putExtra("tipoNotificacao", "recadoMiguxo");
        push.putExtra("postagemDescricao", "anaId123");
        push.putExtra("nomeMeuMiguxo", "Ana");
        open(RedirecionaNotificacaoActivity.class, push);
        // The board is expected to start before MainActivity, and the two next calls check that
        // order, so swapping them would fail the test.
        Intent recados = next(RecadosDoMeuMiguxoActivity.class);
        next(MainActivity.class);
        // The friend id arrives on the push as postagemDescricao and is forwarded to the board
        // under the other key, miguxoDoCoracaoId.
        assertEquals("anaId123", recados.getStringExtra("miguxoDoCoracaoId"));
        // Reopening the board with the forwarded intent checks that the nomeMeuMiguxo extra ends
        // up as the title text.
        assertEquals("Ana", text(open(RecadosDoMeuMiguxoActivity.class, recados), com.alrato.santos.clevison.alrato.R.id.txtRecadosMiguxoNome));
    }

    @Test
    public void anAdPushOpensTheAd() {
        // The seller, with a delivery address, publishes an ad with its three photos.
        Usuario dono = usuario(Emp.dono(), "Dono", "dono@exemplo.com");
        dono.setPaisEntregaProduto("Brasil");
        dono.setEstadoEntregaProduto("São Paulo");
        dono.setCidadeEntregaProduto("Santos");
        dono.salvar();
        // Storage and camera permissions are granted before the form opens, so the three photo
        // slots can be filled without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        CadastrarAnuncioActivity novo = open(CadastrarAnuncioActivity.class);
        Emp.foto(novo, R.id.imageCadatroAnuncio1, 1);
        Emp.foto(novo, R.id.imageCadatroAnuncio2, 2);
        Emp.foto(novo, R.id.imageCadatroAnuncio3, 3);
        type(novo, R.id.editTituloAnuncio, "Bicicleta");
        type(novo, R.id.editValorAnuncio, "15000");
        type(novo, R.id.editTelefoneAnuncio, "13999998888");
        type(novo, R.id.editDescricaoAnuncio, "Aro 29");
        click(novo, R.id.buttonSalvarAnuncio);

        // The push that CadastrarAnuncioActivity sends to the seller's fans, as MyFirebaseMessaging hands it on.
        Intent push = new Intent();
        push.putExtra("tipoNotificacao", "anuncioUsuario");
        // The ad id is read from the single entry the save left in the seller's own ad list, so
        // the push carries the id the save created.
        push.putExtra("idMsg", (String) only("meus_Anuncios_Como_Usuario/" + dono.getId()).get("idAnuncio"));
        // For this push type nomeMeuMiguxo carries the seller's id, not a name; the detail screen
        // is expected to receive both the ad and the seller's user data.
        push.putExtra("nomeMeuMiguxo", dono.getId());
        open(RedirecionaNotificacaoActivity.class, push);
        Intent detalhe = next(DetalheProdutoAnunciadoActivity.class);
        next(MainActivity.class);
        assertEquals("Bicicleta", ((Anuncio) detalhe.getSerializableExtra("produtoEscolhidoAnuncio")).getTituloAnuncio());
        assertEquals("Dono", ((Usuario) detalhe.getSerializableExtra("usuarioSelecionado")).getNome());
    }

    @Test
    public void aConversaPushOpensTheChatOnlyOnce() {
        signIn();
        put("usuarios/anaId123/nome", "Ana");
        // The sender's name is stored before the push, so it is already there when the redirect
        // opens the chat.
        open(RedirecionaNotificacaoActivity.class, new Intent().putExtra("tipoNotificacao", "conversa").putExtra("idMsg", "anaId123"));
        next(ConversaActivity.class);
        next(MainActivity.class);
        // Renaming the user after the chat opened would fire any listener still attached to that
        // node; the following null check shows that no further activity starts.
        put("usuarios/anaId123/nome", "Ana Maria");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
