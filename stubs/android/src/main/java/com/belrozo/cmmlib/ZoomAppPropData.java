// Stand-in for ZoomAppPropData, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). It keeps the values in memory for the life of the process.
package com.belrozo.cmmlib;

import java.util.HashMap;
import java.util.Map;

public class ZoomAppPropData {
    private static ZoomAppPropData instance;
    private final Map<String, String> values = new HashMap<>();

    public static synchronized ZoomAppPropData getInstance() {
        if (instance == null) {
            instance = new ZoomAppPropData();
        }
        return instance;
    }

    public synchronized String queryWithKey(String key, String defaultValue) {
        String value = values.get(key);
        return value == null ? defaultValue : value;
    }

    public synchronized void setKeyValue(String key, String value) {
        values.put(key, value);
    }
}
