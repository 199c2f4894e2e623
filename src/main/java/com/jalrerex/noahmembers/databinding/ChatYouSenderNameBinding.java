/*
 * Wraps the chat_you_sender_name layout, whose LinearLayout root holds one required TextView,
 * creatorName. inflate builds the view tree and passes it to bind, which looks up that single view
 * and either returns the binding or throws.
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

public final class ChatYouSenderNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView creatorName;

  private ChatYouSenderNameBinding(@NonNull LinearLayout rootView, @NonNull TextView creatorName) {
    this.rootView = rootView;
    this.creatorName = creatorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatYouSenderNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatYouSenderNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_you_sender_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatYouSenderNameBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block; a failed lookup throws at once, using the name
    // creatorName, which here matches the ID.
    TextView creatorName = rootView.findViewById(R.id.creatorName);
    if (creatorName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("creatorName"));
    }

    // The cast throws ClassCastException if the root it is given is not a LinearLayout.
    return new ChatYouSenderNameBinding((LinearLayout) rootView, creatorName);
  }
}
