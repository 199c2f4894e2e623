/*
 * Binds a row layout under a RelativeLayout root with a background RelativeLayout and two text
 * views, listGroupName and selectGroup. Callers inflate through either overload, which delegates
 * to bind, or bind a view they already hold. bind finds the three children in order and throws a
 * NullPointerException naming the first one absent.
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

public final class LabelMultiEventRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBackground;

  @NonNull
  public final TextView listGroupName;

  @NonNull
  public final TextView selectGroup;

  private LabelMultiEventRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBackground, @NonNull TextView listGroupName,
      @NonNull TextView selectGroup) {
    this.rootView = rootView;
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
  public static LabelMultiEventRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelMultiEventRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the row itself with layout parameters from
    // parent. Attaching is then optional and needs a non-null parent.
    View root = inflater.inflate(R.layout.label_multi_event_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelMultiEventRowBinding bind(@NonNull View rootView) {
    // Holds the field name of the first missing view for the error message.
    String id;
    // The message uses the field name, not the resource id: a missing layout_background gives
    // "Missing required view with ID: layoutBackground".
    missingId: {
      id = "layoutBackground";
      RelativeLayout layoutBackground = rootView.findViewById(R.id.layout_background);
      if (layoutBackground == null) {
        break missingId;
      }

      id = "listGroupName";
      // These two ids are referenced in camel case, matching the field names, unlike
      // layout_background above.
      TextView listGroupName = rootView.findViewById(R.id.listGroupName);
      if (listGroupName == null) {
        break missingId;
      }

      id = "selectGroup";
      TextView selectGroup = rootView.findViewById(R.id.selectGroup);
      if (selectGroup == null) {
        break missingId;
      }

      return new LabelMultiEventRowBinding((RelativeLayout) rootView, layoutBackground,
          listGroupName, selectGroup);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
