/*
 * Binds the toggle_button layout, a ConstraintLayout root holding one ToggleButton. Callers
 * inflate through either inflate method or pass an existing view to bind, which finds the toggle
 * by id and throws if it is absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ToggleButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public and final, so callers read and configure the toggle directly through this field.
   */
  @NonNull
  public final ToggleButton toggleButton;

  private ToggleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton toggleButton) {
    this.rootView = rootView;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps its layout params and returns the ConstraintLayout root
    // itself.
    View root = inflater.inflate(R.layout.toggle_button, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleButtonBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.toggleButton;
      ToggleButton toggleButton = rootView.findViewById(id);
      if (toggleButton == null) {
        missingId = "toggleButton";
        break missingId;
      }

      // The cast requires a ConstraintLayout root. A different root type throws a
      // ClassCastException even though the toggle was found.
      return new ToggleButtonBinding((ConstraintLayout) rootView, toggleButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
