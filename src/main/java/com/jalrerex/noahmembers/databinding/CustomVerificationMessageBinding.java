/*
 * Gives typed access to the custom_verification_message layout: a RelativeLayout root with a
 * message TextView, an ImageView and a nested RelativeLayout container. inflate builds the tree
 * and passes its root to bind, which resolves the three children by ID in a fixed order. The first
 * child that is missing aborts binding with a NullPointerException carrying its field name, so a
 * returned binding always has every field set.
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

public final class CustomVerificationMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ImageView verifiedView;

  /**
   * Looked up by its own ID beneath the root. getRoot returns the root, which is held in a
   * separate field.
   */
  @NonNull
  public final RelativeLayout verifiedViewContainer;

  private CustomVerificationMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageView, @NonNull ImageView verifiedView,
      @NonNull RelativeLayout verifiedViewContainer) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.verifiedView = verifiedView;
    this.verifiedViewContainer = verifiedViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVerificationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVerificationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached, if at all, by the addView
    // call, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.custom_verification_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVerificationMessageBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "messageView";
      TextView messageView = rootView.findViewById(R.id.message_view);
      if (messageView == null) {
        break missingId;
      }

      missingId = "verifiedView";
      ImageView verifiedView = rootView.findViewById(R.id.verified_view);
      if (verifiedView == null) {
        break missingId;
      }

      missingId = "verifiedViewContainer";
      // Checked last, so a layout that lacks both verified_view and this container reports only
      // verifiedView.
      RelativeLayout verifiedViewContainer = rootView.findViewById(R.id.verified_view_container);
      if (verifiedViewContainer == null) {
        break missingId;
      }

      // Casting the root requires bind to receive a RelativeLayout; any other view type fails with
      // ClassCastException.
      return new CustomVerificationMessageBinding((RelativeLayout) rootView, messageView,
          verifiedView, verifiedViewContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
