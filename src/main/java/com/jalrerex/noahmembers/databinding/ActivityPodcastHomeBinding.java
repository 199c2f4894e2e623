/*
 * Gives typed access to the CoordinatorLayout root of R.layout.activity_podcast_home and three of
 * its children: a RelativeLayout, a ProgressBar and a Toolbar. Both inflate overloads delegate to
 * bind, which is also the entry point for a tree built elsewhere. bind either returns a fully
 * populated binding or throws.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityPodcastHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPodcastHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout loadingContainer, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPodcastHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodcastHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params. The explicit addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_podcast_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodcastHomeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The three ids are checked in declaration order, and the break carries the name of the first
    // absent one to the throw below. A layout lacking only progress_bar fails with "Missing
    // required view with ID: progressBar", and toolbar is then not looked up.
    missingId: {
      id = R.id.loading_container;
      RelativeLayout loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        missingId = "loadingContainer";
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        missingId = "progressBar";
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      // The root cast happens here, after the lookups, so a non-CoordinatorLayout root still fails
      // even when all three children exist.
      return new ActivityPodcastHomeBinding((CoordinatorLayout) rootView, loadingContainer,
          progressBar, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
