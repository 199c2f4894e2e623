/*
 * Binds the family_members_selector layout, a LinearLayout root holding one inner LinearLayout
 * container, to a small binding object. Both inflate methods end in bind, which returns an
 * instance only when the container's ID resolves and throws otherwise.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FamilyMembersSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A second LinearLayout, distinct from the private root, that is found under
   * R.id.select_family_member_container.
   */
  @NonNull
  public final LinearLayout selectFamilyMemberContainer;

  private FamilyMembersSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selectFamilyMemberContainer) {
    this.rootView = rootView;
    this.selectFamilyMemberContainer = selectFamilyMemberContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMembersSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither supplies a parent nor attaches, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyMembersSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and attaching is a separate step below.
    View root = inflater.inflate(R.layout.family_members_selector, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMembersSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so the first missing one can be reported.
    String missingId;
    missingId: {
      missingId = "selectFamilyMemberContainer";
      LinearLayout selectFamilyMemberContainer =
          rootView.findViewById(R.id.select_family_member_container);
      if (selectFamilyMemberContainer == null) {
        break missingId;
      }

      // Both the root and the container must be LinearLayouts, the root through this cast and the
      // container through the typed lookup.
      return new FamilyMembersSelectorBinding((LinearLayout) rootView, selectFamilyMemberContainer);
    }
    // With a single lookup, the only message this can produce names "selectFamilyMemberContainer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
