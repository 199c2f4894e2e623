/*
 * Binds the content_receipt_details layout's single required child, a WebView, and keeps the root
 * as a plain View since bind never casts it.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentReceiptDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WebView webView;

  private ContentReceiptDetailsBinding(@NonNull View rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachToRoot false makes the inflater return this layout's root,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.content_receipt_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReceiptDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view is reported by it.
    String missingId;
    // With one lookup, the only possible failure message is "Missing required view with ID:
    // webView".
    missing: {
      missingId = "webView";
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missing;
      }

      // No cast is applied, so bind accepts a root of any View type as long as R.id.webView is
      // found in it or is the root itself.
      return new ContentReceiptDetailsBinding(rootView, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
