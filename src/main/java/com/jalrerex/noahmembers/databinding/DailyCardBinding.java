/*
 * Collects the views of the daily_card layout, a RelativeLayout root with twenty-two required
 * children. These are text fields for the title, writer, counters and publication parts, several
 * ImageViews, and the layouts that group them. inflate creates the tree and hands its root to
 * bind, which resolves every child by ID in alphabetical field order. bind stops at the first
 * child it cannot find and throws a NullPointerException with that field name. A successful bind
 * therefore yields a binding whose twenty-two public fields and root are all non-null and never
 * reassigned.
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

public final class DailyCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView dailyMannaCommentVal;

  @NonNull
  public final RelativeLayout eventDateContainer;

  @NonNull
  public final FrameLayout imageFrameLayout;

  /**
   * likeLayout and likesLayout are separate fields mapped to the IDs like_layout and likes_layout;
   * mixing them up binds a different view.
   */
  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout likesCommentContainer;

  @NonNull
  public final ImageView likesImage;

  @NonNull
  public final LinearLayout likesLayout;

  /**
   * Note the lowercase likescounter, mapped to R.id.likescounter and separate from counter.
   */
  @NonNull
  public final TextView likescounter;

  @NonNull
  public final ImageView mannaImage;

  @NonNull
  public final ImageView onlyPartners;

  @NonNull
  public final TextView publishedDate;

  @NonNull
  public final TextView publishedDay;

  @NonNull
  public final TextView publishedYear;

  @NonNull
  public final ImageView readImage;

  @NonNull
  public final LinearLayout readLayout;

  /**
   * Typed as a plain View, so the lookup succeeds whatever widget class carries the separator ID.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final RelativeLayout threadPictureContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView writer;

  @NonNull
  public final ImageView youtubeThumb;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private DailyCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView commentImage,
      @NonNull TextView counter, @NonNull TextView dailyMannaCommentVal,
      @NonNull RelativeLayout eventDateContainer, @NonNull FrameLayout imageFrameLayout,
      @NonNull LinearLayout likeLayout, @NonNull LinearLayout likesCommentContainer,
      @NonNull ImageView likesImage, @NonNull LinearLayout likesLayout,
      @NonNull TextView likescounter, @NonNull ImageView mannaImage, @NonNull ImageView onlyPartners,
      @NonNull TextView publishedDate, @NonNull TextView publishedDay,
      @NonNull TextView publishedYear, @NonNull ImageView readImage,
      @NonNull LinearLayout readLayout, @NonNull View separator,
      @NonNull RelativeLayout threadPictureContainer, @NonNull TextView title,
      @NonNull TextView writer, @NonNull ImageView youtubeThumb) {
    this.rootView = rootView;
    this.commentImage = commentImage;
    this.counter = counter;
    this.dailyMannaCommentVal = dailyMannaCommentVal;
    this.eventDateContainer = eventDateContainer;
    this.imageFrameLayout = imageFrameLayout;
    this.likeLayout = likeLayout;
    this.likesCommentContainer = likesCommentContainer;
    this.likesImage = likesImage;
    this.likesLayout = likesLayout;
    this.likescounter = likescounter;
    this.mannaImage = mannaImage;
    this.onlyPartners = onlyPartners;
    this.publishedDate = publishedDate;
    this.publishedDay = publishedDay;
    this.publishedYear = publishedYear;
    this.readImage = readImage;
    this.readLayout = readLayout;
    this.separator = separator;
    this.threadPictureContainer = threadPictureContainer;
    this.title = title;
    this.writer = writer;
    this.youtubeThumb = youtubeThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied and the view stays
    // detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's root rather than the parent.
    // Attaching, when asked, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.daily_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyCardBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "commentImage";
      // Each typed local takes the generic result of findViewById. A view with the right ID but an
      // incompatible class therefore throws ClassCastException here instead of yielding null.
      ImageView commentImage = rootView.findViewById(R.id.commentImage);
      if (commentImage == null) {
        break missingId;
      }

      missingId = "counter";
      TextView counter = rootView.findViewById(R.id.counter);
      if (counter == null) {
        break missingId;
      }

      missingId = "dailyMannaCommentVal";
      // The field name and resource ID differ in form: this looks up daily_manna_commentVal, but a
      // failure reports dailyMannaCommentVal.
      TextView dailyMannaCommentVal = rootView.findViewById(R.id.daily_manna_commentVal);
      if (dailyMannaCommentVal == null) {
        break missingId;
      }

      missingId = "eventDateContainer";
      RelativeLayout eventDateContainer = rootView.findViewById(R.id.event_date_container);
      if (eventDateContainer == null) {
        break missingId;
      }

      missingId = "imageFrameLayout";
      FrameLayout imageFrameLayout = rootView.findViewById(R.id.imageFrameLayout);
      if (imageFrameLayout == null) {
        break missingId;
      }

      missingId = "likeLayout";
      LinearLayout likeLayout = rootView.findViewById(R.id.like_layout);
      if (likeLayout == null) {
        break missingId;
      }

      missingId = "likesCommentContainer";
      LinearLayout likesCommentContainer = rootView.findViewById(R.id.likes_comment_container);
      if (likesCommentContainer == null) {
        break missingId;
      }

      missingId = "likesImage";
      ImageView likesImage = rootView.findViewById(R.id.likesImage);
      if (likesImage == null) {
        break missingId;
      }

      missingId = "likesLayout";
      LinearLayout likesLayout = rootView.findViewById(R.id.likes_layout);
      if (likesLayout == null) {
        break missingId;
      }

      missingId = "likescounter";
      TextView likescounter = rootView.findViewById(R.id.likescounter);
      if (likescounter == null) {
        break missingId;
      }

      missingId = "mannaImage";
      ImageView mannaImage = rootView.findViewById(R.id.mannaImage);
      if (mannaImage == null) {
        break missingId;
      }

      missingId = "onlyPartners";
      ImageView onlyPartners = rootView.findViewById(R.id.only_partners);
      if (onlyPartners == null) {
        break missingId;
      }

      missingId = "publishedDate";
      TextView publishedDate = rootView.findViewById(R.id.published_date);
      if (publishedDate == null) {
        break missingId;
      }

      missingId = "publishedDay";
      TextView publishedDay = rootView.findViewById(R.id.published_day);
      if (publishedDay == null) {
        break missingId;
      }

      missingId = "publishedYear";
      TextView publishedYear = rootView.findViewById(R.id.published_year);
      if (publishedYear == null) {
        break missingId;
      }

      missingId = "readImage";
      ImageView readImage = rootView.findViewById(R.id.readImage);
      if (readImage == null) {
        break missingId;
      }

      missingId = "readLayout";
      LinearLayout readLayout = rootView.findViewById(R.id.read_layout);
      if (readLayout == null) {
        break missingId;
      }

      missingId = "separator";
      // Because the local is a View, this step can fail only when the ID is absent, never by class
      // mismatch.
      View separator = rootView.findViewById(R.id.separator);
      if (separator == null) {
        break missingId;
      }

      missingId = "threadPictureContainer";
      RelativeLayout threadPictureContainer = rootView.findViewById(R.id.threadPictureContainer);
      if (threadPictureContainer == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "writer";
      TextView writer = rootView.findViewById(R.id.writer);
      if (writer == null) {
        break missingId;
      }

      missingId = "youtubeThumb";
      ImageView youtubeThumb = rootView.findViewById(R.id.youtube_thumb);
      if (youtubeThumb == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null. The arguments must stay in
      // the constructor's parameter order, which matches the field order.
      return new DailyCardBinding((RelativeLayout) rootView, commentImage, counter,
          dailyMannaCommentVal, eventDateContainer, imageFrameLayout, likeLayout,
          likesCommentContainer, likesImage, likesLayout, likescounter, mannaImage, onlyPartners,
          publishedDate, publishedDay, publishedYear, readImage, readLayout, separator,
          threadPictureContainer, title, writer, youtubeThumb);
    }
    // Only the first missing view is named. For example, if both title and writer are absent, the
    // message is "Missing required view with ID: title", because title is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
