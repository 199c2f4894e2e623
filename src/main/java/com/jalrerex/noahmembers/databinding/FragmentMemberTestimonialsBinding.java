/*
 * Wraps the inflated fragment_member_testimonials layout, exposing an empty-state container, a
 * RecyclerView list, a search EditText and its LinearLayout container as typed final fields.
 * Inflation and binding are split: inflate builds the view tree, then bind resolves every required
 * child by ID and either returns a holder or throws, naming the first absent child. getRoot
 * returns the RelativeLayout at the top of that tree.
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

public final class FragmentMemberTestimonialsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final RecyclerView praiseFeaturedList;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  private FragmentMemberTestimonialsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyContainer, @NonNull RecyclerView praiseFeaturedList,
      @NonNull EditText search, @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.praiseFeaturedList = praiseFeaturedList;
    this.search = search;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberTestimonialsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root's layout parameters come only from the layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberTestimonialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; a true attachToParent is honoured by the
    // explicit addView below instead.
    View root = inflater.inflate(R.layout.fragment_member_testimonials, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberTestimonialsBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found
    String missingId;
    // Lookups run in field order and stop at the first miss; e.g. a layout lacking
    // praise_featured_list leaves missingId as "praiseFeaturedList", and search and
    // search_container are never looked up.
    missingId: {
      missingId = "emptyContainer";
      RelativeLayout emptyContainer = rootView.findViewById(R.id.empty_container);
      if (emptyContainer == null) {
        break missingId;
      }

      missingId = "praiseFeaturedList";
      RecyclerView praiseFeaturedList = rootView.findViewById(R.id.praise_featured_list);
      if (praiseFeaturedList == null) {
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

      // Only reached when all four children exist; casting a view that is not a RelativeLayout
      // throws ClassCastException.
      return new FragmentMemberTestimonialsBinding((RelativeLayout) rootView, emptyContainer,
          praiseFeaturedList, search, searchContainer);
    }
    // Reports the stored field name, not the layout ID, e.g. "searchContainer" rather than
    // search_container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
