/*
 * Binds the fragment_photo layout to a typed holder. inflate builds the view tree, and bind looks
 * up the single button by ID and wraps it together with the root. Callers use getRoot for the
 * fragment's view and btnLaunchCamera for the button.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLaunchCamera;

  private FragmentPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLaunchCamera) {
    this.rootView = rootView;
    this.btnLaunchCamera = btnLaunchCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view. The explicit addView below does the attaching, so root stays the layout's own root.
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoBinding bind(@NonNull View rootView) {
    String missingId;
    // A null lookup breaks out of this block, and the throw below reports the field name held in
    // missingId.
    missingId: {
      missingId = "btnLaunchCamera";
      Button btnLaunchCamera = (Button) rootView.findViewById(R.id.btnLaunchCamera);
      if (btnLaunchCamera == null) {
        break missingId;
      }

      return new FragmentPhotoBinding((RelativeLayout) rootView, btnLaunchCamera);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
