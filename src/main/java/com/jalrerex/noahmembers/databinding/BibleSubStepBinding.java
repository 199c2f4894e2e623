/*
 * Binds the bible_sub_step layout: a RelativeLayout root holding an ImageView under
 * R.id.complete_marker and a TextView under R.id.name. inflate builds the tree from that layout,
 * and bind looks the two views up in that order before building the holder.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class BibleSubStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView completeMarker;

  @NonNull
  public final TextView name;

  private BibleSubStepBinding(@NonNull RelativeLayout rootView, @NonNull ImageView completeMarker,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.completeMarker = completeMarker;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleSubStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleSubStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a non-null parent only supplies layout params; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bible_sub_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BibleSubStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    int id;
    String missingName;
    // With both IDs absent the message names only completeMarker, because the break happens before
    // name is looked up.
    missingId: {
      id = R.id.complete_marker;
      missingName = "completeMarker";
      ImageView completeMarker = rootView.findViewById(id);
      if (completeMarker == null) {
        break missingId;
      }

      id = R.id.name;
      missingName = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type throws ClassCastException.
      return new BibleSubStepBinding((RelativeLayout) rootView, completeMarker, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
