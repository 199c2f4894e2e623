/*
 * Holds typed references to the views of the content_noahgram_post_new layout, so callers need no
 * lookups of their own. Either inflate overload builds that layout and hands its root to bind.
 * bind finds each child by its R.id, in field order, and passes them all to the private
 * constructor. Once an instance exists, every public field refers to a view inside the hierarchy
 * that getRoot returns, and the object keeps no other state. Instances come only through bind, so
 * a layout that lacks any expected ID fails at bind time rather than at the first use of that
 * view.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Implements the AndroidX ViewBinding contract, whose single method getRoot exposes the root view.
 * Every field is final and is set once by the constructor.
 */
public final class ContentNoahgramPostNewBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that type; outside
   * code reaches it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The action* buttons are only located by ID here. Any click handling or text formatting they
   * drive is attached by callers.
   */
  @NonNull
  public final ImageButton actionBold;

  @NonNull
  public final ImageButton actionBulletPt;

  @NonNull
  public final ImageButton actionItalic;

  @NonNull
  public final ImageButton actionNumberPt;

  @NonNull
  public final ImageButton actionTxtColor;

  @NonNull
  public final ImageButton actionUnderline;

  /**
   * A rich-text editor from the jp.wasabeef richeditor library. bind throws ClassCastException if
   * the view under caption_content is not a RichEditor.
   */
  @NonNull
  public final RichEditor captionContent;

  /**
   * cardView and each cardView* field are separate lookups, and every one must exist in the layout
   * for bind to succeed.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewGif;

  @NonNull
  public final CardView cardViewLink;

  @NonNull
  public final CardView cardViewPoll;

  @NonNull
  public final CardView cardViewVideo;

  @NonNull
  public final CardView cardViewVimeo;

  @NonNull
  public final CardView cardViewYoutube;

  /**
   * Typed as TextView, so bind accepts any TextView or subclass under this ID.
   */
  @NonNull
  public final TextView corrLocationSelector;

  @NonNull
  public final ImageView deleteVideo;

  @NonNull
  public final RelativeLayout editorLayout;

  @NonNull
  public final LinearLayout gif;

  /**
   * Typed as MultiAutoCompleteTextView, so callers can set a tokenizer and adapter on it directly
   * without casting.
   */
  @NonNull
  public final MultiAutoCompleteTextView hashtags;

  @NonNull
  public final LinearLayout image;

  /**
   * bind only finds this RecyclerView; it sets no adapter on it.
   */
  @NonNull
  public final RecyclerView imagesGridView;

  @NonNull
  public final LinearLayout link;

  @NonNull
  public final ImageView locationClear;

  @NonNull
  public final LinearLayout locationContainer;

  /**
   * mediaContainer, mediaSecondContainer and mediaThirdContainer are found independently, and bind
   * does not check how they nest.
   */
  @NonNull
  public final LinearLayout mediaContainer;

  @NonNull
  public final LinearLayout mediaSecondContainer;

  @NonNull
  public final LinearLayout mediaThirdContainer;

  /**
   * Each noahgram*Add image is found separately, and bind attaches no listeners to any of them.
   */
  @NonNull
  public final ImageView noahgramGifAdd;

  @NonNull
  public final ImageView noahgramImageAdd;

  @NonNull
  public final ImageView noahgramLinkAdd;

  @NonNull
  public final ImageView noahgramPollAdd;

  @NonNull
  public final ImageView noahgramVideoAdd;

  @NonNull
  public final ImageView noahgramVimeoAdd;

  @NonNull
  public final ImageView noahgramYoutubeAdd;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final LinearLayout poll;

  /**
   * A playback view that bind only locates; no video source or listener is set on it here.
   */
  @NonNull
  public final VideoView recordVideo;

  @NonNull
  public final ImageView recordVideoThumb;

  /**
   * Named after the resource ID srcollview_layout used in bind. The layout's ID must keep that
   * exact spelling, or bind throws.
   */
  @NonNull
  public final HorizontalScrollView srcollviewLayout;

  @NonNull
  public final RelativeLayout stylingOptions;

  @NonNull
  public final LinearLayout video;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final LinearLayout vimeo;

  @NonNull
  public final LinearLayout youtube;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null. The constructor only assigns references and does no checks of its own.
   */
  private ContentNoahgramPostNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBold, @NonNull ImageButton actionBulletPt,
      @NonNull ImageButton actionItalic, @NonNull ImageButton actionNumberPt,
      @NonNull ImageButton actionTxtColor, @NonNull ImageButton actionUnderline,
      @NonNull RichEditor captionContent, @NonNull CardView cardView,
      @NonNull CardView cardViewGif, @NonNull CardView cardViewLink, @NonNull CardView cardViewPoll,
      @NonNull CardView cardViewVideo, @NonNull CardView cardViewVimeo,
      @NonNull CardView cardViewYoutube, @NonNull TextView corrLocationSelector,
      @NonNull ImageView deleteVideo, @NonNull RelativeLayout editorLayout, @NonNull LinearLayout gif,
      @NonNull MultiAutoCompleteTextView hashtags, @NonNull LinearLayout image,
      @NonNull RecyclerView imagesGridView, @NonNull LinearLayout link,
      @NonNull ImageView locationClear, @NonNull LinearLayout locationContainer,
      @NonNull LinearLayout mediaContainer, @NonNull LinearLayout mediaSecondContainer,
      @NonNull LinearLayout mediaThirdContainer, @NonNull ImageView noahgramGifAdd,
      @NonNull ImageView noahgramImageAdd, @NonNull ImageView noahgramLinkAdd,
      @NonNull ImageView noahgramPollAdd, @NonNull ImageView noahgramVideoAdd,
      @NonNull ImageView noahgramVimeoAdd, @NonNull ImageView noahgramYoutubeAdd,
      @NonNull ImageButton playButton, @NonNull LinearLayout poll, @NonNull VideoView recordVideo,
      @NonNull ImageView recordVideoThumb, @NonNull HorizontalScrollView srcollviewLayout,
      @NonNull RelativeLayout stylingOptions, @NonNull LinearLayout video,
      @NonNull FrameLayout videoContainer, @NonNull LinearLayout vimeo,
      @NonNull LinearLayout youtube) {
    this.rootView = rootView;
    this.actionBold = actionBold;
    this.actionBulletPt = actionBulletPt;
    this.actionItalic = actionItalic;
    this.actionNumberPt = actionNumberPt;
    this.actionTxtColor = actionTxtColor;
    this.actionUnderline = actionUnderline;
    this.captionContent = captionContent;
    this.cardView = cardView;
    this.cardViewGif = cardViewGif;
    this.cardViewLink = cardViewLink;
    this.cardViewPoll = cardViewPoll;
    this.cardViewVideo = cardViewVideo;
    this.cardViewVimeo = cardViewVimeo;
    this.cardViewYoutube = cardViewYoutube;
    this.corrLocationSelector = corrLocationSelector;
    this.deleteVideo = deleteVideo;
    this.editorLayout = editorLayout;
    this.gif = gif;
    this.hashtags = hashtags;
    this.image = image;
    this.imagesGridView = imagesGridView;
    this.link = link;
    this.locationClear = locationClear;
    this.locationContainer = locationContainer;
    this.mediaContainer = mediaContainer;
    this.mediaSecondContainer = mediaSecondContainer;
    this.mediaThirdContainer = mediaThirdContainer;
    this.noahgramGifAdd = noahgramGifAdd;
    this.noahgramImageAdd = noahgramImageAdd;
    this.noahgramLinkAdd = noahgramLinkAdd;
    this.noahgramPollAdd = noahgramPollAdd;
    this.noahgramVideoAdd = noahgramVideoAdd;
    this.noahgramVimeoAdd = noahgramVimeoAdd;
    this.noahgramYoutubeAdd = noahgramYoutubeAdd;
    this.playButton = playButton;
    this.poll = poll;
    this.recordVideo = recordVideo;
    this.recordVideoThumb = recordVideoThumb;
    this.srcollviewLayout = srcollviewLayout;
    this.stylingOptions = stylingOptions;
    this.video = video;
    this.videoContainer = videoContainer;
    this.vimeo = vimeo;
    this.youtube = youtube;
  }

  /**
   * Returns the exact view that was given to bind, so the fields and this root always belong to
   * the same hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the layout parameters of the XML
   * root are not resolved against any container, and nothing is attached.
   */
  @NonNull
  public static ContentNoahgramPostNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then attaches by hand if asked, so bind always receives the
   * inflated root rather than the parent.
   */
  @NonNull
  public static ContentNoahgramPostNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent. It also makes the call return the inflated root itself instead of parent.
    View root = inflater.inflate(R.layout.content_noahgram_post_new, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a view is missing, bind throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy came from this layout. findViewById searches rootView itself
   * and all of its descendants.
   */
  @NonNull
  public static ContentNoahgramPostNewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    // Holds the field name of the most recent lookup; after a break, it names the first view that
    // was not found.
    String missingId;
    // Labelled block: each failed lookup breaks out to the throw below, and success returns from
    // inside. The throw is therefore reached only when a view is missing.
    missingId: {
      // Lookups run in field order and stop at the first null. Example: if action_bold and
      // action_bullet_pt exist but action_italic does not, missingId ends as actionItalic, and the
      // later IDs are never queried.
      id = R.id.action_bold;
      missingId = "actionBold";
      ImageButton actionBold = rootView.findViewById(id);
      if (actionBold == null) {
        break missingId;
      }

      id = R.id.action_bullet_pt;
      missingId = "actionBulletPt";
      ImageButton actionBulletPt = rootView.findViewById(id);
      if (actionBulletPt == null) {
        break missingId;
      }

      id = R.id.action_italic;
      missingId = "actionItalic";
      ImageButton actionItalic = rootView.findViewById(id);
      if (actionItalic == null) {
        break missingId;
      }

      id = R.id.action_number_pt;
      missingId = "actionNumberPt";
      ImageButton actionNumberPt = rootView.findViewById(id);
      if (actionNumberPt == null) {
        break missingId;
      }

      id = R.id.action_txt_color;
      missingId = "actionTxtColor";
      ImageButton actionTxtColor = rootView.findViewById(id);
      if (actionTxtColor == null) {
        break missingId;
      }

      id = R.id.action_underline;
      missingId = "actionUnderline";
      ImageButton actionUnderline = rootView.findViewById(id);
      if (actionUnderline == null) {
        break missingId;
      }

      id = R.id.caption_content;
      missingId = "captionContent";
      RichEditor captionContent = rootView.findViewById(id);
      if (captionContent == null) {
        break missingId;
      }

      id = R.id.card_view;
      missingId = "cardView";
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view_gif;
      missingId = "cardViewGif";
      CardView cardViewGif = rootView.findViewById(id);
      if (cardViewGif == null) {
        break missingId;
      }

      id = R.id.card_view_link;
      missingId = "cardViewLink";
      CardView cardViewLink = rootView.findViewById(id);
      if (cardViewLink == null) {
        break missingId;
      }

      id = R.id.card_view_poll;
      missingId = "cardViewPoll";
      CardView cardViewPoll = rootView.findViewById(id);
      if (cardViewPoll == null) {
        break missingId;
      }

      id = R.id.card_view_video;
      missingId = "cardViewVideo";
      CardView cardViewVideo = rootView.findViewById(id);
      if (cardViewVideo == null) {
        break missingId;
      }

      id = R.id.card_view_vimeo;
      missingId = "cardViewVimeo";
      CardView cardViewVimeo = rootView.findViewById(id);
      if (cardViewVimeo == null) {
        break missingId;
      }

      id = R.id.card_view_youtube;
      missingId = "cardViewYoutube";
      CardView cardViewYoutube = rootView.findViewById(id);
      if (cardViewYoutube == null) {
        break missingId;
      }

      id = R.id.corrLocationSelector;
      missingId = "corrLocationSelector";
      TextView corrLocationSelector = rootView.findViewById(id);
      if (corrLocationSelector == null) {
        break missingId;
      }

      id = R.id.delete_video;
      missingId = "deleteVideo";
      ImageView deleteVideo = rootView.findViewById(id);
      if (deleteVideo == null) {
        break missingId;
      }

      id = R.id.editor_layout;
      missingId = "editorLayout";
      RelativeLayout editorLayout = rootView.findViewById(id);
      if (editorLayout == null) {
        break missingId;
      }

      id = R.id.gif;
      missingId = "gif";
      LinearLayout gif = rootView.findViewById(id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.hashtags;
      missingId = "hashtags";
      MultiAutoCompleteTextView hashtags = rootView.findViewById(id);
      if (hashtags == null) {
        break missingId;
      }

      id = R.id.image;
      missingId = "image";
      LinearLayout image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.images_grid_view;
      missingId = "imagesGridView";
      RecyclerView imagesGridView = rootView.findViewById(id);
      if (imagesGridView == null) {
        break missingId;
      }

      id = R.id.link;
      missingId = "link";
      LinearLayout link = rootView.findViewById(id);
      if (link == null) {
        break missingId;
      }

      id = R.id.location_clear;
      missingId = "locationClear";
      ImageView locationClear = rootView.findViewById(id);
      if (locationClear == null) {
        break missingId;
      }

      id = R.id.location_container;
      missingId = "locationContainer";
      LinearLayout locationContainer = rootView.findViewById(id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.media_container;
      missingId = "mediaContainer";
      LinearLayout mediaContainer = rootView.findViewById(id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.media_second_container;
      missingId = "mediaSecondContainer";
      LinearLayout mediaSecondContainer = rootView.findViewById(id);
      if (mediaSecondContainer == null) {
        break missingId;
      }

      id = R.id.media_third_container;
      missingId = "mediaThirdContainer";
      LinearLayout mediaThirdContainer = rootView.findViewById(id);
      if (mediaThirdContainer == null) {
        break missingId;
      }

      id = R.id.noahgram_gif_add;
      missingId = "noahgramGifAdd";
      ImageView noahgramGifAdd = rootView.findViewById(id);
      if (noahgramGifAdd == null) {
        break missingId;
      }

      id = R.id.noahgram_image_add;
      missingId = "noahgramImageAdd";
      ImageView noahgramImageAdd = rootView.findViewById(id);
      if (noahgramImageAdd == null) {
        break missingId;
      }

      id = R.id.noahgram_link_add;
      missingId = "noahgramLinkAdd";
      ImageView noahgramLinkAdd = rootView.findViewById(id);
      if (noahgramLinkAdd == null) {
        break missingId;
      }

      id = R.id.noahgram_poll_add;
      missingId = "noahgramPollAdd";
      ImageView noahgramPollAdd = rootView.findViewById(id);
      if (noahgramPollAdd == null) {
        break missingId;
      }

      id = R.id.noahgram_video_add;
      missingId = "noahgramVideoAdd";
      ImageView noahgramVideoAdd = rootView.findViewById(id);
      if (noahgramVideoAdd == null) {
        break missingId;
      }

      id = R.id.noahgram_vimeo_add;
      missingId = "noahgramVimeoAdd";
      ImageView noahgramVimeoAdd = rootView.findViewById(id);
      if (noahgramVimeoAdd == null) {
        break missingId;
      }

      id = R.id.noahgram_youtube_add;
      missingId = "noahgramYoutubeAdd";
      ImageView noahgramYoutubeAdd = rootView.findViewById(id);
      if (noahgramYoutubeAdd == null) {
        break missingId;
      }

      id = R.id.play_button;
      missingId = "playButton";
      ImageButton playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.poll;
      missingId = "poll";
      LinearLayout poll = rootView.findViewById(id);
      if (poll == null) {
        break missingId;
      }

      id = R.id.record_video;
      missingId = "recordVideo";
      VideoView recordVideo = rootView.findViewById(id);
      if (recordVideo == null) {
        break missingId;
      }

      id = R.id.record_video_thumb;
      missingId = "recordVideoThumb";
      ImageView recordVideoThumb = rootView.findViewById(id);
      if (recordVideoThumb == null) {
        break missingId;
      }

      id = R.id.srcollview_layout;
      missingId = "srcollviewLayout";
      HorizontalScrollView srcollviewLayout = rootView.findViewById(id);
      if (srcollviewLayout == null) {
        break missingId;
      }

      id = R.id.styling_options;
      missingId = "stylingOptions";
      RelativeLayout stylingOptions = rootView.findViewById(id);
      if (stylingOptions == null) {
        break missingId;
      }

      // video (LinearLayout), videoContainer (FrameLayout) and recordVideo (VideoView) are three
      // separate lookups. A type mismatch on any of them throws ClassCastException, not the
      // missing-view exception.
      id = R.id.video;
      missingId = "video";
      LinearLayout video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_container;
      missingId = "videoContainer";
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.vimeo;
      missingId = "vimeo";
      LinearLayout vimeo = rootView.findViewById(id);
      if (vimeo == null) {
        break missingId;
      }

      id = R.id.youtube;
      missingId = "youtube";
      LinearLayout youtube = rootView.findViewById(id);
      if (youtube == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. Arguments
      // must stay in constructor parameter order: many share a type, so a swap would still compile
      // but wire the wrong views.
      return new ContentNoahgramPostNewBinding((ConstraintLayout) rootView, actionBold,
          actionBulletPt, actionItalic, actionNumberPt, actionTxtColor, actionUnderline,
          captionContent, cardView, cardViewGif, cardViewLink, cardViewPoll, cardViewVideo,
          cardViewVimeo, cardViewYoutube, corrLocationSelector, deleteVideo, editorLayout, gif,
          hashtags, image, imagesGridView, link, locationClear, locationContainer, mediaContainer,
          mediaSecondContainer, mediaThirdContainer, noahgramGifAdd, noahgramImageAdd,
          noahgramLinkAdd, noahgramPollAdd, noahgramVideoAdd, noahgramVimeoAdd, noahgramYoutubeAdd,
          playButton, poll, recordVideo, recordVideoThumb, srcollviewLayout, stylingOptions, video,
          videoContainer, vimeo, youtube);
    }
    // The message carries the camel-case field name, not the resource name. A missing
    // record_video, for example, reports recordVideo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
