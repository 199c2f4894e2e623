// Stand-in for VideoSessionMgr, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). Only the meeting engine hands these out, and the stand-in has none.
package com.belrozo.videobox.confapp;

public interface VideoSessionMgr {
    boolean hideNoVideoUserInWallView();
}
