/*
 * Connects each view field of NoahGramVideoViewHolder to the view with the matching id inside the
 * item view, after the base binding has filled the shared fields, and clears the fields again on
 * unbind. Required lookups use ButterKnife's findRequiredViewAsType, which throws with the quoted
 * field description when the id is missing or the view has another type. Field names and ids must
 * stay in step with the holder's @BindView annotations.
 */
package com.jalrerex.noahmembers.utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;
import com.jalrerex.noahmembers.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class NoahGramVideoViewHolder_ViewBinding extends NoahGramViewHolder_ViewBinding {
  /**
   * Kept only so unbind can clear the fields. Null afterwards marks the binding as spent.
   */
  private NoahGramVideoViewHolder target;

  @UiThread
  public NoahGramVideoViewHolder_ViewBinding(NoahGramVideoViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'playerView'", PlayerView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.video_player_thumb, "field 'thumbnail'", ImageView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.player_state, "field 'state'", TextView.class);
    target.unMute = Utils.findRequiredViewAsType(source, R.id.unmute, "field 'unMute'", ImageView.class);
    target.mute = Utils.findRequiredViewAsType(source, R.id.mute, "field 'mute'", ImageView.class);
    target.youtubeView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtubeView'", YouTubePlayerView.class);
    target.vimeoPlayerView = Utils.findRequiredViewAsType(source, R.id.vimeo_player, "field 'vimeoPlayerView'", VimeoPlayerView.class);
    target.youtubeThumbContainer = Utils.findRequiredViewAsType(source, R.id.youtube_thumb_container, "field 'youtubeThumbContainer'", FrameLayout.class);
    target.videoCont = Utils.findRequiredViewAsType(source, R.id.carousel_view_cont, "field 'videoCont'", RelativeLayout.class);
    target.videoSource = Utils.findRequiredViewAsType(source, R.id.video_source, "field 'videoSource'", ImageView.class);
    target.playerDurationContainer = Utils.findRequiredViewAsType(source, R.id.player_duration_container, "field 'playerDurationContainer'", LinearLayout.class);
    target.currentPosition = Utils.findRequiredViewAsType(source, R.id.current_position, "field 'currentPosition'", TextView.class);
    target.totalDuration = Utils.findRequiredViewAsType(source, R.id.total_duration, "field 'totalDuration'", TextView.class);
    target.totalViewsContainer = Utils.findRequiredViewAsType(source, R.id.total_views_container, "field 'totalViewsContainer'", LinearLayout.class);
    target.totalViews = Utils.findRequiredViewAsType(source, R.id.total_views, "field 'totalViews'", TextView.class);
    // Optional lookup: a layout without throwback_layout leaves the field null instead of
    // throwing.
    target.throwBackPostLayout = Utils.findOptionalViewAsType(source, R.id.throwback_layout, "field 'throwBackPostLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NoahGramVideoViewHolder target = this.target;
    // A second unbind fails fast instead of nulling the fields of a holder it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.thumbnail = null;
    target.state = null;
    target.unMute = null;
    target.mute = null;
    target.youtubeView = null;
    target.vimeoPlayerView = null;
    target.youtubeThumbContainer = null;
    target.videoCont = null;
    target.videoSource = null;
    target.playerDurationContainer = null;
    target.currentPosition = null;
    target.totalDuration = null;
    target.totalViewsContainer = null;
    target.totalViews = null;
    target.throwBackPostLayout = null;

    // This class clears its own fields first, then the base class clears the shared ones.
    super.unbind();
  }
}
