/*
 * Binds the content_terms_and_conditions layout, whose root must be a ConstraintLayout, to a
 * single required WebView field. The inflate overloads build the tree and pass its root to bind.
 * bind looks up the WebView and throws if it is absent.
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

public final class ContentTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  private ContentTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the inflated root, not the parent, reaches bind. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.content_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTermsAndConditionsBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.webView;
      missingName = "webView";
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ContentTermsAndConditionsBinding((ConstraintLayout) rootView, webView);
    }
    // Reached only when no view with ID webView is found. The message then ends in webView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
