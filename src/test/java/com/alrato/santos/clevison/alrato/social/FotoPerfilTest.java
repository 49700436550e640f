/*
 * Tests of AbrirFotoPerfilActivity, reached by tapping the picture on the edit-profile screen:
 * reacting to my own photo, opening an earlier profile photo as a post, and zooming the current
 * photo. setUp saves the signed-in user with a name and photo path, then waits, so each screen
 * reads a stored user.
 */
package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;
import android.net.Uri;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirFotoPerfilActivity;
import com.alrato.santos.clevison.alrato.activity.AbrirPostagemActivity;
import com.alrato.santos.clevison.alrato.activity.Editar_Perfil_Activity;
import com.alrato.santos.clevison.alrato.activity.ZoomEmImagemActivity;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FotoPerfilTest {

    private Usuario eu;

    @Before
    public void setUp() {
        eu = signIn();
        eu.setNome("Eu");
        eu.setCaminhoFoto("https://exemplo.com/eu.jpg");
        eu.salvar();
        idle();
    }

    @Test
    public void firstReactionOnAPhotoWithNoCountsCountsOne() {
        Editar_Perfil_Activity e = open(Editar_Perfil_Activity.class, new Intent());
        click(e, R.id.imageEditarPerfil);
        AbrirFotoPerfilActivity foto = openNext(AbrirFotoPerfilActivity.class);
        // The photo is tapped first, then the first reaction. With no counts stored yet, this must
        // write superlike under my own id and show "1".
        click(foto, R.id.imageViews);
        click(foto, R.id.imageReacao1);

        assertEquals("superlike", get("likesMeuPerfil/" + eu.getId() + "/" + eu.getId() + "/tipoReacao"));
        assertEquals("1", text(foto, R.id.txtReacao1));
    }
    @Test
    public void earlierProfilePhotosOpenAsPosts() {
        Map<String, Object> f = new HashMap<>();
        f.put("id", eu.getId());
        f.put("idPostagem", "f1");
        f.put("fotoPostagem", "https://exemplo.com/antiga.jpg");
        f.put("oQueEessaPostagem", "msgFotoPerfil");
        // The earlier photo is stored under fotosPerfil with the same buckets path segment used
        // for the user. Its oQueEessaPostagem is msgFotoPerfil.
        put("fotosPerfil/" + buckets(eu.getId()) + "/" + eu.getId() + "/f1", f);
        click(open(Editar_Perfil_Activity.class, new Intent()), R.id.imageEditarPerfil);
        AbrirFotoPerfilActivity foto = openNext(AbrirFotoPerfilActivity.class);
        tapRow(foto, R.id.recyFotosAlbumFotos, 0);
        Intent i = next(AbrirPostagemActivity.class);
        // Opening the album row starts AbrirPostagemActivity with the photo's post id f1 and oQueE
        // set to FotoPerfil.
        assertEquals("f1", i.getStringExtra("idPostagemParaFa"));
        assertEquals("FotoPerfil", i.getStringExtra("oQueE"));
    }

    @Test
    public void tappingThePhotoZoomsIt() {
        // The Uri passed here is the one the zoom intent is expected to carry as fotoPerfil.
        UsuarioFirebase.atualizarFotoUsuario(Uri.parse("https://exemplo.com/eu.jpg"));
        idle();
        click(open(Editar_Perfil_Activity.class, new Intent()), R.id.imageEditarPerfil);
        click(openNext(AbrirFotoPerfilActivity.class), R.id.imagePerfilUsuario);
        Intent i = next(ZoomEmImagemActivity.class);
        assertEquals("https://exemplo.com/eu.jpg", i.getStringExtra("fotoPerfil"));
        // Opening the zoom screen with that same intent checks that it starts without failing.
        open(ZoomEmImagemActivity.class, i);
    }
}
