/*
 * Binds the global_frame_layout layout, exposing its FrameLayout root and the FrameLayout with ID
 * root_frame as separate fields. Callers either inflate, which builds the tree and delegates to
 * bind, or call bind on a tree they already have.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class GlobalFrameLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrame;

  private GlobalFrameLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalFrameLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported.
    String missingField;
    missingId: {
      missingField = "rootFrame";
      // findViewById also tests rootView itself, so if the root carries the root_frame ID,
      // rootFrame and rootView are the same object.
      FrameLayout rootFrame = (FrameLayout) rootView.findViewById(R.id.root_frame);
      if (rootFrame == null) {
        break missingId;
      }

      return new GlobalFrameLayoutBinding((FrameLayout) rootView, rootFrame);
    }
    // This line is reached only through the break, so missingField is always "rootFrame" here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
