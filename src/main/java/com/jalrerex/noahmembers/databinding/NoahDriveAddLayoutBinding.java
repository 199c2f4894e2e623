/*
 * Wraps the noah_drive_add_layout form: a LinearLayout root with the nameContainer/nameValue and
 * descriptionContainer/descriptionValue input views, an accessGroup RadioGroup, the all and shared
 * RadioButtons, and an employee row of employeeLayout, employeeLabel and employeeVal. inflate
 * builds the tree and calls bind, which checks all ten views in field order before the private
 * constructor stores them. Callers read and write the form only through these final fields; the
 * class keeps no other state.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.textfield.TextInputLayout;

public final class NoahDriveAddLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup accessGroup;

  /**
   * Looked up separately from accessGroup; bind does not check whether it sits inside that group.
   */
  @NonNull
  public final RadioButton all;

  @NonNull
  public final TextInputLayout descriptionContainer;

  @NonNull
  public final EditText descriptionValue;

  @NonNull
  public final TextView employeeLabel;

  @NonNull
  public final RelativeLayout employeeLayout;

  @NonNull
  public final TextView employeeVal;

  @NonNull
  public final TextInputLayout nameContainer;

  @NonNull
  public final EditText nameValue;

  @NonNull
  public final RadioButton shared;

  /**
   * Parameter order matches bind's final call. Swapping two same-typed arguments such as all and
   * shared would compile but bind the wrong views.
   */
  private NoahDriveAddLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup accessGroup, @NonNull RadioButton all,
      @NonNull TextInputLayout descriptionContainer, @NonNull EditText descriptionValue,
      @NonNull TextView employeeLabel, @NonNull RelativeLayout employeeLayout,
      @NonNull TextView employeeVal, @NonNull TextInputLayout nameContainer,
      @NonNull EditText nameValue, @NonNull RadioButton shared) {
    this.rootView = rootView;
    this.accessGroup = accessGroup;
    this.all = all;
    this.descriptionContainer = descriptionContainer;
    this.descriptionValue = descriptionValue;
    this.employeeLabel = employeeLabel;
    this.employeeLayout = employeeLayout;
    this.employeeVal = employeeVal;
    this.nameContainer = nameContainer;
    this.nameValue = nameValue;
    this.shared = shared;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahDriveAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahDriveAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView below attaches the root when requested.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.noah_drive_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahDriveAddLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingId;
    missingId: {
      // The checks run in field order, so with both accessGroup and shared absent the error names
      // accessGroup. No later ID is looked up after the first miss.
      id = R.id.access_group;
      missingId = "accessGroup";
      RadioGroup accessGroup = rootView.findViewById(id);
      if (accessGroup == null) {
        break missingId;
      }

      id = R.id.all;
      missingId = "all";
      RadioButton all = rootView.findViewById(id);
      if (all == null) {
        break missingId;
      }

      id = R.id.description_container;
      missingId = "descriptionContainer";
      // Each lookup is typed by its assignment, so a view with this ID but of another class fails
      // with ClassCastException rather than the missing-view error.
      TextInputLayout descriptionContainer = rootView.findViewById(id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_value;
      missingId = "descriptionValue";
      EditText descriptionValue = rootView.findViewById(id);
      if (descriptionValue == null) {
        break missingId;
      }

      id = R.id.employee_label;
      missingId = "employeeLabel";
      TextView employeeLabel = rootView.findViewById(id);
      if (employeeLabel == null) {
        break missingId;
      }

      id = R.id.employee_layout;
      missingId = "employeeLayout";
      RelativeLayout employeeLayout = rootView.findViewById(id);
      if (employeeLayout == null) {
        break missingId;
      }

      id = R.id.employee_val;
      missingId = "employeeVal";
      TextView employeeVal = rootView.findViewById(id);
      if (employeeVal == null) {
        break missingId;
      }

      id = R.id.name_container;
      missingId = "nameContainer";
      TextInputLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.name_value;
      missingId = "nameValue";
      EditText nameValue = rootView.findViewById(id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.shared;
      missingId = "shared";
      RadioButton shared = rootView.findViewById(id);
      if (shared == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; reaching here means all ten lookups returned non-null.
      return new NoahDriveAddLayoutBinding((LinearLayout) rootView, accessGroup, all,
          descriptionContainer, descriptionValue, employeeLabel, employeeLayout, employeeVal,
          nameContainer, nameValue, shared);
    }
    // missingId holds the field name of the failed lookup, for example "employeeVal" when only
    // R.id.employee_val is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
