/*
 * Binds the event-info layout, rooted in a ConstraintLayout, to typed references for its date
 * fields, a WebView and a nested no-internet section. inflate builds the tree from
 * R.layout.content_event_info and passes it to bind, which resolves each view once and stops with
 * a NullPointerException naming the first absent one.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentEventInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextView getTopDonors;

  /**
   * Holds a nested binding rather than a raw view: bind finds the view with id no_internet and
   * wraps it through NoInternetBinding.bind.
   */
  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final TextView sinceDate;

  @NonNull
  public final WebView topDonorsView;

  @NonNull
  public final TextView untilDate;

  private ContentEventInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dateContainer, @NonNull TextView getTopDonors,
      @NonNull NoInternetBinding noInternet, @NonNull TextView sinceDate,
      @NonNull WebView topDonorsView, @NonNull TextView untilDate) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.getTopDonors = getTopDonors;
    this.noInternet = noInternet;
    this.sinceDate = sinceDate;
    this.topDonorsView = topDonorsView;
    this.untilDate = untilDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEventInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEventInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_event_info, parent, false);
    // Requires a non-null parent when attachToParent is true, as parent.addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEventInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    String missingId;
    missingId: {
      missingId = "dateContainer";
      LinearLayout dateContainer = rootView.findViewById(R.id.date_container);
      if (dateContainer == null) {
        break missingId;
      }

      missingId = "getTopDonors";
      TextView getTopDonors = rootView.findViewById(R.id.get_top_donors);
      if (getTopDonors == null) {
        break missingId;
      }

      missingId = "noInternet";
      // Kept as a plain View, since only NoInternetBinding.bind needs it and that call takes a
      // View.
      View noInternet = rootView.findViewById(R.id.no_internet);
      if (noInternet == null) {
        break missingId;
      }
      // Runs before sinceDate, topDonorsView and untilDate are looked up, so any exception from
      // the nested bind surfaces ahead of a missing-view error for those three.
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      missingId = "sinceDate";
      TextView sinceDate = rootView.findViewById(R.id.since_date);
      if (sinceDate == null) {
        break missingId;
      }

      missingId = "topDonorsView";
      WebView topDonorsView = rootView.findViewById(R.id.top_donors_view);
      if (topDonorsView == null) {
        break missingId;
      }

      missingId = "untilDate";
      TextView untilDate = rootView.findViewById(R.id.until_date);
      if (untilDate == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after all six lookups and the nested
      // bind have succeeded.
      return new ContentEventInfoBinding((ConstraintLayout) rootView, dateContainer, getTopDonors,
          binding_noInternet, sinceDate, topDonorsView, untilDate);
    }
    // Only the first missing id among the six lookups is named, for example "Missing required view
    // with ID: noInternet".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
