/*
 * Builds an "about the company" screen entirely in code with the AboutPage library, so it uses no
 * layout resource or toolbar.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import mehdi.sakout.aboutpage.AboutPage;

public class SobreAEmpresaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The builder adds a description, then a contact group with email and website entries,
        // then a social group with a video channel link. create() returns the finished View, which
        // is used directly as the content.
        View about = new AboutPage(this)
                .setDescription("O Brevia tem como missão fazer usuários e empresas ganharem dinheiro facilitando o acesso as informações e agregando valor a vida de todos.\n" +
                        "\n" +
                        "CEO: Fulano de Tal\n" +
                        "CFO: Beltrano da Silva\n" +
                        "\n" +
                        "Fundadores: Fulano de Tal, Beltrano da Silva.")

                .addGroup("Fale conosco")
                .addEmail("contato@empresa.example", "Envie um e-mail")
                .addWebsite("https://www.empresa.example", "Acesse nosso site")
                .addGroup("Acesse nossas redes sociais")
                .addYoutube("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID/videos?disable_polymer=1", "Youtube")
                .create();

        setContentView(about);
    }
}
