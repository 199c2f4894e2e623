/*
 * Wraps the chat_date_separator layout, keeping its LinearLayout root plus the dateContainer and
 * dateHeader children. Both inflate overloads end in bind. bind builds the binding only when both
 * children are found; otherwise it throws, naming the first one that is missing.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ChatDateSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextView dateHeader;

  private ChatDateSeparatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dateContainer, @NonNull TextView dateHeader) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.dateHeader = dateHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDateSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDateSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the layout's own root comes back for bind. If
    // attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.chat_date_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDateSeparatorBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "dateContainer";
      // This resource ID is written in camelCase, unlike the snake_case IDs of other layouts, so
      // the reported name here matches the ID exactly.
      LinearLayout dateContainer = (LinearLayout) rootView.findViewById(R.id.dateContainer);
      if (dateContainer == null) {
        break missingId;
      }

      missingId = "dateHeader";
      TextView dateHeader = (TextView) rootView.findViewById(R.id.dateHeader);
      if (dateHeader == null) {
        break missingId;
      }

      // The unchecked cast requires the root passed to bind to be a LinearLayout; any other type
      // throws ClassCastException.
      return new ChatDateSeparatorBinding((LinearLayout) rootView, dateContainer, dateHeader);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
