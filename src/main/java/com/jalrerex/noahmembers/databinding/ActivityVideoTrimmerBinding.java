/*
 * Gives typed access to the DeepVideoTrimmer timeline and the cropping message label in
 * activity_video_trimmer, under a ConstraintLayout root. Both inflate overloads inflate the layout
 * and pass the root to bind. Bind checks the timeline first and then the label, and builds an
 * immutable binding only when both are found.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.deep.videotrimmer.DeepVideoTrimmer;
import com.jalrerex.noahmembers.R;

public final class ActivityVideoTrimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DeepVideoTrimmer timeLine;

  @NonNull
  public final TextView tvCroppingMessage;

  private ActivityVideoTrimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeepVideoTrimmer timeLine, @NonNull TextView tvCroppingMessage) {
    this.rootView = rootView;
    this.timeLine = timeLine;
    this.tvCroppingMessage = tvCroppingMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the inflater does not attach the root; only the addView
    // below does, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_trimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTrimmerBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // Here the resource ids and the field names match, so an error reports the same name as the
      // layout id.
      id = R.id.timeLine;
      missingId = "timeLine";
      DeepVideoTrimmer timeLine = rootView.findViewById(id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.tvCroppingMessage;
      missingId = "tvCroppingMessage";
      TextView tvCroppingMessage = rootView.findViewById(id);
      if (tvCroppingMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityVideoTrimmerBinding((ConstraintLayout) rootView, timeLine,
          tvCroppingMessage);
    }
    // For example, a layout with timeLine but no tvCroppingMessage ends up here naming
    // tvCroppingMessage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
