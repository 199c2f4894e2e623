/*
 * Binds R.layout.activity_prayer_comment, a RelativeLayout-rooted tree, and exposes nine required
 * children: two plain Views, an EditText, two RelativeLayouts, a TextView, two ImageViews and a
 * RecyclerView. The inflate overloads build the tree and pass it to bind. bind resolves every id
 * in turn and either constructs the unchanging binding or throws at the first one missing.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityPrayerCommentBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so only trees whose top view is one are accepted. Any
   * other root type throws ClassCastException once the lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as View, so only the base View API is reachable without a cast. The same holds for
   * SplitLineHor2.
   */
  @NonNull
  public final View SplitLineHor1;

  @NonNull
  public final View SplitLineHor2;

  @NonNull
  public final EditText commentContent;

  /**
   * findViewById is generic, so assigning its result to this RelativeLayout type casts it
   * implicitly. If the element with comment_linearLayout is another kind of view, bind throws
   * ClassCastException rather than reporting a missing id.
   */
  @NonNull
  public final RelativeLayout commentLinearLayout;

  @NonNull
  public final TextView commentPrayerTitle;

  @NonNull
  public final RelativeLayout commentPrayerTitleContainer;

  @NonNull
  public final ImageView commentSendImg;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final RecyclerView prayersCommentList;

  private ActivityPrayerCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull View SplitLineHor1, @NonNull View SplitLineHor2, @NonNull EditText commentContent,
      @NonNull RelativeLayout commentLinearLayout, @NonNull TextView commentPrayerTitle,
      @NonNull RelativeLayout commentPrayerTitleContainer, @NonNull ImageView commentSendImg,
      @NonNull ImageView goBack, @NonNull RecyclerView prayersCommentList) {
    this.rootView = rootView;
    this.SplitLineHor1 = SplitLineHor1;
    this.SplitLineHor2 = SplitLineHor2;
    this.commentContent = commentContent;
    this.commentLinearLayout = commentLinearLayout;
    this.commentPrayerTitle = commentPrayerTitle;
    this.commentPrayerTitleContainer = commentPrayerTitleContainer;
    this.commentSendImg = commentSendImg;
    this.goBack = goBack;
    this.prayersCommentList = prayersCommentList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrayerCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayerCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params, while the addView below
    // performs the one attachment. Callers that set attachToParent must pass a parent.
    View root = inflater.inflate(R.layout.activity_prayer_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrayerCommentBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups go in field order, from SplitLine_hor1 to prayers_comment_list, and stop at the
    // first null. If the tree has everything except go_back, the seven earlier lookups succeed and
    // the exception reads "Missing required view with ID: goBack". prayers_comment_list is then
    // never searched for.
    missingId: {
      id = R.id.SplitLine_hor1;
      View SplitLineHor1 = rootView.findViewById(id);
      if (SplitLineHor1 == null) {
        missingId = "SplitLineHor1";
        break missingId;
      }

      id = R.id.SplitLine_hor2;
      View SplitLineHor2 = rootView.findViewById(id);
      if (SplitLineHor2 == null) {
        missingId = "SplitLineHor2";
        break missingId;
      }

      id = R.id.comment_content;
      EditText commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        missingId = "commentContent";
        break missingId;
      }

      id = R.id.comment_linearLayout;
      RelativeLayout commentLinearLayout = rootView.findViewById(id);
      if (commentLinearLayout == null) {
        missingId = "commentLinearLayout";
        break missingId;
      }

      id = R.id.comment_prayer_title;
      TextView commentPrayerTitle = rootView.findViewById(id);
      if (commentPrayerTitle == null) {
        missingId = "commentPrayerTitle";
        break missingId;
      }

      id = R.id.comment_prayer_title_container;
      RelativeLayout commentPrayerTitleContainer = rootView.findViewById(id);
      if (commentPrayerTitleContainer == null) {
        missingId = "commentPrayerTitleContainer";
        break missingId;
      }

      id = R.id.comment_send_img;
      ImageView commentSendImg = rootView.findViewById(id);
      if (commentSendImg == null) {
        missingId = "commentSendImg";
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = rootView.findViewById(id);
      if (goBack == null) {
        missingId = "goBack";
        break missingId;
      }

      id = R.id.prayers_comment_list;
      RecyclerView prayersCommentList = rootView.findViewById(id);
      if (prayersCommentList == null) {
        missingId = "prayersCommentList";
        break missingId;
      }

      // Only reached once all nine lookups have found a view, so no field of the binding is ever
      // null.
      return new ActivityPrayerCommentBinding((RelativeLayout) rootView, SplitLineHor1, SplitLineHor2,
          commentContent, commentLinearLayout, commentPrayerTitle, commentPrayerTitleContainer,
          commentSendImg, goBack, prayersCommentList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
