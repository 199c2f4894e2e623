/*
 * Binds the fragment_dictionary_alphabetical layout to a FrameLayout root plus a RecyclerView
 * list, a search EditText and its LinearLayout container. Callers get an instance either from
 * inflate, which always ends in bind, or from bind on an existing root. bind checks the three ids
 * in order and throws for the first one not found in the tree.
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

public final class FragmentDictionaryAlphabeticalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Named after the id featured_dict_list, which this layout shares with the featured, favourite
   * and popular layouts bound in sibling classes.
   */
  @NonNull
  public final RecyclerView featuredDictList;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  private FragmentDictionaryAlphabeticalBinding(@NonNull FrameLayout rootView,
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
  public static FragmentDictionaryAlphabeticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictionaryAlphabeticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. When attachToParent is true the root is added
    // below by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_dictionary_alphabetical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictionaryAlphabeticalBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, which is reported if the view is missing.
    String missingId;
    // A null lookup breaks straight to the throw after the block. With search missing, the message
    // ends in "search" and searchContainer is not looked up.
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

      // Reached only when all three views exist. The cast fails if the root is not a FrameLayout.
      return new FragmentDictionaryAlphabeticalBinding((FrameLayout) rootView, featuredDictList,
          search, searchContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
