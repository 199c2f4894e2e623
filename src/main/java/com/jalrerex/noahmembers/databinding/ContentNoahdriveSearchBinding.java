/*
 * Binds the search screen layout content_noahdrive_search to seven typed child views under a
 * RelativeLayout root. The inflate overloads build the view tree and pass its root to bind. bind
 * finds each child by ID in a fixed order and hands them all to the private constructor, so an
 * instance exists only when every view was found. On the first failed lookup, bind throws
 * NullPointerException carrying that field's name instead.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentNoahdriveSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout barLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout noFolderValueLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText search;

  /**
   * A second ProgressBar, separate from progressBar; each is looked up by its own ID, and both
   * must be present.
   */
  @NonNull
  public final ProgressBar viewMoreProgressBar;

  private ContentNoahdriveSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull RelativeLayout barLayout,
      @NonNull RecyclerView list, @NonNull RelativeLayout noFolderValueLayout,
      @NonNull ProgressBar progressBar, @NonNull EditText search,
      @NonNull ProgressBar viewMoreProgressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.barLayout = barLayout;
    this.list = list;
    this.noFolderValueLayout = noFolderValueLayout;
    this.progressBar = progressBar;
    this.search = search;
    this.viewMoreProgressBar = viewMoreProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNoahdriveSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNoahdriveSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root while a non-null parent still provides
    // LayoutParams; attaching is done manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_noahdrive_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNoahdriveSearchBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, which is reported if the view is missing.
    String missingId;
    missingId: {
      missingId = "backButton";
      ImageView backButton = rootView.findViewById(R.id.back_button);
      if (backButton == null) {
        break missingId;
      }

      missingId = "barLayout";
      RelativeLayout barLayout = rootView.findViewById(R.id.bar_layout);
      if (barLayout == null) {
        break missingId;
      }

      missingId = "list";
      // The layout must declare this ID as a RecyclerView or a subclass of it; any other class
      // fails with ClassCastException at this assignment.
      RecyclerView list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      missingId = "noFolderValueLayout";
      RelativeLayout noFolderValueLayout = rootView.findViewById(R.id.no_folder_value_layout);
      if (noFolderValueLayout == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "search";
      // The view with this ID must be an EditText or a subclass of it; a plain TextView here fails
      // the implicit cast in findViewById.
      EditText search = rootView.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      missingId = "viewMoreProgressBar";
      ProgressBar viewMoreProgressBar = rootView.findViewById(R.id.view_more_progress_bar);
      if (viewMoreProgressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or bind throws
      // ClassCastException even after all seven lookups succeed.
      return new ContentNoahdriveSearchBinding((RelativeLayout) rootView, backButton, barLayout,
          list, noFolderValueLayout, progressBar, search, viewMoreProgressBar);
    }
    // Reached only by a break, so the message names the first absent view in lookup order, e.g.
    // "noFolderValueLayout" if it and search are both missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
