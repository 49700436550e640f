/*
 * Draws a 3x3 tic-tac-toe board and turns taps into moves for a game played against the phone.
 * Measuring sets the cell size. onDraw paints the grid lines and then each cell, read from
 * GameEngine. A tap is mapped to a column and row and played; if no winner comes back, the engine
 * makes the computer's move, and any winner character is reported to the activity through
 * gameEnded. setGameEngine and setJogosDaVelhaContraCelular must be called before the view is
 * drawn or touched, since both paths use these references without null checks.
 */
package com.alrato.santos.clevison.alrato.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alrato.santos.clevison.alrato.activity.JogosJogoDaVelhaContraCelularActivity;

public class BoardView extends View {
    private static final int LINE_THICK = 5;
    private static final int ELT_MARGIN = 20;
    private static final int ELT_STROKE_WIDTH = 15;

    private JogosJogoDaVelhaContraCelularActivity activity;
    private GameEngine gameEngine;

    private Paint gridPaint;
    private Paint xPaint;
    private Paint oPaint;

    private int height;
    private int width;

    private int eltW;
    private int eltH;

    /**
     * Instancia um objeto para representar um tabuleiro do jogo
     *
     * @param context contexto no qual o tabuleiro e instanciado
     */
    public BoardView(Context context) {
        super(context);
    }

    /**
     * Instancia um objeto para representar um tabuleiro do jogo
     *
     * @param context   contexto no qual o tabuleiro e instanciado
     * @param attrs     atributos que serao aplicados ao objeto instanciado
     */
    public BoardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The paints are created only in this constructor, which is the one the layout inflater
        // uses; gridPaint keeps Paint's default black fill.
        gridPaint = new Paint();

        oPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        oPaint.setColor(Color.RED);
        oPaint.setStyle(Paint.Style.STROKE);
        oPaint.setStrokeWidth(ELT_STROKE_WIDTH);

        // Copies oPaint's anti-alias flag, stroke style and 15-pixel width, then changes only the
        // color.
        xPaint = new Paint(oPaint);
        xPaint.setColor(Color.BLUE);
    }

    public void setJogosDaVelhaContraCelular(JogosJogoDaVelhaContraCelularActivity jogoDaVelhaContraCelular){
        this.activity = jogoDaVelhaContraCelular;
    }

    public void setGameEngine(GameEngine gameEngine) {
        this.gameEngine = gameEngine;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.height = MeasureSpec.getSize(heightMeasureSpec);
        this.width = MeasureSpec.getSize(widthMeasureSpec);

        // Integer cell size after removing one line thickness: a width of 1080 gives (1080 - 5) /
        // 3 = 358.
        this.eltW = (this.width - LINE_THICK) / 3;
        this.eltH = (this.height - LINE_THICK) / 3;

        this.setMeasuredDimension(this.width, this.height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.drawGrid(canvas);
        this.drawBoard(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.gameEngine.isEnded() && event.getAction() == MotionEvent.ACTION_DOWN) {

                // Float division truncated to int picks the cell: with eltW at 358, a tap at x =
                // 1000 gives column 2.
                int posX = (int) (event.getX() / this.eltW);
                int posY = (int) (event.getY() / this.eltH);

                char winner = this.gameEngine.play(posX, posY);
                this.invalidate();

                // A blank winner character means the game continues, and only then does the
                // computer move; each move triggers a redraw.
                if (winner != ' ') {
                    this.activity.gameEnded(winner);
                } else {
                    winner = this.gameEngine.computer();
                    this.invalidate();
                    if (winner != ' ') {
                        this.activity.gameEnded(winner);
                    }
                }
            }

        return super.onTouchEvent(event);
    }

    private void drawBoard(Canvas canvas) {
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 3; y++) {
                this.drawElt(canvas, this.gameEngine.elt(x, y), x, y);
            }
        }
    }

    private void drawGrid(Canvas canvas) {
        // Two passes draw the two inner vertical bars and the two inner horizontal bars at one and
        // two cell sizes, for example at 358 and 716.
        for (int i = 0; i < 2; i++) {
            //Desenha as linhas verticais
            float left = eltW * (i + 1);
            float top = 0;
            float right = left + LINE_THICK;
            float bottom = top + this.height;
            canvas.drawRect(left, top, right, bottom, this.gridPaint);

            //Desenha as linhas horizontais
            left = 0;
            top = eltH * (i + 1);
            right = left + this.width;
            bottom = top + LINE_THICK;
            canvas.drawRect(left, top, right, bottom, this.gridPaint);
        }
    }

    private void drawElt(Canvas canvas, char c, int x, int y) {
        // Matches the digit '0', not the letter O; any character other than '0' or 'X' leaves the
        // cell empty.
        if (c == '0') {
            // The radius is half the smaller cell side minus 40: cells of 358 by 358 give 179 - 40
            // = 139.
            canvas.drawCircle(this.eltW * x + eltW / 2, this.eltH * y + eltH / 2, Math.min(this.eltW, this.eltH) / 2 - ELT_MARGIN * 2, this.oPaint);
        } else if (c == 'X') {
            float startX = this.eltW * x + ELT_MARGIN;
            float startY = this.eltH * y + ELT_MARGIN;
            float endX = startX + this.eltW - ELT_MARGIN * 2;
            float endY = startY + this.eltH - ELT_MARGIN;
            canvas.drawLine(startX, startY, endX, endY, this.xPaint);

            // The second stroke of the X runs from the right margin back toward the left, reusing
            // startY and endY so that both lines span the same height.
            startX = this.eltW * (x + 1) - ELT_MARGIN;
            endX = startX - this.eltW + ELT_MARGIN * 2;
            canvas.drawLine(startX, startY, endX, endY, this.xPaint);
        }
    }
}
