/*
 * Wraps the custom_exo_controls layout, a LinearLayout root holding two TextViews for duration and
 * position. inflate builds the view tree and passes its root to bind. bind checks both required
 * children and either returns a binding exposing them as non-null fields or throws a
 * NullPointerException naming the first one that is missing.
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

public final class CustomExoControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoPosition;

  private CustomExoControlsBinding(@NonNull LinearLayout rootView, @NonNull TextView exoDuration,
      @NonNull TextView exoPosition) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExoControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExoControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's own root rather than the
    // parent. Attaching then happens through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.custom_exo_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExoControlsBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "exoDuration";
      // Lookups run in a fixed order and stop at the first failure. If exo_duration is absent, the
      // message reads "Missing required view with ID: exoDuration", which uses the field name, and
      // exo_position is never checked.
      TextView exoDuration = rootView.findViewById(R.id.exo_duration);
      if (exoDuration == null) {
        break missingId;
      }

      missingId = "exoPosition";
      TextView exoPosition = rootView.findViewById(R.id.exo_position);
      if (exoPosition == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires the view passed to bind to be
      // a LinearLayout, or it throws ClassCastException.
      return new CustomExoControlsBinding((LinearLayout) rootView, exoDuration, exoPosition);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
