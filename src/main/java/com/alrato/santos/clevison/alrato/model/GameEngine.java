/*
 * Tic-tac-toe board and turn rules against a random opponent. The nine cells sit in one row-major
 * array. play places 'X' and passes the turn, and computer fills a random free cell with '0' and
 * passes it back. Both end with checkEnd, which also sets the ended flag that blocks further
 * moves.
 */
package com.alrato.santos.clevison.alrato.model;

import java.util.Random;

/**
 * Tic-tac-toe rules for BoardView. The player is 'X', the phone is '0' (zero). play and computer
 * return the winner ('X', '0', or 'T' for a draw) or ' ' while the game goes on.
 */
public class GameEngine {

    private static final Random RANDOM = new Random();
    private char[] elts = new char[9];
    private char currentPlayer = 'X';
    private boolean ended;

    public GameEngine() {
        newGame();
    }

    public void newGame() {
        for (int i = 0; i < elts.length; i++) {
            elts[i] = ' ';
        }
        currentPlayer = 'X';
        ended = false;
    }

    public boolean isEnded() {
        return ended;
    }

    public char elt(int x, int y) {
        // Row-major index: x=2, y=1 gives 3*1+2 = 5.
        return elts[3 * y + x];
    }

    public char play(int x, int y) {
        // A move on the wrong turn, off the board or on a taken cell changes nothing, but the
        // current result is still returned.
        if (!ended && currentPlayer == 'X' && x >= 0 && x < 3 && y >= 0 && y < 3 && elts[3 * y + x] == ' ') {
            elts[3 * y + x] = 'X';
            currentPlayer = '0';
        }
        return checkEnd();
    }

    public char computer() {
        if (!ended && currentPlayer == '0') {
            int livres = 0;
            for (char c : elts) {
                if (c == ' ') livres++;
            }
            // Marks the k-th free cell: with free cells 1, 4 and 7 and escolhida 2, the loop skips
            // 1 and 4 and marks 7. nextInt needs at least one free cell.
            int escolhida = RANDOM.nextInt(livres);
            for (int i = 0; i < elts.length; i++) {
                if (elts[i] == ' ' && escolhida-- == 0) {
                    elts[i] = '0';
                    break;
                }
            }
            currentPlayer = 'X';
        }
        return checkEnd();
    }

    public char checkEnd() {
        int[][] linhas = {{0, 1, 2}, {3, 4, 5}, {6, 7, 8}, {0, 3, 6}, {1, 4, 7}, {2, 5, 8}, {0, 4, 8}, {2, 4, 6}};
        for (int[] l : linhas) {
            // Lines are tested before the full-board check, so a win on the last free cell returns
            // the winner rather than 'T'.
            if (elts[l[0]] != ' ' && elts[l[0]] == elts[l[1]] && elts[l[1]] == elts[l[2]]) {
                ended = true;
                return elts[l[0]];
            }
        }
        for (char c : elts) {
            if (c == ' ') return ' ';
        }
        ended = true;
        return 'T';
    }
}
