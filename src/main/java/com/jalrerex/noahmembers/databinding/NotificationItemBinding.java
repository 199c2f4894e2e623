/*
 * Binds the notification_item layout, whose CardView root contains a nested CardView, three
 * RelativeLayout containers, three TextViews and an ImageView. inflate creates the tree,
 * optionally adds it to a parent, and hands it to bind. bind resolves the eight children by id and
 * stops at the first missing one with a NullPointerException that names it; otherwise it casts the
 * root and builds the binding. Callers then read the public final fields directly.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found with findViewById, which also checks the root's own id. If the root itself carries
   * R.id.cardView, this field and getRoot() return the same object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout notification;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final ImageView notificationPhoto;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final RelativeLayout pictureContainer;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Private, so every instance passes through bind's null checks and all fields refer to views
   * inside rootView.
   */
  private NotificationItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout notification, @NonNull TextView notificationDate,
      @NonNull TextView notificationMessage, @NonNull ImageView notificationPhoto,
      @NonNull TextView notificationTitle, @NonNull RelativeLayout pictureContainer,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.notification = notification;
    this.notificationDate = notificationDate;
    this.notificationMessage = notificationMessage;
    this.notificationPhoto = notificationPhoto;
    this.notificationTitle = notificationTitle;
    this.pictureContainer = pictureContainer;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here lets a non-null parent set the root's layout params without adding
    // it. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its name first so a missing view can be reported after the block.
    String missingId;
    missingId: {
      missingId = "cardView";
      // The eight lookups run in declaration order and the first null ends the block. For example,
      // a tree missing notification_photo passes cardView through notificationMessage, then
      // reports notificationPhoto, and the last three are never looked up.
      final CardView cardView = rootView.findViewById(R.id.cardView);
      if (cardView == null) {
        break missingId;
      }
      missingId = "notification";
      final RelativeLayout notification = rootView.findViewById(R.id.notification);
      if (notification == null) {
        break missingId;
      }
      missingId = "notificationDate";
      final TextView notificationDate = rootView.findViewById(R.id.notification_date);
      if (notificationDate == null) {
        break missingId;
      }
      missingId = "notificationMessage";
      final TextView notificationMessage = rootView.findViewById(R.id.notification_message);
      if (notificationMessage == null) {
        break missingId;
      }
      missingId = "notificationPhoto";
      final ImageView notificationPhoto = rootView.findViewById(R.id.notification_photo);
      if (notificationPhoto == null) {
        break missingId;
      }
      missingId = "notificationTitle";
      final TextView notificationTitle = rootView.findViewById(R.id.notification_title);
      if (notificationTitle == null) {
        break missingId;
      }
      missingId = "pictureContainer";
      final RelativeLayout pictureContainer = rootView.findViewById(R.id.picture_container);
      if (pictureContainer == null) {
        break missingId;
      }
      missingId = "relativeLayout";
      final RelativeLayout relativeLayout = rootView.findViewById(R.id.relativeLayout);
      if (relativeLayout == null) {
        break missingId;
      }
      // The root is cast to CardView only after every child is found, so a different root type
      // raises ClassCastException rather than the missing-view error.
      return new NotificationItemBinding((CardView) rootView, cardView, notification, notificationDate,
          notificationMessage, notificationPhoto, notificationTitle, pictureContainer, relativeLayout);
    }
    // concat appends the recorded field name, giving a message such as "Missing required view with
    // ID: notificationPhoto".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
