/*
 * Tests of likes on the signed-in user's post p1. Other accounts sign up, set their names and
 * press the like button on AbrirPostagemActivity. The owner then signs back in and opens the list
 * of who reacted. minhaPostagem builds the post Intent, curtir performs one whole like as a new
 * user, and quemCurtiu opens the reaction list for p1 and the owner's id. Call order matters: the
 * account signed in when the like button is pressed is the one recorded as the liker.
 */
package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;
import android.net.Uri;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirPostagemActivity;
import com.alrato.santos.clevison.alrato.activity.AmigosQueCurtiramMinhaFotoPostagemActivity;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CurtidasTest {

    /** A new user of the given e-mail and name signs up and likes the post. */
    private static void curtir(String email, String nome, Intent postagem) {
        // Signing up first makes the new account the current one, so the name update and the like
        // that follow belong to it.
        signUp(email);
        UsuarioFirebase.atualizarNomeUsuario(nome);
        // idle() runs before the like so the name update has taken effect when the like is
        // recorded.
        idle();
        click(open(AbrirPostagemActivity.class, postagem), R.id.btnCutirPostagem);
    }

    /** My post p1, "Bom dia", as the post screen receives it. */
    private static Intent minhaPostagem(Usuario eu) {
        MensagemParaFa m = new MensagemParaFa();
        m.setId(eu.getId());
        m.setIdPostagem("p1");
        m.setDescricao("Bom dia");
        m.setNomeUsuario("Eu");
        Intent i = new Intent();
        i.putExtra("postagem", m);
        return i;
    }

    /** The list of who reacted to my post p1. */
    private static AmigosQueCurtiramMinhaFotoPostagemActivity quemCurtiu(Usuario eu) {
        Intent lista = new Intent();
        lista.putExtra("idPostagemParaFa", "p1");
        lista.putExtra("idUsuPostagem", eu.getId());
        return open(AmigosQueCurtiramMinhaFotoPostagemActivity.class, lista);
    }

    @Test
    public void ownerSeesWhoLikedThePostAndOpensTheirProfile() {
        Usuario eu = signIn();
        signUp("bia@exemplo.com");
        UsuarioFirebase.atualizarNomeUsuario("Bia");
        UsuarioFirebase.atualizarFotoUsuario(Uri.parse("https://exemplo.com/bia.jpg"));
        idle();
        Intent i = minhaPostagem(eu);
        click(open(AbrirPostagemActivity.class, i), R.id.btnCutirPostagem);

        // Switches back to the owner, whose view of the reaction list is being tested.
        entrar("eu@exemplo.com");
        AmigosQueCurtiramMinhaFotoPostagemActivity a = quemCurtiu(eu);
        tapRow(a, R.id.recyAmaramMinhaFotoPostagem, 0);
        // Tapping the first row starts the profile screen with the liker as usuarioSelecionado;
        // the name read back must be the one Bia set before liking.
        Usuario bia = (Usuario) next(PerfilAmigoSelecionadoActivity.class).getSerializableExtra("usuarioSelecionado");
        assertEquals("Bia", bia.getNome());
    }

    @Test
    public void aLikeArrivingWhileTheListIsOpenIsCountedOnce() {
        Usuario eu = signIn();
        Intent i = minhaPostagem(eu);

        curtir("bia@exemplo.com", "Bia", i);

        entrar("eu@exemplo.com");
        // The list is opened while it holds one like, and Caio's like arrives with the list still
        // open. Both the total sentence and txtT1 must then say 2, so the live update may neither
        // count Bia again nor count Caio twice.
        AmigosQueCurtiramMinhaFotoPostagemActivity a = quemCurtiu(eu);

        curtir("caio@exemplo.com", "Caio", i);

        assertEquals("2 pessoas reagiram.", text(a, R.id.txtTotalReacoes));
        assertEquals("2", text(a, R.id.txtT1));
    }
}
