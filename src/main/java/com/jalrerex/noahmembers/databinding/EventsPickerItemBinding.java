/*
 * Wraps the events_picker_item layout, which is a RelativeLayout holding two TextViews, in one
 * binding object. Both inflate methods delegate to bind, which checks each child ID and throws
 * when either one is missing. Only a fully bound object is ever returned.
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

public final class EventsPickerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.member_phone and used only as a TextView here; nothing in this code
   * constrains what it displays.
   */
  @NonNull
  public final TextView memberPhone;

  @NonNull
  public final TextView rowTitle;

  private EventsPickerItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView memberPhone,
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
  public static EventsPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind always receives the item root rather than the
    // parent.
    View root = inflater.inflate(R.layout.events_picker_item, parent, false);
    // A true attachToParent with a null parent makes this addView call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsPickerItemBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so the first missing one can be reported.
    String missingId;
    missingId: {
      missingId = "memberPhone";
      TextView memberPhone = rootView.findViewById(R.id.member_phone);
      if (memberPhone == null) {
        break missingId;
      }

      missingId = "rowTitle";
      // If member_phone is absent, the exception names "memberPhone" and this lookup never runs.
      TextView rowTitle = rootView.findViewById(R.id.row_title);
      if (rowTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails with ClassCastException at this point.
      return new EventsPickerItemBinding((RelativeLayout) rootView, memberPhone, rowTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
