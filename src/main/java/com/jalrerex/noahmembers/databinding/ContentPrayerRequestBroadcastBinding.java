/*
 * Binds the prayer request broadcast layout: a ConstraintLayout with a WebView and an included
 * no-internet section. The included section is wrapped in its own NoInternetBinding, so callers
 * reach its views through the noInternet field instead of plain lookups. bind resolves both parts
 * or throws a NullPointerException naming the first one missing.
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

public final class ContentPrayerRequestBroadcastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View, built by NoInternetBinding.bind from the view with id
   * no_internet.
   */
  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final WebView prayerReqView;

  private ContentPrayerRequestBroadcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoInternetBinding noInternet, @NonNull WebView prayerReqView) {
    this.rootView = rootView;
    this.noInternet = noInternet;
    this.prayerReqView = prayerReqView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrayerRequestBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrayerRequestBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_prayer_request_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrayerRequestBroadcastBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "noInternet";
      View noInternet = rootView.findViewById(R.id.no_internet);
      if (noInternet == null) {
        break missingId;
      }
      // Runs before prayer_req_view is looked up, so any exception from NoInternetBinding.bind
      // surfaces first, with prayerReqView still unchecked.
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      missingId = "prayerReqView";
      WebView prayerReqView = rootView.findViewById(R.id.prayer_req_view);
      if (prayerReqView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ContentPrayerRequestBroadcastBinding((ConstraintLayout) rootView, binding_noInternet,
          prayerReqView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
