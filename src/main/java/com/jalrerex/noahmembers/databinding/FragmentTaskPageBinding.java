/*
 * Gives typed access to six views of the fragment_task_page layout. Each inflate overload builds
 * the view tree and passes its root to bind. bind looks up each view by ID and stores it in a
 * final field of a new instance, and a caller may also call bind directly on a tree it already
 * holds. Every field is set once in the constructor and never reassigned, so a binding keeps the
 * same view references for its whole life.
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

public final class FragmentTaskPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private FragmentTaskPageBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentTaskPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and has no container to build its layout
    // parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters and the returned view is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_task_page, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskPageBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup records its field name before searching, and a null result breaks out of the
    // labeled block, skipping the return and reaching the throw with that name. Because views are
    // checked in order, a layout missing both list and search reports only list.
    missingId: {
      missingId = "errorContainer";
      RelativeLayout errorContainer = rootView.findViewById(R.id.error_container);
      if (errorContainer == null) {
        break missingId;
      }

      missingId = "list";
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

      // The cast requires the root passed in to be a RelativeLayout; any other root type fails
      // here with a ClassCastException, after all lookups have succeeded.
      return new FragmentTaskPageBinding((RelativeLayout) rootView, errorContainer, list,
          progressBar, progressBar2, search, searchContainer);
    }
    // The message names the Java field, not the resource: a missing R.id.progress_bar_2 reads
    // "Missing required view with ID: progressBar2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
