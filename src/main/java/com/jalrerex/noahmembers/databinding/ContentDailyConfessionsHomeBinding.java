/*
 * Binds content_daily_confessions_home to typed references for a RecyclerView list, a search
 * EditText and its LinearLayout container, all under a ConstraintLayout root. inflate creates the
 * tree detached, optionally adds it to a parent, and then passes it to bind. bind checks the three
 * ids in order and either builds the holder or throws, naming the first view that is absent.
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

public final class ContentDailyConfessionsHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dailyMannaList;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  private ContentDailyConfessionsHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dailyMannaList, @NonNull EditText search,
      @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.dailyMannaList = dailyMannaList;
    this.search = search;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDailyConfessionsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDailyConfessionsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, inflate would return the parent,
    // and bind would receive the wrong root.
    View root = inflater.inflate(R.layout.content_daily_confessions_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDailyConfessionsHomeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    // Any failed lookup breaks out of this block to the throw. The return inside is reached only
    // when all three views were found.
    missingId: {
      missingId = "dailyMannaList";
      RecyclerView dailyMannaList = rootView.findViewById(R.id.dailyManna_list);
      if (dailyMannaList == null) {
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

      // The cast requires a ConstraintLayout root. A layout with the same three ids but a
      // different root type fails here.
      return new ContentDailyConfessionsHomeBinding((ConstraintLayout) rootView, dailyMannaList,
          search, searchContainer);
    }
    // For example, a root lacking R.id.search_container passes the first two lookups, and the
    // message ends in "searchContainer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
