/*
 * Binds the header layout by looking up three required child views under a RelativeLayout root and
 * keeping them in final public fields, so callers reach them without repeated lookups. Either
 * inflate overload ends in bind, which can also wrap a view that already exists. A missing child
 * stops construction with a NullPointerException.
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

public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView primaryMember;

  @NonNull
  public final RelativeLayout primaryMemberLayout;

  private HeaderLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout mainLayout,
      @NonNull TextView primaryMember, @NonNull RelativeLayout primaryMemberLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.primaryMember = primaryMember;
    this.primaryMemberLayout = primaryMemberLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than the parent. The parent
    // must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the first missing view for the error message.
    String id;
    // Each lookup records its field name in id before searching, so a break leaves id naming the
    // first missing view. If primary_member is absent, the message ends with "primaryMember" and
    // primaryMemberLayout is never checked.
    missingId: {
      id = "mainLayout";
      RelativeLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      id = "primaryMember";
      TextView primaryMember = rootView.findViewById(R.id.primary_member);
      if (primaryMember == null) {
        break missingId;
      }

      id = "primaryMemberLayout";
      RelativeLayout primaryMemberLayout = rootView.findViewById(R.id.primary_member_layout);
      if (primaryMemberLayout == null) {
        break missingId;
      }

      return new HeaderLayoutBinding((RelativeLayout) rootView, mainLayout, primaryMember,
          primaryMemberLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
