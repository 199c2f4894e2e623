package com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper;

import android.graphics.Bitmap;

/**
 * A crop: its state and, when it succeeded, the cropped bitmap.
 */
public class BitmapResult {
    private final CropState state;
    private final Bitmap bitmap;

    public BitmapResult(CropState state, Bitmap bitmap) {
        this.state = state;
        this.bitmap = bitmap;
    }

    public CropState getState() {
        return state;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
