/*
 * Writes an int grid to the Android log at error level with an empty tag, one line per row.
 */
package com.alrato.santos.clevison.alrato.model;

import android.util.Log;

public class PrintGrid {

    /**
     * rows and columns must not exceed the array's sizes. For example, row {0,-1,2} logs "| 0 | B
     * | 2 | ", and replace also turns -12 into B2.
     */
    public static void  print(int[][] grid, int rows, int columns) {
        final String TAG = "";
        for (int row = 0; row < rows; row++) {
             String linha = "| ";

            for (int column = 0; column < columns; column++) {
                String ch = String.valueOf(grid[row][column]);

                // Substitute -1 with B
                ch = ch.replace("-1", "B");

                linha += ch;
                linha += " | ";
            }
           Log.e(TAG, linha);
        }
    }
}
