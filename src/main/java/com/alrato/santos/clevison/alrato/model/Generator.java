package com.alrato.santos.clevison.alrato.model;

import java.lang.reflect.Array;
import java.util.Random;

/**
 * Esta classe é responsável pela geração do campo de minas do
 * jogo.
 */
public class Generator {

    /**
     * Método responsável pela geração do campo de minas do jogo.
     * @param mines Número de minas utilizada na geração do campo minado.
     * @param rows Número de linhas da matriz do campo minado.
     * @param columns Número de colunas da matriz do campo minado.
     * @return Matriz do campo minado com as minas e valores do entorno nas suas posições.
     */
    public static int[][] generate(int mines, int rows, int columns) {
        // rows and columns must be positive, since Random.nextInt rejects a bound of zero or less.
        // mines must not exceed rows * columns, or the placement loop never ends. Zero or a
        // negative count places no mines.
        Random random = new Random();
        int[][] mineField = (int[][]) Array.newInstance(int.class, rows, columns);
        for(int i = 0; i < rows; i++) {
            mineField[i] = new int[columns];
        }

        // Random cells are drawn until enough free ones are hit. A draw that lands on an existing
        // mine is retried without counting, so retries grow as mines approach rows * columns.
        while(mines > 0) {
            // Generate random numbers for row and column
            int row = random.nextInt(rows);
            int col = random.nextInt(columns);

            // When there's no bomb at that position
            if(mineField[row][col] != -1) {
                // Place the bomb and update mine count
                mineField[row][col] = -1;
                mines--;
            }
        }

        return calculateNeigbours(mineField, rows, columns);
    }

    /**
     * Método que calcula o número de minas nas posições adjacentes da posição atual.
     * @param mineField Matriz do campo minado.
     * @param rows Número de linhas da matriz do campo minado.
     * @param columns Número de colunas da matriz do campo minado.
     * @return Matriz do campo minado com os valores do entorno nas posições.
     */
    private static int[][] calculateNeigbours(int[][] mineField, int rows, int columns) {
        // Counts are written into the same matrix. This works because mines stay -1 and a count is
        // always 0 to 8, never -1, so cells already overwritten are never taken for mines later.
        for(int i = 0; i < rows; i++) {
            for(int j = 0; j < columns; j++) {
                mineField[i][j] = getNeighbourNumber(mineField, i, j, rows, columns);
            }
        }

        return mineField;
    }

    /**
     * Método que calcula o número de minas no entorno de uma posição passada.
     * @param mineField Campo minado.
     * @param row Linha atual.
     * @param col Coluna atual.
     * @param rows Número de linhas da matriz do campo minado.
     * @param columns Número de colunas da matriz do campo minado.
     * @return -1 se a casa já possuir uma mina ou o número de minas no entorno, de zero até oito.
     */
    private static int getNeighbourNumber(int[][] mineField, int row, int col, int rows, int columns) {
        // Do not change bombs
        if(mineField[row][col] == -1) return -1;

        // Example: with mines to the right and below-left, count ends at 2. A corner cell has only
        // three neighbours in bounds, so it reaches at most 3.
        int count = 0;

        // Check 3 neighbours in the column on the right
        if(isMineAt(mineField, row - 1, col + 1, rows, columns)) { count++; }
        if(isMineAt(mineField, row, col + 1, rows, columns)) { count++; }
        if(isMineAt(mineField, row + 1, col + 1, rows, columns)) { count++; }

        // Check 2 neighbours in the same column
        if(isMineAt(mineField, row - 1, col, rows, columns)) { count++; }
        if(isMineAt(mineField, row + 1, col, rows, columns)) { count++; }

        // Check 3 neighbours in the column on the left
        if(isMineAt(mineField, row - 1, col - 1, rows, columns)) { count++; }
        if(isMineAt(mineField, row, col - 1, rows, columns)) { count++; }
        if(isMineAt(mineField, row + 1, col - 1, rows, columns)) { count++; }

        return count;
    }

    /**
     * Método que verifica se a casa atual é uma mina.
     * @param mineField Campo minado
     * @param row Linha atual
     * @param col Coluna atual
     * @param rows Número de linhas da matriz do campo minado.
     * @param columns Número de colunas da matriz do campo minado.
     * @return True se a casa atual for uma mina, false se não.
     */
    private static boolean isMineAt(int[][] mineField, int row, int col, int rows, int columns) {
        // Bounds are tested first so the short-circuit && never indexes outside the array on edge
        // cells.
        return row >= 0 && col >= 0 && row < rows && col < columns && mineField[row][col] == -1;
    }
}
