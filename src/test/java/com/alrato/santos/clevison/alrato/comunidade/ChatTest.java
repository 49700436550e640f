package com.alrato.santos.clevison.alrato.comunidade;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaComunidadeUsuarioActivity;
import com.alrato.santos.clevison.alrato.activity.AreaComunidadeUsuarioChatEnquetesActivity;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.PesquisaComunidadesActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.comunidade.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A forum topic's chat, opened from the topic list of the member area. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private Usuario eu;
    /**
     * Node holding the messages of topic enq1 of clubeT1; each message is a child under its own
     * key, so the node's size is the message count.
     */
    private static final String TOPICO = "osChatTopicosClubes/publicoArtistas/clubeT1/enq1";

    @Before
    public void setUp() {
        eu = signIn();
        comunidade("clubeT1", "publicoArtistas");
        put("areaUsuarioEnquetesComunidades/publicoArtistas/clubeT1/enq1/idEnqueteAreaComunidadeUsuarioEnquete", "enq1");
        Map<String, Object> msg = new HashMap<>();
        Map<String, Object> ana = new HashMap<>();
        ana.put("id", "anaId7");
        ana.put("nome", "Ana");
        msg.put("idComentarioAreaComunidadeUsuarioEnqueteChat", "m1");
        msg.put("idUsuarioAreaComunidadeUsuarioEnqueteChat", "anaId7");
        msg.put("nomeUsuarioAreaComunidadeUsuarioEnqueteChat", "Ana");
        msg.put("msgUsuarioAreaComunidadeUsuarioEnqueteChat", "Oi");
        msg.put("timeend", System.currentTimeMillis() + 600000L);
        // The message expires 600000 ms, that is 10 minutes, after setUp, so it stays in the chat
        // during every test.
        msg.put("donoPostagem", ana);
        put(TOPICO + "/m1", msg);
    }

    private AreaComunidadeUsuarioChatEnquetesActivity chat() {
        // setUp stores exactly one community, so row 0 of the search list is clubeT1.
        PesquisaComunidadesActivity pesquisa = open(PesquisaComunidadesActivity.class, new Intent());
        tapRow(pesquisa, R.id.recyclerPesquisaComunidades, 0, false);
        AreaComunidadeUsuarioActivity area = openNext(AreaComunidadeUsuarioActivity.class);
        ((NavigationView) area.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_forum, 0);
        idle();
        // Row 0 is enq1, the only topic stored in setUp.
        tapRow(area, R.id.recyclerComunidadesAreaUsuarioForum, 0, false);
        return openNext(AreaComunidadeUsuarioChatEnquetesActivity.class);
    }

    private static void choose(int item) {
        // Picks an entry of the most recent AlertDialog by its index, then runs the main looper so
        // the choice takes effect.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    @Test
    public void speakToTheAuthorOfAMessage() {
        AreaComunidadeUsuarioChatEnquetesActivity c = chat();
        tapRow(c, R.id.recyclerAreaComunidadeUsuarioChatEnquetes, 0, false);
        // Entry 0 of the row's dialog sets the message's author as the one being spoken to.
        choose(0);
        assertEquals(View.VISIBLE, c.findViewById(R.id.linearLayoutFalouPara).getVisibility());
        assertEquals("Falar para: Ana", text(c, R.id.txtFalouParaA));

        type(c, R.id.emojicon_edit_text, "Oi Ana");
        click(c, R.id.fabEnviarMensagem);
        Map<String, Object> todas = map(TOPICO);
        // Removing m1 leaves only the message just sent, whose key the database made.
        todas.remove("m1");
        @SuppressWarnings("unchecked")
        Map<String, Object> minha = (Map<String, Object>) todas.values().iterator().next();
        assertEquals("Fala para: Ana", minha.get("falouPara"));
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-xhdpi")
    public void theChatShowsItsMessagesAndSendsOneOnThePhonesScreen() {
        AreaComunidadeUsuarioChatEnquetesActivity c = chat();
        android.support.v7.widget.RecyclerView lista = c.findViewById(R.id.recyclerAreaComunidadeUsuarioChatEnquetes);
        // Only the message from setUp exists, so one row is laid out.
        assertEquals(1, lista.getChildCount()); // the row laid out on the screen
        naTela(c, R.id.recyclerAreaComunidadeUsuarioChatEnquetes, R.id.emojicon_edit_text, R.id.imageCameraChatClube);
        type(c, R.id.emojicon_edit_text, "Bom dia");
        // The send button and the formatting and lifetime options are checked only after text is
        // typed.
        idle();
        naTela(c, R.id.fabEnviarMensagem, R.id.buttonBFomartacaoConversa, R.id.delMsg10Seg);
        click(c, R.id.fabEnviarMensagem);
        assertEquals(2, map(TOPICO).size());
        assertEquals(2, lista.getChildCount());
    }

    @Test
    public void openTheProfileOfAMessagesAuthor() {
        AreaComunidadeUsuarioChatEnquetesActivity c = chat();
        tapRow(c, R.id.recyclerAreaComunidadeUsuarioChatEnquetes, 0, false);
        // Entry 1 of the row's dialog opens the author's profile; the started intent carries the
        // author as a serialized Usuario.
        choose(1);
        Intent i = next(PerfilAmigoSelecionadoActivity.class);
        assertEquals("anaId7", ((Usuario) i.getSerializableExtra("usuarioSelecionado")).getId());
    }

    @Test
    public void deleteMyOwnMessage() {
        AreaComunidadeUsuarioChatEnquetesActivity c = chat();
        type(c, R.id.emojicon_edit_text, "Apagar isto");
        click(c, R.id.fabEnviarMensagem);
        assertEquals(2, map(TOPICO).size());

        // A long press holds the finger 2 s without lifting it, which shows the delete
        // confirmation for a message of mine.
        tapRow(c, R.id.recyclerAreaComunidadeUsuarioChatEnquetes, posicao(c, "Apagar isto"), true);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Only m1 is left, and its text is unchanged, so the delete removed only my message.
        assertEquals(1, map(TOPICO).size());
        assertEquals("Oi", get(TOPICO + "/m1/msgUsuarioAreaComunidadeUsuarioEnqueteChat"));
    }

    @Test
    public void anExpiredMessageIsRemovedFromTheChat() {
        Map<String, Object> velha = new HashMap<>();
        velha.put("idComentarioAreaComunidadeUsuarioEnqueteChat", "m0");
        velha.put("idComunidadeAreaComunidadeUsuarioEnqueteChat", "clubeT1");
        velha.put("idEnqueteAreaComunidadeUsuarioEnqueteChat", "enq1");
        velha.put("queTipoDeGrupo", "publicoArtistas");
        velha.put("msgUsuarioAreaComunidadeUsuarioEnqueteChat", "Velha");
        // timeend is 1 s in the past, so the message has already expired when the chat opens.
        velha.put("timeend", System.currentTimeMillis() - 1000L);
        put(TOPICO + "/m0", velha);

        AreaComunidadeUsuarioChatEnquetesActivity c = chat();
        // Opening the chat deletes the expired m0 from the tree and lists only m1.
        assertNull(get(TOPICO + "/m0"));
        assertEquals(1, linhas(c, R.id.recyclerAreaComunidadeUsuarioChatEnquetes));
    }

    @Test
    public void aPhotoGoesThroughThePhotoEditor() {
        AreaComunidadeUsuarioChatEnquetesActivity c = chat();
        click(c, R.id.imageCameraChatClube);
        // The photo editor is named by its class name string, and its extras tell it to save into
        // this club's topic.
        Intent i = next("com.alrato.santos.clevison.alrato.activity.MainFiltroFotosActivity");
        assertEquals("salvaNoForumDoBlube", i.getStringExtra("oQueFaco"));
        assertEquals("clubeT1", i.getStringExtra("idComunidadeAreaComunidadeUsuarioChatEnquete"));
        assertEquals("enq1", i.getStringExtra("idEnqueteAreaComunidadeUsuarioChatEnquete"));
    }

    @Test
    public void aMessageSentWithTheLifetimeShownAsTenDaysEndsInTenDays() {
        AreaComunidadeUsuarioChatEnquetesActivity c = chat();
        // The 10-day lifetime is checked when the chat opens, with no choice made by the user.
        assertTrue(((RadioButton) c.findViewById(R.id.delMsg10dias)).isChecked());
        type(c, R.id.emojicon_edit_text, "Ate breve");
        long antes = System.currentTimeMillis();
        click(c, R.id.fabEnviarMensagem);
        Map<String, Object> todas = map(TOPICO);
        todas.remove("m1");
        @SuppressWarnings("unchecked")
        Map<String, Object> minha = (Map<String, Object>) todas.values().iterator().next();
        // 10 days in milliseconds: 10 × 24 × 60 × 60 × 1000 = 864000000.
        long dezDias = 10L * 24 * 60 * 60 * 1000;
        long fim = ((Number) minha.get("timeend")).longValue();
        // timeend must fall between send time plus 10 days, taken before and after the click,
        // which allows for clock drift during the send.
        assertTrue(fim >= antes + dezDias && fim <= System.currentTimeMillis() + dezDias);
    }

    @Test
    public void aMessageTypedWhileOfflineStaysInTheBox() {
        AreaComunidadeUsuarioChatEnquetesActivity c = chat();
        // With no active network info the app treats the device as offline.
        shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(c, R.id.emojicon_edit_text, "Volto ja");
        click(c, R.id.fabEnviarMensagem);
        // The message is neither cleared from the box nor written: the topic still holds only m1.
        assertEquals("Volto ja", text(c, R.id.emojicon_edit_text));
        assertEquals(1, map(TOPICO).size());
    }

    /** WCAG contrast ratio of two colours. */
    private static double contraste(int a, int b) {
        // Adding 0.05 to each luminance follows the WCAG ratio; white on black gives 1.05 / 0.05 =
        // 21, and equal colours give 1.
        double la = luminancia(a) + 0.05, lb = luminancia(b) + 0.05;
        return Math.max(la, lb) / Math.min(la, lb);
    }

    private static double luminancia(int c) {
        // Each sRGB channel is scaled to 0..1 and then linearised, below 0.03928 by a straight
        // divide and above it by the 2.4 power curve.
        double[] v = {Color.red(c) / 255.0, Color.green(c) / 255.0, Color.blue(c) / 255.0};
        for (int i = 0; i < 3; i++) {
            v[i] = v[i] <= 0.03928 ? v[i] / 12.92 : Math.pow((v[i] + 0.055) / 1.055, 2.4);
        }
        // Weights green most and blue least; pure white yields 1.0 and pure black 0.0.
        return 0.2126 * v[0] + 0.7152 * v[1] + 0.0722 * v[2];
    }

    /** The list position of the message with this text. */
    private static int posicao(AreaComunidadeUsuarioChatEnquetesActivity c, String msg) {
        // Walks positions from the top and returns the first row whose message text matches
        // exactly; no match fails the test.
        for (int p = 0; p < linhas(c, R.id.recyclerAreaComunidadeUsuarioChatEnquetes); p++) {
            if (mensagem(c, p).getText().toString().equals(msg)) {
                return p;
            }
        }
        throw new AssertionError("no message " + msg);
    }

    private static TextView mensagem(AreaComunidadeUsuarioChatEnquetesActivity c, int p) {
        // row() lays the list out 480 × 800 px before looking the row up, so rows off that area
        // are not found.
        return row(c, R.id.recyclerAreaComunidadeUsuarioChatEnquetes, p).findViewById(R.id.textComentarioFa);
    }

    /** The message's text colour and the colour painted behind it, by its text. */
    private static int[] cores(AreaComunidadeUsuarioChatEnquetesActivity c, String msg) {
        // The colour behind the text is found by climbing from the text view to the nearest
        // ancestor that has a ColorDrawable background.
        TextView t = mensagem(c, posicao(c, msg));
        View v = t;
        while (!(v.getBackground() instanceof ColorDrawable)) {
            v = (View) v.getParent();
        }
        return new int[]{t.getCurrentTextColor(), ((ColorDrawable) v.getBackground()).getColor()};
    }

    @Test
    public void plainMessagesReadWhiteOnTheirBackgroundBesideAColouredOne() {
        AreaComunidadeUsuarioChatEnquetesActivity c = chat();
        type(c, R.id.emojicon_edit_text, "Trilha de domingo");
        click(c, R.id.fabEnviarMensagem);
        type(c, R.id.emojicon_edit_text, "Leve agua");
        // The colours button opens a dialog of colours; only the next message, Leve agua, is sent
        // in the chosen colour.
        click(c, R.id.buttonCoresFomartacaoConversa);
        choose(10); // Verde
        click(c, R.id.fabEnviarMensagem);

        for (String plain : new String[]{"Oi", "Trilha de domingo"}) {
            int[] cor = cores(c, plain);
            assertEquals(Color.WHITE, cor[0]);
            // 4.5 is the WCAG AA minimum ratio for normal text; the message shows the actual ratio
            // when it fails.
            assertTrue(plain + ": " + contraste(cor[0], cor[1]), contraste(cor[0], cor[1]) >= 4.5);
        }
        int[] verde = cores(c, "Leve agua");
        assertEquals(Color.parseColor("#4ECA56"), verde[0]);
        assertTrue(contraste(verde[0], verde[1]) >= 4.5);
    }
}
