/*
 * Binds the twenty required children of the content_qrcode_scanner_test layout, a RelativeLayout
 * root holding buttons, text views, images and several containers, to final fields. Both inflate
 * overloads pass the inflated root to bind, and bind can also be called on a root inflated
 * elsewhere. bind performs twenty lookups in a fixed order. It either constructs the binding with
 * every field set or throws a NullPointerException naming the first field whose view is absent,
 * leaving no partial object behind.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentQrcodeScannerTestBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout actionContainer;

  @NonNull
  public final TextView alertListLabel;

  @NonNull
  public final RelativeLayout alertListLayout;

  @NonNull
  public final LinearLayout approveDeclineContainer;

  @NonNull
  public final TextView barcodeResult;

  @NonNull
  public final Button close;

  @NonNull
  public final Button confirm;

  @NonNull
  public final Button decline;

  @NonNull
  public final TextView entryTime;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView exitTime;

  @NonNull
  public final ImageView memberImage;

  @NonNull
  public final LinearLayout memberInfo;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberNumber;

  @NonNull
  public final TextView partnershipEndDate;

  @NonNull
  public final Button rescanAgain;

  @NonNull
  public final LinearLayout rescanAgainContainer;

  @NonNull
  public final Button sendOtp;

  @NonNull
  public final ImageView verifiedBadge;

  /**
   * Private, and called only from bind after all twenty lookups return non-null views, so every
   * public field is set exactly once to a view found in rootView's hierarchy.
   */
  private ContentQrcodeScannerTestBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionContainer, @NonNull TextView alertListLabel,
      @NonNull RelativeLayout alertListLayout, @NonNull LinearLayout approveDeclineContainer,
      @NonNull TextView barcodeResult, @NonNull Button close, @NonNull Button confirm,
      @NonNull Button decline, @NonNull TextView entryTime, @NonNull LinearLayout errorContainer,
      @NonNull TextView exitTime, @NonNull ImageView memberImage,
      @NonNull LinearLayout memberInfo, @NonNull TextView memberName,
      @NonNull TextView memberNumber, @NonNull TextView partnershipEndDate,
      @NonNull Button rescanAgain, @NonNull LinearLayout rescanAgainContainer,
      @NonNull Button sendOtp, @NonNull ImageView verifiedBadge) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.alertListLabel = alertListLabel;
    this.alertListLayout = alertListLayout;
    this.approveDeclineContainer = approveDeclineContainer;
    this.barcodeResult = barcodeResult;
    this.close = close;
    this.confirm = confirm;
    this.decline = decline;
    this.entryTime = entryTime;
    this.errorContainer = errorContainer;
    this.exitTime = exitTime;
    this.memberImage = memberImage;
    this.memberInfo = memberInfo;
    this.memberName = memberName;
    this.memberNumber = memberNumber;
    this.partnershipEndDate = partnershipEndDate;
    this.rescanAgain = rescanAgain;
    this.rescanAgainContainer = rescanAgainContainer;
    this.sendOtp = sendOtp;
    this.verifiedBadge = verifiedBadge;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentQrcodeScannerTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is inflated standalone
    // and not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentQrcodeScannerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here because attachToRoot is false;
    // the inflater therefore returns the layout's own root for bind to search.
    View root = inflater.inflate(R.layout.content_qrcode_scanner_test, parent, false);
    // When true, parent must be non-null, as addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentQrcodeScannerTestBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view is reported by it.
    String missingId;
    // Each lookup assigns missingId first and breaks on null, so the order of these steps decides
    // which name is reported when several views are absent. For example, with both close and
    // send_otp missing, only "close" appears, since the sixth lookup exits before the nineteenth
    // runs.
    missing: {
      missingId = "actionContainer";
      FrameLayout actionContainer = rootView.findViewById(R.id.action_container);
      if (actionContainer == null) {
        break missing;
      }

      missingId = "alertListLabel";
      TextView alertListLabel = rootView.findViewById(R.id.alert_list_label);
      if (alertListLabel == null) {
        break missing;
      }

      missingId = "alertListLayout";
      RelativeLayout alertListLayout = rootView.findViewById(R.id.alert_list_layout);
      if (alertListLayout == null) {
        break missing;
      }

      missingId = "approveDeclineContainer";
      LinearLayout approveDeclineContainer = rootView.findViewById(R.id.approve_decline_container);
      if (approveDeclineContainer == null) {
        break missing;
      }

      missingId = "barcodeResult";
      TextView barcodeResult = rootView.findViewById(R.id.barcode_result);
      if (barcodeResult == null) {
        break missing;
      }

      missingId = "close";
      Button close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missing;
      }

      missingId = "confirm";
      Button confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missing;
      }

      missingId = "decline";
      Button decline = rootView.findViewById(R.id.decline);
      if (decline == null) {
        break missing;
      }

      missingId = "entryTime";
      TextView entryTime = rootView.findViewById(R.id.entry_time);
      if (entryTime == null) {
        break missing;
      }

      missingId = "errorContainer";
      LinearLayout errorContainer = rootView.findViewById(R.id.error_container);
      if (errorContainer == null) {
        break missing;
      }

      missingId = "exitTime";
      TextView exitTime = rootView.findViewById(R.id.exit_time);
      if (exitTime == null) {
        break missing;
      }

      missingId = "memberImage";
      ImageView memberImage = rootView.findViewById(R.id.member_image);
      if (memberImage == null) {
        break missing;
      }

      missingId = "memberInfo";
      LinearLayout memberInfo = rootView.findViewById(R.id.member_info);
      if (memberInfo == null) {
        break missing;
      }

      // R.id.member_name is the same ID constant ContentPrayerWarriorBinding looks up; the lookups
      // stay separate because findViewById searches only this root and its descendants, returning
      // the first match if the ID repeats inside it.
      missingId = "memberName";
      TextView memberName = rootView.findViewById(R.id.member_name);
      if (memberName == null) {
        break missing;
      }

      missingId = "memberNumber";
      TextView memberNumber = rootView.findViewById(R.id.member_number);
      if (memberNumber == null) {
        break missing;
      }

      missingId = "partnershipEndDate";
      TextView partnershipEndDate = rootView.findViewById(R.id.partnership_end_date);
      if (partnershipEndDate == null) {
        break missing;
      }

      missingId = "rescanAgain";
      Button rescanAgain = rootView.findViewById(R.id.rescan_again);
      if (rescanAgain == null) {
        break missing;
      }

      missingId = "rescanAgainContainer";
      LinearLayout rescanAgainContainer = rootView.findViewById(R.id.rescan_again_container);
      if (rescanAgainContainer == null) {
        break missing;
      }

      missingId = "sendOtp";
      Button sendOtp = rootView.findViewById(R.id.send_otp);
      if (sendOtp == null) {
        break missing;
      }

      missingId = "verifiedBadge";
      ImageView verifiedBadge = rootView.findViewById(R.id.verified_badge);
      if (verifiedBadge == null) {
        break missing;
      }

      // Reached only when all twenty lookups succeeded; the cast then requires the root itself to
      // be a RelativeLayout, else ClassCastException is thrown instead of the missing-view
      // exception.
      return new ContentQrcodeScannerTestBinding((RelativeLayout) rootView, actionContainer,
          alertListLabel, alertListLayout, approveDeclineContainer, barcodeResult, close, confirm,
          decline, entryTime, errorContainer, exitTime, memberImage, memberInfo, memberName,
          memberNumber, partnershipEndDate, rescanAgain, rescanAgainContainer, sendOtp,
          verifiedBadge);
    }
    // missingId is never stale here: every path to this line is a break taken right after the name
    // was assigned, for example "Missing required view with ID: verifiedBadge" when only the last
    // lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
