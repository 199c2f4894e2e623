/*
 * Binds the today_event_tab_view layout, a RelativeLayout root holding the TextViews count and
 * tabName. It follows the same inflate-then-bind path as the other tab bindings, which use the
 * same two ids.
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

public final class TodayEventTabViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView tabName;

  private TodayEventTabViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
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
  public static TodayEventTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayEventTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate relative to the parent for layout params, but do not attach, so the returned view is
    // the tab's root.
    View root = inflater.inflate(R.layout.today_event_tab_view, parent, false);
    // Only safe with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayEventTabViewBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found.
    int id;
    String missingId;
    // A missing count stops the search before tabName is looked up, so the error names count
    // alone.
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        missingId = "count";
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = rootView.findViewById(id);
      if (tabName == null) {
        missingId = "tabName";
        break missingId;
      }

      // The root has to be a RelativeLayout for this cast.
      return new TodayEventTabViewBinding((RelativeLayout) rootView, count, tabName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
