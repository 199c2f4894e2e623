/*
 * Binds the fragment_dictionary_favourite layout to a FrameLayout root with a RecyclerView, a
 * search EditText and its LinearLayout container. Both inflate overloads end in bind, which can
 * also be called on a root inflated elsewhere. bind resolves the three ids in order and throws,
 * naming the field, for the first one absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentDictionaryFavouriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the same id, featured_dict_list, as the featured, popular and alphabetical layouts, so
   * the field name does not reflect this screen.
   */
  @NonNull
  public final RecyclerView featuredDictList;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  private FragmentDictionaryFavouriteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView featuredDictList, @NonNull EditText search,
      @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.featuredDictList = featuredDictList;
    this.search = search;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictionaryFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictionaryFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true, the root is added
    // by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dictionary_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictionaryFavouriteBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, which is reported if the view is missing.
    String missingId;
    // Any null lookup breaks to the throw after the block. If featured_dict_list is absent, the
    // message names "featuredDictList" and neither search view is looked up.
    missingId: {
      missingId = "featuredDictList";
      RecyclerView featuredDictList = rootView.findViewById(R.id.featured_dict_list);
      if (featuredDictList == null) {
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

      // Reached only with all three views present. The root must be a FrameLayout or the cast
      // throws.
      return new FragmentDictionaryFavouriteBinding((FrameLayout) rootView, featuredDictList, search,
          searchContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
