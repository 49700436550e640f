// Stand-in for EmojiRainLayout (com.luolc:emoji-rain), which no registry here serves: a FrameLayout over
// which the emojis added fall from top to bottom: every dropFrequency ms, for duration ms, per emojis
// picked at random start at random places and fall in about dropDuration ms.
package com.luolc.emojirain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EmojiRainLayout extends FrameLayout {

    private final List<Integer> emojis = new ArrayList<>();
    private final Random random = new Random();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int per = 6;
    private int duration = 8000;
    private int dropDuration = 2400;
    private int dropFrequency = 500;
    private long endTime;

    private final Runnable dropRunnable = new Runnable() {
        @Override
        public void run() {
            drop();
            if (SystemClock.uptimeMillis() + dropFrequency <= endTime) {
                handler.postDelayed(this, dropFrequency);
            }
        }
    };

    public EmojiRainLayout(Context context) {
        this(context, null);
    }

    public EmojiRainLayout(Context context, AttributeSet attrs) {
        // XML attributes such as app:per or app:duration are ignored here, unlike EmojiRainLayout,
        // which reads them; only the setters change the defaults.
        super(context, attrs);
    }

    public void addEmoji(int resId) {
        emojis.add(resId);
    }

    public void setPer(int per) {
        this.per = per;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDropDuration(int dropDuration) {
        this.dropDuration = dropDuration;
    }

    public void setDropFrequency(int dropFrequency) {
        this.dropFrequency = dropFrequency;
    }

    public void startDropping() {
        handler.removeCallbacks(dropRunnable);
        endTime = SystemClock.uptimeMillis() + duration;
        handler.post(dropRunnable);
    }

    public void stopDropping() {
        handler.removeCallbacks(dropRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(dropRunnable);
        super.onDetachedFromWindow();
    }

    private void drop() {
        if (emojis.isEmpty() || getWidth() == 0) {
            return;
        }
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < per; i++) {
            final ImageView emoji = new ImageView(getContext());
            emoji.setImageResource(emojis.get(random.nextInt(emojis.size())));
            addView(emoji, new LayoutParams(size, size));
            emoji.setTranslationX(random.nextInt(Math.max(getWidth() - size, 1)));
            emoji.setTranslationY(-size);
            emoji.setRotation(random.nextInt(60) - 30);
            emoji.animate()
                    .translationY(getHeight() + size)
                    .rotationBy(random.nextInt(180) - 90)
                    .setDuration(dropDuration * (3 + random.nextInt(3)) / 4)
                    .setStartDelay(random.nextInt(Math.max(dropFrequency, 1)))
                    .setInterpolator(new LinearInterpolator())
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            removeView(emoji);
                        }
                    })
                    .start();
        }
    }
}
