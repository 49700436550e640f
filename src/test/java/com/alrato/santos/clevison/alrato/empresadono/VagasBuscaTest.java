/*
 * Tests vacancies from two sides: the owner managing the vacancies of a service line, and a user
 * who searches, applies and keeps a CV. setUp stores one vacancy, v1 in line l1, under the
 * company's line, the world list and the city path CIDADE. Each scope therefore starts with one
 * hit, and edits and deletes can be checked against every copy. vagasDaLinha opens the owner's
 * vacancies tab and long-presses the line to list its vacancies. vagasDaAna signs in a user of the
 * same city, gives her a CV and opens the jobs list. Several tests write records after a screen is
 * open, to check that live updates respect the chosen filter or search.
 */
package com.alrato.santos.clevison.alrato.empresadono;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.design.widget.BottomNavigationView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaClienteAbrirDetalheVagaActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaCriarVagaActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaListaDeVagasActivity;
import com.alrato.santos.clevison.alrato.activity.CadastrarCurriculumActivity;
import com.alrato.santos.clevison.alrato.activity.ListaDeVagasActivity;
import com.alrato.santos.clevison.alrato.activity.ListaVagasQueMeCandidateiActivity;
import com.alrato.santos.clevison.alrato.activity.MainLojasActivity;
import com.alrato.santos.clevison.alrato.activity.MainSuperMercadoMActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.empresadono.Emp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vacancies: the owner's open vacancies of a line (edit, delete), a user's search in his city, a chosen city and the world, his CV and applications. */
@RunWith(RobolectricTestRunner.class)
public class VagasBuscaTest {

    /**
     * Unlike a prefix, this path ends at v1 itself, so tests append "/field" to read a single
     * value.
     */
    private static final String CIDADE = "minhaCidadeVagas/pt-Br-Brasil/Estado: São Paulo/Cidade: Campinas/v1";
    /**
     * The owner's uid, which keys the company, line and vacancy paths.
     */
    private String dono;

    @Before
    public void setUp() {
        dono = dono();
        put("empresasAtivas/" + dono, map("idUsuarioEmpresa", dono, "nomeEmpresa", "Mercado Bom", "statusEmpresa", "Sim"));
        put("linhaServicoAtivasEmpresas/" + dono + "/l1", map("idUsuarioAreaEmpresaLinhaServicoVaga", dono,
                "idCategoraAreaEmpresaLinhaServicoVaga", "l1", "categoriaAreaEmpresaLinhaServicoVaga", "Vendas"));
        // One map is written to all three paths, so the copies start identical. The search title
        // is stored upper-cased, as "VENDEDOR".
        Object vaga = map("idUsuarioAreaEmpresaVaga", dono, "idCategoraAreaEmpresaVaga", "l1", "idTituloVagaAreaEmpresaVaga", "v1",
                "categoriaAreaEmpresaVaga", "Vendas", "tituloVagaAreaEmpresaVaga", "Vendedor", "salarioAreaEmpresaVaga", "R$ 2.000,00",
                "principaisResponsabilidadesAreaEmpresaVaga", "Atender", "exigenciasAreaEmpresaVaga", "Médio",
                "beneficioAdicionaisAreaEmpresaVaga", "VR", "tituloVagaParaConsultaAreaEmpresaVaga", "VENDEDOR");
        put("vagasAtivasEmpresas/" + dono + "/l1/v1", vaga);
        put("vagasAtivasMundo/v1", vaga);
        put(CIDADE, vaga);
    }

    private MainSuperMercadoMActivity vagasDaLinha() {
        MainSuperMercadoMActivity casa = open(MainSuperMercadoMActivity.class);
        ((BottomNavigationView) casa.findViewById(R.id.bottomNavigationSupermercadosM)).setSelectedItemId(R.id.ic_vagas);
        idle();
        // A long press on the line lists its vacancies inside the home. A tap instead opens a
        // separate list screen, as the title-search test does.
        longPressRow(casa, R.id.recyclerAreaEmpresaListaLinhaServico, 0);
        assertEquals(1, linhas(casa, R.id.recyclerAreaEmpresaListaVagas));
        return casa;
    }

    @Test
    public void theOpenVacanciesOfALineAreListedAndAddOpensTheForm() {
        MainSuperMercadoMActivity casa = vagasDaLinha();
        click(casa, R.id.imgeButtonAreaEmpresaAdicionarVaga);
        // The add button carries the selected line id, "l1".
        assertEquals("l1", next(AreaEmpresaCriarVagaActivity.class).getStringExtra("idCategoriaSelecionada"));
    }

    @Test
    public void aLongPressOnAddOpensTheNewVacancyFormAndSavesIt() {
        // The company record is rewritten with location fields, so the new vacancy also gets a
        // city copy, which is checked below.
        put("empresasAtivas/" + dono, map("idUsuarioEmpresa", dono, "nomeEmpresa", "Mercado Bom", "statusEmpresa", "Sim",
                "paisEmpresa", "pt-Br-Brasil", "estadoEmpresa", "Estado: São Paulo", "cidadeEmpresa", "Cidade: Campinas"));
        MainSuperMercadoMActivity casa = vagasDaLinha();
        // A long press on the add button opens the form inside the home, where the title is typed.
        casa.findViewById(R.id.imgeButtonAreaEmpresaAdicionarVaga).performLongClick();
        idle();
        type(casa, R.id.TextInputEditAreaEmpresaTituoVaga, "Caixa");
        click(casa, R.id.buttonCadastrarVagaEmpresa);
        Map<String, Object> linha = node("vagasAtivasEmpresas/" + dono + "/l1");
        assertEquals(2, linha.size());
        linha.remove("v1");
        // The line now holds v1 and the new vacancy. Removing v1 from the returned map leaves only
        // the new id.
        String id = linha.keySet().iterator().next();
        assertEquals("Caixa", get("minhaCidadeVagas/pt-Br-Brasil/Estado: São Paulo/Cidade: Campinas/" + id + "/tituloVagaAreaEmpresaVaga"));
        // The world copy takes its category, "Vendas", from the line.
        assertEquals("Vendas", get("vagasAtivasMundo/" + id + "/categoriaAreaEmpresaVaga"));
    }

    @Test
    public void theVacanciesOfALineAreSearchedByTitle() {
        MainSuperMercadoMActivity casa = open(MainSuperMercadoMActivity.class);
        ((BottomNavigationView) casa.findViewById(R.id.bottomNavigationSupermercadosM)).setSelectedItemId(R.id.ic_vagas);
        idle();
        tapRow(casa, R.id.recyclerAreaEmpresaListaLinhaServico, 0);
        AreaEmpresaListaDeVagasActivity vagas = open(AreaEmpresaListaDeVagasActivity.class, next(AreaEmpresaListaDeVagasActivity.class));
        // The search menu item shows the search field that is looked up next.
        shadowOf(vagas).clickMenuItem(R.id.menPesquisarVaga);
        android.support.v7.widget.SearchView busca = vagas.findViewById(R.id.searchViewPesquisaVaga);
        busca.setQuery("caix", false);
        idle();
        assertEquals(0, linhas(vagas, R.id.recyclerAreaEmpresaListaVagas));
        busca.setQuery("vend", false);
        idle();
        // Lower-case queries match the upper-cased stored title: "vend" finds VENDEDOR and "caix"
        // finds nothing.
        assertEquals(1, linhas(vagas, R.id.recyclerAreaEmpresaListaVagas));
    }

    @Test
    public void aVacancyIsEditedThenDeleted() {
        MainSuperMercadoMActivity casa = vagasDaLinha();
        // A long press on a vacancy opens the same form, filled in for editing.
        longPressRow(casa, R.id.recyclerAreaEmpresaListaVagas, 0);
        type(casa, R.id.TextInputEditAreaEmpresaTituoVaga, "Vendedor externo");
        click(casa, R.id.buttonCadastrarVagaEmpresa);
        assertEquals("Vendedor externo", get("vagasAtivasEmpresas/" + dono + "/l1/v1/tituloVagaAreaEmpresaVaga"));
        // Saving also rewrites the search title as the new title upper-cased.
        assertEquals("VENDEDOR EXTERNO", get("vagasAtivasEmpresas/" + dono + "/l1/v1/tituloVagaParaConsultaAreaEmpresaVaga"));
        click(casa, R.id.buttonDeletarVagaEmpresa);
        assertNull(get("vagasAtivasEmpresas/" + dono + "/l1/v1"));
        // Deleting removes both the company copy and the world copy.
        assertNull(get("vagasAtivasMundo/v1"));
    }

    /** A vacancy saved with its city: the edit reaches the world and city copies, the delete the city copy. */
    @Test
    public void anEditedThenDeletedVacancyLeavesNoStaleCopy() {
        String v1 = "vagasAtivasEmpresas/" + dono + "/l1/v1/";
        put(v1 + "paisAreaEmpresaVaga", "pt-Br-Brasil");
        put(v1 + "estadoAreaEmpresaVaga", "Estado: São Paulo");
        // With location stored on the vacancy itself, the edit and the delete also reach the city
        // copy.
        put(v1 + "cidadeAreaEmpresaVaga", "Cidade: Campinas");
        MainSuperMercadoMActivity casa = vagasDaLinha();
        longPressRow(casa, R.id.recyclerAreaEmpresaListaVagas, 0);
        type(casa, R.id.TextInputEditAreaEmpresaTituoVaga, "Vendedor externo");
        click(casa, R.id.buttonCadastrarVagaEmpresa);
        assertEquals("VENDEDOR EXTERNO", get("vagasAtivasMundo/v1/tituloVagaParaConsultaAreaEmpresaVaga"));
        assertEquals("Vendedor externo", get(CIDADE + "/tituloVagaAreaEmpresaVaga"));
        click(casa, R.id.buttonDeletarVagaEmpresa);
        assertNull(get(CIDADE));
    }

    /** The jobs screen of Ana, who lives in Campinas and has a CV, showing the job of her city. */
    private static ListaDeVagasActivity vagasDaAna() {
        // The uid returned is the key for the user and CV records below.
        String ana = entrar("ana@exemplo.com", "Ana");
        // Her address lacks the "Estado: " and "Cidade: " prefixes used in CIDADE, yet the list
        // below must still show v1 from that path.
        put("usuarios/" + ana, map("id", ana, "nome", "Ana", "paisEntregaProduto", "Brasil",
                "estadoEntregaProduto", "São Paulo", "cidadeEntregaProduto", "Campinas"));
        put("meuCVVitae/" + ana, map("nomeMeuCurriculun", "Ana", "enderecoMeuCurriculun", "Rua B, 5"));
        ListaDeVagasActivity vagas = open(ListaDeVagasActivity.class);
        // Exactly one row: the seeded v1 of her city.
        assertEquals(1, linhas(vagas, R.id.recyListaVagasConsulta));
        return vagas;
    }

    /** The first state, then its first city, picked in the dialogs of "Buscar vagas em outra cidade". */
    private static void outraCidade(ListaDeVagasActivity vagas) {
        click(vagas, R.id.buttonBuscaVagaCidade);
        // The first dialog lists states. idle lets the city dialog appear before it becomes the
        // latest dialog.
        shadowOf(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView()).performItemClick(0);
        idle();
        shadowOf(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView()).performItemClick(0);
        idle();
    }

    @Test
    public void aUserFindsVacanciesOfHisCityAChosenCityAndTheWorld() {
        ListaDeVagasActivity vagas = vagasDaAna();
        tapRow(vagas, R.id.recyListaVagasConsulta, 0);
        next(AreaClienteAbrirDetalheVagaActivity.class);

        outraCidade(vagas);
        // The first state and city have no vacancy, so the city list empties.
        assertEquals(0, linhas(vagas, R.id.recyListaVagasConsulta));

        click(vagas, R.id.rbListaVagasPais);
        // The country button switches to the world list, which holds v1.
        assertEquals(1, linhas(vagas, R.id.recyListaVagasMundo));
    }

    @Test
    public void aNewJobInHisOwnCityDoesNotFillTheListOfTheChosenCity() {
        ListaDeVagasActivity vagas = vagasDaAna();
        outraCidade(vagas);
        put("minhaCidadeVagas/pt-Br-Brasil/Estado: São Paulo/Cidade: Campinas/v2", map("tituloVagaParaConsultaAreaEmpresaVaga", "CAIXA"));
        // A vacancy added to her home city must stay out while another city is chosen.
        assertEquals(0, linhas(vagas, R.id.recyListaVagasConsulta));
    }

    @Test
    public void aNewJobDoesNotReplaceTheResultsOfASearch() {
        ListaDeVagasActivity vagas = vagasDaAna();
        ((android.support.v7.widget.SearchView) vagas.findViewById(R.id.searchViewPesquisa)).setQuery("ven", false);
        click(vagas, R.id.rbListaVagasPais);
        ((android.support.v7.widget.SearchView) vagas.findViewById(R.id.searchViewPesquisaVagasMundo)).setQuery("ven", false);
        // Both lists are filtered by "ven" before vacancies titled "CAIXA" arrive. The counts must
        // stay at 1, so arrivals do not replace the search results.
        idle();
        put("minhaCidadeVagas/pt-Br-Brasil/Estado: São Paulo/Cidade: Campinas/v2", map("tituloVagaParaConsultaAreaEmpresaVaga", "CAIXA"));
        put("vagasAtivasMundo/v2", map("tituloVagaParaConsultaAreaEmpresaVaga", "CAIXA"));
        assertEquals(1, linhas(vagas, R.id.recyListaVagasConsulta));
        assertEquals(1, linhas(vagas, R.id.recyListaVagasMundo));
    }

    /** Taps on the first job right after "my city" is chosen again, and while a search is on its way. */
    @Test
    public void aJobTappedBeforeTheListIsReloadedDoesNotCrash() {
        ListaDeVagasActivity vagas = vagasDaAna();
        // The tap fires immediately after "my city" is clicked, before the list reloads. The next
        // line taps while a search is running.
        tapFirstRowRightAfter(vagas, R.id.recyListaVagasConsulta, () -> vagas.findViewById(R.id.rbListaVagasCidade).performClick());
        tapFirstRowWhileSearching(vagas, R.id.searchViewPesquisa, "ven", R.id.recyListaVagasConsulta);
        // Neither early tap starts a screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theWorldSearchOfTheStoresAsksForACvThenTheCvIsSavedAndARefusedApplicationDeleted() {
        String ana = entrar("ana@exemplo.com", "Ana");
        // A refused application under line l1, deleted at the end of the test.
        put("minhasCandidaturasAVagas/" + ana + "/l1", map("idCategoraAreaEmpresaListaCandidatoVaga", "l1",
                "statusCandidatoAreaEmpresaListaCandidatoVaga", "Recusado", "tituloVagaAreaEmpresaListaCandidatoVaga", "Vendedor"));
        MainLojasActivity lojas = open(MainLojasActivity.class);
        shadowOf(lojas).clickMenuItem(R.id.menuPesquisaVagasMundo);
        idle();
        // The stores screen's world search lists the one world vacancy, v1.
        assertEquals(1, linhas(lojas, R.id.recyclerPesquisaVagasMundo));
        tapRow(lojas, R.id.recyclerPesquisaVagasMundo, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        CadastrarCurriculumActivity cv = open(CadastrarCurriculumActivity.class, next(CadastrarCurriculumActivity.class));
        type(cv, R.id.editMeuCurriculunNome, "Ana");
        type(cv, R.id.editMeuCurriculunCidade, "Campinas");
        click(cv, R.id.buttonMeuCurriculunSalvarDados);
        // The form finishing is the sign the CV was saved.
        assertTrue(cv.isFinishing());
        assertEquals("Ana", get("meuCVVitae/" + ana + "/nomeMeuCurriculun"));

        // The applications screen is reached from the CV screen's options menu.
        shadowOf(cv).clickMenuItem(R.id.menuVagasQueMeCandidatei);
        ListaVagasQueMeCandidateiActivity minhas = open(ListaVagasQueMeCandidateiActivity.class, next(ListaVagasQueMeCandidateiActivity.class));
        click(minhas, R.id.radioBRecusados);
        assertEquals(1, linhas(minhas, R.id.recyListaVagasQueMeCandidatei));
        tapRow(minhas, R.id.recyListaVagasQueMeCandidatei, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Tapping a refused application and confirming deletes its record.
        assertNull(get("minhasCandidaturasAVagas/" + ana + "/l1"));
    }

    /** Ana's applications: one under review, two refused. */
    private static ListaVagasQueMeCandidateiActivity candidaturas(String ana) {
        put("minhasCandidaturasAVagas/" + ana + "/l1", map("idCategoraAreaEmpresaListaCandidatoVaga", "l1",
                "statusCandidatoAreaEmpresaListaCandidatoVaga", "Em analise", "tituloVagaAreaEmpresaListaCandidatoVaga", "Vendedor"));
        put("minhasCandidaturasAVagas/" + ana + "/l2", map("idCategoraAreaEmpresaListaCandidatoVaga", "l2",
                "statusCandidatoAreaEmpresaListaCandidatoVaga", "Recusado", "tituloVagaAreaEmpresaListaCandidatoVaga", "Caixa"));
        put("minhasCandidaturasAVagas/" + ana + "/l3", map("idCategoraAreaEmpresaListaCandidatoVaga", "l3",
                "statusCandidatoAreaEmpresaListaCandidatoVaga", "Recusado", "tituloVagaAreaEmpresaListaCandidatoVaga", "Gerente"));
        // The statuses are written before the screen opens, so its first load already has all
        // three.
        return open(ListaVagasQueMeCandidateiActivity.class);
    }

    @Test
    public void theRefusedApplicationsStayListedWhenTheOneUnderReviewMovesOn() {
        String ana = entrar("ana@exemplo.com", "Ana");
        ListaVagasQueMeCandidateiActivity minhas = candidaturas(ana);
        click(minhas, R.id.radioBRecusados);
        assertEquals(2, linhas(minhas, R.id.recyListaVagasQueMeCandidatei));
        // Only l1's status changes, and it moves to a status other than refused. The refused list
        // must keep its two rows.
        put("minhasCandidaturasAVagas/" + ana + "/l1/statusCandidatoAreaEmpresaListaCandidatoVaga", "Convidado para entrevista");
        assertEquals(2, linhas(minhas, R.id.recyListaVagasQueMeCandidatei));
    }

    @Test
    public void anApplicationTappedRightAfterAnotherStatusIsChosenDoesNotCrash() {
        ListaVagasQueMeCandidateiActivity minhas = candidaturas(entrar("ana@exemplo.com", "Ana"));
        tapFirstRowRightAfter(minhas, R.id.recyListaVagasQueMeCandidatei, () -> minhas.findViewById(R.id.radioBRecusados).performClick());
        // The early tap opens no dialog, and the list then settles at the two refused
        // applications.
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertEquals(2, linhas(minhas, R.id.recyListaVagasQueMeCandidatei));
    }
}
