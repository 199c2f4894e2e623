/*
 * Binds the activity_social_video_details layout, exposing three ImageViews for comment, going
 * back and like, plus a toolbar, under a CoordinatorLayout root. inflate builds the tree and calls
 * bind. bind checks each required view in order before building a binding whose fields never
 * change.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivitySocialVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Uses the same id R.id.comment as the social data layout but is typed here as ImageView, since
   * each binding follows its own layout.
   */
  @NonNull
  public final ImageView comment;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ImageView like;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySocialVideoDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView comment, @NonNull ImageView goBack, @NonNull ImageView like,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.comment = comment;
    this.goBack = goBack;
    this.like = like;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_social_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialVideoDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingId;
    // Lookups run in the order comment, go_back, like, toolbar. The first null sends control to
    // the throw, so the message names just one view, for example "goBack" when go_back is absent.
    missingId: {
      missingId = "comment";
      ImageView comment = rootView.findViewById(R.id.comment);
      if (comment == null) {
        break missingId;
      }

      missingId = "goBack";
      ImageView goBack = rootView.findViewById(R.id.go_back);
      if (goBack == null) {
        break missingId;
      }

      missingId = "like";
      ImageView like = rootView.findViewById(R.id.like);
      if (like == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Fields are final and set only here, so a binding never changes which views it points to.
      return new ActivitySocialVideoDetailsBinding((CoordinatorLayout) rootView, comment, goBack,
          like, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
