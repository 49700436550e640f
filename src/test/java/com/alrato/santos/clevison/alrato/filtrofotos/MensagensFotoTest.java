/*
 * Attaches a picture through the photo editor from five screens and checks where each saved record
 * lands and that the calling screen's list shows it. setUp signs in the main account. Each test
 * then opens its screen with the extras that screen reads and reaches the editor through
 * F.editorFrom or a reply button, and F.salvar picks the picture, writes the text and saves.
 * Records stored under a push key are read with F.only. The bomb and diary paths insert a uid's
 * shard as built by shard. F's open, click, put and get let 20 ms of main-looper time pass, which
 * screens with held frames need.
 */
package com.alrato.santos.clevison.alrato.filtrofotos;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirMensagemBombaActivity;
import com.alrato.santos.clevison.alrato.activity.AgendaPedidosDoDiaActivity;
import com.alrato.santos.clevison.alrato.activity.AreaComunidadeUsuarioChatEnquetesActivity;
import com.alrato.santos.clevison.alrato.activity.ComentariosMensagemFaActivity;
import com.alrato.santos.clevison.alrato.activity.MainFiltroFotosActivity;
import com.alrato.santos.clevison.alrato.activity.MiguxoDoCoracaoPostagensActivity;
import com.alrato.santos.clevison.alrato.activity.MsgBombasEnviadasActivity;
import com.alrato.santos.clevison.alrato.model.MensagemBomba;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photo bomb reply, photo comment, photo post, community chat photo and diary photo. */
@RunWith(RobolectricTestRunner.class)
public class MensagensFotoTest {

    /**
     * Uid of the signed-in account, expected as the sender or owner in the saved records.
     */
    private String uid;

    @Before
    public void setUp() {
        uid = F.signIn();
    }

    /**
     * Builds four upper-cased path segments from the first six characters of an id, taking 1, 1, 2
     * and 2 characters. For example, "abcdef12" gives A/B/CD/EF. An id shorter than six characters
     * throws StringIndexOutOfBoundsException.
     */
    private static String shard(String id) {
        return id.substring(0, 1).toUpperCase() + "/" + id.substring(1, 2).toUpperCase() + "/"
                + id.substring(2, 4).toUpperCase() + "/" + id.substring(4, 6).toUpperCase();
    }

    /**
     * A Usuario carrying only an id and a name, used both as an intent extra and as a stored
     * record.
     */
    private static Usuario usuario(String id, String nome) {
        Usuario u = new Usuario();
        u.setId(id);
        u.setNome(nome);
        return u;
    }

    @Test
    public void respostaAUmaBombaVaiParaQuemMandou() throws Exception {
        // F.conta signs ana in when it creates her, so the main account signs back in before the
        // bomb from ana to it is stored.
        String ana = F.conta("ana@exemplo.com");
        F.entrar("eu@exemplo.com");
        MensagemBomba bomba = new MensagemBomba();
        bomba.setId(uid);
        bomba.setIdAmigo(ana);
        bomba.setIdMsgBomba("b1");
        bomba.setNome("ana");
        bomba.setMsgBomba("Bum!");
        bomba.setDadosUsuario(usuario(ana, "ana"));
        // After the bomb is written, idling lets the write settle before the received list opens.
        bomba.salvarMsgDeBomba();
        F.idle();
        // my received bombs, the one from ana, its reply button
        Intent recebidas = new Intent().putExtra("oQueE", "recebidas");
        F.tocar(F.open(MsgBombasEnviadasActivity.class, recebidas), R.id.recyMsgBomba, 0);
        // AbrirMensagemBombaActivity restarts its title animation at each end: with frames held
        // back, only the time let pass (F.idle lets 20 ms pass) runs them
        ShadowChoreographer.setPaused(true);
        ActivityController<AbrirMensagemBombaActivity> aberta = Robolectric.buildActivity(AbrirMensagemBombaActivity.class,
                F.next(AbrirMensagemBombaActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        aberta.get().findViewById(R.id.btnResponderMensagemBomba).performClick();
        Intent editor = F.next(MainFiltroFotosActivity.class);
        aberta.pause().stop(); // stays under the editor, still animating
        // The editor is opened from the Intent the reply button produced; saving it sends the
        // reply back to ana.
        F.salvar(F.open(MainFiltroFotosActivity.class, editor), "Bum de volta!");

        // The reply is the only child under ana's received bombs, at her sharded uid. idAmigo
        // names this account, and a non-empty image path shows the photo was attached.
        Map<String, Object> resposta = F.only("msgBombaRecebidas/" + shard(ana) + "/" + ana);
        assertEquals("Bum de volta!", resposta.get("msgBomba"));
        assertEquals(uid, resposta.get("idAmigo"));
        assertTrue(((String) resposta.get("caminhoImagemBomba")).length() > 0);
        // Ana's user record is flagged "nova" for the bomb she has not yet seen.
        assertEquals("nova", F.get("usuarios/" + ana + "/msgBomba"));
        // ana finds it among her received bombs
        F.entrar("ana@exemplo.com");
        MsgBombasEnviadasActivity dela = F.open(MsgBombasEnviadasActivity.class, recebidas);
        // Signed in as ana, the first row of her received list shows the reply text.
        assertEquals("Bum de volta!", ((TextView) F.linha(dela, R.id.recyMsgBomba, 0).findViewById(R.id.textViewNumeroMsgBombas)).getText().toString());
    }

    @Test
    public void comentarioComFotoApareceNosComentarios() throws Exception {
        // The post owner and post id in the extras form the path comentariosDosFas/donoDoPost1/p1
        // that the comment is read from.
        Intent extras = new Intent().putExtra("oQueE", "abrirComentario").putExtra("userid", "donoDoPost1").putExtra("idPostagemParaFa", "p1");
        ComentariosMensagemFaActivity comentarios = F.open(ComentariosMensagemFaActivity.class, extras);
        F.salvar(F.editorFrom(comentarios, R.id.btnFotoRespostaMsg), "Linda!");

        Map<String, Object> comentario = F.only("comentariosDosFas/donoDoPost1/p1");
        assertEquals("Linda!", comentario.get("comentarioDeFa"));
        assertTrue(((String) comentario.get("caminhoFotoPostagem")).length() > 0);
        // The comment screen that launched the editor, still open and not reopened, now lists the
        // comment as its one row.
        assertEquals(1, F.linhas(comentarios, R.id.recyclerComentariosFa));
    }

    @Test
    public void fotoNoMuralDoAmigoApareceNasPostagensDele() throws Exception {
        String ana = F.conta("ana@exemplo.com");
        F.entrar("eu@exemplo.com");
        // The wall is ana's: her id, name and user record are passed, and the post is stored under
        // postagens_do_mundo_inteiro for her uid.
        Intent extras = new Intent().putExtra("miguxoDoCoracaoId", ana).putExtra("nomeMeuMiguxo", "ana").putExtra("dadosUsuario", usuario(ana, "ana"));
        MiguxoDoCoracaoPostagensActivity mural = F.open(MiguxoDoCoracaoPostagensActivity.class, extras);
        F.salvar(F.editorFrom(mural, R.id.imageCameraConversaFM), "Para você");

        Map<String, Object> post = F.only("postagens_do_mundo_inteiro/" + ana);
        assertEquals("Para você", post.get("descricao"));
        assertTrue(((String) post.get("fotoPostagem")).length() > 0);
        // A freshly opened wall with the same extras shows the post as its only row.
        assertEquals(1, F.linhas(F.open(MiguxoDoCoracaoPostagensActivity.class, extras), R.id.recyPostagensMiguxo));
    }

    @Test
    public void fotoNoChatDoTopicoDaComunidade() throws Exception {
        // Topic t1 of community c1 in the publicoConversa group type gives the chat path
        // osChatTopicosClubes/publicoConversa/c1/t1.
        Intent extras = new Intent().putExtra("idEnqueteAreaComunidadeUsuarioChatEnquete", "t1")
                .putExtra("idEmpresaAreaComunidadeUsuarioChatEnquete", "c1").putExtra("queTipoDeGrupo", "publicoConversa");
        AreaComunidadeUsuarioChatEnquetesActivity chat = F.open(AreaComunidadeUsuarioChatEnquetesActivity.class, extras);
        F.salvar(F.editorFrom(chat, R.id.imageCameraChatClube), "Olha isso");

        Map<String, Object> msg = F.only("osChatTopicosClubes/publicoConversa/c1/t1");
        assertEquals("Olha isso", msg.get("msgUsuarioAreaComunidadeUsuarioEnqueteChat"));
        assertTrue(((String) msg.get("caminhoFotoPostagemAreaComunidadeUsuarioEnqueteChat")).length() > 0);
        assertEquals(1, F.linhas(chat, R.id.recyclerAreaComunidadeUsuarioChatEnquetes));
    }

    @Test
    public void fotoNoDiarioDoDia() throws Exception {
        // The user record is stored first; the diary screen receives the same Usuario as
        // usuarioLogado.
        F.put("usuarios/" + uid, usuario(uid, "eu"));
        // Day, month and year are passed as strings and appear unpadded in the path, ordered year,
        // month, day.
        Intent extras = new Intent().putExtra("dia", "5").putExtra("mes", "3").putExtra("ano", "2026")
                .putExtra("usuarioLogado", usuario(uid, "eu"));
        AgendaPedidosDoDiaActivity agenda = F.open(AgendaPedidosDoDiaActivity.class, extras);
        F.salvar(F.editorFrom(agenda, R.id.imageCameraRecadosDoMeuMiguxo), "Praia");

        // The diary entry sits under the date, then this uid's shard, then the uid; for a uid
        // starting "abcdef" the shard part is A/B/CD/EF.
        Map<String, Object> diario = F.only("diarioMeuMiguxo/2026/3/5/" + shard(uid) + "/" + uid);
        assertEquals("Praia", diario.get("descricao"));
        assertTrue(((String) diario.get("fotoDiario")).length() > 0);
        // The diary list on the agenda screen that launched the editor shows the new entry as its
        // one row.
        assertEquals(1, F.linhas(agenda, R.id.recyDiarioMeuMiguxo));
    }
}
