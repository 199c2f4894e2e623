// Stand-in for ZoomBuddy, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). Only the meeting engine hands these out, and the stand-in has none.
package com.belrozo.videobox.ptapp.mm;

public interface ZoomBuddy {
    String getFirstName();

    String getLastName();
}
