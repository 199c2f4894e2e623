/*
 * Wraps an inflated donate_popup. inflate creates the LinearLayout tree and passes it to bind,
 * which looks up the header, its title, the info text and the image by ID before calling the
 * private constructor. A binding is returned only when all four views exist, so callers can use
 * every field without null checks.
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

public final class DonatePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView donationInfo;

  @NonNull
  public final RelativeLayout donationPopupHeader;

  @NonNull
  public final TextView donationPopupHeaderTitle;

  @NonNull
  public final ImageView upgradeImage;

  private DonatePopupBinding(@NonNull LinearLayout rootView, @NonNull TextView donationInfo,
      @NonNull RelativeLayout donationPopupHeader,
      @NonNull TextView donationPopupHeaderTitle, @NonNull ImageView upgradeImage) {
    this.rootView = rootView;
    this.donationInfo = donationInfo;
    this.donationPopupHeader = donationPopupHeader;
    this.donationPopupHeaderTitle = donationPopupHeaderTitle;
    this.upgradeImage = upgradeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent the root is not added to anything and takes no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView attaches the root once. attachToParent true
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.donate_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonatePopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the name of its field.
    int id;
    String missingId;
    missingId: {
      // If both donation_info and upgrade_image are absent, the error reports donationInfo,
      // because the lookups stop at the first null in this order.
      id = R.id.donation_info;
      missingId = "donationInfo";
      TextView donationInfo = rootView.findViewById(id);
      if (donationInfo == null) {
        break missingId;
      }

      id = R.id.donation_popup_header;
      missingId = "donationPopupHeader";
      RelativeLayout donationPopupHeader = rootView.findViewById(id);
      if (donationPopupHeader == null) {
        break missingId;
      }

      id = R.id.donation_popup_header_title;
      missingId = "donationPopupHeaderTitle";
      TextView donationPopupHeaderTitle = rootView.findViewById(id);
      if (donationPopupHeaderTitle == null) {
        break missingId;
      }

      id = R.id.upgrade_image;
      missingId = "upgradeImage";
      ImageView upgradeImage = rootView.findViewById(id);
      if (upgradeImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DonatePopupBinding((LinearLayout) rootView, donationInfo, donationPopupHeader,
          donationPopupHeaderTitle, upgradeImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
