/*
 * Binds the views of the activity_daily_manna_details_new layout to typed fields so callers can
 * reach them without their own lookups. Either inflate overload inflates the layout and hands the
 * new tree to bind; callers that already hold the tree can call bind directly. bind looks up nine
 * ids under the root in a fixed order and builds the object only when all nine are found, so every
 * public field is non-null once an instance exists. The root must be a RelativeLayout, since bind
 * casts it to that type.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.appbar.AppBarLayout;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;

public final class ActivityDailyMannaDetailsNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final LinearLayout like;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final SpeedDialOverlayLayout overlay;

  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that the only way to get an instance is through bind, which has already
   * null-checked every argument.
   */
  private ActivityDailyMannaDetailsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout comment, @NonNull TextView commentsCount,
      @NonNull LinearLayout like, @NonNull ImageView likeImage, @NonNull TextView likesCount,
      @NonNull SpeedDialOverlayLayout overlay, @NonNull SpeedDialView speedDial,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.comment = comment;
    this.commentsCount = commentsCount;
    this.like = like;
    this.likeImage = likeImage;
    this.likesCount = likesCount;
    this.overlay = overlay;
    this.speedDial = speedDial;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyMannaDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and the caller must
    // attach it itself, for example by handing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyMannaDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attachToRoot false, so it only supplies the root's
    // layout params and attaching is left to the flag below. If attachToParent is true while
    // parent is null, the next line throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_daily_manna_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyMannaDetailsNewBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingView;
    missingId: {
      missingView = "appbar";
      // Each lookup searches the root and all its descendants. The order of these checks decides
      // which name is reported when several views are missing.
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingView = "comment";
      LinearLayout comment = rootView.findViewById(R.id.comment);
      if (comment == null) {
        break missingId;
      }

      missingView = "commentsCount";
      // The reported name is the field name, not the resource name: if comments_count is absent,
      // the message reads "Missing required view with ID: commentsCount".
      TextView commentsCount = rootView.findViewById(R.id.comments_count);
      if (commentsCount == null) {
        break missingId;
      }

      missingView = "like";
      LinearLayout like = rootView.findViewById(R.id.like);
      if (like == null) {
        break missingId;
      }

      missingView = "likeImage";
      ImageView likeImage = rootView.findViewById(R.id.like_image);
      if (likeImage == null) {
        break missingId;
      }

      missingView = "likesCount";
      TextView likesCount = rootView.findViewById(R.id.likes_count);
      if (likesCount == null) {
        break missingId;
      }

      missingView = "overlay";
      SpeedDialOverlayLayout overlay = rootView.findViewById(R.id.overlay);
      if (overlay == null) {
        break missingId;
      }

      missingView = "speedDial";
      SpeedDialView speedDial = rootView.findViewById(R.id.speed_dial);
      if (speedDial == null) {
        break missingId;
      }

      missingView = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all nine views
      // were found.
      return new ActivityDailyMannaDetailsNewBinding((RelativeLayout) rootView, appbar, comment,
          commentsCount, like, likeImage, likesCount, overlay, speedDial, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
