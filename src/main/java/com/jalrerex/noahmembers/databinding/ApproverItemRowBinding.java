/*
 * Holds typed references to the RelativeLayout root of approver_item_row and its two TextViews,
 * phone and title. Either inflate overload or a direct bind call on an existing view produces the
 * object, and every field is guaranteed non-null once construction succeeds.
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

public final class ApproverItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView memberPhone;

  @NonNull
  public final TextView rowTitle;

  private ApproverItemRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView memberPhone,
      @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.memberPhone = memberPhone;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApproverItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApproverItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater without attaching it lets the root take layout params from
    // that parent; the manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.approver_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApproverItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      // The name reported for a missing view is the field name, not the resource name. A layout
      // lacking R.id.member_phone reports "memberPhone".
      missingId = "memberPhone";
      TextView memberPhone = (TextView) rootView.findViewById(R.id.member_phone);
      if (memberPhone == null) {
        break missingId;
      }

      missingId = "rowTitle";
      TextView rowTitle = (TextView) rootView.findViewById(R.id.row_title);
      if (rowTitle == null) {
        break missingId;
      }

      // Casting the root means bind accepts only a RelativeLayout.
      return new ApproverItemRowBinding((RelativeLayout) rootView, memberPhone, rowTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
