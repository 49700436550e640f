package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.DesafioComentariosActivity;
import com.alrato.santos.clevison.alrato.activity.DesafioCriarActivity;
import com.alrato.santos.clevison.alrato.activity.DesafiosActivity;
import com.alrato.santos.clevison.alrato.activity.DesafiosDetalheActivity;
import com.alrato.santos.clevison.alrato.activity.DesafiosMeusDesafiosActivity;
import com.alrato.santos.clevison.alrato.activity.GamePuzzleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** jogos-31 to jogos-38: create a challenge, find it, accept and conclude it, comment on it. */
@RunWith(RobolectricTestRunner.class)
public class DesafiosTest {

    private String uid;
    private String idDesafio;

    @Before
    public void setUp() {
        uid = J.signIn();
        Map<String, Object> eu = new HashMap<>();
        eu.put("id", uid);
        eu.put("nome", "Jogador");
        J.put("usuarios/" + uid, eu);

        Intent meus = new Intent();
        meus.putExtra("tipo", "meusDesafios");
        Activity lista = J.open(DesafiosMeusDesafiosActivity.class, meus);
        J.click(lista, R.id.btnCriarDesafio);
        Activity criar = J.openNext(DesafioCriarActivity.class);
        J.type(criar, R.id.editTextoDesafio, "Correr 5 km");
        J.click(criar, R.id.buttonCadastrarDesafio);
        assertEquals("Desafio criado com sucesso!", ShadowToast.getTextOfLatestToast());
        idDesafio = ((Map<?, ?>) J.get("desafios/" + uid)).keySet().iterator().next().toString();
    }

    @Test
    public void theNewChallengeIsPublicAndOpensThePuzzle() {
        assertEquals("privado", J.get("desafios/" + uid + "/" + idDesafio + "/tipoDesafio"));
        assertEquals("Correr 5 km", J.get("desafiosPublico/" + idDesafio + "/msgDesafio"));
        Activity publicos = J.open(DesafiosActivity.class, new Intent());
        J.tapRow(publicos, R.id.recyDesafiosPublicos, 0);
        assertNotNull(J.next(GamePuzzleActivity.class).getSerializableExtra("dadosDesafio"));
    }

    private Activity detalhe() {
        Intent meus = new Intent();
        meus.putExtra("tipo", "meusDesafios");
        Activity lista = J.open(DesafiosMeusDesafiosActivity.class, meus);
        J.tapRow(lista, R.id.recyMeusDesafios, 0);
        return J.openNext(DesafiosDetalheActivity.class);
    }

    @Test
    public void acceptingRecordsMeAndCountsIt() {
        Activity detalhe = detalhe();
        J.click(detalhe, R.id.btnAceitarDesafio);
        assertEquals(uid, J.get("desafiosAceitos/" + idDesafio + "/" + uid + "/id"));
        assertEquals(1L, ((Number) J.get("desafios/" + uid + "/" + idDesafio + "/qtdadeAceitaram")).longValue());
        assertEquals(idDesafio, J.get("desafiosAceitosPorMim/" + uid + "/" + idDesafio + "/idDesafio"));
    }

    @Test
    public void concludingRecordsMeAndOpensTheComments() {
        Activity detalhe = detalhe();
        J.click(detalhe, R.id.btnConcluirDesafio);
        assertEquals(uid, J.get("desafiosConcluidos/" + idDesafio + "/" + uid + "/id"));
        Activity comentarios = J.openNext(DesafioComentariosActivity.class);

        J.type(comentarios, R.id.editComentarioDesafios, "Consegui!");
        J.click(comentarios, R.id.btnEnviarComentarioDesafio);
        Map<?, ?> feitos = (Map<?, ?>) J.get("desafiosComentarios/" + uid + "/" + idDesafio);
        assertEquals(1, feitos.size());
        assertEquals("Consegui!", ((Map<?, ?>) feitos.values().iterator().next()).get("msgComentarioDesafio"));
    }
}
