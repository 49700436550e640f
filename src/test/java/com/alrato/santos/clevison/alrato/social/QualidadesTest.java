/*
 * Robolectric tests for grading one's own quality, here the one labelled Irresistível. A single
 * grade shows its percentage on the grades screen and on the profile tab. Two grades in a row
 * count as one reaction that holds the last grade. setUp signs in, saves the user and idles, so
 * the stored record exists before any screen opens.
 */
package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.MinhasQualidadesActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QualidadesTest {

    private Usuario eu;

    @Before
    public void setUp() {
        eu = signIn();
        eu.setNome("Eu");
        eu.salvar();
        idle();
    }

    @Test
    public void ratingAQualityShowsItsPercentageOnTheProfile() {
        MainActivity main = open(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.ic_home);
        idle();
        View perfil = main.getSupportFragmentManager().findFragmentById(R.id.viewPager).getView();
        click(perfil.findViewById(R.id.textIrresistivel));
        MinhasQualidadesActivity q = openNext(MinhasQualidadesActivity.class);
        assertEquals("", text(q, R.id.txtReacao9));
        click(q, R.id.imageReacao4);
        // Grade 4 shows as 80.0% and grade 5, below, as 100.0%, so each grade step is worth 20
        // percent; the profile shows the same number without the sign.
        assertEquals("80.0%", text(q, R.id.txtDescReacao));
        assertEquals("80.0", ((TextView) perfil.findViewById(R.id.textIrresistivelPercentual)).getText().toString());
    }

    @Test
    public void aGradeChangedAtOnceCountsOneReaction() {
        // PerfilFragment's textIrresistivel opens the grades of my own quality.
        Intent i = new Intent().putExtra("tipoQualidade", "Irresistível").putExtra("usuarioSelecionado", eu);
        MinhasQualidadesActivity q = open(MinhasQualidadesActivity.class, i);
        // performClick with no idle fires the second grade before the first settles; the total
        // must still read one reaction.
        q.findViewById(R.id.imageReacao4).performClick();
        click(q, R.id.imageReacao5);
        assertEquals("1 reações.", text(q, R.id.txtTotalReacoes));
        assertEquals("100.0%", text(q, R.id.txtDescReacao));
        assertEquals("100.0", get("usuarios/" + eu.getId() + "/irresistivel"));
    }
}
