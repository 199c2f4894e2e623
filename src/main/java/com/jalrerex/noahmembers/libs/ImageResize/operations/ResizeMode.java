package com.jalrerex.noahmembers.libs.ImageResize.operations;

/**
 * How ImageResizer fits an image to the target size.
 */
public enum ResizeMode {
    /** The target width is kept and the height follows the image's aspect ratio. */
    FIT_TO_WIDTH
}
