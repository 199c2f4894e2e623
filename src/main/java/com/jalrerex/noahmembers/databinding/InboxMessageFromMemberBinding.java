/*
 * Binds a message row layout with a RelativeLayout root and four required children: a container,
 * two text views and an image. Callers inflate through either overload or call bind on a view they
 * already hold. bind resolves every child in a fixed order and stops at the first missing one, so
 * a binding exists only when all four are present.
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

public final class InboxMessageFromMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout creatorNameContainer;

  @NonNull
  public final TextView dateStr;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView picture;

  private InboxMessageFromMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout creatorNameContainer, @NonNull TextView dateStr,
      @NonNull TextView message, @NonNull ImageView picture) {
    this.rootView = rootView;
    this.creatorNameContainer = creatorNameContainer;
    this.dateStr = dateStr;
    this.message = message;
    this.picture = picture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxMessageFromMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxMessageFromMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added to it by addView
    // after inflation.
    View root = inflater.inflate(R.layout.inbox_message_from_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxMessageFromMemberBinding bind(@NonNull View rootView) {
    // Holds the field name of the first missing view for the error message.
    String id;
    // Checks run creatorNameContainer, dateStr, message, picture; if message and picture are both
    // missing, only "message" appears in the exception text.
    missingId: {
      id = "creatorNameContainer";
      RelativeLayout creatorNameContainer = rootView.findViewById(R.id.creator_name_container);
      if (creatorNameContainer == null) {
        break missingId;
      }

      id = "dateStr";
      TextView dateStr = rootView.findViewById(R.id.date_str);
      if (dateStr == null) {
        break missingId;
      }

      id = "message";
      TextView message = rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      id = "picture";
      ImageView picture = rootView.findViewById(R.id.picture);
      if (picture == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what lets every @NonNull
      // field hold.
      return new InboxMessageFromMemberBinding((RelativeLayout) rootView, creatorNameContainer,
          dateStr, message, picture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
