// Stand-in for RecordMgr, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). Only the meeting engine hands these out, and the stand-in has none.
package com.belrozo.videobox.confapp;

public interface RecordMgr {
    boolean canControlCMR();

    boolean canStartCMR();

    boolean isCMRInProgress();

    boolean isCMRPaused();

    boolean pauseCMR();

    boolean resumeCMR();

    boolean startCMR();

    boolean stopRecord(boolean stopCMR);
}
