/*
 * Binds the week_event_tab_view layout to typed fields. Either inflate method builds the view tree
 * and passes it to bind, which looks up the count and tab_name TextViews and stores them with the
 * root. The root must be a RelativeLayout, and a missing child raises a NullPointerException that
 * names the field.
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

public final class WeekEventTabViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView tabName;

  private WeekEventTabViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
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
  public static WeekEventTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekEventTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and only then added to parent, so bind
    // always gets the inflated root rather than the parent; attachToParent true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.week_event_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekEventTabViewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view it needs before the null check.
    String missingId;
    // Any failed lookup breaks out to the single throw below, and missingId still holds the field
    // being looked up, e.g. "tabName" when count exists but tab_name does not.
    missingId: {
      missingId = "count";
      TextView count = rootView.findViewById(R.id.count);
      if (count == null) {
        break missingId;
      }

      missingId = "tabName";
      TextView tabName = rootView.findViewById(R.id.tab_name);
      if (tabName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout.
      return new WeekEventTabViewBinding((RelativeLayout) rootView, count, tabName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
