/*
 * Gives typed access to the single TextView of a header rooted in a RelativeLayout. inflate builds
 * the header from its layout resource and hands the root to bind, which can also wrap a view built
 * elsewhere and fails if the text view is absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class TaskHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fileName;

  /**
   * Private, so instances come only from bind, after the lookup has succeeded.
   */
  private TaskHeaderLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView fileName) {
    this.rootView = rootView;
    this.fileName = fileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the header stays detached with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the header root, not the parent, reaches bind. A true attachToParent with
    // a null parent throws on addView.
    View root = inflater.inflate(R.layout.task_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskHeaderLayoutBinding bind(@NonNull View rootView) {
    // The field name of each view is recorded before its lookup, for the error message.
    String missingId;
    // With a single lookup, any failure reports fileName.
    missingId: {
      missingId = "fileName";
      TextView fileName = rootView.findViewById(R.id.file_name);
      if (fileName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new TaskHeaderLayoutBinding((RelativeLayout) rootView, fileName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
