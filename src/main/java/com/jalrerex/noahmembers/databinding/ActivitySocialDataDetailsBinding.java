/*
 * Binds the activity_social_data_details layout, so callers reach its comment and like containers,
 * the two count labels, the like icon and the toolbar through typed fields. Instances come from
 * inflate, which builds the tree and hands the root to bind, or from calling bind on an existing
 * root. bind resolves the six views in a fixed order and throws on the first missing one, so a
 * returned binding never holds a null view.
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

public final class ActivitySocialDataDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Comment container, a LinearLayout in this layout, while ActivitySocialVideoDetailsBinding
   * types its view with the same id as an ImageView.
   */
  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final LinearLayout like;

  @NonNull
  public final TextView likesCount;

  /**
   * Found by id likesImage, while the count labels use the ids likes_count and comments_count.
   */
  @NonNull
  public final ImageView likesImage;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySocialDataDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout comment, @NonNull TextView commentsCount, @NonNull LinearLayout like,
      @NonNull TextView likesCount, @NonNull ImageView likesImage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentsCount = commentsCount;
    this.like = like;
    this.likesCount = likesCount;
    this.likesImage = likesImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialDataDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialDataDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own. The addView below attaches when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_social_data_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialDataDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingId;
    // A break leaves the block and skips the return, so the throw runs only on failure. For
    // example, with comment and comments_count present but like absent, the message ends in
    // "like".
    missingId: {
      missingId = "comment";
      LinearLayout comment = rootView.findViewById(R.id.comment);
      if (comment == null) {
        break missingId;
      }

      missingId = "commentsCount";
      TextView commentsCount = rootView.findViewById(R.id.comments_count);
      if (commentsCount == null) {
        break missingId;
      }

      missingId = "like";
      LinearLayout like = rootView.findViewById(R.id.like);
      if (like == null) {
        break missingId;
      }

      missingId = "likesCount";
      TextView likesCount = rootView.findViewById(R.id.likes_count);
      if (likesCount == null) {
        break missingId;
      }

      missingId = "likesImage";
      ImageView likesImage = rootView.findViewById(R.id.likesImage);
      if (likesImage == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, and any other root type throws ClassCastException
      // only after all six lookups have succeeded.
      return new ActivitySocialDataDetailsBinding((CoordinatorLayout) rootView, comment,
          commentsCount, like, likesCount, likesImage, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
