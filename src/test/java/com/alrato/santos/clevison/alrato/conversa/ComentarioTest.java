/*
 * Checks each way into ComentariosMensagemFaActivity and where the typed comment lands. The routes
 * are a fan post opened with the extras its adapter passes, the photo-answer button, a story
 * opened from StoryActivity, and a diary entry opened from the day view. The story and diary tests
 * also count the screen's recycler rows, so they confirm that the comment written to the database
 * comes back as a row.
 */
package com.alrato.santos.clevison.alrato.conversa;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AgendaPedidosDoDiaActivity;
import com.alrato.santos.clevison.alrato.activity.ComentariosMensagemFaActivity;
import com.alrato.santos.clevison.alrato.activity.MainFiltroFotosActivity;
import com.alrato.santos.clevison.alrato.activity.StoryActivity;
import com.alrato.santos.clevison.alrato.model.DiarioMiguxo;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ComentarioTest {

    private String uid;

    @Before
    public void setUp() {
        // The signed-in user is the commenter; the post and the story belong to "uidAna".
        uid = signIn();
    }

    /** As AdapterMensagemParaFa's comment icon opens the comments of Ana's post p1. */
    private ComentariosMensagemFaActivity comentariosDoPost() {
        MensagemParaFa post = new MensagemParaFa();
        post.setId("uidAna");
        post.setIdPostagem("p1");
        post.setNomeUsuario("Ana");
        post.setDescricao("Bom dia!");
        Intent i = new Intent();
        // These extras match what the post's comment icon passes: the post id, the post itself,
        // the "abrirComentario" mode and the owner's id.
        i.putExtra("idPostagemParaFa", "p1");
        i.putExtra("dadosMsg", post);
        i.putExtra("oQueE", "abrirComentario");
        i.putExtra("userid", "uidAna");
        return open(ComentariosMensagemFaActivity.class, i);
    }

    @Test
    public void aPostIsCommented() {
        ComentariosMensagemFaActivity comentarios = comentariosDoPost();
        type(comentarios, R.id.editComentarioFa, "Bom dia, Ana!");
        click(comentarios, R.id.imageEnviarComentarioFa);

        // Post comments are stored under the owner's id and then the post id.
        Map<String, Object> comentario = only("comentariosDosFas/uidAna/p1");
        assertEquals("Bom dia, Ana!", comentario.get("comentarioDeFa"));
    }

    @Test
    public void aPostIsAnsweredWithAPhoto() {
        click(comentariosDoPost(), R.id.btnFotoRespostaMsg);
        Intent foto = next(MainFiltroFotosActivity.class);
        // The photo answer goes to the editor in "salvaFotoComentarioPostagem" mode, with the
        // owner and post ids it needs to file the photo.
        assertEquals("salvaFotoComentarioPostagem", foto.getStringExtra("oQueFaco"));
        assertEquals("uidAna", foto.getStringExtra("idDonoPostagem"));
        assertEquals("p1", foto.getStringExtra("idPostagem"));
    }

    @Test
    public void aMomentIsCommentedFromTheMoment() {
        Usuario ana = usuario("uidAna", "Ana", "ana@exemplo.com");
        Map<String, Object> s = new HashMap<>();
        s.put("timestart", 0L);
        // The window runs from 0 to half of Long.MAX_VALUE, so any current clock time falls inside
        // it.
        s.put("timeend", Long.MAX_VALUE / 2);
        s.put("storyid", "s1");
        s.put("userid", "uidAna");
        s.put("msg", "Meu momento");
        s.put("dUsuario", ana);
        s.put("oQueE", "pdf");
        put("Story/uidAna/s1", s);
        StoryActivity story = open(StoryActivity.class, new Intent().putExtra("userid", "uidAna").putExtra("dUsuStore", ana));
        click(story, R.id.textStoryComentar);

        ComentariosMensagemFaActivity comentarios = openNext(ComentariosMensagemFaActivity.class);
        type(comentarios, R.id.editComentarioFa, "Que lindo!");
        click(comentarios, R.id.imageEnviarComentarioFa);
        // Story comments are keyed by story id and then owner. The same send also writes Ana's
        // received notification and the commenter's sent copy.
        assertEquals("Que lindo!", only("comentariosStory/s1/uidAna").get("comentarioDeFa"));
        assertEquals("comentouStory", only("notificacaoRecebidasUsuario/uidAna").get("oQueE"));
        assertEquals(uid, only("notificacaoEnviadasUsuario/" + uid).get("id"));
        assertEquals(1, ((RecyclerView) comentarios.findViewById(R.id.recyclerComentariosStory)).getAdapter().getItemCount());
    }

    @Test
    public void aDiaryEntryIsCommentedFromTheDay() {
        // Builds the four upper-cased prefix segments of the uid: "abcdef12" gives "A/B/CD/EF".
        // The uid needs at least six characters.
        String p = (uid.substring(0, 1) + "/" + uid.substring(1, 2) + "/" + uid.substring(2, 4) + "/" + uid.substring(4, 6)).toUpperCase();
        // The four segments go into the entry's idResumido fields, matching the path the entry is
        // stored under.
        String[] r = p.split("/");
        Usuario eu = usuario(uid, "eu", EU);
        put("usuarios/" + uid, eu);
        DiarioMiguxo d = new DiarioMiguxo(); // as AgendaPedidosDoDiaActivity saves an entry
        d.setId(uid);
        d.setIdDiario("d1");
        d.setDescricao("Dia de praia");
        d.setPrivacidade("Publico");
        d.setAno("2026");
        d.setMes("5");
        d.setDia("10");
        d.setIdResumido(r[0]);
        d.setIdResumido2(r[1]);
        d.setIdResumido3(r[2]);
        d.setIdResumido4(r[3]);
        // The path is year, month and day, then the four segments, the owner's uid and the entry
        // id, as in "2026/5/10/A/B/CD/EF/abcdef12/d1". The comment is checked under the same
        // relative path.
        String entrada = "2026/5/10/" + p + "/" + uid + "/d1";
        put("diarioMeuMiguxo/" + entrada, d);
        // The home feed's calendar opens the day with the date and the user.
        AgendaPedidosDoDiaActivity dia = open(AgendaPedidosDoDiaActivity.class, new Intent()
                .putExtra("dia", "10").putExtra("mes", "5").putExtra("ano", "2026").putExtra("usuarioLogado", eu));
        // Clicks the comment icon inside the first row rather than the row itself.
        row(dia, R.id.recyDiarioMeuMiguxo, 0).findViewById(R.id.imageComentarioMensagem).performClick();

        ComentariosMensagemFaActivity comentarios = openNext(ComentariosMensagemFaActivity.class);
        type(comentarios, R.id.editComentarioFa, "Que dia!");
        click(comentarios, R.id.imageEnviarComentarioFa);
        Map<String, Object> comentario = only("diarioMeuMiguxoComentarios/" + entrada);
        assertEquals("Que dia!", comentario.get("comentarioDeFa"));
        // idUsuario records the commenter, who here is also the entry's owner.
        assertEquals(uid, comentario.get("idUsuario"));
        assertEquals(1, ((RecyclerView) comentarios.findViewById(R.id.recyclerComentariosFa)).getAdapter().getItemCount());
    }
}
