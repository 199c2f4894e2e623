/*
 * Binds seven named views of R.layout.activity_task, under a RelativeLayout root, to final fields.
 * inflate inflates the layout, optionally adds it to a parent and passes the root to bind. bind
 * finds each view by ID in declaration order and throws NullPointerException naming the first one
 * that is absent, so a returned instance never holds null. Fields are set once in the private
 * constructor and never change after.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appbarLayout;

  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RelativeLayout recyclerLayout;

  private ActivityTaskBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout appbarLayout,
      @NonNull RelativeLayout dialogContainer, @NonNull RelativeLayout errorContainer,
      @NonNull RecyclerView list, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar2, @NonNull RelativeLayout recyclerLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.dialogContainer = dialogContainer;
    this.errorContainer = errorContainer;
    this.list = list;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.recyclerLayout = recyclerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; the parent only lends layout params. Attaching is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingName;
    // Only the first missing view is reported. For example, if list is present but progress_bar is
    // absent, the block exits at progressBar and progress_bar_2 and recycler_layout are never
    // looked up.
    missingId: {
      missingName = "appbarLayout";
      RelativeLayout appbarLayout = rootView.findViewById(R.id.appbar_layout);
      if (appbarLayout == null) {
        break missingId;
      }

      missingName = "dialogContainer";
      RelativeLayout dialogContainer = rootView.findViewById(R.id.dialog_container);
      if (dialogContainer == null) {
        break missingId;
      }

      missingName = "errorContainer";
      RelativeLayout errorContainer = rootView.findViewById(R.id.error_container);
      if (errorContainer == null) {
        break missingId;
      }

      missingName = "list";
      RecyclerView list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      missingName = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingName = "progressBar2";
      // A second ProgressBar with its own ID, and it is required just like the first.
      ProgressBar progressBar2 = rootView.findViewById(R.id.progress_bar_2);
      if (progressBar2 == null) {
        break missingId;
      }

      missingName = "recyclerLayout";
      RelativeLayout recyclerLayout = rootView.findViewById(R.id.recycler_layout);
      if (recyclerLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up; it must be a RelativeLayout or ClassCastException
      // is thrown.
      return new ActivityTaskBinding((RelativeLayout) rootView, appbarLayout, dialogContainer,
          errorContainer, list, progressBar, progressBar2, recyclerLayout);
    }
    // Thrown only after a break. The message names the field rather than the resource ID, e.g.
    // "Missing required view with ID: recyclerLayout" for R.id.recycler_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
