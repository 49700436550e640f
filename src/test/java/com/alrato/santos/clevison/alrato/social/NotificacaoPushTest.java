package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;

import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.RecadosDoMeuMiguxoActivity;
import com.alrato.santos.clevison.alrato.activity.RedirecionaNotificacaoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NotificacaoPushTest {

    @Test
    public void aRecadoPushOpensTheBoardOverTheHome() {
        signIn();
        Intent push = new Intent();
        push.putExtra("tipoNotificacao", "recadoMiguxo");
        push.putExtra("postagemDescricao", "anaId123");
        push.putExtra("nomeMeuMiguxo", "Ana");
        open(RedirecionaNotificacaoActivity.class, push);
        Intent recados = next(RecadosDoMeuMiguxoActivity.class);
        next(MainActivity.class);
        assertEquals("anaId123", recados.getStringExtra("miguxoDoCoracaoId"));
        assertEquals("Ana", text(open(RecadosDoMeuMiguxoActivity.class, recados), com.alrato.santos.clevison.alrato.R.id.txtRecadosMiguxoNome));
    }
}
