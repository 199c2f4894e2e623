/*
 * Binds the row layout, a RelativeLayout root holding two TextViews, to an object with typed
 * references to both. The inflate methods create the tree and pass its root to bind. bind looks up
 * rowCode and then row_title, and either builds the binding or throws, naming the first view it
 * could not find.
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

public final class RowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowCode;

  @NonNull
  public final TextView rowTitle;

  private RowBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowCode,
      @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.rowCode = rowCode;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the row detached; the caller must add getRoot() to a container for it to show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to shape the root's layout params, since attach is false here and
    // any attaching is done in the next step.
    View root = inflater.inflate(R.layout.row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // Looked up before row_title, so a layout missing both reports rowCode.
      id = R.id.rowCode;
      missingId = "rowCode";
      TextView rowCode = rootView.findViewById(id);
      if (rowCode == null) {
        break missingId;
      }

      id = R.id.row_title;
      missingId = "rowTitle";
      TextView rowTitle = rootView.findViewById(id);
      if (rowTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast after both lookups
      // succeed.
      return new RowBinding((RelativeLayout) rootView, rowCode, rowTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
