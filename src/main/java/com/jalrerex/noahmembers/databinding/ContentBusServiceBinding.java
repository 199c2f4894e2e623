/*
 * Inflates or wraps the content_bus_service layout and exposes its eleven required child views as
 * final fields typed to their widget classes, with the ConstraintLayout root available through
 * getRoot. Both inflate overloads lead into bind, which looks up every child by resource ID and
 * builds the object only when all of them are found. Any instance therefore holds non-null
 * references for its whole life. A layout lacking one of these IDs fails at bind time with a
 * NullPointerException naming the first missing field, rather than failing later when the view is
 * used.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentBusServiceBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and handed out only through getRoot, so callers
   * receive it typed as ConstraintLayout instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout busInfo;

  @NonNull
  public final TextView busNumber;

  @NonNull
  public final LinearLayout coordinatorInfo;

  @NonNull
  public final TextView coordinatorName;

  @NonNull
  public final TextView coordinatorNumber;

  @NonNull
  public final RelativeLayout detailsContainer;

  @NonNull
  public final TextView eta;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final Button openGoogleMapDirection;

  @NonNull
  public final LinearLayout otpContainer;

  @NonNull
  public final TextView otpText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ContentBusServiceBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout busInfo,
      @NonNull TextView busNumber, @NonNull LinearLayout coordinatorInfo,
      @NonNull TextView coordinatorName, @NonNull TextView coordinatorNumber,
      @NonNull RelativeLayout detailsContainer, @NonNull TextView eta,
      @NonNull TextView loadingText, @NonNull Button openGoogleMapDirection,
      @NonNull LinearLayout otpContainer, @NonNull TextView otpText) {
    this.rootView = rootView;
    this.busInfo = busInfo;
    this.busNumber = busNumber;
    this.coordinatorInfo = coordinatorInfo;
    this.coordinatorName = coordinatorName;
    this.coordinatorNumber = coordinatorNumber;
    this.detailsContainer = detailsContainer;
    this.eta = eta;
    this.loadingText = loadingText;
    this.openGoogleMapDirection = openGoogleMapDirection;
    this.otpContainer = otpContainer;
    this.otpText = otpText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBusServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBusServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies layout
    // parameters here and the view is added explicitly below. An attachToParent of true needs a
    // non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.content_bus_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBusServiceBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Every failed lookup breaks out of this labeled block to the throw below, so the constructor
    // call at its end runs only when all eleven views were found.
    missingId: {
      missingId = "busInfo";
      LinearLayout busInfo = rootView.findViewById(R.id.bus_info);
      if (busInfo == null) {
        break missingId;
      }

      // missingId is set before each lookup, so on a break it still names the view that just
      // failed; a layout without R.id.bus_number passes the first lookup, stops here and reports
      // busNumber.
      missingId = "busNumber";
      TextView busNumber = rootView.findViewById(R.id.bus_number);
      if (busNumber == null) {
        break missingId;
      }

      missingId = "coordinatorInfo";
      LinearLayout coordinatorInfo = rootView.findViewById(R.id.coordinator_info);
      if (coordinatorInfo == null) {
        break missingId;
      }

      missingId = "coordinatorName";
      TextView coordinatorName = rootView.findViewById(R.id.coordinator_name);
      if (coordinatorName == null) {
        break missingId;
      }

      missingId = "coordinatorNumber";
      TextView coordinatorNumber = rootView.findViewById(R.id.coordinator_number);
      if (coordinatorNumber == null) {
        break missingId;
      }

      missingId = "detailsContainer";
      RelativeLayout detailsContainer = rootView.findViewById(R.id.details_container);
      if (detailsContainer == null) {
        break missingId;
      }

      missingId = "eta";
      TextView eta = rootView.findViewById(R.id.eta);
      if (eta == null) {
        break missingId;
      }

      missingId = "loadingText";
      TextView loadingText = rootView.findViewById(R.id.loading_text);
      if (loadingText == null) {
        break missingId;
      }

      missingId = "openGoogleMapDirection";
      Button openGoogleMapDirection = rootView.findViewById(R.id.open_google_map_direction);
      if (openGoogleMapDirection == null) {
        break missingId;
      }

      missingId = "otpContainer";
      LinearLayout otpContainer = rootView.findViewById(R.id.otp_container);
      if (otpContainer == null) {
        break missingId;
      }

      missingId = "otpText";
      TextView otpText = rootView.findViewById(R.id.otp_text);
      if (otpText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here even though all children were found.
      return new ContentBusServiceBinding((ConstraintLayout) rootView, busInfo, busNumber,
          coordinatorInfo, coordinatorName, coordinatorNumber, detailsContainer, eta, loadingText,
          openGoogleMapDirection, otpContainer, otpText);
    }
    // The message carries the Java field name, such as otpText, not the XML ID otp_text, and only
    // the first missing view is reported even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
