/*
 * Robolectric tests for four list screens, each following the same steps. A test puts one entry
 * under the list's node, opens the screen, and checks its total text or the count stored under
 * usuarios/<uid>. It then taps row 0 and checks the model sent as dados to the opening screen, and
 * clicks the create button to check the oQueFaco extra given to MainFiltroFotosActivity. The
 * user's own lists go through minhas with tipoSurpresa minhas, while the public lists open with an
 * empty intent.
 */
package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirAdivinhacaoActivity;
import com.alrato.santos.clevison.alrato.activity.AbrirDescubraActivity;
import com.alrato.santos.clevison.alrato.activity.AbrirRapidinhaActivity;
import com.alrato.santos.clevison.alrato.activity.AdivinhacoesActivity;
import com.alrato.santos.clevison.alrato.activity.MainFiltroFotosActivity;
import com.alrato.santos.clevison.alrato.activity.RapidinhasActivity;
import com.alrato.santos.clevison.alrato.activity.SegredinhosPublicosActivity;
import com.alrato.santos.clevison.alrato.activity.SurpresinhaPublicaActivity;
import com.alrato.santos.clevison.alrato.activity.UauSurpresaaaActivity;
import com.alrato.santos.clevison.alrato.model.Adivinhacoes;
import com.alrato.santos.clevison.alrato.model.Rapidinha;
import com.alrato.santos.clevison.alrato.model.Segredinho;
import com.alrato.santos.clevison.alrato.model.Surpresinha;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** jogos-5 (my rapidinhas), jogos-9 (public secrets), jogos-10 (my guessing posts), jogos-13 (public surprises). */
@RunWith(RobolectricTestRunner.class)
public class ListasTest {

    private String uid;
    private Usuario eu;

    @Before
    public void setUp() {
        uid = J.signIn();
        eu = new Usuario();
        eu.setId(uid);
        eu.setNome("Jogador");
    }

    /**
     * One entry: owner under id, the entry's own id under chaveId, whose key differs per list,
     * such as idRapidinha or idSegredinho, and a fixed name.
     */
    private static Map<String, Object> post(String dono, String chaveId, String id) {
        Map<String, Object> p = new HashMap<>();
        p.put("id", dono);
        p.put(chaveId, id);
        p.put("nome", "Dono");
        return p;
    }

    /** As MeuMenuRapidoActivity opens my lists. */
    private Activity minhas(Class<? extends Activity> tela) {
        Intent intent = new Intent();
        intent.putExtra("tipoSurpresa", "minhas");
        intent.putExtra("usuarioSelecionado", eu);
        return J.open(tela, intent);
    }

    /**
     * Clicks the given create button and checks the oQueFaco value the list sends to the photo
     * filter screen; each list sends its own value, such as minhaRapidinha.
     */
    private static void criaCom(Activity lista, int botao, String oQueFaco) {
        J.click(lista, botao);
        assertEquals(oQueFaco, J.next(MainFiltroFotosActivity.class).getStringExtra("oQueFaco"));
    }

    @Test
    public void myRapidinhasAreCountedOpenedAndCreated() {
        // The owner is uid because the entry sits under the user's own node; the public lists
        // below use amigo1.
        J.put("minhasRapidinhas/" + uid + "/r1", post(uid, "idRapidinha", "r1"));
        Activity lista = minhas(RapidinhasActivity.class);
        assertEquals("1 surpresas encontradas.", J.text(lista, R.id.txtTotalRapidinha));
        // The list must write the count it found, 1, under usuarios/<uid>/minhasRapidinhas.
        assertEquals(1L, ((Number) J.get("usuarios/" + uid + "/minhasRapidinhas")).longValue());

        J.tapRow(lista, R.id.recyRapidinha, 0);
        // The tapped row's model arrives as the serializable dados extra, and its id r1 shows
        // which entry was passed.
        assertEquals("r1", ((Rapidinha) J.next(AbrirRapidinhaActivity.class).getSerializableExtra("dados")).getIdRapidinha());
        criaCom(lista, R.id.btnCriarRapidinha, "minhaRapidinha");
    }

    @Test
    public void aPublicSecretOpensItsMineField() {
        J.put("segredinhosPublicos/s1", post("amigo1", "idSegredinho", "s1"));
        Activity lista = J.open(SegredinhosPublicosActivity.class, new Intent());
        assertEquals("1 segredos encontradas.", J.text(lista, R.id.txtTotalSegredinho));

        J.tapRow(lista, R.id.recySegredinho, 0);
        // A public secret opens in AbrirDescubraActivity, with the Segredinho model as dados.
        assertEquals("s1", ((Segredinho) J.next(AbrirDescubraActivity.class).getSerializableExtra("dados")).getIdSegredinho());
        criaCom(lista, R.id.btnCriarSegredinho, "meuSegredo");
    }

    @Test
    public void myGuessingPostsAreCountedOpenedAndCreated() {
        J.put("minhasAdivinhacoes/" + uid + "/a1", post(uid, "idAdivinhacao", "a1"));
        Activity lista = minhas(AdivinhacoesActivity.class);
        // This list is checked by its stored count only, with no total text.
        assertEquals(1L, ((Number) J.get("usuarios/" + uid + "/minhasAdivinhacoes")).longValue());

        J.tapRow(lista, R.id.recyAdivinhacao, 0);
        assertEquals("a1", ((Adivinhacoes) J.next(AbrirAdivinhacaoActivity.class).getSerializableExtra("dados")).getIdAdivinhacao());
        criaCom(lista, R.id.btnCriarAdivinhacao, "minhaAdivinhacao");
    }

    @Test
    public void aPublicSurpriseOpensIt() {
        J.put("surpresinhaPublicas/x1", post("amigo1", "idSurpresinha", "x1"));
        Activity lista = J.open(SurpresinhaPublicaActivity.class, new Intent());
        assertEquals("1 surpresinhas encontradas.", J.text(lista, R.id.txtTotalSurpresinha));

        J.tapRow(lista, R.id.recySurpresinha, 0);
        // A public surprise opens straight in UauSurpresaaaActivity, with the Surpresinha model as
        // dados.
        assertEquals("x1", ((Surpresinha) J.next(UauSurpresaaaActivity.class).getSerializableExtra("dados")).getIdSurpresinha());
        criaCom(lista, R.id.btnCriarSurpresinha, "minhaSurpresinha");
    }
}
