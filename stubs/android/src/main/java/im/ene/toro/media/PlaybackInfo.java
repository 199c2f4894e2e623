// Stand-in for media.PlaybackInfo of Toro (im.ene.toro), which no registry serves.
// Where a player was: its window and position (none when new).
package im.ene.toro.media;

import com.google.android.exoplayer2.C;

public class PlaybackInfo {

    private final int resumeWindow;
    private final long resumePosition;

    public PlaybackInfo() {
        this(C.INDEX_UNSET, C.TIME_UNSET);
    }

    public PlaybackInfo(int resumeWindow, long resumePosition) {
        this.resumeWindow = resumeWindow;
        this.resumePosition = resumePosition;
    }

    public int getResumeWindow() {
        return resumeWindow;
    }

    public long getResumePosition() {
        return resumePosition;
    }
}
