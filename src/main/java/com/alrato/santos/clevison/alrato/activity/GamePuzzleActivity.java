/*
 * Runs a timed 3x3 sliding-tile puzzle on one screen, using nine buttons whose texts hold the
 * tiles "1" to "8" and "0" for the gap. onCreate shuffles the solved order "123456780" through
 * suffreWord, which retries until inversoes finds an even count. colocaLetrasNosBotoes then writes
 * one character per button, mudaCor colors them and iniciarContador starts a 240-second countdown.
 * Each button's click handler trades texts with an adjacent "0", recolors, and calls
 * confereSeVenceu, which opens DesafiosDetalheActivity with the received Desafios once the texts
 * read "123456780" in button order. The countdown runs on a java.util.Timer whose ticks are posted
 * to the UI thread and closes the screen when it runs out; cancelar stops it in onStop and before
 * each restart from the seen_number view.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Desafios;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The board lives only in the nine buttons' texts, with no array mirroring it, so moves, coloring
 * and the win check all go through getText and setText on the buttons themselves.
 */
public class GamePuzzleActivity extends AppCompatActivity {
    /**
     * The Timer currently driving the countdown. startTime replaces it with a new one on each
     * start, and cancelar and the zero branch of the tick cancel whichever Timer it holds at that
     * moment.
     */
    private Timer timer;
    /**
     * Shows TimeCounter; it is rewritten on every tick and by cancelar.
     */
    private TextView var_display;
    private Button gridButton1;
    private Button gridButton2;
    private Button gridButton3;
    private Button gridButton4;
    private Button gridButton5;
    private Button gridButton6;
    private Button gridButton7;
    private Button gridButton8;
    private Button gridButton9;
    private String pieceValue1, pieceValue2, pieceValue3, pieceValue4, pieceValue5, pieceValue6, pieceValue7, pieceValue8, pieceValue9;
    /**
     * swapFirst and swapSecond are scratch values shared by all nine tap handlers and only mean
     * something inside one handler call. currentWord keeps the solved order and palavraEmbaralhada
     * the latest shuffle of it; letra0 to letra8 carry that shuffle's characters, one per button,
     * from colocaLetrasNosBotoes to the buttons.
     */
    private String swapFirst, swapSecond, currentWord, palavraEmbaralhada, letra1, letra2, letra3, letra4, letra5, letra6, letra7, letra8, letra9, letra10, letra11, letra12, letra13, letra14, letra15, letra16, letra17, letra18, letra19, letra20, letra21, letra22, letra23, letra24, letra25, letra26, letra0;
    /**
     * Tapping this view deals a fresh board and restarts the countdown; its listener is set in
     * onCreate.
     */
    private TextView seen_number;
    /**
     * Seconds left on the countdown. Zero means the countdown has run out or been stopped.
     */
    private int TimeCounter = 0;
    /**
     * Challenge data read from the "dadosDesafio" extra and handed on unchanged, under the same
     * key, when the puzzle is solved. It stays null when the starting Intent carries no extras.
     */
    private Desafios desafios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_puzzle);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow enabled here is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getSerializableExtra is only reached when extras exist; otherwise desafios keeps null.
        // The cast throws ClassCastException if the extra holds some other Serializable type.
        if(getIntent().getExtras() != null)
        {
            desafios = (Desafios) getIntent().getSerializableExtra("dadosDesafio");
        }

        // The click handlers below treat b1 to b9 as three rows of three, read left to right and
        // top to bottom. For example, b1 borders b2 and b4, and b5 borders b2, b4, b6 and b8.
        gridButton1 = (Button) findViewById(R.id.b1);
        gridButton2 = (Button) findViewById(R.id.b2);
        gridButton3 = (Button) findViewById(R.id.b3);
        gridButton4 = (Button) findViewById(R.id.b4);
        gridButton5 = (Button) findViewById(R.id.b5);
        gridButton6 = (Button) findViewById(R.id.b6);
        gridButton7 = (Button) findViewById(R.id.b7);
        gridButton8 = (Button) findViewById(R.id.b8);
        gridButton9 = (Button) findViewById(R.id.b9);

        var_display = (TextView) findViewById(R.id.var_display);
        seen_number = (TextView) findViewById(R.id.seen_number);

        // The new board is shuffled from currentWord, the solved order, not from the tiles as they
        // stand, so the current board is discarded. colocaLetrasNosBotoes has to run before
        // mudaCor, because mudaCor picks colors from the button texts.
        seen_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                palavraEmbaralhada = suffreWord(currentWord);
                palavraEmbaralhada = palavraEmbaralhada.toUpperCase();
                colocaLetrasNosBotoes();
                mudaCor();
                // The running Timer has to be stopped before iniciarContador builds a new one.
                // startTime overwrites the timer field, so an uncancelled Timer could no longer be
                // reached, and both would decrement TimeCounter, dropping the count by two per
                // second.
                cancelar();
                iniciarContador();
            }
        });

        // solved order of the tiles; "0" marks the empty tile
         currentWord= "123456780";

        // The first board is dealt here but only reaches the buttons at the end of onCreate,
        // through colocaLetrasNosBotoes.
        palavraEmbaralhada = suffreWord(currentWord);
        // toUpperCase has no effect on digits, so the board still compares character for character
        // with "123456780".
        palavraEmbaralhada = palavraEmbaralhada.toUpperCase();

        gridButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap moves this tile only when a neighbour holds "0". Every deal and every swap
                // keeps exactly one "0", so at most one branch can match, and trading the two
                // texts leaves "0" on the tapped button. Tapping the gap itself, or a tile with no
                // empty neighbour, changes nothing, yet mudaCor and confereSeVenceu still run.
                if (gridButton2.getText().toString().equals("0")) {

                    swapFirst = gridButton1.getText().toString();
                    swapSecond = gridButton2.getText().toString();
                    gridButton1.setText(swapSecond);
                    gridButton2.setText(swapFirst);

                } else if (gridButton4.getText().toString().equals("0")) {
                    swapFirst = gridButton4.getText().toString();
                    swapSecond = gridButton1.getText().toString();
                    gridButton1.setText(swapFirst);
                    gridButton4.setText(swapSecond);
                }

                // Recoloring after the swap moves the hidden-text style along with the "0"; the
                // win check runs last so it sees the moved texts.
                mudaCor();
                confereSeVenceu();

            }
        });
        // b2, top middle, borders b1, b3 and b5, tested in that order.
        gridButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (gridButton1.getText().toString().equals("0")) {
                    swapFirst = gridButton1.getText().toString();
                    swapSecond = gridButton2.getText().toString();
                    gridButton2.setText(swapFirst);
                    gridButton1.setText(swapSecond);

                } else if (gridButton3.getText().toString().equals("0")) {
                    swapFirst = gridButton3.getText().toString();
                    swapSecond = gridButton2.getText().toString();
                    gridButton2.setText(swapFirst);
                    gridButton3.setText(swapSecond);
                } else if (gridButton5.getText().toString().equals("0")) {
                    swapFirst = gridButton5.getText().toString();
                    swapSecond = gridButton2.getText().toString();
                    gridButton2.setText(swapFirst);
                    gridButton5.setText(swapSecond);
                }

                mudaCor();
                confereSeVenceu();

            }
        });
        // b3, top right corner, borders only b2 and b6.
        gridButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (gridButton2.getText().toString().equals("0")) {
                    swapFirst = gridButton2.getText().toString();
                    swapSecond = gridButton3.getText().toString();
                    gridButton3.setText(swapFirst);
                    gridButton2.setText(swapSecond);
                } else if (gridButton6.getText().toString().equals("0")) {
                    swapFirst = gridButton6.getText().toString();
                    swapSecond = gridButton3.getText().toString();
                    gridButton3.setText(swapFirst);
                    gridButton6.setText(swapSecond);
                }

                mudaCor();
                confereSeVenceu();
            }
        });
        // b4 borders b1, b5 and b7.
        gridButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gridButton1.getText().toString().equals("0")) {
                    swapFirst = gridButton1.getText().toString();
                    swapSecond = gridButton4.getText().toString();
                    gridButton4.setText(swapFirst);
                    gridButton1.setText(swapSecond);
                } else if (gridButton5.getText().toString().equals("0")) {
                    swapFirst = gridButton5.getText().toString();
                    swapSecond = gridButton4.getText().toString();
                    gridButton4.setText(swapFirst);
                    gridButton5.setText(swapSecond);
                } else if (gridButton7.getText().toString().equals("0")) {
                    swapFirst = gridButton7.getText().toString();
                    swapSecond = gridButton4.getText().toString();
                    gridButton4.setText(swapFirst);
                    gridButton7.setText(swapSecond);
                }
                mudaCor();
                confereSeVenceu();
            }
        });
        // b5, the center, is the only button with four neighbours: b2, b4, b6 and b8.
        gridButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gridButton2.getText().toString().equals("0")) {
                    swapFirst = gridButton2.getText().toString();
                    swapSecond = gridButton5.getText().toString();
                    gridButton5.setText(swapFirst);
                    gridButton2.setText(swapSecond);
                } else if (gridButton4.getText().toString().equals("0")) {
                    swapFirst = gridButton4.getText().toString();
                    swapSecond = gridButton5.getText().toString();
                    gridButton5.setText(swapFirst);
                    gridButton4.setText(swapSecond);
                } else if (gridButton6.getText().toString().equals("0")) {
                    swapFirst = gridButton6.getText().toString();
                    swapSecond = gridButton5.getText().toString();
                    gridButton5.setText(swapFirst);
                    gridButton6.setText(swapSecond);
                } else if (gridButton8.getText().toString().equals("0")) {
                    swapFirst = gridButton8.getText().toString();
                    swapSecond = gridButton5.getText().toString();
                    gridButton5.setText(swapFirst);
                    gridButton8.setText(swapSecond);
                }
                mudaCor();
                confereSeVenceu();
            }
        });
        // b6 borders b3, b5 and b9.
        gridButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gridButton3.getText().toString().equals("0")) {
                    swapFirst = gridButton3.getText().toString();
                    swapSecond = gridButton6.getText().toString();
                    gridButton6.setText(swapFirst);
                    gridButton3.setText(swapSecond);
                } else if (gridButton5.getText().toString().equals("0")) {
                    swapFirst = gridButton5.getText().toString();
                    swapSecond = gridButton6.getText().toString();
                    gridButton6.setText(swapFirst);
                    gridButton5.setText(swapSecond);
                } else if (gridButton9.getText().toString().equals("0")) {
                    swapFirst = gridButton9.getText().toString();
                    swapSecond = gridButton6.getText().toString();
                    gridButton6.setText(swapFirst);
                    gridButton9.setText(swapSecond);
                }
                mudaCor();
                confereSeVenceu();
            }
        });
        gridButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here swapFirst takes the tapped tile's text rather than the gap's, unlike most
                // handlers, but the two setText calls still trade the texts, so the move comes out
                // the same.
                if (gridButton4.getText().toString().equals("0")) {
                    swapFirst = gridButton7.getText().toString();
                    swapSecond = gridButton4.getText().toString();
                    gridButton7.setText(swapSecond);
                    gridButton4.setText(swapFirst);
                } else if (gridButton8.getText().toString().equals("0")) {
                    swapFirst = gridButton8.getText().toString();
                    swapSecond = gridButton7.getText().toString();
                    gridButton7.setText(swapFirst);
                    gridButton8.setText(swapSecond);
                }
                mudaCor();
                confereSeVenceu();
            }
        });
        // b8 borders b5, b7 and b9.
        gridButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gridButton5.getText().toString().equals("0")) {
                    swapFirst = gridButton5.getText().toString();
                    swapSecond = gridButton8.getText().toString();
                    gridButton8.setText(swapFirst);
                    gridButton5.setText(swapSecond);
                } else if (gridButton7.getText().toString().equals("0")) {
                    swapFirst = gridButton7.getText().toString();
                    swapSecond = gridButton8.getText().toString();
                    gridButton8.setText(swapFirst);
                    gridButton7.setText(swapSecond);
                } else if (gridButton9.getText().toString().equals("0")) {
                    swapFirst = gridButton9.getText().toString();
                    swapSecond = gridButton8.getText().toString();
                    gridButton8.setText(swapFirst);
                    gridButton9.setText(swapSecond);
                }
                mudaCor();
                confereSeVenceu();
            }
        });
        // Example: on the board "123456708" the gap is on b8 and the 8 on b9. Tapping b9 finds "6"
        // on b6, then "0" on b8, so b9 becomes "0" and b8 becomes "8". The texts now read
        // "123456780", and confereSeVenceu opens the next screen.
        gridButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gridButton6.getText().toString().equals("0")) {
                    swapFirst = gridButton9.getText().toString();
                    swapSecond = gridButton6.getText().toString();
                    gridButton9.setText(swapSecond);
                    gridButton6.setText(swapFirst);
                } else if (gridButton8.getText().toString().equals("0")) {
                    swapFirst = gridButton8.getText().toString();
                    swapSecond = gridButton9.getText().toString();
                    gridButton9.setText(swapFirst);
                    gridButton8.setText(swapSecond);
                }
                mudaCor();
                confereSeVenceu();
            }
        });

        // The texts must be on the buttons before mudaCor reads them to pick colors.
        colocaLetrasNosBotoes();
        mudaCor();
        cancelar();
        iniciarContador();
    }

    /**
     * Builds a new Timer, stores it in timer and schedules a task on it every second, after a
     * one-second delay. The task runs on the Timer's own thread, so it hands the work to
     * runOnUiThread; TimeCounter and var_display are then only touched on the main thread, where
     * the click handlers also run. Callers set TimeCounter first: started at 0, the very first
     * tick would close the screen.
     */
    public void startTime() {
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // With the 240 set by iniciarContador, the first tick at 1 s shows 239 and
                        // the tick at 240 s shows 0. The tick at 241 s takes the else branch, so
                        // the screen closes about 241 s after the start.
                        if (TimeCounter > 0) {
                            TimeCounter--;
                            var_display.setText(String.valueOf(TimeCounter));
                        } else {
                            // Cancelling stops the ticks that would otherwise keep arriving while
                            // the toast shows and the screen closes.
                            timer.cancel();
                            Toast.makeText(GamePuzzleActivity.this, "Seu tempo acabou! Até a próxima!", Toast.LENGTH_SHORT)
                                    .show();

                            finish();
                        }
                    }
                });
            }
        };
        // scheduleAtFixedRate times each tick from the start rather than from the previous tick,
        // so late ticks run in a burst to catch up instead of stretching the countdown.
        timer.scheduleAtFixedRate(timerTask, 1000, 1000);

    }

    /**
     * Loads the full 240 seconds and only then starts the Timer, so the first tick, one second
     * later, counts down from the full amount.
     */
    public void iniciarContador() {

        TimeCounter = 240;
        startTime();
    }

    public void cancelar() {
        // A null timer means no Timer has been built yet. This keeps the first call, made before
        // any Timer exists, from calling cancel on null; cancelling a Timer again does nothing.
        if (timer != null) {
            timer.cancel();
            // Zero is the stopped state of TimeCounter, and the display shows it at once instead
            // of the last count. The timer field keeps pointing at the cancelled Timer.
            TimeCounter = 0;
            var_display.setText(String.valueOf(TimeCounter));
        }
    }

    /**
     * Returns a random reordering of word's characters whose inversion count, from inversoes, is
     * even. The do-while shuffles at least once and repeats as needed, and each try passes for
     * half of the possible orders of the eight tiles. The solved order itself has 0 inversions and
     * is accepted like any other even board.
     */
    private String suffreWord(String word) {
        //split the word into single-character strings
        List<String> list = Arrays.asList(word.split(""));
        //shuffle letters, again while the tiles are out of order an odd number of times (such a
        //board can never reach "123456780")
        do {
            // Arrays.asList gives a fixed-size list backed by the array; shuffle only swaps
            // elements in place, so it works on that list.
            Collections.shuffle(list);
        } while (inversoes(list) % 2 != 0);
        //join the shuffled letters into the new word
        String finalString = "";
        // Appending one single-character string per element rebuilds a board of the same length as
        // the input.
        for (String l : list)
            finalString += (l);
        return finalString;
    }

    /** Counts the pairs of tiles (the blank "0" left out) that stand in reverse order. */
    private static int inversoes(List<String> pecas) {
        int n = 0;
        // The blank is left out on both sides. The test on pecas.get(j) skips any j holding "0",
        // and an i holding "0" never compares greater than "1" to "8". Single-digit strings
        // compare in numeric order. Example: "123456870" has one inversion, 8 before 7, so
        // suffreWord rejects it; "213546780" has two, 2 before 1 and 5 before 4, and is kept.
        for (int i = 0; i < pecas.size(); i++)
            for (int j = i + 1; j < pecas.size(); j++)
                if (pecas.get(j).compareTo("0") > 0 && pecas.get(i).compareTo(pecas.get(j)) > 0) n++;
        return n;
    }

    /**
     * Colors each of the nine buttons from its own current text, so the coloring follows the tiles
     * wherever they move. Tiles 1 to 3, the first row of the solved board, share one background, 4
     * to 6 a second and 7 and 8 a third, all with the same text color. A text matching none of the
     * nine values leaves that button's colors as they were.
     */
    private void mudaCor() {

        if (gridButton1.getText().toString().equals("1")) {
            gridButton1.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton1.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton1.getText().toString().equals("2")) {
            gridButton1.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton1.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton1.getText().toString().equals("3")) {
            gridButton1.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton1.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton1.getText().toString().equals("4")) {
            gridButton1.setBackgroundColor(Color.parseColor("#055274"));
            gridButton1.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton1.getText().toString().equals("5")) {
            gridButton1.setBackgroundColor(Color.parseColor("#055274"));
            gridButton1.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton1.getText().toString().equals("6")) {
            gridButton1.setBackgroundColor(Color.parseColor("#055274"));
            gridButton1.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton1.getText().toString().equals("7")) {
            gridButton1.setBackgroundColor(Color.parseColor("#77DA0C"));
            gridButton1.setTextColor(Color.parseColor("#000000"));
        } else if (gridButton1.getText().toString().equals("8")) {
            gridButton1.setBackgroundColor(Color.parseColor("#77DA0C"));
            gridButton1.setTextColor(Color.parseColor("#000000"));
        }else if (gridButton1.getText().toString().equals("0")) {
            // Text and background get the same color here, which hides the gap's digit so the
            // button looks empty.
            gridButton1.setBackgroundColor(Color.parseColor("#E7E0E0"));
            gridButton1.setTextColor(Color.parseColor("#E7E0E0"));
        }

        // The same value-to-color rules apply to b2, and the blocks that follow repeat them for b3
        // through b9.
        if (gridButton2.getText().toString().equals("1")) {
            gridButton2.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton2.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton2.getText().toString().equals("2")) {
            gridButton2.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton2.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton2.getText().toString().equals("3")) {
            gridButton2.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton2.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton2.getText().toString().equals("4")) {
            gridButton2.setBackgroundColor(Color.parseColor("#055274"));
            gridButton2.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton2.getText().toString().equals("5")) {
            gridButton2.setBackgroundColor(Color.parseColor("#055274"));
            gridButton2.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton2.getText().toString().equals("6")) {
            gridButton2.setBackgroundColor(Color.parseColor("#055274"));
            gridButton2.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton2.getText().toString().equals("7")) {
            gridButton2.setBackgroundColor(Color.parseColor("#77DA0C"));
            gridButton2.setTextColor(Color.parseColor("#000000"));
        } else if (gridButton2.getText().toString().equals("8")) {
            gridButton2.setBackgroundColor(Color.parseColor("#77DA0C"));
            gridButton2.setTextColor(Color.parseColor("#000000"));
        }else if (gridButton2.getText().toString().equals("0")) {
            gridButton2.setBackgroundColor(Color.parseColor("#E7E0E0"));
            gridButton2.setTextColor(Color.parseColor("#E7E0E0"));
        }

        if (gridButton3.getText().toString().equals("1")) {
            gridButton3.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton3.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton3.getText().toString().equals("2")) {
            gridButton3.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton3.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton3.getText().toString().equals("3")) {
            gridButton3.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton3.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton3.getText().toString().equals("4")) {
            gridButton3.setBackgroundColor(Color.parseColor("#055274"));
            gridButton3.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton3.getText().toString().equals("5")) {
            gridButton3.setBackgroundColor(Color.parseColor("#055274"));
            gridButton3.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton3.getText().toString().equals("6")) {
            gridButton3.setBackgroundColor(Color.parseColor("#055274"));
            gridButton3.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton3.getText().toString().equals("7")) {
            gridButton3.setBackgroundColor(Color.parseColor("#77DA0C"));
            gridButton3.setTextColor(Color.parseColor("#000000"));
        } else if (gridButton3.getText().toString().equals("8")) {
            gridButton3.setBackgroundColor(Color.parseColor("#77DA0C"));
            gridButton3.setTextColor(Color.parseColor("#000000"));
        }else if (gridButton3.getText().toString().equals("0")) {
            gridButton3.setBackgroundColor(Color.parseColor("#E7E0E0"));
            gridButton3.setTextColor(Color.parseColor("#E7E0E0"));
        }

        if (gridButton4.getText().toString().equals("1")) {
            gridButton4.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton4.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton4.getText().toString().equals("2")) {
            gridButton4.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton4.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton4.getText().toString().equals("3")) {
            gridButton4.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton4.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton4.getText().toString().equals("4")) {
            gridButton4.setBackgroundColor(Color.parseColor("#055274"));
            gridButton4.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton4.getText().toString().equals("5")) {
            gridButton4.setBackgroundColor(Color.parseColor("#055274"));
            gridButton4.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton4.getText().toString().equals("6")) {
            gridButton4.setBackgroundColor(Color.parseColor("#055274"));
            gridButton4.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton4.getText().toString().equals("7")) {
            gridButton4.setBackgroundColor(Color.parseColor("#77DA0C"));
            gridButton4.setTextColor(Color.parseColor("#000000"));
        } else if (gridButton4.getText().toString().equals("8")) {
            gridButton4.setBackgroundColor(Color.parseColor("#77DA0C"));
            gridButton4.setTextColor(Color.parseColor("#000000"));
        }else if (gridButton4.getText().toString().equals("0")) {
            gridButton4.setBackgroundColor(Color.parseColor("#E7E0E0"));
            gridButton4.setTextColor(Color.parseColor("#E7E0E0"));
        }

        if (gridButton5.getText().toString().equals("1")) {
            gridButton5.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton5.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton5.getText().toString().equals("2")) {
            gridButton5.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton5.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton5.getText().toString().equals("3")) {
            gridButton5.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton5.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton5.getText().toString().equals("4")) {
            gridButton5.setBackgroundColor(Color.parseColor("#055274"));
            gridButton5.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton5.getText().toString().equals("5")) {
            gridButton5.setBackgroundColor(Color.parseColor("#055274"));
            gridButton5.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton5.getText().toString().equals("6")) {
            gridButton5.setBackgroundColor(Color.parseColor("#055274"));
            gridButton5.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton5.getText().toString().equals("7")) {
            gridButton5.setBackgroundColor(Color.parseColor("#77DA0C"));
            gridButton5.setTextColor(Color.parseColor("#000000"));
        } else if (gridButton5.getText().toString().equals("8")) {
            gridButton5.setBackgroundColor(Color.parseColor("#77DA0C"));
            gridButton5.setTextColor(Color.parseColor("#000000"));
        }else if (gridButton5.getText().toString().equals("0")) {
            gridButton5.setBackgroundColor(Color.parseColor("#E7E0E0"));
            gridButton5.setTextColor(Color.parseColor("#E7E0E0"));
        }

        if (gridButton6.getText().toString().equals("1")) {
            gridButton6.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton6.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton6.getText().toString().equals("2")) {
            gridButton6.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton6.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton6.getText().toString().equals("3")) {
            gridButton6.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton6.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton6.getText().toString().equals("4")) {
            gridButton6.setBackgroundColor(Color.parseColor("#055274"));
            gridButton6.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton6.getText().toString().equals("5")) {
            gridButton6.setBackgroundColor(Color.parseColor("#055274"));
            gridButton6.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton6.getText().toString().equals("6")) {
            gridButton6.setBackgroundColor(Color.parseColor("#055274"));
            gridButton6.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton6.getText().toString().equals("7")) {
            gridButton6.setBackgroundColor(Color.parseColor("#77DA0C"));
            gridButton6.setTextColor(Color.parseColor("#000000"));
        } else if (gridButton6.getText().toString().equals("8")) {
            gridButton6.setBackgroundColor(Color.parseColor("#77DA0C"));
            gridButton6.setTextColor(Color.parseColor("#000000"));
        }else if (gridButton6.getText().toString().equals("0")) {
            gridButton6.setBackgroundColor(Color.parseColor("#E7E0E0"));
            gridButton6.setTextColor(Color.parseColor("#E7E0E0"));
        }

        if (gridButton7.getText().toString().equals("1")) {
            gridButton7.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton7.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton7.getText().toString().equals("2")) {
            gridButton7.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton7.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton7.getText().toString().equals("3")) {
            gridButton7.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton7.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton7.getText().toString().equals("4")) {
            gridButton7.setBackgroundColor(Color.parseColor("#055274"));
            gridButton7.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton7.getText().toString().equals("5")) {
            gridButton7.setBackgroundColor(Color.parseColor("#055274"));
            gridButton7.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton7.getText().toString().equals("6")) {
            gridButton7.setBackgroundColor(Color.parseColor("#055274"));
            gridButton7.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton7.getText().toString().equals("7")) {
            gridButton7.setBackgroundColor(Color.parseColor("#77DA0C"));
            gridButton7.setTextColor(Color.parseColor("#000000"));
        } else if (gridButton7.getText().toString().equals("8")) {
            gridButton7.setBackgroundColor(Color.parseColor("#77DA0C"));
            gridButton7.setTextColor(Color.parseColor("#000000"));
        }else if (gridButton7.getText().toString().equals("0")) {
            gridButton7.setBackgroundColor(Color.parseColor("#E7E0E0"));
            gridButton7.setTextColor(Color.parseColor("#E7E0E0"));
        }

        if (gridButton8.getText().toString().equals("1")) {
            gridButton8.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton8.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton8.getText().toString().equals("2")) {
            gridButton8.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton8.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton8.getText().toString().equals("3")) {
            gridButton8.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton8.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton8.getText().toString().equals("4")) {
            gridButton8.setBackgroundColor(Color.parseColor("#055274"));
            gridButton8.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton8.getText().toString().equals("5")) {
            gridButton8.setBackgroundColor(Color.parseColor("#055274"));
            gridButton8.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton8.getText().toString().equals("6")) {
            gridButton8.setBackgroundColor(Color.parseColor("#055274"));
            gridButton8.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton8.getText().toString().equals("7")) {
            gridButton8.setBackgroundColor(Color.parseColor("#77DA0C"));
            gridButton8.setTextColor(Color.parseColor("#000000"));
        } else if (gridButton8.getText().toString().equals("8")) {
            gridButton8.setBackgroundColor(Color.parseColor("#77DA0C"));
            gridButton8.setTextColor(Color.parseColor("#000000"));
        }else if (gridButton8.getText().toString().equals("0")) {
            gridButton8.setBackgroundColor(Color.parseColor("#E7E0E0"));
            gridButton8.setTextColor(Color.parseColor("#E7E0E0"));
        }

        if (gridButton9.getText().toString().equals("1")) {
            gridButton9.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton9.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton9.getText().toString().equals("2")) {
            gridButton9.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton9.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton9.getText().toString().equals("3")) {
            gridButton9.setBackgroundColor(Color.parseColor("#FFEB3B"));
            gridButton9.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton9.getText().toString().equals("4")) {
            gridButton9.setBackgroundColor(Color.parseColor("#055274"));
            gridButton9.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton9.getText().toString().equals("5")) {
            gridButton9.setBackgroundColor(Color.parseColor("#055274"));
            gridButton9.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton9.getText().toString().equals("6")) {
            gridButton9.setBackgroundColor(Color.parseColor("#055274"));
            gridButton9.setTextColor(Color.parseColor("#000000"));

        } else if (gridButton9.getText().toString().equals("7")) {
            gridButton9.setBackgroundColor(Color.parseColor("#77DA0C"));
            gridButton9.setTextColor(Color.parseColor("#000000"));
        } else if (gridButton9.getText().toString().equals("8")) {
            gridButton9.setBackgroundColor(Color.parseColor("#77DA0C"));
            gridButton9.setTextColor(Color.parseColor("#000000"));
        }else if (gridButton9.getText().toString().equals("0")) {
            gridButton9.setBackgroundColor(Color.parseColor("#E7E0E0"));
            gridButton9.setTextColor(Color.parseColor("#E7E0E0"));
        }
    }

    /**
     * Reads the board in button order, b1 to b9, and compares it with the solved order the deal
     * started from. Every tap handler calls it after moving, so a win is noticed on the move that
     * completes the board.
     */
    private void confereSeVenceu() {
        String ganhou = gridButton1.getText().toString() + gridButton2.getText().toString() + gridButton3.getText().toString() + gridButton4.getText().toString() + gridButton5.getText().toString() + gridButton6.getText().toString() + gridButton7.getText().toString() + gridButton8.getText().toString() + gridButton9.getText().toString();

        if (ganhou.equals("123456780")) {

            // This screen stays open underneath DesafiosDetalheActivity, and its countdown keeps
            // running until onStop calls cancelar.
            Intent intentVenceu = new Intent(this, DesafiosDetalheActivity.class);
            intentVenceu.putExtra("dadosDesafio", desafios);
            startActivity(intentVenceu);

        }
    }

    /**
     * Copies character i of palavraEmbaralhada into letter i and then onto button i+1, so
     * "123456780" would put 1 on b1 and 0 on b9.
     */
    private void colocaLetrasNosBotoes() {
        String p = palavraEmbaralhada;

         // A string shorter than nine characters makes charAt throw
         // StringIndexOutOfBoundsException. The letters read before the throw are updated, and the
         // rest keep their earlier values.
         try{

             letra0 = String.valueOf(p.charAt(0));
             letra1 = String.valueOf(p.charAt(1));
             letra2 = String.valueOf(p.charAt(2));
             letra3 = String.valueOf(p.charAt(3));
             letra4 = String.valueOf(p.charAt(4));
             letra5 = String.valueOf(p.charAt(5));
             letra6 = String.valueOf(p.charAt(6));
             letra7 = String.valueOf(p.charAt(7));
             letra8 = String.valueOf(p.charAt(8));

         }catch(Exception e){
             // The failure is only printed; the method goes on and places whatever letters it has.
             e.printStackTrace();
         }

        // A letter is still null only if it has never been set, for instance when the first call
        // fails partway; such buttons keep whatever text they already had.
        if (letra0 != null) {
            gridButton1.setText(letra0);
        }
        if (letra1 != null) {
            gridButton2.setText(letra1);
        }
        if (letra2 != null) {
            gridButton3.setText(letra2);
        }
        if (letra3 != null) {
            gridButton4.setText(letra3);
        }
        if (letra4 != null) {
            gridButton5.setText(letra4);
        }
        if (letra5 != null) {
            gridButton6.setText(letra5);
        }
        if (letra6 != null) {
            gridButton7.setText(letra6);
        }
        if (letra7 != null) {
            gridButton8.setText(letra7);
        }
        if (letra8 != null) {
            gridButton9.setText(letra8);
        }

    }

    /**
     * Stopping the countdown when the screen leaves view keeps the Timer from ticking, or closing
     * the screen, while it is hidden, for example under DesafiosDetalheActivity after a win.
     * Nothing in this class restarts it when the screen returns, except a tap on seen_number.
     */
    @Override
    protected void onStop() {
        super.onStop();
        cancelar();
    }

    /**
     * Handles the toolbar's up arrow by finishing this screen; the countdown then stops in onStop.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
