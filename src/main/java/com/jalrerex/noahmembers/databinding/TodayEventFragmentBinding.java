/*
 * Binds the today_event_fragment layout: a RelativeLayout root with a RecyclerView list, an
 * EditText search field and the LinearLayout that contains the search field. It uses the same ids
 * and field types as the this-month and tomorrow fragment bindings, so only the inflated layout
 * differs. Bind resolves the three children in order and throws on the first one missing.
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

public final class TodayEventFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dailymannaList;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  private TodayEventFragmentBinding(@NonNull RelativeLayout rootView,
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
  public static TodayEventFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayEventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The false flag makes inflate return the new
    // root, which bind needs.
    View root = inflater.inflate(R.layout.today_event_fragment, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayEventFragmentBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found.
    int id;
    String missingId;
    // Checks run list, then search, then container. A layout lacking only the container still
    // passes the first two checks before throwing "Missing required view with ID:
    // searchContainer".
    missingId: {
      id = R.id.dailymanna_list;
      RecyclerView dailymannaList = rootView.findViewById(id);
      if (dailymannaList == null) {
        missingId = "dailymannaList";
        break missingId;
      }

      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        missingId = "search";
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        missingId = "searchContainer";
        break missingId;
      }

      // Only after every lookup succeeds. A root that is not a RelativeLayout makes this cast
      // throw.
      return new TodayEventFragmentBinding((RelativeLayout) rootView, dailymannaList, search,
          searchContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
