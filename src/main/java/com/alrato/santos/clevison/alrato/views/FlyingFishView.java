/*
 * Single-view catch game drawn entirely in onDraw. Each call advances one frame: it moves the fish
 * under gravity, slides the three balls left, tests hits, paints score and lives, and checks for
 * the end. onTouchEvent only changes fishSpeed, which the next frame applies. Nothing in the class
 * schedules the next onDraw call, and once terminou is set the view stops drawing.
 */
package com.alrato.santos.clevison.alrato.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.alrato.santos.clevison.alrato.activity.AbrirFlyActivity;

/**
 * The "pegue a isca" game: a touch makes the fish jump, gravity pulls it down. Yellow baits give
 * 10 points, green ones 20, red ones take a life. Reaching PONTOS_PARA_VENCER closes the game so
 * the AbrirFlyActivity below it shows the post; losing the 3 lives opens AbrirFlyActivity with
 * "venci" = "perdi" on top of the cleared task, which closes it.
 */
public class FlyingFishView extends View {

    public static final int PONTOS_PARA_VENCER = 300;

    private final Paint fishPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint yellowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint greenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lifePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int fishX = 10, fishY, fishSpeed;
    private final int fishSize = 60;
    private int yellowX, yellowY, yellowSpeed = 16;
    private int greenX, greenY, greenSpeed = 20;
    private int redX, redY, redSpeed = 25;
    private final int ballRadius = 25;
    private int score, lifeCounterOfFish = 3;
    private boolean iniciado = false, terminou = false;

    public FlyingFishView(Context context) {
        super(context);
        fishPaint.setColor(Color.rgb(255, 140, 0));
        yellowPaint.setColor(Color.YELLOW);
        greenPaint.setColor(Color.GREEN);
        redPaint.setColor(Color.RED);
        scorePaint.setColor(Color.WHITE);
        scorePaint.setTextSize(60);
        lifePaint.setColor(Color.RED);
        lifePaint.setTextSize(60);
        setBackgroundColor(Color.rgb(30, 110, 200));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int canvasWidth = getWidth();
        int canvasHeight = getHeight();
        // A zero size means layout has not happened yet, so no positions can be computed. terminou
        // keeps a finished game from firing its end actions twice.
        if (terminou || canvasWidth == 0 || canvasHeight == 0) {
            return;
        }
        // Start positions depend on the view's size, which the constructor does not know, so they
        // are set on the first drawn frame. The balls start just past the right edge.
        if (!iniciado) {
            fishY = canvasHeight / 2;
            yellowX = greenX = redX = canvasWidth + 21;
            iniciado = true;
        }

        int minFishY = fishSize;
        // The fish stays between fishSize and the height minus three fish heights. Speed grows by
        // 2 each frame, so a tap (speed -22) lifts the fish 22+20+...+2 = 132 px over 11 frames
        // before it falls again.
        int maxFishY = canvasHeight - fishSize * 3;
        fishY = fishY + fishSpeed;
        if (fishY < minFishY) fishY = minFishY;
        if (fishY > maxFishY) fishY = maxFishY;
        fishSpeed = fishSpeed + 2;

        canvas.drawRect(fishX, fishY, fishX + fishSize, fishY + fishSize, fishPaint);

        yellowX = yellowX - yellowSpeed;
        if (hitBallChecker(yellowX, yellowY)) {
            score = score + 10;
            // Moving a caught ball to -100 makes the check below respawn it at the right edge in
            // the same frame.
            yellowX = -100;
        }
        if (yellowX < 0) {
            yellowX = canvasWidth + 21;
            // Random height in [minFishY, maxFishY): for a 1000 px tall view that is 60 to 819.
            yellowY = (int) Math.floor(Math.random() * (maxFishY - minFishY)) + minFishY;
        }
        canvas.drawCircle(yellowX, yellowY, ballRadius, yellowPaint);

        greenX = greenX - greenSpeed;
        if (hitBallChecker(greenX, greenY)) {
            score = score + 20;
            greenX = -100;
        }
        if (greenX < 0) {
            greenX = canvasWidth + 21;
            greenY = (int) Math.floor(Math.random() * (maxFishY - minFishY)) + minFishY;
        }
        canvas.drawCircle(greenX, greenY, ballRadius, greenPaint);

        redX = redX - redSpeed;
        if (hitBallChecker(redX, redY)) {
            redX = -100;
            lifeCounterOfFish--;
        }
        if (redX < 0) {
            redX = canvasWidth + 21;
            redY = (int) Math.floor(Math.random() * (maxFishY - minFishY)) + minFishY;
        }
        canvas.drawCircle(redX, redY, ballRadius, redPaint);

        canvas.drawText("Pontos : " + score, 20, 60, scorePaint);
        canvas.drawText("Vidas : " + lifeCounterOfFish, canvasWidth - 300, 60, lifePaint);

        // Lives are checked before score, so a frame that loses the last life ends in defeat even
        // if the score also reached the goal. The casts to Activity require the view to be created
        // with an Activity context.
        if (lifeCounterOfFish <= 0) {
            terminou = true;
            Intent gameOverIntent = new Intent(getContext(), AbrirFlyActivity.class);
            gameOverIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            gameOverIntent.putExtra("venci", "perdi");
            gameOverIntent.putExtra("score", String.valueOf(score));
            getContext().startActivity(gameOverIntent);
            ((Activity) getContext()).finish();
        } else if (score >= PONTOS_PARA_VENCER) {
            terminou = true;
            ((Activity) getContext()).finish();
        }
    }

    /**
     * Only the ball's centre counts, and it must be strictly inside: with fishX 10 and size 60, x
     * must be 11 to 69. The radius is ignored.
     */
    public boolean hitBallChecker(int x, int y) {
        return fishX < x && x < (fishX + fishSize) && fishY < y && y < (fishY + fishSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN sets the upward speed. Returning true keeps the view receiving the
            // rest of the gesture.
            fishSpeed = -22;
        }
        return true;
    }
}
