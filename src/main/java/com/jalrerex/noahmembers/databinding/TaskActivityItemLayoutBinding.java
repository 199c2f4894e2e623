/*
 * Binds the task_activity_item_layout tree, rooted at a RelativeLayout, to six typed views: text,
 * date, containers and a circular photo. Callers either inflate the layout or pass an existing
 * root to bind. bind checks each id in a fixed order and throws naming the first field it cannot
 * find. Otherwise it stores the views in final fields for the binding's lifetime.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TaskActivityItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dispTextR;

  @NonNull
  public final TextView displayText;

  /**
   * CircleImageView comes from the de.hdodenhof library and is found like any other view. A view
   * of a different class under image_photo would fail the implicit cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView imagePhoto;

  @NonNull
  public final RelativeLayout threadPictureContainer;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final RelativeLayout txtDateLayout;

  private TaskActivityItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dispTextR, @NonNull TextView displayText,
      @NonNull CircleImageView imagePhoto, @NonNull RelativeLayout threadPictureContainer,
      @NonNull TextView txtDate, @NonNull RelativeLayout txtDateLayout) {
    this.rootView = rootView;
    this.dispTextR = dispTextR;
    this.displayText = displayText;
    this.imagePhoto = imagePhoto;
    this.threadPictureContainer = threadPictureContainer;
    this.txtDate = txtDate;
    this.txtDateLayout = txtDateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachment is controlled only by the attachToParent
    // branch. That branch calls addView on the parent and fails on a null parent.
    View root = inflater.inflate(R.layout.task_activity_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    int id;
    String missingId;
    // Any break from this block falls through to the throw; only the return inside it completes
    // normally.
    missingId: {
      // Resource ids and reported names differ: the lookup uses disp_textR, while a failure
      // reports the field name dispTextR.
      id = R.id.disp_textR;
      missingId = "dispTextR";
      RelativeLayout dispTextR = rootView.findViewById(id);
      if (dispTextR == null) {
        break missingId;
      }

      id = R.id.displayText;
      missingId = "displayText";
      TextView displayText = rootView.findViewById(id);
      if (displayText == null) {
        break missingId;
      }

      id = R.id.image_photo;
      missingId = "imagePhoto";
      CircleImageView imagePhoto = rootView.findViewById(id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.thread_picture_container;
      missingId = "threadPictureContainer";
      RelativeLayout threadPictureContainer = rootView.findViewById(id);
      if (threadPictureContainer == null) {
        break missingId;
      }

      // Example: if txt_Date is absent, missingId is txtDate, so the error names the field, not
      // the resource id.
      id = R.id.txt_Date;
      missingId = "txtDate";
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDateLayout;
      missingId = "txtDateLayout";
      RelativeLayout txtDateLayout = rootView.findViewById(id);
      if (txtDateLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException at this
      // point.
      return new TaskActivityItemLayoutBinding((RelativeLayout) rootView, dispTextR, displayText,
          imagePhoto, threadPictureContainer, txtDate, txtDateLayout);
    }
    // The message carries only the name set just before the failed lookup, so later missing views
    // go unreported until this one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
