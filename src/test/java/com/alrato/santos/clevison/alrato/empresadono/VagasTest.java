/*
 * Drives the job-vacancy screens end to end under Robolectric, writing and reading a stored tree
 * of paths and opening, typing into and tapping activities through the statically imported Emp
 * helpers. setUp stores an active company for the owner's uid in a fixed country, state and city.
 * criarVaga builds on it: the owner adds the service line "Vendas" and creates one vacancy in it,
 * and the vacancy id it returns keys every later path check. The other tests sign a candidate in
 * with entrar, give her a CV where needed, and then apply, count, approve or search, switching
 * accounts between steps in the order each flow needs.
 */
package com.alrato.santos.clevison.alrato.empresadono;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.widget.EditText;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaClienteAbrirDetalheVagaActivity;
import com.alrato.santos.clevison.alrato.activity.AreaClienteFocoTodasVagasEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaCriarVagaActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaCurriculumUsuarioActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaInformacoesVagaActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaListaCandidatosVagaActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaListaDeVagasActivity;
import com.alrato.santos.clevison.alrato.activity.CadastrarCurriculumActivity;
import com.alrato.santos.clevison.alrato.activity.ListaVagasQueMeCandidateiActivity;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vacancies: the owner's service lines and vacancies, a user applying, the owner approving him. */
@RunWith(RobolectricTestRunner.class)
public class VagasTest {

    /**
     * Uid of the company owner, set before each test; the paths under empresasAtivas,
     * linhaServicoAtivasEmpresas, vagasAtivasSemCategoria and empresasCandidatosAVagas are keyed
     * by it.
     */
    private String dono;

    @Before
    public void setUp() {
        // The owner account is made first so that the company record written next is keyed by its
        // uid. The country, state and city strings in that record are the exact path segments read
        // back under minhaCidadeVagas in criarVaga.
        dono = dono();
        put("empresasAtivas/" + dono, map("idUsuarioEmpresa", dono, "nomeEmpresa", "Mercado Bom", "statusEmpresa", "Sim",
                "paisEmpresa", "pt-Br-Brasil", "estadoEmpresa", "Estado: São Paulo", "cidadeEmpresa", "Cidade: Campinas"));
    }

    /** The owner creates the line "Vendas" and a vacancy in it; returns the vacancy id. */
    private String criarVaga() {
        // Selecting the vacancies tab on the owner's home screen and idling lets the tab's views,
        // including the add-line button, be found on the activity.
        MainSuperMercadoMActivity casa = open(MainSuperMercadoMActivity.class);
        ((BottomNavigationView) casa.findViewById(R.id.bottomNavigationSupermercadosM)).setSelectedItemId(R.id.ic_vagas);
        idle();
        click(casa, R.id.imgeButtonAreaEmpresaAdicionarLinhaServico);
        // The add button opens an input dialog whose custom view is the EditText that takes the
        // line name; pressing the positive button stores the line.
        AlertDialog dialogo = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialogo).getView()).setText("Vendas");
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Exactly one service line is stored and shown as one row, so tapping row 0 below opens
        // that line's vacancies.
        assertEquals(1, node("linhaServicoAtivasEmpresas/" + dono).size());
        assertEquals(1, linhas(casa, R.id.recyclerAreaEmpresaListaLinhaServico));

        tapRow(casa, R.id.recyclerAreaEmpresaListaLinhaServico, 0);
        // The vacancy list is built from the Intent that next returns for its class, so the extras
        // set by the tapped row reach it.
        AreaEmpresaListaDeVagasActivity vagas = open(AreaEmpresaListaDeVagasActivity.class, next(AreaEmpresaListaDeVagasActivity.class));
        shadowOf(vagas).clickMenuItem(R.id.menCadastrarVaga);
        AreaEmpresaCriarVagaActivity criar = open(AreaEmpresaCriarVagaActivity.class, next(AreaEmpresaCriarVagaActivity.class));
        type(criar, R.id.editNomeVagaAreaEmpresaCriarVaga, "Vendedor");
        type(criar, R.id.editSalarioAreaEmpresaCriarVaga, "R$ 2.000,00");
        type(criar, R.id.editQtdVagasAreaEmpresaCriarVaga, "2");
        type(criar, R.id.editPrincipaisRespAreaEmpresaCriarVaga, "Atender clientes");
        type(criar, R.id.editExigenciasAreaEmpresaCriarVaga, "Ensino médio");
        type(criar, R.id.editLocalProvaAreaEmpresaCriarVaga, "Rua A, 10");
        // Saving finishes the create screen, and the list behind it then shows the new vacancy as
        // its only row.
        click(criar, R.id.buttonCadastrarAreaEmpresaCriarVaga);
        assertTrue(criar.isFinishing());
        assertEquals(1, linhas(vagas, R.id.recyclerAreaEmpresaListaVagas));

        // The vacancy is indexed three times: the owner's uncategorised list, the world list and
        // the city list. Its id is taken from the first list, which holds exactly one child, and
        // then looked up in the other two.
        Map<String, Object> semCategoria = node("vagasAtivasSemCategoria/" + dono);
        assertEquals(1, semCategoria.size());
        String idVaga = semCategoria.keySet().iterator().next();
        assertNotNull(get("vagasAtivasMundo/" + idVaga));
        // The city path is built from setUp's values: pt-Br-Brasil, then Estado: São Paulo, then
        // Cidade: Campinas, then the vacancy id. Changing the company's location in setUp changes
        // this path.
        assertEquals("Vendedor", get("minhaCidadeVagas/pt-Br-Brasil/Estado: São Paulo/Cidade: Campinas/" + idVaga + "/tituloVagaAreaEmpresaVaga"));
        return idVaga;
    }

    @Test
    public void aVacancyIsCreatedInAServiceLine() {
        // Runs only the creation flow; every assertion for it lives inside criarVaga.
        criarVaga();
    }

    @Test
    public void aUserAppliesAndTheOwnerApprovesHim() {
        String idVaga = criarVaga();

        // The CV is stored for the candidate before she browses, so tapping a vacancy opens its
        // detail screen rather than the write-a-CV prompt checked in the last test.
        String candidato = entrar("ana@exemplo.com", "Ana");
        put("meuCVVitae/" + candidato, map("nomeMeuCurriculun", "Ana", "enderecoMeuCurriculun", "Rua B, 5"));
        Intent paraVagas = new Intent(RuntimeEnvironment.getApplication(), AreaClienteFocoTodasVagasEmpresaActivity.class);
        paraVagas.putExtra("idEmpresaEscolhida", dono);
        paraVagas.putExtra("nomeEmpresa", "Mercado Bom");
        paraVagas.putExtra("minhaCompra", dono);
        AreaClienteFocoTodasVagasEmpresaActivity vagas = open(AreaClienteFocoTodasVagasEmpresaActivity.class, paraVagas);
        tapRow(vagas, R.id.recyclerPesquisaAreaCliFocoVagas, 0);
        AreaClienteAbrirDetalheVagaActivity detalhe = open(AreaClienteAbrirDetalheVagaActivity.class, next(AreaClienteAbrirDetalheVagaActivity.class));
        // Applying finishes the detail screen, stores the application with status "Em analise"
        // under owner, vacancy and candidate, and raises the participant count to 1. The count is
        // compared through Number, so either integer type that comes back passes.
        click(detalhe, R.id.buttonStatusAreaClienteDetalheVaga);
        assertTrue(detalhe.isFinishing());
        assertEquals("Em analise", get("empresasCandidatosAVagas/" + dono + "/" + idVaga + "/" + candidato + "/statusCandidatoAreaEmpresaListaCandidatoVaga"));
        assertEquals(1L, ((Number) get("vagasAtivasSemCategoria/" + dono + "/" + idVaga + "/participantesAreaEmpresaVaga")).longValue());

        // The owner signs back in before the company-side screens are opened.
        entrar("dono@exemplo.com", "Dono");
        // criarVaga does not return the line id, so it is read as the only key under the owner's
        // service lines and passed with the owner and vacancy ids.
        Map<?, ?> linhas = node("linhaServicoAtivasEmpresas/" + dono);
        String linha = (String) linhas.keySet().iterator().next();
        Intent paraInfo = new Intent(RuntimeEnvironment.getApplication(), AreaEmpresaInformacoesVagaActivity.class);
        paraInfo.putExtra("idEmpresaVaga", dono);
        paraInfo.putExtra("idCategoriaSelecionada", linha);
        paraInfo.putExtra("idVagaEscolhida", idVaga);
        AreaEmpresaInformacoesVagaActivity info = open(AreaEmpresaInformacoesVagaActivity.class, paraInfo);
        click(info, R.id.buttonCandidatosAreaEmpresaInformacoesVaga);
        AreaEmpresaListaCandidatosVagaActivity candidatos = open(AreaEmpresaListaCandidatosVagaActivity.class,
                next(AreaEmpresaListaCandidatosVagaActivity.class));
        // One candidate row, Ana's; tapping it opens her CV, where her name is shown with the
        // "Nome: " prefix.
        assertEquals(1, linhas(candidatos, R.id.recyListaVagasQueMeCandidateiListaCandidatosAreaEmpresa));
        tapRow(candidatos, R.id.recyListaVagasQueMeCandidateiListaCandidatosAreaEmpresa, 0);
        AreaEmpresaCurriculumUsuarioActivity cv = open(AreaEmpresaCurriculumUsuarioActivity.class, next(AreaEmpresaCurriculumUsuarioActivity.class));
        assertEquals("Nome: Ana", ((android.widget.TextView) cv.findViewById(R.id.txtNomeCandidatoAreaEmpresaCurriculun)).getText().toString());
        click(cv, R.id.buttonConversarComCandidato);
        // The chat is started with the extra euSouUmaEmpresa, a Usuario whose id must equal the
        // candidate's uid.
        assertEquals(candidato, ((com.alrato.santos.clevison.alrato.model.Usuario) next(
                com.alrato.santos.clevison.alrato.activity.ConversaActivity.class).getSerializableExtra("euSouUmaEmpresa")).getId());
        // Approving rewrites the same application status, from "Em analise" to "Aprovado".
        click(cv, R.id.buttonAprovarCandidato);
        assertEquals("Aprovado", get("empresasCandidatosAVagas/" + dono + "/" + idVaga + "/" + candidato + "/statusCandidatoAreaEmpresaListaCandidatoVaga"));

        entrar("ana@exemplo.com", "Ana");
        // Back as Ana, the approved filter of her applied-vacancies list shows the single approved
        // application.
        ListaVagasQueMeCandidateiActivity minhas = open(ListaVagasQueMeCandidateiActivity.class);
        click(minhas, R.id.radioAprovados);
        assertEquals(1, linhas(minhas, R.id.recyListaVagasQueMeCandidatei));
    }

    /** Ana, who has a CV, opens the company's vacancies. */
    private AreaClienteFocoTodasVagasEmpresaActivity vagasComCurriculo(String candidato) {
        // Writes the CV under the candidate's uid before the screen opens. Unlike the inline setup
        // in aUserAppliesAndTheOwnerApprovesHim, only idEmpresaEscolhida is passed.
        put("meuCVVitae/" + candidato, map("nomeMeuCurriculun", "Ana", "enderecoMeuCurriculun", "Rua B, 5"));
        Intent paraVagas = new Intent(RuntimeEnvironment.getApplication(), AreaClienteFocoTodasVagasEmpresaActivity.class);
        paraVagas.putExtra("idEmpresaEscolhida", dono);
        return open(AreaClienteFocoTodasVagasEmpresaActivity.class, paraVagas);
    }

    @Test
    public void anApplicationKeepsTheVacancysSearchTitle() {
        String idVaga = criarVaga();
        String candidato = entrar("ana@exemplo.com", "Ana");
        tapRow(vagasComCurriculo(candidato), R.id.recyclerPesquisaAreaCliFocoVagas, 0);
        AreaClienteAbrirDetalheVagaActivity detalhe = open(AreaClienteAbrirDetalheVagaActivity.class, next(AreaClienteAbrirDetalheVagaActivity.class));
        click(detalhe, R.id.buttonStatusAreaClienteDetalheVaga);
        String candidatura = "empresasCandidatosAVagas/" + dono + "/" + idVaga + "/" + candidato + "/";
        // The application keeps the title as typed and an upper-cased copy under its own key, so
        // "Vendedor" is also stored as "VENDEDOR".
        assertEquals("Vendedor", get(candidatura + "tituloVagaAreaEmpresaListaCandidatoVaga"));
        assertEquals("VENDEDOR", get(candidatura + "tituloVagaParaConsultaAreaEmpresaListaCandidatoVaga"));
    }

    @Test
    public void anApplicationAddsToTheCountOthersRaisedWhileTheVacancyWasOpen() {
        String idVaga = criarVaga();
        String candidato = entrar("ana@exemplo.com", "Ana");
        tapRow(vagasComCurriculo(candidato), R.id.recyclerPesquisaAreaCliFocoVagas, 0);
        AreaClienteAbrirDetalheVagaActivity detalhe = open(AreaClienteAbrirDetalheVagaActivity.class, next(AreaClienteAbrirDetalheVagaActivity.class));
        // Bia applies while Ana reads the vacancy.
        put("vagasAtivasSemCategoria/" + dono + "/" + idVaga + "/participantesAreaEmpresaVaga", 1);
        // The count is raised to 1 at all three index paths after the detail screen has opened.
        // The expected 2 at each path means the application adds one to the value stored at click
        // time, not to a count read when the screen opened.
        put("vagasAtivasMundo/" + idVaga + "/participantesAreaEmpresaVaga", 1);
        String cidade = "minhaCidadeVagas/pt-Br-Brasil/Estado: São Paulo/Cidade: Campinas/" + idVaga + "/participantesAreaEmpresaVaga";
        put(cidade, 1);
        click(detalhe, R.id.buttonStatusAreaClienteDetalheVaga);
        assertEquals(2L, ((Number) get("vagasAtivasSemCategoria/" + dono + "/" + idVaga + "/participantesAreaEmpresaVaga")).longValue());
        assertEquals(2L, ((Number) get("vagasAtivasMundo/" + idVaga + "/participantesAreaEmpresaVaga")).longValue());
        assertEquals(2L, ((Number) get(cidade)).longValue());
    }

    /** A tap on the first vacancy while a search is on its way: the list is laid out again first, as the next frame does. */
    @Test
    public void aVacancyTappedWhileASearchIsOnItsWayDoesNotCrash() {
        criarVaga();
        AreaClienteFocoTodasVagasEmpresaActivity vagas = vagasComCurriculo(entrar("ana@exemplo.com", "Ana"));
        tapFirstRowWhileSearching(vagas, R.id.searchAreaCliFocoVagas, "ven", R.id.recyclerPesquisaAreaCliFocoVagas);
        // No activity is started after the tap that lands during the search; the test mainly
        // checks that this tap does not throw.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withoutACvTheUserIsSentToWriteOne() {
        criarVaga();
        entrar("ana@exemplo.com", "Ana");
        Intent paraVagas = new Intent(RuntimeEnvironment.getApplication(), AreaClienteFocoTodasVagasEmpresaActivity.class);
        paraVagas.putExtra("idEmpresaEscolhida", dono);
        AreaClienteFocoTodasVagasEmpresaActivity vagas = open(AreaClienteFocoTodasVagasEmpresaActivity.class, paraVagas);
        // With no CV stored, the row tap shows a dialog instead of the detail screen, and its
        // positive button has to lead to CadastrarCurriculumActivity, which next is then asked
        // for.
        tapRow(vagas, R.id.recyclerPesquisaAreaCliFocoVagas, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        next(CadastrarCurriculumActivity.class);
    }
}
