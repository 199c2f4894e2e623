/*
 * Collects the eight child views of the noahdrive_duplicate_files_card resource, which sit under a
 * LinearLayout root, into one object of public final fields. The inflate overloads build the tree
 * and hand it to bind. bind checks the children in declaration order, from breadcrumbValue to
 * nameContainer, and creates an instance only when all eight are present. Because of this, code
 * that receives an instance can use any field without a null check. getRoot returns the same
 * LinearLayout for adding to a parent or to a list row.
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

public final class NoahdriveDuplicateFilesCardBinding implements ViewBinding {
  /**
   * The root is kept privately and exposed only through getRoot, with the narrower LinearLayout
   * type that the ViewBinding contract allows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView breadcrumbValue;

  @NonNull
  public final TextView createdBy;

  /**
   * Both this layout and the text view createdBy are bound, so callers can change the container,
   * for example its visibility, separately from the text.
   */
  @NonNull
  public final RelativeLayout createdByLay;

  @NonNull
  public final TextView createdOn;

  @NonNull
  public final ImageView createdOnImage;

  @NonNull
  public final RelativeLayout createdOnLayout;

  @NonNull
  public final ImageView membersImage;

  @NonNull
  public final RelativeLayout nameContainer;

  /**
   * The constructor is reached only from bind, once all eight lookups have returned non-null
   * views.
   */
  private NoahdriveDuplicateFilesCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView breadcrumbValue, @NonNull TextView createdBy,
      @NonNull RelativeLayout createdByLay, @NonNull TextView createdOn,
      @NonNull ImageView createdOnImage, @NonNull RelativeLayout createdOnLayout,
      @NonNull ImageView membersImage, @NonNull RelativeLayout nameContainer) {
    this.rootView = rootView;
    this.breadcrumbValue = breadcrumbValue;
    this.createdBy = createdBy;
    this.createdByLay = createdByLay;
    this.createdOn = createdOn;
    this.createdOnImage = createdOnImage;
    this.createdOnLayout = createdOnLayout;
    this.membersImage = membersImage;
    this.nameContainer = nameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahdriveDuplicateFilesCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses no parent, so the root's layout parameters from the resource are not applied until
    // the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahdriveDuplicateFilesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the card's own root. The optional attach
    // below then uses addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.noahdrive_duplicate_files_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahdriveDuplicateFilesCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Each lookup searches the root and its descendants. If only R.id.created_on_image is missing,
    // the first four checks pass, missingId is "createdOnImage" at the break, and that name
    // appears in the exception message.
    missingId: {
      missingId = "breadcrumbValue";
      TextView breadcrumbValue = rootView.findViewById(R.id.breadcrumb_value);
      if (breadcrumbValue == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout only after every child has been found. A different root
      // type therefore fails with ClassCastException, not with the missing-view exception.
      return new NoahdriveDuplicateFilesCardBinding((LinearLayout) rootView, breadcrumbValue,
          createdBy, createdByLay, createdOn, createdOnImage, createdOnLayout, membersImage,
          nameContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
