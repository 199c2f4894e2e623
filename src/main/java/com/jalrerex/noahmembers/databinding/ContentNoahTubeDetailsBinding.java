/*
 * Binds the layout content_noah_tube_details to typed fields so callers need no findViewById calls
 * of their own. The inflate overloads turn the XML into a view tree and hand its root to bind.
 * bind looks up seventeen child views by resource ID and passes them to the private constructor.
 * Every instance therefore holds a non-null reference in each field. If any lookup finds nothing,
 * bind throws NullPointerException naming the first missing field, and no instance is built.
 * getRoot exposes the top-level ScrollView for setContentView or for adding to a parent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

public final class ContentNoahTubeDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final LinearLayout like;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final LinearLayout play;

  @NonNull
  public final ImageView playVideo;

  /**
   * findViewById is generic, so the layout must declare this ID as a MultiSnapRecyclerView; any
   * other class fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final MultiSnapRecyclerView recommandedVideosList;

  /**
   * findViewById also tests the view it is called on, so if the layout root carries this ID, this
   * field and getRoot return the same ScrollView.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout videoDetailsContainer;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final TextView videoTitle;

  /**
   * Only bind calls this, and only after all seventeen lookups have succeeded, which is what keeps
   * every public field non-null.
   */
  private ContentNoahTubeDetailsBinding(@NonNull ScrollView rootView, @NonNull TextView categoryName,
      @NonNull LinearLayout comment, @NonNull TextView commentsCount, @NonNull TextView description,
      @NonNull LinearLayout frame, @NonNull LinearLayout like, @NonNull ImageView likeImg,
      @NonNull TextView likesCount, @NonNull LinearLayout play, @NonNull ImageView playVideo,
      @NonNull MultiSnapRecyclerView recommandedVideosList, @NonNull ScrollView scrollview,
      @NonNull LinearLayout share, @NonNull LinearLayout titleLayout,
      @NonNull LinearLayout videoDetailsContainer, @NonNull ImageView videoImage,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.comment = comment;
    this.commentsCount = commentsCount;
    this.description = description;
    this.frame = frame;
    this.like = like;
    this.likeImg = likeImg;
    this.likesCount = likesCount;
    this.play = play;
    this.playVideo = playVideo;
    this.recommandedVideosList = recommandedVideosList;
    this.scrollview = scrollview;
    this.share = share;
    this.titleLayout = titleLayout;
    this.videoDetailsContainer = videoDetailsContainer;
    this.videoImage = videoImage;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNoahTubeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are dropped until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNoahTubeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root rather than the parent, while a
    // non-null parent still supplies matching LayoutParams; attaching is done by hand below.
    View root = inflater.inflate(R.layout.content_noah_tube_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; bind searches
      // downward from root, so attaching first does not change what it finds.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNoahTubeDetailsBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, which is reported if the view is missing.
    String missingId;
    // A break jumps to the throw after the block; the success path returns from inside the block,
    // so the throw runs only after a failed lookup.
    missingId: {
      missingId = "categoryName";
      // Lookups run in this fixed order, which decides the reported name: if both comments_count
      // and video_title are absent, the message names commentsCount.
      TextView categoryName = rootView.findViewById(R.id.category_name);
      if (categoryName == null) {
        break missingId;
      }

      missingId = "comment";
      LinearLayout comment = rootView.findViewById(R.id.comment);
      if (comment == null) {
        break missingId;
      }

      missingId = "commentsCount";
      TextView commentsCount = rootView.findViewById(R.id.comments_count);
      if (commentsCount == null) {
        break missingId;
      }

      missingId = "description";
      TextView description = rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      missingId = "frame";
      LinearLayout frame = rootView.findViewById(R.id.frame);
      if (frame == null) {
        break missingId;
      }

      missingId = "like";
      LinearLayout like = rootView.findViewById(R.id.like);
      if (like == null) {
        break missingId;
      }

      missingId = "likeImg";
      ImageView likeImg = rootView.findViewById(R.id.like_img);
      if (likeImg == null) {
        break missingId;
      }

      missingId = "likesCount";
      TextView likesCount = rootView.findViewById(R.id.likes_count);
      if (likesCount == null) {
        break missingId;
      }

      missingId = "play";
      LinearLayout play = rootView.findViewById(R.id.play);
      if (play == null) {
        break missingId;
      }

      missingId = "playVideo";
      ImageView playVideo = rootView.findViewById(R.id.play_video);
      if (playVideo == null) {
        break missingId;
      }

      missingId = "recommandedVideosList";
      MultiSnapRecyclerView recommandedVideosList = rootView.findViewById(R.id.recommanded_videos_list);
      if (recommandedVideosList == null) {
        break missingId;
      }

      missingId = "scrollview";
      ScrollView scrollview = rootView.findViewById(R.id.scrollview);
      if (scrollview == null) {
        break missingId;
      }

      missingId = "share";
      LinearLayout share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      missingId = "titleLayout";
      LinearLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      missingId = "videoDetailsContainer";
      LinearLayout videoDetailsContainer = rootView.findViewById(R.id.video_details_container);
      if (videoDetailsContainer == null) {
        break missingId;
      }

      missingId = "videoImage";
      ImageView videoImage = rootView.findViewById(R.id.video_image);
      if (videoImage == null) {
        break missingId;
      }

      missingId = "videoTitle";
      TextView videoTitle = rootView.findViewById(R.id.video_title);
      if (videoTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; binding any other root fails with
      // ClassCastException even when all children were found.
      return new ContentNoahTubeDetailsBinding((ScrollView) rootView, categoryName, comment,
          commentsCount, description, frame, like, likeImg, likesCount, play, playVideo,
          recommandedVideosList, scrollview, share, titleLayout, videoDetailsContainer, videoImage,
          videoTitle);
    }
    // The message carries the Java field name rather than the XML ID, e.g. a missing
    // R.id.likes_count is reported as "likesCount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
