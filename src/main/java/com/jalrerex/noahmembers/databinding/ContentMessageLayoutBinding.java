/*
 * Binds the content_message_layout layout, whose ConstraintLayout root holds a WebView and an
 * included block wrapped in its own NoInternetBinding. inflate hands the inflated root to bind.
 * bind resolves the included view first and the WebView second, and throws a NullPointerException
 * with the field name if either id is not found.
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

public final class ContentMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final WebView webViewInbox;

  private ContentMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoInternetBinding noInternet, @NonNull WebView webViewInbox) {
    this.rootView = rootView;
    this.noInternet = noInternet;
    this.webViewInbox = webViewInbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMessageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup breaks out with it.
    String missingId;
    missingId: {
      missingId = "noInternet";
      // no_internet is looked up as a plain View and not cast, because it is passed to
      // NoInternetBinding.bind to build a nested binding for its own children.
      View noInternet = rootView.findViewById(R.id.no_internet);
      if (noInternet == null) {
        break missingId;
      }
      // If NoInternetBinding.bind throws, that exception leaves this method before webViewInbox is
      // looked up.
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      missingId = "webViewInbox";
      WebView webViewInbox = (WebView) rootView.findViewById(R.id.webView_inbox);
      if (webViewInbox == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ContentMessageLayoutBinding((ConstraintLayout) rootView, binding_noInternet,
          webViewInbox);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
