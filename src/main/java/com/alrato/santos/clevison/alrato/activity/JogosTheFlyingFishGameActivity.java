/*
 * Shows a FlyingFishView as the whole screen and asks it to redraw about every 60 milliseconds. A
 * Timer fires on its own background thread, so each tick posts to a Handler, which runs invalidate
 * on the main thread. onDestroy cancels the timer and drops any posts still queued.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.alrato.santos.clevison.alrato.views.FlyingFishView;

import java.util.Timer;
import java.util.TimerTask;

public class JogosTheFlyingFishGameActivity extends AppCompatActivity {

    /**
     * Period in milliseconds between redraw requests; the first tick fires at once with a delay of
     * 0.
     */
    private static final long Interval = 60;
    private FlyingFishView gameView;
    private Timer timer;
    /**
     * Created while the activity is built on the main thread, so the Runnables posted to it run
     * there, where invalidate must be called.
     */
    private Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        gameView = new FlyingFishView(this);
        setContentView(gameView);

        //Redesenha o jogo na thread principal a cada intervalo
        timer = new Timer();
        timer.schedule(new TimerTask() {
                           @Override
                           public void run() {
                               handler.post(new Runnable() {
                                   @Override
                                   public void run() {
                                       gameView.invalidate();
                                   }
                               });
                           }
                       } ,0, Interval
        );
    }

    @Override
    protected void onDestroy() {
        // Cancelled first so no new tick can post after the queued callbacks are cleared on the
        // next line.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
