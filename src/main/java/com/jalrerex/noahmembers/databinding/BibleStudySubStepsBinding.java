/*
 * Binds the bible_study_sub_steps layout, a FrameLayout root holding one RecyclerView under
 * R.id.sub_steps. inflate builds the tree, and bind returns the holder or throws if the list view
 * is absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class BibleStudySubStepsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView subSteps;

  private BibleStudySubStepsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView subSteps) {
    this.rootView = rootView;
    this.subSteps = subSteps;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleStudySubStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleStudySubStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a non-null parent only supplies layout params; adding to it happens
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.bible_study_sub_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BibleStudySubStepsBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.sub_steps;
      missingName = "subSteps";
      // A view under this ID that is not a RecyclerView throws ClassCastException on this
      // assignment.
      RecyclerView subSteps = rootView.findViewById(id);
      if (subSteps == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; another root type throws ClassCastException.
      return new BibleStudySubStepsBinding((FrameLayout) rootView, subSteps);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
