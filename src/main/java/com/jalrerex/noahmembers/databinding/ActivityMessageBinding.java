/*
 * Binds the activity_message layout to a message EditText, a send Button, a TextInputLayout and a
 * toolbar under a RelativeLayout root. inflate builds the view tree and hands its root to bind.
 * bind looks up the four children by ID in order and returns a binding holding them. If any lookup
 * returns null, it throws a NullPointerException with that field's name.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText message;

  @NonNull
  public final Button sendMessage;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMessageBinding(@NonNull RelativeLayout rootView, @NonNull EditText message,
      @NonNull Button sendMessage, @NonNull TextInputLayout titleLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.message = message;
    this.sendMessage = sendMessage;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, so this returns the layout's root. It is added to
    // parent afterwards just when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated before each lookup. For example, with message present but send_message
    // absent, the break carries "sendMessage" to the throw, and titleLayout and toolbar are not
    // looked up.
    missingId: {
      missingId = "message";
      EditText message = (EditText) rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      missingId = "sendMessage";
      Button sendMessage = (Button) rootView.findViewById(R.id.send_message);
      if (sendMessage == null) {
        break missingId;
      }

      missingId = "titleLayout";
      // The resource ID titleLayout matches the field name. A view under that ID of another class
      // throws ClassCastException here rather than the missing-view error.
      TextInputLayout titleLayout = (TextInputLayout) rootView.findViewById(R.id.titleLayout);
      if (titleLayout == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMessageBinding((RelativeLayout) rootView, message, sendMessage,
          titleLayout, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
