/*
 * Binds the chat_file_selector layout: a RelativeLayout root with two ImageViews, a TextView and
 * an inner RelativeLayout. Inflation and binding run in one direction: either inflate overload
 * inflates the layout, attaches it to the parent if asked, and passes the root to bind. bind
 * resolves the four children in a fixed order and constructs the binding only if none is missing.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ChatFileSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatCancelButton;

  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final TextView chatImageName;

  @NonNull
  public final RelativeLayout imageContainer;

  /**
   * Private so that bind is the only way in. This guarantees all four references were found before
   * the object exists.
   */
  private ChatFileSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatCancelButton, @NonNull ImageView chatImage,
      @NonNull TextView chatImageName, @NonNull RelativeLayout imageContainer) {
    this.rootView = rootView;
    this.chatCancelButton = chatCancelButton;
    this.chatImage = chatImage;
    this.chatImageName = chatImageName;
    this.imageContainer = imageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFileSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFileSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attachToRoot is always false here, so the returned View is the layout root,
    // not the parent. Attaching is done by hand afterwards, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_file_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFileSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "chatCancelButton";
      // The lookup order decides which name gets reported. If both chat_cancel_button and
      // chat_image are absent, the exception names "chatCancelButton", because the block exits at
      // the first null.
      ImageView chatCancelButton = (ImageView) rootView.findViewById(R.id.chat_cancel_button);
      if (chatCancelButton == null) {
        break missingId;
      }

      missingId = "chatImage";
      ImageView chatImage = (ImageView) rootView.findViewById(R.id.chat_image);
      if (chatImage == null) {
        break missingId;
      }

      missingId = "chatImageName";
      TextView chatImageName = (TextView) rootView.findViewById(R.id.chat_image_name);
      if (chatImageName == null) {
        break missingId;
      }

      missingId = "imageContainer";
      RelativeLayout imageContainer = (RelativeLayout) rootView.findViewById(R.id.image_container);
      if (imageContainer == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded. The root must be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new ChatFileSelectorBinding((RelativeLayout) rootView, chatCancelButton, chatImage,
          chatImageName, imageContainer);
    }
    // Every break lands here, and missingId still holds the name assigned just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
