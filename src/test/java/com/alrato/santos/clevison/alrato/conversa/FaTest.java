package com.alrato.santos.clevison.alrato.conversa;

import android.view.View;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ComentariosMensagemFaActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.MainFiltroFotosActivity;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Mensagem_para_FaFragment, as the home feed's quick menu (item 8) shows it in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class FaTest {

    private String uid;
    private MainActivity main;

    @Before
    public void setUp() {
        uid = signIn();
        put("usuarios/" + uid + "/id", uid);
        put("usuarios/" + uid + "/nome", "eu");
        put("usuarios/" + uid + "/cidadeEntregaProduto", "Recife");
        put("fansQueRecebemPostagens/" + uid + "/uidAna123", "uidAna123");
        MensagemParaFa msg = new MensagemParaFa();
        msg.setId("uidAna123");
        msg.setIdPostagem("p1");
        msg.setNomeUsuario("Ana");
        msg.setDescricao("Oi fãs");
        put("mensagem_para_fa/" + uid + "/p1", msg);
        main = open(MainActivity.class);
        click(main, R.id.igmMaisInfo);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 8, 8);
        idle();
    }

    private static String p(String id) {
        return id.substring(0, 1).toUpperCase() + "/" + id.substring(1, 2).toUpperCase() + "/"
                + id.substring(2, 4).toUpperCase() + "/" + id.substring(4, 6).toUpperCase() + "/" + id;
    }

    @Test
    public void aRecadoIsWrittenListedAndDeleted() {
        click(main, R.id.rbMRecados);
        type(main, R.id.emojicon_edit_textFM, "Lembrete");
        click(main, R.id.fabEnviarMensagemFM);
        Map<String, Object> recado = only("recadoRecadoMeuMiguxo/" + p(uid));
        assertEquals("Lembrete", recado.get("recadoRecadoMeuMiguxo"));

        tapRow(main, R.id.recyclerMRecados, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(get("recadoRecadoMeuMiguxo"));
    }

    @Test
    public void aTextPostReachesMyFans() {
        type(main, R.id.emojicon_edit_textFM, "Olá a todos");
        click(main, R.id.fabEnviarMensagemFM);
        assertEquals("Olá a todos", only("mensagem_para_fa2/" + p("uidAna123")).get("descricao"));
        assertEquals(1L, get("usuarios/" + uid + "/postagens"));

        click(main, R.id.imageCameraConversaFM);
        assertEquals("postarFotoMsg", next(MainFiltroFotosActivity.class).getStringExtra("oQueFaco"));
    }

    @Test
    public void anIdolsMessageIsLikedAndItsCommentsOpened() {
        click(main, R.id.rbMIdolos);
        View row = row(main, R.id.recyclerMensagem, 0);
        idle();
        row.findViewById(R.id.star_button3).performClick();
        idle();
        assertNotNull(get("mensagens-curtidas-pelos-fa/uidAna123/p1/" + uid));

        row.findViewById(R.id.imageComentarioMensagem).performClick();
        assertEquals("abrirComentario", next(ComentariosMensagemFaActivity.class).getStringExtra("oQueE"));
    }
}
