/*
 * Binds the media preview layout, rooted in a RelativeLayout, to ten typed view fields: a
 * UCropView from the uCrop library plus TextViews, LinearLayouts, a FrameLayout, a RelativeLayout
 * and an ImageView. inflate builds R.layout.activity_preview and passes its root to bind. bind
 * resolves the IDs from cancel_media_action to re_take_media in a fixed order and constructs the
 * instance only when every lookup succeeds; otherwise it throws, naming the first absent one.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.yalantis.ucrop.view.UCropView;

public final class ActivityPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the RelativeLayout type matches the cast in bind, so the layout's root
   * element must be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelMediaAction;

  @NonNull
  public final TextView confirmMediaResult;

  @NonNull
  public final ImageView cropIcon;

  @NonNull
  public final LinearLayout cropImage;

  @NonNull
  public final TextView cropText;

  /**
   * Typed as the uCrop library's UCropView, not a platform ImageView, whatever the field name
   * suggests.
   */
  @NonNull
  public final UCropView imageView;

  @NonNull
  public final FrameLayout photoPreviewContainer;

  /**
   * findViewById also tests rootView itself, so if the root element carries this ID, the field
   * refers to the same object as the root.
   */
  @NonNull
  public final RelativeLayout previewActivityContainer;

  @NonNull
  public final LinearLayout previewControlPanel;

  @NonNull
  public final TextView reTakeMedia;

  private ActivityPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelMediaAction, @NonNull TextView confirmMediaResult,
      @NonNull ImageView cropIcon, @NonNull LinearLayout cropImage, @NonNull TextView cropText,
      @NonNull UCropView imageView, @NonNull FrameLayout photoPreviewContainer,
      @NonNull RelativeLayout previewActivityContainer, @NonNull LinearLayout previewControlPanel,
      @NonNull TextView reTakeMedia) {
    this.rootView = rootView;
    this.cancelMediaAction = cancelMediaAction;
    this.confirmMediaResult = confirmMediaResult;
    this.cropIcon = cropIcon;
    this.cropImage = cropImage;
    this.cropText = cropText;
    this.imageView = imageView;
    this.photoPreviewContainer = photoPreviewContainer;
    this.previewActivityContainer = previewActivityContainer;
    this.previewControlPanel = previewControlPanel;
    this.reTakeMedia = reTakeMedia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so nothing is attached and the root's layout_ attributes yield
    // no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params while attach stays false here; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingField;
    missingId: {
      id = R.id.cancel_media_action;
      missingField = "cancelMediaAction";
      TextView cancelMediaAction = rootView.findViewById(id);
      if (cancelMediaAction == null) {
        break missingId;
      }

      id = R.id.confirm_media_result;
      missingField = "confirmMediaResult";
      TextView confirmMediaResult = rootView.findViewById(id);
      if (confirmMediaResult == null) {
        break missingId;
      }

      id = R.id.crop_icon;
      missingField = "cropIcon";
      ImageView cropIcon = rootView.findViewById(id);
      if (cropIcon == null) {
        break missingId;
      }

      id = R.id.crop_image;
      missingField = "cropImage";
      LinearLayout cropImage = rootView.findViewById(id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.crop_text;
      missingField = "cropText";
      TextView cropText = rootView.findViewById(id);
      if (cropText == null) {
        break missingId;
      }

      id = R.id.image_view;
      missingField = "imageView";
      // If the view under image_view is not a UCropView, the cast inside findViewById throws
      // ClassCastException before this null check.
      UCropView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.photo_preview_container;
      missingField = "photoPreviewContainer";
      FrameLayout photoPreviewContainer = rootView.findViewById(id);
      if (photoPreviewContainer == null) {
        break missingId;
      }

      id = R.id.preview_activity_container;
      missingField = "previewActivityContainer";
      RelativeLayout previewActivityContainer = rootView.findViewById(id);
      if (previewActivityContainer == null) {
        break missingId;
      }

      id = R.id.preview_control_panel;
      missingField = "previewControlPanel";
      LinearLayout previewControlPanel = rootView.findViewById(id);
      if (previewControlPanel == null) {
        break missingId;
      }

      id = R.id.re_take_media;
      missingField = "reTakeMedia";
      TextView reTakeMedia = rootView.findViewById(id);
      if (reTakeMedia == null) {
        break missingId;
      }

      // The ten found views plus the cast root make up the instance; the cast fails for a root of
      // any other class.
      return new ActivityPreviewBinding((RelativeLayout) rootView, cancelMediaAction,
          confirmMediaResult, cropIcon, cropImage, cropText, imageView, photoPreviewContainer,
          previewActivityContainer, previewControlPanel, reTakeMedia);
    }
    // Example: with the first five views found but image_view absent, the break leaves
    // missingField at "imageView" and the last four IDs are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
