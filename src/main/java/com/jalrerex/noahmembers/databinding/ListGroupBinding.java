/*
 * Binds the header TextView of the list_group layout, whose root is a LinearLayout, so callers get
 * the header without an ID lookup. inflate creates the view detached, or attached on request, and
 * passes it to bind. bind throws if the header is absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblListHeader;

  private ListGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView lblListHeader) {
    this.rootView = rootView;
    this.lblListHeader = lblListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. The flag must stay false here, since a true flag
    // with a null parent would call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingName;
    missingId: {
      missingName = "lblListHeader";
      TextView lblListHeader = rootView.findViewById(R.id.lblListHeader);
      if (lblListHeader == null) {
        break missingId;
      }

      // The header is found only if it lies in the subtree of rootView. rootView itself must be a
      // LinearLayout for the cast.
      return new ListGroupBinding((LinearLayout) rootView, lblListHeader);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
