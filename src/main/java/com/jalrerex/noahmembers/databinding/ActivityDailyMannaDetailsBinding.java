/*
 * Binds the daily manna details layout and exposes its root CoordinatorLayout, two LinearLayouts,
 * two count TextViews and a toolbar. inflate creates the tree and hands it to bind. bind checks
 * five views one after another and builds the immutable binding only when every lookup succeeds.
 * Otherwise the first missing view is reported through a NullPointerException naming its field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityDailyMannaDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final LinearLayout like;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, and reached only from bind once all five views are resolved, so none of the public
   * fields can be null.
   */
  private ActivityDailyMannaDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout comment, @NonNull TextView commentsCount, @NonNull LinearLayout like,
      @NonNull TextView likesCount, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentsCount = commentsCount;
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
  public static ActivityDailyMannaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: a null parent gives no container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyMannaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that container without attaching
    // it. addView then attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_daily_manna_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyMannaDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when that view is missing.
    String missingId;
    // Each failed lookup breaks out to the throw, so only the first absence is reported; with like
    // and toolbar both missing, the message names like. Lookups search the root and all of its
    // descendants.
    missingId: {
      missingId = "comment";
      LinearLayout comment = (LinearLayout) rootView.findViewById(R.id.comment);
      if (comment == null) {
        break missingId;
      }

      missingId = "commentsCount";
      TextView commentsCount = (TextView) rootView.findViewById(R.id.comments_count);
      if (commentsCount == null) {
        break missingId;
      }

      missingId = "like";
      LinearLayout like = (LinearLayout) rootView.findViewById(R.id.like);
      if (like == null) {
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

      // The cast of the root means only a CoordinatorLayout root is accepted; any other type
      // throws ClassCastException at this point.
      return new ActivityDailyMannaDetailsBinding((CoordinatorLayout) rootView, comment,
          commentsCount, like, likesCount, toolbar);
    }
    // Only a break reaches this line, so missingId always names the view whose lookup returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
