/*
 * Binds the activity_image_viewer layout to typed fields: a back button, a file name label, header
 * and footer containers, and the image view, all under a RelativeLayout root. The inflate methods
 * build the tree and hand it to bind. bind finds all five views or throws a NullPointerException
 * naming the first one missing. Because the constructor is private and called only after every
 * check passes, each final field is non-null for the life of the binding.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

/**
 * bind is the only source of instances.
 */
public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imageView;

  private ActivityImageViewerBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView fileName, @NonNull RelativeLayout footer, @NonNull LinearLayout header,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.fileName = fileName;
    this.footer = footer;
    this.header = header;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout parameters only. Attaching happens below
    // through addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind then throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingId: {
      // The lookups run in field order, so btnBack is checked first and is the name reported if
      // several views are missing.
      missingId = "btnBack";
      ImageButton btnBack = (ImageButton) rootView.findViewById(R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      missingId = "fileName";
      TextView fileName = (TextView) rootView.findViewById(R.id.file_name);
      if (fileName == null) {
        break missingId;
      }

      missingId = "footer";
      RelativeLayout footer = (RelativeLayout) rootView.findViewById(R.id.footer);
      if (footer == null) {
        break missingId;
      }

      missingId = "header";
      LinearLayout header = (LinearLayout) rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "imageView";
      // A view with this ID that is not an ImageView throws ClassCastException, not the
      // missing-view exception.
      ImageView imageView = (ImageView) rootView.findViewById(R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      // Reached only when all five views were found. rootView must be a RelativeLayout for the
      // cast to succeed.
      return new ActivityImageViewerBinding((RelativeLayout) rootView, btnBack, fileName, footer,
          header, imageView);
    }
    // For example, if R.id.file_name is absent, missingId is "fileName" and the message reads
    // "Missing required view with ID: fileName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
