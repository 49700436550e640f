/*
 * Two Robolectric checks: one round of the cup game, and a tap on a day in a friend's diary
 * calendar. The cup test reads which drawable each of the three cup images was created from and
 * expects exactly one to be jogo_copo1. It then checks that the toast matches whether the tapped
 * middle cup is that one. The calendar test takes the date listener out of the CalendarView by
 * reflection, calls it directly, and inspects the intent started for AgendaPedidosDoDiaActivity.
 */
package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.content.Intent;
import android.widget.CalendarView;
import android.widget.ImageView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AgendaPedidosDoDiaActivity;
import com.alrato.santos.clevison.alrato.activity.CalendarioActivity;
import com.alrato.santos.clevison.alrato.activity.JogosCopoActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** jogos-48 (the cup game) and jogos-54 (a friend's diary calendar). */
@RunWith(RobolectricTestRunner.class)
public class CopoCalendarioTest {

    /**
     * True when the cup's drawable was created from jogo_copo1, the image the test counts as the
     * winner; the shadow lookup works only under Robolectric.
     */
    private static boolean temO107(Activity copo, int id) {
        ImageView v = copo.findViewById(id);
        return shadowOf(v.getDrawable()).getCreatedFromResId() == R.drawable.jogo_copo1;
    }

    @Test
    public void aTappedCupRevealsAllAndOnlyTheCupWith107Wins() {
        J.signIn();
        Activity copo = J.open(JogosCopoActivity.class, new Intent());
        // btnMedio is chosen before a game is started, then the middle cup is tapped.
        J.click(copo, R.id.btnMedio);
        J.click(copo, R.id.new_game);
        J.click(copo, R.id.midle);

        // Each cup adds 1 or 0, so the sum is 1 only when exactly one winner shows; 0 or 2 fails.
        int com107 = (temO107(copo, R.id.left) ? 1 : 0) + (temO107(copo, R.id.midle) ? 1 : 0) + (temO107(copo, R.id.right) ? 1 : 0);
        assertEquals(1, com107);
        // The expected toast follows the middle cup, so the test passes whichever cup holds the
        // winner.
        assertEquals(temO107(copo, R.id.midle) ? "Acertou!" : "Errou! Tente novamente!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDayPickedInAFriendsDiaryOpensThatDay() {
        J.signIn();
        Usuario amigo = new Usuario();
        // abcdef9 is the friend's id that must come back in the usuarioLogado extra.
        amigo.setId("abcdef9");
        amigo.setNome("Amigo");
        Intent intent = new Intent();
        intent.putExtra("dadosAmigo", amigo);
        intent.putExtra("oQueSou", "amigo");
        Activity calendario = J.open(CalendarioActivity.class, intent);

        // The listener that the calendar calls when a day is tapped.
        CalendarView cal = calendario.findViewById(R.id.calendarDiario);
        // The listener is read from the private field mOnDateChangeListener of the view's
        // mDelegate so it can be called directly. Both field names come from the platform's
        // CalendarView, so this line depends on them.
        CalendarView.OnDateChangeListener toque = ReflectionHelpers.getField(ReflectionHelpers.getField(cal, "mDelegate"), "mOnDateChangeListener");
        // The month is zero-based in onSelectedDayChange, so 2 is March and the intent must carry
        // mes "03". Day 7 becomes "07": both values are padded to two digits.
        toque.onSelectedDayChange(cal, 2026, 2, 7);
        J.idle();

        Intent dia = J.next(AgendaPedidosDoDiaActivity.class);
        assertEquals("07", dia.getStringExtra("dia"));
        assertEquals("03", dia.getStringExtra("mes"));
        assertEquals("2026", dia.getStringExtra("ano"));
        // oQueE is set to souAmigo, while oQueSou is passed on unchanged from the calendar's own
        // intent.
        assertEquals("souAmigo", dia.getStringExtra("oQueE"));
        assertEquals("amigo", dia.getStringExtra("oQueSou"));
        // usuarioLogado carries the friend, not the signed-in user.
        assertEquals("abcdef9", ((Usuario) dia.getSerializableExtra("usuarioLogado")).getId());
    }
}
