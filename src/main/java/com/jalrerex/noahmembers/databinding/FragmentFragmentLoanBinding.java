/*
 * Wraps the RelativeLayout root of the fragment_fragment_loan layout as a ViewBinding with no
 * child views bound, so the root is its only state. Both inflate methods end in bind, which
 * rejects a null root and casts it.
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

public final class FragmentFragmentLoanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentFragmentLoanBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragmentLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragmentLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which is what
    // bind needs. Attaching is done by addView instead, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fragment_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragmentLoanBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentFragmentLoanBinding((RelativeLayout) rootView);
  }
}
