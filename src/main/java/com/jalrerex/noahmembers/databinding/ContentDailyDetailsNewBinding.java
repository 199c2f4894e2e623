/*
 * Binds content_daily_details_new, a FrameLayout root holding a WebView and a no-internet section,
 * to typed references. bind wraps the section's view in its own NoInternetBinding, so that
 * section's children are reached through noInternet rather than through fields here.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentDailyDetailsNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This holds a nested binding rather than a plain view. Its root is the view found under
   * R.id.no_internet.
   */
  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final WebView webView;

  private ContentDailyDetailsNewBinding(@NonNull FrameLayout rootView,
      @NonNull NoInternetBinding noInternet, @NonNull WebView webView) {
    this.rootView = rootView;
    this.noInternet = noInternet;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDailyDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDailyDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_daily_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDailyDetailsNewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    // A failed lookup breaks to the throw below. The return inside runs only when both lookups
    // succeed.
    missingId: {
      missingId = "noInternet";
      View noInternet = rootView.findViewById(R.id.no_internet);
      if (noInternet == null) {
        break missingId;
      }
      // The found view becomes the root of a NoInternetBinding. It is built before the WebView is
      // looked up, so a missing no_internet view stops bind before the web view is checked.
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      missingId = "webView";
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ContentDailyDetailsNewBinding((FrameLayout) rootView, binding_noInternet, webView);
    }
    // For example, with R.id.no_internet present but R.id.webView absent, the message ends in
    // "webView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
