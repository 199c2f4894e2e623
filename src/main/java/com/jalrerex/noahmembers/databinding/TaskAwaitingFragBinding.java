/*
 * Binds the task_awaiting_frag layout, whose root is a RelativeLayout, to six typed view fields.
 * The inflate overloads create the view tree and pass its root to bind. bind looks the views up by
 * ID in field order and builds an instance only when all six exist. Otherwise it throws, naming
 * the first view it could not find.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class TaskAwaitingFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final RecyclerView list;

  /**
   * progressBar and progressBar2 are separate views, found by the IDs progress_bar and
   * progress_bar_2.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  private TaskAwaitingFragBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout errorContainer, @NonNull RecyclerView list,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar2,
      @NonNull EditText search, @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.list = list;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.search = search;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskAwaitingFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params. The caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskAwaitingFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. attachToParent true with
    // a null parent makes addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.task_awaiting_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskAwaitingFragBinding bind(@NonNull View rootView) {
    // The field name of the view being looked up is kept for the error message.
    String missingId;
    // Each lookup records its field name first, then breaks out of the labeled block if the view
    // is null. If progress_bar_2 is missing, errorContainer, list and progressBar are found first,
    // and the exception names progressBar2.
    missingId: {
      missingId = "errorContainer";
      RelativeLayout errorContainer = rootView.findViewById(R.id.error_container);
      if (errorContainer == null) {
        break missingId;
      }

      missingId = "list";
      // findViewById searches the root and all its descendants by ID, so the RecyclerView may sit
      // at any depth.
      RecyclerView list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "progressBar2";
      ProgressBar progressBar2 = rootView.findViewById(R.id.progress_bar_2);
      if (progressBar2 == null) {
        break missingId;
      }

      missingId = "search";
      EditText search = rootView.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      missingId = "searchContainer";
      LinearLayout searchContainer = rootView.findViewById(R.id.search_container);
      if (searchContainer == null) {
        break missingId;
      }

      // The cast means bind accepts only a RelativeLayout root, otherwise ClassCastException is
      // thrown.
      return new TaskAwaitingFragBinding((RelativeLayout) rootView, errorContainer, list,
          progressBar, progressBar2, search, searchContainer);
    }
    // Thrown only after a break, because the successful path returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
