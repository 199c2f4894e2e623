/*
 * Wraps the registration_message_popup layout: a root LinearLayout with a header RelativeLayout
 * and two TextViews, held as final fields. Both inflate overloads inflate the layout and delegate
 * to bind. bind looks the three children up by ID and either returns a complete binding or throws,
 * naming the first child not found.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class RegistrationMessagePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout regisrationPopupHeader;

  @NonNull
  public final TextView registrationInfo;

  @NonNull
  public final TextView registrationPopupHeaderTitle;

  private RegistrationMessagePopupBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout regisrationPopupHeader, @NonNull TextView registrationInfo,
      @NonNull TextView registrationPopupHeaderTitle) {
    this.rootView = rootView;
    this.regisrationPopupHeader = regisrationPopupHeader;
    this.registrationInfo = registrationInfo;
    this.registrationPopupHeaderTitle = registrationPopupHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationMessagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationMessagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. Attaching relies on the addView that follows,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.registration_message_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationMessagePopupBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The reported name is the field name, not the resource ID. A missing
      // regisration_popup_header yields a message ending in "regisrationPopupHeader".
      missingId = "regisrationPopupHeader";
      RelativeLayout regisrationPopupHeader = rootView.findViewById(R.id.regisration_popup_header);
      if (regisrationPopupHeader == null) {
        break missingId;
      }

      missingId = "registrationInfo";
      TextView registrationInfo = rootView.findViewById(R.id.registration_info);
      if (registrationInfo == null) {
        break missingId;
      }

      missingId = "registrationPopupHeaderTitle";
      TextView registrationPopupHeaderTitle =
          rootView.findViewById(R.id.registration_popup_header_title);
      if (registrationPopupHeaderTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown after the
      // three lookups succeeded.
      return new RegistrationMessagePopupBinding((LinearLayout) rootView, regisrationPopupHeader,
          registrationInfo, registrationPopupHeaderTitle);
    }
    // Reachable only through a break, so missingId always holds one of the three names assigned
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
