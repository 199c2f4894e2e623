// Stand-in for ConfToolbar, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). The meeting screen hands it in.
package com.belrozo.videobox.view;

public interface ConfToolbar {
    void setButtons(int buttons);

    void setChatsButton(int unreadCount);
}
