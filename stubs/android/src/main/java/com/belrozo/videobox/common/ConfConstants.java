// Stand-in for ConfConstants, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). MAX_LIST_SIZE is how many participants the first list holds.
package com.belrozo.videobox.common;

public final class ConfConstants {
    public static final int MAX_LIST_SIZE = 100;

    private ConfConstants() {
    }
}
