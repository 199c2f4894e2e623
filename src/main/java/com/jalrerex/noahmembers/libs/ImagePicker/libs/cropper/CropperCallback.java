package com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper;

import android.graphics.Bitmap;

/**
 * Told the bitmap of a crop done in the background, on the main thread.
 */
public abstract class CropperCallback {
    public abstract void onCropped(Bitmap bitmap);

    /** The crop did not fit in memory; onCropped is then not called. */
    public void onOutOfMemoryError() {
    }
}
