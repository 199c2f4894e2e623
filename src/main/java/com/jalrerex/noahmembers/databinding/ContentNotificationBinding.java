/*
 * Binds the content_notification layout, rooted at a RelativeLayout, to four child views: a
 * TextView, a nested RelativeLayout, a RecyclerView and a FrameLayout. inflate creates the
 * hierarchy and hands its root to bind. bind looks the children up in order and either returns a
 * binding whose getRoot is that root or throws on the first absent ID.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView newNotification;

  @NonNull
  public final RelativeLayout notificationContainer;

  @NonNull
  public final RecyclerView notificationList;

  /**
   * Typed as a plain FrameLayout; bind throws ClassCastException if the view under refreshLayout
   * is not a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout refreshLayout;

  private ContentNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView newNotification, @NonNull RelativeLayout notificationContainer,
      @NonNull RecyclerView notificationList, @NonNull FrameLayout refreshLayout) {
    this.rootView = rootView;
    this.newNotification = newNotification;
    this.notificationContainer = notificationContainer;
    this.notificationList = notificationList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; it is added to parent afterwards
    // only if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.content_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    String missingId;
    missingId: {
      // Lookups stop at the first null. Example: with new_notification present but
      // notification_list absent, the exception names notificationList, and refreshLayout is never
      // searched.
      id = R.id.new_notification;
      missingId = "newNotification";
      TextView newNotification = rootView.findViewById(id);
      if (newNotification == null) {
        break missingId;
      }

      id = R.id.notification_container;
      missingId = "notificationContainer";
      RelativeLayout notificationContainer = rootView.findViewById(id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.notification_list;
      missingId = "notificationList";
      RecyclerView notificationList = rootView.findViewById(id);
      if (notificationList == null) {
        break missingId;
      }

      // This resource ID is camel case, unlike the snake_case IDs above, so the layout must
      // declare refreshLayout with exactly that spelling.
      id = R.id.refreshLayout;
      missingId = "refreshLayout";
      FrameLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast matches the RelativeLayout return type of getRoot. A layout with any other
      // root type fails here with ClassCastException.
      return new ContentNotificationBinding((RelativeLayout) rootView, newNotification,
          notificationContainer, notificationList, refreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
