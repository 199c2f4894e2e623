/*
 * Binds the update_post_caption layout: a LinearLayout root with a TextInputLayout called caption,
 * an EditText called updateCaption and a TextView label. Both inflate methods create the tree and
 * call bind. Bind looks up the three children by their own ids and builds the binding only if each
 * one is found. A missing view raises a NullPointerException naming the first absent field,
 * checked in the order caption, updateCaption, updateCaptionLabel.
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

public final class UpdatePostCaptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the TextInputLayout by its own id. The EditText is bound separately below, and bind does
   * not check whether it sits inside this layout.
   */
  @NonNull
  public final TextInputLayout caption;

  @NonNull
  public final EditText updateCaption;

  @NonNull
  public final TextView updateCaptionLabel;

  private UpdatePostCaptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout caption, @NonNull EditText updateCaption,
      @NonNull TextView updateCaptionLabel) {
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
  public static UpdatePostCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePostCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params while keeping the
    // returned view as the LinearLayout root.
    View root = inflater.inflate(R.layout.update_post_caption, parent, false);
    // A true flag is only valid with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePostCaptionBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found.
    int id;
    String missingId;
    // If caption is missing, bind stops before the EditText and label lookups and reports "Missing
    // required view with ID: caption".
    missingId: {
      id = R.id.caption;
      TextInputLayout caption = rootView.findViewById(id);
      if (caption == null) {
        missingId = "caption";
        break missingId;
      }

      id = R.id.update_caption;
      EditText updateCaption = rootView.findViewById(id);
      if (updateCaption == null) {
        missingId = "updateCaption";
        break missingId;
      }

      id = R.id.update_caption_label;
      TextView updateCaptionLabel = rootView.findViewById(id);
      if (updateCaptionLabel == null) {
        missingId = "updateCaptionLabel";
        break missingId;
      }

      // All three children were found. A root that is not a LinearLayout makes this cast throw a
      // ClassCastException.
      return new UpdatePostCaptionBinding((LinearLayout) rootView, caption, updateCaption,
          updateCaptionLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
