/*
 * Lays out a 5x5 grid of TextViews. All of them show EMOJI except the one at the random index
 * posicaoDiferente, which shows EMOJI_DIFERENTE. Each cell's listener compares its own index with
 * posicaoDiferente. A match hides the grid and shows the image and description that onCreate
 * preloaded from the Genios extra; any other tap only shows a toast.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Genios;

import java.util.Random;

/**
 * "Encontre o emoji": 25 equal emojis and one different among them; tapping the different one
 * reveals the image and description of the Genios passed as "dados".
 */
public class AbrirEncontreOEmogiActivity extends AppCompatActivity {

    /**
     * Cells per side; the grid has LADO * LADO = 25 cells, indexed 0 to 24 row by row.
     */
    private static final int LADO = 5;
    private static final String EMOJI = "\uD83D\uDE00";
    private static final String EMOJI_DIFERENTE = "\uD83D\uDE03";

    private Genios dadosGenio;
    private LinearLayout lLEmojis;
    private ImageView imageGenioRevelado;
    private TextView txtDescricaoGenio;
    /**
     * Index of the odd cell, drawn once per screen in 0..24; each new onCreate draws a new one.
     */
    private int posicaoDiferente;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abrir_encontre_o_emogi);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Encontre o emoji");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lLEmojis = findViewById(R.id.lLEmojis);
        imageGenioRevelado = findViewById(R.id.imageGenioRevelado);
        txtDescricaoGenio = findViewById(R.id.txtDescricaoGenio);
        imageGenioRevelado.setVisibility(View.GONE);
        txtDescricaoGenio.setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dadosGenio = (Genios) extras.getSerializable("dados");
            txtDescricaoGenio.setText(dadosGenio.getDescricao());
            if (dadosGenio.getCaminhoImagemGenio() != null) {
                try {
                    // Loaded now into the hidden view, so it is ready when the odd emoji is found.
                    Glide.with(this).load(dadosGenio.getCaminhoImagemGenio()).into(imageGenioRevelado);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        posicaoDiferente = new Random().nextInt(LADO * LADO);
        for (int linha = 0; linha < LADO; linha++) {
            LinearLayout l = new LinearLayout(this);
            l.setOrientation(LinearLayout.HORIZONTAL);
            for (int coluna = 0; coluna < LADO; coluna++) {
                // Row-major index: for example, row 2, column 3 gives 2 * 5 + 3 = 13. It is final
                // so the listener can capture it.
                final int pos = linha * LADO + coluna;
                TextView t = new TextView(this);
                t.setText(pos == posicaoDiferente ? EMOJI_DIFERENTE : EMOJI);
                // Size in sp, the unit setTextSize(float) uses.
                t.setTextSize(30);
                t.setGravity(Gravity.CENTER);
                t.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pos == posicaoDiferente) {
                            Toast.makeText(AbrirEncontreOEmogiActivity.this, "Você encontrou o emoji!", Toast.LENGTH_SHORT).show();
                            // Hiding the grid also hides every cell, so no further tap reaches
                            // these listeners.
                            lLEmojis.setVisibility(View.GONE);
                            imageGenioRevelado.setVisibility(View.VISIBLE);
                            txtDescricaoGenio.setVisibility(View.VISIBLE);
                        } else {
                            // Misses have no limit and do not move the odd emoji.
                            Toast.makeText(AbrirEncontreOEmogiActivity.this, "Não é esse, procure de novo!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // Zero width with weight 1 gives five equal columns; the height follows the emoji
                // text.
                l.addView(t, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            lLEmojis.addView(l);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
