/*
 * Gives typed access to the fragment_bible_books layout: a RecyclerView, an inner
 * ConstraintLayout, an EditText and a LinearLayout, under a ConstraintLayout root. Callers get a
 * binding either from inflate, which builds the tree and hands it to bind, or from bind on an
 * existing tree. bind looks up the four IDs in order and throws NullPointerException naming the
 * first missing one, so every field of a returned binding is set.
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

public final class FragmentBibleBooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bookList;

  /**
   * This field is found by R.id.constraintLayout, while rootView is the view passed to bind. They
   * are the same object only if the root itself carries that ID.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  private FragmentBibleBooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bookList, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText search, @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.bookList = bookList;
    this.constraintLayout = constraintLayout;
    this.search = search;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBibleBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBibleBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_bible_books, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBibleBooksBinding bind(@NonNull View rootView) {
    // Holds the field name of the lookup under way, so the throw below can report it. With
    // search_container missing, the message ends in "searchContainer".
    String missingId;
    missingId: {
      missingId = "bookList";
      RecyclerView bookList = rootView.findViewById(R.id.bookList);
      if (bookList == null) {
        break missingId;
      }

      missingId = "constraintLayout";
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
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

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentBibleBooksBinding((ConstraintLayout) rootView, bookList, constraintLayout,
          search, searchContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
