/*
 * Fills the seven view fields of a VideoDetails by resource id and clears them again on unbind.
 * The one-argument constructor searches the whole window; the two-argument constructor searches a
 * given root view. unbind sets every field back to null and may be called only once.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrerex.noahmembers.R;
import com.google.android.youtube.player.YouTubePlayerView;

public class VideoDetails_ViewBinding implements Unbinder {
  private VideoDetails target;

  @UiThread
  public VideoDetails_ViewBinding(VideoDetails target) {
    // Uses the window's decor view as the root, so the lookup covers the whole content the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetails_ViewBinding(VideoDetails target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another view type; the quoted
    // field name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.featured = Utils.findRequiredViewAsType(source, R.id.featured, "field 'featured'", TextView.class);
    target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_view, "field 'youtubePlayerView'", YouTubePlayerView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.go_back, "field 'goBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetails target = this.target;
    // A second call to unbind fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.startTime = null;
    target.endTime = null;
    target.featured = null;
    target.youtubePlayerView = null;
    target.goBack = null;
  }
}
