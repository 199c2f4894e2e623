// Stand-in for the YouTube Android Player API's YouTubeBaseActivity (a jar never published to a
// registry): the activity type that hosts a YouTubePlayerView.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
