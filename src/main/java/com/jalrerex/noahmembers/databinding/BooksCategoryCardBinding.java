/*
 * Holds typed references to the sixteen child views of the books_category_card layout and to its
 * RelativeLayout root, so callers read fields instead of calling findViewById. Both inflate
 * overloads end in bind. bind looks each view up once, in field order, and stops at the first one
 * that is missing. It calls the private constructor only after all lookups succeed, so any
 * instance that exists has every field non-null. The fields are final, so a binding stays tied to
 * the one view tree it was built from.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class BooksCategoryCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookCommentVal;

  @NonNull
  public final TextView booksCount;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout donationIndicationContainer;

  @NonNull
  public final RelativeLayout eventDetails;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final TextView language;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final ImageView onlyDonation;

  @NonNull
  public final ImageView onlyPartners;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView type;

  /**
   * Private, so instances come only from bind. Several parameters share a type, such as the many
   * TextViews, so the parameter order must match the argument order in bind exactly; a swap would
   * still compile but would wire the wrong view to a field.
   */
  private BooksCategoryCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookCommentVal, @NonNull TextView booksCount,
      @NonNull ImageView categoryImage, @NonNull ImageView commentImage,
      @NonNull TextView description, @NonNull FrameLayout donationIndicationContainer,
      @NonNull RelativeLayout eventDetails, @NonNull RelativeLayout imageContainer,
      @NonNull TextView language, @NonNull LinearLayout likeLayout, @NonNull ImageView onlyDonation,
      @NonNull ImageView onlyPartners, @NonNull TextView status, @NonNull TextView title,
      @NonNull RelativeLayout titleContainer, @NonNull TextView type) {
    this.rootView = rootView;
    this.bookCommentVal = bookCommentVal;
    this.booksCount = booksCount;
    this.categoryImage = categoryImage;
    this.commentImage = commentImage;
    this.description = description;
    this.donationIndicationContainer = donationIndicationContainer;
    this.eventDetails = eventDetails;
    this.imageContainer = imageContainer;
    this.language = language;
    this.likeLayout = likeLayout;
    this.onlyDonation = onlyDonation;
    this.onlyPartners = onlyPartners;
    this.status = status;
    this.title = title;
    this.titleContainer = titleContainer;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that was passed to bind, so a caller that adds it to a container
    // is moving this exact tree.
    return rootView;
  }

  @NonNull
  public static BooksCategoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the inflated
    // root gets none from this call and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooksCategoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given. The parent is still passed
    // so the inflater can create LayoutParams of the parent's type, and the attach step is done
    // separately below.
    View root = inflater.inflate(R.layout.books_category_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; addView appends the root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static BooksCategoryCardBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    // On success the code returns from inside the labelled block, so the throw after the block is
    // reached only through a break.
    missingId: {
      missingId = "bookCommentVal";
      // The resource id here is book_commentVal while the field is bookCommentVal; missingId
      // records the field name, not the id.
      TextView bookCommentVal = rootView.findViewById(R.id.book_commentVal);
      if (bookCommentVal == null) {
        break missingId;
      }

      missingId = "booksCount";
      TextView booksCount = rootView.findViewById(R.id.books_count);
      if (booksCount == null) {
        break missingId;
      }

      missingId = "categoryImage";
      // findViewById also checks the root itself, and when an id occurs more than once in the tree
      // it returns the first match it reaches, so only that view is bound.
      ImageView categoryImage = rootView.findViewById(R.id.category_image);
      if (categoryImage == null) {
        break missingId;
      }

      missingId = "commentImage";
      ImageView commentImage = rootView.findViewById(R.id.commentImage);
      if (commentImage == null) {
        break missingId;
      }

      missingId = "description";
      TextView description = rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      missingId = "donationIndicationContainer";
      FrameLayout donationIndicationContainer = rootView.findViewById(R.id.donation_indication_container);
      if (donationIndicationContainer == null) {
        break missingId;
      }

      missingId = "eventDetails";
      RelativeLayout eventDetails = rootView.findViewById(R.id.event_details);
      if (eventDetails == null) {
        break missingId;
      }

      missingId = "imageContainer";
      RelativeLayout imageContainer = rootView.findViewById(R.id.image_container);
      if (imageContainer == null) {
        break missingId;
      }

      missingId = "language";
      TextView language = rootView.findViewById(R.id.language);
      if (language == null) {
        break missingId;
      }

      missingId = "likeLayout";
      LinearLayout likeLayout = rootView.findViewById(R.id.like_layout);
      if (likeLayout == null) {
        break missingId;
      }

      missingId = "onlyDonation";
      ImageView onlyDonation = rootView.findViewById(R.id.only_donation);
      if (onlyDonation == null) {
        break missingId;
      }

      missingId = "onlyPartners";
      ImageView onlyPartners = rootView.findViewById(R.id.only_partners);
      if (onlyPartners == null) {
        break missingId;
      }

      missingId = "status";
      TextView status = rootView.findViewById(R.id.status);
      if (status == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "titleContainer";
      RelativeLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "type";
      TextView type = rootView.findViewById(R.id.type);
      if (type == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, and only after all sixteen lookups have passed.
      return new BooksCategoryCardBinding((RelativeLayout) rootView, bookCommentVal, booksCount,
          categoryImage, commentImage, description, donationIndicationContainer, eventDetails,
          imageContainer, language, likeLayout, onlyDonation, onlyPartners, status, title,
          titleContainer, type);
    }
    // Example: if books_count is absent, missingId is "booksCount" when the break runs, so the
    // message reads "Missing required view with ID: booksCount"; the lookups after it are never
    // tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
