/*
 * Binds the content_dictionary_details layout, rooted in a LinearLayout, to a WebView and to the
 * included no-internet view. inflate builds the tree, optionally adds it to the given parent, and
 * passes the root to bind. bind checks the web view first, then finds the included view and turns
 * it into a NoInternetBinding, throwing if either view is absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentDictionaryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView dictionaryView;

  @NonNull
  public final NoInternetBinding noInternet;

  private ContentDictionaryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull WebView dictionaryView, @NonNull NoInternetBinding noInternet) {
    this.rootView = rootView;
    this.dictionaryView = dictionaryView;
    this.noInternet = noInternet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDictionaryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDictionaryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so a single addView below attaches the
    // tree, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.content_dictionary_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDictionaryDetailsBinding bind(@NonNull View rootView) {
    // Records the field name of the first missing view for the error message.
    String missingId;
    // Because dictionary_view is checked first, a layout missing both views reports
    // "dictionaryView"; NoInternetBinding.bind is reached only after the no_internet view is
    // found.
    missingId: {
      missingId = "dictionaryView";
      WebView dictionaryView = rootView.findViewById(R.id.dictionary_view);
      if (dictionaryView == null) {
        break missingId;
      }

      missingId = "noInternet";
      View noInternet = rootView.findViewById(R.id.no_internet);
      if (noInternet == null) {
        break missingId;
      }
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ContentDictionaryDetailsBinding((LinearLayout) rootView, dictionaryView,
          binding_noInternet);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
