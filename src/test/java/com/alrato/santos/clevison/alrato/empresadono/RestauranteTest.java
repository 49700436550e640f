/*
 * Tests the restaurant owner's home screen, reaching it the way the app does:
 * SejaNossoParceiroActivity finishes and starts the restaurant home. setUp stores the signed-in
 * user as a restaurant owner with an approved company. Single tests overwrite the status, or seed
 * orders, before casa opens the home. aba switches bottom tabs and idles, so a tab's lists exist
 * before their rows are counted. Table, department and order tests check both the stored path and
 * the rows shown on the home, which stays open behind any screen it starts.
 */
package com.alrato.santos.clevison.alrato.empresadono;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.EditText;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaCategoriaDepartamentosActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaEventosActivity;
import com.alrato.santos.clevison.alrato.activity.DetalhePedidoUsuarioActivity;
import com.alrato.santos.clevison.alrato.activity.MainRestauranteLanchoneteActivity;
import com.alrato.santos.clevison.alrato.activity.RestauranteCadastroMesaDetalheActivity;
import com.alrato.santos.clevison.alrato.activity.SejaNossoParceiroActivity;
import com.alrato.santos.clevison.alrato.model.DeptosEmpresas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.empresadono.Emp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The restaurant owner's home: approval, tables, menu departments, orders, the options menu. */
@RunWith(RobolectricTestRunner.class)
public class RestauranteTest {

    private String uid;

    @Before
    public void setUp() {
        uid = dono();
        // casa expects SejaNossoParceiroActivity to start the restaurant home under this owner
        // type and the matching company category below.
        put("usuarios/" + uid, map("id", uid, "eEmpresarioTipo", "Padaria, Lanchonete e Restaurante"));
        put("empresasAtivas/" + uid, map("idUsuarioEmpresa", uid, "nomeEmpresa", "Pizza Boa", "statusEmpresa", "Sim",
                "categoriaEmpresa", "Padaria, Lanchonete e Restaurante"));
    }

    /** SejaNossoParceiroActivity sends a restaurant owner to his home, with no extras. */
    private MainRestauranteLanchoneteActivity casa() {
        SejaNossoParceiroActivity seja = open(SejaNossoParceiroActivity.class);
        // The intent is taken before the assertion, so the home is opened with exactly what the
        // partner screen sent.
        Intent intent = next(MainRestauranteLanchoneteActivity.class);
        // The partner screen finishes itself after redirecting, and the test fails here if it
        // stays open.
        assertTrue(seja.isFinishing());
        return open(MainRestauranteLanchoneteActivity.class, intent);
    }

    private static void aba(MainRestauranteLanchoneteActivity casa, int item) {
        ((BottomNavigationView) casa.findViewById(R.id.bottomNavigationRestaurante)).setSelectedItemId(item);
        // Lets the chosen tab's fragment attach before the caller looks up its views.
        idle();
    }

    @Test
    public void anApprovedRestaurantOpensItsHome() {
        MainRestauranteLanchoneteActivity casa = casa();
        assertFalse(casa.isFinishing());
        // The title shown is the company name stored in empresasAtivas.
        assertEquals("Pizza Boa", casa.getSupportActionBar().getTitle());
        aba(casa, R.id.ic_vagas);
        // After the vacancies tab is picked, the fragment in the pager container must be the
        // restaurant vacancies fragment.
        assertEquals(com.alrato.santos.clevison.alrato.fragment.RestauranteVagasFragment.class,
                casa.getSupportFragmentManager().findFragmentById(R.id.viewPagerRestaurante).getClass());
    }

    @Test
    public void aRestaurantNotApprovedIsSentBack() {
        // Only the status field is overwritten, before the home opens. The home then finishes and
        // shows a "não foi aprovada" toast.
        put("empresasAtivas/" + uid + "/statusEmpresa", "Não");
        MainRestauranteLanchoneteActivity casa = casa();
        assertTrue(casa.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("não foi aprovada"));
    }

    @Test
    public void aTableIsRegisteredAndListed() {
        MainRestauranteLanchoneteActivity casa = casa();
        aba(casa, R.id.ic_mesas);
        click(casa, R.id.buttonNovaMesaDisponivel);
        Intent intent = next(RestauranteCadastroMesaDetalheActivity.class);
        // The new-table button passes the owner's uid as "idEmpresaLogada".
        assertEquals(uid, intent.getStringExtra("idEmpresaLogada"));
        RestauranteCadastroMesaDetalheActivity mesa = open(RestauranteCadastroMesaDetalheActivity.class, intent);
        // A table name with a comma and spaces is accepted as free text.
        type(mesa, R.id.editNumeroMesaRestaurante, "Mesa 4, varanda");
        type(mesa, R.id.editCadeirasMesaRestaurante, "6");
        type(mesa, R.id.editDetalheMesaRestaurante, "Perto da janela");
        click(mesa, R.id.buttonCadastrarMesaRestaurante);
        // The form finishing is the sign the table was saved.
        assertTrue(mesa.isFinishing());
        Map<String, Object> mesas = node("restauranteMesasDisponiveis/" + uid);
        assertEquals(1, mesas.size());
        Map<?, ?> salva = (Map<?, ?>) mesas.values().iterator().next();
        // A new table is stored with the available status.
        assertEquals("mesaDisponivel", salva.get("statusMesaRestMesasDisponiveis"));
        // Chairs typed as "6" are stored as a number, read back as the long 6.
        assertEquals(6L, ((Number) salva.get("qtdCadeirasRestMesasDisponiveis")).longValue());
        // The home's table list shows the new table without being reopened.
        assertEquals(1, linhas(casa, R.id.recyMesaDisponivel));
    }

    @Test
    public void aTableNeedsEveryField() {
        // The form is opened directly, with the extra that casa's button would send.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RestauranteCadastroMesaDetalheActivity.class);
        intent.putExtra("idEmpresaLogada", uid);
        RestauranteCadastroMesaDetalheActivity mesa = open(RestauranteCadastroMesaDetalheActivity.class, intent);
        type(mesa, R.id.editNumeroMesaRestaurante, "Mesa 4");
        click(mesa, R.id.buttonCadastrarMesaRestaurante);
        // With only the table number filled in, nothing is written and the toast asks for every
        // field.
        assertNull(get("restauranteMesasDisponiveis/" + uid));
        assertEquals("Por favor, preencha todos os campos!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDepartmentIsCreatedOpenedAndDeleted() {
        MainRestauranteLanchoneteActivity casa = casa();
        aba(casa, R.id.ic_produtos);
        click(casa, R.id.buttonRestauranteNovoDepartamento);
        AlertDialog dialogo = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialogo).getView()).setText("Bebidas");
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Map<String, Object> deptos = node("deptosAtivosEmpresas/" + uid);
        assertEquals(1, deptos.size());
        // deptoPai is "cat-Restaurante-" followed by the typed name, so "Bebidas" gives
        // "cat-Restaurante-Bebidas".
        assertEquals("cat-Restaurante-Bebidas", ((Map<?, ?>) deptos.values().iterator().next()).get("deptoPai"));
        assertEquals(1, linhas(casa, R.id.recyRestauranteNovoDepartamento));

        tapRow(casa, R.id.recyRestauranteNovoDepartamento, 0);
        // A row tap passes the whole department to the categories screen as a serializable extra.
        DeptosEmpresas depto = (DeptosEmpresas) next(AreaEmpresaCategoriaDepartamentosActivity.class).getSerializableExtra("oDepto");
        assertEquals("Bebidas", depto.getCategoriaDeptoEmpresa());

        // A long press on the only row deletes it, leaving no node under the owner.
        longPressRow(casa, R.id.recyRestauranteNovoDepartamento, 0);
        assertNull(get("deptosAtivosEmpresas/" + uid));

        // A department named with a slash and a dot, as menu sections often are, opens its categories screen.
        click(casa, R.id.buttonRestauranteNovoDepartamento);
        dialogo = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialogo).getView()).setText("Bebidas/Sucos.");
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        tapRow(casa, R.id.recyRestauranteNovoDepartamento, 0);
        // Opening the categories screen is itself the check: the test fails if it throws for a
        // name with a slash and a dot.
        open(AreaEmpresaCategoriaDepartamentosActivity.class, next(AreaEmpresaCategoriaDepartamentosActivity.class));
    }

    @Test
    public void ordersAreShownByStatus() {
        // One confirmed and two delivered orders. The orders tab opens on confirmed (1 row), and
        // the delivered button then shows 2.
        put("pedidos_confirmados/" + uid + "/p1", map("status", "confirmado", "idPedido", "p1"));
        put("pedidos_confirmados/" + uid + "/p2", map("status", "entregue", "idPedido", "p2"));
        put("pedidos_confirmados/" + uid + "/p3", map("status", "entregue", "idPedido", "p3"));
        MainRestauranteLanchoneteActivity casa = casa();
        aba(casa, R.id.ic_pedidos);
        assertEquals(1, linhas(casa, R.id.recyclerViewRestaurantePedidos));
        click(casa, R.id.rBEntregues);
        assertEquals(2, linhas(casa, R.id.recyclerViewRestaurantePedidos));
    }

    @Test
    public void anOrderOfTheStatusLeftBehindStaysOutOfTheList() {
        put("pedidos_confirmados/" + uid + "/p1", map("status", "confirmado", "idPedido", "p1"));
        put("pedidos_confirmados/" + uid + "/p2", map("status", "entregue", "idPedido", "p2"));
        MainRestauranteLanchoneteActivity casa = casa();
        aba(casa, R.id.ic_pedidos);
        click(casa, R.id.rBEntregues);
        // A confirmed order arriving while the delivered filter is on must stay out, so the count
        // stays at the one delivered order.
        put("pedidos_confirmados/" + uid + "/p3", map("status", "confirmado", "idPedido", "p3"));
        assertEquals(1, linhas(casa, R.id.recyclerViewRestaurantePedidos));
    }

    @Test
    public void acceptingTheOnlyNewOrderShowsTheEmptyMessage() {
        // Besides its status, the order carries its id, the company's uid and a nested client id,
        // all of which reach the detail screen this test opens.
        put("pedidos_confirmados/" + uid + "/p1", map("status", "confirmado", "idPedidoPedidoUsuario", "p1",
                "idEmpresaPedidoUsuario", uid, "dadosUsuario", map("id", "c1")));
        MainRestauranteLanchoneteActivity casa = casa();
        aba(casa, R.id.ic_pedidos);
        // With one confirmed order the empty-list message is hidden.
        assertEquals(View.GONE, casa.findViewById(R.id.lLTelaMsgPedidos).getVisibility());
        tapRow(casa, R.id.recyclerViewRestaurantePedidos, 0);
        // Opens the screen that the row tap started.
        DetalhePedidoUsuarioActivity pedido = openNext(DetalhePedidoUsuarioActivity.class);
        click(pedido, R.id.txtAceitarPedido);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After the only confirmed order is accepted and confirmed, the home behind shows its
        // empty message, so that order no longer counts for the list.
        assertEquals(View.VISIBLE, casa.findViewById(R.id.lLTelaMsgPedidos).getVisibility());
    }

    @Test
    public void theEventsOptionOpensMyEvents() {
        MainRestauranteLanchoneteActivity casa = casa();
        shadowOf(casa).clickMenuItem(R.id.menu_eventos_restaurante);
        // The events option passes the owner's uid as "idEmpresaLogada".
        assertEquals(uid, next(AreaEmpresaEventosActivity.class).getStringExtra("idEmpresaLogada"));
    }

    @Test
    public void aTableWithChairsInWordsIsNotSaved() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RestauranteCadastroMesaDetalheActivity.class);
        RestauranteCadastroMesaDetalheActivity mesa = open(RestauranteCadastroMesaDetalheActivity.class, intent.putExtra("idEmpresaLogada", uid));
        type(mesa, R.id.editNumeroMesaRestaurante, "Mesa 4");
        // Chairs written in words are refused: the form stays open and nothing is stored.
        type(mesa, R.id.editCadeirasMesaRestaurante, "seis");
        type(mesa, R.id.editDetalheMesaRestaurante, "Perto da janela");
        click(mesa, R.id.buttonCadastrarMesaRestaurante);
        assertFalse(mesa.isFinishing());
        assertNull(get("restauranteMesasDisponiveis/" + uid));
    }
}
