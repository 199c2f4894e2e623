// Stand-in for ZMPolicyUIHelper, the Zoom SDK's device-management (MDM) policy helper (vendor code,
// not served by any registry). No device policy is set here, so nothing is disabled.
package us.belrozo.mdm;

public final class ZMPolicyUIHelper {
    private ZMPolicyUIHelper() {
    }

    public static boolean isComputerAudioDisabled() {
        return false;
    }

    public static boolean isDisableDeviceAudio() {
        return false;
    }
}
