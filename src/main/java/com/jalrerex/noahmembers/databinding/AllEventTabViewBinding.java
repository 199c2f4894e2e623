/*
 * Binds the all_event_tab_view layout: a RelativeLayout holding two TextViews, reached as count
 * and tabName. bind looks up count first and tabName second. When both are absent, the
 * NullPointerException message names only "count".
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

public final class AllEventTabViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView tabName;

  /**
   * Private. bind passes the root and both text views only after their null checks.
   */
  private AllEventTabViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
      @NonNull TextView tabName) {
    this.rootView = rootView;
    this.count = count;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllEventTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that bind gets the layout's own root rather than parent. When
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static AllEventTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_event_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllEventTabViewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "count";
      TextView count = (TextView) rootView.findViewById(R.id.count);
      if (count == null) {
        break missingId;
      }

      missingId = "tabName";
      TextView tabName = (TextView) rootView.findViewById(R.id.tab_name);
      if (tabName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new AllEventTabViewBinding((RelativeLayout) rootView, count, tabName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
