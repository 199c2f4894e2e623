// Stand-in for VoiceEngineCompat, WebRTC's voice-engine class of that name in the Zoom SDK (vendor
// code, not served by any registry), as ConfHelper calls it.
package org.webrtc.voiceengine;

import android.content.Context;
import android.content.pm.PackageManager;

public final class VoiceEngineCompat {
    private VoiceEngineCompat() {
    }

    public static boolean isFeatureTelephonySupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /** Bluetooth SCO needs the voice engine's audio routing, which is not here. */
    public static boolean isBluetoothScoSupported() {
        return false;
    }
}
