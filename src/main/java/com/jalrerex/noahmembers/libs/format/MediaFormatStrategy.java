package com.jalrerex.noahmembers.libs.format;

import android.media.MediaFormat;

/**
 * Decides the output format of each track; null keeps the track as it is.
 */
public interface MediaFormatStrategy {
    MediaFormat createVideoOutputFormat(MediaFormat inputFormat);

    MediaFormat createAudioOutputFormat(MediaFormat inputFormat);
}
