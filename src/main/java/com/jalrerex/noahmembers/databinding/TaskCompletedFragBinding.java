/*
 * Gives typed access to thirteen views of a screen rooted in a RelativeLayout: an EditText with
 * two ImageViews beside it, three RelativeLayouts, a LinearLayout holding date texts, two
 * ProgressBars, a RecyclerView and TextViews. inflate builds the screen from its layout resource
 * and hands the root to bind. bind looks up every view once and fails on the first one absent.
 * Callers then use the final public fields instead of searching the tree again.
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

public final class TaskCompletedFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelSearch;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView getSearch;

  /**
   * A RecyclerView from AndroidX, so the layout must declare that class or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound from R.id.progress_bar_2, an ID separate from progressBar's, so both bars must exist in
   * the layout.
   */
  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final EditText search;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView sinceDate;

  @NonNull
  public final TextView untilDate;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private TaskCompletedFragBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelSearch, @NonNull LinearLayout dateContainer,
      @NonNull RelativeLayout errorContainer, @NonNull TextView getSearch,
      @NonNull RecyclerView list, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar2, @NonNull EditText search,
      @NonNull RelativeLayout searchContainer, @NonNull ImageView searchIcon,
      @NonNull RelativeLayout searchLayout, @NonNull TextView sinceDate,
      @NonNull TextView untilDate) {
    this.rootView = rootView;
    this.cancelSearch = cancelSearch;
    this.dateContainer = dateContainer;
    this.errorContainer = errorContainer;
    this.getSearch = getSearch;
    this.list = list;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.search = search;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.sinceDate = sinceDate;
    this.untilDate = untilDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCompletedFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCompletedFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this screen's root rather than the parent, which is
    // what bind needs. A true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.task_completed_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCompletedFragBinding bind(@NonNull View rootView) {
    // The field name of each view is recorded before its lookup, for the error message.
    String missingId;
    // Thirteen lookups run in alphabetical field-name order, and each failure breaks out to the
    // throw, so the later views are not searched. If sinceDate and untilDate are both missing,
    // only sinceDate is named.
    missingId: {
      missingId = "cancelSearch";
      ImageView cancelSearch = rootView.findViewById(R.id.cancel_search);
      if (cancelSearch == null) {
        break missingId;
      }

      missingId = "dateContainer";
      LinearLayout dateContainer = rootView.findViewById(R.id.date_container);
      if (dateContainer == null) {
        break missingId;
      }

      missingId = "errorContainer";
      RelativeLayout errorContainer = rootView.findViewById(R.id.error_container);
      if (errorContainer == null) {
        break missingId;
      }

      missingId = "getSearch";
      TextView getSearch = rootView.findViewById(R.id.get_search);
      if (getSearch == null) {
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
      RelativeLayout searchContainer = rootView.findViewById(R.id.search_container);
      if (searchContainer == null) {
        break missingId;
      }

      missingId = "searchIcon";
      ImageView searchIcon = rootView.findViewById(R.id.search_icon);
      if (searchIcon == null) {
        break missingId;
      }

      missingId = "searchLayout";
      RelativeLayout searchLayout = rootView.findViewById(R.id.search_layout);
      if (searchLayout == null) {
        break missingId;
      }

      missingId = "sinceDate";
      TextView sinceDate = rootView.findViewById(R.id.since_date);
      if (sinceDate == null) {
        break missingId;
      }

      missingId = "untilDate";
      TextView untilDate = rootView.findViewById(R.id.until_date);
      if (untilDate == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other type throws
      // ClassCastException before an instance is made.
      return new TaskCompletedFragBinding((RelativeLayout) rootView, cancelSearch, dateContainer,
          errorContainer, getSearch, list, progressBar, progressBar2, search, searchContainer,
          searchIcon, searchLayout, sinceDate, untilDate);
    }
    // The exception is unchecked, so callers need no try block. Its message ends with the field
    // name, for example untilDate when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
