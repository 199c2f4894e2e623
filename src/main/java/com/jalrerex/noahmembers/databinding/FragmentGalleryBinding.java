/*
 * Binds the fragment_gallery layout, rooted in a RelativeLayout, to four typed child views: an
 * ImageView, a GridView, a ProgressBar and an inner RelativeLayout. Both inflate methods end in
 * bind, which looks the children up by id in declaration order and throws a NullPointerException
 * naming the first one absent. Otherwise the private constructor stores the root and the four
 * views as final references.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView galleryImageView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A child RelativeLayout found by R.id.relLayout1, distinct from the RelativeLayout root.
   */
  @NonNull
  public final RelativeLayout relLayout1;

  private FragmentGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView galleryImageView, @NonNull GridView gridView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relLayout1) {
    this.rootView = rootView;
    this.galleryImageView = galleryImageView;
    this.gridView = gridView;
    this.progressBar = progressBar;
    this.relLayout1 = relLayout1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    // missingName is set before every break, so it is definitely assigned and the throw below
    // always has a name.
    String missingName;
    missingId: {
      // The ids here are camelCase and match the field names, so a missing gridView yields Missing
      // required view with ID: gridView.
      id = R.id.galleryImageView;
      missingName = "galleryImageView";
      ImageView galleryImageView = rootView.findViewById(id);
      if (galleryImageView == null) {
        break missingId;
      }

      id = R.id.gridView;
      missingName = "gridView";
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      missingName = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relLayout1;
      missingName = "relLayout1";
      RelativeLayout relLayout1 = rootView.findViewById(id);
      if (relLayout1 == null) {
        break missingId;
      }

      // The root cast runs after all four lookups, so a root of another class throws
      // ClassCastException only once every child is found.
      return new FragmentGalleryBinding((RelativeLayout) rootView, galleryImageView, gridView,
          progressBar, relLayout1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
