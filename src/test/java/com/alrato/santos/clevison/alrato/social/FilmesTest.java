package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.FilmesAddActivity;
import com.alrato.santos.clevison.alrato.activity.FilmesComentariosActivity;
import com.alrato.santos.clevison.alrato.activity.FilmesDetalheActivity;
import com.alrato.santos.clevison.alrato.activity.FilmesMeusActivity;
import com.alrato.santos.clevison.alrato.model.Filmes;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FilmesTest {

    private Usuario eu;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        eu = signIn();
        Filmes f = new Filmes();
        f.setId(eu.getId());
        f.setIdFilme("f1");
        f.setNomeFilme("Central do Brasil");
        f.setDescricaoFilme("Drama");
        f.setFotosFilme(Arrays.asList("https://exemplo.com/1.jpg"));
        f.salvarFilme();
        idle();
    }

    private FilmesDetalheActivity detalhe() {
        FilmesMeusActivity meus = open(FilmesMeusActivity.class, new Intent());
        tapRow(meus, R.id.recyFilmesMeus, 0);
        return openNext(FilmesDetalheActivity.class);
    }

    @Test
    public void likeAFilmFromMyList() {
        FilmesDetalheActivity d = detalhe();
        assertEquals("Central do Brasil", text(d, R.id.txtNomeFilme));
        assertTrue(d.findViewById(R.id.imageCoracao).isEnabled());

        click(d, R.id.imageCoracao);

        assertEquals("f1", get("meus_FilmesGostaram/" + eu.getId() + "/f1/" + eu.getId() + "/idFilme"));
        assertEquals(1L, get("meus_Filmes/" + eu.getId() + "/f1/qtdadeGostaram"));
        assertEquals("1", text(d, R.id.txtAmaramOFilme));
    }

    @Test
    public void commentAFilm() {
        FilmesDetalheActivity d = detalhe();
        click(d, R.id.imageEstrela);
        FilmesComentariosActivity c = openNext(FilmesComentariosActivity.class);
        type(c, R.id.editComentarioFilme, "Lindo!");
        click(c, R.id.buttonComentarioFilme);
        assertEquals("Lindo!", only("filmesComentarios/" + eu.getId() + "/f1").get("comentarioDeFa"));
    }

    @Test
    public void addButtonOpensTheForm() {
        FilmesMeusActivity meus = open(FilmesMeusActivity.class, new Intent());
        click(meus, R.id.fabAddFilme);
        assertNotNull(next(FilmesAddActivity.class));
    }
}
