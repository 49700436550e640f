package com.alrato.santos.clevison.alrato.comunidade;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alrato.santos.clevison.alrato.Steps;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the community tests: empty stand-ins, a signed-in user, screens and the tree. */
class C extends Steps {

    private C() {
    }

    /** Empties the stand-ins and signs in a new user; returns it as the app sees it. */
    static Usuario signIn() {
        reset();
        return usuario(signUp("eu@exemplo.com"), "Eu", "eu@exemplo.com");
    }

    /** A public community of another user, stored the way CriarNovaComunidadeActivity stores it. */
    static CriarNovaComunidade comunidade(String id, String tipo) {
        Usuario dono = new Usuario();
        dono.setId("donoId42");
        dono.setNome("Dono");
        CriarNovaComunidade c = new CriarNovaComunidade();
        c.setId_comunidade(id);
        c.setComunidade_Nome("Clube " + id);
        c.setComunidadeNomeFiltro("CLUBE " + id.toUpperCase());
        c.setOmunidade_Descricao("Sobre " + id);
        c.setQueTipoDeGrupo(tipo);
        c.setId_comunidade_Usuario(dono.getId());
        c.setDonoComunidade(dono.getNome());
        c.setMeusDados(dono);
        c.setPrivacidadeComunidade("Publica");
        put("clubes_do_mundo_inteiro/" + tipo + "/" + id, c);
        return c;
    }

    /** A finger tap (or, with longPress, a finger put on a row and left there 2 s) the way RecyclerItemClickListener sees it. */
    static void tapRow(Activity activity, int recyclerId, int position, boolean longPress) {
        if (!longPress) {
            tapRow(activity, recyclerId, position);
            return;
        }
        View row = row(activity, recyclerId, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        activity.findViewById(recyclerId).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
