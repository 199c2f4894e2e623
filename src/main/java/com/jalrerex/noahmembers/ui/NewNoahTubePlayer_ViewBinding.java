/*
 * Binds NewNoahTubePlayer's youtubeView field to the required YouTubePlayerView found by id,
 * searching under the window's decor view by default. unbind clears the field again.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrerex.noahmembers.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class NewNoahTubePlayer_ViewBinding implements Unbinder {
  private NewNoahTubePlayer target;

  @UiThread
  public NewNoahTubePlayer_ViewBinding(NewNoahTubePlayer target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewNoahTubePlayer_ViewBinding(NewNoahTubePlayer target, View source) {
    this.target = target;

    target.youtubeView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtubeView'", YouTubePlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewNoahTubePlayer target = this.target;
    // A second unbind throws; clearing the field releases the activity's hold on the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youtubeView = null;
  }
}
