/*
 * Wraps the inflated fragment_ebooks_chapter layout so callers reach its RecyclerView through a
 * typed field instead of a repeated lookup. Both inflate overloads pass the new view tree to bind,
 * which looks up the list by ID and builds a binding only when the lookup succeeds; otherwise it
 * throws before any instance exists, so a constructed binding never holds a null view.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentEbooksChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView ebookCategoryList;

  private FragmentEbooksChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView ebookCategoryList) {
    this.rootView = rootView;
    this.ebookCategoryList = ebookCategoryList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbooksChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbooksChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is false in every case, so parent only supplies
    // layout params for the root; attaching happens through the addView below.
    View root = inflater.inflate(R.layout.fragment_ebooks_chapter, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbooksChapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name for the error message.
    int id;
    String name;
    missingId: {
      id = R.id.ebook_category_list;
      name = "ebookCategoryList";
      RecyclerView ebookCategoryList = rootView.findViewById(id);
      if (ebookCategoryList == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; it runs only after the list was
      // found.
      return new FragmentEbooksChapterBinding((RelativeLayout) rootView, ebookCategoryList);
    }
    // name holds the field name, not the numeric ID, so the message ends with "ebookCategoryList".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
