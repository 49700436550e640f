/*
 * Tests the supermarket owner's home: the approval check, aisles and their categories, client
 * chats, employees and loyal clients. setUp stores the signed-in owner as an approved supermarket.
 * Tests seed further records before opening the home, because its lists are counted right after it
 * opens. digitarEConfirmar answers the latest text dialog and serves both new aisles and new
 * categories. On the aisles screen a long press on an aisle opens the new-category dialog, while a
 * tap fills the category list below it.
 */
package com.alrato.santos.clevison.alrato.empresadono;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaListaProdutosCategoriaActivity;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.MainSuperMercadoMActivity;
import com.alrato.santos.clevison.alrato.activity.MeusFasActivity;
import com.alrato.santos.clevison.alrato.adapter.MeusFuncionariosActivity;
import com.alrato.santos.clevison.alrato.model.MinhasConversas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.empresadono.Emp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The supermarket home: approval, aisles and their categories, chats with clients, employees, loyal clients. */
@RunWith(RobolectricTestRunner.class)
public class SupermercadoTest {

    private String uid;

    @Before
    public void setUp() {
        uid = dono();
        put("empresasAtivas/" + uid, map("idUsuarioEmpresa", uid, "nomeEmpresa", "Mercado Bom", "statusEmpresa", "Sim",
                "categoriaEmpresa", "Mercearia, Mercado e Supermercados"));
    }

    /**
     * Acts only on the most recent dialog, so it must come right after the click or long press
     * that opened it.
     */
    private static void digitarEConfirmar(String texto) {
        AlertDialog dialogo = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialogo).getView()).setText(texto);
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles before returning, so the write and the list refresh are done when the caller
        // checks them.
        idle();
    }

    @Test
    public void aCompanyNotApprovedIsSentBack() {
        // Only the status field is overwritten, and the home finishes when it opens.
        put("empresasAtivas/" + uid + "/statusEmpresa", "Não");
        MainSuperMercadoMActivity casa = open(MainSuperMercadoMActivity.class);
        assertTrue(casa.isFinishing());
    }

    @Test
    public void anAisleAndItsCategoryAreCreatedAndOpened() {
        MainSuperMercadoMActivity casa = open(MainSuperMercadoMActivity.class);
        shadowOf(casa).clickMenuItem(R.id.menu_corredores_supermercado);
        // The aisles option shows the aisles screen inside the home; idle lets it attach before
        // the button is clicked.
        idle();
        click(casa, R.id.buttonSuperMercadoNovoDepartamento);
        digitarEConfirmar("Bebidas");
        assertEquals(1, node("deptosAtivosEmpresas/" + uid).size());
        assertEquals(1, linhas(casa, R.id.recySuperMercadoNovoDepartamento));

        // A long press on the aisle opens the dialog for a category under it.
        longPressRow(casa, R.id.recySuperMercadoNovoDepartamento, 0);
        digitarEConfirmar("Refrigerantes");
        // Categories are stored under the aisle's deptoPai key, "cat-Supermercado-" followed by
        // the aisle name, so "Bebidas" gives "cat-Supermercado-Bebidas".
        Map<String, Object> categorias = node("categoriaAtivasEmpresas/" + uid + "/cat-Supermercado-Bebidas");
        assertEquals(1, categorias.size());
        String idCat = categorias.keySet().iterator().next();

        // Tapping the aisle fills the category list on the same screen.
        tapRow(casa, R.id.recySuperMercadoNovoDepartamento, 0);
        assertEquals(1, linhas(casa, R.id.recySuperMercadoCategorias));
        tapRow(casa, R.id.recySuperMercadoCategorias, 0);
        Intent intent = next(AreaEmpresaListaProdutosCategoriaActivity.class);
        assertEquals("cat-Supermercado-Bebidas", intent.getStringExtra("catPai"));
        // The products screen gets both the parent key and the generated category id.
        assertEquals(idCat, intent.getStringExtra("idCategoriaProdutoEscolhido"));

        // An aisle named with a dot and a slash, as shelf names often are, gets and lists its own category.
        click(casa, R.id.buttonSuperMercadoNovoDepartamento);
        digitarEConfirmar("Frios/Lat.");
        ((RecyclerView) casa.findViewById(R.id.recySuperMercadoNovoDepartamento)).scrollToPosition(1);
        longPressRow(casa, R.id.recySuperMercadoNovoDepartamento, 1);
        digitarEConfirmar("Queijos");
        tapRow(casa, R.id.recySuperMercadoNovoDepartamento, 1);
        // The category list shows only the new aisle's category, not the one under "Bebidas".
        assertEquals(1, linhas(casa, R.id.recySuperMercadoCategorias));
    }

    @Test
    public void aCategoryStillShownOpensAgainAfterItsProductsWereOpened() {
        // Seeded directly: one aisle whose deptoPai equals the key the category below is stored
        // under.
        put("deptosAtivosEmpresas/" + uid + "/d1", map("idUsuarioDeptoEmpresa", uid, "deptoPai", "cat-Supermercado-Bebidas",
                "categoriaDeptoEmpresa", "Bebidas"));
        put("categoriaAtivasEmpresas/" + uid + "/cat-Supermercado-Bebidas/c1", map("idUsuarioCategoriaEmpresa", uid,
                "idCategoraCategoriaEmpresa", "c1", "categoriaCategoriaEmpresa", "Sucos"));
        MainSuperMercadoMActivity casa = open(MainSuperMercadoMActivity.class);
        shadowOf(casa).clickMenuItem(R.id.menu_corredores_supermercado);
        idle();
        tapRow(casa, R.id.recySuperMercadoNovoDepartamento, 0);
        tapRow(casa, R.id.recySuperMercadoCategorias, 0);
        // The intent from the first tap is consumed here, so the next() below reads the one from
        // the second tap.
        next(AreaEmpresaListaProdutosCategoriaActivity.class);
        tapRow(casa, R.id.recySuperMercadoCategorias, 0);
        // A second tap on the same row, after the products screen was started once, still carries
        // the category id.
        assertEquals("c1", next(AreaEmpresaListaProdutosCategoriaActivity.class).getStringExtra("idCategoriaProdutoEscolhido"));
    }

    /** A chat as ConversaActivity keeps it for the company ("souEmpresa" + its id). */
    private MainSuperMercadoMActivity conversas() {
        Usuario cliente = new Usuario();
        cliente.setId("cli1");
        cliente.setNome("Bia");
        MinhasConversas conversa = new MinhasConversas();
        // The sender is "souEmpresa" plus the owner's uid, the same key used in the storage path
        // below.
        conversa.setIdMinhasConversasRemetente("souEmpresa" + uid);
        conversa.setIdMinhasConversasDestinatario("cli1");
        conversa.setUsuarioExibidoConversa(cliente);
        conversa.setUltimaMensagemMinhasConversas("Tem pão?");
        conversa.setUltimaMensageDataCompleta("2026-12-17 08:00:00");
        conversa.setMsgNaoLidasRemetente("nda");
        // Stored under the company key, then the client id. The chat tab is expected to list it as
        // exactly one row.
        put("minhasConversasEmpresas/souEmpresa" + uid + "/cli1", conversa);

        MainSuperMercadoMActivity casa = open(MainSuperMercadoMActivity.class);
        ((BottomNavigationView) casa.findViewById(R.id.bottomNavigationSupermercadosM)).setSelectedItemId(R.id.ic_Conversar);
        idle();
        assertEquals(1, linhas(casa, R.id.recyclerListaConversasClientes));
        return casa;
    }

    @Test
    public void aClientChatOpensTheConversation() {
        MainSuperMercadoMActivity casa = conversas();
        tapRow(casa, R.id.recyclerListaConversasClientes, 0);
        Intent intent = next(ConversaActivity.class);
        // The chat screen gets the client user under the "euSouUmaEmpresa" extra.
        assertEquals("cli1", ((Usuario) intent.getSerializableExtra("euSouUmaEmpresa")).getId());
    }

    @Test
    public void aClosedChatLeavesTheCompanyList() {
        MainSuperMercadoMActivity casa = conversas();
        longPressRow(casa, R.id.recyclerListaConversasClientes, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming removes the company's whole chat node, since it held only this chat, and a
        // success toast follows.
        assertNull(get("minhasConversasEmpresas/souEmpresa" + uid));
        assertEquals("Conversa excluída com sucesso!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChatArrivingAfterOneIsClosedIsListedOnce() {
        MainSuperMercadoMActivity casa = conversas();
        // The stored chat is read back so the same record can be written under a second client key
        // once the first is deleted.
        Object conversa = get("minhasConversasEmpresas/souEmpresa" + uid + "/cli1");
        longPressRow(casa, R.id.recyclerListaConversasClientes, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        put("minhasConversasEmpresas/souEmpresa" + uid + "/cli2", conversa);
        // Only the new chat is listed; the deleted one does not come back.
        assertEquals(1, linhas(casa, R.id.recyclerListaConversasClientes));
    }

    @Test
    public void employeesAreListedAndOneIsAddedFromMyFans() {
        // One employee, with nested user data and a registration date.
        put("empresasFuncionarios/" + uid + "/f1", map("dataCadastro", "17-12-2026", "dadosFuncionario", map("id", "f1", "nome", "Caio")));
        MainSuperMercadoMActivity casa = open(MainSuperMercadoMActivity.class);
        shadowOf(casa).clickMenuItem(R.id.menu_funcionarios_restaurante);
        MeusFuncionariosActivity funcionarios = open(MeusFuncionariosActivity.class, next(MeusFuncionariosActivity.class));
        // The employees screen lists the one seeded employee.
        assertEquals(1, linhas(funcionarios, R.id.recyclerListaEmpresasPRevendedor));
        click(funcionarios, R.id.btnCadastrarFuncionario);
        Intent intent = next(MeusFasActivity.class);
        // The add button opens the fans screen in employee-registration mode through the
        // "oQueQuero" extra.
        assertEquals("cadastrarFuncionario", intent.getStringExtra("oQueQuero"));
    }

    @Test
    public void loyalClientsAreListed() {
        put("clientesAtivosEmpresas/" + uid + "/c1", map("idClienteAreaEmpresaClientesQueAcompanham", "c1",
                "nomeClienteAreaEmpresaClientesQueAcompanham", "Bia", "emailClienteAreaEmpresaClientesQueAcompanham", "bia@exemplo.com"));
        MainSuperMercadoMActivity casa = open(MainSuperMercadoMActivity.class);
        ((BottomNavigationView) casa.findViewById(R.id.bottomNavigationSupermercadosM)).setSelectedItemId(R.id.ic_grupo_vendas);
        idle();
        // Selecting the loyal-clients tab lists the one seeded client.
        assertEquals(1, linhas(casa, R.id.recyclerAreaEmpresaClientesFieis));
    }
}
