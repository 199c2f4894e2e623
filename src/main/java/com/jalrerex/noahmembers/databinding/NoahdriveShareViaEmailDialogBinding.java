/*
 * Wraps the share-by-email dialog layout in an object whose public fields point at its title
 * texts, image, header container and text input. Callers get an instance by inflating the layout
 * through either inflate method, or by passing an already inflated view to bind; both inflate
 * paths end in bind. bind looks up each child by id once, in a fixed order, and throws if any is
 * absent, so every field of a built instance is non-null and refers into the tree that getRoot
 * returns.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NoahdriveShareViaEmailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView donationPopupHeaderTitle;

  @NonNull
  public final ImageView email;

  @NonNull
  public final RelativeLayout emailPopupHeader;

  @NonNull
  public final EditText emailText;

  @NonNull
  public final TextView emailTitle;

  private NoahdriveShareViaEmailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView donationPopupHeaderTitle, @NonNull ImageView email,
      @NonNull RelativeLayout emailPopupHeader, @NonNull EditText emailText,
      @NonNull TextView emailTitle) {
    this.rootView = rootView;
    this.donationPopupHeaderTitle = donationPopupHeaderTitle;
    this.email = email;
    this.emailPopupHeader = emailPopupHeader;
    this.emailText = emailText;
    this.emailTitle = emailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahdriveShareViaEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout parameters are not generated from any container
    // and the view starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahdriveShareViaEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout parameters for the root.
    // Attaching is kept false here and done below by hand, so parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.noahdrive_share_via_email_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahdriveShareViaEmailDialogBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found.
    String missingId;
    // Each lookup sets missingId first and breaks out of this labeled block on the first null,
    // skipping the constructor. For example, if only R.id.email is absent, the checks stop there
    // and the message ends with "email", even if later views are also absent.
    missingId: {
      missingId = "donationPopupHeaderTitle";
      TextView donationPopupHeaderTitle = rootView.findViewById(R.id.donation_popup_header_title);
      if (donationPopupHeaderTitle == null) {
        break missingId;
      }

      missingId = "email";
      ImageView email = rootView.findViewById(R.id.email);
      if (email == null) {
        break missingId;
      }

      missingId = "emailPopupHeader";
      RelativeLayout emailPopupHeader = rootView.findViewById(R.id.email_popup_header);
      if (emailPopupHeader == null) {
        break missingId;
      }

      missingId = "emailText";
      EditText emailText = rootView.findViewById(R.id.email_text);
      if (emailText == null) {
        break missingId;
      }

      missingId = "emailTitle";
      TextView emailTitle = rootView.findViewById(R.id.email_title);
      if (emailTitle == null) {
        break missingId;
      }

      return new NoahdriveShareViaEmailDialogBinding((LinearLayout) rootView,
          donationPopupHeaderTitle, email, emailPopupHeader, emailText, emailTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
