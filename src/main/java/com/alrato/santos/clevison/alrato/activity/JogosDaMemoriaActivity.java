/*
 * Memory game whose pairs come from one of two sets of six symbols. onCreate doubles and shuffles
 * the chosen set into cartas, then builds a 4 by 3 grid of buttons. A button's position indexes
 * cartas, botoes and achadas alike. Each tap goes to virarCarta, which tracks the current turn in
 * primeira and segunda. When the last pair is found, it passes the Memorize from the "dados" extra
 * on to AbrirMemorizeActivity.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Memorize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Memory game that unlocks a Memorize post: 12 face-down cards, 6 pairs. Finding every pair
 * opens AbrirMemorizeActivity with the same "dados".
 */
public class JogosDaMemoriaActivity extends AppCompatActivity {

    /**
     * Text of a face-down card. A card shows it unless it is found or is part of the current turn.
     */
    private static final String VERSO = "?";
    /**
     * Each symbol set has six entries, which doubles to exactly 12 cards, matching botoes, achadas
     * and the 4 by 3 grid.
     */
    private static final String[] CARROS = {"\uD83D\uDE97", "\uD83D\uDE95", "\uD83D\uDE99", "\uD83D\uDE8C", "\uD83C\uDFCE", "\uD83D\uDE93"};
    private static final String[] FIGURAS = {"\uD83C\uDF4E", "\uD83C\uDF4C", "\uD83C\uDF47", "\uD83C\uDF53", "\uD83C\uDF52", "\uD83C\uDF4D"};

    private Memorize dadosMemorize;
    private String amigo, tipo;
    private LinearLayout lLCartasMemoria;
    private TextView txtJogadasMemoria;
    private List<String> cartas = new ArrayList<>();
    private Button[] botoes = new Button[12];
    private boolean[] achadas = new boolean[12];
    /**
     * -1 means no card. segunda is not -1 only while a mismatched pair waits to be hidden.
     */
    private int primeira = -1, segunda = -1, paresAchados = 0, jogadas = 0;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jogos_da_memoria);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Jogo da memória");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lLCartasMemoria = findViewById(R.id.lLCartasMemoria);
        txtJogadasMemoria = findViewById(R.id.txtJogadasMemoria);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dadosMemorize = (Memorize) extras.getSerializable("dados");
            amigo = extras.getString("amigo");
            tipo = extras.getString("tipo");
        }
        if (amigo != null) {
            getSupportActionBar().setSubtitle("Desafio de " + amigo);
        }

        // Any tipo other than "carros", null included, uses FIGURAS.
        String[] figuras = "carros".equals(tipo) ? CARROS : FIGURAS;
        for (String f : figuras) {
            cartas.add(f);
            cartas.add(f);
        }
        Collections.shuffle(cartas);

        for (int linha = 0; linha < 4; linha++) {
            LinearLayout l = new LinearLayout(this);
            l.setOrientation(LinearLayout.HORIZONTAL);
            for (int coluna = 0; coluna < 3; coluna++) {
                // Row-major index: row 2, column 1 gives 2*3+1 = 7, so the positions run from 0 to
                // 11.
                final int pos = linha * 3 + coluna;
                Button b = new Button(this);
                b.setText(VERSO);
                b.setTextSize(28);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        virarCarta(pos);
                    }
                });
                botoes[pos] = b;
                // Width 0 with weight 1 splits each row evenly among its three buttons.
                l.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            lLCartasMemoria.addView(l);
        }
    }

    private void virarCarta(int pos) {
        // Ignores a found card, a second tap on the first card, and any tap while a mismatched
        // pair is still showing.
        if (achadas[pos] || pos == primeira || segunda != -1) {
            return;
        }
        botoes[pos].setText(cartas.get(pos));
        if (primeira == -1) {
            primeira = pos;
            return;
        }
        segunda = pos;
        // A move is a pair of flips, so jogadas counts turns, not taps.
        jogadas++;
        txtJogadasMemoria.setText(jogadas + " jogadas");
        if (cartas.get(primeira).equals(cartas.get(segunda))) {
            achadas[primeira] = true;
            achadas[segunda] = true;
            primeira = -1;
            segunda = -1;
            paresAchados++;
            // All 6 pairs found (12 / 2) completes the game.
            if (paresAchados == cartas.size() / 2) {
                Toast.makeText(this, "Parabéns! Você encontrou todos os pares!", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(JogosDaMemoriaActivity.this, AbrirMemorizeActivity.class);
                i.putExtra("dados", dadosMemorize);
                startActivity(i);
                finish();
            }
        } else {
            // On a mismatch, segunda stays set for 800 ms, so the guard above blocks taps until
            // this Runnable hides both cards and resets the turn.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    botoes[primeira].setText(VERSO);
                    botoes[segunda].setText(VERSO);
                    primeira = -1;
                    segunda = -1;
                }
            }, 800);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
