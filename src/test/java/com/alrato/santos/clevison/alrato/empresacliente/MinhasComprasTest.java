package com.alrato.santos.clevison.alrato.empresacliente;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaClienteDetalheProdutoLojaActivity;
import com.alrato.santos.clevison.alrato.activity.HomeEmpresasActivity;
import com.alrato.santos.clevison.alrato.activity.MinhasComprasListaActivity;
import com.alrato.santos.clevison.alrato.model.CategoriasEmpresas;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import static com.alrato.santos.clevison.alrato.empresacliente.EC.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My shopping, Loja tab: a company I follow, its categories, a category's products. */
@RunWith(RobolectricTestRunner.class)
public class MinhasComprasTest {

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        String uid = dono();
        put("usuarios/" + uid, map("id", uid, "nome", "Dono"));
        put("empresasQAcomCoCli/" + uid + "/emp1", map("idEmpresaAreaEmpresaClientesQueAcompanham", "emp1",
                "nomeEmpresaAreaEmpresaClientesQueAcompanham", "Loja Boa", "idClienteAreaEmpresaClientesQueAcompanham", uid,
                "emailClienteAreaEmpresaClientesQueAcompanham", "dono@exemplo.com"));
        CategoriasEmpresas c = new CategoriasEmpresas();
        c.setIdUsuarioCategoriaEmpresa("emp1");
        c.setCategoriaPai("cat-Loja-feminino");
        c.setIdCategoraCategoriaEmpresa("c1");
        c.setCategoriaCategoriaEmpresa("Vestidos");
        c.setQtdCategoria(0);
        c.salvarNovaCategoriaEmpresa();
        ProdutosEmpresas p = new ProdutosEmpresas();
        p.setIdUsuarioEmpresa("emp1");
        p.setIdCatPai("cat-Loja-feminino");
        p.setIdCategoraProdutoEmpresa("c1");
        p.setNomeProdutoEmpresa("Vestido");
        p.setPrecoComDescontoProdutoEmpresa("50,00");
        p.setPaisProdutoEmpresa("pt-Br-Brasil");
        p.setEstadoProdutoEmpresa("Estado: SP");
        p.setCidadeProdutoEmpresa("Cidade: Santos");
        p.setFotosProdutoEmpresa(Collections.singletonList("https://exemplo.com/v.png"));
        p.setQtdCategoria(1);
        p.salvarDadosProduto();
        idle();
    }

    private static int linhas(MinhasComprasListaActivity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    /** Loja tab, "lista de empresas": São Paulo, then the first city, lists its stores. */
    @Test
    public void theStoresOfAChosenCityAreListed() {
        String cidade = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.ciSaoPaulo)[0];
        put("empActCity/pt-Br-Brasil/Estado: São Paulo/Cidade: " + cidade + "/Loja/emp1",
                map("idUsuarioEmpresa", "emp1", "nomeEmpresa", "Loja Boa"));
        MinhasComprasListaActivity compras = open(MinhasComprasListaActivity.class);
        click(compras, R.id.buttonAListaEmpresas);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(24);
        idle();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        idle();
        HomeEmpresasActivity home = open(HomeEmpresasActivity.class, next(HomeEmpresasActivity.class));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.recyclerEmpresaEmpresas)).getAdapter().getItemCount());
    }

    @Test
    public void aCategoryOfAFollowedCompanyListsItsProducts() {
        MinhasComprasListaActivity compras = open(MinhasComprasListaActivity.class);
        tapRow(compras, R.id.recyMCLALojasQueAcompanho, 0);
        click(compras, R.id.buttonCategoriasMCLALojasQueAcompanho);
        assertEquals(1, linhas(compras, R.id.recyMCLACategoriasLojasEmpresasQueAcompanho));
        tapRow(compras, R.id.recyMCLACategoriasLojasEmpresasQueAcompanho, 0);
        assertEquals(1, linhas(compras, R.id.recyMCLAProdutosLojasEmpresasQueAcompanho));
        tapRow(compras, R.id.recyMCLAProdutosLojasEmpresasQueAcompanho, 0);
        next(AreaClienteDetalheProdutoLojaActivity.class);
    }
}
