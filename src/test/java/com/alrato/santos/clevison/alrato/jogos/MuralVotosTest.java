/*
 * Robolectric tests of the votes list for one post and of posting on a friend's wall. The nodes
 * involved put the segments A/B/CD/EF before the user id abcdef9, and the tests put or read data
 * at those exact paths. muralDoAmigo builds the extras the wall screen needs. The two wall tests
 * type a message, click send and read back what was stored.
 */
package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.MiguxoDoCoracaoPostagensActivity;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.VotosQuemEOMelhorActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** jogos-45 (the votes of a quem-é-o-melhor post) and jogos-51 (a post on a friend's wall). */
@RunWith(RobolectricTestRunner.class)
public class MuralVotosTest {

    private String uid;

    @Before
    public void setUp() {
        uid = J.signIn();
    }

    @Test
    public void theVotesOfAPostAreListedAndOpenTheVotersProfile() {
        // The voter's user map sits under usuario inside the vote, which is keyed by his id below
        // post1.
        Map<String, Object> eleitor = new HashMap<>();
        eleitor.put("id", "eleitor1");
        eleitor.put("nome", "Eleitor");
        eleitor.put("email", "eleitor@exemplo.com");
        eleitor.put("caminhoFoto", "https://exemplo.com/e.jpg");
        Map<String, Object> voto = new HashMap<>();
        voto.put("usuario", eleitor);
        J.put("votosQuemEOMelhor/A/B/CD/EF/abcdef9/post1/eleitor1", voto);

        Intent intent = new Intent();
        // idPostagemParaFa and idUsuPostagem must match post1 and abcdef9 in the path above, or
        // the one vote is not found and the total text differs.
        intent.putExtra("idPostagemParaFa", "post1");
        intent.putExtra("idUsuPostagem", "abcdef9");
        intent.putExtra("titulo", "Quem canta melhor?");
        Activity votos = J.open(VotosQuemEOMelhorActivity.class, intent);
        assertEquals("1 votos encontrados.", J.text(votos, R.id.txtTotalVotos));

        J.tapRow(votos, R.id.recyVotos, 0);
        // Tapping the vote passes the voter as usuarioSelecionado, and his id shows which user the
        // profile screen opens.
        Usuario aberto = (Usuario) J.next(PerfilAmigoSelecionadoActivity.class).getSerializableExtra("usuarioSelecionado");
        assertEquals("eleitor1", aberto.getId());
    }

    /** Opens the wall of my friend abcdef9. */
    private Activity muralDoAmigo() {
        Usuario amigo = new Usuario();
        amigo.setId("abcdef9");
        amigo.setNome("Amigo");
        Intent intent = new Intent();
        intent.putExtra("miguxoDoCoracaoId", "abcdef9");
        intent.putExtra("nomeMeuMiguxo", "Amigo");
        intent.putExtra("dadosUsuario", amigo);
        return J.open(MiguxoDoCoracaoPostagensActivity.class, intent);
    }

    @Test
    public void aPostOnAFriendsWallIsWrittenToBothNodes() {
        Activity mural = muralDoAmigo();

        J.type(mural, R.id.emojicon_edit_textFM, "Parabéns pelo dia!");
        J.click(mural, R.id.fabEnviarMensagemFM);

        // The wall node must hold exactly one post; its key, not known in advance, is then used to
        // find the same post under postagens_do_mundo_inteiro.
        Map<?, ?> posts = (Map<?, ?>) J.get("mensagem_para_fa2/A/B/CD/EF/abcdef9");
        assertEquals(1, posts.size());
        Object chave = posts.keySet().iterator().next();
        assertEquals("Parabéns pelo dia!", ((Map<?, ?>) posts.get(chave)).get("descricao"));
        assertEquals("Parabéns pelo dia!", J.get("postagens_do_mundo_inteiro/abcdef9/" + chave + "/descricao"));
    }

    @Test
    public void lookingAtTheColoursWithoutPickingOneStoresNoColour() {
        Activity mural = muralDoAmigo();

        J.type(mural, R.id.emojicon_edit_textFM, "Parabéns pelo dia!");
        // Opening the colour choices and sending without picking one must leave corDaMsg absent
        // from the stored post.
        J.click(mural, R.id.buttonCoresFomartacaoConversaFM);
        J.click(mural, R.id.fabEnviarMensagemFM);

        Map<?, ?> posts = (Map<?, ?>) J.get("postagens_do_mundo_inteiro/abcdef9");
        Map<?, ?> post = (Map<?, ?>) posts.values().iterator().next();
        assertEquals("Parabéns pelo dia!", post.get("descricao"));
        assertNull(post.get("corDaMsg"));
    }
}
