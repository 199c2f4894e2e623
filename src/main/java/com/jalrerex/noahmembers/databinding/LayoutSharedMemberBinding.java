/*
 * Holds typed references to the six child views of the layout_shared_member row: a spinner and its
 * container, a text label, a picture container, a title and an image view. The row is inflated
 * detached, or attached on request. bind then checks every ID under the root in field order and
 * builds the object only when all six are found. The root itself must be a RelativeLayout.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class LayoutSharedMemberBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner permissionSelector;

  @NonNull
  public final RelativeLayout permissionSelectorContainer;

  @NonNull
  public final TextView permissionText;

  @NonNull
  public final RelativeLayout threadPictureContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView userPicture;

  private LayoutSharedMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner permissionSelector,
      @NonNull RelativeLayout permissionSelectorContainer, @NonNull TextView permissionText,
      @NonNull RelativeLayout threadPictureContainer, @NonNull TextView title,
      @NonNull ImageView userPicture) {
    this.rootView = rootView;
    this.permissionSelector = permissionSelector;
    this.permissionSelectorContainer = permissionSelectorContainer;
    this.permissionText = permissionText;
    this.threadPictureContainer = threadPictureContainer;
    this.title = title;
    this.userPicture = userPicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The returned root has no parent layout parameters
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shared_member, parent, false);
    // Added only after inflating with attach set to false, so the binding root is the row itself.
    // A true flag demands a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharedMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingName;
    // Each step first stores the field name and then looks the view up, so a break carries the
    // name of the view that failed. For instance, if permission_text is absent, missingName is
    // permissionText and the later three lookups never run.
    missingId: {
      missingName = "permissionSelector";
      Spinner permissionSelector = rootView.findViewById(R.id.permission_selector);
      if (permissionSelector == null) {
        break missingId;
      }

      missingName = "permissionSelectorContainer";
      RelativeLayout permissionSelectorContainer =
          rootView.findViewById(R.id.permission_selector_container);
      if (permissionSelectorContainer == null) {
        break missingId;
      }

      missingName = "permissionText";
      TextView permissionText = rootView.findViewById(R.id.permission_text);
      if (permissionText == null) {
        break missingId;
      }

      missingName = "threadPictureContainer";
      RelativeLayout threadPictureContainer = rootView.findViewById(R.id.thread_picture_container);
      if (threadPictureContainer == null) {
        break missingId;
      }

      missingName = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingName = "userPicture";
      ImageView userPicture = rootView.findViewById(R.id.user_picture);
      if (userPicture == null) {
        break missingId;
      }

      return new LayoutSharedMemberBinding((RelativeLayout) rootView, permissionSelector,
          permissionSelectorContainer, permissionText, threadPictureContainer, title, userPicture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
