/*
 * The CropInfo taken on the smaller image becomes a rectangle of the full-size bitmap through
 * toRect(scale). CropperView.cut then copies it on a new thread, with white outside the bitmap and
 * no square padding. The bitmap, or an OutOfMemoryError, reaches the callback through a
 * main-looper Handler.
 */
package com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * Applies a crop taken on a scaled-down image to the full-size image, scale times larger, in the
 * background.
 */
public class ScaledCropper {
    private final CropInfo cropInfo;
    private final Bitmap bitmap;
    private final float scale;

    public ScaledCropper(CropInfo cropInfo, Bitmap bitmap, float scale) {
        this.cropInfo = cropInfo;
        this.bitmap = bitmap;
        this.scale = scale;
    }

    public void crop(final CropperCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final Bitmap out = CropperView.cut(bitmap, cropInfo.toRect(scale));
                main.post(() -> callback.onCropped(out));
            } catch (OutOfMemoryError e) {
                main.post(callback::onOutOfMemoryError);
            }
        }).start();
    }
}
