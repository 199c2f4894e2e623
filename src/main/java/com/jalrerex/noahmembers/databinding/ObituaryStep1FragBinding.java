/*
 * Gives typed fields for the views of the obituary_step1_frag layout, so callers reach them
 * without repeated lookups. A caller gets an instance from inflate, which inflates the layout and
 * passes its root to bind, or calls bind directly on a root that is already inflated. bind looks
 * up each required view by resource ID in a fixed order. It either builds the object with all of
 * them or throws, naming the first one it could not find. Every field is final, so an instance
 * keeps pointing at the same views for its whole life.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ObituaryStep1FragBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * LinearLayout, so a root of any other type makes bind throw ClassCastException once every
   * lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These text fields and their TextInputLayout wrappers are never null, because the private
   * constructor is reached only from bind after each lookup has returned a view.
   */
  @NonNull
  public final EditText ageValue;

  @NonNull
  public final EditText dateOfBirth;

  @NonNull
  public final TextInputLayout dateOfBirthLayout;

  @NonNull
  public final EditText dateOfPassing;

  @NonNull
  public final TextInputLayout dateOfPassingLayout;

  @NonNull
  public final EditText deceasedName;

  @NonNull
  public final TextInputLayout empFirstNameLayout;

  @NonNull
  public final TextInputLayout empLastNameLayout;

  @NonNull
  public final TextInputLayout empMiddleNameLayout;

  @NonNull
  public final EditText familyName;

  @NonNull
  public final TextInputLayout familyNameLayout;

  @NonNull
  public final EditText placeValue;

  private ObituaryStep1FragBinding(@NonNull LinearLayout rootView, @NonNull EditText ageValue,
      @NonNull EditText dateOfBirth, @NonNull TextInputLayout dateOfBirthLayout,
      @NonNull EditText dateOfPassing, @NonNull TextInputLayout dateOfPassingLayout,
      @NonNull EditText deceasedName, @NonNull TextInputLayout empFirstNameLayout,
      @NonNull TextInputLayout empLastNameLayout, @NonNull TextInputLayout empMiddleNameLayout,
      @NonNull EditText familyName, @NonNull TextInputLayout familyNameLayout,
      @NonNull EditText placeValue) {
    this.rootView = rootView;
    this.ageValue = ageValue;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthLayout = dateOfBirthLayout;
    this.dateOfPassing = dateOfPassing;
    this.dateOfPassingLayout = dateOfPassingLayout;
    this.deceasedName = deceasedName;
    this.empFirstNameLayout = empFirstNameLayout;
    this.empLastNameLayout = empLastNameLayout;
    this.empMiddleNameLayout = empMiddleNameLayout;
    this.familyName = familyName;
    this.familyNameLayout = familyNameLayout;
    this.placeValue = placeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObituaryStep1FragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObituaryStep1FragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent
    // instead of the new view, and bind needs the inflated root itself. A non-null parent still
    // supplies layout params to the root.
    View root = inflater.inflate(R.layout.obituary_step1_frag, parent, false);
    // Attaching is done by hand. Passing attachToParent true with a null parent makes addView
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws only after root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ObituaryStep1FragBinding bind(@NonNull View rootView) {
    // Holds the field name of the view looked up last, reported if it is missing.
    String missingId;
    // Each step records a field name, looks the view up, and leaves the labelled block on null,
    // which skips every later lookup. The reported view is therefore the first missing one in this
    // order. For example, if age_value exists but dateOfBirth does not, missingId is "dateOfBirth"
    // when the break happens.
    missingId: {
      missingId = "ageValue";
      EditText ageValue = rootView.findViewById(R.id.age_value);
      if (ageValue == null) {
        break missingId;
      }

      missingId = "dateOfBirth";
      EditText dateOfBirth = rootView.findViewById(R.id.dateOfBirth);
      if (dateOfBirth == null) {
        break missingId;
      }

      missingId = "dateOfBirthLayout";
      TextInputLayout dateOfBirthLayout = rootView.findViewById(R.id.dateOfBirthLayout);
      if (dateOfBirthLayout == null) {
        break missingId;
      }

      missingId = "dateOfPassing";
      EditText dateOfPassing = rootView.findViewById(R.id.dateOfPassing);
      if (dateOfPassing == null) {
        break missingId;
      }

      missingId = "dateOfPassingLayout";
      TextInputLayout dateOfPassingLayout = rootView.findViewById(R.id.dateOfPassingLayout);
      if (dateOfPassingLayout == null) {
        break missingId;
      }

      missingId = "deceasedName";
      EditText deceasedName = rootView.findViewById(R.id.deceased_name);
      if (deceasedName == null) {
        break missingId;
      }

      missingId = "empFirstNameLayout";
      TextInputLayout empFirstNameLayout = rootView.findViewById(R.id.empFirstNameLayout);
      if (empFirstNameLayout == null) {
        break missingId;
      }

      missingId = "empLastNameLayout";
      TextInputLayout empLastNameLayout = rootView.findViewById(R.id.empLastNameLayout);
      if (empLastNameLayout == null) {
        break missingId;
      }

      missingId = "empMiddleNameLayout";
      TextInputLayout empMiddleNameLayout = rootView.findViewById(R.id.empMiddleNameLayout);
      if (empMiddleNameLayout == null) {
        break missingId;
      }

      missingId = "familyName";
      EditText familyName = rootView.findViewById(R.id.family_name);
      if (familyName == null) {
        break missingId;
      }

      missingId = "familyNameLayout";
      TextInputLayout familyNameLayout = rootView.findViewById(R.id.family_name_layout);
      if (familyNameLayout == null) {
        break missingId;
      }

      missingId = "placeValue";
      EditText placeValue = rootView.findViewById(R.id.place_value);
      if (placeValue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new ObituaryStep1FragBinding((LinearLayout) rootView, ageValue, dateOfBirth,
          dateOfBirthLayout, dateOfPassing, dateOfPassingLayout, deceasedName, empFirstNameLayout,
          empLastNameLayout, empMiddleNameLayout, familyName, familyNameLayout, placeValue);
    }
    // The message names the Java field, not the resource. A missing R.id.age_value yields "Missing
    // required view with ID: ageValue".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
