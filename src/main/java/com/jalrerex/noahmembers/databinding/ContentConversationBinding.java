/*
 * Binds the conversation screen's layout to typed view references: a chat RecyclerView, a message
 * EditText, send, attach, remove and scroll-down images, reply and PDF panels, and a broadcast
 * image in its FrameLayout. Callers get an instance from inflate, which inflates
 * content_conversation and passes its root to bind, or from bind on a root they already have. bind
 * resolves all seventeen child views before calling the private constructor. A returned binding
 * therefore always holds every child non-null under its RelativeLayout root.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentConversationBinding implements ViewBinding {
  /**
   * This is the same view bind received, cast to RelativeLayout, and it is reachable only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView broadcastImage;

  @NonNull
  public final FrameLayout broadcastImageContainer;

  @NonNull
  public final ImageView chatAddFileButton;

  @NonNull
  public final RelativeLayout chatCreateContainer;

  @NonNull
  public final ImageView chatSend;

  @NonNull
  public final RecyclerView chatsContainer;

  @NonNull
  public final ImageView downScroll;

  @NonNull
  public final RelativeLayout mainChatCreateContainer;

  @NonNull
  public final EditText message;

  @NonNull
  public final RelativeLayout pdfContainer;

  @NonNull
  public final ImageView pdfImage;

  @NonNull
  public final TextView pdfName;

  @NonNull
  public final TextView pdfSize;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final RelativeLayout replyContainer;

  @NonNull
  public final TextView replyMessageValue;

  @NonNull
  public final TextView replyName;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view.
   */
  private ContentConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView broadcastImage, @NonNull FrameLayout broadcastImageContainer,
      @NonNull ImageView chatAddFileButton, @NonNull RelativeLayout chatCreateContainer,
      @NonNull ImageView chatSend, @NonNull RecyclerView chatsContainer,
      @NonNull ImageView downScroll, @NonNull RelativeLayout mainChatCreateContainer,
      @NonNull EditText message, @NonNull RelativeLayout pdfContainer, @NonNull ImageView pdfImage,
      @NonNull TextView pdfName, @NonNull TextView pdfSize, @NonNull ImageView remove,
      @NonNull RelativeLayout replyContainer, @NonNull TextView replyMessageValue,
      @NonNull TextView replyName) {
    this.rootView = rootView;
    this.broadcastImage = broadcastImage;
    this.broadcastImageContainer = broadcastImageContainer;
    this.chatAddFileButton = chatAddFileButton;
    this.chatCreateContainer = chatCreateContainer;
    this.chatSend = chatSend;
    this.chatsContainer = chatsContainer;
    this.downScroll = downScroll;
    this.mainChatCreateContainer = mainChatCreateContainer;
    this.message = message;
    this.pdfContainer = pdfContainer;
    this.pdfImage = pdfImage;
    this.pdfName = pdfName;
    this.pdfSize = pdfSize;
    this.remove = remove;
    this.replyContainer = replyContainer;
    this.replyMessageValue = replyMessageValue;
    this.replyName = replyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout parameters, and attaching is
    // left to addView below. A null parent works only when attachToParent is false, because
    // otherwise addView is called on null.
    View root = inflater.inflate(R.layout.content_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root whether or not it was attached. getRoot therefore returns this
    // child, never the parent.
    return bind(root);
  }

  @NonNull
  public static ContentConversationBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    // This is a labeled block. A failed lookup breaks out of it to the throw below, and success
    // reaches the return inside it, so the exception is thrown only when a view is absent.
    missingId: {
      missingId = "broadcastImage";
      // findViewById searches rootView and its descendants. Lookups run in field order, so when
      // several views are absent, only the first missing one in this sequence is reported.
      ImageView broadcastImage = rootView.findViewById(R.id.broadcast_image);
      if (broadcastImage == null) {
        break missingId;
      }

      missingId = "broadcastImageContainer";
      FrameLayout broadcastImageContainer = rootView.findViewById(R.id.broadcast_image_container);
      if (broadcastImageContainer == null) {
        break missingId;
      }

      missingId = "chatAddFileButton";
      ImageView chatAddFileButton = rootView.findViewById(R.id.chat_add_file_button);
      if (chatAddFileButton == null) {
        break missingId;
      }

      missingId = "chatCreateContainer";
      RelativeLayout chatCreateContainer = rootView.findViewById(R.id.chat_create_container);
      if (chatCreateContainer == null) {
        break missingId;
      }

      missingId = "chatSend";
      ImageView chatSend = rootView.findViewById(R.id.chat_send);
      if (chatSend == null) {
        break missingId;
      }

      missingId = "chatsContainer";
      RecyclerView chatsContainer = rootView.findViewById(R.id.chats_container);
      if (chatsContainer == null) {
        break missingId;
      }

      missingId = "downScroll";
      ImageView downScroll = rootView.findViewById(R.id.down_scroll);
      if (downScroll == null) {
        break missingId;
      }

      missingId = "mainChatCreateContainer";
      RelativeLayout mainChatCreateContainer = rootView.findViewById(R.id.main_chat_create_container);
      if (mainChatCreateContainer == null) {
        break missingId;
      }

      missingId = "message";
      EditText message = rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      missingId = "pdfContainer";
      RelativeLayout pdfContainer = rootView.findViewById(R.id.pdf_container);
      if (pdfContainer == null) {
        break missingId;
      }

      missingId = "pdfImage";
      ImageView pdfImage = rootView.findViewById(R.id.pdf_image);
      if (pdfImage == null) {
        break missingId;
      }

      missingId = "pdfName";
      TextView pdfName = rootView.findViewById(R.id.pdf_name);
      if (pdfName == null) {
        break missingId;
      }

      missingId = "pdfSize";
      TextView pdfSize = rootView.findViewById(R.id.pdf_size);
      if (pdfSize == null) {
        break missingId;
      }

      missingId = "remove";
      ImageView remove = rootView.findViewById(R.id.remove);
      if (remove == null) {
        break missingId;
      }

      missingId = "replyContainer";
      RelativeLayout replyContainer = rootView.findViewById(R.id.replyContainer);
      if (replyContainer == null) {
        break missingId;
      }

      missingId = "replyMessageValue";
      TextView replyMessageValue = rootView.findViewById(R.id.replyMessageValue);
      if (replyMessageValue == null) {
        break missingId;
      }

      missingId = "replyName";
      TextView replyName = rootView.findViewById(R.id.replyName);
      if (replyName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout. Any other root type fails here with
      // ClassCastException, after all seventeen lookups have passed.
      return new ContentConversationBinding((RelativeLayout) rootView, broadcastImage,
          broadcastImageContainer, chatAddFileButton, chatCreateContainer, chatSend, chatsContainer,
          downScroll, mainChatCreateContainer, message, pdfContainer, pdfImage, pdfName, pdfSize,
          remove, replyContainer, replyMessageValue, replyName);
    }
    // The message names the field, not the resource id. If R.id.chat_send were absent, it would
    // read "Missing required view with ID: chatSend".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
