/*
 * Binds the noahphotos_photos_card layout, exposing its RelativeLayout root and the RecyclerView
 * found by the grid_view id. Both inflate overloads end in bind, which checks that the
 * RecyclerView exists before building the object.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NoahphotosPhotosCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView gridView;

  private NoahphotosPhotosCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahphotosPhotosCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahphotosPhotosCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params during inflation. Attaching is the
    // separate addView step below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.noahphotos_photos_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahphotosPhotosCardBinding bind(@NonNull View rootView) {
    // Each lookup records its name first so a missing view can be reported after the block.
    String missingId;
    missingId: {
      missingId = "gridView";
      final RecyclerView gridView = rootView.findViewById(R.id.grid_view);
      // A null here means the tree lacks grid_view. Control skips the constructor, and the
      // exception below names gridView.
      if (gridView == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a non-RelativeLayout root raises
      // ClassCastException instead.
      return new NoahphotosPhotosCardBinding((RelativeLayout) rootView, gridView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
