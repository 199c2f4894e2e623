package com.jalrerex.noahmembers.ui;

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
 * Click handler that opens the recurrence dialog, fills it from the fragment's taskPageData, and
 * stores the saved end type, end value, pattern and selected days or hours in fields on the
 * enclosing fragment. The nested listeners read and change those fields.
 */
class TaskPageDetailsFrag$4 implements View.OnClickListener {
    final TaskPageDetailsFrag this$0;

    TaskPageDetailsFrag$4(TaskPageDetailsFrag frag){
        this$0 = frag;
    }

    public void onClick(View v) {
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater layoutInflater = (LayoutInflater)this.this$0.getContext().getSystemService("layout_inflater");
        View view = layoutInflater.inflate(R.layout.task_recurence_layout, null);

        TextView actionHeader = view.findViewById(R.id.action_header);
        RelativeLayout daily_layout = view.findViewById(R.id.daily_layout);
        RelativeLayout ends_layout = view.findViewById(R.id.ends_layout);
        RelativeLayout repeats_on_layout = view.findViewById(R.id.repeats_on_layout);
        FlowLayout repeats_on_value_flowlayout = view.findViewById(R.id.repeats_on_value_flowlayout);
        TextView actionHeader1 = view.findViewById(R.id.action_header);
        // M_COLOR must hold a string that Color.parseColor accepts. This line runs outside the try
        // below, so a bad value throws out of onClick.
        actionHeader.setBackgroundColor(Color.parseColor(this.this$0.sharedPreferences.getString("M_COLOR", this.this$0.getString(R.string.default_color))));
        RelativeLayout end_options_layout = view.findViewById(R.id.end_options_layout);
        RadioGroup end_radio_group = view.findViewById(R.id.end_radio_group);
        RadioButton after_radio_button = view.findViewById(R.id.after_radio_button);
        RadioButton end_on_option = view.findViewById(R.id.end_on_option);
        RadioButton end_never_option = view.findViewById(R.id.end_never_option);
        TextView daily_value = view.findViewById(R.id.daily_value);
        TextView end_value = view.findViewById(R.id.end_value);
        this.this$0.noOfOccurrrence = view.findViewById(R.id.end_no_of_occurrence);
        this.this$0.end_on_option_date = view.findViewById(R.id.end_on_option_date);
        TextView occurrence_label = view.findViewById(R.id.occurrence_label);

        // The occurrence field gets an InputFilterMinMax with the bounds "0" and "1000".
        this.this$0.noOfOccurrrence.setFilters(new InputFilter[]{new InputFilterMinMax("0", "1000")});

        actionHeader1.setText("Item Recurrence");

        AlertDialog.Builder builder = new AlertDialog.Builder(this.this$0.getContext());
        // Done and Cancel get null listeners here. Their real listeners are set on the buttons
        // after show(), so the dialog closes only when those handlers close it.
        builder.setPositiveButton("Done", null);
        builder.setNegativeButton(this.this$0.getString(R.string.dialog_option_cancel), null);
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        // show() must come before getButton(). Until the dialog is shown, getButton returns null.
        dialog.show();

        // -1 is BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE.
        Button positiveButton = dialog.getButton(-1);
        Button negativeButton = dialog.getButton(-2);

        final List<String> dayNames = new ArrayList<>();
        final List<String> dayCodes = new ArrayList<>();

        // The hour and minute lists and maps are recreated each time the dialog opens, so hourly
        // picks from an earlier opening don't pile up. weekDaysList and weekDaysValueList are not
        // cleared here.
        this.this$0.hoursList = new ArrayList<>();
        this.this$0.newHoursList = new ArrayList<>();
        this.this$0.minutesList = new ArrayList<>();
        this.this$0.newMinutesList = new ArrayList<>();

        this.this$0.hoursMap = new HashMap<>();
        this.this$0.newHoursMap = new HashMap<>();

        Log.d(TaskPageDetailsFrag.TAG, "onClick: hr:" + this.this$0.hoursList.size());

        List<String> stringList = new ArrayList<>();
        String lable = " AM";
        for(int i=1;i<=2;i++){
            if(i==2)
                lable =" PM";
            for(int j=1;j<=11;j++){
                stringList.add(j+lable);
            }
        }
        // Order matters. Inserting "12 AM" at index 0 first moves "1 PM" to index 12, so "12 PM"
        // lands between "11 AM" and "1 PM". The result is 24 labels in clock order.
        stringList.add(0,"12 AM");
        stringList.add(12,"12 PM");
        // hoursMap keys are hour numbers as strings. Index 0 ("12 AM") is stored under "24", not
        // "0". So "9" maps to "9 AM", "12" to "12 PM", "13" to "1 PM" and "24" to "12 AM".
        for(int i=0;i< stringList.size();i++)
        {
            if(i==0){
                this.this$0.hoursMap.put(String.valueOf(24),stringList.get(i));
            }
            else {
                this.this$0.hoursMap.put(String.valueOf(i),stringList.get(i));

            }
        }


        try {
            // Defaults are set before the saved data is read, so an exception caught below leaves
            // end type 0 and an empty end value.
            this.this$0.recurrenceEndType = 0;
            this.this$0.recurrenceEndValue = "";
            // End type 0 or less shows Never. 1 shows On with a date, 2 shows After with a count,
            // and any larger value falls to the last branch.
            if (this.this$0.taskPageData.getRecurrenceEndType() <= 0) {
                end_value.setText("Never");
                end_options_layout.setVisibility(View.GONE);
            } else if (this.this$0.taskPageData.getRecurrenceEndType() == 1) {
                end_options_layout.setVisibility(View.VISIBLE);
                end_value.setText("On");
                end_on_option.setChecked(true);
                this.this$0.end_on_option_date.setVisibility(View.VISIBLE);
                if (!this.this$0.taskPageData.getRecurrenceEndValue().equals("")) {
                    String dueDate = CommonHelper.formatDate(this.this$0.taskPageData.getRecurrenceEndValue());
                    this.this$0.end_on_option_date.setText(dueDate);
                    this.this$0.recurrenceEndValue = dueDate;
                } else {
                    this.this$0.end_on_option_date.setText("Not Set");
                }
                // In On mode the occurrence field is set to "0".
                this.this$0.noOfOccurrrence.setText("0");
                this.this$0.recurrenceEndType = 1;
            } else if (this.this$0.taskPageData.getRecurrenceEndType() == 2) {
                end_options_layout.setVisibility(View.VISIBLE);
                this.this$0.noOfOccurrrence.setVisibility(View.VISIBLE);
                occurrence_label.setVisibility(View.VISIBLE);
                this.this$0.end_on_option_date.setVisibility(View.INVISIBLE);
                end_value.setText("After");
                after_radio_button.setChecked(true);
                this.this$0.noOfOccurrrence.setText("" + this.this$0.taskPageData.getRecurrenceEndValue());
                this.this$0.end_on_option_date.setText("Not Set");
                this.this$0.recurrenceEndType = 2;
                // The end value is read back from the field after setText, not taken directly from
                // taskPageData.
                this.this$0.recurrenceEndValue = this.this$0.noOfOccurrrence.getText().toString();
            } else {
                end_value.setText("Never");
                end_never_option.setChecked(true);
                this.this$0.end_on_option_date.setVisibility(View.GONE);
                this.this$0.noOfOccurrrence.setVisibility(View.GONE);
                occurrence_label.setVisibility(View.GONE);
                this.this$0.recurrenceEndType = 0;
                this.this$0.recurrenceEndValue = "";
            }
            // A pattern of 0 or less shows Daily but leaves the fragment's recurrencePattern
            // unchanged.
            if (this.this$0.taskPageData.getRecurrencePattern() <= 0) {
                daily_value.setText("Daily");
            } else if (this.this$0.taskPageData.getRecurrencePattern() == 1) {
                Log.d(TaskPageDetailsFrag.TAG, "onClick: 11");
                daily_value.setText("Daily");
                this.this$0.recurrencePattern = 1;
            } else if (this.this$0.taskPageData.getRecurrencePattern() == 2) {
                Log.d(TaskPageDetailsFrag.TAG, "onClick: 22");
                daily_value.setText("Weekly");
                this.this$0.recurrencePattern = 2;
                if (this.this$0.taskPageData.getRecurrenceDays() != null && !this.this$0.taskPageData.getRecurrenceDays().equals("")) {
                    Log.d(TaskPageDetailsFrag.TAG, "onClick: aaa");
                    repeats_on_value_flowlayout.setVisibility(View.VISIBLE);
                    repeats_on_layout.setVisibility(View.VISIBLE);
                    // Weekly days are stored as codes joined by "_", with "1" to "7" meaning
                    // Monday to Sunday; other tokens are skipped. For example, "1_3_7" gives
                    // Monday, Wednesday and Sunday.
                    List<String> lList = Arrays.asList(this.this$0.taskPageData.getRecurrenceDays().split("\\_"));
                    int i = 0;
                    // Each token advances i and continues. When the tokens run out, the else
                    // branch draws the chips once and the loop breaks.
                    while (true) {
                        if (i < lList.size()) {
                            if (!lList.get(i).equals("") || lList.get(i) != null) {

                                Log.d(TaskPageDetailsFrag.TAG, "onClick: bbb");

                                if (lList.get(i).equals("1")) {
                                    Log.d(TaskPageDetailsFrag.TAG, "onClick: ccc");
                                    // The contains checks keep a day from being added twice,
                                    // either from repeated tokens or from weekDaysList entries
                                    // left over from an earlier opening.
                                    if (!this.this$0.weekDaysList.contains("1") && !this.this$0.weekDaysValueList.contains("Monday")) {
                                        Log.d(TaskPageDetailsFrag.TAG, "onClick: ddd");
                                        Log.d(TaskPageDetailsFrag.TAG, "onClick: ");
                                        this.this$0.weekDaysValueList.add("Monday");
                                        this.this$0.weekDaysList.add("1");
                                        // dayNames and dayCodes receive a day only when it was
                                        // also missing from the fragment's lists.
                                        if (!dayCodes.contains("1") && !dayNames.contains("Monday")) {
                                            dayCodes.add("1");
                                            dayNames.add("Monday");
                                        }
                                    }
                                } else if (lList.get(i).equals("2")) {
                                    if (!this.this$0.weekDaysList.contains("2") && !this.this$0.weekDaysValueList.contains("Tuesday")) {
                                        this.this$0.weekDaysValueList.add("Tuesday");
                                        this.this$0.weekDaysList.add("2");
                                        if (!dayCodes.contains("2") && !dayNames.contains("Tuesday")) {
                                            dayCodes.add("2");
                                            dayNames.add("Tuesday");
                                        }
                                    }
                                } else if (lList.get(i).equals("3")) {
                                    if (!this.this$0.weekDaysList.contains("3") && !this.this$0.weekDaysValueList.contains("Wednesday")) {
                                        Log.d(TaskPageDetailsFrag.TAG, "onClick: wed:");
                                        this.this$0.weekDaysValueList.add("Wednesday");
                                        this.this$0.weekDaysList.add("3");
                                        if (!dayCodes.contains("3") && !dayNames.contains("Wednesday")) {
                                            dayCodes.add("3");
                                            dayNames.add("Wednesday");
                                        }
                                    }
                                } else if (lList.get(i).equals("4")) {
                                    if (!this.this$0.weekDaysList.contains("4") && !this.this$0.weekDaysValueList.contains("Thursday")) {
                                        this.this$0.weekDaysValueList.add("Thursday");
                                        this.this$0.weekDaysList.add("4");
                                        if (!dayCodes.contains("4") && !dayNames.contains("Thursday")) {
                                            dayCodes.add("4");
                                            dayNames.add("Thursday");
                                        }
                                    }
                                } else if (lList.get(i).equals("5")) {
                                    if (!this.this$0.weekDaysList.contains("5") && !this.this$0.weekDaysValueList.contains("Friday")) {
                                        this.this$0.weekDaysValueList.add("Friday");
                                        this.this$0.weekDaysList.add("5");
                                        if (!dayCodes.contains("5") && !dayNames.contains("Friday")) {
                                            dayCodes.add("5");
                                            dayNames.add("Friday");
                                        }
                                    }
                                } else if (lList.get(i).equals("6")) {
                                    if (!this.this$0.weekDaysList.contains("6") && !this.this$0.weekDaysValueList.contains("Saturday")) {
                                        this.this$0.weekDaysValueList.add("Saturday");
                                        this.this$0.weekDaysList.add("6");
                                        if (!dayCodes.contains("6") && !dayNames.contains("Saturday")) {
                                            dayCodes.add("6");
                                            dayNames.add("Saturday");
                                        }
                                    }
                                } else if (lList.get(i).equals("7") &&
                                        !this.this$0.weekDaysList.contains("7") && !this.this$0.weekDaysValueList.contains("Sunday")) {
                                    this.this$0.weekDaysValueList.add("Sunday");
                                    this.this$0.weekDaysList.add("7");
                                    if (!dayCodes.contains("7") && !dayNames.contains("Sunday")) {
                                        dayCodes.add("7");
                                        dayNames.add("Sunday");
                                    }
                                }
                            }

                            i++;

                            continue;
                        } else {
                            repeats_on_value_flowlayout.setVisibility(View.VISIBLE);
                            repeats_on_layout.setVisibility(View.VISIBLE);
                            // Clears any children the inflated layout already has before the chips
                            // are added.
                            repeats_on_value_flowlayout.removeAllViews();
                            // Chips are drawn from the whole of weekDaysValueList, including days
                            // already there before this pass.
                            for (i = 0; i < this.this$0.weekDaysValueList.size(); i++) {
                                TextView textView = new TextView(this.this$0.getContext());
                                // -2 is WRAP_CONTENT for both width and height.
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);

                                params.setMargins((int)this.this$0.dpToPx(5.0F), (int)this.this$0.dpToPx(5.0F), (int)this.this$0.dpToPx(5.0F), (int)this.this$0.dpToPx(5.0F));
                                textView.setPadding((int)this.this$0.dpToPx(8.0F), (int)this.this$0.dpToPx(8.0F), (int)this.this$0.dpToPx(8.0F), (int)this.this$0.dpToPx(8.0F));
                                textView.setLayoutParams(params);
                                textView.setTextSize(17.0F);
                                textView.setTextColor(Color.BLACK);

                                textView.setBackgroundResource(R.drawable.selected);

                                textView.setText(this.this$0.weekDaysValueList.get(i));
                                Log.d(TaskPageDetailsFrag.TAG, "onClick:week::" + this.this$0.weekDaysValueList.get(i));
                                repeats_on_value_flowlayout.addView(textView);
                            }
                        }
                        break;
                    }
                }
            } else if (this.this$0.taskPageData.getRecurrencePattern() == 3) {
                this.this$0.recurrencePattern = 3;
                if (this.this$0.taskPageData.getRecurrenceDays() != null && !this.this$0.taskPageData.getRecurrenceDays().equals(""))
                    this.this$0.recurrenceMonthValue = Integer.parseInt(this.this$0.taskPageData.getRecurrenceDays());
                repeats_on_layout.setVisibility(View.VISIBLE);
                repeats_on_value_flowlayout.setVisibility(View.VISIBLE);
                daily_value.setText("Monthly");
                repeats_on_value_flowlayout.removeAllViews();
                TextView textView = new TextView(this.this$0.getContext());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);

                params.setMargins((int)this.this$0.dpToPx(5.0F), (int)this.this$0.dpToPx(5.0F), (int)this.this$0.dpToPx(5.0F), (int)this.this$0.dpToPx(5.0F));
                textView.setPadding((int)this.this$0.dpToPx(8.0F), (int)this.this$0.dpToPx(8.0F), (int)this.this$0.dpToPx(8.0F), (int)this.this$0.dpToPx(8.0F));
                textView.setLayoutParams(params);
                textView.setTextSize(17.0F);
                textView.setTextColor(Color.BLACK);
                textView.setBackgroundResource(R.drawable.selected);
                String n = this.this$0.taskPageData.getRecurrenceDays();
                Log.d(TaskPageDetailsFrag.TAG, "setData: n:" + n);
                String ending = "";
                // Examples of the suffix: "1" gives "1st", "22" gives "22nd" and "11" gives
                // "11th". A value outside 1 to 31, such as "32", gets no suffix and shows "32 of
                // the month".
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
                textView.setText(this.this$0.taskPageData.getRecurrenceDays() + ending + " of the month");
                repeats_on_value_flowlayout.addView(textView);
            } else if (this.this$0.taskPageData.getRecurrencePattern() == 4) {
                this.this$0.recurrencePattern = 4;
                daily_value.setText("Yearly");
                // Yearly has no repeats-on choice, so that row is hidden.
                repeats_on_layout.setVisibility(View.GONE);
            } else if (this.this$0.taskPageData.getRecurrencePattern() == 5) {
                this.this$0.recurrencePattern = 5;
                daily_value.setText("Hourly");

                for (Map.Entry<String, String> entry : this.this$0.hoursMap.entrySet())
                {
                    Log.d(TaskPageDetailsFrag.TAG, "onClick: map:" +entry.getKey()+ " "+entry.getValue());
                }


                // hour slot -> minute value shifted by -330, hour 0 stored under key 24
                Map<Integer,String> minutesMap = new HashMap<>();

                // Worked values: hour 1 gives 1*60-330 = -270, hour 9 gives 210, and hour 23 gives
                // 1050. Hour 0 gives -330 and is stored under key 24 to match hoursMap.
                for (int i = 0; i < 24; i++) {
                    if (i == 0) {

                        String timestamp = String.valueOf(-330);
                        minutesMap.put(24,timestamp);
                    } else {
                        String timestamp = String.valueOf(i*1*60- 330);

                        minutesMap.put((i),timestamp);
                    }
                }


                // Saved hourly days are minute values joined by "_". Each one is turned back into
                // an hour key by matching it against minutesMap. For example, "210_-330" becomes
                // ["9", "24"]. Tokens that match no value are dropped.
                if (this.this$0.taskPageData.getRecurrenceDays() != null && !this.this$0.taskPageData.getRecurrenceDays().equals("")) {
                    List<String> lList = new ArrayList<>();
                    List<String> lis = Arrays.asList(this.this$0.taskPageData.getRecurrenceDays().split("\\_"));
                    for(int i=0;i<lis.size();i++)
                    {
                        Log.d(TaskPageDetailsFrag.TAG, "onClick:lList: " +lis.get(i));
                        // Every value in minutesMap is unique, so each token matches at most one
                        // hour.
                        for (Map.Entry<Integer, String> entry : minutesMap.entrySet())
                        {
                            if(lis.get(i).equals(entry.getValue())){
                                lList.add(String.valueOf(entry.getKey()));
                            }
                        }
                    }

                    repeats_on_value_flowlayout.setVisibility(View.VISIBLE);
                    repeats_on_layout.setVisibility(View.VISIBLE);
                    // Chips and hoursList follow the order of the saved tokens, not clock order. A
                    // repeated token adds its hour twice.
                    for(int i=0;i<lList.size();i++)
                    {
                        Log.d(TaskPageDetailsFrag.TAG, "onClick:lList: " +lis.get(i));
                        for (Map.Entry<String, String> entry : this.this$0.hoursMap.entrySet())
                        {
                            if(lList.get(i).equals(entry.getKey())){
                                this.this$0.hoursList.add(entry.getKey().toString());
                                this.this$0.newHoursList.add(entry.getKey().toString());

                                this.this$0.newHoursMap.put(entry.getKey(),entry.getValue());


                                TextView textView = new TextView(this.this$0.getContext());
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                                params.setMargins((int)this.this$0.dpToPx(5.0F), (int)this.this$0.dpToPx(5.0F), (int)this.this$0.dpToPx(5.0F), (int)this.this$0.dpToPx(5.0F));
                                textView.setPadding((int)this.this$0.dpToPx(8.0F), (int)this.this$0.dpToPx(8.0F), (int)this.this$0.dpToPx(8.0F), (int)this.this$0.dpToPx(8.0F));
                                textView.setLayoutParams(params);
                                textView.setTextSize(17.0F);
                                textView.setTextColor(Color.BLACK);
                                textView.setBackgroundResource(R.drawable.selected);
                                textView.setText(entry.getValue().toString());
                                repeats_on_value_flowlayout.addView(textView);
                            }

                        }


                    }

                    if(this.this$0.hoursList.size()>0) {


                        for (int i = 0; i < this.this$0.hoursList.size(); i++) {
                             // Key "24" becomes hour 0, so the value reverses the decoding above.
                             // "9" gives 9*60-330 = 210, and "24" gives -330.
                             long hr = this.this$0.hoursList.get(i).equals("24")?0:Integer.parseInt(this.this$0.hoursList.get(i).toString());

                             long min = hr*60-330;
                            Log.d(TaskPageDetailsFrag.TAG, "updateData: onClick: min:");

                                Log.d(TaskPageDetailsFrag.TAG, "updateData: onClick: min:"+"inside");

                            this.this$0.minutesList.add(min);
                            this.this$0.newMinutesList.add(min);

                        }
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are only printed. The dialog stays open with whatever was filled in
            // before the failure.
            e.printStackTrace();
        }

        // The listeners are attached after the try, so they are set even when prefilling fails.
        positiveButton.setOnClickListener(new TaskPageDetailsFrag$4$1(this, dialog));
        negativeButton.setOnClickListener(new TaskPageDetailsFrag$4$2(this, dialog));
        this.this$0.end_on_option_date.setOnClickListener(new TaskPageDetailsFrag$4$3(this));
        daily_layout.setOnClickListener(new TaskPageDetailsFrag$4$4(this, daily_value, repeats_on_layout, repeats_on_value_flowlayout, dayNames, dayCodes));
        ends_layout.setOnClickListener(new TaskPageDetailsFrag$4$5(this, end_options_layout));
        end_radio_group.setOnCheckedChangeListener(new TaskPageDetailsFrag$4$6(this, occurrence_label, end_options_layout));
    }
}
