/*
 * Binds the fragment_dictionary_category layout to a FrameLayout root, a RecyclerView of
 * categories, a search EditText and the LinearLayout holding it. inflate creates the tree and
 * delegates to bind, which resolves the three ids in a fixed order. bind stops with a
 * NullPointerException at the first missing one, and otherwise passes all views to the private
 * constructor.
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

public final class FragmentDictionaryCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the other dictionary layouts, this list comes from the id dictionary_categories_list
   * rather than featured_dict_list.
   */
  @NonNull
  public final RecyclerView dictionaryCategoriesList;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  private FragmentDictionaryCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView dictionaryCategoriesList, @NonNull EditText search,
      @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.dictionaryCategoriesList = dictionaryCategoriesList;
    this.search = search;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictionaryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictionaryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done on the next lines,
    // and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dictionary_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictionaryCategoryBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, which is reported if the view is missing.
    String missingId;
    // The first null result breaks out of this block and falls through to the throw. For example,
    // a missing search_container reports "searchContainer" after the list and search were found.
    missingId: {
      missingId = "dictionaryCategoriesList";
      RecyclerView dictionaryCategoriesList = rootView.findViewById(R.id.dictionary_categories_list);
      if (dictionaryCategoriesList == null) {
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

      // Runs only after all three lookups succeed. The cast demands a FrameLayout root.
      return new FragmentDictionaryCategoryBinding((FrameLayout) rootView, dictionaryCategoriesList,
          search, searchContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
