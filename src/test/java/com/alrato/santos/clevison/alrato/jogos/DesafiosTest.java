/*
 * Robolectric tests of the challenge screens. setUp stores the player's user record, creates one
 * challenge, "Correr 5 km", from the my-challenges list, and keeps its key as idDesafio, so each
 * test starts from that single challenge. The tests follow the app's chain of screens: a click or
 * a row tap on one screen, then the next screen built from the intent that tap started. They cover
 * storage paths and counters, the puzzle board, push requests sent to FcmSendEndpoint, a listener
 * that must stop after its screen is destroyed, and input that stays put while the device is
 * offline.
 */
package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;

import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.DesafioAceitaramConcluiramActivity;
import com.alrato.santos.clevison.alrato.activity.DesafioComentariosActivity;
import com.alrato.santos.clevison.alrato.activity.DesafioCriarActivity;
import com.alrato.santos.clevison.alrato.activity.DesafiosActivity;
import com.alrato.santos.clevison.alrato.activity.DesafiosDetalheActivity;
import com.alrato.santos.clevison.alrato.activity.DesafiosMeusDesafiosActivity;
import com.alrato.santos.clevison.alrato.activity.DesafiosAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.GamePuzzleActivity;
import com.alrato.santos.clevison.alrato.model.Desafios;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import fcm.standin.FcmSendEndpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** jogos-31 to jogos-40: create a challenge, find it, accept, conclude, share and comment on it, see who accepted; a friend's challenges. */
@RunWith(RobolectricTestRunner.class)
public class DesafiosTest {

    private String uid;
    /**
     * Key of the challenge setUp creates, the only child under desafios/uid at that point.
     */
    private String idDesafio;

    @Before
    public void setUp() {
        uid = J.signIn();
        // The user record with id and name is written before the challenge is created.
        Map<String, Object> eu = new HashMap<>();
        eu.put("id", uid);
        eu.put("nome", "Jogador");
        J.put("usuarios/" + uid, eu);

        Activity criar = novoDesafio();
        J.type(criar, R.id.editTextoDesafio, "Correr 5 km");
        J.click(criar, R.id.buttonCadastrarDesafio);
        // The toast confirms the save; the key is then read as the first and only child of
        // desafios/uid.
        assertEquals("Desafio criado com sucesso!", ShadowToast.getTextOfLatestToast());
        idDesafio = ((Map<?, ?>) J.get("desafios/" + uid)).keySet().iterator().next().toString();
    }

    /** The list of my challenges. */
    private static Activity meusDesafios() {
        Intent meus = new Intent();
        meus.putExtra("tipo", "meusDesafios");
        return J.open(DesafiosMeusDesafiosActivity.class, meus);
    }

    /** The create screen, as the button of my challenges opens it. */
    private static Activity novoDesafio() {
        // The create screen is built from the intent the my-challenges button started, so it gets
        // the extras that button sets.
        J.click(meusDesafios(), R.id.btnCriarDesafio);
        return J.openNext(DesafioCriarActivity.class);
    }

    @Test
    public void theNewChallengeIsPublicAndOpensThePuzzle() {
        // The owner's node stores tipoDesafio privado, yet the same key also appears under
        // desafiosPublico, and that copy is what the public list shows.
        assertEquals("privado", J.get("desafios/" + uid + "/" + idDesafio + "/tipoDesafio"));
        assertEquals("Correr 5 km", J.get("desafiosPublico/" + idDesafio + "/msgDesafio"));
        Activity publicos = J.open(DesafiosActivity.class, new Intent());
        J.tapRow(publicos, R.id.recyDesafiosPublicos, 0);
        // Tapping the public row starts the puzzle, with the challenge as a serializable extra,
        // rather than the details.
        assertNotNull(J.next(GamePuzzleActivity.class).getSerializableExtra("dadosDesafio"));
    }

    @Test
    public void thePuzzleDealsOnlySolvableBoardsAndSolvingItOpensTheChallenge() {
        Activity publicos = J.open(DesafiosActivity.class, new Intent());
        J.tapRow(publicos, R.id.recyDesafiosPublicos, 0);
        // The started intent gets a target class and builds a live puzzle activity, so its board
        // can be read and clicked.
        Intent intent = J.next(GamePuzzleActivity.class).setClass(publicos, GamePuzzleActivity.class);
        ActivityController<GamePuzzleActivity> tela = Robolectric.buildActivity(GamePuzzleActivity.class, intent).setup();
        Activity puzzle = tela.get();
        int[] pecas = {R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9};
        // Twenty boards are checked; each click on seen_number comes before the next board is
        // read.
        for (int vez = 0; vez < 20; vez++) {
            String tabuleiro = "";
            for (int id : pecas) tabuleiro += J.text(puzzle, id);
            // foraDeOrdem counts inversions among the numbered tiles and skips pairs whose later
            // tile is 0. A 3x3 sliding puzzle is solvable only when this count is even:
            // "123456708" has none, and "213456780" has one, which fails.
            int foraDeOrdem = 0;
            for (int i = 0; i < 9; i++)
                for (int j = i + 1; j < 9; j++)
                    if (tabuleiro.charAt(j) != '0' && tabuleiro.charAt(i) > tabuleiro.charAt(j)) foraDeOrdem++;
            // The board string is the failure message.
            assertEquals(tabuleiro, 0, foraDeOrdem % 2);
            J.click(puzzle, R.id.seen_number);
        }

        // Types the board 1 2 3 4 5 6 7 0 8, with the blank at b8 and 8 at b9, one move from
        // solved.
        for (int i = 0; i < 9; i++) J.type(puzzle, pecas[i], i < 7 ? String.valueOf(i + 1) : i == 7 ? "0" : "8");
        // Clicking b9 slides the 8 into the blank and completes the board, which must start the
        // details of this challenge.
        J.click(puzzle, R.id.b9);
        assertEquals(idDesafio, ((Desafios) J.next(DesafiosDetalheActivity.class).getSerializableExtra("dadosDesafio")).getIdDesafio());
        // The controller built here is paused and stopped by the test itself.
        tela.pause().stop();
    }

    private Activity detalhe() {
        // Row 0 is the challenge from setUp, the only one in the list.
        J.tapRow(meusDesafios(), R.id.recyMeusDesafios, 0);
        return J.openNext(DesafiosDetalheActivity.class);
    }

    @Test
    public void acceptingRecordsMeAndCountsIt() {
        Activity detalhe = detalhe();
        J.click(detalhe, R.id.btnAceitarDesafio);
        // Accepting writes to three places: the acceptor under desafiosAceitos, the count on the
        // owner's copy, and the challenge in the acceptor's own list.
        assertEquals(uid, J.get("desafiosAceitos/" + idDesafio + "/" + uid + "/id"));
        assertEquals(1L, ((Number) J.get("desafios/" + uid + "/" + idDesafio + "/qtdadeAceitaram")).longValue());
        assertEquals(idDesafio, J.get("desafiosAceitosPorMim/" + uid + "/" + idDesafio + "/idDesafio"));

        // The count text opens the list of acceptors, whose recycler id is recyConcluiramDesafio.
        J.click(detalhe, R.id.txtQtdPessoasAceitaram);
        Activity aceitaram = J.openNext(DesafioAceitaramConcluiramActivity.class);
        assertEquals(1, ((RecyclerView) aceitaram.findViewById(R.id.recyConcluiramDesafio)).getAdapter().getItemCount());
    }

    /** The public copy of the challenge, as its solved puzzle opens it. */
    private static Activity detalhePublico() {
        // Goes through the public list to the puzzle's intent but skips solving, handing the
        // puzzle's challenge straight to the details screen.
        J.tapRow(J.open(DesafiosActivity.class, new Intent()), R.id.recyDesafiosPublicos, 0);
        Intent puzzle = J.next(GamePuzzleActivity.class);
        return J.open(DesafiosDetalheActivity.class, new Intent().putExtra("dadosDesafio", puzzle.getSerializableExtra("dadosDesafio")));
    }

    /** Accepts and concludes twice on the screen; the counters of the node count me once. */
    private static void aceitaEConcluiDuasVezes(Activity detalhe, String no) {
        for (int vez = 0; vez < 2; vez++) {
            J.click(detalhe, R.id.btnAceitarDesafio);
            J.click(detalhe, R.id.btnConcluirDesafio);
        }
        assertEquals(1L, ((Number) J.get(no + "/qtdadeAceitaram")).longValue());
        assertEquals(1L, ((Number) J.get(no + "/qtdadeConcluiram")).longValue());
        // The label shows the stored count in the screen's own wording and must also read 1.
        assertEquals("1 pessoas aceitaram este desafioooo.", J.text(detalhe, R.id.txtQtdPessoasAceitaram));
    }

    @Test
    public void acceptingOrConcludingAgainCountsMeOnce() {
        // The owner's copy at desafios/uid/idDesafio.
        aceitaEConcluiDuasVezes(detalhe(), "desafios/" + uid + "/" + idDesafio);
    }

    @Test
    public void acceptingOrConcludingThePublicCopyAgainCountsMeOnce() {
        // The public copy at desafiosPublico/idDesafio, reached through detalhePublico.
        aceitaEConcluiDuasVezes(detalhePublico(), "desafiosPublico/" + idDesafio);
    }

    @Test
    public void acceptingAndConcludingNotifyTheOwnerOnceEach() throws Exception {
        // FcmSendEndpoint records the requests it receives, and the property points Client at its
        // base URL. The finally block clears the property and stops the endpoint so other tests
        // are not affected.
        FcmSendEndpoint push = FcmSendEndpoint.start();
        System.setProperty(Client.BASE_URL_PROPERTY, push.baseUrl());
        try {
            // The owner's token is stored before the accept and conclude clicks.
            J.put("Tokens/" + uid, new Token("tokenDoDono"));
            Activity detalhe = detalhe();
            J.click(detalhe, R.id.btnAceitarDesafio);
            J.click(detalhe, R.id.btnConcluirDesafio);
            // One request per action: accepting and concluding give 2, waited for up to 5000 ms.
            assertEquals(2, push.awaitRequests(2, 5000).size());

            // The owner's app later stores a fresh token.
            J.put("Tokens/" + uid, new Token("tokenNovo"));
            // Asking for 3 within 2000 ms still gets 2, so storing a new token must not send
            // anything again.
            assertEquals(2, push.awaitRequests(3, 2000).size());
        } finally {
            System.clearProperty(Client.BASE_URL_PROPERTY);
            push.stop();
        }
    }

    @Test
    public void sharingCountsAndSendsTheTextToWhatsapp() {
        Activity detalhe = detalhe();
        // Sharing counts on the owner's copy and starts an ACTION_SEND intent for com.whatsapp
        // whose text contains the challenge message.
        J.click(detalhe, R.id.imgCompartilhar);
        assertEquals(1L, ((Number) J.get("desafios/" + uid + "/" + idDesafio + "/qdtCompartilharamDesafio")).longValue());
        // The application's next started activity is the share intent.
        Intent envio = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals("com.whatsapp", envio.getPackage());
        assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).contains("Correr 5 km"));
    }

    @Test
    public void aFriendsChallengeOpensThePuzzle() {
        // The friend's list is opened with this user's own id as the friend, so it holds the
        // challenge from setUp.
        Activity lista = J.open(DesafiosAmigoSelecionadoActivity.class, new Intent().putExtra("miguxoDoCoracaoId", uid));
        J.tapRow(lista, R.id.recyOsMeusDesafios, 0);
        assertEquals(idDesafio, ((Desafios) J.next(GamePuzzleActivity.class).getSerializableExtra("dadosDesafio")).getIdDesafio());
    }

    @Test
    public void concludingRecordsMeAndOpensTheComments() {
        Activity detalhe = detalhe();
        // Concluding records the user under desafiosConcluidos and starts the comments screen.
        J.click(detalhe, R.id.btnConcluirDesafio);
        assertEquals(uid, J.get("desafiosConcluidos/" + idDesafio + "/" + uid + "/id"));
        Activity comentarios = J.openNext(DesafioComentariosActivity.class);

        J.type(comentarios, R.id.editComentarioDesafios, "Consegui!");
        J.click(comentarios, R.id.btnEnviarComentarioDesafio);
        Map<?, ?> feitos = (Map<?, ?>) J.get("desafiosComentarios/" + uid + "/" + idDesafio);
        // Exactly one comment sits under the challenge; its key is not known here, so its value is
        // taken through an iterator.
        assertEquals(1, feitos.size());
        assertEquals("Consegui!", ((Map<?, ?>) feitos.values().iterator().next()).get("msgComentarioDesafio"));
    }

    @Test
    public void aChallengeOpenedFromANotificationStopsFollowingItOnceClosed() {
        // The intent carries only the public flag and the id, with no Desafios object, so the
        // description shown must come from desafiosPublico.
        Intent aviso = new Intent().putExtra("aceitoConcluidoNotificacao", "aceitoConcluidoNotificacao")
                .putExtra("publicoPrivado", "publico").putExtra("idDesafio", idDesafio);
        ActivityController<DesafiosDetalheActivity> tela = Robolectric.buildActivity(DesafiosDetalheActivity.class, aviso).setup();
        J.idle();
        assertEquals("Correr 5 km", J.text(tela.get(), R.id.txtDescDesafio));
        // The screen is destroyed before the stored text changes.
        tela.pause().stop().destroy();

        // After the screen is destroyed, a change to the public node must not reach its old view,
        // so the text stays "Correr 5 km".
        J.put("desafiosPublico/" + idDesafio + "/msgDesafio", "Correr 10 km");
        J.idle();
        assertEquals("Correr 5 km", J.text(tela.get(), R.id.txtDescDesafio));
    }

    /** The device loses its connection. */
    private static void semInternet() {
        // A null active network makes the ConnectivityManager report no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void aChallengeTypedWhileOfflineKeepsItsText() {
        Activity criar = novoDesafio();
        // The connection is dropped after the screen opens and before typing.
        semInternet();
        J.type(criar, R.id.editTextoDesafio, "Nadar 1 km");
        J.click(criar, R.id.buttonCadastrarDesafio);
        // The typed text stays in the field, and desafios/uid still holds only the challenge from
        // setUp.
        assertEquals("Nadar 1 km", J.text(criar, R.id.editTextoDesafio));
        assertEquals(1, ((Map<?, ?>) J.get("desafios/" + uid)).size());
    }

    @Test
    public void aCommentTypedWhileOfflineKeepsItsText() {
        Activity detalhe = detalhe();
        J.click(detalhe, R.id.btnConcluirDesafio);
        Activity comentarios = J.openNext(DesafioComentariosActivity.class);
        semInternet();
        J.type(comentarios, R.id.editComentarioDesafios, "Consegui!");
        J.click(comentarios, R.id.btnEnviarComentarioDesafio);
        // The comment stays in the field, and no comment node is created.
        assertEquals("Consegui!", J.text(comentarios, R.id.editComentarioDesafios));
        assertNull(J.get("desafiosComentarios/" + uid + "/" + idDesafio));
    }
}
