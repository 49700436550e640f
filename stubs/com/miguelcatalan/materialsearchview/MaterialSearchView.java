// Stand-in for MaterialSearchView (com.miguelcatalan:materialsearchview), which no registry here serves.
// The app only declares fields of this type and calls none of its members, so it is a plain view here.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaterialSearchView extends FrameLayout {

    public MaterialSearchView(Context context) {
        super(context);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
