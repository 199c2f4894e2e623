package com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper;

/**
 * Whether a crop could be taken: not while a finger is still moving the image.
 */
public enum CropState {
    SUCCESS,
    FAILURE_GESTURE_IN_PROCESS
}
