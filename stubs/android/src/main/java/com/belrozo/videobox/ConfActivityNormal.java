// Stand-in for ConfActivityNormal, a Zoom meeting SDK internal that ConfHelper calls (vendor code,
// not served by any registry). The default meeting screen class.
package com.belrozo.videobox;

public class ConfActivityNormal extends ConfActivity {
}
