/*
 * Plays a video from an address typed into a text field. Tapping the button parses the typed text
 * as a URI, attaches playback controls to the VideoView and starts playback.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.MediaController;
import android.widget.VideoView;

import com.alrato.santos.clevison.alrato.R;

public class PostarVideoDoYoutubeActivity extends AppCompatActivity  {

    /**
     * Holds the last text read from editText2 when the button was tapped.
     */
    private String urlll;

    /**
     * Despite its name, this is a VideoView, which the layout id refers to.
     */
    private VideoView webView;

    private Button btnTestar;

    private EditText editText2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_postar_video_do_youtube);

        webView = (VideoView) findViewById(R.id.webView);

        btnTestar = (Button) findViewById(R.id.btnTestar);

        editText2 = (EditText) findViewById(R.id.editText2);

        // Plays the video at the typed address in the VideoView
        btnTestar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                urlll = editText2.getText().toString();

                // A new controller is built on each tap and anchored to the VideoView, so its play
                // and seek bar appear over the video.
                MediaController mediaController = new MediaController(PostarVideoDoYoutubeActivity.this);
                mediaController.setAnchorView(webView);
                // The raw text is passed as is, with no trimming or checking before parsing.
                Uri uri=Uri.parse(urlll);
                webView.setMediaController(mediaController);
                webView.setVideoURI(uri);
                webView.start();
            }
        });

    }

    @Override
    protected void onPause() {
        // Adds nothing beyond the superclass behaviour.
        super.onPause();
    }
}
