/*
 * Robolectric tests of the files area: creating and opening folders, recording an audio or sending
 * a PDF into a folder, downloading a folder's file, and posting PDF or video moments. setUp signs
 * in and starts a local StorageDownloadEndpoint, publishing its base URL through a system
 * property; tearDown clears the property and stops the endpoint, so each test gets its own. Menus
 * are driven by position in list dialogs through escolher, picked files are small three-byte files
 * written by arquivo, and results are read back from database paths with get or only. The download
 * test compares the bytes served against those same three bytes.
 */
package com.alrato.santos.clevison.alrato.conversa;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.GravarAudioActivity;
import com.alrato.santos.clevison.alrato.activity.MeusArquivosActivity;
import com.alrato.santos.clevison.alrato.activity.MeusArquivosDetalheActivity;
import com.alrato.santos.clevison.alrato.activity.MomentosPublicosActivity;
import com.alrato.santos.clevison.alrato.activity.TelaEnvioArquivosActivity;
import com.google.firebase.storage.StorageDownloadEndpoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArquivosTest {

    private String uid;
    /**
     * Local endpoint serving downloads, started in setUp and stopped in tearDown.
     */
    private StorageDownloadEndpoint arquivos;

    @Before
    public void setUp() throws Exception {
        uid = signIn();
        arquivos = StorageDownloadEndpoint.start();
        // The base URL is known only once the endpoint has started, so the property is set
        // afterward.
        System.setProperty(StorageDownloadEndpoint.BASE_URL_PROPERTY, arquivos.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(StorageDownloadEndpoint.BASE_URL_PROPERTY);
        arquivos.stop();
    }

    /**
     * Clicks the list entry at the given position in the latest dialog, using the position as the
     * item id too, then lets the result settle.
     */
    private static void escolher(int item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getListView().performItemClick(null, item, item);
        idle();
    }

    /**
     * Opens the detail screen of folder "pasta1" named "Estudos", with the extra souOMiguxo set to
     * its own name.
     */
    private MeusArquivosDetalheActivity pasta() {
        Intent i = new Intent();
        i.putExtra("idMeuAlbumSelecionado", "pasta1");
        i.putExtra("nomeMeuAlbumSelecionado", "Estudos");
        i.putExtra("souOMiguxo", "souOMiguxo");
        return open(MeusArquivosDetalheActivity.class, i);
    }

    /**
     * Writes the bytes 1, 2, 3 to the file, creating its parent directories first.
     */
    private static void arquivo(File f) throws Exception {
        f.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(f);
        out.write(new byte[]{1, 2, 3});
        out.close();
    }

    @Test
    public void aFolderIsCreatedAndOpened() {
        MeusArquivosActivity pastas = open(MeusArquivosActivity.class);
        click(pastas, R.id.fabMeusArquivos);
        // Confirms the new-folder dialog with its default values, which stores the folder named
        // "Nova pasta de arquivos".
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Pasta criada com sucesso!!!", ShadowToast.getTextOfLatestToast());
        // Folders sit under MinhasPastasCadastradas/<uid>/<generated key>; the first value is
        // taken because only one folder exists.
        @SuppressWarnings("unchecked")
        Map<String, Object> pasta = (Map<String, Object>) ((Map<String, Object>) get("MinhasPastasCadastradas/" + uid)).values().iterator().next();
        assertEquals("Nova pasta de arquivos", pasta.get("nomeAlbumMeuAlbumDeFotos"));

        tapRow(pastas, R.id.recyMeusArquivos, 0);
        Intent detalhe = next(MeusArquivosDetalheActivity.class);
        assertNotNull(detalhe.getStringExtra("idMeuAlbumSelecionado"));
        // The detail screen receives the stored folder id, linking the tapped row to its record.
        assertEquals(pasta.get("idAlbumMeuAlbumDeFotos"), detalhe.getStringExtra("idMeuAlbumSelecionado"));
    }

    @Test
    public void aNewFolderKeepsTheDescriptionTyped() {
        MeusArquivosActivity pastas = open(MeusArquivosActivity.class);
        click(pastas, R.id.fabMeusArquivos);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The description field is found by its prefilled text "Descrição da pasta", since the
        // dialog's fields are located by text here rather than by id.
        EditText descricao = campo(dialog.getWindow().getDecorView(), "Descrição da pasta");
        assertNotNull("no description field", descricao);
        descricao.setText("Provas do semestre");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        @SuppressWarnings("unchecked")
        Map<String, Object> pasta = (Map<String, Object>) ((Map<String, Object>) get("MinhasPastasCadastradas/" + uid)).values().iterator().next();
        assertEquals("Provas do semestre", pasta.get("descricaoFotoMeuAlbumDeFotos"));
    }

    /** The shown text field that holds the text. */
    private static EditText campo(View v, String texto) {
        // isShown excludes hidden fields that happen to carry the same text.
        if (v instanceof EditText && v.isShown() && texto.equals(((EditText) v).getText().toString())) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = campo(((ViewGroup) v).getChildAt(i), texto);
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void anAudioIsRecordedIntoTheFolder() throws Exception {
        MeusArquivosDetalheActivity pasta = pasta();
        click(pasta, R.id.fabMeusArquivosSpeed);
        // Entry 0 of the add dialog leads to audio recording; entry 1 leads to file sending.
        escolher(0);
        // Grants the recording permission before the recorder screen is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        GravarAudioActivity gravar = openNext(GravarAudioActivity.class);

        // The first click starts recording and the second stops it.
        click(gravar, R.id.btnGravarAudio);
        click(gravar, R.id.btnGravarAudio);
        arquivo(new File(gravar.getExternalCacheDir(), "gravacao.3gp")); // what the recorder wrote
        type(gravar, R.id.editDescricaoAudio, "Aula 1");
        click(gravar, R.id.btnEnviarAudio);

        assertEquals("Áudio salvo com sucesso!", ShadowToast.getTextOfLatestToast());
        // The audio record is stored under ArquivosFull/arqPDFs, the same path used for PDFs, and
        // must be the folder's only entry.
        Map<String, Object> audio = only("ArquivosFull/arqPDFs/" + uid + "/pasta1");
        assertEquals("Aula 1", audio.get("descricaoFotoMeuAlbumDeFotos"));
        assertNotNull(audio.get("caminhoAudioMeuAlbumDeFotos"));
        // After a successful save the recorder screen finishes.
        assertTrue(gravar.isFinishing());
    }

    @Test
    public void aPdfIsSentIntoTheFolder() throws Exception {
        MeusArquivosDetalheActivity pasta = pasta();
        click(pasta, R.id.fabMeusArquivosSpeed);
        escolher(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        TelaEnvioArquivosActivity envio = openNext(TelaEnvioArquivosActivity.class);

        click(envio, R.id.selectFile);
        // selectFile opens a picker for result, restricted to the application/pdf type.
        Intent escolha = shadowOf(envio).getNextStartedActivityForResult().intent;
        assertEquals("application/pdf", escolha.getType());
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "aula.pdf");
        arquivo(pdf);
        // Feeds the written file's Uri back as the picker's result, as if the user had chosen it.
        shadowOf(envio).receiveResult(escolha, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        type(envio, R.id.editTelaEnvioArquivosTitulo, "Apostila");
        click(envio, R.id.upload);

        Map<String, Object> salvo = only("ArquivosFull/arqPDFs/" + uid + "/pasta1");
        assertEquals("Apostila", salvo.get("descricaoFotoMeuAlbumDeFotos"));
        assertNotNull(salvo.get("caminhoPDFMeuAlbumDeFotos"));
    }

    @Test
    public void aFileOfTheFolderIsDownloaded() throws Exception {
        MeusArquivosDetalheActivity pasta = pasta();
        click(pasta, R.id.fabMeusArquivosSpeed);
        escolher(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Uploads aula.pdf into pasta1 so the folder has one file row to tap.
        enviar(openNext(TelaEnvioArquivosActivity.class), "aula.pdf");

        tapRow(pasta, R.id.recyMeusArquivosDetalhes, 0);
        // Tapping the file row enqueues a DownloadManager request, read back here as the first
        // one.
        DownloadManager.Request pedido = shadowOf((DownloadManager) pasta.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
        URL url = new URL(shadowOf(pedido).getUri().toString());
        assertEquals("http", url.getProtocol());
        // Reading the request's URL from the local endpoint returns the same three bytes that were
        // uploaded.
        try (InputStream in = url.openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
    }
    /** MomentosPublicosActivity's first row ("Novo momento") and the kind chosen in its dialog. */
    private TelaEnvioArquivosActivity novoMomento(int tipo) {
        MomentosPublicosActivity momentos = open(MomentosPublicosActivity.class);
        // The row is clicked as a view rather than through tapRow.
        row(momentos, R.id.recyMomentosAmigos, 0).performClick();
        idle();
        escolher(tipo);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return openNext(TelaEnvioArquivosActivity.class);
    }

    /** Picks a file in the picker that selectFile opened, types a description and uploads. */
    private static void enviar(TelaEnvioArquivosActivity envio, String nome) throws Exception {
        click(envio, R.id.selectFile);
        Intent escolha = shadowOf(envio).getNextStartedActivityForResult().intent;
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), nome);
        arquivo(f);
        shadowOf(envio).receiveResult(escolha, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        type(envio, R.id.editTelaEnvioArquivosTitulo, "Meu momento");
        click(envio, R.id.upload);
    }

    @Test
    public void aPdfIsPostedAsAMoment() throws Exception {
        TelaEnvioArquivosActivity envio = novoMomento(1);
        enviar(envio, "aula.pdf");

        // A moment is stored as the only entry under Story/<uid>.
        Map<String, Object> story = only("Story/" + uid);
        assertEquals("pdf", story.get("oQueE"));
        assertEquals("Meu momento", story.get("msg"));
        assertEquals(uid, story.get("userid"));
        // The stored path is decoded first so that an encoded path still matches the
        // StorePDFs/<uid>/ segment.
        assertTrue(Uri.decode((String) story.get("caminhoPDF")).contains("StorePDFs/" + uid + "/"));
        // A moment's end time is set later than its start time.
        assertTrue((Long) story.get("timeend") > (Long) story.get("timestart"));
        // The send screen finishes after posting.
        assertTrue(envio.isFinishing());
    }

    @Test
    public void aVideoIsPostedAsAMoment() throws Exception {
        TelaEnvioArquivosActivity envio = novoMomento(0);
        enviar(envio, "festa.mp4");

        Map<String, Object> story = only("Story/" + uid);
        assertEquals("video", story.get("oQueE"));
        // Videos are stored under StoreVideos/<uid>/ and recorded with kind "video".
        assertTrue(Uri.decode((String) story.get("caminhoVideo")).contains("StoreVideos/" + uid + "/"));
        assertEquals("Momento postado com sucesso!", ShadowToast.getTextOfLatestToast());
    }
}
