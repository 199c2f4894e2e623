/*
 * Binds the content_noahphotos_new layout, whose root must be a ConstraintLayout, to a single
 * RecyclerView field. inflate creates the layout and passes the root to bind. bind finds
 * album_recycler_view and either builds the binding or throws an exception naming
 * albumRecyclerView.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentNoahphotosNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView albumRecyclerView;

  private ContentNoahphotosNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView albumRecyclerView) {
    this.rootView = rootView;
    this.albumRecyclerView = albumRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNoahphotosNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNoahphotosNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added to parent only when attachToParent is true; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.content_noahphotos_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNoahphotosNewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    String missingId;
    missingId: {
      id = R.id.album_recycler_view;
      missingId = "albumRecyclerView";
      RecyclerView albumRecyclerView = rootView.findViewById(id);
      if (albumRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, a different failure from
      // the missing-view exception below.
      return new ContentNoahphotosNewBinding((ConstraintLayout) rootView, albumRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
