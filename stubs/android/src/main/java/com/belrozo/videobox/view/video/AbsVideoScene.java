// Stand-in for AbsVideoScene, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry).
package com.belrozo.videobox.view.video;

public abstract class AbsVideoScene {
}
