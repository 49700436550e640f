/*
 * Loads the Genios image and sets a random starting rotation in rotacao. One click listener then
 * turns the image 90 degrees per tap. When rotacao wraps to 0, the flag resolvido locks the image
 * and the description appears.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Genios;

import java.util.Random;

/**
 * "Imagem invertida": the Genios image passed as "dados" starts turned by 90, 180 or 270 degrees;
 * each tap turns it 90 degrees more, and putting it upright shows the description.
 */
public class AbrirGeniosActivity extends AppCompatActivity {

    private Genios dadosGenio;
    private ImageView imageGenioInvertida;
    private TextView txtDescricaoGenio, txtInstrucaoGenio;
    /**
     * Current angle in degrees, always one of 0, 90, 180 or 270.
     */
    private int rotacao;
    /**
     * Set once the image is upright; after that, taps are ignored.
     */
    private boolean resolvido = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abrir_genios);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Imagem invertida");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imageGenioInvertida = findViewById(R.id.imageGenioInvertida);
        txtDescricaoGenio = findViewById(R.id.txtDescricaoGenio);
        txtInstrucaoGenio = findViewById(R.id.txtInstrucaoGenio);
        // Hidden until the image is upright.
        txtDescricaoGenio.setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dadosGenio = (Genios) extras.getSerializable("dados");
            txtDescricaoGenio.setText(dadosGenio.getDescricao());
            if (dadosGenio.getCaminhoImagemGenio() != null) {
                try {
                    Glide.with(this).load(dadosGenio.getCaminhoImagemGenio()).into(imageGenioInvertida);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // 1 + nextInt(3) is 1..3, so the start is 90, 180 or 270 and never upright. Solving takes
        // 3, 2 or 1 taps respectively.
        rotacao = 90 * (1 + new Random().nextInt(3));
        // View rotation is in degrees, positive clockwise, about the view's pivot, which defaults
        // to its center.
        imageGenioInvertida.setRotation(rotacao);
        txtInstrucaoGenio.setText("Toque na imagem para girá-la até ficar na posição certa.");

        imageGenioInvertida.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resolvido) {
                    return;
                }
                // The modulo keeps the angle in range: from 270 a tap gives 360 % 360 = 0, which
                // solves the puzzle.
                rotacao = (rotacao + 90) % 360;
                imageGenioInvertida.setRotation(rotacao);
                if (rotacao == 0) {
                    resolvido = true;
                    txtInstrucaoGenio.setText("Parabéns, você desvirou a imagem!");
                    txtDescricaoGenio.setVisibility(View.VISIBLE);
                    Toast.makeText(AbrirGeniosActivity.this, "Você acertou!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up just finishes this screen.
        finish();
        return false;
    }
}
