// Stand-in for the Zoom Android SDK's ZoomSDKInitParams (us.zoom.sdk, not served by any registry):
// the fields the app fills before ZoomSDK.initialize().
package us.zoom.sdk;

public class ZoomSDKInitParams {
    public String domain;
    public String appKey;
    public String appSecret;
    public boolean enableLog;
    public int logSize;
    public ZoomSDKRawDataMemoryMode videoRawDataMemoryMode;
}
