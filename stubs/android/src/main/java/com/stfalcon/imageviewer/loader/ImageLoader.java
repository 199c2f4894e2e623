// Stand-in for loader.ImageLoader of StfalconImageViewer (com.stfalcon), which no registry serves.
// Puts an image of the viewer's list into the ImageView that shows it.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
