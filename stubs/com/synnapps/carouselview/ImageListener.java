// Stand-in for ImageListener of CarouselView (com.synnapps:carouselview), which no registry here serves:
// fills the ImageView of each carousel page.
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface ImageListener {

    void setImageForPosition(int position, ImageView imageView);
}
