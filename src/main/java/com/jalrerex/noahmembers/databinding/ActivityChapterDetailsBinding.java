/*
 * Binds the chapter-details layout, rooted in a CoordinatorLayout, to typed references for eleven
 * child views. These cover the app bar, toolbar, like and comment controls, three text counters
 * and the next and previous chapter buttons. Both inflate overloads lead to bind, which resolves
 * every child once, in a fixed order, and hands them all to the private constructor. Callers then
 * read the public final fields directly. No binding object is ever returned with a view missing.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityChapterDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final LinearLayout like;

  @NonNull
  public final RelativeLayout likeContainer;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final FloatingActionButton nextChapter;

  @NonNull
  public final FloatingActionButton previousChapter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView viewsCount;

  private ActivityChapterDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout comment, @NonNull LinearLayout like,
      @NonNull RelativeLayout likeContainer, @NonNull TextView likeCount,
      @NonNull ImageView likeImg, @NonNull TextView likesCount,
      @NonNull FloatingActionButton nextChapter, @NonNull FloatingActionButton previousChapter,
      @NonNull Toolbar toolbar, @NonNull TextView viewsCount) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.comment = comment;
    this.like = like;
    this.likeContainer = likeContainer;
    this.likeCount = likeCount;
    this.likeImg = likeImg;
    this.likesCount = likesCount;
    this.nextChapter = nextChapter;
    this.previousChapter = previousChapter;
    this.toolbar = toolbar;
    this.viewsCount = viewsCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChapterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled separately because inflate with true would return the parent, while
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_chapter_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "appBar";
      AppBarLayout appBar = rootView.findViewById(R.id.appBar);
      if (appBar == null) {
        break missingId;
      }

      missingId = "comment";
      LinearLayout comment = rootView.findViewById(R.id.comment);
      if (comment == null) {
        break missingId;
      }

      missingId = "like";
      LinearLayout like = rootView.findViewById(R.id.like);
      if (like == null) {
        break missingId;
      }

      missingId = "likeContainer";
      // missingId holds the field name, not the resource name, so a missing like_container is
      // reported as "likeContainer".
      RelativeLayout likeContainer = rootView.findViewById(R.id.like_container);
      if (likeContainer == null) {
        break missingId;
      }

      missingId = "likeCount";
      TextView likeCount = rootView.findViewById(R.id.like_count);
      if (likeCount == null) {
        break missingId;
      }

      missingId = "likeImg";
      ImageView likeImg = rootView.findViewById(R.id.like_img);
      if (likeImg == null) {
        break missingId;
      }

      missingId = "likesCount";
      TextView likesCount = rootView.findViewById(R.id.likes_count);
      if (likesCount == null) {
        break missingId;
      }

      missingId = "nextChapter";
      // Lookups run in field order, so this one is reached only if the seven before it succeeded.
      FloatingActionButton nextChapter = rootView.findViewById(R.id.nextChapter);
      if (nextChapter == null) {
        break missingId;
      }

      missingId = "previousChapter";
      FloatingActionButton previousChapter = rootView.findViewById(R.id.previousChapter);
      if (previousChapter == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "viewsCount";
      TextView viewsCount = rootView.findViewById(R.id.views_count);
      if (viewsCount == null) {
        break missingId;
      }

      // All eleven lookups returned non-null to reach this point. The cast requires a
      // CoordinatorLayout root, otherwise a ClassCastException is thrown.
      return new ActivityChapterDetailsBinding((CoordinatorLayout) rootView, appBar, comment, like,
          likeContainer, likeCount, likeImg, likesCount, nextChapter, previousChapter, toolbar,
          viewsCount);
    }
    // Reached only through a break. If several views are missing, only the first in lookup order
    // is named; for example, absent like and viewsCount views report "like".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
