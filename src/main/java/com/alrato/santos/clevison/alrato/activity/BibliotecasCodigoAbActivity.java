package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;

/**
 * Info screen opened from SobreOAppActivity: a title bar and one text.
 */
public class BibliotecasCodigoAbActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bibliotecas_codigo_ab);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Bibliotecas de código aberto");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView txtInfoTexto = findViewById(R.id.txtInfoTexto);
        txtInfoTexto.setText("Android Support Library, Firebase, Glide, Picasso, Retrofit, OkHttp, Gson, CircleImageView, Universal Image Loader, SmartTabLayout.");
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
