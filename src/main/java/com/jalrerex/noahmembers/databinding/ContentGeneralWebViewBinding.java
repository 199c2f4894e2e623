/*
 * Binds the content_general_web_view layout: a WebView plus a no_internet view that is wrapped in
 * its own NoInternetBinding. inflate builds the tree and passes its root to bind. bind finds the
 * WebView, then the no_internet view, and only then delegates to NoInternetBinding.bind, so a
 * missing WebView is reported before the nested binding is attempted.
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

public final class ContentGeneralWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView generalWebView;

  /**
   * Holds the result of NoInternetBinding.bind on the view found with ID no_internet, not that
   * view itself.
   */
  @NonNull
  public final NoInternetBinding noInternet;

  private ContentGeneralWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView generalWebView, @NonNull NoInternetBinding noInternet) {
    this.rootView = rootView;
    this.generalWebView = generalWebView;
    this.noInternet = noInternet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGeneralWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGeneralWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_general_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGeneralWebViewBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.general_web_view;
      missingId = "generalWebView";
      WebView generalWebView = rootView.findViewById(id);
      if (generalWebView == null) {
        break missingId;
      }

      id = R.id.no_internet;
      missingId = "noInternet";
      // Typed as a plain View since it is only handed to NoInternetBinding.bind below.
      View noInternet = rootView.findViewById(id);
      if (noInternet == null) {
        break missingId;
      }
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ContentGeneralWebViewBinding((ConstraintLayout) rootView, generalWebView,
          binding_noInternet);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
