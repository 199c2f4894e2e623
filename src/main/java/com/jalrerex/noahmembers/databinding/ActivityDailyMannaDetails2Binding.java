/*
 * Binds the second daily manna details layout, giving typed access to its root CoordinatorLayout,
 * app bar, collapsing toolbar layout, toolbar, category image, a relative container, two
 * LinearLayouts and two count TextViews. Inflation always ends in bind. bind resolves nine views
 * in a fixed order and builds the binding only if every one is found. Because all fields are final
 * and set once by the private constructor, a returned binding always holds non-null references to
 * every view. The first failed lookup instead ends the process with a NullPointerException that
 * names that field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityDailyMannaDetails2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final LinearLayout like;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final RelativeLayout relativeCollaps;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ActivityDailyMannaDetails2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView categoryImage,
      @NonNull LinearLayout comment, @NonNull TextView commentsCount, @NonNull LinearLayout like,
      @NonNull TextView likesCount, @NonNull RelativeLayout relativeCollaps,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.categoryImage = categoryImage;
    this.comment = comment;
    this.commentsCount = commentsCount;
    this.like = like;
    this.likesCount = likesCount;
    this.relativeCollaps = relativeCollaps;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyMannaDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the tree comes back standalone without
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyMannaDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; attaching is done separately by
    // addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_daily_manna_details2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyMannaDetails2Binding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when that view is missing.
    String missingId;
    // A null lookup breaks this labeled block, skipping the return and reaching the throw with
    // missingId naming that view. The checks run in field order, so if the app bar is present but
    // both categoryImage and toolbar are absent, the message is "Missing required view with ID:
    // categoryImage". A view counts as found if it is anywhere among the root and its descendants.
    missingId: {
      missingId = "appBar";
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      missingId = "categoryImage";
      ImageView categoryImage = (ImageView) rootView.findViewById(R.id.category_image);
      if (categoryImage == null) {
        break missingId;
      }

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

      missingId = "relativeCollaps";
      RelativeLayout relativeCollaps = (RelativeLayout) rootView.findViewById(R.id.relative_collaps);
      if (relativeCollaps == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "toolbarLayout";
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(R.id.toolbar_layout);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root itself is cast, so a tree whose root is not a CoordinatorLayout throws
      // ClassCastException even when all nine child lookups succeed.
      return new ActivityDailyMannaDetails2Binding((CoordinatorLayout) rootView, appBar,
          categoryImage, comment, commentsCount, like, likesCount, relativeCollaps, toolbar,
          toolbarLayout);
    }
    // Reached only by a break, so missingId always holds the name assigned just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
