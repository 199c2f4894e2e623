/*
 * Binds the registration_step1 form layout, exposing its root LinearLayout and sixteen children:
 * five EditTexts each paired with a TextInputLayout, a gender Spinner, and five TextViews. inflate
 * turns the layout into views and passes the root to bind. bind resolves the sixteen IDs one at a
 * time in field order and constructs the binding only after all succeed; otherwise it throws a
 * NullPointerException naming the first absent child. Every field is final and assigned once, so
 * the references stay fixed to the views found at bind time.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.textfield.TextInputLayout;

public final class RegistrationStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each EditText is looked up separately from its TextInputLayout container; bind does not check
   * that one is nested inside the other.
   */
  @NonNull
  public final EditText dateOfAnniversary;

  @NonNull
  public final TextInputLayout dateOfAnniversaryContainer;

  @NonNull
  public final EditText dateOfBirth;

  @NonNull
  public final TextInputLayout dateOfBirthContainer;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final EditText empFirstName;

  @NonNull
  public final TextInputLayout empFirstNameLayout;

  @NonNull
  public final EditText empLastName;

  @NonNull
  public final TextInputLayout empLastNameLayout;

  /**
   * Typed as Spinner, so the lookup result is assigned to a Spinner variable and any other view
   * type under this ID fails with ClassCastException.
   */
  @NonNull
  public final Spinner gender;

  @NonNull
  public final TextView maritalStatus;

  /**
   * Held as a plain TextView rather than an EditText, so callers get only TextView methods through
   * this field.
   */
  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final TextView salutaionTitle;

  @NonNull
  public final TextView selectedMaritalStatus;

  @NonNull
  public final TextView selectedSalutation;

  private RegistrationStep1Binding(@NonNull LinearLayout rootView,
      @NonNull EditText dateOfAnniversary,
      @NonNull TextInputLayout dateOfAnniversaryContainer, @NonNull EditText dateOfBirth,
      @NonNull TextInputLayout dateOfBirthContainer, @NonNull EditText email,
      @NonNull TextInputLayout emailContainer, @NonNull EditText empFirstName,
      @NonNull TextInputLayout empFirstNameLayout, @NonNull EditText empLastName,
      @NonNull TextInputLayout empLastNameLayout, @NonNull Spinner gender,
      @NonNull TextView maritalStatus, @NonNull TextView mobileNumber,
      @NonNull TextView salutaionTitle, @NonNull TextView selectedMaritalStatus,
      @NonNull TextView selectedSalutation) {
    this.rootView = rootView;
    this.dateOfAnniversary = dateOfAnniversary;
    this.dateOfAnniversaryContainer = dateOfAnniversaryContainer;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthContainer = dateOfBirthContainer;
    this.email = email;
    this.emailContainer = emailContainer;
    this.empFirstName = empFirstName;
    this.empFirstNameLayout = empFirstNameLayout;
    this.empLastName = empLastName;
    this.empLastNameLayout = empLastNameLayout;
    this.gender = gender;
    this.maritalStatus = maritalStatus;
    this.mobileNumber = mobileNumber;
    this.salutaionTitle = salutaionTitle;
    this.selectedMaritalStatus = selectedMaritalStatus;
    this.selectedSalutation = selectedSalutation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same pattern applies: inflate without attaching, then addView when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.registration_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationStep1Binding bind(@NonNull View rootView) {
    // Tracks the name of the lookup in progress. After a failed check, the break skips the return
    // and leaves this name for the thrown message.
    String missingId;
    missingId: {
      // The sixteen checks run in field order. A layout lacking both date_of_birth and gender
      // fails at dateOfBirth, the third lookup, and never reaches gender.
      missingId = "dateOfAnniversary";
      EditText dateOfAnniversary = rootView.findViewById(R.id.date_of_anniversary);
      if (dateOfAnniversary == null) {
        break missingId;
      }

      missingId = "dateOfAnniversaryContainer";
      TextInputLayout dateOfAnniversaryContainer =
          rootView.findViewById(R.id.date_of_anniversary_container);
      if (dateOfAnniversaryContainer == null) {
        break missingId;
      }

      missingId = "dateOfBirth";
      EditText dateOfBirth = rootView.findViewById(R.id.date_of_birth);
      if (dateOfBirth == null) {
        break missingId;
      }

      missingId = "dateOfBirthContainer";
      TextInputLayout dateOfBirthContainer = rootView.findViewById(R.id.date_of_birth_container);
      if (dateOfBirthContainer == null) {
        break missingId;
      }

      missingId = "email";
      EditText email = rootView.findViewById(R.id.email);
      if (email == null) {
        break missingId;
      }

      missingId = "emailContainer";
      TextInputLayout emailContainer = rootView.findViewById(R.id.email_container);
      if (emailContainer == null) {
        break missingId;
      }

      missingId = "empFirstName";
      // These IDs are camelCase in the resource, so the reported name and the ID spelling coincide
      // here, unlike the snake_case IDs elsewhere in this method.
      EditText empFirstName = rootView.findViewById(R.id.empFirstName);
      if (empFirstName == null) {
        break missingId;
      }

      missingId = "empFirstNameLayout";
      TextInputLayout empFirstNameLayout = rootView.findViewById(R.id.empFirstNameLayout);
      if (empFirstNameLayout == null) {
        break missingId;
      }

      missingId = "empLastName";
      EditText empLastName = rootView.findViewById(R.id.empLastName);
      if (empLastName == null) {
        break missingId;
      }

      missingId = "empLastNameLayout";
      TextInputLayout empLastNameLayout = rootView.findViewById(R.id.empLastNameLayout);
      if (empLastNameLayout == null) {
        break missingId;
      }

      missingId = "gender";
      Spinner gender = rootView.findViewById(R.id.gender);
      if (gender == null) {
        break missingId;
      }

      missingId = "maritalStatus";
      TextView maritalStatus = rootView.findViewById(R.id.marital_status);
      if (maritalStatus == null) {
        break missingId;
      }

      missingId = "mobileNumber";
      TextView mobileNumber = rootView.findViewById(R.id.mobile_number);
      if (mobileNumber == null) {
        break missingId;
      }

      missingId = "salutaionTitle";
      TextView salutaionTitle = rootView.findViewById(R.id.salutaion_title);
      if (salutaionTitle == null) {
        break missingId;
      }

      missingId = "selectedMaritalStatus";
      TextView selectedMaritalStatus = rootView.findViewById(R.id.selected_marital_status);
      if (selectedMaritalStatus == null) {
        break missingId;
      }

      missingId = "selectedSalutation";
      TextView selectedSalutation = rootView.findViewById(R.id.selected_salutation);
      if (selectedSalutation == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; a different root type throws ClassCastException even
      // after all sixteen lookups succeeded.
      return new RegistrationStep1Binding((LinearLayout) rootView, dateOfAnniversary,
          dateOfAnniversaryContainer, dateOfBirth, dateOfBirthContainer, email, emailContainer,
          empFirstName, empFirstNameLayout, empLastName, empLastNameLayout, gender, maritalStatus,
          mobileNumber, salutaionTitle, selectedMaritalStatus, selectedSalutation);
    }
    // Produces "Missing required view with ID: " followed by the field name, e.g.
    // "selectedSalutation" when selected_salutation, the last lookup, is the only one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
