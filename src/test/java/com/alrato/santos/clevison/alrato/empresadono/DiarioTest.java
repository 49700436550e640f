package com.alrato.santos.clevison.alrato.empresadono;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.widget.CalendarView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AgendaPedidosDoDiaActivity;
import com.alrato.santos.clevison.alrato.activity.MainFiltroFotosActivity;
import com.alrato.santos.clevison.alrato.activity.MainRestauranteLanchoneteActivity;
import com.alrato.santos.clevison.alrato.activity.MarcarDataComoEspecialActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.empresadono.Emp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The orders calendar of the restaurant home opens the diary of the picked day, where a memory is written. */
@RunWith(RobolectricTestRunner.class)
public class DiarioTest {

    /** Leaves every key but the last one of a nested map path. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> unico(Object no, int niveis) {
        for (int i = 0; i < niveis; i++) {
            // A one-letter key such as "1" reads back as a list, as Firebase does with keys 0..n.
            java.util.Collection<?> filhos = no instanceof Map ? ((Map<?, ?>) no).values() : (java.util.List<?>) no;
            filhos = new java.util.ArrayList<>(filhos);
            filhos.removeIf(java.util.Objects::isNull);
            assertEquals(1, filhos.size());
            no = filhos.iterator().next();
        }
        return (Map<String, Object>) no;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aDayPickedInTheCalendarOpensItsDiaryAndAMemoryIsSaved() {
        String uid = dono();
        put("usuarios/" + uid, map("id", uid, "nome", "Dono"));
        put("empresasAtivas/" + uid, map("idUsuarioEmpresa", uid, "nomeEmpresa", "Pizza Boa", "statusEmpresa", "Sim"));
        MainRestauranteLanchoneteActivity casa = open(MainRestauranteLanchoneteActivity.class);
        ((BottomNavigationView) casa.findViewById(R.id.bottomNavigationRestaurante)).setSelectedItemId(R.id.ic_encomendas);
        idle();
        CalendarView calendario = casa.findViewById(R.id.calendarAgenda);
        // The listener the fragment set, called as the calendar calls it when a day is tapped.
        CalendarView.OnDateChangeListener escolha = ReflectionHelpers.getField(
                ReflectionHelpers.getField(calendario, "mDelegate"), "mOnDateChangeListener");
        escolha.onSelectedDayChange(calendario, 2026, 11, 24);
        idle();
        Intent intent = next(AgendaPedidosDoDiaActivity.class);
        assertEquals("24", intent.getStringExtra("dia"));
        assertEquals("12", intent.getStringExtra("mes"));
        assertEquals(uid, ((Usuario) intent.getSerializableExtra("usuarioLogado")).getId());

        AgendaPedidosDoDiaActivity diario = open(AgendaPedidosDoDiaActivity.class, intent);
        click(diario, R.id.txtNovaLembranca);
        type(diario, R.id.emojicon_edit_text, "Ceia com a família");
        type(diario, R.id.editLugarLembranca, "Casa");
        type(diario, R.id.editHoraLembranca, "8");
        type(diario, R.id.editMinutoLembranca, "30");
        type(diario, R.id.editPessoasLembranca, "Todos");
        click(diario, R.id.buttonEnviarRecadoMiguxo);

        Map<String, Object> doDono = unico(get("diarioMeuMiguxo/2026/12/24"), 4);
        Map<String, Object> lembrancas = (Map<String, Object>) doDono.get(uid);
        assertNotNull(lembrancas);
        assertEquals("Ceia com a família", ((Map<?, ?>) lembrancas.values().iterator().next()).get("descricao"));

        // With a memory written, the day can be marked as special and a photo posted to it.
        click(diario, R.id.txtMarcarDataEspecial);
        assertEquals("24", next(MarcarDataComoEspecialActivity.class).getStringExtra("dia"));
        click(diario, R.id.imageCameraRecadosDoMeuMiguxo);
        assertEquals("postarFotoDiario", next(MainFiltroFotosActivity.class).getStringExtra("oQueFaco"));
    }
}
