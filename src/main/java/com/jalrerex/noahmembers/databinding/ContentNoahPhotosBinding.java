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

/**
 * This class is the entry point for accessing the views in your layout files.
 *
 * <p>It is also a view holder for the views with IDs, no 'include' tag, and that don't have a custom binding. The
 * root View is made available by the {@link #getRoot()} method.
 *
 * <p>For Activities, the root View is also made available to
 * {@link android.app.Activity#setContentView(View)}.
 */
public final class ContentNoahPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView albumRecyclerView;

  private ContentNoahPhotosBinding(@NonNull ConstraintLayout rootView,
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
  public static ContentNoahPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNoahPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so bind receives the layout's own root rather than parent. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.content_noah_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNoahPhotosBinding bind(@NonNull View rootView) {
    // This is the only required view, so there is no labelled block. A miss throws straight away
    // with the field name, "albumRecyclerView", not the resource name album_recycler_view.
    RecyclerView albumRecyclerView = rootView.findViewById(R.id.album_recycler_view);
    if (albumRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("albumRecyclerView"));
    }

    // The cast runs after the lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when the recycler view exists.
    return new ContentNoahPhotosBinding((ConstraintLayout) rootView, albumRecyclerView);
  }
}
