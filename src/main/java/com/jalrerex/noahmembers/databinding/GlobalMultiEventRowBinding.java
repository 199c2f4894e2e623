/*
 * Collects the four views of the global_multi_event_row layout (event time text, background
 * container, group name text and select-group text) behind one holder with a RelativeLayout root.
 * bind checks them in a fixed order and stops at the first absent one. As a result, inflate and
 * bind either return a fully populated holder or throw.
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

public final class GlobalMultiEventRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eventTime;

  /**
   * This is a RelativeLayout found by ID inside the row. It is a separate object from the private
   * root unless the root itself carries the layout_background ID.
   */
  @NonNull
  public final RelativeLayout layoutBackground;

  @NonNull
  public final TextView listGroupName;

  @NonNull
  public final TextView selectGroup;

  private GlobalMultiEventRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView eventTime, @NonNull RelativeLayout layoutBackground,
      @NonNull TextView listGroupName, @NonNull TextView selectGroup) {
    this.rootView = rootView;
    this.eventTime = eventTime;
    this.layoutBackground = layoutBackground;
    this.listGroupName = listGroupName;
    this.selectGroup = selectGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalMultiEventRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalMultiEventRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_multi_event_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalMultiEventRowBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported.
    String missingField;
    // Each failed check jumps past the return to the throw. For example, with event_time and
    // layout_background present but listGroupName absent, the message names "listGroupName" and
    // selectGroup is never looked up.
    missingId: {
      missingField = "eventTime";
      TextView eventTime = (TextView) rootView.findViewById(R.id.event_time);
      if (eventTime == null) {
        break missingId;
      }

      missingField = "layoutBackground";
      RelativeLayout layoutBackground = (RelativeLayout) rootView.findViewById(R.id.layout_background);
      if (layoutBackground == null) {
        break missingId;
      }

      missingField = "listGroupName";
      // The IDs listGroupName and selectGroup are camel case, unlike the snake case of the first
      // two. The same two IDs are also looked up by GlobalMultiItemRowBinding.
      TextView listGroupName = (TextView) rootView.findViewById(R.id.listGroupName);
      if (listGroupName == null) {
        break missingId;
      }

      missingField = "selectGroup";
      TextView selectGroup = (TextView) rootView.findViewById(R.id.selectGroup);
      if (selectGroup == null) {
        break missingId;
      }

      return new GlobalMultiEventRowBinding((RelativeLayout) rootView, eventTime,
          layoutBackground, listGroupName, selectGroup);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
