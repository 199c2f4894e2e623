/*
 * Binds the content_noah_drive_home layout's twelve views to final fields, among them a
 * RecyclerView, a search EditText, two separate ProgressBars and sort and view-type indicator
 * views. inflate inflates the layout and hands the root to bind. bind checks each id in a fixed
 * order and builds the object only when all twelve exist, so the fields are non-null once
 * construction returns. The first missing id aborts with a NullPointerException naming its field;
 * getRoot returns the RelativeLayout root.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentNoahDriveHomeBinding implements ViewBinding {
  /**
   * The root handed to bind; it is private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionsContainer;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A second ProgressBar under its own id; bind requires both to exist, so removing either from
   * the layout makes binding fail.
   */
  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final ImageView sortByIndicator;

  @NonNull
  public final LinearLayout sortByIndicatorContainer;

  @NonNull
  public final TextView sortByValue;

  @NonNull
  public final ImageView viewTypeIndicator;

  @NonNull
  public final LinearLayout viewTypeIndicatorContainer;

  /**
   * Private, so only bind creates instances, and only after all twelve lookups succeeded.
   */
  private ContentNoahDriveHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionsContainer, @NonNull RelativeLayout errorContainer,
      @NonNull RecyclerView list, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar2, @NonNull EditText search,
      @NonNull LinearLayout searchContainer, @NonNull ImageView sortByIndicator,
      @NonNull LinearLayout sortByIndicatorContainer, @NonNull TextView sortByValue,
      @NonNull ImageView viewTypeIndicator, @NonNull LinearLayout viewTypeIndicatorContainer) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.errorContainer = errorContainer;
    this.list = list;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.search = search;
    this.searchContainer = searchContainer;
    this.sortByIndicator = sortByIndicator;
    this.sortByIndicatorContainer = sortByIndicatorContainer;
    this.sortByValue = sortByValue;
    this.viewTypeIndicator = viewTypeIndicator;
    this.viewTypeIndicatorContainer = viewTypeIndicatorContainer;
  }

  /**
   * Returns the stored RelativeLayout, the same object each call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes yield no LayoutParams until the caller adds
   * the view somewhere.
   */
  @NonNull
  public static ContentNoahDriveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNoahDriveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, while a non-null parent still provides the root's LayoutParams.
    View root = inflater.inflate(R.layout.content_noah_drive_home, parent, false);
    // The view joins parent before bind runs, so it stays attached even if a lookup then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNoahDriveHomeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name that is reported if the view is missing.
    int id;
    String name;
    // Any break skips the remaining lookups and lands on the throw. For example, with progress_bar
    // found but progress_bar_2 absent, name is "progressBar2", so the message tells the two bars
    // apart.
    missingId: {
      id = R.id.actions_container;
      name = "actionsContainer";
      // findViewById casts to the declared type, so a view of an unrelated class at this id fails
      // with ClassCastException rather than being reported missing.
      RelativeLayout actionsContainer = rootView.findViewById(id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.error_container;
      name = "errorContainer";
      RelativeLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.list;
      name = "list";
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      name = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_2;
      name = "progressBar2";
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.search;
      name = "search";
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_container;
      name = "searchContainer";
      LinearLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.sort_by_indicator;
      name = "sortByIndicator";
      ImageView sortByIndicator = rootView.findViewById(id);
      if (sortByIndicator == null) {
        break missingId;
      }

      id = R.id.sort_by_indicator_container;
      name = "sortByIndicatorContainer";
      LinearLayout sortByIndicatorContainer = rootView.findViewById(id);
      if (sortByIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.sort_by_value;
      name = "sortByValue";
      TextView sortByValue = rootView.findViewById(id);
      if (sortByValue == null) {
        break missingId;
      }

      id = R.id.view_type_indicator;
      name = "viewTypeIndicator";
      ImageView viewTypeIndicator = rootView.findViewById(id);
      if (viewTypeIndicator == null) {
        break missingId;
      }

      id = R.id.view_type_indicator_container;
      name = "viewTypeIndicatorContainer";
      LinearLayout viewTypeIndicatorContainer = rootView.findViewById(id);
      if (viewTypeIndicatorContainer == null) {
        break missingId;
      }

      // The tree's root must be a RelativeLayout for this cast; any other root class throws
      // ClassCastException here.
      return new ContentNoahDriveHomeBinding((RelativeLayout) rootView, actionsContainer,
          errorContainer, list, progressBar, progressBar2, search, searchContainer, sortByIndicator,
          sortByIndicatorContainer, sortByValue, viewTypeIndicator, viewTypeIndicatorContainer);
    }
    // Only reached through a break; name then holds the first missing field in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
