/*
 * Wraps the activity_videos_home_layout view tree so callers reach fifteen child views through
 * typed final fields instead of repeated findViewById calls. Both inflate methods create the tree
 * and end in bind, and a caller may also pass an existing tree straight to bind. bind looks up
 * each child in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. Otherwise it passes every lookup to the private constructor,
 * so each instance holds non-null references into the tree it was built from.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

public final class ActivityVideosHomeLayoutBinding implements ViewBinding {
  /**
   * The top of the layout. It is reached only through getRoot, and it is checked as a ScrollView
   * by the cast at the end of bind, after all child lookups have passed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout allCategoryVideosLayout;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final RelativeLayout featuredVideosViewContainer;

  @NonNull
  public final ImageView latestProfilesViewAll;

  @NonNull
  public final TextView latestVideosCount;

  @NonNull
  public final TextView latestVideosHeader;

  /**
   * The type comes from an imported library rather than androidx. The view with the
   * latest_videos_list ID must be that class or a subclass, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MultiSnapRecyclerView latestVideosList;

  @NonNull
  public final RelativeLayout latestVideosViewContainer;

  @NonNull
  public final ImageView popularProfilesViewAll;

  @NonNull
  public final TextView popularVideosCount;

  @NonNull
  public final TextView popularVideosHeader;

  @NonNull
  public final RelativeLayout popularVideosLayout;

  @NonNull
  public final MultiSnapRecyclerView popularVideosList;

  @NonNull
  public final RecyclerView videosRecyclerView;

  @NonNull
  public final ScrollView videosScrollLayout;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument. The
   * constructor only stores the sixteen references.
   */
  private ActivityVideosHomeLayoutBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout allCategoryVideosLayout,
      @NonNull RecyclerView categoriesRecyclerView,
      @NonNull RelativeLayout featuredVideosViewContainer,
      @NonNull ImageView latestProfilesViewAll, @NonNull TextView latestVideosCount,
      @NonNull TextView latestVideosHeader, @NonNull MultiSnapRecyclerView latestVideosList,
      @NonNull RelativeLayout latestVideosViewContainer,
      @NonNull ImageView popularProfilesViewAll, @NonNull TextView popularVideosCount,
      @NonNull TextView popularVideosHeader, @NonNull RelativeLayout popularVideosLayout,
      @NonNull MultiSnapRecyclerView popularVideosList,
      @NonNull RecyclerView videosRecyclerView, @NonNull ScrollView videosScrollLayout) {
    this.rootView = rootView;
    this.allCategoryVideosLayout = allCategoryVideosLayout;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.featuredVideosViewContainer = featuredVideosViewContainer;
    this.latestProfilesViewAll = latestProfilesViewAll;
    this.latestVideosCount = latestVideosCount;
    this.latestVideosHeader = latestVideosHeader;
    this.latestVideosList = latestVideosList;
    this.latestVideosViewContainer = latestVideosViewContainer;
    this.popularProfilesViewAll = popularProfilesViewAll;
    this.popularVideosCount = popularVideosCount;
    this.popularVideosHeader = popularVideosHeader;
    this.popularVideosLayout = popularVideosLayout;
    this.popularVideosList = popularVideosList;
    this.videosRecyclerView = videosRecyclerView;
    this.videosScrollLayout = videosScrollLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root gets no parent, so its layout parameters are
   * not resolved against a container, and the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityVideosHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideosHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root element's layout parameters are built for it. Attachment is
    // refused here so that inflate returns the layout root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.activity_videos_home_layout, parent, false);
    // Attachment is done by hand after inflation. With attachToParent true and a null parent,
    // addView throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree. findViewById searches rootView and its descendants by
   * resource ID, and rootView itself must be a ScrollView.
   */
  @NonNull
  public static ActivityVideosHomeLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Breaking out of this labelled block skips the return and falls through to the throw, so the
    // message names the first failed lookup. Example: if all_category_videos_layout and
    // categories_recycler_view resolve but featured_videos_view_container returns null, the third
    // break fires, the later lookups never run, and the message ends in
    // "featuredVideosViewContainer".
    missingId: {
      // The name is set before each lookup so that it already matches when a break happens. It is
      // the camelCase field name, not the snake_case resource ID.
      missingId = "allCategoryVideosLayout";
      RelativeLayout allCategoryVideosLayout =
          (RelativeLayout) rootView.findViewById(R.id.all_category_videos_layout);
      if (allCategoryVideosLayout == null) {
        break missingId;
      }

      missingId = "categoriesRecyclerView";
      RecyclerView categoriesRecyclerView =
          (RecyclerView) rootView.findViewById(R.id.categories_recycler_view);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      missingId = "featuredVideosViewContainer";
      RelativeLayout featuredVideosViewContainer =
          (RelativeLayout) rootView.findViewById(R.id.featured_videos_view_container);
      if (featuredVideosViewContainer == null) {
        break missingId;
      }

      missingId = "latestProfilesViewAll";
      ImageView latestProfilesViewAll =
          (ImageView) rootView.findViewById(R.id.latest_profiles_view_all);
      if (latestProfilesViewAll == null) {
        break missingId;
      }

      missingId = "latestVideosCount";
      TextView latestVideosCount = (TextView) rootView.findViewById(R.id.latest_videos_count);
      if (latestVideosCount == null) {
        break missingId;
      }

      missingId = "latestVideosHeader";
      TextView latestVideosHeader = (TextView) rootView.findViewById(R.id.latest_videos_header);
      if (latestVideosHeader == null) {
        break missingId;
      }

      missingId = "latestVideosList";
      MultiSnapRecyclerView latestVideosList =
          (MultiSnapRecyclerView) rootView.findViewById(R.id.latest_videos_list);
      if (latestVideosList == null) {
        break missingId;
      }

      missingId = "latestVideosViewContainer";
      RelativeLayout latestVideosViewContainer =
          (RelativeLayout) rootView.findViewById(R.id.latest_videos_view_container);
      if (latestVideosViewContainer == null) {
        break missingId;
      }

      missingId = "popularProfilesViewAll";
      ImageView popularProfilesViewAll =
          (ImageView) rootView.findViewById(R.id.popular_profiles_view_all);
      if (popularProfilesViewAll == null) {
        break missingId;
      }

      missingId = "popularVideosCount";
      TextView popularVideosCount = (TextView) rootView.findViewById(R.id.popular_videos_count);
      if (popularVideosCount == null) {
        break missingId;
      }

      missingId = "popularVideosHeader";
      TextView popularVideosHeader = (TextView) rootView.findViewById(R.id.popular_videos_header);
      if (popularVideosHeader == null) {
        break missingId;
      }

      missingId = "popularVideosLayout";
      RelativeLayout popularVideosLayout =
          (RelativeLayout) rootView.findViewById(R.id.popular_videos_layout);
      if (popularVideosLayout == null) {
        break missingId;
      }

      missingId = "popularVideosList";
      MultiSnapRecyclerView popularVideosList =
          (MultiSnapRecyclerView) rootView.findViewById(R.id.popular_videos_list);
      if (popularVideosList == null) {
        break missingId;
      }

      missingId = "videosRecyclerView";
      RecyclerView videosRecyclerView =
          (RecyclerView) rootView.findViewById(R.id.videos_recycler_view);
      if (videosRecyclerView == null) {
        break missingId;
      }

      missingId = "videosScrollLayout";
      ScrollView videosScrollLayout = (ScrollView) rootView.findViewById(R.id.videos_scroll_layout);
      if (videosScrollLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups are non-null.
      return new ActivityVideosHomeLayoutBinding((ScrollView) rootView, allCategoryVideosLayout,
          categoriesRecyclerView, featuredVideosViewContainer, latestProfilesViewAll,
          latestVideosCount, latestVideosHeader, latestVideosList, latestVideosViewContainer,
          popularProfilesViewAll, popularVideosCount, popularVideosHeader, popularVideosLayout,
          popularVideosList, videosRecyclerView, videosScrollLayout);
    }
    // Reached only through a break. concat appends the field name recorded just before the failing
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
