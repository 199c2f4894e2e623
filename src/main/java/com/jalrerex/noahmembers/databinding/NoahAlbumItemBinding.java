/*
 * Binds the noah_album_item layout, whose LinearLayout root contains the albumName TextView, the
 * albumTitle RelativeLayout and the gridView RecyclerView. Inflation always ends in bind, which
 * searches the root's tree for each ID in field order. bind either returns a fully populated
 * instance or throws, never a partial one.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NoahAlbumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final RelativeLayout albumTitle;

  /**
   * This class sets no adapter or layout manager on it; only the reference is stored.
   */
  @NonNull
  public final RecyclerView gridView;

  private NoahAlbumItemBinding(@NonNull LinearLayout rootView, @NonNull TextView albumName,
      @NonNull RelativeLayout albumTitle, @NonNull RecyclerView gridView) {
    this.rootView = rootView;
    this.albumName = albumName;
    this.albumTitle = albumTitle;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so its layout_ attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.noah_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahAlbumItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.album_name;
      missingId = "albumName";
      TextView albumName = rootView.findViewById(id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.album_title;
      missingId = "albumTitle";
      RelativeLayout albumTitle = rootView.findViewById(id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.grid_view;
      missingId = "gridView";
      RecyclerView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; the ID checks before it only prove
      // the children exist.
      return new NoahAlbumItemBinding((LinearLayout) rootView, albumName, albumTitle, gridView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
