/*
 * Holds direct references to the twenty-two child views of the chat_you_card layout and to its
 * LinearLayout root, so callers can fill in a chat entry without repeating view lookups. Both
 * inflate methods turn the layout resource into a view tree and pass its root to bind. bind looks
 * up each required view by ID in a fixed order. It then either builds the binding through the
 * private constructor or throws, naming the first view it could not find. Every view field is
 * final and set once, so a binding stays tied to the tree it was bound from.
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

/**
 * The constructor is private, so instances come only from bind, and both inflate overloads end in
 * bind too.
 */
public final class ChatYouCardBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout because bind casts the view it receives to that class, and it
   * is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null once the object exists, because bind rejects a null lookup
   * before it calls the constructor.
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
  public final LinearLayout chatSenderNameContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout normalMessageContainer;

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
   * Called only from bind, after every argument has been checked for null, so it just stores the
   * references.
   */
  private ChatYouCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView broadcastImage,
      @NonNull FrameLayout broadcastImageContainer, @NonNull ImageView broadcastReplyImage,
      @NonNull FrameLayout broadcastReplyImageContainer, @NonNull ImageView broadcastVideo,
      @NonNull FrameLayout broadcastVideoContainer, @NonNull LinearLayout chatSenderNameContainer,
      @NonNull TextView message, @NonNull LinearLayout normalMessageContainer,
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
    this.chatSenderNameContainer = chatSenderNameContainer;
    this.message = message;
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

  /**
   * Returns the view that was passed to bind, which on the inflate paths is the top of the
   * inflated chat_you_card tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container-derived layout parameters and is left
   * unattached; the caller adds getRoot() wherever it is needed.
   */
  @NonNull
  public static ChatYouCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ChatYouCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout parameters for that
    // container without adding the view; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.chat_you_card, parent, false);
    // Attaching happens before bind, so the view is already in the parent if bind then throws for
    // a missing ID.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at the end throws ClassCastException, and that
   * happens only after every lookup has succeeded.
   */
  @NonNull
  public static ChatYouCardBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found.
    String name;
    // A failed lookup breaks out of this labeled block straight to the throw, skipping the
    // remaining lookups and the constructor call.
    missingId: {
      // name is set before each lookup so that a break reports the view just searched. If
      // R.id.message is absent, the first seven lookups succeed, name is "message", and the error
      // reads "Missing required view with ID: message". The reported name is the field name, not
      // the ID name.
      name = "broadcastImage";
      ImageView broadcastImage = rootView.findViewById(R.id.broadcast_image);
      if (broadcastImage == null) {
        break missingId;
      }

      name = "broadcastImageContainer";
      FrameLayout broadcastImageContainer = rootView.findViewById(R.id.broadcast_image_container);
      if (broadcastImageContainer == null) {
        break missingId;
      }

      name = "broadcastReplyImage";
      ImageView broadcastReplyImage = rootView.findViewById(R.id.broadcast_reply_image);
      if (broadcastReplyImage == null) {
        break missingId;
      }

      name = "broadcastReplyImageContainer";
      FrameLayout broadcastReplyImageContainer = rootView.findViewById(R.id.broadcast_reply_image_container);
      if (broadcastReplyImageContainer == null) {
        break missingId;
      }

      name = "broadcastVideo";
      ImageView broadcastVideo = rootView.findViewById(R.id.broadcast_video);
      if (broadcastVideo == null) {
        break missingId;
      }

      name = "broadcastVideoContainer";
      FrameLayout broadcastVideoContainer = rootView.findViewById(R.id.broadcast_video_container);
      if (broadcastVideoContainer == null) {
        break missingId;
      }

      name = "chatSenderNameContainer";
      LinearLayout chatSenderNameContainer = rootView.findViewById(R.id.chat_sender_name_container);
      if (chatSenderNameContainer == null) {
        break missingId;
      }

      name = "message";
      TextView message = rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      name = "normalMessageContainer";
      LinearLayout normalMessageContainer = rootView.findViewById(R.id.normal_message_container);
      if (normalMessageContainer == null) {
        break missingId;
      }

      name = "pdfContainer";
      RelativeLayout pdfContainer = rootView.findViewById(R.id.pdf_container);
      if (pdfContainer == null) {
        break missingId;
      }

      name = "pdfImage";
      ImageView pdfImage = rootView.findViewById(R.id.pdf_image);
      if (pdfImage == null) {
        break missingId;
      }

      name = "pdfName";
      TextView pdfName = rootView.findViewById(R.id.pdf_name);
      if (pdfName == null) {
        break missingId;
      }

      name = "pdfReplyContainer";
      RelativeLayout pdfReplyContainer = rootView.findViewById(R.id.pdf_reply_container);
      if (pdfReplyContainer == null) {
        break missingId;
      }

      name = "pdfReplyImage";
      ImageView pdfReplyImage = rootView.findViewById(R.id.pdf_reply_image);
      if (pdfReplyImage == null) {
        break missingId;
      }

      name = "pdfReplyName";
      TextView pdfReplyName = rootView.findViewById(R.id.pdf_reply_name);
      if (pdfReplyName == null) {
        break missingId;
      }

      name = "pdfReplySize";
      TextView pdfReplySize = rootView.findViewById(R.id.pdf_reply_size);
      if (pdfReplySize == null) {
        break missingId;
      }

      name = "pdfSize";
      TextView pdfSize = rootView.findViewById(R.id.pdf_size);
      if (pdfSize == null) {
        break missingId;
      }

      name = "replyFileName";
      TextView replyFileName = rootView.findViewById(R.id.reply_file_name);
      if (replyFileName == null) {
        break missingId;
      }

      name = "replyToContainer";
      LinearLayout replyToContainer = rootView.findViewById(R.id.reply_to_container);
      if (replyToContainer == null) {
        break missingId;
      }

      name = "replyToFormattedMessage";
      TextView replyToFormattedMessage = rootView.findViewById(R.id.reply_to_formatted_message);
      if (replyToFormattedMessage == null) {
        break missingId;
      }

      name = "replyToSenderNameContainer";
      LinearLayout replyToSenderNameContainer = rootView.findViewById(R.id.reply_to_sender_name_container);
      if (replyToSenderNameContainer == null) {
        break missingId;
      }

      name = "videoIcon";
      ImageView videoIcon = rootView.findViewById(R.id.video_icon);
      if (videoIcon == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The argument order must match
      // the constructor's parameters, because neighbours of the same type could be swapped and
      // still compile.
      return new ChatYouCardBinding((LinearLayout) rootView, broadcastImage,
          broadcastImageContainer, broadcastReplyImage, broadcastReplyImageContainer, broadcastVideo,
          broadcastVideoContainer, chatSenderNameContainer, message, normalMessageContainer,
          pdfContainer, pdfImage, pdfName, pdfReplyContainer, pdfReplyImage, pdfReplyName,
          pdfReplySize, pdfSize, replyFileName, replyToContainer, replyToFormattedMessage,
          replyToSenderNameContainer, videoIcon);
    }
    // Reachable only through a break, so name holds the first missing view; a NullPointerException
    // is thrown even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
