/*
 * Checks each profile photo flow of the photo editor under Robolectric: the profile photo, the
 * cover, an album photo, a recado with a photo, and a testimonial with a photo. setUp saves a
 * Usuario for the id from F.signIn. Each test then opens a screen, reaches the editor from one of
 * its buttons with F.editorFrom, saves through F.salvar, and reads the stored nodes back. Per-user
 * nodes are grouped under the path shard builds from an id. Several tests then look at a screen
 * again to see that it shows what was saved.
 */
package com.alrato.santos.clevison.alrato.filtrofotos;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.DepoimentosActivity;
import com.alrato.santos.clevison.alrato.activity.DepoimentosCriarActivity;
import com.alrato.santos.clevison.alrato.activity.DepoimentosEmAvaliacaoActivity;
import com.alrato.santos.clevison.alrato.activity.Editar_Perfil_Activity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.MinhasFotosDesseAlbumActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Profile photo, cover, album photo, photo recado and photo testimonial. */
@RunWith(RobolectricTestRunner.class)
public class PerfilFotoTest {

    /**
     * Id from F.signIn; it is also the id of the Usuario saved in setUp.
     */
    private String uid;

    @Before
    public void setUp() {
        uid = F.signIn();
        Usuario eu = new Usuario();
        eu.setId(uid);
        eu.setNome("eu");
        eu.setEmail("eu@exemplo.com");
        eu.salvar();
        F.idle();
    }

    /**
     * Splits the first six characters of an id into four upper-cased segments of one, one, two and
     * two characters; "abcdef9" gives "A/B/CD/EF". An id shorter than six characters makes
     * substring throw.
     */
    private static String shard(String id) {
        return id.substring(0, 1).toUpperCase() + "/" + id.substring(1, 2).toUpperCase() + "/"
                + id.substring(2, 4).toUpperCase() + "/" + id.substring(4, 6).toUpperCase();
    }

    @Test
    public void fotoDePerfilApareceNoPerfilENaListaDeFotos() throws Exception {
        Editar_Perfil_Activity perfil = F.open(Editar_Perfil_Activity.class, new Intent());
        // The caption is empty because only the photo is checked for a profile picture.
        F.salvar(F.editorFrom(perfil, R.id.textAlterarFoto), "");

        // The URL stored on the user record is the reference the other checks compare against.
        String url = (String) F.get("usuarios/" + uid + "/caminhoFoto");
        assertTrue(url.length() > 0);
        // The entry sits under the sharded path of the uid; for uid "abcdef9" that is
        // fotosPerfil/A/B/CD/EF/abcdef9.
        Map<String, Object> foto = F.only("fotosPerfil/" + shard(uid) + "/" + uid);
        assertEquals(url, foto.get("fotoPostagem"));
        assertEquals("msgFotoPerfil", foto.get("oQueEessaPostagem"));
        // The single notice under msgPublicas carries the same tag.
        assertEquals("msgFotoPerfil", F.only("msgPublicas").get("oQueEessaPostagem"));
        Editar_Perfil_Activity depois = F.open(Editar_Perfil_Activity.class, new Intent());
        // txtFotoPessoa holds the URL as text, so the reopened screen shows that the saved path is
        // read back.
        assertEquals(url, ((TextView) depois.findViewById(R.id.txtFotoPessoa)).getText().toString());
    }

    @Test
    public void fotoDeCapa() throws Exception {
        Editar_Perfil_Activity perfil = F.open(Editar_Perfil_Activity.class, new Intent());
        // Same flow as the profile photo, started from the cover button; the URL goes to
        // caminhoCapa and to fotosCapaPerfil.
        F.salvar(F.editorFrom(perfil, R.id.textAlterarFotoCapa), "");

        String url = (String) F.get("usuarios/" + uid + "/caminhoCapa");
        assertEquals(url, F.only("fotosCapaPerfil/" + shard(uid) + "/" + uid).get("fotoPostagem"));
        Editar_Perfil_Activity depois = F.open(Editar_Perfil_Activity.class, new Intent());
        assertEquals(url, ((TextView) depois.findViewById(R.id.txtFotoCapa)).getText().toString());
    }

    @Test
    public void fotoNoAlbumContaMaisUma() throws Exception {
        // what MeusAlbunsDeFotosActivity passes
        Usuario eu = new Usuario();
        eu.setId(uid);
        eu.setNome("eu");
        // alb1 becomes the last segment of the album photo node and the key read under
        // meusAlbunsCadastrados; Praia is the name the count label shows.
        Intent extras = new Intent().putExtra("idMeuAlbumSelecionado", "alb1").putExtra("nomeMeuAlbumSelecionado", "Praia")
                .putExtra("dadosMiguxo", eu).putExtra("souOMiguxo", "souEu");
        MinhasFotosDesseAlbumActivity album = F.open(MinhasFotosDesseAlbumActivity.class, extras);
        F.salvar(F.editorFrom(album, R.id.fabMaisFotosNesseAlbum), "Pôr do sol");

        Map<String, Object> foto = F.only("imagens_album_de_fotos_usu/" + uid + "/alb1");
        assertEquals("Pôr do sol", foto.get("descricaoFotoMeuAlbumDeFotos"));
        // The copy under imagens_soltas/uid must equal the album copy field for field.
        assertEquals(foto, F.only("imagens_soltas/" + uid));
        // totalFotos must read 1 after one photo; going through Number and longValue accepts
        // whichever numeric type is stored.
        assertEquals(1L, ((Number) F.get("meusAlbunsCadastrados/" + uid + "/alb1/totalFotos")).longValue());
        // The album screen that is still open shows the name with the new count in parentheses,
        // without being reopened.
        assertEquals("Praia (1)", ((TextView) album.findViewById(R.id.txtTotalAlbumFotos)).getText().toString());
    }

    @Test
    public void recadoComFotoNoMeuMural() throws Exception {
        // home feed, quick menu "Mensagens dos meus ídolos", recados tab, camera
        MainActivity main = F.open(MainActivity.class, new Intent());
        F.click(main, R.id.igmMaisInfo);
        // performItemClick gets position 8 and id 8 with no view, so the item order of that dialog
        // decides which entry is chosen.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 8, 8);
        // Idling lets the chosen entry's work run before the recados tab is clicked.
        F.idle();
        F.click(main, R.id.rbMRecados);
        // The caption passed to F.salvar becomes the recado text checked below.
        F.salvar(F.editorFrom(main, R.id.imageCameraConversaFM), "Bom dia");

        // The recado sits under the sharded path of the uid, with the uid again as the last
        // segment.
        Map<String, Object> recado = F.only("recadoRecadoMeuMiguxo/" + shard(uid) + "/" + uid);
        assertEquals("Bom dia", recado.get("recadoRecadoMeuMiguxo"));
        assertEquals(uid, recado.get("idMeuIdRecadoMeuMiguxo"));
        assertTrue(((String) recado.get("caminhoImagemRecado")).length() > 0);
        RecyclerView recados = main.findViewById(R.id.recyclerMRecados);
        // The list on the same main screen, not reopened, holds the new recado as its only row.
        assertEquals(1, recados.getAdapter().getItemCount());
        assertEquals("Bom dia", ((TextView) F.linha(main, R.id.recyclerMRecados, 0).findViewById(R.id.textRecadoRecadoMiguxo)).getText().toString());
    }

    @Test
    public void depoimentoComFotoParaUmAmigo() throws Exception {
        // amiga is the id F.conta returns for ana. After F.entrar with this user's email, the
        // author checked below is uid.
        String amiga = F.conta("ana@exemplo.com");
        F.entrar("eu@exemplo.com");
        // ana's testimonials, as her wall opens them; its create button; then the camera button,
        // which DepoimentosCriarActivity keeps hidden, so only its listener can be run
        Intent extras = new Intent().putExtra("miguxoDoCoracaoId", amiga).putExtra("miguxoDoCoracaoEmail", "ana@exemplo.com")
                .putExtra("miguxoDoCoracaoNome", "ana");
        F.click(F.open(DepoimentosActivity.class, extras), R.id.txtCriarDepoimentos);
        // F.next gives the intent the create button started, so the create screen opens with the
        // extras DepoimentosActivity put there.
        DepoimentosCriarActivity criar = F.open(DepoimentosCriarActivity.class, F.next(DepoimentosCriarActivity.class));
        // The hidden state is asserted first, so the test notices if the button ever becomes
        // visible.
        assertEquals(View.GONE, criar.findViewById(R.id.imageCameraDempoimento).getVisibility());
        F.salvar(F.editorFrom(criar, R.id.imageCameraDempoimento), "Amiga querida");

        // The testimonial waits under amiga's sharded path, not the author's.
        Map<String, Object> dep = F.only("DepoimentoAvaliacaoMeuMiguxo/" + shard(amiga) + "/" + amiga);
        assertEquals("Amiga querida", dep.get("depoimentoMeuMiguxo"));
        assertEquals(uid, dep.get("idMeuIdDepoimentoMeuMiguxo"));
        // ana sees it among the testimonials waiting for her approval
        F.entrar("ana@exemplo.com");
        // The same extras, which name ana, open her pending list; its one row is the testimonial
        // just saved.
        DepoimentosEmAvaliacaoActivity pendentes = F.open(DepoimentosEmAvaliacaoActivity.class, extras);
        assertEquals(1, ((RecyclerView) pendentes.findViewById(R.id.recyDepoimentosMeuMiguxo)).getAdapter().getItemCount());
    }
}
