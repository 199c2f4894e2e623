/*
 * Gives typed access to the twelve named views of the tabbed_date_time_picker layout, which
 * contains a TabHost, date and time pickers, buttons and text views. inflate builds the layout and
 * hands its root to bind. bind looks up each view by id in a fixed order and either returns a
 * binding holding all of them or throws naming the first one absent. After construction the fields
 * never change, so a binding stays tied to the one view tree it was built from.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class TabbedDateTimePickerBinding implements ViewBinding {
  /**
   * This is the same object given to bind, narrowed to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearDueDate;

  @NonNull
  public final LinearLayout dateContent;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final LinearLayout dateTime;

  @NonNull
  public final Button dateTimeSet;

  @NonNull
  public final TextView formattedDueDate;

  @NonNull
  public final TabHost tabHost;

  /**
   * Found by the platform id android.R.id.tabcontent rather than an app id, because a TabHost
   * expects its content frame under that id.
   */
  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Found by the platform id android.R.id.tabs, the id a TabHost uses to locate its tab strip.
   */
  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final LinearLayout timeContent;

  @NonNull
  public final TimePicker timePicker;

  private TabbedDateTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull Button clearDueDate, @NonNull LinearLayout dateContent,
      @NonNull DatePicker datePicker, @NonNull LinearLayout dateTime, @NonNull Button dateTimeSet,
      @NonNull TextView formattedDueDate, @NonNull TabHost tabHost, @NonNull FrameLayout tabcontent,
      @NonNull TabWidget tabs, @NonNull TextView textView12, @NonNull LinearLayout timeContent,
      @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.clearDueDate = clearDueDate;
    this.dateContent = dateContent;
    this.datePicker = datePicker;
    this.dateTime = dateTime;
    this.dateTimeSet = dateTimeSet;
    this.formattedDueDate = formattedDueDate;
    this.tabHost = tabHost;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.textView12 = textView12;
    this.timeContent = timeContent;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbedDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here. Attaching happens on the next
    // lines, so attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.tabbed_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedDateTimePickerBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    int id;
    // Assigned before every possible break, so the throw after the block always has a field name
    // to report.
    String missingId;
    // A break from this labelled block skips the return and lands on the throw. The return is
    // reached only when all twelve lookups succeed.
    missingId: {
      id = R.id.clear_due_date;
      missingId = "clearDueDate";
      // findViewById searches rootView and its descendants. A null rootView throws
      // NullPointerException here, since this method has no separate null check.
      Button clearDueDate = rootView.findViewById(id);
      if (clearDueDate == null) {
        break missingId;
      }

      id = R.id.date_content;
      missingId = "dateContent";
      LinearLayout dateContent = rootView.findViewById(id);
      if (dateContent == null) {
        break missingId;
      }

      id = R.id.date_picker;
      missingId = "datePicker";
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.date_time;
      missingId = "dateTime";
      LinearLayout dateTime = rootView.findViewById(id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.date_time_set;
      missingId = "dateTimeSet";
      Button dateTimeSet = rootView.findViewById(id);
      if (dateTimeSet == null) {
        break missingId;
      }

      id = R.id.formatted_due_date;
      missingId = "formattedDueDate";
      TextView formattedDueDate = rootView.findViewById(id);
      if (formattedDueDate == null) {
        break missingId;
      }

      id = R.id.tab_host;
      missingId = "tabHost";
      TabHost tabHost = rootView.findViewById(id);
      if (tabHost == null) {
        break missingId;
      }

      // Later lookups still run against the whole rootView tree, not inside the TabHost found
      // above.
      id = android.R.id.tabcontent;
      missingId = "tabcontent";
      FrameLayout tabcontent = rootView.findViewById(id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      missingId = "tabs";
      TabWidget tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView12;
      missingId = "textView12";
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.time_content;
      missingId = "timeContent";
      LinearLayout timeContent = rootView.findViewById(id);
      if (timeContent == null) {
        break missingId;
      }

      id = R.id.time_picker;
      missingId = "timePicker";
      TimePicker timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new TabbedDateTimePickerBinding((LinearLayout) rootView, clearDueDate, dateContent,
          datePicker, dateTime, dateTimeSet, formattedDueDate, tabHost, tabcontent, tabs, textView12,
          timeContent, timePicker);
    }
    // Example: if clear_due_date and date_content are found but date_picker is not, the loop
    // breaks with missingId set to datePicker. The message then reads "Missing required view with
    // ID: datePicker".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
