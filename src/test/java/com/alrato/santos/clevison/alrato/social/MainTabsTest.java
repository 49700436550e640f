/*
 * Layout tests run on a fixed phone configuration, w411dp-h731dp at xhdpi, for controls shown only
 * as pictures. Each such control must have a drawable and lie whole on the screen. One test walks
 * the five bottom tabs: the bar sits at the bottom, each icon lies inside the bar, and each tap
 * shows the matching fragment in viewPager. The other opens a friend's profile and checks the
 * reaction and grade buttons on the likes, qualities and profile-photo screens.
 */
package com.alrato.santos.clevison.alrato.social;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.design.internal.BottomNavigationMenuView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirFotoPerfilActivity;
import com.alrato.santos.clevison.alrato.activity.Editar_Perfil_Activity;
import com.alrato.santos.clevison.alrato.activity.LikesNoMeuPerfilActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.MinhasQualidadesActivity;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.fragment.ComunidadesFragment;
import com.alrato.santos.clevison.alrato.fragment.ConversasPessoaisFragment;
import com.alrato.santos.clevison.alrato.fragment.GestosFragment;
import com.alrato.santos.clevison.alrato.fragment.PerfilFragment;
import com.alrato.santos.clevison.alrato.fragment.PesquisaComunidadesFragment;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Controls drawn only by their picture show one, whole, on a phone screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class MainTabsTest {

    /** Each view shows a picture and lies whole on the screen. */
    private static void comFoto(Activity a, int... ids) {
        for (int id : ids) {
            // The cast fails at once if an id is not an ImageView. A null drawable means no
            // picture was set.
            assertNotNull(((ImageView) a.findViewById(id)).getDrawable());
        }
        naTela(a, ids);
    }

    @Test
    public void eachBottomTabShowsItsIconAtTheBottomAndOpensItsFragment() {
        Usuario eu = signIn();
        eu.setNome("Eu");
        eu.salvar();
        idle();
        MainActivity main = open(MainActivity.class);
        Rect tela = new Rect(), barra = new Rect();
        // The content root's visible rect stands for the screen. The bar's bottom edge must equal
        // it, so the bar sits at the very bottom.
        main.findViewById(android.R.id.content).getGlobalVisibleRect(tela);
        main.findViewById(R.id.bottomNavigation).getGlobalVisibleRect(barra);
        assertEquals(tela.bottom, barra.bottom);
        // The fragment expected for each tab, in tab order from left to right.
        Class<?>[] fragmentos = {PerfilFragment.class, ConversasPessoaisFragment.class, ComunidadesFragment.class,
                PesquisaComunidadesFragment.class, GestosFragment.class};
        // The navigation view's first child is its menu view, whose children are the five tab item
        // views.
        BottomNavigationMenuView abas = (BottomNavigationMenuView) ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(0);
        assertEquals(5, abas.getChildCount());
        for (int i = 0; i < 5; i++) {
            View aba = abas.getChildAt(i);
            ImageView icone = aba.findViewById(android.support.design.R.id.icon);
            assertNotNull(icone.getDrawable());
            // naTela gives the icon's on-screen rect, which must lie inside the bar's rect.
            assertTrue(barra.contains(naTela(icone)));
            click(aba);
            // Tabs are clicked in order, so a wrong tab-to-fragment mapping fails at its index.
            assertEquals(fragmentos[i], main.getSupportFragmentManager().findFragmentById(R.id.viewPager).getClass());
        }
    }

    @Test
    public void theReactionAndGradeButtonsShowAPictureOnScreen() {
        Usuario eu = signIn();
        eu.setNome("Eu");
        eu.setCaminhoFoto("https://exemplo.com/eu.jpg");
        eu.salvar();
        idle();
        Usuario ana = usuario("anaId123", "Ana", "ana@exemplo.com");
        // Ana is stored under usuarios so her profile screen has data to load.
        put("usuarios/" + ana.getId(), ana);
        Intent i = new Intent();
        i.putExtra("usuarioSelecionado", ana);
        PerfilAmigoSelecionadoActivity perfil = open(PerfilAmigoSelecionadoActivity.class, i);

        int[] reacoes = {R.id.imageReacao1, R.id.imageReacao2, R.id.imageReacao3, R.id.imageReacao4, R.id.imageReacao5,
                R.id.imageReacao6, R.id.imageReacao7, R.id.imageReacao8, R.id.imageReacao9};
        // The likes screen, opened from the friend's profile, must show all nine reaction pictures
        // plus the three section icons.
        click(perfil, R.id.txtLikesPerfilAmigo);
        LikesNoMeuPerfilActivity likes = openNext(LikesNoMeuPerfilActivity.class);
        comFoto(likes, reacoes);
        comFoto(likes, R.id.imgPostagensAM, R.id.imgRecadosAM, R.id.imgDepoimentosAM);

        // The qualities screen reuses reaction ids 1 to 5 for its five grade pictures.
        click(perfil, R.id.txtQualidadesPerfilAmigo);
        comFoto(openNext(MinhasQualidadesActivity.class), R.id.imageReacao1, R.id.imageReacao2, R.id.imageReacao3,
                R.id.imageReacao4, R.id.imageReacao5);

        // On my own photo screen the photo shows first, and tapping it brings up the nine
        // reactions checked below.
        click(open(Editar_Perfil_Activity.class), R.id.imageEditarPerfil);
        AbrirFotoPerfilActivity foto = openNext(AbrirFotoPerfilActivity.class);
        comFoto(foto, R.id.imageViews);
        click(foto, R.id.imageViews);
        comFoto(foto, reacoes);
    }
}
