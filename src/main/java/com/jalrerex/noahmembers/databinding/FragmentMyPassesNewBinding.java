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

/**
 * Wraps the inflated fragment_my_passes_new layout, giving typed access to an inner
 * ConstraintLayout and a section label TextView. Either inflate overload builds the tree and
 * passes it to bind, which resolves both children by ID. bind returns a holder only when both
 * exist and otherwise throws, naming the missing field.
 */
public final class FragmentMyPassesNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView sectionLabel;

  private FragmentMyPassesNewBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentMyPassesNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root stays unattached and gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPassesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the explicit addView below does it only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_my_passes_new, parent, false);
    // With a true flag the parent has to be non-null, since addView on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPassesNewBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found
    String missingId;
    // If section_label is absent, the break leaves missingId as "sectionLabel"; the root is
    // searched as well as its descendants, so a root with the constraintLayout ID satisfies the
    // first lookup.
    missingId: {
      missingId = "constraintLayout";
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      missingId = "sectionLabel";
      TextView sectionLabel = rootView.findViewById(R.id.section_label);
      if (sectionLabel == null) {
        break missingId;
      }

      // A non-ConstraintLayout root makes this cast throw ClassCastException.
      return new FragmentMyPassesNewBinding((ConstraintLayout) rootView, constraintLayout,
          sectionLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
