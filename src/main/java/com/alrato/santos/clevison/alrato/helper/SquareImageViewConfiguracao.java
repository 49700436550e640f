/*
 * Square image view; the three constructors match the standard view constructors, so it can be
 * created in code or inflated from XML.
 */
package com.alrato.santos.clevison.alrato.helper;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

// ImageView quadrada: a altura segue a largura
public class SquareImageViewConfiguracao extends AppCompatImageView {

    public SquareImageViewConfiguracao(Context context) {
        super(context);
    }

    public SquareImageViewConfiguracao(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageViewConfiguracao(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Both arguments are the width spec, so an exact 300px width also yields a 300px height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
