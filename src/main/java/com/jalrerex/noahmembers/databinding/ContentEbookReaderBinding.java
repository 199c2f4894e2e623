/*
 * Wraps the content_ebook_reader layout, rooted in a NestedScrollView, with typed access to three
 * label TextViews and three RecyclerViews. The RecyclerViews are eBookGridList, eBookList and
 * eChaptersGridList, each paired by name with a book, category or chapters label. Either inflate
 * overload builds the tree and passes its root to bind, which can also wrap an existing root. bind
 * resolves all six views in a fixed order, and it produces an instance only when every one exists,
 * throwing a NullPointerException that names the first missing field otherwise.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentEbookReaderBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView bookLabel;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final TextView chaptersLabel;

  /**
   * eBookGridList and eBookList are two separate RecyclerViews found by the distinct ids
   * e_book_grid_list and e_book_list, so each can hold its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView eBookGridList;

  @NonNull
  public final RecyclerView eBookList;

  @NonNull
  public final RecyclerView eChaptersGridList;

  /**
   * This constructor is private, and bind is its only caller; the argument order matches the
   * sequence of lookups in bind.
   */
  private ContentEbookReaderBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView bookLabel, @NonNull TextView categoryLabel,
      @NonNull TextView chaptersLabel, @NonNull RecyclerView eBookGridList,
      @NonNull RecyclerView eBookList, @NonNull RecyclerView eChaptersGridList) {
    this.rootView = rootView;
    this.bookLabel = bookLabel;
    this.categoryLabel = categoryLabel;
    this.chaptersLabel = chaptersLabel;
    this.eBookGridList = eBookGridList;
    this.eBookList = eBookList;
    this.eChaptersGridList = eChaptersGridList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEbookReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: with no parent given, the inflater builds no layout parameters for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEbookReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the returned root is the layout's own NestedScrollView; only
    // addView below attaches it, and only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_ebook_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEbookReaderBinding bind(@NonNull View rootView) {
    // Records the field name of the first missing view for the error message.
    String missingId;
    // The checks run as book_label, category_label, chapters_label, e_book_grid_list, e_book_list
    // and e_chapters_grid_list. If the three labels exist but e_book_grid_list does not, the
    // message ends in "eBookGridList", and the last two lists are not searched.
    missingId: {
      missingId = "bookLabel";
      TextView bookLabel = rootView.findViewById(R.id.book_label);
      if (bookLabel == null) {
        break missingId;
      }

      missingId = "categoryLabel";
      TextView categoryLabel = rootView.findViewById(R.id.category_label);
      if (categoryLabel == null) {
        break missingId;
      }

      missingId = "chaptersLabel";
      TextView chaptersLabel = rootView.findViewById(R.id.chapters_label);
      if (chaptersLabel == null) {
        break missingId;
      }

      missingId = "eBookGridList";
      RecyclerView eBookGridList = rootView.findViewById(R.id.e_book_grid_list);
      if (eBookGridList == null) {
        break missingId;
      }

      missingId = "eBookList";
      RecyclerView eBookList = rootView.findViewById(R.id.e_book_list);
      if (eBookList == null) {
        break missingId;
      }

      missingId = "eChaptersGridList";
      RecyclerView eChaptersGridList = rootView.findViewById(R.id.e_chapters_grid_list);
      if (eChaptersGridList == null) {
        break missingId;
      }

      // The cast needs the root to be a NestedScrollView; any other root throws
      // ClassCastException.
      return new ContentEbookReaderBinding((NestedScrollView) rootView, bookLabel, categoryLabel,
          chaptersLabel, eBookGridList, eBookList, eChaptersGridList);
    }
    // missingId here always holds the name set just before the failed lookup, because each
    // assignment precedes its search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
