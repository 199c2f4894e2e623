/*
 * Wraps the inflated verify_member_otp_for_bus layout so callers reach its expiry-date text,
 * member-name text and user image through typed fields instead of repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind finds each child by ID and throws with
 * the field name of the first one that is absent. Only after all three are found does it call the
 * private constructor, so every instance holds three non-null views.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class VerifyMemberOtpForBusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView expDate;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final ImageView userImage;

  private VerifyMemberOtpForBusBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView expDate, @NonNull TextView memberName, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.expDate = expDate;
    this.memberName = memberName;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyMemberOtpForBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyMemberOtpForBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. A non-null parent still supplies the root's
    // layout params, and the call returns the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.verify_member_otp_for_bus, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyMemberOtpForBusBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "expDate";
      TextView expDate = rootView.findViewById(R.id.exp_date);
      if (expDate == null) {
        break missingId;
      }

      missingId = "memberName";
      TextView memberName = rootView.findViewById(R.id.member_name);
      if (memberName == null) {
        break missingId;
      }

      missingId = "userImage";
      ImageView userImage = rootView.findViewById(R.id.user_image);
      if (userImage == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new VerifyMemberOtpForBusBinding((RelativeLayout) rootView, expDate, memberName,
          userImage);
    }
    // The message names the field rather than the resource ID. For example, if exp_date is found
    // but member_name is not, it ends with memberName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
