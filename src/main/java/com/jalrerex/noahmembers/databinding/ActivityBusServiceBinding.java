/*
 * Binds the bus service layout's toolbar and two text views, userName and userNumber, to fields of
 * a holder rooted at a CoordinatorLayout. The inflate overloads produce a view tree that bind
 * checks view by view. bind returns the holder on success and throws a NullPointerException naming
 * the first absent view.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityBusServiceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNumber;

  /**
   * Private, so only bind, after confirming each view exists, can create an instance.
   */
  private ActivityBusServiceBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView userName, @NonNull TextView userNumber) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.userName = userName;
    this.userNumber = userNumber;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when requested, the root is added to the parent afterwards through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bus_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusServiceBinding bind(@NonNull View rootView) {
    // Reports the field name of the first required view that is missing.
    String missingId;
    // A failed lookup breaks here with the last name set; e.g. if user_number is missing but the
    // others exist, the message ends in userNumber.
    missingId: {
      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "userName";
      TextView userName = rootView.findViewById(R.id.user_name);
      if (userName == null) {
        break missingId;
      }

      missingId = "userNumber";
      TextView userNumber = rootView.findViewById(R.id.user_number);
      if (userNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityBusServiceBinding((CoordinatorLayout) rootView, toolbar, userName,
          userNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
