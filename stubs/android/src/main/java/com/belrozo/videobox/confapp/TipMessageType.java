// Stand-in for TipMessageType, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry).
package com.belrozo.videobox.confapp;

public enum TipMessageType {
    TIP_AUDIO_MUTED_BY_HOST,
    TIP_AUDIO_MUTED_BY_HOST_MUTEALL,
    TIP_AUDIO_UNMUTED_BY_HOST,
    TIP_AUDIO_UNMUTED_BY_HOST_UNMUTEALL
}
