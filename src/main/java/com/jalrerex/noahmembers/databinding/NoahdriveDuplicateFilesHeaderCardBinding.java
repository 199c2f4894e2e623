/*
 * Wraps the noahdrive_duplicate_files_header_card layout. The layout has a RelativeLayout root
 * with two TextViews and two nested RelativeLayouts, all exposed as public final fields. inflate
 * builds the tree and calls bind. bind finds the four children in the order fileName, fileSize,
 * mainLayout, primaryMemberLayout, and it only constructs the binding when all four exist.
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

public final class NoahdriveDuplicateFilesHeaderCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  /**
   * mainLayout is a child found by ID and is a different view from the root returned by getRoot,
   * unless the resource gives the root that ID.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout primaryMemberLayout;

  /**
   * The constructor is private, so the non-null guarantee on every field depends on bind being the
   * only caller.
   */
  private NoahdriveDuplicateFilesHeaderCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fileName, @NonNull TextView fileSize, @NonNull RelativeLayout mainLayout,
      @NonNull RelativeLayout primaryMemberLayout) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.mainLayout = mainLayout;
    this.primaryMemberLayout = primaryMemberLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahdriveDuplicateFilesHeaderCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahdriveDuplicateFilesHeaderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attaching happens below, so the return
    // value stays the inflated root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.noahdrive_duplicate_files_header_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahdriveDuplicateFilesHeaderCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // If R.id.main_layout is absent, fileName and fileSize are found first, missingId has just
    // been set to "mainLayout", and the thrown message ends with that name.
    missingId: {
      missingId = "fileName";
      TextView fileName = rootView.findViewById(R.id.file_name);
      if (fileName == null) {
        break missingId;
      }

      missingId = "fileSize";
      TextView fileSize = rootView.findViewById(R.id.file_size);
      if (fileSize == null) {
        break missingId;
      }

      missingId = "mainLayout";
      RelativeLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      missingId = "primaryMemberLayout";
      RelativeLayout primaryMemberLayout = rootView.findViewById(R.id.primary_member_layout);
      if (primaryMemberLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the given root is not a RelativeLayout.
      return new NoahdriveDuplicateFilesHeaderCardBinding((RelativeLayout) rootView, fileName,
          fileSize, mainLayout, primaryMemberLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
