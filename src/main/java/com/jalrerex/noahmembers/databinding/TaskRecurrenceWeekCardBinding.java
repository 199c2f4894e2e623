/*
 * Binds the weekly recurrence card. Each of its seven weekdays contributes a TextView, a CheckBox
 * and a RelativeLayout, giving twenty-one typed fields on one RelativeLayout root. inflate creates
 * the view tree and passes its root to bind. bind resolves every weekday view against that root
 * and either returns a complete instance or throws for the first view that is absent. Fields and
 * lookups follow alphabetical order of the weekday names, Friday first and Wednesday last, and
 * within each day the order is label, checkbox, layout. Nothing here links a checkbox to its day
 * or reads its checked state; the pairing exists only through the shared names.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

/**
 * A view binding for layout/task_recurrence_week_card.xml
 */
public final class TaskRecurrenceWeekCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView friday;

  @NonNull
  public final CheckBox fridayCheckbox;

  @NonNull
  public final RelativeLayout fridayLayout;

  @NonNull
  public final TextView monday;

  @NonNull
  public final CheckBox mondayCheckbox;

  @NonNull
  public final RelativeLayout mondayLayout;

  @NonNull
  public final TextView saturday;

  @NonNull
  public final CheckBox saturdayCheckbox;

  @NonNull
  public final RelativeLayout saturdayLayout;

  @NonNull
  public final TextView sunday;

  @NonNull
  public final CheckBox sundayCheckbox;

  @NonNull
  public final RelativeLayout sundayLayout;

  @NonNull
  public final TextView thursday;

  @NonNull
  public final CheckBox thursdayCheckbox;

  @NonNull
  public final RelativeLayout thursdayLayout;

  @NonNull
  public final TextView tuesday;

  @NonNull
  public final CheckBox tuesdayCheckbox;

  @NonNull
  public final RelativeLayout tuesdayLayout;

  @NonNull
  public final TextView wednesday;

  @NonNull
  public final CheckBox wednesdayCheckbox;

  @NonNull
  public final RelativeLayout wednesdayLayout;

  /**
   * The parameters form seven triples of identical types, so swapping two days' arguments is not
   * caught by type checking. The call in bind must keep exactly this order, or, for example,
   * mondayCheckbox would end up holding Tuesday's CheckBox.
   */
  private TaskRecurrenceWeekCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView friday,
      @NonNull CheckBox fridayCheckbox, @NonNull RelativeLayout fridayLayout,
      @NonNull TextView monday, @NonNull CheckBox mondayCheckbox,
      @NonNull RelativeLayout mondayLayout, @NonNull TextView saturday,
      @NonNull CheckBox saturdayCheckbox, @NonNull RelativeLayout saturdayLayout,
      @NonNull TextView sunday, @NonNull CheckBox sundayCheckbox,
      @NonNull RelativeLayout sundayLayout, @NonNull TextView thursday,
      @NonNull CheckBox thursdayCheckbox, @NonNull RelativeLayout thursdayLayout,
      @NonNull TextView tuesday, @NonNull CheckBox tuesdayCheckbox,
      @NonNull RelativeLayout tuesdayLayout, @NonNull TextView wednesday,
      @NonNull CheckBox wednesdayCheckbox, @NonNull RelativeLayout wednesdayLayout) {
    this.rootView = rootView;
    this.friday = friday;
    this.fridayCheckbox = fridayCheckbox;
    this.fridayLayout = fridayLayout;
    this.monday = monday;
    this.mondayCheckbox = mondayCheckbox;
    this.mondayLayout = mondayLayout;
    this.saturday = saturday;
    this.saturdayCheckbox = saturdayCheckbox;
    this.saturdayLayout = saturdayLayout;
    this.sunday = sunday;
    this.sundayCheckbox = sundayCheckbox;
    this.sundayLayout = sundayLayout;
    this.thursday = thursday;
    this.thursdayCheckbox = thursdayCheckbox;
    this.thursdayLayout = thursdayLayout;
    this.tuesday = tuesday;
    this.tuesdayCheckbox = tuesdayCheckbox;
    this.tuesdayLayout = tuesdayLayout;
    this.wednesday = wednesday;
    this.wednesdayCheckbox = wednesdayCheckbox;
    this.wednesdayLayout = wednesdayLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that bind received and cast, which is the view the inflater
    // produced.
    return rootView;
  }

  @NonNull
  public static TaskRecurrenceWeekCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskRecurrenceWeekCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root itself rather than the parent,
    // which bind needs as the root for its lookups.
    View root = inflater.inflate(R.layout.task_recurrence_week_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskRecurrenceWeekCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingId;
    missingId: {
      missingId = "friday";
      // findViewById infers the target type, so a view with this ID but of another class throws
      // ClassCastException here rather than taking the null branch. This applies to all twenty-one
      // lookups.
      TextView friday = rootView.findViewById(R.id.friday);
      if (friday == null) {
        break missingId;
      }

      missingId = "fridayCheckbox";
      CheckBox fridayCheckbox = rootView.findViewById(R.id.friday_checkbox);
      if (fridayCheckbox == null) {
        break missingId;
      }

      missingId = "fridayLayout";
      RelativeLayout fridayLayout = rootView.findViewById(R.id.friday_layout);
      if (fridayLayout == null) {
        break missingId;
      }

      // Monday comes fourth because the order is alphabetical. Reordering the lookups into
      // calendar order would change which view is reported when several are missing.
      missingId = "monday";
      TextView monday = rootView.findViewById(R.id.monday);
      if (monday == null) {
        break missingId;
      }

      missingId = "mondayCheckbox";
      CheckBox mondayCheckbox = rootView.findViewById(R.id.monday_checkbox);
      if (mondayCheckbox == null) {
        break missingId;
      }

      missingId = "mondayLayout";
      RelativeLayout mondayLayout = rootView.findViewById(R.id.monday_layout);
      if (mondayLayout == null) {
        break missingId;
      }

      missingId = "saturday";
      TextView saturday = rootView.findViewById(R.id.saturday);
      if (saturday == null) {
        break missingId;
      }

      missingId = "saturdayCheckbox";
      CheckBox saturdayCheckbox = rootView.findViewById(R.id.saturday_checkbox);
      if (saturdayCheckbox == null) {
        break missingId;
      }

      missingId = "saturdayLayout";
      RelativeLayout saturdayLayout = rootView.findViewById(R.id.saturday_layout);
      if (saturdayLayout == null) {
        break missingId;
      }

      missingId = "sunday";
      TextView sunday = rootView.findViewById(R.id.sunday);
      if (sunday == null) {
        break missingId;
      }

      missingId = "sundayCheckbox";
      CheckBox sundayCheckbox = rootView.findViewById(R.id.sunday_checkbox);
      if (sundayCheckbox == null) {
        break missingId;
      }

      missingId = "sundayLayout";
      RelativeLayout sundayLayout = rootView.findViewById(R.id.sunday_layout);
      if (sundayLayout == null) {
        break missingId;
      }

      missingId = "thursday";
      TextView thursday = rootView.findViewById(R.id.thursday);
      if (thursday == null) {
        break missingId;
      }

      missingId = "thursdayCheckbox";
      CheckBox thursdayCheckbox = rootView.findViewById(R.id.thursday_checkbox);
      if (thursdayCheckbox == null) {
        break missingId;
      }

      missingId = "thursdayLayout";
      RelativeLayout thursdayLayout = rootView.findViewById(R.id.thursday_layout);
      if (thursdayLayout == null) {
        break missingId;
      }

      missingId = "tuesday";
      TextView tuesday = rootView.findViewById(R.id.tuesday);
      if (tuesday == null) {
        break missingId;
      }

      missingId = "tuesdayCheckbox";
      CheckBox tuesdayCheckbox = rootView.findViewById(R.id.tuesday_checkbox);
      if (tuesdayCheckbox == null) {
        break missingId;
      }

      missingId = "tuesdayLayout";
      RelativeLayout tuesdayLayout = rootView.findViewById(R.id.tuesday_layout);
      if (tuesdayLayout == null) {
        break missingId;
      }

      missingId = "wednesday";
      TextView wednesday = rootView.findViewById(R.id.wednesday);
      if (wednesday == null) {
        break missingId;
      }

      missingId = "wednesdayCheckbox";
      CheckBox wednesdayCheckbox = rootView.findViewById(R.id.wednesday_checkbox);
      if (wednesdayCheckbox == null) {
        break missingId;
      }

      missingId = "wednesdayLayout";
      RelativeLayout wednesdayLayout = rootView.findViewById(R.id.wednesday_layout);
      if (wednesdayLayout == null) {
        break missingId;
      }

      // The cast runs only after all twenty-one lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException rather than a missing-view error. The arguments
      // must follow the constructor's alphabetical day order.
      return new TaskRecurrenceWeekCardBinding((RelativeLayout) rootView, friday, fridayCheckbox,
          fridayLayout, monday, mondayCheckbox, mondayLayout, saturday, saturdayCheckbox,
          saturdayLayout, sunday, sundayCheckbox, sundayLayout, thursday, thursdayCheckbox,
          thursdayLayout, tuesday, tuesdayCheckbox, tuesdayLayout, wednesday, wednesdayCheckbox,
          wednesdayLayout);
    }
    // If both monday_checkbox and tuesday_layout are absent, the first four lookups succeed and
    // the fifth breaks out. Only mondayCheckbox is named, and no Tuesday view is ever searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
