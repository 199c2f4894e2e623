/*
 * Wraps an inflated donation_card. inflate builds the RelativeLayout tree and passes it to bind,
 * which finds the button, the message text and the inner container, then calls the private
 * constructor. bind throws rather than return a binding with a missing view.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class DonationCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button donationButton;

  @NonNull
  public final TextView donationMessage;

  @NonNull
  public final RelativeLayout mainContainer;

  private DonationCardBinding(@NonNull RelativeLayout rootView, @NonNull Button donationButton,
      @NonNull TextView donationMessage, @NonNull RelativeLayout mainContainer) {
    this.rootView = rootView;
    this.donationButton = donationButton;
    this.donationMessage = donationMessage;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout parameters here. The root is attached by the addView below
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.donation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonationCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the name of its field.
    int id;
    String missingId;
    missingId: {
      // The lookups stop at the first null, so the button is checked before the message and the
      // container.
      id = R.id.donation_button;
      missingId = "donationButton";
      Button donationButton = rootView.findViewById(id);
      if (donationButton == null) {
        break missingId;
      }

      id = R.id.donation_message;
      missingId = "donationMessage";
      TextView donationMessage = rootView.findViewById(id);
      if (donationMessage == null) {
        break missingId;
      }

      id = R.id.main_container;
      missingId = "mainContainer";
      RelativeLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new DonationCardBinding((RelativeLayout) rootView, donationButton, donationMessage,
          mainContainer);
    }
    // Reached only by a break, for example "Missing required view with ID: mainContainer" when
    // main_container is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
