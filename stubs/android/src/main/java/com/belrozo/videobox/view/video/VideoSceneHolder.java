// Stand-in for VideoSceneHolder, a Zoom meeting SDK internal that ConfHelper calls (vendor code,
// not served by any registry). The video screen hands it in.
package com.belrozo.videobox.view.video;

public interface VideoSceneHolder {
    AbsVideoScene getScene();
}
