/*
 * Gives typed access to the sixteen views of the content_ebook_details layout, whose root is a
 * RelativeLayout. These views are text fields for the author, book name, description, language and
 * chapter counts, images for the book, likes and reading, a ScrollView, a read button and several
 * containers. The inflate overloads build the tree and pass its root to bind, which looks up every
 * view once and refuses to build an instance if any is absent. After that, the final public fields
 * are read directly and never reassigned.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentEbookDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView author;

  /**
   * This RelativeLayout is a separate view found by the id book_container, distinct from the
   * RelativeLayout root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout bookContainer;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final TextView bookName;

  /**
   * The scrolling container is a plain ScrollView, and the root that holds it is a RelativeLayout
   * rather than a scrolling view.
   */
  @NonNull
  public final ScrollView bookScrollView;

  /**
   * chapterLikes and chapterViewCount are TextViews, so any counts shown in them are set as text
   * by callers.
   */
  @NonNull
  public final TextView chapterLikes;

  @NonNull
  public final TextView chapterViewCount;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView language;

  @NonNull
  public final TextView languageLabel;

  /**
   * likesImage and readImage are found by the camel-case ids likesImage and readImage, unlike the
   * snake-case ids of most other views here.
   */
  @NonNull
  public final ImageView likesImage;

  @NonNull
  public final Button readButton;

  @NonNull
  public final LinearLayout readButtonContainer;

  @NonNull
  public final ImageView readImage;

  @NonNull
  public final LinearLayout readLayout;

  @NonNull
  public final LinearLayout relativeContainer;

  /**
   * This constructor is private and is called only from bind, after bind has checked that all
   * sixteen references are non-null; the argument order follows bind's lookup order.
   */
  private ContentEbookDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView author,
      @NonNull RelativeLayout bookContainer, @NonNull ImageView bookImage,
      @NonNull TextView bookName, @NonNull ScrollView bookScrollView,
      @NonNull TextView chapterLikes, @NonNull TextView chapterViewCount,
      @NonNull TextView description, @NonNull TextView language, @NonNull TextView languageLabel,
      @NonNull ImageView likesImage, @NonNull Button readButton,
      @NonNull LinearLayout readButtonContainer, @NonNull ImageView readImage,
      @NonNull LinearLayout readLayout, @NonNull LinearLayout relativeContainer) {
    this.rootView = rootView;
    this.author = author;
    this.bookContainer = bookContainer;
    this.bookImage = bookImage;
    this.bookName = bookName;
    this.bookScrollView = bookScrollView;
    this.chapterLikes = chapterLikes;
    this.chapterViewCount = chapterViewCount;
    this.description = description;
    this.language = language;
    this.languageLabel = languageLabel;
    this.likesImage = likesImage;
    this.readButton = readButton;
    this.readButtonContainer = readButtonContainer;
    this.readImage = readImage;
    this.readLayout = readLayout;
    this.relativeContainer = relativeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEbookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which leaves the root without layout
    // parameters from the XML until a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEbookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and the tree is attached separately by addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_ebook_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEbookDetailsBinding bind(@NonNull View rootView) {
    // Records the field name of the first missing view for the error message.
    String missingId;
    // Lookups follow the alphabetical order of the field names, from author to relativeContainer,
    // and stop at the first one that returns null. For example, if author, bookContainer and
    // bookImage are found but book_name is absent, the message is "Missing required view with ID:
    // bookName". The remaining twelve views are then not searched, so only one missing view is
    // reported per attempt.
    missingId: {
      missingId = "author";
      TextView author = rootView.findViewById(R.id.author);
      if (author == null) {
        break missingId;
      }

      missingId = "bookContainer";
      RelativeLayout bookContainer = rootView.findViewById(R.id.book_container);
      if (bookContainer == null) {
        break missingId;
      }

      missingId = "bookImage";
      // The resource id bookImage is camel case, while the reported name for a missing view is
      // still the field name bookImage.
      ImageView bookImage = rootView.findViewById(R.id.bookImage);
      if (bookImage == null) {
        break missingId;
      }

      missingId = "bookName";
      TextView bookName = rootView.findViewById(R.id.book_name);
      if (bookName == null) {
        break missingId;
      }

      missingId = "bookScrollView";
      ScrollView bookScrollView = rootView.findViewById(R.id.book_scroll_view);
      if (bookScrollView == null) {
        break missingId;
      }

      missingId = "chapterLikes";
      TextView chapterLikes = rootView.findViewById(R.id.chapter_likes);
      if (chapterLikes == null) {
        break missingId;
      }

      missingId = "chapterViewCount";
      TextView chapterViewCount = rootView.findViewById(R.id.chapter_view_count);
      if (chapterViewCount == null) {
        break missingId;
      }

      missingId = "description";
      TextView description = rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      missingId = "language";
      TextView language = rootView.findViewById(R.id.language);
      if (language == null) {
        break missingId;
      }

      missingId = "languageLabel";
      TextView languageLabel = rootView.findViewById(R.id.language_label);
      if (languageLabel == null) {
        break missingId;
      }

      missingId = "likesImage";
      ImageView likesImage = rootView.findViewById(R.id.likesImage);
      if (likesImage == null) {
        break missingId;
      }

      missingId = "readButton";
      // A view with id read_button that is not a Button would fail with ClassCastException here
      // rather than with the missing-view exception.
      Button readButton = rootView.findViewById(R.id.read_button);
      if (readButton == null) {
        break missingId;
      }

      missingId = "readButtonContainer";
      LinearLayout readButtonContainer = rootView.findViewById(R.id.read_button_container);
      if (readButtonContainer == null) {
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

      missingId = "relativeContainer";
      LinearLayout relativeContainer = rootView.findViewById(R.id.relative_container);
      if (relativeContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout and every found view is passed through in constructor
      // order; a different root type throws ClassCastException at this point.
      return new ContentEbookDetailsBinding((RelativeLayout) rootView, author, bookContainer,
          bookImage, bookName, bookScrollView, chapterLikes, chapterViewCount, description,
          language, languageLabel, likesImage, readButton, readButtonContainer, readImage,
          readLayout, relativeContainer);
    }
    // This throw is reached only by a break, and missingId then holds the field name of the view
    // whose lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
