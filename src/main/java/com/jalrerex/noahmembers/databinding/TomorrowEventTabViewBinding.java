/*
 * Binds the tomorrow_event_tab_view layout, a RelativeLayout root with count and tabName
 * TextViews. Inflate creates the view tree and hands its root to bind, which resolves both
 * children or throws a NullPointerException naming the first missing one.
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

public final class TomorrowEventTabViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView tabName;

  private TomorrowEventTabViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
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
  public static TomorrowEventTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TomorrowEventTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Not attaching keeps the returned view as this
    // layout's root.
    View root = inflater.inflate(R.layout.tomorrow_event_tab_view, parent, false);
    // Callers asking to attach must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TomorrowEventTabViewBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found.
    int id;
    String missingId;
    // Order matters for the error: with count present and tabName missing, the message is "Missing
    // required view with ID: tabName".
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

      // Requires a RelativeLayout root for the cast to succeed.
      return new TomorrowEventTabViewBinding((RelativeLayout) rootView, count, tabName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
