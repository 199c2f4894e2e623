/*
 * Wraps the fragment_noah_tube_play_video layout, rooted in a ScrollView, in a holder with one
 * final reference for each of seventeen required children: text views, image views, linear
 * layouts, a ScrollView and a MultiSnapRecyclerView. The inflate overloads produce the root view
 * and pass it to bind, which looks up every child in a fixed order and calls the private
 * constructor only when all are found. A holder therefore never carries a null field, and the
 * first absent id stops binding with a NullPointerException that names the matching field.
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

public final class FragmentNoahTubePlayVideoBinding implements ViewBinding {
  /**
   * Same object as the view handed to bind; the cast to ScrollView there throws ClassCastException
   * if the layout root is of another class.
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
   * Looked up and null-checked like the plain views; bind sets no adapter or layout manager on it,
   * so the caller has to configure the list before it shows anything.
   */
  @NonNull
  public final MultiSnapRecyclerView recommandedVideosList;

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
   * Private, so a holder can only come from bind after every argument has been checked non-null;
   * it stores references and inflates nothing.
   */
  private FragmentNoahTubePlayVideoBinding(@NonNull ScrollView rootView,
      @NonNull TextView categoryName, @NonNull LinearLayout comment,
      @NonNull TextView commentsCount, @NonNull TextView description,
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
  public static FragmentNoahTubePlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere; the
    // caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoahTubePlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the layout root rather than parent, which
    // bind needs as its argument; parent, if given, is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_noah_tube_play_video, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; with a null parent this call throws
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoahTubePlayVideoBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Every failed lookup stores the field name and breaks to the throw after this block, so only
    // the first absent view in this order is reported; for example, if like_img and video_title
    // are both missing, the message ends in likeImg.
    missingId: {
      id = R.id.category_name;
      // findViewById searches rootView and its descendants and returns null when nothing has the
      // id; assigning the result to a TextView variable casts it, so a view of another class under
      // this id throws ClassCastException instead.
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        missingName = "categoryName";
        break missingId;
      }

      id = R.id.comment;
      LinearLayout comment = rootView.findViewById(id);
      if (comment == null) {
        missingName = "comment";
        break missingId;
      }

      id = R.id.comments_count;
      TextView commentsCount = rootView.findViewById(id);
      if (commentsCount == null) {
        missingName = "commentsCount";
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        missingName = "description";
        break missingId;
      }

      id = R.id.frame;
      LinearLayout frame = rootView.findViewById(id);
      if (frame == null) {
        missingName = "frame";
        break missingId;
      }

      id = R.id.like;
      LinearLayout like = rootView.findViewById(id);
      if (like == null) {
        missingName = "like";
        break missingId;
      }

      id = R.id.like_img;
      ImageView likeImg = rootView.findViewById(id);
      if (likeImg == null) {
        missingName = "likeImg";
        break missingId;
      }

      id = R.id.likes_count;
      TextView likesCount = rootView.findViewById(id);
      if (likesCount == null) {
        missingName = "likesCount";
        break missingId;
      }

      id = R.id.play;
      LinearLayout play = rootView.findViewById(id);
      if (play == null) {
        missingName = "play";
        break missingId;
      }

      id = R.id.play_video;
      ImageView playVideo = rootView.findViewById(id);
      if (playVideo == null) {
        missingName = "playVideo";
        break missingId;
      }

      id = R.id.recommanded_videos_list;
      // Same lookup as the others, typed to the library's recycler class; a plain RecyclerView
      // under this id in the layout would fail the cast.
      MultiSnapRecyclerView recommandedVideosList = rootView.findViewById(id);
      if (recommandedVideosList == null) {
        missingName = "recommandedVideosList";
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        missingName = "scrollview";
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = rootView.findViewById(id);
      if (share == null) {
        missingName = "share";
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        missingName = "titleLayout";
        break missingId;
      }

      id = R.id.video_details_container;
      LinearLayout videoDetailsContainer = rootView.findViewById(id);
      if (videoDetailsContainer == null) {
        missingName = "videoDetailsContainer";
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = rootView.findViewById(id);
      if (videoImage == null) {
        missingName = "videoImage";
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        missingName = "videoTitle";
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded; the arguments follow the constructor's
      // parameter order, so adding a view means changing the field, the parameter list and this
      // call together.
      return new FragmentNoahTubePlayVideoBinding((ScrollView) rootView, categoryName, comment,
          commentsCount, description, frame, like, likeImg, likesCount, play, playVideo,
          recommandedVideosList, scrollview, share, titleLayout, videoDetailsContainer, videoImage,
          videoTitle);
    }
    // The message carries the field name rather than the numeric resource id, e.g. "Missing
    // required view with ID: videoTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
