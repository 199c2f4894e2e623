/*
 * Binds the fragment_bible_chapters layout to a TextView, a RecyclerView and an inner
 * ConstraintLayout under a ConstraintLayout root. inflate creates the view tree and passes it to
 * bind, which checks the three IDs in order. bind returns a binding only when all three are
 * present and otherwise throws naming the first one absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentBibleChaptersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final RecyclerView chapterList;

  /**
   * This field is looked up by R.id.constraintLayout and is the same object as the root only if
   * the root itself has that ID; getRoot always returns the view given to bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  private FragmentBibleChaptersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookName, @NonNull RecyclerView chapterList,
      @NonNull ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.bookName = bookName;
    this.chapterList = chapterList;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBibleChaptersBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBibleChaptersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root view itself is returned. The optional parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_bible_chapters, parent, false);
    // addView needs a non-null parent, so passing true with null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBibleChaptersBinding bind(@NonNull View rootView) {
    // If bookName is missing, the block breaks at the first check with missingId equal to
    // "bookName", and chapterList is never looked up.
    String missingId;
    missingId: {
      missingId = "bookName";
      TextView bookName = rootView.findViewById(R.id.bookName);
      if (bookName == null) {
        break missingId;
      }

      missingId = "chapterList";
      RecyclerView chapterList = rootView.findViewById(R.id.chapterList);
      if (chapterList == null) {
        break missingId;
      }

      missingId = "constraintLayout";
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentBibleChaptersBinding((ConstraintLayout) rootView, bookName, chapterList,
          constraintLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
