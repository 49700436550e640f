/*
 * Robolectric tests for the screens ConversaActivity's options menu opens, some followed through
 * their own steps. setUp opens a chat with Ana (uidAna) that is not a favourite, and menu clicks
 * an item, idles and returns the next intent started for the given screen. The file tests store
 * files in Firebase Storage and start a StorageDownloadEndpoint, set BASE_URL_PROPERTY to its
 * address while tapping, then clear the property and stop the endpoint in finally, so neither is
 * left behind even when an assertion fails.
 */
package com.alrato.santos.clevison.alrato.conversa;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ArquivosDoMeuMiguxoActivity;
import com.alrato.santos.clevison.alrato.activity.ChatBotActivity;
import com.alrato.santos.clevison.alrato.activity.ChatBotChatActivity;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.ConversasPessoaisTopicosActivity;
import com.alrato.santos.clevison.alrato.activity.DarPresenteConversaActivity;
import com.alrato.santos.clevison.alrato.activity.DetalheArquivosDoMeuMiguxoActivity;
import com.alrato.santos.clevison.alrato.activity.GravarAudioActivity;
import com.alrato.santos.clevison.alrato.activity.OuvirAudioDaMensagemActivity;
import com.alrato.santos.clevison.alrato.activity.PagaPraMIMConversaActivity;
import com.alrato.santos.clevison.alrato.activity.VoiceChanceActivity;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MeuAlbumDeFotos;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.Map;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageDownloadEndpoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens that the chat's menu opens. */
@RunWith(RobolectricTestRunner.class)
public class MenuConversaTest {

    /**
     * A fresh chat opened by setUp for each test.
     */
    private ConversaActivity conversa;

    @Before
    public void setUp() {
        signIn();
        Intent i = new Intent();
        i.putExtra("conversaContato", usuario("uidAna", "Ana", "ana@exemplo.com"));
        i.putExtra("conversaFavoritaSimNao", "Não");
        conversa = open(ConversaActivity.class, i);
    }

    private Intent menu(int item, Class<? extends android.app.Activity> tela) {
        shadowOf(conversa).clickMenuItem(item);
        // idle lets the work the menu item queues run before the started intent is read.
        idle();
        return next(tela);
    }

    @Test
    public void theChatBotIsStartedFromTheChat() {
        ChatBotActivity bot = open(ChatBotActivity.class, menu(R.id.menuChatBotConversa, ChatBotActivity.class));
        click(bot, R.id.btnChatBotChat);
        ChatBotChatActivity chat = openNext(ChatBotChatActivity.class);
        type(chat, R.id.editTextoBotao, "Cardápio");
        // The text typed into the button field shows as the first button's label.
        assertEquals("Cardápio", ((TextView) chat.findViewById(R.id.botao1)).getText().toString());
    }

    @Test
    public void theContactsFoldersAndFilesAreOpened() throws Exception {
        MeuAlbumDeFotos pasta = new MeuAlbumDeFotos();
        pasta.setIdAlbumMeuAlbumDeFotos("p1");
        pasta.setNomeAlbumMeuAlbumDeFotos("Receitas");
        pasta.setIdUsuarioMeuAlbumDeFotos("uidAna");
        // The folder id p1 links this folder to the file stored below under the same contact and
        // folder.
        put("MinhasPastasCadastradas/uidAna/p1", pasta);
        MeuAlbumDeFotos pdf = new MeuAlbumDeFotos();
        pdf.setIdArquivoMeuAlbumDeFotos("a1");
        pdf.setIdAlbumMeuAlbumDeFotos("p1");
        pdf.setDescricaoFotoMeuAlbumDeFotos("Bolo");
        pdf.setCaminhoPDFMeuAlbumDeFotos("https://exemplo.com/bolo.pdf");
        put("ArquivosFull/arqPDFs/uidAna/p1/a1", pdf);

        Intent i = menu(R.id.menuArquivosConversa, ArquivosDoMeuMiguxoActivity.class);
        // The contact's uid is what the files screen receives as idDetIDMsg.
        assertEquals("uidAna", i.getStringExtra("idDetIDMsg"));
        ArquivosDoMeuMiguxoActivity pastas = open(ArquivosDoMeuMiguxoActivity.class, i);
        tapRow(pastas, R.id.recyPastaArquivosDoMeuMiguxo, 0);
        Intent detalhe = next(DetalheArquivosDoMeuMiguxoActivity.class);
        assertEquals("p1", detalhe.getStringExtra("idMeuAlbumSelecionado"));
        DetalheArquivosDoMeuMiguxoActivity arquivos = open(DetalheArquivosDoMeuMiguxoActivity.class, detalhe);
        // One row: the PDF stored in folder p1.
        assertEquals(1, ((RecyclerView) arquivos.findViewById(R.id.recyDetalheArquivosMiguxo)).getAdapter().getItemCount());
        // Ana's stored file goes to the downloader under the storage endpoint's http URL.
        FirebaseStorage.getInstance().getReference().child("ArquivosFull/arqPDFs/uidAna/p1/a1.pdf").putBytes(new byte[]{1});
        StorageDownloadEndpoint endpoint = StorageDownloadEndpoint.start();
        System.setProperty(StorageDownloadEndpoint.BASE_URL_PROPERTY, endpoint.baseUrl());
        try {
            tapRow(arquivos, R.id.recyDetalheArquivosMiguxo, 0);
            // Request 0 is the download that the file tap enqueued.
            DownloadManager.Request pedido = shadowOf((DownloadManager) arquivos.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
            // The downloaded URL is the endpoint's address followed by the file's storage path,
            // with ".pdf" after the file id.
            assertEquals(endpoint.baseUrl() + "ArquivosFull/arqPDFs/uidAna/p1/a1.pdf", shadowOf(pedido).getUri().toString());
        } finally {
            System.clearProperty(StorageDownloadEndpoint.BASE_URL_PROPERTY);
            endpoint.stop();
        }
    }

    @Test
    public void theOtherChatScreensOpen() {
        Intent topicos = menu(R.id.menuTopicosConversa, ConversasPessoaisTopicosActivity.class);
        assertEquals("Ana", ((Usuario) topicos.getSerializableExtra("usuarioSelecionado")).getNome());
        ConversasPessoaisTopicosActivity telaTopicos = open(ConversasPessoaisTopicosActivity.class, topicos);
        click(telaTopicos, R.id.fabCriarNovoTopicoConversa);
        AlertDialog novo = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(novo).getView()).setText("Viagem");
        novo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The topic is stored under the signed-in user's id and then the contact's uid.
        assertEquals("Viagem", get("convPessoaisTopicos/" + UsuarioFirebase.getIdentificadorUsuario() + "/uidAna/nomeTopicoConvPessoaisTopicos"));
        // Each of these screens is opened with the intent its menu item started.
        open(DarPresenteConversaActivity.class, menu(R.id.menuPresenteConversa, DarPresenteConversaActivity.class));
        open(PagaPraMIMConversaActivity.class, menu(R.id.menuPagaPraMimConversa, PagaPraMIMConversaActivity.class));
        open(VoiceChanceActivity.class, menu(R.id.menuMudarVozConversa, VoiceChanceActivity.class));
    }

    @Test
    public void aConversationIsMadeFavourite() {
        shadowOf(conversa).clickMenuItem(R.id.menuFavoritarConversa);
        idle();
        // The favourite flag is stored under b64 of both emails.
        assertEquals("Sim", get("minhasConversasFavoritas/" + b64(EU) + "/" + b64("ana@exemplo.com") + "/contatoFavoritoSimNao"));
    }
    @Test
    public void anAudioIsRecordedAndSentToTheContact() throws Exception {
        OuvirAudioDaMensagemActivity ouvir = gravar(menu(R.id.menuAudioConversa, GravarAudioActivity.class));
        click(ouvir, R.id.btnOuvirAudioMsgEnviar);
        String eu = b64(EU), ana = b64("ana@exemplo.com");
        // only shows Ana's copy of the conversation holds a single message, the audio.
        Map<String, Object> audio = only("conversasUsuario/" + ana + "/" + eu);
        assertEquals("EumAudio", audio.get("oQueE"));
        assertEquals("Ouve isso", audio.get("mensagemConversa"));
        // The path is decoded first because the stored audio address is URL-encoded.
        assertTrue(Uri.decode((String) audio.get("camAudioMsg")).contains("conversasAudios/" + eu + "/" + ana + "/"));
        // Both copies of the conversation share one conversation id.
        assertEquals(audio.get("idDaConversa"), only("conversasUsuario/" + eu + "/" + ana).get("idDaConversa"));
    }

    /** A quick tap on a file row: the next tap comes before the app has handled the first one's results. */
    private static void tapRowQuickly(DetalheArquivosDoMeuMiguxoActivity a, int position) {
        View row = row(a, R.id.recyDetalheArquivosMiguxo, position);
        // The row's centre in the RecyclerView's coordinates, since left and top are relative to
        // it.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        RecyclerView rv = a.findViewById(R.id.recyDetalheArquivosMiguxo);
        // Both events go straight to the RecyclerView with no idle between them, so the second tap
        // lands before the first tap's work has run.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void twoFilesTappedQuicklyAreSavedUnderTheirOwnNames() throws Exception {
        // Two files in the same folder, each stored both as data and as a file in Storage.
        for (String[] f : new String[][]{{"a1", "Bolo"}, {"a2", "Torta"}}) {
            MeuAlbumDeFotos pdf = new MeuAlbumDeFotos();
            pdf.setIdArquivoMeuAlbumDeFotos(f[0]);
            pdf.setIdAlbumMeuAlbumDeFotos("p1");
            pdf.setDescricaoFotoMeuAlbumDeFotos(f[1]);
            put("ArquivosFull/arqPDFs/uidAna/p1/" + f[0], pdf);
            FirebaseStorage.getInstance().getReference().child("ArquivosFull/arqPDFs/uidAna/p1/" + f[0] + ".pdf").putBytes(new byte[]{1});
        }
        Intent i = new Intent();
        i.putExtra("idMeuAlbumSelecionado", "p1");
        i.putExtra("idMeuMiguxo", "uidAna");
        DetalheArquivosDoMeuMiguxoActivity arquivos = open(DetalheArquivosDoMeuMiguxoActivity.class, i);
        StorageDownloadEndpoint endpoint = StorageDownloadEndpoint.start();
        System.setProperty(StorageDownloadEndpoint.BASE_URL_PROPERTY, endpoint.baseUrl());
        try {
            tapRowQuickly(arquivos, 0);
            tapRowQuickly(arquivos, 1);
            // Only now does the work from both taps run.
            idle();
            DownloadManager dm = (DownloadManager) arquivos.getSystemService(Context.DOWNLOAD_SERVICE);
            // The second tap's download is enqueued first, and each destination still carries its
            // own file's description.
            assertEquals("Torta.pdf", shadowOf(shadowOf(dm).getRequest(0)).getDestination().getLastPathSegment());
            assertEquals("Bolo.pdf", shadowOf(shadowOf(dm).getRequest(1)).getDestination().getLastPathSegment());
        } finally {
            System.clearProperty(StorageDownloadEndpoint.BASE_URL_PROPERTY);
            endpoint.stop();
        }
    }
}
