/*
 * Testimonial tests between the signed-in user and Ana. setUp creates Ana's account and profile
 * under usuarios, then signs in again as the main user, so each test starts from that account. The
 * tests cover writing a testimonial that waits in Ana's pending list until she accepts it, and
 * counting approved testimonials opened from the quick menu. They also cover keeping the avatar
 * when a row is reused before an earlier photo load finishes, and closing the screen when Ana has
 * blocked the viewer. Pending entries live under DepoimentoAvaliacaoMeuMiguxo and accepted ones
 * under DepoimentoMeuMiguxo, each keyed by buckets and user id.
 */
package com.alrato.santos.clevison.alrato.social;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DepoimentosTest {

    private Usuario eu, ana;

    @Before
    public void setUp() {
        eu = signIn();
        // Ana's Usuario is built from the id signUp returns and stored under usuarios so profile
        // screens can read her data.
        ana = usuario(signUp("ana@exemplo.com"), "Ana", "ana@exemplo.com");
        put("usuarios/" + ana.getId(), ana);
        // signUp leaves Ana signed in; entrar returns to the main account before each test runs.
        entrar("eu@exemplo.com");
    }

    @Test
    public void writeATestimonialThatTheFriendAccepts() {
        Intent i = new Intent();
        i.putExtra("usuarioSelecionado", ana);
        // Follows the app's own path: profile, then testimonials, then create. Each openNext opens
        // the activity the previous screen started.
        click(open(PerfilAmigoSelecionadoActivity.class, i), R.id.txtDepoimentosPerfilAmigo);
        DepoimentosActivity depoimentos = openNext(DepoimentosActivity.class);
        click(depoimentos, R.id.txtCriarDepoimentos);
        DepoimentosCriarActivity criar = openNext(DepoimentosCriarActivity.class);
        type(criar, R.id.emojicon_edit_text, "Ana é demais!");
        click(criar, R.id.buttonEnviarDepoimentos);

        String avaliacao = "DepoimentoAvaliacaoMeuMiguxo/" + buckets(ana.getId()) + "/" + ana.getId();
        assertEquals("Ana é demais!", only(avaliacao).get("depoimentoMeuMiguxo"));
        // The "novo" flag on Ana's profile marks that she has a testimonial waiting for review.
        assertEquals("novo", get("usuarios/" + ana.getId() + "/msgDepoimento"));

        // Ana signs in and opens her own testimonials, passing her own id as miguxoDoCoracaoId.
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
        // Accepting moves the entry: it appears in the accepted list and the pending path is left
        // empty.
        assertNull(get(avaliacao));
    }

    /** My own approved testimonials, from the quick menu: listed, and counted into my profile. */
    @Test
    public void myApprovedTestimonialsAreListedAndCounted() {
        java.util.Map<String, Object> d = new java.util.HashMap<>();
        d.put("depoimentoMeuMiguxo", "Muito legal");
        d.put("nome", "Ana");
        // The approved testimonial is written directly, skipping the create-and-accept flow.
        put("DepoimentoMeuMiguxo/" + buckets(eu.getId()) + "/" + eu.getId() + "/d1", d);
        click(open(MeuMenuRapidoActivity.class, new Intent()), R.id.buttonAcessoRapidoDepoimentos);
        DepoimentosActivity meus = openNext(DepoimentosActivity.class);
        assertEquals("Depoimentos (1)", text(meus, R.id.txtTotalDepoimentosMiguxoNome));
        // The count is also written back to the profile; database numbers are read back as Long,
        // hence 1L.
        assertEquals(1L, get("usuarios/" + eu.getId() + "/depoimentos"));
    }

    /**
     * Bia's photo is still loading when Caio's new testimonial, which has no photo, takes the top
     * row: the row shows the avatar, not Bia's photo.
     */
    @Test
    public void aNewTestimonialWithoutPhotoKeepsTheAvatarWhileTheRowsEarlierPhotoLoads() throws Exception {
        // Encodes a 4×4 bitmap as PNG; these bytes are served for Bia's photo.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        CountDownLatch rede = new CountDownLatch(1); // the photo arrives when the test lets it
        Uri fotoBia = Uri.parse("content://fotos/bia.png");
        // The supplier blocks on the latch, so Bia's photo load stays pending until countDown.
        // This leaves a window in which the row is reused for another entry.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(fotoBia, () -> {
            try {
                rede.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return new ByteArrayInputStream(png.toByteArray());
        });
        String pendentes = "DepoimentoAvaliacaoMeuMiguxo/" + buckets(eu.getId()) + "/" + eu.getId();
        Map<String, Object> bia = new HashMap<>();
        bia.put("nomeUsuario", "Bia");
        bia.put("caminhoFoto", fotoBia.toString());
        put(pendentes + "/d1", bia);
        Intent i = new Intent().putExtra("miguxoDoCoracaoId", eu.getId());
        DepoimentosEmAvaliacaoActivity tela = open(DepoimentosEmAvaliacaoActivity.class, i);
        // Row 0 first shows Bia's entry, and its photo load has already started.
        ImageView foto = row(tela, R.id.recyDepoimentosMeuMiguxo, 0).findViewById(R.id.imageMinhaFotoParaMiguxo);

        Map<String, Object> caio = new HashMap<>();
        caio.put("nomeUsuario", "Caio");
        put(pendentes + "/d2", caio);
        // The same ImageView instance proves the row view was rebound rather than recreated, so a
        // late load of Bia's photo would land in it.
        assertSame(foto, row(tela, R.id.recyDepoimentosMeuMiguxo, 0).findViewById(R.id.imageMinhaFotoParaMiguxo));
        rede.countDown();
        // Polls up to 40 times at 25 ms, about 1 s, while the drawable is still the avatar. If
        // Bia's late photo were applied, the loop would stop early and the final assertion would
        // fail.
        for (int n = 0; n < 40 && shadowOf(foto.getDrawable()).getCreatedFromResId() == R.drawable.avatar; n++) {
            Thread.sleep(25);
            idle();
        }
        assertEquals(R.drawable.avatar, shadowOf(foto.getDrawable()).getCreatedFromResId());
    }

    /** Ana has blocked me: her testimonials screen closes instead of showing them. */
    @Test
    public void aProfileThatBlockedMeDoesNotShowItsTestimonials() {
        // Records Ana's block of the main user under contatosBloqueados/ana/eu.
        put("contatosBloqueados/" + ana.getId() + "/" + eu.getId() + "/id", ana.getId());
        Intent i = new Intent();
        i.putExtra("miguxoDoCoracaoId", ana.getId());
        i.putExtra("miguxoDoCoracaoNome", "Ana");
        i.putExtra("dadosUsuario", ana);
        // isFinishing right after opening means the screen closed itself during startup instead of
        // listing the testimonials.
        assertTrue(open(DepoimentosActivity.class, i).isFinishing());
    }
}
