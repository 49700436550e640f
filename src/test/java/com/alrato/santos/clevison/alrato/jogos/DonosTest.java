package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirMemorizeActivity;
import com.alrato.santos.clevison.alrato.activity.AbrirPapaPontoActivity;
import com.alrato.santos.clevison.alrato.activity.AbrirSorteActivity;
import com.alrato.santos.clevison.alrato.model.Memorize;
import com.alrato.santos.clevison.alrato.model.PapaPonto;
import com.alrato.santos.clevison.alrato.model.Sorte;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** jogos-18, jogos-20, jogos-22: the owner who opens his own post sees who viewed it. */
@RunWith(RobolectricTestRunner.class)
public class DonosTest {

    private String uid;

    @Before
    public void setUp() {
        uid = J.signIn();
    }

    private void donoVe(Class<? extends Activity> tela, Serializable dados, String no, String id) {
        Map<String, Object> visto = new HashMap<>();
        visto.put("id", "amigo1");
        visto.put("nome", "Amigo");
        String views = no + "/" + uid + "/" + id + "/views/";
        J.put(views + "amigo1", visto);

        Activity post = J.open(tela, new Intent().putExtra("dados", dados));
        assertEquals(View.VISIBLE, post.findViewById(R.id.r_seen).getVisibility());
        assertEquals("1", J.text(post, R.id.seen_number));
    }

    @Test
    public void myOwnSorte() {
        Sorte s = new Sorte();
        s.setId(uid);
        s.setIdSorte("s1");
        donoVe(AbrirSorteActivity.class, s, "minhasSortes", "s1");
    }

    @Test
    public void myOwnMemorize() {
        Memorize m = new Memorize();
        m.setId(uid);
        m.setIdMemorize("m1");
        donoVe(AbrirMemorizeActivity.class, m, "meusMemorize", "m1");
    }

    @Test
    public void myOwnPapaPonto() {
        PapaPonto p = new PapaPonto();
        p.setId(uid);
        p.setIdPapaPonto("p1");
        donoVe(AbrirPapaPontoActivity.class, p, "meusPapaPonto", "p1");
    }
}
