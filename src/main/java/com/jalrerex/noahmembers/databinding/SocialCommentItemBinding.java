/*
 * Gives typed access to the nineteen views of one social comment row under a RelativeLayout root.
 * Either inflate overload builds the row from its layout and passes the new root to bind. bind
 * resolves every view by id in a fixed order and either returns a holder whose fields are all
 * non-null or throws on the first view it cannot find. The fields are public and final, so each
 * view is reached directly through them, and one holder stays tied to the one root it was bound
 * from.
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

public final class SocialCommentItemBinding implements ViewBinding {
  /**
   * Kept as RelativeLayout rather than View so getRoot can return the concrete container type
   * without a cast at the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TitleVal;

  @NonNull
  public final LinearLayout addView;

  @NonNull
  public final RelativeTimeTextView createdVal;

  @NonNull
  public final TextView deleteVal;

  @NonNull
  public final ImageView gifImage;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView imageHeart;

  @NonNull
  public final ImageView imageHeartRed;

  @NonNull
  public final ImageView likeIndicator;

  @NonNull
  public final RelativeLayout likeLayout;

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
  public final TextView replyToComment;

  @NonNull
  public final TextView reportVal;

  @NonNull
  public final TextView seeReply;

  @NonNull
  public final ImageView verified;

  /**
   * Private, so bind is the only way to get an instance, which means every field was found before
   * construction.
   */
  private SocialCommentItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView TitleVal,
      @NonNull LinearLayout addView, @NonNull RelativeTimeTextView createdVal,
      @NonNull TextView deleteVal, @NonNull ImageView gifImage,
      @NonNull RelativeLayout imageContainer, @NonNull ImageView imageHeart,
      @NonNull ImageView imageHeartRed, @NonNull ImageView likeIndicator,
      @NonNull RelativeLayout likeLayout, @NonNull TextView likeVal,
      @NonNull LinearLayout likeValContainer, @NonNull ImageView memberImage,
      @NonNull RelativeLayout memberLayout, @NonNull TextView memberName,
      @NonNull TextView replyToComment, @NonNull TextView reportVal, @NonNull TextView seeReply,
      @NonNull ImageView verified) {
    this.rootView = rootView;
    this.TitleVal = TitleVal;
    this.addView = addView;
    this.createdVal = createdVal;
    this.deleteVal = deleteVal;
    this.gifImage = gifImage;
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
    this.replyToComment = replyToComment;
    this.reportVal = reportVal;
    this.seeReply = seeReply;
    this.verified = verified;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no container to apply to and
    // the root is attached nowhere; the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. parent only supplies
    // layout params for the root, and the explicit addView below does the attaching, so bind
    // receives the row's own root rather than parent.
    View root = inflater.inflate(R.layout.social_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCommentItemBinding bind(@NonNull View rootView) {
    // Holds the name of the first view not found; it is read only on the path that reaches the
    // throw below.
    String missingId;
    missingId: {
      // The reported name is the field name, not the resource id, so a missing Title_val view is
      // reported as TitleVal.
      TextView TitleVal = rootView.findViewById(R.id.Title_val);
      if (TitleVal == null) {
        missingId = "TitleVal";
        break missingId;
      }

      LinearLayout addView = rootView.findViewById(R.id.addView);
      if (addView == null) {
        missingId = "addView";
        break missingId;
      }

      // The view under createdVal must be a RelativeTimeTextView. The generic findViewById result
      // is cast on assignment, so a plain TextView with that id would throw ClassCastException
      // instead of taking the null branch.
      RelativeTimeTextView createdVal = rootView.findViewById(R.id.createdVal);
      if (createdVal == null) {
        missingId = "createdVal";
        break missingId;
      }

      TextView deleteVal = rootView.findViewById(R.id.deleteVal);
      if (deleteVal == null) {
        missingId = "deleteVal";
        break missingId;
      }

      ImageView gifImage = rootView.findViewById(R.id.gif_image);
      if (gifImage == null) {
        missingId = "gifImage";
        break missingId;
      }

      RelativeLayout imageContainer = rootView.findViewById(R.id.image_container);
      if (imageContainer == null) {
        missingId = "imageContainer";
        break missingId;
      }

      ImageView imageHeart = rootView.findViewById(R.id.image_heart);
      if (imageHeart == null) {
        missingId = "imageHeart";
        break missingId;
      }

      ImageView imageHeartRed = rootView.findViewById(R.id.image_heart_red);
      if (imageHeartRed == null) {
        missingId = "imageHeartRed";
        break missingId;
      }

      ImageView likeIndicator = rootView.findViewById(R.id.like_indicator);
      if (likeIndicator == null) {
        missingId = "likeIndicator";
        break missingId;
      }

      RelativeLayout likeLayout = rootView.findViewById(R.id.like_layout);
      if (likeLayout == null) {
        missingId = "likeLayout";
        break missingId;
      }

      TextView likeVal = rootView.findViewById(R.id.likeVal);
      if (likeVal == null) {
        missingId = "likeVal";
        break missingId;
      }

      LinearLayout likeValContainer = rootView.findViewById(R.id.likeVal_container);
      if (likeValContainer == null) {
        missingId = "likeValContainer";
        break missingId;
      }

      ImageView memberImage = rootView.findViewById(R.id.member_image);
      if (memberImage == null) {
        missingId = "memberImage";
        break missingId;
      }

      RelativeLayout memberLayout = rootView.findViewById(R.id.member_layout);
      if (memberLayout == null) {
        missingId = "memberLayout";
        break missingId;
      }

      TextView memberName = rootView.findViewById(R.id.member_name);
      if (memberName == null) {
        missingId = "memberName";
        break missingId;
      }

      TextView replyToComment = rootView.findViewById(R.id.reply_to_comment);
      if (replyToComment == null) {
        missingId = "replyToComment";
        break missingId;
      }

      TextView reportVal = rootView.findViewById(R.id.reportVal);
      if (reportVal == null) {
        missingId = "reportVal";
        break missingId;
      }

      TextView seeReply = rootView.findViewById(R.id.seeReply);
      if (seeReply == null) {
        missingId = "seeReply";
        break missingId;
      }

      ImageView verified = rootView.findViewById(R.id.verified);
      if (verified == null) {
        missingId = "verified";
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast requires the bound root itself
      // to be a RelativeLayout; otherwise ClassCastException is thrown here.
      return new SocialCommentItemBinding((RelativeLayout) rootView, TitleVal, addView, createdVal,
          deleteVal, gifImage, imageContainer, imageHeart, imageHeartRed, likeIndicator, likeLayout,
          likeVal, likeValContainer, memberImage, memberLayout, memberName, replyToComment,
          reportVal, seeReply, verified);
    }
    // Each break lands here, so the error names only the first missing view in lookup order: with
    // deleteVal and verified both absent, the message is "Missing required view with ID:
    // deleteVal".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
