/*
 * Tic-tac-toe against the phone. onCreate gives the layout's BoardView a new GameEngine and a
 * reference to this activity. gameEnded turns the final result char into a dialog whose button
 * restarts that same engine.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.BoardView;
import com.alrato.santos.clevison.alrato.model.GameEngine;

/**
 * Tic-tac-toe against the phone. The BoardView of the layout draws the board and reports the end
 * of a game through gameEnded.
 */
public class JogosJogoDaVelhaContraCelularActivity extends AppCompatActivity {

    private BoardView boardView;
    private GameEngine gameEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jogos_jogo_da_velha_contra_celular);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Jogo da velha");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        boardView = findViewById(R.id.boardViewJogoDaVelha);
        gameEngine = new GameEngine();
        boardView.setGameEngine(gameEngine);
        boardView.setJogosDaVelhaContraCelular(this);
    }

    /**
     * 'T' means a tie and 'X' the player's win. Any other char is reported as the phone's win.
     */
    public void gameEnded(char winner) {
        String msg;
        if (winner == 'T') {
            msg = "Empate!";
        } else if (winner == 'X') {
            msg = "Você venceu!";
        } else {
            msg = "O celular venceu!";
        }
        // Not cancelable, so back or a tap outside can't dismiss it. Its one button starts a new
        // game.
        new AlertDialog.Builder(this)
                .setTitle("Jogo da velha")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Jogar de novo", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Resets the engine that BoardView already holds. invalidate then makes
                        // the view redraw the empty board.
                        gameEngine.newGame();
                        boardView.invalidate();
                    }
                })
                .show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
