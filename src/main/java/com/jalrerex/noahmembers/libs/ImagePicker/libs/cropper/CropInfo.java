package com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper;

import android.graphics.Rect;

/**
 * The crop rectangle in image pixels (x, y, width, height). The crop may reach outside the image
 * where the image was zoomed out; those parts come out white.
 */
public class CropInfo {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public CropInfo(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * The same rectangle on the image as it was before being turned clockwise times quarter-turns;
     * imageWidth and imageHeight are the size of the turned image.
     */
    public CropInfo rotate90XTimes(int imageWidth, int imageHeight, int times) {
        CropInfo info = this;
        int w = imageWidth, h = imageHeight;
        for (int i = 0; i < ((times % 4) + 4) % 4; i++) {
            // Undo one clockwise turn: a point (px, py) of the turned image was (py, w - px).
            info = new CropInfo(info.y, w - info.x - info.width, info.height, info.width);
            int t = w;
            w = h;
            h = t;
        }
        return info;
    }

    Rect toRect(float scale) {
        return new Rect(Math.round(x * scale), Math.round(y * scale), Math.round((x + width) * scale), Math.round((y + height) * scale));
    }
}
