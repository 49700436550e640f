package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ConfiguraEnderecoFotoNomeUsuActivity;
import com.alrato.santos.clevison.alrato.activity.SobreOAppQueMudouOMundoActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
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
        assertEquals("MARIA", u.get("nomeTela"));
        assertEquals("usuarioDoApp", u.get("eConsultorEmpregado"));
        assertEquals("Sim", u.get("todosPodemDeixarRecado"));
        assertEquals("São Paulo", get("enderecoUsuarioEntProd/" + eu.getId() + "/cidadeEnderecoUsuario"));
        SobreOAppQueMudouOMundoActivity boasVindas = openNext(SobreOAppQueMudouOMundoActivity.class);
        assertTrue(text(boasVindas, R.id.textSaudacaoSAQMOM).startsWith("Bem vindo(a) ao Brevia"));
    }
}
