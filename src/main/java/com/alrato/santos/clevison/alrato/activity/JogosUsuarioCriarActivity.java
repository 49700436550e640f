package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.alrato.santos.clevison.alrato.R;

/**
 * Menu of games the user can build. Tapping the memory-game row opens the photo selection screen.
 */
public class JogosUsuarioCriarActivity extends AppCompatActivity {

    private  LinearLayout lLCriarJogoMemoria;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jogos_usuario_criar);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Meus Jogos");
        setSupportActionBar(toolbar);

        //Exibe a seta de voltar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lLCriarJogoMemoria= findViewById(R.id.lLCriarJogoMemoria);

        lLCriarJogoMemoria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), JogosCriarFotosUsuarioMemoriaActivity.class);
                startActivity(intent);
            }
        });

    }



    /**
     * The up arrow just closes this screen instead of navigating to a declared parent activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
