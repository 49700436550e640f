/*
 * Exercises the signed-in user's own albums. It creates an album through the dialog on
 * MeusAlbunsDeFotosActivity and adds a photo through the model. It opens the photo in
 * DetalheFotoMeuAlbumActivity to like, unlike and comment on it, and sets an album cover by long
 * press. criarAlbum fills the dialog and confirms it, and albumCriado also opens the new album.
 * fotoNoAlbum writes a photo into the single album the user owns, so it must run after exactly one
 * album exists. Results are checked by reading the paths the screens write, such as
 * meusAlbunsCadastrados/<uid> and mensagens-curtidas-pelos-fa/<uid>/arq1.
 */
package com.alrato.santos.clevison.alrato.social;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AmigosQueCurtiramMinhaFotoPostagemActivity;
import com.alrato.santos.clevison.alrato.activity.ComentariosMensagemFaActivity;
import com.alrato.santos.clevison.alrato.activity.DetalheFotoMeuAlbumActivity;
import com.alrato.santos.clevison.alrato.activity.EnviarMinhaFotoParaAlbumActivity;
import com.alrato.santos.clevison.alrato.activity.MeusAlbunsDeFotosActivity;
import com.alrato.santos.clevison.alrato.activity.MinhasFotosDesseAlbumActivity;
import com.alrato.santos.clevison.alrato.model.MeuAlbumDeFotos;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * The signed-in user, renamed in setUp. Its id keys every path these tests read.
     */
    private Usuario eu;

    @Before
    public void setUp() {
        eu = signIn();
        eu.setNome("Eu");
    }

    /** Opens the new-album dialog, types the name and description and confirms. */
    private MeusAlbunsDeFotosActivity criarAlbum(String nome, String descricao) {
        MeusAlbunsDeFotosActivity albuns = open(MeusAlbunsDeFotosActivity.class, new Intent());
        click(albuns, R.id.fabMeusAlbunsDeFotos);
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's fields are found by position: the first child takes the name and the second
        // the description. Reordering the layout would break these tests.
        ViewGroup campos = (ViewGroup) shadowOf(d).getView();
        ((TextView) campos.getChildAt(0)).setText(nome);
        ((TextView) campos.getChildAt(1)).setText(descricao);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return albuns;
    }

    private MinhasFotosDesseAlbumActivity albumCriado() {
        // An empty description is accepted here. The blank-dialog test shows that a missing name
        // is not.
        MeusAlbunsDeFotosActivity albuns = criarAlbum("Praia", "");
        tapRow(albuns, R.id.recyMeusAlbunsDeFotos, 0);
        return openNext(MinhasFotosDesseAlbumActivity.class);
    }

    /** A photo as MainFiltroFotosActivity stores it in the only album; returns the album id. */
    private String fotoNoAlbum() {
        // Reads the id of the one album stored under the user. The photo gets that album id and
        // the file id arq1, which the like and comment paths use.
        String idAlbum = (String) only("meusAlbunsCadastrados/" + eu.getId()).get("idAlbumMeuAlbumDeFotos");
        MeuAlbumDeFotos foto = new MeuAlbumDeFotos();
        foto.setIdUsuarioMeuAlbumDeFotos(eu.getId());
        foto.setIdAlbumMeuAlbumDeFotos(idAlbum);
        foto.setIdArquivoMeuAlbumDeFotos("arq1");
        foto.setCaminhoFotoFotoMeuAlbumDeFotos("https://exemplo.com/foto.jpg");
        foto.salvarFotoNoMeuAlbum();
        idle();
        return idAlbum;
    }

    @Test
    public void createAnAlbumAndLikeOneOfItsPhotos() {
        MinhasFotosDesseAlbumActivity fotos = albumCriado();
        assertEquals("Praia", only("meusAlbunsCadastrados/" + eu.getId()).get("nomeAlbumMeuAlbumDeFotos"));
        fotoNoAlbum();

        // The photo was written after the album screen opened, yet row 0 must be that photo when
        // tapped.
        tapRow(fotos, R.id.recyMinhasFotosDoAlbum, 0);
        DetalheFotoMeuAlbumActivity detalhe = openNext(DetalheFotoMeuAlbumActivity.class);
        click(detalhe, R.id.star_button3);
        assertEquals(eu.getId(), get("mensagens-curtidas-pelos-fa/" + eu.getId() + "/arq1/" + eu.getId() + "/id"));
        assertEquals(1L, get("mensagens-curtidas-pelos-fa/" + eu.getId() + "/arq1/qtdadeAmei"));
    }

    @Test
    public void anAlbumKeepsTheDescriptionTypedForIt() {
        criarAlbum("Praia", "Férias de verão");
        Map<String, Object> album = only("meusAlbunsCadastrados/" + eu.getId());
        assertEquals("Praia", album.get("nomeAlbumMeuAlbumDeFotos"));
        // The description is stored in descricaoFotoMeuAlbumDeFotos.
        assertEquals("Férias de verão", album.get("descricaoFotoMeuAlbumDeFotos"));
    }

    @Test
    public void confirmingANewAlbumWithoutANameCreatesNone() {
        MeusAlbunsDeFotosActivity albuns = open(MeusAlbunsDeFotosActivity.class, new Intent());
        click(albuns, R.id.fabMeusAlbunsDeFotos);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming with both fields empty shows this toast and writes nothing under the user.
        assertEquals("Por favor, insira uma descrição para seu álbum.", ShadowToast.getTextOfLatestToast());
        assertNull(get("meusAlbunsCadastrados/" + eu.getId()));
    }

    @Test
    public void longPressOnAddPhotoOpensTheGalleryUpload() {
        MinhasFotosDesseAlbumActivity fotos = albumCriado();
        // A long press on the add-photo button, not a tap, opens the upload screen with the
        // album's name and id.
        fotos.findViewById(R.id.fabMaisFotosNesseAlbum).performLongClick();
        idle();
        Intent i = next(EnviarMinhaFotoParaAlbumActivity.class);
        assertEquals("Praia", i.getStringExtra("nomeMeuAlbumSelecionado"));
        assertNotNull(i.getStringExtra("idMeuAlbumSelecionado"));
    }

    @Test
    public void longPressMakesThePhotoTheAlbumCover() {
        MinhasFotosDesseAlbumActivity fotos = albumCriado();
        String idAlbum = fotoNoAlbum();
        // Long-pressing row 0 copies the photo's URL into the album's
        // caminhoFotoFotoMeuAlbumDeFotos, making the photo the cover.
        longPressRow(fotos, R.id.recyMinhasFotosDoAlbum, 0);
        assertEquals("https://exemplo.com/foto.jpg",
                get("meusAlbunsCadastrados/" + eu.getId() + "/" + idAlbum + "/caminhoFotoFotoMeuAlbumDeFotos"));
    }

    @Test
    public void commentAPhotoSeeWhoLikedItAndUnlike() {
        MinhasFotosDesseAlbumActivity fotos = albumCriado();
        fotoNoAlbum();
        tapRow(fotos, R.id.recyMinhasFotosDoAlbum, 0);
        DetalheFotoMeuAlbumActivity detalhe = openNext(DetalheFotoMeuAlbumActivity.class);
        click(detalhe, R.id.btnComentarFoto);
        ComentariosMensagemFaActivity c = openNext(ComentariosMensagemFaActivity.class);
        type(c, R.id.editComentarioFa, "Linda!");
        click(c, R.id.imageEnviarComentarioFa);
        assertEquals("Linda!", only("comentariosDosFas/" + eu.getId() + "/arq1").get("comentarioDeFa"));

        click(detalhe, R.id.star_button3);
        // Tapping the like count opens the likers list, passing the owner id and the file id.
        click(detalhe, R.id.qtdAmei);
        Intent quem = next(AmigosQueCurtiramMinhaFotoPostagemActivity.class);
        assertEquals(eu.getId(), quem.getStringExtra("idUsuPostagem"));
        assertEquals("arq1", quem.getStringExtra("idPostagemParaFa"));

        // A second star click undoes the like. The liker entry is removed and qtdadeAmei drops
        // back to 0.
        click(detalhe, R.id.star_button3);
        assertNull(get("mensagens-curtidas-pelos-fa/" + eu.getId() + "/arq1/" + eu.getId()));
        assertEquals(0L, get("mensagens-curtidas-pelos-fa/" + eu.getId() + "/arq1/qtdadeAmei"));
    }
}
