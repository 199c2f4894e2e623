// Stand-in for ConfParams, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). The meeting screen hands it in.
package com.belrozo.videobox.confapp.meeting;

public interface ConfParams {
    boolean isMeetingIdTextDisabled();

    boolean isShareButtonDisabled();
}
