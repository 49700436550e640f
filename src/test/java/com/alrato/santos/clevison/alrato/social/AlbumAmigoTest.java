/*
 * Walks a signed-in user from a friend's profile into that friend's photo albums. Each test first
 * stores the friend's records. It then opens PerfilAmigoSelecionadoActivity with the friend in the
 * usuarioSelecionado extra and follows the screens each click starts, checking the extras passed
 * along. The last test opens a friend's album directly, using the extras the friend's album list
 * sends. It checks that a long press there writes no album cover.
 */
package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.MeuMiguxoAlbumDeFotosActivity;
import com.alrato.santos.clevison.alrato.activity.MinhasFotosDesseAlbumActivity;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.PostarVideoDoYoutubeActivity;
import com.alrato.santos.clevison.alrato.activity.SurpresinhaActivity;
import com.alrato.santos.clevison.alrato.model.MeuAlbumDeFotos;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumAmigoTest {

    @Test
    public void openAFriendsAlbumAndItsSurprises() {
        signIn();
        Usuario ana = usuario("anaId123", "Ana", "ana@exemplo.com");
        put("usuarios/" + ana.getId(), ana);
        MeuAlbumDeFotos album = new MeuAlbumDeFotos();
        album.setIdUsuarioMeuAlbumDeFotos(ana.getId());
        album.setIdAlbumMeuAlbumDeFotos("alb1");
        album.setNomeAlbumMeuAlbumDeFotos("Viagem");
        // The album is created under the friend's id before the profile is opened, so row 0 of the
        // album list is this album.
        album.criarNovoAlbum();
        idle();

        Intent i = new Intent();
        i.putExtra("usuarioSelecionado", ana);
        click(open(PerfilAmigoSelecionadoActivity.class, i), R.id.txtFotosPerfilAmigo);
        MeuMiguxoAlbumDeFotosActivity albuns = openNext(MeuMiguxoAlbumDeFotosActivity.class);
        tapRow(albuns, R.id.recyFotosAlbumEscolhidoMiguxo, 0);
        Intent abrir = next(MinhasFotosDesseAlbumActivity.class);
        // The photos screen is told which album to show and whose it is: alb1 and the friend's id.
        assertEquals("alb1", abrir.getStringExtra("idMeuAlbumSelecionado"));
        assertEquals(ana.getId(), abrir.getStringExtra("idMeuMiguxo"));

        MinhasFotosDesseAlbumActivity fotos = open(MinhasFotosDesseAlbumActivity.class, abrir);
        // On a friend's album, the add-photo button is hidden.
        assertEquals(View.GONE, fotos.findViewById(R.id.fabMaisFotosNesseAlbum).getVisibility());
        click(fotos, R.id.txtSurpresinhas);
        // The surprises screen receives the album's owner, not the signed-in user.
        Usuario dono = (Usuario) next(SurpresinhaActivity.class).getSerializableExtra("usuarioSelecionado");
        assertEquals(ana.getId(), dono.getId());
    }

    @Test
    public void theVideosIconPlaysAVideoLink() {
        signIn();
        Usuario ana = usuario("anaId123", "Ana", "ana@exemplo.com");
        put("usuarios/" + ana.getId(), ana);
        Intent i = new Intent();
        i.putExtra("usuarioSelecionado", ana);
        click(open(PerfilAmigoSelecionadoActivity.class, i), R.id.txtFotosPerfilAmigo);
        click(openNext(MeuMiguxoAlbumDeFotosActivity.class), R.id.imgVideosAM);
        PostarVideoDoYoutubeActivity video = openNext(PostarVideoDoYoutubeActivity.class);
        type(video, R.id.editText2, "https://exemplo.com/v.mp4");
        click(video, R.id.btnTestar);
        // Clicking btnTestar must hand the typed address to the VideoView as its URI.
        assertEquals("https://exemplo.com/v.mp4", shadowOf((VideoView) video.findViewById(R.id.webView)).getVideoURIString());
    }

    @Test
    public void onlyTheOwnerSetsTheAlbumCover() {
        signIn();
        Usuario ana = usuario("anaId123", "Ana", "ana@exemplo.com");
        MeuAlbumDeFotos foto = new MeuAlbumDeFotos();
        foto.setIdUsuarioMeuAlbumDeFotos(ana.getId());
        foto.setIdAlbumMeuAlbumDeFotos("alb1");
        foto.setIdArquivoMeuAlbumDeFotos("arq1");
        foto.setCaminhoFotoFotoMeuAlbumDeFotos("https://exemplo.com/foto.jpg");
        // The photo is saved under the friend's id with album alb1, so the album opened below has
        // one row to long-press.
        foto.salvarFotoNoMeuAlbum();
        idle();
        // MeuMiguxoAlbumDeFotosActivity opens a friend's album this way.
        Intent i = new Intent();
        i.putExtra("idMeuAlbumSelecionado", "alb1");
        i.putExtra("nomeMeuAlbumSelecionado", "Viagem");
        i.putExtra("idMeuMiguxo", ana.getId());
        i.putExtra("dadosMiguxo", ana);
        i.putExtra("souOMiguxo", "souOMiguxo");
        MinhasFotosDesseAlbumActivity fotos = open(MinhasFotosDesseAlbumActivity.class, i);
        longPressRow(fotos, R.id.recyMinhasFotosDoAlbum, 0);
        // A long press on a friend's photo must write nothing under meusAlbunsCadastrados. The
        // same press on the user's own album sets the cover in AlbumTest.
        assertNull(get("meusAlbunsCadastrados"));
    }
}
