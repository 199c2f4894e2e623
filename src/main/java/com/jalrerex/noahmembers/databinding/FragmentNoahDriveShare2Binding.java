/*
 * Wraps the inflated fragment_noah_drive_share2 layout, exposing a RecyclerView list, an
 * empty-state RelativeLayout and a ProgressBar under a RelativeLayout root. inflate creates the
 * view tree and hands it to bind. bind finds each required child by ID in turn and stops at the
 * first miss with an exception naming that field. getRoot gives the root for adding to a
 * container.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentNoahDriveShare2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout noFolderValueLayout;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentNoahDriveShare2Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView list, @NonNull RelativeLayout noFolderValueLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.list = list;
    this.noFolderValueLayout = noFolderValueLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoahDriveShare2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for attaching getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoahDriveShare2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent still provides layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_noah_drive_share2, parent, false);
    // A null parent here throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoahDriveShare2Binding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found
    String missingId;
    // missingId is reassigned before each lookup, so the break carries the failing field; e.g. if
    // list is missing, the message names "list" and the other two lookups are skipped.
    missingId: {
      missingId = "list";
      RecyclerView list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      missingId = "noFolderValueLayout";
      RelativeLayout noFolderValueLayout = rootView.findViewById(R.id.no_folder_value_layout);
      if (noFolderValueLayout == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      // All three children exist at this point; a root that is not a RelativeLayout makes the cast
      // throw ClassCastException.
      return new FragmentNoahDriveShare2Binding((RelativeLayout) rootView, list, noFolderValueLayout,
          progressBar);
    }
    // The thrown message pairs the fixed prefix with the field name that was stored last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
