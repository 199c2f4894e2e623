/*
 * Binds the activity_general_web_view layout, keeping its CoordinatorLayout root and the required
 * toolbar. Both inflate overloads end in bind, which looks up the toolbar id. Bind returns a
 * binding only when the toolbar is present; otherwise it throws a NullPointerException.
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

public final class ActivityGeneralWebViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityGeneralWebViewBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityGeneralWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root instead of the parent; the
    // parent, if given, only supplies layout params before the optional addView.
    View root = inflater.inflate(R.layout.activity_general_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a CoordinatorLayout, otherwise
      // ClassCastException.
      return new ActivityGeneralWebViewBinding((CoordinatorLayout) rootView, toolbar);
    }
    // With one required view, the name in the error message is fixed as toolbar.
    String missingId = "toolbar";
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
