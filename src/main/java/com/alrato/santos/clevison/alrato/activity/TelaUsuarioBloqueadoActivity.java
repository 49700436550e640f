/*
 * Shows a blocked-user screen that can only be closed: the exit button, the toolbar up arrow and
 * onStop all call finish().
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.alrato.santos.clevison.alrato.R;

public class TelaUsuarioBloqueadoActivity extends AppCompatActivity {

    private Button buttonSairDoAllydn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tela_usuario_bloqueado);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        buttonSairDoAllydn = (Button) findViewById(R.id.buttonSairDoAllydn);

        buttonSairDoAllydn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Because it finishes in onStop, the screen is closed once it is hidden and does not come
        // back when the user returns to the app.
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {

        finish();
        return false;
    }

}
