// Stand-in for ZMConfEnumViewMode, a Zoom meeting SDK internal that ConfHelper calls (vendor code,
// not served by any registry).
package com.belrozo.videobox.confapp.component;

public enum ZMConfEnumViewMode {
    CONF_VIEW
}
