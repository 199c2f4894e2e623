/*
 * Binds the tabbed home layout: a ConstraintLayout root with a nested ConstraintLayout and a
 * sectionLabel TextView. The inflate overloads create R.layout.fragment_tabbed_home and then call
 * bind. bind finds both children by ID and either builds the binding or throws for the first view
 * missing. Its field set and checks match those of FragmentSelectorNewBinding; only the layout
 * resource differs.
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

public final class FragmentTabbedHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView sectionLabel;

  /**
   * Only bind calls this, and only once both children have been found.
   */
  private FragmentTabbedHomeBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTabbedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabbedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; when attachToParent is true it is added
    // with addView afterwards, so parent must then be given.
    View root = inflater.inflate(R.layout.fragment_tabbed_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabbedHomeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run constraintLayout first, then section_label. The exception message names
    // whichever of them is first found missing, with missingId updated just before each lookup.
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

      // Fails with ClassCastException if bind was handed a root that is not a ConstraintLayout.
      return new FragmentTabbedHomeBinding((ConstraintLayout) rootView, constraintLayout,
          sectionLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
