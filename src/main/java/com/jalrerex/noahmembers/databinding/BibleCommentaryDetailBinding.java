/*
 * Binds the bible_commentary_detail layout. inflate builds the view tree from that layout resource
 * and hands it to bind. bind looks up nine child views by ID and stores them, together with the
 * CoordinatorLayout root, in the final fields of one holder. Callers then use the public fields
 * and getRoot instead of calling findViewById again. If any of the nine IDs is absent, bind throws
 * rather than returning a holder with null fields.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BibleCommentaryDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final RelativeLayout like;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final FloatingActionButton nextChapter;

  @NonNull
  public final FloatingActionButton previousChapter;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private BibleCommentaryDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout comment, @NonNull TextView commentCount, @NonNull RelativeLayout like,
      @NonNull TextView likeCount, @NonNull ImageView likeImg,
      @NonNull FloatingActionButton nextChapter,
      @NonNull FloatingActionButton previousChapter, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentCount = commentCount;
    this.like = like;
    this.likeCount = likeCount;
    this.likeImg = likeImg;
    this.nextChapter = nextChapter;
    this.previousChapter = previousChapter;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleCommentaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleCommentaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root, while adding it is left to the next step; the one-argument overload passes a null
    // parent, so the root gets no params from one.
    View root = inflater.inflate(R.layout.bible_commentary_detail, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BibleCommentaryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    int id;
    String missingName;
    // Example: if the layout has every ID up to like_count but lacks like_img, the first five
    // lookups succeed, missingName stays likeImg, and the break reaches the throw with that name.
    missingId: {
      id = R.id.comment;
      missingName = "comment";
      // findViewById is generic, so a view under this ID that is not a LinearLayout throws
      // ClassCastException on this assignment instead of being reported as missing.
      LinearLayout comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_count;
      missingName = "commentCount";
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.like;
      missingName = "like";
      RelativeLayout like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_count;
      missingName = "likeCount";
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_img;
      missingName = "likeImg";
      ImageView likeImg = rootView.findViewById(id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.nextChapter;
      missingName = "nextChapter";
      FloatingActionButton nextChapter = rootView.findViewById(id);
      if (nextChapter == null) {
        break missingId;
      }

      id = R.id.previousChapter;
      missingName = "previousChapter";
      FloatingActionButton previousChapter = rootView.findViewById(id);
      if (previousChapter == null) {
        break missingId;
      }

      id = R.id.title;
      missingName = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingName = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new BibleCommentaryDetailBinding((CoordinatorLayout) rootView, comment, commentCount,
          like, likeCount, likeImg, nextChapter, previousChapter, title, toolbar);
    }
    // Reached only through a break; missingName holds the field name, not the resource name, e.g.
    // commentCount rather than comment_count.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
