/*
 * Binds the week_event_fragment layout: a RelativeLayout root with a RecyclerView list, an
 * EditText search field and its LinearLayout container. inflate creates the tree and bind resolves
 * the three children by ID, in field order. The private constructor is reached only when all three
 * exist, so each field of an instance is non-null.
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

public final class WeekEventFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dailymannaList;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  private WeekEventFragmentBinding(@NonNull RelativeLayout rootView,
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
  public static WeekEventFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekEventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. A non-null parent still gives the root its layout params,
    // and the layout's own root comes back for bind.
    View root = inflater.inflate(R.layout.week_event_fragment, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekEventFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "dailymannaList";
      // The list field and its resource ID are both dailymanna_list in this layout, and the lookup
      // must keep that exact ID.
      RecyclerView dailymannaList = rootView.findViewById(R.id.dailymanna_list);
      if (dailymannaList == null) {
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

      // Reached only when all three views were found. The root must be a RelativeLayout for the
      // cast to succeed.
      return new WeekEventFragmentBinding((RelativeLayout) rootView, dailymannaList, search,
          searchContainer);
    }
    // For example, if the search field is missing, the message ends with search, and
    // search_container is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
