/*
 * Binds the receipt_list_item layout: a root LinearLayout with one RelativeLayout and eight
 * TextViews, exposed as final fields for code that fills a receipt row. inflate creates the views,
 * optionally adding them to a parent. bind resolves all nine children by ID in declaration order,
 * and the private constructor stores them once; no binding is produced unless every child is
 * present. Because bind accepts any existing view, it can also wrap a row inflated earlier, and it
 * repeats the nine lookups on every call.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ReceiptListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView donationAmount;

  @NonNull
  public final TextView donationInrIcon;

  @NonNull
  public final TextView donationMode;

  @NonNull
  public final TextView donationStatus;

  @NonNull
  public final TextView hideDonation;

  @NonNull
  public final RelativeLayout memberDetails;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberNumber;

  @NonNull
  public final TextView receiptNumber;

  private ReceiptListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView donationAmount,
      @NonNull TextView donationInrIcon, @NonNull TextView donationMode,
      @NonNull TextView donationStatus, @NonNull TextView hideDonation,
      @NonNull RelativeLayout memberDetails, @NonNull TextView memberName,
      @NonNull TextView memberNumber, @NonNull TextView receiptNumber) {
    this.rootView = rootView;
    this.donationAmount = donationAmount;
    this.donationInrIcon = donationInrIcon;
    this.donationMode = donationMode;
    this.donationStatus = donationStatus;
    this.hideDonation = hideDonation;
    this.memberDetails = memberDetails;
    this.memberName = memberName;
    this.memberNumber = memberNumber;
    this.receiptNumber = receiptNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a standalone row with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are resolved against it. Attachment, when
    // requested, happens through addView, so the returned binding's root is the row itself.
    View root = inflater.inflate(R.layout.receipt_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptListItemBinding bind(@NonNull View rootView) {
    // Holds the name of the child currently being looked up. When a lookup returns null, the break
    // leaves it naming that child for the exception message.
    String missingId;
    missingId: {
      // Order matters only for the error text. If donation_mode and member_name are both missing,
      // the break at donationMode fires first and the message reads "Missing required view with
      // ID: donationMode".
      missingId = "donationAmount";
      TextView donationAmount = rootView.findViewById(R.id.donation_amount);
      if (donationAmount == null) {
        break missingId;
      }

      missingId = "donationInrIcon";
      TextView donationInrIcon = rootView.findViewById(R.id.donation_inr_icon);
      if (donationInrIcon == null) {
        break missingId;
      }

      missingId = "donationMode";
      TextView donationMode = rootView.findViewById(R.id.donation_mode);
      if (donationMode == null) {
        break missingId;
      }

      missingId = "donationStatus";
      TextView donationStatus = rootView.findViewById(R.id.donation_status);
      if (donationStatus == null) {
        break missingId;
      }

      missingId = "hideDonation";
      TextView hideDonation = rootView.findViewById(R.id.hide_donation);
      if (hideDonation == null) {
        break missingId;
      }

      missingId = "memberDetails";
      RelativeLayout memberDetails = rootView.findViewById(R.id.member_details);
      if (memberDetails == null) {
        break missingId;
      }

      missingId = "memberName";
      TextView memberName = rootView.findViewById(R.id.member_name);
      if (memberName == null) {
        break missingId;
      }

      missingId = "memberNumber";
      TextView memberNumber = rootView.findViewById(R.id.member_number);
      if (memberNumber == null) {
        break missingId;
      }

      missingId = "receiptNumber";
      TextView receiptNumber = rootView.findViewById(R.id.receipt_number);
      if (receiptNumber == null) {
        break missingId;
      }

      // All nine references are non-null here; the root cast succeeds only if the layout's top
      // view is a LinearLayout.
      return new ReceiptListItemBinding((LinearLayout) rootView, donationAmount, donationInrIcon,
          donationMode, donationStatus, hideDonation, memberDetails, memberName, memberNumber,
          receiptNumber);
    }
    // The message combines the fixed prefix with the field-style name, not the resource ID, e.g.
    // "receiptNumber" rather than receipt_number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
