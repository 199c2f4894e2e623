/*
 * Exposes the eleven views of the content_new_noah_tube_player layout as typed fields under a
 * LinearLayout root: cast and player control containers, time labels, buttons, a ProgressBar, a
 * SeekBar and a YouTubePlayerView. inflate creates the tree, attaches it only if asked, and then
 * always calls bind. bind looks up each child by id in a fixed order and builds the binding once
 * all are found. Otherwise it throws a NullPointerException naming the first missing field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ContentNewNoahTubePlayerBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout castButtonContainer;

  @NonNull
  public final LinearLayout chromecastControlsLow;

  @NonNull
  public final ConstraintLayout chromecastControlsRoot;

  @NonNull
  public final TextView currentTimeTextView;

  @NonNull
  public final Button nextVideoButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView totalTimeTextView;

  @NonNull
  public final ImageView youtubeButton;

  /**
   * This YouTubePlayerView is the class from the com.pierfrancescosoffritti.androidyoutubeplayer
   * package, not the one used by ContentMessageViewBinding. The cast in bind depends on the layout
   * declaring this class.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ContentNewNoahTubePlayerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout castButtonContainer, @NonNull LinearLayout chromecastControlsLow,
      @NonNull ConstraintLayout chromecastControlsRoot, @NonNull TextView currentTimeTextView,
      @NonNull Button nextVideoButton, @NonNull ImageView playPauseButton,
      @NonNull ProgressBar progressBar, @NonNull SeekBar seekBar,
      @NonNull TextView totalTimeTextView, @NonNull ImageView youtubeButton,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.castButtonContainer = castButtonContainer;
    this.chromecastControlsLow = chromecastControlsLow;
    this.chromecastControlsRoot = chromecastControlsRoot;
    this.currentTimeTextView = currentTimeTextView;
    this.nextVideoButton = nextVideoButton;
    this.playPauseButton = playPauseButton;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.totalTimeTextView = totalTimeTextView;
    this.youtubeButton = youtubeButton;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNewNoahTubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNewNoahTubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root only when attachToRoot is false. With true it
    // would return parent, and bind would then search the parent and cast it to LinearLayout.
    View root = inflater.inflate(R.layout.content_new_noah_tube_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same way whether or not the root was attached, since every lookup starts from
    // root and not from parent.
    return bind(root);
  }

  @NonNull
  public static ContentNewNoahTubePlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup breaks out with it.
    String missingId;
    missingId: {
      // Lookups stop at the first miss. With castButtonContainer present but both seekBar and
      // youtubeButton absent, the exception names seekBar.
      missingId = "castButtonContainer";
      FrameLayout castButtonContainer = (FrameLayout) rootView.findViewById(R.id.cast_button_container);
      if (castButtonContainer == null) {
        break missingId;
      }

      missingId = "chromecastControlsLow";
      LinearLayout chromecastControlsLow =
          (LinearLayout) rootView.findViewById(R.id.chromecast_controls_low);
      if (chromecastControlsLow == null) {
        break missingId;
      }

      missingId = "chromecastControlsRoot";
      // This view is cast to ConstraintLayout, so on a successful bind it cannot be the
      // LinearLayout root itself, even though findViewById would also match the root.
      ConstraintLayout chromecastControlsRoot =
          (ConstraintLayout) rootView.findViewById(R.id.chromecast_controls_root);
      if (chromecastControlsRoot == null) {
        break missingId;
      }

      missingId = "currentTimeTextView";
      TextView currentTimeTextView = (TextView) rootView.findViewById(R.id.current_time_text_view);
      if (currentTimeTextView == null) {
        break missingId;
      }

      missingId = "nextVideoButton";
      // Declared as Button while playPauseButton and youtubeButton are ImageView, so each id must
      // name a view of that class or a subclass.
      Button nextVideoButton = (Button) rootView.findViewById(R.id.next_video_button);
      if (nextVideoButton == null) {
        break missingId;
      }

      missingId = "playPauseButton";
      ImageView playPauseButton = (ImageView) rootView.findViewById(R.id.play_pause_button);
      if (playPauseButton == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "seekBar";
      SeekBar seekBar = (SeekBar) rootView.findViewById(R.id.seek_bar);
      if (seekBar == null) {
        break missingId;
      }

      missingId = "totalTimeTextView";
      TextView totalTimeTextView = (TextView) rootView.findViewById(R.id.total_time_text_view);
      if (totalTimeTextView == null) {
        break missingId;
      }

      missingId = "youtubeButton";
      ImageView youtubeButton = (ImageView) rootView.findViewById(R.id.youtube_button);
      if (youtubeButton == null) {
        break missingId;
      }

      missingId = "youtubePlayerView";
      YouTubePlayerView youtubePlayerView =
          (YouTubePlayerView) rootView.findViewById(R.id.youtube_player_view);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // This line is reached only when none of the eleven lookups returned null, so every public
      // field set here holds a view.
      return new ContentNewNoahTubePlayerBinding((LinearLayout) rootView, castButtonContainer,
          chromecastControlsLow, chromecastControlsRoot, currentTimeTextView, nextVideoButton,
          playPauseButton, progressBar, seekBar, totalTimeTextView, youtubeButton, youtubePlayerView);
    }
    // missingId holds the name set just before the failing lookup. It is always assigned on the
    // break path, which is why the compiler accepts its use here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
