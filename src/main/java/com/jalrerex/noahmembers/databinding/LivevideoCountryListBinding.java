/*
 * Binds the livevideo_country_list layout. inflate creates and optionally attaches it, and bind
 * requires three child views before building the binding, throwing on the first one missing.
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

public final class LivevideoCountryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout countryDetails;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView visitCount;

  /**
   * Called only from bind, after all three lookups have returned non-null views.
   */
  private LivevideoCountryListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout countryDetails, @NonNull TextView countryName,
      @NonNull TextView visitCount) {
    this.rootView = rootView;
    this.countryDetails = countryDetails;
    this.countryName = countryName;
    this.visitCount = visitCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivevideoCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivevideoCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root, not the parent. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.livevideo_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivevideoCountryListBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "countryDetails";
      RelativeLayout countryDetails = rootView.findViewById(R.id.country_details);
      if (countryDetails == null) {
        break missingId;
      }

      missingId = "countryName";
      TextView countryName = rootView.findViewById(R.id.country_name);
      if (countryName == null) {
        break missingId;
      }

      missingId = "visitCount";
      // If only this lookup fails, the message reads Missing required view with ID: visitCount,
      // and the two views already found are discarded with no binding built.
      TextView visitCount = rootView.findViewById(R.id.visitCount);
      if (visitCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new LivevideoCountryListBinding((RelativeLayout) rootView, countryDetails, countryName,
          visitCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
