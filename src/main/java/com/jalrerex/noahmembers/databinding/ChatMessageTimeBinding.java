/*
 * Wraps the chat_message_time layout, which has a LinearLayout root and one child, createdDate.
 * Either inflate overload passes the inflated root to bind. bind returns a binding only if
 * createdDate is found, and throws otherwise.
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

public final class ChatMessageTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createdDate;

  private ChatMessageTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView createdDate) {
    this.rootView = rootView;
    this.createdDate = createdDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned. A true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.chat_message_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "createdDate";
      // The ID is camelCase, so the name reported on failure, "createdDate", matches the resource
      // name.
      TextView createdDate = (TextView) rootView.findViewById(R.id.createdDate);
      if (createdDate == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view given to bind is a LinearLayout.
      return new ChatMessageTimeBinding((LinearLayout) rootView, createdDate);
    }
    // With a single lookup, the message can only ever name "createdDate".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
