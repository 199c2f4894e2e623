/*
 * Holds typed references to the activity_noah_drive_email_details layout's root, its toolbar and a
 * nested binding for the view with ID no_internet. The inflate overloads inflate the layout and
 * pass the root to bind, which finds the nested view and the toolbar in turn and throws naming the
 * first one absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityNoahDriveEmailDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Wraps the included no_internet view in its own binding rather than holding it as a plain View.
   */
  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNoahDriveEmailDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NoInternetBinding noInternet, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.noInternet = noInternet;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoahDriveEmailDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoahDriveEmailDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attaching is left to the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_noah_drive_email_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoahDriveEmailDetailsBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    missing: {
      missingId = "noInternet";
      View noInternet = rootView.findViewById(R.id.no_internet);
      if (noInternet == null) {
        break missing;
      }
      // The nested binding is built before the toolbar is checked, so if the toolbar is missing
      // this object is discarded and the exception names toolbar.
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missing;
      }

      return new ActivityNoahDriveEmailDetailsBinding((CoordinatorLayout) rootView,
          binding_noInternet, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
