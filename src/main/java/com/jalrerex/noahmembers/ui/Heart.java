package com.jalrerex.noahmembers.ui;

import android.widget.ImageView;

/**
 * The two images of a like button: the outline heart shown while not liked and the red heart
 * shown once liked.
 */
public class Heart {
    ImageView heartWhite;
    ImageView heartRed;

    public Heart(ImageView heartWhite, ImageView heartRed) {
        this.heartWhite = heartWhite;
        this.heartRed = heartRed;
    }
}
