/*
 * Binds a bible_commentary_card layout: a RelativeLayout root holding a book TextView, a
 * RelativeLayout container and a count TextView. bind checks the three children in order and
 * either returns a binding with all of them set or throws a NullPointerException naming the first
 * one missing. Both inflate overloads build the tree first and then delegate to bind.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class BibleCommentaryCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bibleCommentaryBook;

  @NonNull
  public final RelativeLayout bibleCommentaryBookContainer;

  @NonNull
  public final TextView bibleCommentaryCount;

  private BibleCommentaryCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bibleCommentaryBook,
      @NonNull RelativeLayout bibleCommentaryBookContainer,
      @NonNull TextView bibleCommentaryCount) {
    this.rootView = rootView;
    this.bibleCommentaryBook = bibleCommentaryBook;
    this.bibleCommentaryBookContainer = bibleCommentaryBookContainer;
    this.bibleCommentaryCount = bibleCommentaryCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleCommentaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached card without parent layout params; add getRoot() to a container before it
    // can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleCommentaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching happens only through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bible_commentary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BibleCommentaryCardBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "bibleCommentaryBook";
      TextView bibleCommentaryBook = (TextView) rootView.findViewById(R.id.bible_commentary_book);
      if (bibleCommentaryBook == null) {
        break missingId;
      }

      missingId = "bibleCommentaryBookContainer";
      // The resource ID has a capitalised suffix, while the field and reported name are camelCase.
      // If this view is missing, the message says "bibleCommentaryBookContainer".
      RelativeLayout bibleCommentaryBookContainer = (RelativeLayout) rootView.findViewById(R.id.bible_commentary_book_Container);
      if (bibleCommentaryBookContainer == null) {
        break missingId;
      }

      missingId = "bibleCommentaryCount";
      TextView bibleCommentaryCount = (TextView) rootView.findViewById(R.id.bible_commentary_count);
      if (bibleCommentaryCount == null) {
        break missingId;
      }

      // Both the root cast and each child cast throw ClassCastException on a widget type mismatch,
      // before any binding is built.
      return new BibleCommentaryCardBinding((RelativeLayout) rootView, bibleCommentaryBook,
          bibleCommentaryBookContainer, bibleCommentaryCount);
    }
    // Reachable only by a break, so missingId always names the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
