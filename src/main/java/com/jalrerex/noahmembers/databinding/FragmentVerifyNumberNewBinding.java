/*
 * Gives typed access to eleven views of the fragment_verify_number_new layout, among them buttons,
 * an EditText, containers and a ScrollView, through final public fields. Either inflate overload
 * leads into bind, which finds each view by ID under the given root. bind throws if any view is
 * absent and otherwise passes them all to the private constructor. The root RelativeLayout is held
 * privately and returned by getRoot.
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

public final class FragmentVerifyNumberNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button getOtpOnCall;

  @NonNull
  public final LinearLayout resendContainer;

  @NonNull
  public final LinearLayout resendEmailContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button sendOtpAgain;

  @NonNull
  public final Button sendOtpViaEmail;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final EditText verificationCode;

  @NonNull
  public final LinearLayout verificationCodeContainer;

  @NonNull
  public final TextView verificationMessage;

  @NonNull
  public final Button verifyMobileNumber;

  private FragmentVerifyNumberNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button getOtpOnCall, @NonNull LinearLayout resendContainer,
      @NonNull LinearLayout resendEmailContainer, @NonNull ScrollView scrollView,
      @NonNull Button sendOtpAgain, @NonNull Button sendOtpViaEmail, @NonNull TextView textView10,
      @NonNull EditText verificationCode, @NonNull LinearLayout verificationCodeContainer,
      @NonNull TextView verificationMessage, @NonNull Button verifyMobileNumber) {
    this.rootView = rootView;
    this.getOtpOnCall = getOtpOnCall;
    this.resendContainer = resendContainer;
    this.resendEmailContainer = resendEmailContainer;
    this.scrollView = scrollView;
    this.sendOtpAgain = sendOtpAgain;
    this.sendOtpViaEmail = sendOtpViaEmail;
    this.textView10 = textView10;
    this.verificationCode = verificationCode;
    this.verificationCodeContainer = verificationCodeContainer;
    this.verificationMessage = verificationMessage;
    this.verifyMobileNumber = verifyMobileNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyNumberNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyNumberNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout parameters for the root. attachToRoot stays
    // false so that inflate returns the layout's own root, which bind then casts to
    // RelativeLayout; with true, the parent would be returned instead.
    View root = inflater.inflate(R.layout.fragment_verify_number_new, parent, false);
    // Attaching after inflation adds the root as the parent's last child. A true flag with a null
    // parent throws from this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyNumberNewBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // The lookups run in field order, and the first null result breaks out with missingId naming
    // that view. Only a full pass reaches the return.
    missingId: {
      // Some IDs here are camelCase and others snake_case, but missingId always holds the Java
      // field name, so a missing R.id.resend_container is reported as resendContainer.
      missingId = "getOtpOnCall";
      Button getOtpOnCall = rootView.findViewById(R.id.getOtpOnCall);
      if (getOtpOnCall == null) {
        break missingId;
      }

      missingId = "resendContainer";
      LinearLayout resendContainer = rootView.findViewById(R.id.resend_container);
      if (resendContainer == null) {
        break missingId;
      }

      missingId = "resendEmailContainer";
      LinearLayout resendEmailContainer = rootView.findViewById(R.id.resend_email_container);
      if (resendEmailContainer == null) {
        break missingId;
      }

      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "sendOtpAgain";
      Button sendOtpAgain = rootView.findViewById(R.id.sendOtpAgain);
      if (sendOtpAgain == null) {
        break missingId;
      }

      missingId = "sendOtpViaEmail";
      Button sendOtpViaEmail = rootView.findViewById(R.id.sendOtpViaEmail);
      if (sendOtpViaEmail == null) {
        break missingId;
      }

      missingId = "textView10";
      TextView textView10 = rootView.findViewById(R.id.textView10);
      if (textView10 == null) {
        break missingId;
      }

      missingId = "verificationCode";
      EditText verificationCode = rootView.findViewById(R.id.verificationCode);
      if (verificationCode == null) {
        break missingId;
      }

      missingId = "verificationCodeContainer";
      LinearLayout verificationCodeContainer = rootView.findViewById(R.id.verificationCodeContainer);
      if (verificationCodeContainer == null) {
        break missingId;
      }

      missingId = "verificationMessage";
      TextView verificationMessage = rootView.findViewById(R.id.verificationMessage);
      if (verificationMessage == null) {
        break missingId;
      }

      missingId = "verifyMobileNumber";
      Button verifyMobileNumber = rootView.findViewById(R.id.verifyMobileNumber);
      if (verifyMobileNumber == null) {
        break missingId;
      }

      // Several arguments share a type: four Buttons, three LinearLayouts and two TextViews.
      // Swapping two of the same type still compiles but binds the wrong view, so the order must
      // match the constructor's parameters.
      return new FragmentVerifyNumberNewBinding((RelativeLayout) rootView, getOtpOnCall,
          resendContainer, resendEmailContainer, scrollView, sendOtpAgain, sendOtpViaEmail,
          textView10, verificationCode, verificationCodeContainer, verificationMessage,
          verifyMobileNumber);
    }
    // Example: a layout lacking sendOtpViaEmail passes the first five lookups and then throws with
    // a message ending in sendOtpViaEmail, and no binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
