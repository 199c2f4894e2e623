/*
 * Inflates the noahgram_post_wizard_step1_fragment layout, or wraps a view already inflated from
 * it. It keeps typed references to its LinearLayout root, an inner LinearLayout, a FlowLayout and
 * a TextView. Both inflate overloads end in bind, which finds each child by id in field
 * declaration order and throws a NullPointerException naming the first one absent. getRoot returns
 * the same root that bind was given.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.nex3z.flowlayout.FlowLayout;

public final class NoahgramPostWizardStep1FragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout assignedMemberLayout;

  /**
   * Typed as the FlowLayout library class, so the view under assigned_staff_flowlayout must be
   * that class or a subclass. Otherwise the assignment of findViewById's generic result in bind
   * throws ClassCastException.
   */
  @NonNull
  public final FlowLayout assignedStaffFlowlayout;

  @NonNull
  public final TextView selectAssignedStaffLabel;

  private NoahgramPostWizardStep1FragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout assignedMemberLayout,
      @NonNull FlowLayout assignedStaffFlowlayout, @NonNull TextView selectAssignedStaffLabel) {
    this.rootView = rootView;
    this.assignedMemberLayout = assignedMemberLayout;
    this.assignedStaffFlowlayout = assignedStaffFlowlayout;
    this.selectAssignedStaffLabel = selectAssignedStaffLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahgramPostWizardStep1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahgramPostWizardStep1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.noahgram_post_wizard_step1_fragment, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahgramPostWizardStep1FragmentBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its field name.
    String missingName;
    missingId: {
      missingName = "assignedMemberLayout";
      LinearLayout assignedMemberLayout = rootView.findViewById(R.id.assigned_member_layout);
      if (assignedMemberLayout == null) {
        break missingId;
      }

      missingName = "assignedStaffFlowlayout";
      FlowLayout assignedStaffFlowlayout = rootView.findViewById(R.id.assigned_staff_flowlayout);
      if (assignedStaffFlowlayout == null) {
        break missingId;
      }

      missingName = "selectAssignedStaffLabel";
      TextView selectAssignedStaffLabel = rootView.findViewById(R.id.select_assigned_staff_label);
      if (selectAssignedStaffLabel == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even after
      // all three children were found.
      return new NoahgramPostWizardStep1FragmentBinding((LinearLayout) rootView,
          assignedMemberLayout, assignedStaffFlowlayout, selectAssignedStaffLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
