// Stand-in for PListView, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). Only its row types, in the order the participant list shows them.
package com.belrozo.videobox.view;

public class PListView {
    public enum ItemType {
        MySelf,
        Host,
        ComputerAudio,
        RaisedHands,
        Cohost,
        Interpreter,
        UnmuteAudio,
        Others
    }
}
