/*
 * Binds the content_rewards_layout layout: a WebView, a SwipeRefreshLayout and an included section
 * wrapped in its own NoInternetBinding. Either inflate path ends in bind, which looks up the three
 * children in turn and throws on the first one that is missing.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentRewardsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a nested binding object rather than a View. Its own fields give access to the
   * children of the included section.
   */
  @NonNull
  public final NoInternetBinding noInternetLayout;

  @NonNull
  public final WebView rewardsView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ContentRewardsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoInternetBinding noInternetLayout, @NonNull WebView rewardsView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.noInternetLayout = noInternetLayout;
    this.rewardsView = rewardsView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other inflate methods here: parent supplies LayoutParams only, and when
    // attachToParent is true, parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.content_rewards_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRewardsLayoutBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "noInternetLayout";
      // The included root is looked up as a plain View. Checking its children is left to
      // NoInternetBinding.bind, and any exception from that call ends this method before
      // rewards_view is searched.
      View noInternetLayout = rootView.findViewById(R.id.no_internet_layout);
      if (noInternetLayout == null) {
        break missingId;
      }
      NoInternetBinding binding_noInternetLayout = NoInternetBinding.bind(noInternetLayout);

      missingId = "rewardsView";
      WebView rewardsView = rootView.findViewById(R.id.rewards_view);
      if (rewardsView == null) {
        break missingId;
      }

      missingId = "swipeRefresh";
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ContentRewardsLayoutBinding((ConstraintLayout) rootView, binding_noInternetLayout,
          rewardsView, swipeRefresh);
    }
    // Only a break reaches this line. The message names the field, so a missing swipe_refresh
    // reports "swipeRefresh".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
