// Stand-in for the Zoom Android SDK's ZoomSDKRawDataMemoryMode (us.zoom.sdk, not served by any registry).
package us.zoom.sdk;

public enum ZoomSDKRawDataMemoryMode {
    ZoomSDKRawDataMemoryModeStack
}
