/*
 * Inflates or wraps the content_pass_code layout and keeps typed references to its RelativeLayout
 * root and eight children. These are two EditTexts, one for an old pass code and one for a new
 * one, each in its own LinearLayout container, plus a message TextView, a ScrollView and two
 * buttons, one to set and one to reset. Both inflate overloads funnel into bind, which finds every
 * child by ID before constructing the object. A returned instance therefore has all eight
 * references non-null, and all of them are final. Any absent ID aborts with an exception naming
 * the first one missing.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentPassCodeBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText newPassCode;

  @NonNull
  public final LinearLayout newPassCodeContainer;

  @NonNull
  public final EditText oldPassCode;

  @NonNull
  public final LinearLayout oldPassCodeContainer;

  @NonNull
  public final TextView passCodeMessage;

  @NonNull
  public final ScrollView passCodeScrollView;

  @NonNull
  public final Button resetPassCode;

  @NonNull
  public final Button setPassCode;

  private ContentPassCodeBinding(@NonNull RelativeLayout rootView, @NonNull EditText newPassCode,
      @NonNull LinearLayout newPassCodeContainer, @NonNull EditText oldPassCode,
      @NonNull LinearLayout oldPassCodeContainer, @NonNull TextView passCodeMessage,
      @NonNull ScrollView passCodeScrollView, @NonNull Button resetPassCode,
      @NonNull Button setPassCode) {
    this.rootView = rootView;
    this.newPassCode = newPassCode;
    this.newPassCodeContainer = newPassCodeContainer;
    this.oldPassCode = oldPassCode;
    this.oldPassCodeContainer = oldPassCodeContainer;
    this.passCodeMessage = passCodeMessage;
    this.passCodeScrollView = passCodeScrollView;
    this.resetPassCode = resetPassCode;
    this.setPassCode = setPassCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPassCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPassCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent to the inflater with attach false still lets it create the right layout
    // params; attaching is then done explicitly. attachToParent true requires a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.content_pass_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPassCodeBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // There are eight lookups, each naming itself in missingId before searching, and a null result
    // breaks straight to the throw. Only the first absent view is reported. For example, if
    // oldPassCodeContainer and setPassCode are both missing, the message ends in
    // "oldPassCodeContainer" and the later lookups never run.
    missingId: {
      missingId = "newPassCode";
      EditText newPassCode = (EditText) rootView.findViewById(R.id.newPassCode);
      if (newPassCode == null) {
        break missingId;
      }

      missingId = "newPassCodeContainer";
      LinearLayout newPassCodeContainer = (LinearLayout) rootView.findViewById(R.id.newPassCodeContainer);
      if (newPassCodeContainer == null) {
        break missingId;
      }

      missingId = "oldPassCode";
      EditText oldPassCode = (EditText) rootView.findViewById(R.id.oldPassCode);
      if (oldPassCode == null) {
        break missingId;
      }

      missingId = "oldPassCodeContainer";
      LinearLayout oldPassCodeContainer = (LinearLayout) rootView.findViewById(R.id.oldPassCodeContainer);
      if (oldPassCodeContainer == null) {
        break missingId;
      }

      missingId = "passCodeMessage";
      TextView passCodeMessage = (TextView) rootView.findViewById(R.id.passCodeMessage);
      if (passCodeMessage == null) {
        break missingId;
      }

      missingId = "passCodeScrollView";
      ScrollView passCodeScrollView = (ScrollView) rootView.findViewById(R.id.passCodeScrollView);
      if (passCodeScrollView == null) {
        break missingId;
      }

      missingId = "resetPassCode";
      Button resetPassCode = (Button) rootView.findViewById(R.id.resetPassCode);
      if (resetPassCode == null) {
        break missingId;
      }

      missingId = "setPassCode";
      Button setPassCode = (Button) rootView.findViewById(R.id.setPassCode);
      if (setPassCode == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The given root must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new ContentPassCodeBinding((RelativeLayout) rootView, newPassCode,
          newPassCodeContainer, oldPassCode, oldPassCodeContainer, passCodeMessage,
          passCodeScrollView, resetPassCode, setPassCode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
