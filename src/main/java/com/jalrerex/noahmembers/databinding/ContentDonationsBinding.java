/*
 * Turns the content_donations layout, rooted in a RelativeLayout, into an object with direct
 * references to a donations RecyclerView and two RelativeLayouts, noDonations and
 * receiptsContainer. Either inflate overload creates the tree and forwards the root to bind, which
 * can also be used on an already inflated root. bind requires all three views and builds an
 * instance only when each is found.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentDonationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView donationsList;

  /**
   * This field and receiptsContainer are both RelativeLayouts, found by the separate ids
   * no_donations and receipts_container.
   */
  @NonNull
  public final RelativeLayout noDonations;

  @NonNull
  public final RelativeLayout receiptsContainer;

  private ContentDonationsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView donationsList, @NonNull RelativeLayout noDonations,
      @NonNull RelativeLayout receiptsContainer) {
    this.rootView = rootView;
    this.donationsList = donationsList;
    this.noDonations = noDonations;
    this.receiptsContainer = receiptsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDonationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDonationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that attaching stays under attachToParent; a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.content_donations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDonationsBinding bind(@NonNull View rootView) {
    // Records the field name of the first missing view for the error message.
    String missingId;
    // Views are checked as donations_list, no_donations, receipts_container. If the list exists
    // but no_donations does not, the exception reads "Missing required view with ID: noDonations",
    // which is the field name and not the resource name.
    missingId: {
      missingId = "donationsList";
      RecyclerView donationsList = rootView.findViewById(R.id.donations_list);
      if (donationsList == null) {
        break missingId;
      }

      missingId = "noDonations";
      RelativeLayout noDonations = rootView.findViewById(R.id.no_donations);
      if (noDonations == null) {
        break missingId;
      }

      missingId = "receiptsContainer";
      RelativeLayout receiptsContainer = rootView.findViewById(R.id.receipts_container);
      if (receiptsContainer == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if the layout's root is another
      // type.
      return new ContentDonationsBinding((RelativeLayout) rootView, donationsList, noDonations,
          receiptsContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
