/*
 * Generates one random equation in onCreate and keeps its value in resultado. Each answer typed
 * into editRespostaEquacao is checked against that value as text. A right answer hides the game
 * and shows the image and description preloaded from the Genios extra.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Genios;

import java.util.Random;

/**
 * "Resolva a equação": a random equation a + b x c; the right result reveals the image and the
 * description of the Genios passed as "dados".
 */
public class AbrirResolvaAEquacaoActivity extends AppCompatActivity {

    private Genios dadosGenio;
    private TextView txtEquacao, txtDescricaoGenio;
    private EditText editRespostaEquacao;
    private Button btnResponderEquacao;
    private ImageView imageGenioRevelado;
    private LinearLayout lLJogoEquacao;
    /**
     * Fixed for the life of the screen; wrong answers keep the same equation.
     */
    private int resultado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abrir_resolva_a_equacao);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Resolva a equação");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtEquacao = findViewById(R.id.txtEquacao);
        txtDescricaoGenio = findViewById(R.id.txtDescricaoGenio);
        editRespostaEquacao = findViewById(R.id.editRespostaEquacao);
        btnResponderEquacao = findViewById(R.id.btnResponderEquacao);
        imageGenioRevelado = findViewById(R.id.imageGenioRevelado);
        lLJogoEquacao = findViewById(R.id.lLJogoEquacao);
        imageGenioRevelado.setVisibility(View.GONE);
        txtDescricaoGenio.setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dadosGenio = (Genios) extras.getSerializable("dados");
            txtDescricaoGenio.setText(dadosGenio.getDescricao());
            if (dadosGenio.getCaminhoImagemGenio() != null) {
                try {
                    // Loaded now into the hidden view, so it appears at once when the answer is
                    // right.
                    Glide.with(this).load(dadosGenio.getCaminhoImagemGenio()).into(imageGenioRevelado);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        Random r = new Random();
        // a is 1..20; b and c are 1..10.
        int a = 1 + r.nextInt(20), b = 1 + r.nextInt(10), c = 1 + r.nextInt(10);
        // Multiplication binds first: a=3, b=4, c=5 gives 3 + 20 = 23, not 35. The result ranges
        // from 2 to 120.
        resultado = a + b * c;
        txtEquacao.setText(a + " + " + b + " x " + c + " = ?");

        btnResponderEquacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String resposta = editRespostaEquacao.getText().toString().trim();
                // Compared as strings after trimming, so only the plain decimal form passes. "23"
                // is right, but "023", "+23" or "23.0" count as wrong, and empty input is simply a
                // miss.
                if (resposta.equals(String.valueOf(resultado))) {
                    Toast.makeText(AbrirResolvaAEquacaoActivity.this, "Você acertou!", Toast.LENGTH_SHORT).show();
                    lLJogoEquacao.setVisibility(View.GONE);
                    imageGenioRevelado.setVisibility(View.VISIBLE);
                    txtDescricaoGenio.setVisibility(View.VISIBLE);
                } else {
                    // Misses are unlimited and give no hint.
                    Toast.makeText(AbrirResolvaAEquacaoActivity.this, "Você errou, tente de novo!", Toast.LENGTH_SHORT).show();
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
