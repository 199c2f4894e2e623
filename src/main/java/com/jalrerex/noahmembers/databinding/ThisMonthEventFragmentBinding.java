/*
 * Holds typed references to the views of the this_month_event_fragment layout: a RecyclerView
 * list, an EditText search box and a LinearLayout search container, all under a RelativeLayout
 * root. Both inflate methods inflate that layout and pass its root to bind. Bind is also the entry
 * point for a view that was inflated elsewhere. It finds each required child by id and either
 * returns a filled binding or throws, so a caller never holds a binding with a null field.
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

public final class ThisMonthEventFragmentBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns the same view bind was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dailymannaList;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  private ThisMonthEventFragmentBinding(@NonNull RelativeLayout rootView,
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
  public static ThisMonthEventFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThisMonthEventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. Passing false stops the
    // inflater from attaching the view, so the returned view is the layout's own root and not the
    // parent. Attaching, when asked for, happens by hand below.
    View root = inflater.inflate(R.layout.this_month_event_fragment, parent, false);
    // A true flag with a null parent fails on the addView call, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThisMonthEventFragmentBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found.
    int id;
    String missingId;
    // Lookups run in field order and stop at the first miss. If search and searchContainer were
    // both absent, the message would read "Missing required view with ID: search".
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

      // Reached only when all three lookups succeed. The cast requires the root to be a
      // RelativeLayout, otherwise a ClassCastException is thrown instead of the
      // NullPointerException below.
      return new ThisMonthEventFragmentBinding((RelativeLayout) rootView, dailymannaList, search,
          searchContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
