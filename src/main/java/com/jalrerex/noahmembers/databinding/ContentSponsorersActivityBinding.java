/*
 * Binds the views of the content_sponsorers_activity layout to typed fields, so callers reach each
 * child without their own lookups. The inflate methods build the hierarchy from that layout,
 * optionally add it to a parent, and then pass the root to bind. bind finds every required child
 * by ID and builds the object only when all of them are found; otherwise it throws. The fields are
 * final, so an instance keeps the views found at binding time, and getRoot returns the
 * RelativeLayout that was passed to bind.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

/**
 * Instances come only from bind, directly or through inflate, so every field is non-null once
 * construction succeeds.
 */
public final class ContentSponsorersActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final LinearLayout fragCont;

  @NonNull
  public final Button openGoogleMapDirection;

  @NonNull
  public final LinearLayout otpContainer;

  @NonNull
  public final TextView otpText;

  @NonNull
  public final ImageView sponsorImage;

  @NonNull
  public final TextView tripText;

  @NonNull
  public final TextView vehicleNumberText;

  @NonNull
  public final RelativeLayout youtubeContainer;

  /**
   * Private so that only bind, after checking each lookup against null, can supply these
   * references.
   */
  private ContentSponsorersActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout busInfo, @NonNull TextView busNumber,
      @NonNull LinearLayout coordinatorInfo, @NonNull TextView coordinatorName,
      @NonNull TextView coordinatorNumber, @NonNull LinearLayout fragCont,
      @NonNull Button openGoogleMapDirection, @NonNull LinearLayout otpContainer,
      @NonNull TextView otpText, @NonNull ImageView sponsorImage, @NonNull TextView tripText,
      @NonNull TextView vehicleNumberText, @NonNull RelativeLayout youtubeContainer) {
    this.rootView = rootView;
    this.busInfo = busInfo;
    this.busNumber = busNumber;
    this.coordinatorInfo = coordinatorInfo;
    this.coordinatorName = coordinatorName;
    this.coordinatorNumber = coordinatorNumber;
    this.fragCont = fragCont;
    this.openGoogleMapDirection = openGoogleMapDirection;
    this.otpContainer = otpContainer;
    this.otpText = otpText;
    this.sponsorImage = sponsorImage;
    this.tripText = tripText;
    this.vehicleNumberText = vehicleNumberText;
    this.youtubeContainer = youtubeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSponsorersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container against which to resolve the root's layout
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSponsorersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false because inflate with attachToRoot true returns the parent
    // rather than the inflated root, and bind needs the layout's own root. The parent is still
    // passed so its layout parameters apply.
    View root = inflater.inflate(R.layout.content_sponsorers_activity, parent, false);
    // The caller must pass a non-null parent when this flag is true, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSponsorersActivityBinding bind(@NonNull View rootView) {
    // Tracks the field name of the view being looked up, for the error message.
    String missingName;
    // Each step sets missingName before its lookup, so a break carries the name of the first view
    // not found. For example, if bus_info is found but bus_number is not, the exception reads
    // "Missing required view with ID: busNumber". Reordering these steps changes which name is
    // reported when several views are absent.
    missingId: {
      missingName = "busInfo";
      LinearLayout busInfo = rootView.findViewById(R.id.bus_info);
      if (busInfo == null) {
        break missingId;
      }

      missingName = "busNumber";
      TextView busNumber = rootView.findViewById(R.id.bus_number);
      if (busNumber == null) {
        break missingId;
      }

      missingName = "coordinatorInfo";
      LinearLayout coordinatorInfo = rootView.findViewById(R.id.coordinator_info);
      if (coordinatorInfo == null) {
        break missingId;
      }

      missingName = "coordinatorName";
      TextView coordinatorName = rootView.findViewById(R.id.coordinator_name);
      if (coordinatorName == null) {
        break missingId;
      }

      missingName = "coordinatorNumber";
      TextView coordinatorNumber = rootView.findViewById(R.id.coordinator_number);
      if (coordinatorNumber == null) {
        break missingId;
      }

      missingName = "fragCont";
      LinearLayout fragCont = rootView.findViewById(R.id.frag_cont);
      if (fragCont == null) {
        break missingId;
      }

      missingName = "openGoogleMapDirection";
      Button openGoogleMapDirection = rootView.findViewById(R.id.open_google_map_direction);
      if (openGoogleMapDirection == null) {
        break missingId;
      }

      missingName = "otpContainer";
      LinearLayout otpContainer = rootView.findViewById(R.id.otp_container);
      if (otpContainer == null) {
        break missingId;
      }

      missingName = "otpText";
      TextView otpText = rootView.findViewById(R.id.otp_text);
      if (otpText == null) {
        break missingId;
      }

      missingName = "sponsorImage";
      ImageView sponsorImage = rootView.findViewById(R.id.sponsor_image);
      if (sponsorImage == null) {
        break missingId;
      }

      missingName = "tripText";
      TextView tripText = rootView.findViewById(R.id.trip_text);
      if (tripText == null) {
        break missingId;
      }

      missingName = "vehicleNumberText";
      TextView vehicleNumberText = rootView.findViewById(R.id.vehicle_number_text);
      if (vehicleNumberText == null) {
        break missingId;
      }

      missingName = "youtubeContainer";
      RelativeLayout youtubeContainer = rootView.findViewById(R.id.youtube_container);
      if (youtubeContainer == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout; any other type throws
      // ClassCastException even when all children were found.
      return new ContentSponsorersActivityBinding((RelativeLayout) rootView, busInfo, busNumber,
          coordinatorInfo, coordinatorName, coordinatorNumber, fragCont, openGoogleMapDirection,
          otpContainer, otpText, sponsorImage, tripText, vehicleNumberText, youtubeContainer);
    }
    // Reached only through a break from the labeled block, because the successful path returns
    // inside it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
