/*
 * Shows a logo with a looping zoom-out animation while a voice recording runs. Tapping the cancel
 * view or pressing back clears the static VoiceChanceActivity.recording flag and closes the
 * screen. The activity is its own animation listener: each time the animation ends it starts it
 * again, so it loops until the activity finishes.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;

public class RecordingDialogActivity extends AppCompatActivity implements Animation.AnimationListener {
    ImageView imageView;
    TextView localButton;
    Animation animationZoomOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording_dialog);

        // OBJETOS ( CUSTOMIZA )
        imageView = findViewById(R.id.imgLogo);
        localButton = findViewById(R.id.btnCancel1);

        //VARIAVEIS DE ANIMACAO
        animationZoomOut= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
        animationZoomOut.setAnimationListener(this);
        imageView.setVisibility(View.VISIBLE);
        imageView.startAnimation(animationZoomOut);

        //CANCELA UMA VOZ
        localButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is cleared before finish, so it is false by the time this screen
                // closes.
                VoiceChanceActivity.recording = false;
                finish();
            }
        });
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }
    @Override
    public void onAnimationEnd(Animation animation) {
        // Restarting the same Animation from its own end callback is what keeps it looping.
        imageView.startAnimation(animationZoomOut);
    }
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back behaves like cancel: the recording flag is cleared as the screen closes.
        VoiceChanceActivity.recording = false;
        finish();
    }
}
