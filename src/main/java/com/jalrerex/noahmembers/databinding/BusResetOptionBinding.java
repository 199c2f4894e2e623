/*
 * Binds the bus_reset_option layout to final fields: a LinearLayout root holding a
 * TextInputLayout, an EditText and a TextView. inflate builds the tree, optionally appends it to a
 * parent, and hands it to bind. bind resolves the three views in order and either builds the
 * binding or throws with the first missing field name, so a constructed instance never holds a
 * null view.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.textfield.TextInputLayout;

public final class BusResetOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout caption;

  @NonNull
  public final EditText updateCaption;

  @NonNull
  public final TextView updateCaptionLabel;

  private BusResetOptionBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout caption,
      @NonNull EditText updateCaption, @NonNull TextView updateCaptionLabel) {
    this.rootView = rootView;
    this.caption = caption;
    this.updateCaption = updateCaption;
    this.updateCaptionLabel = updateCaptionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusResetOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusResetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams; attaching happens in the
    // next step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bus_reset_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusResetOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    missingId: {
      missingId = "caption";
      // The TextInputLayout is found by id like any other view; bind does not check whether the
      // EditText below sits inside it.
      TextInputLayout caption = rootView.findViewById(R.id.caption);
      if (caption == null) {
        break missingId;
      }

      missingId = "updateCaption";
      EditText updateCaption = rootView.findViewById(R.id.update_caption);
      if (updateCaption == null) {
        break missingId;
      }

      missingId = "updateCaptionLabel";
      TextView updateCaptionLabel = rootView.findViewById(R.id.update_caption_label);
      if (updateCaptionLabel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all three lookups succeed.
      return new BusResetOptionBinding((LinearLayout) rootView, caption, updateCaption,
          updateCaptionLabel);
    }
    // Example: if update_caption is missing, the message ends in "updateCaption", and
    // updateCaptionLabel is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
