/*
 * Wraps the employee_card layout and holds typed references to its seven children under a
 * LinearLayout root. inflate creates the tree, and bind finds each child by ID in a fixed order
 * before passing them to the private constructor. A failed lookup throws instead of producing a
 * partial binding, so every field is non-null once an instance exists.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class EmployeeCardBinding implements ViewBinding {
  /**
   * Outermost LinearLayout returned by getRoot; cardView and the other fields are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CardView from the AndroidX library, so the layout must use that class under card_view or the
   * lookup cast fails.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView employeePicture;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phNo;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView selectedEmployee;

  @NonNull
  public final FrameLayout threadPictureContainer;

  private EmployeeCardBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView employeePicture, @NonNull TextView name, @NonNull TextView phNo,
      @NonNull ImageView picture, @NonNull TextView selectedEmployee,
      @NonNull FrameLayout threadPictureContainer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.employeePicture = employeePicture;
    this.name = name;
    this.phNo = phNo;
    this.picture = picture;
    this.selectedEmployee = selectedEmployee;
    this.threadPictureContainer = threadPictureContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only for layout params, then adds the root manually when
   * attachToParent is true, which requires parent to be non-null. Because the inflater itself
   * never attaches, bind always receives the card's own root.
   */
  @NonNull
  public static EmployeeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.employee_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    String missingId;
    // The first child that is not found ends the block, and its field name becomes the exception
    // message.
    missingId: {
      missingId = "cardView";
      CardView cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      missingId = "employeePicture";
      ImageView employeePicture = rootView.findViewById(R.id.employee_picture);
      if (employeePicture == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "phNo";
      TextView phNo = rootView.findViewById(R.id.ph_no);
      if (phNo == null) {
        break missingId;
      }

      missingId = "picture";
      ImageView picture = rootView.findViewById(R.id.picture);
      if (picture == null) {
        break missingId;
      }

      missingId = "selectedEmployee";
      TextView selectedEmployee = rootView.findViewById(R.id.selected_employee);
      if (selectedEmployee == null) {
        break missingId;
      }

      missingId = "threadPictureContainer";
      // The only ID here already written in camelCase, so the reported name and the resource ID
      // read the same.
      FrameLayout threadPictureContainer = rootView.findViewById(R.id.threadPictureContainer);
      if (threadPictureContainer == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a top-level view that is not a LinearLayout
      // throws ClassCastException.
      return new EmployeeCardBinding((LinearLayout) rootView, cardView, employeePicture, name,
          phNo, picture, selectedEmployee, threadPictureContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
