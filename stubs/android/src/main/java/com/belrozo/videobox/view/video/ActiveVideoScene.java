// Stand-in for ActiveVideoScene, a Zoom meeting SDK internal that ConfHelper calls (vendor code,
// not served by any registry).
package com.belrozo.videobox.view.video;

public abstract class ActiveVideoScene extends AbsVideoScene {
    public abstract boolean isHighlighted();
}
