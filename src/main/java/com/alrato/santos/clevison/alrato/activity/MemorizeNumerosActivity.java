/*
 * Runs a timed memory quiz over the eight digits 1 to 8. onCreate shuffles them into a sequence
 * that stays on screen for about thirty seconds. It also draws a second shuffle that differs from
 * the sequence at every position and supplies the one wrong choice for each question. A
 * java.util.Timer counts down on its own thread and posts each tick to the UI thread; when the
 * count is spent it hides the sequence and shows two choice boxes. The click listeners of both
 * boxes share the counter resultado and its text copy posicao, which pick the digit being asked; a
 * wrong pick closes the activity, and a right pick on the eighth digit opens
 * AbrirMemorizeNumerosActivity with the incoming "dados" extra.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Genios;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps the whole round in instance fields, so the two listeners, the timer task and the lifecycle
 * callbacks all read and write the same state. All view and counter work happens on the UI thread,
 * because the timer thread only posts Runnables back to it.
 */
public class MemorizeNumerosActivity extends AppCompatActivity {

    /**
     * Views are looked up once in onCreate. The two Opcao boxes are both the tap targets and the
     * display for the next pair of choices, var_display shows the seconds left, and the Ordem
     * views show the digits to remember.
     */
    private TextView txtInstrucoesMemorizeNumeros, txtAjudaMemorizeNumeros, txtOrdemNumero1, txtOrdemNumero2, txtOrdemNumero3, txtOrdemNumero4, txtOrdemNumero5, txtOrdemNumero6, txtOrdemNumero7, txtOrdemNumero8, txtOpcaoNumero1Memorize, txtOpcaoNumero2Memorize, txtPerguntMemorizeNumero, var_display;
    /**
     * llOrdemNumeros holds the eight sequence views and llOpcoesEscolhaMemorizeNumeros holds the
     * two choices. The timer swaps their visibility, so after the countdown only the choices
     * remain on screen.
     */
    private LinearLayout llOrdemNumeros, llOpcoesEscolhaMemorizeNumeros;
    /**
     * Seconds left in the countdown. start30s sets it to 30, each tick lowers it by one, and
     * cancelar sets it to 0, which makes the next tick stop the timer. It is read and written only
     * on the UI thread, since every tick is posted with runOnUiThread.
     */
    private int TimeCounter = 0;
    /**
     * Timer built by startTime. Each call stores a new instance here, and the tick body cancels
     * whichever instance this field holds once the count reaches zero.
     */
    private Timer t;
    /**
     * nN is the Nth digit to remember and sorteadoN is the wrong choice offered with it. texto and
     * texto2 are the full shuffled strings they are cut from, posicao is resultado as text, and
     * ordem is the latest coin flip, which decides which box gets the right digit.
     */
    private String texto2,texto,ordem, n1, n2, n3, n4, n5, n6, n7, n8, posicao, sorteado1, sorteado2, sorteado3, sorteado4, sorteado5, sorteado6, sorteado7, sorteado8;
    /**
     * Number of the question being asked, 1 to 8 once onCreate has returned. It starts at 0, so
     * the help text built first shows position 0, and each tap raises it by one whether or not the
     * answer was right.
     */
    private int resultado = 0;
    /**
     * Serializable payload received under the "dados" key and handed on unchanged to the next
     * activity. It stays null when the intent carries no extras.
     */
    private Genios dadosSurpresa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memorize_numeros);

        // Installs the layout's toolbar as the action bar, so the up arrow enabled below is routed
        // to onSupportNavigateUp, which closes this screen.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The extra is read only when some extras exist. If extras exist but lack "dados",
        // getSerializableExtra yields null and dadosSurpresa stays null.
        if (getIntent().getExtras() != null) {
            dadosSurpresa = (Genios) getIntent().getSerializableExtra("dados");
        }

        //recebendo nomes
        txtPerguntMemorizeNumero = (TextView) findViewById(R.id.txtPerguntMemorizeNumero);
        var_display = (TextView) findViewById(R.id.var_display);
        txtAjudaMemorizeNumeros = (TextView) findViewById(R.id.txtAjudaMemorizeNumeros);
        txtInstrucoesMemorizeNumeros = (TextView) findViewById(R.id.txtInstrucoesMemorizeNumeros);
        // The eight sequence views are filled from n1 to n8 below. They live inside llOrdemNumeros
        // and disappear with it when the countdown ends.
        txtOrdemNumero1 = (TextView) findViewById(R.id.txtOrdemNumero1);
        txtOrdemNumero2 = (TextView) findViewById(R.id.txtOrdemNumero2);
        txtOrdemNumero3 = (TextView) findViewById(R.id.txtOrdemNumero3);
        txtOrdemNumero4 = (TextView) findViewById(R.id.txtOrdemNumero4);
        txtOrdemNumero5 = (TextView) findViewById(R.id.txtOrdemNumero5);
        txtOrdemNumero6 = (TextView) findViewById(R.id.txtOrdemNumero6);
        txtOrdemNumero7 = (TextView) findViewById(R.id.txtOrdemNumero7);
        txtOrdemNumero8 = (TextView) findViewById(R.id.txtOrdemNumero8);
        llOrdemNumeros = (LinearLayout) findViewById(R.id.llOrdemNumeros);
        llOpcoesEscolhaMemorizeNumeros = (LinearLayout) findViewById(R.id.llOpcoesEscolhaMemorizeNumeros);
        // The choice panel starts hidden so the candidate digits cannot be seen while the sequence
        // is on screen; the timer's zero branch makes it visible.
        llOpcoesEscolhaMemorizeNumeros.setVisibility(View.GONE);
        txtOpcaoNumero1Memorize = (TextView) findViewById(R.id.txtOpcaoNumero1Memorize);
        txtOpcaoNumero2Memorize = (TextView) findViewById(R.id.txtOpcaoNumero2Memorize);

        // This shuffle is drawn first. The sequence below is then drawn so that no sorteadoN is
        // the same digit as nN.
        texto2 = suffreWord3("12345678");

        // Each sorteadoN is one character of texto2, kept as a String so it can be set on a
        // TextView and compared with text read back from the boxes. With texto2 = "21345678",
        // sorteado1 is "2" and sorteado8 is "8".
        sorteado1 = String.valueOf(texto2.charAt(0));
        sorteado2 = String.valueOf(texto2.charAt(1));
        sorteado3 = String.valueOf(texto2.charAt(2));
        sorteado4 = String.valueOf(texto2.charAt(3));
        sorteado5 = String.valueOf(texto2.charAt(4));
        sorteado6 = String.valueOf(texto2.charAt(5));
        sorteado7 = String.valueOf(texto2.charAt(6));
        sorteado8 = String.valueOf(texto2.charAt(7));

        // Redraws the sequence until it differs from texto2 at every position, so sorteadoN never
        // equals nN and each question has exactly one right box. For eight items, 14833 of the
        // 40320 orders qualify, about 37 percent, so the loop runs about 2.7 times on average.
        // Example: against texto2 "21345678", the candidate "12345678" is rejected because
        // position 3 matches, and "12456783" is accepted.
        do {
            texto = suffreWord("12345678");
        } while (mesmaPosicao(texto, texto2));

        // n1 to n8 are the digits to remember, in screen order. For texto "12456783", n1 is "1",
        // n3 is "4" and n8 is "3".
        n1 = String.valueOf(texto.charAt(0));
        n2 = String.valueOf(texto.charAt(1));
        n3 = String.valueOf(texto.charAt(2));
        n4 = String.valueOf(texto.charAt(3));
        n5 = String.valueOf(texto.charAt(4));
        n6 = String.valueOf(texto.charAt(5));
        n7 = String.valueOf(texto.charAt(6));
        n8 = String.valueOf(texto.charAt(7));

        // The help view receives the full answer key plus the current position at every step, but
        // it stays hidden unless this visibility is changed.
        txtAjudaMemorizeNumeros.setVisibility(View.GONE);
        // resultado is still 0 here, so this first help text ends in position 0. The text is
        // rebuilt with position 1 at the end of onCreate.
        posicao = String.valueOf(resultado);

        txtAjudaMemorizeNumeros.setText(n1 + " - " + n2 + " - " + n3 + " - " + n4 + " - " + n5 + " - " + n6 + " - " + n7 + " - " + n8 + " E " + posicao);

        // The listeners later test taps against these same n1 to n8 values, so the fields must not
        // change once the sequence is shown.
        txtOrdemNumero1.setText(n1);
        txtOrdemNumero2.setText(n2);
        txtOrdemNumero3.setText(n3);
        txtOrdemNumero4.setText(n4);
        txtOrdemNumero5.setText(n5);
        txtOrdemNumero6.setText(n6);
        txtOrdemNumero7.setText(n7);
        txtOrdemNumero8.setText(n8);

        // cancelar only zeroes the counter, and start30s overwrites it with 30 right away. The
        // countdown then runs on its own timer while the sequence is visible.
        cancelar();
        start30s();

        // For the first question the right digit is always in the first box and the wrong one in
        // the second. Only later questions are placed by a coin flip in the listeners.
        txtOpcaoNumero1Memorize.setText(n1);
        txtOpcaoNumero2Memorize.setText(sorteado1);

        // Handles a tap on the first box. posicao names the question being answered, and its
        // branch compares this box's text with that position's digit, shows a toast, loads the
        // next digit pair, and either carries on or finishes. After the branch resultado is
        // raised, so the next tap is judged against the following digit.
        txtOpcaoNumero1Memorize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Question 1 is judged against n1, and question 2 is then set up with n2 and
                // sorteado2.
                if (posicao.equals("1")) {

                    // Shuffling "12" yields "12" or "21" with equal chance, so the first character
                    // works as a fair coin. "1" puts the next right digit in the first box and "2"
                    // puts it in the second. The flip only affects placement, because the current
                    // answer is judged before any box text changes.
                    String sorteado = suffreWord2("12");
                    ordem = String.valueOf(sorteado.charAt(0));

                    if (ordem.equals("1")) {

                        // A tap is right when the tapped box holds the asked digit. Because
                        // sorteado1 differs from n1 by construction, only one of the two boxes can
                        // pass this test.
                        if (txtOpcaoNumero1Memorize.getText().toString().equals(n1)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 2.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n2);
                            txtOpcaoNumero2Memorize.setText(sorteado2);
                            // Both boxes get the same background, and it switches between two
                            // colors with each question. parseColor reads six hex digits as opaque
                            // RGB and eight as alpha followed by RGB.
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));

                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 2.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n2);
                            txtOpcaoNumero2Memorize.setText(sorteado2);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            // A wrong answer ends the quiz. finish schedules the activity to
                            // close, but the rest of this handler, including the counter update at
                            // its end, still runs first.
                            finish();
                        }

                    } else {
                        // Same test as above; only the placement of the next pair is mirrored,
                        // with n2 in the second box and sorteado2 in the first.
                        if (txtOpcaoNumero1Memorize.getText().toString().equals(n1)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 2.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n2);
                            txtOpcaoNumero1Memorize.setText(sorteado2);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 2.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n2);
                            txtOpcaoNumero2Memorize.setText(sorteado2);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            finish();
                        }
                    }
                    //ordem 2
                } else if (posicao.equals("2")) {

                    // Question 2 is judged against n2, and then n3 and sorteado3 are loaded. The
                    // coin is flipped again for every question, so each placement is independent
                    // of the last.
                    String sorteado = suffreWord2("12");
                    ordem = String.valueOf(sorteado.charAt(0));

                    if (ordem.equals("1")) {

                        if (txtOpcaoNumero1Memorize.getText().toString().equals(n2)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 3.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n3);
                            txtOpcaoNumero2Memorize.setText(sorteado3);
                            // This eight-digit color string is used on even questions and the
                            // six-digit one on odd questions, which makes the boxes alternate
                            // color as the player advances.
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));

                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 3.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n3);
                            txtOpcaoNumero2Memorize.setText(sorteado3);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            // Wrong on question 2 also closes the activity; there is no retry path
                            // anywhere in this flow.
                            finish();
                        }

                    } else {
                        // Mirrored placement for question 3; the judgement still depends only on
                        // the first box's text.
                        if (txtOpcaoNumero1Memorize.getText().toString().equals(n2)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 3.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n3);
                            txtOpcaoNumero1Memorize.setText(sorteado3);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 3.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n3);
                            txtOpcaoNumero1Memorize.setText(sorteado3);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            finish();
                        }
                    }
                    //ordem 3
                } else if (posicao.equals("3")) {

                    // Question 3 is judged against n3, then n4 and sorteado4 are loaded with the
                    // odd-question color again.
                    String sorteado = suffreWord2("12");
                    ordem = String.valueOf(sorteado.charAt(0));

                    if (ordem.equals("1")) {

                        if (txtOpcaoNumero1Memorize.getText().toString().equals(n3)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 4.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n4);
                            txtOpcaoNumero2Memorize.setText(sorteado4);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));

                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 4.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n4);
                            txtOpcaoNumero2Memorize.setText(sorteado4);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            finish();
                        }
                    } else {
                        // Mirrored branch: n4 goes to the second box and sorteado4 to the first.
                        if (txtOpcaoNumero1Memorize.getText().toString().equals(n3)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 4.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n4);
                            txtOpcaoNumero1Memorize.setText(sorteado4);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 4.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n4);
                            txtOpcaoNumero1Memorize.setText(sorteado4);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            finish();
                        }
                    }

                    //ordem 4
                } else if (posicao.equals("4")) {

                    // Question 4 is judged against n4, and then n5 and sorteado5 are loaded.
                    String sorteado = suffreWord2("12");
                    ordem = String.valueOf(sorteado.charAt(0));

                    if (ordem.equals("1")) {

                        if (txtOpcaoNumero1Memorize.getText().toString().equals(n4)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 5.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n5);
                            txtOpcaoNumero2Memorize.setText(sorteado5);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));

                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 5.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n5);
                            txtOpcaoNumero2Memorize.setText(sorteado5);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            finish();
                        }
                    } else {
                        // Mirrored branch for question 4; only where n5 appears changes.
                        if (txtOpcaoNumero1Memorize.getText().toString().equals(n4)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 5.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n5);
                            txtOpcaoNumero1Memorize.setText(sorteado5);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 5.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n5);
                            txtOpcaoNumero1Memorize.setText(sorteado5);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            finish();
                        }
                    }

                    //ordem 5
                } else if (posicao.equals("5")) {

                    // Question 5 is judged against n5, and then n6 and sorteado6 are loaded.
                    String sorteado = suffreWord2("12");
                    ordem = String.valueOf(sorteado.charAt(0));

                    if (ordem.equals("1")) {

                        if (txtOpcaoNumero1Memorize.getText().toString().equals(n5)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 6.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n6);
                            txtOpcaoNumero2Memorize.setText(sorteado6);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));

                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 6.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n6);
                            txtOpcaoNumero2Memorize.setText(sorteado6);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            finish();
                        }
                    } else {
                        // Mirrored branch for question 5, putting n6 in the second box.
                        if (txtOpcaoNumero1Memorize.getText().toString().equals(n5)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 6.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n6);
                            txtOpcaoNumero1Memorize.setText(sorteado6);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 6.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n6);
                            txtOpcaoNumero1Memorize.setText(sorteado6);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            finish();
                        }
                    }

                    //ordem 6
                } else if (posicao.equals("6")) {

                    // Question 6 is judged against n6, and then n7 and sorteado7 are loaded.
                    String sorteado = suffreWord2("12");
                    ordem = String.valueOf(sorteado.charAt(0));

                    if (ordem.equals("1")) {

                        if (txtOpcaoNumero1Memorize.getText().toString().equals(n6)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 7.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n7);
                            txtOpcaoNumero2Memorize.setText(sorteado7);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));

                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 7.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n7);
                            txtOpcaoNumero2Memorize.setText(sorteado7);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            finish();
                        }
                    } else {
                        // Mirrored branch for question 6, putting n7 in the second box.
                        if (txtOpcaoNumero1Memorize.getText().toString().equals(n6)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 7.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n7);
                            txtOpcaoNumero1Memorize.setText(sorteado7);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 7.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n7);
                            txtOpcaoNumero1Memorize.setText(sorteado7);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            finish();
                        }
                    }
                    //ordem 7
                } else if (posicao.equals("7")) {

                    // Question 7 is judged against n7 and loads the last pair, n8 and sorteado8.
                    String sorteado = suffreWord2("12");
                    ordem = String.valueOf(sorteado.charAt(0));

                    if (ordem.equals("1")) {

                        if (txtOpcaoNumero1Memorize.getText().toString().equals(n7)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 8.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n8);
                            txtOpcaoNumero2Memorize.setText(sorteado8);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));

                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 8.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n8);
                            txtOpcaoNumero2Memorize.setText(sorteado8);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            finish();
                        }
                    } else {
                        // Mirrored branch for question 7, putting n8 in the second box.
                        if (txtOpcaoNumero1Memorize.getText().toString().equals(n7)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 8.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n8);
                            txtOpcaoNumero1Memorize.setText(sorteado8);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 8.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n8);
                            txtOpcaoNumero1Memorize.setText(sorteado8);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            finish();
                        }
                    }

                    //ordem 8
                } else if (posicao.equals("8")) {

                    // Question 8 is the last. There is no further pair to load, so the flip here
                    // only chooses which box text is written before the screen is left.
                    String sorteado = suffreWord2("12");
                    ordem = String.valueOf(sorteado.charAt(0));

                    if (ordem.equals("1")) {

                        // On the last question a right tap is the only way forward. The texts set
                        // here are followed at once by starting AbrirMemorizeNumerosActivity and
                        // finishing this one.
                        if (txtOpcaoNumero1Memorize.getText().toString().equals(n8)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 8.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n8);
                            txtOpcaoNumero2Memorize.setText(sorteado8);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));


                            // Passes on the same "dados" payload this activity received, which is
                            // null when the intent carried no extras.
                            Intent intent = new Intent(MemorizeNumerosActivity.this, AbrirMemorizeNumerosActivity.class);
                            intent.putExtra("dados", dadosSurpresa);
                            startActivity(intent);
                            finish();

                        } else {
                            // A wrong tap on the last question finishes without starting any other
                            // activity.
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 8.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n8);
                            txtOpcaoNumero2Memorize.setText(sorteado8);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            finish();
                        }
                    } else {
                        // Mirrored branch for the last question. The outcome matches the other
                        // branch, because only the tapped box's text decides it.
                        if (txtOpcaoNumero1Memorize.getText().toString().equals(n8)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 8.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n8);
                            txtOpcaoNumero1Memorize.setText(sorteado8);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));

                            Intent intent = new Intent(MemorizeNumerosActivity.this, AbrirMemorizeNumerosActivity.class);
                            intent.putExtra("dados", dadosSurpresa);
                            startActivity(intent);
                            finish();

                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 8.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n8);
                            txtOpcaoNumero1Memorize.setText(sorteado8);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            finish();
                        }
                    }
                }
                // Advances to the next question after any tap. Example: a right tap while posicao
                // is "3" raises resultado from 3 to 4, so the next tap is compared with n4, the
                // digit just placed in one box. After a tap on question 8 the value 9 matches no
                // branch, but by then the activity has already been finished.
                resultado++;
                posicao = String.valueOf(resultado);

                // Refreshes the hidden answer key so it always ends with the position now being
                // asked.
                txtAjudaMemorizeNumeros.setText(n1 + " - " + n2 + " - " + n3 + " - " + n4 + " - " + n5 + " - " + n6 + " - " + n7 + " - " + n8 + " E " + posicao);
            }
        });

        // Handles a tap on the second box with the same steps as the first listener, reading this
        // box's text instead. Both listeners share resultado, posicao and ordem, so a tap on
        // either box advances the same question.
        txtOpcaoNumero2Memorize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // At question 1 the second box always holds sorteado1, which differs from n1, so a
                // tap here on the first question always takes the wrong-answer path.
                if (posicao.equals("1")) {

                    // Fresh coin flip deciding where n2 and sorteado2 go for the next question.
                    String sorteado = suffreWord2("12");
                    ordem = String.valueOf(sorteado.charAt(0));

                    if (ordem.equals("1")) {

                        // The second box is judged by its own text, so after a flip of "2" on the
                        // previous question this box holds the right digit.
                        if (txtOpcaoNumero2Memorize.getText().toString().equals(n1)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 2.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n2);
                            txtOpcaoNumero2Memorize.setText(sorteado2);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));

                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 2.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n2);
                            txtOpcaoNumero2Memorize.setText(sorteado2);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            // Wrong answer: the activity closes, but the counter still advances
                            // before the handler returns.
                            finish();
                        }

                    } else {
                        // Mirrored placement: n2 goes to the second box and sorteado2 to the
                        // first.
                        if (txtOpcaoNumero2Memorize.getText().toString().equals(n1)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 2.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n2);
                            txtOpcaoNumero1Memorize.setText(sorteado2);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 2.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n2);
                            txtOpcaoNumero1Memorize.setText(sorteado2);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            finish();
                        }
                    }
                    //ordem 2
                } else if (posicao.equals("2")) {

                    // Question 2 judged through the second box; n3 and sorteado3 are placed next.
                    String sorteado = suffreWord2("12");
                    ordem = String.valueOf(sorteado.charAt(0));

                    if (ordem.equals("1")) {

                        // Right only if the previous flip put n2 into this box.
                        if (txtOpcaoNumero2Memorize.getText().toString().equals(n2)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 3.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n3);
                            txtOpcaoNumero2Memorize.setText(sorteado3);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));

                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 3.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n3);
                            txtOpcaoNumero2Memorize.setText(sorteado3);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            finish();
                        }

                    } else {
                        // Mirrored placement for question 3, with n3 in the second box.
                        if (txtOpcaoNumero2Memorize.getText().toString().equals(n2)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 3.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n3);
                            txtOpcaoNumero1Memorize.setText(sorteado3);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 3.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n3);
                            txtOpcaoNumero1Memorize.setText(sorteado3);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            finish();
                        }
                    }
                    //ordem 3
                } else if (posicao.equals("3")) {

                    // Question 3 judged through the second box; n4 and sorteado4 are placed next.
                    String sorteado = suffreWord2("12");
                    ordem = String.valueOf(sorteado.charAt(0));

                    if (ordem.equals("1")) {

                        // The comparison is with n3, the digit shown third in the sequence.
                        if (txtOpcaoNumero2Memorize.getText().toString().equals(n3)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 4.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n4);
                            txtOpcaoNumero2Memorize.setText(sorteado4);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));

                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 4.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n4);
                            txtOpcaoNumero2Memorize.setText(sorteado4);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            finish();
                        }
                    } else {
                        // Mirrored placement for question 4, with n4 in the second box.
                        if (txtOpcaoNumero2Memorize.getText().toString().equals(n3)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 4.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n4);
                            txtOpcaoNumero1Memorize.setText(sorteado4);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 4.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n4);
                            txtOpcaoNumero1Memorize.setText(sorteado4);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            finish();
                        }
                    }

                    //ordem 4
                } else if (posicao.equals("4")) {

                    // Question 4 judged through the second box; n5 and sorteado5 are placed next.
                    String sorteado = suffreWord2("12");
                    ordem = String.valueOf(sorteado.charAt(0));

                    if (ordem.equals("1")) {

                        // Compared with n4; sorteado4 cannot match, because the two shuffles
                        // differ at every position.
                        if (txtOpcaoNumero2Memorize.getText().toString().equals(n4)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 5.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n5);
                            txtOpcaoNumero2Memorize.setText(sorteado5);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));

                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 5.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n5);
                            txtOpcaoNumero2Memorize.setText(sorteado5);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            finish();
                        }
                    } else {
                        // Mirrored placement for question 5, with n5 in the second box.
                        if (txtOpcaoNumero2Memorize.getText().toString().equals(n4)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 5.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n5);
                            txtOpcaoNumero1Memorize.setText(sorteado5);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 5.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n5);
                            txtOpcaoNumero1Memorize.setText(sorteado5);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            finish();
                        }
                    }

                    //ordem 5
                } else if (posicao.equals("5")) {

                    // Question 5 judged through the second box; n6 and sorteado6 are placed next.
                    String sorteado = suffreWord2("12");
                    ordem = String.valueOf(sorteado.charAt(0));

                    if (ordem.equals("1")) {

                        // Compared with n5, the fifth digit of texto.
                        if (txtOpcaoNumero2Memorize.getText().toString().equals(n5)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 6.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n6);
                            txtOpcaoNumero2Memorize.setText(sorteado6);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));

                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 6.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n6);
                            txtOpcaoNumero2Memorize.setText(sorteado6);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            finish();
                        }
                    } else {
                        // Mirrored placement for question 6, with n6 in the second box.
                        if (txtOpcaoNumero2Memorize.getText().toString().equals(n5)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 6.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n6);
                            txtOpcaoNumero1Memorize.setText(sorteado6);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 6.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n6);
                            txtOpcaoNumero1Memorize.setText(sorteado6);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            finish();
                        }
                    }

                    //ordem 6
                } else if (posicao.equals("6")) {

                    // Question 6 judged through the second box; n7 and sorteado7 are placed next.
                    String sorteado = suffreWord2("12");
                    ordem = String.valueOf(sorteado.charAt(0));

                    if (ordem.equals("1")) {

                        // Compared with n6, the sixth digit of texto.
                        if (txtOpcaoNumero2Memorize.getText().toString().equals(n6)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 7.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n7);
                            txtOpcaoNumero2Memorize.setText(sorteado7);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));

                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 7.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n7);
                            txtOpcaoNumero2Memorize.setText(sorteado7);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            finish();
                        }
                    } else {
                        // Mirrored placement for question 7, with n7 in the second box.
                        if (txtOpcaoNumero2Memorize.getText().toString().equals(n6)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 7.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n7);
                            txtOpcaoNumero1Memorize.setText(sorteado7);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 7.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n7);
                            txtOpcaoNumero1Memorize.setText(sorteado7);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            finish();
                        }
                    }
                    //ordem 7
                } else if (posicao.equals("7")) {

                    // Question 7 judged through the second box; the last pair, n8 and sorteado8,
                    // is placed next.
                    String sorteado = suffreWord2("12");
                    ordem = String.valueOf(sorteado.charAt(0));

                    if (ordem.equals("1")) {

                        // Compared with n7, the seventh digit of texto.
                        if (txtOpcaoNumero2Memorize.getText().toString().equals(n7)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 8.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n8);
                            txtOpcaoNumero2Memorize.setText(sorteado8);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));

                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 8.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n8);
                            txtOpcaoNumero2Memorize.setText(sorteado8);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            finish();
                        }
                    } else {
                        // Mirrored placement for question 8, with n8 in the second box.
                        if (txtOpcaoNumero2Memorize.getText().toString().equals(n7)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 8.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n8);
                            txtOpcaoNumero1Memorize.setText(sorteado8);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 8.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n8);
                            txtOpcaoNumero1Memorize.setText(sorteado8);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#401D7E"));
                            finish();
                        }
                    }

                    //ordem 8
                } else if (posicao.equals("8")) {

                    // Last question judged through the second box; a right answer here also leads
                    // to the next activity.
                    String sorteado = suffreWord2("12");
                    ordem = String.valueOf(sorteado.charAt(0));

                    if (ordem.equals("1")) {

                        // Right only if the previous flip put n8 into the second box.
                        if (txtOpcaoNumero2Memorize.getText().toString().equals(n8)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 8.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n8);
                            txtOpcaoNumero2Memorize.setText(sorteado8);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));


                            // Opens the follow-up screen with the same "dados" payload, then
                            // closes this one so going back does not return to a finished quiz.
                            Intent intent = new Intent(MemorizeNumerosActivity.this, AbrirMemorizeNumerosActivity.class);
                            intent.putExtra("dados", dadosSurpresa);
                            startActivity(intent);
                            finish();

                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 8.º número que você viu?");
                            txtOpcaoNumero1Memorize.setText(n8);
                            txtOpcaoNumero2Memorize.setText(sorteado8);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            // Wrong on the last question just closes the activity.
                            finish();
                        }
                    } else {
                        // Mirrored branch for the last question; the result again depends only on
                        // this box's text.
                        if (txtOpcaoNumero2Memorize.getText().toString().equals(n8)) {
                            Toast.makeText(MemorizeNumerosActivity.this, "Acertou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 8.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n8);
                            txtOpcaoNumero1Memorize.setText(sorteado8);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));

                            // Same hand-off as the other right-answer branch on question 8.
                            Intent intent = new Intent(MemorizeNumerosActivity.this, AbrirMemorizeNumerosActivity.class);
                            intent.putExtra("dados", dadosSurpresa);
                            startActivity(intent);
                            finish();

                        } else {
                            Toast.makeText(MemorizeNumerosActivity.this, "Errou", Toast.LENGTH_SHORT).show();
                            txtPerguntMemorizeNumero.setText("Qual foi o 8.º número que você viu?");
                            txtOpcaoNumero2Memorize.setText(n8);
                            txtOpcaoNumero1Memorize.setText(sorteado8);
                            txtOpcaoNumero1Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            txtOpcaoNumero2Memorize.setBackgroundColor(Color.parseColor("#D8243D04"));
                            // Closes the activity after a wrong final answer.
                            finish();
                        }
                    }
                }
                // Shared with the first listener: raises the question number after every tap on
                // either box.
                resultado++;
                posicao = String.valueOf(resultado);

                // Keeps the hidden help text in step with the new position.
                txtAjudaMemorizeNumeros.setText(n1 + " - " + n2 + " - " + n3 + " - " + n4 + " - " + n5 + " - " + n6 + " - " + n7 + " - " + n8 + " E " + posicao);
            }
        });

        // Moves from position 0 to 1 before any tap can arrive. Listeners only run after onCreate
        // returns, so the first tap always sees posicao "1".
        resultado++;
        posicao = String.valueOf(resultado);

        // Rebuilds the hidden help text with position 1, replacing the position-0 version set
        // earlier.
        txtAjudaMemorizeNumeros.setText(n1 + " - " + n2 + " - " + n3 + " - " + n4 + " - " + n5 + " - " + n6 + " - " + n7 + " - " + n8 + " E " + posicao);
    }

    /**
     * Returns a random permutation of the characters of texto. The text is split into
     * one-character strings, shuffled in place through the fixed-size list backed by the split
     * array, and joined back. Any empty piece from the split adds nothing when joined, so the
     * result has the input's length; for example, "12345678" can give "53812764".
     */
    private String suffreWord(String texto) {

        String result = "";

        List<String> numeros = Arrays.asList(texto.split(""));
        Collections.shuffle(numeros);
        for (String personaje : numeros) {
            // Pieces are joined with no separator, so the output holds only the input's
            // characters.
            result += personaje;
        }
        return result;
    }

    /**
     * Same shuffle as suffreWord. With "12" it returns "12" or "21", which the listeners read as a
     * coin flip.
     */
    private String suffreWord2(String texto1) {

        String result = "";

        List<String> numeros = Arrays.asList(texto1.split(""));
        Collections.shuffle(numeros);
        for (String personaje : numeros) {
            result += personaje;
        }
        return result;
    }

    /**
     * Tells whether the two strings hold the same character at any position.
     */
    private boolean mesmaPosicao(String a, String b) {
        // Stops at the shorter length, so extra characters in the longer string are ignored. For
        // the two eight-character strings used here, every position is compared.
        for (int i = 0; i < a.length() && i < b.length(); i++) {
            if (a.charAt(i) == b.charAt(i)) {
                // One shared position is enough to make onCreate reject a candidate sequence and
                // draw again.
                return true;
            }
        }
        // Reached only when no position matched, which ends the redraw loop in onCreate.
        return false;
    }

    /**
     * Same shuffle again, used to draw the distractor string texto2 before the sequence is drawn.
     */
    private String suffreWord3(String texto2) {

        String result = "";

        List<String> numeros = Arrays.asList(texto2.split(""));
        Collections.shuffle(numeros);
        for (String personaje : numeros) {
            result += personaje;
        }
        return result;
    }

    /**
     * Starts a Timer whose task first fires after one second and then every second. The timer
     * thread does no view work itself; each tick posts a Runnable to the UI thread, which reads
     * and changes TimeCounter and the views.
     */
    public void startTime() {
        t = new Timer();
        t.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // While time is left, the count drops and is shown. Starting from 30, the
                        // display reads 29 after one second and 0 after thirty; the next tick, at
                        // about thirty-one seconds, finds 0 and takes the other branch.
                        if (TimeCounter > 0) {
                            TimeCounter--;
                            var_display.setText(String.valueOf(TimeCounter));

                        } else {
                            // Cancelling stops further ticks from this timer. The sequence is then
                            // hidden and the two choices shown, so answers can only be given once
                            // the digits are gone.
                            t.cancel();
                            llOrdemNumeros.setVisibility(View.GONE);
                            llOpcoesEscolhaMemorizeNumeros.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    /**
     * Sets the starting count before the timer exists, so the first tick already sees 30. Counting
     * the final zero tick, the sequence stays visible for about thirty-one seconds.
     */
    public void start30s() {
        TimeCounter = 30;
        startTime();
    }

    /**
     * Zeroes the counter. A timer still running then takes its zero branch on its next tick,
     * cancels itself, and swaps the sequence for the choices.
     */
    public void cancelar() {
        TimeCounter = 0;
        if (TimeCounter > 0) {
            t.cancel();
            var_display.setText(String.valueOf(TimeCounter));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the activity zeroes the countdown, so within about a second the running timer
        // cancels itself and the choices replace the sequence. When the screen returns, the digits
        // are no longer shown.
        cancelar();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow closes this screen and drops an unfinished quiz; finish takes effect
        // whatever value is returned.
        finish();
        return false;
    }
}
