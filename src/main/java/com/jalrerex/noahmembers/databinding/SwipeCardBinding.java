/*
 * Binds a card layout whose root is a CardView, exposing a frame and an image plus four text
 * views. Both inflate overloads create a new root and pass it to bind, which looks up all six
 * views by id in declaration order and builds the holder only when none is missing.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class SwipeCardBinding implements ViewBinding {
  /**
   * Stored as CardView so getRoot hands callers the card type directly.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout frameLayoutPraise;

  @NonNull
  public final ImageView praiseImageView;

  @NonNull
  public final TextView textVerse;

  @NonNull
  public final TextView textViewCard;

  @NonNull
  public final TextView textViewCard2;

  @NonNull
  public final TextView textViewCardVerse;

  private SwipeCardBinding(@NonNull CardView rootView, @NonNull FrameLayout frameLayoutPraise,
      @NonNull ImageView praiseImageView, @NonNull TextView textVerse,
      @NonNull TextView textViewCard, @NonNull TextView textViewCard2,
      @NonNull TextView textViewCardVerse) {
    this.rootView = rootView;
    this.frameLayoutPraise = frameLayoutPraise;
    this.praiseImageView = praiseImageView;
    this.textVerse = textVerse;
    this.textViewCard = textViewCard;
    this.textViewCard2 = textViewCard2;
    this.textViewCardVerse = textViewCardVerse;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root's own layout params are not applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.swipe_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeCardBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The first null lookup breaks to the throw with the field name, so a missing
      // frame_layout_praise is reported as frameLayoutPraise.
      FrameLayout frameLayoutPraise = rootView.findViewById(R.id.frame_layout_praise);
      if (frameLayoutPraise == null) {
        missingId = "frameLayoutPraise";
        break missingId;
      }

      ImageView praiseImageView = rootView.findViewById(R.id.praise_image_view);
      if (praiseImageView == null) {
        missingId = "praiseImageView";
        break missingId;
      }

      TextView textVerse = rootView.findViewById(R.id.text_verse);
      if (textVerse == null) {
        missingId = "textVerse";
        break missingId;
      }

      TextView textViewCard = rootView.findViewById(R.id.textViewCard);
      if (textViewCard == null) {
        missingId = "textViewCard";
        break missingId;
      }

      // textViewCard2 has its own id, so a layout that defines only textViewCard passes the check
      // above and then fails here.
      TextView textViewCard2 = rootView.findViewById(R.id.textViewCard2);
      if (textViewCard2 == null) {
        missingId = "textViewCard2";
        break missingId;
      }

      // Resource id textViewCard_verse maps to field textViewCardVerse, which is distinct from
      // textVerse, bound from text_verse just above.
      TextView textViewCardVerse = rootView.findViewById(R.id.textViewCard_verse);
      if (textViewCardVerse == null) {
        missingId = "textViewCardVerse";
        break missingId;
      }

      // The cast requires the bound root to be a CardView, so binding a view of another type
      // throws ClassCastException after all lookups pass.
      return new SwipeCardBinding((CardView) rootView, frameLayoutPraise, praiseImageView,
          textVerse, textViewCard, textViewCard2, textViewCardVerse);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
