/*
 * Tests of tagging fans in, and sharing, my post p1 from AbrirPostagemActivity. setUp seeds one
 * fan, Bia, and opens the post. abrirMarcar goes from the post's tagged count to
 * AmigosMarcadosPostagensActivity, keeps it in marcados, then opens MarcarAmigosActivity;
 * marcarPrimeiro also tags row 0 and confirms. Results are checked through the post's marcacoes or
 * compartilhado entries and the post copy delivered to the fan. List tests count rows after
 * searches, returns and fans added live.
 */
package com.alrato.santos.clevison.alrato.social;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirPostagemActivity;
import com.alrato.santos.clevison.alrato.activity.AmigosMarcadosPostagensActivity;
import com.alrato.santos.clevison.alrato.activity.CompartilhadoComActivity;
import com.alrato.santos.clevison.alrato.activity.CompartilharPostagemActivity;
import com.alrato.santos.clevison.alrato.activity.MarcarAmigosActivity;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MarcarCompartilharTest {

    private Usuario eu, bia;
    /**
     * The post screen opened in setUp, where every flow starts.
     */
    private AbrirPostagemActivity aberta;
    /** The post's tagged fans, opened by marcarPrimeiro. */
    private AmigosMarcadosPostagensActivity marcados;

    @Before
    public void setUp() {
        eu = signIn();
        eu.setNome("Eu");
        bia = usuario("biaId456", "Bia", "bia@exemplo.com");
        put("fans/" + eu.getId() + "/" + bia.getId(), bia);
        MensagemParaFa m = new MensagemParaFa();
        m.setId(eu.getId());
        m.setIdPostagem("p1");
        m.setDescricao("Pôr do sol");
        m.setNomeUsuario("Eu");
        m.setFotoPostagem("https://exemplo.com/p1.jpg");
        m.setoQueEessaPostagem("aAlbumF");
        Intent i = new Intent();
        i.putExtra("postagem", m);
        i.putExtra("idPostagemParaFa", "p1");
        // Both the post object and its id go into the intent the post screen opens with.
        aberta = open(AbrirPostagemActivity.class, i);
    }

    /**
     * Presses the positive button of the latest dialog, so it must follow the tap that showed that
     * dialog.
     */
    private void confirmar() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Gives Bia a photo path (only tagged fans with one are listed), tags her on the tagging screen opened from the
     * post's tagged fans and leaves that screen.
     */
    private void marcarBia() {
        bia.setCaminhoFoto("");
        // Bia is stored again so the fan list carries her updated record before she is tagged.
        put("fans/" + eu.getId() + "/" + bia.getId(), bia);
        // Finishing the tagging screen returns to marcados, which the callers then inspect.
        marcarPrimeiro().finish();
        idle();
    }

    /** Opens the tagged fans from the post, then the tagging screen; returns that screen. */
    private MarcarAmigosActivity abrirMarcar() {
        click(aberta, R.id.textQtdMarcadosPostagemAbrir);
        marcados = openNext(AmigosMarcadosPostagensActivity.class);
        click(marcados, R.id.imageInserirAmigos);
        return openNext(MarcarAmigosActivity.class);
    }

    /** Opens the tagging screen as abrirMarcar does and tags its first fan; returns that screen. */
    private MarcarAmigosActivity marcarPrimeiro() {
        MarcarAmigosActivity marcar = abrirMarcar();
        tapRow(marcar, R.id.recyListaAmigosCompartilhar, 0);
        confirmar();
        return marcar;
    }

    @Test
    public void tagAFanInMyPost() {
        marcarPrimeiro();

        // Tagging stores Bia's name under the post's marcacoes. It also delivers one post copy to
        // her mensagem_para_fa2 list, marked marcou.
        assertEquals("Bia", get("mensagens-curtidas-pelos-fa/" + eu.getId() + "/p1/marcacoes/" + bia.getId() + "/nome"));
        Map<String, Object> copia = only("mensagem_para_fa2/" + buckets(bia.getId()) + "/" + bia.getId());
        assertEquals("marcou", copia.get("oQueEessaPostagem"));
    }

    @Test
    public void tappingTheListAfterAOneLetterSearchDoesNotCrash() {
        MarcarAmigosActivity marcar = abrirMarcar();
        // The row is captured before the search, so its coordinates are those of the unfiltered
        // list.
        View linha = row(marcar, R.id.recyListaAmigosCompartilhar, 0);
        ((SearchView) marcar.findViewById(R.id.searchViewPesquisa)).setQuery("B", false);
        idle();
        // A finger on the row shown before the search, with no layout pass forced by the test.
        RecyclerView lista = marcar.findViewById(R.id.recyListaAmigosCompartilhar);
        // The row's centre, in the list's own coordinates, because getLeft and getTop are relative
        // to the parent.
        float x = linha.getLeft() + linha.getWidth() / 2f, y = linha.getTop() + linha.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 10 ms apart make a tap that the list handles through
        // its own touch path.
        lista.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        lista.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertEquals(0, linhas(marcar, R.id.recyListaAmigosCompartilhar));
    }

    @Test
    public void shareMyPostWithAFan() {
        click(aberta, R.id.txtTotalCompartilhamentos);
        CompartilhadoComActivity com = openNext(CompartilhadoComActivity.class);
        click(com, R.id.imageInserirAmigos);
        CompartilharPostagemActivity compartilhar = openNext(CompartilharPostagemActivity.class);
        type(compartilhar, R.id.editMeuCurriculunNacionalidade, "Olha que lindo");
        // Row 0 is Bia, the only fan seeded. The text typed before it is the share message.
        tapRow(compartilhar, R.id.recyListaAmigosCompartilhar, 0);
        confirmar();

        // Sharing stores Bia's name under the post's compartilhado. It also delivers one post copy
        // to her list, marked compartilhou.
        assertEquals("Bia", get("mensagens-curtidas-pelos-fa/" + eu.getId() + "/p1/compartilhado/" + bia.getId() + "/nome"));
        Map<String, Object> copia = only("mensagem_para_fa2/" + buckets(bia.getId()) + "/" + bia.getId());
        assertEquals("compartilhou", copia.get("oQueEessaPostagem"));
    }

    @Test
    public void twoFansTaggedInOneVisitAreListedAndCountedOnce() {
        bia.setCaminhoFoto("");
        put("fans/" + eu.getId() + "/" + bia.getId(), bia);
        Usuario caio = usuario("caioId789", "Caio", "caio@exemplo.com");
        caio.setCaminhoFoto("");
        put("fans/" + eu.getId() + "/" + caio.getId(), caio);

        MarcarAmigosActivity marcar = marcarPrimeiro();
        // SystemClock.sleep moves Robolectric's clock on by one second before the second tag.
        android.os.SystemClock.sleep(1000);
        tapRow(marcar, R.id.recyListaAmigosCompartilhar, 0);
        confirmar();
        marcar.finish();
        idle();

        // Two rows in marcados and a qtdMarcados of "2", stored as a string, mean each fan was
        // listed and counted once.
        assertEquals(2, linhas(marcados, R.id.recyclerPesquisa));
        assertEquals("2", get("mensagens-curtidas-pelos-fa/" + eu.getId() + "/p1/qtdMarcados"));
    }

    @Test
    public void returningWithoutTaggingStillListsTheTaggedFans() {
        marcarBia();
        // Going back into the tagging screen and leaving with no new tag must still list Bia's one
        // row.
        click(marcados, R.id.imageInserirAmigos);
        openNext(MarcarAmigosActivity.class).finish();
        idle();

        assertEquals(1, linhas(marcados, R.id.recyclerPesquisa));
    }

    @Test
    public void clearingTheSearchBringsBackTheTaggedFans() {
        marcarBia();
        android.support.v7.widget.SearchView busca = marcados.findViewById(R.id.searchViewPesquisa);
        // A search and then an empty query must bring back the one tagged row.
        busca.setQuery("bi", false);
        idle();
        busca.setQuery("", false);
        idle();

        assertEquals(1, linhas(marcados, R.id.recyclerPesquisa));
    }

    @Test
    public void theFansIAlreadySharedWithStayListedAfterIOpenTheShareScreen() {
        bia.setCaminhoFoto("https://exemplo.com/bia.jpg");
        // Bia is stored as already shared with, so the list opens with one row. That row must
        // still be there after the share screen opens on top.
        put("mensagens-curtidas-pelos-fa/" + eu.getId() + "/p1/compartilhado/" + bia.getId(), bia);
        click(aberta, R.id.txtTotalCompartilhamentos);
        CompartilhadoComActivity com = openNext(CompartilhadoComActivity.class);
        assertEquals(1, linhas(com, R.id.recyListaAmigosCompartilhar));
        click(com, R.id.imageInserirAmigos);
        openNext(CompartilharPostagemActivity.class);
        assertEquals(1, linhas(com, R.id.recyListaAmigosCompartilhar));
    }

    @Test
    public void aNewFanIsListedOnceBesideTheOthers() {
        click(aberta, R.id.txtTotalCompartilhamentos);
        click(openNext(CompartilhadoComActivity.class), R.id.imageInserirAmigos);
        CompartilharPostagemActivity compartilhar = openNext(CompartilharPostagemActivity.class);
        // Bia is the one row. Carla, added to the fans while the screen is open, must appear once,
        // making 2.
        assertEquals(1, linhas(compartilhar, R.id.recyListaAmigosCompartilhar));
        put("fans/" + eu.getId() + "/carlaId789", usuario("carlaId789", "Carla", "carla@exemplo.com"));
        assertEquals(2, linhas(compartilhar, R.id.recyListaAmigosCompartilhar));
    }
}
