/*
 * Collects the first, required page of an obituary in a material stepper: the deceased's name,
 * place, family member, date of passing, date of birth and age. onCreateView binds the fields,
 * reads the member id from shared preferences and requires the host context to implement
 * OnCallback. Picking either date recomputes the age field in whole years through calculateAge
 * once both dates are present. When the stepper calls nextIf, the fields are validated, the date
 * of passing is rewritten as "yyyy-MM-dd HH:mm:ss" and all values go to OnCallback.step1 as one
 * JSONObject. setData and updateData copy a stored Obituary back into the views.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.DateTimePicker;
import com.jalrerex.noahmembers.helpers.SimpleDateTimePicker;
import com.jalrerex.noahmembers.models.Age;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.Obituary;
import com.github.fcannizzaro.materialstepper.AbstractStep;
import com.google.gson.Gson;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Implements both picker listeners, so the date-of-passing dialog calls DateTimeSet and the
 * birth-date dialog calls onDateSet on this fragment.
 */
@SuppressLint("ValidFragment")
public class ObituaryStep1 extends AbstractStep implements DateTimePicker.OnDateTimeSetListener, DatePickerDialog.OnDateSetListener {

    private static final String TAG = ObituaryStep1.class.getSimpleName();
    /**
     * Shared preferences file that onCreateView reads MEM_ID and the other member keys from.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    OnCallback callback;
    EditText deceasedName;
    String allOptions;
    EditText age;
    EditText place;
    RelativeLayout selectMemberContainer;
    EditText nameOfFamily;
    EditText dateOfPassing;
    Gson gson = new Gson();
    EditText dateOfBirth;
    /**
     * Date of passing after getDateTime conversion; set on each nextIf that passes validation.
     */
    String dateValue = "";
    /**
     * Set to 1 when a date of passing is picked and back to 0 when it is cleared.
     */
    private int dateFlag = 0;
    /**
     * Date-of-passing text as produced by fullFormatDueDate; emptied by ClearDateTime.
     */
    String formattedDate = "";
    /**
     * Member id from preferences; the default 0 leaves memberId out of the step JSON.
     */
    int memberId = 0;
    Members members;
    int setDateFlag = 0;
    private boolean dayflag = false;
    /**
     * Read by the date-of-passing picker and by setData; replaced by updateData.
     */
    Obituary obituary;

    // The system rebuilds a restored step with this one; the date-of-passing picker and setData read the obituary.
    public ObituaryStep1() {
        this(new Obituary());
    }

    @SuppressLint("ValidFragment")
    public ObituaryStep1(Obituary obituary) {
        this.obituary = obituary;
    }


    /**
     * Splits the span from birthDate to currentDate into whole years, leftover months and leftover
     * days, borrowing a year or a month when currentDate's month or day comes before birthDate's.
     * Example: 15 Mar 1950 to 10 Jan 2020 gives 70 years and months -2, so 69 years and (12-3)+1 =
     * 10 months, then 9 because day 10 < 15; days borrow December's 31: 31-15+10 = 26, giving 69
     * years, 9 months, 26 days.
     */
    private static Age calculateAge(Date birthDate, Date currentDate) {
        Calendar dob = Calendar.getInstance();
        dob.setTimeInMillis(birthDate.getTime());
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(currentDate.getTime());
        int years = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        int month1 = today.get(Calendar.MONTH) + 1;
        int month2 = dob.get(Calendar.MONTH) + 1;
        int months = month1 - month2;
        if (months < 0) {
            years--;
            months = (12 - month2) + month1;
            if (today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
                months--;
            }
        } else if (months == 0 && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
            // If month difference is 0 and current Day of month(today) is less than dob,
            // the years should be - 1 since the complete year has not been completed.
            // But the months will be 11 since again complete month has not been completed
            years--;
            months = 11;
        } else if (months > 0 && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
            // Later month but earlier day, so the current month is not yet complete.
            months--;
        }
        int days;
        if (today.get(Calendar.DAY_OF_MONTH) > dob.get(Calendar.DAY_OF_MONTH)) {
            days = today.get(Calendar.DAY_OF_MONTH) - dob.get(Calendar.DAY_OF_MONTH);
        } else if (today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
            // Keeps currentDate's day number before the calendar is moved back a month.
            int today_month = today.get(Calendar.DAY_OF_MONTH);
            // Borrows from the month before currentDate so getActualMaximum sees that month's real
            // length, e.g. 31 for December or 28 or 29 for February.
            today.add(Calendar.MONTH, -1);
            days = today.getActualMaximum(Calendar.DAY_OF_MONTH) - dob.get(Calendar.DAY_OF_MONTH) + today_month;
        } else {
            if (months == 12) {
                years++;
                months = 0;
            }
            // Equal day numbers mean whole months with no leftover days.
            days = 0;
        }
        // Age takes days, months and years in that order.
        return new Age(days, months, years);
    }

    /**
     * Converts picker text to "yyyy-MM-dd HH:mm:ss", trying "dd MMM, yyyy hh:mm a" first and then,
     * in finally, "dd MMM yyyy hh:mm a"; parse errors are only printed. Example: "05 Mar 2020
     * 04:30 PM" becomes "2020-03-05 16:30:00". Empty input, and text matching neither pattern, is
     * returned unchanged.
     */
    public static String getDateTime(String dateR) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy hh:mm a", Locale.ENGLISH);
            if (!dateR.equals("")) {
                Date date = sdf.parse(dateR);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                dateR = simpleDateFormat.format(date);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                // Runs even when the first pattern succeeded; the converted text does not match
                // this pattern, so this parse throws and the converted value is kept.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);
                if (!dateR.equals("")) {
                    Date date = sdf.parse(dateR);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    dateR = simpleDateFormat.format(date);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return dateR;
    }

    /**
     * Called by the stepper before it advances: false keeps the user on this step, and error()
     * supplies the message; true follows once the collected JSON has been passed to the host
     * through step1.
     */
    @Override
    public boolean nextIf() {
        Log.d(TAG, "nextIf:" + deceasedName.getText() + " " + age.getText() + " " + place.getText() + " " + nameOfFamily.getText() + " " + dateOfPassing.getText());
        if (validate()) {
            JSONObject o = new JSONObject();

            dateValue = getDateTime(dateOfPassing.getText().toString());
            String timestamp = "";
            // Date of birth is optional in validate, so this may pass empty text to
            // CommonHelper.getTimestamp.
            timestamp = CommonHelper.getTimestamp(dateOfBirth.getText().toString());
            try {
                // The key is written only for a positive id.
                if (memberId > 0) {
                    o.put("memberId", memberId);
                }
                o.put("deceasedName", deceasedName.getText().toString());
                // Sent as the raw field text, possibly empty, because validate does not check age.
                o.put("age", age.getText().toString());
                o.put("place", place.getText().toString());
                o.put("familyMember", nameOfFamily.getText().toString());
                o.put("dateOfPassing", dateValue);
                o.put("dateOfBirth", timestamp);
                Log.d(TAG, "nextIf: " + gson.toJson(o));
                callback.step1(o);
            } catch (Exception e) {
                e.printStackTrace();
            }


            return true;
        } else return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.obituary_step1_frag, container, false);
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        selectMemberContainer = v.findViewById(R.id.select_member_container);
        dateOfPassing = (EditText) v.findViewById(R.id.dateOfPassing);
        nameOfFamily = (EditText) v.findViewById(R.id.family_name);
        age = (EditText) v.findViewById(R.id.age_value);
        place = (EditText) v.findViewById(R.id.place_value);
        deceasedName = (EditText) v.findViewById(R.id.deceased_name);
        dateOfBirth = (EditText) v.findViewById(R.id.dateOfBirth);
        // Only MEM_ID is used further; the name and mobile number appear only in the log line.
        memberId = sharedPreferences.getInt("MEM_ID", 0);
        String memberName = sharedPreferences.getString("MEM_NAME", "");
        String lName = sharedPreferences.getString("MEM_LastName", "");
        memberName = memberName + lName;
        String mobileNumber = sharedPreferences.getString("mobileNumber1", "");
        Log.d(TAG, "onCreateView: MEM" + memberId + " " + memberName + "  " + mobileNumber);

        // The host activity must implement OnCallback because step1 and setSubTitle are called on
        // it later; any other host fails here, when the view is created.
        if (!(getContext() instanceof OnCallback)) {
            throw new RuntimeException(getContext().toString() + " must implement OnFragmentInteractionListener");
        } else {
            callback = (OnCallback) getContext();
            callback.setSubTitle("Basic Details");
        }

        dateOfPassing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar cal = Calendar.getInstance();
                // Exactly 100 years before now, passed to the picker as its last date argument.
                cal.add(Calendar.YEAR, -100);
                SimpleDateTimePicker simpleDateTimePicker;
                // With no stored date of passing the picker gets the current time; otherwise the
                // stored value, converted by getDateTimeNewFromGMT and parsed with Date(String),
                // takes that place.
                if (obituary.getDateOfPassing().equals("")) {

                    simpleDateTimePicker = SimpleDateTimePicker.make(
                            "Due",
                            new Date(),
                            ObituaryStep1.this,
                            getFragmentManager(), new Date(), new Date(cal.getTimeInMillis())
                    );
                } else {
                    String currentDate = CommonHelper.getDateTimeNewFromGMT(obituary.getDateOfPassing());
                    Log.d(TAG, "onClick: " + currentDate);
                    simpleDateTimePicker = SimpleDateTimePicker.make(
                            "Due",
                            new Date(),
                            ObituaryStep1.this,
                            getFragmentManager(), new Date(currentDate), new Date(cal.getTimeInMillis())
                    );
                }
                simpleDateTimePicker.destroy();
                simpleDateTimePicker.show();
            }
        });
        // Gaining focus opens the picker. Reaching the field by
        // keyboard therefore also shows it.
        dateOfPassing.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    dateOfPassing.performClick();
                }
            }
        });
        dateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Today is both the default and the latest selectable birth date, so no future
                // date can be picked.
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                showDate(mYear, mMonth, mDay, R.style.NumberPickerDateStyle);
            }
        });
        dateOfBirth.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    dateOfBirth.performClick();
                }
            }
        });

        return v;
    }

    /**
     * Checks the four required fields in the same order as error(); age and date of birth are
     * optional. Name and place fail only when fully empty, while date of passing and family member
     * also fail when they hold only spaces.
     */
    private boolean validate() {
        Log.d(TAG, "nextIf:v: " + deceasedName.getText() + " " + age.getText() + " " + place.getText() + " " + nameOfFamily.getText() + " " + dateOfPassing.getText());
        if (deceasedName.getText().toString().equals("")) {
            return false;
        } else if (place.getText().toString().equals("")) {
            return false;
        } else if (dateOfPassing.getText().toString().trim().equals("")) {
            return false;
        } else if (nameOfFamily.getText().toString().trim().equals("")) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onPrevious() {
        super.onPrevious();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Copies the current obituary into the views, so it needs the fields bound by onCreateView;
     * date of birth is not restored.
     */
    public void setData() {
        Log.d(TAG, "setData: " + obituary.getMemberNo() + " " + obituary.getMemberName());

        deceasedName.setText(obituary.getNameOfDeacesed());
        age.setText("" + obituary.getAge());
        place.setText(obituary.getPlace());
        dateOfPassing.setText(CommonHelper.formatDate(obituary.getDateOfPassing()));
        nameOfFamily.setText(obituary.getFamilyMember());
    }

    /**
     * Replaces the obituary and refreshes the views at once.
     */
    public void updateData(Obituary obituary){
        this.obituary=obituary;
        setData();
    }

    @Override
    public void onStepVisible() {
        super.onStepVisible();
        try {
            // Sets the subtitle again each time the step is shown; an exception, e.g. when
            // callback has not been set yet, is only printed.
            callback.setSubTitle("Basic Details");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The stepper may not skip this step.
     */
    @Override
    public boolean isOptional() {
        return false;
    }

    @Override
    public String optional() {
        return "";
    }

    /**
     * Returns the message for the first field that validate rejects, or an empty string when all
     * pass; keep its checks and order in step with validate.
     */
    @Override
    public String error() {
        String error = "";
        if (deceasedName.getText().toString().equals("")) {
            error = getString(R.string.alert_enter_eceased_name);
        } else if (place.getText().toString().equals("")) {
            error = getString(R.string.alert_enter_place);
        } else if (dateOfPassing.getText().toString().trim().equals("")) {
            error = getString(R.string.alert_enter_date);
        } else if (nameOfFamily.getText().toString().trim().equals("")) {
            error = getString(R.string.alert_family_name);
        }
        return error;
    }

    @Override
    public String name() {
        return "";
    }



    /**
     * Receives the birth date (monthOfYear is 0-based), shows it and, when a date of passing is
     * present, parses both texts and writes the whole years from calculateAge into the age field.
     * The birth text must match "MMM dd, yyyy" and the passing text "dd MMM y h:mm a", both in the
     * device's default locale; if either parse fails, the age is left as it was.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String date = CommonHelper.formatDate(year, monthOfYear, dayOfMonth);
        Log.d(TAG, "onDateSet: " + date);
        dateOfBirth.setText(date);

        if (!dateOfPassing.getText().toString().equals("")) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
                SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM y h:mm a");
                Date birth = sdf.parse(dateOfBirth.getText().toString());
                Date death = sdf2.parse(dateOfPassing.getText().toString());
                Log.d(TAG, "setData: coming here:" + calculateAge(birth, death));
                Age age1 = calculateAge(birth, death);
                age.setText(age1.getYears() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the date of passing; fullFormatDueDate is given seconds, hence getTime()/1000. The
     * age logic mirrors onDateSet, so whichever date is picked second fills in the age.
     */
    @Override
    public void DateTimeSet(Date date) {
        dateFlag = 1;
        formattedDate = CommonHelper.fullFormatDueDate(date.getTime() / 1000);
        Log.d(TAG, "date::" + formattedDate);
        dateOfPassing.setText(formattedDate);

        if (!dateOfBirth.getText().toString().equals("")) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
                SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM y h:mm a");
                Date birth = sdf.parse(dateOfBirth.getText().toString());
                Date death = sdf2.parse(dateOfPassing.getText().toString());
                Log.d(TAG, "setData: coming here:" + calculateAge(birth, death));
                Age age1 = calculateAge(birth, death);
                age.setText(age1.getYears() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empties the date of passing and resets its state; an age already computed stays in its
     * field.
     */
    @Override
    public void ClearDateTime() {
        dateFlag = 0;
        formattedDate = "";
        dateOfPassing.setText("");
    }

    /**
     * Opens the spinner birth-date dialog with the given date as both default and maximum;
     * monthOfYear is 0-based, as Calendar.MONTH returns it. The choice arrives in onDateSet.
     */
    void showDate(int year, int monthOfYear, int dayOfMonth, int spinnerTheme) {
        SpinnerDatePickerDialogBuilder dpd =
                new SpinnerDatePickerDialogBuilder()
                        .context(getActivity())
                        .callback(this)
                        .spinnerTheme(spinnerTheme)
                        .maxDate(year, monthOfYear, dayOfMonth)
                .defaultDate(year, monthOfYear, dayOfMonth);

        // Build the datepicker dialog
        DatePickerDialog datePickerDialog = dpd.build();
        // Show.
        datePickerDialog.show();

    }

    /**
     * step1 receives the keys memberId (only when positive), deceasedName, age, place,
     * familyMember, dateOfPassing and dateOfBirth; setSubTitle receives "Basic Details".
     */
    public interface OnCallback {
        void step1(JSONObject allOptions);
        void setSubTitle(String subTitle);
    }
}
