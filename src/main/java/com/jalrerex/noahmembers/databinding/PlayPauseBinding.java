/*
 * Wraps the play_pause layout, whose ConstraintLayout root holds two LinearLayouts found by the
 * IDs pause and play. inflate creates the tree and forwards it to bind, which builds the holder
 * only when both are present.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class PlayPauseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout pause;

  @NonNull
  public final LinearLayout play;

  private PlayPauseBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout pause,
      @NonNull LinearLayout play) {
    this.rootView = rootView;
    this.pause = pause;
    this.play = play;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Root of the tree bound in bind; both child fields are views inside it.
    return rootView;
  }

  @NonNull
  public static PlayPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.play_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayPauseBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingId;
    int id;
    missingId: {
      id = R.id.pause;
      // findViewById checks rootView itself and then its descendants, and returns null when no
      // view has this ID, which is the case the check below handles.
      LinearLayout pause = rootView.findViewById(id);
      if (pause == null) {
        missingId = "pause";
        break missingId;
      }

      id = R.id.play;
      LinearLayout play = rootView.findViewById(id);
      if (play == null) {
        missingId = "play";
        break missingId;
      }

      // Reached only after both lookups succeed; the cast needs the bound view to be a
      // ConstraintLayout.
      return new PlayPauseBinding((ConstraintLayout) rootView, pause, play);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
