/*
 * Binds the fragment_videos layout to two typed fields, a ConstraintLayout and a TextView, with
 * the root ConstraintLayout returned by getRoot. inflate builds the view tree and passes it to
 * bind, which fails with the field name of the first view it cannot find.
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

public final class FragmentVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView sectionLabel;

  private FragmentVideosBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root and not parent;
    // otherwise bind would search and cast the parent.
    View root = inflater.inflate(R.layout.fragment_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideosBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "constraintLayout";
      // This view is found by ID, while the root comes from the argument itself. findViewById also
      // checks the root, so the two are distinct views only if the root does not carry this ID.
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      missingId = "sectionLabel";
      TextView sectionLabel = rootView.findViewById(R.id.section_label);
      if (sectionLabel == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException here.
      return new FragmentVideosBinding((ConstraintLayout) rootView, constraintLayout, sectionLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
