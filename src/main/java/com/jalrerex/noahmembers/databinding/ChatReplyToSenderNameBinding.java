/*
 * Binds the chat_reply_to_sender_name layout, which has a LinearLayout root and one TextView,
 * chatReplyToCreatorName. Either inflate overload inflates the layout and passes its root to bind.
 * bind looks up the TextView and returns a binding only if it exists; otherwise it throws naming
 * that view.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ChatReplyToSenderNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatReplyToCreatorName;

  private ChatReplyToSenderNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatReplyToCreatorName) {
    this.rootView = rootView;
    this.chatReplyToCreatorName = chatReplyToCreatorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReplyToSenderNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatReplyToSenderNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. Attaching by hand
    // with addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_reply_to_sender_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatReplyToSenderNameBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "chatReplyToCreatorName";
      // The cast throws ClassCastException if chat_reply_to_creator_name names a view that is not
      // a TextView. A missing view yields null and leads to the throw below.
      TextView chatReplyToCreatorName =
          (TextView) rootView.findViewById(R.id.chat_reply_to_creator_name);
      if (chatReplyToCreatorName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when the TextView was found.
      return new ChatReplyToSenderNameBinding((LinearLayout) rootView, chatReplyToCreatorName);
    }
    // The reported string is the field name "chatReplyToCreatorName", not the resource name
    // chat_reply_to_creator_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
