/*
 * Binds the praise_message layout, whose LinearLayout root holds a single required CheckBox.
 * inflate inflates the layout and passes it to bind, which returns the holder or throws if the box
 * is absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class PraiseMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox dontShowAgain;

  private PraiseMessageBinding(@NonNull LinearLayout rootView, @NonNull CheckBox dontShowAgain) {
    this.rootView = rootView;
    this.dontShowAgain = dontShowAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PraiseMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PraiseMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for LayoutParams; attachment happens through addView, which fails on a
    // null parent.
    View root = inflater.inflate(R.layout.praise_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PraiseMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingId;
    int id;
    missingId: {
      id = R.id.dont_show_again;
      CheckBox dontShowAgain = rootView.findViewById(id);
      if (dontShowAgain == null) {
        missingId = "dontShowAgain";
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; bind on any other view class throws
      // ClassCastException.
      return new PraiseMessageBinding((LinearLayout) rootView, dontShowAgain);
    }
    // With one lookup, the message can only name dontShowAgain.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
