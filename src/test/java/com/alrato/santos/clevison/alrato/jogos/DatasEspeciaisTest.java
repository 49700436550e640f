/*
 * Checks which special dates DatasEspeciaisActivity lists for each viewer, and that tapping one
 * opens that day's diary. setUp creates the owner and then marks three days of May 2020 through
 * MarcarDataComoEspecialActivity, one for each privacy button: 10 public, 11 friends, 12 private.
 * Each test signs up a viewer, opens the list with the owner in the dados extra, sets oQueSou or
 * leaves it out, and counts the rows. A friend gets two rows; a fan, or a viewer with no oQueSou,
 * gets only the public one.
 */
package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AgendaPedidosDoDiaActivity;
import com.alrato.santos.clevison.alrato.activity.DatasEspeciaisActivity;
import com.alrato.santos.clevison.alrato.activity.MarcarDataComoEspecialActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** jogos-55: a user's special dates, filtered by who is looking; a date opens that day's diary. */
@RunWith(RobolectricTestRunner.class)
public class DatasEspeciaisTest {

    /**
     * The owner whose dates are marked; it goes in the dados extra of every screen opened here.
     */
    private Usuario dono;

    @Before
    public void setUp() {
        dono = J.usuario(J.signIn(), "Dono", "jogador@exemplo.com");
        // The row counts of all three tests rest on these three day and privacy pairs.
        marcar(R.id.rBPublico, "10");
        marcar(R.id.rBAmigos, "11");
        marcar(R.id.rBPrivado, "12");
    }

    // The day's diary (AgendaPedidosDoDiaActivity) opens the screen with the date and the id buckets.
    private void marcar(int privacidade, String dia) {
        // The four idResumido extras are the upper-cased id cut into 1, 1, 2 and 2 characters; for
        // id "abcdef9" they are A, B, CD and EF. The id must have at least six characters.
        String id = dono.getId().toUpperCase();
        Intent intent = new Intent();
        intent.putExtra("dados", dono);
        intent.putExtra("dia", dia);
        intent.putExtra("mes", "05");
        intent.putExtra("ano", "2020");
        intent.putExtra("idResumido", id.substring(0, 1));
        intent.putExtra("idResumido2", id.substring(1, 2));
        intent.putExtra("idResumido3", id.substring(2, 4));
        intent.putExtra("idResumido4", id.substring(4, 6));
        Activity marcar = J.open(MarcarDataComoEspecialActivity.class, intent);
        J.type(marcar, R.id.editLugarLembranca, "Dia " + dia);
        // The privacy button is clicked before the save button, so the date is stored with that
        // privacy.
        J.click(marcar, privacidade);
        J.click(marcar, R.id.buttonMarcarDataComoEspecial);
    }

    private Activity datas(String oQueSou) {
        J.signUp(oQueSou + "@exemplo.com");
        Intent intent = new Intent();
        intent.putExtra("dados", dono);
        // oQueSou names the viewer's relation to the owner, and the tests expect it to decide
        // which privacies are listed.
        intent.putExtra("oQueSou", oQueSou);
        return J.open(DatasEspeciaisActivity.class, intent);
    }

    @Test
    public void aFriendSeesPublicAndFriendsDatesAndOpensTheDay() {
        Activity lista = datas("amigo");
        // Public day 10 and friends day 11 show, private day 12 does not: 2 rows.
        assertEquals(2, ((RecyclerView) lista.findViewById(R.id.recyDiasEspeciais)).getAdapter().getItemCount());
        // Row 0 is day 11, the friends date, as the dia extra checked below shows.
        J.tapRow(lista, R.id.recyDiasEspeciais, 0);
        Intent dia = J.next(AgendaPedidosDoDiaActivity.class);
        assertEquals("11", dia.getStringExtra("dia"));
        assertEquals("05", dia.getStringExtra("mes"));
        assertEquals("2020", dia.getStringExtra("ano"));
        // usuarioLogado carries the owner, not the viewer who tapped.
        assertEquals(dono.getId(), ((Usuario) dia.getSerializableExtra("usuarioLogado")).getId());
    }

    @Test
    public void openedWithoutTheRelationThePublicDatesShow() {
        J.signUp("outro@exemplo.com");
        // No oQueSou extra at all; only the public day 10 is listed.
        Activity lista = J.open(DatasEspeciaisActivity.class, new Intent().putExtra("dados", dono));
        assertEquals(1, ((RecyclerView) lista.findViewById(R.id.recyDiasEspeciais)).getAdapter().getItemCount());
    }

    @Test
    public void someoneElseSeesOnlyPublicDates() {
        Activity lista = datas("fa");
        // For the relation "fa" the list shows only the public date, the same as with no relation.
        assertEquals(1, ((RecyclerView) lista.findViewById(R.id.recyDiasEspeciais)).getAdapter().getItemCount());
    }
}
