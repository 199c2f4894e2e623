/*
 * Gives typed access to a color card row: a background layout and a title text inside a
 * RelativeLayout root. inflate creates the views from the layout resource and passes the root to
 * bind, which can also wrap an existing view. Each child is found once and kept in a final field.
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

public final class TaskColorCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBackground;

  @NonNull
  public final TextView rowTitle;

  private TaskColorCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBackground, @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.layoutBackground = layoutBackground;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskColorCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskColorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the card root rather than the parent. addView then
    // attaches the card when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.task_color_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskColorCardBinding bind(@NonNull View rootView) {
    // The field name of each view is recorded before its lookup, for the error message.
    String missingId;
    // Lookups run in field order and the first null breaks to the throw. If neither view is
    // present, the message names layoutBackground, because that check comes first.
    missingId: {
      missingId = "layoutBackground";
      RelativeLayout layoutBackground = rootView.findViewById(R.id.layout_background);
      if (layoutBackground == null) {
        break missingId;
      }

      missingId = "rowTitle";
      TextView rowTitle = rootView.findViewById(R.id.row_title);
      if (rowTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new TaskColorCardBinding((RelativeLayout) rootView, layoutBackground, rowTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
