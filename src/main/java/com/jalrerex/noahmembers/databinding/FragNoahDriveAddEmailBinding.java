/*
 * Binds the frag_noah_drive_add_email layout, whose root is a LinearLayout, to a title TextView
 * and an EditText. The inflate methods inflate the layout and then call bind, which finds both
 * views or throws an exception naming the first one that is missing.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragNoahDriveAddEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final EditText memberEmail;

  private FragNoahDriveAddEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView emailTitle,
      @NonNull EditText memberEmail) {
    this.rootView = rootView;
    this.emailTitle = emailTitle;
    this.memberEmail = memberEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragNoahDriveAddEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragNoahDriveAddEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_noah_drive_add_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragNoahDriveAddEmailBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingName;
    // If member_email is missing, the title is still found first, and the exception reports
    // "memberEmail".
    missingId: {
      missingName = "emailTitle";
      TextView emailTitle = rootView.findViewById(R.id.email_title);
      if (emailTitle == null) {
        break missingId;
      }

      missingName = "memberEmail";
      EditText memberEmail = rootView.findViewById(R.id.member_email);
      if (memberEmail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FragNoahDriveAddEmailBinding((LinearLayout) rootView, emailTitle, memberEmail);
    }
    // Only a break reaches this line, and it reports the field name stored last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
