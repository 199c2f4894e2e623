/*
 * Gives typed access to the views of the comments_reply_card layout, whose root is a
 * RelativeLayout. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up thirteen child views in a fixed order and hands them, with the root, to the private
 * constructor. bind throws at the first lookup that returns null, so every public field of a
 * returned binding is non-null. All fields are final and set once, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.github.curioustechizen.ago.RelativeTimeTextView;

public final class CommentsReplyCardBinding implements ViewBinding {
  /**
   * The root of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TitleVal;

  /**
   * This view is a RelativeTimeTextView from the ago library, not a plain TextView. The generic
   * findViewById result is cast to that class when it is assigned in bind, so a plain TextView
   * with this ID fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeTimeTextView createdVal;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView imageHeart;

  @NonNull
  public final ImageView imageHeartRed;

  @NonNull
  public final ImageView likeIndicator;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likeVal;

  @NonNull
  public final LinearLayout likeValContainer;

  @NonNull
  public final ImageView memberImage;

  @NonNull
  public final RelativeLayout memberLayout;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final ImageView verified;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument.
   */
  private CommentsReplyCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView TitleVal,
      @NonNull RelativeTimeTextView createdVal, @NonNull RelativeLayout imageContainer,
      @NonNull ImageView imageHeart, @NonNull ImageView imageHeartRed,
      @NonNull ImageView likeIndicator, @NonNull LinearLayout likeLayout,
      @NonNull TextView likeVal, @NonNull LinearLayout likeValContainer,
      @NonNull ImageView memberImage, @NonNull RelativeLayout memberLayout,
      @NonNull TextView memberName, @NonNull ImageView verified) {
    this.rootView = rootView;
    this.TitleVal = TitleVal;
    this.createdVal = createdVal;
    this.imageContainer = imageContainer;
    this.imageHeart = imageHeart;
    this.imageHeartRed = imageHeartRed;
    this.likeIndicator = likeIndicator;
    this.likeLayout = likeLayout;
    this.likeVal = likeVal;
    this.likeValContainer = likeValContainer;
    this.memberImage = memberImage;
    this.memberLayout = memberLayout;
    this.memberName = memberName;
    this.verified = verified;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsReplyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsReplyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the returned View is the layout's
    // own root and not the parent. A non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.comments_reply_card, parent, false);
    // The parent is attached by hand, so attachToParent true needs a non-null parent, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static CommentsReplyCardBinding bind(@NonNull View rootView) {
    // id and missingId are both reassigned before each lookup; missingId holds the field name
    // reported if that lookup fails.
    int id;
    String missingId;
    // This is a labelled block: every failed null check breaks out of it, skipping the constructor
    // and falling through to the throw. Lookups run in the order listed, so if likeVal and
    // verified were both absent, the message would name likeVal, the one checked first.
    missingId: {
      id = R.id.Title_val;
      missingId = "TitleVal";
      // findViewById searches rootView itself and all its descendants; the resource ID Title_val
      // maps to the field TitleVal.
      TextView TitleVal = rootView.findViewById(id);
      if (TitleVal == null) {
        break missingId;
      }

      id = R.id.createdVal;
      missingId = "createdVal";
      RelativeTimeTextView createdVal = rootView.findViewById(id);
      if (createdVal == null) {
        break missingId;
      }

      id = R.id.image_container;
      missingId = "imageContainer";
      RelativeLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_heart;
      missingId = "imageHeart";
      ImageView imageHeart = rootView.findViewById(id);
      if (imageHeart == null) {
        break missingId;
      }

      id = R.id.image_heart_red;
      missingId = "imageHeartRed";
      ImageView imageHeartRed = rootView.findViewById(id);
      if (imageHeartRed == null) {
        break missingId;
      }

      id = R.id.like_indicator;
      missingId = "likeIndicator";
      ImageView likeIndicator = rootView.findViewById(id);
      if (likeIndicator == null) {
        break missingId;
      }

      id = R.id.like_layout;
      missingId = "likeLayout";
      LinearLayout likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.likeVal;
      missingId = "likeVal";
      TextView likeVal = rootView.findViewById(id);
      if (likeVal == null) {
        break missingId;
      }

      id = R.id.likeVal_container;
      missingId = "likeValContainer";
      LinearLayout likeValContainer = rootView.findViewById(id);
      if (likeValContainer == null) {
        break missingId;
      }

      id = R.id.member_image;
      missingId = "memberImage";
      ImageView memberImage = rootView.findViewById(id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.member_layout;
      missingId = "memberLayout";
      RelativeLayout memberLayout = rootView.findViewById(id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.member_name;
      missingId = "memberName";
      TextView memberName = rootView.findViewById(id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.verified;
      missingId = "verified";
      ImageView verified = rootView.findViewById(id);
      if (verified == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; a root of another class
      // passed to bind fails here with a ClassCastException.
      return new CommentsReplyCardBinding((RelativeLayout) rootView, TitleVal, createdVal,
          imageContainer, imageHeart, imageHeartRed, likeIndicator, likeLayout, likeVal,
          likeValContainer, memberImage, memberLayout, memberName, verified);
    }
    // This line is reached only through a break, for example producing Missing required view with
    // ID: memberName when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
