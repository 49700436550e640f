/*
 * Covers ConversaActivity and the screens it opens or is opened from. The one-to-one tests check
 * where each message, list entry and unread counter is written, and that empty text or a contact
 * who blocked the user writes nothing. Ad and company chats add their own fields and paths. Group
 * tests post only to members whose status is "pGrupo" and skip the invited one. Audio tests record
 * and send, play a download address, and close the player when it fails. Sharing runs through a
 * long press and the fan list. MinhasConversasActivity's row photo menu, row tap and menu items
 * each open their screens.
 */
package com.alrato.santos.clevison.alrato.conversa;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.GravarAudioActivity;
import com.alrato.santos.clevison.alrato.activity.GruposPublicosActivity;
import com.alrato.santos.clevison.alrato.activity.GruposQueParticipoActivity;
import com.alrato.santos.clevison.alrato.activity.MeusFasActivity;
import com.alrato.santos.clevison.alrato.activity.MinhasConversasActivity;
import com.alrato.santos.clevison.alrato.activity.StoryActivity;
import com.alrato.santos.clevison.alrato.activity.ListaFansParaCompartilharMensagemActivity;
import com.alrato.santos.clevison.alrato.activity.OuvirAudioDaMensagemActivity;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Grupo;
import com.alrato.santos.clevison.alrato.model.MensagemConversa;
import com.alrato.santos.clevison.alrato.model.MinhasConversas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConversaTest {

    /**
     * eu and idAna are the b64 keys of the two emails, which form the conversation paths; ana is
     * the contact object put in the chat intent.
     */
    private String eu, idAna;
    private Usuario ana;

    @Before
    public void setUp() {
        // The uid from signIn is not kept, because one-to-one paths are keyed by email.
        signIn();
        eu = b64(EU);
        ana = usuario("uidAna", "Ana", "ana@exemplo.com");
        idAna = b64(ana.getEmail());
    }

    /**
     * These are the two extras every one-to-one chat here is opened with.
     */
    private Intent comAna() {
        Intent i = new Intent();
        i.putExtra("conversaContato", ana);
        i.putExtra("conversaFavoritaSimNao", "Não");
        return i;
    }

    @Test
    public void sendingATextWritesBothSidesAndBothLists() {
        ConversaActivity conversa = open(ConversaActivity.class, comAna());
        type(conversa, R.id.editMensagemConversa, "Oi Ana");
        click(conversa, R.id.fabEnviarMensagemConversa);

        // My copy sits under my key, then Ana's; idUsuarioConversa holds the sender's key.
        Map<String, Object> minha = only("conversasUsuario/" + eu + "/" + idAna);
        assertEquals("Oi Ana", minha.get("mensagemConversa"));
        assertEquals(eu, minha.get("idUsuarioConversa"));
        // Ana's copy sits under the reversed pair.
        assertEquals("Oi Ana", only("conversasUsuario/" + idAna + "/" + eu).get("mensagemConversa"));
        // My list entry shows Ana and the last text, while hers shows me with an unread count of
        // "1".
        assertEquals("Oi Ana", get("minhasConversasAA/" + eu + "/" + idAna + "/ultimaMensagemMinhasConversas"));
        assertEquals("Ana", get("minhasConversasAA/" + eu + "/" + idAna + "/usuarioExibidoConversa/nome"));
        assertEquals("1", get("minhasConversasAA/" + idAna + "/" + eu + "/msgNaoLidasRemetente"));
        assertEquals(EU, get("minhasConversasAA/" + idAna + "/" + eu + "/usuarioExibidoConversa/email"));

        // The message comes back through the listener as a row.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) conversa.findViewById(R.id.recyclerMensagensConversa)).getAdapter().getItemCount());

        type(conversa, R.id.editMensagemConversa, "Tudo bem?");
        click(conversa, R.id.fabEnviarMensagemConversa);
        // Each send raises Ana's counter by one, stored as text: "1" and then "2".
        assertEquals("2", get("minhasConversasAA/" + idAna + "/" + eu + "/msgNaoLidasRemetente"));
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        ConversaActivity conversa = open(ConversaActivity.class, comAna());
        click(conversa, R.id.fabEnviarMensagemConversa);
        assertEquals("Digite uma mensagem para enviar!", ShadowToast.getTextOfLatestToast());
        // Nothing at all is written, not even an empty node.
        assertNull(get("conversasUsuario"));
    }

    @Test
    public void aContactWhoBlockedMeGetsNothing() throws Exception {
        // "Sim" under my key, then Ana's, marks that Ana blocked me, the same record the blocking
        // test below writes from the blocker's side.
        put("infoAuxiliarConversasUsuario/" + eu + "/" + idAna + "/contatoBloqueado", "Sim");
        ConversaActivity conversa = open(ConversaActivity.class, comAna());
        type(conversa, R.id.editMensagemConversa, "Oi Ana");
        click(conversa, R.id.fabEnviarMensagemConversa);
        assertEquals("Você não tem autorização para conversar com esse contato", ShadowToast.getTextOfLatestToast());
        assertNull(get("conversasUsuario"));

        // Cleared so the next toast is known to come from the photo path; the photo pick is
        // answered with RESULT_OK and foto().
        ShadowToast.reset();
        shadowOf(conversa).clickMenuItem(R.id.menuFotoConversa);
        shadowOf(conversa).receiveResult(shadowOf(conversa).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(foto()));
        idle();
        assertEquals("Você não tem autorização para conversar com esse contato", ShadowToast.getTextOfLatestToast());
        assertNull(get("conversasUsuario"));
    }

    @Test
    public void theFirstMessageAboutAnAdCarriesTheAd() {
        Intent i = comAna();
        // These extras mark the first message as being about Ana's ad.
        i.putExtra("oQueE", "anuncioDeUsuario");
        i.putExtra("tituloDetalheProduto", "Bicicleta");
        i.putExtra("precoDetalheProduto", "R$ 300,00");
        i.putExtra("fotoDetalheProduto", "https://exemplo.com/bike.jpg");
        ConversaActivity conversa = open(ConversaActivity.class, i);
        type(conversa, R.id.editMensagemConversa, "Ainda está à venda?");
        click(conversa, R.id.fabEnviarMensagemConversa);

        // Ana's copy carries the ad's title and price next to the text.
        Map<String, Object> msg = only("conversasUsuario/" + idAna + "/" + eu);
        assertEquals("anuncioDeUsuario", msg.get("oQueE"));
        assertEquals("Bicicleta", msg.get("tituloAnuncio"));
        assertEquals("R$ 300,00", msg.get("valorAnuncio"));
    }

    @Test
    public void aClientTalkingToACompanyLandsInTheCompanyList() {
        Intent i = comAna();
        i.putExtra("oQueE", "conversarComEmpresa");
        i.putExtra("nomeDaEmpresa", "Padaria da Ana");
        ConversaActivity conversa = open(ConversaActivity.class, i);
        // Company mode shows the company's name as the title.
        assertEquals("Padaria da Ana", conversa.getSupportActionBar().getTitle());
        type(conversa, R.id.editMensagemConversa, "Tem pão?");
        click(conversa, R.id.fabEnviarMensagemConversa);

        // In company mode the sender key gets "souCliente" in front of mine.
        assertEquals("souCliente" + eu, only("conversasUsuario/" + eu + "/" + idAna).get("idUsuarioConversa"));
        // The company's list lives under minhasConversasEmpresas, keyed by "souEmpresa" plus Ana's
        // uid and then my email key.
        assertEquals(EU, get("minhasConversasEmpresas/souEmpresauidAna/" + eu + "/usuarioExibidoConversa/email"));
        assertEquals("1", get("minhasConversasEmpresas/souEmpresauidAna/" + eu + "/msgNaoLidasRemetente"));
    }

    /** A group of me and Ana (participating) and Bia (invited only). */
    private Grupo turma() {
        // My member entry has no name; only the email and the status are set.
        Usuario euMembro = usuario("uidEu", null, EU);
        euMembro.setStatusGrupo("pGrupo");
        Usuario anaMembro = usuario("uidAna", "Ana", ana.getEmail());
        anaMembro.setStatusGrupo("pGrupo");
        // Without "pGrupo", Bia counts as invited, not participating.
        Usuario bia = usuario("uidBia", "Bia", "bia@exemplo.com"); // still invited only
        Grupo grupo = new Grupo();
        grupo.setNomeGrupo("Turma");
        grupo.setTipoGrupoGrupo("gPri");
        grupo.setMembrosGrupo(Arrays.asList(euMembro, anaMembro, bia));
        // The group is stored under its type, "gPri", and then its id.
        put("gruposConversas/gPri/" + grupo.getIdGrupo(), grupo);
        return grupo;
    }

    @Test
    public void enteringAGroupTellsTheParticipants() {
        Grupo grupo = turma();
        Intent i = new Intent();
        i.putExtra("conversaGrupo", grupo);
        // "avisaQueEntrei" makes opening the chat post a join message.
        i.putExtra("oQueFacoNoGrupo", "avisaQueEntrei");
        open(ConversaActivity.class, i);

        String id = grupo.getIdGrupo();
        // Ana receives the join message under conversasgPri, keyed by her and then the group id.
        assertEquals("eu entrou no grupo.", only("conversasgPri/" + idAna + "/" + id).get("mensagemConversa"));
        // Her list entry marks the conversation as a group with the text "true".
        assertEquals("true", get("minhasConversasAA/" + idAna + "/" + id + "/isGroupConversa"));
        // My own side also gets exactly one message.
        assertEquals(1, ((Map<?, ?>) get("conversasgPri/" + eu + "/" + id)).size());
        // Bia, who is only invited, gets no node at all.
        assertNull(get("conversasgPri/" + b64("bia@exemplo.com")));
    }

    @Test
    public void anAudioIsRecordedAndSentToTheGroupsParticipants() throws Exception {
        Grupo grupo = turma();
        ConversaActivity conversa = open(ConversaActivity.class, new Intent().putExtra("conversaGrupo", grupo));
        // The audio menu item opens GravarAudioActivity. gravar records there, checks the file
        // handed on, and returns the player with the title "Ouve isso", whose send button posts
        // the audio.
        shadowOf(conversa).clickMenuItem(R.id.menuAudioConversa);
        idle();
        click(gravar(next(GravarAudioActivity.class)), R.id.btnOuvirAudioMsgEnviar);

        String id = grupo.getIdGrupo();
        Map<String, Object> audio = only("conversasgPri/" + idAna + "/" + id);
        assertEquals("EumAudio", audio.get("oQueE"));
        assertEquals("Ouve isso", audio.get("mensagemConversa"));
        // idDaConversa is the key the message is stored under.
        assertTrue(map("conversasgPri/" + idAna + "/" + id).containsKey(audio.get("idDaConversa")));
        assertEquals(1, ((Map<?, ?>) get("conversasgPri/" + eu + "/" + id)).size());
        assertNull(get("conversasgPri/" + b64("bia@exemplo.com")));
    }

    @Test
    public void tappingAnAudioPlaysItsDownloadUrl() {
        MensagemConversa audio = new MensagemConversa();
        audio.setIdUsuarioConversa(idAna);
        audio.setIdDaConversa("m1");
        audio.setoQueE("EumAudio");
        audio.setMensagemConversa("Ouve isso");
        // camAudioMsg is the download address the player must use; caminhoArqCelular is a path on
        // Ana's phone, which this device does not have.
        audio.setCamAudioMsg("https://exemplo.com/a.3gp");
        audio.setCaminhoArqCelular("/sdcard/so_no_celular_da_ana.3gp");
        put("conversasUsuario/" + eu + "/" + idAna + "/m1", audio);
        // Gives the download address a 3000 ms duration and no preparation delay, so the player
        // can open it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse("https://exemplo.com/a.3gp")),
                new ShadowMediaPlayer.MediaInfo(3000, 0));

        ConversaActivity conversa = open(ConversaActivity.class, comAna());
        tapRow(conversa, R.id.recyclerMensagensConversa, 0);
        OuvirAudioDaMensagemActivity ouvir = openNext(OuvirAudioDaMensagemActivity.class);
        click(ouvir, R.id.PlayBtn);
        // Playing: the button now offers to pause.
        assertEquals(R.drawable.ic_pause_black_24dp,
                shadowOf(ouvir.findViewById(R.id.PlayBtn).getBackground()).getCreatedFromResId());
        // Ana's recording is hers: the send button does not send it back as mine.
        click(ouvir, R.id.btnOuvirAudioMsgEnviar);
        assertEquals("Não há áudio gravado para enviar.", ShadowToast.getTextOfLatestToast());
        // Only m1 is there, so nothing was sent.
        assertEquals(1, map("conversasUsuario/" + eu + "/" + idAna).size());
    }

    /** An audio whose download address can't be opened: the player says so and closes. */
    @Test
    public void anAudioThatCantBeOpenedClosesThePlayer() {
        MensagemConversa audio = new MensagemConversa();
        audio.setIdUsuarioConversa(idAna);
        audio.setIdDaConversa("m1");
        audio.setoQueE("EumAudio");
        audio.setCamAudioMsg("https://exemplo.com/sumiu.3gp");
        put("conversasUsuario/" + eu + "/" + idAna + "/m1", audio);
        // Opening that address throws IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse("https://exemplo.com/sumiu.3gp")),
                new java.io.IOException("sem rede"));

        tapRow(open(ConversaActivity.class, comAna()), R.id.recyclerMensagensConversa, 0);
        OuvirAudioDaMensagemActivity ouvir = openNext(OuvirAudioDaMensagemActivity.class);
        // The player shows the failure toast and finishes itself.
        assertEquals("Não foi possível abrir o áudio.", ShadowToast.getTextOfLatestToast());
        assertTrue(ouvir.isFinishing());
    }

    /** A message from Ana, long-pressed to share it; the fan Bia is tapped in the list that opens. */
    private ListaFansParaCompartilharMensagemActivity compartilharComBia() {
        MensagemConversa msg = new MensagemConversa();
        msg.setIdUsuarioConversa(idAna);
        msg.setIdDaConversa("m1");
        msg.setNome("Ana");
        msg.setMensagemConversa("Piada boa");
        put("conversasUsuario/" + eu + "/" + idAna + "/m1", msg);
        // Fans are keyed by the Firebase uid, unlike conversations, which are keyed by email.
        put("fans/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/uidBia", usuario("uidBia", "Bia", "bia@exemplo.com"));

        ConversaActivity conversa = open(ConversaActivity.class, comAna());
        // The long press on Ana's message opens the fan list to share it.
        longPressRow(conversa, R.id.recyclerMensagensConversa, 0);
        ListaFansParaCompartilharMensagemActivity fans = openNext(ListaFansParaCompartilharMensagemActivity.class);
        tapRow(fans, R.id.recyCompartilharMsgFa, 0);
        return fans;
    }

    @Test
    public void aLongPressSharesTheMessageWithAFan() {
        compartilharComBia();
        // The share is asked for confirmation, and the positive button sends it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        String bia = b64("bia@exemplo.com");
        // Bia gets the original text as a message from me, and my copy towards her is marked
        // "Compartilhada".
        assertEquals("Piada boa", only("conversasUsuario/" + bia + "/" + eu).get("mensagemConversa"));
        assertEquals("Compartilhada", only("conversasUsuario/" + eu + "/" + bia).get("statusDaMsg"));
    }

    @Test
    public void aCancelledShareKeepsTheFanInTheList() {
        ListaFansParaCompartilharMensagemActivity fans = compartilharComBia();
        // Cancelling keeps Bia's row and writes nothing to her side.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, linhas(fans, R.id.recyCompartilharMsgFa));
        assertNull(get("conversasUsuario/" + b64("bia@exemplo.com")));
    }

    /** MinhasConversasActivity (MainActivity's txtConversasPerfil) with a conversation with Ana. */
    private MinhasConversasActivity minhasConversas() {
        MinhasConversas conversa = new MinhasConversas();
        conversa.setIdMinhasConversasRemetente(eu);
        conversa.setIdMinhasConversasDestinatario(idAna);
        conversa.setUsuarioExibidoConversa(ana);
        conversa.setUltimaMensagemMinhasConversas("Oi");
        // The entry starts with an unread count of "2".
        conversa.setMsgNaoLidasRemetente("2");
        put("minhasConversasAA/" + eu + "/" + idAna, conversa);
        MinhasConversasActivity lista = open(MinhasConversasActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the adapter is set 100 ms later
        return lista;
    }

    @Test
    public void aContactIsBlockedFromThePhotoOfItsRow() {
        MinhasConversasActivity lista = minhasConversas();
        // The row's photo opens a list dialog of actions; position 12 is block, and the positive
        // button then confirms it.
        row(lista, R.id.recyclerListaConversasPessoais, 0).findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 12, 12);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Blocking writes three records: Ana in my blocked contacts, "Sim" on Ana's side towards
        // me, and "Fui bloqueado" on my side towards Ana.
        assertNotNull(get("contatosBloqueados/" + UsuarioFirebase.getIdentificadorUsuario() + "/uidAna"));
        assertEquals("Sim", get("infoAuxiliarConversasUsuario/" + idAna + "/" + eu + "/contatoBloqueado"));
        assertEquals("Fui bloqueado", get("infoAuxiliarConversasUsuario/" + eu + "/" + idAna + "/contatoBloqueado"));
    }

    @Test
    public void thePhotoOfARowOpensTheContactsScreens() {
        MinhasConversasActivity lista = minhasConversas();
        android.view.View foto = row(lista, R.id.recyclerListaConversasPessoais, 0).findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);
        foto.performClick();
        idle();
        // Position 7 opens Ana's stories and position 10 her fans screen in "fa" mode; the dialog
        // is reopened by clicking the photo again.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 7, 7);
        assertEquals("uidAna", next(StoryActivity.class).getStringExtra("userid"));
        foto.performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 10, 10);
        Intent fas = next(MeusFasActivity.class);
        assertEquals("fa", fas.getStringExtra("oQueE"));
        assertEquals("uidAna", fas.getStringExtra("idMiguxo"));
    }

    @Test
    public void myConversationsListOpensTheChat() {
        MinhasConversasActivity lista = minhasConversas();
        tapRow(lista, R.id.recyclerListaConversasPessoais, 0);

        Intent i = next(ConversaActivity.class);
        // The row tap passes the contact and "Não", the same extras the chat is opened with
        // elsewhere.
        assertEquals("Ana", ((Usuario) i.getSerializableExtra("conversaContato")).getNome());
        assertEquals("Não", i.getStringExtra("conversaFavoritaSimNao"));
    }

    @Test
    public void myConversationsMenuOpensMyGroupsAndThePublicGroups() {
        MinhasConversasActivity lista = open(MinhasConversasActivity.class);
        // Each menu item opens its own list of groups.
        shadowOf(lista).clickMenuItem(R.id.menuMeusGruposConversas);
        next(GruposQueParticipoActivity.class);
        shadowOf(lista).clickMenuItem(R.id.menuGruposPublicosConversas);
        next(GruposPublicosActivity.class);
    }
}
