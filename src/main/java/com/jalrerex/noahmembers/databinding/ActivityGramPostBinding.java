/*
 * Binds the activity_gram_post layout to typed fields, with a RelativeLayout root. Both inflate
 * methods build the tree and hand it to bind. bind finds eight required views: the app bar,
 * toolbar, follow button, loading and main containers, post container, progress bar and a
 * Container list. It then wraps them in one object whose final fields never change after
 * construction. A missing view stops bind with a NullPointerException that names the field, so no
 * instance can hold a null view.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.appbar.AppBarLayout;

import im.ene.toro.widget.Container;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityGramPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button followButton;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final LinearLayout postContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This field is typed as the Container widget, not as RecyclerView. The view at
   * R.id.recycler_view must therefore be a Container, or the cast in bind fails.
   */
  @NonNull
  public final Container recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns each argument unchanged and does no checks; bind has already tested that each one is
   * non-null.
   */
  private ActivityGramPostBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Button followButton, @NonNull RelativeLayout loadingContainer,
      @NonNull RelativeLayout mainContent, @NonNull LinearLayout postContainer,
      @NonNull ProgressBar progressBar, @NonNull Container recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.followButton = followButton;
    this.loadingContainer = loadingContainer;
    this.mainContent = mainContent;
    this.postContainer = postContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGramPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGramPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only shapes the root's layout
    // parameters, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_gram_post, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGramPostBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingId: {
      // Each name is set before its lookup, so a break carries the name of the view that failed.
      // The checks run in field order, so only the first missing view is reported.
      missingId = "appbar";
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "followButton";
      Button followButton = (Button) rootView.findViewById(R.id.follow_button);
      if (followButton == null) {
        break missingId;
      }

      missingId = "loadingContainer";
      RelativeLayout loadingContainer = (RelativeLayout) rootView.findViewById(R.id.loading_container);
      if (loadingContainer == null) {
        break missingId;
      }

      missingId = "mainContent";
      RelativeLayout mainContent = (RelativeLayout) rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      missingId = "postContainer";
      LinearLayout postContainer = (LinearLayout) rootView.findViewById(R.id.post_container);
      if (postContainer == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // A view found under this ID that is not a Container throws ClassCastException.
      Container recyclerView = (Container) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. rootView must itself be a RelativeLayout, or
      // this cast throws.
      return new ActivityGramPostBinding((RelativeLayout) rootView, appbar, followButton,
          loadingContainer, mainContent, postContainer, progressBar, recyclerView, toolbar);
    }
    // Only a break leads here. For example, with no R.id.progress_bar in the tree the message is
    // "Missing required view with ID: progressBar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
