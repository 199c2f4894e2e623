package com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper;

/**
 * The current crop of a CropperView, or a null CropInfo when no image is shown or a gesture is
 * in progress.
 */
public class CropResult {
    private final CropState state;
    private final CropInfo cropInfo;

    public CropResult(CropState state, CropInfo cropInfo) {
        this.state = state;
        this.cropInfo = cropInfo;
    }

    public CropState getState() {
        return state;
    }

    public CropInfo getCropInfo() {
        return cropInfo;
    }
}
