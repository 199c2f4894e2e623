// Stand-in for ZMPolicyDataHelper, a Zoom meeting SDK internal that ConfHelper calls (vendor code,
// not served by any registry). No device policy is set here, so every query reports that it found
// none.
package com.belrozo.videobox.util;

public class ZMPolicyDataHelper {
    private static ZMPolicyDataHelper instance;

    public static synchronized ZMPolicyDataHelper getInstance() {
        if (instance == null) {
            instance = new ZMPolicyDataHelper();
        }
        return instance;
    }

    public BooleanQueryResult queryBooleanPolicy(int policyId) {
        return new BooleanQueryResult(false, false);
    }

    public static class BooleanQueryResult {
        private final boolean success;
        private final boolean result;

        BooleanQueryResult(boolean success, boolean result) {
            this.success = success;
            this.result = result;
        }

        public boolean isSuccess() {
            return success;
        }

        public boolean getResult() {
            return result;
        }
    }
}
