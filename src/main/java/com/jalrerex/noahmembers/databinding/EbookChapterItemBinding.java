/*
 * Wraps one inflated ebook_chapter_item. inflate creates its RelativeLayout tree and passes it to
 * bind, which resolves thirteen child views in a fixed order and then calls the private
 * constructor with the root. Each inflate overload ends in bind, and bind may also be called on a
 * view inflated elsewhere. The binding holds only final references taken at bind time, and a
 * layout change that drops any of the thirteen IDs makes bind throw.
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

public final class EbookChapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final ImageView chapterImage;

  @NonNull
  public final TextView chapterLikes;

  @NonNull
  public final LinearLayout chapterLikesLayout;

  @NonNull
  public final TextView chapterViewCount;

  @NonNull
  public final RelativeLayout eventDetails;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final LinearLayout likeViewLayout;

  @NonNull
  public final ImageView likesImage;

  @NonNull
  public final ImageView readImage;

  @NonNull
  public final LinearLayout readLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  private EbookChapterItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookName,
      @NonNull ImageView chapterImage, @NonNull TextView chapterLikes,
      @NonNull LinearLayout chapterLikesLayout, @NonNull TextView chapterViewCount,
      @NonNull RelativeLayout eventDetails, @NonNull RelativeLayout imageContainer,
      @NonNull LinearLayout likeViewLayout, @NonNull ImageView likesImage,
      @NonNull ImageView readImage, @NonNull LinearLayout readLayout, @NonNull TextView title,
      @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.bookName = bookName;
    this.chapterImage = chapterImage;
    this.chapterLikes = chapterLikes;
    this.chapterLikesLayout = chapterLikesLayout;
    this.chapterViewCount = chapterViewCount;
    this.eventDetails = eventDetails;
    this.imageContainer = imageContainer;
    this.likeViewLayout = likeViewLayout;
    this.likesImage = likesImage;
    this.readImage = readImage;
    this.readLayout = readLayout;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbookChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbookChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, while parent still shapes its layout
    // parameters. The addView below then attaches it when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ebook_chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbookChapterItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the name of its field.
    int id;
    String missingId;
    missingId: {
      // The order of these steps decides the error: with both book_name and title absent, the
      // exception names bookName, because its lookup fails first.
      id = R.id.book_name;
      missingId = "bookName";
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.chapter_image;
      missingId = "chapterImage";
      ImageView chapterImage = rootView.findViewById(id);
      if (chapterImage == null) {
        break missingId;
      }

      id = R.id.chapter_likes;
      missingId = "chapterLikes";
      TextView chapterLikes = rootView.findViewById(id);
      if (chapterLikes == null) {
        break missingId;
      }

      id = R.id.chapter_likes_layout;
      missingId = "chapterLikesLayout";
      LinearLayout chapterLikesLayout = rootView.findViewById(id);
      if (chapterLikesLayout == null) {
        break missingId;
      }

      id = R.id.chapter_view_count;
      missingId = "chapterViewCount";
      TextView chapterViewCount = rootView.findViewById(id);
      if (chapterViewCount == null) {
        break missingId;
      }

      id = R.id.event_details;
      missingId = "eventDetails";
      RelativeLayout eventDetails = rootView.findViewById(id);
      if (eventDetails == null) {
        break missingId;
      }

      id = R.id.image_container;
      missingId = "imageContainer";
      RelativeLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.like_view_layout;
      missingId = "likeViewLayout";
      LinearLayout likeViewLayout = rootView.findViewById(id);
      if (likeViewLayout == null) {
        break missingId;
      }

      // likesImage and readImage use camel-case resource IDs. missingId always holds the field
      // name, so the message has the same form for these views as for the others.
      id = R.id.likesImage;
      missingId = "likesImage";
      ImageView likesImage = rootView.findViewById(id);
      if (likesImage == null) {
        break missingId;
      }

      id = R.id.readImage;
      missingId = "readImage";
      ImageView readImage = rootView.findViewById(id);
      if (readImage == null) {
        break missingId;
      }

      id = R.id.read_layout;
      missingId = "readLayout";
      LinearLayout readLayout = rootView.findViewById(id);
      if (readLayout == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This is the last required lookup; passing it means all thirteen views were found and the
      // constructor call below is reached.
      id = R.id.title_container;
      missingId = "titleContainer";
      RelativeLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, before a binding exists.
      return new EbookChapterItemBinding((RelativeLayout) rootView, bookName, chapterImage,
          chapterLikes, chapterLikesLayout, chapterViewCount, eventDetails, imageContainer,
          likeViewLayout, likesImage, readImage, readLayout, title, titleContainer);
    }
    // Reached only by a break, for example "Missing required view with ID: chapterViewCount" when
    // chapter_view_count is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
