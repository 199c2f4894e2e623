/*
 * Binds a screen holding a WebView under a RelativeLayout root, alongside an image view and a
 * toolbar layout. inflate builds a detached or parent-attached root, and bind resolves the three
 * views by id, failing on the first one missing.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class StripeWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closePayment;

  @NonNull
  public final RelativeLayout demoToolbar;

  @NonNull
  public final WebView webview;

  private StripeWebViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closePayment,
      @NonNull RelativeLayout demoToolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.closePayment = closePayment;
    this.demoToolbar = demoToolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StripeWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StripeWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is what bind receives. Attaching
    // happens only through the explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.stripe_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StripeWebViewBinding bind(@NonNull View rootView) {
    // Views are checked in the order closePayment, demoToolbar, webview. A layout missing the web
    // view reports "Missing required view with ID: webview" and builds no holder.
    String missingId;
    missingId: {
      ImageView closePayment = rootView.findViewById(R.id.close_payment);
      if (closePayment == null) {
        missingId = "closePayment";
        break missingId;
      }

      RelativeLayout demoToolbar = rootView.findViewById(R.id.demo_toolbar);
      if (demoToolbar == null) {
        missingId = "demoToolbar";
        break missingId;
      }

      WebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        missingId = "webview";
        break missingId;
      }

      // Requires the root to be a RelativeLayout; another root type fails here with
      // ClassCastException.
      return new StripeWebViewBinding((RelativeLayout) rootView, closePayment, demoToolbar,
          webview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
