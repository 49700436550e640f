/*
 * Robolectric tests that drive the screens for services a user offers, then check the stored nodes
 * and the list counts. Each test starts from a user record under usuarios/<uid> whose state and
 * city decide the city path the services are filed under. The helpers chain: novo reaches the
 * new-service screen from my list, preencherPintura fills and sends it, and pintura does both,
 * then reads back the key of the one stored service. Tests that need an existing service call
 * pintura first, so the city list and the comment node have exactly one entry to work with.
 */
package com.alrato.santos.clevison.alrato.empresacliente;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.CadastrarNovoServicoQuePrestoActivity;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.MeuMiguxoListaDeServicosActivity;
import com.alrato.santos.clevison.alrato.activity.MinhaListaDeServicosQuePrestoActivity;
import com.alrato.santos.clevison.alrato.activity.ServicosMinhaCidadeActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.empresacliente.EC.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Services I offer: registering one, my list, the services of my city and their comments. */
@RunWith(RobolectricTestRunner.class)
public class ServicosTest {

    /**
     * Set from dono() before each test; every node path the tests check is keyed by it, as owner
     * of the service and as the comment's target.
     */
    private String uid;

    @Before
    public void setUp() {
        uid = dono();
        // The state SP and city Santos here are what build the path
        // minhaCidadeServUsuarios/pt-Br-Brasil/SP/Santos checked later; the no-address test writes
        // null here to remove them.
        put("usuarios/" + uid, map("id", uid, "nome", "Dono", "estadoEntregaProduto", "SP", "cidadeEntregaProduto", "Santos"));
    }

    private CadastrarNovoServicoQuePrestoActivity novo() {
        // Goes through my list's button, not a direct open, so the new-service screen is started
        // with whatever intent that button builds.
        MinhaListaDeServicosQuePrestoActivity meus = open(MinhaListaDeServicosQuePrestoActivity.class);
        click(meus, R.id.buttonCadastrarNovoServicoQuePresto);
        return openNext(CadastrarNovoServicoQuePrestoActivity.class);
    }

    /** Fills in a painting service and sends it. */
    private static void preencherPintura(CadastrarNovoServicoQuePrestoActivity novo) {
        // All three fields are filled; aServiceNeedsEveryField shows that leaving any of them
        // empty blocks the save.
        type(novo, R.id.editTipoServicosMinhaListaDeServicos, "Pintura");
        type(novo, R.id.editDescricaoServicoMinhaListaDeServicos, "Paredes e portas");
        type(novo, R.id.editPrecoServicoMinhaListaDeServicos, "100");
        click(novo, R.id.buttonEnviarNovoServicoQuePresto);
    }

    /** Registers a painting service as the new-service screen saves it; returns its id. */
    private String pintura() {
        preencherPintura(novo());
        // Taking the first key is enough because each test calls pintura once on an empty node, so
        // the node holds exactly one service and its key is the generated service id.
        return node("meus_servicos_particular_que_presto/" + uid).keySet().iterator().next();
    }

    @Test
    public void aNewServiceIsListedForMeAndForMyCity() {
        CadastrarNovoServicoQuePrestoActivity novo = novo();
        preencherPintura(novo);
        // A finishing activity shows the screen closed itself after a successful save.
        assertTrue(novo.isFinishing());
        Map<String, Object> meus = node("meus_servicos_particular_que_presto/" + uid);
        assertEquals(1, meus.size());
        // The same save files one entry under the city path made of the pt-Br-Brasil segment plus
        // the state and city from setUp.
        assertEquals(1, node("minhaCidadeServUsuarios/pt-Br-Brasil/SP/Santos").size());

        MinhaListaDeServicosQuePrestoActivity lista = open(MinhaListaDeServicosQuePrestoActivity.class);
        // Both lists are opened fresh after the save, so their single row must come from the
        // stored nodes.
        assertEquals(1, ((RecyclerView) lista.findViewById(R.id.recyMinhaListaDeServicosQuePresto)).getAdapter().getItemCount());
        ServicosMinhaCidadeActivity cidade = open(ServicosMinhaCidadeActivity.class);
        assertEquals(1, ((RecyclerView) cidade.findViewById(R.id.recyListaServicosCidade)).getAdapter().getItemCount());
    }

    /** A service of my city, opened from the city list, gets a comment. */
    @Test
    public void aServiceOfMyCityIsCommented() {
        String idServico = pintura();

        ServicosMinhaCidadeActivity cidade = open(ServicosMinhaCidadeActivity.class);
        // Row 0 of the city list opens the same CadastrarNovoServicoQuePrestoActivity, here
        // showing a service to comment on rather than an empty form.
        tapRow(cidade, R.id.recyListaServicosCidade, 0);
        CadastrarNovoServicoQuePrestoActivity servico = openNext(CadastrarNovoServicoQuePrestoActivity.class);
        type(servico, R.id.editMensagemServicoMeuMiguxo, "Recomendo");
        // On this screen the camera image sends the typed comment; the toast plus one entry under
        // owner and service id confirm it was stored.
        click(servico, R.id.imageCameraServico);
        assertEquals("Comentário registrado com sucesso!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, node("miguxos_comentarios_servicos_particular/" + uid + "/" + idServico).size());
        // The comment list on the same screen already shows the new comment, so it reads back what
        // was just written.
        assertEquals(1, ((RecyclerView) servico.findViewById(R.id.recyComentariosUsuariosServicosPrestados)).getAdapter().getItemCount());

        shadowOf(servico).clickMenuItem(R.id.menu_MaisServicos);
        // Both menu entries pass the service owner; since the viewer here also owns the service,
        // uid is expected in each.
        assertEquals(uid, next(MeuMiguxoListaDeServicosActivity.class).getStringExtra("miguxoDoCoracaoId"));
        shadowOf(servico).clickMenuItem(R.id.menu_Conversar);
        assertEquals(uid, ((Usuario) next(ConversaActivity.class).getSerializableExtra("conversaContato")).getId());
    }

    @Test
    public void theCommentButtonOfAServiceOfMyCitySendsTheComment() {
        String idServico = pintura();
        ServicosMinhaCidadeActivity cidade = open(ServicosMinhaCidadeActivity.class);
        tapRow(cidade, R.id.recyListaServicosCidade, 0);
        CadastrarNovoServicoQuePrestoActivity servico = openNext(CadastrarNovoServicoQuePrestoActivity.class);
        type(servico, R.id.editMensagemServicoMeuMiguxo, "Recomendo");
        // The send button of the new-service form, pressed on a city service, stores a comment and
        // not a second service: the service count stays 1.
        click(servico, R.id.buttonEnviarNovoServicoQuePresto);
        assertEquals(1, node("meus_servicos_particular_que_presto/" + uid).size());
        assertEquals(1, node("miguxos_comentarios_servicos_particular/" + uid + "/" + idServico).size());
    }

    @Test
    public void myServiceIsChangedInPlace() {
        String idServico = pintura();
        MinhaListaDeServicosQuePrestoActivity meus = open(MinhaListaDeServicosQuePrestoActivity.class);
        // Opening my own service from my list puts the screen in edit mode for that key.
        tapRow(meus, R.id.recyMinhaListaDeServicosQuePresto, 0);
        CadastrarNovoServicoQuePrestoActivity meu = openNext(CadastrarNovoServicoQuePrestoActivity.class);
        type(meu, R.id.editPrecoServicoMinhaListaDeServicos, "150");
        click(meu, R.id.buttonEnviarNovoServicoQuePresto);
        // Count 1 and the price "150" under idServico show the edit overwrote the same key; the
        // city node also stays at 1, so no duplicate is filed there.
        Map<String, Object> servicos = node("meus_servicos_particular_que_presto/" + uid);
        assertEquals(1, servicos.size());
        assertEquals("150", ((Map<?, ?>) servicos.get(idServico)).get("precoServicosQuePresto"));
        assertEquals(1, node("minhaCidadeServUsuarios/pt-Br-Brasil/SP/Santos").size());
    }

    @Test
    public void aServiceIsNotSavedWithoutMyStoredAddress() {
        // With the user record gone the screen has no state or city, and the save answers with the
        // same toast as for an empty field.
        put("usuarios/" + uid, null);
        // As my list's new-service button opens it, with no extras.
        CadastrarNovoServicoQuePrestoActivity novo = open(CadastrarNovoServicoQuePrestoActivity.class);
        preencherPintura(novo);
        assertEquals("Por favor, preencha todos os campos!", ShadowToast.getTextOfLatestToast());
        // A null node means nothing at all was written for this user.
        assertNull(get("meus_servicos_particular_que_presto/" + uid));
    }

    @Test
    public void aServiceNeedsEveryField() {
        CadastrarNovoServicoQuePrestoActivity novo = novo();
        // Only the type is typed; the empty description and price alone must stop the save.
        type(novo, R.id.editTipoServicosMinhaListaDeServicos, "Pintura");
        click(novo, R.id.buttonEnviarNovoServicoQuePresto);
        assertEquals("Por favor, preencha todos os campos!", ShadowToast.getTextOfLatestToast());
        assertNull(get("meus_servicos_particular_que_presto/" + uid));
    }

    /** After picking another city, a search shorter than two letters brings back my own city. */
    @Test
    public void aShortSearchAfterPickingACityShowsMyCityAgain() {
        pintura();
        ServicosMinhaCidadeActivity cidade = open(ServicosMinhaCidadeActivity.class);
        // The search button opens a state dialog; choosing a state then opens a city dialog.
        click(cidade, R.id.buttonBuscaServicoCidade);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(20); // Rio Grande do Sul
        // Idling between the clicks lets the city dialog appear before its item is clicked.
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        ((SearchView) cidade.findViewById(R.id.searchViewPesquisa)).setQuery("P", false);
        // A one-letter query is under two letters, so rather than filtering the picked city's list
        // the screen goes back to Santos / SP from the user record and its one service.
        idle();
        assertEquals("Serviços - Santos / SP", text(cidade, R.id.cidadeServicosMinhaCidade));
        assertEquals(1, ((RecyclerView) cidade.findViewById(R.id.recyListaServicosCidade)).getAdapter().getItemCount());
    }
}
