package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding representing layout {@code R.layout.member_otp_for_bus}.
 *
 * <p>This class implements the <a
 * href="https://developer.android.com/topic/libraries/view-binding">view binding</a> pattern,
 * which provides type-safe and null-safe access to views specified within that layout. For more
 * information, see the
 * <a href="https://developer.android.com/topic/libraries/view-binding#binding_an_activity">
 * view binding documentation</a>.
 */
public final class MemberOtpForBusBinding implements ViewBinding {
  /**
   * The root and both views are set once, from lookups that passed their null checks.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText memberOtp;

  @NonNull
  public final TextInputLayout otpContainer;

  /**
   * Private, so only bind constructs this, using views it has already found.
   */
  private MemberOtpForBusBinding(@NonNull ConstraintLayout rootView, @NonNull EditText memberOtp,
      @NonNull TextInputLayout otpContainer) {
    this.rootView = rootView;
    this.memberOtp = memberOtp;
    this.otpContainer = otpContainer;
  }

  /**
   * Typed as ConstraintLayout to match the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link MemberOtpForBusBinding} from the given LayoutInflater. The resource identified by
   * {@code R.layout.member_otp_for_bus} is inflated and passed into {@link #bind(View)}.
   *
   * @return a new {@link MemberOtpForBusBinding} instance.
   */
  @NonNull
  public static MemberOtpForBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link MemberOtpForBusBinding} from the given LayoutInflater. The resource identified by
   * {@code R.layout.member_otp_for_bus} is inflated and passed into {@link #bind(View)}.
   * <p>
   * The {@code attachToParent} parameter determines whether the {@code root} view is attached
   * to the {@code parent} view of the inflated layout. For more information on attaching immediately
   * while inflating a layout when a parent is available, see the
   * <a href="https://developer.android.com/reference/android/view/LayoutInflater.html#inflate(org.xmlpull.v1.XmlPullParser, android.view.ViewGroup, boolean)">
   * LayoutInflater</a> documentation.
   *
   * @param parent a {@link ViewGroup} to be the parent of the inflated layout.
   *
   * @param attachToParent a boolean indicating whether to bind the inflated layout
   * to its parent {@code ViewGroup}.
   *
   * @return a new {@link MemberOtpForBusBinding} instance.
   */
  @NonNull
  public static MemberOtpForBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the ConstraintLayout root, taking layout params from parent
    // when one is given.
    View root = inflater.inflate(R.layout.member_otp_for_bus, parent, false);
    // parent may be null only while attachToParent is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} to the view binding's properties. This occurs when the
   * layout is manually set in the {@link androidx.fragment.app.Fragment#onCreateView} or in
   * {@link android.app.Activity#onCreate}, normally facilitated by the inflate methods. In this
   * case, the {@code rootView} passed in must match the layout used to generate this view binding.
   *
   * @param rootView the root view being bound to this binding object.
   *
   * @return a new instance of {@link MemberOtpForBusBinding}.
   *
   * @throws NullPointerException if any of the required views are missing.
   */
  @NonNull
  public static MemberOtpForBusBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId holds the name of the view being looked up, so a break reports the first one
    // absent. memberOtp is checked before otpContainer.
    missingId: {
      missingId = "memberOtp";
      EditText memberOtp = rootView.findViewById(R.id.member_otp);
      if (memberOtp == null) {
        break missingId;
      }

      missingId = "otpContainer";
      // otpContainer is looked up from rootView, not from memberOtp, so the two are found
      // independently of how they are nested.
      TextInputLayout otpContainer = rootView.findViewById(R.id.otp_container);
      if (otpContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new MemberOtpForBusBinding((ConstraintLayout) rootView, memberOtp, otpContainer);
    }
    // A root with member_otp but no otp_container gives "Missing required view with ID:
    // otpContainer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
