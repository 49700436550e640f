/*
 * Checks the profile fragment shown on the home tab of MainActivity and the screens its links
 * open. setUp saves my user with a name, opens MainActivity, selects the home tab and takes the
 * fragment from the viewPager container. Each test taps a view in that fragment and reads the id
 * or Usuario passed to the next activity. Counters of 1000 and above check that the full numbers
 * travel in the extras. The last test removes my user node to check that the fragment stays usable
 * without it.
 */
package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.DepoimentosActivity;
import com.alrato.santos.clevison.alrato.activity.FilmesMeusActivity;
import com.alrato.santos.clevison.alrato.activity.LikesNoMeuPerfilActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.RecadosDoMeuMiguxoActivity;
import com.alrato.santos.clevison.alrato.fragment.PerfilFragment;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PerfilFragmentTest {

    private Usuario eu;
    private MainActivity main;
    private Fragment perfil;

    @Before
    public void setUp() {
        eu = signIn();
        eu.setNome("Eu");
        eu.salvar();
        idle();
        main = open(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.ic_home);
        idle();
        // The fragment is looked up only after the tab switch has settled, because the container
        // holds whichever tab is selected.
        perfil = main.getSupportFragmentManager().findFragmentById(R.id.viewPager);
    }

    @Test
    public void homeTabShowsMyProfileAndMyBoardOfRecados() {
        assertTrue(perfil instanceof PerfilFragment);
        perfil.getView().findViewById(R.id.textRecados).performClick();
        idle();
        Intent i = next(RecadosDoMeuMiguxoActivity.class);
        assertEquals(eu.getId(), i.getStringExtra("miguxoDoCoracaoId"));
    }

    @Test
    public void filmsOfTheProfileOpenMyFilms() {
        perfil.getView().findViewById(R.id.textFilmes).performClick();
        idle();
        assertNotNull(next(FilmesMeusActivity.class));
    }

    @Test
    public void reactionsOfMyProfileOpenWithLargeCounters() {
        // The count is saved and settled before the tap, so the user data the fragment passes on
        // already carries 1234.
        eu.setPostagens(1234);
        eu.salvar();
        idle();
        perfil.getView().findViewById(R.id.lLOpcaoCurtirPerfil).performClick();
        idle();
        Usuario dados = (Usuario) next(LikesNoMeuPerfilActivity.class).getSerializableExtra("dadosUsuario");
        assertEquals(1234, dados.getPostagens());
    }

    @Test
    public void recadosAndDepoimentosOpenWithCountersOfAThousand() {
        // Both counters are saved before either tap, so one round trip checks that each screen
        // receives its own full value.
        eu.setRecados(1000);
        eu.setDepoimentos(1234);
        eu.salvar();
        idle();
        perfil.getView().findViewById(R.id.textRecados).performClick();
        idle();
        assertEquals(1000, ((Usuario) next(RecadosDoMeuMiguxoActivity.class).getSerializableExtra("dadosUsuario")).getRecados());
        perfil.getView().findViewById(R.id.txtComentariosPerfilAmigo).performClick();
        idle();
        assertEquals(1234, ((Usuario) next(DepoimentosActivity.class).getSerializableExtra("dadosUsuario")).getDepoimentos());
    }

    @Test
    public void aProfileWithoutItsNodeStaysOpenAndItsCountersTakeATap() {
        // Deleting my user node, then leaving the home tab and returning, rebuilds the profile
        // with no stored record behind it.
        put("usuarios/" + eu.getId(), null);
        BottomNavigationView abas = main.findViewById(R.id.bottomNavigation);
        abas.setSelectedItemId(R.id.ic_Conversar);
        idle();
        abas.setSelectedItemId(R.id.ic_home);
        idle();
        // The fragment is fetched again because the tab round trip may have replaced the one found
        // in setUp.
        perfil = main.getSupportFragmentManager().findFragmentById(R.id.viewPager);
        perfil.getView().findViewById(R.id.textRecados).performClick();
        idle();
        // After a counter tap on a profile with no node, the fragment must still be resumed rather
        // than closed or crashed.
        assertTrue(perfil.isResumed());
    }
}
