/*
 * Robolectric tests of the family screen for the signed-in user. Each test opens FamiliaActivity
 * with that user as "dados" and "oQueSou" set to "eu". One test checks the empty-group label. The
 * other picks a fan as father on AdicionarMembrosFamiliaActivity, saves his birth date, then
 * reopens the family screen to read him back and open his profile. setUp seeds one fan, Ana, so
 * the add screen's fan list has a row 0.
 */
package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AdicionarMembrosFamiliaActivity;
import com.alrato.santos.clevison.alrato.activity.FamiliaActivity;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FamiliaTest {

    private Usuario eu, ana;

    @Before
    public void setUp() {
        eu = signIn();
        eu.setNome("Eu");
        ana = usuario("anaId123", "Ana", "ana@exemplo.com");
        ana.setCaminhoFoto("https://exemplo.com/ana.jpg");
        // Storing Ana under the user's fans gives the add screen's list its first row. Her name
        // and id are what the later asserts compare.
        put("fans/" + eu.getId() + "/" + ana.getId(), ana);
    }

    private FamiliaActivity familia() {
        Intent i = new Intent();
        i.putExtra("dados", eu);
        i.putExtra("oQueSou", "eu");
        return open(FamiliaActivity.class, i);
    }

    @Test
    public void anEmptyGroupShowsItsNoInfoLabel() {
        FamiliaActivity f = familia();
        assertEquals(View.VISIBLE, f.findViewById(R.id.semInfoFilhos).getVisibility());
    }

    @Test
    public void addAFatherAndOpenHisProfile() {
        FamiliaActivity f = familia();
        click(f, R.id.acreecntarPaiMae);
        AdicionarMembrosFamiliaActivity add = openNext(AdicionarMembrosFamiliaActivity.class);
        // The fan list gets its adapter 100 ms after the screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        tapRow(add, R.id.recyListaFas, 0);
        // The asserts below expect this choice to be saved in the father fields, nomePai and
        // dataNascPai.
        click(add, R.id.rBBizavoM);
        type(add, R.id.editCadastroNascimentoDia, "01");
        type(add, R.id.editCadastroNascimentoMes, "02");
        // Day, month and year are typed into separate fields, and the stored value joins them as
        // 01/02/1960.
        type(add, R.id.editCadastroNascimentoAno, "1960");
        click(add, R.id.txtSalvarParente);

        // The saved node sits under membrosFamilia, keyed by the buckets segment for the user's id
        // and then the id itself.
        String no = "membrosFamilia/" + buckets(eu.getId()) + "/" + eu.getId();
        assertEquals("Ana", get(no + "/nomePai"));
        assertEquals("01/02/1960", get(no + "/dataNascPai"));

        // A fresh FamiliaActivity is opened so the father's name is read back from stored data,
        // not from the screen that saved it.
        FamiliaActivity depois = familia();
        assertEquals("Ana", text(depois, R.id.textNomePai));
        click(depois, R.id.rlPaiMae);
        // The profile launched from the father row carries a whole Usuario under
        // usuarioSelecionado. Matching its id with Ana's shows the chosen fan was kept.
        Usuario pai = (Usuario) next(PerfilAmigoSelecionadoActivity.class).getSerializableExtra("usuarioSelecionado");
        assertEquals(ana.getId(), pai.getId());
    }
}
