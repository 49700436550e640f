/*
 * Exercises the classified-ad screens under Robolectric on a shared seeded store. setUp creates
 * the owner's user node and three ads saved through the model, all sold by the owner: a1
 * Santos/São Paulo Moda, a2 Salvador/Bahia Moda, a3 Campinas/São Paulo Livros. Each test walks the
 * screens with clicks, taps and typing, then checks rows, toasts, dialogs and the saved nodes.
 * publicos, detalhe, dele and daMinhaCidade open screens the way the app reaches them, while
 * escolher, responder and pausa drive the dialogs and the clock. Because the seller is the owner,
 * the same uid is both buyer and seller in the praise, complaint, block and chat tests.
 */
package com.alrato.santos.clevison.alrato.empresacliente;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.widget.EditText;
import android.widget.Spinner;

import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AnunciosActivity;
import com.alrato.santos.clevison.alrato.activity.AnunciosCriticasActivity;
import com.alrato.santos.clevison.alrato.activity.AnunciosElogiosActivity;
import com.alrato.santos.clevison.alrato.activity.AnunciosPerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.CadastrarAnuncioActivity;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.DetalheProdutoAnunciadoActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.MainLojasActivity;
import com.alrato.santos.clevison.alrato.activity.MeuAnuncioDetalheAlterarActivity;
import com.alrato.santos.clevison.alrato.activity.MeusAnunciosActivity;
import com.alrato.santos.clevison.alrato.activity.PrecoAnunciosActivity;
import com.alrato.santos.clevison.alrato.model.Anuncio;
import com.alrato.santos.clevison.alrato.model.DadosEnderecoUsuario;
import com.alrato.santos.clevison.alrato.model.Usuario;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import fcm.standin.FcmSendEndpoint;

import static com.alrato.santos.clevison.alrato.empresacliente.EC.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Classified ads: the public list and its filters, an ad's detail, the seller's ads, praise, my ads. */
@RunWith(RobolectricTestRunner.class)
public class AnunciosTest {

    /**
     * The signed-in owner's id. It is also the seller of every seeded ad and the owner of the
     * praise, complaint and token nodes.
     */
    private String uid;

    @Before
    public void setUp() {
        uid = dono();
        put("usuarios/" + uid, map("id", uid, "nome", "Dono"));
        // a1 and a3 share São Paulo, and a1 and a2 share Moda. The filter test therefore goes from
        // 3 to 2 rows by state, then from 2 to 1 by category.
        anuncio("a1", "São Paulo", "Santos", "Moda", "Camisa");
        anuncio("a2", "Bahia", "Salvador", "Moda", "Vestido");
        anuncio("a3", "São Paulo", "Campinas", "Livros", "Livro");
    }

    /** An ad as CadastrarAnuncioActivity saves it: Anuncio.salvarAnuncioUsuario. */
    private void anuncio(String id, String estado, String cidade, String categoria, String titulo) {
        Usuario vendedor = new Usuario();
        vendedor.setId(uid);
        vendedor.setNome("Dono");
        Anuncio a = new Anuncio();
        a.setIdAnuncio(id);
        a.setPaisAnuncio("Brasil");
        a.setEstadoAnuncio(estado);
        a.setCidadeAnuncio(cidade);
        a.setCategoriaAnuncio(categoria);
        a.setTituloAnuncio(titulo);
        a.setUsuarioVendedor(vendedor);
        a.setFotosAnuncio(Collections.singletonList("https://exemplo.com/f.png"));
        // The model's save writes both copies. The sold and delete tests later look them up under
        // meus_Anuncios_Como_Usuario and under Brasil/state/city/category/id.
        a.salvarAnuncioUsuario();
        // Lets the writes and the listeners of any open screen run before the caller reads rows or
        // nodes.
        idle();
    }

    /**
     * Opens the filter dialog through the button, selects the spinner entry equal to valor, then
     * confirms. If valor is missing, nothing is selected and the spinner's current entry is
     * confirmed; if it appears twice, the last match wins.
     */
    private static void escolher(android.app.Activity a, int botao, String valor) {
        click(a, botao);
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        Spinner s = d.findViewById(R.id.spinnerFiltroAnuncio);
        for (int i = 0; i < s.getCount(); i++) {
            if (valor.equals(s.getItemAtPosition(i))) s.setSelection(i);
        }
        // idle after the confirmation, so the list is already refiltered when the caller counts
        // rows.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The public list is reached through the stores screen's menu.
     */
    private AnunciosActivity publicos() {
        MainLojasActivity lojas = open(MainLojasActivity.class);
        shadowOf(lojas).clickMenuItem(R.id.menuAnunciosPublicos);
        return openNext(AnunciosActivity.class);
    }

    /** The detail of the public list's first ad. */
    private DetalheProdutoAnunciadoActivity detalhe() {
        // Row 0 is whichever ad the list shows first. All three ads have the same seller, so the
        // seller-based tests do not depend on which one it is.
        AnunciosActivity anuncios = publicos();
        tapRow(anuncios, R.id.recyclerAnunciosPublicosUsuarios, 0);
        return openNext(DetalheProdutoAnunciadoActivity.class);
    }

    @Test
    public void thePublicAdsAreListedAndFilteredByStateThenCategory() {
        AnunciosActivity anuncios = publicos();
        assertEquals(3, linhas(anuncios, R.id.recyclerAnunciosPublicosUsuarios));
        // From 3 to 2 rows: a2 in Bahia drops out.
        escolher(anuncios, R.id.buttonFiltrarEstadoAnuncio, "São Paulo");
        assertEquals(2, linhas(anuncios, R.id.recyclerAnunciosPublicosUsuarios));
        // From 2 to 1 row: of a1 (Moda) and a3 (Livros), only a3 stays.
        escolher(anuncios, R.id.buttonFiltrarCategoriaAnuncio, "Livros");
        assertEquals(1, linhas(anuncios, R.id.recyclerAnunciosPublicosUsuarios));
    }

    @Test
    public void aNewAdKeepsTheChosenFilters() {
        AnunciosActivity anuncios = publicos();
        escolher(anuncios, R.id.buttonFiltrarEstadoAnuncio, "São Paulo");
        // a4 is in Bahia, so with São Paulo chosen the list stays at 2 although the store now
        // holds four ads.
        anuncio("a4", "Bahia", "Salvador", "Livros", "Revista");
        assertEquals(2, linhas(anuncios, R.id.recyclerAnunciosPublicosUsuarios));
        escolher(anuncios, R.id.buttonFiltrarCategoriaAnuncio, "Livros");
        // a5 is in São Paulo but is Moda, so under São Paulo plus Livros only a3 remains. Both
        // filters are applied again to the new data.
        anuncio("a5", "São Paulo", "Santos", "Moda", "Saia");
        assertEquals(1, linhas(anuncios, R.id.recyclerAnunciosPublicosUsuarios));
    }

    @Test
    public void aCategoryNeedsAStateFirst() {
        AnunciosActivity anuncios = publicos();
        // With no state chosen, the category button stops at a toast.
        click(anuncios, R.id.buttonFiltrarCategoriaAnuncio);
        assertEquals("Por favor, escolha primeiro um Estado!", ShadowToast.getTextOfLatestToast());
    }

    /** Ad -> detail -> "more ads" of the seller -> praise of the seller. */
    @Test
    public void anAdLeadsToTheSellersAdsAndToPraisingHim() {
        DetalheProdutoAnunciadoActivity detalhe = detalhe();

        // All three seeded ads belong to the seller, so his list shows 3 rows.
        shadowOf(detalhe).clickMenuItem(R.id.menu_mais_anuncios);
        AnunciosPerfilAmigoSelecionadoActivity dele = openNext(AnunciosPerfilAmigoSelecionadoActivity.class);
        assertEquals(3, linhas(dele, R.id.recyAnunAmigoSelecionado));

        // The praise menu is clicked on the same detail screen that opened the seller's list.
        shadowOf(detalhe).clickMenuItem(R.id.menu_elogios);
        AnunciosElogiosActivity elogios = openNext(AnunciosElogiosActivity.class);
        type(elogios, R.id.editCaixaComentarioDetalheProDesc, "Ótimo vendedor");
        click(elogios, R.id.buttonSalvarElogioUsuario);
        assertEquals("Elogio salvo com sucesso!", ShadowToast.getTextOfLatestToast());
        // Praise is filed under the seller's id, which here is the owner's own.
        Map<String, Object> salvos = node("meusAnunciosElogios/" + uid);
        assertEquals(1, salvos.size());
        // The saved praise also shows as one row on the screen that saved it.
        assertEquals(1, linhas(elogios, R.id.recyAnunciosElogios));
    }

    /** Ad -> detail -> complaints of the seller: a new complaint waits for an answer. */
    @Test
    public void aComplaintWaitsForTheSellersAnswer() {
        DetalheProdutoAnunciadoActivity detalhe = detalhe();
        shadowOf(detalhe).clickMenuItem(R.id.menu_criticas);
        AnunciosCriticasActivity criticas = openNext(AnunciosCriticasActivity.class);
        type(criticas, R.id.editCaixaComentarioDetalheProDesc, "Não entregou");
        click(criticas, R.id.buttonSalvarCriticaUsuario);
        // Complaints are filed under the seller's id.
        Map<String, Object> salvas = node("meusAnunciosCriticas/" + uid);
        assertEquals(1, salvas.size());
        assertEquals("aguardandoResposta", ((Map<?, ?>) salvas.values().iterator().next()).get("statusCritica"));
        // The unanswered radio lists the new complaint and the answered radio lists none: the two
        // lists split on statusCritica.
        click(criticas, R.id.rBAnunciosNaoRespondidas);
        assertEquals(1, linhas(criticas, R.id.recyAnunciosStatusCriticas));
        click(criticas, R.id.rBAnunciosRespondidas);
        assertEquals(0, linhas(criticas, R.id.recyAnunciosStatusCriticas));
    }

    /** Saves an empty text, then a real one, on the seller's praise or complaints screen: one push only. */
    private void soOTextoSalvoAvisaOVendedor(int menu, Class<? extends android.app.Activity> tela, int salvar) throws Exception {
        // Starts a local endpoint that records push requests. The system property points Client at
        // it and is cleared in finally, together with stopping the endpoint.
        FcmSendEndpoint push = FcmSendEndpoint.start();
        System.setProperty(Client.BASE_URL_PROPERTY, push.baseUrl());
        try {
            // Gives the seller a token, so a push has somewhere to go.
            put("Tokens/" + uid, new Token("tokenDoDono"));
            shadowOf(detalhe()).clickMenuItem(menu);
            android.app.Activity a = openNext(tela);
            // The first save happens with the text box still empty.
            click(a, salvar);
            type(a, R.id.editCaixaComentarioDetalheProDesc, "Atencioso");
            click(a, salvar);
            // Asks for two requests within 3000, so a push sent by the empty save would also be
            // caught; exactly one may arrive.
            List<JsonObject> enviados = push.awaitRequests(2, 3000);
            assertEquals(1, enviados.size());
            // The body ends with the typed text, so the single push comes from the second save.
            assertTrue(enviados.get(0).getAsJsonObject("data").get("body").getAsString().endsWith("Atencioso"));
        } finally {
            System.clearProperty(Client.BASE_URL_PROPERTY);
            push.stop();
        }
    }

    @Test
    public void anEmptyComplaintSendsNoPush() throws Exception {
        soOTextoSalvoAvisaOVendedor(R.id.menu_criticas, AnunciosCriticasActivity.class, R.id.buttonSalvarCriticaUsuario);
    }

    @Test
    public void anEmptyPraiseSendsNoPush() throws Exception {
        soOTextoSalvoAvisaOVendedor(R.id.menu_elogios, AnunciosElogiosActivity.class, R.id.buttonSalvarElogioUsuario);
    }

    /** As ResumoMiguxoDoCoracaoActivity opens it: the user's id only. */
    private AnunciosPerfilAmigoSelecionadoActivity dele() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AnunciosPerfilAmigoSelecionadoActivity.class);
        // Only the id extra is passed; the screen loads the seller's ads from it.
        i.putExtra("miguxoDoCoracaoId", uid);
        return open(AnunciosPerfilAmigoSelecionadoActivity.class, i);
    }

    @Test
    public void theSellersAdsOpenWithHisIdOnly() {
        AnunciosPerfilAmigoSelecionadoActivity dele = dele();
        assertEquals(3, linhas(dele, R.id.recyAnunAmigoSelecionado));
        // The screen writes the seller's ad count back to his node: 3. It is compared as 3L
        // because stored numbers are read back as Long.
        assertEquals(3L, node("usuarios/" + uid).get("anuncios"));
    }

    /** I live in Santos, where a dictionary is also advertised: the ads of my city, as the communities tab opens them. */
    private AnunciosPerfilAmigoSelecionadoActivity daMinhaCidade() {
        DadosEnderecoUsuario endereco = new DadosEnderecoUsuario();
        endereco.setPaisEnderecoUsuario("Brasil");
        endereco.setEstadoEnderecoUsuario("São Paulo");
        endereco.setCidadeEnderecoUsuario("Santos");
        put("enderecoUsuarioEntProd/" + uid, endereco);
        // Santos now has a1 (Moda) and a4 (Livros); a3 is in Campinas and a2 in Bahia.
        anuncio("a4", "São Paulo", "Santos", "Livros", "Dicionário");
        MainActivity main = open(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.ic_comunidades);
        idle();
        click(main, R.id.rBAnunciosMinhaCidade);
        return openNext(AnunciosPerfilAmigoSelecionadoActivity.class);
    }

    /** From the communities tab, the ads of my city: all of them under "Todos". */
    @Test
    public void theAdsOfMyCityAreAllListed() {
        AnunciosPerfilAmigoSelecionadoActivity cidade = daMinhaCidade();
        click(cidade, R.id.radioAnunciosTodos);
        assertEquals(2, linhas(cidade, R.id.recyAnunAmigoSelecionado));
    }

    @Test
    public void aNewAdKeepsTheSellersCategory() {
        AnunciosPerfilAmigoSelecionadoActivity dele = dele();
        // Of the seller's three ads, only a3 is Livros.
        click(dele, R.id.radioAnunciosLivros);
        assertEquals(1, linhas(dele, R.id.recyAnunAmigoSelecionado));
        // a4 is Moda, so the Livros selection keeps the list at 1 row after the new data arrives.
        anuncio("a4", "Bahia", "Salvador", "Moda", "Saia");
        assertEquals(1, linhas(dele, R.id.recyAnunAmigoSelecionado));
    }

    @Test
    public void aNewAdKeepsTheCategoryOfMyCity() {
        AnunciosPerfilAmigoSelecionadoActivity cidade = daMinhaCidade();
        // Moda, then Livros: the last pick is the one the update has to keep.
        click(cidade, R.id.radioAnunciosModa);
        click(cidade, R.id.radioAnunciosLivros);
        // a5 is a Santos Moda ad, so with Livros selected it stays hidden, and the single row is
        // a4's Dicionário.
        anuncio("a5", "São Paulo", "Santos", "Moda", "Saia");
        assertEquals(1, linhas(cidade, R.id.recyAnunAmigoSelecionado));
        assertTrue(textos(row(cidade, R.id.recyAnunAmigoSelecionado, 0)).contains("Dicionário"));
    }

    @Test
    public void aSellerWhoBlockedMeHidesHisAds() {
        // The seller's blocked-contacts node holds the viewer; both are uid here.
        put("contatosBloqueados/" + uid + "/" + uid, map("id", uid));
        AnunciosPerfilAmigoSelecionadoActivity dele = dele();
        assertEquals("Você não tem autorização para ver os dados desse perfil!", ShadowToast.getTextOfLatestToast());
        // After the refusal toast, the screen finishes itself.
        assertTrue(dele.isFinishing());
    }

    @Test
    public void aNewAdNeedsThreePhotos() {
        MeusAnunciosActivity meus = open(MeusAnunciosActivity.class);
        click(meus, R.id.fab);
        CadastrarAnuncioActivity novo = openNext(CadastrarAnuncioActivity.class);
        // Saving with no photo picked stops at the toast.
        click(novo, R.id.buttonSalvarAnuncio);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("selecionar 3 fotos"));
        // Still the three ads from setUp: the rejected save wrote nothing to my list.
        assertEquals(3, node("meus_Anuncios_Como_Usuario/" + uid).size());
    }

    /** A full 20-ad quota sends the new ad to the packages, where a bigger one is requested. */
    @Test
    public void aFullQuotaLeadsToRequestingABiggerPackage() {
        // Replaces the user node with anuncios at 20 and statusAnuncio vinteAnuncios.
        put("usuarios/" + uid, map("id", uid, "nome", "Dono", "anuncios", 20, "statusAnuncio", "vinteAnuncios"));
        MeusAnunciosActivity meus = open(MeusAnunciosActivity.class);
        click(meus, R.id.fab);
        CadastrarAnuncioActivity novo = openNext(CadastrarAnuncioActivity.class);
        // As soon as it opens, the form is finishing and has started the packages screen.
        assertTrue(novo.isFinishing());
        PrecoAnunciosActivity precos = openNext(PrecoAnunciosActivity.class);
        // Picks the twenty-ad package; its confirmation dialog is accepted next.
        click(precos, R.id.rBviteAnuncios);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Only the "48 horas" part of the toast is checked.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("48 horas"));
        assertEquals("contratarPacote20", node("pedidosPacoteAnuncio/" + uid).get("statusAnuncio"));
    }

    /** My first ad's detail, after its "sold" radio is tapped and the dialog's {@code botao} pressed. */
    private MeuAnuncioDetalheAlterarActivity marcarComoVendido(int botao) {
        MeusAnunciosActivity meus = open(MeusAnunciosActivity.class);
        // Row 0 of my ads. Which of the three it is is not fixed, so the callers count sold copies
        // instead of naming one.
        tapRow(meus, R.id.recyclerAnuncios, 0);
        MeuAnuncioDetalheAlterarActivity meu = openNext(MeuAnuncioDetalheAlterarActivity.class);
        click(meu, R.id.rBStatusMeuAnuncioVendido);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(botao).performClick();
        idle();
        return meu;
    }

    @Test
    public void myAdIsMarkedAsSoldInBothCopies() {
        marcarComoVendido(DialogInterface.BUTTON_POSITIVE);
        // Counts the sold copies in my list: exactly 1 of 3.
        int vendidos = 0;
        for (Object a : node("meus_Anuncios_Como_Usuario/" + uid).values()) {
            if ("vendido".equals(((Map<?, ?>) a).get("statusAnuncio"))) vendidos++;
        }
        assertEquals(1, vendidos);
        Map<?, ?> publico = (Map<?, ?>) get("Anuncios_dos_Usuarios_Cadastrados_no_APP/Brasil/São Paulo/Santos/Moda/a1");
        Map<?, ?> outro = (Map<?, ?>) get("Anuncios_dos_Usuarios_Cadastrados_no_APP/Brasil/São Paulo/Campinas/Livros/a3");
        Map<?, ?> bahia = (Map<?, ?>) get("Anuncios_dos_Usuarios_Cadastrados_no_APP/Brasil/Bahia/Salvador/Moda/a2");
        // The same count over the three public copies must also be exactly 1.
        int publicosVendidos = 0;
        for (Map<?, ?> m : Arrays.asList(publico, outro, bahia)) {
            if ("vendido".equals(m.get("statusAnuncio"))) publicosVendidos++;
        }
        assertEquals(1, publicosVendidos);
    }

    @Test
    public void cancellingTheStatusChangeKeepsTheSavedStatusShown() {
        MeuAnuncioDetalheAlterarActivity meu = marcarComoVendido(DialogInterface.BUTTON_NEGATIVE);
        // After cancelling, Disponível is checked again and Vendido is not, even though the tap
        // had selected it.
        assertTrue(((android.widget.RadioButton) meu.findViewById(R.id.rBStatusMeuAnuncioDispobivel)).isChecked());
        assertFalse(((android.widget.RadioButton) meu.findViewById(R.id.rBStatusMeuAnuncioVendido)).isChecked());
    }

    @Test
    public void deletingMyAdRemovesItsPublicCopy() {
        MeusAnunciosActivity meus = open(MeusAnunciosActivity.class);
        assertEquals(3, linhas(meus, R.id.recyclerAnuncios));
        // A long press on row 0 raises the delete dialog, which is accepted next.
        longPressRow(meus, R.id.recyclerAnuncios, 0);
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Anuncio Removido com Sucesso!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, node("meus_Anuncios_Como_Usuario/" + uid).size());
        int publicos = 0;
        // Checks each public path. 2 of 3 must remain, so the deleted ad's public copy is gone
        // whichever ad row 0 was.
        for (String[] p : Arrays.asList(new String[]{"São Paulo/Santos/Moda/a1"}, new String[]{"Bahia/Salvador/Moda/a2"}, new String[]{"São Paulo/Campinas/Livros/a3"})) {
            if (get("Anuncios_dos_Usuarios_Cadastrados_no_APP/Brasil/" + p[0]) != null) publicos++;
        }
        assertEquals(2, publicos);
    }

    /**
     * Depth-first search for the first EditText under v, returning null when the tree has none.
     */
    private static EditText campo(android.view.View v) {
        if (v instanceof EditText) return (EditText) v;
        // The loop condition also ends at once for a view that is not a ViewGroup.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            EditText e = campo(((android.view.ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    /** A second tap on the same row right after the first would be read as a double tap. */
    private static void pausa() {
        // idleFor moves the paused main-looper clock forward one second and runs what comes due,
        // so the next tap is read as a new single tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Confirms the latest dialog. With texto, it first fills the dialog's text field; with null,
     * it just accepts a yes/no dialog.
     */
    private static void responder(String texto) {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        if (texto != null) campo(d.getWindow().getDecorView()).setText(texto);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** From my ads' praise: I delete the praise I wrote, then answer a fan's one. */
    @Test
    public void iDeleteMyPraiseAndAnswerAFansOne() {
        Usuario fa = new Usuario();
        fa.setNome("Fã");
        // e1 is my own praise, since idClienteElogio is uid; tapping it offers deletion.
        put("meusAnunciosElogios/" + uid + "/e1", map("idElogio", "e1", "idDonoProdutoElogio", uid, "idClienteElogio", uid, "dadosCliente", fa));
        MeusAnunciosActivity meus = open(MeusAnunciosActivity.class);
        click(meus, R.id.buttonAnunciosElogios);
        AnunciosElogiosActivity elogios = openNext(AnunciosElogiosActivity.class);
        tapRow(elogios, R.id.recyAnunciosElogios, 0);
        // Accepting deletes e1, the only praise, so the node is gone and get returns null.
        responder(null);
        assertNull(get("meusAnunciosElogios/" + uid));

        // e2 comes from fa1. Its tap leads to two dialogs: a question, then the answer box.
        put("meusAnunciosElogios/" + uid + "/e2", map("idElogio", "e2", "idDonoProdutoElogio", uid, "idClienteElogio", "fa1", "dadosCliente", fa));
        pausa();
        tapRow(elogios, R.id.recyAnunciosElogios, 0);
        // The first dialog is accepted with no text; the second is filled with the reply.
        responder(null);
        responder("Obrigado!");
        assertEquals("Obrigado!", node("meusAnunciosElogios/" + uid + "/e2").get("respostaElogio"));
    }

    /** From my ads' complaints: I answer a complaint; its author then marks it resolved. */
    @Test
    public void iAnswerAComplaintAndItsAuthorMarksItResolved() {
        Usuario cliente = new Usuario();
        cliente.setId("cli1");
        cliente.setNome("Cliente");
        // c1 comes from cli1 and is waiting for an answer; the owner taps it as the seller.
        put("meusAnunciosCriticas/" + uid + "/c1", map("idCritica", "c1", "idDonoProdutoCritica", uid, "idClienteCritica", "cli1",
                "statusCritica", "aguardandoResposta", "dadosCliente", cliente));
        MeusAnunciosActivity meus = open(MeusAnunciosActivity.class);
        click(meus, R.id.buttonAnunciosCriticas);
        AnunciosCriticasActivity criticas = openNext(AnunciosCriticasActivity.class);
        tapRow(criticas, R.id.recyAnunciosCriticas, 0);
        // Two dialogs: the question, then the box for the answer text.
        responder(null);
        responder("Reenviei o produto");
        Map<String, Object> c1 = node("meusAnunciosCriticas/" + uid + "/c1");
        // Answering sets the status to respondida and stores the reply.
        assertEquals("respondida", c1.get("statusCritica"));
        assertEquals("Reenviei o produto", c1.get("respostaCritica"));

        // Changes the author to uid, so the same signed-in user now taps the complaint as its
        // author.
        put("meusAnunciosCriticas/" + uid + "/c1/idClienteCritica", uid);
        pausa();
        tapRow(criticas, R.id.recyAnunciosCriticas, 0);
        // As the author, a single accepted dialog marks the complaint resolvido.
        responder(null);
        assertEquals("resolvido", node("meusAnunciosCriticas/" + uid + "/c1").get("statusCritica"));
    }

    @Test
    public void anAdOpensAChatAboutItWithItsSeller() {
        DetalheProdutoAnunciadoActivity detalhe = detalhe();
        // The chat button starts ConversaActivity; next returns that intent without building the
        // screen.
        click(detalhe, R.id.buttonConversarAnunciante);
        Intent chat = next(ConversaActivity.class);
        // oQueE marks the chat as being about a user's ad, and donoDoAnuncio carries the seller,
        // here the owner.
        assertEquals("anuncioDeUsuario", chat.getStringExtra("oQueE"));
        assertEquals(uid, ((Usuario) chat.getSerializableExtra("donoDoAnuncio")).getId());
    }
}
