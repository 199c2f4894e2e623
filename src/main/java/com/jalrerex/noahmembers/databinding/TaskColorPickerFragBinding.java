/*
 * Gives typed access to the single ListView of a FrameLayout-rooted screen. inflate builds the
 * screen from its layout resource and passes the root to bind, and bind alone can wrap an existing
 * view. The list is found once and kept in a final field.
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

public final class TaskColorPickerFragBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView countryCodePickerListview;

  private TaskColorPickerFragBinding(@NonNull FrameLayout rootView,
      @NonNull ListView countryCodePickerListview) {
    this.rootView = rootView;
    this.countryCodePickerListview = countryCodePickerListview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskColorPickerFragBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout parameters until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskColorPickerFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the FrameLayout root, not the parent, reaches bind. A true
    // attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.task_color_picker_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskColorPickerFragBinding bind(@NonNull View rootView) {
    // The field name of each view is recorded before its lookup, for the error message.
    String missingId;
    // With only one required view, a failed lookup always reports countryCodePickerListview in the
    // exception message.
    missingId: {
      missingId = "countryCodePickerListview";
      ListView countryCodePickerListview = rootView.findViewById(R.id.country_code_picker_listview);
      if (countryCodePickerListview == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new TaskColorPickerFragBinding((FrameLayout) rootView, countryCodePickerListview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
