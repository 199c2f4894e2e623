/*
 * Binds the videos_category_card layout: a RelativeLayout root holding a header, a count label, a
 * view-all image, an inner container and a MultiSnapRecyclerView list. inflate creates the tree
 * and bind resolves the five children by ID, in field order. The private constructor runs only
 * after every lookup has returned a view, so callers never see a null field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

public final class VideosCategoryCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView featuredProfilesViewAll;

  @NonNull
  public final TextView featuredVideosCount;

  @NonNull
  public final TextView featuredVideosHeader;

  @NonNull
  public final RelativeLayout featuredVideosViewContainer;

  @NonNull
  public final MultiSnapRecyclerView popularVideosList;

  private VideosCategoryCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView featuredProfilesViewAll, @NonNull TextView featuredVideosCount,
      @NonNull TextView featuredVideosHeader,
      @NonNull RelativeLayout featuredVideosViewContainer,
      @NonNull MultiSnapRecyclerView popularVideosList) {
    this.rootView = rootView;
    this.featuredProfilesViewAll = featuredProfilesViewAll;
    this.featuredVideosCount = featuredVideosCount;
    this.featuredVideosHeader = featuredVideosHeader;
    this.featuredVideosViewContainer = featuredVideosViewContainer;
    this.popularVideosList = popularVideosList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideosCategoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideosCategoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A non-null parent lends its layout params to the root, and the
    // root itself is returned for bind to search.
    View root = inflater.inflate(R.layout.videos_category_card, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so passing an already inflated card, for
   * example one held by a list row, gives the same result as inflate.
   */
  @NonNull
  public static VideosCategoryCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "featuredProfilesViewAll";
      // The resource ID and field name say profiles while the neighbouring views say videos;
      // lookups must keep the resource ID exactly as the layout declares it.
      ImageView featuredProfilesViewAll = rootView.findViewById(R.id.featured_profiles_view_all);
      if (featuredProfilesViewAll == null) {
        break missingId;
      }

      missingId = "featuredVideosCount";
      TextView featuredVideosCount = rootView.findViewById(R.id.featured_videos_count);
      if (featuredVideosCount == null) {
        break missingId;
      }

      missingId = "featuredVideosHeader";
      TextView featuredVideosHeader = rootView.findViewById(R.id.featured_videos_header);
      if (featuredVideosHeader == null) {
        break missingId;
      }

      missingId = "featuredVideosViewContainer";
      RelativeLayout featuredVideosViewContainer =
          rootView.findViewById(R.id.featured_videos_view_container);
      if (featuredVideosViewContainer == null) {
        break missingId;
      }

      missingId = "popularVideosList";
      // The list must be declared as the library's MultiSnapRecyclerView, not a plain
      // RecyclerView, or this assignment throws ClassCastException.
      MultiSnapRecyclerView popularVideosList = rootView.findViewById(R.id.popular_videos_list);
      if (popularVideosList == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast needs the root to be a
      // RelativeLayout.
      return new VideosCategoryCardBinding((RelativeLayout) rootView, featuredProfilesViewAll,
          featuredVideosCount, featuredVideosHeader, featuredVideosViewContainer,
          popularVideosList);
    }
    // For example, if featured_videos_header is missing, the message ends with
    // featuredVideosHeader and the later two lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
