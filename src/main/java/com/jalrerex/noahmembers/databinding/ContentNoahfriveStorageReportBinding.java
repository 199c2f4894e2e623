/*
 * Binds the layout content_noahfrive_storage_report to a WebView and a nested binding for an
 * embedded layout, under a RelativeLayout root. inflate builds the tree and passes it to bind.
 * bind resolves both children, wrapping one of them in its own binding, then either returns the
 * binding or throws NullPointerException naming the missing field.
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

public final class ContentNoahfriveStorageReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a NoInternetBinding rather than a raw View, so callers reach the embedded layout's
   * children through that object's fields.
   */
  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final WebView webView;

  private ContentNoahfriveStorageReportBinding(@NonNull RelativeLayout rootView,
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
  public static ContentNoahfriveStorageReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNoahfriveStorageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root while a non-null parent still provides
    // LayoutParams; attaching is done manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_noahfrive_storage_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNoahfriveStorageReportBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, which is reported if the view is missing.
    String missingId;
    missingId: {
      missingId = "noInternet";
      View noInternet = rootView.findViewById(R.id.no_internet);
      if (noInternet == null) {
        break missingId;
      }
      // The found view is passed to NoInternetBinding.bind before webView is looked up, so any
      // exception from that call propagates before webView is checked.
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      missingId = "webView";
      // This ID is written in camelCase, unlike the other IDs in these layouts, so it must match
      // the layout exactly.
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or bind throws
      // ClassCastException.
      return new ContentNoahfriveStorageReportBinding((RelativeLayout) rootView,
          binding_noInternet, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
