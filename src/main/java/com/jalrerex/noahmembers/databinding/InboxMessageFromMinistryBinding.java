/*
 * Binds a message layout whose RelativeLayout root holds a creator name text view plus container,
 * date, message and picture views. Each inflate overload ends in bind. bind resolves the five
 * children in declaration order and builds the binding only once all are found, so every public
 * field is non-null for the life of the binding.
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

public final class InboxMessageFromMinistryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Text view for the creator name; the member-message binding has no such field, and the other
   * four children match it by name and type.
   */
  @NonNull
  public final TextView creatorName;

  @NonNull
  public final RelativeLayout creatorNameContainer;

  @NonNull
  public final TextView dateStr;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView picture;

  private InboxMessageFromMinistryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView creatorName, @NonNull RelativeLayout creatorNameContainer,
      @NonNull TextView dateStr, @NonNull TextView message, @NonNull ImageView picture) {
    this.rootView = rootView;
    this.creatorName = creatorName;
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
  public static InboxMessageFromMinistryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxMessageFromMinistryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent.
    // addView then attaches it only on request, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.inbox_message_from_ministry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxMessageFromMinistryBinding bind(@NonNull View rootView) {
    // Holds the field name of the first missing view for the error message.
    String id;
    // findViewById searches the root and its descendants. The first null result breaks out with id
    // already naming that field; for example, if date_str is absent, the message names "dateStr"
    // even when message exists.
    missingId: {
      id = "creatorName";
      TextView creatorName = rootView.findViewById(R.id.creator_name);
      if (creatorName == null) {
        break missingId;
      }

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

      return new InboxMessageFromMinistryBinding((RelativeLayout) rootView, creatorName,
          creatorNameContainer, dateStr, message, picture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
