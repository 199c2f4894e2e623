// Stand-in for ParticipantItem, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). One row of the participant list.
package com.belrozo.videobox.view;

import com.belrozo.videobox.confapp.CmmUser;

public class ParticipantItem {
    public long nodeId;
    public CmmUser user;
}
