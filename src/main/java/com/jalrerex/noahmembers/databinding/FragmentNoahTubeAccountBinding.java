/*
 * Wraps the inflated fragment_noah_tube_account layout, which exposes no child views, only its
 * FrameLayout root through getRoot. Both inflate overloads inflate the tree and pass it to bind,
 * which checks only the root.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentNoahTubeAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentNoahTubeAccountBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoahTubeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoahTubeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below with addView, never by the inflater.
    View root = inflater.inflate(R.layout.fragment_noah_tube_account, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoahTubeAccountBinding bind(@NonNull View rootView) {
    // With no child lookups to dereference rootView, this explicit check is the only thing
    // stopping a null root; a cast of null succeeds in Java and would otherwise yield a holder
    // whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout.
    return new FragmentNoahTubeAccountBinding((FrameLayout) rootView);
  }
}
