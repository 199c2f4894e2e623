/*
 * Inflates or wraps the content_pictor_selector layout and holds only its ConstraintLayout root,
 * with no child references. bind therefore performs no ID lookups and checks just the root itself.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentPictorSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentPictorSelectorBinding(@NonNull ConstraintLayout rootView) {
    // Sole state of the object, returned unchanged by getRoot.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPictorSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPictorSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater, and attaching is handled separately. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.content_pictor_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPictorSelectorBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the only case rejected, and it throws with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a ConstraintLayout root; any other view type throws ClassCastException.
    return new ContentPictorSelectorBinding((ConstraintLayout) rootView);
  }
}
