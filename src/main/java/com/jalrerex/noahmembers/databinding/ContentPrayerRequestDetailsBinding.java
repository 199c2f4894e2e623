/*
 * Binds the prayer request details layout, a RelativeLayout holding a WebView and a Button named
 * closePrayerRequest. It uses the same inflate-then-bind path as the other bindings: bind resolves
 * both views or throws a NullPointerException naming the first one missing.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentPrayerRequestDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closePrayerRequest;

  @NonNull
  public final WebView webView;

  private ContentPrayerRequestDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button closePrayerRequest, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closePrayerRequest = closePrayerRequest;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrayerRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent by hand only when attachToParent is true, which needs a non-null
   * parent.
   */
  @NonNull
  public static ContentPrayerRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_prayer_request_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in order, so if both are missing the exception names closePrayerRequest. The
   * final cast throws ClassCastException unless the root is a RelativeLayout.
   */
  @NonNull
  public static ContentPrayerRequestDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "closePrayerRequest";
      Button closePrayerRequest = rootView.findViewById(R.id.close_prayer_request);
      if (closePrayerRequest == null) {
        break missingId;
      }

      // Looked up by the camel-case id webView, whereas ContentPrayerDetailsBinding uses web_view
      // for its WebView.
      missingId = "webView";
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      return new ContentPrayerRequestDetailsBinding((RelativeLayout) rootView, closePrayerRequest,
          webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
