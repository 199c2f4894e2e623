/*
 * Gives typed access to the single TextView, row_title, inside the global_item_row layout, whose
 * root is a RelativeLayout. inflate creates the tree and bind verifies and wraps it; the root is
 * then available from getRoot for adding to a container.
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

public final class GlobalItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowTitle;

  private GlobalItemRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater size the root from the parent's
    // layout type. The addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.global_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported.
    String missingField;
    missingId: {
      missingField = "rowTitle";
      TextView rowTitle = (TextView) rootView.findViewById(R.id.row_title);
      if (rowTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException.
      return new GlobalItemRowBinding((RelativeLayout) rootView, rowTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
