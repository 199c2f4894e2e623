/*
 * Binds content_tvdetails, whose root holds an included no-internet section and a WebView. bind
 * finds the included section by ID and wraps it in its own NoInternetBinding, so callers reach
 * that section's views through the noInternet field rather than through raw views. The WebView is
 * looked up next, and the object is built only if both are present.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentTvdetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final WebView topDonorsView;

  private ContentTvdetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoInternetBinding noInternet, @NonNull WebView topDonorsView) {
    this.rootView = rootView;
    this.noInternet = noInternet;
    this.topDonorsView = topDonorsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTvdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTvdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned view as this layout's root for bind. If
    // attachToParent is true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.content_tvdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTvdetailsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String idName;
    missingId: {
      id = R.id.no_internet;
      idName = "noInternet";
      View noInternet = rootView.findViewById(id);
      if (noInternet == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so NoInternetBinding.bind never receives null.
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      id = R.id.top_donors_view;
      idName = "topDonorsView";
      WebView topDonorsView = rootView.findViewById(id);
      if (topDonorsView == null) {
        break missingId;
      }

      return new ContentTvdetailsBinding((ConstraintLayout) rootView, binding_noInternet,
          topDonorsView);
    }
    // If no_internet is missing, the message names "noInternet" and the WebView is never looked
    // up.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
