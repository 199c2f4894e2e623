// Stand-in for PollingDoc, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). Only the meeting engine hands these out, and the stand-in has none.
package com.belrozo.videobox.poll;

public interface PollingDoc {
    int getPollingState();
}
