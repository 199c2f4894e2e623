/*
 * Turns the content_meeting_setup layout into a typed holder. inflate builds the view tree and
 * passes its root to bind, which finds the single TextView by R.id.message and stores it together
 * with the root. If the layout lacks that view, the result is a NullPointerException that names
 * the field, so no half-built binding is ever returned.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentMeetingSetupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  private ContentMeetingSetupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMeetingSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMeetingSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, because with true it would return the parent
    // instead of this layout's root. parent is still passed so the root gets layout parameters
    // from it.
    View root = inflater.inflate(R.layout.content_meeting_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMeetingSetupBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup breaks out with it.
    String missingId;
    missingId: {
      missingId = "message";
      TextView message = (TextView) rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      return new ContentMeetingSetupBinding((RelativeLayout) rootView, message);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
