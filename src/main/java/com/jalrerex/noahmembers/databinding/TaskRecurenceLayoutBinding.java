/*
 * Binds the task recurrence layout, giving callers final typed handles on its header, its daily,
 * repeats-on and ends rows, the three end radio buttons and their group, the occurrence count
 * field and the repeats-on flow layout, plus the view stored in a. The inflate overloads only
 * create the view tree. bind does the work, resolving twenty views in the order the fields are
 * declared, then either building an instance or throwing for the first one that is absent. A built
 * instance holds references only: it reads no values from the views and sets no listeners, so all
 * user input stays in the views themselves.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.nex3z.flowlayout.FlowLayout;

/**
 * A view binding for layout/task_recurence_layout.xml
 */
public final class TaskRecurenceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout a;

  @NonNull
  public final TextView actionHeader;

  @NonNull
  public final RelativeLayout actionNameContainer;

  @NonNull
  public final RadioButton afterRadioButton;

  @NonNull
  public final TextView dailyLabel;

  @NonNull
  public final RelativeLayout dailyLayout;

  @NonNull
  public final TextView dailyValue;

  @NonNull
  public final RadioButton endNeverOption;

  /**
   * This is the only EditText in the binding. Nothing here reads, parses or limits its text, so an
   * empty or non-numeric entry passes through this class untouched.
   */
  @NonNull
  public final EditText endNoOfOccurrence;

  @NonNull
  public final RadioButton endOnOption;

  @NonNull
  public final TextView endOnOptionDate;

  @NonNull
  public final RelativeLayout endOptionsLayout;

  @NonNull
  public final RadioGroup endRadioGroup;

  @NonNull
  public final TextView endValue;

  @NonNull
  public final TextView endsLabel;

  @NonNull
  public final RelativeLayout endsLayout;

  @NonNull
  public final TextView occurrenceLabel;

  @NonNull
  public final TextView repeatsOnLabel;

  @NonNull
  public final RelativeLayout repeatsOnLayout;

  /**
   * This field is typed as the FlowLayout from com.nex3z.flowlayout. The lookup in bind throws
   * ClassCastException if the view at repeats_on_value_flowlayout is of any other class.
   */
  @NonNull
  public final FlowLayout repeatsOnValueFlowlayout;

  /**
   * Many parameters share a type: there are eight TextViews, five RelativeLayouts besides the
   * root, and three RadioButtons. Arguments passed in the wrong order are not caught by type
   * checking, so the call at the end of bind must follow exactly this order.
   */
  private TaskRecurenceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout a, @NonNull TextView actionHeader,
      @NonNull RelativeLayout actionNameContainer, @NonNull RadioButton afterRadioButton,
      @NonNull TextView dailyLabel, @NonNull RelativeLayout dailyLayout,
      @NonNull TextView dailyValue, @NonNull RadioButton endNeverOption,
      @NonNull EditText endNoOfOccurrence, @NonNull RadioButton endOnOption,
      @NonNull TextView endOnOptionDate, @NonNull RelativeLayout endOptionsLayout,
      @NonNull RadioGroup endRadioGroup, @NonNull TextView endValue, @NonNull TextView endsLabel,
      @NonNull RelativeLayout endsLayout, @NonNull TextView occurrenceLabel,
      @NonNull TextView repeatsOnLabel, @NonNull RelativeLayout repeatsOnLayout,
      @NonNull FlowLayout repeatsOnValueFlowlayout) {
    this.rootView = rootView;
    this.a = a;
    this.actionHeader = actionHeader;
    this.actionNameContainer = actionNameContainer;
    this.afterRadioButton = afterRadioButton;
    this.dailyLabel = dailyLabel;
    this.dailyLayout = dailyLayout;
    this.dailyValue = dailyValue;
    this.endNeverOption = endNeverOption;
    this.endNoOfOccurrence = endNoOfOccurrence;
    this.endOnOption = endOnOption;
    this.endOnOptionDate = endOnOptionDate;
    this.endOptionsLayout = endOptionsLayout;
    this.endRadioGroup = endRadioGroup;
    this.endValue = endValue;
    this.endsLabel = endsLabel;
    this.endsLayout = endsLayout;
    this.occurrenceLabel = occurrenceLabel;
    this.repeatsOnLabel = repeatsOnLabel;
    this.repeatsOnLayout = repeatsOnLayout;
    this.repeatsOnValueFlowlayout = repeatsOnValueFlowlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskRecurenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskRecurenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root itself, not the parent, which bind
    // needs as the root for its lookups and cast.
    View root = inflater.inflate(R.layout.task_recurence_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskRecurenceLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingId;
    missingId: {
      // The message text a matches the field name rather than the local name mainContainer, so a
      // failure here reports the ID the way the binding's fields spell it.
      missingId = "a";
      // findViewById infers the target type, so a view with this ID but of another class throws
      // ClassCastException here instead of taking the null branch. The same holds for every lookup
      // below.
      LinearLayout mainContainer = rootView.findViewById(R.id.a);
      if (mainContainer == null) {
        break missingId;
      }

      missingId = "actionHeader";
      TextView actionHeader = rootView.findViewById(R.id.action_header);
      if (actionHeader == null) {
        break missingId;
      }

      missingId = "actionNameContainer";
      RelativeLayout actionNameContainer = rootView.findViewById(R.id.action_name_container);
      if (actionNameContainer == null) {
        break missingId;
      }

      missingId = "afterRadioButton";
      RadioButton afterRadioButton = rootView.findViewById(R.id.after_radio_button);
      if (afterRadioButton == null) {
        break missingId;
      }

      missingId = "dailyLabel";
      TextView dailyLabel = rootView.findViewById(R.id.daily_label);
      if (dailyLabel == null) {
        break missingId;
      }

      missingId = "dailyLayout";
      RelativeLayout dailyLayout = rootView.findViewById(R.id.daily_layout);
      if (dailyLayout == null) {
        break missingId;
      }

      missingId = "dailyValue";
      TextView dailyValue = rootView.findViewById(R.id.daily_value);
      if (dailyValue == null) {
        break missingId;
      }

      missingId = "endNeverOption";
      RadioButton endNeverOption = rootView.findViewById(R.id.end_never_option);
      if (endNeverOption == null) {
        break missingId;
      }

      missingId = "endNoOfOccurrence";
      EditText endNoOfOccurrence = rootView.findViewById(R.id.end_no_of_occurrence);
      if (endNoOfOccurrence == null) {
        break missingId;
      }

      missingId = "endOnOption";
      RadioButton endOnOption = rootView.findViewById(R.id.end_on_option);
      if (endOnOption == null) {
        break missingId;
      }

      missingId = "endOnOptionDate";
      TextView endOnOptionDate = rootView.findViewById(R.id.end_on_option_date);
      if (endOnOptionDate == null) {
        break missingId;
      }

      missingId = "endOptionsLayout";
      RelativeLayout endOptionsLayout = rootView.findViewById(R.id.end_options_layout);
      if (endOptionsLayout == null) {
        break missingId;
      }

      missingId = "endRadioGroup";
      RadioGroup endRadioGroup = rootView.findViewById(R.id.end_radio_group);
      if (endRadioGroup == null) {
        break missingId;
      }

      missingId = "endValue";
      TextView endValue = rootView.findViewById(R.id.end_value);
      if (endValue == null) {
        break missingId;
      }

      missingId = "endsLabel";
      TextView endsLabel = rootView.findViewById(R.id.ends_label);
      if (endsLabel == null) {
        break missingId;
      }

      missingId = "endsLayout";
      RelativeLayout endsLayout = rootView.findViewById(R.id.ends_layout);
      if (endsLayout == null) {
        break missingId;
      }

      missingId = "occurrenceLabel";
      TextView occurrenceLabel = rootView.findViewById(R.id.occurrence_label);
      if (occurrenceLabel == null) {
        break missingId;
      }

      missingId = "repeatsOnLabel";
      TextView repeatsOnLabel = rootView.findViewById(R.id.repeats_on_label);
      if (repeatsOnLabel == null) {
        break missingId;
      }

      missingId = "repeatsOnLayout";
      RelativeLayout repeatsOnLayout = rootView.findViewById(R.id.repeats_on_layout);
      if (repeatsOnLayout == null) {
        break missingId;
      }

      missingId = "repeatsOnValueFlowlayout";
      FlowLayout repeatsOnValueFlowlayout = rootView.findViewById(R.id.repeats_on_value_flowlayout);
      if (repeatsOnValueFlowlayout == null) {
        break missingId;
      }

      // The twenty-one arguments are the cast root followed by each view found, in field order;
      // mainContainer fills the field a. The cast runs only after all twenty lookups succeed, so a
      // root that is not a RelativeLayout fails with ClassCastException.
      return new TaskRecurenceLayoutBinding((RelativeLayout) rootView, mainContainer, actionHeader,
          actionNameContainer, afterRadioButton, dailyLabel, dailyLayout, dailyValue,
          endNeverOption, endNoOfOccurrence, endOnOption, endOnOptionDate, endOptionsLayout,
          endRadioGroup, endValue, endsLabel, endsLayout, occurrenceLabel, repeatsOnLabel,
          repeatsOnLayout, repeatsOnValueFlowlayout);
    }
    // If ends_label is absent, the fourteen earlier lookups succeed, the fifteenth breaks out, and
    // the message ends in endsLabel. The remaining five views are never searched, and the views
    // already found are dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
