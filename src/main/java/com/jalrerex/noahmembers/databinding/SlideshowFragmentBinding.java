/*
 * Binds the slideshow_fragment layout by inflating it or wrapping an existing root. It finds nine
 * views by ID: a header layout and a footer layout, four image views, two text views and a
 * SwipelessViewPager. It keeps them in public final fields. Both inflate overloads end in bind,
 * which is the only caller of the private constructor, so every field of an instance is non-null.
 * bind casts the root to RelativeLayout and throws rather than return a partial binding when an ID
 * is missing.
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
import com.jalrerex.noahmembers.libs.SwipelessViewPager;

public final class SlideshowFragmentBinding implements ViewBinding {
  /**
   * Private root, returned as a RelativeLayout by getRoot; the nine public fields were all found
   * by searching from it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final RelativeLayout footerView;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView sliderIndicator;

  /**
   * bind assigns the result of findViewById to SwipelessViewPager. So a view with ID view_pager of
   * another class fails with ClassCastException at that lookup, not with the missing-view error.
   */
  @NonNull
  public final SwipelessViewPager viewPager;

  private SlideshowFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backArrow,
      @NonNull TextView caption, @NonNull ImageView deleteImage, @NonNull ImageView downloadImage,
      @NonNull RelativeLayout footerView, @NonNull RelativeLayout headerView,
      @NonNull ImageView shareImage, @NonNull TextView sliderIndicator,
      @NonNull SwipelessViewPager viewPager) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.caption = caption;
    this.deleteImage = deleteImage;
    this.downloadImage = downloadImage;
    this.footerView = footerView;
    this.headerView = headerView;
    this.shareImage = shareImage;
    this.sliderIndicator = sliderIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideshowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the fragment root has no container until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideshowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false here so the inflater returns the layout's own root; the attachToParent
    // flag is applied separately just below.
    View root = inflater.inflate(R.layout.slideshow_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideshowFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    String missingName;
    // Labelled block: any failed lookup breaks to the throw, so lookups after the first missing
    // view are skipped, and only a run in which all nine succeed reaches the constructor.
    missingId: {
      id = R.id.back_arrow;
      missingName = "backArrow";
      ImageView backArrow = rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.caption;
      missingName = "caption";
      TextView caption = rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.delete_image;
      missingName = "deleteImage";
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.download_image;
      missingName = "downloadImage";
      ImageView downloadImage = rootView.findViewById(id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.footer_view;
      missingName = "footerView";
      RelativeLayout footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.header_view;
      missingName = "headerView";
      RelativeLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.share_image;
      missingName = "shareImage";
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.slider_indicator;
      missingName = "sliderIndicator";
      TextView sliderIndicator = rootView.findViewById(id);
      if (sliderIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      missingName = "viewPager";
      SwipelessViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // lookup succeeded.
      return new SlideshowFragmentBinding((RelativeLayout) rootView, backArrow, caption,
          deleteImage, downloadImage, footerView, headerView, shareImage, sliderIndicator,
          viewPager);
    }
    // Worked case: with no R.id.download_image, the lookups for backArrow, caption and deleteImage
    // succeed, the fourth fails, and the message ends with downloadImage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
