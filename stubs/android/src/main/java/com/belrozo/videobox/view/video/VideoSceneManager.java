// Stand-in for VideoSceneManager, a Zoom meeting SDK internal that ConfHelper calls (vendor code,
// not served by any registry). There is no meeting engine here, so no conference is ever in
// progress: no video scene is active.
package com.belrozo.videobox.view.video;

public class VideoSceneManager {
    private static VideoSceneManager instance;

    public static synchronized VideoSceneManager getInstance() {
        if (instance == null) {
            instance = new VideoSceneManager();
        }
        return instance;
    }

    public boolean hasActiveScene() {
        return false;
    }
}
