/*
 * Holds direct, typed references to the views of the content_entry_pass layout, so callers reach
 * them as fields instead of repeating lookups. Both inflate methods build the view tree from that
 * layout and pass its root to bind. bind resolves each required id under the root, casts it to the
 * expected widget type and hands all of them to the private constructor in one call. If any id is
 * absent, it stops with a NullPointerException naming the field, so an instance exists only when
 * all thirty-two child views were found. Every field is final and set once, so a binding refers to
 * a single inflated tree for its whole life.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentEntryPassBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that was passed to
   * bind, cast to RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backCamLayout;

  @NonNull
  public final TextView backCameraModeLabel;

  @NonNull
  public final TextView backCameraModeSelect;

  @NonNull
  public final TextView candyPhoneLabel;

  @NonNull
  public final RelativeLayout candyPhoneLayout;

  @NonNull
  public final TextView candyPhoneSelect;

  @NonNull
  public final TextView changeCountry;

  @NonNull
  public final ImageView clearNumber;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView countrySelector;

  @NonNull
  public final RelativeLayout countrySelectorContainer;

  @NonNull
  public final TextView employeeManagementText;

  @NonNull
  public final RadioButton entryMode;

  @NonNull
  public final TextView eventLabel;

  @NonNull
  public final RelativeLayout eventLayout;

  @NonNull
  public final TextView eventVal;

  @NonNull
  public final RadioButton exitMode;

  @NonNull
  public final RelativeLayout frontCamLayout;

  @NonNull
  public final TextView frontCameraModeSelect;

  @NonNull
  public final RelativeLayout numberAccept;

  @NonNull
  public final RelativeLayout otpContainer;

  @NonNull
  public final TextView otpLabel;

  @NonNull
  public final RelativeLayout otpLayout;

  @NonNull
  public final TextView otpSelect;

  @NonNull
  public final EditText otpValue;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final RelativeLayout scanButtonLayout;

  @NonNull
  public final TextView userNumberLabel;

  @NonNull
  public final RelativeLayout userNumberLayout;

  /**
   * Typed as plain View, so bind stores the lookup result without a cast and any widget class
   * carrying that id is accepted.
   */
  @NonNull
  public final View view1;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor itself stores them without any checks.
   */
  private ContentEntryPassBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backCamLayout, @NonNull TextView backCameraModeLabel,
      @NonNull TextView backCameraModeSelect, @NonNull TextView candyPhoneLabel,
      @NonNull RelativeLayout candyPhoneLayout, @NonNull TextView candyPhoneSelect,
      @NonNull TextView changeCountry, @NonNull ImageView clearNumber,
      @NonNull TextView countryCode, @NonNull TextView countrySelector,
      @NonNull RelativeLayout countrySelectorContainer, @NonNull TextView employeeManagementText,
      @NonNull RadioButton entryMode, @NonNull TextView eventLabel,
      @NonNull RelativeLayout eventLayout, @NonNull TextView eventVal,
      @NonNull RadioButton exitMode, @NonNull RelativeLayout frontCamLayout,
      @NonNull TextView frontCameraModeSelect, @NonNull RelativeLayout numberAccept,
      @NonNull RelativeLayout otpContainer, @NonNull TextView otpLabel,
      @NonNull RelativeLayout otpLayout, @NonNull TextView otpSelect, @NonNull EditText otpValue,
      @NonNull EditText phoneNumber, @NonNull RadioGroup radioGroup, @NonNull Button scanButton,
      @NonNull RelativeLayout scanButtonLayout, @NonNull TextView userNumberLabel,
      @NonNull RelativeLayout userNumberLayout, @NonNull View view1) {
    // Many parameters share a type, so swapping two arguments in the call in bind would still
    // compile but bind the wrong views; the argument order there must match this parameter list
    // exactly.
    this.rootView = rootView;
    this.backCamLayout = backCamLayout;
    this.backCameraModeLabel = backCameraModeLabel;
    this.backCameraModeSelect = backCameraModeSelect;
    this.candyPhoneLabel = candyPhoneLabel;
    this.candyPhoneLayout = candyPhoneLayout;
    this.candyPhoneSelect = candyPhoneSelect;
    this.changeCountry = changeCountry;
    this.clearNumber = clearNumber;
    this.countryCode = countryCode;
    this.countrySelector = countrySelector;
    this.countrySelectorContainer = countrySelectorContainer;
    this.employeeManagementText = employeeManagementText;
    this.entryMode = entryMode;
    this.eventLabel = eventLabel;
    this.eventLayout = eventLayout;
    this.eventVal = eventVal;
    this.exitMode = exitMode;
    this.frontCamLayout = frontCamLayout;
    this.frontCameraModeSelect = frontCameraModeSelect;
    this.numberAccept = numberAccept;
    this.otpContainer = otpContainer;
    this.otpLabel = otpLabel;
    this.otpLayout = otpLayout;
    this.otpSelect = otpSelect;
    this.otpValue = otpValue;
    this.phoneNumber = phoneNumber;
    this.radioGroup = radioGroup;
    this.scanButton = scanButton;
    this.scanButtonLayout = scanButtonLayout;
    this.userNumberLabel = userNumberLabel;
    this.userNumberLayout = userNumberLayout;
    this.view1 = view1;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout type, so callers can use
   * layout-specific methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEntryPassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the layout_
    // attributes on the layout's root element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEntryPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams suited to it, but attachToRoot
    // is forced to false so the return value is the layout's own root and not the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.content_entry_pass, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in field order, checking each result before the
   * next lookup, and builds the binding only if every lookup succeeds. findViewById searches
   * rootView's descendants at any depth, so the views need not be direct children. rootView must
   * itself be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static ContentEntryPassBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view is looked up; reported if it is missing.
    String missingId;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below; the success path never falls off the end of the block because it returns inside
    // it.
    missingId: {
      // Set before each lookup, so that at the moment of a break it names exactly the field whose
      // view came back null.
      missingId = "backCamLayout";
      // The cast assumes the layout declares this id on a RelativeLayout; a different widget class
      // under that id raises ClassCastException here rather than the missing-view error, and the
      // same holds for every cast below.
      RelativeLayout backCamLayout = (RelativeLayout) rootView.findViewById(R.id.back_cam_layout);
      if (backCamLayout == null) {
        break missingId;
      }

      missingId = "backCameraModeLabel";
      TextView backCameraModeLabel = (TextView) rootView.findViewById(R.id.backCamera_mode_label);
      if (backCameraModeLabel == null) {
        break missingId;
      }

      missingId = "backCameraModeSelect";
      TextView backCameraModeSelect = (TextView) rootView.findViewById(R.id.backCamera_mode_select);
      if (backCameraModeSelect == null) {
        break missingId;
      }

      missingId = "candyPhoneLabel";
      TextView candyPhoneLabel = (TextView) rootView.findViewById(R.id.candy_phone_label);
      if (candyPhoneLabel == null) {
        break missingId;
      }

      missingId = "candyPhoneLayout";
      RelativeLayout candyPhoneLayout = (RelativeLayout) rootView.findViewById(R.id.candy_phone_layout);
      if (candyPhoneLayout == null) {
        break missingId;
      }

      missingId = "candyPhoneSelect";
      TextView candyPhoneSelect = (TextView) rootView.findViewById(R.id.candy_phone_select);
      if (candyPhoneSelect == null) {
        break missingId;
      }

      missingId = "changeCountry";
      TextView changeCountry = (TextView) rootView.findViewById(R.id.changeCountry);
      if (changeCountry == null) {
        break missingId;
      }

      missingId = "clearNumber";
      ImageView clearNumber = (ImageView) rootView.findViewById(R.id.clear_number);
      if (clearNumber == null) {
        break missingId;
      }

      missingId = "countryCode";
      TextView countryCode = (TextView) rootView.findViewById(R.id.country_code);
      if (countryCode == null) {
        break missingId;
      }

      missingId = "countrySelector";
      TextView countrySelector = (TextView) rootView.findViewById(R.id.countrySelector);
      if (countrySelector == null) {
        break missingId;
      }

      missingId = "countrySelectorContainer";
      RelativeLayout countrySelectorContainer = (RelativeLayout) rootView.findViewById(R.id.countrySelectorContainer);
      if (countrySelectorContainer == null) {
        break missingId;
      }

      missingId = "employeeManagementText";
      TextView employeeManagementText = (TextView) rootView.findViewById(R.id.employee_management_text);
      if (employeeManagementText == null) {
        break missingId;
      }

      missingId = "entryMode";
      RadioButton entryMode = (RadioButton) rootView.findViewById(R.id.entry_mode);
      if (entryMode == null) {
        break missingId;
      }

      missingId = "eventLabel";
      TextView eventLabel = (TextView) rootView.findViewById(R.id.event_label);
      if (eventLabel == null) {
        break missingId;
      }

      missingId = "eventLayout";
      RelativeLayout eventLayout = (RelativeLayout) rootView.findViewById(R.id.event_layout);
      if (eventLayout == null) {
        break missingId;
      }

      missingId = "eventVal";
      TextView eventVal = (TextView) rootView.findViewById(R.id.event_val);
      if (eventVal == null) {
        break missingId;
      }

      missingId = "exitMode";
      RadioButton exitMode = (RadioButton) rootView.findViewById(R.id.exit_mode);
      if (exitMode == null) {
        break missingId;
      }

      missingId = "frontCamLayout";
      RelativeLayout frontCamLayout = (RelativeLayout) rootView.findViewById(R.id.front_cam_layout);
      if (frontCamLayout == null) {
        break missingId;
      }

      missingId = "frontCameraModeSelect";
      TextView frontCameraModeSelect = (TextView) rootView.findViewById(R.id.frontCamera_mode_select);
      if (frontCameraModeSelect == null) {
        break missingId;
      }

      missingId = "numberAccept";
      RelativeLayout numberAccept = (RelativeLayout) rootView.findViewById(R.id.numberAccept);
      if (numberAccept == null) {
        break missingId;
      }

      missingId = "otpContainer";
      RelativeLayout otpContainer = (RelativeLayout) rootView.findViewById(R.id.otp_container);
      if (otpContainer == null) {
        break missingId;
      }

      missingId = "otpLabel";
      TextView otpLabel = (TextView) rootView.findViewById(R.id.otp_label);
      if (otpLabel == null) {
        break missingId;
      }

      missingId = "otpLayout";
      RelativeLayout otpLayout = (RelativeLayout) rootView.findViewById(R.id.otp_layout);
      if (otpLayout == null) {
        break missingId;
      }

      missingId = "otpSelect";
      TextView otpSelect = (TextView) rootView.findViewById(R.id.otp_select);
      if (otpSelect == null) {
        break missingId;
      }

      missingId = "otpValue";
      EditText otpValue = (EditText) rootView.findViewById(R.id.otp_value);
      if (otpValue == null) {
        break missingId;
      }

      missingId = "phoneNumber";
      EditText phoneNumber = (EditText) rootView.findViewById(R.id.phone_number);
      if (phoneNumber == null) {
        break missingId;
      }

      missingId = "radioGroup";
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup);
      if (radioGroup == null) {
        break missingId;
      }

      missingId = "scanButton";
      Button scanButton = (Button) rootView.findViewById(R.id.scan_button);
      if (scanButton == null) {
        break missingId;
      }

      missingId = "scanButtonLayout";
      RelativeLayout scanButtonLayout = (RelativeLayout) rootView.findViewById(R.id.scan_button_layout);
      if (scanButtonLayout == null) {
        break missingId;
      }

      missingId = "userNumberLabel";
      TextView userNumberLabel = (TextView) rootView.findViewById(R.id.user_number_label);
      if (userNumberLabel == null) {
        break missingId;
      }

      missingId = "userNumberLayout";
      RelativeLayout userNumberLayout = (RelativeLayout) rootView.findViewById(R.id.user_number_layout);
      if (userNumberLayout == null) {
        break missingId;
      }

      missingId = "view1";
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each constructor argument meets its
      // @NonNull annotation.
      return new ContentEntryPassBinding((RelativeLayout) rootView, backCamLayout,
          backCameraModeLabel, backCameraModeSelect, candyPhoneLabel, candyPhoneLayout,
          candyPhoneSelect, changeCountry, clearNumber, countryCode, countrySelector,
          countrySelectorContainer, employeeManagementText, entryMode, eventLabel, eventLayout,
          eventVal, exitMode, frontCamLayout, frontCameraModeSelect, numberAccept, otpContainer,
          otpLabel, otpLayout, otpSelect, otpValue, phoneNumber, radioGroup, scanButton,
          scanButtonLayout, userNumberLabel, userNumberLayout, view1);
    }
    // Reports only the first missing field in lookup order. For example, if clear_number and
    // otp_value were both absent, lookups stop at clearNumber and the message reads Missing
    // required view with ID: clearNumber. The name is the Java field name, not the resource id, so
    // backCameraModeLabel is reported for backCamera_mode_label.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
