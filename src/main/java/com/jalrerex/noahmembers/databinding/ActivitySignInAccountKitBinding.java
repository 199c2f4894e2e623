/*
 * Binds the activity_sign_in_account_kit layout, which exposes no child views, only its
 * ConstraintLayout root. inflate creates the tree, and bind only checks the root for null and
 * casts it.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivitySignInAccountKitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySignInAccountKitBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInAccountKitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInAccountKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent by hand, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_sign_in_account_kit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInAccountKitBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected explicitly
    // here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are made, and a root of another type fails this cast with
    // ClassCastException.
    return new ActivitySignInAccountKitBinding((ConstraintLayout) rootView);
  }
}
