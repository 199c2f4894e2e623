package com.jalrerex.noahmembers.libs.ImageResize;

import android.graphics.Bitmap;

import com.jalrerex.noahmembers.libs.ImageResize.operations.ResizeMode;

/**
 * Scales bitmaps.
 */
public class ImageResizer {

    private ImageResizer() {
    }

    /**
     * A scaled copy of the image. FIT_TO_WIDTH makes it targetWidth wide and as tall as its
     * aspect ratio asks, whatever targetHeight is.
     */
    public static Bitmap resize(Bitmap source, int targetWidth, int targetHeight, ResizeMode mode) {
        int width = Math.max(1, targetWidth);
        int height = Math.max(1, Math.round((float) source.getHeight() * width / source.getWidth()));
        return Bitmap.createScaledBitmap(source, width, height, true);
    }
}
