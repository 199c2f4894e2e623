// Stand-in for listeners.OnImageChangeListener of StfalconImageViewer (com.stfalcon), which no
// registry serves. Told the position of the image the viewer has moved to.
package com.stfalcon.imageviewer.listeners;

public interface OnImageChangeListener {
    void onImageChange(int position);
}
