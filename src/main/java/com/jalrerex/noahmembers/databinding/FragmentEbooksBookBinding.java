/*
 * Binds the fragment_ebooks_book layout to its RelativeLayout root and a single RecyclerView of
 * books. inflate builds the tree and passes the root to bind, which looks up the list and throws
 * if it is absent.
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

public final class FragmentEbooksBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bookList;

  private FragmentEbooksBookBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bookList) {
    this.rootView = rootView;
    this.bookList = bookList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbooksBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbooksBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is done by hand below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ebooks_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbooksBookBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block. The missing-view exception is thrown
    // directly, with the field name "bookList".
    RecyclerView bookList = rootView.findViewById(R.id.book_list);
    if (bookList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("bookList"));
    }
    // The cast requires the layout's root to be a RelativeLayout, the type getRoot returns.
    return new FragmentEbooksBookBinding((RelativeLayout) rootView, bookList);
  }
}
