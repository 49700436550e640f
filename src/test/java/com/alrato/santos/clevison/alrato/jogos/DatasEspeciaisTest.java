package com.alrato.santos.clevison.alrato.jogos;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AgendaPedidosDoDiaActivity;
import com.alrato.santos.clevison.alrato.activity.DatasEspeciaisActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** jogos-55: a user's special dates, filtered by who is looking; a date opens that day's diary. */
@RunWith(RobolectricTestRunner.class)
public class DatasEspeciaisTest {

    @Before
    public void setUp() {
        J.signIn();
        dia("d1", "Publico", "10");
        dia("d2", "Amigos", "11");
        dia("d3", "Somente eu", "12");
    }

    private static void dia(String id, String privacidade, String numero) {
        Map<String, Object> d = new HashMap<>();
        d.put("id", "abcdef9");
        d.put("idDia", id);
        d.put("privacidade", privacidade);
        d.put("dia", numero);
        d.put("mes", "05");
        d.put("ano", "2020");
        d.put("descricao", "Dia " + numero);
        J.put("diasEspeciais/A/B/CD/EF/abcdef9/" + id, d);
    }

    private static Activity datas(String oQueSou) {
        Usuario amigo = new Usuario();
        amigo.setId("abcdef9");
        amigo.setNome("Amigo");
        Intent intent = new Intent();
        intent.putExtra("dados", amigo);
        intent.putExtra("oQueSou", oQueSou);
        return J.open(DatasEspeciaisActivity.class, intent);
    }

    @Test
    public void aFriendSeesPublicAndFriendsDatesAndOpensTheDay() {
        Activity lista = datas("amigo");
        assertEquals(2, ((RecyclerView) lista.findViewById(R.id.recyDiasEspeciais)).getAdapter().getItemCount());
        J.tapRow(lista, R.id.recyDiasEspeciais, 0);
        Intent dia = J.next(AgendaPedidosDoDiaActivity.class);
        assertEquals("05", dia.getStringExtra("mes"));
        assertEquals("abcdef9", ((Usuario) dia.getSerializableExtra("usuarioLogado")).getId());
    }

    @Test
    public void someoneElseSeesOnlyPublicDates() {
        Activity lista = datas("fa");
        assertEquals(1, ((RecyclerView) lista.findViewById(R.id.recyDiasEspeciais)).getAdapter().getItemCount());
    }
}
