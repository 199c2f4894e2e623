/*
 * Binds the task_activity_frag layout, whose root is a RelativeLayout, to typed fields for an
 * error container, a RecyclerView and two progress bars. inflate creates the tree and delegates to
 * bind. bind resolves the four ids in order and returns a binding only when all four exist;
 * otherwise it throws naming the first missing one.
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

public final class TaskActivityFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Looked up under progress_bar_2; both progress bars are required, so a layout with only one
   * fails binding.
   */
  @NonNull
  public final ProgressBar progressBar2;

  private TaskActivityFragBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout errorContainer, @NonNull RecyclerView list,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar2) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.list = list;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view stays unattached until the addView call below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.task_activity_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityFragBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    int id;
    String missingId;
    // Leaving this block by break always ends in the throw below; the return inside is the only
    // successful exit.
    missingId: {
      id = R.id.error_container;
      missingId = "errorContainer";
      RelativeLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.list;
      missingId = "list";
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_2;
      missingId = "progressBar2";
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new TaskActivityFragBinding((RelativeLayout) rootView, errorContainer, list,
          progressBar, progressBar2);
    }
    // Example: with error_container and list present but progress_bar absent, the message names
    // progressBar and progressBar2 is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
