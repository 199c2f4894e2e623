/*
 * Binds the funeral step form inflated from R.layout.obituary_funeral_step, exposing thirteen
 * views as non-null fields. These are four text fields each with its TextInputLayout wrapper, a
 * radio group with three buttons, and a linear layout. Both inflate overloads go through bind, the
 * only caller of the private constructor, so every returned binding has all thirteen references
 * set. Each EditText and the TextInputLayout around it are looked up by their own ids and held in
 * separate fields. Nothing here reads or changes text or radio selection; that is left to callers.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ObituaryFuneralStepBinding implements ViewBinding {
  /**
   * Private root returned by getRoot as a LinearLayout. bind casts rootView to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText funeralAddress;

  @NonNull
  public final TextInputLayout funeralAddressLayout;

  @NonNull
  public final EditText funeralDate;

  @NonNull
  public final TextInputLayout funeralDateLayout;

  @NonNull
  public final RadioGroup funeralOptions;

  @NonNull
  public final EditText funeralTime;

  @NonNull
  public final TextInputLayout funeralTimeLayout;

  @NonNull
  public final LinearLayout hiddenLayout;

  @NonNull
  public final RadioButton radioHidden;

  @NonNull
  public final RadioButton radioLocation;

  @NonNull
  public final RadioButton radioOnline;

  @NonNull
  public final EditText videoUrl;

  @NonNull
  public final TextInputLayout videoUrlLayout;

  /**
   * Reached only from bind, after each argument has been checked non-null.
   */
  private ObituaryFuneralStepBinding(@NonNull LinearLayout rootView,
      @NonNull EditText funeralAddress, @NonNull TextInputLayout funeralAddressLayout,
      @NonNull EditText funeralDate, @NonNull TextInputLayout funeralDateLayout,
      @NonNull RadioGroup funeralOptions, @NonNull EditText funeralTime,
      @NonNull TextInputLayout funeralTimeLayout, @NonNull LinearLayout hiddenLayout,
      @NonNull RadioButton radioHidden, @NonNull RadioButton radioLocation,
      @NonNull RadioButton radioOnline, @NonNull EditText videoUrl,
      @NonNull TextInputLayout videoUrlLayout) {
    this.rootView = rootView;
    this.funeralAddress = funeralAddress;
    this.funeralAddressLayout = funeralAddressLayout;
    this.funeralDate = funeralDate;
    this.funeralDateLayout = funeralDateLayout;
    this.funeralOptions = funeralOptions;
    this.funeralTime = funeralTime;
    this.funeralTimeLayout = funeralTimeLayout;
    this.hiddenLayout = hiddenLayout;
    this.radioHidden = radioHidden;
    this.radioLocation = radioLocation;
    this.radioOnline = radioOnline;
    this.videoUrl = videoUrl;
    this.videoUrlLayout = videoUrlLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent passed, the form root stays detached and gets no parent-derived layout params.
   */
  @NonNull
  public static ObituaryFuneralStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObituaryFuneralStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the form root rather than the parent, which bind
    // needs. A given parent still supplies layout params, and addView below attaches the view when
    // asked.
    View root = inflater.inflate(R.layout.obituary_funeral_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the form's views may be nested at
   * any depth.
   */
  @NonNull
  public static ObituaryFuneralStepBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is absent.
    String missingId;
    // The label is the single failure exit. missingId is updated before each lookup, and any null
    // lookup breaks out to the throw carrying that name.
    missingId: {
      missingId = "funeralAddress";
      EditText funeralAddress = rootView.findViewById(R.id.funeral_address);
      if (funeralAddress == null) {
        break missingId;
      }

      missingId = "funeralAddressLayout";
      TextInputLayout funeralAddressLayout = rootView.findViewById(R.id.funeral_address_layout);
      if (funeralAddressLayout == null) {
        break missingId;
      }

      missingId = "funeralDate";
      EditText funeralDate = rootView.findViewById(R.id.funeral_date);
      if (funeralDate == null) {
        break missingId;
      }

      missingId = "funeralDateLayout";
      TextInputLayout funeralDateLayout = rootView.findViewById(R.id.funeral_date_layout);
      if (funeralDateLayout == null) {
        break missingId;
      }

      // The radio group and its three buttons are looked up independently. bind does not check
      // that the buttons sit inside funeral_options.
      missingId = "funeralOptions";
      RadioGroup funeralOptions = rootView.findViewById(R.id.funeral_options);
      if (funeralOptions == null) {
        break missingId;
      }

      missingId = "funeralTime";
      EditText funeralTime = rootView.findViewById(R.id.funeral_time);
      if (funeralTime == null) {
        break missingId;
      }

      missingId = "funeralTimeLayout";
      TextInputLayout funeralTimeLayout = rootView.findViewById(R.id.funeral_time_layout);
      if (funeralTimeLayout == null) {
        break missingId;
      }

      missingId = "hiddenLayout";
      LinearLayout hiddenLayout = rootView.findViewById(R.id.hidden_layout);
      if (hiddenLayout == null) {
        break missingId;
      }

      // For example, if radio_hidden is absent, the eight lookups before it succeed and missingId
      // becomes "radioHidden". The thrown message then ends with that field name, not the resource
      // name.
      missingId = "radioHidden";
      RadioButton radioHidden = rootView.findViewById(R.id.radio_hidden);
      if (radioHidden == null) {
        break missingId;
      }

      missingId = "radioLocation";
      RadioButton radioLocation = rootView.findViewById(R.id.radio_location);
      if (radioLocation == null) {
        break missingId;
      }

      missingId = "radioOnline";
      RadioButton radioOnline = rootView.findViewById(R.id.radio_online);
      if (radioOnline == null) {
        break missingId;
      }

      missingId = "videoUrl";
      EditText videoUrl = rootView.findViewById(R.id.video_url);
      if (videoUrl == null) {
        break missingId;
      }

      missingId = "videoUrlLayout";
      TextInputLayout videoUrlLayout = rootView.findViewById(R.id.video_url_layout);
      if (videoUrlLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen views resolved. A root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ObituaryFuneralStepBinding((LinearLayout) rootView, funeralAddress,
          funeralAddressLayout, funeralDate, funeralDateLayout, funeralOptions, funeralTime,
          funeralTimeLayout, hiddenLayout, radioHidden, radioLocation, radioOnline, videoUrl,
          videoUrlLayout);
    }
    // Only the first absent view in lookup order is reported, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
