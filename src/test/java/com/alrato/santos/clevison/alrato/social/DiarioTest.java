/*
 * Checks that a diary entry stored for 10/5/2026 appears on that day's agenda screen. The entry is
 * written directly to diarioMeuMiguxo under year, month, day, the id buckets and the user id. The
 * screen is then opened with the same date and the user, and the single row's description is
 * compared.
 */
package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AgendaPedidosDoDiaActivity;
import com.alrato.santos.clevison.alrato.model.DiarioMiguxo;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DiarioTest {

    @Test
    public void diaryRowsOfTheDayAreShown() {
        Usuario eu = signIn();
        eu.setNome("Eu");
        // Saves the profile with the name "Eu", the same name the diary entry carries.
        eu.salvar();
        DiarioMiguxo d = new DiarioMiguxo();
        d.setId(eu.getId());
        d.setIdDiario("d1");
        d.setDescricao("Dia de praia");
        d.setNomeUsuario("Eu");
        d.setPrivacidade("Publico");
        // The four bucket parts are copied into the model as well as used in the storage path.
        String[] b = buckets(eu.getId()).split("/");
        d.setAno("2026");
        d.setMes("5");
        d.setDia("10");
        d.setIdResumido(b[0]);
        d.setIdResumido2(b[1]);
        d.setIdResumido3(b[2]);
        d.setIdResumido4(b[3]);
        // The path order, year then month then day, must line up with the ano, mes and dia extras,
        // or the screen finds nothing.
        put("diarioMeuMiguxo/2026/5/10/" + buckets(eu.getId()) + "/" + eu.getId() + "/d1", d);

        // CalendarioActivity opens the day with the date and the owner.
        Intent i = new Intent();
        i.putExtra("dia", "10");
        i.putExtra("mes", "5");
        i.putExtra("ano", "2026");
        i.putExtra("usuarioLogado", eu);
        AgendaPedidosDoDiaActivity a = open(AgendaPedidosDoDiaActivity.class, i);
        RecyclerView rv = a.findViewById(R.id.recyDiarioMeuMiguxo);
        // Exactly one row is expected: the entry written above.
        assertEquals(1, rv.getAdapter().getItemCount());
        TextView descricao = row(a, R.id.recyDiarioMeuMiguxo, 0, 4000).findViewById(R.id.textDescricaoPostagemAbrir);
        assertEquals("Dia de praia", descricao.getText().toString());
    }
}
