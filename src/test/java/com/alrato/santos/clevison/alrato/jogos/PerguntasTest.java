/*
 * Robolectric tests for the question feature. They cover asking a friend a question, the asker
 * reading and deleting answered questions, and the target answering questions sent to them. Each
 * test stores questions under perguntasRepostasMeuMiguxo at the branch built by ramo. It then
 * opens PerguntasRespostasActivity or MinhasPerguntasActivity with a Usuario in the "dadosUsuario"
 * extra, drives the views, and checks the toasts and the stored paths. The
 * usuarios/<id>/msgPergunta flag is expected to read "nova" after a question is sent and "li" once
 * the target's questions screen has been opened. setUp runs before every test and keeps J.signIn's
 * id as uid.
 */
package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.MinhasPerguntasActivity;
import com.alrato.santos.clevison.alrato.activity.PerguntasRespostasActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** jogos-41 (ask a user a question), jogos-42/43 (read and answer the questions sent to me). */
@RunWith(RobolectricTestRunner.class)
public class PerguntasTest {

    private String uid;

    @Before
    public void setUp() {
        uid = J.signIn();
    }

    /**
     * Builds a user's question branch from the first character, the second character, characters
     * 2–3 and characters 4–5, each upper-cased, followed by the whole id. For "abcdef9" this gives
     * "A/B/CD/EF/abcdef9". The id needs at least six characters, or substring throws
     * StringIndexOutOfBoundsException.
     */
    private static String ramo(String id) {
        return id.substring(0, 1).toUpperCase() + "/" + id.substring(1, 2).toUpperCase() + "/"
                + id.substring(2, 4).toUpperCase() + "/" + id.substring(4, 6).toUpperCase() + "/" + id;
    }

    @Test
    public void aQuestionToAFriendWaitsForItsAnswer() {
        Usuario amigo = new Usuario();
        amigo.setId("abcdef9");
        amigo.setNome("Amigo");
        Intent intent = new Intent();
        intent.putExtra("dadosUsuario", amigo);
        Activity perguntas = J.open(PerguntasRespostasActivity.class, intent);
        J.type(perguntas, R.id.emojicon_edit_text, "Qual sua cor favorita?");
        J.click(perguntas, R.id.fabBtn_speak);

        // The sent question must be the only entry under the friend's branch, stored as waiting
        // for an answer, and the friend's msgPergunta flag must read "nova".
        assertEquals("Pergunta enviada com sucesso!", ShadowToast.getTextOfLatestToast());
        Map<?, ?> feitas = (Map<?, ?>) J.get("perguntasRepostasMeuMiguxo/" + ramo("abcdef9"));
        assertEquals(1, feitas.size());
        Map<?, ?> pergunta = (Map<?, ?>) feitas.values().iterator().next();
        assertEquals("Qual sua cor favorita?", pergunta.get("pergunta"));
        assertEquals("aguardandoR", pergunta.get("statusPerguntasRespostas"));
        assertEquals("nova", J.get("usuarios/abcdef9/msgPergunta"));
    }

    /** Question q1 that autor asked dono, stored under dono's branch. */
    private static Map<String, Object> pergunta(String dono, String autor, String status) {
        // Splitting the branch gives the four path keys stored as idResumido to idResumido4. For
        // "abcdef9" these are A, B, CD and EF; index 4, the id itself, is not used.
        String[] p = ramo(dono).split("/");
        Map<String, Object> pergunta = new HashMap<>();
        pergunta.put("idResumido", p[0]);
        pergunta.put("idResumido2", p[1]);
        pergunta.put("idResumido3", p[2]);
        pergunta.put("idResumido4", p[3]);
        pergunta.put("id", dono);
        pergunta.put("idPerguntasRespostas", "q1");
        pergunta.put("meuId", autor);
        pergunta.put("nomeUsuario", "Amigo");
        pergunta.put("pergunta", "Qual sua cor favorita?");
        pergunta.put("statusPerguntasRespostas", status);
        return pergunta;
    }

    /** jogos-43: the asker sees the answer on the friend's question screen, then deletes the question. */
    @Test
    public void iSeeTheAnswerToMyQuestionAndDeleteIt() {
        String r = ramo("abcdef9");
        // q1 is asked by me to abcdef9 and is already answered, with resposta1 set.
        Map<String, Object> pergunta = pergunta("abcdef9", uid, "respondido");
        pergunta.put("resposta1", "Azul");
        J.put("perguntasRepostasMeuMiguxo/" + r + "/q1", pergunta);
        Intent intent = new Intent().putExtra("dadosUsuario", J.usuario("abcdef9", "Amigo", "amigo@exemplo.com"));
        Activity perguntas = J.open(PerguntasRespostasActivity.class, intent);

        View linha = J.row(perguntas, R.id.recyPerguntas, 0);
        // The answer text is checked after textVerRecado is tapped on the row, and the delete tap
        // must then remove q1 from the stored path.
        J.click(linha.findViewById(R.id.textVerRecado));
        assertEquals("Azul", ((TextView) linha.findViewById(R.id.textRecadoRecadoMiguxo)).getText().toString());
        J.click(linha.findViewById(R.id.textDeletarRecado));
        assertEquals("Pergunta excluida com sucesso!", ShadowToast.getTextOfLatestToast());
        assertNull(J.get("perguntasRepostasMeuMiguxo/" + r + "/q1"));
    }

    /** Two quick deletes, both before the list is read again, take out the two questions tapped. */
    @Test
    public void aSecondDeleteRightAfterTheFirstHitsItsOwnRow() {
        String r = ramo("abcdef9");
        J.put("perguntasRepostasMeuMiguxo/" + r + "/q1", pergunta("abcdef9", uid, "respondido"));
        Map<String, Object> q2 = pergunta("abcdef9", uid, "respondido");
        q2.put("idPerguntasRespostas", "q2");
        J.put("perguntasRepostasMeuMiguxo/" + r + "/q2", q2);
        Intent intent = new Intent().putExtra("dadosUsuario", J.usuario("abcdef9", "Amigo", "amigo@exemplo.com"));
        Activity perguntas = J.open(PerguntasRespostasActivity.class, intent);

        // Row 0 is q2 and row 1 is q1 in this list order. Both rows are taken before any click, so
        // the second click uses a view bound before the first delete.
        View q2Linha = J.row(perguntas, R.id.recyPerguntas, 0);
        View q1Linha = J.row(perguntas, R.id.recyPerguntas, 1);
        q2Linha.findViewById(R.id.textDeletarRecado).performClick();
        q1Linha.findViewById(R.id.textDeletarRecado).performClick();
        // Pending work runs only after both clicks. A null branch therefore shows that q1 and q2
        // were both removed, not one row deleted twice.
        J.idle();
        assertNull(J.get("perguntasRepostasMeuMiguxo/" + r));
    }

    @Test
    public void iAnswerANewQuestionSentToMe() {
        String r = ramo(uid);
        J.put("perguntasRepostasMeuMiguxo/" + r + "/q1", pergunta(uid, "amigo1", "aguardandoR"));

        Usuario eu = new Usuario();
        eu.setId(uid);
        eu.setNome("Jogador");
        Intent intent = new Intent();
        intent.putExtra("dadosUsuario", eu);
        Activity minhas = J.open(MinhasPerguntasActivity.class, intent);
        // Advances the main looper by one second so the screen's posted work runs. After that, my
        // msgPergunta flag must read "li".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("li", J.get("usuarios/" + uid + "/msgPergunta"));

        RecyclerView lista = minhas.findViewById(R.id.recyPerguntasPerfil);
        // Measures and lays out the RecyclerView at 480×800 by hand. Without a layout pass the
        // layout manager holds no child views, and findViewByPosition(0) returns null.
        lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 480, 800);
        View linha = lista.getLayoutManager().findViewByPosition(0);
        // textComentarComentDoComent is tapped before typing into editTextoRespostaMsg and saving.
        // The save must mark q1 "respondido" and store the text as resposta1.
        J.click(linha.findViewById(R.id.textComentarComentDoComent));
        ((TextView) linha.findViewById(R.id.editTextoRespostaMsg)).setText("Azul");
        J.click(linha.findViewById(R.id.btnSalvaRespostaMsg));

        assertEquals("Pergunta respondida com sucesso!", ShadowToast.getTextOfLatestToast());
        assertEquals("respondido", J.get("perguntasRepostasMeuMiguxo/" + r + "/q1/statusPerguntasRespostas"));
        assertEquals("Azul", J.get("perguntasRepostasMeuMiguxo/" + r + "/q1/resposta1"));
    }

    /** My new question takes the top row, which showed someone else's question without a delete. */
    @Test
    public void myWaitingQuestionInARowThatShowedAnothersCanBeCancelled() {
        String r = ramo("abcdef9");
        J.put("perguntasRepostasMeuMiguxo/" + r + "/-Mq1", pergunta("abcdef9", "outro", "aguardandoR"));
        Intent intent = new Intent().putExtra("dadosUsuario", J.usuario("abcdef9", "Amigo", "amigo@exemplo.com"));
        Activity perguntas = J.open(PerguntasRespostasActivity.class, intent);
        assertEquals(View.GONE, J.row(perguntas, R.id.recyPerguntas, 0).findViewById(R.id.textDeletarRecado).getVisibility());

        J.type(perguntas, R.id.emojicon_edit_text, "Qual sua cor favorita?");
        J.click(perguntas, R.id.fabBtn_speak);
        TextView cancelar = J.row(perguntas, R.id.recyPerguntas, 0).findViewById(R.id.textDeletarRecado);
        assertEquals("Cancelar pergunta", cancelar.getText().toString());
        assertEquals(View.VISIBLE, cancelar.getVisibility());
    }

    /** A question stored without one of its path keys: the answer is not saved, and the app goes on. */
    @Test
    public void anAnswerToAQuestionMissingAPathKeyIsNotSaved() {
        String r = ramo(uid);
        Map<String, Object> pergunta = pergunta(uid, "amigo1", "aguardandoR");
        // Drops the first of the four path keys. After the same answer steps used for a complete
        // question, the status must still read "aguardandoR".
        pergunta.remove("idResumido");
        J.put("perguntasRepostasMeuMiguxo/" + r + "/q1", pergunta);
        Activity minhas = J.open(MinhasPerguntasActivity.class, new Intent().putExtra("dadosUsuario", J.usuario(uid, "Jogador", "jogador@exemplo.com")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View linha = J.row(minhas, R.id.recyPerguntasPerfil, 0);
        J.click(linha.findViewById(R.id.textComentarComentDoComent));
        ((TextView) linha.findViewById(R.id.editTextoRespostaMsg)).setText("Azul");
        J.click(linha.findViewById(R.id.btnSalvaRespostaMsg));
        assertEquals("aguardandoR", J.get("perguntasRepostasMeuMiguxo/" + r + "/q1/statusPerguntasRespostas"));
    }

    @Test
    public void aQuestionAskedAfterIClosedMyQuestionsStaysNew() {
        Usuario eu = J.usuario(uid, "Jogador", "jogador@exemplo.com");
        // Built through an ActivityController rather than J.open, so the screen can be paused,
        // stopped and destroyed before the second half.
        ActivityController<MinhasPerguntasActivity> minhas = Robolectric.buildActivity(MinhasPerguntasActivity.class,
                new Intent().putExtra("dadosUsuario", eu)).setup();
        J.idle();
        // Selecting the rbRespodidasPerguntas radio button; the flag must read "li" at this point.
        J.click(minhas.get(), R.id.rbRespodidasPerguntas);
        assertEquals("li", J.get("usuarios/" + uid + "/msgPergunta"));
        minhas.pause().stop().destroy();

        // A friend asks me a question.
        J.criar("amigo@exemplo.com");
        // The question is sent with my own Usuario as the target. After my questions screen was
        // destroyed, the flag must read "nova" rather than "li".
        Activity perguntas = J.open(PerguntasRespostasActivity.class, new Intent().putExtra("dadosUsuario", eu));
        J.type(perguntas, R.id.emojicon_edit_text, "Qual sua cor favorita?");
        J.click(perguntas, R.id.fabBtn_speak);
        assertEquals("nova", J.get("usuarios/" + uid + "/msgPergunta"));
    }
}
