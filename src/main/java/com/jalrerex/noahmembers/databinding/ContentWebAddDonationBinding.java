/*
 * Binds content_web_add_donation, pairing a WebView with an included no-internet section wrapped
 * in its own NoInternetBinding. bind looks up the WebView first, then the included section, and
 * returns a binding only if both are found. The root is cast to ConstraintLayout, so the view
 * passed in must have that root type.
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

public final class ContentWebAddDonationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView donations;

  @NonNull
  public final NoInternetBinding noInternet;

  private ContentWebAddDonationBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView donations, @NonNull NoInternetBinding noInternet) {
    this.rootView = rootView;
    this.donations = donations;
    this.noInternet = noInternet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWebAddDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWebAddDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root. When attachToParent is true
    // the root is added to parent afterwards, and parent then must not be null.
    View root = inflater.inflate(R.layout.content_web_add_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWebAddDonationBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String idName;
    missingId: {
      id = R.id.donations;
      idName = "donations";
      WebView donations = rootView.findViewById(id);
      if (donations == null) {
        break missingId;
      }

      id = R.id.no_internet;
      idName = "noInternet";
      View noInternet = rootView.findViewById(id);
      if (noInternet == null) {
        break missingId;
      }
      // The included view is wrapped only after its null check, so NoInternetBinding.bind is never
      // handed null. The noInternet field holds this binding rather than the raw view.
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      return new ContentWebAddDonationBinding((ConstraintLayout) rootView, donations,
          binding_noInternet);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
