/*
 * Drives the ad screens under Robolectric against a seeded store. Each test writes nodes with put,
 * opens an activity, clicks and types into it, then reads the saved nodes back with node or checks
 * which activity was started next. setUp gives the signed-in owner a delivery country, state and
 * city (Brasil, São Paulo, Santos); the first test then finds its saved ad under that Santos path.
 * anuncio writes listed ads directly into both trees the listings read. novoComTresFotos and
 * preencher split the form flow, so the photo tests can change the content resolver between
 * picking the photos and saving.
 */
package com.alrato.santos.clevison.alrato.empresacliente;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AnunciosPerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.CadastrarAnuncioActivity;
import com.alrato.santos.clevison.alrato.activity.DetalheProdutoAnunciadoActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.MeusAnunciosActivity;
import com.alrato.santos.clevison.alrato.activity.MeusIdolosQueAcompanhoActivity;
import com.alrato.santos.clevison.alrato.model.Anuncio;
import com.alrato.santos.clevison.alrato.model.DadosEnderecoUsuario;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.empresacliente.EC.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new ad with its photos; the ads of my city, of my fans and of my idols. */
@RunWith(RobolectricTestRunner.class)
public class AnuncioNovoTest {

    /**
     * Id returned by dono() in setUp; every user, fan, idol and ad path in the tests is built on
     * it.
     */
    private String uid;

    @Before
    public void setUp() {
        uid = dono();
        // withoutAStoredStateTheSaveAsksForTheState overwrites this node without the three
        // delivery fields.
        put("usuarios/" + uid, map("id", uid, "nome", "Dono", "paisEntregaProduto", "Brasil",
                "estadoEntregaProduto", "São Paulo", "cidadeEntregaProduto", "Santos"));
    }

    /**
     * Writes one ad in two places: the seller's own list at meus_Anuncios_Como_Usuario/seller/id,
     * and the public tree at Brasil/São Paulo/city/category/id. For example, anuncio("v1", "a2",
     * "Campinas", "Moda") lands at .../São Paulo/Campinas/Moda/a2, so a Santos listing does not
     * see it.
     */
    private static void anuncio(String vendedorId, String id, String cidade, String categoria) {
        Usuario vendedor = new Usuario();
        vendedor.setId(vendedorId);
        vendedor.setNome("Vendedor " + vendedorId);
        Anuncio a = new Anuncio();
        a.setIdAnuncio(id);
        a.setPaisAnuncio("Brasil");
        a.setEstadoAnuncio("São Paulo");
        a.setCidadeAnuncio(cidade);
        a.setCategoriaAnuncio(categoria);
        a.setTituloAnuncio("Titulo " + id);
        a.setUsuarioVendedor(vendedor);
        // A single photo URL; these ads skip the form, which asks for three photos.
        a.setFotosAnuncio(Collections.singletonList("https://exemplo.com/f.png"));
        // The same Anuncio object goes to both paths, so a screen reading either one gets the same
        // title and seller.
        put("meus_Anuncios_Como_Usuario/" + vendedorId + "/" + id, a);
        put("Anuncios_dos_Usuarios_Cadastrados_no_APP/Brasil/São Paulo/" + cidade + "/" + categoria + "/" + id, a);
    }

    @Test
    public void aNewAdWithThreePhotosIsSavedForMeAndForMyCity() {
        // A fan node exists before the save; the assertions below check only the two ad copies.
        put("fans/" + uid + "/fa1", map("id", "fa1"));
        MeusAnunciosActivity meus = open(MeusAnunciosActivity.class);
        click(meus, R.id.fab);
        // Storage and camera permissions are granted after the fab requested the form but before
        // openNext brings it up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        CadastrarAnuncioActivity novo = openNext(CadastrarAnuncioActivity.class);
        // The later tests address the three gallery copies as EXTERNAL_CONTENT_URI/1, /2 and /3,
        // which match the last argument here.
        foto(novo, R.id.imageCadatroAnuncio1, 1);
        foto(novo, R.id.imageCadatroAnuncio2, 2);
        foto(novo, R.id.imageCadatroAnuncio3, 3);
        type(novo, R.id.editTituloAnuncio, "Bicicleta");
        type(novo, R.id.editValorAnuncio, "15000");
        type(novo, R.id.editTelefoneAnuncio, "13999998888");
        type(novo, R.id.editDescricaoAnuncio, "Aro 29");
        click(novo, R.id.buttonSalvarAnuncio);

        // The ad key is generated by the save, so the only value is taken by iterating rather than
        // looked up by id.
        Map<String, Object> meusAnuncios = node("meus_Anuncios_Como_Usuario/" + uid);
        assertEquals(1, meusAnuncios.size());
        Map<?, ?> salvo = (Map<?, ?>) meusAnuncios.values().iterator().next();
        assertEquals("Bicicleta", salvo.get("tituloAnuncio"));
        assertEquals(3, ((List<?>) salvo.get("fotosAnuncio")).size());
        // The test never picks a category, so it is read back from the saved ad to locate the
        // public copy under Santos.
        String categoria = (String) salvo.get("categoriaAnuncio");
        assertTrue(node("Anuncios_dos_Usuarios_Cadastrados_no_APP/Brasil/São Paulo/Santos/" + categoria)
                .containsKey(salvo.get("idAnuncio")));
        // A successful save closes the form.
        assertTrue(novo.isFinishing());
    }

    /** The new-ad form, reached from my ads, with its three photos picked. */
    private static CadastrarAnuncioActivity novoComTresFotos() {
        // Same route as the first test, but no permissions are granted here.
        MeusAnunciosActivity meus = open(MeusAnunciosActivity.class);
        click(meus, R.id.fab);
        CadastrarAnuncioActivity novo = openNext(CadastrarAnuncioActivity.class);
        foto(novo, R.id.imageCadatroAnuncio1, 1);
        foto(novo, R.id.imageCadatroAnuncio2, 2);
        foto(novo, R.id.imageCadatroAnuncio3, 3);
        return novo;
    }

    private static void preencher(CadastrarAnuncioActivity novo) {
        type(novo, R.id.editTituloAnuncio, "Bicicleta");
        type(novo, R.id.editValorAnuncio, "15000");
        type(novo, R.id.editTelefoneAnuncio, "13999998888");
        type(novo, R.id.editDescricaoAnuncio, "Aro 29");
    }

    @Test
    public void aPhotoPickedAgainForItsSlotReplacesItAndTheAdIsSaved() {
        CadastrarAnuncioActivity novo = novoComTresFotos();
        // The fourth copy the screen puts in the gallery.
        Uri quarta = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "4");
        // Both streams are registered for /4 before the pick: the output stream receives the
        // gallery copy, and the input stream serves 8 bytes to the upload.
        shadowOf(novo.getContentResolver()).registerOutputStreamSupplier(quarta, ByteArrayOutputStream::new);
        shadowOf(novo.getContentResolver()).registerInputStreamSupplier(quarta, () -> new ByteArrayInputStream(new byte[8]));
        // Picking again for slot 1 replaces the first photo, so the saved ad still counts three
        // photos, not four.
        foto(novo, R.id.imageCadatroAnuncio1, 4);
        preencher(novo);
        click(novo, R.id.buttonSalvarAnuncio);

        Map<String, Object> meusAnuncios = node("meus_Anuncios_Como_Usuario/" + uid);
        assertEquals(1, meusAnuncios.size());
        assertEquals(3, ((List<?>) ((Map<?, ?>) meusAnuncios.values().iterator().next()).get("fotosAnuncio")).size());
    }

    @Test
    public void aFailedPhotoUploadClosesTheSavingDialog() {
        CadastrarAnuncioActivity novo = novoComTresFotos();
        // The first photo's gallery copy is gone before the upload reads it.
        shadowOf(novo.getContentResolver()).registerInputStreamSupplier(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), () -> {
            throw new RuntimeException("apagada");
        });
        preencher(novo);
        click(novo, R.id.buttonSalvarAnuncio);
        // The failed read ends in this toast, and the latest dialog, the saving one, is no longer
        // showing.
        assertEquals("Falha ao salvar as imagens do Anuncio, tente mais tarde!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Saved again once the photo can be read: the ad holds this attempt's three uploads.
        shadowOf(novo.getContentResolver()).registerInputStreamSupplier(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"),
                () -> new ByteArrayInputStream(new byte[8]));
        // Second save on the same form. The URLs are checked by position: fotos.get(0) must end in
        // /imagem0 and fotos.get(2) in /imagem2.
        click(novo, R.id.buttonSalvarAnuncio);
        Map<?, ?> anuncio = (Map<?, ?>) node("meus_Anuncios_Como_Usuario/" + uid).values().iterator().next();
        List<?> fotos = (List<?>) anuncio.get("fotosAnuncio");
        for (int i = 0; i < 3; i++) {
            assertTrue(((String) fotos.get(i)).endsWith("/imagem" + i));
        }
    }

    @Test
    public void withoutAStoredStateTheSaveAsksForTheState() {
        // Replaces setUp's node with one that has no country, state or city.
        put("usuarios/" + uid, map("id", uid, "nome", "Dono"));
        CadastrarAnuncioActivity novo = novoComTresFotos();
        // The address prompt is dismissed with the back key.
        ShadowDialog.getLatestDialog().cancel();
        preencher(novo);
        click(novo, R.id.buttonSalvarAnuncio);
        // With no stored state, the save stops at this toast instead of writing the ad.
        assertEquals("Preencha o campo Estado!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aClosedFormNoLongerFollowsMyUserNode() {
        // The form is built on its own with setup(), not reached from the my-ads list.
        ActivityController<CadastrarAnuncioActivity> novo = Robolectric.buildActivity(CadastrarAnuncioActivity.class).setup();
        idle();
        click(novo.get(), R.id.buttonCancelarCadastro);
        // Runs the lifecycle all the way to destroy before the user node changes.
        novo.pause().stop().destroy();
        // Clears what was started so far, so the check below only sees activities started after
        // the write.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Ten ads and no plan: an open form would send me to the plans.
        put("usuarios/" + uid + "/anuncios", 10);
        // Nothing may have been started by the write to usuarios/uid/anuncios.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theAdsOfMyCityAreListedByCategory() {
        DadosEnderecoUsuario endereco = new DadosEnderecoUsuario();
        endereco.setPaisEnderecoUsuario("Brasil");
        endereco.setEstadoEnderecoUsuario("São Paulo");
        endereco.setCidadeEnderecoUsuario("Santos");
        put("enderecoUsuarioEntProd/" + uid, endereco);
        // One row is expected, and it is a1. a2 fails the city, and a3 is in Santos but under
        // Livros, so the list opens on a category that a1's Moda passes and a3's does not.
        anuncio("v1", "a1", "Santos", "Moda");
        anuncio("v1", "a2", "Campinas", "Moda");
        anuncio("v2", "a3", "Santos", "Livros");

        // MainActivity gets an empty intent; after the communities tab is selected, idle lets it
        // come up before its radio is clicked.
        MainActivity main = open(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.ic_comunidades);
        idle();
        click(main, R.id.rBAnunciosMinhaCidade);
        AnunciosPerfilAmigoSelecionadoActivity cidade = openNext(AnunciosPerfilAmigoSelecionadoActivity.class);
        assertEquals(1, linhas(cidade, R.id.recyAnunAmigoSelecionado));
        tapRow(cidade, R.id.recyAnunAmigoSelecionado, 0);
        // The tapped row passes the whole Anuncio as a serializable extra, so its id can be
        // checked.
        Intent detalhe = next(DetalheProdutoAnunciadoActivity.class);
        assertEquals("a1", ((Anuncio) detalhe.getSerializableExtra("produtoEscolhidoAnuncio")).getIdAnuncio());
    }

    @Test
    public void theAdsOfMyIdolsAreListed() {
        // v1 is my only idol, so a3 from v2 must be left out.
        put("meuIdolos/" + uid + "/v1", map("id", "v1"));
        anuncio("v1", "a1", "Santos", "Moda");
        anuncio("v1", "a2", "Campinas", "Livros");
        anuncio("v2", "a3", "Santos", "Moda");

        MeusIdolosQueAcompanhoActivity idolos = open(MeusIdolosQueAcompanhoActivity.class);
        shadowOf(idolos).clickMenuItem(R.id.menAnuncios);
        AnunciosPerfilAmigoSelecionadoActivity lista = openNext(AnunciosPerfilAmigoSelecionadoActivity.class);
        // 2 rows: both of v1's ads, even though they differ in city and in category.
        assertEquals(2, linhas(lista, R.id.recyAnunAmigoSelecionado));
        // Row 1 belongs to v1 in whichever order the two ads come.
        tapRow(lista, R.id.recyAnunAmigoSelecionado, 1);
        assertEquals("v1", ((Anuncio) next(DetalheProdutoAnunciadoActivity.class)
                .getSerializableExtra("produtoEscolhidoAnuncio")).getUsuarioVendedor().getId());
    }

    @Test
    public void withoutFansTheEmptyMessageShows() {
        // No fans node is seeded for uid.
        MainActivity main = open(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.ic_comunidades);
        idle();
        click(main, R.id.rBAnunciosMeusFas);
        AnunciosPerfilAmigoSelecionadoActivity fas = openNext(AnunciosPerfilAmigoSelecionadoActivity.class);
        // An empty list shows zero rows and makes the empty-list message visible.
        assertEquals(0, linhas(fas, R.id.recyAnunAmigoSelecionado));
        assertEquals(View.VISIBLE, fas.findViewById(R.id.lLMsgQuandoEstiverSemAnuncio).getVisibility());
    }

    /** Sold, delivered and cancelled counts sit in the hidden panel: no company screen opens. */
    @Test
    public void myAdsHideTheStatusPanel() {
        MeusAnunciosActivity meus = open(MeusAnunciosActivity.class);
        // isShown is false if the view or any of its ancestors is not visible, so these hold while
        // the panel is hidden.
        assertFalse(meus.findViewById(R.id.txtAnunciosVendidos).isShown());
        assertFalse(meus.findViewById(R.id.txtAnunciosCancelados).isShown());
    }
}
