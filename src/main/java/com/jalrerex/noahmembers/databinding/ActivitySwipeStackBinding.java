/*
 * Binds the activity_swipe_stack layout, giving typed access to a background ImageView, a
 * SwipeStack from the link.fls.swipestack library and a toolbar under a CoordinatorLayout root.
 * The inflate overloads inflate the tree and delegate to bind. bind resolves the three views in
 * order and throws on the first one missing.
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

import link.fls.swipestack.SwipeStack;

public final class ActivitySwipeStackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by id background_iamge; if it is missing, the reported name is "backgroundIamge".
   */
  @NonNull
  public final ImageView backgroundIamge;

  @NonNull
  public final SwipeStack swipeStack;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySwipeStackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backgroundIamge, @NonNull SwipeStack swipeStack,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backgroundIamge = backgroundIamge;
    this.swipeStack = swipeStack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwipeStackBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwipeStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_swipe_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwipeStackBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingId;
    // A break from any lookup below skips the return and reaches the throw with the name set just
    // before it. For example, with background_iamge present but swipeStack absent, the message
    // ends in "swipeStack".
    missingId: {
      missingId = "backgroundIamge";
      ImageView backgroundIamge = rootView.findViewById(R.id.background_iamge);
      if (backgroundIamge == null) {
        break missingId;
      }

      missingId = "swipeStack";
      // findViewById is generic, so a view with this id that is not a SwipeStack causes a
      // ClassCastException at this assignment rather than the missing-view error.
      SwipeStack swipeStack = rootView.findViewById(R.id.swipeStack);
      if (swipeStack == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all three views are found.
      return new ActivitySwipeStackBinding((CoordinatorLayout) rootView, backgroundIamge,
          swipeStack, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
