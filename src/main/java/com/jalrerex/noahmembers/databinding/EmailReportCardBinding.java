/*
 * Wraps the email_report_card layout so callers reach its twelve child views through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind resolves each child by ID and passes them all to the private constructor, and
 * it can also be called on a view inflated elsewhere. An instance is set up once, so every field
 * is non-null and fixed, and all of them hang off the single root returned by getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class EmailReportCardBinding implements ViewBinding {
  /**
   * Outermost view of the layout, exposed through getRoot as a LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createdBy;

  @NonNull
  public final RelativeLayout createdByLay;

  @NonNull
  public final TextView createdOn;

  @NonNull
  public final ImageView createdOnImage;

  @NonNull
  public final RelativeLayout createdOnLayout;

  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final RelativeLayout fileLayout;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView membersImage;

  @NonNull
  public final RelativeLayout nameContainer;

  @NonNull
  public final TextView receviedEmailBy;

  @NonNull
  public final RelativeLayout reciverLayout;

  /**
   * Private, so instances come only from bind, which has already found every argument in the same
   * tree.
   */
  private EmailReportCardBinding(@NonNull LinearLayout rootView, @NonNull TextView createdBy,
      @NonNull RelativeLayout createdByLay, @NonNull TextView createdOn,
      @NonNull ImageView createdOnImage, @NonNull RelativeLayout createdOnLayout,
      @NonNull ImageView fileImage, @NonNull RelativeLayout fileLayout, @NonNull TextView fileName,
      @NonNull ImageView membersImage, @NonNull RelativeLayout nameContainer,
      @NonNull TextView receviedEmailBy, @NonNull RelativeLayout reciverLayout) {
    this.rootView = rootView;
    this.createdBy = createdBy;
    this.createdByLay = createdByLay;
    this.createdOn = createdOn;
    this.createdOnImage = createdOnImage;
    this.createdOnLayout = createdOnLayout;
    this.fileImage = fileImage;
    this.fileLayout = fileLayout;
    this.fileName = fileName;
    this.membersImage = membersImage;
    this.nameContainer = nameContainer;
    this.receviedEmailBy = receviedEmailBy;
    this.reciverLayout = reciverLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static EmailReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for that container, while false keeps the
   * root detached. If attachToParent is true the root is added afterwards, so parent must then be
   * non-null. Attaching inside inflate would make it return the parent instead of the root, and
   * bind would search and cast the wrong view.
   */
  @NonNull
  public static EmailReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.email_report_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailReportCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    String missingId;
    // Lookups run in field order and stop at the first null, so only one absent view is reported.
    // For example, a layout lacking both created_on and file_name reports only createdOn.
    missingId: {
      missingId = "createdBy";
      TextView createdBy = rootView.findViewById(R.id.created_by);
      if (createdBy == null) {
        break missingId;
      }

      missingId = "createdByLay";
      RelativeLayout createdByLay = rootView.findViewById(R.id.created_by_lay);
      if (createdByLay == null) {
        break missingId;
      }

      missingId = "createdOn";
      TextView createdOn = rootView.findViewById(R.id.created_on);
      if (createdOn == null) {
        break missingId;
      }

      missingId = "createdOnImage";
      ImageView createdOnImage = rootView.findViewById(R.id.created_on_image);
      if (createdOnImage == null) {
        break missingId;
      }

      missingId = "createdOnLayout";
      RelativeLayout createdOnLayout = rootView.findViewById(R.id.created_on_layout);
      if (createdOnLayout == null) {
        break missingId;
      }

      missingId = "fileImage";
      ImageView fileImage = rootView.findViewById(R.id.file_image);
      if (fileImage == null) {
        break missingId;
      }

      missingId = "fileLayout";
      RelativeLayout fileLayout = rootView.findViewById(R.id.file_layout);
      if (fileLayout == null) {
        break missingId;
      }

      missingId = "fileName";
      TextView fileName = rootView.findViewById(R.id.file_name);
      if (fileName == null) {
        break missingId;
      }

      missingId = "membersImage";
      ImageView membersImage = rootView.findViewById(R.id.members_image);
      if (membersImage == null) {
        break missingId;
      }

      missingId = "nameContainer";
      RelativeLayout nameContainer = rootView.findViewById(R.id.name_container);
      if (nameContainer == null) {
        break missingId;
      }

      missingId = "receviedEmailBy";
      TextView receviedEmailBy = rootView.findViewById(R.id.recevied_email_by);
      if (receviedEmailBy == null) {
        break missingId;
      }

      missingId = "reciverLayout";
      RelativeLayout reciverLayout = rootView.findViewById(R.id.reciver_layout);
      if (reciverLayout == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; a top-level view that is not a LinearLayout
      // throws ClassCastException here.
      return new EmailReportCardBinding((LinearLayout) rootView, createdBy, createdByLay,
          createdOn, createdOnImage, createdOnLayout, fileImage, fileLayout, fileName,
          membersImage, nameContainer, receviedEmailBy, reciverLayout);
    }
    // Reached only through a break; the message names the field, not the resource ID, for example
    // "createdByLay" for created_by_lay.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
