/*
 * Binds the fragment_gallery_select layout, whose root is a FrameLayout, to twelve typed child
 * views. These are two RelativeLayout containers, a CropperView, three ImageViews, three
 * TextViews, a LinearLayout, a RecyclerView and a ProgressBar. Both inflate overloads end in bind,
 * which finds each child by id in declaration order; the first lookup that returns null ends the
 * search and throws a NullPointerException carrying that field's name. When all twelve are
 * present, the private constructor stores them with the root as final references, so the binding
 * does not change after creation.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper.CropperView;

public final class FragmentGallerySelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout actionsContainer;

  @NonNull
  public final RelativeLayout cropperContainer;

  @NonNull
  public final TextView filesInfo;

  /**
   * Typed as CropperView, so the view under gallery_image_view must be a CropperView or subclass,
   * unlike the plain ImageView behind the field of the same name in FragmentGalleryBinding.
   */
  @NonNull
  public final CropperView galleryImageView;

  @NonNull
  public final ImageView gfsClose;

  @NonNull
  public final TextView gfsDone;

  @NonNull
  public final LinearLayout gfsDoneContainer;

  @NonNull
  public final TextView gfsLabel;

  @NonNull
  public final ImageView gfsResize;

  @NonNull
  public final ImageView gfsRotate;

  /**
   * Typed as RecyclerView, whereas FragmentGalleryBinding's gridView is a GridView; code moved
   * between the two bindings must use the RecyclerView API here.
   */
  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private so only bind, after every lookup has passed, can build an instance.
   */
  private FragmentGallerySelectBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout actionsContainer, @NonNull RelativeLayout cropperContainer,
      @NonNull TextView filesInfo, @NonNull CropperView galleryImageView,
      @NonNull ImageView gfsClose, @NonNull TextView gfsDone,
      @NonNull LinearLayout gfsDoneContainer, @NonNull TextView gfsLabel,
      @NonNull ImageView gfsResize, @NonNull ImageView gfsRotate, @NonNull RecyclerView gridView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.cropperContainer = cropperContainer;
    this.filesInfo = filesInfo;
    this.galleryImageView = galleryImageView;
    this.gfsClose = gfsClose;
    this.gfsDone = gfsDone;
    this.gfsDoneContainer = gfsDoneContainer;
    this.gfsLabel = gfsLabel;
    this.gfsResize = gfsResize;
    this.gfsRotate = gfsRotate;
    this.gridView = gridView;
    this.progressBar = progressBar;
  }

  /**
   * Returns the FrameLayout root, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGallerySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGallerySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflate would otherwise return parent, not the FrameLayout
    // root that bind casts; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gallery_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGallerySelectBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    // Set before each lookup, so at a break it holds the name of the view just found missing.
    String missingName;
    missingId: {
      id = R.id.actions_container;
      missingName = "actionsContainer";
      RelativeLayout actionsContainer = rootView.findViewById(id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.cropper_container;
      missingName = "cropperContainer";
      RelativeLayout cropperContainer = rootView.findViewById(id);
      if (cropperContainer == null) {
        break missingId;
      }

      id = R.id.files_info;
      missingName = "filesInfo";
      TextView filesInfo = rootView.findViewById(id);
      if (filesInfo == null) {
        break missingId;
      }

      id = R.id.gallery_image_view;
      missingName = "galleryImageView";
      // findViewById searches rootView and its descendants; a match of another class throws
      // ClassCastException at this assignment, not the missing-view NullPointerException.
      CropperView galleryImageView = rootView.findViewById(id);
      if (galleryImageView == null) {
        break missingId;
      }

      id = R.id.gfs_close;
      missingName = "gfsClose";
      ImageView gfsClose = rootView.findViewById(id);
      if (gfsClose == null) {
        break missingId;
      }

      id = R.id.gfs_done;
      missingName = "gfsDone";
      TextView gfsDone = rootView.findViewById(id);
      if (gfsDone == null) {
        break missingId;
      }

      id = R.id.gfs_done_container;
      missingName = "gfsDoneContainer";
      LinearLayout gfsDoneContainer = rootView.findViewById(id);
      if (gfsDoneContainer == null) {
        break missingId;
      }

      id = R.id.gfs_label;
      missingName = "gfsLabel";
      TextView gfsLabel = rootView.findViewById(id);
      if (gfsLabel == null) {
        break missingId;
      }

      id = R.id.gfs_resize;
      missingName = "gfsResize";
      ImageView gfsResize = rootView.findViewById(id);
      if (gfsResize == null) {
        break missingId;
      }

      id = R.id.gfs_rotate;
      missingName = "gfsRotate";
      ImageView gfsRotate = rootView.findViewById(id);
      if (gfsRotate == null) {
        break missingId;
      }

      id = R.id.grid_view;
      missingName = "gridView";
      RecyclerView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      // Unlike the snake_case ids above, this one is the camelCase R.id.progressBar, the same
      // resource name FragmentGalleryBinding looks up.
      id = R.id.progressBar;
      missingName = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all twelve lookups succeed.
      return new FragmentGallerySelectBinding((FrameLayout) rootView, actionsContainer,
          cropperContainer, filesInfo, galleryImageView, gfsClose, gfsDone, gfsDoneContainer,
          gfsLabel, gfsResize, gfsRotate, gridView, progressBar);
    }
    // Reports only the first absence: if gfs_done and grid_view are both missing, the message ends
    // with gfsDone, the field name rather than the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
