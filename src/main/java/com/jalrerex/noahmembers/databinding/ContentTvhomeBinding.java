/*
 * Binds content_tvhome, a RelativeLayout root holding a RecyclerView list, a search EditText and a
 * LinearLayout container. Either inflate overload creates the layout and passes its root to bind.
 * bind resolves the three views in that order and constructs the binding only when each is found.
 * The root is cast to RelativeLayout, so bind suits only views whose root has that type.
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

public final class ContentTvhomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dailymannaList;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  private ContentTvhomeBinding(@NonNull RelativeLayout rootView,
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
  public static ContentTvhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTvhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater use the parent's layout parameters
    // while still returning this layout's root. With attachToParent true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_tvhome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTvhomeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String idName;
    missingId: {
      id = R.id.dailymanna_list;
      idName = "dailymannaList";
      RecyclerView dailymannaList = rootView.findViewById(id);
      if (dailymannaList == null) {
        break missingId;
      }

      id = R.id.search;
      idName = "search";
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_container;
      idName = "searchContainer";
      LinearLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      return new ContentTvhomeBinding((RelativeLayout) rootView, dailymannaList, search,
          searchContainer);
    }
    // Example: if dailymanna_list and search exist but search_container does not, idName is
    // "searchContainer" at the break, giving "Missing required view with ID: searchContainer".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
