/*
 * Shows a fixed privacy notice beneath a toolbar titled "Política de privacidade". The text is set
 * in code rather than read from resources, and the toolbar's up arrow closes the screen.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;

/**
 * Info screen opened from SobreOAppActivity: a title bar and one text.
 */
public class PoliticaDePrivacidadeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_politica_de_privacidade);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Política de privacidade");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView txtInfoTexto = findViewById(R.id.txtInfoTexto);
        txtInfoTexto.setText("Seus dados (nome, e-mail, foto e o que você publica) ficam guardados no Firebase e são usados apenas para o funcionamento do aplicativo. Você pode bloquear contatos e escolher quem deixa recados e quem entra como fã em Minha privacidade.");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closing the activity returns to whichever screen started it.
        finish();
        return false;
    }
}
