/*
 * Binds the layout content_noahdrive_duplicate_report to four typed child views under a
 * RelativeLayout root. inflate builds the tree and hands it to bind, which looks up each view by
 * ID in a fixed order. bind then constructs the immutable binding, or throws NullPointerException
 * naming the first view it could not find.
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

public final class ContentNoahdriveDuplicateReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Read from ID progress_bar_2, a view separate from progressBar; both must exist in the layout.
   */
  @NonNull
  public final ProgressBar progressBar2;

  private ContentNoahdriveDuplicateReportBinding(@NonNull RelativeLayout rootView,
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
  public static ContentNoahdriveDuplicateReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNoahdriveDuplicateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root while a non-null parent still supplies
    // LayoutParams; attaching happens by hand below, and only then is a non-null parent required.
    View root = inflater.inflate(R.layout.content_noahdrive_duplicate_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNoahdriveDuplicateReportBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, which is reported if the view is missing.
    String missingId;
    // Lookup order is errorContainer, list, progressBar, progressBar2, so with both progress bars
    // missing the error names "progressBar".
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

      // The cast requires the layout root to be a RelativeLayout, or bind throws
      // ClassCastException after all lookups pass.
      return new ContentNoahdriveDuplicateReportBinding((RelativeLayout) rootView, errorContainer,
          list, progressBar, progressBar2);
    }
    // Reached only through a break, so missingId always holds the field whose lookup returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
