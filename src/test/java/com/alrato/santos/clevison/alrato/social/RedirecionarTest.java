package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;

import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.MainLojasActivity;
import com.alrato.santos.clevison.alrato.activity.RedirecionarUsuarioActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.alrato.santos.clevison.alrato.social.S.*;

@RunWith(RobolectricTestRunner.class)
public class RedirecionarTest {

    @Test
    public void appUsersGoHomeAndCompaniesGoToTheStores() {
        Usuario eu = signIn();
        put("usuarios/" + eu.getId() + "/id", eu.getId());
        put("usuarios/" + eu.getId() + "/eConsultorEmpregado", "usuarioDoApp");
        open(RedirecionarUsuarioActivity.class, new Intent());
        next(MainActivity.class);

        put("usuarios/" + eu.getId() + "/eConsultorEmpregado", "empresa");
        open(RedirecionarUsuarioActivity.class, new Intent());
        next(MainLojasActivity.class);
    }
}
