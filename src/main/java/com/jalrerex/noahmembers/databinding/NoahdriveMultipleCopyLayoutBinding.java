/*
 * Wraps the noahdrive_multiple_copy_layout resource. Its RelativeLayout root and one required
 * child container are reached through bind, either directly or after inflating with one of the
 * inflate overloads.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NoahdriveMultipleCopyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout copyTextContainer;

  private NoahdriveMultipleCopyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout copyTextContainer) {
    this.rootView = rootView;
    this.copyTextContainer = copyTextContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahdriveMultipleCopyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahdriveMultipleCopyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.noahdrive_multiple_copy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahdriveMultipleCopyLayoutBinding bind(@NonNull View rootView) {
    // With only one view to resolve, a single null check replaces the labeled block used by the
    // larger bindings. A missing copy_text_container ends bind at once with a NullPointerException
    // naming the field.
    int id = R.id.copy_text_container;
    RelativeLayout copyTextContainer = rootView.findViewById(id);
    if (copyTextContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("copyTextContainer"));
    }

    // The root of the inflated layout must be a RelativeLayout, or this cast fails.
    return new NoahdriveMultipleCopyLayoutBinding((RelativeLayout) rootView, copyTextContainer);
  }
}
