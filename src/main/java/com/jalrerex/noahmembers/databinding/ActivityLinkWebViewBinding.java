/*
 * Binds the activity_link_web_view layout to a back button image, a bottom navigation bar and a
 * WebView under a RelativeLayout root. inflate turns the layout into views and passes the root to
 * bind. bind resolves the three children in order and fails with a NullPointerException naming the
 * first one it cannot find. The binding keeps the views as final references for the caller.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityLinkWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final WebView linkWebView;

  private ActivityLinkWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull BottomNavigationView bottomNavigation,
      @NonNull WebView linkWebView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomNavigation = bottomNavigation;
    this.linkWebView = linkWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below, and only when asked, so
    // bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_link_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkWebViewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Each lookup first records its field name, so a break reports the view that failed. For
      // example, a layout lacking link_web_view reaches the throw with "linkWebView".
      missingId = "backButton";
      ImageView backButton = (ImageView) rootView.findViewById(R.id.back_button);
      if (backButton == null) {
        break missingId;
      }

      missingId = "bottomNavigation";
      BottomNavigationView bottomNavigation =
          (BottomNavigationView) rootView.findViewById(R.id.bottom_navigation);
      if (bottomNavigation == null) {
        break missingId;
      }

      missingId = "linkWebView";
      WebView linkWebView = (WebView) rootView.findViewById(R.id.link_web_view);
      if (linkWebView == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout means a different root type throws ClassCastException
      // rather than the missing-view error.
      return new ActivityLinkWebViewBinding((RelativeLayout) rootView, backButton,
          bottomNavigation, linkWebView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
