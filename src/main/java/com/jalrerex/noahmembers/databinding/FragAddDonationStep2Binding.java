/*
 * Gives field access to the views of the frag_add_donation_step_2 layout, mostly text views for
 * member, cheque and payment details. inflate builds the tree from that layout and passes it to
 * bind, and bind can also be called directly on an existing tree. bind checks the required views
 * in field order and throws a NullPointerException naming the first absent one. Views marked
 * @Nullable are stored even when their lookup returns null.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragAddDonationStep2Binding implements ViewBinding {
  /**
   * Root of the tree every field below belongs to. bind casts the given view to LinearLayout, so
   * any other root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final TextView amountLabel;

  @NonNull
  public final TextView bank;

  @NonNull
  public final TextView branch;

  @NonNull
  public final TextView chequeDated;

  @NonNull
  public final ImageView chequeImage;

  @NonNull
  public final LinearLayout chequeInfoContainer;

  @NonNull
  public final TextView chequeNumber;

  @Nullable
  public final LinearLayout eventNameLayout;

  @Nullable
  public final TextView eventValue;

  @Nullable
  public final TextView locationInfo;

  @NonNull
  public final TextView memberAddress;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberNumber;

  @Nullable
  public final TextView ministryAddress;

  @Nullable
  public final ImageView ministryIcon;

  @Nullable
  public final TextView ministryName;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final TextView paymentMode;

  @Nullable
  public final TextView textView;

  /**
   * Called only from bind, after the required views have passed their null checks.
   */
  private FragAddDonationStep2Binding(@NonNull LinearLayout rootView, @Nullable TextView amountLabel,
      @NonNull TextView bank, @NonNull TextView branch, @NonNull TextView chequeDated,
      @NonNull ImageView chequeImage, @NonNull LinearLayout chequeInfoContainer,
      @NonNull TextView chequeNumber, @Nullable LinearLayout eventNameLayout,
      @Nullable TextView eventValue, @Nullable TextView locationInfo,
      @NonNull TextView memberAddress, @NonNull TextView memberName, @NonNull TextView memberNumber,
      @Nullable TextView ministryAddress, @Nullable ImageView ministryIcon,
      @Nullable TextView ministryName, @NonNull TextView paymentAmount,
      @NonNull TextView paymentMode, @Nullable TextView textView) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.bank = bank;
    this.branch = branch;
    this.chequeDated = chequeDated;
    this.chequeImage = chequeImage;
    this.chequeInfoContainer = chequeInfoContainer;
    this.chequeNumber = chequeNumber;
    this.eventNameLayout = eventNameLayout;
    this.eventValue = eventValue;
    this.locationInfo = locationInfo;
    this.memberAddress = memberAddress;
    this.memberName = memberName;
    this.memberNumber = memberNumber;
    this.ministryAddress = ministryAddress;
    this.ministryIcon = ministryIcon;
    this.ministryName = ministryName;
    this.paymentAmount = paymentAmount;
    this.paymentMode = paymentMode;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without container layout params and left unattached.
   */
  @NonNull
  public static FragAddDonationStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false even when attaching, so inflate returns the layout root rather than
   * parent, and bind gets that root; addView then does the attaching. attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static FragAddDonationStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_add_donation_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups start from the given view, which must be the layout's LinearLayout root, since it is
   * also cast to that type.
   */
  @NonNull
  public static FragAddDonationStep2Binding bind(@NonNull View rootView) {
    int id;
    String missingView;
    // Any break out of this block leads to the throw, and the return inside skips it. The checks
    // run top to bottom, so with both bank and memberName absent, the message names bank.
    missingId: {
      // Looked up but not checked, so amountLabel may be null.
      id = R.id.amount_label;
      TextView amountLabel = rootView.findViewById(id);

      id = R.id.bank;
      TextView bank = rootView.findViewById(id);
      if (bank == null) {
        missingView = "bank";
        break missingId;
      }

      id = R.id.branch;
      TextView branch = rootView.findViewById(id);
      if (branch == null) {
        missingView = "branch";
        break missingId;
      }

      id = R.id.cheque_dated;
      TextView chequeDated = rootView.findViewById(id);
      if (chequeDated == null) {
        missingView = "chequeDated";
        break missingId;
      }

      id = R.id.cheque_image;
      ImageView chequeImage = rootView.findViewById(id);
      if (chequeImage == null) {
        missingView = "chequeImage";
        break missingId;
      }

      id = R.id.cheque_info_container;
      LinearLayout chequeInfoContainer = rootView.findViewById(id);
      if (chequeInfoContainer == null) {
        missingView = "chequeInfoContainer";
        break missingId;
      }

      id = R.id.cheque_number;
      TextView chequeNumber = rootView.findViewById(id);
      if (chequeNumber == null) {
        missingView = "chequeNumber";
        break missingId;
      }

      id = R.id.eventNameLayout;
      LinearLayout eventNameLayout = rootView.findViewById(id);

      id = R.id.event_value;
      TextView eventValue = rootView.findViewById(id);

      id = R.id.location_info;
      TextView locationInfo = rootView.findViewById(id);

      id = R.id.member_address;
      TextView memberAddress = rootView.findViewById(id);
      if (memberAddress == null) {
        missingView = "memberAddress";
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = rootView.findViewById(id);
      if (memberName == null) {
        missingView = "memberName";
        break missingId;
      }

      id = R.id.member_number;
      TextView memberNumber = rootView.findViewById(id);
      if (memberNumber == null) {
        missingView = "memberNumber";
        break missingId;
      }

      id = R.id.ministry_address;
      TextView ministryAddress = rootView.findViewById(id);

      id = R.id.ministry_icon;
      ImageView ministryIcon = rootView.findViewById(id);

      id = R.id.ministry_name;
      TextView ministryName = rootView.findViewById(id);

      id = R.id.payment_amount;
      TextView paymentAmount = rootView.findViewById(id);
      if (paymentAmount == null) {
        missingView = "paymentAmount";
        break missingId;
      }

      id = R.id.payment_mode;
      TextView paymentMode = rootView.findViewById(id);
      if (paymentMode == null) {
        missingView = "paymentMode";
        break missingId;
      }

      // The last lookup is optional; by now all required views are known to be non-null.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);

      return new FragAddDonationStep2Binding((LinearLayout) rootView, amountLabel, bank, branch,
          chequeDated, chequeImage, chequeInfoContainer, chequeNumber, eventNameLayout, eventValue,
          locationInfo, memberAddress, memberName, memberNumber, ministryAddress, ministryIcon,
          ministryName, paymentAmount, paymentMode, textView);
    }
    // missingView was set just before the break that led here. The message therefore names the
    // field, not the resource id, for example "Missing required view with ID: chequeImage".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
