/*
 * Gives typed access to the two TextViews of the members_picker_item layout and to its
 * RelativeLayout root. inflate builds the tree and hands it to bind, which finds memberPhone and
 * then rowTitle, and constructs the binding only when both exist, so neither field is ever null.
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

public final class MembersPickerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView memberPhone;

  @NonNull
  public final TextView rowTitle;

  private MembersPickerItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView memberPhone,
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
  public static MembersPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; it is added to parent afterwards only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.members_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersPickerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    String missingName;
    missingId: {
      id = R.id.member_phone;
      missingName = "memberPhone";
      TextView memberPhone = rootView.findViewById(id);
      if (memberPhone == null) {
        break missingId;
      }

      id = R.id.row_title;
      missingName = "rowTitle";
      TextView rowTitle = rootView.findViewById(id);
      if (rowTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, not with the
      // NullPointerException below.
      return new MembersPickerItemBinding((RelativeLayout) rootView, memberPhone, rowTitle);
    }
    // If memberPhone is missing, rowTitle is never looked up and the message names memberPhone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
