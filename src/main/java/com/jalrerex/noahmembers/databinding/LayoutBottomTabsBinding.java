/*
 * Wraps the single TabLayout of the layout_bottom_tabs layout for typed access. Unlike the
 * bindings that inflate a detached root, inflate here adds the layout's views straight into the
 * given parent. The parent itself then becomes the binding's root, and bind searches it for the
 * tabs.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutBottomTabsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TabLayout tabsBottom;

  private LayoutBottomTabsBinding(@NonNull View rootView, @NonNull TabLayout tabsBottom) {
    this.rootView = rootView;
    this.tabsBottom = tabsBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTabsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent. That
    // is why parent, not the returned view, is passed to bind.
    inflater.inflate(R.layout.layout_bottom_tabs, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBottomTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingName;
    missingId: {
      missingName = "tabsBottom";
      TabLayout tabsBottom = rootView.findViewById(R.id.tabsBottom);
      if (tabsBottom == null) {
        break missingId;
      }

      return new LayoutBottomTabsBinding(rootView, tabsBottom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
