/*
 * Binds the checklist layout, rooted in a RelativeLayout, to typed references for its app bar,
 * progress bar, RecyclerView and toolbar. Both inflate overloads produce the tree and pass its
 * root to bind. bind resolves the four children in order and either returns a binding with all of
 * them set or throws, naming the first absent field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityChecklistLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView reorderList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChecklistLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView reorderList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.progressBar = progressBar;
    this.reorderList = reorderList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChecklistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChecklistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred because inflate with true returns the parent, whereas bind needs the
    // layout's root. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_checklist_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChecklistLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "appBar";
      AppBarLayout appBar = rootView.findViewById(R.id.appBar);
      if (appBar == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "reorderList";
      // missingId records the field name, so an absent reorder_list view is reported as
      // "reorderList".
      RecyclerView reorderList = rootView.findViewById(R.id.reorder_list);
      if (reorderList == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // All four lookups succeeded to get here. The cast requires a RelativeLayout root, otherwise
      // it throws ClassCastException.
      return new ActivityChecklistLayoutBinding((RelativeLayout) rootView, appBar, progressBar,
          reorderList, toolbar);
    }
    // Only reached through a break. For example, if both progress_bar and toolbar are absent, the
    // message names "progressBar" because the toolbar lookup never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
