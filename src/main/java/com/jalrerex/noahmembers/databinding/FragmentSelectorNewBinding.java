/*
 * Gives typed access to a ConstraintLayout-rooted layout that has one nested ConstraintLayout and
 * a section label TextView. inflate builds R.layout.fragment_selector_new and hands the root to
 * bind. bind looks up both children by ID, returns a binding holding them, or throws naming the
 * first one not found.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentSelectorNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView sectionLabel;

  /**
   * Private; instances come only from bind, after both lookups have succeeded.
   */
  private FragmentSelectorNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectorNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is this layout's root; attachToParent
    // true adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_selector_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectorNewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labelled block lets a failed lookup skip construction. missingId is set before each
    // lookup so the thrown message names the absent view, for example constraintLayout when that
    // ID is not in the tree.
    missingId: {
      id = R.id.constraintLayout;
      missingId = "constraintLayout";
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.section_label;
      missingId = "sectionLabel";
      TextView sectionLabel = rootView.findViewById(id);
      if (sectionLabel == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new FragmentSelectorNewBinding((ConstraintLayout) rootView, constraintLayout,
          sectionLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
