/*
 * Binds the chat_me_card layout, exposing its LinearLayout root and a large set of child views:
 * image, video and PDF containers, reply-related views, the message text and a status icon. Either
 * inflate overload inflates the layout and hands its root to bind. bind fetches each child by ID
 * in the same order as the fields are declared, and stops at the first one missing. The private
 * constructor runs only after every lookup succeeds, so each public field is non-null on any
 * instance a caller can obtain.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ChatMeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The broadcast fields come in pairs: an ImageView and the FrameLayout that contains it, each
   * bound through its own resource ID.
   */
  @NonNull
  public final ImageView broadcastImage;

  @NonNull
  public final FrameLayout broadcastImageContainer;

  @NonNull
  public final ImageView broadcastReplyImage;

  @NonNull
  public final FrameLayout broadcastReplyImageContainer;

  @NonNull
  public final ImageView broadcastVideo;

  @NonNull
  public final FrameLayout broadcastVideoContainer;

  @NonNull
  public final TextView message;

  /**
   * Bound through the camelCase ID messageStatus, while most other IDs in this layout are
   * snake_case. Renaming either form in the layout breaks this lookup.
   */
  @NonNull
  public final ImageView messageStatus;

  @NonNull
  public final LinearLayout normalMessageContainer;

  /**
   * The PDF fields, and the PDF reply fields that follow, each group a RelativeLayout container
   * with an ImageView and name and size TextViews.
   */
  @NonNull
  public final RelativeLayout pdfContainer;

  @NonNull
  public final ImageView pdfImage;

  @NonNull
  public final TextView pdfName;

  @NonNull
  public final RelativeLayout pdfReplyContainer;

  @NonNull
  public final ImageView pdfReplyImage;

  @NonNull
  public final TextView pdfReplyName;

  @NonNull
  public final TextView pdfReplySize;

  @NonNull
  public final TextView pdfSize;

  @NonNull
  public final TextView replyFileName;

  @NonNull
  public final LinearLayout replyToContainer;

  @NonNull
  public final TextView replyToFormattedMessage;

  @NonNull
  public final LinearLayout replyToSenderNameContainer;

  @NonNull
  public final ImageView videoIcon;

  /**
   * The parameter order must match the argument order in bind's return statement. Many parameters
   * share a type, such as the seven TextViews, so swapping two arguments would still compile but
   * bind the wrong view to a field.
   */
  private ChatMeCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView broadcastImage,
      @NonNull FrameLayout broadcastImageContainer, @NonNull ImageView broadcastReplyImage,
      @NonNull FrameLayout broadcastReplyImageContainer, @NonNull ImageView broadcastVideo,
      @NonNull FrameLayout broadcastVideoContainer, @NonNull TextView message,
      @NonNull ImageView messageStatus, @NonNull LinearLayout normalMessageContainer,
      @NonNull RelativeLayout pdfContainer, @NonNull ImageView pdfImage, @NonNull TextView pdfName,
      @NonNull RelativeLayout pdfReplyContainer, @NonNull ImageView pdfReplyImage,
      @NonNull TextView pdfReplyName, @NonNull TextView pdfReplySize, @NonNull TextView pdfSize,
      @NonNull TextView replyFileName, @NonNull LinearLayout replyToContainer,
      @NonNull TextView replyToFormattedMessage,
      @NonNull LinearLayout replyToSenderNameContainer, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.broadcastImage = broadcastImage;
    this.broadcastImageContainer = broadcastImageContainer;
    this.broadcastReplyImage = broadcastReplyImage;
    this.broadcastReplyImageContainer = broadcastReplyImageContainer;
    this.broadcastVideo = broadcastVideo;
    this.broadcastVideoContainer = broadcastVideoContainer;
    this.message = message;
    this.messageStatus = messageStatus;
    this.normalMessageContainer = normalMessageContainer;
    this.pdfContainer = pdfContainer;
    this.pdfImage = pdfImage;
    this.pdfName = pdfName;
    this.pdfReplyContainer = pdfReplyContainer;
    this.pdfReplyImage = pdfReplyImage;
    this.pdfReplyName = pdfReplyName;
    this.pdfReplySize = pdfReplySize;
    this.pdfSize = pdfSize;
    this.replyFileName = replyFileName;
    this.replyToContainer = replyToContainer;
    this.replyToFormattedMessage = replyToFormattedMessage;
    this.replyToSenderNameContainer = replyToSenderNameContainer;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the layout root, not the parent, is
    // returned for bind. If attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.chat_me_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMeCardBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "broadcastImage";
      // Each lookup casts the result to the type declared for that field. A view under this ID of
      // an unrelated type throws ClassCastException before the null check runs.
      ImageView broadcastImage = (ImageView) rootView.findViewById(R.id.broadcast_image);
      if (broadcastImage == null) {
        break missingId;
      }

      missingId = "broadcastImageContainer";
      // The FrameLayout cast ties the layout to this container type. Changing the container to
      // another layout class in the XML makes bind fail at runtime, not at build time.
      FrameLayout broadcastImageContainer =
          (FrameLayout) rootView.findViewById(R.id.broadcast_image_container);
      if (broadcastImageContainer == null) {
        break missingId;
      }

      missingId = "broadcastReplyImage";
      ImageView broadcastReplyImage = (ImageView) rootView.findViewById(R.id.broadcast_reply_image);
      if (broadcastReplyImage == null) {
        break missingId;
      }

      missingId = "broadcastReplyImageContainer";
      FrameLayout broadcastReplyImageContainer =
          (FrameLayout) rootView.findViewById(R.id.broadcast_reply_image_container);
      if (broadcastReplyImageContainer == null) {
        break missingId;
      }

      missingId = "broadcastVideo";
      ImageView broadcastVideo = (ImageView) rootView.findViewById(R.id.broadcast_video);
      if (broadcastVideo == null) {
        break missingId;
      }

      missingId = "broadcastVideoContainer";
      FrameLayout broadcastVideoContainer =
          (FrameLayout) rootView.findViewById(R.id.broadcast_video_container);
      if (broadcastVideoContainer == null) {
        break missingId;
      }

      missingId = "message";
      TextView message = (TextView) rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      missingId = "messageStatus";
      // The name recorded just above matches this camelCase ID exactly. For snake_case IDs, such
      // as pdf_reply_size, the recorded name is the field form, such as "pdfReplySize".
      ImageView messageStatus = (ImageView) rootView.findViewById(R.id.messageStatus);
      if (messageStatus == null) {
        break missingId;
      }

      missingId = "normalMessageContainer";
      LinearLayout normalMessageContainer =
          (LinearLayout) rootView.findViewById(R.id.normal_message_container);
      if (normalMessageContainer == null) {
        break missingId;
      }

      missingId = "pdfContainer";
      RelativeLayout pdfContainer = (RelativeLayout) rootView.findViewById(R.id.pdf_container);
      if (pdfContainer == null) {
        break missingId;
      }

      missingId = "pdfImage";
      ImageView pdfImage = (ImageView) rootView.findViewById(R.id.pdf_image);
      if (pdfImage == null) {
        break missingId;
      }

      missingId = "pdfName";
      TextView pdfName = (TextView) rootView.findViewById(R.id.pdf_name);
      if (pdfName == null) {
        break missingId;
      }

      missingId = "pdfReplyContainer";
      RelativeLayout pdfReplyContainer =
          (RelativeLayout) rootView.findViewById(R.id.pdf_reply_container);
      if (pdfReplyContainer == null) {
        break missingId;
      }

      missingId = "pdfReplyImage";
      ImageView pdfReplyImage = (ImageView) rootView.findViewById(R.id.pdf_reply_image);
      if (pdfReplyImage == null) {
        break missingId;
      }

      missingId = "pdfReplyName";
      TextView pdfReplyName = (TextView) rootView.findViewById(R.id.pdf_reply_name);
      if (pdfReplyName == null) {
        break missingId;
      }

      missingId = "pdfReplySize";
      TextView pdfReplySize = (TextView) rootView.findViewById(R.id.pdf_reply_size);
      if (pdfReplySize == null) {
        break missingId;
      }

      missingId = "pdfSize";
      TextView pdfSize = (TextView) rootView.findViewById(R.id.pdf_size);
      if (pdfSize == null) {
        break missingId;
      }

      missingId = "replyFileName";
      TextView replyFileName = (TextView) rootView.findViewById(R.id.reply_file_name);
      if (replyFileName == null) {
        break missingId;
      }

      missingId = "replyToContainer";
      LinearLayout replyToContainer = (LinearLayout) rootView.findViewById(R.id.reply_to_container);
      if (replyToContainer == null) {
        break missingId;
      }

      missingId = "replyToFormattedMessage";
      TextView replyToFormattedMessage =
          (TextView) rootView.findViewById(R.id.reply_to_formatted_message);
      if (replyToFormattedMessage == null) {
        break missingId;
      }

      missingId = "replyToSenderNameContainer";
      LinearLayout replyToSenderNameContainer =
          (LinearLayout) rootView.findViewById(R.id.reply_to_sender_name_container);
      if (replyToSenderNameContainer == null) {
        break missingId;
      }

      missingId = "videoIcon";
      ImageView videoIcon = (ImageView) rootView.findViewById(R.id.video_icon);
      if (videoIcon == null) {
        break missingId;
      }

      // Reached only when none of the lookups broke out of the block. The root itself must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new ChatMeCardBinding((LinearLayout) rootView, broadcastImage, broadcastImageContainer,
          broadcastReplyImage, broadcastReplyImageContainer, broadcastVideo, broadcastVideoContainer,
          message, messageStatus, normalMessageContainer, pdfContainer, pdfImage, pdfName,
          pdfReplyContainer, pdfReplyImage, pdfReplyName, pdfReplySize, pdfSize, replyFileName,
          replyToContainer, replyToFormattedMessage, replyToSenderNameContainer, videoIcon);
    }
    // Reports only the first missing view in lookup order. If both pdf_name and video_icon are
    // absent, the message ends in "pdfName", and the video_icon gap stays hidden until pdf_name is
    // restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
