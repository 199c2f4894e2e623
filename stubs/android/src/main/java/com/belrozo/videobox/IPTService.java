// Stand-in for IPTService, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). No such service runs here: ZMApplication.getIPTService() answers null.
package com.belrozo.videobox;

public interface IPTService {
    boolean disablePhoneAudio();
}
