/*
 * Holds typed references to the nine child views of the all_event_fragment layout under a
 * RelativeLayout root. inflate builds the tree and calls bind. bind resolves each ID in field
 * declaration order and throws a NullPointerException naming the first absent view; otherwise it
 * passes all nine to the private constructor, so no field is ever null.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class AllEventFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dailymannaList;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final TextView getSearch;

  @NonNull
  public final RelativeLayout noDataLayout;

  /**
   * Declared as EditText, so a view at the search ID that is only a TextView fails the cast in
   * bind. getSearch, sinceDate and untilDate accept any TextView.
   */
  @NonNull
  public final EditText search;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final TextView sinceDate;

  @NonNull
  public final TextView untilDate;

  /**
   * Private. bind calls it only after every lookup has passed its null check.
   */
  private AllEventFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dailymannaList, @NonNull LinearLayout dateContainer,
      @NonNull RelativeLayout dateLayout, @NonNull TextView getSearch,
      @NonNull RelativeLayout noDataLayout, @NonNull EditText search,
      @NonNull RelativeLayout searchContainer, @NonNull TextView sinceDate,
      @NonNull TextView untilDate) {
    this.rootView = rootView;
    this.dailymannaList = dailymannaList;
    this.dateContainer = dateContainer;
    this.dateLayout = dateLayout;
    this.getSearch = getSearch;
    this.noDataLayout = noDataLayout;
    this.search = search;
    this.searchContainer = searchContainer;
    this.sinceDate = sinceDate;
    this.untilDate = untilDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllEventFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so that inflate returns its own root for bind. parent only
   * provides layout parameters and must be non-null when attachToParent is true.
   */
  @NonNull
  public static AllEventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_event_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a RelativeLayout, and its subtree must contain all nine IDs.
   * findViewById searches rootView and its descendants.
   */
  @NonNull
  public static AllEventFragmentBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Example: if dailymanna_list and date_container resolve but date_layout returns null, the
      // break leaves the block with missingId still "dateLayout". The remaining six lookups never
      // run.
      missingId = "dailymannaList";
      RecyclerView dailymannaList = (RecyclerView) rootView.findViewById(R.id.dailymanna_list);
      if (dailymannaList == null) {
        break missingId;
      }

      missingId = "dateContainer";
      LinearLayout dateContainer = (LinearLayout) rootView.findViewById(R.id.date_container);
      if (dateContainer == null) {
        break missingId;
      }

      missingId = "dateLayout";
      RelativeLayout dateLayout = (RelativeLayout) rootView.findViewById(R.id.date_layout);
      if (dateLayout == null) {
        break missingId;
      }

      missingId = "getSearch";
      TextView getSearch = (TextView) rootView.findViewById(R.id.get_search);
      if (getSearch == null) {
        break missingId;
      }

      missingId = "noDataLayout";
      RelativeLayout noDataLayout = (RelativeLayout) rootView.findViewById(R.id.no_data_layout);
      if (noDataLayout == null) {
        break missingId;
      }

      missingId = "search";
      EditText search = (EditText) rootView.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      missingId = "searchContainer";
      RelativeLayout searchContainer =
          (RelativeLayout) rootView.findViewById(R.id.search_container);
      if (searchContainer == null) {
        break missingId;
      }

      missingId = "sinceDate";
      TextView sinceDate = (TextView) rootView.findViewById(R.id.since_date);
      if (sinceDate == null) {
        break missingId;
      }

      missingId = "untilDate";
      TextView untilDate = (TextView) rootView.findViewById(R.id.until_date);
      if (untilDate == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The RelativeLayout cast is the only check on the
      // root's type.
      return new AllEventFragmentBinding((RelativeLayout) rootView, dailymannaList, dateContainer,
          dateLayout, getSearch, noDataLayout, search, searchContainer, sinceDate, untilDate);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
