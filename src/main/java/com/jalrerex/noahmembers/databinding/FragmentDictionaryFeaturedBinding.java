/*
 * Binds the fragment_dictionary_featured layout to a FrameLayout root, a RecyclerView list, a
 * search EditText and the LinearLayout around it. inflate builds the view tree and always hands
 * the root to bind. bind resolves the three ids in a fixed order and throws at the first missing
 * one, naming its field.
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

public final class FragmentDictionaryFeaturedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the id featured_dict_list, the same id used for the list in the favourite, popular
   * and alphabetical layouts.
   */
  @NonNull
  public final RecyclerView featuredDictList;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  private FragmentDictionaryFeaturedBinding(@NonNull FrameLayout rootView,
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
  public static FragmentDictionaryFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictionaryFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The next lines add it only when asked, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_dictionary_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictionaryFeaturedBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, which is reported if the view is missing.
    String missingId;
    // A null lookup breaks to the throw below the block. With search absent, the message names
    // "search" and the container lookup is skipped.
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

      // Reached only once all three views were found. The root must be a FrameLayout for the cast
      // to succeed.
      return new FragmentDictionaryFeaturedBinding((FrameLayout) rootView, featuredDictList, search,
          searchContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
