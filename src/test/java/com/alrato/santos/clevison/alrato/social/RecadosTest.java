/*
 * Robolectric tests for the notes board (recados) on a profile: writing a note, the fans-only
 * rule, counting on one's own board, deleting, replying, and showing a note written after a
 * deletion. Notes are read back under a path with the buckets() segment between the root and the
 * board owner, while replies are stored under a path without it. quadroDaAna() opens ana's
 * profile, taps its notes link and returns the board that started.
 */
package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.RecadosDoMeuMiguxoActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RecadosTest {

    private Usuario eu, ana;

    @Before
    public void setUp() {
        eu = signIn();
        ana = usuario("anaId123", "Ana", "ana@exemplo.com");
        put("usuarios/" + ana.getId(), ana);
    }

    private RecadosDoMeuMiguxoActivity quadroDaAna() {
        Intent i = new Intent();
        i.putExtra("usuarioSelecionado", ana);
        PerfilAmigoSelecionadoActivity p = open(PerfilAmigoSelecionadoActivity.class, i);
        click(p, R.id.txtRecadosPerfilAmigo);
        return openNext(RecadosDoMeuMiguxoActivity.class);
    }

    @Test
    public void writeARecadoOnAFriendsBoard() {
        RecadosDoMeuMiguxoActivity r = quadroDaAna();
        type(r, R.id.editRecadoMiguxo, "Oi Ana!");
        click(r, R.id.btnEnviarRecadoMiguxo);

        // only(...) yields the single note on ana's board; it carries the text and the writer's
        // id, and a copy of the text also goes to textoRecadoAmigo1 in ana's profile summary.
        Map<String, Object> recado = only("recadoRecadoMeuMiguxo/" + buckets(ana.getId()) + "/" + ana.getId());
        assertEquals("Oi Ana!", recado.get("recadoRecadoMeuMiguxo"));
        assertEquals(eu.getId(), recado.get("idMeuIdRecadoMeuMiguxo"));
        assertEquals("Oi Ana!", get("resumoInfoProfissional/" + buckets(ana.getId()) + "/" + ana.getId() + "/textoRecadoAmigo1"));
        // After sending, the input is cleared and the list holds one item.
        assertEquals("", text(r, R.id.editRecadoMiguxo));
        RecyclerView lista = r.findViewById(R.id.recyRecadosMiguxo);
        assertEquals(1, lista.getAdapter().getItemCount());
    }

    @Test
    public void onlyFansMayWriteWhenTheOwnerSaysSo() {
        ana.setTodosPodemDeixarRecado("Não");
        put("usuarios/" + ana.getId(), ana);
        RecadosDoMeuMiguxoActivity r = quadroDaAna();
        type(r, R.id.editRecadoMiguxo, "Oi");
        click(r, R.id.btnEnviarRecadoMiguxo);
        // Nothing exists under the notes root at all, not only under ana's board.
        assertNull(get("recadoRecadoMeuMiguxo"));
        assertEquals("Ana só aceita recados de seus fãs.", ShadowToast.getTextOfLatestToast());

        put("fans/" + ana.getId() + "/" + eu.getId(), eu);
        click(r, R.id.btnEnviarRecadoMiguxo);
        assertEquals("Oi", only("recadoRecadoMeuMiguxo/" + buckets(ana.getId()) + "/" + ana.getId()).get("recadoRecadoMeuMiguxo"));
    }

    @Test
    public void ownBoardCountsItsRecados() {
        eu.setNome("Eu");
        Intent i = new Intent();
        // Opening the board with my own id makes it my board. A note there increments my recados
        // counter, stored as a long, and sets msgRecado to "li".
        i.putExtra("miguxoDoCoracaoId", eu.getId());
        i.putExtra("nomeMeuMiguxo", "Eu");
        RecadosDoMeuMiguxoActivity r = open(RecadosDoMeuMiguxoActivity.class, i);
        type(r, R.id.editRecadoMiguxo, "Lembrete");
        click(r, R.id.btnEnviarRecadoMiguxo);
        assertEquals(1L, get("usuarios/" + eu.getId() + "/recados"));
        assertEquals("li", get("usuarios/" + eu.getId() + "/msgRecado"));
    }

    @Test
    public void theAuthorDeletesARecado() {
        RecadosDoMeuMiguxoActivity r = quadroDaAna();
        type(r, R.id.editRecadoMiguxo, "Oi Ana!");
        click(r, R.id.btnEnviarRecadoMiguxo);
        String base = "recadoRecadoMeuMiguxo/" + buckets(ana.getId()) + "/" + ana.getId();
        // The key of the only stored note is taken so the later paths can point at it.
        String idRecado = map(base).keySet().iterator().next();

        RecyclerView lista = r.findViewById(R.id.recyRecadosMiguxo);
        // The list is measured and laid out so the layout manager has a view at position 0 to
        // click.
        lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 480, 1600);
        lista.getLayoutManager().findViewByPosition(0).findViewById(R.id.textDeletarRecado).performClick();
        idle();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Deleting marks the note with comoEsta "deletado" rather than removing it.
        assertEquals("deletado", get(base + "/" + idRecado + "/comoEsta"));
    }

    @Test
    public void emptyRecadoIsRefused() {
        RecadosDoMeuMiguxoActivity r = quadroDaAna();
        click(r, R.id.btnEnviarRecadoMiguxo);
        assertNull(get("recadoRecadoMeuMiguxo"));
        // An empty input is refused before any write.
        assertEquals("Digite um recado para enviar!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void replyCountGoesToTheStoredRecado() {
        RecadosDoMeuMiguxoActivity r = quadroDaAna();
        type(r, R.id.editRecadoMiguxo, "Oi Ana!");
        click(r, R.id.btnEnviarRecadoMiguxo);
        String base = "recadoRecadoMeuMiguxo/" + buckets(ana.getId()) + "/" + ana.getId();
        String idRecado = map(base).keySet().iterator().next();

        RecyclerView lista = r.findViewById(R.id.recyRecadosMiguxo);
        lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 480, 1600);
        View row = lista.getLayoutManager().findViewByPosition(0);
        // After the reply link is tapped, the reply is typed and saved inside the same row view.
        row.findViewById(R.id.textComentarComentDoComent).performClick();
        idle();
        ((TextView) row.findViewById(R.id.editTextoRespostaMsg)).setText("Oi!");
        row.findViewById(R.id.btnSalvaRespostaMsg).performClick();
        idle();

        assertEquals("Oi!", only("respostaRecadoMeuMiguxo/" + ana.getId() + "/" + idRecado).get("recadoRecadoMeuMiguxo"));
        // The reply count on the stored note becomes the string "1", and nothing is written at the
        // notes path without the bucket segment.
        assertEquals("1", get(base + "/" + idRecado + "/tResposta"));
        assertNull(get("recadoRecadoMeuMiguxo/" + ana.getId()));
    }

    /** After a recado is deleted, a new recado that comes into its row is shown. */
    @Test
    public void aRecadoWrittenAfterADeletionIsShown() {
        RecadosDoMeuMiguxoActivity r = quadroDaAna();
        type(r, R.id.editRecadoMiguxo, "Primeiro");
        click(r, R.id.btnEnviarRecadoMiguxo);
        // The row at position 0 holds the first note; after it is deleted, the second note takes
        // that position.
        row(r, R.id.recyRecadosMiguxo, 0).findViewById(R.id.textDeletarRecado).performClick();
        idle();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        type(r, R.id.editRecadoMiguxo, "Segundo");
        click(r, R.id.btnEnviarRecadoMiguxo);
        View row = row(r, R.id.recyRecadosMiguxo, 0);
        assertEquals("Segundo", ((TextView) row.findViewById(R.id.textRecadoRecadoMiguxo)).getText().toString());
        // chatRL being VISIBLE shows that the row is displayed for the new note.
        assertEquals(View.VISIBLE, row.findViewById(R.id.chatRL).getVisibility());
    }
}
