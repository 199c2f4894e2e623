/*
 * Gives typed access to the activity_birthday_remainder layout: a CoordinatorLayout root plus its
 * toolbar. inflate builds the tree, attaches it only if asked, and calls bind, where the single
 * toolbar check decides between returning a binding and throwing.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityBirthdayRemainderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBirthdayRemainderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBirthdayRemainderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBirthdayRemainderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout parameters. Attachment is
    // the separate step below and requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_birthday_remainder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBirthdayRemainderBinding bind(@NonNull View rootView) {
    // Falling out of this block means no toolbar was found. The message below then always reads
    // "Missing required view with ID: toolbar".
    missingId: {
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The root itself must be a CoordinatorLayout for this cast; bind does not search for it.
      return new ActivityBirthdayRemainderBinding((CoordinatorLayout) rootView, toolbar);
    }
    String missingId = "toolbar";
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
