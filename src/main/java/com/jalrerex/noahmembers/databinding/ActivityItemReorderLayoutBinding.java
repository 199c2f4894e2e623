/*
 * Binds the activity_item_reorder_layout layout to typed fields: an app bar, an error message
 * label, a progress bar, a RecyclerView list and a toolbar, under a RelativeLayout root. The
 * inflate methods build the tree and hand it to bind. bind finds all five views, stopping at the
 * first one missing with a NullPointerException that names its field. Only then does it build the
 * binding, so every final field is non-null.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityItemReorderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView reorderList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views bind found, unchanged and unchecked.
   */
  private ActivityItemReorderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView errorMessage,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView reorderList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.errorMessage = errorMessage;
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
  public static ActivityItemReorderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemReorderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout parameters only. The addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_item_reorder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws after the root has already been attached.
    return bind(root);
  }

  @NonNull
  public static ActivityItemReorderLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingId: {
      // Lookups follow field order, so appBar is reported first when several views are missing.
      missingId = "appBar";
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(R.id.appBar);
      if (appBar == null) {
        break missingId;
      }

      missingId = "errorMessage";
      TextView errorMessage = (TextView) rootView.findViewById(R.id.error_message);
      if (errorMessage == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "reorderList";
      // The view under this ID must be a RecyclerView or a subclass of it, or the cast throws
      // ClassCastException.
      RecyclerView reorderList = (RecyclerView) rootView.findViewById(R.id.reorder_list);
      if (reorderList == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws if the layout's root is not a
      // RelativeLayout.
      return new ActivityItemReorderLayoutBinding((RelativeLayout) rootView, appBar, errorMessage,
          progressBar, reorderList, toolbar);
    }
    // For example, without R.id.error_message in the tree the message is "Missing required view
    // with ID: errorMessage".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
