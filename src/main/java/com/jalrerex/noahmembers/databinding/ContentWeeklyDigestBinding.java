/*
 * Binds content_weekly_digest, whose RelativeLayout root contains an included no-internet section
 * and a WebView. bind resolves the included section first and wraps it in NoInternetBinding. It
 * then finds the WebView and constructs the binding only once both exist. Callers reach the
 * included section's views through the noInternet field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentWeeklyDigestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final WebView webView;

  private ContentWeeklyDigestBinding(@NonNull RelativeLayout rootView,
      @NonNull NoInternetBinding noInternet, @NonNull WebView webView) {
    this.rootView = rootView;
    this.noInternet = noInternet;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWeeklyDigestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWeeklyDigestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root. When
    // attachToParent is true the root is added to parent afterwards, so parent must be non-null.
    View root = inflater.inflate(R.layout.content_weekly_digest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWeeklyDigestBinding bind(@NonNull View rootView) {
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
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      // The resource ID is webView itself, so the field name and the reported name match it
      // exactly.
      id = R.id.webView;
      idName = "webView";
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ContentWeeklyDigestBinding((RelativeLayout) rootView, binding_noInternet, webView);
    }
    // Because noInternet is resolved first, a layout lacking both IDs reports "noInternet" and
    // never looks for webView.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
