// Stand-in for ImageListener of carouselview (com.synnapps), which no registry serves.
// Fills the ImageView of a page when the carousel creates it.
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
