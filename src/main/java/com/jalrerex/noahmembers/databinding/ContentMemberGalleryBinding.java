/*
 * Gives typed access to the two views of the content_member_gallery layout, a GridView and a
 * TextView, under a RelativeLayout root. inflate builds the tree and always hands its root to
 * bind. bind looks up both children in order and either returns a binding holding all three views
 * or throws a NullPointerException naming the first one missing.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentMemberGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView filesGridView;

  @NonNull
  public final TextView noPhotos;

  private ContentMemberGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView filesGridView, @NonNull TextView noPhotos) {
    this.rootView = rootView;
    this.filesGridView = filesGridView;
    this.noPhotos = noPhotos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMemberGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMemberGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_member_gallery, parent, false);
    // When true, parent must be non-null, since addView is called on it. The root is added only
    // after inflation, so bind still receives the root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMemberGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup breaks out with it.
    String missingId;
    missingId: {
      missingId = "filesGridView";
      GridView filesGridView = (GridView) rootView.findViewById(R.id.files_grid_view);
      if (filesGridView == null) {
        break missingId;
      }

      // When both views are absent, the exception names filesGridView, because the lookups stop at
      // the first miss.
      missingId = "noPhotos";
      TextView noPhotos = (TextView) rootView.findViewById(R.id.no_photos);
      if (noPhotos == null) {
        break missingId;
      }

      return new ContentMemberGalleryBinding((RelativeLayout) rootView, filesGridView, noPhotos);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
