/*
 * Binds the activity_live_video layout, which holds a like image, a LinearLayout around the like
 * count, the count TextView and a toolbar under a CoordinatorLayout root. inflate creates the
 * views and delegates to bind. bind resolves the four children by ID in a set order and either
 * returns a binding holding all of them or throws a NullPointerException naming the first absent
 * one.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityLiveVideoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final LinearLayout likeValContainer;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLiveVideoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView likeImage, @NonNull LinearLayout likeValContainer,
      @NonNull TextView likesCount, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.likeImage = likeImage;
    this.likeValContainer = likeValContainer;
    this.likesCount = likesCount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root. A true
    // attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveVideoBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block gives one exit path for all failures. Each check that breaks carries the
    // field name set just before it, so if like_image and likeVal_container exist but likes_count
    // does not, the exception names "likesCount".
    missingId: {
      missingId = "likeImage";
      ImageView likeImage = (ImageView) rootView.findViewById(R.id.like_image);
      if (likeImage == null) {
        break missingId;
      }

      missingId = "likeValContainer";
      // The field is named likeValContainer while its resource ID is likeVal_container. The
      // missing-view message uses the field name.
      LinearLayout likeValContainer = (LinearLayout) rootView.findViewById(R.id.likeVal_container);
      if (likeValContainer == null) {
        break missingId;
      }

      missingId = "likesCount";
      TextView likesCount = (TextView) rootView.findViewById(R.id.likes_count);
      if (likesCount == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast throws ClassCastException if bind is handed a root of another
      // type.
      return new ActivityLiveVideoBinding((CoordinatorLayout) rootView, likeImage, likeValContainer,
          likesCount, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
