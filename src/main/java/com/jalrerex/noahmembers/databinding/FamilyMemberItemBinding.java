/*
 * Binds the family_member_item layout, a LinearLayout holding a CheckBox and two TextViews, to one
 * object. The inflate methods produce the root and always pass it to bind. bind resolves all three
 * IDs before building the instance and throws as soon as one is missing, so every public field is
 * non-null.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FamilyMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the CheckBox view itself, so callers read and change its checked state through this
   * reference.
   */
  @NonNull
  public final CheckBox checkbox;

  /**
   * Looked up under the camel-case ID memberId, unlike the snake_case IDs of the other two views.
   */
  @NonNull
  public final TextView memberId;

  @NonNull
  public final TextView selectedMember;

  private FamilyMemberItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView memberId, @NonNull TextView selectedMember) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.memberId = memberId;
    this.selectedMember = selectedMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and it is added to the parent only below when requested.
    View root = inflater.inflate(R.layout.family_member_item, parent, false);
    // attachToParent true needs a non-null parent, which is the target of addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMemberItemBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so the first missing one can be reported.
    String missingId;
    missingId: {
      missingId = "checkbox";
      CheckBox checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      missingId = "memberId";
      TextView memberId = rootView.findViewById(R.id.memberId);
      if (memberId == null) {
        break missingId;
      }

      missingId = "selectedMember";
      TextView selectedMember = rootView.findViewById(R.id.selected_member);
      if (selectedMember == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FamilyMemberItemBinding((LinearLayout) rootView, checkbox, memberId,
          selectedMember);
    }
    // If checkbox is absent, the message reads "Missing required view with ID: checkbox", and
    // neither of the later lookups runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
