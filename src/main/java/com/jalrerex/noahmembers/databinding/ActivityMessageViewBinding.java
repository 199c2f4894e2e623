/*
 * Wraps the view tree of R.layout.activity_message_view and exposes its delete and goBack image
 * views and its toolbar as typed fields. The inflate methods build the tree and pass it to bind.
 * bind looks up each required view by id and returns a binding only when all three are found;
 * otherwise it throws.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityMessageViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMessageViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView delete, @NonNull ImageView goBack, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.delete = delete;
    this.goBack = goBack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivityMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the parent only supplies layout params; attaching is done
    // by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageViewBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its field name.
    String missingId;
    // Each lookup that finds its view falls through to the next one. Any break skips the return
    // and lands on the throw with the name assigned last: if goBack and toolbar are both absent,
    // the message names goBack.
    missingId: {
      missingId = "delete";
      ImageView delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      missingId = "goBack";
      ImageView goBack = rootView.findViewById(R.id.go_back);
      if (goBack == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityMessageViewBinding((CoordinatorLayout) rootView, delete, goBack, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
