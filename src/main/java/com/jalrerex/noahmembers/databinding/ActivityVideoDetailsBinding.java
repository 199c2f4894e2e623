/*
 * Gives typed access to six views of activity_video_details: the comment and like containers,
 * their count labels, a back image and the toolbar. Both inflate overloads inflate the layout and
 * hand the root to bind. Bind looks up each view in a fixed order and builds one immutable binding
 * only if all six are found.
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

public final class ActivityVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final LinearLayout like;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final Toolbar toolbar;

  private ActivityVideoDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout comment, @NonNull TextView commentsCount, @NonNull ImageView goBack,
      @NonNull LinearLayout like, @NonNull TextView likesCount, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentsCount = commentsCount;
    this.goBack = goBack;
    this.like = like;
    this.likesCount = likesCount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and never attaches the root. The addView
    // below attaches it when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // Lookups run in this order, and the first null one decides the reported name. A layout
      // lacking both comment and like therefore reports comment.
      id = R.id.comment;
      missingId = "comment";
      LinearLayout comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comments_count;
      // missingId holds the field name commentsCount rather than the resource name comments_count,
      // so error messages use the Java names.
      missingId = "commentsCount";
      TextView commentsCount = rootView.findViewById(id);
      if (commentsCount == null) {
        break missingId;
      }

      id = R.id.go_back;
      missingId = "goBack";
      ImageView goBack = rootView.findViewById(id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.like;
      missingId = "like";
      LinearLayout like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.likes_count;
      missingId = "likesCount";
      TextView likesCount = rootView.findViewById(id);
      if (likesCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast with ClassCastException even when
      // every child view was found.
      return new ActivityVideoDetailsBinding((CoordinatorLayout) rootView, comment, commentsCount,
          goBack, like, likesCount, toolbar);
    }
    // Names exactly one view, the first missing one, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
