/*
 * Binds the calender_view layout, whose root is a LinearLayout, to its one MaterialCalendarView
 * child. inflate builds the tree and passes it to bind, which looks up simpleCalendarView by id.
 * bind builds the binding only if that view is found; otherwise it throws a NullPointerException
 * naming the field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class CalenderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCalendarView simpleCalendarView;

  private CalenderViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCalendarView simpleCalendarView) {
    this.rootView = rootView;
    this.simpleCalendarView = simpleCalendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalenderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root itself and the parent
    // only supplies layout params. Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.calender_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalenderViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.simpleCalendarView;
      missingId = "simpleCalendarView";
      MaterialCalendarView simpleCalendarView = rootView.findViewById(id);
      if (simpleCalendarView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here, or the cast throws ClassCastException.
      return new CalenderViewBinding((LinearLayout) rootView, simpleCalendarView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
