/*
 * Runs the employee's menus for a supermarket while the employee, not the owner, is signed in.
 * Each test opens a screen with the company passed as the "dEmpresa" extra and creates a name
 * through that screen's dialog. It then checks the node written under the company id "e1", the
 * number of rows shown and the screen that a tap on the first row starts.
 */
package com.alrato.santos.clevison.alrato.empresadono;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaCategoriaDepartamentosActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaListaDeVagasActivity;
import com.alrato.santos.clevison.alrato.activity.AreaFuncionarioCadastrarMenuActivity;
import com.alrato.santos.clevison.alrato.activity.AreaFuncionarioMenuDeVagasActivity;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.empresadono.Emp.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An employee working for a supermarket, opened from his company list with the company ("dEmpresa"). */
@RunWith(RobolectricTestRunner.class)
public class FuncionarioTest {

    /**
     * Uid of the employee account, which stays signed in for every test; the aisle test expects
     * this uid in the saved record.
     */
    private String funcionario;
    private EmpresaCadastro mercado;

    @Before
    public void setUp() {
        // dono() resets the data and signs in the owner, then entrar signs out and signs in the
        // employee. Anything the screens write is therefore written as the employee.
        dono();
        funcionario = entrar("caio@exemplo.com", "Caio");
        // Only the id, name and category are set; "e1" is the key that every node below is read
        // under.
        mercado = new EmpresaCadastro();
        mercado.setIdUsuarioEmpresa("e1");
        mercado.setNomeEmpresa("Mercado Bom");
        mercado.setCategoriaEmpresa("Mercearia, Mercado e Supermercados");
    }

    /**
     * Every screen in this class gets the same company extra, so a screen that reads "dEmpresa"
     * sees Mercado Bom with id "e1".
     */
    private <T extends Activity> T abrir(Class<T> tela) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), tela);
        intent.putExtra("dEmpresa", mercado);
        return open(tela, intent);
    }

    private static void criar(Activity tela, int botao, String nome) {
        click(tela, botao);
        // The dialog's content view must be an EditText, or the cast throws. idle() after the
        // positive click lets the screen's write and its list refresh run before any assertion.
        AlertDialog dialogo = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialogo).getView()).setText(nome);
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void theEmployeeCreatesASupermarketAisleAndOpensIt() {
        AreaFuncionarioCadastrarMenuActivity menu = abrir(AreaFuncionarioCadastrarMenuActivity.class);
        criar(menu, R.id.buttonRestauranteNovoDepartamento, "Bebidas");
        // Exactly one child shows that a single aisle was saved. Its key is generated, so the
        // record is reached through values() and not by name.
        Map<String, Object> deptos = node("deptosAtivosEmpresas/e1");
        assertEquals(1, deptos.size());
        Map<?, ?> depto = (Map<?, ?>) deptos.values().iterator().next();
        // The parent key joins a supermarket prefix with the typed name. The owner field must be
        // the employee uid from setUp, not the owner's.
        assertEquals("cat-Supermercado-Bebidas", depto.get("deptoPai"));
        assertEquals(funcionario, depto.get("idFuncionario"));
        assertEquals(1, ((RecyclerView) menu.findViewById(R.id.recyclerListaCategoriasPRevendedor)).getAdapter().getItemCount());
        tapRow(menu, R.id.recyclerListaCategoriasPRevendedor, 0);
        next(AreaEmpresaCategoriaDepartamentosActivity.class);

        // A second later, an aisle named with a slash and a dot, as shelf names often are, opens its categories screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The main looper clock moves on one second before this second creation. The test passes
        // only if the categories screen started from the first row is created without throwing for
        // a name holding a slash and a dot.
        criar(menu, R.id.buttonRestauranteNovoDepartamento, "Bebidas/Sucos.");
        tapRow(menu, R.id.recyclerListaCategoriasPRevendedor, 0);
        open(AreaEmpresaCategoriaDepartamentosActivity.class, next(AreaEmpresaCategoriaDepartamentosActivity.class));
    }

    @Test
    public void theEmployeeCreatesAServiceLineAndOpensIt() {
        AreaFuncionarioMenuDeVagasActivity vagas = abrir(AreaFuncionarioMenuDeVagasActivity.class);
        criar(vagas, R.id.buttonRestauranteNovaCategoriaVagas, "Caixa");
        Map<String, Object> linhas = node("linhaServicoAtivasEmpresas/e1");
        assertEquals(1, linhas.size());
        assertEquals(1, ((RecyclerView) vagas.findViewById(R.id.recyclerListaCategoriasVagasPFuncionario)).getAdapter().getItemCount());
        tapRow(vagas, R.id.recyclerListaCategoriasVagasPFuncionario, 0);
        // The list screen must carry the company id from the extra, "e1", which is not the
        // signed-in employee's uid.
        assertEquals("e1", next(AreaEmpresaListaDeVagasActivity.class).getStringExtra("idEmpresaLogada"));
    }
}
