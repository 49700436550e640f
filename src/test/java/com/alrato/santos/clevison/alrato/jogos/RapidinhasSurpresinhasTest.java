/*
 * Robolectric tests for rapidinhas and surprises. They cover a public rapidinha opened by a
 * friend, the owner's list of viewers, a friend's surprise being opened, and composing a surprise
 * for myself or for a fan. Tests seed data at fixed paths and open a list screen with
 * "tipoSurpresa" and "usuarioSelecionado" extras. They then tap a row, follow the activity it
 * starts, and check the paths where views and sent or received surprises are stored. compor and
 * enviarParaFa set up the composer state that the surprise tests continue from. setUp keeps
 * J.signIn's id as uid, the viewer or sender in each path.
 */
package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirRapidinhaActivity;
import com.alrato.santos.clevison.alrato.activity.MiguxoDoCoracaoSurpresinhaActivity;
import com.alrato.santos.clevison.alrato.activity.RapidinhasActivity;
import com.alrato.santos.clevison.alrato.activity.RapidinhasPublicasActivity;
import com.alrato.santos.clevison.alrato.activity.SurpresinhaActivity;
import com.alrato.santos.clevison.alrato.activity.UauSurpresaaaActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** jogos-6/7 (a public rapidinha seen by a friend), jogos-12/14 (a friend's surprise opened) and jogos-15 (compose one). */
@RunWith(RobolectricTestRunner.class)
public class RapidinhasSurpresinhasTest {

    private String uid;

    @Before
    public void setUp() {
        uid = J.signIn();
    }

    @Test
    public void openingAPublicRapidinhaRecordsWhoSawIt() {
        // The "id" field names the owner, and the view is expected under that owner's
        // minhasRapidinhas branch rather than under rapidinhasPublicas.
        Map<String, Object> r = new HashMap<>();
        r.put("id", "dono1");
        r.put("idRapidinha", "r1");
        r.put("nome", "Dono");
        J.put("rapidinhasPublicas/r1", r);

        Activity lista = J.open(RapidinhasPublicasActivity.class, new Intent());
        J.tapRow(lista, R.id.recyRapidinha, 0);
        J.openNext(AbrirRapidinhaActivity.class);

        // Opening the rapidinha must record me in two places: as id under its views, and as
        // idAmigo under viraoMinhasRapidinhas.
        assertEquals(uid, J.get("minhasRapidinhas/dono1/r1/views/" + uid + "/id"));
        assertEquals(uid, J.get("viraoMinhasRapidinhas/dono1/r1/" + uid + "/idAmigo"));
    }

    @Test
    public void theOwnerOfARapidinhaSeesWhoSawIt() {
        Map<String, Object> r = new HashMap<>();
        r.put("id", uid);
        r.put("idRapidinha", "r1");
        J.put("minhasRapidinhas/" + uid + "/r1", r);
        // ana1 is the only seeded viewer, so both the counter and the viewer list should hold one
        // entry.
        J.put("minhasRapidinhas/" + uid + "/r1/views/ana1", J.usuario("ana1", "Ana", "ana@exemplo.com"));
        Usuario eu = J.usuario(uid, "Jogador", "jogador@exemplo.com");
        // tipoSurpresa "minhas" with my own Usuario opens the list as its owner.
        Intent intent = new Intent().putExtra("tipoSurpresa", "minhas").putExtra("usuarioSelecionado", eu);
        Activity lista = J.open(RapidinhasActivity.class, intent);
        J.tapRow(lista, R.id.recyRapidinha, 0);
        Activity aberta = J.openNext(AbrirRapidinhaActivity.class);

        // seen_number shows the viewer count as text. Tapping r_seen fills recyViraoRapidinha with
        // those viewers.
        assertEquals("1", J.text(aberta, R.id.seen_number));
        J.click(aberta, R.id.r_seen);
        assertEquals(1, ((RecyclerView) aberta.findViewById(R.id.recyViraoRapidinha)).getAdapter().getItemCount());
    }

    @Test
    public void aFriendsSurpriseShowsItsMessageAndRecordsTheView() {
        Map<String, Object> s = new HashMap<>();
        s.put("id", "dono1");
        s.put("idSurpresinha", "s1");
        s.put("nome", "Dono");
        s.put("msgSurpresinha", "Feliz aniversário!");
        J.put("minhasSurpresinhas/dono1/s1", s);

        Usuario dono = new Usuario();
        dono.setId("dono1");
        dono.setNome("Dono");
        Intent intent = new Intent();
        intent.putExtra("tipoSurpresa", "amigo");
        intent.putExtra("usuarioSelecionado", dono);
        Activity lista = J.open(SurpresinhaActivity.class, intent);
        J.tapRow(lista, R.id.recySurpresinha, 0);
        // The Intent from J.next is launched by hand below, instead of through openNext.
        Intent aberta = J.next(UauSurpresaaaActivity.class);

        // Its title animates without end, so the screen is resumed but never drawn here.
        Activity uau = Robolectric.buildActivity(UauSurpresaaaActivity.class, aberta).create().start().resume().get();
        assertEquals("Feliz aniversário!", J.text(uau, R.id.textUauSupresaMsg));
        // clearAnimation cancels the endless title animation once the message has been checked.
        // The view is recorded with an idAmigo key, not the id key that rapidinhas use.
        uau.findViewById(R.id.textUauSupresaTitulo).clearAnimation();
        assertEquals(uid, J.get("minhasSurpresinhas/dono1/s1/views/" + uid + "/idAmigo"));
    }

    /** jogos-15, opened as SurpresinhaActivity's create button opens it. */
    private Activity compor() {
        Usuario eu = new Usuario();
        eu.setId(uid);
        eu.setNome("Jogador");
        // The text is typed but nothing is sent, so each caller picks the send path: the send
        // button or a fan row.
        Intent intent = new Intent().putExtra("tipoSurpresa", "enviadas").putExtra("usuarioSelecionado", eu);
        Activity lista = J.open(SurpresinhaActivity.class, intent);
        J.click(lista, R.id.btnCriarSurpresinha);
        Activity compor = J.openNext(MiguxoDoCoracaoSurpresinhaActivity.class);
        J.type(compor, R.id.textInputMiguxoDoCoracaoSurpresinhaCursive, "Te adoro");
        return compor;
    }

    @Test
    public void aSurpriseForMyselfIsSavedAsMine() {
        Activity compor = compor();
        J.click(compor, R.id.buttonEnviarMiguxoDoCoracaoSurpresinha);
        // With no fan chosen, the send button stores the surprise under my own minhasSurpresinhas
        // branch.
        assertEquals("Te adoro", J.only("minhasSurpresinhas/" + uid).get("msgSurpresinha"));
    }

    @Test
    public void theChosenTextColorIsSavedAndSentWithTheSurprise() {
        // fa1 is seeded field by field under fans/<uid>, which is where the composer's fan list is
        // expected to find it.
        J.put("fans/" + uid + "/fa1/id", "fa1");
        J.put("fans/" + uid + "/fa1/nome", "Fã");
        Activity compor = compor();
        J.click(compor, R.id.buttonCorSurpresinha);
        // buttonCorSurpresinha opens the colour choice, and txtEstiloFonte2 picks the colour that
        // is stored as "Azul".
        J.click(compor, R.id.txtEstiloFonte2);
        J.click(compor, R.id.buttonEnviarMiguxoDoCoracaoSurpresinha);
        assertEquals("Azul", J.only("minhasSurpresinhas/" + uid).get("corLetraSurpresinha"));

        // The message is typed again before sending to the fan. The colour chosen earlier must
        // reach both the sent copy and the received copy.
        J.type(compor, R.id.textInputMiguxoDoCoracaoSurpresinhaCursive, "Te adoro");
        J.click(compor, R.id.buttonPesquisarUsuario);
        J.tapRow(compor, R.id.recyclerFasParaSurpresa, 0);
        assertEquals("Azul", J.only("surpresinhasEnviadas/" + uid).get("corLetraSurpresinha"));
        assertEquals("Azul", J.only("surpresinhasRecebidas/fa1").get("corLetraSurpresinha"));
    }

    /** Composes "Te adoro" and taps my fan fa1 in the composer's fan list; returns the composer. */
    private Activity enviarParaFa() {
        Map<String, Object> fa = new HashMap<>();
        fa.put("id", "fa1");
        fa.put("nome", "Fã");
        J.put("fans/" + uid + "/fa1", fa);
        Activity compor = compor();
        J.click(compor, R.id.buttonPesquisarUsuario);
        J.tapRow(compor, R.id.recyclerFasParaSurpresa, 0);
        return compor;
    }

    @Test
    public void aSurpriseForAFanIsSentAndReceived() {
        enviarParaFa();

        assertEquals("Surpresinha cadastrada com sucesso!", ShadowToast.getTextOfLatestToast());
        // The sender's copy names the fan in idAmigo, while the fan's received copy carries my uid
        // in id.
        assertEquals("fa1", J.only("surpresinhasEnviadas/" + uid).get("idAmigo"));
        Map<?, ?> recebida = J.only("surpresinhasRecebidas/fa1");
        assertEquals("Te adoro", recebida.get("msgSurpresinha"));
        assertEquals(uid, recebida.get("id"));
    }

    @Test
    public void theSendButtonAfterTappingAFanDoesNotSendTheSurpriseAgain() {
        Activity compor = enviarParaFa();
        // Tapping send after the fan row must not send the surprise a second time. Both branches
        // must still hold the one "Te adoro" surprise.
        J.click(compor, R.id.buttonEnviarMiguxoDoCoracaoSurpresinha);

        assertEquals("Te adoro", J.only("surpresinhasEnviadas/" + uid).get("msgSurpresinha"));
        assertEquals("Te adoro", J.only("surpresinhasRecebidas/fa1").get("msgSurpresinha"));
    }

    /** A new rapidinha of a friend that comes into the row of one already seen is shown. */
    @Test
    public void aNewRapidinhaInTheRowOfASeenOneIsShown() {
        Map<String, Object> r = new HashMap<>();
        r.put("id", "dono1");
        r.put("idRapidinha", "r1");
        r.put("nome", "Vista");
        J.put("minhasRapidinhas/dono1/r1", r);
        // r1 is already seen by me, so row 0 starts out bound to a seen rapidinha.
        J.put("minhasRapidinhas/dono1/r1/views/" + uid + "/id", uid);
        Usuario dono = J.usuario("dono1", "Dono", "dono@exemplo.com");
        Activity lista = J.open(RapidinhasActivity.class, new Intent().putExtra("tipoSurpresa", "amigo").putExtra("usuarioSelecionado", dono));
        // Reading row 0 before r2 exists binds that row to r1 first.
        J.row(lista, R.id.recyRapidinha, 0);
        r.put("idRapidinha", "r2");
        r.put("nome", "Nova");
        // The same map, now with idRapidinha r2 and nome "Nova", is stored as a second rapidinha.
        // Row 0 must then show that name, and the name must be visible.
        J.put("minhasRapidinhas/dono1/r2", r);
        android.widget.TextView nome = J.row(lista, R.id.recyRapidinha, 0).findViewById(R.id.textNomeComunidadePesquisaComunidade);
        assertEquals("Nova", nome.getText().toString());
        assertEquals(android.view.View.VISIBLE, nome.getVisibility());
    }
}
