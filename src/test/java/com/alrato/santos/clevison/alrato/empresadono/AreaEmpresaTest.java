/*
 * Robolectric tests of the owner's company area, MainHomeAreaEmpresaActivity, opened with no
 * extras. abrir opens the area, aba switches its bottom tab and waits, and linhas counts the items
 * of a list on it. Each test either stores nodes keyed by the owner's uid before opening
 * (categories, employee requests, candidacies) or creates a category through the area's dialog,
 * then checks the stored node and the list count.
 */
package com.alrato.santos.clevison.alrato.empresadono;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.EditText;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaListaProdutosCategoriaActivity;
import com.alrato.santos.clevison.alrato.activity.DadosFuncParaAccActivity;
import com.alrato.santos.clevison.alrato.activity.MainHomeAreaEmpresaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.empresadono.Emp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The owner's own company area that LojaFragment opens with no extras: store categories, orders, candidacies, employee requests. */
@RunWith(RobolectricTestRunner.class)
public class AreaEmpresaTest {

    /**
     * Set from dono() before each test; area is set only by abrir, so a test must call abrir
     * before aba or linhas.
     */
    private String uid;
    private MainHomeAreaEmpresaActivity area;

    @Before
    public void setUp() {
        uid = dono();
    }

    private void abrir() {
        area = open(MainHomeAreaEmpresaActivity.class);
    }

    private void aba(int item) {
        ((BottomNavigationView) area.findViewById(R.id.bottomNavigationAreaEmpresa)).setSelectedItemId(item);
        idle();
    }

    private int linhas(int lista) {
        return ((RecyclerView) area.findViewById(lista)).getAdapter().getItemCount();
    }

    @Test
    public void aStoreCategoryIsCreatedInItsGroupAndOpensItsProducts() {
        abrir();
        // Picking the masculine group first files the new category under cat-Loja-masculino.
        click(area, R.id.buttonMasculinoLoja);
        click(area, R.id.buttonCriarCatLoja);
        AlertDialog dialogo = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialogo).getView()).setText("Camisas");
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Map<String, Object> grupo = node("categoriaAtivasEmpresas/" + uid + "/cat-Loja-masculino");
        assertEquals(1, grupo.size());
        String id = grupo.keySet().iterator().next();
        // The stored category carries its own generated key in idCategoraCategoriaEmpresa, so key
        // and field must match.
        assertEquals(id, ((Map<?, ?>) grupo.get(id)).get("idCategoraCategoriaEmpresa"));
        assertEquals(1, linhas(R.id.recyclerAreaEmpresaListaCategorias));

        tapRow(area, R.id.recyclerAreaEmpresaListaCategorias, 0);
        Intent intent = next(AreaEmpresaListaProdutosCategoriaActivity.class);
        // A tap hands the product screen both the group and the category id.
        assertEquals("cat-Loja-masculino", intent.getStringExtra("catPai"));
        assertEquals(id, intent.getStringExtra("idCategoriaProdutoEscolhido"));
        AreaEmpresaListaProdutosCategoriaActivity produtos = open(AreaEmpresaListaProdutosCategoriaActivity.class, intent);
        shadowOf(produtos).clickMenuItem(R.id.menCadastrarCategoria);
        AlertDialog tipos = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // assertNotSame makes sure the latest dialog is the menu's new one and not the leftover
        // create dialog; its list is expected to hold 8 entries.
        assertNotSame(dialogo, tipos);
        assertEquals(8, tipos.getListView().getAdapter().getCount());
    }

    @Test
    public void theFirstGroupShownIsTheOneACategoryIsCreatedIn() {
        abrir();
        // With no group picked the category goes to cat-Loja-feminino, so that is the group the
        // area shows first.
        click(area, R.id.buttonCriarCatLoja);
        AlertDialog dialogo = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialogo).getView()).setText("Vestidos");
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, node("categoriaAtivasEmpresas/" + uid + "/cat-Loja-feminino").size());
        assertEquals(1, linhas(R.id.recyclerAreaEmpresaListaCategorias));
    }

    @Test
    public void aCategoryTappedRightAfterAnEmptyGroupIsChosenDoesNotCrash() {
        // One feminine category is stored while the masculine group stays empty.
        put("categoriaAtivasEmpresas/" + uid + "/cat-Loja-feminino/c1", map("idUsuarioCategoriaEmpresa", uid,
                "idCategoraCategoriaEmpresa", "c1", "categoriaCategoriaEmpresa", "Vestidos"));
        abrir();
        // The first row is tapped right after the click that switches to the empty group, so the
        // tap hits a row of the old list.
        tapFirstRowRightAfter(area, R.id.recyclerAreaEmpresaListaCategorias, () -> area.findViewById(R.id.buttonMasculinoLoja).performClick());
        // No started activity shows that tap was ignored instead of opening a product screen or
        // crashing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void employeeRequestsAreListedAndOpened() {
        // A pending request for this company; nomeFuncionarioFiltroRegFuncEmp holds the name in
        // upper case next to the plain name.
        put("solCadFuncEmpresas/" + uid + "/f1", map("idEmpresaRegFuncEmp", uid, "nomeFuncionarioRegFuncEmp", "Ana",
                "nomeFuncionarioFiltroRegFuncEmp", "ANA", "statusSol", "Aguardando aprovacao"));
        abrir();
        aba(R.id.ic_funcionarios);
        assertEquals(1, linhas(R.id.recyclerAreaEmpresaListaAccNovoFuncionario));
        tapRow(area, R.id.recyclerAreaEmpresaListaAccNovoFuncionario, 0);
        // The whole check is that the screen opens from the tap's intent without throwing.
        open(DadosFuncParaAccActivity.class, next(DadosFuncParaAccActivity.class));
    }

    @Test
    public void aNewEmployeeRequestDoesNotReplaceTheResultsOfASearch() {
        put("solCadFuncEmpresas/" + uid + "/f1", map("idEmpresaRegFuncEmp", uid, "nomeFuncionarioRegFuncEmp", "Ana",
                "nomeFuncionarioFiltroRegFuncEmp", "ANA", "statusSol", "Aguardando aprovacao"));
        abrir();
        aba(R.id.ic_funcionarios);
        ((SearchView) area.findViewById(R.id.searchViewAccNovoFuncionario)).setQuery("an", false);
        idle();
        // Bia arrives after the search and doesn't match "an"; the list must keep the one search
        // result instead of reloading every request.
        put("solCadFuncEmpresas/" + uid + "/f2", map("idEmpresaRegFuncEmp", uid, "nomeFuncionarioRegFuncEmp", "Bia",
                "nomeFuncionarioFiltroRegFuncEmp", "BIA", "statusSol", "Aguardando aprovacao"));
        assertEquals(1, linhas(R.id.recyclerAreaEmpresaListaAccNovoFuncionario));
    }

    @Test
    public void candidaciesAreListed() {
        // Two candidacies, c1 and c2, under this owner: two rows expected.
        put("canditurasVagasAtivasEmpresas/" + uid + "/c1", map("idCandidato", "c1"));
        put("canditurasVagasAtivasEmpresas/" + uid + "/c2", map("idCandidato", "c2"));
        abrir();
        aba(R.id.ic_vagas);
        assertEquals(2, linhas(R.id.recyListaCantidatosVagaAreaEmpresa));
    }

    @Test
    public void theOrdersTabOpens() {
        abrir();
        aba(R.id.ic_pedidos);
        // Only checks that the orders list is on screen after the tab switch.
        assertNotNull(area.findViewById(R.id.recyclerViewAreaEmpresasPedidos));
    }
}
