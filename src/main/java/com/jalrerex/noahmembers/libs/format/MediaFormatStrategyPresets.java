package com.jalrerex.noahmembers.libs.format;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

/**
 * Ready-made output formats.
 */
public class MediaFormatStrategyPresets {

    private MediaFormatStrategyPresets() {
    }

    /**
     * At most 720p: a video whose longer side is over 1280 pixels becomes H.264 at 1280x720 (or
     * 720x1280) with the given bitrate; smaller videos and the audio are kept as they are.
     */
    public static MediaFormatStrategy createAndroid720pStrategy(final int bitrate, final int audioBitrate, final int audioChannels) {
        return new MediaFormatStrategy() {
            @Override
            public MediaFormat createVideoOutputFormat(MediaFormat input) {
                int w = input.getInteger(MediaFormat.KEY_WIDTH), h = input.getInteger(MediaFormat.KEY_HEIGHT);
                if (Math.max(w, h) <= 1280) return null;
                MediaFormat out = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, w >= h ? 1280 : 720, w >= h ? 720 : 1280);
                out.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
                out.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
                out.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 3);
                out.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
                return out;
            }

            @Override
            public MediaFormat createAudioOutputFormat(MediaFormat input) {
                return null;
            }
        };
    }
}
