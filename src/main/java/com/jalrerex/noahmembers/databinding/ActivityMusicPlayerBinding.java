/*
 * Binds the RelativeLayout-rooted R.layout.activity_music_player tree to fourteen typed fields:
 * three RelativeLayout containers, a LinearLayout for the action buttons, the back, previous,
 * play, pause and next image views, the track art, and the title, description, progress-time text
 * and seek bar. inflate builds the tree and forwards it to bind. bind looks each view up by id in
 * the order the fields are declared and either returns a binding with every field set or throws,
 * naming the first view it could not find. Every field is final and set once in the private
 * constructor.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityMusicPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionButtonContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView currentProgressTime;

  @NonNull
  public final RelativeLayout descriptionContainer;

  @NonNull
  public final RelativeLayout detailsContainer;

  @NonNull
  public final RelativeLayout fullScreenMusicPlayer;

  @NonNull
  public final ImageView nextTrackButton;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView previousTrackButton;

  @NonNull
  public final ImageView trackArt;

  @NonNull
  public final TextView trackDescription;

  @NonNull
  public final SeekBar trackSeekbar;

  @NonNull
  public final TextView trackTitle;

  /**
   * Private, so instances come only from bind after all fourteen lookups have returned non-null
   * views.
   */
  private ActivityMusicPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionButtonContainer, @NonNull ImageView backButton,
      @NonNull TextView currentProgressTime, @NonNull RelativeLayout descriptionContainer,
      @NonNull RelativeLayout detailsContainer, @NonNull RelativeLayout fullScreenMusicPlayer,
      @NonNull ImageView nextTrackButton, @NonNull ImageView pauseButton,
      @NonNull ImageView playButton, @NonNull ImageView previousTrackButton,
      @NonNull ImageView trackArt, @NonNull TextView trackDescription,
      @NonNull SeekBar trackSeekbar, @NonNull TextView trackTitle) {
    this.rootView = rootView;
    this.actionButtonContainer = actionButtonContainer;
    this.backButton = backButton;
    this.currentProgressTime = currentProgressTime;
    this.descriptionContainer = descriptionContainer;
    this.detailsContainer = detailsContainer;
    this.fullScreenMusicPlayer = fullScreenMusicPlayer;
    this.nextTrackButton = nextTrackButton;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.previousTrackButton = previousTrackButton;
    this.trackArt = trackArt;
    this.trackDescription = trackDescription;
    this.trackSeekbar = trackSeekbar;
    this.trackTitle = trackTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add getRoot to a container or
    // set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachToRoot is false. Attaching happens in
    // the addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicPlayerBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its field name.
    String missingId;
    // Lookups run in declaration order, and the first null leaves the block through break with
    // that field's name in missingId. For example, if playButton and trackArt are both absent,
    // playButton is checked first and is the one reported. When a lookup succeeds, the next
    // assignment overwrites missingId, so the name always matches the lookup that failed.
    missingId: {
      missingId = "actionButtonContainer";
      LinearLayout actionButtonContainer = rootView.findViewById(R.id.action_button_container);
      if (actionButtonContainer == null) {
        break missingId;
      }

      missingId = "backButton";
      ImageView backButton = rootView.findViewById(R.id.back_button);
      if (backButton == null) {
        break missingId;
      }

      missingId = "currentProgressTime";
      TextView currentProgressTime = rootView.findViewById(R.id.current_progress_time);
      if (currentProgressTime == null) {
        break missingId;
      }

      missingId = "descriptionContainer";
      RelativeLayout descriptionContainer = rootView.findViewById(R.id.description_container);
      if (descriptionContainer == null) {
        break missingId;
      }

      missingId = "detailsContainer";
      RelativeLayout detailsContainer = rootView.findViewById(R.id.details_container);
      if (detailsContainer == null) {
        break missingId;
      }

      missingId = "fullScreenMusicPlayer";
      RelativeLayout fullScreenMusicPlayer = rootView.findViewById(R.id.full_screen_music_player);
      if (fullScreenMusicPlayer == null) {
        break missingId;
      }

      missingId = "nextTrackButton";
      ImageView nextTrackButton = rootView.findViewById(R.id.next_track_button);
      if (nextTrackButton == null) {
        break missingId;
      }

      missingId = "pauseButton";
      ImageView pauseButton = rootView.findViewById(R.id.pause_button);
      if (pauseButton == null) {
        break missingId;
      }

      missingId = "playButton";
      ImageView playButton = rootView.findViewById(R.id.play_button);
      if (playButton == null) {
        break missingId;
      }

      missingId = "previousTrackButton";
      ImageView previousTrackButton = rootView.findViewById(R.id.previous_track_button);
      if (previousTrackButton == null) {
        break missingId;
      }

      missingId = "trackArt";
      ImageView trackArt = rootView.findViewById(R.id.track_art);
      if (trackArt == null) {
        break missingId;
      }

      missingId = "trackDescription";
      TextView trackDescription = rootView.findViewById(R.id.track_description);
      if (trackDescription == null) {
        break missingId;
      }

      missingId = "trackSeekbar";
      SeekBar trackSeekbar = rootView.findViewById(R.id.track_seekbar);
      if (trackSeekbar == null) {
        break missingId;
      }

      missingId = "trackTitle";
      TextView trackTitle = rootView.findViewById(R.id.track_title);
      if (trackTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root must be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new ActivityMusicPlayerBinding((RelativeLayout) rootView, actionButtonContainer,
          backButton, currentProgressTime, descriptionContainer, detailsContainer,
          fullScreenMusicPlayer, nextTrackButton, pauseButton, playButton, previousTrackButton,
          trackArt, trackDescription, trackSeekbar, trackTitle);
    }
    // Only a break reaches this line, and the message is the fixed prefix plus a field name, e.g.
    // "Missing required view with ID: trackSeekbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
