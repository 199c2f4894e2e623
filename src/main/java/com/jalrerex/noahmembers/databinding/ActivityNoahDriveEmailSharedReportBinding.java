/*
 * Holds typed references to the root of the activity_noah_drive_email_shared_report layout and six
 * views in it: an error container with an image and a message, a loading container, a progress bar
 * and a toolbar. The inflate overloads inflate the layout and pass its root to bind, which looks
 * the six views up by ID in field order. It returns an instance only when every one is present,
 * otherwise throwing with the first absent field's name.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

/**
 * The private constructor leaves bind as the only way to create an instance, so all six view
 * fields are non-null and fixed.
 */
public final class ActivityNoahDriveEmailSharedReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNoahDriveEmailSharedReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout errorContainer, @NonNull ImageView errorImage,
      @NonNull TextView errorMessage, @NonNull RelativeLayout loadingContainer,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.loadingContainer = loadingContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoahDriveEmailSharedReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoahDriveEmailSharedReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent still supplies layout
    // params, and the addView below attaches only when asked, which requires that parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_noah_drive_email_shared_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoahDriveEmailSharedReportBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    missing: {
      // Lookup order sets which name is reported: if both error_image and progress_bar are absent,
      // the break happens at errorImage and the message names errorImage.
      missingId = "errorContainer";
      RelativeLayout errorContainer = (RelativeLayout) rootView.findViewById(R.id.error_container);
      if (errorContainer == null) {
        break missing;
      }

      missingId = "errorImage";
      ImageView errorImage = (ImageView) rootView.findViewById(R.id.error_image);
      if (errorImage == null) {
        break missing;
      }

      missingId = "errorMessage";
      TextView errorMessage = (TextView) rootView.findViewById(R.id.error_message);
      if (errorMessage == null) {
        break missing;
      }

      missingId = "loadingContainer";
      RelativeLayout loadingContainer =
          (RelativeLayout) rootView.findViewById(R.id.loading_container);
      if (loadingContainer == null) {
        break missing;
      }

      missingId = "progressBar";
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missing;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missing;
      }

      // Reached only after all six lookups succeed; the root must be a CoordinatorLayout or the
      // cast throws ClassCastException.
      return new ActivityNoahDriveEmailSharedReportBinding((CoordinatorLayout) rootView,
          errorContainer, errorImage, errorMessage, loadingContainer, progressBar, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
