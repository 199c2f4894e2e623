/*
 * Binds a card layout with a LinearLayout root and nine required children: a CardView, two
 * ImageViews, three TextViews, a Button, a LinearLayout and a FrameLayout. Either inflate overload
 * produces the view and passes it to bind. bind resolves each child by id in declaration order and
 * builds the binding only when all nine are present. Callers then read the public fields directly;
 * none of them can be null once the binding exists.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class KidCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView kidPicture;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView partnershipEndDate;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView relationship;

  @NonNull
  public final Button renewBtn;

  @NonNull
  public final LinearLayout renueLayout;

  @NonNull
  public final FrameLayout threadPictureContainer;

  private KidCardBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView kidPicture, @NonNull TextView name, @NonNull TextView partnershipEndDate,
      @NonNull ImageView picture, @NonNull TextView relationship, @NonNull Button renewBtn,
      @NonNull LinearLayout renueLayout, @NonNull FrameLayout threadPictureContainer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.kidPicture = kidPicture;
    this.name = name;
    this.partnershipEndDate = partnershipEndDate;
    this.picture = picture;
    this.relationship = relationship;
    this.renewBtn = renewBtn;
    this.renueLayout = renueLayout;
    this.threadPictureContainer = threadPictureContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KidCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KidCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflate with parent but attach false so the root picks up the parent's layout parameters.
    // addView runs only when attachToParent is true and needs parent to be non-null.
    View root = inflater.inflate(R.layout.kid_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KidCardBinding bind(@NonNull View rootView) {
    // Holds the field name of the first missing view for the error message.
    String id;
    // Lookups stop at the first failure: if card_view is present but kid_picture is missing, id is
    // "kidPicture" and the remaining seven views are never searched.
    missingId: {
      id = "cardView";
      CardView cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      id = "kidPicture";
      ImageView kidPicture = rootView.findViewById(R.id.kid_picture);
      if (kidPicture == null) {
        break missingId;
      }

      id = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = "partnershipEndDate";
      TextView partnershipEndDate = rootView.findViewById(R.id.partnership_end_date);
      if (partnershipEndDate == null) {
        break missingId;
      }

      id = "picture";
      ImageView picture = rootView.findViewById(R.id.picture);
      if (picture == null) {
        break missingId;
      }

      id = "relationship";
      TextView relationship = rootView.findViewById(R.id.relationship);
      if (relationship == null) {
        break missingId;
      }

      id = "renewBtn";
      // The type is fixed at this assignment, so a view with id renew_btn that is not a Button
      // throws ClassCastException here rather than reporting a missing view.
      Button renewBtn = rootView.findViewById(R.id.renew_btn);
      if (renewBtn == null) {
        break missingId;
      }

      id = "renueLayout";
      LinearLayout renueLayout = rootView.findViewById(R.id.renue_layout);
      if (renueLayout == null) {
        break missingId;
      }

      id = "threadPictureContainer";
      // Unlike the other ids here, this one is referenced in camel case,
      // R.id.threadPictureContainer, so the field and resource names match exactly.
      FrameLayout threadPictureContainer = rootView.findViewById(R.id.threadPictureContainer);
      if (threadPictureContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly. The two ImageViews and three TextViews
      // share types, so swapping them would still compile but bind the wrong views.
      return new KidCardBinding((LinearLayout) rootView, cardView, kidPicture, name,
          partnershipEndDate, picture, relationship, renewBtn, renueLayout, threadPictureContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
