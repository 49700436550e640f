/*
 * Robolectric tests for reacting to another user's profile. They cover likes, quality grades, the
 * fans and idols lists that open profiles, and like counters rebuilt from stored reactions. setUp
 * signs in, stores ana's record and opens her profile, so every test starts on
 * PerfilAmigoSelecionadoActivity showing ana. next() returns the intent a click started, and
 * openNext gives the screen that started.
 */
package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.LikesNoMeuPerfilActivity;
import com.alrato.santos.clevison.alrato.activity.MeusFasActivity;
import com.alrato.santos.clevison.alrato.activity.MeusIdolosQueAcompanhoActivity;
import com.alrato.santos.clevison.alrato.activity.MinhasQualidadesActivity;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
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
public class ReacoesPerfilTest {

    private Usuario eu, ana;
    /**
     * Ana's profile screen, opened in setUp and shared by the steps of one test.
     */
    private PerfilAmigoSelecionadoActivity perfil;

    @Before
    public void setUp() {
        eu = signIn();
        ana = usuario("anaId123", "Ana", "ana@exemplo.com");
        put("usuarios/" + ana.getId(), ana);
        Intent i = new Intent();
        i.putExtra("usuarioSelecionado", ana);
        perfil = open(PerfilAmigoSelecionadoActivity.class, i);
    }

    @Test
    public void reactToAFriendsProfile() {
        click(perfil, R.id.txtLikesPerfilAmigo);
        LikesNoMeuPerfilActivity likes = openNext(LikesNoMeuPerfilActivity.class);
        click(likes, R.id.imageReacao1);
        // imageReacao1 is stored as "superlike", keyed first by the profile owner and then by me.
        assertEquals("superlike", get("likesMeuPerfil/" + ana.getId() + "/" + eu.getId() + "/tipoReacao"));
    }

    @Test
    public void twoQuickReactionsCountMeOnce() {
        click(perfil, R.id.txtLikesPerfilAmigo);
        LikesNoMeuPerfilActivity likes = openNext(LikesNoMeuPerfilActivity.class);
        // Two taps with no idle between them; the count must stay "1" and the list must show a
        // single row, so one user holds one reaction per profile.
        likes.findViewById(R.id.imageReacao1).performClick();
        click(likes, R.id.imageReacao2);
        assertEquals("1", get("usuarios/" + ana.getId() + "/qtdadeLikePerfil"));
        assertEquals(1, linhas(likes, R.id.recyAmaramMinhaFotoPostagem));
    }

    @Test
    public void gradeAFriendsQuality() {
        click(perfil, R.id.txtQualidadesPerfilAmigo);
        MinhasQualidadesActivity q = openNext(MinhasQualidadesActivity.class);
        click(q, R.id.imageReacao5);
        // Quality grades are stored under a path whose name ends with the quality label, here
        // Confiável, and grade 5 is written as the string "nota5".
        assertEquals("nota5", get("qualidadeMeuPerfilConfiável/" + ana.getId() + "/" + eu.getId() + "/notaQualidade"));
    }

    @Test
    public void friendsFansAndIdolsOpenTheirProfiles() {
        Usuario bia = usuario("biaId456", "Bia", "bia@exemplo.com");
        // bia is stored as both a fan and an idol of ana, so each list has exactly one row, at
        // position 0.
        put("fans/" + ana.getId() + "/" + bia.getId(), bia);
        put("meuIdolos/" + ana.getId() + "/" + bia.getId(), bia);

        click(perfil, R.id.txtIdolosPerfilAmigo);
        MeusIdolosQueAcompanhoActivity idolos = openNext(MeusIdolosQueAcompanhoActivity.class);
        tapRow(idolos, R.id.recMeusIdolos, 0);
        Usuario u = (Usuario) next(PerfilAmigoSelecionadoActivity.class).getSerializableExtra("usuarioSelecionado");
        assertEquals("Bia", u.getNome());

        click(perfil, R.id.txtFasPerfilAmigo);
        Intent fas = next(MeusFasActivity.class);
        // The fans list is opened by hand from the started intent, after checking that the intent
        // carries ana's id as idMiguxo.
        assertEquals(ana.getId(), fas.getStringExtra("idMiguxo"));
        MeusFasActivity lista = open(MeusFasActivity.class, fas);
        tapRow(lista, R.id.recycler_fas, 0);
        // Tapping a fan asks for confirmation first; only the positive button leads on to the
        // profile.
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        u = (Usuario) next(PerfilAmigoSelecionadoActivity.class).getSerializableExtra("usuarioSelecionado");
        assertEquals("Bia", u.getNome());
    }
    @Test
    public void whoReactedIsCountedAndOpens() {
        Map<String, Object> r = new HashMap<>();
        r.put("tipoReacao", "superlike");
        r.put("id", "biaId456");
        r.put("nome", "Bia");
        // This reaction is written before the likes screen opens. Opening the screen must recount,
        // giving "1" for total likes and "1" for superlikes, both as strings.
        put("likesMeuPerfil/" + ana.getId() + "/biaId456", r);
        click(perfil, R.id.txtLikesPerfilAmigo);
        LikesNoMeuPerfilActivity likes = openNext(LikesNoMeuPerfilActivity.class);
        assertEquals("1", get("usuarios/" + ana.getId() + "/qtdadeLikePerfil"));
        assertEquals("1", get("usuarios/" + ana.getId() + "/qtdSuperLikePerfil"));
        tapRow(likes, R.id.recyAmaramMinhaFotoPostagem, 0);
        Usuario bia = (Usuario) next(PerfilAmigoSelecionadoActivity.class).getSerializableExtra("usuarioSelecionado");
        assertEquals("Bia", bia.getNome());
    }
}
