/*
 * Collects the ViewPager, the RelativeLayout and the TabLayout of the layout_center_profile layout
 * into one object. inflate adds the layout under the required parent and binds the parent itself,
 * so getRoot returns that parent rather than a view of the layout. bind can also be called on any
 * view whose subtree holds all three IDs.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalrerex.noahmembers.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutCenterProfileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final RelativeLayout relLayout2;

  @NonNull
  public final TabLayout tblPages;

  private LayoutCenterProfileBinding(@NonNull View rootView, @NonNull ViewPager container,
      @NonNull RelativeLayout relLayout2, @NonNull TabLayout tblPages) {
    this.rootView = rootView;
    this.container = container;
    this.relLayout2 = relLayout2;
    this.tblPages = tblPages;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterProfileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it receives the inflated views and is then handed to bind as
    // the root. A null is therefore rejected up front with a named exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_center_profile, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCenterProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingName;
    // Views are looked up in field order: container, relLayout2, then tblPages. If several are
    // absent, the exception names only the first, for example container.
    missingId: {
      missingName = "container";
      ViewPager container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingName = "relLayout2";
      RelativeLayout relLayout2 = rootView.findViewById(R.id.relLayout2);
      if (relLayout2 == null) {
        break missingId;
      }

      missingName = "tblPages";
      TabLayout tblPages = rootView.findViewById(R.id.tbl_pages);
      if (tblPages == null) {
        break missingId;
      }

      return new LayoutCenterProfileBinding(rootView, container, relLayout2, tblPages);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
