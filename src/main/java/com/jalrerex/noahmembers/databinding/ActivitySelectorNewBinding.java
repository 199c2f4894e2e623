/*
 * Binds the activity_selector_new layout, whose RelativeLayout root holds a TabLayout and a
 * SwipelessViewPager. inflate creates the tree and passes its root to bind. bind finds tabs and
 * then viewPager by ID and builds the instance only if both exist; otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.libs.SwipelessViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySelectorNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final SwipelessViewPager viewPager;

  private ActivitySelectorNewBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout tabs,
      @NonNull SwipelessViewPager viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectorNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_selector_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectorNewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Order matters for the error message: when both views are absent it names tabs, because the
      // break happens before viewPager is searched.
      missingId = "tabs";
      TabLayout tabs = (TabLayout) rootView.findViewById(R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      missingId = "viewPager";
      // The cast needs the view with ID view_pager to be a SwipelessViewPager or a subclass of it.
      SwipelessViewPager viewPager = (SwipelessViewPager) rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySelectorNewBinding((RelativeLayout) rootView, tabs, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
