/*
 * Binds the notification_menu_icon layout: a FrameLayout root holding one TextView found by the
 * cart_badge id. inflate builds the tree and delegates to bind, which refuses to create the
 * binding when that TextView is absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NotificationMenuIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cartBadge;

  private NotificationMenuIconBinding(@NonNull FrameLayout rootView, @NonNull TextView cartBadge) {
    this.rootView = rootView;
    this.cartBadge = cartBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationMenuIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationMenuIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only supplies layout params, and addView attaches
    // when asked, which throws if parent is null.
    View root = inflater.inflate(R.layout.notification_menu_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationMenuIconBinding bind(@NonNull View rootView) {
    // Each lookup records its name first so a missing view can be reported after the block.
    String missingId;
    missingId: {
      missingId = "cartBadge";
      final TextView cartBadge = rootView.findViewById(R.id.cart_badge);
      // A null means cart_badge is not under rootView. The block breaks, and the exception names
      // cartBadge.
      if (cartBadge == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after the badge is found, so a different root type
      // raises ClassCastException.
      return new NotificationMenuIconBinding((FrameLayout) rootView, cartBadge);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
