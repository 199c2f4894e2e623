/*
 * Binds the chat_reply_copy_file layout: a LinearLayout root holding two LinearLayout children,
 * copyContainer and replyToContainer. Both inflate overloads funnel into bind, which looks up the
 * two children in order. The binding is constructed only when both are found; otherwise bind
 * throws with the first missing name.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ChatReplyCopyFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout copyContainer;

  @NonNull
  public final LinearLayout replyToContainer;

  private ChatReplyCopyFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout copyContainer, @NonNull LinearLayout replyToContainer) {
    this.rootView = rootView;
    this.copyContainer = copyContainer;
    this.replyToContainer = replyToContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReplyCopyFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatReplyCopyFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the layout root is returned. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.chat_reply_copy_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatReplyCopyFileBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "copyContainer";
      // All three views here are LinearLayouts, so a child whose layout type changes in the XML
      // fails this cast with ClassCastException.
      LinearLayout copyContainer = (LinearLayout) rootView.findViewById(R.id.copyContainer);
      if (copyContainer == null) {
        break missingId;
      }

      missingId = "replyToContainer";
      // This layout's ID is camelCase replyToContainer. chat_me_card binds a view with the same
      // field name through the snake_case reply_to_container, so the two bindings reference
      // different resource IDs.
      LinearLayout replyToContainer = (LinearLayout) rootView.findViewById(R.id.replyToContainer);
      if (replyToContainer == null) {
        break missingId;
      }

      // The root also has to be a LinearLayout for this cast to succeed.
      return new ChatReplyCopyFileBinding((LinearLayout) rootView, copyContainer, replyToContainer);
    }
    // If copyContainer is missing, replyToContainer is never looked up, so only "copyContainer" is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
