/*
 * Binds the noahdrive_add layout: inflate creates the LinearLayout root and bind looks up its
 * single Button, exposed as add, and throws if that button is absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NoahdriveAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button add;

  private NoahdriveAddBinding(@NonNull LinearLayout rootView, @NonNull Button add) {
    this.rootView = rootView;
    this.add = add;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahdriveAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahdriveAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that the returned view is the inflated
    // LinearLayout and not parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.noahdrive_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahdriveAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // With only one lookup, missingId can only ever be "add" when the exception is thrown.
    missingId: {
      missingId = "add";
      Button add = rootView.findViewById(R.id.add);
      if (add == null) {
        break missingId;
      }

      // A tree whose root is not a LinearLayout fails at this cast with ClassCastException, even
      // if the button was found.
      return new NoahdriveAddBinding((LinearLayout) rootView, add);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
