// Stand-in for HeadsetUtil, a Zoom SDK support-library class (us.zoom.androidlib, vendor code not
// served by any registry) that ConfHelper calls. It asks the AudioManager of the application
// (ZMApplication) for headsets.
package us.zoom.androidlib.util;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import com.belrozo.videobox.ZMApplication;

public class HeadsetUtil {
    private static HeadsetUtil instance;

    public static synchronized HeadsetUtil getInstance() {
        if (instance == null) {
            instance = new HeadsetUtil();
        }
        return instance;
    }

    private AudioManager audioManager() {
        Context context = ZMApplication.getAppContext();
        return context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    private boolean hasOutput(int... types) {
        AudioManager audioManager = audioManager();
        if (audioManager == null) {
            return false;
        }
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            for (int type : types) {
                if (device.getType() == type) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isWiredHeadsetOn() {
        return hasOutput(AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES);
    }

    public boolean isBluetoothHeadsetOn() {
        return hasOutput(AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP);
    }

    public boolean isBluetoothScoAudioOn() {
        AudioManager audioManager = audioManager();
        return audioManager != null && audioManager.isBluetoothScoOn();
    }

    public boolean isHeadsetConnected() {
        return isWiredHeadsetOn() || isBluetoothHeadsetOn();
    }
}
