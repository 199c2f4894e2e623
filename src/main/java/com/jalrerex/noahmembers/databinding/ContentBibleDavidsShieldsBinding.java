/*
 * Binds the content_bible_davids_shields layout, whose root is a ConstraintLayout, to two fields.
 * bind wraps the no_internet view in a NoInternetBinding and then requires a WebView under
 * top_donors_view. A null from either lookup throws a NullPointerException naming that field. Both
 * inflate overloads finish by calling bind on the freshly inflated root.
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

public final class ContentBibleDavidsShieldsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final WebView topDonorsView;

  private ContentBibleDavidsShieldsBinding(@NonNull ConstraintLayout rootView,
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
  public static ContentBibleDavidsShieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBibleDavidsShieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_bible_davids_shields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBibleDavidsShieldsBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.no_internet;
      missingId = "noInternet";
      // no_internet is checked first, so its absence is reported even when top_donors_view is also
      // missing.
      View noInternet = rootView.findViewById(id);
      if (noInternet == null) {
        break missingId;
      }
      // The subtree's own child lookups are delegated to NoInternetBinding.bind on the found view.
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      id = R.id.top_donors_view;
      missingId = "topDonorsView";
      WebView topDonorsView = rootView.findViewById(id);
      if (topDonorsView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires the layout root, or any view passed to bind, to be
      // of that class.
      return new ContentBibleDavidsShieldsBinding((ConstraintLayout) rootView, binding_noInternet,
          topDonorsView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
