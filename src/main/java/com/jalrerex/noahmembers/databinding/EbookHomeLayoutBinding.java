package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalrerex.noahmembers.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of ebook_home_layout. bind checks the views before the private constructor runs,
 * so no field but the two TabItems is null; TabLayout turns TabItems into tabs and does not keep
 * them as views.
 */
public final class EbookHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager container;

  @Nullable
  public final TabItem tabItem;

  @Nullable
  public final TabItem tabItem2;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private EbookHomeLayoutBinding(@NonNull LinearLayout rootView, @NonNull ViewPager container,
      @Nullable TabItem tabItem, @Nullable TabItem tabItem2, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.tabItem = tabItem;
    this.tabItem2 = tabItem2;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbookHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbookHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching inside the inflater would return the parent, and the lookups would then search the
    // parent. So the view is inflated unattached and added afterwards.
    View root = inflater.inflate(R.layout.ebook_home_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbookHomeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the name of its field.
    int id;
    String missingId;
    missingId: {
      id = R.id.container;
      missingId = "container";
      // The implicit cast requires the view under R.id.container to be a ViewPager; any other type
      // throws ClassCastException.
      ViewPager container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // TabLayout turns its TabItem children into tabs instead of keeping them in the view tree,
      // so these lookups may return null and are not required.
      TabItem tabItem = rootView.findViewById(R.id.tabItem);
      TabItem tabItem2 = rootView.findViewById(R.id.tabItem2);

      // The lookups stop at the first null, so only the earliest missing view in this order is
      // reported.

      id = R.id.tabs;
      missingId = "tabs";
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws.
      return new EbookHomeLayoutBinding((LinearLayout) rootView, container, tabItem, tabItem2,
          tabs, toolbar);
    }
    // The message carries the field name, e.g. "tabItem2" when R.id.tabItem2 is not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
