/*
 * Drives the photo-based game makers through their screens and checks what they save. setUp signs
 * in and stores a profile named "Jogador" for the user. criarJogoDaMemoria reaches the memory-game
 * maker from the my-games screen, answers the gallery picker for each slot given, types a
 * description and saves. The tests then read the saved node and check that the screen is
 * finishing. The QuemEOMelhor tests do the same on that screen and also check the world-feed entry
 * and the message sent to a fan.
 */
package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.JogosCriarFotosUsuarioMemoriaActivity;
import com.alrato.santos.clevison.alrato.activity.JogosUsuarioCriarActivity;
import com.alrato.santos.clevison.alrato.activity.QuemEOMelhorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** jogos-47 and jogos-44: games built from gallery photos. */
@RunWith(RobolectricTestRunner.class)
public class FotosTest {

    private String uid;

    @Before
    public void setUp() {
        uid = J.signIn();
        Map<String, Object> eu = new HashMap<>();
        eu.put("id", uid);
        eu.put("nome", "Jogador");
        // Stores the signed-in user's profile under usuarios/uid before any screen opens.
        J.put("usuarios/" + uid, eu);
    }

    /** Opens the memory game maker from my games, picks a photo for each slot given, describes it and saves. */
    private Activity criarJogoDaMemoria(int... fotos) throws Exception {
        Activity meus = J.open(JogosUsuarioCriarActivity.class, new Intent());
        J.click(meus, R.id.lLCriarJogoMemoria);
        // openNext takes the activity that the click started, so the maker is reached the way a
        // user reaches it rather than opened directly.
        Activity criar = J.openNext(JogosCriarFotosUsuarioMemoriaActivity.class);
        // Each id is a slot view. J.pick clicks it and answers the picker with the same small PNG,
        // so repeating an id picks that slot again.
        for (int foto : fotos) {
            J.pick(criar, foto);
        }
        J.type(criar, R.id.txtInputLayoutSobreOJogo, "Minhas férias");
        J.click(criar, R.id.btnSalvarJogoMemoria);
        return criar;
    }

    @Test
    public void sixPhotosAndADescriptionMakeAMemoryGame() throws Exception {
        Activity criar = criarJogoDaMemoria(R.id.imageuUsuario1, R.id.imageuUsuario2, R.id.imageuUsuario3,
                R.id.imageuUsuario4, R.id.imageuUsuario5, R.id.imageuUsuario6);

        assertTrue(criar.isFinishing());
        Map<?, ?> jogos = (Map<?, ?>) J.get("meus_Jogos_Memoria/" + uid);
        // One save must create exactly one child under meus_Jogos_Memoria/uid. Its key is
        // generated, so the test reads the first value instead of a known key.
        assertEquals(1, jogos.size());
        Map<?, ?> jogo = (Map<?, ?>) jogos.values().iterator().next();
        assertEquals("Minhas férias", jogo.get("descricaoJogoMemoria"));
        assertEquals(6, ((List<?>) jogo.get("fotosJogoMemoria")).size());
    }

    @Test
    public void aPhotoPickedAgainForASlotReplacesTheFirst() throws Exception {
        // Seven picks with slot 1 chosen twice. The expected list of six shows that the second
        // pick replaced the first instead of adding a seventh photo.
        Activity criar = criarJogoDaMemoria(R.id.imageuUsuario1, R.id.imageuUsuario1, R.id.imageuUsuario2,
                R.id.imageuUsuario3, R.id.imageuUsuario4, R.id.imageuUsuario5, R.id.imageuUsuario6);

        assertTrue(criar.isFinishing());
        Map<?, ?> jogo = (Map<?, ?>) ((Map<?, ?>) J.get("meus_Jogos_Memoria/" + uid)).values().iterator().next();
        assertEquals(6, ((List<?>) jogo.get("fotosJogoMemoria")).size());
    }

    @Test
    public void aQuemEOMelhorWithTwoPhotosReachesMyFollowers() throws Exception {
        // Registers fan abcdef9 as a receiver of this user's posts; the last assertion looks for
        // the question in that fan's message path.
        J.put("fansQueRecebemPostagens/" + uid + "/abcdef9", "abcdef9");
        Activity quem = J.open(QuemEOMelhorActivity.class, new Intent());
        J.pick(quem, R.id.imageQuemEOMelhor1);
        J.pick(quem, R.id.imageQuemEOMelhor2);
        J.type(quem, R.id.textInputPerguntaQuemEOMelhor, "Quem canta melhor?");
        J.click(quem, R.id.buttonSalvarPerguntaQuemEOMelhor);

        assertTrue(quem.isFinishing());
        Map<?, ?> meus = (Map<?, ?>) J.get("meusQuemEOMelhor/" + uid);
        // The post key is generated, so it is taken from the single entry under
        // meusQuemEOMelhor/uid and reused to find the world-feed and fan copies.
        String id = (String) meus.keySet().iterator().next();
        assertEquals(2, ((List<?>) ((Map<?, ?>) meus.get(id)).get("fotosQuemEOMelhor")).size());
        assertEquals("quemEOMelhor", J.get("postagens_do_mundo_inteiro/" + uid + "/" + id + "/oQueEessaPostagem"));
        assertEquals("Quem canta melhor?", J.get("mensagem_para_fa2/A/B/CD/EF/abcdef9/" + id + "/descricao"));
    }

    @Test
    public void aSlotPickedTwiceStillPostsAndKeepsTheMarkedPhotos() throws Exception {
        Activity quem = J.open(QuemEOMelhorActivity.class, new Intent());
        J.pick(quem, R.id.imageQuemEOMelhor1);
        J.pick(quem, R.id.imageQuemEOMelhor1);
        J.pick(quem, R.id.imageQuemEOMelhor2);
        J.type(quem, R.id.textInputPerguntaQuemEOMelhor, "Quem dança melhor?");
        J.click(quem, R.id.buttonSalvarPerguntaQuemEOMelhor);

        assertTrue(quem.isFinishing());
        Map<?, ?> meu = (Map<?, ?>) ((Map<?, ?>) J.get("meusQuemEOMelhor/" + uid)).values().iterator().next();
        List<?> fotos = (List<?>) meu.get("fotosQuemEOMelhor");
        // Even after slot 1 is picked twice, the two marked photo paths must equal the first and
        // second entries of the saved list, in that order.
        assertEquals(fotos.get(0), meu.get("caminhoFotoMarcado1"));
        assertEquals(fotos.get(1), meu.get("caminhoFotoMarcado2"));
    }
}
