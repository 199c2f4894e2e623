/*
 * Wraps the episode_card layout in one object that holds a typed, final field for each of its ten
 * child views. Both inflate methods inflate the layout and then hand its root to bind, and callers
 * that already have the root can call bind directly. bind looks up every child by ID and builds
 * the instance only when all of them are found; otherwise it throws. The root stays private and is
 * exposed through getRoot.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class EpisodeCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView descriptionValue;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView episodeImage;

  @NonNull
  public final TextView episodeInfo;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final FrameLayout playButtonContainer;

  @NonNull
  public final TextView titleValue;

  private EpisodeCardBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView descriptionValue, @NonNull TextView duration,
      @NonNull ImageView episodeImage, @NonNull TextView episodeInfo,
      @NonNull RelativeLayout mainContainer, @NonNull RelativeLayout nameLayout,
      @NonNull ImageView playButton, @NonNull FrameLayout playButtonContainer,
      @NonNull TextView titleValue) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.descriptionValue = descriptionValue;
    this.duration = duration;
    this.episodeImage = episodeImage;
    this.episodeInfo = episodeInfo;
    this.mainContainer = mainContainer;
    this.nameLayout = nameLayout;
    this.playButton = playButton;
    this.playButtonContainer = playButtonContainer;
    this.titleValue = titleValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent without adding the view yet. Attaching separately below means bind always receives
    // the layout root, whereas attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.episode_card, parent, false);
    // When attachToParent is true, parent must be non-null, because it receives the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeCardBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so the first missing one can be reported.
    String missingId;
    // A break leaves this block and reaches the throw below. If every view is found, the method
    // returns from inside the block and the throw is never reached.
    missingId: {
      missingId = "contentLayout";
      // The found view is cast to the declared type, so a view of another class under this ID
      // fails with ClassCastException instead of the missing-view message.
      LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "descriptionValue";
      TextView descriptionValue = rootView.findViewById(R.id.description_value);
      if (descriptionValue == null) {
        break missingId;
      }

      missingId = "duration";
      TextView duration = rootView.findViewById(R.id.duration);
      if (duration == null) {
        break missingId;
      }

      missingId = "episodeImage";
      ImageView episodeImage = rootView.findViewById(R.id.episode_image);
      if (episodeImage == null) {
        break missingId;
      }

      missingId = "episodeInfo";
      TextView episodeInfo = rootView.findViewById(R.id.episode_info);
      if (episodeInfo == null) {
        break missingId;
      }

      missingId = "mainContainer";
      RelativeLayout mainContainer = rootView.findViewById(R.id.main_container);
      if (mainContainer == null) {
        break missingId;
      }

      missingId = "nameLayout";
      RelativeLayout nameLayout = rootView.findViewById(R.id.nameLayout);
      if (nameLayout == null) {
        break missingId;
      }

      missingId = "playButton";
      ImageView playButton = rootView.findViewById(R.id.play_button);
      if (playButton == null) {
        break missingId;
      }

      missingId = "playButtonContainer";
      FrameLayout playButtonContainer = rootView.findViewById(R.id.play_button_container);
      if (playButtonContainer == null) {
        break missingId;
      }

      missingId = "titleValue";
      TextView titleValue = rootView.findViewById(R.id.title_value);
      if (titleValue == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new EpisodeCardBinding((RelativeLayout) rootView, contentLayout, descriptionValue,
          duration, episodeImage, episodeInfo, mainContainer, nameLayout, playButton,
          playButtonContainer, titleValue);
    }
    // The message names the Java field, not the resource: a missing R.id.episode_image gives
    // "Missing required view with ID: episodeImage".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
