/*
 * Binds the overdue-task screen: a RelativeLayout root with an error container, a RecyclerView
 * list, two ProgressBars and a search EditText inside a LinearLayout. The inflate overloads create
 * R.layout.fragment_task_over_due and hand the root to bind. bind finds the six children by ID in
 * a fixed order and returns a binding holding them all. It throws naming the first view missing.
 * The IDs, field types and lookup order match those in FragmentTaskApproverBinding, so both
 * screens' layouts must define the same six IDs.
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

public final class FragmentTaskOverDueBinding implements ViewBinding {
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
   * Reachable only through bind, which supplies six views it has already checked for null.
   */
  private FragmentTaskOverDueBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentTaskOverDueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskOverDueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; a supplied parent only shapes the root's layout
    // parameters. attachToParent true adds it with addView afterwards and so requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_task_over_due, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskOverDueBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup first records its ID and field name, so a break carries the right name to the
    // throw. For example, if error_container is missing, bind stops there and reports
    // errorContainer without looking up the other five.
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

      // search must be an EditText and search_container a LinearLayout; findViewById's generic
      // return is assigned straight to these types.
      id = R.id.search;
      missingId = "search";
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_container;
      missingId = "searchContainer";
      LinearLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      // Wraps the root cast to RelativeLayout; a root of another type throws ClassCastException
      // here rather than the missing-view exception below.
      return new FragmentTaskOverDueBinding((RelativeLayout) rootView, errorContainer, list,
          progressBar, progressBar2, search, searchContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
