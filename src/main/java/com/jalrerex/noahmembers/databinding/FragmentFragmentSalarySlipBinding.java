/*
 * Binds the fragment_fragment_salary_slip layout, a CoordinatorLayout root with a single
 * RecyclerView, to typed fields. Both inflate methods end in bind, which throws a
 * NullPointerException naming list when R.id.list is not under the root.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentFragmentSalarySlipBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentFragmentSalarySlipBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragmentSalarySlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragmentSalarySlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, reaches bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fragment_salary_slip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragmentSalarySlipBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.list;
      missingName = "list";
      // A view under R.id.list that is not a RecyclerView throws ClassCastException here rather
      // than reaching the missing-view throw.
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a root that is not a CoordinatorLayout fails only
      // after list has been found.
      return new FragmentFragmentSalarySlipBinding((CoordinatorLayout) rootView, list);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
