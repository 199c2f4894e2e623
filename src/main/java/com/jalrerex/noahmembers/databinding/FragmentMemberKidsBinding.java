/*
 * Holds the RelativeLayout root and the single RecyclerView kidList of
 * R.layout.fragment_member_kids. Either inflate overload inflates the layout and passes its top
 * view to bind. bind finds kidList, checks it and calls the private constructor, and a missing
 * kidList ends in a NullPointerException naming it.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentMemberKidsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView kidList;

  private FragmentMemberKidsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView kidList) {
    this.rootView = rootView;
    this.kidList = kidList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberKidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout's own root. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_member_kids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberKidsBinding bind(@NonNull View rootView) {
    RecyclerView kidList = rootView.findViewById(R.id.kidList);
    if (kidList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("kidList"));
    }
    // Casts the root to RelativeLayout, so a root of any other type throws ClassCastException
    // here.
    return new FragmentMemberKidsBinding((RelativeLayout) rootView, kidList);
  }
}
