/*
 * Binds the views of the fragment_camera_select layout to typed fields so callers can reach them
 * without repeated lookups. Callers either inflate the layout, which hands the new root to bind,
 * or pass an already inflated root straight to bind. bind finds the thirteen child views by id in
 * a fixed order. It throws at the first one that is absent, naming it, and otherwise builds the
 * binding through the private constructor. The fields are final and set once, so a binding always
 * points at the views of the one tree it was bound from.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper.CropperView;

public final class FragmentCameraSelectBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot, which returns it
   * already typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout actionsContainer;

  @NonNull
  public final Button btnCapture;

  @NonNull
  public final RelativeLayout cameraContainer;

  @NonNull
  public final RelativeLayout cropperContainer;

  @NonNull
  public final TextView filesInfo;

  /**
   * Typed as the app's CropperView, so the view at gallery_image_view must be that class or the
   * assignment in bind throws a ClassCastException.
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

  @NonNull
  public final TextureView textureView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentCameraSelectBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout actionsContainer, @NonNull Button btnCapture,
      @NonNull RelativeLayout cameraContainer, @NonNull RelativeLayout cropperContainer,
      @NonNull TextView filesInfo, @NonNull CropperView galleryImageView,
      @NonNull ImageView gfsClose, @NonNull TextView gfsDone,
      @NonNull LinearLayout gfsDoneContainer, @NonNull TextView gfsLabel,
      @NonNull ImageView gfsResize, @NonNull ImageView gfsRotate,
      @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.btnCapture = btnCapture;
    this.cameraContainer = cameraContainer;
    this.cropperContainer = cropperContainer;
    this.filesInfo = filesInfo;
    this.galleryImageView = galleryImageView;
    this.gfsClose = gfsClose;
    this.gfsDone = gfsDone;
    this.gfsDoneContainer = gfsDoneContainer;
    this.gfsLabel = gfsLabel;
    this.gfsResize = gfsResize;
    this.gfsRotate = gfsRotate;
    this.textureView = textureView;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentCameraSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and done by hand below, so both paths end at the same bind call.
    View root = inflater.inflate(R.layout.fragment_camera_select, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds this layout's ids, not only on one returned by inflate. The
   * root itself must be a FrameLayout because of the cast at the end.
   */
  @NonNull
  public static FragmentCameraSelectBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, which is reported if the view is missing.
    String missingId;
    // A break on any null lookup leaves the labeled block and skips the return, so the throw after
    // the block runs only on failure. For example, if gfs_close is absent, missingId still holds
    // "gfsClose" and the six later lookups never run.
    missingId: {
      missingId = "actionsContainer";
      RelativeLayout actionsContainer = rootView.findViewById(R.id.actions_container);
      if (actionsContainer == null) {
        break missingId;
      }

      missingId = "btnCapture";
      Button btnCapture = rootView.findViewById(R.id.btnCapture);
      if (btnCapture == null) {
        break missingId;
      }

      missingId = "cameraContainer";
      RelativeLayout cameraContainer = rootView.findViewById(R.id.camera_container);
      if (cameraContainer == null) {
        break missingId;
      }

      missingId = "cropperContainer";
      RelativeLayout cropperContainer = rootView.findViewById(R.id.cropper_container);
      if (cropperContainer == null) {
        break missingId;
      }

      missingId = "filesInfo";
      TextView filesInfo = rootView.findViewById(R.id.files_info);
      if (filesInfo == null) {
        break missingId;
      }

      missingId = "galleryImageView";
      CropperView galleryImageView = rootView.findViewById(R.id.gallery_image_view);
      if (galleryImageView == null) {
        break missingId;
      }

      missingId = "gfsClose";
      ImageView gfsClose = rootView.findViewById(R.id.gfs_close);
      if (gfsClose == null) {
        break missingId;
      }

      missingId = "gfsDone";
      TextView gfsDone = rootView.findViewById(R.id.gfs_done);
      if (gfsDone == null) {
        break missingId;
      }

      missingId = "gfsDoneContainer";
      LinearLayout gfsDoneContainer = rootView.findViewById(R.id.gfs_done_container);
      if (gfsDoneContainer == null) {
        break missingId;
      }

      missingId = "gfsLabel";
      TextView gfsLabel = rootView.findViewById(R.id.gfs_label);
      if (gfsLabel == null) {
        break missingId;
      }

      missingId = "gfsResize";
      ImageView gfsResize = rootView.findViewById(R.id.gfs_resize);
      if (gfsResize == null) {
        break missingId;
      }

      missingId = "gfsRotate";
      ImageView gfsRotate = rootView.findViewById(R.id.gfs_rotate);
      if (gfsRotate == null) {
        break missingId;
      }

      missingId = "textureView";
      TextureView textureView = rootView.findViewById(R.id.textureView);
      if (textureView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws a ClassCastException if
      // the root is not a FrameLayout.
      return new FragmentCameraSelectBinding((FrameLayout) rootView, actionsContainer, btnCapture,
          cameraContainer, cropperContainer, filesInfo, galleryImageView, gfsClose, gfsDone,
          gfsDoneContainer, gfsLabel, gfsResize, gfsRotate, textureView);
    }
    // Only the first missing view is reported, even if several are absent. The message uses the
    // field name rather than the XML id, e.g. "Missing required view with ID: gfsClose".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
