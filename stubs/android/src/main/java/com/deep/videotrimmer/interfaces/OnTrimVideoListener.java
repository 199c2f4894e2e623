// Stand-in for interfaces.OnTrimVideoListener of the video trimmer (com.deep.videotrimmer), which
// no registry serves. Told where the trimmed video is, or that the user gave up.
package com.deep.videotrimmer.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {
    /** The trimmed video; the Uri's string form is the file's path. */
    void getResult(Uri uri);

    void cancelAction();
}
