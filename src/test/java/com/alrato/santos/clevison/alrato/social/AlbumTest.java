package com.alrato.santos.clevison.alrato.social;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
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

import java.util.Map;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    private Usuario eu;

    @Before
    public void setUp() {
        eu = signIn();
        eu.setNome("Eu");
    }

    private MinhasFotosDesseAlbumActivity albumCriado() {
        MeusAlbunsDeFotosActivity albuns = open(MeusAlbunsDeFotosActivity.class, new Intent());
        click(albuns, R.id.fabMeusAlbunsDeFotos);
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) shadowOf(d).getView()).setText("Praia");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        tapRow(albuns, R.id.recyMeusAlbunsDeFotos, 0);
        return openNext(MinhasFotosDesseAlbumActivity.class);
    }

    @Test
    public void createAnAlbumAndLikeOneOfItsPhotos() {
        MinhasFotosDesseAlbumActivity fotos = albumCriado();
        Map<String, Object> album = only("meusAlbunsCadastrados/" + eu.getId());
        assertEquals("Praia", album.get("nomeAlbumMeuAlbumDeFotos"));
        String idAlbum = (String) album.get("idAlbumMeuAlbumDeFotos");

        MeuAlbumDeFotos foto = new MeuAlbumDeFotos();
        foto.setIdUsuarioMeuAlbumDeFotos(eu.getId());
        foto.setIdAlbumMeuAlbumDeFotos(idAlbum);
        foto.setIdArquivoMeuAlbumDeFotos("arq1");
        foto.setCaminhoFotoFotoMeuAlbumDeFotos("https://exemplo.com/foto.jpg");
        foto.salvarFotoNoMeuAlbum();
        idle();

        tapRow(fotos, R.id.recyMinhasFotosDoAlbum, 0);
        DetalheFotoMeuAlbumActivity detalhe = openNext(DetalheFotoMeuAlbumActivity.class);
        click(detalhe, R.id.star_button3);
        assertEquals(eu.getId(), get("mensagens-curtidas-pelos-fa/" + eu.getId() + "/arq1/" + eu.getId() + "/id"));
        assertEquals(1L, get("mensagens-curtidas-pelos-fa/" + eu.getId() + "/arq1/qtdadeAmei"));
    }

    @Test
    public void longPressOnAddPhotoOpensTheGalleryUpload() {
        MinhasFotosDesseAlbumActivity fotos = albumCriado();
        fotos.findViewById(R.id.fabMaisFotosNesseAlbum).performLongClick();
        idle();
        Intent i = next(EnviarMinhaFotoParaAlbumActivity.class);
        assertEquals("Praia", i.getStringExtra("nomeMeuAlbumSelecionado"));
        assertNotNull(i.getStringExtra("idMeuAlbumSelecionado"));
    }
}
