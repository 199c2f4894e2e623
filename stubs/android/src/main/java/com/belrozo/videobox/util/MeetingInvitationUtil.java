// Stand-in for MeetingInvitationUtil, a Zoom meeting SDK internal that ConfHelper calls (vendor
// code, not served by any registry). It copies the meeting's invite link, when there is one, to the
// clipboard.
package com.belrozo.videobox.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import com.belrozo.videobox.conf.util.ConfHelper;

public final class MeetingInvitationUtil {
    private MeetingInvitationUtil() {
    }

    public static boolean copyInviteURL(Context context) {
        String url = ConfHelper.getMeetingInviteUrl();
        if (url.isEmpty()) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(url, url));
        return true;
    }
}
