/*
 * Runs a five-row guessing game in which each row has three buttons and one of them, drawn at
 * random when the screen is created, is the winning one. onCreate binds the views, hides rows 2 to
 * 5, draws each row's answer by shuffling "123", registers a click listener on all fifteen
 * buttons, and then disables rows 2 to 5 so only row 1 can be played. A correct pick marks and
 * locks its row, then enables and reveals the next row. A wrong pick costs one of the lives held
 * in vidas, which all rows share, and a wrong pick made with no lives left closes the screen.
 * Clearing row 5 forwards the Sorte object received under the "dados" extra to AbrirSorteActivity
 * and closes this screen.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Sorte;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds the whole state of one game in instance fields: the drawn answers, the remaining lives and
 * the view references. A fresh instance of the screen starts a fresh game with new answers and
 * three lives, because nothing here is saved or restored.
 */
public class JogoDasCoresActivity extends AppCompatActivity {


        /**
         * txtEscolhaCor1 to txtEscolhaCor5 are the row headers, and each is rewritten with a "you
         * got colour N of 5" message when its row is cleared. txtVidasCores reports the remaining
         * lives after a miss. txtRespostaCores receives the answer key.
         */
        private TextView  txtVidasCores, txtRespostaCores, txtEscolhaCor1, txtEscolhaCor2, txtEscolhaCor3, txtEscolhaCor4, txtEscolhaCor5;
        /**
         * The naming is btnSorteXY, where X (1 to 3) is the button's position within its row and Y
         * (1 to 5) is the row. A button wins when X equals the digit in letraY. For example,
         * btnSorte23 is the winning button of row 3 exactly when letra3 is "2".
         */
        private Button btnSorte11, btnSorte21, btnSorte31, btnSorte12, btnSorte22, btnSorte32, btnSorte13, btnSorte23,
            btnSorte33, btnSorte14, btnSorte24, btnSorte34, btnSorte15, btnSorte25, btnSorte35;
        /**
         * Lives shared by every row and never restored by a correct pick. Each miss made while
         * vidas is at least 1 subtracts one, so misses take it 3 to 2 to 1 to 0. The fourth miss,
         * made at 0, ends the game. The total is four misses across the whole game, not four per
         * row.
         */
        private int vidas = 3;
        /**
         * One-character strings "1", "2" or "3" naming the winning position of rows 1 to 5. They
         * are set once in onCreate, before any click can happen, and the listeners only read them.
         */
        private String letra1, letra2, letra3, letra4, letra5;
        /**
         * corIncorreta1 to corIncorreta5 hold the full shuffled strings drawn in onCreate. Only
         * their first character is used, and it is copied into the matching letra field.
         */
        private String corIncorreta1, corIncorreta2, corIncorreta3, corIncorreta4, corIncorreta5, corIncorreta6;
        /**
         * Containers for the button rows 2 to 5. Row 1 needs no container reference because it is
         * visible and playable from the start.
         */
        private LinearLayout lLCor2, lLCor3, lLCor4, lLCor5;
        /**
         * The Sorte object passed in under the "dados" extra. This screen never reads it; it is
         * only handed on to AbrirSorteActivity after row 5 is cleared. It stays null when the
         * launching intent carried no extras.
         */
        private Sorte dadosJogo;

    /**
     * Setup must finish in this order: the layout is inflated, the views are found, the answers
     * are drawn and the listeners are attached. Only then are rows 2 to 5 disabled. The listeners
     * read letra1 to letra5 directly, so those fields have to be filled before any button can be
     * tapped, which holds because clicks are only delivered after onCreate returns.
     */
    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout has to be set first, because every findViewById call below looks up views
            // inside it.
            setContentView(R.layout.activity_jogo_das_cores);
            // The toolbar from the layout becomes the action bar, and that has to happen before
            // getSupportActionBar is called on the next lines.
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            // Shows the Up arrow. Tapping it is handled by onSupportNavigateUp below, which simply
            // closes the screen.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);


            // The extras bundle is checked first. When the intent carries no extras, dadosJogo
            // keeps its default of null and that value is what gets forwarded on a win.
            Bundle ex = getIntent().getExtras();
            if (ex != null){
                // Read back as Serializable and cast to Sorte. The same "dados" key is used again
                // when the object is passed on to AbrirSorteActivity.
                dadosJogo = (Sorte) getIntent().getSerializableExtra("dados");
            }

            // This view receives the drawn answer key further down and is then hidden.
            txtRespostaCores = (TextView) findViewById(R.id.txtRespostaCores);

            //* Linha 1
            btnSorte11 = (Button) findViewById(R.id.btnSorte11);
            // The three buttons of row 1 are the only ones left enabled at the end of onCreate.
            btnSorte21 = (Button) findViewById(R.id.btnSorte21);
            btnSorte31 = (Button) findViewById(R.id.btnSorte31);

            //* Linha 2
            btnSorte12 = (Button) findViewById(R.id.btnSorte12);
            btnSorte22 = (Button) findViewById(R.id.btnSorte22);
            btnSorte32 = (Button) findViewById(R.id.btnSorte32);

            //* Linha 3
            btnSorte13 = (Button) findViewById(R.id.btnSorte13);
            btnSorte23 = (Button) findViewById(R.id.btnSorte23);
            btnSorte33 = (Button) findViewById(R.id.btnSorte33);
            //* Linha 4
            btnSorte14 = (Button) findViewById(R.id.btnSorte14);
            btnSorte24 = (Button) findViewById(R.id.btnSorte24);
            btnSorte34 = (Button) findViewById(R.id.btnSorte34);
            //* Linha 5
            btnSorte15 = (Button) findViewById(R.id.btnSorte15);
            btnSorte25 = (Button) findViewById(R.id.btnSorte25);
            btnSorte35 = (Button) findViewById(R.id.btnSorte35);

            // Row headers. Only the row 1 header stays visible at start; the others are hidden a
            // few lines below.
            txtEscolhaCor1 = (TextView) findViewById(R.id.txtEscolhaCor1);
            txtEscolhaCor2 = (TextView) findViewById(R.id.txtEscolhaCor2);
            txtEscolhaCor3 = (TextView) findViewById(R.id.txtEscolhaCor3);
            txtEscolhaCor4 = (TextView) findViewById(R.id.txtEscolhaCor4);
            txtEscolhaCor5 = (TextView) findViewById(R.id.txtEscolhaCor5);


            // Not written until the first miss, so until then it shows whatever text the layout
            // gives it.
            txtVidasCores = (TextView)findViewById(R.id.txtVidasCores);


            // Headers 2 to 5 start hidden and are revealed one at a time, each by a correct pick
            // in the row before it.
            txtEscolhaCor2.setVisibility(View.GONE);
            txtEscolhaCor3.setVisibility(View.GONE);
            txtEscolhaCor4.setVisibility(View.GONE);
            txtEscolhaCor5.setVisibility(View.GONE);

            // The containers for rows 2 to 5 are looked up so each can be revealed together with
            // its header.
            lLCor2 = (LinearLayout) findViewById(R.id.lLCor2);
            lLCor3 = (LinearLayout) findViewById(R.id.lLCor3);
            lLCor4 = (LinearLayout) findViewById(R.id.lLCor4);
            lLCor5 = (LinearLayout) findViewById(R.id.lLCor5);
            // GONE rather than INVISIBLE, so the hidden rows also take up no space in the layout
            // until a correct pick reveals them.
            lLCor2.setVisibility(View.GONE);
            lLCor3.setVisibility(View.GONE);
            lLCor4.setVisibility(View.GONE);
            lLCor5.setVisibility(View.GONE);

            // Each call shuffles "123" on its own, so the five rows are drawn independently and
            // may share the same answer. For example, results "231", "132", "312", "213" and "123"
            // give letra values 2, 1, 3, 2 and 1.
            corIncorreta1 = suffreWord("123");
            corIncorreta2 = suffreWord2("123");
            corIncorreta3 = suffreWord3("123");
            corIncorreta4 = suffreWord4("123");
            corIncorreta5 = suffreWord5("123");

            // The first digit of each shuffled "123" marks the right button (1, 2 or 3) of that row
            letra1 = String.valueOf(corIncorreta1.charAt(0));
            letra2 = String.valueOf(corIncorreta2.charAt(0));
            letra3 = String.valueOf(corIncorreta3.charAt(0));
            letra4 = String.valueOf(corIncorreta4.charAt(0));
            letra5 = String.valueOf(corIncorreta5.charAt(0));

            // For the example draw the key reads "2 - 1 - 3 - 2 - 1", meaning the winning buttons
            // are btnSorte21, btnSorte12, btnSorte33, btnSorte24 and btnSorte15.
            txtRespostaCores.setText(letra1 + " - " + letra2 + " - " + letra3 + " - " + letra4+ " - " + letra5);
            // The key stays set as the view's text, but GONE keeps it off screen, so the player
            // never sees the answers.
            txtRespostaCores.setVisibility(View.GONE);

        // Position 1 of row 1. Like every button listener here it has two outcomes. On a win it
        // labels the row, locks it and opens the next row. On a miss it spends a life and disables
        // only the pressed button, or ends the game when no lives remain.
        btnSorte11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Row 1 is won through this button only when the draw put "1" first, for example
                // from the shuffled string "132".
                if (letra1.equals("1")) {

                    // The two losing positions get the faded background, while the pressed winner
                    // keeps its own background.
                    btnSorte21.setBackgroundColor(Color.parseColor("#1B000000"));
                    btnSorte31.setBackgroundColor(Color.parseColor("#1B000000"));

                    // Every button of the row is relabelled, so the player sees where the win was
                    // and which positions were wrong.
                    btnSorte11.setText("Certo");
                    btnSorte21.setText("X");
                    btnSorte31.setText("X");

                    // Disabling all three keeps the cleared row from being pressed again, so it
                    // cannot cost a life or reopen the next row a second time.
                    btnSorte11.setEnabled(false);
                    btnSorte21.setEnabled(false);
                    btnSorte31.setEnabled(false);

                    // The listeners of row 1 are the only code that enables row 2. Until one of
                    // them wins, row 2 stays disabled by desabilitaBotoes.
                    btnSorte12.setEnabled(true);
                    btnSorte22.setEnabled(true);
                    btnSorte32.setEnabled(true);

                    // Row 2 and its header become visible at the same moment they become playable.
                    txtEscolhaCor2.setVisibility(View.VISIBLE);
                    lLCor2.setVisibility(View.VISIBLE);

                    // The row 1 header changes from its prompt to a progress message ("colour 1 of
                    // 5").
                    txtEscolhaCor1.setText("Você acertou a cor 1 de 5");
                    Toast.makeText(JogoDasCoresActivity.this, "Acertou", Toast.LENGTH_LONG).show();

                    btnSorte11.setEnabled(false);
                    btnSorte21.setEnabled(false);
                    btnSorte31.setEnabled(false);

                } else {
                    // Any value from 1 up means a life can still be spent. Starting at 3, the
                    // first miss leaves 2 and the toast reads "... 2 chances."
                    if (vidas >= 1) {
                        // The decrement happens before the text is built, so the message always
                        // shows the lives left after this miss.
                        vidas = vidas - 1;
                        String decTxt = String.valueOf(vidas);
                        txtVidasCores.setText("Você ainda tem " + decTxt + " chances.");
                        Toast.makeText(JogoDasCoresActivity.this, "Você ERROU, você ainda tem " + decTxt + " chances.", Toast.LENGTH_SHORT).show();
                        // Only the pressed button is coloured and disabled. The other two in the
                        // row stay active, so the player can try again in the same row without the
                        // same wrong button costing a second life.
                        btnSorte11.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte11.setEnabled(false);
                    } else if (vidas < 1) {
                        Toast.makeText(JogoDasCoresActivity.this, "Você perdeu! Até a próxima!", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        btnSorte11.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte21.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte31.setBackgroundColor(Color.parseColor("#F44336"));

                        if (letra1.equals("1")) {
                            btnSorte11.setText("Certo");
                            btnSorte21.setText("X");
                            btnSorte31.setText("X");
                        } else if (letra1.equals("2")) {
                            btnSorte11.setText("X");
                            btnSorte21.setText("Certo");
                            btnSorte31.setText("X");
                        } else if (letra1.equals("3")) {
                            btnSorte11.setText("X");
                            btnSorte21.setText("X");
                            btnSorte31.setText("Certo");
                        }
                        btnSorte11.setEnabled(false);
                        btnSorte21.setEnabled(false);
                        btnSorte31.setEnabled(false);
                        Toast.makeText(JogoDasCoresActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Position 2 of row 1. It wins when letra1 is "2" and then fades positions 1 and 3 instead
        // of 2 and 3. Everything else matches the position 1 listener.
        btnSorte21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With the shuffled string "213" this branch wins. With "123" or "312" the press
                // counts as a miss.
                if (letra1.equals("2")) {

                    btnSorte11.setBackgroundColor(Color.parseColor("#1B000000"));
                    btnSorte31.setBackgroundColor(Color.parseColor("#1B000000"));

                    btnSorte21.setText("Certo");
                    btnSorte11.setText("X");
                    btnSorte31.setText("X");

                    btnSorte11.setEnabled(false);
                    btnSorte21.setEnabled(false);
                    btnSorte31.setEnabled(false);

                    // Opens row 2, exactly as the position 1 and position 3 listeners do when they
                    // win.
                    btnSorte12.setEnabled(true);
                    btnSorte22.setEnabled(true);
                    btnSorte32.setEnabled(true);

                    txtEscolhaCor2.setVisibility(View.VISIBLE);
                    lLCor2.setVisibility(View.VISIBLE);
                    txtEscolhaCor1.setText("Você acertou a cor 1 de 5");
                    Toast.makeText(JogoDasCoresActivity.this, "Acertou", Toast.LENGTH_LONG).show();

                    btnSorte11.setEnabled(false);
                    btnSorte21.setEnabled(false);
                    btnSorte31.setEnabled(false);

                } else {
                    // Example: letra1 is "3" and the player presses position 1 and then position
                    // 2. The two misses take vidas from 3 to 2 to 1, and btnSorte31 is left as the
                    // only enabled button in row 1.
                    if (vidas >= 1) {
                        vidas = vidas - 1;
                        String decTxt = String.valueOf(vidas);
                        txtVidasCores.setText("Você ainda tem " + decTxt + " chances.");
                        Toast.makeText(JogoDasCoresActivity.this, "Você ERROU, você ainda tem " + decTxt + " chances.", Toast.LENGTH_SHORT).show();
                        // Disabling the pressed button means a second tap on it cannot spend
                        // another life.
                        btnSorte21.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte21.setEnabled(false);
                    } else if (vidas < 1) {
                        Toast.makeText(JogoDasCoresActivity.this, "Você perdeu! Até a próxima!", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        btnSorte11.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte21.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte31.setBackgroundColor(Color.parseColor("#F44336"));

                        if (letra1.equals("1")) {
                            btnSorte11.setText("Certo");
                            btnSorte21.setText("X");
                            btnSorte31.setText("X");
                        } else if (letra1.equals("2")) {
                            btnSorte11.setText("X");
                            btnSorte21.setText("Certo");
                            btnSorte31.setText("X");
                        } else if (letra1.equals("3")) {
                            btnSorte11.setText("X");
                            btnSorte21.setText("X");
                            btnSorte31.setText("Certo");
                        }
                        btnSorte11.setEnabled(false);
                        btnSorte21.setEnabled(false);
                        btnSorte31.setEnabled(false);
                        Toast.makeText(JogoDasCoresActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Position 3 of row 1. It wins when letra1 is "3" and fades positions 1 and 2.
        btnSorte31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shuffled strings "312" and "321" both start with 3, so either one makes this
                // button the winner.
                if (letra1.equals("3")) {

                    btnSorte11.setBackgroundColor(Color.parseColor("#1B000000"));
                    btnSorte21.setBackgroundColor(Color.parseColor("#1B000000"));

                    btnSorte31.setText("Certo");
                    btnSorte11.setText("X");
                    btnSorte21.setText("X");

                    btnSorte11.setEnabled(false);
                    btnSorte21.setEnabled(false);
                    btnSorte31.setEnabled(false);

                    // Enables row 2, which then also has to be made visible on the next lines.
                    btnSorte12.setEnabled(true);
                    btnSorte22.setEnabled(true);
                    btnSorte32.setEnabled(true);

                    txtEscolhaCor2.setVisibility(View.VISIBLE);
                    lLCor2.setVisibility(View.VISIBLE);
                    txtEscolhaCor1.setText("Você acertou a cor 1 de 5");
                    Toast.makeText(JogoDasCoresActivity.this, "Acertou", Toast.LENGTH_LONG).show();



                    btnSorte11.setEnabled(false);
                    btnSorte21.setEnabled(false);
                    btnSorte31.setEnabled(false);

                } else {
                    // The lives counter is the same field used by every other row, so misses made
                    // in row 1 have already lowered it.
                    if (vidas >= 1) {
                        vidas = vidas - 1;
                        String decTxt = String.valueOf(vidas);
                        txtVidasCores.setText("Você ainda tem " + decTxt + " chances.");
                        Toast.makeText(JogoDasCoresActivity.this, "Você ERROU, você ainda tem " + decTxt + " chances.", Toast.LENGTH_SHORT).show();
                        btnSorte31.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte31.setEnabled(false);
                    } else if (vidas < 1) {
                        Toast.makeText(JogoDasCoresActivity.this, "Você perdeu! Até a próxima!", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        btnSorte11.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte21.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte31.setBackgroundColor(Color.parseColor("#F44336"));

                        if (letra1.equals("1")) {
                            btnSorte11.setText("Certo");
                            btnSorte21.setText("X");
                            btnSorte31.setText("X");
                        } else if (letra1.equals("2")) {
                            btnSorte11.setText("X");
                            btnSorte21.setText("Certo");
                            btnSorte31.setText("X");
                        } else if (letra1.equals("3")) {
                            btnSorte11.setText("X");
                            btnSorte21.setText("X");
                            btnSorte31.setText("Certo");
                        }
                        btnSorte11.setEnabled(false);
                        btnSorte21.setEnabled(false);
                        btnSorte31.setEnabled(false);
                        Toast.makeText(JogoDasCoresActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Position 1 of row 2. It reads letra2 and, on a win, opens row 3. It follows the same win
        // and miss rules as the row 1 buttons.
        btnSorte12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Row 2's answer was drawn on its own, so it does not depend on which position won
                // row 1.
                if (letra2.equals("1")) {

                    btnSorte22.setBackgroundColor(Color.parseColor("#1B000000"));
                    btnSorte32.setBackgroundColor(Color.parseColor("#1B000000"));

                    btnSorte12.setText("Certo");
                    btnSorte22.setText("X");
                    btnSorte32.setText("X");

                    btnSorte12.setEnabled(false);
                    btnSorte22.setEnabled(false);
                    btnSorte32.setEnabled(false);

                    // The listeners of row 2 are the only code that enables row 3.
                    btnSorte13.setEnabled(true);
                    btnSorte23.setEnabled(true);
                    btnSorte33.setEnabled(true);

                    // Shows row 3 and its header together, mirroring how row 2 was revealed.
                    txtEscolhaCor3.setVisibility(View.VISIBLE);
                    lLCor3.setVisibility(View.VISIBLE);
                    txtEscolhaCor2.setText("Você acertou a cor 2 de 5");
                    Toast.makeText(JogoDasCoresActivity.this, "Acertou", Toast.LENGTH_LONG).show();

                    btnSorte12.setEnabled(false);
                    btnSorte22.setEnabled(false);
                    btnSorte32.setEnabled(false);

                } else {
                    // Lives carry over between rows. After one miss in row 1 (vidas 2), a miss
                    // here leaves 1, and the message reads "... 1 chances."
                    if (vidas >= 1) {
                        vidas = vidas - 1;
                        String decTxt = String.valueOf(vidas);
                        txtVidasCores.setText("Você ainda tem " + decTxt + " chances.");
                        Toast.makeText(JogoDasCoresActivity.this, "Você ERROU, você ainda tem " + decTxt + " chances.", Toast.LENGTH_SHORT).show();
                        // Only this position is marked and locked. The remaining two positions of
                        // row 2 stay playable.
                        btnSorte12.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte12.setEnabled(false);
                    } else if (vidas < 1) {
                        Toast.makeText(JogoDasCoresActivity.this, "Você perdeu! Até a próxima!", Toast.LENGTH_SHORT).show();
                        finish();
                    }  else {
                        btnSorte12.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte22.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte32.setBackgroundColor(Color.parseColor("#F44336"));

                        if (letra2.equals("1")) {
                            btnSorte12.setText("Certo");
                            btnSorte22.setText("X");
                            btnSorte32.setText("X");
                        } else if (letra2.equals("2")) {
                            btnSorte12.setText("X");
                            btnSorte22.setText("Certo");
                            btnSorte32.setText("X");
                        } else if (letra2.equals("3")) {
                            btnSorte12.setText("X");
                            btnSorte22.setText("X");
                            btnSorte32.setText("Certo");
                        }
                        btnSorte12.setEnabled(false);
                        btnSorte22.setEnabled(false);
                        btnSorte32.setEnabled(false);
                        Toast.makeText(JogoDasCoresActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Position 2 of row 2. It wins when letra2 is "2", fades positions 1 and 3, and opens row
        // 3.
        btnSorte22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For example, corIncorreta2 "213" makes this the winner, while "123" makes it a
                // miss that costs a life.
                if (letra2.equals("2")) {

                    btnSorte12.setBackgroundColor(Color.parseColor("#1B000000"));
                    btnSorte32.setBackgroundColor(Color.parseColor("#1B000000"));

                    btnSorte22.setText("Certo");
                    btnSorte12.setText("X");
                    btnSorte32.setText("X");

                    btnSorte12.setEnabled(false);
                    btnSorte22.setEnabled(false);
                    btnSorte32.setEnabled(false);

                    // Row 3 is enabled here as well as by the other two winning listeners of row
                    // 2, since any of the three may hold the answer.
                    btnSorte13.setEnabled(true);
                    btnSorte23.setEnabled(true);
                    btnSorte33.setEnabled(true);

                    txtEscolhaCor3.setVisibility(View.VISIBLE);
                    lLCor3.setVisibility(View.VISIBLE);
                    txtEscolhaCor2.setText("Você acertou a cor 2 de 5");
                    Toast.makeText(JogoDasCoresActivity.this, "Acertou", Toast.LENGTH_LONG).show();

                    btnSorte12.setEnabled(false);
                    btnSorte22.setEnabled(false);
                    btnSorte32.setEnabled(false);

                } else {
                    // The miss handling mirrors the position 1 listener: spend one life, update
                    // the counter text, mark and lock only this button.
                    if (vidas >= 1) {
                        vidas = vidas - 1;
                        String decTxt = String.valueOf(vidas);
                        txtVidasCores.setText("Você ainda tem " + decTxt + " chances.");
                        Toast.makeText(JogoDasCoresActivity.this, "Você ERROU, você ainda tem " + decTxt + " chances.", Toast.LENGTH_SHORT).show();
                        btnSorte22.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte22.setEnabled(false);
                    } else if (vidas < 1) {
                        Toast.makeText(JogoDasCoresActivity.this, "Você perdeu! Até a próxima!", Toast.LENGTH_SHORT).show();
                        finish();
                    }  else {
                        btnSorte12.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte22.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte32.setBackgroundColor(Color.parseColor("#F44336"));

                        if (letra2.equals("1")) {
                            btnSorte12.setText("Certo");
                            btnSorte22.setText("X");
                            btnSorte32.setText("X");
                        } else if (letra2.equals("2")) {
                            btnSorte12.setText("X");
                            btnSorte22.setText("Certo");
                            btnSorte32.setText("X");
                        } else if (letra2.equals("3")) {
                            btnSorte12.setText("X");
                            btnSorte22.setText("X");
                            btnSorte32.setText("Certo");
                        }
                        btnSorte12.setEnabled(false);
                        btnSorte22.setEnabled(false);
                        btnSorte32.setEnabled(false);
                        Toast.makeText(JogoDasCoresActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Position 3 of row 2. It wins when letra2 is "3" and fades positions 1 and 2.
        btnSorte32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Wins for the shuffled strings "312" and "321".
                if (letra2.equals("3")) {

                    btnSorte12.setBackgroundColor(Color.parseColor("#1B000000"));
                    btnSorte22.setBackgroundColor(Color.parseColor("#1B000000"));

                    btnSorte32.setText("Certo");
                    btnSorte12.setText("X");
                    btnSorte22.setText("X");

                    btnSorte12.setEnabled(false);
                    btnSorte22.setEnabled(false);
                    btnSorte32.setEnabled(false);

                    // Opens row 3. A win on row 2 by any position leads to the same next state.
                    btnSorte13.setEnabled(true);
                    btnSorte23.setEnabled(true);
                    btnSorte33.setEnabled(true);

                    txtEscolhaCor3.setVisibility(View.VISIBLE);
                    lLCor3.setVisibility(View.VISIBLE);
                    txtEscolhaCor2.setText("Você acertou a cor 2 de 5");
                    Toast.makeText(JogoDasCoresActivity.this, "Acertou", Toast.LENGTH_LONG).show();

                    btnSorte12.setEnabled(false);
                    btnSorte22.setEnabled(false);
                    btnSorte32.setEnabled(false);

                } else {
                    // Example: letra2 is "1", and the player misses with positions 2 and 3. That
                    // costs two lives, and only btnSorte12 is still enabled in the row.
                    if (vidas >= 1) {
                        vidas = vidas - 1;
                        String decTxt = String.valueOf(vidas);
                        txtVidasCores.setText("Você ainda tem " + decTxt + " chances.");
                        Toast.makeText(JogoDasCoresActivity.this, "Você ERROU, você ainda tem " + decTxt + " chances.", Toast.LENGTH_SHORT).show();
                        btnSorte32.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte32.setEnabled(false);
                    } else if (vidas < 1) {
                        Toast.makeText(JogoDasCoresActivity.this, "Você perdeu! Até a próxima!", Toast.LENGTH_SHORT).show();
                        finish();
                    }  else {
                        btnSorte12.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte22.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte32.setBackgroundColor(Color.parseColor("#F44336"));

                        if (letra2.equals("1")) {
                            btnSorte12.setText("Certo");
                            btnSorte22.setText("X");
                            btnSorte32.setText("X");
                        } else if (letra2.equals("2")) {
                            btnSorte12.setText("X");
                            btnSorte22.setText("Certo");
                            btnSorte32.setText("X");
                        } else if (letra2.equals("3")) {
                            btnSorte12.setText("X");
                            btnSorte22.setText("X");
                            btnSorte32.setText("Certo");
                        }
                        btnSorte12.setEnabled(false);
                        btnSorte22.setEnabled(false);
                        btnSorte32.setEnabled(false);
                        Toast.makeText(JogoDasCoresActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Position 1 of row 3. It reads letra3 and, on a win, opens row 4.
        btnSorte13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Wins when row 3's shuffled string starts with 1, as "123" or "132" do.
                if (letra3.equals("1")) {

                    btnSorte23.setBackgroundColor(Color.parseColor("#1B000000"));
                    btnSorte33.setBackgroundColor(Color.parseColor("#1B000000"));

                    btnSorte13.setText("Certo");
                    btnSorte23.setText("X");
                    btnSorte33.setText("X");

                    btnSorte13.setEnabled(false);
                    btnSorte23.setEnabled(false);
                    btnSorte33.setEnabled(false);

                    // The listeners of row 3 are the only code that enables row 4.
                    btnSorte14.setEnabled(true);
                    btnSorte24.setEnabled(true);
                    btnSorte34.setEnabled(true);

                    // Reveals row 4 and its header once row 3 is cleared.
                    txtEscolhaCor4.setVisibility(View.VISIBLE);
                    lLCor4.setVisibility(View.VISIBLE);
                    txtEscolhaCor3.setText("Você acertou a cor 3 de 5");
                    Toast.makeText(JogoDasCoresActivity.this, "Acertou", Toast.LENGTH_LONG).show();


                    btnSorte13.setEnabled(false);
                    btnSorte23.setEnabled(false);
                    btnSorte33.setEnabled(false);

                } else {
                    // Starting with "Ainda tem", the counter label for rows 3 to 5 is worded
                    // slightly differently from rows 1 and 2, while the toast text stays the same.
                    if (vidas >= 1) {
                        vidas = vidas - 1;
                        String decTxt = String.valueOf(vidas);
                        txtVidasCores.setText("Você ainda tem " + decTxt + " chances.");
                        Toast.makeText(JogoDasCoresActivity.this, "Você ERROU, você ainda tem " + decTxt + " chances.", Toast.LENGTH_SHORT).show();
                        // Marks and locks just the pressed position, so a row can absorb at most
                        // two misses before only its winning button is left.
                        btnSorte13.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte13.setEnabled(false);
                    } else if (vidas < 1) {
                        Toast.makeText(JogoDasCoresActivity.this, "Você perdeu! Até a próxima!", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        btnSorte13.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte23.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte33.setBackgroundColor(Color.parseColor("#F44336"));

                        if (letra3.equals("1")) {
                            btnSorte13.setText("Certo");
                            btnSorte23.setText("X");
                            btnSorte33.setText("X");
                        } else if (letra3.equals("2")) {
                            btnSorte13.setText("X");
                            btnSorte23.setText("Certo");
                            btnSorte33.setText("X");
                        } else if (letra3.equals("3")) {
                            btnSorte13.setText("X");
                            btnSorte23.setText("X");
                            btnSorte33.setText("Certo");
                        }
                        btnSorte13.setEnabled(false);
                        btnSorte23.setEnabled(false);
                        btnSorte33.setEnabled(false);
                        Toast.makeText(JogoDasCoresActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Position 2 of row 3. It wins when letra3 is "2", fades positions 1 and 3, and opens row
        // 4.
        btnSorte23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Wins for the shuffled strings "213" and "231".
                if (letra3.equals("2")) {

                    btnSorte13.setBackgroundColor(Color.parseColor("#1B000000"));
                    btnSorte33.setBackgroundColor(Color.parseColor("#1B000000"));

                    btnSorte23.setText("Certo");
                    btnSorte13.setText("X");
                    btnSorte33.setText("X");

                    btnSorte13.setEnabled(false);
                    btnSorte23.setEnabled(false);
                    btnSorte33.setEnabled(false);

                    // Enables row 4 on a win through this position.
                    btnSorte14.setEnabled(true);
                    btnSorte24.setEnabled(true);
                    btnSorte34.setEnabled(true);

                    txtEscolhaCor4.setVisibility(View.VISIBLE);
                    lLCor4.setVisibility(View.VISIBLE);
                    txtEscolhaCor3.setText("Você acertou a cor 3 de 5");
                    Toast.makeText(JogoDasCoresActivity.this, "Acertou", Toast.LENGTH_LONG).show();

                    btnSorte13.setEnabled(false);
                    btnSorte23.setEnabled(false);
                    btnSorte33.setEnabled(false);

                } else {
                    // Example of a late game over: with one miss already made in each of rows 1
                    // and 2 (vidas 1), a miss here leaves 0. The next miss anywhere closes the
                    // screen.
                    if (vidas >= 1) {
                        vidas = vidas - 1;
                        String decTxt = String.valueOf(vidas);
                        txtVidasCores.setText("Ainda tem " + decTxt + " chances.");
                        Toast.makeText(JogoDasCoresActivity.this, "Você ERROU, você ainda tem " + decTxt + " chances.", Toast.LENGTH_SHORT).show();
                        btnSorte23.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte23.setEnabled(false);
                    } else if (vidas < 1) {
                        Toast.makeText(JogoDasCoresActivity.this, "Você perdeu! Até a próxima!", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        btnSorte13.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte23.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte33.setBackgroundColor(Color.parseColor("#F44336"));

                        if (letra3.equals("1")) {
                            btnSorte13.setText("Certo");
                            btnSorte23.setText("X");
                            btnSorte33.setText("X");
                        } else if (letra3.equals("2")) {
                            btnSorte13.setText("X");
                            btnSorte23.setText("Certo");
                            btnSorte33.setText("X");
                        } else if (letra3.equals("3")) {
                            btnSorte13.setText("X");
                            btnSorte23.setText("X");
                            btnSorte33.setText("Certo");
                        }
                        btnSorte13.setEnabled(false);
                        btnSorte23.setEnabled(false);
                        btnSorte33.setEnabled(false);
                        Toast.makeText(JogoDasCoresActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Position 3 of row 3. It wins when letra3 is "3" and fades positions 1 and 2.
        btnSorte33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Wins when row 3's shuffled string begins with 3.
                if (letra3.equals("3")) {

                    btnSorte13.setBackgroundColor(Color.parseColor("#1B000000"));
                    btnSorte23.setBackgroundColor(Color.parseColor("#1B000000"));

                    btnSorte33.setText("Certo");
                    btnSorte13.setText("X");
                    btnSorte23.setText("X");

                    btnSorte13.setEnabled(false);
                    btnSorte23.setEnabled(false);
                    btnSorte33.setEnabled(false);

                    // Enables row 4 so the game can continue past row 3.
                    btnSorte14.setEnabled(true);
                    btnSorte24.setEnabled(true);
                    btnSorte34.setEnabled(true);

                    txtEscolhaCor4.setVisibility(View.VISIBLE);
                    lLCor4.setVisibility(View.VISIBLE);
                    txtEscolhaCor3.setText("Você acertou a cor 3 de 5");
                    Toast.makeText(JogoDasCoresActivity.this, "Acertou", Toast.LENGTH_LONG).show();

                    btnSorte13.setEnabled(false);
                    btnSorte23.setEnabled(false);
                    btnSorte33.setEnabled(false);

                } else {
                    // Spends a life, shows the new count, and locks only this button.
                    if (vidas >= 1) {
                        vidas = vidas - 1;
                        String decTxt = String.valueOf(vidas);
                        txtVidasCores.setText("Ainda tem " + decTxt + " chances.");
                        Toast.makeText(JogoDasCoresActivity.this, "Você ERROU, você ainda tem " + decTxt + " chances.", Toast.LENGTH_SHORT).show();
                        btnSorte33.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte33.setEnabled(false);
                    } else if (vidas < 1) {
                        Toast.makeText(JogoDasCoresActivity.this, "Você perdeu! Até a próxima!", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        btnSorte13.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte23.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte33.setBackgroundColor(Color.parseColor("#F44336"));

                        if (letra3.equals("1")) {
                            btnSorte13.setText("Certo");
                            btnSorte23.setText("X");
                            btnSorte33.setText("X");
                        } else if (letra3.equals("2")) {
                            btnSorte13.setText("X");
                            btnSorte23.setText("Certo");
                            btnSorte33.setText("X");
                        } else if (letra3.equals("3")) {
                            btnSorte13.setText("X");
                            btnSorte23.setText("X");
                            btnSorte33.setText("Certo");
                        }
                        btnSorte13.setEnabled(false);
                        btnSorte23.setEnabled(false);
                        btnSorte33.setEnabled(false);
                        Toast.makeText(JogoDasCoresActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Position 1 of row 4. It reads letra4 and, on a win, opens row 5, the last row.
        btnSorte14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Wins for the shuffled strings "123" and "132" in row 4.
                if (letra4.equals("1")) {

                    btnSorte24.setBackgroundColor(Color.parseColor("#1B000000"));
                    btnSorte34.setBackgroundColor(Color.parseColor("#1B000000"));

                    btnSorte14.setText("Certo");
                    btnSorte24.setText("X");
                    btnSorte34.setText("X");

                    btnSorte14.setEnabled(false);
                    btnSorte24.setEnabled(false);
                    btnSorte34.setEnabled(false);

                    // The listeners of row 4 are the only code that enables row 5, whose win ends
                    // the game.
                    btnSorte15.setEnabled(true);
                    btnSorte25.setEnabled(true);
                    btnSorte35.setEnabled(true);

                    // Reveals the last row and its header.
                    txtEscolhaCor5.setVisibility(View.VISIBLE);
                    lLCor5.setVisibility(View.VISIBLE);
                    txtEscolhaCor4.setText("Você acertou a cor 4 de 5");
                    Toast.makeText(JogoDasCoresActivity.this, "Acertou", Toast.LENGTH_LONG).show();

                    btnSorte14.setEnabled(false);
                    btnSorte24.setEnabled(false);
                    btnSorte34.setEnabled(false);

                } else {
                    // Same miss handling as in earlier rows; the shared counter keeps falling
                    // toward zero.
                    if (vidas >= 1) {
                        vidas = vidas - 1;
                        String decTxt = String.valueOf(vidas);
                        txtVidasCores.setText("Ainda tem " + decTxt + " chances.");
                        Toast.makeText(JogoDasCoresActivity.this, "Você ERROU, você ainda tem " + decTxt + " chances.", Toast.LENGTH_SHORT).show();
                        btnSorte14.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte14.setEnabled(false);
                    } else if (vidas < 1) {
                        Toast.makeText(JogoDasCoresActivity.this, "Você perdeu! Até a próxima!", Toast.LENGTH_SHORT).show();
                        finish();
                    }  else {
                        btnSorte14.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte24.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte34.setBackgroundColor(Color.parseColor("#F44336"));

                        if (letra4.equals("1")) {
                            btnSorte14.setText("Certo");
                            btnSorte24.setText("X");
                            btnSorte34.setText("X");
                        } else if (letra4.equals("2")) {
                            btnSorte14.setText("X");
                            btnSorte24.setText("Certo");
                            btnSorte34.setText("X");
                        } else if (letra4.equals("3")) {
                            btnSorte14.setText("X");
                            btnSorte24.setText("X");
                            btnSorte34.setText("Certo");
                        }
                        btnSorte14.setEnabled(false);
                        btnSorte24.setEnabled(false);
                        btnSorte34.setEnabled(false);
                        Toast.makeText(JogoDasCoresActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Position 2 of row 4. It wins when letra4 is "2", fades positions 1 and 3, and opens row
        // 5.
        btnSorte24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Wins for the shuffled strings "213" and "231" in row 4.
                if (letra4.equals("2")) {

                    btnSorte14.setBackgroundColor(Color.parseColor("#1B000000"));
                    btnSorte34.setBackgroundColor(Color.parseColor("#1B000000"));

                    btnSorte24.setText("Certo");
                    btnSorte14.setText("X");
                    btnSorte34.setText("X");

                    btnSorte14.setEnabled(false);
                    btnSorte24.setEnabled(false);
                    btnSorte34.setEnabled(false);

                    // Enables row 5 on a win through this position.
                    btnSorte15.setEnabled(true);
                    btnSorte25.setEnabled(true);
                    btnSorte35.setEnabled(true);

                    txtEscolhaCor5.setVisibility(View.VISIBLE);
                    lLCor5.setVisibility(View.VISIBLE);
                    txtEscolhaCor4.setText("Você acertou a cor 4 de 5");
                    Toast.makeText(JogoDasCoresActivity.this, "Acertou", Toast.LENGTH_LONG).show();

                    btnSorte14.setEnabled(false);
                    btnSorte24.setEnabled(false);
                    btnSorte34.setEnabled(false);

                } else {
                    // Example: at vidas 2, a miss here leaves 1, the label reads "Ainda tem 1
                    // chances.", and btnSorte24 becomes disabled.
                    if (vidas >= 1) {
                        vidas = vidas - 1;
                        String decTxt = String.valueOf(vidas);
                        txtVidasCores.setText("Ainda tem " + decTxt + " chances.");
                        Toast.makeText(JogoDasCoresActivity.this, "Você ERROU, você ainda tem " + decTxt + " chances.", Toast.LENGTH_SHORT).show();
                        btnSorte24.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte24.setEnabled(false);
                    } else if (vidas < 1) {
                        Toast.makeText(JogoDasCoresActivity.this, "Você perdeu! Até a próxima!", Toast.LENGTH_SHORT).show();
                        finish();
                    }  else {
                        btnSorte14.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte24.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte34.setBackgroundColor(Color.parseColor("#F44336"));

                        if (letra4.equals("1")) {
                            btnSorte14.setText("Certo");
                            btnSorte24.setText("X");
                            btnSorte34.setText("X");
                        } else if (letra4.equals("2")) {
                            btnSorte14.setText("X");
                            btnSorte24.setText("Certo");
                            btnSorte34.setText("X");
                        } else if (letra3.equals("3")) {
                            btnSorte14.setText("X");
                            btnSorte24.setText("X");
                            btnSorte34.setText("Certo");
                        }
                        btnSorte14.setEnabled(false);
                        btnSorte24.setEnabled(false);
                        btnSorte34.setEnabled(false);
                        Toast.makeText(JogoDasCoresActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Position 3 of row 4. It wins when letra4 is "3" and fades positions 1 and 2.
        btnSorte34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Wins when row 4's shuffled string begins with 3.
                if (letra4.equals("3")) {

                    btnSorte14.setBackgroundColor(Color.parseColor("#1B000000"));
                    btnSorte24.setBackgroundColor(Color.parseColor("#1B000000"));

                    btnSorte34.setText("Certo");
                    btnSorte14.setText("X");
                    btnSorte24.setText("X");

                    btnSorte14.setEnabled(false);
                    btnSorte24.setEnabled(false);
                    btnSorte34.setEnabled(false);

                    // Opens row 5 from this position's win.
                    btnSorte15.setEnabled(true);
                    btnSorte25.setEnabled(true);
                    btnSorte35.setEnabled(true);

                    txtEscolhaCor5.setVisibility(View.VISIBLE);
                    lLCor5.setVisibility(View.VISIBLE);
                    txtEscolhaCor4.setText("Você acertou a cor 4 de 5");
                    Toast.makeText(JogoDasCoresActivity.this, "Acertou", Toast.LENGTH_LONG).show();

                    btnSorte14.setEnabled(false);
                    btnSorte24.setEnabled(false);
                    btnSorte34.setEnabled(false);

                } else {
                    // Spends one shared life and locks only this button.
                    if (vidas >= 1) {
                        vidas = vidas - 1;
                        String decTxt = String.valueOf(vidas);
                        txtVidasCores.setText("Ainda tem " + decTxt + " chances.");
                        Toast.makeText(JogoDasCoresActivity.this, "Você ERROU, você ainda tem " + decTxt + " chances.", Toast.LENGTH_SHORT).show();
                        btnSorte34.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte34.setEnabled(false);
                    } else if (vidas < 1) {
                        Toast.makeText(JogoDasCoresActivity.this, "Você perdeu! Até a próxima!", Toast.LENGTH_SHORT).show();
                        finish();
                    }  else {
                        btnSorte14.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte24.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte34.setBackgroundColor(Color.parseColor("#F44336"));

                        if (letra4.equals("1")) {
                            btnSorte14.setText("Certo");
                            btnSorte24.setText("X");
                            btnSorte34.setText("X");
                        } else if (letra4.equals("2")) {
                            btnSorte14.setText("X");
                            btnSorte24.setText("Certo");
                            btnSorte34.setText("X");
                        } else if (letra4.equals("3")) {
                            btnSorte14.setText("X");
                            btnSorte24.setText("X");
                            btnSorte34.setText("Certo");
                        }
                        btnSorte14.setEnabled(false);
                        btnSorte24.setEnabled(false);
                        btnSorte34.setEnabled(false);
                        Toast.makeText(JogoDasCoresActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Position 1 of row 5, the final row. A win here ends the game by moving on to
        // AbrirSorteActivity, so there is no next row to enable or reveal.
        btnSorte15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Wins for the shuffled strings "123" and "132" in row 5.
                if (letra5.equals("1")) {

                    btnSorte25.setBackgroundColor(Color.parseColor("#1B000000"));
                    btnSorte35.setBackgroundColor(Color.parseColor("#1B000000"));

                    btnSorte15.setText("Certo");
                    btnSorte25.setText("X");
                    btnSorte35.setText("X");

                    btnSorte15.setEnabled(false);
                    btnSorte25.setEnabled(false);
                    btnSorte35.setEnabled(false);

                    // The last header gets its progress message, although the screen closes right
                    // after.
                    txtEscolhaCor5.setText("Você acertou a cor 5 de 5");
                    Toast.makeText(JogoDasCoresActivity.this, "Acertou", Toast.LENGTH_LONG).show();

                    // The Sorte object read on arrival is passed on under the same "dados" key, so
                    // the next screen can read it the same way this one did.
                    Intent it = new Intent(getApplicationContext(), AbrirSorteActivity.class);
                    it.putExtra("dados", dadosJogo);
                    startActivity(it);
                    // Closing this screen after starting the next one means going back from
                    // AbrirSorteActivity does not return to a finished game.
                    finish();

                } else {
                    // A miss in the final row still costs a life. With 0 lives it closes the
                    // screen instead, and AbrirSorteActivity is never started.
                    if (vidas >= 1) {
                        vidas = vidas - 1;
                        String decTxt = String.valueOf(vidas);
                        txtVidasCores.setText("Ainda tem " + decTxt + " chances.");
                        Toast.makeText(JogoDasCoresActivity.this, "Você ERROU, você ainda tem " + decTxt + " chances.", Toast.LENGTH_SHORT).show();
                        btnSorte15.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte15.setEnabled(false);
                    } else if (vidas < 1) {
                        Toast.makeText(JogoDasCoresActivity.this, "Você perdeu! Até a próxima!", Toast.LENGTH_SHORT).show();
                        finish();
                    }  else {
                        btnSorte15.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte25.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte35.setBackgroundColor(Color.parseColor("#F44336"));

                        if (letra5.equals("1")) {
                            btnSorte15.setText("Certo");
                            btnSorte25.setText("X");
                            btnSorte35.setText("X");
                        } else if (letra5.equals("2")) {
                            btnSorte15.setText("X");
                            btnSorte25.setText("Certo");
                            btnSorte35.setText("X");
                        } else if (letra5.equals("3")) {
                            btnSorte15.setText("X");
                            btnSorte25.setText("X");
                            btnSorte35.setText("Certo");
                        }
                        btnSorte15.setEnabled(false);
                        btnSorte25.setEnabled(false);
                        btnSorte35.setEnabled(false);
                        Toast.makeText(JogoDasCoresActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Position 2 of row 5. It wins when letra5 is "2", fades positions 1 and 3, and then hands
        // off to AbrirSorteActivity.
        btnSorte25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Wins for the shuffled strings "213" and "231" in row 5.
                if (letra5.equals("2")) {

                    btnSorte15.setBackgroundColor(Color.parseColor("#1B000000"));
                    btnSorte35.setBackgroundColor(Color.parseColor("#1B000000"));

                    btnSorte25.setText("Certo");
                    btnSorte15.setText("X");
                    btnSorte35.setText("X");

                    btnSorte15.setEnabled(false);
                    btnSorte25.setEnabled(false);
                    btnSorte35.setEnabled(false);

                    txtEscolhaCor5.setText("Você acertou a cor 5 de 5");
                    Toast.makeText(JogoDasCoresActivity.this, "Acertou", Toast.LENGTH_LONG).show();

                    // Same hand-off as the other winning buttons of row 5: forward dadosJogo,
                    // start the next screen, close this one.
                    Intent it = new Intent(getApplicationContext(), AbrirSorteActivity.class);
                    it.putExtra("dados", dadosJogo);
                    startActivity(it);
                    finish();

                } else {
                    // Example: if the player reached row 5 with 1 life, one miss here leaves 0,
                    // and a second miss in this row ends the game.
                    if (vidas >= 1) {
                        vidas = vidas - 1;
                        String decTxt = String.valueOf(vidas);
                        txtVidasCores.setText("Ainda tem " + decTxt + " chances.");
                        Toast.makeText(JogoDasCoresActivity.this, "Você ERROU, você ainda tem " + decTxt + " chances.", Toast.LENGTH_SHORT).show();
                        btnSorte25.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte25.setEnabled(false);
                    } else if (vidas < 1) {
                        Toast.makeText(JogoDasCoresActivity.this, "Você perdeu! Até a próxima!", Toast.LENGTH_SHORT).show();
                        finish();
                    }  else {
                        btnSorte15.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte25.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte35.setBackgroundColor(Color.parseColor("#F44336"));

                        if (letra5.equals("1")) {
                            btnSorte15.setText("Certo");
                            btnSorte25.setText("X");
                            btnSorte35.setText("X");
                        } else if (letra5.equals("2")) {
                            btnSorte15.setText("X");
                            btnSorte25.setText("Certo");
                            btnSorte35.setText("X");
                        } else if (letra5.equals("3")) {
                            btnSorte15.setText("X");
                            btnSorte25.setText("X");
                            btnSorte35.setText("Certo");
                        }
                        btnSorte15.setEnabled(false);
                        btnSorte25.setEnabled(false);
                        btnSorte35.setEnabled(false);
                        Toast.makeText(JogoDasCoresActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Position 3 of row 5. It wins when letra5 is "3", fades positions 1 and 2, and then hands
        // off to AbrirSorteActivity.
        btnSorte35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Wins when row 5's shuffled string begins with 3.
                if (letra5.equals("3")) {

                    btnSorte15.setBackgroundColor(Color.parseColor("#1B000000"));
                    btnSorte25.setBackgroundColor(Color.parseColor("#1B000000"));

                    btnSorte35.setText("Certo");
                    btnSorte15.setText("X");
                    btnSorte25.setText("X");

                    btnSorte15.setEnabled(false);
                    btnSorte25.setEnabled(false);
                    btnSorte35.setEnabled(false);

                    txtEscolhaCor5.setText("Você acertou a cor 5 de 5");
                    Toast.makeText(JogoDasCoresActivity.this, "Acertou", Toast.LENGTH_LONG).show();

                    // Forwards the received Sorte object and moves on to the next screen.
                    Intent it = new Intent(getApplicationContext(), AbrirSorteActivity.class);
                    it.putExtra("dados", dadosJogo);
                    startActivity(it);
                    finish();

                } else {
                    // Spends a life and locks only this button, leaving the other two positions of
                    // the last row available.
                    if (vidas >= 1) {
                        vidas = vidas - 1;
                        String decTxt = String.valueOf(vidas);
                        txtVidasCores.setText("Ainda tem " + decTxt + " chances.");
                        Toast.makeText(JogoDasCoresActivity.this, "Você ERROU, você ainda tem " + decTxt + " chances.", Toast.LENGTH_SHORT).show();
                        btnSorte35.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte35.setEnabled(false);
                    } else if (vidas < 1) {
                        Toast.makeText(JogoDasCoresActivity.this, "Você perdeu! Até a próxima!", Toast.LENGTH_SHORT).show();
                        finish();
                    }  else {
                        btnSorte15.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte25.setBackgroundColor(Color.parseColor("#F44336"));
                        btnSorte35.setBackgroundColor(Color.parseColor("#F44336"));

                        if (letra5.equals("1")) {
                            btnSorte15.setText("Certo");
                            btnSorte25.setText("X");
                            btnSorte35.setText("X");
                        } else if (letra5.equals("2")) {
                            btnSorte15.setText("X");
                            btnSorte25.setText("Certo");
                            btnSorte35.setText("X");
                        } else if (letra5.equals("3")) {
                            btnSorte15.setText("X");
                            btnSorte25.setText("X");
                            btnSorte35.setText("Certo");
                        }
                        btnSorte15.setEnabled(false);
                        btnSorte25.setEnabled(false);
                        btnSorte35.setEnabled(false);
                        Toast.makeText(JogoDasCoresActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


            // Runs after all listeners are attached. It leaves rows 2 to 5 disabled as well as
            // hidden, so row 1 is the only playable row when the screen first appears.
            desabilitaBotoes();



        }//* On Create Fecha

        /**
         * Splits the word into one-character pieces and reorders them in place with
         * Collections.shuffle, which works on the fixed-size list from Arrays.asList because it
         * only swaps elements. It then joins the pieces back together. For "123" the result is one
         * of its six orderings, such as "231". Only its first character is used by onCreate.
         */
        private String suffreWord(String word) {

            // Any empty piece the split might produce adds nothing when joined, so the result has
            // exactly the characters of the input, each once.
            List<String> letters = Arrays.asList(word.split(""));
            Collections.shuffle(letters);
            String shuffledWord = "";
            for(String letter : letters){
                shuffledWord += letter;
            }

            return shuffledWord;
        }
        /**
         * Same shuffle as suffreWord. It is called for row 2, and each call draws a new random
         * order.
         */
        private String suffreWord2(String word) {

            List<String> letters = Arrays.asList(word.split(""));
            Collections.shuffle(letters);
            String shuffledWord = "";
            for(String letter : letters){
                shuffledWord += letter;
            }

            return shuffledWord;
        }
        /**
         * Same shuffle, used for row 3's answer.
         */
        private String suffreWord3(String word) {

            List<String> letters = Arrays.asList(word.split(""));
            Collections.shuffle(letters);
            String shuffledWord = "";
            for(String letter : letters){
                shuffledWord += letter;
            }

            return shuffledWord;
        }
        /**
         * Same shuffle, used for row 4's answer.
         */
        private String suffreWord4(String word) {

            List<String> letters = Arrays.asList(word.split(""));
            Collections.shuffle(letters);
            String shuffledWord = "";
            for(String letter : letters){
                shuffledWord += letter;
            }

            return shuffledWord;
        }
        /**
         * Same shuffle, used for row 5's answer.
         */
        private String suffreWord5(String word) {

            List<String> letters = Arrays.asList(word.split(""));
            Collections.shuffle(letters);
            String shuffledWord = "";
            for(String letter : letters){
                shuffledWord += letter;
            }

            return shuffledWord;
        }
        private String suffreWord6(String word) {

            List<String> letters = Arrays.asList(word.split(""));
            Collections.shuffle(letters);
            String shuffledWord = "";
            for(String letter : letters){
                shuffledWord += letter;
            }

            return shuffledWord;
        }

        /**
         * Disables the twelve buttons of rows 2 to 5 and leaves row 1 alone. Each of those rows is
         * enabled later only by a win in the row before it.
         */
        private void desabilitaBotoes(){
            btnSorte12.setEnabled(false);
            btnSorte22.setEnabled(false);
            btnSorte32.setEnabled(false);

            btnSorte13.setEnabled(false);
            btnSorte23.setEnabled(false);
            btnSorte33.setEnabled(false);

            btnSorte14.setEnabled(false);
            btnSorte24.setEnabled(false);
            btnSorte34.setEnabled(false);

            btnSorte15.setEnabled(false);
            btnSorte25.setEnabled(false);
            btnSorte35.setEnabled(false);
        }

        /**
         * The Up arrow closes the screen. Lives and answers exist only in this instance's fields,
         * so the next time the game is opened it draws new answers and starts again with three
         * lives.
         */
        @Override
        public boolean onSupportNavigateUp(){
            finish();

            return false;
        }


}
