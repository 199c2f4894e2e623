/*
 * Holds the eight looked-up views of the book_card layout together with its RelativeLayout root.
 * inflate builds the tree and hands it to bind, which checks the IDs in declaration order. bind
 * returns the populated holder, or throws at the first ID not found. The IDs description, title
 * and image_container also appear in other bindings here, but each binding checks them against its
 * own expected widget type.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class BookCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout donationIndicationContainer;

  /**
   * A RelativeLayout here, while BibleSchoolCardBinding expects the same R.id.image_container to
   * be a FrameLayout.
   */
  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView onlyDonation;

  @NonNull
  public final ImageView onlyPartners;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  private BookCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bookImage,
      @NonNull TextView description, @NonNull FrameLayout donationIndicationContainer,
      @NonNull RelativeLayout imageContainer, @NonNull ImageView onlyDonation,
      @NonNull ImageView onlyPartners, @NonNull TextView title,
      @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.description = description;
    this.donationIndicationContainer = donationIndicationContainer;
    this.imageContainer = imageContainer;
    this.onlyDonation = onlyDonation;
    this.onlyPartners = onlyPartners;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so a non-null parent only supplies layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.book_card, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    int id;
    String missingName;
    // Example: with bookImage and description found but donation_indication_container absent, the
    // break skips the remaining five lookups and the message ends with
    // donationIndicationContainer.
    missingId: {
      id = R.id.book_image;
      missingName = "bookImage";
      ImageView bookImage = rootView.findViewById(id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.description;
      missingName = "description";
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.donation_indication_container;
      missingName = "donationIndicationContainer";
      FrameLayout donationIndicationContainer = rootView.findViewById(id);
      if (donationIndicationContainer == null) {
        break missingId;
      }

      id = R.id.image_container;
      missingName = "imageContainer";
      // A view under image_container that is not a RelativeLayout throws ClassCastException here
      // rather than being reported as missing.
      RelativeLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.only_donation;
      missingName = "onlyDonation";
      ImageView onlyDonation = rootView.findViewById(id);
      if (onlyDonation == null) {
        break missingId;
      }

      id = R.id.only_partners;
      missingName = "onlyPartners";
      ImageView onlyPartners = rootView.findViewById(id);
      if (onlyPartners == null) {
        break missingId;
      }

      id = R.id.title;
      missingName = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingName = "titleContainer";
      RelativeLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new BookCardBinding((RelativeLayout) rootView, bookImage, description,
          donationIndicationContainer, imageContainer, onlyDonation, onlyPartners, title,
          titleContainer);
    }
    // Reached only through a break, with missingName set to the field name just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
