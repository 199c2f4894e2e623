/*
 * Wraps the views of the task_attachments_option layout in typed fields. inflate builds the view
 * tree from that layout and passes its root to bind. bind finds eight descendant views by ID and
 * hands them, with the root, to the private constructor. Because bind either returns a binding
 * with every field set or throws, callers can read the fields without null checks.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class TaskAttachmentsOptionBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and returned by getRoot with its LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, from the lookup of the same
   * name in bind.
   */
  @NonNull
  public final RelativeLayout addContactLayout;

  @NonNull
  public final RelativeLayout addFileLayout;

  @NonNull
  public final RelativeLayout addLocationLayout;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final ImageView contactImage;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final RelativeLayout linkLayout;

  @NonNull
  public final ImageView locationImage;

  private TaskAttachmentsOptionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addContactLayout, @NonNull RelativeLayout addFileLayout,
      @NonNull RelativeLayout addLocationLayout, @NonNull ImageView attachmentImage,
      @NonNull ImageView contactImage, @NonNull ImageView linkImage,
      @NonNull RelativeLayout linkLayout, @NonNull ImageView locationImage) {
    this.rootView = rootView;
    this.addContactLayout = addContactLayout;
    this.addFileLayout = addFileLayout;
    this.addLocationLayout = addLocationLayout;
    this.attachmentImage = attachmentImage;
    this.contactImage = contactImage;
    this.linkImage = linkImage;
    this.linkLayout = linkLayout;
    this.locationImage = locationImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type narrows ViewBinding's View to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static TaskAttachmentsOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskAttachmentsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false leaves
    // attaching to the addView call below. When attachToParent is true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.task_attachments_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout lacking any required ID fails inside bind.
    return bind(root);
  }

  @NonNull
  public static TaskAttachmentsOptionBinding bind(@NonNull View rootView) {
    // The field name of the view being looked up is kept for the error message.
    String missingId;
    // Each step sets missingId before its lookup and breaks out of this labeled block on null.
    // That skips the return and reaches the throw with the right name. If link_image is absent,
    // the five earlier lookups succeed, missingId is linkImage, and the message ends in linkImage.
    missingId: {
      missingId = "addContactLayout";
      RelativeLayout addContactLayout = rootView.findViewById(R.id.add_contact_layout);
      if (addContactLayout == null) {
        break missingId;
      }

      missingId = "addFileLayout";
      RelativeLayout addFileLayout = rootView.findViewById(R.id.add_file_layout);
      if (addFileLayout == null) {
        break missingId;
      }

      missingId = "addLocationLayout";
      RelativeLayout addLocationLayout = rootView.findViewById(R.id.add_location_layout);
      if (addLocationLayout == null) {
        break missingId;
      }

      missingId = "attachmentImage";
      ImageView attachmentImage = rootView.findViewById(R.id.attachment_image);
      if (attachmentImage == null) {
        break missingId;
      }

      missingId = "contactImage";
      ImageView contactImage = rootView.findViewById(R.id.contact_image);
      if (contactImage == null) {
        break missingId;
      }

      missingId = "linkImage";
      ImageView linkImage = rootView.findViewById(R.id.link_image);
      if (linkImage == null) {
        break missingId;
      }

      missingId = "linkLayout";
      RelativeLayout linkLayout = rootView.findViewById(R.id.link_layout);
      if (linkLayout == null) {
        break missingId;
      }

      missingId = "locationImage";
      ImageView locationImage = rootView.findViewById(R.id.location_image);
      if (locationImage == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast requires the view passed to
      // bind to be a LinearLayout, otherwise ClassCastException is thrown.
      return new TaskAttachmentsOptionBinding((LinearLayout) rootView, addContactLayout,
          addFileLayout, addLocationLayout, attachmentImage, contactImage, linkImage, linkLayout,
          locationImage);
    }
    // Lookups stop at the first absent view, so the message names only that one even if later IDs
    // are also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
