/*
 * Holds direct, typed references to the views of the global comments screen so callers need not
 * look them up again. An instance comes from inflate, which builds the activity_global_comments
 * layout and passes it to bind, or from bind called on a view tree that already exists. bind looks
 * up each of the twenty-three child views by resource id in field order and throws on the first
 * one that is absent, so a returned instance has every field set. All fields are final and are set
 * once by the private constructor.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

import jp.wasabeef.richeditor.RichEditor;

public final class ActivityGlobalCommentsBinding implements ViewBinding {
  /**
   * The top of the view tree that every other field was found under; it is reachable from outside
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View SplitLineHor1;

  @NonNull
  public final View SplitLineHor2;

  @NonNull
  public final ImageButton actionBold;

  @NonNull
  public final TextView actionGif;

  @NonNull
  public final ImageButton actionItalic;

  @NonNull
  public final ImageButton actionTxtColor;

  @NonNull
  public final ImageButton actionUnderline;

  /**
   * Rich-text editor from the imported richeditor library rather than a platform widget, so its
   * API differs from the TextView fields.
   */
  @NonNull
  public final RichEditor commentContent;

  @NonNull
  public final RelativeLayout commentLinearLayout;

  @NonNull
  public final TextView commentPrayerTitle;

  @NonNull
  public final RelativeLayout commentPrayerTitleContainer;

  @NonNull
  public final ImageView commentSendImg;

  @NonNull
  public final RelativeLayout editorLayout;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView gifImage;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RecyclerView prayersCommentList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as RelativeLayout, so callers get only View and ViewGroup methods on it, not ProgressBar
   * ones.
   */
  @NonNull
  public final RelativeLayout progressBar2;

  @NonNull
  public final HorizontalScrollView srcollviewLayout;

  private ActivityGlobalCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull View SplitLineHor1, @NonNull View SplitLineHor2, @NonNull ImageButton actionBold,
      @NonNull TextView actionGif, @NonNull ImageButton actionItalic,
      @NonNull ImageButton actionTxtColor, @NonNull ImageButton actionUnderline,
      @NonNull RichEditor commentContent, @NonNull RelativeLayout commentLinearLayout,
      @NonNull TextView commentPrayerTitle, @NonNull RelativeLayout commentPrayerTitleContainer,
      @NonNull ImageView commentSendImg, @NonNull RelativeLayout editorLayout,
      @NonNull RelativeLayout errorContainer, @NonNull TextView errorMessage,
      @NonNull FrameLayout frame, @NonNull ImageView gifImage, @NonNull ImageView goBack,
      @NonNull RelativeLayout loadingContainer, @NonNull RecyclerView prayersCommentList,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressBar2,
      @NonNull HorizontalScrollView srcollviewLayout) {
    this.rootView = rootView;
    this.SplitLineHor1 = SplitLineHor1;
    this.SplitLineHor2 = SplitLineHor2;
    this.actionBold = actionBold;
    this.actionGif = actionGif;
    this.actionItalic = actionItalic;
    this.actionTxtColor = actionTxtColor;
    this.actionUnderline = actionUnderline;
    this.commentContent = commentContent;
    this.commentLinearLayout = commentLinearLayout;
    this.commentPrayerTitle = commentPrayerTitle;
    this.commentPrayerTitleContainer = commentPrayerTitleContainer;
    this.commentSendImg = commentSendImg;
    this.editorLayout = editorLayout;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.frame = frame;
    this.gifImage = gifImage;
    this.goBack = goBack;
    this.loadingContainer = loadingContainer;
    this.prayersCommentList = prayersCommentList;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.srcollviewLayout = srcollviewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that bind received, typed as RelativeLayout rather than View.
    return rootView;
  }

  @NonNull
  public static ActivityGlobalCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to build layout params from, so the root's own
    // layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attachment
    // is always false here and done by hand below, so both cases share one path into bind.
    View root = inflater.inflate(R.layout.activity_global_comments, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so freshly inflated layouts get the same missing-view check
    // as trees passed to bind directly.
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout at the top of this layout, because it is cast to
   * RelativeLayout once all lookups succeed; findViewById searches rootView and all of its
   * descendants.
   */
  @NonNull
  public static ActivityGlobalCommentsBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each failed lookup breaks out of this labeled block, which skips the return and lands on the
    // throw below; missingId then still holds the name set just before that lookup.
    missingId: {
      missingId = "SplitLineHor1";
      // Only the first missing view is reported, and views after it are never looked up. The name
      // stored is the field name, not the resource name: a missing R.id.SplitLine_hor1 reports
      // SplitLineHor1.
      View SplitLineHor1 = rootView.findViewById(R.id.SplitLine_hor1);
      if (SplitLineHor1 == null) {
        break missingId;
      }

      missingId = "SplitLineHor2";
      View SplitLineHor2 = rootView.findViewById(R.id.SplitLine_hor2);
      if (SplitLineHor2 == null) {
        break missingId;
      }

      missingId = "actionBold";
      ImageButton actionBold = rootView.findViewById(R.id.action_bold);
      if (actionBold == null) {
        break missingId;
      }

      missingId = "actionGif";
      TextView actionGif = rootView.findViewById(R.id.action_gif);
      if (actionGif == null) {
        break missingId;
      }

      missingId = "actionItalic";
      ImageButton actionItalic = rootView.findViewById(R.id.action_italic);
      if (actionItalic == null) {
        break missingId;
      }

      missingId = "actionTxtColor";
      ImageButton actionTxtColor = rootView.findViewById(R.id.action_txt_color);
      if (actionTxtColor == null) {
        break missingId;
      }

      missingId = "actionUnderline";
      ImageButton actionUnderline = rootView.findViewById(R.id.action_underline);
      if (actionUnderline == null) {
        break missingId;
      }

      missingId = "commentContent";
      // findViewById casts its result to the declared type, so a view with this id but of another
      // type fails here with ClassCastException instead of taking the null branch.
      RichEditor commentContent = rootView.findViewById(R.id.comment_content);
      if (commentContent == null) {
        break missingId;
      }

      missingId = "commentLinearLayout";
      RelativeLayout commentLinearLayout = rootView.findViewById(R.id.comment_linearLayout);
      if (commentLinearLayout == null) {
        break missingId;
      }

      missingId = "commentPrayerTitle";
      TextView commentPrayerTitle = rootView.findViewById(R.id.comment_prayer_title);
      if (commentPrayerTitle == null) {
        break missingId;
      }

      missingId = "commentPrayerTitleContainer";
      RelativeLayout commentPrayerTitleContainer = rootView.findViewById(R.id.comment_prayer_title_container);
      if (commentPrayerTitleContainer == null) {
        break missingId;
      }

      missingId = "commentSendImg";
      ImageView commentSendImg = rootView.findViewById(R.id.comment_send_img);
      if (commentSendImg == null) {
        break missingId;
      }

      missingId = "editorLayout";
      RelativeLayout editorLayout = rootView.findViewById(R.id.editor_layout);
      if (editorLayout == null) {
        break missingId;
      }

      missingId = "errorContainer";
      RelativeLayout errorContainer = rootView.findViewById(R.id.error_container);
      if (errorContainer == null) {
        break missingId;
      }

      missingId = "errorMessage";
      TextView errorMessage = rootView.findViewById(R.id.error_message);
      if (errorMessage == null) {
        break missingId;
      }

      missingId = "frame";
      FrameLayout frame = rootView.findViewById(R.id.frame);
      if (frame == null) {
        break missingId;
      }

      missingId = "gifImage";
      ImageView gifImage = rootView.findViewById(R.id.gif_image);
      if (gifImage == null) {
        break missingId;
      }

      missingId = "goBack";
      ImageView goBack = rootView.findViewById(R.id.go_back);
      if (goBack == null) {
        break missingId;
      }

      missingId = "loadingContainer";
      RelativeLayout loadingContainer = rootView.findViewById(R.id.loading_container);
      if (loadingContainer == null) {
        break missingId;
      }

      missingId = "prayersCommentList";
      RecyclerView prayersCommentList = rootView.findViewById(R.id.prayers_comment_list);
      if (prayersCommentList == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "progressBar2";
      RelativeLayout progressBar2 = rootView.findViewById(R.id.progress_bar_2);
      if (progressBar2 == null) {
        break missingId;
      }

      missingId = "srcollviewLayout";
      HorizontalScrollView srcollviewLayout = rootView.findViewById(R.id.srcollview_layout);
      if (srcollviewLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view.
      return new ActivityGlobalCommentsBinding((RelativeLayout) rootView, SplitLineHor1,
          SplitLineHor2, actionBold, actionGif, actionItalic, actionTxtColor, actionUnderline,
          commentContent, commentLinearLayout, commentPrayerTitle, commentPrayerTitleContainer,
          commentSendImg, editorLayout, errorContainer, errorMessage, frame, gifImage, goBack,
          loadingContainer, prayersCommentList, progressBar, progressBar2, srcollviewLayout);
    }
    // For example, if R.id.progress_bar_2 is absent, missingId is "progressBar2" and the message
    // reads "Missing required view with ID: progressBar2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
