/*
 * Wraps the popular_videos_carousel_view_layout: a FrameLayout root containing four TextViews and
 * a CarouselView from the carouselview library. inflate builds the tree and hands it to bind. bind
 * resolves every child by ID and returns a holder, or throws a NullPointerException naming the
 * first child it could not find.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.synnapps.carouselview.CarouselView;

public final class PopularVideosCarouselViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView currentVideoIndex;

  /**
   * Its field name, not its resource ID, is what bind reports when this view is missing.
   */
  @NonNull
  public final CarouselView featuredVideosCarouselView;

  @NonNull
  public final TextView totalVideos;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TextView viewAllFeaturedVideos;

  private PopularVideosCarouselViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView currentVideoIndex, @NonNull CarouselView featuredVideosCarouselView,
      @NonNull TextView totalVideos, @NonNull TextView videoTitle,
      @NonNull TextView viewAllFeaturedVideos) {
    this.rootView = rootView;
    this.currentVideoIndex = currentVideoIndex;
    this.featuredVideosCarouselView = featuredVideosCarouselView;
    this.totalVideos = totalVideos;
    this.videoTitle = videoTitle;
    this.viewAllFeaturedVideos = viewAllFeaturedVideos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularVideosCarouselViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller is responsible for adding it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularVideosCarouselViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so the inflater still derives LayoutParams from parent;
    // a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.popular_videos_carousel_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularVideosCarouselViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingId;
    int id;
    missingId: {
      id = R.id.current_video_index;
      TextView currentVideoIndex = rootView.findViewById(id);
      if (currentVideoIndex == null) {
        missingId = "currentVideoIndex";
        break missingId;
      }

      id = R.id.featured_videos_carousel_view;
      // The generic findViewById result is cast on assignment, so a view of another class under
      // this ID throws ClassCastException instead of returning null.
      CarouselView featuredVideosCarouselView = rootView.findViewById(id);
      if (featuredVideosCarouselView == null) {
        missingId = "featuredVideosCarouselView";
        break missingId;
      }

      id = R.id.total_videos;
      TextView totalVideos = rootView.findViewById(id);
      if (totalVideos == null) {
        missingId = "totalVideos";
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        missingId = "videoTitle";
        break missingId;
      }

      id = R.id.view_all_featured_videos;
      TextView viewAllFeaturedVideos = rootView.findViewById(id);
      if (viewAllFeaturedVideos == null) {
        missingId = "viewAllFeaturedVideos";
        break missingId;
      }

      // All five lookups succeeded; the root must be a FrameLayout for the cast to pass.
      return new PopularVideosCarouselViewLayoutBinding((FrameLayout) rootView, currentVideoIndex,
          featuredVideosCarouselView, totalVideos, videoTitle, viewAllFeaturedVideos);
    }
    // For example, a layout missing total_videos fails with "Missing required view with ID:
    // totalVideos".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
