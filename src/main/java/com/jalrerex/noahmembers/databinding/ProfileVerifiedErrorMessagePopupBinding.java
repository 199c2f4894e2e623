/*
 * Wraps the profile_verified_error_message_popup layout and holds its root LinearLayout and three
 * children as final fields. Both inflate overloads produce a root, optionally added to a parent,
 * and pass it to bind. bind finds each child by ID in field order and throws on the first one
 * absent, so a constructed instance always holds all three references.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ProfileVerifiedErrorMessagePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView donationInfo;

  @NonNull
  public final ImageView verifiedView;

  @NonNull
  public final RelativeLayout verifiedViewContainer;

  private ProfileVerifiedErrorMessagePopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView donationInfo, @NonNull ImageView verifiedView,
      @NonNull RelativeLayout verifiedViewContainer) {
    this.rootView = rootView;
    this.donationInfo = donationInfo;
    this.verifiedView = verifiedView;
    this.verifiedViewContainer = verifiedViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileVerifiedErrorMessagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileVerifiedErrorMessagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; the explicit addView below does the
    // attaching, so the returned binding always wraps the inflated root, not the parent.
    View root = inflater.inflate(R.layout.profile_verified_error_message_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileVerifiedErrorMessagePopupBinding bind(@NonNull View rootView) {
    String missingId;
    // Labelled block: each null check breaks out to the throw below, skipping the return, with
    // missingId naming the view that failed. The order is donationInfo, then verifiedView, then
    // verifiedViewContainer.
    missingId: {
      missingId = "donationInfo";
      TextView donationInfo = rootView.findViewById(R.id.donation_info);
      if (donationInfo == null) {
        break missingId;
      }

      missingId = "verifiedView";
      ImageView verifiedView = rootView.findViewById(R.id.verified_view);
      if (verifiedView == null) {
        break missingId;
      }

      missingId = "verifiedViewContainer";
      RelativeLayout verifiedViewContainer = rootView.findViewById(R.id.verified_view_container);
      if (verifiedViewContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; otherwise ClassCastException
      // is thrown.
      return new ProfileVerifiedErrorMessagePopupBinding((LinearLayout) rootView, donationInfo,
          verifiedView, verifiedViewContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
