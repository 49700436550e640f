/*
 * Tests for marking 10/5/2026 as a special day. setUp signs in and splits the user's id buckets
 * into four parts, and marcar passes those parts with the date. A public entry is expected both in
 * diasEspeciais and as dataEspecial in resumoInfoProfissional. A private entry is expected only in
 * diasEspeciais.
 */
package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.MarcarDataComoEspecialActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DataEspecialTest {

    private Usuario eu;
    private String[] b;

    @Before
    public void setUp() {
        eu = signIn();
        // buckets returns four slash-joined segments: split gives b[0] to b[3] for the idResumido
        // extras, while the joined form appears in the database paths.
        b = buckets(eu.getId()).split("/");
    }

    // AgendaPedidosDoDiaActivity opens the screen with the day and the id buckets.
    private MarcarDataComoEspecialActivity marcar() {
        Intent i = new Intent();
        i.putExtra("dados", eu);
        i.putExtra("dia", "10");
        i.putExtra("mes", "5");
        i.putExtra("ano", "2026");
        i.putExtra("idResumido", b[0]);
        i.putExtra("idResumido2", b[1]);
        i.putExtra("idResumido3", b[2]);
        i.putExtra("idResumido4", b[3]);
        return open(MarcarDataComoEspecialActivity.class, i);
    }

    @Test
    public void publicSpecialDayGoesToTheProfileSummary() {
        MarcarDataComoEspecialActivity m = marcar();
        type(m, R.id.editLugarLembranca, "Formatura");
        click(m, R.id.rBPublico);
        click(m, R.id.buttonMarcarDataComoEspecial);
        // only(...) is read as the one entry stored for this user under diasEspeciais.
        assertEquals("Formatura", only("diasEspeciais/" + buckets(eu.getId()) + "/" + eu.getId()).get("descricao"));
        // The summary date is the day, month and year extras joined by slashes as given, with no
        // zero padding: "10", "5", "2026" give "10/5/2026".
        assertEquals("10/5/2026", get("resumoInfoProfissional/" + buckets(eu.getId()) + "/" + eu.getId() + "/dataEspecial"));
    }

    @Test
    public void privateSpecialDayStaysOffTheSummary() {
        MarcarDataComoEspecialActivity m = marcar();
        type(m, R.id.editLugarLembranca, "Segredo");
        // No privacy option is clicked, so the stored privacy is expected to default to "Privado".
        click(m, R.id.buttonMarcarDataComoEspecial);
        assertEquals("Privado", only("diasEspeciais/" + buckets(eu.getId()) + "/" + eu.getId()).get("privacidade"));
        // Checking the whole resumoInfoProfissional root proves the private day wrote no summary
        // for any user.
        assertNull(get("resumoInfoProfissional"));
    }
}
