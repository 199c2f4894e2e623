/*
 * Binds the obituary_year_picker layout, whose FrameLayout root holds one ListView, and exposes
 * that ListView as a typed field. inflate builds the tree and calls bind, which finds the list by
 * ID or throws naming the missing field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ObituaryYearPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView callResultOptionsPickerListView;

  private ObituaryYearPickerBinding(@NonNull FrameLayout rootView,
      @NonNull ListView callResultOptionsPickerListView) {
    this.rootView = rootView;
    this.callResultOptionsPickerListView = callResultOptionsPickerListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObituaryYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObituaryYearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it by hand below, and only
    // when attachToParent is true; a null parent at that point throws NullPointerException.
    View root = inflater.inflate(R.layout.obituary_year_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObituaryYearPickerBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    missingId: {
      missingId = "callResultOptionsPickerListView";
      // If no view has this ID, the break skips the constructor and the exception below reports
      // callResultOptionsPickerListView. A view of another type gives ClassCastException instead.
      ListView callResultOptionsPickerListView = (ListView) rootView.findViewById(R.id.call_result_options_picker_list_view);
      if (callResultOptionsPickerListView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the list is found, so a different root type
      // fails at this point.
      return new ObituaryYearPickerBinding((FrameLayout) rootView,
          callResultOptionsPickerListView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
