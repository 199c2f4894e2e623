/*
 * Binds the content_dream_dictionay_items layout, rooted in a ConstraintLayout, to a RecyclerView
 * called featuredDictList, a search EditText and the LinearLayout containing it. The
 * single-argument inflate produces a detached tree, and the three-argument form can add it to a
 * parent. Both then call bind, which also accepts any root inflated elsewhere. bind finds the
 * three views in a fixed order and throws on the first one missing.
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

public final class ContentDreamDictionayItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView featuredDictList;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  private ContentDreamDictionayItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView featuredDictList, @NonNull EditText search,
      @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.featuredDictList = featuredDictList;
    this.search = search;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDreamDictionayItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no layout parameters are built for the root and the caller
    // supplies them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDreamDictionayItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the inflater returns the layout's root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.content_dream_dictionay_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDreamDictionayItemsBinding bind(@NonNull View rootView) {
    // Records the field name of the first missing view for the error message.
    String missingId;
    // The first check that fails decides the message: for example, with featured_dict_list present
    // but search absent, it ends in "search", and search_container is never looked up.
    missingId: {
      missingId = "featuredDictList";
      RecyclerView featuredDictList = rootView.findViewById(R.id.featured_dict_list);
      if (featuredDictList == null) {
        break missingId;
      }

      missingId = "search";
      // The ids search and search_container match those the content_daily_prayer binding uses, and
      // each lookup is scoped to this binding's own root.
      EditText search = rootView.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      missingId = "searchContainer";
      LinearLayout searchContainer = rootView.findViewById(R.id.search_container);
      if (searchContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ContentDreamDictionayItemsBinding((ConstraintLayout) rootView, featuredDictList,
          search, searchContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
