package com.alrato.santos.clevison.alrato.social;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.DepoimentosActivity;
import com.alrato.santos.clevison.alrato.activity.DepoimentosCriarActivity;
import com.alrato.santos.clevison.alrato.activity.DepoimentosEmAvaliacaoActivity;
import com.alrato.santos.clevison.alrato.activity.MeuMenuRapidoActivity;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DepoimentosTest {

    private Usuario eu, ana;

    @Before
    public void setUp() {
        eu = signIn();
        ana = usuario(signUp("ana@exemplo.com"), "Ana", "ana@exemplo.com");
        put("usuarios/" + ana.getId(), ana);
        entrar("eu@exemplo.com");
    }

    @Test
    public void writeATestimonialThatTheFriendAccepts() {
        Intent i = new Intent();
        i.putExtra("usuarioSelecionado", ana);
        click(open(PerfilAmigoSelecionadoActivity.class, i), R.id.txtDepoimentosPerfilAmigo);
        DepoimentosActivity depoimentos = openNext(DepoimentosActivity.class);
        click(depoimentos, R.id.txtCriarDepoimentos);
        DepoimentosCriarActivity criar = openNext(DepoimentosCriarActivity.class);
        type(criar, R.id.emojicon_edit_text, "Ana é demais!");
        click(criar, R.id.buttonEnviarDepoimentos);

        String avaliacao = "DepoimentoAvaliacaoMeuMiguxo/" + buckets(ana.getId()) + "/" + ana.getId();
        assertEquals("Ana é demais!", only(avaliacao).get("depoimentoMeuMiguxo"));
        assertEquals("novo", get("usuarios/" + ana.getId() + "/msgDepoimento"));

        entrar("ana@exemplo.com");
        Intent proprio = new Intent();
        proprio.putExtra("miguxoDoCoracaoId", ana.getId());
        proprio.putExtra("miguxoDoCoracaoNome", "Ana");
        proprio.putExtra("dadosUsuario", ana);
        DepoimentosActivity meus = open(DepoimentosActivity.class, proprio);
        click(meus, R.id.txtNovosDepoimentos);
        DepoimentosEmAvaliacaoActivity pendentes = openNext(DepoimentosEmAvaliacaoActivity.class);
        tapRow(pendentes, R.id.recyDepoimentosMeuMiguxo, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Map<String, Object> aceito = only("DepoimentoMeuMiguxo/" + buckets(ana.getId()) + "/" + ana.getId());
        assertEquals("Ana é demais!", aceito.get("depoimentoMeuMiguxo"));
        assertNull(get(avaliacao));
    }

    /** My own approved testimonials, from the quick menu: listed, and counted into my profile. */
    @Test
    public void myApprovedTestimonialsAreListedAndCounted() {
        java.util.Map<String, Object> d = new java.util.HashMap<>();
        d.put("depoimentoMeuMiguxo", "Muito legal");
        d.put("nome", "Ana");
        put("DepoimentoMeuMiguxo/" + buckets(eu.getId()) + "/" + eu.getId() + "/d1", d);
        click(open(MeuMenuRapidoActivity.class, new Intent()), R.id.buttonAcessoRapidoDepoimentos);
        DepoimentosActivity meus = openNext(DepoimentosActivity.class);
        assertEquals("Depoimentos (1)", text(meus, R.id.txtTotalDepoimentosMiguxoNome));
        assertEquals(1L, get("usuarios/" + eu.getId() + "/depoimentos"));
    }

    /** Ana has blocked me: her testimonials screen closes instead of showing them. */
    @Test
    public void aProfileThatBlockedMeDoesNotShowItsTestimonials() {
        put("contatosBloqueados/" + ana.getId() + "/" + eu.getId() + "/id", ana.getId());
        Intent i = new Intent();
        i.putExtra("miguxoDoCoracaoId", ana.getId());
        i.putExtra("miguxoDoCoracaoNome", "Ana");
        i.putExtra("dadosUsuario", ana);
        assertTrue(open(DepoimentosActivity.class, i).isFinishing());
    }
}
