/*
 * Exercises the fan-messaging fragment reached from MainActivity. Every test starts from the state
 * setUp builds: a signed-in user, a fan list holding uidAna123, and one message p1 from Ana in the
 * user's idols list. Tests write paths with put, act through row, tapRow and click, and read paths
 * back with get and only. idle runs pending main-thread work between steps, so a check after an
 * action sees its writes.
 */
package com.alrato.santos.clevison.alrato.conversa;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirPostagemActivity;
import com.alrato.santos.clevison.alrato.activity.AmigosQueCurtiramMinhaFotoPostagemActivity;
import com.alrato.santos.clevison.alrato.activity.ComentariosMensagemFaActivity;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.GravarAudioActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.MainFiltroFotosActivity;
import com.alrato.santos.clevison.alrato.activity.OuvirAudioDaMensagemActivity;
import com.alrato.santos.clevison.alrato.model.DepoimentosDoMeuMiguxo;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mensagem_para_FaFragment, as the home feed's quick menu (item 8) shows it in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class FaTest {

    private String uid;
    private MainActivity main;

    @Before
    public void setUp() {
        uid = signIn();
        put("usuarios/" + uid + "/id", uid);
        put("usuarios/" + uid + "/nome", "eu");
        put("usuarios/" + uid + "/cidadeEntregaProduto", "Recife");
        // Makes uidAna123 my one fan, so a text post is copied into her mensagem_para_fa2 list.
        put("fansQueRecebemPostagens/" + uid + "/uidAna123", "uidAna123");
        MensagemParaFa msg = new MensagemParaFa();
        msg.setId("uidAna123");
        msg.setIdPostagem("p1");
        msg.setNomeUsuario("Ana");
        msg.setDescricao("Oi fãs");
        msg.setDadosUsuario(usuario("uidAna123", "Ana", "ana@exemplo.com"));
        msg.setLinkSite("https://exemplo.com/ana");
        msg.setCamAudioMsg("https://exemplo.com/ana.3gp");
        // Stores Ana's p1 in my own mensagem_para_fa list, which the idols tab (rbMIdolos) shows;
        // its link and audio URL are what the link-and-audio test expects to see passed on.
        put("mensagem_para_fa/" + uid + "/p1", msg);
        main = open(MainActivity.class);
        click(main, R.id.igmMaisInfo);
        // Picks position 8 of the dialog that igmMaisInfo opened, which brings up the fragment;
        // idle then lets its first work finish before any test starts.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 8, 8);
        idle();
    }

    /**
     * Spreads an id into four upper-cased prefixes plus the id itself: p("uidAna123") gives
     * U/I/DA/NA/uidAna123. An id shorter than six characters makes substring throw.
     */
    private static String p(String id) {
        return id.substring(0, 1).toUpperCase() + "/" + id.substring(1, 2).toUpperCase() + "/"
                + id.substring(2, 4).toUpperCase() + "/" + id.substring(4, 6).toUpperCase() + "/" + id;
    }

    @Test
    public void aRecadoIsWrittenListedAndDeleted() {
        click(main, R.id.rbMRecados);
        type(main, R.id.emojicon_edit_textFM, "Lembrete");
        click(main, R.id.fabEnviarMensagemFM);
        // My recado lives under recadoRecadoMeuMiguxo at my id spread by p, with its text in a
        // field of the same name.
        Map<String, Object> recado = only("recadoRecadoMeuMiguxo/" + p(uid));
        assertEquals("Lembrete", recado.get("recadoRecadoMeuMiguxo"));

        // Tapping the row asks for confirmation. The positive button deletes, and the whole
        // recadoRecadoMeuMiguxo root reading null shows that nothing else remained there.
        tapRow(main, R.id.recyclerMRecados, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(get("recadoRecadoMeuMiguxo"));

        // With the recados tab still selected, the camera opens the photo filter in recado mode,
        // carrying my own id.
        click(main, R.id.imageCameraConversaFM);
        Intent foto = next(MainFiltroFotosActivity.class);
        assertEquals("salvaComoRecado", foto.getStringExtra("oQueFaco"));
        assertEquals(uid, foto.getStringExtra("miguxoDoCoracaoId"));
    }

    @Test
    public void aTextPostReachesMyFans() {
        type(main, R.id.emojicon_edit_textFM, "Olá a todos");
        click(main, R.id.fabEnviarMensagemFM);
        // Ana, the one fan, receives the post under her spread id, and my postagens counter goes
        // from absent to 1.
        assertEquals("Olá a todos", only("mensagem_para_fa2/" + p("uidAna123")).get("descricao"));
        assertEquals(1L, get("usuarios/" + uid + "/postagens"));

        click(main, R.id.imageCameraConversaFM);
        assertEquals("postarFotoMsg", next(MainFiltroFotosActivity.class).getStringExtra("oQueFaco"));
    }

    @Test
    public void anIdolsMessageIsLikedAndItsCommentsOpened() {
        click(main, R.id.rbMIdolos);
        View row = row(main, R.id.recyclerMensagem, 0);
        idle();
        row.findViewById(R.id.star_button3).performClick();
        idle();
        // A like is stored as my id under Ana's id and the post id.
        assertNotNull(get("mensagens-curtidas-pelos-fa/uidAna123/p1/" + uid));

        row.findViewById(R.id.imageComentarioMensagem).performClick();
        assertEquals("abrirComentario", next(ComentariosMensagemFaActivity.class).getStringExtra("oQueE"));
    }
    /**
     * The count is raised to 3 after the row has shown, and one tap must then give 4. The like
     * adds to the stored total, not to the count read when the message appeared.
     */
    @Test
    public void aLikeAddsToLikesGivenSinceTheMessageShowed() {
        click(main, R.id.rbMIdolos);
        View row = row(main, R.id.recyclerMensagem, 0);
        idle();
        put("mensagens-curtidas-pelos-fa/uidAna123/p1/qtdadeAmei", 3);
        row.findViewById(R.id.star_button3).performClick();
        idle();
        assertEquals(4L, get("mensagens-curtidas-pelos-fa/uidAna123/p1/qtdadeAmei"));
    }
    /**
     * Ana's posts p2 to p6 (p6 with the given author photo and 7 likes) in the idols tab, on a
     * screen one post high: returns the top row (p6), its likes arrived or not, scrolled on until
     * the row is reused for p2.
     */
    private View linhaDeP6ReusadaParaP2(String fotoP6, boolean p6Respondida) {
        // Together with p1 from setUp this makes six posts from Ana; only p6 can get a photo.
        for (int n = 2; n <= 6; n++) {
            MensagemParaFa msg = new MensagemParaFa();
            msg.setId("uidAna123");
            msg.setIdPostagem("p" + n);
            msg.setDadosUsuario(usuario("uidAna123", "Ana", "ana@exemplo.com"));
            msg.setFotoUsuario(n == 6 ? fotoP6 : null);
            put("mensagem_para_fa/" + uid + "/p" + n, msg);
        }
        // Seven likes for p6 only, so a likes text reading "7 gostaram" can only come from p6's
        // reply.
        put("mensagens-curtidas-pelos-fa/uidAna123/p6/qtdadeAmei", 7);
        click(main, R.id.rbMIdolos);
        RecyclerView lista = main.findViewById(R.id.recyclerMensagem);
        View linha = row(main, R.id.recyclerMensagem, 0, 300);
        if (p6Respondida) {
            idle();
            linha = row(main, R.id.recyclerMensagem, 0, 300);
        }
        // Each scroll by one row height recycles the view. After four scrolls, the same view is
        // bound at adapter position 4, which is p2 in the order p6 to p2.
        for (int k = 0; k < 4; k++) {
            lista.scrollBy(0, linha.getHeight());
        }
        assertEquals(4, lista.getChildAdapterPosition(linha));
        return linha;
    }

    /** The star of a row reused for p2, tapped before p2's likes arrive, likes no other post. */
    @Test
    public void aStarTappedOnAReusedRowBeforeItsLikesArriveLikesNoOtherPost() {
        // p6's likes arrived before the reuse, and the tap on the reused row must leave p6
        // unliked.
        View linha = linhaDeP6ReusadaParaP2(null, true);
        linha.findViewById(R.id.star_button3).performClick();
        idle();
        assertNull(get("mensagens-curtidas-pelos-fa/uidAna123/p6/" + uid));
    }

    /** p6's likes and author photo, arriving after its row was reused for p2, stay with p6. */
    @Test
    public void aRowReusedBeforeItsPostsRepliesArriveKeepsTheNewPost() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        CountDownLatch rede = new CountDownLatch(1); // the photo arrives when the test lets it
        Uri fotoBia = Uri.parse("content://fotos/bia.png");
        // Any read of fotoBia blocks on the latch, so the photo load stays pending until the test
        // counts down after the row has been reused.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(fotoBia, () -> {
            try {
                rede.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return new ByteArrayInputStream(png.toByteArray());
        });
        // false keeps p6's replies undelivered until the row has been scrolled to p2.
        View linha = linhaDeP6ReusadaParaP2(fotoBia.toString(), false);

        // The replies come one by one; p6's, the first asked, comes before p2's.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        TextView curtidas = linha.findViewById(R.id.textQtdCurtidasPostagemAbrir);
        // Runs queued main-thread tasks one at a time. It stops when none remain or when the
        // reused row shows p6's "7 gostaram", so the star is tapped right after p6's late reply is
        // handled.
        while (!looper.isIdle() && !curtidas.getText().toString().equals("7 gostaram")) {
            looper.runOneTask();
        }
        linha.findViewById(R.id.star_button3).performClick();
        idle();
        assertNull(get("mensagens-curtidas-pelos-fa/uidAna123/p6/" + uid));
        assertNotNull(get("mensagens-curtidas-pelos-fa/uidAna123/p2/" + uid));

        rede.countDown(); // p6's author photo arrives
        ImageView foto = linha.findViewById(R.id.imagePerfilPostagemAbrir);
        // Polls up to 40 times at 25 ms, about one second, so the released photo load can finish.
        // The row must still show the avatar, since p2 has no author photo.
        for (int n = 0; n < 40 && shadowOf(foto.getDrawable()).getCreatedFromResId() == R.drawable.avatar; n++) {
            Thread.sleep(25);
            idle();
        }
        assertEquals(R.drawable.avatar, shadowOf(foto.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anAudioIsRecordedAndPostedToMyFans() throws Exception {
        put("fans/" + uid + "/uidAna123/id", "uidAna123");
        assertEquals(View.VISIBLE, main.findViewById(R.id.fabBtn_speakFM).getVisibility());
        click(main, R.id.fabBtn_speakFM);
        // The recording screen started by the speak button is handed to gravar, whose result is
        // the playback screen used below.
        OuvirAudioDaMensagemActivity ouvir = gravar(next(GravarAudioActivity.class));
        click(ouvir, R.id.btnOuvirAudioMsgEnviar);
        assertEquals(1L, get("usuarios/" + uid + "/postagens"));
        assertTrue(ouvir.isFinishing());
        // Ana's list of her idols' messages (mensagem_para_fa/<her id>) gets it, with the audio.
        String key = (String) only("mensagem_para_fa/uidAna123").get("idPostagem");
        MensagemParaFa post = get("mensagem_para_fa/uidAna123/" + key, MensagemParaFa.class);
        assertEquals(uid, post.getId());
        assertEquals("Ouve isso", post.getDescricao());
        assertNotNull(post.getCamAudioMsg());
        assertNotNull(get("postagens_do_mundo_inteiro/" + uid + "/" + key));
    }
    @Test
    public void aPublicPostIsOpened() {
        MensagemParaFa post = new MensagemParaFa();
        post.setId("uidBia");
        post.setIdPostagem("p9");
        post.setNomeUsuario("Bia");
        post.setDescricao("Praia");
        // A public post lives at msgPublicas/<post id>; tapping its row passes the id and the
        // whole post as a serializable extra.
        put("msgPublicas/p9", post);
        tapRow(main, R.id.recyclerPostagensPublicas, 0);
        Intent abrir = next(AbrirPostagemActivity.class);
        assertEquals("p9", abrir.getStringExtra("idPostagemParaFa"));
        assertEquals("Praia", ((MensagemParaFa) abrir.getSerializableExtra("postagem")).getDescricao());
    }

    @Test
    public void aPhotoAddedToAPublicPostShows() {
        MensagemParaFa post = new MensagemParaFa();
        post.setIdPostagem("p9");
        put("msgPublicas/p9", post);
        // The row is bound once before the photo URL is added, then fetched again, so the card's
        // visibility shows that the row follows later changes to the post.
        row(main, R.id.recyclerPostagensPublicas, 0);
        put("msgPublicas/p9/fotoPostagem", "https://exemplo.com/p9.jpg");
        View card = row(main, R.id.recyclerPostagensPublicas, 0).findViewById(R.id.cardAnuncioUsuarios);
        assertEquals(View.VISIBLE, card.getVisibility());
    }

    @Test
    public void aTextAddedToAnIdolsPostShows() {
        // p1 is first stored with an empty descricao and the row is bound; only then is the text
        // written, after which the text view must be visible.
        put("mensagem_para_fa/" + uid + "/p1/timeend", Long.MAX_VALUE);
        put("mensagem_para_fa/" + uid + "/p1/descricao", "");
        click(main, R.id.rbMIdolos);
        row(main, R.id.recyclerMensagem, 0);
        put("mensagem_para_fa/" + uid + "/p1/descricao", "Oi fãs");
        TextView texto = row(main, R.id.recyclerMensagem, 0).findViewById(R.id.textDescricaoPostagemAbrir);
        assertEquals(View.VISIBLE, texto.getVisibility());
    }

    /**
     * Opens the info menu of the first idols row and picks the item at the given position, idling
     * after each step so that dialogs and writes settle.
     */
    private void opcao(int item) {
        row(main, R.id.recyclerMensagem, 0).findViewById(R.id.imageInfoMensagem).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, item, item);
        idle();
    }

    @Test
    public void anIdolsMessageOffersItsAuthorsScreensAndHidingIt() {
        put("mensagem_para_fa/" + uid + "/p1/timeend", Long.MAX_VALUE);
        click(main, R.id.rbMIdolos);
        opcao(1);
        assertEquals("Ana", ((Usuario) next(ConversaActivity.class).getSerializableExtra("conversaContato")).getNome());
        // Item 10, confirmed with the negative button, writes "Não" to receberPostagens in Ana's
        // fans entry for me.
        opcao(10);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("Não", get("fans/uidAna123/" + uid + "/receberPostagens"));
        // Item 9, confirmed the same way, deletes p1 from my list and empties the recycler.
        opcao(9);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(get("mensagem_para_fa/" + uid + "/p1"));
        assertEquals(0, linhas(main, R.id.recyclerMensagem));
    }

    @Test
    public void aMessageArrivingAfterTheIdolsTabIsTappedTwiceShowsOnce() {
        put("mensagem_para_fa/" + uid + "/p1/timeend", Long.MAX_VALUE);
        // A second tap on the tab must not double the listing. p2, added afterwards, has to appear
        // once next to p1, for two rows in all.
        click(main, R.id.rbMIdolos);
        click(main, R.id.rbMIdolos);
        MensagemParaFa msg = new MensagemParaFa();
        msg.setId("uidAna123");
        msg.setIdPostagem("p2");
        msg.setDadosUsuario(usuario("uidAna123", "Ana", "ana@exemplo.com"));
        msg.setTimeend(Long.MAX_VALUE);
        put("mensagem_para_fa/" + uid + "/p2", msg);
        idle();
        assertEquals(2, linhas(main, R.id.recyclerMensagem));
    }
    @Test
    public void anIdolsMessageOpensItsLinkAudioPostAndLikers() {
        click(main, R.id.rbMIdolos);
        View row = row(main, R.id.recyclerMensagem, 0);
        idle();
        row.findViewById(R.id.buttonSaberMais).performClick();
        // The link button starts a plain ACTION_VIEW intent on linkSite rather than an app screen,
        // so it is read from the application's started intents.
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://exemplo.com/ana", link.getDataString());
        row.findViewById(R.id.linearTipoAudio).performClick();
        assertEquals("https://exemplo.com/ana.3gp", next(OuvirAudioDaMensagemActivity.class).getStringExtra("CamAudioMsg"));
        row.findViewById(R.id.textDescricaoPostagemAbrir).performClick();
        assertEquals("p1", next(AbrirPostagemActivity.class).getStringExtra("idPostagemParaFa"));

        row.findViewById(R.id.star_button3).performClick();
        idle();
        row.findViewById(R.id.textQtdCurtidasPostagemAbrir).performClick();
        Intent curtiram = next(AmigosQueCurtiramMinhaFotoPostagemActivity.class);
        assertEquals("uidAna123", curtiram.getStringExtra("idUsuPostagem"));
    }
    @Test
    public void theDepoimentosTabListsMyAcceptedDepoimentos() {
        DepoimentosDoMeuMiguxo depoimento = new DepoimentosDoMeuMiguxo();
        depoimento.setIdDepoimentoMeuMiguxo("d1");
        depoimento.setNomeUsuario("Ana");
        put("DepoimentoMeuMiguxo/" + uid + "/d1", depoimento); // where aceitarDepoimento keeps it
        click(main, R.id.rbMDepoimentos);
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recyclerDepoimentos)).getAdapter().getItemCount());
    }
}
