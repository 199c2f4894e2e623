/*
 * Wraps the content_daily_prayer layout, rooted in a ConstraintLayout, with typed access to a
 * RecyclerView of prayers, a search EditText and the LinearLayout around it. Callers inflate
 * through either inflate overload, or pass an existing root to bind. Every path ends in bind,
 * which finds the three views in order and throws a NullPointerException with the field name of
 * the first one missing.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentDailyPrayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView prayersList;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  private ContentDailyPrayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView prayersList, @NonNull EditText search,
      @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.prayersList = prayersList;
    this.search = search;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDailyPrayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDailyPrayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout parameters from parent here; attachment waits for addView so
    // that bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.content_daily_prayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDailyPrayerBinding bind(@NonNull View rootView) {
    // Records the field name of the first missing view for the error message.
    String missingId;
    // The order is prayers_list, search, search_container. For example, a layout lacking only
    // search_container passes the first two checks and fails with a message ending in
    // "searchContainer".
    missingId: {
      missingId = "prayersList";
      RecyclerView prayersList = rootView.findViewById(R.id.prayers_list);
      if (prayersList == null) {
        break missingId;
      }

      missingId = "search";
      // findViewById returns the first match in the subtree, so the search field and its container
      // must carry distinct ids for both fields to point at the intended views.
      EditText search = rootView.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      missingId = "searchContainer";
      LinearLayout searchContainer = rootView.findViewById(R.id.search_container);
      if (searchContainer == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, and a different root type throws
      // ClassCastException.
      return new ContentDailyPrayerBinding((ConstraintLayout) rootView, prayersList, search,
          searchContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
