/*
 * Binds a bible_commentary_chapter_card layout by resolving its twelve children under a
 * RelativeLayout root: text fields for the chapter, comment value, likes and view count, the
 * crown, comment, likes and read images, and three LinearLayouts. The inflate overloads build the
 * tree and hand it to bind. bind checks each child in declaration order and stops at the first
 * null, so the returned object always has all twelve fields set. Callers read the public final
 * fields instead of repeating findViewById.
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

public final class BibleCommentaryChapterCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bibleCommentVal;

  @NonNull
  public final TextView bibleCommentaryChapter;

  @NonNull
  public final RelativeLayout bibleCommentaryChapterContainer;

  @NonNull
  public final ImageView bibleCommentaryCrown;

  @NonNull
  public final ImageView commentImage;

  /**
   * Resolved from R.id.like_layout, a separate ID from the likesLayout field below; both must be
   * present for bind to succeed.
   */
  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likes;

  @NonNull
  public final ImageView likesImage;

  /**
   * Resolved from R.id.likes_layout. Because it is looked up after likeLayout, it is reported only
   * if like_layout was found.
   */
  @NonNull
  public final LinearLayout likesLayout;

  @NonNull
  public final ImageView readImage;

  @NonNull
  public final LinearLayout readLayout;

  @NonNull
  public final TextView viewCount;

  /**
   * Only bind calls this constructor, and it passes arguments already cast and null-checked in
   * parameter order.
   */
  private BibleCommentaryChapterCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bibleCommentVal, @NonNull TextView bibleCommentaryChapter,
      @NonNull RelativeLayout bibleCommentaryChapterContainer,
      @NonNull ImageView bibleCommentaryCrown, @NonNull ImageView commentImage,
      @NonNull LinearLayout likeLayout, @NonNull TextView likes, @NonNull ImageView likesImage,
      @NonNull LinearLayout likesLayout, @NonNull ImageView readImage,
      @NonNull LinearLayout readLayout, @NonNull TextView viewCount) {
    this.rootView = rootView;
    this.bibleCommentVal = bibleCommentVal;
    this.bibleCommentaryChapter = bibleCommentaryChapter;
    this.bibleCommentaryChapterContainer = bibleCommentaryChapterContainer;
    this.bibleCommentaryCrown = bibleCommentaryCrown;
    this.commentImage = commentImage;
    this.likeLayout = likeLayout;
    this.likes = likes;
    this.likesImage = likesImage;
    this.likesLayout = likesLayout;
    this.readImage = readImage;
    this.readLayout = readLayout;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleCommentaryChapterCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleCommentaryChapterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root can use the parent's layout params without being
    // attached. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.bible_commentary_chapter_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BibleCommentaryChapterCardBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    // Each null check breaks out of this block to the throw, skipping the later lookups, so the
    // first missing view in declaration order is the one reported.
    missingId: {
      missingId = "bibleCommentVal";
      // The reported name comes from the field, not the resource: a layout without
      // R.id.bible_commentVal reports "bibleCommentVal".
      TextView bibleCommentVal = (TextView) rootView.findViewById(R.id.bible_commentVal);
      if (bibleCommentVal == null) {
        break missingId;
      }

      missingId = "bibleCommentaryChapter";
      TextView bibleCommentaryChapter = (TextView) rootView.findViewById(R.id.bible_commentary_chapter);
      if (bibleCommentaryChapter == null) {
        break missingId;
      }

      missingId = "bibleCommentaryChapterContainer";
      RelativeLayout bibleCommentaryChapterContainer = (RelativeLayout) rootView.findViewById(R.id.bible_commentary_chapter_Container);
      if (bibleCommentaryChapterContainer == null) {
        break missingId;
      }

      missingId = "bibleCommentaryCrown";
      ImageView bibleCommentaryCrown = (ImageView) rootView.findViewById(R.id.bible_commentary_crown);
      if (bibleCommentaryCrown == null) {
        break missingId;
      }

      missingId = "commentImage";
      // Several IDs here are camelCase (commentImage, likesImage, readImage) while others use
      // underscores, so the missing-view message matches the resource name only for the camelCase
      // ones.
      ImageView commentImage = (ImageView) rootView.findViewById(R.id.commentImage);
      if (commentImage == null) {
        break missingId;
      }

      missingId = "likeLayout";
      LinearLayout likeLayout = (LinearLayout) rootView.findViewById(R.id.like_layout);
      if (likeLayout == null) {
        break missingId;
      }

      missingId = "likes";
      TextView likes = (TextView) rootView.findViewById(R.id.likes);
      if (likes == null) {
        break missingId;
      }

      missingId = "likesImage";
      ImageView likesImage = (ImageView) rootView.findViewById(R.id.likesImage);
      if (likesImage == null) {
        break missingId;
      }

      missingId = "likesLayout";
      LinearLayout likesLayout = (LinearLayout) rootView.findViewById(R.id.likes_layout);
      if (likesLayout == null) {
        break missingId;
      }

      missingId = "readImage";
      ImageView readImage = (ImageView) rootView.findViewById(R.id.readImage);
      if (readImage == null) {
        break missingId;
      }

      missingId = "readLayout";
      LinearLayout readLayout = (LinearLayout) rootView.findViewById(R.id.read_layout);
      if (readLayout == null) {
        break missingId;
      }

      missingId = "viewCount";
      TextView viewCount = (TextView) rootView.findViewById(R.id.view_count);
      if (viewCount == null) {
        break missingId;
      }

      // Swapping arguments of the same type, such as the three LinearLayouts or four ImageViews,
      // would still compile but bind views to the wrong fields.
      return new BibleCommentaryChapterCardBinding((RelativeLayout) rootView, bibleCommentVal,
          bibleCommentaryChapter, bibleCommentaryChapterContainer, bibleCommentaryCrown,
          commentImage, likeLayout, likes, likesImage, likesLayout, readImage, readLayout,
          viewCount);
    }
    // For example, if the layout lacks both the crown and view_count, the message is "Missing
    // required view with ID: bibleCommentaryCrown".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
