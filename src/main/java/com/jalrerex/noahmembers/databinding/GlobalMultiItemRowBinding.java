/*
 * Wraps the global_multi_item_row layout, exposing the group name and select-group TextViews under
 * a RelativeLayout root. It uses the same two view IDs as GlobalMultiEventRowBinding, without the
 * time and background views. inflate builds the tree, and bind validates and wraps it.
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

public final class GlobalMultiItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listGroupName;

  @NonNull
  public final TextView selectGroup;

  private GlobalMultiItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView listGroupName, @NonNull TextView selectGroup) {
    this.rootView = rootView;
    this.listGroupName = listGroupName;
    this.selectGroup = selectGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalMultiItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalMultiItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView so the inflater returns this layout's root
    // rather than parent. bind relies on that root for its lookups and cast.
    View root = inflater.inflate(R.layout.global_multi_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalMultiItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported.
    String missingField;
    // listGroupName is checked first, so when both views are absent the message names only
    // "listGroupName".
    missingId: {
      missingField = "listGroupName";
      TextView listGroupName = (TextView) rootView.findViewById(R.id.listGroupName);
      if (listGroupName == null) {
        break missingId;
      }

      missingField = "selectGroup";
      TextView selectGroup = (TextView) rootView.findViewById(R.id.selectGroup);
      if (selectGroup == null) {
        break missingId;
      }

      return new GlobalMultiItemRowBinding((RelativeLayout) rootView, listGroupName,
          selectGroup);
    }
    // The message carries the binding's field name, not a layout resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
