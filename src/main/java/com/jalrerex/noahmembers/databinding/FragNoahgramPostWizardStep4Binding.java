/*
 * Binds the frag_noahgram_post_wizard_step4 layout, whose root is a RelativeLayout, to a WebView
 * and to a nested NoInternetBinding for the no_internet view. The inflate methods call bind. bind
 * finds the no_internet view, wraps it with NoInternetBinding.bind, and then finds the WebView,
 * throwing an exception that names the first view it cannot find.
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

public final class FragNoahgramPostWizardStep4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object, not a view; bind builds it from the no_internet view with
   * NoInternetBinding.bind.
   */
  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final WebView webView;

  private FragNoahgramPostWizardStep4Binding(@NonNull RelativeLayout rootView,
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
  public static FragNoahgramPostWizardStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragNoahgramPostWizardStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_noahgram_post_wizard_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragNoahgramPostWizardStep4Binding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingName;
    missingId: {
      missingName = "noInternet";
      // Looked up as a plain View because only its presence is checked here; the nested binding
      // provides typed access to it.
      View noInternet = rootView.findViewById(R.id.no_internet);
      if (noInternet == null) {
        break missingId;
      }
      // Runs before the webView lookup, so the nested binding is built even if webView is then
      // missing and bind throws.
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      missingName = "webView";
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      return new FragNoahgramPostWizardStep4Binding((RelativeLayout) rootView,
          binding_noInternet, webView);
    }
    // Only a break reaches this line, with missingName set to "noInternet" or "webView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
