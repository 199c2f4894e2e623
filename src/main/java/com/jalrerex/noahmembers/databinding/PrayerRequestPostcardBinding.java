/*
 * Binds the prayer_request_postcard layout to a text view and the RelativeLayout around it.
 * inflate builds the views, and bind resolves the two children by id, throwing a
 * NullPointerException that names the first one not found.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class PrayerRequestPostcardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView prayerRequestPostValue;

  @NonNull
  public final RelativeLayout prayersPostDetails;

  /**
   * Reachable only through bind, so the root and both child fields are always set.
   */
  private PrayerRequestPostcardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView prayerRequestPostValue, @NonNull RelativeLayout prayersPostDetails) {
    this.rootView = rootView;
    this.prayerRequestPostValue = prayerRequestPostValue;
    this.prayersPostDetails = prayersPostDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayerRequestPostcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayerRequestPostcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the layout params fit it. Adding to it is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.prayer_request_postcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayerRequestPostcardBinding bind(@NonNull View rootView) {
    // Each lookup records the field name to report if that view is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.prayer_request_post_value;
      missingName = "prayerRequestPostValue";
      TextView prayerRequestPostValue = rootView.findViewById(id);
      if (prayerRequestPostValue == null) {
        break missingId;
      }

      // Checked second, so when the text view is missing this lookup is never made.
      id = R.id.prayers_post_details;
      missingName = "prayersPostDetails";
      RelativeLayout prayersPostDetails = rootView.findViewById(id);
      if (prayersPostDetails == null) {
        break missingId;
      }

      return new PrayerRequestPostcardBinding((RelativeLayout) rootView, prayerRequestPostValue,
          prayersPostDetails);
    }
    // For example, a root that contains prayer_request_post_value but lacks prayers_post_details
    // gives a message ending in prayersPostDetails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
