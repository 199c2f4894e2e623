/*
 * Binds the views of the content_rewards_activity layout to typed public fields so callers can
 * reach them without their own lookups. Callers get an instance through inflate, which inflates
 * the layout and passes the new view to bind, or through bind alone for a view that already
 * exists. bind looks up every required view by id and builds the object only if each lookup
 * succeeds. If a lookup fails, bind throws instead, so a binding never exists with a null field.
 * Each instance holds only view references taken at bind time and sets no text, visibility or
 * adapter itself.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentRewardsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final RelativeLayout balanceLayout;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final FrameLayout coinContainer;

  @NonNull
  public final ImageView coinPicture;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final ImageView commentPicture;

  @NonNull
  public final TextView commentValue;

  /**
   * Unlike most fields here, this one is found through a camelCase id (R.id.crownImage), as is
   * coinContainer. Renaming either id in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final FrameLayout crownImage;

  @NonNull
  public final ImageView crownPicture;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final ImageView likePicture;

  @NonNull
  public final TextView likesLabel;

  @NonNull
  public final LinearLayout likesLayout;

  @NonNull
  public final TextView likesValue;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final TextView postsLabel;

  @NonNull
  public final LinearLayout postsLayout;

  @NonNull
  public final ImageView postsPicture;

  @NonNull
  public final TextView postsValue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rewards;

  @NonNull
  public final RelativeLayout rewardsMainLayout;

  @NonNull
  public final TextView rewardsValue;

  /**
   * This is filled from the descendant with id root_view, not from the layout's outer view. Code
   * that wants the view to attach to a window must use getRoot() instead.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ruppeImage;

  @NonNull
  public final ImageView ruppeImage1;

  @NonNull
  public final TextView transactionLabel;

  @NonNull
  public final LinearLayout transactionLayout;

  /**
   * The binding only finds this RecyclerView. It sets no adapter or layout manager, so the caller
   * must supply both before any rows can appear.
   */
  @NonNull
  public final RecyclerView transactionList;

  /**
   * The constructor stores its arguments as given, without checks, and relies on bind having
   * rejected nulls. The first parameter goes to rootView_, while rootView2 goes to the public
   * rootView field, so swapping the two would change what getRoot returns.
   */
  private ContentRewardsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balanceLabel, @NonNull RelativeLayout balanceLayout,
      @NonNull TextView balanceValue, @NonNull FrameLayout coinContainer,
      @NonNull ImageView coinPicture, @NonNull TextView commentLabel,
      @NonNull LinearLayout commentLayout, @NonNull ImageView commentPicture,
      @NonNull TextView commentValue, @NonNull FrameLayout crownImage,
      @NonNull ImageView crownPicture, @NonNull TextView emptyMessage,
      @NonNull ImageView likePicture, @NonNull TextView likesLabel,
      @NonNull LinearLayout likesLayout, @NonNull TextView likesValue,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout notification,
      @NonNull TextView notificationDate, @NonNull TextView notificationTitle,
      @NonNull TextView postsLabel, @NonNull LinearLayout postsLayout,
      @NonNull ImageView postsPicture, @NonNull TextView postsValue,
      @NonNull ProgressBar progressBar, @NonNull TextView rewards,
      @NonNull RelativeLayout rewardsMainLayout, @NonNull TextView rewardsValue,
      @NonNull RelativeLayout rootView2, @NonNull ImageView ruppeImage,
      @NonNull ImageView ruppeImage1, @NonNull TextView transactionLabel,
      @NonNull LinearLayout transactionLayout, @NonNull RecyclerView transactionList) {
    this.rootView_ = rootView;
    this.balanceLabel = balanceLabel;
    this.balanceLayout = balanceLayout;
    this.balanceValue = balanceValue;
    this.coinContainer = coinContainer;
    this.coinPicture = coinPicture;
    this.commentLabel = commentLabel;
    this.commentLayout = commentLayout;
    this.commentPicture = commentPicture;
    this.commentValue = commentValue;
    this.crownImage = crownImage;
    this.crownPicture = crownPicture;
    this.emptyMessage = emptyMessage;
    this.likePicture = likePicture;
    this.likesLabel = likesLabel;
    this.likesLayout = likesLayout;
    this.likesValue = likesValue;
    this.mainLayout = mainLayout;
    this.notification = notification;
    this.notificationDate = notificationDate;
    this.notificationTitle = notificationTitle;
    this.postsLabel = postsLabel;
    this.postsLayout = postsLayout;
    this.postsPicture = postsPicture;
    this.postsValue = postsValue;
    this.progressBar = progressBar;
    this.rewards = rewards;
    this.rewardsMainLayout = rewardsMainLayout;
    this.rewardsValue = rewardsValue;
    // This assignment uses rootView2, the child looked up by R.id.root_view, because the name
    // rootView is already taken by the first parameter.
    this.rootView = rootView2;
    this.ruppeImage = ruppeImage;
    this.ruppeImage1 = ruppeImage1;
    this.transactionLabel = transactionLabel;
    this.transactionLayout = transactionLayout;
    this.transactionList = transactionList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The method returns the outermost inflated view, which is the one to pass to setContentView
    // or to add to a container.
    return rootView_;
  }

  @NonNull
  public static ContentRewardsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams.
    // The caller's container then decides the root's size when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRewardsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root.
    // Attaching stays false here, and the view is added by hand below so that bind always receives
    // the inflated root itself.
    View root = inflater.inflate(R.layout.content_rewards_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required id, bind throws, and a root that was already added to parent
    // stays attached.
    return bind(root);
  }

  @NonNull
  public static ContentRewardsActivityBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    // Any break out of this labeled block skips the return and lands on the throw after it. The
    // only way to leave normally is the return at the end, once all lookups have passed.
    missingId: {
      missingId = "balanceLabel";
      // findViewById checks the root itself and then its descendants, returning the first match.
      // Lookups run in field-name order and stop at the first null, so views after a missing one
      // are never checked.
      TextView balanceLabel = rootView.findViewById(R.id.balance_label);
      if (balanceLabel == null) {
        break missingId;
      }

      missingId = "balanceLayout";
      RelativeLayout balanceLayout = rootView.findViewById(R.id.balance_layout);
      if (balanceLayout == null) {
        break missingId;
      }

      missingId = "balanceValue";
      TextView balanceValue = rootView.findViewById(R.id.balance_value);
      if (balanceValue == null) {
        break missingId;
      }

      missingId = "coinContainer";
      FrameLayout coinContainer = rootView.findViewById(R.id.coinContainer);
      if (coinContainer == null) {
        break missingId;
      }

      missingId = "coinPicture";
      ImageView coinPicture = rootView.findViewById(R.id.coin_picture);
      if (coinPicture == null) {
        break missingId;
      }

      missingId = "commentLabel";
      TextView commentLabel = rootView.findViewById(R.id.comment_label);
      if (commentLabel == null) {
        break missingId;
      }

      missingId = "commentLayout";
      LinearLayout commentLayout = rootView.findViewById(R.id.comment_layout);
      if (commentLayout == null) {
        break missingId;
      }

      missingId = "commentPicture";
      ImageView commentPicture = rootView.findViewById(R.id.comment_picture);
      if (commentPicture == null) {
        break missingId;
      }

      missingId = "commentValue";
      TextView commentValue = rootView.findViewById(R.id.comment_value);
      if (commentValue == null) {
        break missingId;
      }

      missingId = "crownImage";
      FrameLayout crownImage = rootView.findViewById(R.id.crownImage);
      if (crownImage == null) {
        break missingId;
      }

      missingId = "crownPicture";
      ImageView crownPicture = rootView.findViewById(R.id.crown_picture);
      if (crownPicture == null) {
        break missingId;
      }

      missingId = "emptyMessage";
      TextView emptyMessage = rootView.findViewById(R.id.empty_message);
      if (emptyMessage == null) {
        break missingId;
      }

      missingId = "likePicture";
      ImageView likePicture = rootView.findViewById(R.id.like_picture);
      if (likePicture == null) {
        break missingId;
      }

      missingId = "likesLabel";
      TextView likesLabel = rootView.findViewById(R.id.likes_label);
      if (likesLabel == null) {
        break missingId;
      }

      missingId = "likesLayout";
      LinearLayout likesLayout = rootView.findViewById(R.id.likes_layout);
      if (likesLayout == null) {
        break missingId;
      }

      missingId = "likesValue";
      TextView likesValue = rootView.findViewById(R.id.likes_value);
      if (likesValue == null) {
        break missingId;
      }

      missingId = "mainLayout";
      RelativeLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      missingId = "notification";
      LinearLayout notification = rootView.findViewById(R.id.notification);
      if (notification == null) {
        break missingId;
      }

      missingId = "notificationDate";
      TextView notificationDate = rootView.findViewById(R.id.notification_date);
      if (notificationDate == null) {
        break missingId;
      }

      missingId = "notificationTitle";
      TextView notificationTitle = rootView.findViewById(R.id.notification_title);
      if (notificationTitle == null) {
        break missingId;
      }

      missingId = "postsLabel";
      TextView postsLabel = rootView.findViewById(R.id.posts_label);
      if (postsLabel == null) {
        break missingId;
      }

      missingId = "postsLayout";
      LinearLayout postsLayout = rootView.findViewById(R.id.posts_layout);
      if (postsLayout == null) {
        break missingId;
      }

      missingId = "postsPicture";
      ImageView postsPicture = rootView.findViewById(R.id.posts_picture);
      if (postsPicture == null) {
        break missingId;
      }

      missingId = "postsValue";
      TextView postsValue = rootView.findViewById(R.id.posts_value);
      if (postsValue == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "rewards";
      TextView rewards = rootView.findViewById(R.id.rewards);
      if (rewards == null) {
        break missingId;
      }

      missingId = "rewardsMainLayout";
      RelativeLayout rewardsMainLayout = rootView.findViewById(R.id.rewards_main_layout);
      if (rewardsMainLayout == null) {
        break missingId;
      }

      missingId = "rewardsValue";
      TextView rewardsValue = rootView.findViewById(R.id.rewards_value);
      if (rewardsValue == null) {
        break missingId;
      }

      missingId = "rootView";
      // The local variable is called rootView2 because the method parameter already uses the name
      // rootView. It holds the descendant with id root_view, not the parameter.
      RelativeLayout rootView2 = rootView.findViewById(R.id.root_view);
      if (rootView2 == null) {
        break missingId;
      }

      missingId = "ruppeImage";
      ImageView ruppeImage = rootView.findViewById(R.id.ruppe_image);
      if (ruppeImage == null) {
        break missingId;
      }

      missingId = "ruppeImage1";
      ImageView ruppeImage1 = rootView.findViewById(R.id.ruppe_image1);
      if (ruppeImage1 == null) {
        break missingId;
      }

      missingId = "transactionLabel";
      TextView transactionLabel = rootView.findViewById(R.id.transaction_label);
      if (transactionLabel == null) {
        break missingId;
      }

      missingId = "transactionLayout";
      LinearLayout transactionLayout = rootView.findViewById(R.id.transaction_layout);
      if (transactionLayout == null) {
        break missingId;
      }

      missingId = "transactionList";
      // This is the last of the 34 lookups. Reaching the return below means every field has a
      // non-null view.
      RecyclerView transactionList = rootView.findViewById(R.id.transaction_list);
      if (transactionList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      // This check runs only after all child lookups have succeeded.
      return new ContentRewardsActivityBinding((RelativeLayout) rootView, balanceLabel,
          balanceLayout, balanceValue, coinContainer, coinPicture, commentLabel, commentLayout,
          commentPicture, commentValue, crownImage, crownPicture, emptyMessage, likePicture,
          likesLabel, likesLayout, likesValue, mainLayout, notification, notificationDate,
          notificationTitle, postsLabel, postsLayout, postsPicture, postsValue, progressBar,
          rewards, rewardsMainLayout, rewardsValue, rootView2, ruppeImage, ruppeImage1,
          transactionLabel, transactionLayout, transactionList);
    }
    // Only a break reaches this line, and missingId then names the field, not the resource. For
    // example, if balance_value is absent, the message is "Missing required view with ID:
    // balanceValue", and no later ids are reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
