/*
 * Robolectric tests for the first-time profile setup screen. Saving stores the upper-cased display
 * name and the default profile fields, then leads to the welcome screen. A welcome chat entry is
 * written once, when the screen stops after a save or after navigating up. Helpers seed the
 * account the welcome comes from and build the screen through its lifecycle, so the tests can
 * drive pause, stop and restart by hand.
 */
package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ConfiguraEnderecoFotoNomeUsuActivity;
import com.alrato.santos.clevison.alrato.activity.SobreOAppQueMudouOMundoActivity;
import com.alrato.santos.clevison.alrato.helper.Base64Custom;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrimeiroAcessoTest {

    @Test
    public void firstSetupStoresTheProfileDefaults() {
        Usuario eu = signIn();
        Intent i = new Intent();
        i.putExtra("nome", "Maria");
        ConfiguraEnderecoFotoNomeUsuActivity c = open(ConfiguraEnderecoFotoNomeUsuActivity.class, i);
        type(c, R.id.editMeuNomeConfiguraInicial, "Maria");
        click(c, R.id.rbSexoFeminino);
        click(c, R.id.buttonAtualizadarDadosConfigura);

        Map<String, Object> u = map("usuarios/" + eu.getId());
        // The typed "Maria" comes back as "MARIA", so the stored display name is upper-cased; the
        // assertions that follow pin the defaults written on first setup, including a default
        // city.
        assertEquals("MARIA", u.get("nomeTela"));
        assertEquals("usuarioDoApp", u.get("eConsultorEmpregado"));
        assertEquals("Sim", u.get("todosPodemDeixarRecado"));
        assertEquals("São Paulo", get("enderecoUsuarioEntProd/" + eu.getId() + "/cidadeEnderecoUsuario"));
        SobreOAppQueMudouOMundoActivity boasVindas = openNext(SobreOAppQueMudouOMundoActivity.class);
        assertTrue(text(boasVindas, R.id.textSaudacaoSAQMOM).startsWith("Bem vindo(a) ao Brevia"));
    }

    /** The fixed account the welcome comes from; returns the new user's chat with it. */
    private static String boasVindas(Usuario eu) {
        // This record must be seeded before the screen opens; the returned chat path is keyed by
        // the Base64 forms of both emails, as Base64Custom encodes them.
        put("usuarios/MY7PcD1G0IeFQRrIWPNXMknd5Nw2", usuario("MY7PcD1G0IeFQRrIWPNXMknd5Nw2", "Rodrigo", "rodrigo@exemplo.com"));
        return "conversasUsuario/" + Base64Custom.codificarBase64(eu.getEmail()) + "/" + Base64Custom.codificarBase64("rodrigo@exemplo.com");
    }

    private static ActivityController<ConfiguraEnderecoFotoNomeUsuActivity> tela() {
        ActivityController<ConfiguraEnderecoFotoNomeUsuActivity> tela = Robolectric.buildActivity(
                ConfiguraEnderecoFotoNomeUsuActivity.class, new Intent().putExtra("nome", "Maria")).setup();
        idle();
        return tela;
    }

    @Test
    public void theSavedSetupWelcomesOnceWhenTheScreenCloses() {
        Usuario eu = signIn();
        String conversa = boasVindas(eu);
        ActivityController<ConfiguraEnderecoFotoNomeUsuActivity> tela = tela();
        click(tela.get(), R.id.buttonAtualizadarDadosConfigura);
        // The welcome is expected only after the screen stops, so the test pauses and stops it and
        // lets pending work run before counting exactly one chat entry.
        tela.pause().stop();
        idle();
        assertEquals(1, map(conversa).size());
    }

    @Test
    public void leavingTheAppKeepsTheScreenAndLeavingTheScreenStillStoresTheProfile() {
        Usuario eu = signIn();
        String conversa = boasVindas(eu);
        ActivityController<ConfiguraEnderecoFotoNomeUsuActivity> tela = tela();
        tela.pause().stop();
        idle();
        // Stopping without a save, as when the user leaves the app, must neither finish the screen
        // nor send the welcome.
        assertFalse(tela.get().isFinishing());
        assertNull(get(conversa));
        tela.restart().resume();
        // Navigating up then counts as leaving the screen: once it stops, the profile is stored
        // and one welcome appears.
        tela.get().onSupportNavigateUp();
        tela.pause().stop();
        idle();
        assertEquals("MARIA", get("usuarios/" + eu.getId() + "/nomeTela"));
        assertEquals(1, map(conversa).size());
    }
}
