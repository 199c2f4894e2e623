/*
 * Gives the prayers home screen typed access to its four views: a RecyclerView list, a search
 * EditText, its LinearLayout container and a toolbar, all under a CoordinatorLayout root. inflate
 * builds R.layout.activity_prayers_home and passes the root to bind. bind resolves each ID in turn
 * and builds an immutable instance only when all four are present.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityPrayersHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView prayersList;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPrayersHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView prayersList, @NonNull EditText search,
      @NonNull LinearLayout searchContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.prayersList = prayersList;
    this.search = search;
    this.searchContainer = searchContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrayersHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayersHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attaching waits for the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_prayers_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrayersHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingField;
    missingId: {
      id = R.id.prayers_list;
      missingField = "prayersList";
      // The lookup covers rootView and its descendants; a view of another class under this ID
      // throws ClassCastException instead of reaching the null check.
      RecyclerView prayersList = rootView.findViewById(id);
      if (prayersList == null) {
        break missingId;
      }

      id = R.id.search;
      missingField = "search";
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_container;
      missingField = "searchContainer";
      LinearLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingField = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Succeeds only if the root passed to bind is a CoordinatorLayout.
      return new ActivityPrayersHomeBinding((CoordinatorLayout) rootView, prayersList, search,
          searchContainer, toolbar);
    }
    // Example: with prayers_list and search found but no search_container, the message names
    // "searchContainer" and toolbar is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
