/*
 * Exercises the company-owner options of the supermarket home under Robolectric. Each test picks a
 * menu option through opcao, opens the screen that option started, fills a form and submits it,
 * then checks the stored database paths and the lists on screen. setUp must seed the active
 * company under the owner's uid before the home opens, because the later screens and assertions
 * rely on that record's name, country, state, city and CEP. Notices, the single discount coupon
 * and events are each checked for saving, listing, searching or deleting, and for refusing
 * incomplete input.
 */
package com.alrato.santos.clevison.alrato.empresadono;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.SearchView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaAvisosParaClientesActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaEventosActivity;
import com.alrato.santos.clevison.alrato.activity.CadastrarCupomDeDescontoActivity;
import com.alrato.santos.clevison.alrato.activity.CadastrarEventoActivity;
import com.alrato.santos.clevison.alrato.activity.MainHomeEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.MainSuperMercadoMActivity;
import com.alrato.santos.clevison.alrato.activity.MeusAvisosActivity;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;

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

/** The options of a company home (MainSuperMercadoMActivity): notices, the discount coupon, events. */
@RunWith(RobolectricTestRunner.class)
public class AvisosCupomEventosTest {

    /**
     * Owner id set in setUp; every seeded and asserted path below is keyed by it.
     */
    private String uid;
    /**
     * The home screen opened once per test; opcao clicks its menu items.
     */
    private MainSuperMercadoMActivity casa;

    @Before
    public void setUp() {
        // The owner id comes first because the seeded company record and all later paths are built
        // from it.
        uid = dono();
        // The country, state, city and CEP seeded here come back in the event test as the
        // eventosMinhaCidade path and as cepEvento "13010-000", so changing them means changing
        // those assertions too.
        put("empresasAtivas/" + uid, map("idUsuarioEmpresa", uid, "nomeEmpresa", "Mercado Bom", "statusEmpresa", "Sim",
                "paisEmpresa", "pt-Br-Brasil", "estadoEmpresa", "Estado: São Paulo", "cidadeEmpresa", "Cidade: Campinas", "cepEmpresa", "13010-000"));
        // Opened after the seed so the home and the screens it starts find the company record.
        casa = open(MainSuperMercadoMActivity.class);
    }

    /**
     * Clicks a menu item on the home and opens the requested screen with the intent that
     * next(tela) returns, so any extras the option sets reach that screen as they would in the
     * app.
     */
    private <T extends android.app.Activity> T opcao(int item, Class<T> tela) {
        shadowOf(casa).clickMenuItem(item);
        return open(tela, next(tela));
    }

    @Test
    public void aNoticeIsWrittenListedAndDeleted() {
        MeusAvisosActivity avisos = opcao(R.id.menu_criar_aviso_restaurante, MeusAvisosActivity.class);
        click(avisos, R.id.buttonCadastrarAviso);
        AreaEmpresaAvisosParaClientesActivity novo = open(AreaEmpresaAvisosParaClientesActivity.class,
                next(AreaEmpresaAvisosParaClientesActivity.class));
        type(novo, R.id.textInputTituloAviso, "Feriado");
        type(novo, R.id.textInputAviso, "Fechados na segunda-feira");
        click(novo, R.id.buttonSalvarAviso);
        // A finishing form shows that the save went through and closed the screen.
        assertTrue(novo.isFinishing());
        Map<String, Object> salvos = node("avisosEmpresas/" + uid);
        // The notice key is generated, so the test reads the only child rather than looking up a
        // known key.
        assertEquals(1, salvos.size());
        assertEquals("Feriado", ((Map<?, ?>) salvos.values().iterator().next()).get("tituloAviso"));
        // The list on MeusAvisosActivity, still open behind the form, must already show the new
        // notice.
        assertEquals(1, linhas(avisos, R.id.recyclerAreaEmpresaListaAvisos));

        // Tapping the only row opens a confirmation dialog. Its positive button deletes the
        // notice, and idle lets the pending work run before the test checks that the owner's whole
        // notice node is gone.
        tapRow(avisos, R.id.recyclerAreaEmpresaListaAvisos, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(get("avisosEmpresas/" + uid));
    }

    /**
     * The same steps as the first test without the assertions; the body text is always "Texto".
     */
    private static void aviso(MeusAvisosActivity avisos, String titulo) {
        click(avisos, R.id.buttonCadastrarAviso);
        AreaEmpresaAvisosParaClientesActivity novo = open(AreaEmpresaAvisosParaClientesActivity.class,
                next(AreaEmpresaAvisosParaClientesActivity.class));
        type(novo, R.id.textInputTituloAviso, titulo);
        type(novo, R.id.textInputAviso, "Texto");
        click(novo, R.id.buttonSalvarAviso);
    }

    /** The company's page shows its notices to a client, each once, also when one more arrives meanwhile. */
    @Test
    public void aClientSeesEachNoticeOnce() {
        MeusAvisosActivity avisos = opcao(R.id.menu_criar_aviso_restaurante, MeusAvisosActivity.class);
        aviso(avisos, "Feriado");
        // The company handed to the client page carries only its id and name, under the extra
        // "minhaCompra".
        EmpresaCadastro empresa = new EmpresaCadastro();
        empresa.setIdUsuarioEmpresa(uid);
        empresa.setNomeEmpresa("Mercado Bom");
        MainHomeEmpresaActivity pagina = open(MainHomeEmpresaActivity.class,
                new Intent(casa, MainHomeEmpresaActivity.class).putExtra("minhaCompra", empresa));
        // Calls the navigation handler directly with the nav_avisos item taken from the drawer
        // menu, in place of a real tap.
        pagina.onNavigationItemSelected(((NavigationView) pagina.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_avisos));
        idle();
        // The second notice is written after the client page is already showing notices. "2
        // avisos." together with two rows shows that the late notice was added once and the first
        // one was not listed twice.
        aviso(avisos, "Promoção");
        assertEquals("2 avisos.", text(pagina, R.id.txtAreaClienteAvisos));
        assertEquals(2, linhas(pagina, R.id.recyAreaClienteAvisos));
    }

    @Test
    public void aNoticeNeedsTitleAndText() {
        MeusAvisosActivity avisos = opcao(R.id.menu_criar_aviso_restaurante, MeusAvisosActivity.class);
        click(avisos, R.id.buttonCadastrarAviso);
        AreaEmpresaAvisosParaClientesActivity novo = open(AreaEmpresaAvisosParaClientesActivity.class,
                next(AreaEmpresaAvisosParaClientesActivity.class));
        // Only the title is typed and the text is left empty. The whole avisosEmpresas root must
        // stay absent.
        type(novo, R.id.textInputTituloAviso, "Feriado");
        click(novo, R.id.buttonSalvarAviso);
        assertNull(get("avisosEmpresas"));
    }

    @Test
    public void theCouponIsSavedOnePerCompany() {
        CadastrarCupomDeDescontoActivity cupom = opcao(R.id.menu_cupom_desconto_restaurante, CadastrarCupomDeDescontoActivity.class);
        type(cupom, R.id.textInputNomeCupom, "BEMVINDO");
        type(cupom, R.id.editValorCupomDesconto, "R$5,00");
        // Prices are typed in R$ format and stored without the currency: "R$5,00" becomes "5.00",
        // and "R$1.050,00" becomes "1050.00" once the thousands dot is dropped and the decimal
        // comma becomes a dot.
        type(cupom, R.id.editValorValidadeCompra, "R$1.050,00");
        click(cupom, R.id.buttonSalvarCupom);
        // The second save changes only the name. The node still holds one coupon, now NATAL, so a
        // company keeps a single coupon that each save overwrites.
        type(cupom, R.id.textInputNomeCupom, "NATAL");
        click(cupom, R.id.buttonSalvarCupom);
        Map<String, Object> salvo = node("cupomDescontoEmpresas/" + uid);
        assertEquals("NATAL", salvo.get("nomeCupomDesconto"));
        assertEquals("5.00", salvo.get("valorDescontoSemRS"));
        assertEquals("1050.00", salvo.get("valorDescontoAcimaSemRS"));
        assertEquals("Cupom cadastrado com sucesso!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEventIsCreatedForTheCompanyAndItsCityAndFound() {
        AreaEmpresaEventosActivity eventos = opcao(R.id.menu_eventos_restaurante, AreaEmpresaEventosActivity.class);
        click(eventos, R.id.buttonAreaEmpresaCadastrarEvento);
        Intent intent = next(CadastrarEventoActivity.class);
        // The register screen receives the owner's uid as idEmpresaLogadaPEvento.
        assertEquals(uid, intent.getStringExtra("idEmpresaLogadaPEvento"));
        CadastrarEventoActivity evento = open(CadastrarEventoActivity.class, intent);
        type(evento, R.id.editTituloEventosMinhaEmpresa, "Festa junina");
        type(evento, R.id.editDetalheEventosMinhaEmpresa, "Quadrilha e quentão");
        type(evento, R.id.editDiaHoraEventosMinhaEmpresa, "24/06 às 19h");
        click(evento, R.id.buttonEnviarNovoServicoQuePresto);
        assertTrue(evento.isFinishing());

        Map<String, Object> salvos = node("eventosEmpresa/" + uid);
        assertEquals(1, salvos.size());
        String id = salvos.keySet().iterator().next();
        // The filter title is stored upper-cased: "Festa junina" becomes "FESTA JUNINA". The CEP
        // is copied from the seeded company.
        assertEquals("FESTA JUNINA", ((Map<?, ?>) salvos.get(id)).get("tituloEventoParaFiltroEvento"));
        assertEquals("13010-000", ((Map<?, ?>) salvos.get(id)).get("cepEvento"));
        // The same event id is also written under the company's country, state and city, taken
        // from the seed.
        assertEquals("Festa junina", get("eventosMinhaCidade/pt-Br-Brasil/Estado: São Paulo/Cidade: Campinas/" + id + "/tituloEventoEvento"));
        assertEquals(1, linhas(eventos, R.id.recyclerPesquisaAreaEmpresaEventos));

        // A second event is seeded directly with the filter title BINGO. The search "fes" must
        // then leave only the Festa junina row.
        put("eventosEmpresa/" + uid + "/outro", map("idEventoEvento", "outro", "tituloEventoEvento", "Bingo", "tituloEventoParaFiltroEvento", "BINGO",
                "dadosEmpresa", map("idUsuarioEmpresa", uid, "nomeEmpresa", "Mercado Bom")));
        ((SearchView) eventos.findViewById(R.id.searchAreaCliFocoPromocoes)).setQuery("fes", false);
        idle();
        assertEquals(1, linhas(eventos, R.id.recyclerPesquisaAreaEmpresaEventos));
    }

    @Test
    public void anEventNeedsEveryField() {
        AreaEmpresaEventosActivity eventos = opcao(R.id.menu_eventos_restaurante, AreaEmpresaEventosActivity.class);
        click(eventos, R.id.buttonAreaEmpresaCadastrarEvento);
        CadastrarEventoActivity evento = open(CadastrarEventoActivity.class, next(CadastrarEventoActivity.class));
        type(evento, R.id.editTituloEventosMinhaEmpresa, "Festa junina");
        click(evento, R.id.buttonEnviarNovoServicoQuePresto);
        assertNull(get("eventosEmpresa"));
        assertEquals("Por favor, preencha todos os campos!", ShadowToast.getTextOfLatestToast());
    }
}
