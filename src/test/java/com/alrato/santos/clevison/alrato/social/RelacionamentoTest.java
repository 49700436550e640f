/*
 * Robolectric tests for editing relationship status, reached from the profile editor. They cover
 * choosing a dating status with a fan as companion and a start year, which is saved and posted to
 * followers; changing only the year; switching back to single, which clears the companion; and
 * showing a stored status. escolher() clicks a row of the latest list dialog, and abrirStatus()
 * opens the status screen from Editar_Perfil_Activity.
 */
package com.alrato.santos.clevison.alrato.social;

import android.app.AlertDialog;
import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AlterarStatusRelacionamentoActivity;
import com.alrato.santos.clevison.alrato.activity.Editar_Perfil_Activity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RelacionamentoTest {

    private static void escolher(int item) {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // performItemClick with a null view, and the index passed as both position and id, drives
        // the dialog's item listener without a laid-out row.
        d.getListView().performItemClick(null, item, item);
        idle();
    }

    @Test
    public void startDatingAFanAndTellTheFollowers() {
        Usuario eu = signIn();
        eu.setNome("Eu");
        eu.setSexo("masculino");
        eu.salvar();
        Usuario ana = usuario("anaId123", "Ana", "ana@exemplo.com");
        put("fans/" + eu.getId() + "/" + ana.getId(), ana);
        // ana is stored both as a fan, so she can be picked as companion, and as a follower who
        // receives posts, so the change reaches her feed.
        put("fansQueRecebemPostagens/" + eu.getId() + "/" + ana.getId(), ana.getId());

        click(open(Editar_Perfil_Activity.class, new Intent()), R.id.txtAlterarStatusRelacionamento);
        AlterarStatusRelacionamentoActivity a = openNext(AlterarStatusRelacionamentoActivity.class);
        click(a, R.id.txtAlterarStatus);
        // Status item 5 is expected to give "Namorando", after which fans are listed in
        // recyclerPesquisa to pick the companion from.
        escolher(5);
        tapRow(a, R.id.recyclerPesquisa, 0);
        click(a, R.id.txtJuntosDesdeAno);
        // Year item 0 is picked; its value is not asserted.
        escolher(0);
        click(a, R.id.btnSalvarRelacionamento);

        Map<String, Object> u = map("usuarios/" + eu.getId());
        assertEquals("Namorando", u.get("meuEstadoCivil"));
        assertEquals(ana.getId(), u.get("idCompanheiro"));
        Map<String, Object> post = only("mensagem_para_fa2/" + buckets(ana.getId()) + "/" + ana.getId());
        // The followers' copy is tagged mudouRelacionamento in oQueEessaPostagem.
        assertEquals("mudouRelacionamento", post.get("oQueEessaPostagem"));
    }

    private static AlterarStatusRelacionamentoActivity abrirStatus() {
        click(open(Editar_Perfil_Activity.class, new Intent()), R.id.txtAlterarStatusRelacionamento);
        return openNext(AlterarStatusRelacionamentoActivity.class);
    }

    @Test
    public void changingOnlyTheYearKeepsMyStatusAndCompanion() {
        Usuario eu = signIn();
        eu.setNome("Eu");
        eu.setSexo("masculino");
        eu.setMeuEstadoCivil("Namorando");
        eu.setIdCompanheiro("anaId123");
        eu.setNomeCompanheiro("Ana");
        eu.salvar();

        AlterarStatusRelacionamentoActivity a = abrirStatus();
        click(a, R.id.txtJuntosDesdeAno);
        escolher(0);
        // Saving after touching only the year must keep the stored status and the companion's id
        // and name.
        click(a, R.id.btnSalvarRelacionamento);

        Map<String, Object> u = map("usuarios/" + eu.getId());
        assertEquals("Namorando", u.get("meuEstadoCivil"));
        assertEquals("anaId123", u.get("idCompanheiro"));
        assertEquals("Ana", u.get("nomeCompanheiro"));
    }

    @Test
    public void aManWhoPicksAFanThenSingleSavesNoCompanion() {
        Usuario eu = signIn();
        eu.setNome("Eu");
        eu.setSexo("masculino");
        eu.salvar();
        Usuario ana = usuario("anaId123", "Ana", "ana@exemplo.com");
        put("fans/" + eu.getId() + "/" + ana.getId(), ana);

        AlterarStatusRelacionamentoActivity a = abrirStatus();
        click(a, R.id.txtAlterarStatus);
        escolher(5);
        tapRow(a, R.id.recyclerPesquisa, 0);
        click(a, R.id.txtAlterarStatus);
        // Item 0 gives "Solteiro"; picking it after a companion was chosen must store empty
        // strings in both companion fields.
        escolher(0);
        click(a, R.id.btnSalvarRelacionamento);

        Map<String, Object> u = map("usuarios/" + eu.getId());
        assertEquals("Solteiro", u.get("meuEstadoCivil"));
        assertEquals("", u.get("idCompanheiro"));
        assertEquals("", u.get("nomeCompanheiro"));
    }

    @Test
    public void aWomanLookingForABoyfriendSeesHerStatus() {
        Usuario eu = signIn();
        eu.setNome("Eu");
        eu.setSexo("feminino");
        eu.setMeuEstadoCivil("Procurando um namorado");
        eu.salvar();

        AlterarStatusRelacionamentoActivity a = abrirStatus();

        // The stored female-form status is shown as it is when the screen opens.
        assertEquals("Procurando um namorado", text(a, R.id.txtStatusRelacionamento));
    }
}
