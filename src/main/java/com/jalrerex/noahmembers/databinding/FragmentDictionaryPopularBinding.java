/*
 * Binds the fragment_dictionary_popular layout to a FrameLayout root with a RecyclerView, a search
 * EditText and its LinearLayout container. inflate creates the tree and passes the root to bind,
 * which can also take a root inflated elsewhere. bind resolves the three ids in order and throws
 * at the first missing one, naming its field.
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

public final class FragmentDictionaryPopularBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares the id featured_dict_list with the featured, favourite and alphabetical layouts, hence
   * the field name.
   */
  @NonNull
  public final RecyclerView featuredDictList;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  private FragmentDictionaryPopularBinding(@NonNull FrameLayout rootView,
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
  public static FragmentDictionaryPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictionaryPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. A requested attach happens by hand below
    // and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_dictionary_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictionaryPopularBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, which is reported if the view is missing.
    String missingId;
    // Each null lookup breaks to the throw after the block. A missing search_container, checked
    // last, is reported as "searchContainer" after the other two were found.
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

      // Reached only when every lookup succeeded. A root that is not a FrameLayout makes the cast
      // throw.
      return new FragmentDictionaryPopularBinding((FrameLayout) rootView, featuredDictList, search,
          searchContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
