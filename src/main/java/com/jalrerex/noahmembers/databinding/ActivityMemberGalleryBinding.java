/*
 * Binds the activity_member_gallery layout to a progress bar and a toolbar under a
 * CoordinatorLayout root. inflate builds the views and delegates to bind. bind resolves
 * progress_bar_2 first and toolbar second, then returns a binding holding both, or throws a
 * NullPointerException naming the first one missing.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityMemberGalleryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMemberGalleryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar progressBar2, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressBar2 = progressBar2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false returns the inflated root for bind. A true attachToParent then adds
    // it to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_member_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberGalleryBinding bind(@NonNull View rootView) {
    String missingId;
    // The order of checks decides the message. If both views are absent, only "progressBar2" is
    // reported, because the first break skips the toolbar lookup.
    missingId: {
      missingId = "progressBar2";
      ProgressBar progressBar2 = (ProgressBar) rootView.findViewById(R.id.progress_bar_2);
      if (progressBar2 == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMemberGalleryBinding((CoordinatorLayout) rootView, progressBar2, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
