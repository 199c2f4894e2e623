/*
 * Holds the views of the next_month_event_fragment layout so callers reach them as typed fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each child by ID and only then calls the private constructor, so an instance
 * exists only when all three views are present.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NextMonthEventFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dailymannaList;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  private NextMonthEventFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dailymannaList, @NonNull EditText search,
      @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.dailymannaList = dailymannaList;
    this.search = search;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextMonthEventFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextMonthEventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params from it. Attaching is left to
    // addView below, so the tree is added at most once. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.next_month_event_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextMonthEventFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.dailymanna_list;
      missingId = "dailymannaList";
      RecyclerView dailymannaList = rootView.findViewById(id);
      if (dailymannaList == null) {
        break missingId;
      }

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

      return new NextMonthEventFragmentBinding((RelativeLayout) rootView, dailymannaList, search,
          searchContainer);
    }
    // Reached only by a break. If R.id.search is absent, missingId is "search" and the message
    // reads "Missing required view with ID: search".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
