// Stand-in for IMAddrBookItem, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). The address book hands it in.
package com.belrozo.videobox.view;

public interface IMAddrBookItem {
    String getEmail();

    String getFirstName();

    String getJid();

    long getPmi();

    boolean isSelected();
}
