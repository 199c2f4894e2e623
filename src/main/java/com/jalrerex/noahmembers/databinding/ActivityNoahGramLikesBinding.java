/*
 * Wraps the view tree of R.layout.activity_noah_gram_likes in an object holding typed references
 * to its RelativeLayout root and eleven descendant views. A caller gets one either from inflate,
 * which builds the tree and hands it to bind, or from bind directly on a tree that already exists.
 * bind looks up every child by ID once, in field order, and either returns a binding with all
 * views filled or throws. As a result, no binding is ever created with a null view. All fields are
 * final and are set only in the private constructor.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityNoahGramLikesBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills it by casting the view it is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View SplitLineHor1;

  @NonNull
  public final TextView commentPrayerTitle;

  @NonNull
  public final RelativeLayout commentPrayerTitleContainer;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RecyclerView prayersCommentList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a RelativeLayout, unlike progressBar above, and looked up under R.id.progress_bar_2.
   */
  @NonNull
  public final RelativeLayout progressBar2;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private ActivityNoahGramLikesBinding(@NonNull RelativeLayout rootView,
      @NonNull View SplitLineHor1, @NonNull TextView commentPrayerTitle,
      @NonNull RelativeLayout commentPrayerTitleContainer,
      @NonNull RelativeLayout errorContainer, @NonNull TextView errorMessage,
      @NonNull FrameLayout frame, @NonNull ImageView goBack,
      @NonNull RelativeLayout loadingContainer, @NonNull RecyclerView prayersCommentList,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressBar2) {
    this.rootView = rootView;
    this.SplitLineHor1 = SplitLineHor1;
    this.commentPrayerTitle = commentPrayerTitle;
    this.commentPrayerTitleContainer = commentPrayerTitleContainer;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.frame = frame;
    this.goBack = goBack;
    this.loadingContainer = loadingContainer;
    this.prayersCommentList = prayersCommentList;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoahGramLikesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no layout params from a parent and is
    // not placed anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoahGramLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent without adding the view. Attaching separately means bind gets this layout's own root;
    // with attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_noah_gram_likes, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoahGramLikesBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name; a missing view breaks out to the error below.
    int id;
    // name is set before the first break, so Java's definite-assignment rule allows its use in the
    // throw after the block.
    String name;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view, so only the first
      // missing one is reported even when several are missing.
      id = R.id.SplitLine_hor1;
      name = "SplitLineHor1";
      View SplitLineHor1 = rootView.findViewById(id);
      if (SplitLineHor1 == null) {
        break missingId;
      }

      id = R.id.comment_prayer_title;
      name = "commentPrayerTitle";
      TextView commentPrayerTitle = rootView.findViewById(id);
      if (commentPrayerTitle == null) {
        break missingId;
      }

      id = R.id.comment_prayer_title_container;
      name = "commentPrayerTitleContainer";
      RelativeLayout commentPrayerTitleContainer = rootView.findViewById(id);
      if (commentPrayerTitleContainer == null) {
        break missingId;
      }

      id = R.id.error_container;
      name = "errorContainer";
      RelativeLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_message;
      name = "errorMessage";
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.frame;
      name = "frame";
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.go_back;
      name = "goBack";
      ImageView goBack = rootView.findViewById(id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.loading_container;
      name = "loadingContainer";
      RelativeLayout loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.prayers_comment_list;
      name = "prayersCommentList";
      RecyclerView prayersCommentList = rootView.findViewById(id);
      if (prayersCommentList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      name = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_2;
      name = "progressBar2";
      RelativeLayout progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityNoahGramLikesBinding((RelativeLayout) rootView, SplitLineHor1,
          commentPrayerTitle, commentPrayerTitleContainer, errorContainer, errorMessage, frame,
          goBack, loadingContainer, prayersCommentList, progressBar, progressBar2);
    }
    // Reached only through a break. For example, if R.id.comment_prayer_title is absent,
    // SplitLineHor1 has already been found and the message reads "Missing required view with ID:
    // commentPrayerTitle", which is the Java field name, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
