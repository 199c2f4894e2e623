/*
 * Gives typed access to the one ViewPager of the layout_center_viewpager layout. The layout is
 * inflated straight into a required parent. That parent serves as both the search root for bind
 * and the value getRoot returns.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalrerex.noahmembers.R;

public final class LayoutCenterViewpagerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager viewpagerContainer;

  private LayoutCenterViewpagerBinding(@NonNull View rootView,
      @NonNull ViewPager viewpagerContainer) {
    this.rootView = rootView;
    this.viewpagerContainer = viewpagerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the views to parent. The result is not kept because
    // bind searches parent directly.
    inflater.inflate(R.layout.layout_center_viewpager, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCenterViewpagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingName;
    missingId: {
      missingName = "viewpagerContainer";
      ViewPager viewpagerContainer = rootView.findViewById(R.id.viewpager_container);
      if (viewpagerContainer == null) {
        break missingId;
      }

      return new LayoutCenterViewpagerBinding(rootView, viewpagerContainer);
    }
    // Reached only through the break, so the message always names viewpagerContainer, the single
    // view this binding needs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
