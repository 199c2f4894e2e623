/*
 * Binds the activity_youtube_view layout: a LinearLayout root holding a YouTubePlayerView from the
 * com.google.android.youtube.player library, reached through the youtubePlayerView field.
 * Inflation goes through bind. bind either returns a binding with that view set or throws a
 * NullPointerException naming "youtubePlayerView" when the youtube_player_view ID is absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.youtube.player.YouTubePlayerView;

public final class ActivityYoutubeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ActivityYoutubeViewBinding(@NonNull LinearLayout rootView,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the LinearLayout root rather than parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_youtube_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubeViewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "youtubePlayerView";
      YouTubePlayerView youtubePlayerView =
          (YouTubePlayerView) rootView.findViewById(R.id.youtube_player_view);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityYoutubeViewBinding((LinearLayout) rootView, youtubePlayerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
