package com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper;

/**
 * Where the image sits in a CropperView: its zoom (view pixels per image pixel) and offset.
 */
public class CropMatrix {
    public final float scale;
    public final float xTrans;
    public final float yTrans;

    public CropMatrix(float scale, float xTrans, float yTrans) {
        this.scale = scale;
        this.xTrans = xTrans;
        this.yTrans = yTrans;
    }
}
