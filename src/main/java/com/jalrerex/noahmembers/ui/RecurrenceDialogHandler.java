/*
 * Opens the recurrence editor dialog for a task and fills it from the task's saved recurrence
 * settings. One click inflates the layout and shows the dialog. It then resets the fragment's hour
 * and minute working lists and rebuilds its hour-label map. Next it decodes the task's end type,
 * pattern and day string into widget states and "chip" labels. Finally it attaches the listener
 * objects that edit and submit the choices. Those listeners receive this handler and read or write
 * the same fields on the owning fragment.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.InputFilterMinMax;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Click listener that owns no state of its own: every value it prepares is written onto the
 * fragment so the listener classes created at the end of onClick can reach it later through this
 * handler.
 */
class RecurrenceDialogHandler implements View.OnClickListener {
    /**
     * Owning fragment, shared by every listener built here; it supplies the context, preferences,
     * task data and the mutable recurrence fields.
     */
    final TaskPageDetailsFrag frag;

    RecurrenceDialogHandler(TaskPageDetailsFrag frag){
        this.frag = frag;
    }

    /**
     * Builds, shows and pre-fills the dialog on each click, so repeated clicks create a new dialog
     * and new views each time. The fragment fields are mostly replaced rather than appended to.
     * The weekday lists are the exception, since they are only added to.
     */
    public void onClick(View v) {
        LayoutInflater layoutInflater = (LayoutInflater)this.frag.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.task_recurence_layout, null);

        TextView actionHeader = view.findViewById(R.id.action_header);
        RelativeLayout daily_layout = view.findViewById(R.id.daily_layout);
        RelativeLayout ends_layout = view.findViewById(R.id.ends_layout);
        RelativeLayout repeats_on_layout = view.findViewById(R.id.repeats_on_layout);
        FlowLayout repeats_on_value_flowlayout = view.findViewById(R.id.repeats_on_value_flowlayout);
        TextView actionHeader1 = view.findViewById(R.id.action_header);
        // The header colour comes from the "M_COLOR" preference, falling back to the default_color
        // string resource when that key is absent.
        actionHeader.setBackgroundColor(Color.parseColor(this.frag.sharedPreferences.getString("M_COLOR", this.frag.getString(R.string.default_color))));
        RelativeLayout end_options_layout = view.findViewById(R.id.end_options_layout);
        RadioGroup end_radio_group = view.findViewById(R.id.end_radio_group);
        RadioButton after_radio_button = view.findViewById(R.id.after_radio_button);
        RadioButton end_on_option = view.findViewById(R.id.end_on_option);
        RadioButton end_never_option = view.findViewById(R.id.end_never_option);
        TextView daily_value = view.findViewById(R.id.daily_value);
        TextView end_value = view.findViewById(R.id.end_value);
        // The occurrence field and the end-date view are stored on the fragment rather than
        // locally, because the end-date and submit listeners read them after this method returns.
        this.frag.noOfOccurrrence = view.findViewById(R.id.end_no_of_occurrence);
        this.frag.end_on_option_date = view.findViewById(R.id.end_on_option_date);
        TextView occurrence_label = view.findViewById(R.id.occurrence_label);

        // The occurrence count field is given the bounds "0" and "1000" through the input filter.
        this.frag.noOfOccurrrence.setFilters(new InputFilter[]{new InputFilterMinMax("0", "1000")});

        actionHeader1.setText("Item Recurrence");

        AlertDialog.Builder builder = new AlertDialog.Builder(this.frag.getContext());
        // Both buttons are registered with null listeners and replaced after show(). A button
        // wired through the builder dismisses the dialog on any click, whereas the replacement
        // listeners get the dialog and decide when to close it.
        builder.setPositiveButton("Done", null);
        builder.setNegativeButton(this.frag.getString(R.string.dialog_option_cancel), null);
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        // show() must come before getButton, which returns null until the dialog has been shown.
        dialog.show();

        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

        // Weekday names and codes parsed here are handed to RepeatOptions as these same list
        // instances, so days decoded from the saved task are already present when the user edits
        // the pattern.
        final List<String> dayNames = new ArrayList<>();
        final List<String> dayCodes = new ArrayList<>();

        // Hour and minute selections are replaced with fresh lists on every opening, so selections
        // from a previous dialog never carry over.
        this.frag.hoursList = new ArrayList<>();
        this.frag.newHoursList = new ArrayList<>();
        this.frag.minutesList = new ArrayList<>();
        this.frag.newMinutesList = new ArrayList<>();

        this.frag.hoursMap = new HashMap<>();
        this.frag.newHoursMap = new HashMap<>();

        Log.d(TaskPageDetailsFrag.TAG, "onClick: hr:" + this.frag.hoursList.size());

        // Builds the 24 hour labels in clock order. The loops first yield "1 AM".."11 AM" then "1
        // PM".."11 PM" (22 items). Inserting "12 AM" at 0 shifts "1 PM" to index 12. Inserting "12
        // PM" at 12 then puts noon before it, giving 24 items from "12 AM" to "11 PM".
        List<String> stringList = new ArrayList<>();
        String lable = " AM";
        for(int i=1;i<=2;i++){
            if(i==2)
                lable =" PM";
            for(int j=1;j<=11;j++){
                stringList.add(j+lable);
            }
        }
        stringList.add(0,"12 AM");
        stringList.add(12,"12 PM");
        // Keys are the list index as a string, except midnight, which is keyed "24" instead of
        // "0". So "24"→"12 AM", "1"→"1 AM", "12"→"12 PM" and "23"→"11 PM".
        for(int i=0;i< stringList.size();i++)
        {
            if(i==0){
                this.frag.hoursMap.put(String.valueOf(24),stringList.get(i));
            }
            else {
                this.frag.hoursMap.put(String.valueOf(i),stringList.get(i));

            }
        }


        // Any exception while decoding the saved task is printed and swallowed. The dialog stays
        // open with whatever fields were set before the failure, and the listeners below are still
        // attached.
        try {
            // End state is reset before decoding so that an unrecognised or empty end type leaves
            // the fragment at "never" with no value.
            this.frag.recurrenceEndType = 0;
            this.frag.recurrenceEndValue = "";
            // End type codes: 0 or negative shows "Never" and hides the end options without
            // checking a radio button; 1 means end on a date; 2 means end after a count. Any
            // larger code also shows "Never", but checks the never option and hides the date and
            // count views.
            if (this.frag.taskPageData.getRecurrenceEndType() <= 0) {
                end_value.setText("Never");
                end_options_layout.setVisibility(View.GONE);
            } else if (this.frag.taskPageData.getRecurrenceEndType() == 1) {
                end_options_layout.setVisibility(View.VISIBLE);
                end_value.setText("On");
                end_on_option.setChecked(true);
                this.frag.end_on_option_date.setVisibility(View.VISIBLE);
                // A blank saved date shows "Not Set" and leaves the fragment's end value empty.
                // Otherwise the formatted date is both displayed and kept as the value to submit.
                if (!this.frag.taskPageData.getRecurrenceEndValue().equals("")) {
                    String dueDate = CommonHelper.formatDate(this.frag.taskPageData.getRecurrenceEndValue());
                    this.frag.end_on_option_date.setText(dueDate);
                    this.frag.recurrenceEndValue = dueDate;
                } else {
                    this.frag.end_on_option_date.setText("Not Set");
                }
                // In date mode the count field is set to "0" so a later switch to "after" starts
                // from zero.
                this.frag.noOfOccurrrence.setText("0");
                this.frag.recurrenceEndType = 1;
            } else if (this.frag.taskPageData.getRecurrenceEndType() == 2) {
                end_options_layout.setVisibility(View.VISIBLE);
                this.frag.noOfOccurrrence.setVisibility(View.VISIBLE);
                occurrence_label.setVisibility(View.VISIBLE);
                this.frag.end_on_option_date.setVisibility(View.INVISIBLE);
                end_value.setText("After");
                after_radio_button.setChecked(true);
                // In count mode the saved value is shown as text, and the fragment's end value is
                // then read back from the field. The field is filtered, so the stored value is
                // what the filter let through.
                this.frag.noOfOccurrrence.setText("" + this.frag.taskPageData.getRecurrenceEndValue());
                this.frag.end_on_option_date.setText("Not Set");
                this.frag.recurrenceEndType = 2;
                this.frag.recurrenceEndValue = this.frag.noOfOccurrrence.getText().toString();
            } else {
                end_value.setText("Never");
                end_never_option.setChecked(true);
                this.frag.end_on_option_date.setVisibility(View.GONE);
                this.frag.noOfOccurrrence.setVisibility(View.GONE);
                occurrence_label.setVisibility(View.GONE);
                this.frag.recurrenceEndType = 0;
                this.frag.recurrenceEndValue = "";
            }
            // Pattern codes: 1 daily, 2 weekly, 3 monthly, 4 yearly, 5 hourly. A code of 0 or
            // below only displays "Daily" and leaves the fragment's pattern field as it was.
            if (this.frag.taskPageData.getRecurrencePattern() <= 0) {
                daily_value.setText("Daily");
            } else if (this.frag.taskPageData.getRecurrencePattern() == 1) {
                Log.d(TaskPageDetailsFrag.TAG, "onClick: 11");
                daily_value.setText("Daily");
                this.frag.recurrencePattern = 1;
            } else if (this.frag.taskPageData.getRecurrencePattern() == 2) {
                Log.d(TaskPageDetailsFrag.TAG, "onClick: 22");
                daily_value.setText("Weekly");
                this.frag.recurrencePattern = 2;
                if (this.frag.taskPageData.getRecurrenceDays() != null && !this.frag.taskPageData.getRecurrenceDays().equals("")) {
                    Log.d(TaskPageDetailsFrag.TAG, "onClick: aaa");
                    repeats_on_value_flowlayout.setVisibility(View.VISIBLE);
                    repeats_on_layout.setVisibility(View.VISIBLE);
                    // The weekly day string is a list of codes joined by "_", with 1 = Monday
                    // through 7 = Sunday. For example, "1_3" adds Monday and Wednesday. Codes
                    // outside 1–7 are skipped.
                    List<String> lList = Arrays.asList(this.frag.taskPageData.getRecurrenceDays().split("\\_"));
                    int i = 0;
                    while (true) {
                        if (i < lList.size()) {
                            if (!lList.get(i).equals("") || lList.get(i) != null) {

                                Log.d(TaskPageDetailsFrag.TAG, "onClick: bbb");

                                if (lList.get(i).equals("1")) {
                                    Log.d(TaskPageDetailsFrag.TAG, "onClick: ccc");
                                    // A day is added only when neither its code nor its name is
                                    // already in the fragment lists. The local lists are then
                                    // filled only for days newly added to the fragment, so a day
                                    // present from an earlier opening does not reach RepeatOptions
                                    // through these lists.
                                    if (!this.frag.weekDaysList.contains("1") && !this.frag.weekDaysValueList.contains("Monday")) {
                                        Log.d(TaskPageDetailsFrag.TAG, "onClick: ddd");
                                        Log.d(TaskPageDetailsFrag.TAG, "onClick: ");
                                        this.frag.weekDaysValueList.add("Monday");
                                        this.frag.weekDaysList.add("1");
                                        if (!dayCodes.contains("1") && !dayNames.contains("Monday")) {
                                            dayCodes.add("1");
                                            dayNames.add("Monday");
                                        }
                                    }
                                } else if (lList.get(i).equals("2")) {
                                    if (!this.frag.weekDaysList.contains("2") && !this.frag.weekDaysValueList.contains("Tuesday")) {
                                        this.frag.weekDaysValueList.add("Tuesday");
                                        this.frag.weekDaysList.add("2");
                                        if (!dayCodes.contains("2") && !dayNames.contains("Tuesday")) {
                                            dayCodes.add("2");
                                            dayNames.add("Tuesday");
                                        }
                                    }
                                } else if (lList.get(i).equals("3")) {
                                    if (!this.frag.weekDaysList.contains("3") && !this.frag.weekDaysValueList.contains("Wednesday")) {
                                        Log.d(TaskPageDetailsFrag.TAG, "onClick: wed:");
                                        this.frag.weekDaysValueList.add("Wednesday");
                                        this.frag.weekDaysList.add("3");
                                        if (!dayCodes.contains("3") && !dayNames.contains("Wednesday")) {
                                            dayCodes.add("3");
                                            dayNames.add("Wednesday");
                                        }
                                    }
                                } else if (lList.get(i).equals("4")) {
                                    if (!this.frag.weekDaysList.contains("4") && !this.frag.weekDaysValueList.contains("Thursday")) {
                                        this.frag.weekDaysValueList.add("Thursday");
                                        this.frag.weekDaysList.add("4");
                                        if (!dayCodes.contains("4") && !dayNames.contains("Thursday")) {
                                            dayCodes.add("4");
                                            dayNames.add("Thursday");
                                        }
                                    }
                                } else if (lList.get(i).equals("5")) {
                                    if (!this.frag.weekDaysList.contains("5") && !this.frag.weekDaysValueList.contains("Friday")) {
                                        this.frag.weekDaysValueList.add("Friday");
                                        this.frag.weekDaysList.add("5");
                                        if (!dayCodes.contains("5") && !dayNames.contains("Friday")) {
                                            dayCodes.add("5");
                                            dayNames.add("Friday");
                                        }
                                    }
                                } else if (lList.get(i).equals("6")) {
                                    if (!this.frag.weekDaysList.contains("6") && !this.frag.weekDaysValueList.contains("Saturday")) {
                                        this.frag.weekDaysValueList.add("Saturday");
                                        this.frag.weekDaysList.add("6");
                                        if (!dayCodes.contains("6") && !dayNames.contains("Saturday")) {
                                            dayCodes.add("6");
                                            dayNames.add("Saturday");
                                        }
                                    }
                                } else if (lList.get(i).equals("7") &&
                                        !this.frag.weekDaysList.contains("7") && !this.frag.weekDaysValueList.contains("Sunday")) {
                                    this.frag.weekDaysValueList.add("Sunday");
                                    this.frag.weekDaysList.add("7");
                                    if (!dayCodes.contains("7") && !dayNames.contains("Sunday")) {
                                        dayCodes.add("7");
                                        dayNames.add("Sunday");
                                    }
                                }
                            }

                            // Advances to the next code; the loop exits through the else branch
                            // below once every code is processed.
                            i++;

                            continue;
                        } else {
                            // Chips are drawn from the fragment's whole weekday name list, not
                            // just the codes parsed now. Existing views are removed first so each
                            // opening redraws the list once.
                            repeats_on_value_flowlayout.setVisibility(View.VISIBLE);
                            repeats_on_layout.setVisibility(View.VISIBLE);
                            repeats_on_value_flowlayout.removeAllViews();
                            for (i = 0; i < this.frag.weekDaysValueList.size(); i++) {
                                TextView textView = new TextView(this.frag.getContext());
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                                // Each chip gets a 5 dp margin and 8 dp padding, converted to
                                // pixels by the fragment; the same styling is repeated for the
                                // monthly and hourly chips.
                                params.setMargins((int)this.frag.dpToPx(5.0F), (int)this.frag.dpToPx(5.0F), (int)this.frag.dpToPx(5.0F), (int)this.frag.dpToPx(5.0F));
                                textView.setPadding((int)this.frag.dpToPx(8.0F), (int)this.frag.dpToPx(8.0F), (int)this.frag.dpToPx(8.0F), (int)this.frag.dpToPx(8.0F));
                                textView.setLayoutParams(params);
                                textView.setTextSize(17.0F);
                                textView.setTextColor(Color.BLACK);

                                textView.setBackgroundResource(R.drawable.selected);

                                textView.setText(this.frag.weekDaysValueList.get(i));
                                Log.d(TaskPageDetailsFrag.TAG, "onClick:week::" + this.frag.weekDaysValueList.get(i));
                                repeats_on_value_flowlayout.addView(textView);
                            }
                        }
                        // Leaves the while(true) loop after the chip pass; the loop body otherwise
                        // continues only through the explicit continue above.
                        break;
                    }
                }
            } else if (this.frag.taskPageData.getRecurrencePattern() == 3) {
                this.frag.recurrencePattern = 3;
                // For monthly, the day string is a single day-of-month number, parsed into the
                // fragment's month value when present.
                if (this.frag.taskPageData.getRecurrenceDays() != null && !this.frag.taskPageData.getRecurrenceDays().equals(""))
                    this.frag.recurrenceMonthValue = Integer.parseInt(this.frag.taskPageData.getRecurrenceDays());
                repeats_on_layout.setVisibility(View.VISIBLE);
                repeats_on_value_flowlayout.setVisibility(View.VISIBLE);
                daily_value.setText("Monthly");
                repeats_on_value_flowlayout.removeAllViews();
                TextView textView = new TextView(this.frag.getContext());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                params.setMargins((int)this.frag.dpToPx(5.0F), (int)this.frag.dpToPx(5.0F), (int)this.frag.dpToPx(5.0F), (int)this.frag.dpToPx(5.0F));
                textView.setPadding((int)this.frag.dpToPx(8.0F), (int)this.frag.dpToPx(8.0F), (int)this.frag.dpToPx(8.0F), (int)this.frag.dpToPx(8.0F));
                textView.setLayoutParams(params);
                textView.setTextSize(17.0F);
                textView.setTextColor(Color.BLACK);
                textView.setBackgroundResource(R.drawable.selected);
                // A null or non-numeric day string fails in the suffix checks below and is caught
                // by the outer handler, so no chip is added.
                String n = this.frag.taskPageData.getRecurrenceDays();
                Log.d(TaskPageDetailsFrag.TAG, "setData: n:" + n);
                String ending = "";
                // Picks the ordinal suffix: "22" gives "22nd of the month" and "11" gives "11th".
                // A number outside 1–31 parses but gets no suffix, e.g. "40 of the month".
                if (n.equals("1") || n.equals("21") || n.equals("31")) {
                    ending = "st";
                } else if (n.equals("2") || n.equals("22")) {
                    ending = "nd";
                } else if (n.equals("3") || n.equals("23")) {
                    ending = "rd";
                } else if ((Integer.parseInt(n) >= 4 && Integer.parseInt(n) <= 20) || (
                        Integer.parseInt(n) >= 24 && Integer.parseInt(n) <= 30)) {
                    ending = "th";
                }
                textView.setText(this.frag.taskPageData.getRecurrenceDays() + ending + " of the month");
                repeats_on_value_flowlayout.addView(textView);
            } else if (this.frag.taskPageData.getRecurrencePattern() == 4) {
                this.frag.recurrencePattern = 4;
                daily_value.setText("Yearly");
                // Yearly needs no day choice, so the repeats-on row is hidden.
                repeats_on_layout.setVisibility(View.GONE);
            } else if (this.frag.taskPageData.getRecurrencePattern() == 5) {
                this.frag.recurrencePattern = 5;
                daily_value.setText("Hourly");

                // Logs each hour key and label for inspection.
                for (Map.Entry<String, String> entry : this.frag.hoursMap.entrySet())
                {
                    Log.d(TaskPageDetailsFrag.TAG, "onClick: map:" +entry.getKey()+ " "+entry.getValue());
                }


                // hour slot -> minute value shifted by -330, hour 0 stored under key 24
                Map<Integer,String> minutesMap = new HashMap<>();

                // Builds the reverse table used to decode saved hourly values. Hour 9 maps to
                // 9*60-330 = 210, and hour 0 maps to -330 under key 24 to match hoursMap.
                for (int i = 0; i < 24; i++) {
                    if (i == 0) {

                        String timestamp = String.valueOf(-330);
                        minutesMap.put(24,timestamp);
                    } else {
                        String timestamp = String.valueOf(i*1*60- 330);

                        minutesMap.put((i),timestamp);
                    }
                }


                if (this.frag.taskPageData.getRecurrenceDays() != null && !this.frag.taskPageData.getRecurrenceDays().equals("")) {
                    List<String> lList = new ArrayList<>();
                    // The saved hourly string is "_"-joined minute values such as "210_-330". Each
                    // value equal to a table entry yields that hour key, so this example gives
                    // keys "9" then "24". The table values are all distinct, so each saved value
                    // matches at most one key. Values matching no entry are dropped.
                    List<String> lis = Arrays.asList(this.frag.taskPageData.getRecurrenceDays().split("\\_"));
                    for(int i=0;i<lis.size();i++)
                    {
                        Log.d(TaskPageDetailsFrag.TAG, "onClick:lList: " +lis.get(i));
                        for (Map.Entry<Integer, String> entry : minutesMap.entrySet())
                        {
                            if(lis.get(i).equals(entry.getValue())){
                                lList.add(String.valueOf(entry.getKey()));
                            }
                        }
                    }

                    repeats_on_value_flowlayout.setVisibility(View.VISIBLE);
                    repeats_on_layout.setVisibility(View.VISIBLE);
                    for(int i=0;i<lList.size();i++)
                    {
                        Log.d(TaskPageDetailsFrag.TAG, "onClick:lList: " +lis.get(i));
                        // Each hour key matches exactly one hoursMap entry, so chips appear in the
                        // order the values were saved. In the example these are "9 AM" then "12
                        // AM". The hour is recorded in both the current and the "new" lists and
                        // map, giving the listeners a starting copy of each.
                        for (Map.Entry<String, String> entry : this.frag.hoursMap.entrySet())
                        {
                            if(lList.get(i).equals(entry.getKey())){
                                this.frag.hoursList.add(entry.getKey().toString());
                                this.frag.newHoursList.add(entry.getKey().toString());

                                this.frag.newHoursMap.put(entry.getKey(),entry.getValue());


                                TextView textView = new TextView(this.frag.getContext());
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                params.setMargins((int)this.frag.dpToPx(5.0F), (int)this.frag.dpToPx(5.0F), (int)this.frag.dpToPx(5.0F), (int)this.frag.dpToPx(5.0F));
                                textView.setPadding((int)this.frag.dpToPx(8.0F), (int)this.frag.dpToPx(8.0F), (int)this.frag.dpToPx(8.0F), (int)this.frag.dpToPx(8.0F));
                                textView.setLayoutParams(params);
                                textView.setTextSize(17.0F);
                                textView.setTextColor(Color.BLACK);
                                textView.setBackgroundResource(R.drawable.selected);
                                textView.setText(entry.getValue().toString());
                                repeats_on_value_flowlayout.addView(textView);
                            }

                        }


                    }

                    // Minute values are recomputed from the hour keys with the same offset as the
                    // decode table, keeping the two consistent. "24" is treated as hour 0, so
                    // "24"→-330 and "9"→210.
                    if(this.frag.hoursList.size()>0) {


                        for (int i = 0; i < this.frag.hoursList.size(); i++) {
                             long hr = this.frag.hoursList.get(i).equals("24")?0:Integer.parseInt(this.frag.hoursList.get(i).toString());

                             long min = hr*60-330;
                            Log.d(TaskPageDetailsFrag.TAG, "updateData: onClick: min:");

                                Log.d(TaskPageDetailsFrag.TAG, "updateData: onClick: min:"+"inside");

                            this.frag.minutesList.add(min);
                            this.frag.newMinutesList.add(min);

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Listeners are attached only after decoding, so they start from the fragment state set
        // above; this runs even if decoding threw.
        positiveButton.setOnClickListener(new SubmitRecurrenceClickListener(this, dialog));
        negativeButton.setOnClickListener(new CancelRecurrenceClickListener(this, dialog));
        // Tapping the end date opens the date selection handled by that listener, which works
        // through this handler's fragment.
        this.frag.end_on_option_date.setOnClickListener(new RecurrenceEndDateClickListener(this));
        // RepeatOptions gets the pattern label, the repeats-on row and the chip layout so it can
        // change the pattern and redraw chips. It also gets the weekday lists decoded above.
        daily_layout.setOnClickListener(new RepeatOptions(this, daily_value, repeats_on_layout, repeats_on_value_flowlayout, dayNames, dayCodes));
        ends_layout.setOnClickListener(new RecurrenceEndsClickListener(this, end_options_layout));
        // The end radio group toggles the count label and the end options row as the end type
        // changes.
        end_radio_group.setOnCheckedChangeListener(new RecurrenceEndTypeChangeListener(this, occurrence_label, end_options_layout));
    }
}
