/*
 * Shows one image, loaded by Glide from the URI in the fotoPerfil extra, and lets a pinch zoom it.
 * Touch events that reach the activity go to a ScaleGestureDetector. Its listener multiplies a
 * running scale factor and applies it to the image view through a Matrix.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;

public class ZoomEmImagemActivity extends AppCompatActivity {

    private ImageView zoomPhotoViewID;
    private String fotoPerfil;

    ScaleGestureDetector SGD;
    Matrix matrix = new Matrix();
    /**
     * Running zoom factor, kept between 0.1 and 5.0 by onScale.
     */
    Float scale = 1f;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_em_imagem);


        zoomPhotoViewID = findViewById(R.id.zoomPhotoViewID);
        SGD = new ScaleGestureDetector(this, new ScaleListener());

        Bundle dados =  getIntent().getExtras();
        if( dados != null ){
            fotoPerfil = dados.getString("fotoPerfil");
            if( fotoPerfil != null){
                Uri url = Uri.parse(fotoPerfil);
                Glide.with(ZoomEmImagemActivity.this)
                        .load( url )
                        .into(zoomPhotoViewID);
            }

        }

    }//onCreat

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        SGD.onTouchEvent(event);
        // Returning true consumes every touch event, so the detector receives the whole gesture.
        return true;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener{
        //called while the scale gesture is in progress
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Example: scale 2.0 times a gesture factor of 3.0 gives 6.0, which the next line
            // clamps to 5.0.
            scale *= detector.getScaleFactor();
            scale = Math.max(0.1f, Math.min(scale,5.0f));
            // setScale replaces the whole matrix and scales around the image's top-left corner.
            matrix.setScale(scale, scale);
            zoomPhotoViewID.setImageMatrix(matrix);
            return true;
        }
    }//ScaleListener
}
