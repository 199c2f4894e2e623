/*
 * Wraps the inflated fragment_member_partnership layout so callers reach its donation button,
 * header container and two text views through typed final fields instead of repeated lookups. Both
 * inflate overloads end in bind, which looks up each required child by ID in a fixed order. It
 * either builds the holder or throws, naming the first child it could not find. getRoot returns
 * the FrameLayout at the top of the tree.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentMemberPartnershipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button donationButton;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView partnershipLabel;

  @NonNull
  public final TextView partnershipValid;

  private FragmentMemberPartnershipBinding(@NonNull FrameLayout rootView,
      @NonNull Button donationButton, @NonNull RelativeLayout headerContainer,
      @NonNull TextView partnershipLabel, @NonNull TextView partnershipValid) {
    this.rootView = rootView;
    this.donationButton = donationButton;
    this.headerContainer = headerContainer;
    this.partnershipLabel = partnershipLabel;
    this.partnershipValid = partnershipValid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberPartnershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberPartnershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters from it; attachment
    // is false here and done by hand below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_member_partnership, parent, false);
    // A true flag needs a non-null parent, since parent.addView on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberPartnershipBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found
    String missingId;
    // Each step stores the field name in missingId before its lookup, and a null result breaks out
    // of this labelled block to the throw below; e.g. if donation_button is found but
    // header_container is not, missingId is left as "headerContainer" and the last two lookups
    // never run.
    missingId: {
      missingId = "donationButton";
      Button donationButton = rootView.findViewById(R.id.donation_button);
      if (donationButton == null) {
        break missingId;
      }

      missingId = "headerContainer";
      RelativeLayout headerContainer = rootView.findViewById(R.id.header_container);
      if (headerContainer == null) {
        break missingId;
      }

      missingId = "partnershipLabel";
      TextView partnershipLabel = rootView.findViewById(R.id.partnership_label);
      if (partnershipLabel == null) {
        break missingId;
      }

      missingId = "partnershipValid";
      TextView partnershipValid = rootView.findViewById(R.id.partnership_valid);
      if (partnershipValid == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // passed view is not a FrameLayout.
      return new FragmentMemberPartnershipBinding((FrameLayout) rootView, donationButton,
          headerContainer, partnershipLabel, partnershipValid);
    }
    // The message is the fixed prefix plus the stored field name, e.g. "Missing required view with
    // ID: partnershipValid".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
